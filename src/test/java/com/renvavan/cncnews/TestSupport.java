package com.renvavan.cncnews;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

/**
 * Starts the stand-in news server once and points the app at it (the setting cncnews.server);
 * runs the main looper until a condition holds.
 */
public final class TestSupport {
    private static NewsServer server;

    private TestSupport() {
    }

    public static synchronized NewsServer server() throws Exception {
        if (server == null) {
            server = new NewsServer(0);
            System.setProperty("cncnews.server", server.baseUrl());
        }
        return server;
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }
}
