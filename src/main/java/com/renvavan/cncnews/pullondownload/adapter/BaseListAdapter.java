package com.renvavan.cncnews.pullondownload.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over rows of any type, for the paged lists.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	public Context context;
	public List<Object> data = new ArrayList<Object>();
}
