/*
 * Robolectric tests of the login screen against the local NewsServer, which each test starts and
 * keeps so that its stored data can be read. Phone login is reached from SettingActivity and must
 * refuse a wrong password and then keep the user in App's static fields, with no log line holding
 * the password and with App.prepare restoring the login from the "userInfo" preferences. The QQ,
 * Weibo and WeChat sign-ins each run in a fresh activity; afterwards a reused WeChat code and a
 * non-JSON reply to Weibo must both fail. The helpers next and login are static so that the other
 * account tests reuse them.
 */
package com.renvavan.cncnews.function.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.TestSupport;
import com.renvavan.cncnews.module.setting.SettingActivity;
import com.renvavan.cncnews.util.App;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import newsserver.NewsServer;

/** Login with phone and password, and QQ, Weibo and WeChat sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginActivityTest {
    /**
     * Set before each test; the second test reads its "open_accounts" data and its base URL.
     */
    private NewsServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.server();
    }

    /** The screen the last one started, started. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // Waits first because the start may follow a server reply; peek leaves the intent for
        // getNextStartedActivity to take. The class check fails the test when any other screen
        // started, and the intent is then built into a real activity.
        TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void login(AccountLoginActivity login, String phone, String password, int button) {
        // Fills both fields before clicking the given button, so a single helper covers both the
        // login button and the header's right text.
        login.phoneEdit.setText(phone);
        login.passwordEdit.setText(password);
        login.findViewById(button).performClick();
    }

    @Test
    public void phoneLoginFromSettingsRefusesAWrongPasswordThenKeepsTheUser() throws Exception {
        // Opens login the way a user would, from the settings' login entry.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_login).performClick();
        AccountLoginActivity login = next(settings, AccountLoginActivity.class);

        // A wrong password leaves App.isLogin false and shows account_login_pwd_error in
        // errorText.
        login(login, "13800138000", "wrong1", R.id.account_login_btn);
        TestSupport.waitFor(() -> login.errorText.getVisibility() == View.VISIBLE);
        assertEquals(login.getString(R.string.account_login_pwd_error), login.errorText.getText().toString());
        assertFalse(App.isLogin);

        // The second attempt goes through the header's right button; success finishes the screen
        // and sets App's fields to user "1".
        login(login, "13800138000", "abc123", R.id.header_text_right);
        TestSupport.waitFor(login::isFinishing);
        assertTrue(App.isLogin);
        assertEquals("1", App.userId);
        assertEquals("1", App.uid);
        // the password the user typed is written to no log
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Each message is searched for the typed password, and the message itself becomes the
            // failure text.
            assertFalse(item.msg, item.msg.contains("abc123"));
        }

        // a later start reads the login from the prefs "userInfo"
        App.userId = App.uid = null;
        // With the statics cleared, prepare can only pass the asserts by rebuilding the login from
        // stored preferences.
        App.isLogin = false;
        ((App) RuntimeEnvironment.getApplication()).prepare();
        assertTrue(App.isLogin);
        assertEquals("1", App.uid);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen, where the sign-in buttons show
    public void qqWeiboAndWeixinSignInsEachEndLoggedInAsTheirOwnUser() throws Exception {
        // A set drops duplicates, so its size counts the distinct users that the four sign-ins
        // produced.
        Set<String> users = new HashSet<String>();
        for (int button : new int[] {R.id.qq_button, R.id.weibo_button, R.id.weixin_button, R.id.qq_button}) {
            // Each round builds its own activity and destroys it at the end, so one round's screen
            // is gone before the next starts.
            ActivityController<AccountLoginActivity> login = Robolectric.buildActivity(AccountLoginActivity.class).setup();
            // Cleared so that the id added below is the one this sign-in wrote.
            App.userId = null;
            login.get().findViewById(button).performClick();
            TestSupport.waitFor(login.get()::isFinishing);
            users.add(App.userId);
            login.destroy();
        }
        // three accounts; the second QQ sign-in found the first one's user
        assertEquals(3, users.size());
        // A freshly built login screen's userInfoStore holds the nickname of the QQ user.
        assertEquals("QQ User", login().userInfoStore.getString("nickname", ""));

        // WeChat trades a code once only
        String used = server.data("open_accounts").getAsJsonObject().getAsJsonArray("weixin_codes").get(0).getAsString();
        AccountLoginActivity login = login();
        // Delivers the code by the broadcast that the login screen reacts to; the failure toast
        // appears and the screen stays open.
        login.sendBroadcast(new Intent("BROADCAST_GET_WEIXIN_CODE_SUCCESS").putExtra("code", used));
        TestSupport.waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        // a page that is no JSON (a Wi-Fi login page) answers for Weibo's user info: the failure
        // closes the loading dialog
        System.setProperty("cncnews.server", server.baseUrl() + "/files");
        // While the server property points at /files, replies come from that path; finally
        // restores the base URL for later tests.
        try {
            TestSupport.tap(login().findViewById(R.id.weibo_button));
            // String.valueOf keeps the poll from failing while no toast has been shown yet.
            TestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("onWeiboException"));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.setProperty("cncnews.server", server.baseUrl());
        }
    }

    /**
     * A login screen built and set up with no intent.
     */
    private static AccountLoginActivity login() {
        return Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
    }
}
