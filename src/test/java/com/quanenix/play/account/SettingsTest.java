/*
 * Drives the settings and account-safety screens under Robolectric against the loopback HTTP
 * server set up by StandInTest, and checks each tap through PrefsUtils values, toasts, started
 * activities and the application's online flag. Both tests start from loggedIn(), so every screen
 * and request acts as the seeded account. The first toggles the local switches, then uses fail()
 * to make the online-status call fail and checks that the earlier state survives. It then clears
 * the cache, checks for updates, opens the about page and account safety, and logs out. The second
 * turns youth mode on with a four-digit password, loads the home screen, unlocks the time-out
 * screen and turns the mode off again.
 */
package com.quanenix.play.account;

import android.view.KeyEvent;
import android.widget.Checkable;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.ui.activity.AccountSafeActivity;
import com.quanenix.play.ui.activity.LoginActivity;
import com.quanenix.play.ui.activity.SettingActivity;
import com.quanenix.play.ui.activity.WebViewActivity;
import com.quanenix.play.ui.activity.YounthModeActivity;
import com.quanenix.play.ui.activity.YounthPwdActivity;
import com.quanenix.play.ui.activity.YouthTimeOutActivity;
import com.quanenix.play.ui.view.VerificationCodeView;
import com.quanenix.play.utils.LoginManager;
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

/** Settings, account safety, youth mode. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends StandInTest {

    @Test
    public void settingsSwitchesCacheUpdateAboutAndLogout() {
        // Saves the seeded login (uid 10001), so the settings screen and its server calls act as a
        // signed-in user.
        loggedIn();
        SettingActivity set = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(set, R.id.set_push_switch);
        // With the default set to true, reading false proves the tap wrote false rather than
        // leaving the key unset.
        assertFalse(PrefsUtils.getBoolean("set.push", true));
        click(set, R.id.set_music_switch);
        assertFalse(PrefsUtils.getBoolean("is_open_music", true));
        assertEquals("已关闭所有房间背景音乐及音效", toast());
        click(set, R.id.set_danmu_switch);
        assertFalse(PrefsUtils.getBoolean("set.danmu", true));

        Checkable online = set.findViewById(R.id.set_online_switch);
        click(set, R.id.set_online_switch);
        // The online switch goes through the server, so the toast is polled for instead of being
        // read right after the tap.
        until(() -> "设置成功".equals(toast()));
        assertEquals(1, QuaneNixApplication.getInstance().getShowOnline());
        // From here to the end of the test, setGameStatus answers with code 1; answers are cleared
        // only after the test.
        fail("app/user/setGameStatus", 1, "busy");
        click(set, R.id.set_online_switch);
        until(() -> "设置失败".equals(toast()));
        // The failed call leaves the switch checked and showOnline at 1, the value the server last
        // accepted.
        assertTrue(online.isChecked());
        assertEquals(1, QuaneNixApplication.getInstance().getShowOnline());

        click(set, R.id.set_cache_tv);
        assertEquals("缓存已清除", toast());
        // After the clear, the cache label shows a size of zero, formatted as 0.0B.
        assertEquals("0.0B", ((TextView) set.findViewById(R.id.set_cache_tv)).getText().toString());
        click(set, R.id.mine_update);
        assertEquals("当前已是最新版本", toast());
        click(set, R.id.mine_about_item);
        started(set, WebViewActivity.class);
        click(set, R.id.rl_account);
        started(set, AccountSafeActivity.class);
        click(set, R.id.loginout_btn);
        started(set, LoginActivity.class);
        // Logging out also drops the saved login, so restoring it fails.
        assertFalse(LoginManager.restoreLogin());
    }

    @Test
    public void youthModeOnWithItsPasswordThenUnlockAndOff() {
        loggedIn();
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        click(safe, R.id.tv_prolicy);
        started(safe, WebViewActivity.class);
        click(safe, R.id.tv_younth);
        YounthModeActivity mode = next(safe, YounthModeActivity.class);
        click(mode, R.id.btn_open);
        YounthPwdActivity pwd = next(mode, YounthPwdActivity.class);
        VerificationCodeView code = pwd.findViewById(R.id.pwd_code);
        // A two-digit code is rejected on the screen with a toast before any password is accepted.
        code.setText("12");
        click(pwd, R.id.btn_confirm);
        assertEquals("请输入完整的密码", toast());
        code.setText("1234");
        click(pwd, R.id.btn_confirm);
        // Turning the mode on is asynchronous, so the test waits for the password screen to finish
        // before reading the toast.
        until(pwd::isFinishing);
        assertEquals("已开启青少年模式", toast());
        // The youth-mode flag is stored per user, as the user id followed by _younth_mode; for uid
        // 10001 that is 10001_younth_mode.
        String key = LoginManager.getUserId() + "_younth_mode";
        assertTrue(PrefsUtils.getBoolean(key));
        // the home data says it is on: loading the home keeps it
        org.robolectric.android.controller.ActivityController<com.quanenix.play.ui.activity.MainActivity> main =
                Robolectric.buildActivity(com.quanenix.play.ui.activity.MainActivity.class).setup();
        // Finds the home GameListFragment among MainActivity's fragments; get() throws if none is
        // attached.
        com.quanenix.play.ui.fragment.GameListFragment home = (com.quanenix.play.ui.fragment.GameListFragment) main.get().getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof com.quanenix.play.ui.fragment.GameListFragment).findFirst().get();
        // Waits until the home data has loaded, since that load is what could rewrite the
        // youth-mode flag.
        until(() -> home.getGameList() != null);
        // The key is rebuilt because the home data can set the user id that it is built from.
        key = LoginManager.getUserId() + "_younth_mode"; // the home data names the user
        assertTrue(PrefsUtils.getBoolean(key));
        // Tears the main screen down so that it cannot react while the next screens run.
        main.pause().stop().destroy();

        YouthTimeOutActivity lock = Robolectric.buildActivity(YouthTimeOutActivity.class).setup().get();
        lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)); // a key other than back
        // Only back could close the lock screen, so a volume key leaves it open.
        assertFalse(lock.isFinishing());
        VerificationCodeView lockCode = lock.findViewById(R.id.pwd_code);
        lockCode.setText("9999");
        click(lock, R.id.btn_confirm);
        // A wrong code does not finish the screen; it empties the input, which the test waits for.
        until(() -> lockCode.getText().length() == 0);
        lockCode.setText("1234");
        click(lock, R.id.btn_confirm);
        until(lock::isFinishing);
        assertEquals("请继续使用", toast());

        // With the mode on, a fresh password screen turns the mode off when the same code is
        // entered.
        YounthPwdActivity off = Robolectric.buildActivity(YounthPwdActivity.class).setup().get();
        ((VerificationCodeView) off.findViewById(R.id.pwd_code)).setText("1234");
        click(off, R.id.btn_confirm);
        until(off::isFinishing);
        assertEquals("已关闭青少年模式", toast());
        // The same per-user key now reads false.
        assertFalse(PrefsUtils.getBoolean(key));
    }
}
