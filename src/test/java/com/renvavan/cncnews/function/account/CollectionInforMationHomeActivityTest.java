/*
 * Robolectric tests of the favourites screen. Rows come from the local NewsServer's "favourites"
 * data for the logged-in user, and a row is removed by swiping it left to show its delete button
 * and then tapping that button. Touches go through the root window by way of TestSupport or
 * touchQueued, and the tests read the activity's items list and swipeListView. The first test logs
 * in through stored preferences and App.prepare, deletes both rows one by one, and checks the
 * server data and the empty view. The second queues two swipes and two deletes before the main
 * looper runs, then checks the one row left.
 */
package com.renvavan.cncnews.function.account;

import static com.renvavan.cncnews.function.account.AccountLoginActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.TestSupport;
import com.renvavan.cncnews.module.setting.SettingActivity;
import com.renvavan.cncnews.util.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import newsserver.NewsServer;

/** The favourites of the logged-in user, removed by swipe. */
@RunWith(RobolectricTestRunner.class)
public class CollectionInforMationHomeActivityTest {

    /** The middle of the row's height in its window. */
    private static float middle(View row) {
        // The row's top in window coordinates, since the touches are sent to the root view; for
        // example, a row at y=200 with a height of 80 gives 240.
        int[] at = new int[2];
        row.getLocationInWindow(at);
        return at[1] + row.getHeight() / 2f;
    }

    /** The closed row shows no delete button; swiped to the left from its middle, through the window, it shows
     *  one, which is tapped. */
    private static void swipeAndDelete(CollectionInforMationHomeActivity favourites, int position) {
        // Idles the main looper so the list's children are laid out before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        View row = favourites.swipeListView.getChildAt(position);
        View delete = row.findViewById(R.id.button_swipe_delete);
        assertFalse(delete.isShown());
        // Drags at the row's middle height from half its width to a quarter and then to x=10, a
        // leftward swipe.
        TestSupport.touch(row, middle(row), row.getWidth() / 2f, row.getWidth() / 4f, 10);
        assertTrue(delete.isShown());
        TestSupport.tap(delete);
    }

    @Test
    public void theUsersFavouritesAreListedAndRemovedBySwipe() throws Exception {
        // Kept to read the favourites on the server after each delete.
        NewsServer server = TestSupport.server();
        // logged in at an earlier start
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit()
                .putString("userId", "1").putBoolean("isLogin", true).commit();
        ((App) RuntimeEnvironment.getApplication()).prepare();
        // Once prepare has read the stored login, settings open the favourites for user "1".
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_collection).performClick();
        CollectionInforMationHomeActivity favourites = next(settings, CollectionInforMationHomeActivity.class);
        // User "1" has two favourites, with "Morning headlines" first.
        TestSupport.waitFor(() -> favourites.items.size() == 2);
        assertEquals("Morning headlines", favourites.items.get(0).getTitle());

        // a tap on a closed row's right end deletes nothing (closed rows show no delete button)
        View first = favourites.swipeListView.getChildAt(0);
        // A down and an up at the same x near the right end, where an open row's delete button
        // would sit; swipeAndDelete then still finds the second row's button hidden.
        TestSupport.touch(first, middle(first), first.getWidth() - 10, first.getWidth() - 10);
        swipeAndDelete(favourites, 1);
        TestSupport.waitFor(() -> favourites.items.size() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Morning headlines", favourites.items.get(0).getTitle());
        // The deleted row's id "102" is gone from the server while "101" is kept.
        assertFalse(server.data("favourites").toString().contains("\"102\""));
        assertTrue(server.data("favourites").toString().contains("\"101\""));

        swipeAndDelete(favourites, 0);
        TestSupport.waitFor(() -> favourites.items.isEmpty());
        // With no rows left, the empty view replaces the list.
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.example_lv_list_empty_view).getVisibility());
        assertEquals(View.GONE, favourites.swipeListView.getVisibility());
    }

    /** TestSupport.touch without running the looper after it: a tap's click waits in the queue. */
    private static void touchQueued(View view, float y, float... xs) {
        // Every event shares one down time and is spaced 10 ms apart: the first is a down, the
        // last an up, and any between are moves, so two x values make a tap.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, xs[i], y, 0));
        }
    }

    @Test
    public void twoRowsDeletedBeforeTheFirstAnswerGoAndTheRowLeftShowsOnlyItsOwnPictureAndDate() throws Exception {
        NewsServer server = TestSupport.server();
        // User "9" is set directly in App, with no preferences; the server lists three favourites
        // for this user.
        App.userId = App.uid = "9";
        CollectionInforMationHomeActivity favourites = Robolectric.buildActivity(CollectionInforMationHomeActivity.class).setup().get();
        TestSupport.waitFor(() -> favourites.items.size() == 3);
        // the first row swiped open and its delete tapped, then the second's, before either answer
        for (int i = 0; i < 2; i++) {
            View row = favourites.swipeListView.getChildAt(i);
            // The main looper does not run between these touches, so the first delete's reply
            // cannot be handled before the second delete is tapped.
            touchQueued(row, middle(row), row.getWidth() / 2f, row.getWidth() / 4f, 10);
            View delete = row.findViewById(R.id.button_swipe_delete);
            int[] at = new int[2];
            // The button's window position, read after the swipe, gives the centre point for the
            // tap.
            delete.getLocationInWindow(at);
            touchQueued(delete, at[1] + delete.getHeight() / 2f, at[0] + delete.getWidth() / 2f, at[0] + delete.getWidth() / 2f);
        }
        // Waits both for one item and for "201" to be gone from the server's data.
        TestSupport.waitFor(() -> favourites.items.size() == 1 && !server.data("favourites").toString().contains("\"201\""));
        assertEquals("Editor's note", favourites.items.get(0).getTitle());
        // Waits for the list to lay out a single child before reading its views.
        TestSupport.waitFor(() -> favourites.swipeListView.getChildCount() == 1);
        View row = favourites.swipeListView.getChildAt(0);
        // The row left shows an empty date and no picture, matching its own item rather than a
        // deleted row's.
        assertEquals("", ((TextView) row.findViewById(R.id.textView_swipe_date)).getText().toString());
        assertNull(((ImageView) row.findViewById(R.id.imageview_swipe_picture)).getDrawable());
    }
}
