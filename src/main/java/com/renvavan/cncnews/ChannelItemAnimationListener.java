/*
 * Animation listener for a channel item flying between the two grids of ChannelActivity. It sets
 * activity.busy while the animation runs. At the end it removes the flying view, reveals the item
 * in the target adapter and drops it from the source.
 */
package com.renvavan.cncnews;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.GridView;

import com.renvavan.cncnews.custom.DragGrid;

class ChannelItemAnimationListener implements Animation.AnimationListener {

    final ChannelActivity activity;
    final ViewGroup parent;
    final View moveView;
    final GridView gridView;

    ChannelItemAnimationListener(ChannelActivity activity, ViewGroup parent, View moveView, GridView gridView) {
        this.activity = activity;
        this.parent = parent;
        this.moveView = moveView;
        this.gridView = gridView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // When gridView is a DragGrid, the item leaves selectedAdapter and appears in
        // recommendAdapter; otherwise it goes the other way. busy is cleared only after both
        // adapters are updated.
        parent.removeView(moveView);
        if (gridView instanceof DragGrid) {
            activity.recommendAdapter.setVisible(true);
            activity.recommendAdapter.notifyDataSetChanged();
            activity.selectedAdapter.remove();
        } else {
            activity.selectedAdapter.setVisible(true);
            activity.selectedAdapter.notifyDataSetChanged();
            activity.recommendAdapter.remove();
        }
        activity.busy = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.busy = true;
    }

}
