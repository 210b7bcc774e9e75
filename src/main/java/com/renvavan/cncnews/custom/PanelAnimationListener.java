/*
 * Tracks a Panel's slide animation: the panel is ANIMATING while it runs, and at the end it
 * returns to READY, hides the content if the move was a close, then calls postProcess.
 */
package com.renvavan.cncnews.custom;

import android.view.View;
import android.view.animation.Animation;

class PanelAnimationListener implements Animation.AnimationListener {
    final Panel panel;

    PanelAnimationListener(Panel panel) {
        this.panel = panel;
    }

    public void onAnimationStart(Animation animation) {
        this.panel.state = PanelState.ANIMATING;
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.panel.state = PanelState.READY;
        if(this.panel.closing) {
            this.panel.content.setVisibility(View.GONE);
        }

        this.panel.postProcess();
    }
}
