package com.quanenix.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for the game socket server (the app's controller/chat connections), on loopback, one
 * port for both framings, told apart by the first byte a client sends:
 * <ul>
 * <li>rooms (PublicChatConnection): client frames are [u16 length][gzip JSON]["!#@EOF#!"], server
 * frames [u16 length][gzip {type, data, show}]. The first packet (PSInit {method, uhex}) joins
 * the room named by uhex up to its first ':' (the rest, if any, is the player's uid) and gets
 * init_succ{sign}; hb gets hb_ack{hb_id}; chatroom_talk goes to everyone in the room as
 * {from, to, msg, msg_id} and is kept for chatroom_history (answered chatroom_talk_history{list});
 * talk_roll goes to everyone as a ChatInfo {uid, nickname, head, type, num 1-6} (the server rolls);
 * other talk_* and chatroom_* go to everyone, with a show line {uid, nickname, msg} when they
 * carry msg; wolf-coming's guess_init gets guess_init_data with the player's coins (the HTTP
 * stand-in's balance, guessCoins), a guess_bet pays its num from them (guess_sync_coin) and goes
 * on to the others; any other method goes to the other players of the room. pushToRoom sends any
 * server packet into a room.</li>
 * <li>private chat (ChatRoomConnection): client frames are JSON + "!#@EOF#!", server frames
 * [u16 length][UTF-8 JSON]. init{data.uhex} gets init_ack{sign}; heartbeat gets hb_ack; send goes
 * back as send_ack and to the receiver tid (if connected) as push{fid, msgid, data}; push_ack is
 * taken. A user's uid is mapUser's value for its uhex, else the uhex itself.</li>
 * </ul>
 * No game rules.
 */
public class GameSocketServer {
    private static final byte[] EOF = "!#@EOF#!".getBytes(StandardCharsets.UTF_8);

    private final ServerSocket serverSocket;
    private final Map<String, List<Conn>> rooms = new ConcurrentHashMap<>();
    private final Map<String, Conn> chatUsers = new ConcurrentHashMap<>();
    private final Map<String, String> uids = new ConcurrentHashMap<>();
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private final AtomicLong msgId = new AtomicLong(System.currentTimeMillis() * 10);
    private final AtomicInteger talkId = new AtomicInteger();
    private final Map<String, List<JsonObject>> talks = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private volatile boolean running = true;
    private volatile java.util.function.BiFunction<String, Integer, Integer> guessCoins = (uid, delta) -> null;
    private volatile java.util.function.Function<String, String> names = uid -> uid;

    private GameSocketServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "game-socket-accept");
        t.setDaemon(true);
        t.start();
    }

    /** Starts on the given port (0: any free one). */
    public static GameSocketServer start(int port) throws IOException {
        return new GameSocketServer(port);
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public void stop() {
        running = false;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Conn c : conns) c.close();
    }

    /** The uid that a login's uhex stands for (sender of pushes, target of send.tid). */
    public void mapUser(String uhex, String uid) {
        uids.put(uhex, uid);
    }

    /** Where wolf-coming's coins are kept: (uid, delta) gives the balance after, null when refused. */
    public void guessCoins(java.util.function.BiFunction<String, Integer, Integer> coins) {
        guessCoins = coins;
    }

    /** Where a player's name comes from (its uid when not told): the accounts' nicknames. */
    public void names(java.util.function.Function<String, String> names) {
        this.names = names;
    }

    /** Whether a private-chat user is connected (has sent init). */
    public boolean isOnline(String uid) {
        return chatUsers.containsKey(uid);
    }

    /** Sends push{fid, msgid, data} to a connected private-chat user (no-op when not connected). */
    public void pushChat(String toUid, String fromUid, Object data) {
        Conn to = chatUsers.get(toUid);
        if (to == null) return;
        JsonObject push = chat("push", toJson(data));
        push.addProperty("fid", fromUid);
        push.addProperty("msgid", msgId.incrementAndGet() + "000");
        to.sendChat(push);
    }

    /** Sends {type, data} to everyone in the room; data is any object (Gson) or a JSON text. */
    public void pushToRoom(String roomId, String type, Object data) {
        JsonObject packet = packet(type, toJson(data));
        for (Conn c : room(roomId)) c.sendRoom(packet);
    }

    private JsonElement toJson(Object data) {
        if (data instanceof JsonElement) return (JsonElement) data;
        if (data instanceof String) {
            try {
                return JsonParser.parseString((String) data);
            } catch (RuntimeException e) {
                return gson.toJsonTree(data);
            }
        }
        return data == null ? new JsonObject() : gson.toJsonTree(data);
    }

    private List<Conn> room(String roomId) {
        return rooms.computeIfAbsent(roomId, k -> new CopyOnWriteArrayList<>());
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = serverSocket.accept();
                Conn c = new Conn(s);
                conns.add(c);
                Thread t = new Thread(c::run, "game-socket-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!running) return;
            }
        }
    }

    /** One client connection; which framing it speaks is decided by its first byte. */
    private class Conn {
        final Socket socket;
        OutputStream out;
        String roomId;
        String uid;

        Conn(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                out = socket.getOutputStream();
                int first = in.read();
                if (first < 0) return;
                if (first == '{') chatLoop(in);
                else roomLoop(in, first);
            } catch (IOException ignored) {
            } finally {
                close();
            }
        }

        void close() {
            conns.remove(this);
            if (roomId != null) room(roomId).remove(this);
            if (uid != null) chatUsers.remove(uid, this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        // ---- rooms ----

        void roomLoop(DataInputStream in, int first) throws IOException {
            int b = first;
            while (true) {
                onRoomPacket(JsonParser.parseString(readGzipFrame(in, b)).getAsJsonObject());
                b = in.read();
                if (b < 0) return;
            }
        }

        void onRoomPacket(JsonObject p) {
            String method = p.has("method") ? p.get("method").getAsString() : "";
            if (roomId == null) {
                String uhex = p.has("uhex") ? p.get("uhex").getAsString() : "";
                int colon = uhex.indexOf(':');
                roomId = colon < 0 ? uhex : uhex.substring(0, colon);
                uid = colon < 0 ? uids.getOrDefault(uhex, uhex) : uhex.substring(colon + 1);
                room(roomId).add(this);
                JsonObject data = new JsonObject();
                data.addProperty("sign", UUID.randomUUID().toString());
                sendRoom(packet("init_succ", data));
                return;
            }
            p.remove("method");
            p.remove("sign");
            if ("hb".equals(method)) {
                JsonObject data = new JsonObject();
                data.add("hb_id", p.get("hb_id"));
                sendRoom(packet("hb_ack", data));
            } else if ("chatroom_talk".equals(method)) {
                // The group chat's echo is a CRTalk: from/to as ChatUsers, a numeric msg_id; kept
                // for chatroom_history.
                JsonObject to = user(p.has("to") ? p.get("to").getAsString() : "0");
                p.remove("to");
                if (to.has("uid") && to.get("uid").getAsLong() != 0) p.add("to", to);
                p.add("from", user(uid));
                p.addProperty("msg_id", String.valueOf(talkId.incrementAndGet()));
                List<JsonObject> history = talks.computeIfAbsent(roomId, k -> new CopyOnWriteArrayList<>());
                history.add(p);
                if (history.size() > 50) history.remove(0);
                for (Conn c : room(roomId)) c.sendRoom(packet(method, p));
            } else if ("chatroom_history".equals(method)) {
                int last = p.has("last_msg_id") ? p.get("last_msg_id").getAsInt() : 0;
                com.google.gson.JsonArray list = new com.google.gson.JsonArray();
                for (JsonObject t : talks.getOrDefault(roomId, List.of())) {
                    if (t.get("msg_id").getAsInt() > last) list.add(t);
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                sendRoom(packet("chatroom_talk_history", data));
            } else if ("talk_roll".equals(method)) {
                // The chat bar's dice: the server rolls; the app reads the data as a ChatInfo.
                addUid(p, uid);
                p.addProperty("nickname", names.apply(uid));
                p.addProperty("head", "");
                p.addProperty("type", method);
                p.addProperty("num", 1 + java.util.concurrent.ThreadLocalRandom.current().nextInt(6));
                for (Conn c : room(roomId)) c.sendRoom(packet(method, p));
            } else if (method.startsWith("talk_") || method.startsWith("chatroom_")) {
                JsonObject packet = packet(method, p);
                if (p.has("msg")) {
                    JsonObject show = new JsonObject();
                    addUid(show, uid);
                    show.addProperty("nickname", names.apply(uid));
                    show.add("msg", p.get("msg"));
                    packet.addProperty("show", show.toString());
                }
                for (Conn c : room(roomId)) c.sendRoom(packet);
            } else if ("guess_init".equals(method)) {
                JsonObject data = new JsonObject();
                Integer coin = guessCoins.apply(uid, 0);
                data.addProperty("coin", coin == null ? 0 : coin);
                data.addProperty("status", 0);
                data.addProperty("bet_time", 0);
                data.add("bet_info", new JsonObject());
                sendRoom(packet("guess_init_data", data));
            } else {
                if ("guess_bet".equals(method)) {
                    Integer paid = guessCoins.apply(uid, -Math.max(0, p.has("num") ? p.get("num").getAsInt() : 0));
                    Integer coin = paid != null ? paid : guessCoins.apply(uid, 0);
                    JsonObject sync = new JsonObject();
                    sync.addProperty("coin", coin == null ? 0 : coin);
                    sendRoom(packet("guess_sync_coin", sync));
                    if (paid == null) return;
                }
                addUid(p, uid);
                JsonObject packet = packet(method, p);
                for (Conn c : room(roomId)) if (c != this) c.sendRoom(packet);
            }
        }

        synchronized void sendRoom(JsonObject packet) {
            write(gzip(packet.toString()));
        }

        // ---- private chat ----

        void chatLoop(DataInputStream in) throws IOException {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            buf.write('{');
            int b;
            while ((b = in.read()) >= 0) {
                buf.write(b);
                if (b != EOF[EOF.length - 1]) continue;
                byte[] bytes = buf.toByteArray();
                if (endsWithEof(bytes)) {
                    String json = new String(bytes, 0, bytes.length - EOF.length, StandardCharsets.UTF_8);
                    buf.reset();
                    onChatPacket(JsonParser.parseString(json).getAsJsonObject());
                }
            }
        }

        void onChatPacket(JsonObject p) {
            String cmd = p.has("cmd") ? p.get("cmd").getAsString() : "";
            JsonObject data = p.has("data") && p.get("data").isJsonObject() ? p.getAsJsonObject("data") : new JsonObject();
            switch (cmd) {
                case "init": {
                    String uhex = data.has("uhex") ? data.get("uhex").getAsString() : "";
                    uid = uids.getOrDefault(uhex, uhex);
                    chatUsers.put(uid, this);
                    JsonObject ack = new JsonObject();
                    ack.addProperty("sign", UUID.randomUUID().toString());
                    sendChat(chat("init_ack", ack));
                    break;
                }
                case "heartbeat": {
                    JsonObject ack = new JsonObject();
                    ack.add("hb_id", p.get("hb_id"));
                    sendChat(chat("hb_ack", ack));
                    break;
                }
                case "send": {
                    String tid = p.has("tid") ? p.get("tid").getAsString() : "";
                    JsonObject ack = new JsonObject();
                    ack.add("uniqid", p.get("uniqid"));
                    ack.addProperty("tid", tid);
                    sendChat(chat("send_ack", ack));
                    pushChat(tid, uid, data);
                    break;
                }
                default:
                    // push_ack and anything else: taken, no answer.
                    break;
            }
        }

        synchronized void sendChat(JsonObject packet) {
            write(packet.toString().getBytes(StandardCharsets.UTF_8));
        }

        void write(byte[] payload) {
            try {
                out.write(new byte[]{(byte) (payload.length >> 8), (byte) payload.length});
                out.write(payload);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }
    }

    /** A room packet {type, data}. */
    private static JsonObject packet(String type, JsonElement data) {
        JsonObject packet = new JsonObject();
        packet.addProperty("type", type);
        packet.add("data", data);
        return packet;
    }

    /** A private-chat packet {cmd, data}. */
    private static JsonObject chat(String cmd, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("cmd", cmd);
        o.add("data", data);
        return o;
    }

    /** A ChatUser {uid, nickname} of a room player. */
    private JsonObject user(String uid) {
        JsonObject u = new JsonObject();
        addUid(u, uid);
        u.addProperty("nickname", names.apply(uid));
        return u;
    }

    /** The app reads uid as a number: a uid that is none is left out. */
    private static void addUid(JsonObject o, String uid) {
        if (uid != null && uid.matches("\\d{1,18}")) o.addProperty("uid", Long.parseLong(uid));
    }

    private static boolean endsWithEof(byte[] bytes) {
        if (bytes.length < EOF.length) return false;
        for (int i = 0; i < EOF.length; i++) {
            if (bytes[bytes.length - EOF.length + i] != EOF[i]) return false;
        }
        return true;
    }

    /** The JSON text of a gzip frame [u16 length][gzip JSON]["!#@EOF#!"] whose first byte was already read. */
    static String readGzipFrame(DataInputStream in, int first) throws IOException {
        int len = (first << 8) | in.readUnsignedByte();
        byte[] frame = new byte[len];
        in.readFully(frame);
        return gunzip(frame, len >= EOF.length ? len - EOF.length : len);
    }

    static byte[] gzip(String text) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bos)) {
            gz.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bos.toByteArray();
    }

    static String gunzip(byte[] data, int len) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data, 0, len))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
