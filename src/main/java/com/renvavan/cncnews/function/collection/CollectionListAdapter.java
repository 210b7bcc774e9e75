/*
 * Binds saved collection entries (SearhKeyword items) to list rows, each with a delete button
 * revealed by a horizontal swipe that removes the entry on the server. getView fills a cached
 * ViewHolder and attaches a new SwipeTouchListener and RemoveClickListener for the row's position.
 * A click builds the request and calls sendRemoveRequest, which hands it to the
 * AsyncLoaderDataHandler; the loader calls back into request to post it through ApiClient.
 * RemoveResultCallback then drops the item from the inherited data list and refreshes the adapter.
 * deleteButton and the two touch coordinates are shared by every row's SwipeTouchListener, so they
 * hold one revealed button at a time.
 */
package com.renvavan.cncnews.function.collection;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.pullondownload.adapter.BaseListAdapter;
import com.renvavan.cncnews.util.App;
import com.renvavan.cncnews.util.AppUtils;
import com.renvavan.cncnews.util.NetworkUtils;
import com.renvavan.cncnews.util.StringUtils;

public class CollectionListAdapter extends BaseListAdapter implements
		AsyncLoaderInterface {
	protected AsyncLoaderDataHandler loader;
	private LayoutInflater inflater;
	/**
	 * Button of the row last revealed by a swipe; SwipeTouchListener hides it on the next
	 * touch-down on any row.
	 */
	Button deleteButton;
	/**
	 * X coordinates of the last touch-down and touch-up, which SwipeTouchListener compares to
	 * decide whether a gesture was a swipe.
	 */
	float touchUpX, touchDownX;

	/** The context inflates the rows and sends the remove requests through this adapter. */
	public CollectionListAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		loader = new AsyncLoaderDataHandler();
		// The loader calls back into request below to perform each remove call.
		loader.setLoaderInterface(this);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.list_item_collection_infomation, parent, false);
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.textView_title);
			holder.sourceView = (TextView) convertView
					.findViewById(R.id.textView_source);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.imageview_picture);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.textView_content);
			holder.deleteButton = (Button) convertView
					.findViewById(R.id.button_delete);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.textView_date);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Listeners are set on every bind, not only on inflation, because a recycled row now shows
		// a different position; the click listener captures that position.
		convertView.setOnTouchListener(new SwipeTouchListener(this));
		holder.deleteButton.setOnClickListener(new RemoveClickListener(this,
				position));
		SearhKeyword searhKeyword = (SearhKeyword) data.get(position);
		holder.titleView
				.setText(searhKeyword.getTitle() == null ? "" : searhKeyword
						.getTitle());

		String date = searhKeyword.getDate();

		// A blank date clears the field, so a recycled row doesn't keep the previous item's date.
		if (!StringUtils.isBlank(date)) {
			holder.dateView.setText(AppUtils.formatShortDateTime(date));
		} else {
			holder.dateView.setText("");
		}

		String imageUrl = searhKeyword.getImage_url();

		// The image view is made visible only when there is a URL, and hidden again otherwise. The
		// placeholder drawable shows while the image loads.
		if (!TextUtils.isEmpty(imageUrl)) {
			holder.imageView.setVisibility(View.VISIBLE);
			holder.imageView.setScaleType(ScaleType.FIT_CENTER);
			App.getInstance().displayImage(imageUrl, holder.imageView,
					R.drawable.default_img0001);
		} else {
			holder.imageView.setVisibility(View.GONE);
		}

		return convertView;
	}

	@Override
	public Object request(String functionId, Object pramObj) {
		// functionId names the server call, here REQUEST_REMOVE_COLLECTION, and pramObj is the
		// object posted with it.
		return ApiClient.postJson(functionId, pramObj);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row index doubles as the id, so ids shift after an item is removed.
		return position;
	}

	final void sendRemoveRequest(String function, Object param, int position) {
		// Without a connection the request is skipped: no callback runs and the row stays.
		if (NetworkUtils.isConnected(context)) {
			loader.loadObject(context, function, param,
					new RemoveResultCallback(this, position));
		}
	}

}
