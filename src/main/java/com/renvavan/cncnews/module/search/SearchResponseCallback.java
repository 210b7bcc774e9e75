/*
 * Handles one search-server answer for SearchHomeActivity: hot words (WORDDATA) or news hits
 * (QUERYSEARCH), chosen by the request type given at construction. Each answer first closes the
 * loading dialog, then is parsed with Gson into the matching response class. Only a head code of
 * "000" updates the screen. Hot words are appended to wordList. Hits are appended to the list
 * captured when the request was made, then passed to the adapter and the item click listener.
 */
package com.renvavan.cncnews.module.search;

import android.view.View;
import android.widget.Toast;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.entity.HeadEntity;
import com.renvavan.cncnews.asynchttp.requestbo.SearchWrodData;
import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;
import com.renvavan.cncnews.asynchttp.responebo.ResponseSearchKeyWordInfo;
import com.renvavan.cncnews.asynchttp.responebo.ResponseSearchWordDataInfo;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.util.LogUtil;
import com.renvavan.cncnews.util.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

class SearchResponseCallback implements AsyncCallback {
	final SearchHomeActivity activity;
	final String type;
	/** The activity's result list when the request was made, which this answer's hits join. */
	final ArrayList<Object> resultList;

	SearchResponseCallback(SearchHomeActivity activity, String requestType) {
		this.activity = activity;
		this.type = requestType;
		// Must be built after requestSearch sets a new list, as requestData does, so this answer
		// joins the list of its own request.
		this.resultList = activity.resultList;
	}

	@Override
	public void onResponse(Object object) {
		// The dialog is closed before any check, so a blank answer still ends the wait.
		activity.loadingDialog.dismiss();
		if (StringUtils.isBlank(object.toString())) {
			Toast.makeText(activity.context, activity.getString(R.string.content_network_failed),
					Toast.LENGTH_SHORT).show();
		} else {
			Gson gson = new Gson();
			if (type.equals("WORDDATA")) {// 搜索词请求
				LogUtil.debug("cnc", "object.toString = " + object.toString());
				ResponseSearchWordDataInfo info = gson.fromJson(object.toString(),ResponseSearchWordDataInfo.class);
				HeadEntity head = info.getHead();
				SearchWrodData searchWrodData = info.getBody();
				// Only resp_code "000" counts as success and has a body; any other code leaves
				// the lists unchanged.
				if (!StringUtils.isBlank(head.getResp_code())
						&& head.getResp_code().equals("000")) {
					LogUtil.debug("cnc", "searchWrodData = " + searchWrodData.toString());
					LogUtil.debug("cnc", "name = " + searchWrodData.getName());
					// Words are appended, not replaced, so each successful hot-word answer adds to
					// the list already shown.
					activity.wordList.addAll(searchWrodData.getSubject_set());
					LogUtil.debug("cnc", "searchWordDataList = "
							+ activity.wordList.toString());

					activity.wordAdapter.notifyDataSetChanged();
				}
			}
			if (type.equals("QUERYSEARCH")) {// 搜索结果请求

				ResponseSearchKeyWordInfo info = gson.fromJson(object.toString(), ResponseSearchKeyWordInfo.class);
				HeadEntity head = info.getHead();
				SearhKeyword body = info.getBody();

				if (!StringUtils.isBlank(head.getResp_code())
						&& head.getResp_code().equals("000")) {

					// 判断是否有搜索结果
					List<SearhKeyword> newsList = body.getNews_set();
					if (newsList.size() > 0) {
						for (SearhKeyword keyword : newsList) {
							// Hits build up only while this list is current; each requestSearch
							// starts a fresh list, so a later page's answer fills a list holding
							// that page alone.
							resultList.add(keyword);
						}
						activity.newsAdapter.setData(resultList, true);
						LogUtil.debug("cnc", "newsList = " + newsList);
						// The click listener gets the adapter's data, not resultList, so taps
						// index what the adapter holds.
						activity.itemClickListener.setResultList(activity.newsAdapter.getData());
						activity.emptyView.setVisibility(View.GONE);
					} else {
						// With no hits, the empty view and the list's own empty text are shown,
						// and the adapter is left as it is.
						activity.emptyView.setVisibility(View.VISIBLE);
						activity.resultListView.setVisibility(View.VISIBLE);
						activity.resultListView.showEmpty();
					}

				}
			}
		}
	}
}
