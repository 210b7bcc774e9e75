/*
 * Copies a Weibo OAuth2 token's uid, token string and expiry time into three keys of one prefs
 * store; appKey holds a copy of the registered app key.
 */
package com.renvavan.cncnews.function.account;

import com.renvavan.cncnews.util.PrefsStore;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import android.content.Context;

/**
 * Keeps the Weibo access token in the prefs "weibo_token".
 */
class WeiboAuthHelper {
    static String appKey = WeiboConstants.APP_KEY;

    /**
     * Each call overwrites the three keys. A null token throws at getUid, which runs before any
     * key is written.
     */
    static void saveAccessToken(Context context, Oauth2AccessToken token) {
        PrefsStore prefs = new PrefsStore(context, "weibo_token");
        prefs.putString("uid", token.getUid());
        prefs.putString("access_token", token.getToken());
        prefs.putLong("expires_time", token.getExpiresTime());
    }
}
