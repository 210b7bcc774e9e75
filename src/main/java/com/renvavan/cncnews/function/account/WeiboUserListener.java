/*
 * Receives the Weibo user lookup response. User.parse reads a non-empty body. A parsed user
 * becomes the host's users object with type "sinaweibo", id string, name, large avatar and gender,
 * which is sent to the server as N_LOGIN. An empty body, a body that yields no user, or an SDK
 * exception closes the dialog and shows a toast.
 */
package com.renvavan.cncnews.function.account;

import android.text.TextUtils;
import android.widget.Toast;

import com.renvavan.cncnews.asynchttp.requestbo.Users;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.models.User;

class WeiboUserListener implements RequestListener {
    final AccountLoginActivity host;

    WeiboUserListener(AccountLoginActivity activity) {
        this.host = activity;
    }

    @Override
    public void onComplete(String response) {
        if (!TextUtils.isEmpty(response)) {
            // 调用 User#parse 将JSON串解析成User对象
            User user = User.parse(response);
            if (user != null) {
                // Replaces host.users; ThirdPartyLoginResponseListener reads the nickname and
                // avatar from this object.
                host.users = new Users();
                host.users.setType("sinaweibo");
                host.users.setOpenid(user.idstr);
                host.users.setNickname(user.name);
                host.users.setAvatar(user.avatar_large);
                host.users.setGender(user.gender);
                host.requestServer("N_LOGIN", host.users);
            } else {
                host.loadingDialog.dismiss();
                Toast.makeText(host.context, "登录失败", Toast.LENGTH_LONG).show();
            }
        } else {
            host.loadingDialog.dismiss();
            Toast.makeText(host.context, "登录失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        host.loadingDialog.dismiss();
        Toast.makeText(host.context, "onWeiboException:" + e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
