package com.renvavan.cncnews.pullondownload.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A paged list view that holds a LoadMoreListView.
 */
public class TotiPotentListView extends FrameLayout {
	public TotiPotentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
