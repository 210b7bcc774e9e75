package com.renvavan.cncnews;

import android.view.View;

class ChannelBackClickListener implements View.OnClickListener {

    final ChannelActivity activity;

    ChannelBackClickListener(ChannelActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
