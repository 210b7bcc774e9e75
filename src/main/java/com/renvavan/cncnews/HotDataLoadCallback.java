/*
 * One callback serves two requests from the guide page. It tells them apart by the head's resp_msg
 * and parses the same JSON a second time into the matching type.
 */
package com.renvavan.cncnews;

import com.google.gson.Gson;
import com.renvavan.cncnews.asynchttp.requestbo.HotWords;
import com.renvavan.cncnews.asynchttp.responebo.ResSponseObj;
import com.renvavan.cncnews.asynchttp.responebo.ResponseColumns;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.util.StringUtils;

/**
 * Preloads the guide's HOTWORDS and COLUMNNAME answers: the channels go into the channel store,
 * the hot words into the activity.
 */
class HotDataLoadCallback implements AsyncCallback {

    final CncnewsPageActivity activity;

    HotDataLoadCallback(CncnewsPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        String json = String.valueOf(result);
        if (StringUtils.isBlank(json)) {
            return;
        }
        Gson gson = new Gson();
        ResSponseObj response = gson.fromJson(json, ResSponseObj.class);
        // An answer whose resp_msg equals this fixed text is parsed as the channel list. Any other
        // non-blank answer is taken as hot words.
        if ("\u680f\u76ee\u5217\u8868".equals(response.getHead().getResp_msg())) {
            ResponseColumns columns = gson.fromJson(json, ResponseColumns.class);
            activity.dataHelper.saveNewChannels(columns.getBody().getChannels());
        } else {
            // Replaces any earlier hot words as a whole.
            activity.hotWords = gson.fromJson(json, HotWords.class);
        }
    }
}
