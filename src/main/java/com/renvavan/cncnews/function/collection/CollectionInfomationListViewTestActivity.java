/*
 * Builds a plain ListView in code and fills it through CollectionTestAdapter with DefaultItems'
 * default list. That list is the whole screen; no layout resource or network request is involved.
 */
package com.renvavan.cncnews.function.collection;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.renvavan.cncnews.http.DefaultItems;

/**
 * 测试用的收藏列表: the test adapter's rows over the default items.
 */
public class CollectionInfomationListViewTestActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView listView = new ListView(this);
		CollectionTestAdapter adapter = new CollectionTestAdapter(this);
		adapter.setData(DefaultItems.createDefaultItems());
		listView.setAdapter(adapter);
		setContentView(listView);
	}
}
