/*
 * Checks that the WeChat and QQ buttons each lead, once privacy is ticked, to a completed app
 * login and MainActivity. It relies on the SDK classes present in the test build and on the server
 * from StandInTest.
 */
package com.quanenix.play.account;

import android.content.Intent;

import com.quanenix.play.R;
import com.quanenix.play.ui.activity.LoginActivity;
import com.quanenix.play.ui.activity.MainActivity;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quanenix.play.account.Screens.click;
import static com.quanenix.play.account.Screens.next;
import static com.quanenix.play.account.Screens.started;
import static com.quanenix.play.account.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** WeChat and QQ sign-in (the SDK stand-ins) to the app's OAuth login and MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest extends StandInTest {

    /**
     * Marks privacy as accepted beforehand so that LoginActivity opens without its dialog.
     */
    private static LoginActivity login() {
        PrefsUtils.putBoolean("private_policy_first", false);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void weChatSignInLogsInThroughOAuth() {
        LoginActivity login = login();
        click(login, R.id.login_wechat_btn);
        // Without the privacy tick, the WeChat button only shows a toast.
        assertEquals("请阅读并同意隐私协议政策", toast());
        click(login, R.id.iv_private);
        click(login, R.id.login_wechat_btn);
        // The WeChat result comes through WXEntryActivity, which finishes itself once it has
        // passed the result on.
        WXEntryActivity wx = next(login, WXEntryActivity.class);
        assertTrue(wx.isFinishing());
        started(login, MainActivity.class);
        assertEquals("登录成功", toast());
        assertTrue(LoginManager.restoreLogin());
        // A WeChat login also stores its refresh token.
        assertFalse(PrefsUtils.getString("wechat.refresh.token").isEmpty());
    }

    @Test
    public void qqSignInLogsInThroughOAuth() {
        LoginActivity login = login();
        click(login, R.id.iv_private);
        // The QQ path has no entry activity; the login screen itself starts MainActivity.
        click(login, R.id.login_qq_btn);
        started(login, MainActivity.class);
        assertTrue(LoginManager.restoreLogin());
    }
}
