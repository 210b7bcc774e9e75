/*
 * Turns the WeChat user-info reply into the host's users object with type "weixin", openid,
 * nickname, sex as gender and headimgurl as avatar, then sends it to the server as N_LOGIN. Any
 * exception while reading shows a failure toast and sends nothing.
 */
package com.renvavan.cncnews.function.account;

import android.widget.Toast;

import com.renvavan.cncnews.asynchttp.requestbo.Users;
import com.renvavan.cncnews.http.ResponseCallback;

import org.json.JSONObject;

class WeixinUserInfoHandler extends ResponseCallback {
    final AccountLoginActivity host;

    WeixinUserInfoHandler(AccountLoginActivity activity) {
        this.host = activity;
    }

    @Override
    public void onResponse(int statusCode, JSONObject response) {
        super.onResponse(statusCode, response);
    }

    @Override
    public void onSuccess(JSONObject response) {
        super.onSuccess(response);
        try {
            // All four keys are read before host.users is replaced, so a missing key leaves the
            // previous users object untouched.
            String openid = response.getString("openid");

            String nickname = response.getString("nickname");
            String sex = response.getString("sex");
            String headimgurl = response.getString("headimgurl");

            host.users = new Users();
            host.users.setType("weixin");
            host.users.setOpenid(openid);
            host.users.setNickname(nickname);
            host.users.setGender(sex);
            host.users.setAvatar(headimgurl);

            host.requestServer("N_LOGIN", host.users);
        } catch (Exception e) {
            Toast.makeText(host, "登录失败", Toast.LENGTH_SHORT).show();
        }
    }
}
