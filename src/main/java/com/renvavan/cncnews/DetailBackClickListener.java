package com.renvavan.cncnews;

import android.view.View;

class DetailBackClickListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    DetailBackClickListener(NewsDetailActivity this$0){
        activity = this$0;
    }
    @Override
    public void onClick(View view) {
        // Closes the detail page straight away, with no confirmation.
        activity.finish();
    }
}
