/*
 * Runs on its own thread, sleeping interval ms and then sending the packet from createPacket
 * through the given connection, for as long as running stays true. It starts running. The check
 * after the sleep stops a sender that was switched off during the sleep from sending once more. An
 * interrupt only logs and ends the current sleep early.
 */
package com.quanenix.play.controller.chat;

import com.quanenix.play.controller.chat.packet.send.PacketSend;

/**
 * 定时向服务器发送数据
 */
public abstract class PeriodicPacketSender implements Runnable {
    private SocketConnection sender;

    /**
     * Volatile because setRunning is called from a thread other than the one running the loop.
     */
    private volatile boolean running;
    private long interval;

    public PeriodicPacketSender(long interval, SocketConnection sender) {
        this.interval = interval;
        this.sender = sender;
        running = true;
    }

    public abstract PacketSend createPacket();

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void run() {
        while (running) {
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (sender != null && running)
                sender.send(createPacket());
        }
    }


}
