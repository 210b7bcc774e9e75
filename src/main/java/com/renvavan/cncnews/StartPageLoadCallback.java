/*
 * Handles the start page image answer. It parses the JSON with Gson, and on a good head it stores
 * the image list on the CncnewsPageActivity and saves the joined urls through its settingsStore.
 * It then writes each image to the disk cache on a background thread.
 */
package com.renvavan.cncnews;

import com.google.gson.Gson;
import com.renvavan.cncnews.asynchttp.responebo.ResponseStartPageImageInfo;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.entity.Ad;
import com.renvavan.cncnews.util.AppUtils;
import com.renvavan.cncnews.util.StringUtils;

/**
 * Keeps the guide images that INITIMAGEINFO returns and caches their urls, joined by ';', in the
 * pref welImgUrl, and the images themselves on the sd card, for the guide pages of a later offline
 * start.
 */
class StartPageLoadCallback implements AsyncCallback {

    final CncnewsPageActivity activity;

    StartPageLoadCallback(CncnewsPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        // Dismissed before any check, so the dialog closes even when the answer is blank or
        // rejected.
        activity.progressDialog.dismiss();
        if (StringUtils.isBlank(String.valueOf(result))) {
            return;
        }
        ResponseStartPageImageInfo info = new Gson().fromJson(String.valueOf(result),
                ResponseStartPageImageInfo.class);
        // Only a head code of "000" with a body and a subject set replaces the images; otherwise
        // the old list and the saved pref stay as they were.
        if ("000".equals(info.getHead().getResp_code()) && info.getBody() != null
                && info.getBody().getSubject_set() != null) {
            activity.startPageImages = info.getBody().getSubject_set();
            StringBuilder urls = new StringBuilder();
            for (Ad image : activity.startPageImages) {
                // The separator goes before every url but the first, so urls a, b and c give
                // "a;b;c".
                urls.append(urls.length() == 0 ? "" : ";").append(image.getFileUrl());
            }
            activity.settingsStore.putString("welImgUrl", urls.toString());
            // The downloads run on their own thread so that the main thread isn't blocked while
            // each image is saved.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // each guide image into the disk cache that a later offline start reads
                    for (Ad image : activity.startPageImages) {
                        AppUtils.saveImageToCache(activity, image.getFileUrl(), 2);
                    }
                }
            }).start();
        }
    }
}
