package com.quanenix.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the live module's servers (com.sylera.ishow), on loopback.
 * <ul>
 * <li>HTTP, registered on the given GameHttpServer for every request whose query has "action=":
 * index.php?action=&lt;A&gt;&amp;do=&lt;D&gt;, a form POST carrying the signed common parameters
 * (user_hex, timestamp, sign, token); the answer is {code, info, data} with code 1 for success, -1
 * for a token that does not match the parameters. Users (by access token at login), bean balances,
 * follows, admins, mutes, guards, red packets, watch history, orders and exchange records are
 * kept; anchors are a fixed list, their streams on a loopback port that takes connections (Live/Ip
 * lists a dead port first, then that one). App/View and other page actions answer a small HTML page.</li>
 * <li>Room chat socket: the client sends JSON lines (init, heartbeat, send) and gzip drawing
 * frames ([u16 length][gzip JSON]["!#@EOF#!"]); the server sends [u16 length counting itself][UTF-8
 * JSON]. init joins the room and tells it "join"; send goes to the room (public) or to sender and
 * receiver (whisper), or back as chatno -1001 for a muted sender. pushToRoom sends any packet.</li>
 * </ul>
 */
public class LiveServers {
    private static final int START_DOU = 1000;
    private static final String[] PAGE_ACTIONS = {"App/View", "Phone/View"};

    private final Gson gson = new Gson();
    private final ServerSocket chatSocket;
    /** The anchors' streams: it takes connections (the player stand-in only opens them); deadPort takes none. */
    private final ServerSocket streamSocket;
    /** Bound and never listening: deadPort refuses connections, and no other socket is given that port. */
    private final Socket deadSocket;
    private final int deadPort;
    private final List<JsonObject> anchors = new ArrayList<>();
    private final Map<String, JsonObject> gifts = new HashMap<>();
    private final Map<String, User> usersByHex = new ConcurrentHashMap<>();
    private final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    private final Map<String, List<Conn>> rooms = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> packs = new ConcurrentHashMap<>();
    private final Map<String, Integer> orders = new ConcurrentHashMap<>();
    private final Set<String> muted = ConcurrentHashMap.newKeySet();
    private final Set<String> admins = ConcurrentHashMap.newKeySet();
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private volatile boolean running = true;
    private int nextUser = 20001;
    private int nextId = 1;

    static class User {
        String id, hex, nickname;
        int dou = START_DOU;
        int exchangeable = 300;
        /** Gifts held in the bag, by gid: a new user starts with five roses. */
        final Map<String, Integer> bag = new java.util.LinkedHashMap<>(Map.of("1001", 5));
        final Set<String> follows = new HashSet<>();
        final List<String> watched = new ArrayList<>();
        final JsonArray consume = new JsonArray(), recharge = new JsonArray(), sent = new JsonArray(),
                received = new JsonArray(), exchanges = new JsonArray();
    }

