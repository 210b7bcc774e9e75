package com.renvavan.cncnews.function.collection;

import android.view.View;

import com.renvavan.cncnews.asynchttp.requestbo.CollectUserShare;
import com.renvavan.cncnews.util.App;

class SwipeRemoveClickListener implements
		android.view.View.OnClickListener {
	final SwipeCollectionAdapter owner;
	final int position;

	/**
	 * position is the row index at bind time. The result callback removes the item that index held
	 * at the tap, wherever it stands when the answer comes.
	 */
	SwipeRemoveClickListener(SwipeCollectionAdapter listAdapter, int position) {
		this.owner = listAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The id is sent in its string form, together with the current App.uid and type "fav".
		String newsId = String.valueOf(owner.data.get(position).getId());
		CollectUserShare collectUserShare = new CollectUserShare();
		collectUserShare.setNews_id(newsId);
		collectUserShare.setUid(App.uid);
		collectUserShare.setType("fav");
		owner.sendRemoveRequest("REQUEST_REMOVE_COLLECTION", collectUserShare,
				position);
	}
}
