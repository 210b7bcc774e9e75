/*
 * Dialog button listener that dismisses its dialog whichever button was pressed; the stored action
 * code does not change what happens.
 */
package com.renvavan.cncnews;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final AbsLoadingActivity activity;
    final int action;

    DialogDismissListener(AbsLoadingActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();
        if (action == 1) {
        }
    }

}
