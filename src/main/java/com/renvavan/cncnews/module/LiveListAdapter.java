/*
 * Feeds a ListView with rows for a list of Live items, each row showing a title and a time.
 * setLives swaps in a new list and notifies the view, and getView fills new or recycled rows
 * through a LiveViewHolder kept in the row's tag. The row whose position equals App.liveIndex gets
 * fixed live labels in the chosen language and its own colors. Every other row shows the item's
 * own title and time in one shared color.
 */
package com.renvavan.cncnews.module;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.Live;
import com.renvavan.cncnews.util.App;
import com.renvavan.cncnews.util.AppUtils;
import com.renvavan.cncnews.util.ProgressHelper;

import java.util.ArrayList;

/**
 * 类描述：  直播新闻列表
 */

public class LiveListAdapter extends BaseAdapter {
    /**
     * Replaced whole by setLives; getCount and getItem treat a null or empty list as having no
     * rows.
     */
    ArrayList<Live> liveList = new ArrayList<Live>();// 直播新闻数据列表
    private static Context context;// 上下文环境
    private LayoutInflater inflater;// 布局填充器
    private ProgressHelper loadingDialog;// 加载提示层
    /**
     * A value of 0 picks the Chinese live labels; any other value picks the English ones.
     */
    private int language = 0;// 语言

    /**
     * @param mContext 上下文环境
     * @param lang     语言
     * @Description: 构造方法
     */
    public LiveListAdapter(Context mContext, int lang) {
        super();
        context = mContext;
        this.language = lang;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loadingDialog = new ProgressHelper(mContext);
    }

    /**
     * @param lives 新闻数据
     * @Description: 设置
     */
    public void setLives(ArrayList<Live> lives) {
        this.liveList = lives;
        // Notifying here makes the ListView ask getCount again and redraw its visible rows.
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example, a null list gives 0, and so does an empty one.
        return null != liveList && !liveList.isEmpty() ? liveList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A negative position, a null list or an empty list gives null.
        return position >= 0 && null != liveList && !liveList.isEmpty() ? liveList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiveViewHolder holder;
        // A new row is inflated only when none is recycled; its two views are looked up once and
        // kept in the tag.
        if (convertView == null) {
            holder = new LiveViewHolder(this);
            convertView = inflater.inflate(R.layout.livelist_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.LiveTitle_tv);
            holder.time = (TextView) convertView.findViewById(R.id.LiveTime_tv);
            convertView.setTag(holder);
        } else {
            holder = (LiveViewHolder) convertView.getTag();
        }
        Live live = liveList.get(position);
        if (null != live) {
            String stime = live.getStime();
            String videoTitle = live.getTitle();

            // Only the row at App.liveIndex gets fixed labels instead of the item's own text.
            if (position == App.liveIndex) { // 当前选中的直播项，做特别处理
                if (language == 0) {
                    holder.time.setText("直播中");
                    holder.title.setText("最新播报");
                } else {
                    holder.time.setText("LIVE");
                    holder.title.setText("China Report");
                }

                // Both branches set the text and color of both views, so a recycled row keeps
                // nothing of its former item when the new item is not null.
                holder.time.setTextColor(Color.parseColor("#ffb70001"));
                holder.title.setTextColor(Color.parseColor("#ff11303e"));
            } else {
                // An empty title falls back to the default headline text.
                holder.title.setText("".equals(videoTitle) ? "即时新闻" : videoTitle);
                holder.title.setTextColor(Color.parseColor("#ff808080"));

                // Only an empty time string is replaced by the current time formatted as HH:mm; a
                // null time is passed to setText as it is.
                holder.time.setText("".equals(stime) && null != stime ? AppUtils.formatNow("HH:mm") : stime);
                holder.time.setTextColor(Color.parseColor("#ff808080"));
            }
        }
        return convertView;
    }
}
