package com.quanenix.play.games;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanenix.play.R;
import com.quanenix.play.StandIns;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.send.PSInit;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.model.LoginInfo;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.ui.activity.BaseGameActivity;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.ui.activity.GameRoomActivity;
import com.quanenix.play.ui.fragment.BaseGameFragment;
import com.quanenix.play.ui.fragment.GameWaitFragment;
import com.quanenix.standin.GameSocketServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPInputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * A game room on the stand-in servers (StandIns): a new account logged in as the app saves a login
 * (user and config as the app's start loads them), its room from app/room/in as the lobby joins a
 * tapped game, a second player on a plain socket who sees what the app sends, and the game screen
 * opened with the lobby's intent.
 */
class GameRoom implements Closeable {
    static final int PEER = 1;
    final GameSocketServer server;
    final int me;
    final String uhex;
    String roomId;
    private Socket peer;
    private final LinkedBlockingQueue<JsonObject> peerGot = new LinkedBlockingQueue<>();
    private final Gson gson = new Gson();
    private final List<ActivityController<?>> screens = new ArrayList<>();

    GameRoom() throws IOException {
        StandIns.start();
        server = StandIns.socket;
        JsonObject login = call("app/user/oAuth", "platform=t&openid=" + System.nanoTime());
        LoginManager.saveLogin(gson.fromJson(login, LoginInfo.class));
        uhex = login.get("uhex").getAsString();
        QuaneNixApplication app = QuaneNixApplication.getInstance();
        app.setUser(gson.fromJson(call("app/user/getmyuserinfo", "uhex=" + uhex).get("vo_user"), UserModel.class));
        JsonObject config = call("app/index/config", "uhex=" + uhex);
        if (!config.has("invite_title")) {
            config.addProperty("invite_title", "[NICKNAME]");
            config.addProperty("invite_desc", "");
            config.addProperty("invite_url", "http://share.example/");
        }
        app.setConfig(gson.fromJson(config, Config.class));
        me = LoginManager.getUserId();
    }

    /** An endpoint of the HTTP stand-in, called as the app calls it; its data. */
    JsonObject call(String method, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StandIns.http.port() + "/index.php").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("method=" + method + "&" + form).getBytes(StandardCharsets.UTF_8));
        JsonObject answer = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : new JsonObject();
    }

    private void readPeer() {
        try {
            DataInputStream in = new DataInputStream(peer.getInputStream());
            while (true) {
                byte[] frame = new byte[in.readUnsignedShort()];
                in.readFully(frame);
                String json = new String(new GZIPInputStream(new ByteArrayInputStream(frame)).readAllBytes(), StandardCharsets.UTF_8);
                peerGot.add(JsonParser.parseString(json).getAsJsonObject());
            }
        } catch (IOException ignored) {
        }
    }

    /** The JoinInfo of app/room/in for a new room of this game (as the lobby gets it), the second player in it. */
    JoinInfo joinInfo(String gameCode, int autoReady) {
        try {
            JsonObject join = call("app/room/in", "uhex=" + uhex + "&game_code=" + gameCode + "&is_create=1&room_id=0&create_type=0");
            join.addProperty("auto_ready", autoReady);
            return seat(gson.fromJson(join, JoinInfo.class));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The second player joins the room of this JoinInfo. */
    JoinInfo seat(JoinInfo info) {
        try {
            roomId = String.valueOf(info.getVo_room().id);
            peer = new Socket("127.0.0.1", server.port());
            peer.getOutputStream().write(new PSInit(roomId + ":" + PEER, "init").getPacket());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        Thread reader = new Thread(this::readPeer, "peer");
        reader.setDaemon(true);
        reader.start();
        return info;
    }

    /** Opens the screen as the lobby does (BaseGameActivity.openGameRoom) and waits for the room's init. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(JoinInfo info) {
        Activity lobby = Robolectric.buildActivity(Activity.class).setup().get();
        ScreenUtils.init(lobby);
        BaseGameActivity.openGameRoom(lobby, info);
        Intent intent = shadowOf(lobby).getNextStartedActivity();
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return start(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent of the next screen this one starts (waiting for it). */
    static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts a game screen with the intent the lobby builds and waits until it is in the room. */
    <T extends Activity> T start(Class<T> cls, Intent intent) {
        QuaneNixApplication.getInstance().setSign(null);
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
        T activity = controller.get();
        until(() -> !TextUtils.isEmpty(QuaneNixApplication.getInstance().getSign()));
        return activity;
    }

    /** A GameRoomActivity (wait step) whose game has started (game_start with both players). */
    GameRoomActivity started(String gameCode) {
        GameRoomActivity a = open(joinInfo(gameCode, 0));
        push("game_start", "{\"game_id\":9,\"game_code\":\"" + gameCode + "\",\"arr_user\":[" + users() + "]}");
        until(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.game_area);
            return f instanceof BaseGameFragment && !(f instanceof GameWaitFragment) && f.getView() != null;
        });
        return a;
    }

    /** The two players' JSON (me, then the second player), with coins. */
    String users() {
        return "{\"uid\":" + me + ",\"nickname\":\"me\",\"gold\":1000},{\"uid\":" + PEER + ",\"nickname\":\"p\",\"gold\":1000}";
    }

    /** The first shown view with this id under root (rows repeat ids). */
    static View visible(View root, int id) {
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = visible(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Every shown view with this id under root. */
    static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id && root.isShown()) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    /** The first shown view of this class under root (with a value under tagKey, when given). */
    static <V extends View> V find(View root, Class<V> cls, int... tagKey) {
        if (cls.isInstance(root) && root.isShown() && (tagKey.length == 0 || root.getTag(tagKey[0]) != null)) return cls.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), cls, tagKey);
                if (v != null) return v;
            }
        }
        return null;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** A server packet of the game's type into the room; $ME and $PEER stand for the two players' uids. */
    void push(String type, String json) {
        server.pushToRoom(roomId, type, json.replace("$ME", "" + me).replace("$PEER", "" + PEER));
    }

    /** Runs the main looper, its clock 50 ms a step (the rooms' timed posts), until the condition holds. */
    static void until(BooleanSupplier condition) {
        StandIns.until(50, condition);
    }

    static boolean shown(View v) {
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    /** The next packet of this type the second player gets (what the app sent, relayed); packets of other types before it are passed over. */
    JsonObject sent(String type) {
        JsonObject[] got = new JsonObject[1];
        until(() -> {
            for (JsonObject p; (p = peerGot.poll()) != null; ) {
                if (type.equals(p.get("type").getAsString())) {
                    got[0] = p.getAsJsonObject("data");
                    return true;
                }
            }
            return false;
        });
        return got[0];
    }

    @Override
    public void close() throws IOException {
        for (ActivityController<?> c : screens) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that fails to close must not hide the test's own result
            }
        }
        // The app's writer may still be sending the screens' last packets, and closing the socket
        // under it can leave okio's buffer spinning: it is let finish first.
        Object connection = ReflectionHelpers.getField(PublicChatConnection.getInstance(), "connection");
        if (connection != null) {
            java.util.Queue<?> queue = ReflectionHelpers.getField(connection, "packetQueue");
            long end = System.currentTimeMillis() + 2000;
            for (Thread writer; System.currentTimeMillis() < end && (writer = ReflectionHelpers.getField(connection, "writeThread")) != null
                    && writer.isAlive() && (!queue.isEmpty() || writer.getState() != Thread.State.WAITING); ) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        PublicChatConnection.getInstance().close();
        if (peer != null) peer.close();
        // The bus outlives the test: a screen part left subscribed would take (and pool back)
        // the next test's packets.
        try {
            Field f = EventBus.class.getDeclaredField("typesBySubscriber");
            f.setAccessible(true);
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) f.get(EventBus.getDefault())).keySet())) {
                EventBus.getDefault().unregister(subscriber);
            }
            // The card games give their events back to Event's pool while others still hold them;
            // the pool outlives the test too.
            Field pool = Event.class.getDeclaredField("sEventPool");
            pool.setAccessible(true);
            List<?> events = (List<?>) pool.get(null);
            synchronized (events) {
                events.clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
