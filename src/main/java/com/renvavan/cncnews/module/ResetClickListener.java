/*
 * On click, resumes the adapter's video and then sets the shared App.lastClickTime back to zero.
 */
package com.renvavan.cncnews.module;

import android.view.View;

import com.renvavan.cncnews.util.App;

class ResetClickListener implements View.OnClickListener {
    ResetClickListener(VideoTemplateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.resumeVideo();
        App.lastClickTime = 0;
    }

    final VideoTemplateAdapter adapter;
}
