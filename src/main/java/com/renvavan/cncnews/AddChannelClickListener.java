/*
 * Handles a tap on the channel editor's add button. The activity adds the custom channel first,
 * and then the soft keyboard is hidden, using the token of whichever view holds focus after the
 * add.
 */
package com.renvavan.cncnews;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class AddChannelClickListener implements View.OnClickListener {

    final ChannelActivity activity;

    AddChannelClickListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addCustomChannel();
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
