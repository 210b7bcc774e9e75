package com.renvavan.cncnews;

import android.view.View;

class SubjectDetailBackListener implements View.OnClickListener {

    final SubjectDetailActivity activity;

    SubjectDetailBackListener(SubjectDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
