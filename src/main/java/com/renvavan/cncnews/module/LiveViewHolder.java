/*
 * Caches the title and time views of one live-news row, found once when LiveListAdapter inflates
 * that row.
 */
package com.renvavan.cncnews.module;

import android.widget.TextView;

/**
 * 类描述：  直播新闻的列表项ViewHolder
 */
class LiveViewHolder {

	/** 直播新闻的标题  */
    TextView title;

    /** 直播新闻的时间  */
    TextView time;
	final LiveListAdapter adapter;

    LiveViewHolder(LiveListAdapter adapter) {
        this.adapter = adapter;

    }

}
