/*
 * Binds saved collection entries to rows of a SwipeListView whose rows carry a delete button.
 * getView fills a cached SwipeViewHolder and attaches a SwipeRemoveClickListener for the row's
 * position. That listener calls sendRemoveRequest, the AsyncLoaderDataHandler calls request to
 * post the call through ApiClient, and SwipeRemoveResultCallback removes the item, closes open
 * rows and swaps in emptyView when the list runs out. The list view and the empty view are held
 * for that callback.
 */
package com.renvavan.cncnews.function.collection;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.util.App;
import com.renvavan.cncnews.util.AppUtils;
import com.renvavan.cncnews.util.NetworkUtils;
import com.renvavan.cncnews.util.StringUtils;
import com.fortysevendeg.android.swipelistview.listview.SwipeListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 修改ListView的适配器，适配每行有删除按钮的布局
 *
 */
public class SwipeCollectionAdapter extends BaseAdapter implements
		AsyncLoaderInterface {
	Context context;
	/**
	 * List shared with SwipeRemoveResultCallback, which removes items from it in place; getCount
	 * assumes it is never null.
	 */
	List<SearhKeyword> data;
	TextView emptyView;
	SwipeListView listView;

	protected AsyncLoaderDataHandler loader;

	public SwipeCollectionAdapter(Context context, List<SearhKeyword> data,
			SwipeListView listView, TextView emptyView) {
		this.context = context;
		this.data = data;
		// Registering this adapter makes the loader run its requests through request.
		loader = new AsyncLoaderDataHandler();
		loader.setLoaderInterface(this);
		this.listView = listView;
		this.emptyView = emptyView;
	}

	/**
	 * 获取相关的一个被操作的item
	 */
	public SearhKeyword getKeyword(int position) {
		return data.get(position);
	}

	/**
	 * 实现AsyncLoaderInterface的对应方法 执行请求
	 */
	@Override
	public Object request(String funName, Object param) {
		return ApiClient.postJson(funName, param);
	}

	/**
	 * Replaces the list reference and redraws; later removals act on this new list.
	 */
	public void setData(List<SearhKeyword> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return getKeyword(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are row indices, so they shift after a removal.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearhKeyword searhKeyword = getKeyword(position);
		SwipeViewHolder holder;
		if (convertView == null) {
			convertView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.list_item_collection_infomation_test2, parent,
					false);
			holder = new SwipeViewHolder();
			holder.imageView = ((ImageView) convertView
					.findViewById(R.id.imageview_swipe_picture));
			holder.titleView = ((TextView) convertView
					.findViewById(R.id.textView_swipe_title));
			holder.dateView = ((TextView) convertView
					.findViewById(R.id.textView_swipe_date));
			holder.deleteButton = ((Button) convertView
					.findViewById(R.id.button_swipe_delete));
			convertView.setTag(holder);
		} else {
			holder = (SwipeViewHolder) convertView.getTag();
		}
		// 设置数据给对应的view
		holder.titleView.setText(searhKeyword.getTitle());
		String date = searhKeyword.getCol_date();
		// A blank collection date clears the field, so a recycled row doesn't keep the old date.
		if (!StringUtils.isBlank(date)) {
			holder.dateView.setText(AppUtils.formatShortDateTime(date));
		} else {
			holder.dateView.setText("");
		}
		String imageUrl = searhKeyword.getImage_url();
		// With a URL, App's displayImage loads it into the view, passing default_img0001 as the
		// placeholder.
		if (!TextUtils.isEmpty(imageUrl)) {
			App.getInstance().displayImage(imageUrl, holder.imageView,
					R.drawable.default_img0001);
		} else {
			// a recycled row drops the picture of the item it showed, and that picture's load
			ImageLoader.getInstance().cancelDisplayTask(holder.imageView);
			holder.imageView.setImageDrawable(null);
		}
		// Set on every bind because recycled rows change position; the listener captures this one.
		holder.deleteButton.setOnClickListener(new SwipeRemoveClickListener(
				this, position));
		return convertView;
	}

	/**
	 * 发送删除请求
	 */
	final void sendRemoveRequest(String function, Object param, int position) {
		// No connection means no request and no callback, so the row stays.
		if (NetworkUtils.isConnected(context)) {
			loader.loadObject(context, function, param,
					new SwipeRemoveResultCallback(this, position));
		}
	}
}
