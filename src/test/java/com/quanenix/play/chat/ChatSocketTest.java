/*
 * Runs the app's chat connections against a local GameSocketServer and watches what they post to
 * the EventBus through a SocketEvents collector. setUp closes both singleton connections before
 * starting the server. tearDown closes them again, unregisters the collector and stops the server,
 * so each test starts with no live session. joinRoom sets up the public-chat singleton before
 * connect: heartbeat timeout, a 100 ms heartbeat interval and the init packet. It then blocks
 * until the init success event, which the tests treat as the sign that the room is joined.
 */
package com.quanenix.play.chat;

import com.quanenix.play.StandIns;
import com.quanenix.play.controller.chat.ChatRoomConnection;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.chat.PacketRecChatModel;
import com.quanenix.play.controller.chat.packet.receive.common.DanmuInfo;
import com.quanenix.play.controller.chat.packet.receive.wait.ChatInfo;
import com.quanenix.play.controller.chat.packet.send.PSChatText;
import com.quanenix.play.controller.chat.packet.send.PSFriendInit;
import com.quanenix.play.controller.chat.packet.send.PSInit;
import com.quanenix.play.controller.chat.packet.send.PSPublic;
import com.quanenix.standin.GameSocketServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's own connections against the stand-in game socket server. */
@RunWith(RobolectricTestRunner.class)
public class ChatSocketTest {
    private GameSocketServer server;
    private SocketEvents events;

    @Before
    public void setUp() throws Exception {
        // The connections are app-wide singletons: start from closed ones.
        PublicChatConnection.getInstance().close();
        ChatRoomConnection.getInstance().close();
        // Port 0 is passed here. Tests read the real port back with server.port() when they
        // connect.
        server = GameSocketServer.start(0);
        // The collector registers itself on the default EventBus in its constructor, so it has to
        // exist before any connect, or early events would be missed.
        events = new SocketEvents();
    }

    @After
    public void tearDown() {
        PublicChatConnection.getInstance().close();
        ChatRoomConnection.getInstance().close();
        // EventBus.getDefault() outlives a single test, so the collector is unregistered here to
        // stop it from receiving the next test's events.
        events.close();
        server.stop();
    }

    private PublicChatConnection joinRoom(long heartbeatTimeout) throws Exception {
        PublicChatConnection room = PublicChatConnection.getInstance();
        // Tests choose the timeout: 60000 for the chat test and 2000 for
        // heartbeatTimeoutReconnects, which then waits for a second init success.
        room.setHeartbeatTimeout(heartbeatTimeout);
        room.setHeartbeatInterval(100);
        // The init packet is set, like the heartbeat values, before connect is called.
        room.setInitPacket(new PSInit("r1:5", "init"));
        room.connect("127.0.0.1", server.port());
        // SocketEvents.await runs the main looper until a cr.init.succ event is posted, then
        // removes it from the collected list. A later await for the same type therefore needs a
        // new event.
        events.await("cr.init.succ");
        return room;
    }

    /** Join, a chat line back as msg_public, and a pushed game packet as its typed event. */
    @Test
    public void roomJoinChatAndPushedPacket() throws Exception {
        PublicChatConnection room = joinRoom(60000);
        room.sendPackets(new PSPublic("hi"));
        // The asserted uid, 5, is the number in the init packet's "r1:5" argument. pushToRoom
        // below targets the room name r1 from the same argument.
        ChatInfo line = (ChatInfo) events.await("msg_public");
        assertEquals("hi", line.msg);
        assertEquals(5, line.uid);

        // The server pushes into room r1, and the screen side is expected to post it as a
        // DanmuInfo under the same type name.
        server.pushToRoom("r1", "talk_danmu", "{\"msg\":\"m\",\"head\":\"h\"}");
        DanmuInfo danmu = (DanmuInfo) events.await("talk_danmu");
        assertEquals("m", danmu.getMsg());
        assertEquals("h", danmu.getHead());
    }

    /** Heartbeats nobody acknowledges end in a new session: the room is joined again. */
    @Test
    public void heartbeatTimeoutReconnects() throws Exception {
        joinRoom(2000);
        // joinRoom has already taken the first cr.init.succ, so this await passes only when a
        // second one arrives after the 2000 ms timeout.
        events.await("cr.init.succ");
    }

    @Test
    public void privateMessageReachesReceiverAsPush() throws Exception {
        // A separate, non-singleton connection plays the receiver so that two ids can be online at
        // once. It is closed in finally because tearDown only closes the singletons.
        ChatRoomConnection receiver = new ChatRoomConnection();
        try {
            receiver.setInitPacket(new PSFriendInit("12"));
            receiver.connect("127.0.0.1", server.port());
            ChatRoomConnection sender = ChatRoomConnection.getInstance();
            sender.setInitPacket(new PSFriendInit("11"));
            sender.connect("127.0.0.1", server.port());
            // The test polls the server until it reports both ids online, and only then sends.
            StandIns.until(() -> server.isOnline("11") && server.isOnline("12"));

            sender.sendPackets(new PSChatText("yo", "12"));
            // Both connections post to the same bus. The sender's send_ack carries the target id
            // as tid, and the receiver's push carries the sender id as fid plus the text.
            JSONObject ack = (JSONObject) events.await("send_ack");
            assertEquals("12", ack.getString("tid"));
            PacketRecChatModel push = (PacketRecChatModel) events.await("push");
            assertEquals("11", push.fid);
            assertEquals("yo", push.data.getString("text"));
            assertTrue(push.msgid > 0);
        } finally {
            receiver.close();
        }
    }
}
