/*
 * Covers registration with an SMS code and resetting a forgotten password. Both end in a login
 * that must start MainActivity. Each screen change goes through Screens.next, which waits for the
 * started intent and opens it, and the SMS code for a phone is read back from StandIns.http. The
 * reset test first registers its own phone with an old password. It then verifies that phone by
 * code, sets a new password and logs in with it. Each check is reached by leaving one field wrong
 * and reading the toast.
 */
package com.quanenix.play.account;

import android.widget.EditText;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.StandIns;
import com.quanenix.play.ui.activity.ForgetPwdActivity;
import com.quanenix.play.ui.activity.MainActivity;
import com.quanenix.play.ui.activity.PhoneLoginActivity;
import com.quanenix.play.ui.activity.RegisterActivity;
import com.quanenix.play.ui.activity.ResetPwdActivity;
import com.quanenix.play.utils.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quanenix.play.account.Screens.click;
import static com.quanenix.play.account.Screens.next;
import static com.quanenix.play.account.Screens.started;
import static com.quanenix.play.account.Screens.toast;
import static com.quanenix.play.StandIns.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Register with an SMS code; forgotten password verified and reset, then used. */
@RunWith(RobolectricTestRunner.class)
public class RegisterResetTest extends StandInTest {

    private static PhoneLoginActivity phoneLogin() {
        // Written before setup, so the screen starts with this preference already false.
        PrefsUtils.putBoolean("private_policy_first", false);
        return Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        PhoneLoginActivity login = phoneLogin();
        click(login, R.id.tv_regist);
        RegisterActivity reg = next(login, RegisterActivity.class);
        click(reg, R.id.fetch_code_tv);
        assertEquals("手机号不能为空，请输入手机号", toast());
        // Seven digits fail the same phone check, whether for fetching a code or for registering.
        type(reg, R.id.phone_et, "1390000");
        click(reg, R.id.fetch_code_tv);
        assertEquals("手机号错误，请重新输入", toast());
        click(reg, R.id.btn_register);
        assertEquals("手机号错误，请重新输入", toast());
        String phone = "13900000111";
        type(reg, R.id.phone_et, phone);
        // With a valid 11-digit phone, the next refusal is the missing code.
        click(reg, R.id.btn_register);
        assertEquals("请输入验证码", toast());
        click(reg, R.id.fetch_code_tv);
        until(() -> "发送成功".equals(toast()));
        TextView fetch = reg.findViewById(R.id.fetch_code_tv);
        // After a code is sent the fetch button is locked; 61 000 ms of looper time is enough for
        // it to unlock.
        assertFalse(fetch.isClickable());
        Screens.wait(61000);
        assertTrue(fetch.isClickable());
        type(reg, R.id.code_et, StandIns.http.smsCode(phone));
        click(reg, R.id.btn_register);
        assertEquals("密码不能为空,请输入6-20位密码", toast());
        // ab1 is three characters, under the 6 to 20 range.
        type(reg, R.id.et_pwd, "ab1");
        click(reg, R.id.btn_register);
        assertEquals("密码必须是6-20位字母或数字，请重新输入密码", toast());
        type(reg, R.id.et_pwd, "new123");
        click(reg, R.id.btn_register);
        // The privacy agreement is checked last; iv_private ticks it.
        assertEquals("请阅读并同意隐私协议政策", toast());
        click(reg, R.id.iv_private);
        click(reg, R.id.btn_register);
        // Registering goes back to a new login screen with the phone already filled in.
        PhoneLoginActivity back = next(reg, PhoneLoginActivity.class);
        assertEquals("注册成功，请登录", toast());
        assertEquals(phone, ((EditText) back.findViewById(R.id.phone_et)).getText().toString());
        type(back, R.id.et_pwd, "new123");
        click(back, R.id.iv_private);
        click(back, R.id.login_btn);
        started(back, MainActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() throws InterruptedException {
        String phone = "13900000222";
        PhoneLoginActivity login = phoneLogin();
        click(login, R.id.tv_regist);
        RegisterActivity reg = next(login, RegisterActivity.class);
        type(reg, R.id.phone_et, phone);
        click(reg, R.id.fetch_code_tv);
        // Waits until a code exists for this phone, since the fetch is answered after the click.
        until(() -> StandIns.http.smsCode(phone) != null);
        type(reg, R.id.code_et, StandIns.http.smsCode(phone));
        type(reg, R.id.et_pwd, "old123");
        click(reg, R.id.iv_private);
        click(reg, R.id.btn_register);
        login = next(reg, PhoneLoginActivity.class);

        click(login, R.id.tv_forget);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        click(forget, R.id.fetch_code_tv);
        assertEquals("请输入手机号", toast());
        type(forget, R.id.phone_et, phone);
        click(forget, R.id.fetch_code_tv);
        // The locked fetch button shows the code request went out.
        until(() -> !forget.findViewById(R.id.fetch_code_tv).isClickable());
        type(forget, R.id.code_et, StandIns.http.smsCode(phone));
        click(forget, R.id.btn_next);
        ResetPwdActivity reset = next(forget, ResetPwdActivity.class);
        // On this screen the new password goes into code_et; a single x is too short.
        type(reset, R.id.code_et, "x");
        click(reset, R.id.btn_commit);
        assertEquals("密码必须是6-20位字母或数字，请重新输入密码", toast());
        type(reset, R.id.code_et, "new456");
        Thread.sleep(850); // the screen's own fast-click guard (800 ms of real time since "next")
        click(reset, R.id.btn_commit);
        // A reset also returns to a new login screen, where the new password must work.
        PhoneLoginActivity again = next(reset, PhoneLoginActivity.class);
        assertEquals("重置密码成功，请登录", toast());
        type(again, R.id.et_pwd, "new456");
        click(again, R.id.iv_private);
        click(again, R.id.login_btn);
        started(again, MainActivity.class);
    }
}
