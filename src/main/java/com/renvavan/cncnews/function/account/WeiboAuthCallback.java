/*
 * Handles the Weibo authorization result. A valid token is saved through WeiboAuthHelper and its
 * uid is parsed to a long. A WeiboUsersApi built from the token then fetches the account and
 * reports to host.weiboListener. Cancel, an invalid session and an SDK exception each close the
 * dialog and show a toast; the invalid case adds any returned code to the message.
 */
package com.renvavan.cncnews.function.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboAuthCallback implements WeiboAuthListener {
    final AccountLoginActivity host;

    WeiboAuthCallback(AccountLoginActivity activity) {
        this.host = activity;
    }

    @Override
    public void onCancel() {
        host.loadingDialog.dismiss();
        Toast.makeText(host.context, "取消登录", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onComplete(Bundle values) {
        // only the keys are logged, the bundle carries the access token
        Log.e("AuthListener", "values:" + (values == null ? null : values.keySet()));
        // Stored on the host so the users API below can be built from it.
        host.accessToken = Oauth2AccessToken.parseAccessToken(values);
        if (host.accessToken.isSessionValid()) {
            // 保存 Token
            WeiboAuthHelper.saveAccessToken(host.context, host.accessToken);

            // The uid must be a decimal number, or Long.parseLong throws NumberFormatException.
            long uid = Long.parseLong(host.accessToken.getUid());


            host.accessTokenHelper = new WeiboUsersApi(host.context, WeiboAuthHelper.appKey, host.accessToken);
            // 通过Accress Token获取用户微博帐号信息
            host.accessTokenHelper.fetchUser(uid, host.weiboListener);

        } else {
            host.loadingDialog.dismiss();
            // Bundle.getString returns null when the key is absent, and then the message stays
            // without a code.
            String code = values.getString("code");
            String message = "授权失败";
            if (!TextUtils.isEmpty(code)) {
                message = message + "\nObtained the code: " + code;
            }
            Toast.makeText(host.context, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        host.loadingDialog.dismiss();
        Toast.makeText(host.context, "登录失败，稍后重试", Toast.LENGTH_LONG).show();
    }
}
