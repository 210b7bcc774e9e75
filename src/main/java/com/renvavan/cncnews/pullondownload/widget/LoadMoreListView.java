package com.renvavan.cncnews.pullondownload.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list inside a TotiPotentListView.
 */
public class LoadMoreListView extends ListView {
	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
