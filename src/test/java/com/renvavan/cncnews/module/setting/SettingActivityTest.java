/*
 * Runs SettingActivity under Robolectric after TestSupport.server() has been called. It taps the
 * update entry and expects the latest dialog to be showing, then waits until that dialog has
 * closed. Only then does it tap the back button and expect the activity to be finishing.
 */
package com.renvavan.cncnews.module.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings' update check, and back (its login and favourites: the account tests). */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void theUpdateCheckAsksTheServerAndBackCloses() throws Exception {
        TestSupport.server();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_update).performClick();
        Dialog checking = ShadowDialog.getLatestDialog();
        assertTrue(checking.isShowing());
        // The condition passed to waitFor is the checking dialog no longer showing, so the back
        // step runs only after the check has ended.
        TestSupport.waitFor(() -> !checking.isShowing());

        // This is asserted first so that the later isFinishing result can only come from the back
        // button.
        assertFalse(settings.isFinishing());
        settings.findViewById(R.id.setting_back_btn).performClick();
        assertTrue(settings.isFinishing());
    }
}
