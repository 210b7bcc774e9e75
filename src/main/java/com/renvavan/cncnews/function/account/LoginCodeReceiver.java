/*
 * Receives a broadcast with a "code" string extra and hands it to the host's
 * requestWeixinAccessToken.
 */
package com.renvavan.cncnews.function.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginCodeReceiver extends BroadcastReceiver {
    final AccountLoginActivity host;

    LoginCodeReceiver(AccountLoginActivity activity) {
        this.host = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getStringExtra returns null when the extra is absent, and that null is passed on
        // unchanged.
        String code = intent.getStringExtra("code");
        host.requestWeixinAccessToken(code);
    }
}
