/*
 * Handles the server answer to a swipe-row delete. Only when the JSON head carries resp_code 000
 * does it confirm with a toast, remove the item captured at tap time, refresh, close any opened
 * swipe rows and, once the list is empty, show the empty view in place of the list. Blank answers
 * are ignored, and unparseable ones only print a stack trace.
 */
package com.renvavan.cncnews.function.collection;

import android.view.View;
import android.widget.Toast;

import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;
import com.renvavan.cncnews.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SwipeRemoveResultCallback implements
		com.renvavan.cncnews.common.async.AsyncCallback {
	final SwipeCollectionAdapter owner;
	/** The row's item when its delete was tapped; rows removed since then don't move it. */
	final SearhKeyword item;

	SwipeRemoveResultCallback(SwipeCollectionAdapter listAdapter, int position) {
		this.owner = listAdapter;
		item = listAdapter.getKeyword(position);
	}

	@Override
	public void onResponse(Object obj) {
		if (!StringUtils.isBlank(String.valueOf(obj))) {
			JSONObject head;
			try {
				head = (new JSONObject(String.valueOf(obj)))
						.getJSONObject("head");
				if (head.getString("resp_code").equals("000")) {
					Toast.makeText(owner.context, "删除成功", Toast.LENGTH_SHORT).show();
					// Removes the tapped item, wherever it stands now.
					owner.data.remove(item);
					owner.notifyDataSetChanged();
					owner.listView.closeOpenedItems();
					if (owner.data.size() <= 0) {
						owner.emptyView.setVisibility(View.VISIBLE);
						owner.listView.setVisibility(View.GONE);
					}

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
