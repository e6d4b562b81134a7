/*
 * Checks the socket packet formats in both directions. A room packet is a two-byte big-endian
 * length, gzipped JSON and the !#@EOF#! marker. A chat packet is plain UTF-8 JSON followed by the
 * same marker. The third test serves a length-prefixed frame from a loopback ServerSocket in three
 * timed writes, to show that ChatRoomConnection joins the pieces before it hands the command on.
 */
package com.quanenix.play.chat;

import com.quanenix.play.controller.chat.ChatRoomConnection;
import com.quanenix.play.controller.chat.packet.send.PSChatText;
import com.quanenix.play.controller.chat.packet.send.PSPublic;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The two wire framings of the app's socket packets, both ways. */
@RunWith(RobolectricTestRunner.class)
public class ChatFramingTest {

    @Test
    public void roomPacketIsLengthGzipJsonAndMarker() throws Exception {
        byte[] p = new PSPublic("hi").getPacket();
        // The length covers everything after the two prefix bytes, marker included; a 120-byte
        // packet has 118 in its prefix.
        assertEquals(p.length - 2, ((p[0] & 0xff) << 8) | (p[1] & 0xff));
        assertEquals("!#@EOF#!", new String(p, p.length - 8, 8, StandardCharsets.UTF_8));
        // The gzip data starts after the two prefix bytes and stops before the eight marker bytes,
        // hence p.length - 10.
        byte[] json = new GZIPInputStream(new ByteArrayInputStream(p, 2, p.length - 10)).readAllBytes();
        JSONObject o = new JSONObject(new String(json, StandardCharsets.UTF_8));
        assertEquals("talk_all", o.getString("method"));
        assertEquals("hi", o.getString("msg"));
    }

    @Test
    public void chatPacketIsJsonAndMarker() throws Exception {
        String s = new String(new PSChatText("yo", "12").getPacket(), StandardCharsets.UTF_8);
        assertTrue(s.endsWith("!#@EOF#!"));
        // A chat packet has no length prefix; dropping the eight marker characters leaves the
        // JSON.
        JSONObject o = new JSONObject(s.substring(0, s.length() - 8));
        assertEquals("send", o.getString("cmd"));
        assertEquals("12", o.getString("tid"));
        assertEquals("yo", o.getJSONObject("data").getString("text"));
    }

    /** A server frame that arrives in pieces (inside the length and the payload) is read whole. */
    @Test
    public void serverFrameSplitAcrossReadsIsJoined() throws Exception {
        SocketEvents events = new SocketEvents();
        ChatRoomConnection connection = new ChatRoomConnection();
        // Port 0 picks a free port, and the socket listens on loopback only, with a backlog of
        // one.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            connection.connect("127.0.0.1", server.getLocalPort());
            try (Socket s = server.accept()) {
                // The JSON is 34 bytes, so the two length bytes are 0 and 34.
                byte[] json = "{\"cmd\":\"info\",\"data\":{\"info\":\"x\"}}".getBytes(StandardCharsets.UTF_8);
                OutputStream out = s.getOutputStream();
                // write(int) sends the low eight bits, so this sends the high length byte alone,
                // and the pause makes it a separate read.
                out.write(json.length >> 8);
                out.flush();
                Thread.sleep(100);
                // The low length byte goes out together with the first ten payload bytes,
                // splitting the payload as well.
                out.write(json.length);
                out.write(json, 0, 10);
                out.flush();
                Thread.sleep(100);
                out.write(json, 10, json.length - 10);
                out.flush();
                // The connection delivers the info command's data object once all 34 payload bytes
                // have arrived.
                JSONObject data = (JSONObject) events.await("info");
                assertEquals("x", data.getString("info"));
            }
        } finally {
            connection.close();
            events.close();
        }
    }
}
