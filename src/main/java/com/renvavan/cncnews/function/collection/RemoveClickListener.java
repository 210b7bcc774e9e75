/*
 * Handles a tap on a row's delete button in CollectionListAdapter by turning the row's item into a
 * "fav" remove request for the current user and handing it to the adapter.
 */
package com.renvavan.cncnews.function.collection;

import android.view.View;

import com.renvavan.cncnews.asynchttp.requestbo.CollectUserShare;
import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;
import com.renvavan.cncnews.util.App;

//处理删除某个收藏项的监听即点击事件
class RemoveClickListener implements android.view.View.OnClickListener {
	final CollectionListAdapter owner;
	final int position;

	/**
	 * position is the row index at bind time and is passed on to the result callback.
	 */
	RemoveClickListener(CollectionListAdapter adapter, int position) {
		owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The item is looked up at click time by the bound index, so that index must still be
		// within the adapter's data.
		String newsId = String.valueOf(((SearhKeyword) owner.data.get(position)).getId());
		CollectUserShare collectUserShare = new CollectUserShare();
		collectUserShare.setNews_id(newsId);
		collectUserShare.setUid(App.uid);
		collectUserShare.setType("fav");
		owner.sendRemoveRequest("REQUEST_REMOVE_COLLECTION", collectUserShare,
				position);
	}
}
