/*
 * Starts a drag in DragGrid on long click. Outside edit mode, a long click only switches the grid
 * and its adapter into edit mode. In edit mode, a long click snapshots the pressed cell as a
 * bitmap, records the grid geometry and touch offsets the drag uses, and hands the image to
 * startDrag. Touch coordinates come from the MotionEvent given at construction, not from the
 * arguments of onItemLongClick.
 */
package com.renvavan.cncnews.custom;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.adapter.SelectedChannelAdapter;

class DragLongClickListener implements AdapterView.OnItemLongClickListener {
    final MotionEvent event;
    final DragGrid grid;

    DragLongClickListener(DragGrid grid, MotionEvent event) {
        this.grid = grid;
        this.event = event;
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.grid.isEditMode) {
            int x = (int) this.event.getX();
            int y = (int) this.event.getY();
            this.grid.startPosition = position;
            this.grid.dragPosition = position;
            // Positions 0 and 1 are never dragged; returning false leaves the long click
            // unconsumed.
            if (this.grid.startPosition <= 1) {
                return false;
            }
            ViewGroup col = (ViewGroup) this.grid.getChildAt(this.grid.dragPosition - this.grid.getFirstVisiblePosition());
            TextView dragView = (TextView) col.findViewById(R.id.text_item);
            dragView.setSelected(true);
            dragView.setEnabled(false);
            this.grid.itemHeight = col.getHeight();
            this.grid.itemWidth = col.getWidth();
            this.grid.itemCount = this.grid.getCount();
            int lines = this.grid.itemCount / this.grid.numColumns;
            this.grid.lastRowCount = this.grid.itemCount % this.grid.numColumns;
            if (this.grid.lastRowCount != 0) {
                this.grid.rowCount = lines + 1;
            } else {
                this.grid.rowCount = lines;
            }

            if (this.grid.dragPosition != AdapterView.INVALID_POSITION) {
                this.grid.dragPointX = this.grid.downX - col.getLeft();
                this.grid.dragPointY = this.grid.downY - col.getTop();
                // Raw minus local coordinates of the same event gives the on-screen offset of the
                // view the event was reported in.
                this.grid.dragOffsetX = (int) (this.event.getRawX() - x);
                this.grid.dragOffsetY = (int) (this.event.getRawY() - y);
                this.grid.dragItemView = col;
                col.destroyDrawingCache();
                col.setDrawingCacheEnabled(true);
                Bitmap bm = Bitmap.createBitmap(col.getDrawingCache());
                this.grid.vibrator.vibrate(50L);
                this.grid.startDrag(bm, (int) this.event.getRawX(), (int) this.event.getRawY());
                this.grid.onDragStart();
                // The cell keeps its space while its image is dragged.
                col.setVisibility(View.INVISIBLE);
                this.grid.isMoving = false;
                // Keeps parent views from taking over the touch stream while the drag follows the
                // finger.
                this.grid.requestDisallowInterceptTouchEvent(true);
                return true;
            }
        } else {
            // Only enters edit mode and refreshes the adapter; dragging needs another long click.
            this.grid.isEditMode = true;
            this.grid.editModeListener.onEditModeStarted();
            ((SelectedChannelAdapter) this.grid.getAdapter()).setEditMode(true);
            ((BaseAdapter) this.grid.getAdapter()).notifyDataSetChanged();
            return true;
        }

        return false;
    }
}
