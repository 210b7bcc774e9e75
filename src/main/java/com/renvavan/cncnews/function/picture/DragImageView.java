/*
 * Lets one image be enlarged with a two-finger pinch and panned with one finger by moving the
 * view's own frame. onTouchEvent routes each action. The first finger down records drag anchors, a
 * second finger down records the pinch spacing, and moves either pan or zoom depending on the
 * mode. zoomImage grows or shrinks the frame around its centre and keeps the overflow flags, which
 * moveImage uses to allow panning only along an axis where the image spans the screen. When a
 * shrink leaves neither axis overflowing, needsReset is set, and the next secondary pointer up
 * starts a ResetImageTask.
 */
package com.renvavan.cncnews.function.picture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 可缩放拖动ImageView
 */
@SuppressLint("FloatMath")
public class DragImageView extends ImageView {
	Activity activity;
	private int screenWidth;
	private int screenHeight;
	
	/**
	 * Bounds from the first layout pass; -1 means onLayout has not run yet, and onLayout fills all
	 * four only once.
	 */
	int initialTop = -1;
	int initialRight= -1;
	int initialBottom= -1;
	int initialLeft = -1;
	
	private int imageWidth;
	private int imageHeight;
	
	/**
	 * Limits derived from the bitmap in setImageBitmap; they stay 0 until that method runs.
	 */
	private int maxWidth;
	private int maxHeight;
	private int minWidth;
	private int minHeight;
	
	/**
	 * 记录上一次View的布局位置
	 */
	private int top, right, bottom, left;
	/**
	 * 记录手指按下时在屏幕上的坐标
	 */
	private int lastRawX, lastRawY;
	private int touchOffsetX, touchOffsetY;
	
	private DragMode mode = DragMode.NONE;
	private float startDistance, currentDistance;
	private float scale;
	
	/**
	 * True while the frame covers the whole screen on that axis; only then can a drag move the
	 * image along it.
	 */
	private boolean verticalOverflow = false;
	private boolean horizontalOverflow = false;
	
	/**
	 * Set when a shrink brings the image back inside the screen on both axes; read by the
	 * pointer-up handler.
	 */
	private boolean needsReset = false;

	private ResetImageTask resetTask;

