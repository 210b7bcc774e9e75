/*
 * Checks that the main pager shows the served user channels followed by five fixed pages, and that
 * it rebuilds them after the channel editor returns, even when the editor cancels. It then checks
 * the bottom bar: settings and search start their screens, home returns to page 0, and a radio
 * result of 15 does the same.
 */
package com.renvavan.cncnews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renvavan.cncnews.custom.AutoScrollView;
import com.renvavan.cncnews.module.search.SearchHomeActivity;
import com.renvavan.cncnews.module.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's pages are the served user channels; the editor and the bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class CncMainActivityTest {

    /**
     * Clicks a button and returns the class of the activity it started; getNextStartedActivity
     * consumes the intent, so each call sees only its own.
     */
    private static String started(CncMainActivity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsServedChannelsAndRebuildsThemAfterTheEditor() throws Exception {
        TestSupport.server();
        CncMainActivity activity = Robolectric.buildActivity(CncMainActivity.class).setup().get();
        // 3 served channels plus 5 fixed pages.
        TestSupport.waitFor(() -> activity.viewPager.getAdapter().getCount() == 3 + 5);
        assertEquals("World", activity.viewPager.getAdapter().getPageTitle(1));

        // the recommend page asks for its banner, and the pages are rebuilt before it answers
        activity.viewPager.setCurrentItem(3);
        activity.findViewById(R.id.main_channel_btn).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), editor.getComponent().getClassName());
        // The store is edited directly, as if the editor had deleted channel 2, and the cancelled
        // result still makes the main screen reread it: 2 channels plus 5 pages.
        activity.channelStore.deleteChannel("2");
        shadowOf(activity).receiveResult(editor, ChannelActivity.RESULT_CANCELED, null);
        assertEquals(2 + 5, activity.viewPager.getAdapter().getCount());
        assertEquals("Pictures", activity.viewPager.getAdapter().getPageTitle(3));
        // The recommend page has moved to index 2; its banner must fill with 3 items although the
        // earlier request came from the discarded pages.
        activity.viewPager.setCurrentItem(2);
        TestSupport.waitFor(() -> {
            AutoScrollView banner = (AutoScrollView) activity.viewPager.findViewById(R.id.auto_banner);
            return banner != null && banner.getAdapter() != null && banner.getAdapter().getCount() == 3;
        });
        // The last fixed page, TV, now sits at 2 + 4.
        activity.viewPager.setCurrentItem(6);
        assertEquals("TV", activity.viewPager.getAdapter().getPageTitle(6));
        assertEquals("Sports", activity.viewPager.getAdapter().getPageTitle(1));

        assertEquals(SettingActivity.class.getName(), started(activity, R.id.tab_setting_btn));
        assertEquals(SearchHomeActivity.class.getName(), started(activity, R.id.tab_search_btn));
        activity.viewPager.setCurrentItem(1);
        // Home returns the pager to the first page.
        activity.findViewById(R.id.tab_home_btn).performClick();
        assertEquals(0, activity.viewPager.getCurrentItem());

        activity.viewPager.setCurrentItem(2);
        activity.findViewById(R.id.main_radio_btn).performClick();
        Intent radio = shadowOf(activity).getNextStartedActivity();
        assertEquals(CncDianTaiActivity.class.getName(), radio.getComponent().getClassName());
        // A radio result of 15 also returns the pager to page 0.
        shadowOf(activity).receiveResult(radio, 15, null);
        assertEquals(0, activity.viewPager.getCurrentItem());
    }
}
