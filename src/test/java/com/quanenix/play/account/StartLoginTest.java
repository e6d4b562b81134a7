/*
 * Walks the first start from WelcomeActivity's privacy dialog and consent dialog through the guide
 * to LoginActivity, then checks phone login, the hand-off to registration and the return to login
 * on an expired session. Each check is made through the dialog shown, the PrefsUtils values
 * written, toasts and the activity started next. firstStartToLogin is package-private and static,
 * so other tests in the package can reach the login screen the same way. The refusal test turns
 * System.exit into an exception so that the JVM keeps running. The other tests go through the HTTP
 * server on loopback that StandInTest provides.
 */
package com.quanenix.play.account;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.quanenix.play.R;
import com.quanenix.play.ui.activity.LoginActivity;
import com.quanenix.play.ui.activity.MainActivity;
import com.quanenix.play.ui.activity.PhoneLoginActivity;
import com.quanenix.play.ui.activity.RegisterActivity;
import com.quanenix.play.ui.activity.WelcomeActivity;
import com.quanenix.play.ui.view.dialog.PrivatePolicyDialog;
import com.quanenix.play.utils.PrefsUtils;
import com.sylera.ishow.view.dialogs.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quanenix.play.account.Screens.click;
import static com.quanenix.play.account.Screens.dialog;
import static com.quanenix.play.account.Screens.next;
import static com.quanenix.play.account.Screens.started;
import static com.quanenix.play.account.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** First start (privacy, consent, guide, config) to login; phone login. */
@RunWith(RobolectricTestRunner.class)
public class StartLoginTest extends StandInTest {

    /** First start: privacy accepted, consent given, the guide's start button, then LoginActivity. */
    static LoginActivity firstStartToLogin() {
        // On a fresh start, with no private_policy_first value saved, the first dialog shown must
        // be the privacy dialog.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog policy = dialog();
        // On failure, the message names whichever dialog appeared instead.
        assertTrue(String.valueOf(policy), policy instanceof PrivatePolicyDialog);
        click(policy, R.id.tv_know);
        assertFalse(PrefsUtils.getBoolean("private_policy_first", true));
        Dialog consent = dialog();
        assertTrue(consent instanceof CommonDialog);
        click(consent, R.id.btn_confirm);
        // Confirming the consent dialog stores the installed-package permission as granted.
        assertTrue(PrefsUtils.getBoolean("agree_use_installed_package_permission"));
        // Waits 2500 ms so that the welcome screen's delayed step has run before the guide's
        // visibility is checked.
        Screens.wait(2500);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.rl_guide).getVisibility());
        click(welcome, R.id.iv_start);
        // The start button writes first.use.app as false, which the later start in the phone login
        // test relies on.
        assertFalse(PrefsUtils.getBoolean("first.use.app", true));
        return next(welcome, LoginActivity.class);
    }

    @Test
    public void refusingPrivacyClosesTheApp() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The current manager is kept so that the finally block can put it back.
        SecurityManager before = System.getSecurityManager();
        // The manager makes System.exit throw a SecurityException carrying the status, and it
        // permits every other permission check so that the test runs on.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            click(dialog(), R.id.tv_no);
            // Reaching this line means the refusal did not call System.exit.
            throw new AssertionError("the app did not exit");
        } catch (SecurityException e) {
            // The exception message carries the exit status, which must be 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // A refusal leaves the privacy prompt due, so the flag stays true.
        assertTrue(PrefsUtils.getBoolean("private_policy_first", false));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void phoneLoginOpensMainAndALaterStartSkipsLogin() {
        LoginActivity login = firstStartToLogin();
        click(login, R.id.tv_phone_login);
        PhoneLoginActivity phone = next(login, PhoneLoginActivity.class);
        EditText number = phone.findViewById(R.id.phone_et), pwd = phone.findViewById(R.id.et_pwd);
        // The checks come in order: an empty number, a seven-digit number, a two-character
        // password, then an unticked privacy box, and each has its own toast.
        click(phone, R.id.login_btn);
        assertEquals("请输入手机号", toast());
        number.setText("1380000");
        click(phone, R.id.login_btn);
        assertEquals("请输入正确的手机号", toast());
        number.setText(KNOWN_PHONE);
        pwd.setText("12");
        click(phone, R.id.login_btn);
        assertEquals("请输入6-20位数字或字母组成的密码", toast());
        pwd.setText(KNOWN_PWD);
        click(phone, R.id.login_btn);
        assertEquals("请阅读并同意隐私协议政策", toast());
        click(phone, R.id.iv_private);
        click(phone, R.id.login_btn);
        started(phone, MainActivity.class);
        // A successful login saves the session uhex and remembers the number for the next login.
        assertFalse(PrefsUtils.getString("login.uhex").isEmpty());
        assertEquals(KNOWN_PHONE, PrefsUtils.getString("last_login_phone"));

        // With the login saved, a later start goes from the welcome screen straight to
        // MainActivity after the same delay.
        WelcomeActivity later = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Screens.wait(2500);
        started(later, MainActivity.class);
    }

    @Test
    public void unknownPhoneLeadsToRegister() {
        // Marks privacy as accepted so that the phone login screen opens without the dialog.
        PrefsUtils.putBoolean("private_policy_first", false);
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) phone.findViewById(R.id.phone_et)).setText("13900000001");
        ((EditText) phone.findViewById(R.id.et_pwd)).setText("abc123");
        click(phone, R.id.iv_private);
        click(phone, R.id.login_btn);
        // The number is not the seeded account, so the reply opens RegisterActivity with the
        // number passed in the extra phone.
        assertEquals("13900000001", started(phone, RegisterActivity.class).getStringExtra("phone"));
    }

    /** A reply with code -1005 (here the lobby's home data) logs out and returns to LoginActivity. */
    @Test
    public void expiredSessionReturnsToLogin() {
        loggedIn();
        // Code -1005 on the home data call is the expired-session case; fail() supplies it for
        // this test only.
        fail("app/index/index", -1005, "登录已过期");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        started(main, LoginActivity.class);
        assertFalse(com.quanenix.play.utils.LoginManager.restoreLogin());
    }
}
