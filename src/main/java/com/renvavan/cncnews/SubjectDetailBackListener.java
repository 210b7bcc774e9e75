/*
 * Back button listener that finishes the subject detail screen.
 */
package com.renvavan.cncnews;

import android.view.View;

class SubjectDetailBackListener implements View.OnClickListener {

    final SubjectDetailActivity activity;

    SubjectDetailBackListener(SubjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
