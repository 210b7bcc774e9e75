package com.sina.weibo.sdk.auth;

import android.content.Context;

/**
 * Stand-in for the Weibo SDK's AuthInfo (Sina Weibo's SDK, which can't be had): the app key,
 * redirect url and scope of an authorization.
 */
public class AuthInfo {
    /**
     * This stub drops every argument, while the Weibo SDK's AuthInfo keeps them for authorizing.
     */
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
