/*
 * Singleton client for room messages. Each frame is gzip-decompressed into JSON and parsed into a
 * PacketRec. That packet is displayed, then turned by PRecFactory into a model, which handles it.
 * On connect it sends the init packet and starts the type-1 heartbeat. On disconnect it posts a
 * "room disconnected" notice on the msg_public event channel, and stops the heartbeat only if the
 * network is gone; unlike the chat room client, it starts no reconnect itself.
 */
package com.quanenix.play.controller.chat;

import android.text.TextUtils;
import android.util.Log;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;
import com.quanenix.play.controller.chat.packet.receive.PRecFactory;
import com.quanenix.play.controller.chat.packet.receive.PacketRec;
import com.quanenix.play.controller.chat.packet.receive.wait.ChatInfo;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.GzipUtils;
import com.quanenix.play.utils.NetworkUtils;

/**
 * 房间消息连接器
 */
public class PublicChatConnection extends ChatClient {

    private static PublicChatConnection instance;

    public static PublicChatConnection getInstance() {
        synchronized (PublicChatConnection.class) {
            if (instance == null) instance = new PublicChatConnection();
            return instance;
        }
    }

    private PublicChatConnection() {
    }


    @Override
    public ConnectionListener getListener() {
        return listener;
    }

    private ConnectionListener listener = new ConnectionListener() {
        @Override
        public void onData(byte[] data) {
            String jsonStr = GzipUtils.decompress(data);

            // Frames that decompress to null or empty text are skipped.
            if (TextUtils.isEmpty(jsonStr)) {
                return;
            }
            Log.d("devlog", jsonStr);
            PacketRec packetRec = PacketRec.parse(jsonStr);
            packetRec.dealPacketWithShow();
            // The factory may return null, and then no model handling follows.
            BaseDataRecModel packet = PRecFactory.create(packetRec);
            if (packet != null) {
                packet.deal();
            }
        }

        @Override
        public void onConnected() {
            sendInitPacket();
            startHeartbeat(1);
        }

        @Override
        public void onDisconnected() {
            ChatInfo chatInfo = new ChatInfo();
            // Empty nickname and type mark the notice as a system line rather than a user message.
            chatInfo.nickname = "";
            chatInfo.type = "";
            chatInfo.msg = "当前房间已断开...";
            EventBusHelper.post("msg_public", chatInfo);
            if (!NetworkUtils.isNetworkAvailable()) {
                stopHeartbeat();
            }
        }
    };


}
