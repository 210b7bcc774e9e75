/*
 * Parses the subject detail reply and either shows its body or closes the screen. The loading view
 * is hidden first, a body is shown only when head.resp_code is "000", and every other case shows a
 * toast and finishes the activity.
 */
package com.renvavan.cncnews;

import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.entity.HeadEntity;
import com.renvavan.cncnews.entity.SubjectDetailResponseInfo;

class SubjectDetailCallback implements AsyncCallback {

    final SubjectDetailActivity activity;

    SubjectDetailCallback(SubjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj) {
        activity.hideLoading();
        SubjectDetailResponseInfo info = new com.google.gson.Gson().fromJson(
                obj.toString(), SubjectDetailResponseInfo.class);
        // Gson returns null for empty input, which lands here.
        if (null == info) {
            activity.showToast("\u52a0\u8f7d\u5931\u8d25");
            activity.finish();
            return;
        }
        HeadEntity head = info.getHead();
        if (head != null
                && "000".equals(head.getResp_code())) {
            activity.showDetail(info.getBody());
        } else {
            // A missing head gets the same fixed text as a null reply; otherwise the server's
            // resp_msg is shown.
            if (head == null)
                activity.showToast("\u52a0\u8f7d\u5931\u8d25");
            else
                activity.showToast(head.getResp_msg());
            activity.finish();
        }
    }

}
