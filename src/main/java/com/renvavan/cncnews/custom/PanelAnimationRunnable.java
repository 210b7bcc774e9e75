/*
 * Computes and starts the slide that settles a Panel after a tap, drag or fling, working along Y
 * when orientation is 1 and along X otherwise. From closing, position and the tracked drag offset,
 * it picks start and end offsets, a duration and an interpolator. It then plays a
 * TranslateAnimation whose listener finishes the move. When the duration works out to zero, it
 * finishes at once with the same steps the listener runs.
 */
package com.renvavan.cncnews.custom;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

class PanelAnimationRunnable implements Runnable {
    final Panel panel;

    PanelAnimationRunnable(Panel panel) {
        this.panel = panel;
    }

    public void run() {
        int toYDelta = 0;
        int fromYDelta;
        int duration;
        int fromXDelta;
        int toXDelta;
        if(this.panel.state == PanelState.FLYING) {
            // Relational operators bind tighter than XOR, so a fling closes when being at position
            // 0 or 2 differs from having positive velocity; e.g. position 0 with velocity 300
            // opens, position 1 with velocity 300 closes.
            this.panel.closing = (this.panel.position == 0 || this.panel.position == 2) ^ this.panel.velocity > 0.0F;
        }

        if(this.panel.orientation == 1) {
            toYDelta = this.panel.contentHeight;
            if(!this.panel.closing) {
                if(this.panel.position == 0) {
                    // For position 0 the hidden offset is minus the content height, so an opening
                    // slide starts above its resting place.
                    toYDelta = -toYDelta;
                }

                fromYDelta = toYDelta;
                toYDelta = 0;
            } else {
                if(this.panel.position == 0) {
                    toYDelta = -toYDelta;
                }

                fromYDelta = 0;
            }

            if(this.panel.state == PanelState.TRACKING) {
                // 拖动结束时向较近的一端回弹
                if(Math.abs(this.panel.trackY - fromYDelta) < Math.abs(this.panel.trackY - toYDelta)) {
                    // Snaps back when the drag stopped nearer the start: opening with from -200
                    // and to 0, a trackY of -150 is 50 from the start and 150 from the end, so
                    // closing flips and the target becomes -200.
                    this.panel.closing = !this.panel.closing;
                    toYDelta = fromYDelta;
                }

                fromYDelta = (int)this.panel.trackY;
            } else if(this.panel.state == PanelState.FLYING) {
                fromYDelta = (int)this.panel.trackY;
            }

            if(this.panel.state == PanelState.FLYING && this.panel.linearFlying) {
                // A linear fling takes distance over speed, with a minimum of 20 ms; 300 px at 600
                // px/s gives 500 ms.
                duration = Math.max((int)(Math.abs((toYDelta - fromYDelta) / this.panel.velocity) * 1000.0F), 20);
            } else {
                // Otherwise the full duration is scaled by the fraction of the size still to
                // travel, e.g. 750 ms with 100 of 200 px left gives 375 ms.
                duration = this.panel.duration * Math.abs(toYDelta - fromYDelta) / this.panel.contentHeight;
            }
            fromXDelta = 0;
            toXDelta = 0;
        } else {
            toXDelta = this.panel.contentWidth;
            if(!this.panel.closing) {
                if(this.panel.position == 2) {
                    toXDelta = -toXDelta;
                }

                fromXDelta = toXDelta;
                toXDelta = 0;
            } else {
                if(this.panel.position == 2) {
                    toXDelta = -toXDelta;
                }

                fromXDelta = 0;
            }

            if(this.panel.state == PanelState.TRACKING) {
                // 拖动结束时向较近的一端回弹
                if(Math.abs(this.panel.trackX - fromXDelta) < Math.abs(this.panel.trackX - toXDelta)) {
                    this.panel.closing = !this.panel.closing;
                    toXDelta = fromXDelta;
                }

                fromXDelta = (int)this.panel.trackX;
            } else if(this.panel.state == PanelState.FLYING) {
                fromXDelta = (int)this.panel.trackX;
            }

            if(this.panel.state == PanelState.FLYING && this.panel.linearFlying) {
                duration = Math.max((int)(Math.abs((toXDelta - fromXDelta) / this.panel.velocity) * 1000.0F), 20);
                fromYDelta = 0;
            } else {
                duration = this.panel.duration * Math.abs(toXDelta - fromXDelta) / this.panel.contentWidth;
                fromYDelta = 0;
            }
        }

        // Tracked offsets are cleared so the next drag starts from zero.
        this.panel.trackX = this.panel.trackY = 0.0F;
        if(duration == 0) {
            this.panel.state = PanelState.READY;
            if(this.panel.closing) {
                this.panel.content.setVisibility(View.GONE);
            }

            this.panel.postProcess();
        } else {
            TranslateAnimation anim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
            anim.setDuration(duration);
            anim.setAnimationListener(this.panel.animationListener);
            if(this.panel.state == PanelState.FLYING && this.panel.linearFlying) {
                anim.setInterpolator(new LinearInterpolator());
            } else if(this.panel.interpolator != null) {
                anim.setInterpolator(this.panel.interpolator);
            }

            this.panel.startAnimation(anim);
        }
    }
}
