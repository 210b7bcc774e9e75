/*
 * Click listener that forwards a tap to ChannelActivity's onBackPressed, so the view behaves like
 * the back key.
 */
package com.renvavan.cncnews;

import android.view.View;

class ChannelBackButtonListener implements View.OnClickListener {

    final ChannelActivity activity;

    ChannelBackButtonListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
