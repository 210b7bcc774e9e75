/*
 * Click listener that routes a tap to the channel screen's onBackPressed, the same path as the
 * system back key.
 */
package com.renvavan.cncnews;

import android.view.View;

class ChannelBackClickListener implements View.OnClickListener {

    final ChannelActivity activity;

    ChannelBackClickListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
