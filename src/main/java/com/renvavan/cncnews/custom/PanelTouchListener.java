/*
 * Feeds touches on a Panel's handle to its gesture detector and ignores all of them while the
 * panel animates. When the content is hidden at touch down, later events are shifted by one
 * content size so drags are measured from the closed position. An up event that the detector does
 * not handle posts the settle animation.
 */
package com.renvavan.cncnews.custom;

import android.view.MotionEvent;
import android.view.View;

class PanelTouchListener implements View.OnTouchListener {
    boolean isDragging;
    int downX;
    int downY;
    final Panel panel;

    PanelTouchListener(Panel panel) {
        this.panel = panel;
    }

    public boolean onTouch(View view, MotionEvent event) {
        if (this.panel.state != PanelState.ANIMATING) {
            int action = event.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                if (isDragging) {
                    // The first event after a down turns the unit direction into pixels: downY 1
                    // with contentHeight 300 becomes 300 for setScroll, then is negated so each
                    // later event shifts by -300.
                    downX *= panel.contentWidth;
                    downY *= panel.contentHeight;
                    panel.gestureListener.setScroll(downX, downY);
                    isDragging = false;
                    downX *= -1;
                    downY *= -1;
                }

                event.offsetLocation(downX, downY);

            } else {
                if (panel.bringToFrontOnTouch) {
                    this.panel.bringToFront();
                }
                downX = 0;
                downY = 0;

                if (this.panel.content.getVisibility() == View.GONE) {
                    if (this.panel.orientation == 1) {
                        downY = this.panel.position != 0 ? 1 : -1;
                    } else {
                        downX = this.panel.position != 2 ? 1 : -1;
                    }
                }

                isDragging = true;
            }

            if (!this.panel.gestureDetector.onTouchEvent(event) && action == MotionEvent.ACTION_UP) {
                this.panel.post(this.panel.animationRunnable);
            }
        }

        return false;
    }
}
