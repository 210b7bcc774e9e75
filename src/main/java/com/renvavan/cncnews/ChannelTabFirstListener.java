/*
 * Click listener that switches ChannelActivity to tab index 0.
 */
package com.renvavan.cncnews;

import android.view.View;

class ChannelTabFirstListener implements View.OnClickListener {

    final ChannelActivity activity;

    ChannelTabFirstListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.switchTab(0);
    }

}
