package com.quanenix.play.lobby;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.quanenix.play.StandIns;
import com.quanenix.play.account.Screens;
import com.quanenix.play.account.StandInTest;
import com.quanenix.play.controller.chat.ChatRoomConnection;
import com.quanenix.play.model.LoginInfo;
import com.quanenix.play.ui.activity.MainActivity;
import com.quanenix.play.ui.activity.WelcomeActivity;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.standin.GameHttpServer;
import com.quanenix.standin.GameSocketServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static com.quanenix.play.account.Screens.next;
import static org.junit.Assert.assertEquals;

/** The lobby tests' ground: the stand-ins on loopback, a user logged in there, the app started to the lobby. */
@RunWith(RobolectricTestRunner.class)
public abstract class LobbyTest extends StandInTest {
    static GameSocketServer socket;
    static GameHttpServer http;
    LoginInfo me;

    @BeforeClass
    public static void lobbyStandIns() {
        socket = StandIns.socket;
        http = StandIns.http;
    }

    @Before
    public void clear() {
        ChatRoomConnection.getInstance().close();
    }

    /** Answers {@code method} with {code, info, data} instead of the stand-in's endpoint. */
    static void answer(String method, int code, String info, String data) {
        answers.put(method, "{\"code\":" + code + ",\"info\":\"" + info + "\",\"data\":" + data + "}");
    }

    /** A new account logged in on the stand-in, saved as the app saves a login. */
    LoginInfo login() throws Exception {
        me = new Gson().fromJson(call("app/user/oAuth", "platform", "t", "openid", "" + System.nanoTime()), LoginInfo.class);
        LoginManager.saveLogin(me);
        return me;
    }

    /** A new account registered with its phone and logged in with it, saved as the app saves a login. */
    LoginInfo phoneLogin() throws Exception {
        String phone = String.format("139%08d", System.nanoTime() % 100000000);
        call("app/user/sendPhoneCode", "phone_num", phone);
        call("app/user/registe", "phone_num", phone, "yzm", http.smsCode(phone), "pwd", "abc123");
        me = new Gson().fromJson(call("app/user/phoneLogin", "phone_num", phone, "pwd", "abc123"), LoginInfo.class);
        LoginManager.saveLogin(me);
        return me;
    }

    /** The app's start with a saved login (privacy accepted before): WelcomeActivity opens the lobby. */
    MainActivity lobby() throws Exception {
        if (me == null) login();
        PrefsUtils.putBoolean("private_policy_first", false);
        PrefsUtils.putBoolean("agree_use_installed_package_permission", true);
        PrefsUtils.putBoolean("first.use.app", false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        return next(welcome, MainActivity.class);
    }

    static void later(int ms) {
        Screens.wait(ms);
    }

    /** Lays a list out at phone size (1080x1920), so that its rows are made. */
    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
