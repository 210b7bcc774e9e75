/*
 * RelativeLayout with only the XML-inflation constructor, so it is built from layout files rather
 * than from code alone.
 */
package com.renvavan.cncnews.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A screen's top bar; its layout holds the back button and the title.
 */
public class CommonTopView extends RelativeLayout {
	public CommonTopView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
