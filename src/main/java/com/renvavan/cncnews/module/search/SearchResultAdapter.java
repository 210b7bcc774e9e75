/*
 * Builds the rows of the search result list from the hits that BaseListAdapter holds in dataList.
 * Each row shows a title, an abstract, a short date, an optional image and a comment count. The
 * views are found once per inflated row and kept in a ResultViewHolder tag. clearData empties the
 * list before a new search.
 */
package com.renvavan.cncnews.module.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;
import com.renvavan.cncnews.pullondownload.adapter.BaseListAdapter;
import com.renvavan.cncnews.util.App;
import com.renvavan.cncnews.util.AppUtils;
import com.renvavan.cncnews.util.LogUtil;
import com.renvavan.cncnews.util.StringUtils;

public class SearchResultAdapter extends BaseListAdapter {
	private LayoutInflater inflater = null;
	public SearchResultAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public void clearData() {
		// Notifying right away redraws the list as empty while the new search is pending.
		dataList.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ResultViewHolder holder;
		LogUtil.debug("cnc", "-----------  查询新闻列表 -- position = " + position);
		if (convertView == null) {
			// Inflating against parent with false keeps the layout's size parameters without
			// attaching the row, which the list does itself.
			convertView = inflater.inflate(R.layout.search_result_item, parent, false);
			holder = new ResultViewHolder();
			holder.titleView = ((TextView) convertView.findViewById(R.id.search_result_item_title));
			holder.abstractView = ((TextView) convertView.findViewById(R.id.search_result_item_abstract));
			holder.imageView = ((ImageView) convertView.findViewById(R.id.search_result_item_img));
			holder.commentView = ((TextView) convertView.findViewById(R.id.search_result_item_comment_num));
			holder.dateView = ((TextView) convertView.findViewById(R.id.search_result_item_date));
			convertView.setTag(holder);
		} else {
			holder = (ResultViewHolder) convertView.getTag();
		}

		// An entry that is not a SearhKeyword leaves the row as inflated, or as it was last filled
		// when recycled.
		if (dataList != null && dataList.size() > 0
				&& dataList.get(position) instanceof SearhKeyword) {
			SearhKeyword news = (SearhKeyword) dataList.get(position);
			if (news != null) {
				holder.titleView.setText(news.getTitle());
				holder.abstractView.setText(news.getAbstractintr());
				String date = news.getDate();
				
				// A blank date shows none.
				if (!StringUtils.isBlank(date)) {
					holder.dateView.setText(AppUtils.formatShortDateTime(date));
				} else {
					holder.dateView.setText("");
				}

				// 判断是否有新闻图片，有则显示。
				String imgUrl = news.getImage_set().getImage_url();
				// A row without a URL hides the image view, which a recycled row may have shown.
				if (!TextUtils.isEmpty(imgUrl)) {
					holder.imageView.setVisibility(View.VISIBLE);
					App.getInstance().displayImage(imgUrl, holder.imageView, R.drawable.img_default_bg);
				} else {
					holder.imageView.setVisibility(View.GONE);
				}

				// 显示评论数量
				String commentNum = news.getComment_num();
				// The count shows only if it parses to more than 0. "0" hides it but keeps its
				// space with INVISIBLE, and a non-numeric string makes Integer.valueOf throw
				// NumberFormatException.
				if (!TextUtils.isEmpty(commentNum)
						&& Integer.valueOf(commentNum) > 0) {
					holder.commentView.setVisibility(View.VISIBLE);
					holder.commentView.setText(commentNum);
				} else {
					holder.commentView.setVisibility(View.INVISIBLE);
				}
			}
		}

		return convertView;
	}

}
