/*
 * Reloads the live schedule through the template's loadLives and, if a time display is set,
 * restarts it with the current Chinese-formatted date and time.
 */
package com.renvavan.cncnews.module;

import com.renvavan.cncnews.util.AppUtils;

class LiveRefreshRunnable implements Runnable {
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

    LiveRefreshRunnable(LiveTemplate template) {
        this.template = template;
    }
}
