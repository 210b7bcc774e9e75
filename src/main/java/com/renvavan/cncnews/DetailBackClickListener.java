/*
 * Back control handler for the news detail page. The page is given at construction and held for
 * the click.
 */
package com.renvavan.cncnews;

import android.view.View;

class DetailBackClickListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    DetailBackClickListener(NewsDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Closes the detail page straight away, with no confirmation.
        activity.finish();
    }
}
