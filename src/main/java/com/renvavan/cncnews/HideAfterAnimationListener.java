/*
 * Hides a text view once an animation on it ends. It uses GONE, so the view also stops taking
 * layout space.
 */
package com.renvavan.cncnews;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

class HideAfterAnimationListener implements Animation.AnimationListener {
    private final TextView textView;
    final NewsDetailActivity activity;

    HideAfterAnimationListener(NewsDetailActivity activity,
                               TextView tv){
        this.activity = activity;
        textView = tv;
    }

    /**
     * Start and repeat events need no action; only the end event hides the view.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        textView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
