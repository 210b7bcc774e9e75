package com.renvavan.cncnews.function.account;

import static com.renvavan.cncnews.function.account.AccountLoginActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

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

/** Job 19: the favourites of the logged-in user, removed by swipe. */
@RunWith(RobolectricTestRunner.class)
public class CollectionInforMationHomeActivityTest {

    /** Swipes the first row to the left and taps the delete button it shows. */
    private static void swipeAndDeleteFirstRow(CollectionInforMationHomeActivity favourites) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = favourites.swipeListView.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 200}, {MotionEvent.ACTION_MOVE, 120},
                {MotionEvent.ACTION_UP, 40}}) {
            favourites.swipeListView.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], step[1], y, 0));
        }
        // the row's front slid aside to show its delete button
        assertTrue(((ViewGroup) row).getChildAt(1).getTranslationX() < 0);
        row.findViewById(R.id.button_swipe_delete).performClick();
    }

    @Test
    public void theUsersFavouritesAreListedAndRemovedBySwipe() throws Exception {
        NewsServer server = TestSupport.server();
        // logged in at an earlier start
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit()
                .putString("userId", "1").putBoolean("isLogin", true).commit();
        ((App) RuntimeEnvironment.getApplication()).prepare();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_collection).performClick();
        CollectionInforMationHomeActivity favourites = next(settings, CollectionInforMationHomeActivity.class);
        TestSupport.waitFor(() -> favourites.items.size() == 2);
        assertEquals("Morning news at the harbour", favourites.items.get(0).getTitle());

        swipeAndDeleteFirstRow(favourites);
        TestSupport.waitFor(() -> favourites.items.size() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("The new bridge opens", favourites.items.get(0).getTitle());
        assertFalse(server.data("favourites").toString().contains("\"101\""));

        swipeAndDeleteFirstRow(favourites);
        TestSupport.waitFor(() -> favourites.items.isEmpty());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.example_lv_list_empty_view).getVisibility());
        assertEquals(View.GONE, favourites.swipeListView.getVisibility());
    }
}
