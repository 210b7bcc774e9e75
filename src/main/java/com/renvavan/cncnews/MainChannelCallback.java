/*
 * Handles the answer to the main screen's COLUMNNAME request.
 */
package com.renvavan.cncnews;

import com.google.gson.Gson;
import com.renvavan.cncnews.asynchttp.responebo.ResponseColumns;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.util.StringUtils;

/**
 * Adds the channels of the main screen's COLUMNNAME answer to the store and shows them.
 */
class MainChannelCallback implements AsyncCallback {

    final CncMainActivity activity;

    MainChannelCallback(CncMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        String json = String.valueOf(result);
        // A blank answer leaves the stored channels that are already shown.
        if (StringUtils.isBlank(json)) {
            return;
        }
        ResponseColumns columns = new Gson().fromJson(json, ResponseColumns.class);
        if ("000".equals(columns.getHead().getResp_code()) && columns.getBody() != null) {
            // Saved before showChannels runs, because showChannels reads the store to rebuild the
            // pages.
            activity.channelStore.saveNewChannels(columns.getBody().getChannels());
            activity.showChannels();
        }
    }
}
