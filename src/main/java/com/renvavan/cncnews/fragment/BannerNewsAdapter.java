/*
 * Adapter over a fixed list given at construction. getView reuses a recycled row when one is
 * given, fills every field again and attaches a new click listener, so no old text or target
 * survives recycling. The counts line is a formatted string resource filled with the comment and
 * view totals, and images load through the shared ImageLoader.
 */
package com.renvavan.cncnews.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.renvavan.cncnews.R;
import com.renvavan.cncnews.entity.RecomListResponseInfo;

import java.util.List;

/**
 * Rows of recommended news: image, title, date and counts; a tap opens the news.
 */
class BannerNewsAdapter extends BaseAdapter {
	final RecommendFragment fragment;
	final List<RecomListResponseInfo.BodyEntity.NewsSetEntity> items;

	BannerNewsAdapter(RecommendFragment fragment, List<RecomListResponseInfo.BodyEntity.NewsSetEntity> items) {
		this.fragment = fragment;
		this.items = items;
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
		// The position serves as the id, since rows have no stable id of their own.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.context).inflate(R.layout.item_recomlist, parent, false);
		}
		RecomListResponseInfo.BodyEntity.NewsSetEntity item = items.get(position);
		((TextView) convertView.findViewById(R.id.recom_title)).setText(item.getTitle());
		((TextView) convertView.findViewById(R.id.recom_date)).setText(item.getPubDate());
		((TextView) convertView.findViewById(R.id.recom_count)).setText(fragment.context.getString(
				R.string.recom_counts, item.getCommentSum(), item.getViewTimes()));
		ImageLoader.getInstance().displayImage(item.getImagePath(), (ImageView) convertView.findViewById(R.id.recom_image));
		// The ad slot is hidden on every bind, and NewsListAdapter shows it afterwards only for
		// its ad rows, so a recycled row never keeps ads from another position.
		convertView.findViewById(R.id.recom_ad).setVisibility(View.GONE);
		convertView.findViewById(R.id.recom_item).setOnClickListener(new NewsItemClickListener(fragment, item));
		return convertView;
	}
}
