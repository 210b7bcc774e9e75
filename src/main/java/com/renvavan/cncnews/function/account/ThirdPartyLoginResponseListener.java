/*
 * Handles the server reply to an N_LOGIN request made with a third-party profile held in
 * host.users. On resp_code "000" it takes the user id from the reply but the nickname and avatar
 * from host.users. It then marks the app logged in, fires event 107, saves to userInfoStore and
 * closes the screen. A blank reply shows a failure toast, and other codes leave the screen open
 * with the dialog closed.
 */
package com.renvavan.cncnews.function.account;

import android.os.Bundle;
import android.widget.Toast;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.entity.HeadEntity;
import com.renvavan.cncnews.asynchttp.requestbo.Users;
import com.renvavan.cncnews.asynchttp.responebo.ResponseAccountInfo;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.util.App;
import com.renvavan.cncnews.util.StringUtils;
import com.google.gson.Gson;

class ThirdPartyLoginResponseListener implements AsyncCallback {
    final AccountLoginActivity host;

    ThirdPartyLoginResponseListener(AccountLoginActivity activity) {
        this.host = activity;
    }

    @Override
    public void onResponse(Object result) {
        host.loadingDialog.dismiss();
        if (!StringUtils.isBlank(result.toString())) {
            host.loadingDialog.dismiss();
            Gson gson = new Gson();
            ResponseAccountInfo info = gson.fromJson(result.toString(), ResponseAccountInfo.class);
            HeadEntity head = info.getHead();
            if (!StringUtils.isBlank(head.getResp_code()) && head.getResp_code().equals("000")) {
                //三方登录请求返回值
                final Users users = info.getBody().getUser_info();
                // Both App.userId and App.uid get the id from the server reply.
                App.userId = App.uid = users.getUser_id();
                App.isLogin = true;
                Bundle params = new Bundle();
                // The nickname is read from host.users, so a provider callback must have set
                // host.users before this reply arrives.
                params.putString("nickname", host.users.getNickname());
                App.sendEvent(host.context, 107, params);

                host.userInfoStore.putString("userId", users.getUser_id());
                host.userInfoStore.putString("nickname", host.users.getNickname());
                host.userInfoStore.putString("img", host.users.getAvatar());
                host.userInfoStore.putBoolean("isLogin", true);

                host.finish();
                host.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } else {
            Toast.makeText(host.context, "失败", Toast.LENGTH_SHORT).show();
        }
    }
}
