/*
 * A session resends its heartbeat on its Timer and counts each firing; once the count reaches 3,
 * it restarts the owning client's connection. With an interval of 2000 ms, the firings at 2 s and
 * 4 s resend the heartbeat, and the firing at 6 s stops the client's heartbeat, resets the
 * connection state and starts a new session. ChatClient creates a session for each heartbeat it
 * sends and records its id so the session can be stopped later.
 */
package com.quanenix.play.controller.chat;

import android.os.SystemClock;

import com.quanenix.play.controller.chat.packet.send.PSFriendHeart;
import com.quanenix.play.controller.chat.packet.send.PSHeart;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One heartbeat exchange, tracked by its id in the shared sessions map; a client's stopHeartbeat
 * removes the sessions that client started.
 */
public class HeartbeatSession {

    /**
     * Static and shared by every client, and touched from timer threads, sender threads and
     * stopHeartbeat, hence a concurrent map.
     */
    public static final ConcurrentHashMap<String, HeartbeatSession> sessions = new ConcurrentHashMap<>();

    private int missedCount;

    /**
     * Each session has its own Timer thread, which ends when stop() cancels it.
     */
    private Timer timer = new Timer();

    public long lastHeartbeatTime = SystemClock.uptimeMillis();

    private boolean stopped = false;

    private int type;
    private String sessionId;
    private ChatClient client;

    public HeartbeatSession(String sessionId, ChatClient client, int type) {
        this.type = type;
        this.sessionId = sessionId;
        this.client = client;
    }

    /**
     * 开启心跳计时，每隔interval毫秒触发一次
     */
    public void startHeartbeat(long interval) {
        // A Timer rejects a cancelled timer or a task already scheduled, so this may be called
        // once per session, before stop().
        timer.schedule(heartbeatTask, interval, interval);
    }

    public void stop() {
        this.stopped = true;//停止心跳
        timer.cancel();
    }

    /**
     * 每次触发将missedCount加1，第3次时重连；
     * 否则记录当前时间，未停止时发送心跳包
     */
    private TimerTask heartbeatTask = new TimerTask() {
        @Override
        public void run() {
            missedCount++;
            if (missedCount == 3) {//三次丢包，重连
                // The client's stopHeartbeat also cancels this session if the client recorded it.
                // Resetting the state makes needsReconnect true before startSession reconnects.
                client.stopHeartbeat();
                client.resetConnectionState();
                client.startSession();
                HeartbeatSession.this.stop();
            } else {
                lastHeartbeatTime = SystemClock.uptimeMillis();
                // A stopped session still counts firings but sends nothing.
                if (!stopped) {
                    if (type == 1) {
                        client.sendPackets(new PSHeart(sessionId));
                    } else {
                        client.sendPackets(new PSFriendHeart(sessionId));
                    }
                }
            }
        }
    };
}
