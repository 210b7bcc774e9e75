/*
 * Robolectric tests of registration and password reset against the local NewsServer, whose
 * "sms_codes" data holds the code the app asked for. verify drives any code screen: it enters the
 * phone and requests a code, then polls the server until a code is stored for that phone. It
 * submits a different six-digit code to see the error, then the real code, and returns the screen
 * started next. setPasswordAndLogIn fills the password screen, confirms with a trailing space, and
 * logs in from the login screen that follows. The reset test first shows that a password screen
 * opened without verification is refused, and ends by showing that the old password no longer
 * works.
 */
package com.renvavan.cncnews.function.account;

import static com.renvavan.cncnews.function.account.AccountLoginActivityTest.login;
import static com.renvavan.cncnews.function.account.AccountLoginActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvavan.cncnews.R;
import com.renvavan.cncnews.TestSupport;
import com.renvavan.cncnews.util.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import newsserver.NewsServer;

/** Register and forgotten password, each with the SMS code the server made. */
@RunWith(RobolectricTestRunner.class)
public class AccountRegisterTest {
    private NewsServer server;

    @Before
    public void startServer() throws Exception {
        // Kept so that verify can read the codes the server issued.
        server = TestSupport.server();
    }

    /** Asks for a code, is refused a wrong one, sends the right one; the next screen. */
    private <T extends Activity> T verify(Activity getCode, String phone, Class<T> next) throws Exception {
        ((EditText) getCode.findViewById(R.id.account_register_getcode_phone)).setText(phone);
        getCode.findViewById(R.id.account_register_getcode_get_code_btn).performClick();
        JsonObject codes = server.data("sms_codes").getAsJsonObject();
        // The server records each code under its phone number; polling for it takes the place of
        // reading an SMS.
        TestSupport.waitFor(() -> codes.has(phone));
        String code = codes.getAsJsonObject(phone).get("code").getAsString();
        EditText codeEdit = getCode.findViewById(R.id.account_register_getcode_code);
        TextView error = getCode.findViewById(R.id.account_register_getcode_error_txt);
        // The wrong code can never equal the real one: 222222 when the real code is 111111,
        // otherwise 111111.
        codeEdit.setText(code.equals("111111") ? "222222" : "111111");
        getCode.findViewById(R.id.account_register_getcode_submit).performClick();
        // The error must match account_forget_pwd_verification_error before the right code is
        // entered in the same field and submitted again.
        TestSupport.waitFor(() -> error.getText().toString().equals(
                getCode.getString(R.string.account_forget_pwd_verification_error)));
        codeEdit.setText(code);
        getCode.findViewById(R.id.account_register_getcode_submit).performClick();
        // The right code moves on to a screen of class next, checked and built by
        // AccountLoginActivityTest.next.
        return next(getCode, next);
    }

    /** Sets the password, confirmed with a space typed after it; back on the login screen, logs in with it. */
    private void setPasswordAndLogIn(Activity setPassword, String phone, String password) throws Exception {
        ((EditText) setPassword.findViewById(R.id.account_register_setpwd_password)).setText(password);
        ((EditText) setPassword.findViewById(R.id.account_register_setpwd_password_confirm)).setText(password + " ");
        // Tapped through the window; the confirm field differs from the password by a trailing
        // space, and the flow must still succeed.
        TestSupport.tap(setPassword.findViewById(R.id.account_register_setpwd_submit));
        // Success returns to a new login screen, which the phone and the new password must close.
        AccountLoginActivity login = next(setPassword, AccountLoginActivity.class);
        login(login, phone, password, R.id.account_login_btn);
        TestSupport.waitFor(login::isFinishing);
    }

    @Test
    public void aNewUserRegistersWithTheServersCodeAndLogsIn() throws Exception {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        login.findViewById(R.id.account_login_register_link).performClick();
        // The register link sets App.accountMode to "register" before the code screen opens.
        assertEquals("register", App.accountMode);
        AccountRegisterGetCodeActivity getCode = next(login, AccountRegisterGetCodeActivity.class);
        AccountRegisterSetPwdActivity setPassword = verify(getCode, "13900000001", AccountRegisterSetPwdActivity.class);
        setPasswordAndLogIn(setPassword, "13900000001", "spaced12");
        assertTrue(App.isLogin);
        // Read through the first login screen's userInfoStore, so the typed phone stored under
        // "userInputName" is visible from there.
        assertEquals("13900000001", login.userInfoStore.getString("userInputName", ""));
    }

    @Test
    public void aForgottenPasswordIsResetOnlyAfterTheCodeAndTheNewOneWorks() throws Exception {
        // without a verified code the server keeps the password
        AccountRegisterSetForgetPwdActivity unverified = Robolectric.buildActivity(
                AccountRegisterSetForgetPwdActivity.class,
                new Intent().putExtra("phone", "13800138001")).setup().get();
        ((EditText) unverified.findViewById(R.id.account_register_setpwd_password)).setText("hacked1");
        ((EditText) unverified.findViewById(R.id.account_register_setpwd_password_confirm)).setText("hacked1");
        // This screen was opened directly with a phone extra, skipping verify; the submit must end
        // in a non-empty errorText.
        unverified.findViewById(R.id.account_register_setpwd_submit).performClick();
        TestSupport.waitFor(() -> unverified.errorText.getText().length() > 0);

        // A fresh login screen starts the reset flow through its forgot-password link, for the
        // same phone.
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        login.findViewById(R.id.account_login_forget_pwd_link).performClick();
        AccountForgetGetCodeActivity getCode = next(login, AccountForgetGetCodeActivity.class);
        AccountRegisterSetForgetPwdActivity setPassword = verify(getCode, "13800138001",
                AccountRegisterSetForgetPwdActivity.class);
        setPasswordAndLogIn(setPassword, "13800138001", "new456");

        // After the reset, the old password is refused on the first login screen.
        login(login, "13800138001", "old123", R.id.account_login_btn);
        TestSupport.waitFor(() -> login.errorText.getVisibility() == View.VISIBLE);
    }
}
