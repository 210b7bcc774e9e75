package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.UUID;

/**
 * Stand-in for the WeChat SDK's IWXAPI (WeChat's open SDK, which can't be had), a plain stand-in
 * for the sign-in service: WeChat counts as installed, and an auth request is granted at once for
 * the local WeChat account. The grant comes back as WeChat's answer reaches the app: by the
 * broadcast "BROADCAST_GET_WEIXIN_CODE_SUCCESS" with the new one-time code in "code", which the
 * token url (the stand-in news server's /sns/oauth2/access_token) trades for a token.
 */
public class IWXAPI {
    private final Context context;

    IWXAPI(Context context) {
        this.context = context;
    }

    public boolean registerApp(String appId) {
        return true;
    }

    /**
     * This stub always returns true, while the WeChat SDK checks whether WeChat is on the device.
     */
    public boolean isWXAppInstalled() {
        return true;
    }

    public boolean sendReq(SendAuth.Req req) {
        final Intent answer = new Intent("BROADCAST_GET_WEIXIN_CODE_SUCCESS")
                .putExtra("code", UUID.randomUUID().toString()).setPackage(context.getPackageName());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                context.sendBroadcast(answer);
            }
        });
        return true;
    }
}
