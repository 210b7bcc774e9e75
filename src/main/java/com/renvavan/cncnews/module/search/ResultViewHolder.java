/*
 * Caches the five views of one search result row, so SearchResultAdapter finds them once per
 * inflated row.
 */
package com.renvavan.cncnews.module.search;

import android.widget.ImageView;
import android.widget.TextView;

class ResultViewHolder {
	/** 标题  */
	TextView titleView;
	
	/** 摘要  */
	TextView abstractView;
	
	/** 图片  */
	ImageView imageView;
	
	/** 评论数量  */
	TextView commentView;
	
	/** 新闻日期  */
	TextView dateView;
}
