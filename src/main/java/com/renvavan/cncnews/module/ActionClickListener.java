/*
 * Forwards a click to the adapter's share handler with action 1, using the row view and keyword
 * captured at construction (not the clicked view) and the adapter's current channelId.
 */
package com.renvavan.cncnews.module;

import android.view.View;

import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;

class ActionClickListener implements View.OnClickListener {
    ActionClickListener(VideoTemplateAdapter adapter, View view, SearhKeyword info) {
        this.adapter = adapter;
        this.view = view;
        this.keyword = info;
    }

    @Override
    public void onClick(View clicked) {
        adapter.onShareClick(1, view, keyword, adapter.channelId);
    }

    final VideoTemplateAdapter adapter;
    final View view;
    final SearhKeyword keyword;
}
