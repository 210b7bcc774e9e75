/*
 * Finishes a drag-reorder step in DragGrid: while any shift animation runs, the grid is marked
 * moving, and only the animation whose toString matches lastAnimationId commits the swap in the
 * adapter.
 */
package com.renvavan.cncnews.custom;

import android.view.animation.Animation;

import com.renvavan.cncnews.adapter.SelectedChannelAdapter;

/**
 * 拖动动画回调
 * 
 */
class DragAnimationListener implements Animation.AnimationListener {
    final DragGrid grid;

    DragAnimationListener(DragGrid grid) {
        this.grid = grid;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.grid.isMoving = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation.toString().equalsIgnoreCase(this.grid.lastAnimationId)) {
            ((SelectedChannelAdapter)this.grid.getAdapter()).exchange(this.grid.startPosition, this.grid.dropPosition);
            // After the swap the dragged item sits at dropPosition, so both start and drag
            // positions move there for the next step.
            this.grid.startPosition = this.grid.dropPosition;
            this.grid.dragPosition = this.grid.dropPosition;
            this.grid.isMoving = false;
        }


    }
}
