/*
 * Shows each hot word in the platform's one-line row; ArrayAdapter fills the row's text with each
 * item's toString.
 */
package com.renvavan.cncnews.module.search;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.renvavan.cncnews.asynchttp.requestbo.SearchWrodData;

import java.util.List;

/**
 * The hot search words, one a row.
 */
class WordSearchAdapter extends ArrayAdapter<SearchWrodData> {
	WordSearchAdapter(Context context, List<SearchWrodData> words) {
		super(context, android.R.layout.simple_list_item_1, words);
	}
}
