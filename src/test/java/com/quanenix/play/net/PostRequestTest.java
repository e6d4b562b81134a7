/*
 * Sends requests through the older request classes to the NetStandIn server and records each
 * outcome with NetStandIn.recorder. setUp starts the server and registers this test on the default
 * EventBus; tearDown clears the intercept hook and unregisters, since both would outlive the test
 * otherwise. The tests cover parsed data on code 0, a failure code and a parse failure, the logout
 * event when not logged in, and the common fields and token of every post.
 */
package com.quanenix.play.net;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.constants.Constants;
import com.quanenix.play.controller.request.AppConfigRequest;
import com.quanenix.play.controller.request.FriendStatusRequest;
import com.quanenix.play.controller.request.GetMyUserInfoRequest;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.LoginInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The old request path: index.php with the method field, the {code, info, data} envelope, signing. */
@RunWith(RobolectricTestRunner.class)
public class PostRequestTest {

    /**
     * Holds the first outcome only: a Response on success or a code:info string on failure.
     */
    private final AtomicReference<Object> out = new AtomicReference<>();
    private final AtomicReference<Event> event = new AtomicReference<>();

    @Before
    public void setUp() {
        NetStandIn.server();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        NetStandIn.intercept = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Event e) {
        // compareAndSet keeps the first event posted during the test.
        event.compareAndSet(null, e);
    }

    @Test
    public void codeZeroHandsTheParsedDataToTheListener() {
        ResultListener<Config> listener = NetStandIn.recorder(out);
        new AppConfigRequest(listener).post();
        Response<?> response = (Response<?>) NetStandIn.await(out);
        long serverTs = ((Config) response.getData()).getServer_ts();
        // server_ts is in seconds, so it is compared with the local clock in seconds, within a
        // minute.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - serverTs) < 60);
    }

    @Test
    public void failuresReachTheListenerWithCodeAndInfo() {
        ResultListener<Integer> listener = NetStandIn.recorder(out);
        new FriendStatusRequest(listener).post("1");
        // Code 1 and its info come from the server for an unknown user.
        assertEquals("1:用户不存在", NetStandIn.await(out));

        // The hook answers truncated JSON, which is reported as -1 with the parse-failure info.
        NetStandIn.intercept = body -> "{\"code\":0,";
        // Cleared so await waits for the second outcome, not the first.
        out.set(null);
        new FriendStatusRequest(listener).post("1");
        assertEquals("-1:解析数据失败", NetStandIn.await(out));
    }

    @Test
    public void sessionExpiredPostsTheLogoutEvent() {
        // Without login info the request fails with -1005, and an Event with code 3 is posted on
        // the bus.
        QuaneNixApplication.getInstance().setLoginInfo(null);
        ResultListener<Object> listener = NetStandIn.recorder(out);
        new GetMyUserInfoRequest(listener).post();
        assertEquals("-1005:请先登录", NetStandIn.await(out));
        assertEquals(3, NetStandIn.await(event).code);
    }

    @Test
    public void everyPostCarriesTheSignedCommonFields() {
        LoginInfo login = new LoginInfo();
        login.setUhex("u1234");
        QuaneNixApplication.getInstance().setLoginInfo(login);
        // The sent timestamp is the local time shifted by these two values: now minus 1000 plus
        // 400 seconds.
        Constants.localStartTime = 1000;
        Constants.serverStartTime = 400;
        AtomicReference<String> sent = new AtomicReference<>();
        NetStandIn.intercept = body -> {
            sent.set(body);
            return "{\"code\":0,\"info\":\"ok\",\"data\":{\"status\":2}}";
        };
        ResultListener<Integer> listener = NetStandIn.recorder(out);
        // The lower bound is taken before posting and the upper bound after, so the sent ts must
        // fall between them.
        long before = System.currentTimeMillis() / 1000 - 1000 + 400;
        new FriendStatusRequest(listener).post("7");
        assertEquals(Integer.valueOf(2), ((Response<?>) NetStandIn.await(out)).getData());

        HashMap<String, String> fields = new HashMap<>();
        // The body is form-encoded; each pair is split at its first equals sign and both sides are
        // URL-decoded.
        for (String pair : NetStandIn.await(sent).split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        assertEquals("app/friend/friendStatus", fields.get("method"));
        assertEquals("7", fields.get("uid"));
        assertEquals("u1234", fields.get("uhex"));
        assertTrue(fields.get("client_info").contains("\"os\":\"android\""));
        long ts = Long.parseLong(fields.get("ts"));
        assertTrue(ts >= before && ts <= System.currentTimeMillis() / 1000 - 1000 + 400);
        // The token is removed first, since it is signed over the remaining fields;
        // RequestUtils.sign must give the same value.
        String token = fields.remove("token");
        assertEquals(RequestUtils.sign(fields), token);
    }
}
