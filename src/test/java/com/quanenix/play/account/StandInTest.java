package com.quanenix.play.account;

import com.quanenix.play.StandIns;
import com.quanenix.play.controller.share.WeChatManager;
import com.quanenix.play.model.LoginInfo;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.PrefsUtils;
import com.sun.net.httpserver.HttpExchange;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Base of the account and money tests: the stand-in servers on loopback (once per test JVM). */
public abstract class StandInTest {
    /** The stand-in's seeded account. */
    public static final String KNOWN_PHONE = "13800000000";
    public static final String KNOWN_PWD = "abc123";
    /** Per test: endpoints ("app/user/setGameStatus") answered with this reply text instead of the stand-in's. */
    public static final Map<String, String> answers = new ConcurrentHashMap<>();
    /** The last form body sent to each index.php method ("app/user/report"). */
    public static final Map<String, String> sent = new ConcurrentHashMap<>();
    /** Every index.php request the app sent, {method, form}, in arrival order (a test's own calls, marked by TEST_CALL, left out). */
    public static final List<String[]> requests = new CopyOnWriteArrayList<>();
    /** A request header that keeps a test's own call out of {@link #requests}. */
    public static final String TEST_CALL = "X-Test-Call";
    private static volatile int mark;
    private static boolean routed;

    @BeforeClass
    public static synchronized void standIns() {
        StandIns.start();
        if (routed) return;
        routed = true;
        StandIns.http.route(ex -> answers.containsKey(record(ex)), ex -> {
            byte[] b = answers.get(endpoint(ex)).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(b);
            }
        });
    }

    @After
    public void clearAnswers() {
        answers.clear();
    }

    @Before
    public void clearRequests() {
        sent.clear();
        requests.clear();
        mark = 0;
    }

    /** Requests arrived so far are not waited for from here on: a tap's or a screen's requests come after it. */
    public static void mark() {
        mark = requests.size();
    }

    /** Waits for a request of this method that arrived after the last mark and was not waited for before; its form. */
    public static String request(String method) {
        int[] at = {-1};
        StandIns.until(() -> {
            for (int i = mark; i < requests.size(); i++) {
                if (method.equals(requests.get(i)[0])) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        String form = requests.get(at[0])[1];
        requests.set(at[0], new String[]{"", form});
        return form;
    }

    /** The WeChat helper is a singleton holding the first application it saw; each test has a new one. */
    @Before
    public void freshWeChat() throws ReflectiveOperationException {
        Field f = WeChatManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Answers the endpoint with success and this data (JSON). */
    public static void answer(String endpoint, String data) {
        answers.put(endpoint, "{\"code\":0,\"info\":\"ok\",\"data\":" + data + "}");
    }

    /** Answers the endpoint with this failure. */
    public static void fail(String endpoint, int code, String info) {
        answers.put(endpoint, "{\"code\":" + code + ",\"info\":\"" + info + "\",\"data\":{}}");
    }

    /** The endpoint a request names, an app's index.php request noted in {@link #sent} and {@link #requests}. */
    private static String record(HttpExchange ex) {
        String method = endpoint(ex);
        String path = ex.getRequestURI().getPath();
        if ((path.endsWith("index.php") || path.equals("/")) && !method.isEmpty() && !ex.getRequestHeaders().containsKey(TEST_CALL)) {
            try {
                byte[] body = ex.getRequestBody().readAllBytes();
                ex.setStreams(new ByteArrayInputStream(body), null);
                String form = URLDecoder.decode(new String(body, StandardCharsets.UTF_8), "UTF-8");
                sent.put(method, form);
                requests.add(new String[]{method, form});
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return method;
    }

    /** The endpoint a request names: its path, or the form field "method" of index.php (the body is put back). */
    private static String endpoint(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        if (!path.endsWith("index.php") && !path.equals("/")) return path.substring(1);
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            ex.setStreams(new ByteArrayInputStream(body), null);
            String form = new String(body, StandardCharsets.UTF_8);
            for (String kv : form.split("&")) {
                if (kv.startsWith("method=")) {
                    return URLDecoder.decode(kv.substring(7), "UTF-8");
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return "";
    }

    /** Calls the stand-in as the app does (index.php with a method field) and returns its data. */
    public static com.google.gson.JsonObject call(String method, String... kv) throws Exception {
        StringBuilder form = new StringBuilder("method=" + method);
        for (int i = 0; i < kv.length; i += 2) {
            form.append('&').append(kv[i]).append('=').append(java.net.URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) java.net.URI.create("http://127.0.0.1:" + StandIns.http.port() + "/index.php").toURL().openConnection();
        c.setDoOutput(true);
        c.setRequestProperty(TEST_CALL, "1");
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        com.google.gson.JsonObject answer = com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        org.junit.Assert.assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : new com.google.gson.JsonObject();
    }

    /** The app as after a phone login with the seeded account (privacy accepted). */
    public static void loggedIn() {
        PrefsUtils.putBoolean("private_policy_first", false);
        LoginInfo info = new LoginInfo();
        info.setUhex(StandIns.loginUhex());
        info.setUid(10001); // the seeded account's id on the stand-in
        LoginManager.saveLogin(info);
    }
}
