package io.vov.vitamio;

import android.app.Activity;

/**
 * Stand-in for Vitamio's LibsChecker (io.vov.vitamio), which can't be had: the stand-in plays with
 * Android's own player, which needs no native libraries to be unpacked, so the check passes.
 */
public class LibsChecker {
    public static boolean checkVitamioLibs(Activity activity) {
        return true;
    }
}
