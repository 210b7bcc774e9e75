/*
 * Handles the server's answer to a share or favourite request for the news shown in
 * NewsDetailActivity. The action string decides whether the reply is parsed at all; only
 * "COLLECTIONSHAREADD" is, and the numeric type picks share (1) or favourite (2) handling. On code
 * "000" the matching count in the activity's news object and its label go up by one locally. Code
 * "001" and other failures show toasts only for favourites. A null reply shows the network error
 * text.
 */
package com.renvavan.cncnews;

import android.view.View;
import android.widget.Toast;

import com.renvavan.cncnews.asynchttp.requestbo.CollectionShare;
import com.renvavan.cncnews.entity.HeadEntity;
import com.renvavan.cncnews.asynchttp.responebo.ResponseCollectionShareInfo;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.util.LogUtil;
import com.renvavan.cncnews.util.ParseUtils;
import com.renvavan.cncnews.util.StringUtils;
import com.google.gson.Gson;

class CollectionShareCallback implements AsyncCallback {
    final NewsDetailActivity activity;
    final String shareAction;
    final int shareType;

    CollectionShareCallback(NewsDetailActivity activity,
                            String action,
                            int type){
        this.activity = activity;
        shareAction = action;
        shareType = type;
    }
    @Override
    public void onResponse(Object object) {
        // Null means no answer arrived; any other value is read as JSON text through
        // String.valueOf.
        if (object != null) {

            LogUtil.d("cnc", "收藏反馈信息object = " + object.toString());
            System.err.println("收藏反馈信息object = " + object.toString());

            Gson gson = new Gson();
            if (shareAction.equals("COLLECTIONSHAREADD")) {
                ResponseCollectionShareInfo cinfo = gson.fromJson(String.valueOf(object), ResponseCollectionShareInfo.class);
                HeadEntity head = cinfo.getHead();
                CollectionShare collectionShareInfo = cinfo.getBody();
                if (!StringUtils.isBlank(head.getResp_code())
                        && head.getResp_code().equals("000")) {
                    LogUtil.d("cnc", "收藏反馈信息collectionShareInfo = " + collectionShareInfo.toString());
                    if(shareType == 1){
                        // Counts are stored as strings, and parseIntOrDefault turns a missing or
                        // non-numeric value into 0. So "12" becomes 13, and null becomes 1.
                        int share = ParseUtils.parseIntOrDefault(activity.newsInfo.getShare(), 0);
                        share ++;
                        activity.shareCountText.setText("分享 " + share);
                        activity.newsInfo.setShare("" + share);
                    }else if(shareType == 2){
                        int fav = ParseUtils.parseIntOrDefault(activity.newsInfo.getFav(), 0);
                        fav ++;
                        activity.favCountText.setText("收藏 " + fav);
                        activity.newsInfo.setFav("" + fav);

                        // Shows the favourite icon on videoDurationText, then hands the view to
                        // fadeText as a short confirmation.
                        activity.videoDurationText.setVisibility(View.VISIBLE);
                        activity.videoDurationText.setBackgroundResource(R.drawable.iconfont_shoucang_hover);
                        activity.fadeText(activity.videoDurationText);
                    }
                } else if (!StringUtils.isBlank(head.getResp_code())
                        && head.getResp_code().equals("001")) {
                    if(shareType == 2){
                        Toast.makeText(activity.context, "不能重复收藏", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if(shareType == 2){
                        Toast.makeText(activity.context, "收藏失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            Toast.makeText(activity.context, activity.context.getString(R.string.netInterface), Toast.LENGTH_SHORT).show();
        }
    }
}
