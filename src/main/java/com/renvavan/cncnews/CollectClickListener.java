/*
 * Handles a tap on the favourite button of the news detail screen. A logged-out user only gets a
 * toast; a logged-in user sends a "fav" request for the current news id.
 */
package com.renvavan.cncnews;

import android.view.View;
import android.widget.Toast;

import com.renvavan.cncnews.asynchttp.requestbo.CollectUserShare;
import com.renvavan.cncnews.util.App;

class CollectClickListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    CollectClickListener(NewsDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if (!App.isLogin) {
            Toast.makeText(activity.context, "登录后收藏，将跟随手机号永久收藏哦！", Toast.LENGTH_SHORT).show();
        } else {
            CollectUserShare share = new CollectUserShare();
            share.setNews_id(Integer.toString(activity.newsInfo.getId()));
            share.setUid(App.uid);
            share.setType("fav");
            // Type 2 is the value CollectionShareCallback checks for the favourite branch.
            activity.requestData("COLLECTIONSHAREADD", 2, share);
        }
    }
}
