/*
 * Rebuilds the live schedule from a server reply and starts playback. The reply is parsed with
 * Gson. On code "000", the Chinese and other lists are cleared and refilled with programs starting
 * now or later, plus one that started at most 30 minutes ago. Both list adapters then receive the
 * new lists, the current time display restarts, and the first program of the active tab plays. A
 * null reply only shows a toast.
 */
package com.renvavan.cncnews.module;

import android.content.Context;
import android.widget.Toast;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.Live;
import com.renvavan.cncnews.asynchttp.responebo.ResponseLive;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.entity.HeadEntity;
import com.renvavan.cncnews.util.AppUtils;
import com.renvavan.cncnews.util.LogUtil;
import com.renvavan.cncnews.util.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;

class LiveCallback implements AsyncCallback {
    LiveCallback(LiveTemplate template, Context context) {
        this.template = template;
        this.context = context;
    }

    @Override
    public void onResponse(Object object) {
        if (object != null) {
            Gson gson = new Gson();
            LogUtil.log("cnc", (new StringBuilder()).append("objectString = ").append(object)
                    .toString());
            ResponseLive responeLive = gson.fromJson(String.valueOf(object),
                    ResponseLive.class);
            if (responeLive != null) {
                HeadEntity responeHead = responeLive.getHead();
                Live live = responeLive.getBody();
                // Any code other than "000" leaves both lists and playback as they were; only the
                // reply is logged.
                if (!StringUtils.isBlank(responeHead.getResp_code())
                        && responeHead.getResp_code().equals("000")) {
                    ArrayList<Live> lives = live.getSubject_set();
                    // Clearing first makes the reply replace the schedule instead of adding to it.
                    template.chineseLives.clear();
                    template.otherLives.clear();
                    // 只保留一个开始不超过 30 分钟的节目
                    boolean isPlay = false;
                    for (Live liv : lives) {
                        Calendar calendar = Calendar.getInstance();
                        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                        int currentMinute = calendar.get(Calendar.MINUTE);
                        // Times are compared as minutes since midnight, e.g. 14:20 gives 860.
                        int defaultTime = currentHour * 60 + currentMinute;

                        String stime = liv.getStime();
                        if (!StringUtils.isBlank(stime)) {
                            // stime needs the form "H:MM" with numeric parts; anything else throws
                            // from parseInt or the index and leaves onResponse.
                            String[] times = stime.split(":");
                            int liveTime = Integer.parseInt(times[0]) * 60
                                    + Integer.parseInt(times[1]);
                            // With now at 860: "15:00" (900) is kept; "14:05" (845, 15 minutes
                            // ago) is kept if no started program was taken yet; "13:40" (820, 40
                            // minutes ago) is dropped. A blank stime is dropped.
                            if (liveTime >= defaultTime) {
                                // Only the exact type "中文" goes to the Chinese list; every other
                                // type, null included, goes to the other list.
                                if ("中文".equals(liv.getType())) {
                                    template.chineseLives.add(liv);
                                } else {
                                    template.otherLives.add(liv);
                                }
                            } else if (defaultTime - liveTime <= 30 && !isPlay) {
                                if ("中文".equals(liv.getType())) {
                                    template.chineseLives.add(liv);
                                } else {
                                    template.otherLives.add(liv);
                                }
                                isPlay = true;
                            }
                        }
                    }
                    template.chineseAdapter.setLives(template.chineseLives);
                    template.otherAdapter.setLives(template.otherLives);
                    if (template.currentDisplay != null) {
                        template.currentDisplay.reset();
                        template.currentDisplay.show();
                        template.currentDisplay.setText(AppUtils.getChineseDateTime(context));
                    }

                    Live liv = null;
                    // Tab 0 plays the first Chinese program and any other tab the first other
                    // program; an empty list plays nothing.
                    if (template.currentTab == 0) {
                        if (!template.chineseLives.isEmpty()) {
                            liv = template.chineseLives.get(0);
                        }
                    } else if (!template.otherLives.isEmpty()) {
                        liv = template.otherLives.get(0);
                    }
                    if (liv != null) {
                        template.playLive(liv);
                    }
                    LogUtil.log("cnc", (new StringBuilder()).append("currentLive = ").append(liv)
                            .toString());
                }
                LogUtil.log("cnc", (new StringBuilder()).append("ResponseLive = {").append(
                        responeLive).append("}")
                        .toString());
            }
        } else {
            // A null reply shows the share_failed string.
            Toast.makeText(context, context.getString(R.string.share_failed), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    final LiveTemplate template;
    final Context context;
}
