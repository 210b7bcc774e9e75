/*
 * Holds one list row's views (tabs, video frame, labels, action icons, pager and root) so the
 * adapter can reach them directly, along with a reference to the adapter itself.
 */
package com.renvavan.cncnews.module;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {
    LinearLayout tabOne;
    LinearLayout tabTwo;
    FrameLayout tabContainer;
    FrameLayout videoFrame;
    TextView titleView;
    TextView subtitleView;
    TextView timeView;
    TextView reviewText;
    TextView replayText;
    TextView liveText;
    ImageView coverImage;
    ImageView shareImage;
    ImageView commentImage;
    ImageView secondImage;
    ImageView favImage;

    View root;
    ViewPager pager;

    final VideoTemplateAdapter adapter;

    ViewHolder(VideoTemplateAdapter adapter) {
        this.adapter = adapter;
    }
}
