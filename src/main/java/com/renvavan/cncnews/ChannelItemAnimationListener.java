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

    ChannelItemAnimationListener(ChannelActivity a, ViewGroup p, View moveV, GridView gv) {
        this.activity = a;
        this.parent = p;
        this.moveView = moveV;
        this.gridView = gv;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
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
