/*
 * Handles the answer to the main screen's ADPAGER_NEW request.
 */
package com.renvavan.cncnews;

import com.google.gson.Gson;
import com.renvavan.cncnews.asynchttp.responebo.ResponseAd;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.util.StringUtils;

/**
 * Shows the first floating ad of the main screen's ADPAGER_NEW answer.
 */
class FloatAdCallback implements AsyncCallback {

    final CncMainActivity activity;

    FloatAdCallback(CncMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        String json = String.valueOf(result);
        // A blank answer means the request failed, and the ad stays hidden.
        if (StringUtils.isBlank(json)) {
            return;
        }
        ResponseAd ads = new Gson().fromJson(json, ResponseAd.class);
        // Every check, from the 000 code to a non-empty list, must pass or nothing shows. When
        // three ads are served, only the first is used.
        if ("000".equals(ads.getHead().getResp_code()) && ads.getBody() != null
                && ads.getBody().getSubject_set() != null && !ads.getBody().getSubject_set().isEmpty()) {
            activity.showFloatAd(ads.getBody().getSubject_set().get(0));
        }
    }
}
