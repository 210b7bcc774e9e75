/*
 * Runs the same steps as LiveRefreshRunnable: reloads the lives, then resets, shows and relabels
 * the current display with the date and time if one is set.
 */
package com.renvavan.cncnews.module;

import com.renvavan.cncnews.util.AppUtils;

class LiveRefreshRunnableTwo implements Runnable {
    @Override
    public void run() {
        template.loadLives(template.context);
        if (template.currentDisplay != null) {
            template.currentDisplay.reset();
            template.currentDisplay.show();
            template.currentDisplay.setText(AppUtils.getChineseDateTime(template.context));
        }
    }

    final LiveTemplate template;

    LiveRefreshRunnableTwo(LiveTemplate template) {
        this.template = template;
    }
}
