package com.renvavan.cncnews;

import android.view.View;

class ChannelBackButtonListener implements View.OnClickListener {

    final ChannelActivity activity;

    ChannelBackButtonListener(ChannelActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
