/*
 * On a logo tap, hands the start page's link to whatever activity handles ACTION_VIEW for that
 * Uri.
 */
package com.renvavan.cncnews;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

class StartPageLinkClickListener implements View.OnClickListener {

    final StartPageImageCallback owner;

    StartPageLinkClickListener(StartPageImageCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A null or empty link starts nothing; a failure such as no matching activity is printed
        // and swallowed.
        if (!TextUtils.isEmpty(owner.activity.startImageUrl)) {
            try {
                Uri allowedUri = Uri.parse(owner.activity.startImageUrl);
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, allowedUri);
                owner.activity.startActivity(browserIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
