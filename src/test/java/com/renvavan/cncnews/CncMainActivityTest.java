package com.renvavan.cncnews;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 3 (the frame): the main screen's pages are the served user channels. */
@RunWith(RobolectricTestRunner.class)
public class CncMainActivityTest {

    @Test
    public void showsTheServedUserChannels() throws Exception {
        TestSupport.server();
        CncMainActivity activity = Robolectric.buildActivity(CncMainActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.viewPager.getAdapter().getCount() == 3);
        assertEquals("World", activity.viewPager.getAdapter().getPageTitle(1));
    }
}
