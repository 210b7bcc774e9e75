/*
 * Adds nothing to TextView; both constructors pass straight to the superclass, so it can be built
 * in code or from a layout.
 */
package com.renvavan.cncnews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The players' time text: a plain TextView.
 */
public class DDTextView extends TextView {
	public DDTextView(Context context) {
		super(context);
	}

	public DDTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
