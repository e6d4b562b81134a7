package com.sylera.ishow;

import android.content.Intent;

import com.quanenix.play.app.ServerSetting;
import com.quanenix.standin.GameHttpServer;
import com.quanenix.standin.LiveServers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.live.activity.LiveRoomActivity;
import com.sylera.ishow.main.live.socket.ChatSocketManager;
import com.sylera.ishow.model.AsyncEvent;
import com.sylera.ishow.model.Event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.quanenix.play.StandIns.until;
import static org.robolectric.Shadows.shadowOf;

/** The live module's stand-in servers behind ServerSetting, and the module's events as they are posted. */
public class LiveStandins {
    final GameHttpServer http;
    final LiveServers live;
    final List<Object> events = new CopyOnWriteArrayList<>();

    LiveStandins() throws Exception {
        http = GameHttpServer.start(0, "127.0.0.1", 0);
        live = LiveServers.start(http);
        System.setProperty(ServerSetting.PROPERTY, "127.0.0.1:" + http.port());
        EventBus.getDefault().register(this);
        // Failures on the client's worker threads are printed (the app's crash handler has no default to hand them on to here).
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
    }

    @Subscribe
    public void onEvent(Event e) {
        events.add(e);
    }

    @Subscribe
    public void onAsync(AsyncEvent e) {
        events.add(e);
    }

    /** Boots the module's session as the app's start does (login, init, gift config) for this account. */
    static void boot(String account) {
        final boolean[] done = {false};
        AppSession.getInstance().setLoginAccount(account);
        AppSession.getInstance().login(new AppSession.BootStateListener() {
            @Override
            public void onBootDone() {
                done[0] = true;
            }

            @Override
            public void onBootError(String errMsg) {
                throw new AssertionError(errMsg);
            }
        });
        until(() -> done[0]);
    }

    /** Events before this index came before the last push: not waited for. */
    private volatile int mark;

    /** The events waited for from here on come after this point. */
    void mark() {
        mark = events.size();
    }

    /** A packet of this type pushed into the room; the events waited for from here on come after it. */
    void push(String room, String type, Object json) {
        mark();
        live.pushToRoom(room, type, json);
    }

    /**
     * Runs the main looper until an event with the code (and, if given, a payload containing the
     * text) is posted after the last push, one not waited for before; its payload.
     */
    Object await(int code, String text) {
        Object[] found = new Object[1];
        until(() -> {
            for (int i = mark; i < events.size(); i++) {
                Object o = events.get(i);
                if (o == null) continue;
                int c = o instanceof Event ? ((Event) o).code : ((AsyncEvent) o).getCode();
                Object payload = o instanceof Event ? ((Event) o).subscribe : ((AsyncEvent) o).getSubscribe();
                if (c == code && (text == null || String.valueOf(payload).contains(text))) {
                    events.set(i, null);
                    found[0] = payload;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Opens anchor 10001's room (mode "view" as a viewer), as the module's lists do, until its chat socket has joined. */
    ActivityController<LiveRoomActivity> openRoom(String mode) throws InterruptedException {
        HomeAnchor anchor = new HomeAnchor();
        anchor.user_id = "10001";
        anchor.room_id = "801";
        anchor.nickname = "主播01";
        LiveRoomActivity.start(RuntimeEnvironment.getApplication(), anchor, mode);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<LiveRoomActivity> room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
        await(1007, "\"type\":\"join\"");
        return room;
    }

    /** Clicks once the main looper has run (ButterKnife lets one click through per looper turn). */
    static void click(android.view.View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
    }

    void stop() throws ReflectiveOperationException {
        ChatSocketManager.getInstance().disconnect();
        // Runs what the last click posted: ButterKnife lets the next click through only then, and its flag outlives the test.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
        // Robolectric's destroy leaves a screen's window attached, so the EventBus registrations the
        // module's screens make in onAttachedToWindow would hear later tests' events: drop them.
        java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object o : new java.util.ArrayList<>(((java.util.Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            if (o instanceof android.app.Activity || o instanceof android.support.v4.app.Fragment) EventBus.getDefault().unregister(o);
        }
        System.clearProperty(ServerSetting.PROPERTY);
        live.stop();
        http.stop();
    }
}
