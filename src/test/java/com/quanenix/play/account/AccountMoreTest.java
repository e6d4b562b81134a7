/*
 * Exercises the home screen's child-protection flags and the account cancel link under
 * Robolectric. The notice test turns on child_protected_alert in the home reply and expects a
 * notice dialog with two ways out. The timer test turns on child_protected_status with a 60-second
 * time and expects MainActivity to open the time-out screen every period until it is told to stop.
 * Each test moves the main looper with until, Screens.wait and click, and reads the dialogs and
 * started intents afterward.
 */
package com.quanenix.play.account;

import com.quanenix.play.R;
import com.quanenix.play.ui.activity.MainActivity;
import com.quanenix.play.ui.activity.YounthModeActivity;
import com.quanenix.play.ui.activity.YouthTimeOutActivity;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.ui.view.dialog.YounthNoticeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quanenix.play.account.Screens.click;
import static com.quanenix.play.account.Screens.dialog;
import static com.quanenix.play.account.Screens.nothingStarted;
import static com.quanenix.play.account.Screens.started;
import static com.quanenix.play.StandIns.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The youth notice and time-out timer from the home data, and the account cancel page. */
@RunWith(RobolectricTestRunner.class)
public class AccountMoreTest extends StandInTest {

    @Test
    public void youthNoticeFromHomeDataDismissesOrOpensYouthMode() {
        loggedIn();
        answer("app/index/index", "{\"vo_user\":{\"id\":10001,\"nickname\":\"玩家一\"},\"arr_vo_game\":[],\"arr_ads\":[],"
                + "\"child_protected_alert\":1,\"child_protected_status\":0}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The notice appears only after the home reply is handled, so it is polled for; right
        // after setup dialog() may be null or an older dialog.
        until(() -> dialog() instanceof YounthNoticeDialog && dialog().isShowing());
        click(dialog(), R.id.btn_know);
        assertFalse(dialog().isShowing());
        // The first notice is already dismissed, so a second one is opened directly to try the
        // other button.
        main.showYouthNoticeDialog();
        click(dialog(), R.id.tv_teens);
        assertFalse(dialog().isShowing());
        started(main, YounthModeActivity.class);
    }

    /** With youth mode on, MainActivity opens the time-out screen each period of the home data's time until it is turned off. */
    @Test
    public void youthTimerOpensTheTimeOutScreenEachPeriodUntilTurnedOff() {
        loggedIn();
        answer("app/index/index", "{\"vo_user\":{\"id\":10001,\"nickname\":\"玩家一\"},\"arr_vo_game\":[],\"arr_ads\":[],"
                + "\"child_protected_status\":1,\"child_protected_time\":60}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stored timeout of 60 shows the home reply was applied before any time is moved on.
        until(() -> PrefsUtils.getLong("younth_timeout_sec", 0) == 60);
        // Drains the intents started during setup, up to the first explicit one, so the checks
        // below count only what the timer starts; the result is ignored here.
        nothingStarted(main);
        // 59 000 ms is one second short of the 60-second period, so nothing may have started yet;
        // the next 1 000 ms reaches it.
        Screens.wait(59000);
        assertTrue(nothingStarted(main));
        Screens.wait(1000);
        started(main, YouthTimeOutActivity.class);
        Screens.wait(60000);
        started(main, YouthTimeOutActivity.class);
        // After this post, two full periods (120 000 ms) pass and no screen may start.
        EventBusHelper.post(6008, false);
        Screens.wait(120000);
        assertTrue(nothingStarted(main));
    }

    @Test
    public void accountSafetyOpensTheCancelPage() {
        loggedIn();
        com.quanenix.play.ui.activity.AccountSafeActivity safe =
                Robolectric.buildActivity(com.quanenix.play.ui.activity.AccountSafeActivity.class).setup().get();
        // The cancel page is a WebActivity, told apart from other web pages only by its title
        // extra.
        click(safe, R.id.tv_cancle_account);
        org.junit.Assert.assertEquals("注销账号", started(safe, com.sylera.ishow.main.WebActivity.class).getStringExtra("title"));
    }
}
