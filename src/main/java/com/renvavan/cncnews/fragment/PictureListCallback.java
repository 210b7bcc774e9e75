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
		// A blank response (a failed request, or none sent offline) completes the indicator and
		// changes nothing else, but for a footer refresh's page, asked for again next time.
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
					Toast.makeText(fragment.context, "已加载全部", Toast.LENGTH_SHORT)
							.show();
					return;
				}
				List<SearhKeyword> list = searhKeyword
						.getNews_set();
				fragment.searchResults = new ArrayList<Object>();
				for (SearhKeyword news : list) {
					fragment.searchResults.add(news);
				}
				// items holds only this response's page, not the accumulated list.
				fragment.items = fragment.searchResults;
				if (fragment.items != null && !fragment.items.isEmpty()) {
					// A header refresh shows page 1 in place of the rows loaded so far, and the next
					// footer refresh asks for page 2.
					if (fragment.isRefresh) {
						fragment.adapter.setItems(fragment.items);
						fragment.pageNo = 2;
					}else{
						fragment.adapter.addItems(fragment.items, true);
					}
				}
			}

		} else if (!fragment.isRefresh) {
			fragment.pageNo--;
		}
	}
}
