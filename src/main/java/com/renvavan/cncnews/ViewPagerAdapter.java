/*
 * Pages a fixed list of prebuilt views for a ViewPager. Each page object is the view itself: it is
 * added to the container when the page is created and removed when the page is destroyed.
 */
package com.renvavan.cncnews;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    final Context context;
    private List<View> views;//界面列表

    public ViewPagerAdapter(Context context, List views){
        this.context = context;
        this.views = views;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position), 0);
        // Returning the view itself is what lets isViewFromObject use a plain identity check.
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == (o);
    }
}
