package com.renvavan.cncnews.custom;

/**
 * Told the page an AutoScrollView has moved to, after its indicators show it.
 */
public interface PageChangeListener {
	void onPageChanged(int position);
}
