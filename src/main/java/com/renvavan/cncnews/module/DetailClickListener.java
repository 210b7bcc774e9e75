/*
 * Opens the detail screen for a tapped row, choosing the screen by the keyword's type; without a
 * network it shows the network-error toast instead.
 */
package com.renvavan.cncnews.module;

import android.view.View;
import android.widget.Toast;

import com.renvavan.cncnews.NewsDetailActivity;
import com.renvavan.cncnews.R;
import com.renvavan.cncnews.SubjectDetailActivity;
import com.renvavan.cncnews.activity.ShopPicDetilsActivity;
import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;
import com.renvavan.cncnews.util.NetworkUtils;

class DetailClickListener implements View.OnClickListener {
    DetailClickListener(VideoTemplateAdapter adapter, SearhKeyword info) {
        this.adapter = adapter;
        this.keyword = info;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils.isNetworkAvailable(adapter.context)) {
            // Type "2" opens the subject detail and "1" the shop picture details; any other value,
            // null included, opens the news detail. The literal is compared first, so a null type
            // does not throw here.
            if ("2".equals(keyword.getType())) {
                SubjectDetailActivity.start(adapter.context, (new StringBuilder()).append("").append(
                        keyword.getId()).toString());
            } else if ("1".equals(keyword.getType())) {
                // This screen receives the id as returned, without the string conversion used by
                // the other two.
                ShopPicDetilsActivity.start(adapter.context, keyword.getId());
            } else {
                NewsDetailActivity.start(adapter.context, (new StringBuilder()).append("").append(
                        keyword.getId()).toString());
            }
        } else {
            Toast.makeText(adapter.context, adapter.context.getString(R.string.net_error), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    final VideoTemplateAdapter adapter;
    final SearhKeyword keyword;
}
