/*
 * A BaseAdapter whose item list a paged load extends with addItems or replaces with setItems.
 * Subclasses supply the rest.
 */
package com.renvavan.cncnews.pullondownload.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter over a list of items that a paged load adds to.
 */
public abstract class PullListAdapter extends BaseAdapter {
	protected List<Object> items = new ArrayList<Object>();
	protected Context context;

	/**
	 * With neednotifyChanged false the list grows silently, and the caller must notify before it
	 * is drawn.
	 */
	public void addItems(List<Object> entities, boolean neednotifyChanged) {
		items.addAll(entities);
		if (neednotifyChanged) notifyDataSetChanged();
	}

	public void setItems(List<Object> entities) {
		// Copies the entities into a new list, so later changes to the caller's list don't show
		// here.
		items = new ArrayList<Object>(entities);
		notifyDataSetChanged();
	}
}
