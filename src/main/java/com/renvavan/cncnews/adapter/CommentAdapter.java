package com.renvavan.cncnews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.entity.LiveHudongResponseInfo;

import java.util.List;

/**
 * Comments in a list: a live room's interaction tab (name, time, text).
 */
public class CommentAdapter extends BaseAdapter {
	private final Context context;
	private final List<LiveHudongResponseInfo> liveComments;

	public CommentAdapter(Context context, List<LiveHudongResponseInfo> liveComments) {
		this.context = context;
		this.liveComments = liveComments;
	}

	public void clear() {
		liveComments.clear();
	}

	@Override
	public int getCount() {
		return liveComments.size();
	}

	@Override
	public Object getItem(int position) {
		return liveComments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.live_comment_item, parent, false);
		}
		LiveHudongResponseInfo comment = liveComments.get(position);
		((TextView) convertView.findViewById(R.id.live_comment_name)).setText(comment.getNickname());
		((TextView) convertView.findViewById(R.id.live_comment_time)).setText(comment.getCreateTime());
		((TextView) convertView.findViewById(R.id.live_comment_text)).setText(comment.getComment());
		return convertView;
	}
}
