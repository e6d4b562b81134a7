package com.quanenix.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

/**
 * Stand-in for the game's HTTP API server, on this machine. It answers the two forms the client
 * sends: POST index.php with the endpoint in the form field "method" (the request classes), and
 * POST /app/... paths (the Retrofit service and the image uploaders), plus the two GETs of the
 * client (the update check and the messenger's OAuth token). Every answer is {code, info, data}
 * (code 0 = success). It keeps the state the jobs show: accounts by phone and password, the
 * logged-in user's profile and its edits, friends, rooms, balances, tools, exchange codes,
 * followers, pairing likes, wolf-coming coins, dolls won and solo drawings, double red packets,
 * credit and spending records, cash requests and event bonuses.
 * No game rules, no payment, no signature check.
 */
public class GameHttpServer {

    /** A failed call: answered with this code and info. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String info) {
            super(info);
            this.code = code;
        }
    }

    /** One request: its endpoint, form fields, uploaded files and the caller (null if none). */
    static class Req {
        String method;
        final Map<String, String> form = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        User user;

        String s(String key) {
            String v = form.get(key);
            return v == null ? "" : v;
        }

        int i(String key) {
            try {
                return (int) Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        User me() {
            if (user == null) throw new Fail(-1005, "请先登录");
            return user;
        }

        /** The first uploaded file, or null when none. */
        byte[] file() {
            return files.isEmpty() ? null : files.values().iterator().next();
        }
    }

    interface Api {
        Object call(Req r);
    }

    static class Photo {
        int place;
        String url;
    }

    static class Tool {
        int id;
        int tool_id;
        String name;
        String img = "";
        int num;
        int price;
        int buy_type = 1;
        int tool_type;
        String exp_day = "0";
        /** Seconds left, as the backpack shows them. */
        long exp_ts;
        int is_used;
        int is_lock;
        String lock_msg = "";
    }

    /** A double red packet: status 1 to activate (invite friends), 2 can be doubled, 3 to receive; exp_time counts down to end. */
    static class Packet {
        int packet_id;
        float num;
        float add_num;
        int help_num;
        int status;
        long exp_time;
        List<String> head_list = new ArrayList<>();
        transient long end;
    }

    /** An account; transient fields stay out of the user JSON that the client reads. */
    static class User {
        int id;
        int uid;
        transient String phone;
        transient String pwd;
        transient String openid;
        transient String uhex;
        transient String youthPwd;
        transient int friendRule;
        transient String accountId = "";
        transient String accountName = "";
        /** Cash balances in cents: spendable, and on its way to the bound account. */
        transient int money;
        transient int moneyToAccount;
        transient final Set<Integer> friends = new LinkedHashSet<>();
        transient final Set<Integer> applicants = new LinkedHashSet<>();
        transient final List<Tool> tools = new ArrayList<>();
        transient final List<Map<String, Object>> codes = new ArrayList<>();
        /** Gold and jewel spending and gains, credit score changes (newest first). */
        transient final List<Map<String, Object>> records = new ArrayList<>();
        transient final List<Map<String, Object>> jewelRecords = new ArrayList<>();
        transient final List<Map<String, Object>> credits = new ArrayList<>();
        /** Double red packets not yet received; event bonus (cents) by event code; the day of the last cash request. */
        transient final List<Packet> packets = new ArrayList<>();
        transient final Map<String, Integer> eventMoney = new HashMap<>();
        transient String cashDay = "";
        transient final List<Map<String, Object>> budget = new ArrayList<>();
        /** Followers: the master's uid (0 none), the task given and when it ends (0 none), the price. */
        transient int master;
        transient String task = "";
        transient long taskEnd;
        transient int followValue = 100;
        /** Pairing: users shown, users liked, likes left, the filter rule (sex 1/2, 3 all; distance). */
        transient final Set<Integer> seen = new LinkedHashSet<>();
        transient final Set<Integer> liked = new LinkedHashSet<>();
        transient int likes = 10;
        transient int pairSex = 3;
        transient int pairDistance;
        /** Wolf-coming coins, when the next free box opens, lucky draws left. */
        transient int coin = 100;
        transient long nextBox;
        transient int luckyDraws = 3;
        /** Claw machine: doll coins, plays (status 1 caught, 0 missed), dolls won (status 1 deposited, 2 to ship). */
        transient int dollCoin = 100;
        /** Solo draw-it: the picture of each word guessed (word_id to image URL). */
        transient final Map<Integer, String> drawings = new LinkedHashMap<>();
        /** Users who entered this user's invite code, as the commission screens read them. */
        transient final List<Map<String, Object>> partners = new ArrayList<>();
        transient final List<Map<String, Object>> plays = new ArrayList<>();
        transient final List<Map<String, Object>> dolls = new ArrayList<>();
        /** Where dolls are shipped: receiver, mobile, district, address. */
        transient String shipTo = "";
        String nickname;
        String head = "";
        String head_bg = "";
        int sex = 1;
        String birthday = "2000-01-01";
        String user_sign = "";
        String addr = "";
        String address = "";
        int lv = 1;
        int gold = 1000;
        int jewel = 100;
        int role;
        int online = 1;
        List<String> tags = new ArrayList<>();
        List<Photo> photos = new ArrayList<>();
        List<String> default_tags = DEFAULT_TAGS;
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final java.net.ServerSocket front;
    private final String socketHost;
    private final int socketPort;
    private final List<Map.Entry<Predicate<HttpExchange>, HttpHandler>> routes = new CopyOnWriteArrayList<>();
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, User> byUhex = new HashMap<>();
    private final Map<Integer, User> byId = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> verified = new LinkedHashSet<>();
    private final Map<Integer, Map<String, Object>> rooms = new LinkedHashMap<>();
    /** The wallet goods' stock by exchange_id; the cash requests of all users, as the withdraw screen scrolls them. */
    private final Map<Integer, Integer> cashStock = new HashMap<>();
    private final List<Map<String, Object>> cashRequests = new ArrayList<>();
    private final Set<Integer> chatRoomUsers = new LinkedHashSet<>();
    private final Map<String, byte[]> images = new java.util.concurrent.ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(10000);
    private final Random random = new Random();
    private volatile BiConsumer<String, String> loginListener;
    private volatile java.util.function.Supplier<Object> anchors = ArrayList::new;

    private GameHttpServer(int port, String socketHost, int socketPort) throws IOException {
        this.socketHost = socketHost;
        this.socketPort = socketPort;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        front = new java.net.ServerSocket(port, 50, java.net.InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::frontLoop, "game-http-front");
        accept.setDaemon(true);
        accept.start();
        registerApis();
        User seed = newUser();
        seed.phone = "13800000000";
        seed.pwd = "abc123";
        seed.nickname = "玩家一";
        seed.money = 1000;
        float[] packetMoney = {2, 3, 1};
        for (int i = 0; i < packetMoney.length; i++) {
            Packet p = new Packet();
            p.packet_id = ids.incrementAndGet();
            p.num = packetMoney[i];
            p.status = 3 - i;
            p.end = System.currentTimeMillis() + 86400000L;
            seed.packets.add(p);
        }
        byPhone.put(seed.phone, seed);
        http.start();
    }

    public static GameHttpServer start(int port, String socketHost, int socketPort) {
        try {
            return new GameHttpServer(port, socketHost, socketPort);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return front.getLocalPort();
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
        http.stop(0);
    }

    /** Requests that match go to the handler instead of this server's endpoints. */
    public void route(Predicate<HttpExchange> when, HttpHandler handler) {
        routes.add(Map.entry(when, handler));
    }

    /** Told (uhex, uid) at each login, e.g. to map the chat socket's users. */
    public void onLogin(BiConsumer<String, String> listener) {
        loginListener = listener;
    }

    /** The live module's anchors that the lobby shows (the live stand-in's rooms). */
    public void liveAnchors(java.util.function.Supplier<Object> anchors) {
        this.anchors = anchors;
    }

    /** The account's nickname, as the game rooms show a player (the uid itself when it is no account). */
    public synchronized String nickname(String uid) {
        User u = uid.matches("\\d{1,9}") ? byId.get(Integer.parseInt(uid)) : null;
        return u == null ? uid : u.nickname;
    }

    /** Logs the account in as the app would; its uhex, or null when phone or password is refused. */
    public synchronized String login(String phone, String pwd) {
        User u = byPhone.get(phone);
        return u == null || !u.pwd.equals(pwd) ? null : (String) login(u).get("uhex");
    }

    /** Adds cash (cents) to the account of the phone, as a reward or a commission would. */
    public synchronized void addMoney(String phone, int cents) {
        User u = byPhone.get(phone);
        u.money += cents;
        budget(u, "奖励", cents);
    }

    /** Adds an event's bonus (cents) to the account of the phone, as the event's page would. */
    public synchronized void addEventMoney(String phone, String eventCode, int cents) {
        byPhone.get(phone).eventMoney.merge(eventCode, cents, Integer::sum);
    }

    /** Adds delta to the wolf-coming coins of the user (uid); the balance after, or null when it would go below 0 or no such user. */
    public synchronized Integer addCoin(String uid, int delta) {
        User u = uid.matches("\\d{1,9}") ? byId.get(Integer.parseInt(uid)) : null;
        if (u == null || u.coin + delta < 0) return null;
        u.coin += delta;
        return u.coin;
    }

    /** The code last sent to the phone, as its text message would show it. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    // ---- transport ----

    /**
     * The clients connect here. The HTTP server refuses a request line that is no strict URI (the
     * update check sends its JSON query unencoded), so each request is passed on with such
     * characters percent-encoded, one request a connection.
     */
    private void frontLoop() {
        while (!front.isClosed()) {
            try {
                java.net.Socket client = front.accept();
                Thread t = new Thread(() -> relay(client), "game-http-relay");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void relay(java.net.Socket client) {
        try (client; java.net.Socket server = new java.net.Socket(java.net.InetAddress.getLoopbackAddress(), http.getAddress().getPort())) {
            java.io.InputStream fromClient = new java.io.BufferedInputStream(client.getInputStream());
            java.io.InputStream fromServer = new java.io.BufferedInputStream(server.getInputStream());
            String[] request = head(fromClient);
            if (request == null) return;
            int from = request[0].indexOf(' ') + 1, to = request[0].lastIndexOf(' ');
            if (from > 0 && to > from) request[0] = request[0].substring(0, from) + strictUri(request[0].substring(from, to)) + request[0].substring(to);
            server.getOutputStream().write(closing(request));
            Thread up = new Thread(() -> {
                try {
                    fromClient.transferTo(server.getOutputStream());
                } catch (IOException ignored) {
                    // the exchange is over
                }
            }, "game-http-relay-up");
            up.setDaemon(true);
            up.start();
            String[] response = head(fromServer);
            if (response == null) return;
            client.getOutputStream().write(closing(response));
            fromServer.transferTo(client.getOutputStream());
        } catch (IOException ignored) {
            // the client or the server went away
        }
    }

    /** The lines of a message's head (up to its blank line), bytes as ISO-8859-1; null at the stream's end. */
    private static String[] head(java.io.InputStream in) throws IOException {
        java.io.ByteArrayOutputStream head = new java.io.ByteArrayOutputStream();
        int b, last4 = 0;
        while ((b = in.read()) >= 0) {
            head.write(b);
            last4 = last4 << 8 | b;
            if (last4 == 0x0d0a0d0a) return head.toString(StandardCharsets.ISO_8859_1).trim().split("\r\n");
        }
        return null;
    }

    /** The head again, saying "Connection: close" instead of any Connection header. */
    private static byte[] closing(String[] lines) {
        StringBuilder sb = new StringBuilder();
        for (String line : lines) if (!line.toLowerCase().startsWith("connection:")) sb.append(line).append("\r\n");
        return sb.append("Connection: close\r\n\r\n").toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The target with what a URI may not hold percent-encoded (a '%' that starts no escape, too). */
    private static String strictUri(String target) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < target.length(); i++) {
            char c = target.charAt(i);
            boolean escape = c == '%' && target.substring(i + 1, Math.min(i + 3, target.length())).matches("[0-9A-Fa-f]{2}");
            if (c <= ' ' || c >= 0x7f || "\"<>\\^`{|}".indexOf(c) >= 0 || (c == '%' && !escape)) sb.append(String.format("%%%02X", (int) c));
            else sb.append(c);
        }
        return sb.toString();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            for (Map.Entry<Predicate<HttpExchange>, HttpHandler> r : routes) {
                if (r.getKey().test(ex)) {
                    r.getValue().handle(ex);
                    return;
                }
            }
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                byte[] img = images.get(path.substring(5));
                send(ex, img == null ? 404 : 200, img == null ? new byte[0] : img, "image/jpeg");
                return;
            }
            if ("GET".equals(ex.getRequestMethod())) {
                send(ex, 200, gson.toJson(get(path, query(ex.getRequestURI().getRawQuery()))).getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            Req r = new Req();
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9), r);
            } else {
                r.form.putAll(query(new String(body, StandardCharsets.UTF_8)));
            }
            r.method = path.endsWith("index.php") || path.equals("/") ? r.s("method") : path.substring(1);
            Map<String, Object> answer = new LinkedHashMap<>();
            synchronized (this) {
                r.user = byUhex.get(r.s("uhex"));
                Api api = apis.get(r.method.toLowerCase());
                try {
                    if (api == null) throw new Fail(-1, "unknown method " + r.method);
                    Object data = api.call(r);
                    answer.put("code", 0);
                    answer.put("info", "ok");
                    answer.put("data", data == null ? new LinkedHashMap<>() : data);
                } catch (Fail f) {
                    answer.put("code", f.code);
                    answer.put("info", f.getMessage());
                    answer.put("data", new LinkedHashMap<>());
                }
            }
            send(ex, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (RuntimeException e) {
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> query(String q) {
        Map<String, String> m = new HashMap<>();
        if (q == null || q.isEmpty()) return m;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Text parts go to the form, parts with a file name to the files. */
    private static void multipart(byte[] body, String boundary, Req r) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(headers, "name");
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attr(headers, "filename") != null) r.files.put(name, bytes);
            else r.form.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static String attr(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) at = headers.indexOf(";" + key + "=\"");
        if (at < 0) return null;
        int from = at + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    /** The client's GETs: the update check and the messenger's OAuth token. */
    private Object get(String path, Map<String, String> q) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (path.toLowerCase().endsWith("checkupdate")) {
            m.put("show_update", 0);
            m.put("code", 1);
            m.put("ver", "1.0");
            m.put("desc", "");
            m.put("url", "");
            m.put("is_force", 0);
        } else if (path.endsWith("oauth2/access_token")) {
            String code = q.getOrDefault("code", "");
            m.put("access_token", "at_" + code);
            m.put("expires_in", "7200");
            m.put("refresh_token", "rt_" + code);
            m.put("openid", "openid_" + code);
            m.put("unionid", "union_" + code);
        } else {
            m.put("code", -1);
            m.put("info", "unknown " + path);
        }
        return m;
    }

    // ---- helpers ----

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private void on(Api api, String... methods) {
        for (String m : methods) apis.put(m.toLowerCase(), api);
    }

    private User newUser() {
        User u = new User();
        u.id = u.uid = ids.incrementAndGet();
        u.nickname = "玩家" + u.id;
        u.credits.add(map("msg", "新用户信誉分", "num", 100, "dtime", now(), "residue", "100"));
        // the avatar is the first photo
        Photo head = new Photo();
        head.place = 1;
        head.url = u.head;
        u.photos.add(head);
        byId.put(u.id, u);
        return u;
    }

    private Map<String, Object> login(User u) {
        byUhex.remove(u.uhex);
        u.uhex = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Integer.toHexString(u.id);
        byUhex.put(u.uhex, u);
        BiConsumer<String, String> l = loginListener;
        if (l != null) l.accept(u.uhex, String.valueOf(u.id));
        return map("uid", u.id, "uhex", u.uhex, "nickname", u.nickname, "head", u.head, "money", u.money / 100.0,
                "time", String.valueOf(System.currentTimeMillis() / 1000), "show_invite", 0, "game_uid", u.id);
    }

    private User user(int id) {
        User u = byId.get(id);
        if (u == null) throw new Fail(1, "用户不存在");
        return u;
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) throw new Fail(1, "验证码错误");
    }

    /** The user as another user sees it. */
    private JsonObject vo(User u, User viewer) {
        JsonObject o = gson.toJsonTree(u).getAsJsonObject();
        o.addProperty("is_friend", viewer != null && viewer.friends.contains(u.id) ? 1 : 0);
        return o;
    }

    /** Short of jewels is code 100 (the store opens its recharge tab), short of gold 101 (its exchange tab). */
    private void spend(User u, String currency, int amount, String title) {
        if ("jewel".equals(currency)) {
            if (u.jewel < amount) throw new Fail(100, "钻石不足");
            u.jewel -= amount;
            jewelRecord(u, title, -amount);
        } else {
            if (u.gold < amount) throw new Fail(101, "丸子不足");
            u.gold -= amount;
            record(u, title, -amount);
        }
    }

    private void record(User u, String msg, int num) {
        u.records.add(0, map("msg", msg, "num", num, "dtime", now(), "residue", String.valueOf(u.gold)));
    }

    private void jewelRecord(User u, String msg, int num) {
        u.jewelRecords.add(0, map("msg", msg, "num", num, "dtime", now(), "residue", String.valueOf(u.jewel)));
    }

    /** The income (yuan) of today in the user's budget. */
    private static double todayMoney(User u) {
        String today = now().substring(0, 10);
        double sum = 0;
        for (Map<String, Object> b : u.budget) {
            double num = (double) b.get("num");
            if (num > 0 && ((String) b.get("date")).startsWith(today)) sum += num;
        }
        return sum;
    }

    /** A served picture for a tool (a 1x1 PNG), as the store and the backpack show it. */
    private String toolImage(int toolId) {
        String name = "tool" + toolId + ".png";
        images.computeIfAbsent(name, k -> java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        return "http://127.0.0.1:" + port() + "/img/" + name;
    }

    private void budget(User u, String title, int cents) {
        u.budget.add(0, map("title", title, "icon", "", "date", now(), "num", cents / 100.0, "num_new", String.valueOf(u.money / 100.0)));
    }

    /** Days a won doll stays deposited (the config's expire_day). */
    private static final int EXPIRE_DAYS = 30;

    /** The deposited dolls of these ids (comma-joined), moved to the status given; returned. */
    private static List<Map<String, Object>> deposited(User u, String ids, int status, String name) {
        List<Map<String, Object>> moved = new ArrayList<>();
        for (Map<String, Object> m : u.dolls) {
            if ((int) m.get("status") == 1 && List.of(ids.split(",")).contains(String.valueOf(m.get("id")))) {
                m.put("status", status);
                m.put("status_name", name);
                m.put("updated_at", now());
                moved.add(m);
            }
        }
        return moved;
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    private static final String[][] GAMES = {{"nhwc", "你画我猜"}, {"sswd", "谁是卧底"}, {"cyjl", "成语接龙"},
            {"lrs", "狼人杀"}, {"dsq", "斗兽棋"}, {"dz", "德州扑克"}, {"mission", "答题"}, {"guess", "竞猜"}, {"wawaji", "抓娃娃"},
            {"cyjl2", "成语接龙(抢答)"}, {"zjn", "炸金牛丸子场"}, {"zjn2", "炸金牛钻石场"}, {"dz2", "德州扑克钻石场"}, {"mission2", "智者争霸"}};

    /** The hobby tags every user is offered. */
    private static final List<String> DEFAULT_TAGS = List.of("篮球", "音乐", "电影", "旅行", "美食");
    private static final String[] WORDS = {"苹果", "太阳", "小猫", "房子", "汽车"};
    private static final String[] TASKS = {"唱一首歌", "讲一个笑话", "夸夸主人"};
    private static final int TASK_GOLD = 10;
    private static final int COMMISSION = 50;
    private static final long TASK_MILLIS = 5000;
    /** Gold packs (uniqid, name, jewels, gold) and jewel packs for money (uniqid, name, yuan, jewels). */
    private static final Object[][] GOLD_PACKS = {{"gold_100", "100丸子", 10, 100}, {"gold_600", "600丸子", 50, 600},
            {"gold_2000", "2000丸子", 200, 2000}};
    private static final Object[][] JEWEL_PACKS = {{"jewel_60", "60钻石", 6, 60}, {"jewel_300", "300钻石", 30, 300}};
    /** The wallet's goods for cash: exchange_id, name, yuan, gold, stock at start. */
    private static final Object[][] CASH_GOODS = {{1, "100丸子", 1, 100, 99}, {2, "3000丸子", 30, 3000, 10}};
    /** Tools: id, name, gold, tool_type (1 avatar widget, 2 drawing board, 3 counted game prop, 4 chat bubble). */
    private static final Object[][] TOOLS = {{1, "提示卡", 50, 3}, {2, "复活卡", 100, 3}, {3, "聊天气泡", 80, 4}, {4, "猫耳挂件", 200, 1},
            {5, "星空画板", 150, 2}};
    private static final Object[][] EX_GOODS = {{"ex_1", "话费卡", 500}, {"ex_2", "会员卡", 800}, {"ex_3", "游戏点卡", 50}};
    /** Private room lengths, the config's room and renewal choices by position: label, seconds, gold. */
    private static final Object[][] ROOM_TIMES = {{"1天", 86400, 100}, {"7天", 7 * 86400, 500}, {"30天", 30 * 86400, 1500}};

    /** The private room length at this position of the choices. */
    private static Object[] roomTime(int position) {
        if (position < 0 || position >= ROOM_TIMES.length) throw new Fail(1, "没有这个时长");
        return ROOM_TIMES[position];
    }

    /** The choices as the room dialogs show them: length and price. */
    private static List<String> roomTimes() {
        List<String> list = new ArrayList<>();
        for (Object[] t : ROOM_TIMES) list.add(t[0] + " " + t[2] + "丸子");
        return list;
    }

    private List<Map<String, Object>> games() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < GAMES.length; i++) {
            list.add(map("id", i + 1, "game_code", GAMES[i][0], "game_name", GAMES[i][1], "online_num", onlineIn(GAMES[i][0]),
                    "is_lock", 0, "tips", "", "play_url", ""));
        }
        return list;
    }

    private int onlineIn(String gameCode) {
        int n = 0;
        for (Map<String, Object> room : rooms.values()) {
            if (gameCode.equals(room.get("game_code"))) n += ((Set<?>) room.get("users")).size();
        }
        return n;
    }

    private Map<String, Object> roomVo(Map<String, Object> room) {
        Map<String, Object> vo = new LinkedHashMap<>(room);
        vo.put("online_num", ((Set<?>) vo.remove("users")).size());
        return vo;
    }

    private Map<String, Object> sok(String uhex) {
        return map("sok", map("h", socketHost, "p", socketPort), "sok_uhex", uhex, "sok_method", "init",
                "hb_time", 60000, "hb_slow", 2000);
    }

    private Map<String, Object> chatUser(User u) {
        return map("uid", u.id, "nickname", u.nickname, "head", u.head, "head_bg", u.head_bg, "sex", u.sex,
                "level", u.lv, "role", u.role, "area", u.addr, "talk_style", 0);
    }

    private Map<String, Object> session(User u, User me) {
        return map("tid", String.valueOf(u.id), "nickname", u.nickname, "head", u.head, "head_bg", u.head_bg,
                "friend", me.friends.contains(u.id) ? "1" : "0", "pairing", "0", "forbid", "0", "ltime", now(), "talk_style", 0);
    }

    private String saveImage(byte[] bytes) {
        String name = ids.incrementAndGet() + ".jpg";
        images.put(name, bytes == null ? new byte[0] : bytes);
        return "http://127.0.0.1:" + port() + "/img/" + name;
    }

    private Map<String, Object> order(Req r, User u) {
        // The pay_info keys follow a WeChat Pay app payment request. In WeChat Pay the prepayid
        // comes from WeChat's servers and the fields carry the merchant's appid, partnerid and
        // signature. Here appid, partnerid and sign are empty, and prepayid and noncestr are just
        // the local order id, so WeChat Pay would not accept this order. The same map is also
        // returned for the Alipay endpoints.
        String id = "order_" + ids.incrementAndGet();
        return map("a2j_callback_order_id", id, "pay_info", map("appid", "", "partnerid", "", "prepayid", id,
                "noncestr", id, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "packageX", "Sign=WXPay", "sign", ""));
    }

    /** A follower as the follower screens read it: status 1 idle, 3 at work, 2 work done (gold to collect). */
    private Map<String, Object> follower(User f) {
        long left = f.taskEnd - System.currentTimeMillis();
        int status = f.taskEnd == 0 ? 1 : left > 0 ? 3 : 2;
        return map("uid", f.id, "is_system", 0, "status", status, "expense", f.followValue, "follow_value", f.followValue,
                "master_uid", f.master, "sex", f.sex, "gold", status == 2 ? TASK_GOLD : 0, "timestamp", Math.max(0, left / 1000),
                "head", f.head, "nickname", f.nickname, "content", f.task);
    }

    private User myFollower(Req r) {
        User f = user(r.i("uid"));
        if (f.master != r.me().id) throw new Fail(1, "不是你的跟班");
        return f;
    }

    private static void freeFollower(User f, int master) {
        f.master = master;
        f.task = "";
        f.taskEnd = 0;
    }

    private List<Map<String, Object>> ranks() {
        List<User> all = new ArrayList<>(byId.values());
        all.sort((a, b) -> b.gold - a.gold);
        List<Map<String, Object>> list = new ArrayList<>();
        for (User u : all) {
            list.add(map("uid", u.id, "idx", list.size() + 1, "nickname", u.nickname, "head", u.head, "head_bg", u.head_bg, "sex", u.sex, "val", u.gold));
        }
        return list;
    }

    /** The store and backpack tab of a tool_type: 1 widgets, 2 drawing boards, 3 props. */
    private static int tab(int toolType) {
        return toolType == 1 || toolType == 2 ? toolType : 3;
    }

    /** One page (page from 1; page_num or pnum a page, else 10) of the list, keeping the items that match. */
    private static <T> List<T> page(Req r, List<T> all, Predicate<T> keep) {
        List<T> found = new ArrayList<>();
        for (T m : all) if (keep.test(m)) found.add(m);
        int size = r.i("page_num") > 0 ? r.i("page_num") : r.i("pnum") > 0 ? r.i("pnum") : 10;
        int from = Math.max(0, r.i("page") - 1) * size;
        return from >= found.size() ? new ArrayList<>() : found.subList(from, Math.min(found.size(), from + size));
    }

    private List<JsonObject> users(Iterable<Integer> ids, User viewer) {
        List<JsonObject> list = new ArrayList<>();
        for (Integer id : ids) list.add(vo(user(id), viewer));
        return list;
    }

    // ---- endpoints ----

    private void registerApis() {
        // start
        on(r -> map("server_ts", System.currentTimeMillis() / 1000, "voice_list", new ArrayList<>(), "invite_award", map("wawaji", 0),
                "report_option", List.of("色情", "广告", "辱骂"), "head_tips", new ArrayList<>(), "leave_punish", map("gold", 0, "credit", 0),
                "arr_room_sel", roomTimes(), "arr_upgrade_sel", roomTimes(), "rank_config", new ArrayList<>(),
                "is_show_thirdAds", 0, "invite_title", "[NICKNAME]邀请你一起玩", "invite_desc", "一起来玩小游戏",
                "invite_url", "http://127.0.0.1:" + port() + "/invite", "expire_day", EXPIRE_DAYS, "qq_group_key", "standin_group",
                "about_url", "http://127.0.0.1:" + port() + "/about", "service_url", "http://127.0.0.1:" + port() + "/service",
                "mission_config", List.of("综合", "文学", "历史", "科学")), "app/index/config");
        on(r -> {
            User u = r.me();
            return map("vo_user", vo(u, u), "credit", map("fen", 100, "star", 5, "rate", "100%", "expire", ""), "arr_vo_game", games(),
                    "arr_ads", new ArrayList<>(), "invite_num", 0, "is_show_online", 1, "flower_get", u.applicants.size(), "money", u.money / 100.0,
                    "is_show_zb", 1, "solnotor_zb_list", anchors.get(), "wx_tok", "wx_" + u.id, "bind_phone", u.phone == null ? 0 : 1,
                    "child_protected_status", u.youthPwd == null ? 0 : 1, "child_protected_alert", 0, "child_protected_time", 2400);
        }, "app/index/index");
        on(r -> map("list", new ArrayList<>(), "recent", new ArrayList<>()), "app/index/h5");
        on(r -> map("game_code", r.s("game_code"), "name", r.s("game_code"), "arr_img", new ArrayList<>()), "app/index/h5Detail");
        on(r -> map("game_code", r.s("game_code")), "app/index/buyLrs");
        on(r -> map("access_token", "", "expires_in", 0), "App/index/getWxToken");

        // accounts
        on(r -> {
            String phone = r.s("phone_num");
            String code = String.valueOf(1000 + random.nextInt(9000));
            smsCodes.put(phone, code);
            return null;
        }, "app/user/sendPhoneCode");
        on(r -> {
            String phone = r.s("phone_num");
            if (byPhone.containsKey(phone)) throw new Fail(2, "该手机号已注册");
            checkCode(phone, r.s("yzm"));
            if (r.s("pwd").length() < 6) throw new Fail(3, "密码至少6位");
            User u = newUser();
            u.phone = phone;
            u.pwd = r.s("pwd");
            byPhone.put(phone, u);
            return null;
        }, "app/user/registe");
        on(r -> {
            User u = byPhone.get(r.s("phone_num"));
            if (u == null) throw new Fail(1, "该手机号未注册");
            if (!u.pwd.equals(r.s("pwd"))) throw new Fail(2, "密码错误");
            return login(u);
        }, "app/user/phoneLogin");
        on(r -> {
            String phone = r.s("phone_num");
            if (!byPhone.containsKey(phone)) throw new Fail(1, "该手机号未注册");
            checkCode(phone, r.s("yzm"));
            verified.add(phone);
            return null;
        }, "app/user/forgetPwd");
        on(r -> {
            String phone = r.s("phone_num");
            if (!verified.remove(phone)) throw new Fail(1, "请先验证手机号");
            if (r.s("pwd").length() < 6) throw new Fail(3, "密码至少6位");
            byPhone.get(phone).pwd = r.s("pwd");
            return null;
        }, "app/user/resetPwd");
        on(r -> {
            String openid = r.s("platform") + ":" + r.s("openid");
            User u = null;
            for (User x : byId.values()) if (openid.equals(x.openid)) u = x;
            if (u == null) {
                u = newUser();
                u.openid = openid;
            }
            return login(u);
        }, "app/user/oAuth");
        on(r -> null, "app/user/bingUserTok", "app/user/report", "app/user/suggest", "app/user/setGameStatus", "app/debug/log");
        on(r -> {
            User u = r.me();
            if (u.youthPwd != null) throw new Fail(1, "青少年模式已开启");
            u.youthPwd = r.s("pwd");
            return null;
        }, "app/user/openChildProtected");
        on(r -> {
            User u = r.me();
            if (u.youthPwd == null || !u.youthPwd.equals(r.s("pwd"))) throw new Fail(1, "密码错误");
            if (r.method.toLowerCase().contains("close")) u.youthPwd = null;
            return null;
        }, "app/user/closeChildProtected", "app/user/unlockChildProtected");

        // profile
        on(r -> map("vo_user", vo(r.me(), r.me()), "invite_num", 0), "app/user/getmyuserinfo");
        on(r -> {
            User u = r.me();
            if (r.s("user_sign").length() > 50) throw new Fail(-1003, "签名过长");
            if (!r.s("head").isEmpty()) u.head = r.s("head");
            for (Photo p : u.photos) if (p.place == 1) p.url = u.head;
            if (!r.s("nickname").isEmpty()) u.nickname = r.s("nickname");
            if (r.i("sex") != 0) u.sex = r.i("sex");
            u.user_sign = r.s("user_sign");
            if (!r.s("birthday").isEmpty()) u.birthday = r.s("birthday");
            if (!r.s("province").isEmpty()) u.addr = r.s("province") + "|" + r.s("city");
            u.address = r.s("province") + r.s("city");
            return map("vo_user", vo(u, u));
        }, "app/user/setMyUserInfo");
        on(r -> {
            User u = user(r.i("uid"));
            return map("vo_user", vo(u, r.user), "credit", map("fen", 100, "star", 5, "rate", "100%", "expire", ""),
                    "online", byUhex.containsValue(u) ? 1 : 0, "flower_get", 0, "total_follow", 0, "recent_list", new ArrayList<>());
        }, "app/user/userPage");
        on(r -> {
            User u = user(r.i("uid"));
            JsonObject m = vo(u, r.user);
            m.addProperty("credit", "100");
            m.addProperty("friendstatus", r.user != null && r.user.friends.contains(u.id) ? 1 : 0);
            m.add("game_record", gson.toJsonTree(map("play", 0, "win", "0", "lv", u.lv, "exp", 0, "next", 100)));
            return m;
        }, "app/user/userGamePage");
        on(r -> {
            List<Integer> found = new ArrayList<>();
            for (User u : byId.values()) {
                if (u != r.user && (String.valueOf(u.id).equals(r.s("keyword")) || u.nickname.contains(r.s("keyword")))) found.add(u.id);
            }
            return map("arr_vo_user", users(found, r.user));
        }, "app/user/search");
        on(r -> map("tags", r.me().tags), "app/user/getmyselecttag");
        on(r -> {
            User u = r.me();
            if (r.s("tag").isEmpty()) throw new Fail(1, "请输入标签");
            if (!u.tags.contains(r.s("tag"))) u.tags.add(r.s("tag"));
            return map("tags", u.tags);
        }, "app/user/addtag");
        on(r -> {
            // the offered tags checked (comma-joined) replace the offered ones held; the user's own stay
            User u = r.me();
            u.tags.removeIf(DEFAULT_TAGS::contains);
            for (String t : r.s("tag").split(",")) if (!t.isEmpty() && !u.tags.contains(t)) u.tags.add(t);
            return map("tags", u.tags);
        }, "app/user/updatetag");
        on(r -> {
            r.me().tags.remove(r.s("tag"));
            return map("tags", r.me().tags);
        }, "app/user/deltag");
        on(r -> {
            r.me().photos.removeIf(p -> p.place == r.i("place"));
            return null;
        }, "app/user/delphoto");
        on(r -> {
            User u = r.me();
            // the chosen photo and the main one change places; the list comes back main first
            int place = r.i("place");
            for (Photo p : u.photos) {
                if (p.place == place) {
                    u.head = p.url;
                    p.place = 1;
                } else if (p.place == 1) {
                    p.place = place;
                }
            }
            u.photos.sort((a, b) -> a.place - b.place);
            return map("photos", u.photos);
        }, "app/user/setmajorphoto");
        on(r -> map("url", saveImage(r.file())),
                "app/user/uploadImg", "app/SoulPainter/uploadDrawImg");
        on(r -> {
            User u = r.me();
            Photo p = new Photo();
            p.place = r.i("place");
            p.url = saveImage(r.file());
            u.photos.removeIf(x -> x.place == p.place);
            u.photos.add(p);
            if (p.place == 1) u.head = p.url;
            return map("photos", u.photos);
        }, "app/user/uploadphoto");
        on(r -> map("record", page(r, "jewel".equals(r.s("category")) ? r.me().jewelRecords : r.me().records, m -> true)),
                "app/user/consumeRecord");
        on(r -> map("record", page(r, r.me().credits, m -> true)), "app/user/creditList");
        on(r -> map("nickname", user(r.i("uid")).nickname, "head", user(r.i("uid")).head), "app/user/gameTimes");

        // friends and messages
        on(r -> map("arr_vo_user", users(r.me().friends, r.me())), "app/friend/friendList");
        on(r -> map("status", user(r.i("uid")).friendRule), "app/friend/friendStatus");
        on(r -> {
            r.me().friendRule = r.i("status");
            return map("code", 0, "info", "ok");
        }, "app/friend/editFriendStatus");
        on(r -> {
            User me = r.me();
            User other = user(r.i("fid"));
            if (other == me) throw new Fail(1, "不能添加自己");
            if (other.friendRule != 0) throw new Fail(2, "对方需要验证");
            me.friends.add(other.id);
            other.friends.add(me.id);
            return map("code", 0, "info", "ok");
        }, "app/friend/addFriend");
        on(r -> {
            User me = r.me();
            User other = user(r.i("fid"));
            me.friends.remove(other.id);
            other.friends.remove(me.id);
            return map("code", 0, "info", "ok");
        }, "app/friend/delFriend");
        on(r -> {
            user(r.i("fid")).applicants.add(r.me().id);
            return null;
        }, "app/friend/sendapplyfriend");
        on(r -> {
            User me = r.me();
            User other = user(r.i("fid"));
            if (!me.applicants.remove(other.id)) throw new Fail(1, "没有该好友申请");
            if (r.i("status") == 1) {
                me.friends.add(other.id);
                other.friends.add(me.id);
            }
            return null;
        }, "app/friend/isagreefriend");
        on(r -> map("code", 0, "info", "ok"), "app/friend/gameInvite");
        on(r -> null, "app/friend/reportfriend", "app/chat/forbid", "app/chat/unforbid", "app/chat/delonesession");
        on(r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Integer id : r.me().friends) list.add(session(user(id), r.me()));
            return map("user_list", list, "my_talk_style", 0, "vip_face", 0);
        }, "app/chat/session");
        on(r -> session(user(r.i("tid")), r.me()), "app/chat/userinfo");
        on(r -> map("chat_server", map("host", socketHost, "port", String.valueOf(socketPort))), "app/chat/server");

        // rooms
        on(r -> {
            User u = r.me();
            Map<String, Object> room = rooms.get(r.i("room_id"));
            if (room == null && r.i("room_id") != 0) throw new Fail(1, "房间不存在");
            if (room == null) {
                for (Map<String, Object> x : rooms.values()) {
                    if (r.i("is_create") == 0 && r.s("game_code").equals(x.get("game_code")) && (int) x.get("is_private") == 0) room = x;
                }
            }
            if (room == null) {
                int id = ids.incrementAndGet();
                String code = r.s("game_code");
                String name = code;
                for (String[] g : GAMES) if (g[0].equals(code)) name = g[1];
                room = map("id", id, "game_code", code, "game_name", name, "create_uid", u.id, "is_private", r.i("is_create"),
                        "status", 0, "is_free", 1, "is_punish", 0, "join_lv", 0, "room_img", "", "exp_time", 0, "nickname", u.nickname,
                        "live_time", r.i("is_create") == 1 ? roomTime(r.i("create_type"))[1] : 0, "users", new LinkedHashSet<Integer>());
                rooms.put(id, room);
            }
            ((Set<Integer>) room.get("users")).add(u.id);
            Map<String, Object> m = sok(room.get("id") + ":" + u.id);
            m.put("vo_user", vo(u, u));
            m.put("vo_room", roomVo(room));
            m.put("sok_lrs", map("app_id", "1", "app_key", "00"));
            m.put("music_list", new ArrayList<>());
            m.put("auto_ready", 0);
            m.put("vip_face", 0);
            m.put("interval_ts", Math.max(0, (u.nextBox - System.currentTimeMillis()) / 1000)); // wolf-coming's free box
            return m;
        }, "app/room/in");
        on(r -> {
            Map<String, Object> room = rooms.get(r.i("room_id"));
            if (room != null) ((Set<?>) room.get("users")).remove(r.me().id);
            return null;
        }, "app/room/out");
        on(r -> {
            Map<String, Object> room = rooms.get(r.i("room_id"));
            if (room == null) throw new Fail(1, "房间不存在");
            return map("vo_room", roomVo(room));
        }, "app/room/roomInfo");
        on(r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> room : rooms.values()) {
                if (room.get("create_uid").equals(r.me().id)) list.add(roomVo(room));
            }
            return map("arr_vo_room", list);
        }, "app/room/myRoomList");
        on(r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> room : rooms.values()) {
                list.add(map("game_code", room.get("game_code"), "game_name", room.get("game_name"), "room_id", room.get("id"),
                        "icon", "", "is_private", room.get("is_private"), "playing", ((Set<?>) room.get("users")).size(), "is_free", 1));
            }
            return map("room_list", list);
        }, "app/room/recommendList");
        on(r -> {
            Map<String, Object> room = rooms.get(r.i("room_id"));
            if (room == null) throw new Fail(1, "房间不存在");
            if (!room.get("create_uid").equals(r.me().id)) throw new Fail(2, "只有房主可以设置");
            String key = r.method.substring(r.method.lastIndexOf('/') + 1).toLowerCase();
            if (key.equals("setjoinlevel")) room.put("join_lv", r.i("level"));
            if (key.equals("setopenstatus")) room.put("is_private", r.i("is_open") == 1 ? 0 : 1); // is_private 1: no entry from outside
            if (key.equals("setpunishstatus")) room.put("is_punish", r.i("is_punish"));
            if (key.equals("upgrade")) {
                Object[] time = roomTime(r.i("type"));
                spend(r.me(), "gold", (int) time[2], "包间续费" + time[0]);
                room.put("live_time", (int) room.get("live_time") + (int) time[1]);
            }
            return null;
        }, "app/room/setJoinLevel", "app/room/setOpenStatus", "app/room/setPunishStatus", "app/room/upgrade");
        on(r -> {
            User u = r.me();
            chatRoomUsers.add(u.id);
            Map<String, Object> m = sok("chatroom:" + u.id);
            m.put("notice", new ArrayList<>());
            m.put("arr_ads", new ArrayList<>());
            m.put("uinfo", chatUser(u));
            m.put("vip_face", 0);
            return m;
        }, "app/ChatRoom/in");
        on(r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Integer id : chatRoomUsers) list.add(chatUser(user(id)));
            return map("list", list);
        }, "app/ChatRoom/userList");
        on(r -> {
            chatRoomUsers.remove(r.i("uid"));
            return null;
        }, "app/ChatRoom/kick");
        on(r -> null, "app/ChatRoom/forbidTalk", "app/ChatRoom/resumeTalk", "app/ChatRoom/setAdmin", "app/ChatRoom/cancelAdmin",
                "app/ChatRoom/adminApply");
        // ranks: the players by gold (no game results are kept)
        on(r -> {
            List<Map<String, Object>> top = ranks();
            top = top.subList(0, Math.min(3, top.size()));
            return map("arr_list", List.of(map("id", "wealth", "name", "财富榜", "list", top,
                    "headwear", java.util.Collections.nCopies(top.size(), ""))));
        }, "app/rank/game");
        on(r -> {
            List<Map<String, Object>> list = ranks();
            Map<String, Object> mine = null;
            for (Map<String, Object> m : list) if (m.get("uid").equals(r.me().id)) mine = m;
            return map("list", list, "my_info", mine, "headwear", java.util.Collections.nCopies(list.size(), ""));
        }, "app/rank/list");
        on(r -> map("tips", ""), "app/rank/tip");

        // shop, balances, tools
        on(r -> map("user_gold", String.valueOf(r.me().gold), "user_jewel", String.valueOf(r.me().jewel), "ex_code_num", String.valueOf(r.me().codes.size())),
                "app/shop/wealth");
        on(r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            boolean jewels = "jewel".equals(r.s("category"));
            for (Object[] g : jewels ? JEWEL_PACKS : GOLD_PACKS) {
                list.add(map("uniqid", g[0], "name", g[1], "img", "", "img_s", "", "gold", String.valueOf(g[2]), "num", g[3],
                        "category", jewels ? "3" : "2", "type", 1));
            }
            return map("ex_list", list);
        }, "app/shop/shopList");
        on(r -> {
            for (Object[] g : GOLD_PACKS) {
                if (g[0].equals(r.s("uniqid"))) {
                    User u = r.me();
                    spend(u, "jewel", (int) g[2], (String) g[1]);
                    u.gold += (int) g[3];
                    record(u, (String) g[1], (int) g[3]);
                    return null;
                }
            }
            throw new Fail(1, "商品不存在");
        }, "app/shop/exchangeGold");
        on(r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] t : TOOLS) {
                if (tab((int) t[3]) != r.i("type")) continue;
                String img = toolImage((int) t[0]);
                list.add(map("uniqid", String.valueOf(t[0]), "name", t[1], "img", img, "img_s", img, "gold", String.valueOf(t[2]), "num", 1,
                        "category", "1", "type", t[3], "exp_day", (int) t[3] == 3 ? "0" : "7"));
            }
            return map("list", list);
        }, "app/shop/toolList");
        on(r -> {
            for (Object[] t : TOOLS) {
                if (t[0].equals(r.i("tool_id"))) {
                    User u = r.me();
                    spend(u, "gold", (int) t[2], "购买" + t[1]);
                    Tool tool = null;
                    for (Tool x : u.tools) if (x.tool_id == (int) t[0]) tool = x;
                    if (tool == null) {
                        tool = new Tool();
                        tool.id = ids.incrementAndGet();
                        tool.tool_id = (int) t[0];
                        tool.name = (String) t[1];
                        tool.price = (int) t[2];
                        tool.tool_type = (int) t[3];
                        tool.img = toolImage(tool.tool_id);
                        u.tools.add(tool);
                    }
                    tool.num++;
                    if (tool.tool_type != 3) {
                        tool.exp_day = "7";
                        tool.exp_ts += 7 * 86400;
                    }
                    return map("vip_face", 0);
                }
            }
            throw new Fail(1, "道具不存在");
        }, "app/shop/buyTool");
        on(r -> {
            int used = 0;
            List<Tool> list = new ArrayList<>();
            for (Tool t : r.me().tools) {
                if (tab(t.tool_type) != r.i("type")) continue;
                list.add(t);
                if (t.is_used == 1) used = t.id;
            }
            return map("is_default", used, "list", list);
        }, "app/shop/myToolList");
        on(r -> {
            Tool found = null;
            for (Tool t : r.me().tools) if (t.id == r.i("id")) found = t;
            if (found == null) throw new Fail(1, "道具不存在");
            for (Tool t : r.me().tools) if (t.tool_type == found.tool_type) t.is_used = t == found ? 1 : 0;
            return null;
        }, "app/shop/setToolUsed");
        on(r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] g : EX_GOODS) {
                list.add(map("uniqid", g[0], "name", g[1], "img", "", "img_s", "", "gold", String.valueOf(g[2]), "num", 1, "category", "1", "type", 3));
            }
            return map("ex_list", list, "user_gold", r.me().gold, "ex_code_num", r.me().codes.size());
        }, "app/ExchangeShop/exchangeList");
        on(r -> {
            for (Object[] g : EX_GOODS) {
                if (g[0].equals(r.s("uniqid"))) {
                    User u = r.me();
                    spend(u, "gold", (int) g[2], "兑换" + g[1]);
                    u.codes.add(0, map("name", g[1], "img", "", "code", Long.toHexString(random.nextLong() & Long.MAX_VALUE).toUpperCase(),
                            "status", 0, "expity", "", "desc_title", g[1], "desc_cont", ""));
                    return null;
                }
            }
            throw new Fail(1, "商品不存在");
        }, "app/ExchangeShop/exchange");
        on(r -> map("vo_user_excode_list", page(r, r.me().codes, m -> true)), "app/ExchangeShop/myExCodeList");
        on(r -> map("money", r.me().money, "money2account", r.me().moneyToAccount, "account_id", r.me().accountId,
                "account_name", r.me().accountName), "app/userMoney/index");
        on(r -> {
            User u = r.me();
            float packetMoney = 0;
            for (Packet p : u.packets) packetMoney += p.num;
            int unreceived = 0;
            for (Map<String, Object> p : u.partners) unreceived += 1 - (int) p.get("is_receive");
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Object[] g : CASH_GOODS) {
                goods.add(map("exchange_id", g[0], "name", g[1], "img", "", "money", String.valueOf(g[2]), "num", g[3],
                        "stock", cashStock.getOrDefault((int) g[0], (int) g[4])));
            }
            return map("money", u.money / 100f, "today_money", todayMoney(u), "packet_money", packetMoney, "packet_num", u.packets.size(),
                    "commission_num", unreceived, "arr_list", goods);
        }, "app/userMoney/wallet");
        // the withdraw screen: all of the balance can be asked for, once a day (is_cashrequest 1: not yet today)
        on(r -> {
            User u = r.me();
            return map("money", u.money / 100f, "cash", u.money / 100f, "missoin_cash", u.money / 100f,
                    "is_cashrequest", u.cashDay.equals(now().substring(0, 10)) ? 0 : 1, "arr_list", new ArrayList<>(),
                    "request_list", cashRequests, "nickname", u.nickname, "head", u.head, "uid", u.id);
        }, "app/userMoney/cashShow");
        on(r -> {
            User u = r.me();
            int cents = (int) Math.round(Double.parseDouble(r.s("money").isEmpty() ? "0" : r.s("money")) * 100);
            if (u.accountId.isEmpty()) throw new Fail(1, "请先绑定账号");
            if (cents <= 0 || cents > u.money) throw new Fail(2, "余额不足");
            if (u.cashDay.equals(now().substring(0, 10))) throw new Fail(3, "今日已申请过提现");
            u.money -= cents;
            u.cashDay = now().substring(0, 10);
            budget(u, "提现", -cents);
            cashRequests.add(0, map("nickname", u.nickname, "head", u.head, "uid", u.id, "num", cents / 100.0));
            return null;
        }, "app/userMoney/cashRequest");
        on(r -> {
            r.me().accountId = r.s("account_id");
            r.me().accountName = r.s("account_name");
            return null;
        }, "app/userMoney/setAccount");
        on(r -> {
            User u = r.me();
            for (Object[] g : CASH_GOODS) {
                int id = (int) g[0], cents = 100 * (int) g[2], stock = cashStock.getOrDefault(id, (int) g[4]);
                if (id != r.i("exchange_id")) continue;
                if (stock <= 0) throw new Fail(3, "库存不足");
                if (u.money < cents) throw new Fail(2, "余额不足");
                u.money -= cents;
                u.gold += (int) g[3];
                cashStock.put(id, stock - 1);
                budget(u, "兑换" + g[1], -cents);
                record(u, "零钱兑换", (int) g[3]);
                return null;
            }
            throw new Fail(1, "商品不存在");
        }, "app/userMoney/exchange");
        on(r -> map("arr_list", page(r, r.me().budget, m -> true)), "app/userMoney/detail");
        // partners: users who entered my uid as their invite code, each bringing a commission to claim
        on(r -> {
            User u = r.me();
            int received = 0;
            for (Map<String, Object> p : u.partners) received += (int) p.get("is_receive");
            return map("arr_list", u.partners, "total_commission", received * COMMISSION / 100.0, "unreceive", u.partners.size() - received,
                    "receive", received, "sleep_partner", 0);
        }, "app/userMoney/commission");
        // status 3: partners whose commission was received, 2: not yet; 1 (asleep): none, the stand-in keeps no activity
        on(r -> map("arr_list", page(r, r.me().partners, p -> r.i("status") != 1 && (int) p.get("is_receive") == (r.i("status") == 3 ? 1 : 0))),
                "app/userMoney/gamePartner");
        on(r -> {
            User u = r.me();
            for (Map<String, Object> p : u.partners) {
                if (p.get("partner_id").equals(r.i("partner_id"))) {
                    if ((int) p.get("is_receive") == 1) throw new Fail(1, "已领取");
                    p.put("is_receive", 1);
                    u.money += COMMISSION;
                    budget(u, "佣金", COMMISSION);
                    return map("money", COMMISSION / 100.0);
                }
            }
            throw new Fail(1, "伙伴不存在");
        }, "app/userMoney/receiveCommission");
        on(r -> {
            List<Packet> list = r.me().packets;
            for (Packet p : list) p.exp_time = Math.max(0, (p.end - System.currentTimeMillis()) / 1000);
            return map("arr_list", page(r, list, p -> true));
        }, "app/userMoney/packect");
        on(r -> {
            User u = r.me();
            for (Packet p : u.packets) {
                if (p.packet_id != r.i("packet_id")) continue;
                if (p.status == 1) throw new Fail(1, "红包待激活");
                u.packets.remove(p);
                int cents = Math.round(100 * (p.num + p.add_num));
                u.money += cents;
                budget(u, "翻倍红包", cents);
                return map("money", cents / 100.0);
            }
            throw new Fail(1, "红包不存在");
        }, "app/userMoney/receivePacket");
        on(r -> {
            User u = r.me();
            if (u.accountId.isEmpty()) throw new Fail(1, "请先绑定账号");
            if (u.money <= 0) throw new Fail(2, "余额不足");
            budget(u, "提现到账户", -u.money);
            u.moneyToAccount += u.money;
            u.money = 0;
            return null;
        }, "app/userMoney/m2aRequest");
        on(r -> null, "app/userMoney/sendMessage");
        // an event's bonus, withdrawn whole to the bound account
        on(r -> {
            User u = r.me();
            int cents = (int) Math.round(Double.parseDouble(r.s("money").isEmpty() ? "0" : r.s("money")) * 100);
            if (u.accountId.isEmpty()) throw new Fail(1, "请先绑定账号");
            if (cents <= 0 || cents > u.eventMoney.getOrDefault(r.s("event_code"), 0)) throw new Fail(2, "余额不足");
            u.eventMoney.merge(r.s("event_code"), -cents, Integer::sum);
            return null;
        }, "app/userEventMoney/m2aRequest");
        on(r -> map("money", String.valueOf(r.me().eventMoney.getOrDefault(r.s("event_code"), 0) / 100.0), "account_id", r.me().accountId,
                "account_name", r.me().accountName, "content", ""), "app/userEventMoney/index");

        // pay: an order is created and stays unpaid
        on(r -> order(r, r.me()), "pay/aliPay/createOrder", "pay/gamePay/createAliOrder", "pay/GamePay/createWanziOrder",
                "pay/weChatPay/createOrder", "pay/gamePay/createWeChatOrder");

        // followers: rob one (gold), ransom yourself, release one, give a task, collect its gold
        on(r -> {
            User me = r.me();
            User t = r.i("uid") == 0 ? me : user(r.i("uid"));
            int button = t == me ? (me.master != 0 ? 3 : 1) : t.master == me.id ? 1 : 2;
            List<Map<String, Object>> list = new ArrayList<>();
            for (User f : byId.values()) if (f.master == t.id) list.add(follower(f));
            User m = byId.get(t.master);
            return map("mine", map("uid", t.id, "nickname", t.nickname, "head", t.head, "expense", t.followValue, "follow_value", t.followValue,
                    "ranson_value", t.followValue, "button_status", button),
                    "master", m == null ? null : map("uid", m.id, "nickname", m.nickname, "head", m.head), "list", list);
        }, "app/follow/followList");
        on(r -> {
            User me = r.me();
            User t = user(r.i("uid"));
            if (t == me || t.master == me.id) throw new Fail(1, "不能抢这个跟班");
            spend(me, "gold", t.followValue, "抢跟班");
            t.followValue += 10;
            freeFollower(t, me.id);
            return null;
        }, "app/follow/rob");
        on(r -> {
            User me = r.me();
            if (me.master == 0) throw new Fail(1, "你已是自由身");
            spend(me, "gold", me.followValue, "赎身");
            freeFollower(me, 0);
            return null;
        }, "app/follow/ransom");
        on(r -> {
            freeFollower(myFollower(r), 0);
            return null;
        }, "app/follow/remove");
        on(r -> map("task", TASKS[random.nextInt(TASKS.length)]), "app/follow/randomTask");
        on(r -> {
            User f = myFollower(r);
            if (f.taskEnd != 0) throw new Fail(1, "跟班正在工作");
            f.task = r.s("task");
            f.taskEnd = System.currentTimeMillis() + TASK_MILLIS;
            return map("follow_user", follower(f));
        }, "app/follow/assignTask");
        on(r -> {
            User f = myFollower(r);
            if (f.taskEnd == 0 || f.taskEnd > System.currentTimeMillis()) throw new Fail(1, "任务还没完成");
            freeFollower(f, f.master);
            r.me().gold += TASK_GOLD;
            record(r.me(), "跟班收益", TASK_GOLD);
            return map("follow_user", follower(f));
        }, "app/follow/receiveAward");
        on(r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (User u : byId.values()) if (u != r.me() && u.master != r.me().id && list.size() < 10) list.add(follower(u));
            return map("list", list);
        }, "app/follow/recommand");
        on(r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (User u : byId.values()) {
                int n = 0;
                for (User f : byId.values()) if (f.master == u.id) n++;
                if (n > 0) list.add(map("uid", u.id, "nickname", u.nickname, "head", u.head, "head_bg", u.head_bg, "sex", u.sex, "val", n));
            }
            list.sort((a, b) -> (int) b.get("val") - (int) a.get("val"));
            for (int i = 0; i < list.size(); i++) list.get(i).put("idx", i + 1);
            return map("list", list, "headwear", java.util.Collections.nCopies(list.size(), ""));
        }, "app/follow/rankList");

        // pairing: users not yet shown, likes (10), a like back is a match (999, as the client reads it), the filter rule
        on(r -> {
            User me = r.me();
            List<Map<String, Object>> list = new ArrayList<>();
            for (User u : byId.values()) {
                if (u != me && !me.seen.contains(u.id) && (me.pairSex == 3 || me.pairSex == u.sex) && list.size() < 10) {
                    list.add(map("uid", String.valueOf(u.id), "nickname", u.nickname, "head", u.head));
                }
            }
            return map("user_list", list, "enjoy_count", String.valueOf(me.likes));
        }, "app/pairing/userlist");
        on(r -> {
            User me = r.me();
            User t = user(r.i("tid"));
            me.seen.add(t.id);
            if (r.i("enjoy") != 1) return null;
            if (me.likes <= 0) throw new Fail(1001, "今天的喜欢次数已用完");
            me.likes--;
            me.liked.add(t.id);
            if (t.liked.contains(me.id)) {
                me.friends.add(t.id);
                t.friends.add(me.id);
                throw new Fail(999, "互相喜欢");
            }
            return null;
        }, "app/pairing/impress");
        on(r -> map("my_rule", map("sex", r.me().pairSex, "distance", r.me().pairDistance)), "app/pairing/getmyrule");
        on(r -> {
            r.me().pairSex = r.i("sex");
            r.me().pairDistance = r.i("distance");
            return null;
        }, "app/pairing/setmyrule");

        // events, claw machine: no game rules, the reply shapes only
        on(r -> map("login_award", map("show_ui", 0, "day", 0, "gold_arr", new int[]{10, 20, 30, 40, 50, 60, 70})), "app/event/index");
        on(r -> map("list", new ArrayList<>()), "app/event/CandyHous");
        on(r -> {
            User u = r.me(), inviter = byId.get(r.i("invite_uid"));
            if (inviter != null && inviter != u) {
                inviter.partners.add(map("partner_id", u.id, "nickname", u.nickname, "head", u.head,
                        "total_money", String.valueOf(COMMISSION / 100.0), "created_at", now(), "is_receive", 0));
            }
            return null;
        }, "app/EventInvite/addInvite");
        on(r -> null, "app/event/dragonBoat2017Collect", "app/event/getEvLoginGold", "app/event/openViewAdsCount",
                "app/Mission/addQues", "app/draw/addQues", "app/SoulPainter/recommend", "app/task/getWx", "app/pairing/location",
                "app/wawaji/userFreeback", "app/wawaji/roomUpdate", "app/user/sendTencentAdsAward",
                "app/user/thirdAdsCount");
        // solo draw-it: a random word with the guesses the app speaks (the word third), the pictures of words guessed
        on(r -> {
            int id = random.nextInt(WORDS.length);
            return map("word_id", id + 1, "word", WORDS[id], "time", 60, "img", "",
                    "arr_word", List.of(WORDS[(id + 1) % WORDS.length], WORDS[(id + 2) % WORDS.length], WORDS[id], ""));
        }, "app/event/randomWord");
        on(r -> {
            String url = saveImage(r.file());
            if (r.i("word_id") > 0 && r.i("word_id") <= WORDS.length) r.me().drawings.put(r.i("word_id"), url);
            return map("url", url);
        }, "app/event/dealResult");
        on(r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            r.me().drawings.forEach((id, url) -> list.add(map("word_id", id, "word", WORDS[id - 1], "img", url, "isRight", true)));
            return map("total", list.size(), "rate", 100 * list.size() / WORDS.length, "arr_word", list);
        }, "app/event/myGuess");
        on(r -> {
            List<String> imgs = new ArrayList<>();
            for (User u : byId.values()) if (u.drawings.containsKey(r.i("word_id"))) imgs.add(u.drawings.get(r.i("word_id")));
            return map("word", r.i("word_id") > 0 && r.i("word_id") <= WORDS.length ? WORDS[r.i("word_id") - 1] : "", "arr_img", imgs);
        }, "app/event/otherGuess");
        // wolf-coming coins: a free box each minute, sharing, a gold box, jewels to coins, lucky draws for jewels
        on(r -> {
            User u = r.me();
            if (u.nextBox > System.currentTimeMillis()) throw new Fail(1, "宝箱还没到时间");
            u.coin += 10;
            u.nextBox = System.currentTimeMillis() + 60000;
            return map("interval_ts", 60, "coin", u.coin);
        }, "app/Guess/getIntervalPrize");
        on(r -> map("coin", r.me().coin += 20), "app/Guess/shareSucc");
        on(r -> {
            User u = r.me();
            spend(u, "gold", 50, "狼币宝箱");
            int add = 10 * (1 + random.nextInt(3));
            u.coin += add;
            return map("coin", u.coin, "add", add);
        }, "app/Guess/lottery");
        on(r -> {
            User u = r.me();
            spend(u, "jewel", r.i("jewel"), "兑换狼币");
            u.coin += r.i("jewel");
            return map("coin", u.coin, "jewel", u.jewel);
        }, "app/Guess/recharge");
        on(r -> map("coin", r.me().coin, "cost", 50, "jewel", r.me().jewel, "times", r.me().luckyDraws,
                "imgs", java.util.Collections.nCopies(8, "")), "app/Guess/coin2awardConfig");
        on(r -> {
            User u = r.me();
            if (u.coin < 50) throw new Fail(1, "狼币不够");
            if (u.luckyDraws < 1) throw new Fail(2, "抽奖机会已用完");
            u.coin -= 50;
            u.luckyDraws--;
            int key = random.nextInt(8);
            u.jewel += key + 1;
            jewelRecord(u, "狼币抽奖", key + 1);
            return map("key", key, "jewel", u.jewel, "times", u.luckyDraws, "coin", u.coin);
        }, "app/Guess/coin2award");
        // claw machine: the result of a play (the machine's result command, its result in data), the dolls won
        // (status 1 deposited, 2 shipped, 4 exchanged), shipping and exchange for doll coins
        on(r -> {
            User u = r.me();
            int result = 0;
            try {
                result = com.google.gson.JsonParser.parseString(r.s("rs")).getAsJsonObject().getAsJsonObject("data").get("result").getAsInt();
            } catch (RuntimeException e) {
                // not a result command: a miss
            }
            String deadline = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + EXPIRE_DAYS * 86400000L));
            Map<String, Object> doll = map("id", ids.incrementAndGet(), "name", "娃娃" + r.s("wawa_id"), "img", "", "coin", 30,
                    "order_number", "", "order_type", "", "status", result, "status_name", result == 1 ? "寄存中" : "未抓中",
                    "created_at", now(), "updated_at", now(), "deadline", deadline);
            u.plays.add(0, doll);
            if (result == 1) u.dolls.add(0, new LinkedHashMap<>(doll));
            return null;
        }, "app/wawaji/userResult");
        on(r -> map("arr_play_list", page(r, r.me().plays, m -> r.i("status") < 0 || m.get("status").equals(r.i("status")))),
                "app/wawaji/playRecord");
        on(r -> map("arr_deliver_list", page(r, r.me().dolls, m -> m.get("status").equals(r.i("type") == 3 ? 4 : r.i("type")))),
                "app/wawaji/deliverList");
        on(r -> {
            deposited(r.me(), r.s("id"), 2, "待发货");
            return map("msg", "ok");
        }, "app/wawaji/deliver");
        on(r -> {
            User u = r.me();
            for (Map<String, Object> m : deposited(u, r.s("deliver_id"), 4, "已兑换")) u.dollCoin += (int) m.get("coin");
            return map("coin", u.dollCoin, "lottery_coin", 0, "expense_gold", 0, "uesr_gold", u.gold);
        }, "app/wawaji/exchange");
        on(r -> map("coin", r.me().dollCoin), "app/wawaji/coin");
        on(r -> new LinkedHashMap<>(), "app/wawaji/lottery");
        on(r -> {
            for (String k : new String[]{"receiver", "mobile", "district", "detailed_addr"}) if (r.s(k).isEmpty()) throw new Fail(1, "请填写完整地址");
            r.me().shipTo = r.s("receiver") + " " + r.s("mobile") + " " + r.s("district") + " " + r.s("detailed_addr");
            return map("msg", "ok");
        }, "app/wawaji/editAddress");
        on(r -> map("arr_recharge", new ArrayList<>()), "app/wawaji/rechargeList");
        on(r -> map("vo_wawa", new LinkedHashMap<>()), "app/wawaji/wawaDetail");
        on(r -> {
            Map<String, Object> sok = map("h", socketHost, "p", socketPort, "hb_time", 60000, "hb_slow", 60000,
                    "sok_uhex", "901:" + (r.user == null ? 0 : r.user.id), "sok_method", "init");
            return map("list", List.of(map("room_id", "901", "name", "抓娃娃1号机", "img", "", "coin", 10, "isBusy", 0, "wawa_id", "1",
                    "wawaji_id", "901", "wawa_name", "小熊", "video1", "901_1", "video2", "901_2", "sok", sok)),
                    "music_list", new ArrayList<>(), "vip_face", 0, "app_id", "1", "app_key", "00");
        }, "app/Wawaji/roomList");
        on(r -> map("config", "cfg_" + r.s("room_id") + "_" + r.s("session_id")), "app/Wawaji/sid2config");

        // ads
        on(r -> map("sign", Long.toHexString(random.nextLong() & Long.MAX_VALUE)), "app/user/getTencentAdsSign");
        on(r -> map("type", "2"), "app/user/getBannerAdsType");
        on(r -> map("is_show", 1), "app/user/limitThirdAdsShow");
    }
}
