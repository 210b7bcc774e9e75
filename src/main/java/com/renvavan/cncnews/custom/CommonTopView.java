package com.renvavan.cncnews.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The screens' top bar: a frame for the back button and title that each screen looks up itself.
 */
public class CommonTopView extends FrameLayout {
	public CommonTopView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
