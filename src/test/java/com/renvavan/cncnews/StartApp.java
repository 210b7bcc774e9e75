/*
 * Walks the app from launch to the main screen the way a user would, building each next activity
 * from the intent the previous one started. The splash is left to its own timer. The guide is
 * paged through and then ended by a lift. The main screen is awaited until its pager and first
 * news rows are shown. Along the way, show prints every screen's visible texts, and the main
 * screen's window is drawn into a PNG.
 */
package com.renvavan.cncnews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): the launcher under Robolectric against the stand-in news server,
 * through the splash and the guide to the main screen, printing what each screen shows and saving
 * target/main-screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Calling server() sets cncnews.server before the splash is built; the printed base URL is
        // the address the app will use.
        System.out.println("news server: " + TestSupport.server().baseUrl());
        Activity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        show("splash", splash);
        // the splash's own 5 s timer starts the next screen
        TestSupport.waitFor(splash::isFinishing);
        Activity screen = next(splash);
        // A first start leads to the guide. Any other screen is taken as the main screen and this
        // block is skipped.
        if (screen instanceof CncnewsPageActivity) {
            show("guide", screen);
            ViewPager pager = ((CncnewsPageActivity) screen).viewPager;
            // Starts at 1 because page 0 is already shown. For 3 pages it prints "guide page 2 of
            // 3" and "guide page 3 of 3".
            for (int i = 1; i < pager.getAdapter().getCount(); i++) {
                pager.setCurrentItem(i);
                System.out.println("guide page " + (i + 1) + " of " + pager.getAdapter().getCount());
            }
            long now = SystemClock.uptimeMillis();
            // This is a bare lift on the last page, with no down before it; next(screen) then
            // expects it to have started another activity.
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
            screen = next(screen);
        }
        Activity main = screen;
        // The main pager fills asynchronously, so the test waits until it exists and has at least
        // one page.
        TestSupport.waitFor(() -> main.findViewById(R.id.main_pager) != null
                && ((ViewPager) main.findViewById(R.id.main_pager)).getAdapter().getCount() > 0);
        // the first channel page's news rows
        TestSupport.waitFor(() -> main.findViewById(R.id.title) != null && main.findViewById(R.id.title).isShown());
        PagerAdapter pages = ((ViewPager) main.findViewById(R.id.main_pager)).getAdapter();
        for (int i = 0; i < pages.getCount(); i++) {
            System.out.println("main screen page: " + pages.getPageTitle(i));
        }
        show("main screen", main);
        View decor = main.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size. NATIVE graphics mode makes draw produce real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target does not exist,
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/main-screen.png");
    }

    /**
     * Pops the next intent the activity started, prints its short class name, and builds and sets
     * up that class with the same intent so its extras arrive. With no started intent, this fails
     * with a NullPointerException.
     */
    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        System.out.println("-> " + intent.getComponent().getShortClassName());
        return (Activity) Robolectric.buildActivity(
                (Class<? extends Activity>) classOf(intent), intent).setup().get();
    }

    /**
     * Loads the component's class by name and turns a missing class into an unchecked exception,
     * so next needs no throws clause.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void show(String name, Activity activity) {
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        print(activity.getWindow().getDecorView());
    }

    /**
     * A depth-first walk that prints, in tree order, each shown TextView with non-empty text.
     * Children of a hidden group are still visited, but isShown is false for them, so nothing of
     * theirs is printed.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
