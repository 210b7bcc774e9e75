/*
 * Turns the server's reply to a share, favourite or second-push request into feedback on one list
 * row. The reply is parsed with Gson into a head and a body, and the head's resp_code picks the
 * outcome: "000" is success, "001" is already done, and any other code is failure. On success, the
 * matching counter in the SearhKeyword rises by one and its label inside the row view is
 * rewritten. Favourite and second push also show a badge that the adapter fades. A null reply only
 * shows the network-error toast.
 */
package com.renvavan.cncnews.module;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.CollectionShare;
import com.renvavan.cncnews.entity.HeadEntity;
import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;
import com.renvavan.cncnews.asynchttp.responebo.ResponseCollectionShareInfo;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.util.LogUtil;
import com.renvavan.cncnews.util.NewsPrefs;
import com.renvavan.cncnews.util.ParseUtils;
import com.renvavan.cncnews.util.StringUtils;
import com.google.gson.Gson;

/**
 * Keeps the adapter, request type, action code, row view and row data so the reply can update that
 * exact row.
 */
class CollectionShareCallback implements AsyncCallback {

    /** 处理分享、收藏、秒推请求的返回结果 */
    CollectionShareCallback(VideoTemplateAdapter adapter, String type, int action, View view,
            SearhKeyword info) {
        this.adapter = adapter;
        this.type = type;
        this.action = action;
        this.view = view;
        this.keyword = info;
    }

    @Override
    public void onResponse(Object object) {
        if (object != null) {
            LogUtil.log("cnc", (new StringBuilder()).append("收藏反馈信息object = ").append(object.toString()).toString());
            System.err.println((new StringBuilder()).append("收藏反馈信息object = ").append(object.toString()).toString());
            String str = String.valueOf(object);
            Gson gson = new Gson();
            // Only "COLLECTIONSHAREADD" replies are parsed; for any other type a non-null reply is
            // logged and nothing else happens.
            if (type.equals("COLLECTIONSHAREADD")) {
                ResponseCollectionShareInfo responseCollectionShareInfo = gson.fromJson(str,
                        ResponseCollectionShareInfo.class);
                HeadEntity head = responseCollectionShareInfo.getHead();
                CollectionShare collectionShareInfo = responseCollectionShareInfo.getBody();
                // A blank code matches neither "000" nor "001", so it reaches the failure toasts.
                if (!StringUtils.isBlank(head.getResp_code())
                        && head.getResp_code().equals("000")) {
                    LogUtil.log("cnc", (new StringBuilder()).append("收藏反馈信息collectionShareInfo = ").append(
                            collectionShareInfo.toString()).toString());
                    // Action 1 is share and 2 is favourite. The third branch compares against
                    // adapter.secondPushType rather than a literal.
                    if (action == 1) {
                        // The share label is stored on the adapter, so afterwards
                        // adapter.shareCountView points at this row's label.
                        adapter.shareCountView = (TextView) view.findViewById(R.id.live_text);
                        // The stored count is parsed and incremented, e.g. a stored "12" becomes
                        // 13, shown as "分享 13".
                        int shareCount = ParseUtils.parseIntOrDefault(keyword.getShare(), 0);
                        shareCount++;
                        adapter.shareCountView.setText((new StringBuilder()).append("分享 ").append(shareCount).toString());
                        // The new count is written back into the keyword so the stored value
                        // matches the label.
                        keyword.setShare((new StringBuilder()).append("").append(shareCount).toString());
                    } else if (action == 2) {
                        TextView txt_news_favorite = (TextView) view.findViewById(R.id.time_restart_text);
                        int favCount = ParseUtils.parseIntOrDefault(keyword.getFav(), 0);
                        favCount++;
                        txt_news_favorite.setText((new StringBuilder()).append("收藏 ").append(
                                favCount).toString());
                        keyword.setFav((new StringBuilder()).append("").append(
                                favCount).toString());

                        // The add_one badge is made visible with the favourite drawable and passed
                        // to adapter.fadeText.
                        TextView addOne = (TextView) view.findViewById(R.id.add_one);
                        addOne.setVisibility(View.VISIBLE);
                        addOne.setBackgroundResource(R.drawable.fav_plus);
                        adapter.fadeText(addOne);

                    } else if (action == adapter.secondPushType) {
                        // Reached only when action is neither 1 nor 2; if secondPushType were 1 or
                        // 2, the earlier branches would take that action instead. The sec_push
                        // count rises in the keyword only, and the label set below shows the
                        // unchanged comment count.
                        TextView txt_news_comment = (TextView) view.findViewById(R.id.review_text);
                        int sec_push = ParseUtils.parseIntOrDefault(keyword.getSec_push(), 0);
                        sec_push++;
                        keyword.setSec_push("" + sec_push);
                        String videoId = collectionShareInfo.getNews_id();
                        System.out.println("=================videoId========================" + videoId);
                        // The body's news id is saved in NewsPrefs as a key with value "1", a
                        // per-video flag on this device.
                        NewsPrefs.saveString(adapter.context, videoId,"1");
                        txt_news_comment.setText((new StringBuilder()).append("评论 ").append(
                                keyword.getComment_num()).toString());
                        TextView addOne = (TextView) view.findViewById(R.id.add_one);
                        addOne.setVisibility(View.VISIBLE);
                        addOne.setBackgroundResource(R.drawable.second);
                        adapter.fadeText(addOne);

                    }
                } else if (!StringUtils.isBlank(head.getResp_code())
                        && head.getResp_code().equals("001")) {
                    // Each action has its own duplicate toast; an action code outside the three
                    // shows nothing.
                    if (action == 1) {
                        Toast.makeText(adapter.context, "不能重复分享", Toast.LENGTH_SHORT).show();
                    } else if (action == 2) {
                        Toast.makeText(adapter.context, "不能重复收藏", Toast.LENGTH_SHORT).show();
                    } else if (action == adapter.secondPushType) {
                        Toast.makeText(adapter.context, "不能重复秒推", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any other code, blank included, shows the matching failure toast.
                    if (action == 1) {
                        Toast.makeText(adapter.context, "分享失败", Toast.LENGTH_SHORT).show();
                    } else if (action == 2) {
                        Toast.makeText(adapter.context, "收藏失败", Toast.LENGTH_SHORT).show();
                    } else if (action == adapter.secondPushType) {
                        Toast.makeText(adapter.context, "秒推失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            // A null reply is treated as a network failure.
            Toast.makeText(adapter.context, adapter.context.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
        }
    }

    final VideoTemplateAdapter adapter;
    final String type;
    final int action;
    final View view;
    final SearhKeyword keyword;

}
