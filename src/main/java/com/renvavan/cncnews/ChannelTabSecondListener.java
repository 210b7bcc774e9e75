/*
 * Click listener that switches ChannelActivity to tab index 1.
 */
package com.renvavan.cncnews;

import android.view.View;

class ChannelTabSecondListener implements View.OnClickListener {

    final ChannelActivity activity;

    ChannelTabSecondListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.switchTab(1);
    }

}
