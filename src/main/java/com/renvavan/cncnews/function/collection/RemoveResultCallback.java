package com.renvavan.cncnews.function.collection;

import android.widget.Toast;

import com.renvavan.cncnews.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

//删除收藏项的响应 移除数据，并更新 
class RemoveResultCallback implements com.renvavan.cncnews.common.async.AsyncCallback {
	final CollectionListAdapter owner;

	/** The row's item when its delete was tapped; rows removed since then don't move it. */
	final Object item;

	RemoveResultCallback(CollectionListAdapter adapter, int position) {
		owner = adapter;
		item = adapter.data.get(position);
	}

	@Override
	public void onResponse(Object obj) {
		// The raw response is shown before it is parsed.
		Toast.makeText(owner.context, obj.toString(), Toast.LENGTH_SHORT).show();
		if (!StringUtils.isBlank(String.valueOf(obj))) {
			JSONObject head;
			try {
				head = (new JSONObject(String.valueOf(obj)))
						.getJSONObject("head");
				// Only resp_code "000" removes the row. Any other code, or a missing head or
				// resp_code, leaves the list unchanged.
				if (head.getString("resp_code").equals("000")) {
					Toast.makeText(owner.context, "删除成功", Toast.LENGTH_SHORT).show();
					owner.data.remove(item);
					owner.notifyDataSetChanged();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
