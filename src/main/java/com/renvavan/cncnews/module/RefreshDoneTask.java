/*
 * Posted by VideoTemplate.onRefresh to run 5 seconds after a refresh request is sent. It stops
 * both pull indicators and stamps the refresh time, whether or not a reply arrived.
 */
package com.renvavan.cncnews.module;

import com.renvavan.cncnews.util.AppUtils;
import com.renvavan.cncnews.util.LogUtil;

class RefreshDoneTask implements Runnable
{
    final VideoTemplate template;

    RefreshDoneTask(VideoTemplate template) {
        this.template = template;
    }

    public void run() {
        LogUtil.debug("cnc", "刷新请求结束 ***************************: " + AppUtils.getCurrentDateTime());

        // Skips the indicator updates when init never set listView.
        if (this.template.listView != null) {
            this.template.listView.stopRefresh();
            this.template.listView.stopLoadMore();
            this.template.listView.setRefreshTime(AppUtils.getChineseDateTime(this.template.context));
        }
    }
}
