package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the QQ SDK's entry (the SDK can't be had), a plain stand-in for the sign-in
 * service: a login answers at once, on the main thread, for one local QQ account (openid
 * LOCAL_OPENID) with a new access token.
 */
public class Tencent {
    public static final String LOCAL_OPENID = "QQ0000000000000000000000000LOCAL";
    private final QQToken token = new QQToken();

    /** The entry for this app id. */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** Logs in with this scope; the listener gets access_token, expires_in and openid. */
    public void login(Activity activity, String scope, final IUiListener listener) {
        // The QQ SDK lets the user log in through the QQ app or a web page, while this stub grants
        // the login at once and ignores both activity and scope.
        final JSONObject answer = new JSONObject();
        try {
            answer.put("access_token", UUID.randomUUID().toString());
            answer.put("expires_in", "7776000");
            answer.put("openid", LOCAL_OPENID);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(answer);
            }
        });
    }

    /** Whether the session holds a token that has not expired. */
    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    /** The token. */
    public QQToken getQQToken() {
        return token;
    }

    /** Sets the access token and its lifetime (seconds). */
    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    /** Sets the openid. */
    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }
}
