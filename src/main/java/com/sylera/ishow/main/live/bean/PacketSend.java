/*
 * Base for outgoing socket packets: each subclass builds its JSONObject in json(), and getPacket
 * frames it for sending. The constructor copies the device id into sign, so subclasses can add it
 * to their JSON. A JSONException from json() makes getPacket return null.
 */
package com.sylera.ishow.main.live.bean;

import com.sylera.ishow.AppSession;
import com.sylera.ishow.main.live.socket.Packet2;
import com.sylera.ishow.uitls.Gzip;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PacketSend extends Packet2 {
    public String method;
    public String sign;

    public PacketSend() {
        sign = AppSession.getInstance().getDeviceId();
    }

    @Override
    public byte[] getPacket() {
        try {
            return dealData(json());
        } catch (JSONException e) {
            return null;
        }
    }

    public abstract JSONObject json() throws JSONException;

    /**
     * 处理数据
     */
    protected byte[] dealData(JSONObject jobj) {
        // Frame layout is a 2-byte length, then the gzip body, then the fixed 8-byte trailer; the
        // length covers the body plus the trailer but not itself. Example: a 100-byte body gives
        // length 108, written as bytes 0x00 0x6C, in a 110-byte frame.
        byte[] body = Gzip.compress(jobj.toString());
        byte[] end = "!#@EOF#!".getBytes();
        byte[] algo = int2bytes(body.length + end.length);

        ByteBuffer byteBuffer = ByteBuffer.allocate(algo.length + body.length + end.length);
        byteBuffer.put(algo).put(body).put(end);
        return byteBuffer.array();
    }

    /**
     * Writes the low 16 bits big-endian: ix 0 shifts by 8 and ix 1 by 0, so 300 gives 0x01 0x2C.
     * Higher bits are dropped, so 70000 comes out as 4464.
     */
    public static byte[] int2bytes(int num) {
        byte[] byteNum = new byte[2];
        for (int ix = 0; ix < 2; ++ix) {
            int offset = 16 - (ix + 1) * 8;
            byteNum[ix] = (byte) ((num >>> offset) & 0xff);
        }
        return byteNum;
    }
}
