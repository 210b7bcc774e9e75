/*
 * Tests the picture list fragment, one picture news' image set, and the full-screen viewer, all
 * against the shared news server. The list is paged by pull gestures that drag sends, ten items a
 * page and twelve in all, and a pull down reloads page 1. The image-set activity is built from the
 * intent a list click starts. pinch and drag feed multi-touch and swipes into its DragImageView
 * pages, which page() finds by their left edge. Offline cases clear the active network on the
 * connectivity shadow.
 */
package com.renvavan.cncnews.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.TestSupport;
import com.renvavan.cncnews.activity.NewLivePicDetilsActivity;
import com.renvavan.cncnews.activity.ShopPicDetilsActivity;
import com.renvavan.cncnews.function.picture.DragImageView;
import com.renvavan.cncnews.function.picture.SpaceImageDetailActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The picture list, a picture news' set and the full-screen picture. */
@RunWith(RobolectricTestRunner.class)
public class PicFragmentTest {

    @Before
    public void startServer() throws Exception {
        TestSupport.server();
    }

    /**
     * Idling the main looper runs the committed transaction, so the fragment's view exists on
     * return.
     */
    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** One finger put down, moved through the points (x, y pairs) and lifted, 10 ms a step. */
    static void drag(View view, float... at) {
        // The values are x, y pairs, so i steps by 2. The sequence 100,400, 100,300, 100,200,
        // 100,200 goes down at y 400, moves to 300 and 200, and lifts at 200: an upward pull.
        // Events go straight to the view, not through its window.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < at.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == at.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 5 * i, action, at[i], at[i + 1], 0));
        }
    }

    /** Two fingers put on the view at (x, y) and (x + 100, y), the second moved to spacing, then lifted. */
    static void pinch(View view, float x, float y, float spacing) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] p = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
        p[1].id = 1;
        MotionEvent.PointerCoords[] c = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
        c[0].x = x; c[0].y = y; c[1].x = x + 100; c[1].y = y;
        // 1 << 8 puts pointer index 1 into the action's index bits, so the second down and up
        // belong to the second finger.
        int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | 1 << 8, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_POINTER_UP | 1 << 8 };
        for (int action : actions) {
            if (action == MotionEvent.ACTION_MOVE) {
                // Only the move changes the spacing, and the up keeps it. With x 100 and spacing
                // 140, the fingers start 100 apart and spread to 140; spacing 60 closes them to
                // 60.
                c[1].x = x + spacing;
            }
            // The first DOWN carries one pointer; every later event carries both.
            int n = action == MotionEvent.ACTION_DOWN ? 1 : 2;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    /** The set view's picture on the page. */
    static DragImageView page(ViewPager pager, int page) {
        // Matches a child by its position rather than its child index: page 1 of a 480-wide pager
        // is the child whose left edge is 480. With no such child, getChildAt returns null and the
        // loop ends in a NullPointerException.
        for (int i = 0; ; i++) {
            if (pager.getChildAt(i).getLeft() == page * pager.getWidth()) {
                return (DragImageView) pager.getChildAt(i);
            }
        }
    }

    @Test
    public void listPagesAndASetSwipesAndZooms() throws Exception {
        PicFragment fragment = new PicFragment();
        FragmentActivity activity = host(fragment);
        TestSupport.waitFor(() -> fragment.adapter.getCount() == 10);
        // Selecting the last row puts the list at its bottom, so the upward drag that follows
        // counts as a pull for the next page.
        fragment.listView.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        drag(fragment.refreshView, 100, 400, 100, 300, 100, 200, 100, 200);
        TestSupport.waitFor(() -> fragment.adapter.getCount() == 12);
        fragment.listView.setSelection(11);
        shadowOf(Looper.getMainLooper()).idle();
        drag(fragment.refreshView, 100, 400, 100, 300, 100, 200, 100, 200);
        // Past the last page, a pull up only shows a toast, and the count stays 12.
        TestSupport.waitFor(() -> "已加载全部".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, fragment.adapter.getCount());
        // a pull down at the top shows page 1 afresh, and the next pull up brings page 2 again
        fragment.listView.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // A downward drag, from y 200 to 400, made at the top of the list.
        drag(fragment.refreshView, 100, 200, 100, 300, 100, 400, 100, 400);
        TestSupport.waitFor(() -> fragment.adapter.getCount() == 10);
        fragment.listView.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        drag(fragment.refreshView, 100, 400, 100, 300, 100, 200, 100, 200);
        TestSupport.waitFor(() -> fragment.adapter.getCount() == 12);

        // Clicks position 1. The started intent carries that item's number under the key positon,
        // 102 here, with a default of 0 if it is absent.
        fragment.listView.performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(102, intent.getIntExtra("positon", 0));
        ShopPicDetilsActivity set = Robolectric.buildActivity(ShopPicDetilsActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) set.findViewById(R.id.viewpager);
        TestSupport.waitFor(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        set.findViewById(R.id.share).performClick();
        Intent share = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real share intent, whose text starts with the news title.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("Picture news 2#"));
        // a spread on the first picture, through the window, zooms it in
        DragImageView first = page(pager, 0);
        TestSupport.waitFor(() -> first.getDrawable() != null);
        int[] at = new int[2];
        first.getLocationInWindow(at);
        int firstWidth = first.getWidth();
        // Sent to the root view in window coordinates, so the fingers reach the picture through
        // the window's dispatch. A spread from 100 to 140 must widen the view.
        pinch(first.getRootView(), at[0] + 100, at[1] + 100, 140);
        assertTrue(first.getWidth() > firstWidth);

        // A leftward swipe from x 300 to 20. The looper then runs for a second so the pager
        // settles on page 1.
        drag(pager, 300, 100, 200, 100, 100, 100, 20, 100, 20, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, pager.getCurrentItem());
        DragImageView shown = page(pager, 1);
        TestSupport.waitFor(() -> shown.getDrawable() != null);
        int width = shown.getWidth();
        pinch(shown, 100, 100, 60);
        assertTrue(shown.getWidth() < width);
        // After zooming out, the picture returns to its earlier width over time.
        TestSupport.waitFor(() -> shown.getWidth() == width);

        // Two taps sent straight to the picture open the full-screen viewer with this image's
        // path.
        drag(shown, 100, 100, 100, 100);
        drag(shown, 100, 100, 100, 100);
        Intent full = shadowOf(set).getNextStartedActivity();
        assertEquals(SpaceImageDetailActivity.class.getName(), full.getComponent().getClassName());
        assertTrue(full.getStringExtra("imagePath").endsWith("/files/pic/102-2.jpg"));
        SpaceImageDetailActivity viewer = Robolectric.buildActivity(SpaceImageDetailActivity.class, full).setup().get();
        viewer.onBackPressed();
        // Runs posted and delayed work for one second before checking that the viewer is
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void setsWithoutPicturesAndTheListOffline() throws Exception {
        // 999 is an item number the served data has no news for; the activity answers with a
        // toast, compared here by its escaped text.
        Robolectric.buildActivity(ShopPicDetilsActivity.class, new Intent().putExtra("positon", 999)).setup();
        TestSupport.waitFor(() -> "\u6ca1\u6709\u8fd9\u6761\u65b0\u95fb".equals(ShadowToast.getTextOfLatestToast()));
        // a picture news without an image set shows its title and shares
        ShopPicDetilsActivity bare = Robolectric.buildActivity(ShopPicDetilsActivity.class,
                new Intent().putExtra("positon", 904)).setup().get();
        TextView title = (TextView) bare.findViewById(R.id.item_title);
        TestSupport.waitFor(() -> "Space week notice".equals(title.getText().toString()));
        // tap rather than performClick, so the click arrives through the window as a touch.
        TestSupport.tap(bare.findViewById(R.id.share));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(bare).getNextStartedActivity().getAction());

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored for the later pull.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        PicFragment fragment = new PicFragment();
        // Hosting with no network shows the failure toast at once and loads nothing.
        host(fragment);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_failed),
                ShadowToast.getTextOfLatestToast());
        assertEquals(0, fragment.adapter.getCount());
        // a pull up offline ends; back online, the next pull up brings page 1
        drag(fragment.refreshView, 100, 400, 100, 300, 100, 200, 100, 200);
        shadowOf(network).setActiveNetworkInfo(online);
        drag(fragment.refreshView, 100, 400, 100, 300, 100, 200, 100, 200);
        TestSupport.waitFor(() -> fragment.adapter.getCount() == 10);
    }

    @Test
    public void theLiveImageListOpensASecureLinkAsGiven() throws Exception {
        // The https form of the server's address. The viewer must receive it unchanged.
        String secure = TestSupport.server().baseUrl().replace("http:", "https:") + "/files/live/l01-1.jpg";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewLivePicDetilsActivity.class)
                .putExtra("index", "0").putExtra("img", secure + ",live/l01-2.jpg");
        NewLivePicDetilsActivity images = Robolectric.buildActivity(NewLivePicDetilsActivity.class, intent).setup().get();
        DragImageView first = page((ViewPager) images.findViewById(R.id.adv_pagerViewPager), 0);
        // Two taps on the first picture open the full-screen viewer.
        TestSupport.tap(first);
        TestSupport.tap(first);
        assertEquals(secure, shadowOf(images).getNextStartedActivity().getStringExtra("imagePath"));
    }
}
