/*
 * BaseAdapter for a live room's notices. Each row is recycled or inflated and given the author,
 * time and text, and its picture strip is rebuilt from the notice's url list.
 */
package com.renvavan.cncnews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.renvavan.cncnews.R;
import com.renvavan.cncnews.entity.LiveLiveResponseInfo;

import java.util.List;

/**
 * The notices of a live room's live tab: author, time, text and pictures.
 */
public class LiveLiveAdapter extends BaseAdapter {
	private final Context context;
	private final List<LiveLiveResponseInfo> notices;

	public LiveLiveAdapter(Context context, List<LiveLiveResponseInfo> notices) {
		this.context = context;
		this.notices = notices;
	}

	@Override
	public int getCount() {
		return notices.size();
	}

	@Override
	public Object getItem(int position) {
		return notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.live_live_item, parent, false);
		}
		LiveLiveResponseInfo notice = notices.get(position);
		((TextView) convertView.findViewById(R.id.notice_user)).setText(notice.getNoticeUserStr());
		((TextView) convertView.findViewById(R.id.notice_time)).setText(notice.getCreateTime());
		((TextView) convertView.findViewById(R.id.notice_text)).setText(notice.getNoticeStr());
		LinearLayout pictures = (LinearLayout) convertView.findViewById(R.id.notice_pics);
		// A recycled row still holds the previous notice's pictures, so the strip is emptied
		// before this one's are added.
		pictures.removeAllViews();
		// An empty url list leaves the strip empty.
		for (String url : notice.getNoticePice()) {
			ImageView picture = new ImageView(context);
			// Width 0 with weight 1 splits the strip evenly, so three pictures take a third each;
			// each is 160 pixels high.
			pictures.addView(picture, new LinearLayout.LayoutParams(0, 160, 1));
			ImageLoader.getInstance().displayImage(url, picture);
		}
		return convertView;
	}
}
