/*
 * Test adapter that inflates rows from the test layout and fills every row with the same fixed
 * texts, whatever the data holds. setData stores the list both in the parent DataListAdapter and
 * in the local field that counts and items are read from, then refreshes. The constructor casts
 * its context to CollectionInfomationListViewTestActivity, so building it from any other context
 * throws ClassCastException.
 */
package com.renvavan.cncnews.function.collection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.common.bo.MyHashMap;
import com.renvavan.cncnews.custom.listview.DataListAdapter;

import java.util.ArrayList;

/**
 * 测试用的Adapter
 *
 */
public class CollectionTestAdapter extends DataListAdapter<MyHashMap<String, Object>> {
	public CollectionInfomationListViewTestActivity activity;

	/**
	 * Starts as an empty list so getCount works before setData; setData may replace it with null,
	 * which getCount and getItem treat as empty.
	 */
	ArrayList<MyHashMap<String, Object>> data = new ArrayList<MyHashMap<String, Object>>();
	private LayoutInflater inflater;
	private Context context;
	private Animation animation;
	/**
	 * Holds the holder of the row bound most recently; getView overwrites it on every call.
	 */
	TestViewHolder holder;

	public CollectionTestAdapter(Context context) {
		super(context);
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		animation = AnimationUtils.loadAnimation(context, R.anim.loading);
		this.activity= (CollectionInfomationListViewTestActivity) context;
	}

	@Override
	public void setData(ArrayList<MyHashMap<String, Object>> data) {
		super.setData(data);
		// Kept locally as well, because getCount, getItem and RemoveAnimationListener read this
		// field.
		this.data = data;
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data != null ? data.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return data != null ? data.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new TestViewHolder(this);
			convertView = inflater.inflate(
					R.layout.list_item_collection_infomation_test, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.textView_test_title);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.textView_test_date);
			holder.extraView = (TextView) convertView
					.findViewById(R.id.textView_extra);
			holder.deleteButton = (Button) convertView
					.findViewById(R.id.button_collection_delete);
			convertView.setTag(holder);
		} else {
			holder = (TestViewHolder) convertView.getTag();
		}
		// Fixed texts: the item at position is not read.
		holder.titleView.setText("12312321");
		holder.dateView.setText("1231312");
		holder.extraView.setText("12月13日  12:12");
		return convertView;
	}

}
