/*
 * Handles the server reply to the own-account LOGIN request. It first closes the loading dialog,
 * parses the JSON into ResponseAccountInfo and checks the head's resp_code. On "000" it marks the
 * app as logged in, fires event 107 with the nickname, writes the user's id, typed name, nickname,
 * avatar and login flag into the host's userInfoStore and closes the screen. Any other code shows
 * the password error text, and a blank body shows the network error toast.
 */
package com.renvavan.cncnews.function.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.entity.HeadEntity;
import com.renvavan.cncnews.asynchttp.requestbo.Users;
import com.renvavan.cncnews.asynchttp.responebo.ResponseAccountInfo;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.util.App;
import com.renvavan.cncnews.util.StringUtils;
import com.google.gson.Gson;

/**
 * 自有登录用户响应
 *
 */

class LoginResponseListener implements AsyncCallback {
    final AccountLoginActivity host;

    LoginResponseListener(AccountLoginActivity activity) {
        this.host = activity;
    }

    @Override
    public void onResponse(Object result) {
        host.loadingDialog.dismiss();
        // A blank reply skips parsing and goes to the network error toast at the end.
        if (!StringUtils.isBlank(result.toString())) {
            Gson gson = new Gson();
            ResponseAccountInfo info = gson.fromJson(result.toString(), ResponseAccountInfo.class);
            HeadEntity head = info.getHead();
            if (!StringUtils.isBlank(head.getResp_code()) && head.getResp_code().equals("000")) {
                //自有登录请求返回值
                final Users users = info.getBody().getUser_info();
                // App.userId and App.uid both receive the server's user id; App.userId is the
                // value the favourites screen sends.
                App.userId = App.uid = users.getUser_id();
                App.isLogin = true;

                Bundle params = new Bundle();
                params.putString("nickname", users.getLogin_name());
                App.sendEvent(host.context, 107, params);

                host.userInfoStore.putString("userId", users.getUser_id());
                // userInputName keeps what the user typed, taken from cachedPhone, while nickname
                // keeps the server's login_name.
                host.userInfoStore.putString("userInputName", host.cachedPhone);
                host.userInfoStore.putString("nickname", users.getLogin_name());
                host.userInfoStore.putString("img", users.getAvatar());
                host.userInfoStore.putBoolean("isLogin", true);

                host.finish();
                host.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            } else {
                // 自有请求服务返回异常信息
                if ("002".equals(head.getResp_code())) {
                    // 密码错误
                    host.errorText.setVisibility(View.VISIBLE);
                    // errorText is made visible before the message is set.
                    host.errorText.setText(R.string.account_login_pwd_error);
                } else {
                    // 异常处理
                    host.errorText.setVisibility(View.VISIBLE);
                    // Every failure code other than "002" shows the same message.
                    host.errorText.setText(R.string.account_login_pwd_error);
                }
            }
        } else {
            Toast.makeText(host.context, host.getString(R.string.default_net_err_info), Toast.LENGTH_SHORT).show();
        }
    }
}
