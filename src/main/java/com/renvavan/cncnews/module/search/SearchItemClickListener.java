/*
 * Opens the detail page for a tapped search hit. resultList starts empty, and
 * SearchResponseCallback replaces it with the adapter's data, so the tapped index picks the same
 * SearhKeyword as the row shown.
 */
package com.renvavan.cncnews.module.search;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.renvavan.cncnews.NewsDetailActivity;
import com.renvavan.cncnews.SubjectDetailActivity;
import com.renvavan.cncnews.activity.ShopPicDetilsActivity;
import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;
import com.renvavan.cncnews.util.LogUtil;
import com.renvavan.cncnews.util.StringUtils;

import io.vov.vitamio.utils.Log;

import java.util.ArrayList;
import java.util.List;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final SearchHomeActivity activity;
	public SearchItemClickListener(SearchHomeActivity searchHomeActivity, Context context) {
		this.activity = searchHomeActivity;
		this.resultList = new ArrayList<Object>();
		this.context = context;
	}
	private Context context;
	List<Object> resultList;

	public void setResultList(List<Object> resultList) {
		this.resultList = resultList;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View item, int index, long id) {
		// Each entry is cast to SearhKeyword, the only type the callback adds to the list.
		SearhKeyword news = (SearhKeyword) resultList.get(index);
		LogUtil.debug("cnc", "infoList: " + resultList);
		if (news != null) {
			// A news item with a blank video URL opens nothing; only a toast and a log line
			// result. Subjects (type "2") and picture sets (type "1") need no video.
			String vide_url = news.getImage_set().getVideo_url();
			LogUtil.debug("cnc", "vide_url: " + vide_url);
			// 视频地址不为空时按类型进入对应的详情页面。
			if(!StringUtils.isBlank(vide_url) || "2".equals(news.getType()) || "1".equals(news.getType())) {
				// 确定跳转逻辑
				if("2".equals(news.getType())) {
					// Subjects pass the id as a string, picture sets pass it unchanged, and all
					// other types open news detail with the id as a string. For example, type "3"
					// with a video URL opens news detail.
					SubjectDetailActivity.start(context, news.getId() + "");
				} else if ("1".equals(news.getType())) {
					ShopPicDetilsActivity.start(context, news.getId());
				} else {
					NewsDetailActivity.start(context, news.getId() + "");
				}
			} else {
				Toast.makeText(context, "无法播放", Toast.LENGTH_SHORT).show();
				Log.i("", ">>>>>>>>>>>>>>  搜索新闻视频地址错误(path='')    <<<<<<<<<<<<<<<");
			}
		}
	}
}
