/*
 * BaseAdapter over the caller's LiveListItemInfo list. getView recycles or inflates a row, then
 * fills the title, a joined info line and the thumbnail through the shared ImageLoader. clearData
 * empties that same list and redraws.
 */
package com.renvavan.cncnews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.renvavan.cncnews.R;
import com.renvavan.cncnews.entity.LiveListItemInfo;

import java.util.List;

/**
 * The rows of the live list: picture, title, and category, start time and viewers.
 */
public class LiveListAdapter extends BaseAdapter {
	private final Context context;
	private final List<LiveListItemInfo> items;

	public LiveListAdapter(Context context, List<LiveListItemInfo> items) {
		this.context = context;
		this.items = items;
	}

	public void clearData() {
		// The adapter keeps the caller's list, not a copy, so this empties the caller's list too.
		items.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.cnc_live_list_item, parent, false);
		}
		LiveListItemInfo item = items.get(position);
		((TextView) convertView.findViewById(R.id.live_title)).setText(item.getTitle());
		((TextView) convertView.findViewById(R.id.live_info)).setText(item.getCategoryTitle() + "  "
				+ item.getStartTime() + "  " + item.getViewSum() + "参与");
		// The image is requested on every bind, so a recycled row is bound to the new item's url.
		ImageLoader.getInstance().displayImage(item.getThumbBigImg(),
				(ImageView) convertView.findViewById(R.id.live_thumb));
		return convertView;
	}
}
