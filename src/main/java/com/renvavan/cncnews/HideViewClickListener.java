/*
 * Click handler that hides the activity's ad container with GONE, so the space it used collapses.
 */
package com.renvavan.cncnews;

import android.view.View;

class HideViewClickListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    HideViewClickListener(NewsDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.adContainer.setVisibility(View.GONE);
    }
}
