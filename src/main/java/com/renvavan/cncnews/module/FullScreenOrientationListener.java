/*
 * Orientation listener for the full-screen player that keeps the activity but ignores every
 * orientation reading it gets at the given sensor rate.
 */
package com.renvavan.cncnews.module;

import android.content.Context;
import android.view.OrientationEventListener;

public class FullScreenOrientationListener extends OrientationEventListener {

    public FullScreenOrientationListener(FullScreenPlayerActivity activity, Context context,
            int rate) {
        super(context, rate);
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }

    final FullScreenPlayerActivity activity;
}
