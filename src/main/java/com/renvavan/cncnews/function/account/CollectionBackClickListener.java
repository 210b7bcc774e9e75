/*
 * A tap finishes the given activity, so the back stack returns to the screen below it.
 */
package com.renvavan.cncnews.function.account;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * The title bar's back button: closes the screen.
 */
class CollectionBackClickListener implements View.OnClickListener {
    final Context context;
    final Activity activity;

    CollectionBackClickListener(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
