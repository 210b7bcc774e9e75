/*
 * Applies replies from VideoTemplate.sendRequest to the template's list. The Gson head of each
 * reply is checked against two resp_msg literals. A list reply becomes SearhKeyword rows, and the
 * template's loadingMore and refreshing flags decide whether they are appended, prepended or
 * replace the adapter's rows. An ad reply replaces the template's adList. The template's
 * package-private fields are read and written directly, so ListDataCallback and VideoTemplate
 * share lastDate, the adapter, the list view and the two flags.
 */
package com.renvavan.cncnews.module;

import android.content.Context;
import android.widget.Toast;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.entity.HeadEntity;
import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;
import com.renvavan.cncnews.asynchttp.responebo.ResSponseObj;
import com.renvavan.cncnews.asynchttp.responebo.ResponseAd;
import com.renvavan.cncnews.asynchttp.responebo.ResponseSearchKeyWordInfo;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.entity.Ad;
import com.renvavan.cncnews.util.LogUtil;
import com.renvavan.cncnews.util.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

class ListDataCallback implements AsyncCallback
{
    /**
     * Shared with the template that created this callback; every change below goes straight to its
     * fields.
     */
    final VideoTemplate template;
    /**
     * Context given by the request that created this callback; used here only to build the
     * network-error toast.
     */
    final Context context;

    ListDataCallback(VideoTemplate template, Context context) {
        this.template = template;
        this.context = context;
    }

    public void onResponse(Object response) {
        // The fragment is optional; it is null until VideoTemplate.setFragment is called.
        LogUtil.info("YHY", "itemFragment = " + this.template.fragment);
        if (this.template.fragment != null) {
            this.template.fragment.hideProgressBar();
        }
        if (!StringUtils.isBlank(String.valueOf(response))) {
            Gson gson = new Gson();
            // The head is parsed first only to pick a branch; the same JSON string is parsed again
            // below into the type that branch needs.
            ResSponseObj responseObj = gson.fromJson(String.valueOf(response), ResSponseObj.class);
            if (responseObj.getHead().getResp_msg().equals("查询新闻列表接口"))
            {
                // Runs only when resp_msg equals the list literal. It reparses the whole reply so
                // that the body becomes a SearhKeyword carrying news_set.
                ResponseSearchKeyWordInfo info = gson.fromJson(String.valueOf(response), ResponseSearchKeyWordInfo.class);
                HeadEntity head = info.getHead();
                SearhKeyword body = info.getBody();
                // Rows are applied only when resp_code is "000". Any other code only re-checks the
                // load-more limit below.
                if ((!StringUtils.isBlank(head.getResp_code())) && (head.getResp_code().equals("000")))
                {
                    ArrayList<SearhKeyword> newsSet = body.getNews_set();
                    if ((newsSet != null) && (newsSet.size() > 0))
                    {
                        // lastDate is updated before the rows are placed. The next refresh then
                        // sends last_date one second past the newest item seen so far.
                        this.template.lastDate = this.template.findLatestDate(newsSet);
                        // Exactly one flag set picks append (load more) or prepend plus scroll to
                        // top (refresh). Both set or neither set, as after reload, replaces every
                        // row and records the column id.
                        if ((this.template.loadingMore) && (!this.template.refreshing))
                        {
                            this.template.adapter.appendKeywords(newsSet);
                        }
                        else if ((this.template.refreshing) && (!this.template.loadingMore))
                        {
                            this.template.adapter.prependKeywords(newsSet);
                            this.template.listView.smoothScrollToPosition(0);
                        }
                        else
                        {
                            this.template.adapter.setKeywords(newsSet, this.template.columnId);
                        }
                        if (!this.template.refreshing)
                            synchronized (this) {
                                LogUtil.debug("cncpage", "PAGE_NUM change" + this.template.pageNum);
                            }

                        // Fewer than 10 rows in the adapter turns off pull-to-load-more. For
                        // example, a first page of 7 items leaves it disabled.
                        if (this.template.adapter.getCount() < 10)
                            this.template.listView.setPullLoadEnable(false);
                    }
                    else if (this.template.adapter.getCount() < 10)
                    {
                        this.template.listView.setPullLoadEnable(false);
                    }
                }
                else if (this.template.adapter.getCount() < 10)
                {
                    this.template.listView.setPullLoadEnable(false);
                }
            }
            // Checked independently of the list branch. Only a reply whose resp_msg equals the ad
            // literal and whose code is "000" changes the ads.
            if ((responseObj.getHead().getResp_msg().equals("获取栏目广告接口")) && (responseObj.getHead().getResp_code().equals("000")))
            {
                Ad ad = gson.fromJson(String.valueOf(response), ResponseAd.class).getBody();
                if (ad != null)
                {
                    List subjectSet = ad.getSubject_set();
                    if ((subjectSet != null) && (subjectSet.size() > 0))
                    {
                        // An empty or missing subject set leaves the previous ads in place. A
                        // non-empty one fully replaces them rather than adding to them.
                        this.template.adList.clear();
                        this.template.adList.addAll(subjectSet);
                        this.template.adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        else {
            // For a blank reply a network error toast is shown.
            if (this.template.adapter.getCount() < 10)
                this.template.listView.setPullLoadEnable(false);
            Toast.makeText(this.context, this.context.getString(R.string.error_network), Toast.LENGTH_SHORT).show();
        }
    }
}
