/*
 * Splash timer tick. It counts in activity.tickCount and, from the fifth tick on, navigates the
 * same way the skip button does and then cancels the timer.
 */
package com.renvavan.cncnews;

import android.content.Intent;

import java.util.TimerTask;

class StartTimerTask extends TimerTask {

    final StartActivity activity;

    StartTimerTask(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on the Timer's thread, not the UI thread; startActivity and finish are called from
        // there.
        activity.tickCount++;
        // The >= test still navigates if the count has already passed 5.
        if (activity.tickCount >= 5) {
            if (activity.isFirstStart) {
                Intent in = new Intent();
                in.setClass(activity,
                        com.renvavan.cncnews.CncnewsPageActivity.class);
                activity.startActivity(in);
                activity.finish();
            } else {
                Intent in = new Intent();
                in.setClass(activity, CncMainActivity.class);
                activity.startActivity(in);
                activity.finish();
            }
            activity.timer.cancel();
            activity.splashTask.cancel();
        }

    }

}
