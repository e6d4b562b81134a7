package com.quanenix.play.start;

import android.Manifest;
import android.app.Dialog;

import com.quanenix.play.R;
import com.quanenix.play.StandIns;
import com.quanenix.play.model.LoginInfo;
import com.quanenix.play.ui.activity.LoginActivity;
import com.quanenix.play.ui.activity.MainActivity;
import com.quanenix.play.ui.activity.WelcomeActivity;
import com.quanenix.play.ui.view.dialog.PrivatePolicyDialog;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: WelcomeActivity → privacy policy → config → LoginActivity or MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        StandIns.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Launches the app as the launcher does; on a first start accepts the privacy policy and the consent. */
    public static ActivityController<WelcomeActivity> launch() {
        // setup() runs the activity through create, start and resume, so any dialog it shows is
        // already up.
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        Dialog policy = ShadowDialog.getLatestDialog();
        // When no privacy dialog is showing, both clicks are skipped, so the same launch serves
        // first and later starts.
        if (policy instanceof PrivatePolicyDialog && policy.isShowing()) {
            StandIns.click(policy.findViewById(R.id.tv_know));
            StandIns.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        }
        return welcome;
    }

    private static String reached() {
        // Blocks until the app starts some activity, then gives its full class name.
        return StandIns.awaitStarted().getComponent().getClassName();
    }

    private static void saveLogin() {
        LoginInfo info = new LoginInfo();
        info.setUhex(StandIns.loginUhex());
        info.setUid(1);
        LoginManager.saveLogin(info);
    }

    @Test
    public void freshStartReachesLogin() {
        launch();
        assertEquals(LoginActivity.class.getName(), reached());
    }

    @Test
    public void savedLoginReachesMain() {
        saveLogin();
        launch();
        assertEquals(MainActivity.class.getName(), reached());
    }

    @Test
    public void loginOlderThanFifteenDaysReachesLogin() {
        saveLogin();
        // 16L keeps the product long: 16 days is 1,382,400,000 ms, one day past the fifteen the
        // test name sets.
        PrefsUtils.putLong("last_login_time", System.currentTimeMillis() - 16L * 24 * 3600 * 1000);
        launch();
        assertEquals(LoginActivity.class.getName(), reached());
    }

    /**
     * Volatile because the route's predicate reads it from the HTTP server's thread, not the
     * test's.
     */
    private static volatile boolean serverDown;
    private static boolean routed;

    @Test
    public void configFailureClosesTheApp() throws Exception {
        if (!routed) {
            routed = true;
            // While serverDown holds, every request gets HTTP 200 carrying an app-level code 500.
            StandIns.http.route(exchange -> serverDown, exchange -> {
                byte[] body = "{\"code\":500,\"info\":\"server busy\",\"data\":null}".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
        }
        serverDown = true;
        WelcomeActivity welcome;
        try {
            welcome = launch().get();
            // the failure's answer closes the screen; a success would have started the next one first
            StandIns.until(welcome::isFinishing);
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            // Reset in finally so later tests get normal answers even if an assertion above fails.
            serverDown = false;
        }
        assertTrue(welcome.isFinishing());
        assertTrue(ShadowToast.shownToastCount() > 0);
    }
}
