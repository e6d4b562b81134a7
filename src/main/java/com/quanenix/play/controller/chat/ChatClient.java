/*
 * Base for a chat socket client that owns one SocketConnection, an init packet and a heartbeat.
 * Subclasses supply the ConnectionListener, and every entry point creates the connection with that
 * listener when none exists. startHeartbeat runs a PeriodicPacketSender thread that, every
 * heartbeatTimeout ms, registers a new HeartbeatSession and sends a heartbeat packet carrying its
 * id. stopHeartbeat ends that thread and stops the sessions this client recorded. close() stops
 * the heartbeat first, then closes and drops the connection and init packet, so the next connect
 * starts from scratch.
 */
package com.quanenix.play.controller.chat;

import android.text.TextUtils;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.packet.send.PSFriendHeart;
import com.quanenix.play.controller.chat.packet.send.PSFriendInit;
import com.quanenix.play.controller.chat.packet.send.PSHeart;
import com.quanenix.play.controller.chat.packet.send.PSInit;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.controller.chat.packet.send.PacketSend;
import com.quanenix.play.model.LoginInfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * 聊天数据连接层
 */
public abstract class ChatClient {
    /**
     * Period of each session's own resend timer; a value of 0 or less means sessions get no timer.
     */
    private long heartbeatInterval = 2000;
    /**
     * Sleep between the new sessions created by the sender thread; 60 s unless set.
     */
    private long heartbeatTimeout = 60000;//心跳间隔
    private PacketSend initPacket;
    private SocketConnection connection;
    private PeriodicPacketSender heartbeatTask;//心跳计时任务
    private Thread heartbeatThread;
    /**
     * Ids of the sessions this client put into the shared map. The set is iterated under its own
     * lock, as a synchronized set requires.
     */
    private final Set<String> heartbeatSessionIds = Collections.synchronizedSet(new HashSet<String>());

    /**
     * 获取连接状态回调
     */
    public abstract ConnectionListener getListener();

    public void setInitPacket(PacketSend packetSend) {
        this.initPacket = packetSend;
    }

    public void setHeartbeatInterval(long heartbeatInterval) {
        this.heartbeatInterval = heartbeatInterval;
    }

    public void setHeartbeatTimeout(long heartbeatTimeout) {
        this.heartbeatTimeout = heartbeatTimeout;
    }

    public boolean isConnected() {
        return connection != null && !connection.needsReconnect();
    }

    /**
     * True when a connection was made and is now down (failed or retrying); false when connected,
     * never connected or closed.
     */
    public boolean isBroken() {
        return connection != null && connection.needsReconnect();
    }

    /**
     * The connection only starts a connect thread when it is not already connected.
     */
    public void connect(String host, int port) {
        if (connection == null) {
            connection = new SocketConnection(getListener());
        }
        connection.connect(host, port);
    }

    /**
     * 断线重连
     */
    public void startSession() {
        if (connection == null) {
            connection = new SocketConnection(getListener());
        }
        String userId = QuaneNixApplication.getInstance().getSocketUhex();
        // Only a PSInit init packet is stamped with the socket uhex; other packet types go out
        // unchanged.
        if (!TextUtils.isEmpty(userId) && initPacket != null && initPacket instanceof PSInit) {
            ((PSInit) initPacket).setUhex(userId);
        }
        // reconnect() does nothing when already connected, when no network is available, or within
        // 2 s of the previous attempt.
        connection.reconnect();
    }

    /**
     * 连接房间
     */
    public void connectAndLogin(String host, int port) {
        if (connection == null) {
            connection = new SocketConnection(getListener());
        }
        // A default friend init packet is built only when none is set and login info exists;
        // otherwise nothing is sent on connect.
        if (initPacket == null) {
            LoginInfo loginInfo = QuaneNixApplication.getInstance().getLoginInfo();
            if (loginInfo != null) {
                initPacket = new PSFriendInit(loginInfo.getUhex());
            }
        }
        // The server is stored first, so the reconnect inside startSession uses this host and
        // port.
        connection.setServer(host,port);
        startSession();

    }

    public void resetConnectionState() {
        if (connection != null) {
            connection.resetState();
        }
    }

    /**
     * 客户端关闭操作
     */
    public void close() {
        // Stopping the heartbeat before the connection closes ends the sender thread that holds
        // this connection.
        stopHeartbeat();
        if (connection != null) {
            connection.close();
            connection = null;
        }
        initPacket = null;
    }

    /**
     * 发送包
     */
    public void sendPackets(Packet... packets) {
        for (Packet packet : packets) {
            // With no connection, packets are dropped without error.
            if (connection != null) connection.send(packet);
        }
    }

    /**
     * 开启心跳计时
     */
    protected void startHeartbeat(final int type) {
        if (connection == null) return;
        // A running heartbeat is replaced, so one client has at most one sender thread running.
        if (heartbeatTask != null && heartbeatTask.isRunning()) {
            stopHeartbeat();
        }

        // The sender keeps the connection that exists at this moment.
        heartbeatTask = new PeriodicPacketSender(heartbeatTimeout, connection) {
            @Override
            public PacketSend createPacket() {
                String sessionId = UUID.randomUUID().toString();
                // Type 1 ties the session to the public chat singleton and sends PSHeart; any
                // other type uses the chat room singleton and PSFriendHeart.
                ChatClient chatConnection = (1 == type) ? PublicChatConnection.getInstance() : ChatRoomConnection.getInstance();
                HeartbeatSession session = new HeartbeatSession(sessionId, chatConnection, type);
                if (heartbeatInterval > 0) {
                    session.startHeartbeat(heartbeatInterval);
                }
                // Registering the id both in the shared map and in this client's set lets
                // stopHeartbeat find and stop the session.
                HeartbeatSession.sessions.put(sessionId, session);
                heartbeatSessionIds.add(sessionId);
                if (1 == type) {
                    return new PSHeart(sessionId);
                } else {
                    return new PSFriendHeart(sessionId);
                }
            }
        };

        heartbeatThread = new Thread(heartbeatTask);
        heartbeatThread.start();

    }

    /**
     * 发送初始化包
     */
    public void sendInitPacket() {
        if (initPacket != null) sendPackets(initPacket);
    }

    /**
     * 停止心跳
     */
    public void stopHeartbeat() {
        // sessions is static, so only the sessions started by this client are stopped here.
        synchronized (this) {
            if (heartbeatTask != null) {
                // Clearing the flag stops the loop; the interrupt below cuts short its sleep, and
                // the flag check after the sleep prevents a last send.
                heartbeatTask.setRunning(false);
                heartbeatTask = null;
            }
            try {
                if (heartbeatThread != null && heartbeatThread.isAlive()) {
                    heartbeatThread.interrupt();
                    heartbeatThread = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            synchronized (heartbeatSessionIds) {
                for (String sessionId : heartbeatSessionIds) {
                    // The session leaves the shared map and its timer is cancelled.
                    HeartbeatSession session = HeartbeatSession.sessions.remove(sessionId);
                    if (session != null) {
                        session.stop();
                    }
                }
                heartbeatSessionIds.clear();
            }
        }
    }
}
