/*
 * The dialog is dismissed first, and a blank answer then ends with nothing shown. Otherwise the
 * answer is parsed into a head and a Users body, and the code picks the branch. "000" acts only
 * when action is "VALIDATEYVECODE", "004" shows the verification error, and every other code does
 * nothing visible.
 */
package com.renvavan.cncnews.function.account;

import android.content.Intent;
import android.os.Bundle;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.Users;
import com.renvavan.cncnews.asynchttp.responebo.ResponseAccountInfo;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.entity.HeadEntity;
import com.renvavan.cncnews.util.StringUtils;
import com.google.gson.Gson;

/**
 * Handles the register screen's requests, and action chooses which success branch runs.
 */
class RegisterCodeResponseListener implements AsyncCallback {
    final AccountRegisterGetCodeActivity host;
    final String action;

    RegisterCodeResponseListener(AccountRegisterGetCodeActivity activity, String action) {
        this.host = activity;
        this.action = action;
    }

    @Override
    public void onResponse(Object result) {
        host.loadingDialog.dismiss();
        if (!StringUtils.isBlank(result.toString())) {
            ResponseAccountInfo info = new Gson().fromJson(result.toString(), ResponseAccountInfo.class);
            final Users users = info.getBody();
            HeadEntity head = info.getHead();
            // The blank check comes first, so a missing code falls through to the "004" test
            // instead of being compared with "000".
            if (!StringUtils.isBlank(head.getResp_code()) && head.getResp_code().equals("000")) {
                // 校验验证码返回: the set-password screen opens with the login name under "phone".
                if (action.equals("VALIDATEYVECODE")) {
                    // The intent is stored on the host's intent field before it is started.
                    host.intent = new Intent(host.context, AccountRegisterSetPwdActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", users.getLogin_name());
                    host.intent.putExtras(bundle);
                    host.startActivity(host.intent);
                    // This must follow startActivity so the new screen slides in from the right.
                    host.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                }
            } else if ("004".equals(head.getResp_code())) {
                // 验证码异常
                host.errorText.setText(R.string.account_forget_pwd_verification_error);
            }
        }
    }
}
