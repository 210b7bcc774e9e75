/*
 * Hands every click to the NewsDetailActivity it was built with, whose showShare opens the share
 * dialog.
 */
package com.renvavan.cncnews;

import android.view.View;

class ShareClickListener implements View.OnClickListener{

    final NewsDetailActivity activity;

    ShareClickListener(NewsDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // The clicked view is ignored; every click opens the share dialog.
        activity.showShare();
    }
}
