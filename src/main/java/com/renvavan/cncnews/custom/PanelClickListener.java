/*
 * Toggles a Panel on click: it optionally raises the panel, and when prepareToggle returns true it
 * posts the animation runnable to run on the panel's message queue.
 */
package com.renvavan.cncnews.custom;

import android.view.View;

class PanelClickListener implements View.OnClickListener {
    final Panel panel;

    PanelClickListener(Panel panel) {
        this.panel = panel;
    }

    public void onClick(View view) {
        if(this.panel.bringToFrontOnTouch) {
            this.panel.bringToFront();
        }

        if(this.panel.prepareToggle()) {
            this.panel.post(this.panel.animationRunnable);
        }

    }
}
