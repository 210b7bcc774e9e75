package com.renvavan.cncnews.function.account;

import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Cancel, error and a null response all close the dialog and show a failure toast. Otherwise the
 * response is cast to JSONObject and handed to handleQqUserInfo.
 */
class QqTokenListener implements IUiListener {
    final AccountLoginActivity host;

    QqTokenListener(AccountLoginActivity activity) {
        this.host = activity;
    }

    @Override
    public void onCancel() {
        host.loadingDialog.dismiss();
        Toast.makeText(host.context, "登录失败", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onError(UiError e) {
        host.loadingDialog.dismiss();
        Toast.makeText(host.context, "登录失败",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(Object response) {
        if (response == null) {
            host.loadingDialog.dismiss();
            Toast.makeText(host.context,
                    "登录失败", Toast.LENGTH_SHORT).show();
            return;
        }

        host.handleQqUserInfo((JSONObject) response);
    }
}
