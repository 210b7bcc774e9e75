package com.renvavan.cncnews;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final AbsLoadingActivity activity;
    final int action;

    DialogDismissListener(AbsLoadingActivity a, int action) {
        this.activity = a;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();
        if (action == 1) {
        }
    }

}
