/*
 * Handles the WeChat access-token reply. onSuccess reads access_token and openid and passes both
 * to the host's requestWeixinUserInfo, and a missing field shows a failure toast instead.
 * onResponse shows the same failure toast after the base class handling.
 */
package com.renvavan.cncnews.function.account;

import android.widget.Toast;

import com.renvavan.cncnews.http.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class WeixinTokenHandler extends ResponseCallback {
    final AccountLoginActivity host;

    WeixinTokenHandler(AccountLoginActivity activity) {
        this.host = activity;
    }

    @Override
    public void onResponse(int statusCode, JSONObject response) {
        super.onResponse(statusCode, response);
        Toast.makeText(host, "登录失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(JSONObject response) {
        super.onSuccess(response);
        try {
            // Rebuilds the object from its string form before reading it; getString throws
            // JSONException when a key is absent.
            JSONObject json = new JSONObject(response.toString());
            String accessToken = json.getString("access_token");
            String openId = json.getString("openid");
            host.requestWeixinUserInfo(accessToken, openId);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(host, "登录失败", Toast.LENGTH_SHORT).show();
        }
    }
}
