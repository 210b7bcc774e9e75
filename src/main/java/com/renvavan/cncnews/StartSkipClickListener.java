/*
 * Skip button for the splash screen: it goes to CncnewsPageActivity on a first start and to
 * CncMainActivity otherwise, then finishes the splash.
 */
package com.renvavan.cncnews;

import android.content.Intent;
import android.view.View;

class StartSkipClickListener implements View.OnClickListener {

    final StartActivity activity;

    StartSkipClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFirstStart) {
            Intent in = new Intent();
            in.setClass(activity, com.renvavan.cncnews.CncnewsPageActivity.class);
            activity.startActivity(in);
            activity.finish();
        } else {
            Intent in = new Intent();
            in.setClass(activity, CncMainActivity.class);
            activity.startActivity(in);
            activity.finish();
        }
        // Cancelling both the Timer and splashTask stops StartTimerTask from navigating a second
        // time after the skip.
        activity.timer.cancel();
        activity.splashTask.cancel();
    }

}
