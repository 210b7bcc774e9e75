/*
 * Base class holding the context, app key and OAuth2 token that subclasses use for their calls;
 * fetchUser is the one operation a subclass must supply, and it answers through the SDK's
 * RequestListener.
 */
package com.renvavan.cncnews.function.account;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * A Weibo open API called with the app key and a user's access token.
 */
abstract class AccessTokenHelper {
    final Context context;
    final String appKey;
    final Oauth2AccessToken accessToken;

    AccessTokenHelper(Context context, String appKey, Oauth2AccessToken accessToken) {
        this.context = context;
        this.appKey = appKey;
        this.accessToken = accessToken;
    }

    /** Fetches the user with this uid; the user's JSON goes to the listener. */
    abstract void fetchUser(long uid, RequestListener listener);
}