    class Conn {
        final Socket socket;
        final OutputStream out;
        String room, userId;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized void send(JsonObject packet) {
            byte[] body = packet.toString().getBytes(StandardCharsets.UTF_8);
            int len = body.length + 2;
            try {
                out.write(new byte[]{(byte) (len >> 8), (byte) len});
                out.write(body);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            conns.remove(this);
            if (room != null && rooms.containsKey(room)) rooms.get(room).remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private LiveServers() throws IOException {
        chatSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        streamSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        deadSocket = new Socket();
        deadSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        deadPort = deadSocket.getLocalPort();
        for (int i = 1; i <= 30; i++) {
            JsonObject a = new JsonObject();
            String id = String.valueOf(10000 + i);
            a.addProperty("user_id", id);
            a.addProperty("room_id", String.valueOf(800 + i));
            a.addProperty("nickname", String.format("主播%02d", i));
            a.addProperty("grade", "1");
            a.addProperty("room_img", "");
            a.addProperty("photo", "");
            a.addProperty("online", i % 3 == 0 ? "0" : "1");
            a.addProperty("count", String.valueOf(100 + i));
            a.addProperty("is_phone", i % 2 == 0 ? "1" : "0");
            a.addProperty("starttime", "");
            // every fourth anchor's stream is found through the address list (dnget), the others by its host
            a.addProperty("ipm", i % 4 == 0 ? "dnget" : "wxget");
            a.addProperty("host", "127.0.0.1:" + streamSocket.getLocalPort());
            a.addProperty("token", "t" + id);
            anchors.add(a);
        }
        addGift("1001", 1, "玫瑰", 1, "1");
        addGift("1002", 1, "棒棒糖", 10, "1");
        addGift("1003", 1, "跑车", 500, "0");
        addGift("955", 2, "城堡", 800, "1");
        Thread t = new Thread(this::acceptLoop, "live-chat-accept");
        t.setDaemon(true);
        t.start();
        Thread streams = new Thread(() -> {
            while (running) {
                try {
                    streamSocket.accept().close();
                } catch (IOException e) {
                    return;
                }
            }
        }, "live-stream-accept");
        streams.setDaemon(true);
        streams.start();
    }

    private void addGift(String gid, int tid, String name, int dou, String mult) {
        JsonObject g = new JsonObject();
        g.addProperty("gid", gid);
        g.addProperty("tid", String.valueOf(tid));
        g.addProperty("gname", name);
        g.addProperty("dou", String.valueOf(dou));
        g.addProperty("mult", mult);
        g.addProperty("zs", "0");
        g.addProperty("url", "");
        g.addProperty("icon", "");
        g.addProperty("tips", name);
        gifts.put(gid, g);
    }

    /** Registers the HTTP side on the game server and starts the room chat socket. */
    public static LiveServers start(GameHttpServer http) throws IOException {
        LiveServers s = new LiveServers();
        http.route(ex -> ex.getRequestURI().getRawQuery() != null && ex.getRequestURI().getRawQuery().contains("action="),
                s::handle);
        http.liveAnchors(s::recommended);
        return s;
    }

    public int chatPort() {
        return chatSocket.getLocalPort();
    }

    /**
     * Sends a packet of the given type to everyone in the room; data (an object, JsonElement or
     * JSON text) gives its other fields, and chatdo is added empty when it has none.
     */
    public void pushToRoom(String roomId, String type, Object data) {
        JsonObject packet = data == null ? new JsonObject()
                : data instanceof JsonElement ? ((JsonElement) data).getAsJsonObject().deepCopy()
                : data instanceof String ? JsonParser.parseString((String) data).getAsJsonObject()
                : gson.toJsonTree(data).getAsJsonObject();
        packet.addProperty("type", type);
        if (!packet.has("chatdo")) packet.add("chatdo", new JsonObject());
        List<Conn> room = rooms.get(roomId);
        if (room != null) for (Conn c : room) c.send(packet);
    }

    /** The order is paid: its beans go to the user who made it (for tests; the app's payment stand-in answers unpaid). */
    public void payOrder(String orderId, String userId) {
        Integer dou = orders.remove(orderId);
        User u = userById(userId);
        if (dou != null && u != null) {
            u.dou += dou;
            JsonObject r = new JsonObject();
            r.addProperty("time", today());
            r.addProperty("dou", String.valueOf(dou));
            r.addProperty("desc", "充值");
            r.addProperty("taskid", orderId);
            u.recharge.add(r);
        }
    }

    public void stop() {
        running = false;
        try {
            chatSocket.close();
            streamSocket.close();
            deadSocket.close();
        } catch (IOException ignored) {
        }
        for (Conn c : conns) c.close();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> query = GameHttpServer.query(ex.getRequestURI().getRawQuery());
        String action = query.getOrDefault("action", ""), method = query.getOrDefault("do", "");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (Arrays.asList(PAGE_ACTIONS).contains(action) || method.startsWith("Artqiyi") || method.equals("ExampleShow")) {
            GameHttpServer.send(ex, 200, ("<html><body><h3>" + action + "/" + method + "</h3></body></html>").getBytes(StandardCharsets.UTF_8),
                    "text/html");
            return;
        }
        if (action.equals("Live/Ip")) {
            // the stream addresses to try in turn: the suggested one is down, the backup one is up
            String text = method.equals("dn") ? "{\"sug\":[\"127.0.0.1:" + deadPort + "\"],\"bak\":[\"127.0.0.1:" + streamSocket.getLocalPort()
                    + "\"],\"type\":\"1\"}" : "http://127.0.0.1/ws";
            GameHttpServer.send(ex, 200, text.getBytes(StandardCharsets.UTF_8), "text/plain");
            return;
        }
        Map<String, String> p = GameHttpServer.query(new String(body, StandardCharsets.UTF_8));
        JsonObject answer;
        if (!p.containsKey("token") || !p.get("token").equals(token(p))) {
            answer = envelope(-1, "签名错误", null);
        } else {
            synchronized (this) {
                answer = dispatch(action + " " + method, p, ex);
            }
        }
        GameHttpServer.send(ex, 200, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    /** The module's token: md5(md5(sorted "k=v&...") + "&" + md5(sign + "&" + timestamp)), over all but token. */
    static String token(Map<String, String> params) {
        TreeMap<String, String> sorted = new TreeMap<>(params);
        sorted.remove("token");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return md5(md5(sb.toString()) + "&" + md5(params.get("sign") + "&" + params.get("timestamp")));
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject envelope(int code, String info, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("info", info);
        if (data instanceof JsonElement) o.add("data", (JsonElement) data);
        else if (data != null) o.addProperty("data", data.toString());
        return o;
    }

    private JsonObject ok(Object data) {
        return envelope(1, "成功", data);
    }

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else o.addProperty((String) kv[i], v == null ? null : String.valueOf(v));
        }
        return o;
    }

    private JsonObject list(JsonArray items) {
        return obj("list", items);
    }

    private User userById(String id) {
        for (User u : usersByHex.values()) if (u.id.equals(id)) return u;
        return null;
    }

    private JsonObject anchor(String id) {
        for (JsonObject a : anchors) if (a.get("user_id").getAsString().equals(id)) return a;
        return null;
    }

    /** A room is named by its owner's user id; a room number (room_id) names the same room. */
    private String roomOf(String id) {
        for (JsonObject a : anchors) if (a.get("room_id").getAsString().equals(id)) return a.get("user_id").getAsString();
        return id;
    }

    /** The anchor of a room, or the user's own room when the user broadcasts. */
    private JsonObject roomAnchor(String room) {
        JsonObject a = anchor(room);
        User owner = userById(room);
        if (a != null || owner == null) return a;
        return obj("user_id", owner.id, "room_id", owner.id, "nickname", owner.nickname, "is_phone", "1", "online", "1",
                "host", "live" + owner.id, "token", "t" + owner.id);
    }

    private JsonArray page(List<JsonObject> all, String page, int size) {
        int p = Math.max(1, parseInt(page, 1));
        JsonArray arr = new JsonArray();
        for (int i = (p - 1) * size; i < Math.min(all.size(), p * size); i++) arr.add(all.get(i));
        return arr;
    }

    private static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return dflt;
        }
    }

    /** The first three anchors on air (the live home's and the game lobby's recommendation). */
    private JsonArray recommended() {
        List<JsonObject> online = new ArrayList<>();
        for (JsonObject a : anchors) if ("1".equals(a.get("online").getAsString())) online.add(a);
        return page(online, "1", 3);
    }

    private JsonArray categories() {
        JsonArray cats = new JsonArray();
        String[][] groups = {{"1", "热门", "1001", "1002", "1003"}, {"2", "高档", "955"}};
        for (String[] g : groups) {
            JsonArray list = new JsonArray();
            for (int i = 2; i < g.length; i++) list.add(gifts.get(g[i]));
            cats.add(obj("tid", g[0], "name", g[1], "list", list));
        }
        return cats;
    }

    private JsonObject userInfo(User u) {
        JsonObject grade = obj("rank_now", "1", "rank_next", "2", "index_now", "1", "index_next", "2", "name_now", "布衣1",
                "name_next", "布衣2", "step", "100", "percent", "10");
        return obj("user_id", u.id, "nickname", u.nickname, "photo", "", "dou", u.dou, "is_zb", "1", "grade_in", grade,
                "grade_out", grade.deepCopy(), "room_id", u.id);
    }

    private JsonObject dispatch(String call, Map<String, String> p, HttpExchange ex) {
        String self = "http://127.0.0.1:" + ex.getLocalAddress().getPort() + "/index.php?action=Live/Ip&do=";
        User u = usersByHex.get(p.getOrDefault("user_hex", ""));
        String room = roomOf(p.getOrDefault("room_user_id", ""));
        switch (call) {
            case "AppOAuth Login": {
                String access = p.getOrDefault("access_token", "");
                User user = usersByToken.get(access);
                if (user == null) {
                    user = new User();
                    user.id = String.valueOf(nextUser++);
                    user.hex = md5("user" + user.id);
                    user.nickname = "用户" + user.id;
                    usersByToken.put(access, user);
                    usersByHex.put(user.hex, user);
                }
                return ok(obj("user_id", user.id, "user_hex", user.hex, "regfrom", "quanenix", "account", access));
            }
            case "ThirdSdk/Main InitApp": {
                if (u == null) return envelope(-1003, "请先登录", null);
                JsonArray nums = new JsonArray();
                for (String[] n : new String[][]{{"一心一意", "1", "0"}, {"十全十美", "10", "0"}, {"长长久久", "99", "0"}, {"其他数量", "0", "0"}}) {
                    nums.add(obj("name", n[0], "num", n[1], "flag", n[2]));
                }
                JsonArray pay = new JsonArray();
                for (int price : new int[]{6, 30, 98, 298}) pay.add(obj("price", price, "dou", price * 100));
                String rtmp = "http://[HOST]/live/[TOKEN].flv";
                JsonObject ipm = obj("dnget", obj("ipm_url", self + "dn", "rtmp", "http://[IP]/live/[TOKEN].flv"),
                        "wsget", obj("ipm_url", self + "ws", "rtmp", rtmp), "wxget", obj("ipm_url", self + "wx", "rtmp", rtmp));
                return ok(obj("gift_nums", nums, "lelefan_gids", new JsonArray(), "login", "1", "ipm", ipm, "user_info", userInfo(u),
                        "share_config", obj("share_room_title", "[NICKNAME]的直播", "share_room_content", "来看直播", "share_room_url", "http://127.0.0.1/share?room=[ROOM_ID]"),
                        "loading_photo", "", "svga_url", obj("svga", "", "img", ""), "pay", pay));
            }
            case "ThirdSdk/Main CommonGift":
                return ok(list(categories()));
            case "App/Layout TaskDone":
            case "ThirdSdk/Main iconClick":
            case "App/Room DrawAllow":
            case "App/Room DrawVod":
                return ok(list(new JsonArray()));
            case "ThirdSdk/Layout IndexData":
                return ok(obj("ads", new JsonArray(), "recommend", recommended(), "popular", page(anchors, "1", 10), "game", new JsonObject()));
            case "ThirdSdk/Layout Popular":
                return ok(list(page(anchors, p.get("page"), 10)));
            case "ThirdSdk/Layout Recommend": {
                List<JsonObject> rec = new ArrayList<>(anchors);
                java.util.Collections.reverse(rec);
                return ok(list(page(rec, p.get("page"), 10)));
            }
            case "ThirdSdk/Layout Phone": {
                List<JsonObject> phone = new ArrayList<>();
                for (JsonObject a : anchors) if ("1".equals(a.get("is_phone").getAsString())) phone.add(a);
                return ok(list(page(phone, p.get("page"), 10)));
            }
            case "ThirdSdk/Layout Search": {
                String key = p.getOrDefault("key", "");
                JsonArray found = new JsonArray();
                if (!key.isEmpty()) {
                    for (JsonObject a : anchors) {
                        if (a.get("nickname").getAsString().contains(key) || a.get("room_id").getAsString().equals(key)) found.add(a);
                    }
                }
                return ok(list(found));
            }
            default:
                break;
        }
        if (u == null) return envelope(-1003, "请先登录", null);
        return userCall(call, p, u, room);
    }

    private JsonObject userCall(String call, Map<String, String> p, User u, String room) {
        switch (call) {
            case "App/My WatchList": {
                List<JsonObject> seen = new ArrayList<>();
                for (int i = u.watched.size() - 1; i >= 0; i--) seen.add(anchor(u.watched.get(i)));
                return ok(list(page(seen, p.get("page"), parseInt(p.get("pnum"), 20))));
            }
            case "App/Room UserJoin": {
                JsonObject a = roomAnchor(room);
                if (a == null) return envelope(0, "房间不存在", null);
                if (anchor(room) != null) {
                    u.watched.remove(room);
                    u.watched.add(room);
                }
                JsonArray sok = new JsonArray();
                sok.add(obj("h", "127.0.0.1", "p", chatPort()));
                JsonArray ranks = new JsonArray();
                ranks.add(obj("name", "本场", "type", "1"));
                ranks.add(obj("name", "本周", "type", "2"));
                JsonObject grade = obj("rank_now", "3", "rank_next", "4", "index_now", "3", "index_next", "4", "name_now", "三星",
                        "name_next", "四星", "dou", "100", "step", "200", "percent", "33");
                JsonObject sun = obj("store", "0", "s", "0", "ct", "0", "lt", "0", "t_c", "1", "t_l", "1", "t_s", "5", "t_s_2", "10",
                        "t_c_2", "2", "t_l_2", "2");
                return ok(obj("user_id", u.id, "room_user_id", room, "room_id", a.get("room_id").getAsString(),
                        "room_nickname", a.get("nickname").getAsString(), "room_photo", "", "e", md5("room" + room).substring(0, 8),
                        "room_img", "", "sok", sok, "private_chat", "1", "live_notice", "", "live_type", "view", "starttime", "",
                        "collect", u.follows.contains(room) ? "1" : "0", "is_phone", a.get("is_phone").getAsString(),
                        "room_grade_out", grade, "room_grade_in", grade.deepCopy(), "rank_type", ranks,
                        "viewer_count", rooms.getOrDefault(room, new ArrayList<>()).size() + 1, "sun_status", sun,
                        "init_chat", new JsonArray(), "artqiyi_open", "1", "fubo_info", obj("user_id", ""), "user_sun", obj("isLimit", "0", "interval", "120"),
                        "isLimit", "0", "interval", "120", "ipm", a.has("ipm") ? a.get("ipm").getAsString() : "wxget", "host", a.get("host").getAsString(),
                        "token", a.get("token").getAsString(), "online", a.get("online").getAsString(), "user_vip", "0"));
            }
            case "App/Room AfterJoin":
                return ok(obj("room_notice", obj("notice", "欢迎来到直播间"), "chat_last", new JsonArray(), "private_chat", "",
                        "huodong", obj("icon", "", "webview", "", "webview_open", "0", "width", "100", "height", "100", "x", "0", "y", "0"),
                        "headline", "", "draw", ""));
            case "ThirdSdk/Room UserLeave":
            case "App/Room LiveStart":
                return ok(null);
            case "App/Room LiveStop":
                return ok(obj("time", "600"));
            case "App/Room LiveInit":
                return ok(obj("host", "live" + u.id, "token", "t" + u.id, "ipm", "wxpush", "ipm_url", "",
                        "rtmp", "rtmp://127.0.0.1/live/[TOKEN]", "params", obj("key", "k", "value", "v")));
            case "App/Room FuboInfo":
                return ok(obj("fubo_info", obj("user_id", room, "ipm", "wxget", "host", "sub" + room, "token", "s" + room, "isPhone", "0")));
            case "ThirdSdk/Room RoomGift": {
                JsonArray list = new JsonArray();
                list.add(gifts.get("1002"));
                JsonArray add = new JsonArray();
                add.add(obj("tid", "1", "name", "热门", "list", list));
                return ok(obj("add", add));
            }
            case "ThirdSdk/Room GiftBag": {
                JsonArray bag = new JsonArray();
                u.bag.forEach((gid, n) -> {
                    JsonObject g = gifts.get(gid).deepCopy();
                    g.addProperty("gnum", n);
                    if (n > 0) bag.add(g);
                });
                return ok(obj("bag", bag));
            }
            case "App/My Dou":
                return ok(obj("dou", u.dou));
            case "ThirdSdk/Room SendGift":
                return sendGift(p, u, room);
            case "ThirdSdk/Main Order": {
                int price = parseInt(p.get("price"), 0);
                if (price <= 0) return envelope(0, "金额错误", null);
                String order = "o" + (nextId++);
                orders.put(order, price * 100);
                return ok(obj("pay_info", "http://127.0.0.1/pay?order=" + order, "game_code", "solnotor", "wanzi", String.valueOf(price * 100),
                        "order_id", order).toString());
            }
            case "ThirdSdk/Main CollectUser": {
                String to = p.getOrDefault("to_user_id", "");
                boolean follow = "1".equals(p.get("actype"));
                if (follow) u.follows.add(to);
                else u.follows.remove(to);
                return envelope(1, follow ? "关注成功" : "取消关注成功", obj("collect", follow ? "1" : "0"));
            }
            case "ThirdSdk/Room RankTop": {
                // the room's fans by the beans their gifts are worth (this show and this week alike)
                List<Map.Entry<String, Integer>> top = new ArrayList<>(fans.getOrDefault(room, Map.of()).entrySet());
                top.sort((a, b) -> b.getValue() - a.getValue());
                JsonArray arr = new JsonArray();
                for (Map.Entry<String, Integer> f : top) {
                    User fan = userById(f.getKey());
                    arr.add(obj("user_id", f.getKey(), "nickname", fan == null ? f.getKey() : fan.nickname, "photo", "", "rank", arr.size() + 1,
                            "dou", f.getValue(), "collect", u.follows.contains(f.getKey()) ? "1" : "0"));
                }
                return ok(list(arr));
            }
            case "ThirdSdk/Room ViewerList": {
                JsonArray arr = new JsonArray();
                for (Conn c : rooms.getOrDefault(room, new ArrayList<>())) {
                    User v = userById(c.userId);
                    if (v != null) arr.add(obj("uid", v.id, "user_id", v.id, "nickname", v.nickname, "photo", "",
                            "grade_in", "1", "grade_out", "1", "vip", "0", "manager", admins.contains(room + ":" + v.id) ? "1" : "0"));
                }
                List<JsonObject> viewers = new ArrayList<>();
                for (JsonElement v : arr) viewers.add(v.getAsJsonObject());
                return ok(obj("manager_count", "0", "viewer_count", arr.size(), "done", "1", "list", page(viewers, p.get("page"), parseInt(p.get("pnum"), 30))));
            }
            case "App/Room AthenaList": {
                JsonArray arr = new JsonArray();
                for (User g : usersByHex.values()) {
                    if (guards.contains(room + ":" + g.id)) {
                        arr.add(obj("user_id", g.id, "room_id", room, "nickname", g.nickname, "photo", "", "grade", "1",
                                "collect", u.follows.contains(g.id) ? "1" : "0", "god_level", "1", "god_days", "30", "king_level", "0", "king_days", "0"));
                    }
                }
                return ok(list(arr));
            }
            case "App/Layout AthenaSend": {
                int months = Math.max(1, parseInt(p.get("type_sub"), 1));
                int cost = 300 * months;
                if (u.dou < cost) return envelope(-9, "豆不足", null);
                u.dou -= cost;
                String to = p.getOrDefault("to_user_id", "");
                guards.add(to + ":" + u.id);
                pushToRoom(to, "game", obj("chatdo", obj("id", "188", "user_id", u.id, "nickname", u.nickname,
                        "day", String.valueOf(30 * months), "type", p.getOrDefault("type", "1"))));
                return envelope(1, "购买成功", null);
            }
            case "ThirdSdk/Room KickOut":
                return moderate(room, p.get("to_user_id"), "41", "踢出成功");
            case "ThirdSdk/Room Manager": {
                String key = room + ":" + p.get("to_user_id");
                boolean set = "1".equals(p.get("actype"));
                if (set) admins.add(key);
                else admins.remove(key);
                return envelope(1, set ? "设置管理成功" : "取消管理成功", null);
            }
            case "ThirdSdk/Room BanChat": {
                boolean mute = "1".equals(p.get("actype"));
                String key = room + ":" + p.get("to_user_id");
                if (mute) muted.add(key);
                else muted.remove(key);
                return moderate(room, p.get("to_user_id"), mute ? "45" : "46", mute ? "禁言成功" : "解除禁言成功");
            }
            case "App/Room LuckyMoneySendCheck":
                return ok(obj("sendcfg", obj("num_min", "1", "num_max", "50", "dou_min", "100", "dou_max", "10000")));
            case "App/Room LuckyMoneySendPack":
                return sendPack(p, u, room);
            case "App/Room LuckyMoneyLootPack":
                return lootPack(p, u, room);
            case "App/Room ShouldTips":
            case "App/Room SunFlowerAdd":
                return ok(obj("count", String.valueOf(sunflowers.getOrDefault(u.id, 0)), "isLimit", "0", "num", String.valueOf(sunflowers.getOrDefault(u.id, 0)), "gift", new JsonArray()));
            case "ThirdSdk/Room SunFlowerSend": {
                int n = sunflowers.getOrDefault(u.id, 0);
                if (n <= 0) return envelope(0, "小阳光数量不足", null);
                sunflowers.put(u.id, n - 1);
                return ok(obj("count", String.valueOf(n - 1), "isLimit", "0", "num", String.valueOf(n - 1), "gift", new JsonArray()));
            }
            case "ThirdSdk/My GiftRecord":
                return records("gfrom".equals(p.get("field")) ? u.sent : u.received, p);
            case "App/My ConsumeRecord":
                return records(u.consume, p);
            case "ThirdSdk/My RechargeRecord":
                return records(u.recharge, p);
            case "App/My ExchangePage":
                return ok(obj("id", "1", "dtime", p.getOrDefault("month", ""), "exchgdou", u.exchangeable, "cashdou", "0",
                        "income", u.exchangeable, "account_dou", u.dou));
            case "App/My ExchangeSubmit": {
                int n = parseInt(p.get("exchange_num"), 0);
                if (n <= 0 || n > u.exchangeable) return envelope(0, "可兑换的豆不足", null);
                u.exchangeable -= n;
                u.dou += n;
                u.exchanges.add(obj("id", String.valueOf(nextId++), "dtime", p.getOrDefault("month", ""), "exchgdou", n,
                        "cashdou", "0", "income", u.exchangeable, "account_dou", u.dou));
                return envelope(1, "兑换成功", null);
            }
            case "ThirdSdk/My ExchangeRecordPage":
                return records(u.exchanges, p);
            default:
                return envelope(0, "未知接口 " + call, null);
        }
    }

    private final Set<String> guards = ConcurrentHashMap.newKeySet();
    /** Per room (its owner's id): each fan's gifts, in beans. */
    private final Map<String, Map<String, Integer>> fans = new ConcurrentHashMap<>();

    /** The records of the month asked (yyyy-MM; all when none), one page of them. */
    private JsonObject records(JsonArray all, Map<String, String> p) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : all) {
            JsonObject r = e.getAsJsonObject();
            if ((r.has("time") ? r.get("time") : r.get("dtime")).getAsString().startsWith(p.getOrDefault("month", ""))) found.add(r);
        }
        return ok(list(page(found, p.get("page"), parseInt(p.get("pnum"), 20))));
    }

    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }
    private final Map<String, Integer> sunflowers = new ConcurrentHashMap<>();

    /** Gives the user sunflowers to send (the app accrues them over watching time). */
    public void addSunflowers(String userId, int n) {
        sunflowers.merge(userId, n, Integer::sum);
    }

    private JsonObject moderate(String room, String target, String actionId, String info) {
        User t = userById(target);
        String nick = t == null ? target : t.nickname;
        pushToRoom(room, "action", obj("chatdo", obj("id", actionId, "t_user", target, "t_user_nick", nick),
                "to_user_info", obj("user_id", target, "nickname", nick)));
        return envelope(1, info, null);
    }

    private JsonObject sendGift(Map<String, String> p, User u, String room) {
        JsonObject gift = gifts.get(p.getOrDefault("gid", ""));
        int amount = parseInt(p.get("amount"), 0);
        if (gift == null || amount <= 0) return envelope(0, "礼物错误", null);
        String name = gift.get("gname").getAsString();
        if ("1".equals(p.get("isb"))) {
            // from the bag: the gifts held, no beans
            int held = u.bag.getOrDefault(gift.get("gid").getAsString(), 0);
            if (held < amount) return envelope(0, "背包礼物不足", null);
            u.bag.put(gift.get("gid").getAsString(), held - amount);
        } else {
            int cost = gift.get("dou").getAsInt() * amount;
            if (u.dou < cost) return envelope(-9, "豆不足，请充值", null);
            u.dou -= cost;
            u.consume.add(obj("time", today(), "use", name, "dou", cost, "desc", "送礼"));
        }
        u.sent.add(obj("time", today(), "gift_name", name, "nickname", p.get("to_user_id"), "amount", amount));
        User to = userById(p.getOrDefault("to_user_id", ""));
        if (to != null) to.received.add(obj("time", today(), "gift_name", name, "nickname", u.nickname, "amount", amount));
        fans.computeIfAbsent(room, k -> new ConcurrentHashMap<>()).merge(u.id, gift.get("dou").getAsInt() * amount, Integer::sum);
        pushToRoom(room, "gift", obj("send_user_id", u.id, "send_user_info", obj("user_id", u.id, "nickname", u.nickname),
                "to_user_id", p.get("to_user_id"), "gid", gift.get("gid").getAsString(), "giftname", name, "amount", amount,
                "gifturl", "", "giftphonesvga", ""));
        return ok(obj("dou", u.dou, "amount", amount, "gid", gift.get("gid").getAsString()));
    }

    private JsonObject sendPack(Map<String, String> p, User u, String room) {
        int num = parseInt(p.get("num"), 0), dou = parseInt(p.get("dou"), 0);
        if (num < 1 || num > 50 || dou < 100 || dou > 10000) return envelope(0, "红包参数错误", null);
        if (u.dou < dou) return envelope(-9, "豆不足", null);
        u.dou -= dou;
        String id = "p" + (nextId++);
        JsonObject pack = obj("month", "202612", "pack_id", id, "pack_token", md5(id).substring(0, 8), "send_nickname", u.nickname, "time", "30");
        pack.addProperty("left", num);
        pack.addProperty("dou", dou);
        pack.add("looted", new JsonArray());
        packs.put(id, pack);
        pushToRoom(room, "game", obj("chatdo", obj("id", "70", "operate", "1", "send_nickname", u.nickname, "time", "30")));
        JsonObject open = obj("id", "70", "operate", "2");
        for (String k : new String[]{"month", "pack_id", "pack_token", "send_nickname", "time"}) open.add(k, pack.get(k));
        pushToRoom(room, "game", obj("chatdo", open));
        return envelope(1, "红包已发出", null);
    }

    private JsonObject lootPack(Map<String, String> p, User u, String room) {
        JsonObject pack = packs.get(p.getOrDefault("pack_id", ""));
        if (pack == null || !pack.get("pack_token").getAsString().equals(p.get("pack_token"))) return envelope(0, "红包不存在", null);
        JsonArray looted = pack.getAsJsonArray("looted");
        int left = pack.get("left").getAsInt();
        if (left <= 0) return envelope(0, "红包已抢完", null);
        for (JsonElement e : looted) if (e.getAsString().equals(u.id)) return envelope(0, "已经抢过了", null);
        int pool = pack.get("dou").getAsInt();
        int share = left == 1 ? pool : pool / left;
        pack.addProperty("left", left - 1);
        pack.addProperty("dou", pool - share);
        looted.add(u.id);
        u.dou += share;
        pushToRoom(room, "game", obj("chatdo", obj("id", "70", "operate", "11", "loot_user_id", u.id, "loot_nickname", u.nickname,
                "loot_dou", share)));
        return ok(obj("dou", share));
    }

    // ---------------------------------------------------------------- chat socket

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = chatSocket.accept();
                Conn c = new Conn(s);
                conns.add(c);
                Thread t = new Thread(() -> readLoop(c), "live-chat-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void readLoop(Conn c) {
        try (DataInputStream in = new DataInputStream(c.socket.getInputStream())) {
            while (running) {
                int first = in.read();
                if (first < 0) break;
                JsonObject msg;
                if (first == '{') {
                    ByteArrayOutputStream line = new ByteArrayOutputStream();
                    line.write(first);
                    int b;
                    while ((b = in.read()) >= 0 && b != '\n') line.write(b);
                    msg = JsonParser.parseString(line.toString(StandardCharsets.UTF_8.name())).getAsJsonObject();
                } else {
                    msg = JsonParser.parseString(GameSocketServer.readGzipFrame(in, first)).getAsJsonObject();
                    msg.addProperty("mtype", "drawing");
                }
                onMessage(c, msg);
            }
        } catch (Exception ignored) {
        } finally {
            c.close();
        }
    }

    private synchronized void onMessage(Conn c, JsonObject msg) {
        String mtype = msg.has("mtype") ? msg.get("mtype").getAsString() : "";
        switch (mtype) {
            case "init": {
                c.room = msg.get("room_user_id").getAsString();
                c.userId = msg.has("send_user_id") ? msg.get("send_user_id").getAsString() : "";
                rooms.computeIfAbsent(c.room, k -> new CopyOnWriteArrayList<>()).add(c);
                User u = userById(c.userId);
                pushToRoom(c.room, "join", obj("send_user_id", c.userId, "send_user_info",
                        obj("user_id", c.userId, "nickname", u == null ? c.userId : u.nickname, "grade", obj("out", "1")),
                        "chatdo", obj("cid", "", "cname", "", "cf", "")));
                break;
            }
            case "send": {
                if (c.room == null) break;
                if (muted.contains(c.room + ":" + c.userId)) {
                    c.send(obj("type", "send", "chatno", "-1001", "chatdo", new JsonObject()));
                    break;
                }
                User from = userById(c.userId);
                String to = msg.has("to_user_id") ? msg.get("to_user_id").getAsString() : "";
                User toUser = userById(to);
                JsonObject anchorTo = anchor(to);
                String toName = toUser != null ? toUser.nickname : anchorTo != null ? anchorTo.get("nickname").getAsString() : "";
                String pub = msg.has("whisper") ? msg.get("whisper").getAsString() : "1";
                JsonObject packet = obj("type", "send", "public", pub, "ns", "0", "room_user_id", c.room, "send_user_id", c.userId,
                        "send_user_info", obj("user_id", c.userId, "nickname", from == null ? c.userId : from.nickname,
                                "grade", obj("out", "1"), "vip", "0"),
                        "to_user_id", to, "to_user_info", obj("user_id", to, "nickname", toName),
                        "chatmsg", msg.has("msg") ? msg.get("msg").getAsString() : "", "sendtime", String.valueOf(System.currentTimeMillis() / 1000),
                        "chatdo", msg.has("chatdo") ? msg.get("chatdo") : new JsonObject());
                for (Conn other : rooms.getOrDefault(c.room, new ArrayList<>())) {
                    if ("1".equals(pub) || other == c || other.userId.equals(to)) other.send(packet);
                }
                break;
            }
            case "drawing": {
                msg.addProperty("type", "drawing");
                if (!msg.has("chatdo")) msg.add("chatdo", new JsonObject());
                for (Conn other : rooms.getOrDefault(c.room == null ? "" : c.room, new ArrayList<>())) {
                    if (other != c) other.send(msg);
                }
                break;
            }
            default:
                break;
        }
    }
}
