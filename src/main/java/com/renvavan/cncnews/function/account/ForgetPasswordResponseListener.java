/*
 * The loading dialog is dismissed first on every path. A non-blank answer is parsed for its head
 * only: success shows a toast and returns to the login screen, and any other code shows the
 * server's message in the error text. A blank answer shows the network toast.
 */
package com.renvavan.cncnews.function.account;

import android.content.Intent;
import android.widget.Toast;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.responebo.ResSponseObj;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.entity.HeadEntity;
import com.renvavan.cncnews.util.StringUtils;
import com.google.gson.Gson;

/**
 * The CHANGEPASSWORD answer: on "000" back to the login screen, else the server's message.
 */
class ForgetPasswordResponseListener implements AsyncCallback {
    final AccountRegisterSetForgetPwdActivity host;

    ForgetPasswordResponseListener(AccountRegisterSetForgetPwdActivity activity) {
        this.host = activity;
    }

    @Override
    public void onResponse(Object result) {
        host.loadingDialog.dismiss();
        if (!StringUtils.isBlank(result.toString())) {
            HeadEntity head = new Gson().fromJson(result.toString(), ResSponseObj.class).getHead();
            if ("000".equals(head.getResp_code())) {
                Toast.makeText(host, R.string.account_forget_pwd_success, Toast.LENGTH_SHORT).show();
                // CLEAR_TOP with SINGLE_TOP reuses a login screen already in the stack and closes
                // the screens above it, so this screen does not stay behind.
                host.startActivity(new Intent(host, AccountLoginActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            } else {
                host.errorText.setText(head.getResp_msg());
            }
        } else {
            Toast.makeText(host, R.string.default_net_err_info, Toast.LENGTH_SHORT).show();
        }
    }
}
