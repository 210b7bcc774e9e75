/*
 * Handles the start-page image reply for StartActivity. On resp_code "000" it stores the returned
 * ads, loads an image into logoImage, and makes the logo open startImageUrl when tapped.
 */
package com.renvavan.cncnews;

import com.renvavan.cncnews.entity.Ad;
import com.renvavan.cncnews.asynchttp.responebo.ResponseStartPageImageInfo;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.util.LogUtil;
import com.renvavan.cncnews.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

@SuppressWarnings("rawtypes")
class StartPageImageCallback implements AsyncCallback {

    final StartActivity activity;

    StartPageImageCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object responseObj) {
        // A null or blank reply leaves the logo and startPages as they were.
        if (null != responseObj && !StringUtils.isBlank(responseObj.toString())) {
            LogUtil.debug("cnc", "\u8bf7\u6c42\u542f\u52a8\u9875\u6570\u636eObject: " + responseObj.toString());
            com.google.gson.Gson gson = new com.google.gson.Gson();
            ResponseStartPageImageInfo respPageInfo = gson.fromJson(
                    responseObj.toString(), ResponseStartPageImageInfo.class);
            if ("000".equals(respPageInfo.getHead()
                    .getResp_code())) {
                activity.startPages = respPageInfo.getBody().getSubject_set();
                String fileUrlSet = "";
                activity.startImageUrl = "";
                // Every ad's file URL is concatenated into one string, and only the last ad's link
                // stays in startImageUrl. With one ad these are just its URL and link; with none,
                // both are "".
                for (Ad ad : activity.startPages) {
                    fileUrlSet += ad.getFileUrl();
                    activity.startImageUrl = ad.getFileLinkUrl();
                }
                // The listener reads startImageUrl when clicked, not when it is created.
                activity.logoImage.setOnClickListener(new StartPageLinkClickListener(this));
                ImageLoader.getInstance().displayImage(fileUrlSet, activity.logoImage);
            }
        }
    }

}