	public DragImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		screenHeight = context.getResources().getDisplayMetrics().heightPixels;
	}

	public DragImageView(Context context) {
		super(context);
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		screenHeight = context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * 重设置View的布局位置
	 */
	private void applyBounds(int left, int top, int right, int bottom) {
		this.layout(left, top, right, bottom);
	}

	@SuppressWarnings("deprecation")
	public void resetImage() {
		resetTask = new ResetImageTask(this, screenWidth, getWidth(), getHeight());
		resetTask.setBounds(getLeft(), getTop(), getRight(), getBottom());
		resetTask.execute();
		// Cleared as soon as the task starts, so one shrink leads to at most one reset.
		needsReset = false;
	}
	
	/**
	 * 按比例缩放图片
	 */
	void zoomImage(float scale) {
		// Each edge moves by a quarter of the size change, so each call changes the size by half
		// of |1 - scale|. Example: width 400 and scale 1.1 give dx = (int)(400 * 0.1) / 4 = 10, so
		// the width becomes 420.
		int dx = (int) (getWidth() * Math.abs(1 - scale)) / 4;
		int dy = (int) (getHeight() * Math.abs(1 - scale)) / 4;

		// Growth is checked against the width before this step, so the final step can pass three
		// times the bitmap width.
		if (scale > 1 && getWidth() <= maxWidth) {
			left = getLeft() - dx;
			top = getTop() - dy;
			right = getRight() + dx;
			bottom = getBottom() + dy;

			// reset view bounds
			this.setFrame(left, top, right, bottom);

			// An axis counts as overflowing only when both of its edges reach or pass the screen
			// edges.
			if (top <= 0 && bottom >= screenHeight) {
				verticalOverflow = true;
			} else {
				verticalOverflow = false;
			}

			if (left <= 0 && right >= screenWidth) {
				horizontalOverflow = true;
			} else {
				horizontalOverflow = false;
			}
		} else if (scale < 1 && getWidth() >= minWidth) {
			left = getLeft() + dx;
			top = getTop() + dy;
			right = getRight() - dx;
			bottom = getBottom() - dy;
			
			// While the image still overflows vertically, a shrink must not open a gap. A top edge
			// moving past 0 is pinned there and the whole height loss goes to the bottom. If the
			// bottom then falls short of the screen, it is pinned too and overflow ends.
			if (verticalOverflow) {
				if (top > 0) {
					top = 0;
					bottom = getBottom() - (dy * 2);
					if (bottom < screenHeight) {
						bottom = screenHeight;
						verticalOverflow = false;
					}
				} 
				if (bottom < screenHeight) {
					bottom = screenHeight;
					top = getTop() + (dy * 2);
					if (top > 0) {
						top = 0;
						verticalOverflow = false;
					}
				}
			}
			
			if (horizontalOverflow) {
				if (left >= 0) {
					left = 0;
					right = getRight() - (dx * 2);
					if (right <= screenWidth) {
						right = screenWidth;
						horizontalOverflow = false;
					}
				} 
				// The flag check skips this step when the left-edge case has already ended
				// overflow.
				if(horizontalOverflow && right <= screenWidth) {
					right = screenWidth;
					left = getLeft() + (dx * 2);
					if (left >= 0) {
						left = 0;
						horizontalOverflow = false;
					}
				}
			}
			
			// If neither axis still overflows, needsReset asks for a reset on the next pointer up.
			if (horizontalOverflow || verticalOverflow) {
				setFrame(left, top, right, bottom);
			} else {
				setFrame(left, top, right, bottom);
				needsReset = true;
			}
		}
	}
	
	/**
	 * 记录下开始拖动时手指触点及view对应的位置坐标
	 */
	void startDrag(MotionEvent event) {
		this.mode = DragMode.DRAG;
		this.lastRawX = (int) event.getRawX();
		this.lastRawY = (int) event.getRawY();
		// touchOffsetX is the finger's x inside the view, and touchOffsetY is the raw y minus the
		// view top; moveImage subtracts both from raw positions to rebuild the frame.
		this.touchOffsetX = (int) event.getX();
		this.touchOffsetY = this.lastRawY - getTop();
	}
	
	/**
	 * 记录下开始缩放时两指间的距离
	 */
	void startZoom(MotionEvent event) {
		// Only an event with exactly two pointers starts zooming.
		if (event.getPointerCount() == 2) {
			mode = DragMode.ZOOM;
			startDistance = spacing(event);
		}
	}

	/**
	 * 拖动或缩放图片
	 */
	void moveImage(MotionEvent event) {
		if (mode == DragMode.DRAG) {
			// for DRAG
			int left = lastRawX - touchOffsetX;
			int right = lastRawX + getWidth() - touchOffsetX;
			int top = lastRawY - touchOffsetY;
			int bottom = lastRawY - touchOffsetY + getHeight();

			// On an overflowing axis, edges are clamped so the image never uncovers the screen,
			// and the size is kept; a non-overflowing axis keeps its current position.
			if (horizontalOverflow) {
				if (left >= 0) {
					left = 0;
					right = getWidth();
				}
				if (right <= screenWidth) {
					right = screenWidth;
					left = screenWidth - getWidth();
				}
			} else {
				left = getLeft();
				right = getRight();
			}
			
			if (verticalOverflow) {
				if (top >= 0) {
					top = 0;
					bottom = getHeight();
				}
				if (bottom <= screenHeight) {
					bottom = screenHeight;
					top = screenHeight - getHeight();
				}
			} else {
				top = getTop();
				bottom = getBottom();
			}

			if (horizontalOverflow || verticalOverflow) {
				applyBounds(left, top, right, bottom);
			}
			
			lastRawX = (int) event.getRawX();
			lastRawY = (int) event.getRawY();
			
		} else if (mode == DragMode.ZOOM) {
			// for ZOOM
			currentDistance = spacing(event);
			// Changes of 5 pixels or less are ignored. After each step the current spacing becomes
			// the new base, so 200 to 220 pixels gives scale 1.1.
			if (Math.abs(currentDistance - startDistance) > 5) {
				scale = currentDistance / startDistance;
				zoomImage(scale);
				startDistance = currentDistance;
			}			
		}
	}

	/**
	 * 计算两指间的距离
	 */
	float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		
		if (initialTop == -1) {
			initialTop = top;
			initialLeft = left;
			initialBottom = bottom;
			initialRight = right;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Masking strips the pointer index so multi-touch actions match; returning true keeps this
		// view receiving the rest of the gesture.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			startDrag(event);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			startZoom(event);
		    break;
		case MotionEvent.ACTION_UP:
			mode = DragMode.NONE;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			mode = DragMode.NONE;
			if (needsReset) {
				resetImage();
			}
		    break;
		case MotionEvent.ACTION_MOVE:
			moveImage(event);
	        break;
		}
		return true;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);

		// Zoom is limited to between half and three times the bitmap's pixel width; a null bitmap
		// throws here.
		imageWidth = bm.getWidth();
		imageHeight = bm.getHeight();
		maxWidth = imageWidth * 3;
		maxHeight = imageHeight * 3;
		minWidth = imageWidth / 2;
		minHeight = imageHeight / 2;
	}

}
