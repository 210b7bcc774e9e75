/*
 * Holds the helpers the Robolectric tests share. There is one news server per JVM, and its address
 * reaches the app through a system property. A polling wait keeps the main looper running until a
 * condition holds. Touch input is sent through a view's root so the window's own dispatch runs.
 */
package com.renvavan.cncnews;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

/**
 * Starts the stand-in news server once and points the app at it (the setting cncnews.server);
 * runs the main looper until a condition holds; touches a screen through its window.
 */
public final class TestSupport {
    /**
     * Made on the first call to server() and kept for the rest of the JVM, so all tests share one
     * server and its data.
     */
    private static NewsServer server;

    private TestSupport() {
    }

    /**
     * Synchronized so two callers cannot make two servers. The property is set only when the
     * server is made, so a test that changes it must put it back itself.
     */
    public static synchronized NewsServer server() throws Exception {
        if (server == null) {
            server = new NewsServer(0);
            System.setProperty("cncnews.server", server.baseUrl());
        }
        return server;
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time, 10 000 ms from now. A condition that already holds
        // returns after one idle with no sleep.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // A short real pause lets other threads post their results before the next idle.
            Thread.sleep(20);
        }
    }

    /**
     * A finger put down at (xs[0], y) of the window that holds the view, moved through the other
     * xs and lifted at the last, sent through the window; then the main looper run on past a list's
     * pressed-state delay before its item click.
     */
    public static void touch(View view, float y, float... xs) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            // The first x goes down, the last goes up and any between move, each 10 ms after the
            // last. With a single x only a DOWN is sent.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, xs[i], y, 0));
        }
        // Advances the looper's clock by the pressed-state duration, so a click the list posts
        // with that delay is delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    /** A tap on the middle of the view, through its window. */
    public static void tap(View view) {
        // Runs pending work first, so the position and size read below are current.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        // Passes x twice, giving a DOWN and an UP at one point. A view at (40, 100) of size 200 by
        // 50 is tapped at (140, 125).
        touch(view, at[1] + view.getHeight() / 2f, x, x);
    }
}
