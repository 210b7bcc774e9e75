/*
 * Runs a search for a tapped hot word. The word is written into the search input, which
 * requestSearch reads, and page 1 of hits is requested while the loading dialog shows.
 */
package com.renvavan.cncnews.module.search;

import android.view.View;
import android.widget.AdapterView;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.SearchWrodData;

class WordClickListener implements AdapterView.OnItemClickListener {

	final SearchHomeActivity activity;
	WordClickListener(SearchHomeActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View item, int index, long id) {
		// The index matches wordList because WordSearchAdapter was built over the same list.
		SearchWrodData wordData = activity.wordList.get(index);
		String word = wordData.getName();
		activity.searchInput.setText(word);
		// 按选中的热搜词进行搜索。
		activity.loadingDialog.show(activity.context,
				activity.getString(R.string.loading_txt));
		activity.requestSearch(1, false);
	}
}
