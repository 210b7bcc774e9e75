/*
 * A single click handler for the login screen, which dispatches on the clicked view's id. Back
 * closes the screen. The forgot-password and register entries set App.accountMode to "forgetPwd"
 * or "register" and open their code screens. The login button and the header's right text check
 * the account and password and send a LOGIN request through the host. The QQ, WeChat and Weibo
 * buttons pass control to the host's third-party login methods. Checked input is cached on the
 * host, and LoginResponseListener later saves cachedPhone.
 */
package com.renvavan.cncnews.function.account;

import android.content.Intent;
import android.view.View;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.Users;
import com.renvavan.cncnews.util.App;
import com.renvavan.cncnews.util.AppUtils;

class LoginClickListener implements View.OnClickListener {
    final AccountLoginActivity host;
    /**
     * Reused across navigation clicks; each click replaces it with a new Intent.
     */
    private Intent intent;

    LoginClickListener(AccountLoginActivity activity) {
        this.host = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_img_back:
                   host.finish();
                   host.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                   break;
            case R.id.account_login_forget_pwd_link: // 忘记密码
                App.accountMode = "forgetPwd";
                intent = new Intent();
                intent.setClass(host, AccountForgetGetCodeActivity.class);
                host.startActivity(intent);
                host.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case R.id.account_login_register_btn: // 注册
            // The register button and the register link fall through to the same branch.
            case R.id.account_login_register_link:
                App.accountMode = "register";
                intent = new Intent();
                intent.setClass(host, AccountRegisterGetCodeActivity.class);
                host.startActivity(intent);
                host.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case R.id.account_login_btn: // 登录
            // The login button and the header's right text both submit the form.
            case R.id.header_text_right:
            	// The value is trimmed, so input made only of spaces counts as empty.
            	host.cachedPhone = host.phoneEdit.getText().toString().trim();
                // An empty account shows a hint in the hint colour, shakes the field and returns
                // without a request.
                if (host.cachedPhone == null||"".equals(host.cachedPhone) ) {
                	host.phoneEdit.setHintTextColor(host.getResources().getColor(R.color.phone_hint));
                	host.phoneEdit.setHint("请输入账号！");
                    host.phoneEdit.startAnimation(AppUtils.loadAnimation(host.context, R.anim.phone_error_anim));
                    host.phoneEdit.findFocus();
                    return;
                }else if(!AppUtils.isAlphanumeric(host.cachedPhone)){
                	// Clearing the field lets the new hint show, since a hint appears only while
                	// the text is empty.
                	host.phoneEdit.setText("");
                	host.phoneEdit.setHintTextColor(host.getResources().getColor(R.color.phone_hint));
                	host.phoneEdit.setHint("账号中存在特殊字符，请输入数字、字母、下划线！");
                    host.phoneEdit.findFocus();
                    host.phoneEdit.startAnimation(AppUtils.loadAnimation(host.context, R.anim.phone_error_anim));
                    return;
                }
                // The password is read only after the account has passed both checks.
                host.cachedPassword = host.passwordEdit.getText().toString().trim();
                if(host.cachedPassword == null||"".equals(host.cachedPassword)){
                	host.passwordEdit.setHintTextColor(host.getResources().getColor(R.color.phone_hint));
                	host.passwordEdit.setHint("请输入密码！");
                	host.passwordEdit.findFocus();
                	host.passwordEdit.startAnimation(AppUtils.loadAnimation(host.context, R.anim.phone_error_anim));
                	return;
                }else if(!AppUtils.isAlphanumeric(host.cachedPassword)){
                	// Rejected passwords are cleared for the same reason as the account, so the
                	// warning hint can show.
                	host.passwordEdit.setText("");
                	host.passwordEdit.setHintTextColor(host.getResources().getColor(R.color.phone_hint));
                	host.passwordEdit.setHint("密码中存在特殊字符，请输入数字、字母、下划线！");
                	host.passwordEdit.startAnimation(AppUtils.loadAnimation(host.context, R.anim.phone_error_anim));
                    return;
                } else {
                    // An own-account login is sent with type "static" together with the trimmed
                    // name and password.
                    String type = "static";
                    Users users = new Users();
                    users.setLogin_name(host.cachedPhone);
                    users.setPassword(host.cachedPassword);
                    users.setType(type);
                	host.requestData("LOGIN", users);
                }
                break;

            case R.id.qq_button: // QQ登录
                host.loginWithQq();
                break;

            case R.id.weixin_button: // 微信登录
                host.loginWithWeixin();
                break;
            case R.id.weibo_button: // 微博登录
            	host.loginWithWeibo();
                break;
            default:
                break;
        }
    }
}
