/*
 * Receives the QQ login result from the Tencent SDK. Cancel, error, a null response or a JSON
 * object with no keys each close the loading dialog and show a failure toast. Any other response
 * is stored as the host's Tencent token, and then the host fetches the QQ user's info.
 */
package com.renvavan.cncnews.function.account;

import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqLoginListener implements IUiListener {
    final AccountLoginActivity host;

    QqLoginListener(AccountLoginActivity activity) {
        this.host = activity;
    }

    @Override
    public void onCancel() {
        host.loadingDialog.dismiss();
        Toast.makeText(host.context, "登录失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(UiError e) {
        host.loadingDialog.dismiss();
        Toast.makeText(host.context, "登录失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(Object response) {
        if (response == null) {
            host.loadingDialog.dismiss();
            Toast.makeText(host.context, "登录失败", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject jsonResponse = (JSONObject) response;
        // The response is cast to JSONObject, and one with no keys counts as a failed login.
        if (null != jsonResponse && jsonResponse.length() == 0) {
            host.loadingDialog.dismiss();
            Toast.makeText(host.context, "登录失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The token is stored first, and only then is the user info requested.
        host.setTencentToken(jsonResponse);
        host.fetchQqUserInfo();
    }
}
