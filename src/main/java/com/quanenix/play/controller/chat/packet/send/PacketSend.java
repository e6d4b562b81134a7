/*
 * Shared base for outgoing JSON packets: each subclass supplies json(), and getPacket turns it
 * into gzip-compressed bytes framed by a two-byte length prefix and an end marker. The sign is
 * read from the application once, when the packet is constructed, and subclasses copy it into
 * their JSON.
 */
package com.quanenix.play.controller.chat.packet.send;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.utils.GzipUtils;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PacketSend extends Packet {
    public String method;
    public String sign;

    public PacketSend() {
        sign = QuaneNixApplication.getInstance().getSign();
    }

    @Override
    public byte[] getPacket() {
        // A JSONException from json() is swallowed here, so callers receive null instead of bytes.
        try {
            return dealData(json());
        } catch (JSONException e) {
        }
        return null;
    }

    public abstract JSONObject json() throws JSONException;

    //包结构：2字节长度 + 压缩数据 + 结束标记
    protected byte[] dealData(JSONObject obj) {
        byte[] gzip = GzipUtils.compress(obj.toString());
        byte[] eof = "!#@EOF#!".getBytes();
        int gzipLen = gzip.length;
        int eofLen = eof.length;
        // The prefix counts the compressed body plus the 8-byte marker but not itself. For
        // example, 100 gzip bytes give a length of 108, written as 0x00 0x6C, in a 110-byte
        // buffer.
        byte[] packetLen = int2bytes(gzipLen + eofLen);
        ByteBuffer buffer = ByteBuffer.allocate(packetLen.length + gzipLen + eofLen);
        buffer.put(packetLen).put(gzip).put(eof);
        return buffer.array();
    }

    /**
     * Writes the low 16 bits, high byte first. Higher bits are dropped, so a value must stay
     * within 0..65535 to be read back unchanged.
     */
    public static byte[] int2bytes(int num) {
        byte[] targets = new byte[]{
                (byte) ((num >>> 8) & 0xFF),
                (byte) ((num >>> 0) & 0xFF)
        };
        return targets;
    }
}
