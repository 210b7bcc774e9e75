package io.vov.vitamio.utils;

/**
 * Stand-in for Vitamio's log helper (io.vov.vitamio), which can't be had: writes the message and
 * its arguments to Android's log under the tag "Vitamio".
 */
public class Log {
    public static void i(String msg, Object... args) {
        StringBuilder text = new StringBuilder(msg);
        for (Object arg : args) {
            text.append(' ').append(arg);
        }
        android.util.Log.i("Vitamio", text.toString());
    }
}
