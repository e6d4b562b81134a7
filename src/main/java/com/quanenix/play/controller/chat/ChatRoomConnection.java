/*
 * Singleton chat-room client. Its listener decodes each frame as UTF-8 JSON for PacketChatReceive.
 * On connect it sends the init packet and starts the type-2 heartbeat. On disconnect it resets the
 * state and starts a new session, up to the retry limit.
 */
package com.quanenix.play.controller.chat;

import com.quanenix.play.controller.chat.packet.receive.chat.PacketChatReceive;
import com.quanenix.play.utils.NetworkUtils;

import org.apache.http.util.EncodingUtils;

public class ChatRoomConnection extends ChatClient {

    private static ChatRoomConnection instance;
    private int reconnectCount = 0;

    public static ChatRoomConnection getInstance() {
        if (instance == null) {
            synchronized (ChatRoomConnection.class) {
                if (instance == null) instance = new ChatRoomConnection();
            }
        }
        return instance;
    }

    @Override
    public ConnectionListener getListener() {
        return connectionListener;
    }


    public ConnectionListener connectionListener = new ConnectionListener() {
        @Override
        public void onData(byte[] data) {
            String jsonStr = EncodingUtils.getString(data, "UTF-8");
            PacketChatReceive.pareseData(jsonStr).deal();
        }

        @Override
        public void onConnected() {
            reconnectCount = 0;
            sendInitPacket();
            // Type 2 makes ChatClient build PSFriendHeart packets and tie sessions to this
            // singleton.
            startHeartbeat(2);
        }

        @Override
        public void onDisconnected() {
            // reconnectCount is reset on each successful connect, so this instance retries at
            // most 5 times in a row.
            if (reconnectCount < 5) {
                reconnectCount++;
                // Resetting the state makes needsReconnect true, so reconnect() inside
                // startSession does not return early.
                resetConnectionState();
                startSession();
            }
            // Runs whether or not a retry was started, so losing the network always ends the
            // heartbeat.
            if (!NetworkUtils.isNetworkAvailable()) {
                stopHeartbeat();
            }
        }
    };
}
