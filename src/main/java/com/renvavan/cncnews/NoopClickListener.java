/*
 * Click listener whose onClick does nothing, so taps on a view that carries it have no effect.
 */
package com.renvavan.cncnews;

import android.view.View;

/**
 * 空的点击事件
 *
 */
class NoopClickListener implements View.OnClickListener{
    final NewsDetailActivity activity;

    NoopClickListener(NewsDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        //do nothing
    }
}
