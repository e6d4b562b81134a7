package com.quanenix.play.start;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.quanenix.play.R;
import com.quanenix.play.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not part of the test run: `mvn test -Dtest=AppStart`): the stand-in
 * servers on loopback, then the app from the manifest's launcher, WelcomeActivity. A fresh start
 * reaches LoginActivity; a phone login with the stand-in's account 13800000000 / abc123 reaches
 * MainActivity; a second start, with that login saved, goes straight to MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static Activity show(String step) {
        Intent next = StandIns.awaitStarted();
        System.out.println("START " + step + ": reached " + next.getComponent().getShortClassName());
        return StandIns.open(next);
    }

    @Test
    public void run() {
        StandIns.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartTest.launch();
        Activity login = show("fresh start");
        StandIns.click(login.findViewById(R.id.tv_phone_login));
        Activity phone = show("phone login");
        ((EditText) phone.findViewById(R.id.phone_et)).setText("13800000000");
        ((EditText) phone.findViewById(R.id.et_pwd)).setText("abc123");
        StandIns.click(phone.findViewById(R.id.iv_private));
        StandIns.click(phone.findViewById(R.id.login_btn));
        show("after login");
        StartTest.launch();
        show("second start, login saved");
    }
}
