/*
 * A Scroller that makes every scroll take one fixed duration. attachToPager puts it into a
 * ViewPager by replacing the pager's private mScroller field through reflection, so page switches
 * run at that speed.
 */
package com.renvavan.cncnews.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 调整viewpager切换速度
 * 
 */
public class FixedSpeedScroller extends Scroller {

	private int duration = 500;

	public FixedSpeedScroller(Context context) {
		super(context);
		this.context = context;
	}

	Context context;

	public void setDuration(int time) {
		duration = time;
	}

	/**
	 * 用newDuration 代替 super.startScroll()中的duration
	 * 
	 * @param viewPager
	 * @param newDuration
	 */
	public void attachToPager(ViewPager viewPager, int newDuration) {
		try {
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			setDuration(newDuration);
			// If the field lookup or assignment throws, the exception is swallowed and the pager
			// keeps its own scroller.
			field.set(viewPager, this);

		} catch (Exception e) {
		}

	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The caller's duration is ignored in favor of the configured one, which is 500 ms unless
		// changed.
		super.startScroll(startX, startY, dx, dy, this.duration);
	}

}
