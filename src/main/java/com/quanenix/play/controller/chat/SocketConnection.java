/*
 * Manages one TCP socket using three threads. The connect thread retries every 10 s until it
 * connects, the connection is closed, or the network is unavailable; on success it opens Okio
 * streams and starts a reader and a writer. The reader takes frames made of a 2-byte big-endian
 * length followed by that many bytes and hands each payload to listener.onData. The writer drains
 * a queue that send() fills, waiting on lock when the queue is empty. state tracks the lifecycle,
 * and close() tears everything down and empties the queue.
 */
package com.quanenix.play.controller.chat;

import com.quanenix.play.app.ServerSetting;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.utils.NetworkUtils;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Socket连接器
 */
public class SocketConnection {
    /**
     * The values are distinct bits, but only one state is held at a time and it is always compared
     * with ==.
     */
    private final int stateStarting = 1;
    private final int stateClosed = 2;
    private final int stateConnecting = 4;
    private final int stateConnected = 8;
    private final int stateFailed = 16;
    private final int stateRetryWait = 32;

    private String host = "192.168.196.226";
    private int port = 8000;
    /**
     * A new connection starts as connecting, so needsReconnect is true until a connect succeeds.
     */
    private int state = stateConnecting;

    private Socket socket = null;
    private BufferedSource source = null;
    private BufferedSink sink = null;


    private Thread connectThread = null;
    private Thread writeThread = null;
    private Thread readThread = null;

    private LinkedBlockingQueue<Packet> packetQueue = new LinkedBlockingQueue<>();

    private ConnectionListener listener;
    private final Object lock = new Object();
    /**
     * Time of the last connect attempt in ms, used by reconnect() to allow at most one attempt
     * every 2 s.
     */
    private long lastConnectTime = 0;

    public SocketConnection(ConnectionListener listener) {
        this.listener = listener;
    }

    /**
     * Packets queue up even while disconnected and go out once a writer runs. Any close(),
     * including the one inside reconnect(), drops them.
     */
    public int send(final Packet packet) {
        packetQueue.add(packet);
        synchronized (lock) {
            lock.notifyAll();
        }
        return packet.getId();
    }

    /**
     * Leaving the connected state makes needsReconnect true even while the threads still run, and
     * lets close() tear down again.
     */
    public void resetState() {
        state = stateConnecting;
    }

    public boolean needsReconnect() {
        return !(state == stateConnected && writeThread != null && writeThread.isAlive() && readThread != null && readThread.isAlive());
    }


    public void connect(String host, int port) {
        this.host = host;
        this.port = port;
        if (state != stateConnected) {
            startConnectThread();
        }
    }

    public void setServer(String host, int port) {
        this.host = host;
        this.port = port;
    }


    /**
     * Synchronized, and it sleeps 2 s while holding the monitor, so a close() from another thread
     * waits. For example, with the last attempt at t=0, a call at 1500 ms does nothing and a call
     * at 2000 ms goes ahead.
     */
    public synchronized void reconnect() {
        if (!needsReconnect()) {
            return;
        }
        if (NetworkUtils.isNetworkAvailable() && System.currentTimeMillis() - lastConnectTime >= 2000) {
            close();
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            startConnectThread();
        }
    }

    private void startConnectThread() {
        // Set before the thread starts, so a reconnect made at once afterwards is throttled.
        lastConnectTime = System.currentTimeMillis();
        state = stateStarting;
        connectThread = new Thread(new ConnectTask());
        connectThread.start();
    }

    public synchronized void close() {
        try {
            // A connection that is already closed only has its queue cleared.
            if (state != stateClosed) {
                try {
                    if (sink != null) sink.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    sink = null;
                }
                try {
                    if (source != null) source.close();
                } catch (EOFException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    source = null;
                }
                try {
                    if (connectThread != null && connectThread.isAlive()) {
                        connectThread.interrupt();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    connectThread = null;
                }
                try {
                    if (writeThread != null && writeThread.isAlive()) {
                        writeThread.interrupt();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    writeThread = null;
                }
                try {
                    if (readThread != null && readThread.isAlive()) {
                        readThread.interrupt();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    readThread = null;
                }
                try {
                    if (socket != null) socket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    socket = null;
                }
                state = stateClosed;
            }
            packetQueue.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class ConnectTask implements Runnable {
        @Override
        public void run() {
            try {
                // Ends on close() or on the first successful connect.
                while (state != stateClosed) {
                    try {
                        state = stateConnecting;
                        socket = new Socket();
                        // The address comes from ServerSetting.host applied to the stored host,
                        // with the stored port.
                        socket.connect(new InetSocketAddress(ServerSetting.host(host), port));
                        socket.setKeepAlive(true);
                        state = stateConnected;
                    } catch (Exception e) {
                        e.printStackTrace();
                        state = stateFailed;
                    }
                    if (state == stateConnected) {
                        // onConnected runs before the streams and writer exist, so any packet it
                        // sends waits in the queue until the writer drains it.
                        if (listener != null) listener.onConnected();
                        try {
                            source = Okio.buffer(Okio.source(socket));
                            sink = Okio.buffer(Okio.sink(socket));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        writeThread = new Thread(new WriteTask());
                        readThread = new Thread(new ReadTask());
                        writeThread.start();
                        readThread.start();
                        break;
                    } else {
                        state = stateRetryWait;
                    }
                    // Without a network the thread stops retrying, and a later reconnect() must
                    // start a new one.
                    if (!NetworkUtils.isNetworkAvailable()) {
                        break;
                    }
                    // An interrupt from close() during this sleep lands in the outer catch and
                    // ends the task.
                    Thread.sleep(10000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class ReadTask implements Runnable {

        @Override
        public void run() {
            try {
                while (state != stateClosed && state == stateConnected && source != null) {
                    // Bytes 0x01 0x2C give a length of 300. A length of 0, or one with the high
                    // bit set (negative as a short), is not read as a frame.
                    int len = bytesToShort(readBytes(2));
                    if (len > 0) {
                        byte[] data = readBytes(len);
                        if (listener != null) listener.onData(data);
                    }
                }
                socket.shutdownInput();
            } catch (Exception e) {
                // A failure after close() or resetState() has changed the state is not reported as
                // a disconnect.
                if (listener != null && state == stateConnected) {
                    listener.onDisconnected();
                }
            }
        }

        private byte[] readBytes(int length) throws IOException {
            byte[] bytes = new byte[length];
            int l = length;
            // read may return fewer bytes than asked, so this loops until the buffer is full; -1
            // means the stream ended.
            while (l > 0) {
                int s = source.read(bytes, length - l, l);
                if (s == -1) throw new EOFException();
                l -= s;
            }
            return bytes;
        }

        public short bytesToShort(byte[] bytes) {
            return (short) ((0xff & bytes[0]) << 8 | (0xff & bytes[1]));
        }

    }

    private class WriteTask implements Runnable {

        @Override
        public void run() {
            try {
                while (state != stateClosed && state == stateConnected && sink != null) {
                    Packet packet;
                    // Sends every queued packet, flushing after each one.
                    while ((packet = packetQueue.poll()) != null) {
                        sink.write(packet.getPacket());
                        sink.flush();
                    }
                    // The empty check and the wait both happen under lock, and send() notifies
                    // under the same lock, so a packet added just before the wait still wakes the
                    // writer.
                    synchronized (lock) {
                        if (packetQueue.isEmpty()) {
                            lock.wait();
                        }
                    }
                }
                socket.shutdownOutput();
            } catch (Exception e) {
                // On any write failure, unsent packets are dropped.
                packetQueue.clear();
            }
        }
    }
}
