/*
 * GridView with only the XML-inflation constructor; it adds no behaviour beyond being a distinct
 * type for layouts.
 */
package com.renvavan.cncnews.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The channel editor's grid of the other channels.
 */
public class OtherGridView extends GridView {
	public OtherGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
