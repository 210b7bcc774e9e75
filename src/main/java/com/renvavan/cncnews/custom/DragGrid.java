/*
 * Package fields carry the drag state between this grid and its helper listeners. Each touch down
 * records the point and installs a fresh DragLongClickListener built with that event; a long press
 * sets dragPosition and calls startDrag. From then on onTouchEvent consumes the gesture, moving a
 * floating window image with the finger and asking onDrag to slide the cell underneath.
 * DragAnimationListener completes a swap when the slide ends, using isMoving, lastAnimationId and
 * dropPosition. On up or cancel, stopDrag removes the image and redraws the adapter.
 */
package com.renvavan.cncnews.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.renvavan.cncnews.adapter.SelectedChannelAdapter;

/**
 * The user's channels in the channel editor. A first long press starts edit mode (and tells the
 * editModeListener); in edit mode a long press lifts a channel (not the first two), which is
 * dragged as a floating image and moved to the cell it is dropped on (DragLongClickListener,
 * DragAnimationListener).
 */
public class DragGrid extends GridView {

	/** Told when a long press starts edit mode. */
	public interface EditModeListener {
		void onEditModeStarted();
	}

	/**
	 * True while a slide animation runs; onDrag starts no new one while it is set.
	 */
	boolean isMoving = false;
	String lastAnimationId;
	int startPosition;
	int dropPosition;
	/**
	 * INVALID_POSITION means no drag is running; onTouchEvent takes over only when this and
	 * dragImageView are both set.
	 */
	int dragPosition = INVALID_POSITION;
	boolean isEditMode = false;
	int itemHeight;
	int itemWidth;
	int itemCount;
	int numColumns;
	int lastRowCount;
	int rowCount;
	/**
	 * Finger offset inside the lifted cell, subtracted from raw coordinates so the floating image
	 * keeps the same grip.
	 */
	int dragPointX;
	int dragPointY;
	int downX;
	int downY;
	int dragOffsetX;
	int dragOffsetY;
	View dragItemView;
	Vibrator vibrator;
	EditModeListener editModeListener;

	private ImageView dragImageView;
	private WindowManager.LayoutParams windowParams;
	private final WindowManager windowManager;

	public DragGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	public void setEditModeListener(EditModeListener listener) {
		editModeListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = (int) ev.getX();
			downY = (int) ev.getY();
			numColumns = getNumColumns();
			// A new listener on every down means the long press is handled with this gesture's own
			// event.
			setOnItemLongClickListener(new DragLongClickListener(this, ev));
		}
		// Returns the normal intercept result, so the grid scrolls as usual until a drag starts.
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (dragImageView != null && dragPosition != INVALID_POSITION) {
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			if (ev.getAction() == MotionEvent.ACTION_MOVE) {
				// Raw screen coordinates place the window, while the view-local x and y feed
				// pointToPosition.
				windowParams.x = (int) ev.getRawX() - dragPointX;
				windowParams.y = (int) ev.getRawY() - dragPointY;
				windowManager.updateViewLayout(dragImageView, windowParams);
				// Off the cells, pointToPosition gives INVALID_POSITION (-1), which onDrag ignores
				// because it needs a position above 1.
				onDrag(pointToPosition(x, y));
			} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
				stopDrag();
				// Lets parent views intercept touches again once the drag has ended.
				requestDisallowInterceptTouchEvent(false);
			}
			// Consumes every event during a drag, so the grid neither scrolls nor clicks.
			return true;
		}
		return super.onTouchEvent(ev);
	}

	/** Shows the lifted channel as a floating image at the touch point. */
	void startDrag(Bitmap bitmap, int rawX, int rawY) {
		// Clears any leftover floating image first, so only one window view exists.
		stopDrag();
		windowParams = new WindowManager.LayoutParams();
		windowParams.gravity = Gravity.TOP | Gravity.LEFT;
		windowParams.x = rawX - dragPointX;
		windowParams.y = rawY - dragPointY;
		windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Not focusable and not touchable, so touches pass through to the grid beneath, which
		// keeps receiving the move events.
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
		windowParams.format = PixelFormat.TRANSLUCENT;
		// Uses the grid's window token, so the image can be added only while the grid is attached.
		windowParams.token = getWindowToken();
		dragImageView = new ImageView(getContext());
		dragImageView.setImageBitmap(bitmap);
		windowManager.addView(dragImageView, windowParams);
	}

	void onDragStart() {
		// Until the finger passes over another cell, the drop target is the starting cell.
		dropPosition = dragPosition;
	}

	/** Over another movable cell, slides that cell toward the dragged one; the swap follows. */
	private void onDrag(int position) {
		// Positions 0 and 1 never become targets. For example, dragging cell 4 over cell 1 does
		// nothing, while dragging it over cell 3 slides cell 3.
		if (position > 1 && position != dragPosition && !isMoving) {
			dropPosition = position;
			// Children are indexed from the first visible position; a cell scrolled off screen
			// gives null, and the slide is skipped.
			View over = getChildAt(position - getFirstVisiblePosition());
			View from = getChildAt(dragPosition - getFirstVisiblePosition());
			if (over == null || from == null) {
				return;
			}
			// Slides the hovered cell by the distance to the dragged cell's place; lefts of 300
			// and 100 give a 200 px slide toward the left.
			TranslateAnimation animation = new TranslateAnimation(0, from.getLeft() - over.getLeft(),
					0, from.getTop() - over.getTop());
			animation.setDuration(150L);
			animation.setAnimationListener(new DragAnimationListener(this));
			lastAnimationId = animation.toString();
			over.startAnimation(animation);
		}
	}

	private void stopDrag() {
		if (dragImageView != null) {
			// Removing the window view and resetting dragPosition stop onTouchEvent from taking
			// over.
			windowManager.removeView(dragImageView);
			dragImageView = null;
			dragPosition = INVALID_POSITION;
			if (dragItemView != null) {
				// Makes the original cell visible again before the adapter redraws.
				dragItemView.setVisibility(View.VISIBLE);
			}
			((BaseAdapter) getAdapter()).notifyDataSetChanged();
		}
	}

	public void exitEditMode() {
		// Only leaves edit mode; it expects a SelectedChannelAdapter, or the cast below throws.
		isEditMode = false;
		((SelectedChannelAdapter) getAdapter()).setEditMode(false);
		((BaseAdapter) getAdapter()).notifyDataSetChanged();
	}
}
