package com.renvavan.cncnews;

import android.view.View;

class HideViewClickListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    HideViewClickListener(NewsDetailActivity this$0){
        activity = this$0;
    }
    @Override
    public void onClick(View view) {
        // GONE rather than INVISIBLE, so the ad container gives up its layout space.
        activity.adContainer.setVisibility(View.GONE);
    }
}
