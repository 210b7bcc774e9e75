/*
 * Runnable that finds where the end of the selected grid sits on screen and starts the move
 * animation of a recommended channel toward it.
 */
package com.renvavan.cncnews;

import android.view.View;
import android.widget.ImageView;

import com.renvavan.cncnews.asynchttp.requestbo.Columns;

class ChannelItemMoveRunnable implements Runnable {

    final ChannelActivity activity;
    final ImageView imageView;
    final int[] location;
    final Columns column;
    final int index;

    ChannelItemMoveRunnable(ChannelActivity activity, ImageView imageView, int[] location, Columns column, int index) {
        this.activity = activity;
        this.imageView = imageView;
        this.location = location;
        this.column = column;
        this.index = index;
    }

    @Override
    public void run() {
        try {
            int[] loc = new int[2];
            // 获取目标位置
            int lastVisiblePosition = activity.selectedGrid
                    .getLastVisiblePosition();
            // getChildAt takes an index relative to the first visible position; e.g. positions 3
            // to 10 visible gives child 7. A null child makes the call below throw, and the catch
            // then skips the rest of the move.
            View view = activity.selectedGrid.getChildAt(lastVisiblePosition - activity.selectedGrid.getFirstVisiblePosition());
            view.getLocationInWindow(loc);
            activity.animateItemMove(imageView, location, loc, column,
                    activity.otherGrid);
            // ChannelItemAnimationListener later calls recommendAdapter.remove() once the
            // animation ends.
            activity.recommendAdapter.setRemovePosition(index);
        } catch (Exception e) {
        }
    }

}
