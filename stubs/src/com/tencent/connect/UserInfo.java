package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ SDK's user info call (the SDK can't be had): answers on the main thread for
 * the local QQ account of com.tencent.tauth.Tencent, with ret 0, or ret 100016 when the token is
 * not that account's.
 */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** Gets the user's info: ret, msg, nickname, figureurl_qq_1, figureurl_qq_2, sex. */
    public void getUserInfo(final IUiListener listener) {
        final JSONObject info = new JSONObject();
        try {
            boolean local = Tencent.LOCAL_OPENID.equals(token.getOpenId());
            info.put("ret", local ? 0 : 100016);
            info.put("msg", local ? "" : "access token check failed");
            if (local) {
                info.put("nickname", "QQ User");
                // This stub leaves these empty, while the QQ API returns avatar urls in both
                // figureurl_qq fields.
                info.put("figureurl_qq_1", "");
                info.put("figureurl_qq_2", "");
                info.put("sex", "1");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(info);
            }
        });
    }
}
