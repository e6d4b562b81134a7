/*
 * Base message holding raw bytes and a process-wide sequential id. Subclasses such as PacketSend
 * replace getPacket to produce their own bytes.
 */
package com.quanenix.play.controller.chat.packet.send;

import java.util.concurrent.atomic.AtomicInteger;

public class Packet {

    //获取自增的数字
    private static final AtomicInteger mAtomicInteger = new AtomicInteger();
    public static int getIncrementID() {
        return mAtomicInteger.getAndIncrement();
    }
    /**
     * Assigned once per instance at construction. The shared AtomicInteger keeps ids distinct
     * across threads, starting at 0 for the first packet created.
     */
    private int id = getIncrementID();

    public int getId() {
        return id;
    }

    /**
     * 原始消息数据
     */
    private byte[] data;

    /**
     * Encodes with the platform default charset. getPacket returns null until this has been
     * called.
     */
    public void pack(String msg) {
        data = msg.getBytes();
    }


    public byte[] getPacket() {
        return data;
    }
}
