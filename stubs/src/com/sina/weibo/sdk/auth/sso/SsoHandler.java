package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.util.UUID;

/**
 * Stand-in for the Weibo SDK's SsoHandler (Sina Weibo's SDK, which can't be had), a plain stand-in
 * for the sign-in service: an authorization is granted at once, on the main thread, for the local
 * Weibo account LOCAL_UID (the stand-in news server's users/show knows it) with a new token.
 */
public class SsoHandler {
    public static final String LOCAL_UID = "2000000001";

    /**
     * This stub ignores both arguments, while the Weibo SDK's handler uses them to open the Weibo
     * app or a web login.
     */
    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(final WeiboAuthListener listener) {
        final Bundle values = new Bundle();
        values.putString("uid", LOCAL_UID);
        values.putString("access_token", UUID.randomUUID().toString());
        values.putString("expires_in", "157679999");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(values);
            }
        });
    }

    /** Takes the Weibo app's answer; the stand-in answers in authorize, so there is none. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
