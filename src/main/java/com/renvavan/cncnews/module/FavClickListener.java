/*
 * Favorites a news item from a row's collect-count text: logged-out users get a toast and nothing
 * is sent; otherwise the adapter's onShareClick is called with type 2, which posts a "fav" record
 * for the keyword in the adapter's current channel.
 */
package com.renvavan.cncnews.module;

import android.view.View;
import android.widget.Toast;

import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;
import com.renvavan.cncnews.util.App;

// 收藏新闻按钮监听
class FavClickListener implements View.OnClickListener {

    final VideoTemplateAdapter owner;
    final View view;
    final SearhKeyword keyword;

    FavClickListener(VideoTemplateAdapter videoTemplateAdapter, View view, SearhKeyword searhKeyword) {
        owner = videoTemplateAdapter;
        this.view = view;
        keyword = searhKeyword;
    }

    @Override
    public void onClick(View v) {

        if (!App.isLogin) {
            Toast.makeText(owner.context, "登录后收藏，将跟随手机号永久收藏哦！", Toast.LENGTH_SHORT).show();
            return;
        }
        owner.onShareClick(2, view, keyword, owner.channelId);

    }

}
