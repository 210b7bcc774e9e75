/*
 * Click listener with an empty handler; a view given it accepts taps but reacts to none.
 */
package com.renvavan.cncnews;

import android.view.View;

class PlaceholderClickListener implements View.OnClickListener{
    final NewsDetailActivity activity;

    PlaceholderClickListener(NewsDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        //占位的空点击
    }
}
