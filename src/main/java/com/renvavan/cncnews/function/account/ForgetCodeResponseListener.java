/*
 * Handles server replies for the forgot-password code screen. It closes the host's loading dialog,
 * parses the JSON into a ResponseAccountInfo and branches on the head's resp_code and on the
 * action this listener was created for. A successful code check opens the set-password screen with
 * the phone number. A "004" code writes a verification error into the host's errorText.
 */
package com.renvavan.cncnews.function.account;

import android.content.Intent;
import android.os.Bundle;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.entity.HeadEntity;
import com.renvavan.cncnews.asynchttp.requestbo.Users;
import com.renvavan.cncnews.asynchttp.responebo.ResponseAccountInfo;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.util.StringUtils;
import com.google.gson.Gson;

class ForgetCodeResponseListener implements AsyncCallback {
    final AccountForgetGetCodeActivity host;
    /**
     * The request name this callback answers; it is compared with GETVERIFICATIONCODE and
     * VALIDATEYVECODE.
     */
    final String action;

    ForgetCodeResponseListener(AccountForgetGetCodeActivity activity, String action) {
        this.host = activity;
        this.action = action;
    }

    @Override
    public void onResponse(Object result) {
        host.loadingDialog.dismiss();
        // A blank body is ignored after the dialog closes. Calling result.toString() requires
        // result to be non-null.
        if (!StringUtils.isBlank(result.toString())) {
            Gson gson = new Gson();
            ResponseAccountInfo info = gson.fromJson(result.toString(), ResponseAccountInfo.class);
            final Users users = info.getBody();
            HeadEntity head = info.getHead();
            // Only resp_code "000" counts as success.
            if (!StringUtils.isBlank(head.getResp_code()) && head.getResp_code().equals("000")) {
                if (action.equals("GETVERIFICATIONCODE")) {
                    // 忘记密码页面获取验证码返回
                }
                if (action.equals("VALIDATEYVECODE")) {
                    // 校验验证码返回
                	host.intent = new Intent(host.context, AccountRegisterSetForgetPwdActivity.class);
                    Bundle bundle = new Bundle();
                    // The phone extra comes from login_name in the response body, not from the
                    // screen's input.
                    bundle.putString("phone", users.getLogin_name());
                    host.intent.putExtras(bundle);
                    host.startActivity(host.intent);
                    host.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                }
            } else {
                // 异常处理
                if ("004".equals(head.getResp_code())) {
                    // 验证码异常
                    host.errorText.setText(R.string.account_forget_pwd_verification_error);
                }
            }
        }
    }
}
