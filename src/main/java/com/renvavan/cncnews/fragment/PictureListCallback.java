package com.renvavan.cncnews.fragment;

import android.widget.Toast;

import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;
import com.renvavan.cncnews.asynchttp.responebo.ResponseSearchKeyWordInfo;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.entity.HeadEntity;
import com.renvavan.cncnews.util.LogUtil;
import com.renvavan.cncnews.util.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

class PictureListCallback implements AsyncCallback {
	final PicFragment fragment;
	final String action;

	PictureListCallback(PicFragment fragment, final String action) {
		this.fragment = fragment;
		this.action = action;
	}

	@Override
	public void onResponse(final Object object) {
		// isRefresh is read when the result arrives, not when the request was made.
		if (!fragment.isRefresh) {
			fragment.refreshView.onFooterRefreshComplete();
		} else {
			fragment.refreshView.onHeaderRefreshComplete();

		}
		// A blank response completes the indicator and changes nothing else.
		if (!StringUtils.isBlank(object.toString())) {
			Gson gson = new Gson();
			LogUtil.info("cnc", "网络图片资源object = " + object.toString());
			System.err.println("网络图片资源object = " + object.toString());

			if (action.equals("PICTURELIST")) {
				// 查询列表
				ResponseSearchKeyWordInfo responseSearchKeyWordInfo = gson
						.fromJson(object.toString(),
								ResponseSearchKeyWordInfo.class);
				HeadEntity responeHead = responseSearchKeyWordInfo
						.getHead();
				SearhKeyword searhKeyword = responseSearchKeyWordInfo
						.getBody();
				// A blank or non-"000" code shows the "all loaded" toast and adds nothing.
				if (StringUtils.isBlank(responeHead
						.getResp_code()) || !responeHead.getResp_code().equals("000")) {
					Toast.makeText(fragment.context, "已加载全部", 0)
							.show();
					return;
				}
				List<SearhKeyword> list = searhKeyword
						.getNews_set();
				fragment.searchResults = new ArrayList<Object>();
				for (SearhKeyword searhKeyword2 : list) {
					fragment.searchResults.add(searhKeyword2);
				}
				// items holds only this response's page, not the accumulated list.
				fragment.items = fragment.searchResults;
				if (fragment.items != null && !fragment.items.isEmpty()) {
					// After the initial load pageNo is at least 2, so a header refresh shows the
					// toast instead of adding rows.
					if (fragment.isRefresh && fragment.pageNo > 1) {
						Toast.makeText(fragment.context, "已加载全部", 0)
								.show();
					}else{
						fragment.adapter.addItems(fragment.items, true);
					}
				}
			}

		}
	}
};
