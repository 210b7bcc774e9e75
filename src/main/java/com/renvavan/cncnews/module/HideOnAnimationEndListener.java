/*
 * Hides a TextView when an animation on it ends, using GONE so it also gives up its layout space;
 * start and repeat events do nothing.
 */
package com.renvavan.cncnews.module;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

class HideOnAnimationEndListener implements Animation.AnimationListener {
    HideOnAnimationEndListener(VideoTemplateAdapter adapter, TextView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    final VideoTemplateAdapter adapter;
    final TextView view;
}
