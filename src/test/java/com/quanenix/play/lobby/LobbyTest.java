package com.quanenix.play.lobby;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanenix.play.StandIns;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lobby tests' ground: the stand-ins on loopback, a user logged in there, the app started to the lobby. */
@RunWith(RobolectricTestRunner.class)
public abstract class LobbyTest {
    static GameSocketServer socket;
    static GameHttpServer http;
    /** Per test: methods answered with this data instead of the stand-in's own. */
    static final Map<String, String> answers = new ConcurrentHashMap<>();
    /** Per test: the forms of the requests sent, by method. */
    static final Map<String, String> sent = new ConcurrentHashMap<>();
    LoginInfo me;

    @BeforeClass
    public static void standIns() {
        StandIns.start();
        if (http != null) return;
        socket = StandIns.socket;
        http = StandIns.http;
        http.onLogin(socket::mapUser);
        http.route(ex -> {
            try {
                byte[] body = ex.getRequestBody().readAllBytes();
                ex.setStreams(new ByteArrayInputStream(body), null);
                String form = URLDecoder.decode(new String(body, StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                String method = form.replaceAll("(?s)^(?:.*&)?method=([^&]*).*$", "$1");
                sent.put(method, form);
                ex.setAttribute("method", method);
                return answers.containsKey(method);
            } catch (Exception e) {
                return false;
            }
        }, ex -> {
            byte[] out = answers.get((String) ex.getAttribute("method")).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(out);
            }
        });
    }

    @Before
    public void clear() {
        ChatRoomConnection.getInstance().close();
        answers.clear();
        sent.clear();
    }

    /** Answers {@code method} with {code, info, data} instead of the stand-in's endpoint. */
    static void answer(String method, int code, String info, String data) {
        answers.put(method, "{\"code\":" + code + ",\"info\":\"" + info + "\",\"data\":" + data + "}");
    }

    /** Calls the stand-in as the app does (index.php with a method field) and returns its data. */
    static JsonObject call(String method, String... kv) throws Exception {
        StringBuilder form = new StringBuilder("method=" + method);
        for (int i = 0; i < kv.length; i += 2) {
            form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection c = (HttpURLConnection) URI.create("http://127.0.0.1:" + http.port() + "/index.php").toURL().openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject answer = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        sent.remove(method);
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : new JsonObject();
    }

    /** A new account logged in on the stand-in, saved as the app saves a login. */
    LoginInfo login() throws Exception {
        me = new Gson().fromJson(call("app/user/oAuth", "platform", "t", "openid", "" + System.nanoTime()), LoginInfo.class);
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

    /** Runs the main looper until the condition holds (the stand-ins answer on other threads). */
    static void until(BooleanSupplier done) {
        StandIns.until(done);
    }

    static void later(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The intent of the activity that {@code from} starts next (waiting for it), of the given class. */
    static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static <T extends Activity> T next(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    static void click(View root, int id) {
        assertTrue(root.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    static void click(Dialog d, int id) {
        click(d.getWindow().getDecorView(), id);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a request of this method and returns its form. */
    static String request(String method) {
        until(() -> sent.containsKey(method));
        return sent.get(method);
    }
}
