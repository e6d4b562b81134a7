package com.quanenix.play.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.send.PSInit;
import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.model.LoginInfo;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.ui.activity.BaseGameActivity;
import com.quanenix.play.ui.activity.GameRoomActivity;
import com.quanenix.play.ui.fragment.BaseGameFragment;
import com.quanenix.standin.GameSocketServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPInputStream;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * A game room on the stand-in socket server (room 1): the logged-in player (uid 100) on the app's
 * own connection, a second player (uid 200) on a plain socket who sees what the app sends, and
 * the game screen opened with the JoinInfo the lobby gets from app/room/in.
 */
class GameRoom implements Closeable {
    static final int ME = 100, PEER = 200;
    final GameSocketServer server;
    private final Socket peer;
    private final LinkedBlockingQueue<JsonObject> peerGot = new LinkedBlockingQueue<>();

    GameRoom() throws IOException {
        server = GameSocketServer.start(0);
        Gson gson = new Gson();
        QuaneNixApplication app = QuaneNixApplication.getInstance();
        app.setLoginInfo(gson.fromJson("{\"uid\":100,\"uhex\":\"u100\",\"nickname\":\"me\"}", LoginInfo.class));
        app.setUser(gson.fromJson("{\"id\":100,\"nickname\":\"me\",\"head\":\"\"}", UserModel.class));
        peer = new Socket("127.0.0.1", server.port());
        peer.getOutputStream().write(new PSInit("1:" + PEER, "init").getPacket());
        Thread reader = new Thread(this::readPeer, "peer");
        reader.setDaemon(true);
        reader.start();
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

    /** The JoinInfo of app/room/in for a game code, this room and this server. */
    JoinInfo joinInfo(String gameCode, int autoReady) {
        String json = "{\"vo_room\":{\"id\":1,\"game_code\":\"" + gameCode + "\",\"game_name\":\"g\",\"create_uid\":" + ME
                + "},\"sok\":{\"h\":\"127.0.0.1\",\"p\":" + server.port() + "},\"sok_uhex\":\"1:" + ME
                + "\",\"sok_method\":\"init\",\"music_list\":[],\"hb_time\":60000,\"hb_slow\":60000,\"auto_ready\":" + autoReady + "}";
        return new Gson().fromJson(json, JoinInfo.class);
    }

    /** Opens the screen as the lobby does (BaseGameActivity.openGameRoom) and waits for the room's init. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(JoinInfo info) {
        Activity lobby = Robolectric.buildActivity(Activity.class).setup().get();
        BaseGameActivity.openGameRoom(lobby, info);
        Intent intent = shadowOf(lobby).getNextStartedActivity();
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return start(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts a game screen with the intent the lobby builds and waits until it is in the room. */
    <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        until(() -> !TextUtils.isEmpty(QuaneNixApplication.getInstance().getSign()));
        return activity;
    }

    /** A GameRoomActivity (wait step) whose game has started (game_start, players 100 and 200). */
    GameRoomActivity started(String gameCode) {
        GameRoomActivity a = open(joinInfo(gameCode, 0));
        push("game_start", "{\"game_id\":9,\"game_code\":\"" + gameCode + "\",\"arr_user\":[{\"uid\":100,\"nickname\":\"me\",\"gold\":1000},{\"uid\":200,\"nickname\":\"p\",\"gold\":1000}]}");
        until(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.game_area);
            return f instanceof BaseGameFragment && f.getView() != null;
        });
        return a;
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

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** A server packet of the game's type into the room. */
    void push(String type, String json) {
        server.pushToRoom("1", type, json);
    }

    /** Runs the main looper, its clock 50 ms a step, until the condition holds (5 s at most). */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        fail("condition not met");
    }

    static boolean shown(View v) {
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    /** The next packet of this type the second player gets (what the app sent, relayed). */
    JsonObject sent(String type) {
        long end = System.currentTimeMillis() + 5000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                JsonObject p = peerGot.poll(50, TimeUnit.MILLISECONDS);
                if (p != null && type.equals(p.get("type").getAsString())) return p.getAsJsonObject("data");
            }
        } catch (InterruptedException ignored) {
        }
        fail("nothing of type " + type);
        return null;
    }

    @Override
    public void close() throws IOException {
        PublicChatConnection.getInstance().close();
        peer.close();
        server.stop();
    }
}
