/*
 * Handles the JSON reply to the channel request for ChannelActivity. The reply is first parsed
 * into ResSponseObj to read head.resp_msg, then parsed again into the concrete type that the
 * message selects. A channel list is merged into the local channel table before the adapters are
 * rebuilt. Hot words go to initHotWord, followed by an update check. A blank reply shows the
 * network error toast.
 */
package com.renvavan.cncnews;

import android.widget.Toast;

import com.renvavan.cncnews.asynchttp.requestbo.Columns;
import com.renvavan.cncnews.asynchttp.responebo.ResSponseObj;
import com.renvavan.cncnews.asynchttp.responebo.ResponseColumns;
import com.renvavan.cncnews.asynchttp.responebo.ResponseWordSample;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.util.StringUtils;

import java.util.ArrayList;

class ChannelListCallback implements AsyncCallback {

    final ChannelActivity activity;

    ChannelListCallback(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object data) {
        // The progress dialog is dismissed before any parsing, so it closes even when the reply is
        // blank.
        activity.progressHelper.dismiss();
        // 网络获取栏目列表
        if (!StringUtils.isBlank(String.valueOf(data))) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            ResSponseObj responseObj = gson.fromJson(String.valueOf(data),
                    ResSponseObj.class);
            // Both message checks compare against fixed strings, so a reply whose head carries any
            // other message changes nothing.
            if (responseObj.getHead().getResp_msg().equals("\u680f\u76ee\u5217\u8868")) {
                ResponseColumns channelResponse = gson.fromJson(
                        String.valueOf(data), ResponseColumns.class);
                ArrayList<Columns> netChannelLists = channelResponse.getBody().getChannels();
                if (netChannelLists != null && !netChannelLists.isEmpty() && netChannelLists.size() > 0) {
                    // 本地栏目列表
                    ArrayList<Columns> dbChannelLists = activity.channelManager.queryAll();
                    // With an empty local table, channels are saved in network order at positions
                    // 0, 1, 2 and so on.
                    if (dbChannelLists == null || dbChannelLists.size() == 0) {
                        // 本地为空时直接把网络数据插入到本地表
                        activity.changed = true;
                        int position = 0;
                        for (Columns channel : netChannelLists) {
                            activity.channelManager.saveChannel(channel, position);
                            position++;
                        }
                    } else {
                        activity.changed = true;
                        // Otherwise, local channels that containsChannel does not find in the
                        // network list are deleted first, and then saveNewChannels receives the
                        // whole network list.
                        for (Columns oneChannel : dbChannelLists) {
                            if (!activity.containsChannel(netChannelLists, oneChannel)) {
                                // 删除dbChannelLists有而netChannelLists没有的元素
                                activity.channelManager.deleteChannel(oneChannel
                                        .getChannel_id());
                            }
                        }

                        activity.channelManager.saveNewChannels(netChannelLists);
                    }
                    // Adapters are rebuilt only when the network returned at least one channel.
                    activity.initAdapters();
                }
            }
            // 网络获取热词更新本地热词数据
            if (responseObj.getHead().getResp_msg().equals("\u83b7\u53d6\u5bfc\u822a\u70ed\u70b9\u65b0\u95fb")) {
                // 导航栏热词
                ResponseWordSample wordResponse = gson.fromJson(String.valueOf(data),
                        ResponseWordSample.class);
                // An error while reading or casting hotwords is swallowed, and checkUpdate is then
                // skipped.
                try {
                    activity.initHotWord((String) wordResponse.getBody().get("hotwords"));
                    activity.checkUpdate();
                } catch (Exception e) {
                }
            }
        } else {
            Toast.makeText(activity.context, activity.getString(R.string.network_error),
                    Toast.LENGTH_SHORT).show();
        }
    }

}
