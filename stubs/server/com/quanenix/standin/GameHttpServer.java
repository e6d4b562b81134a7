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
 * logged-in user's profile and its edits, friends, rooms, balances, tools, exchange codes and
 * unpaid pay orders. No game rules, no payment, no signature check.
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
        String img;
        int num;
        int price;
        int buy_type = 1;
        int tool_type;
        String exp_day = "0";
        long exp_ts;
        int is_used;
        int is_lock;
        String lock_msg = "";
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
        transient final List<Map<String, Object>> records = new ArrayList<>();
        transient final List<Map<String, Object>> budget = new ArrayList<>();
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
        int is_friend;
        List<String> tags = new ArrayList<>();
        List<Photo> photos = new ArrayList<>();
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final String socketHost;
    private final int socketPort;
    private final List<Object[]> routes = new CopyOnWriteArrayList<>();
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, User> byUhex = new HashMap<>();
    private final Map<Integer, User> byId = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> verified = new LinkedHashSet<>();
    private final Map<Integer, Map<String, Object>> rooms = new LinkedHashMap<>();
    private final Set<Integer> chatRoomUsers = new LinkedHashSet<>();
    private final Map<String, byte[]> images = new java.util.concurrent.ConcurrentHashMap<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(10000);
    private final Random random = new Random();
    private volatile BiConsumer<String, String> loginListener;

    private GameHttpServer(int port, String socketHost, int socketPort) throws IOException {
        this.socketHost = socketHost;
        this.socketPort = socketPort;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        registerApis();
        User seed = newUser();
        seed.phone = "13800000000";
        seed.pwd = "abc123";
        seed.nickname = "玩家一";
        byPhone.put(seed.phone, seed);
        http.start();
    }

    /** No socket stand-in: the socket answers name 127.0.0.1 and port 0. */
    public static GameHttpServer start(int port) {
        return start(port, "127.0.0.1", 0);
    }

    public static GameHttpServer start(int port, String socketHost, int socketPort) {
        try {
            return new GameHttpServer(port, socketHost, socketPort);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Requests that match go to the handler instead of this server's endpoints. */
    public void route(Predicate<HttpExchange> when, HttpHandler handler) {
        routes.add(new Object[]{when, handler});
    }

    /** Told (uhex, uid) at each login, e.g. to map the chat socket's users. */
    public void onLogin(BiConsumer<String, String> listener) {
        loginListener = listener;
    }

    /** Logs the account in as the app would; its uhex, or null when phone or password is refused. */
    public synchronized String login(String phone, String pwd) {
        User u = byPhone.get(phone);
        return u == null || !u.pwd.equals(pwd) ? null : (String) login(u).get("uhex");
    }

    /** The code last sent to the phone, as its text message would show it. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    // ---- transport ----

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange ex) throws IOException {
        try {
            for (Object[] r : routes) {
                if (((Predicate<HttpExchange>) r[0]).test(ex)) {
                    ((HttpHandler) r[1]).handle(ex);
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

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String q) {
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

    private void spend(User u, String currency, int amount, String title) {
        if ("jewel".equals(currency)) {
            if (u.jewel < amount) throw new Fail(1, "钻石不足");
            u.jewel -= amount;
        } else {
            if (u.gold < amount) throw new Fail(1, "丸子不足");
            u.gold -= amount;
            record(u, title, -amount);
        }
    }

    private void record(User u, String msg, int num) {
        u.records.add(0, map("msg", msg, "num", num, "dtime", now(), "residue", String.valueOf(u.gold)));
    }

    private void budget(User u, String title, int cents) {
        u.budget.add(0, map("title", title, "icon", "", "date", now(), "num", cents / 100.0, "num_new", String.valueOf(u.money / 100.0)));
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    private static final String[][] GAMES = {{"nhwc", "你画我猜"}, {"sswd", "谁是卧底"}, {"cyjl", "成语接龙"},
            {"lrs", "狼人杀"}, {"dsq", "斗兽棋"}, {"dz", "德州扑克"}, {"mission", "答题"}, {"guess", "竞猜"}, {"wawaji", "抓娃娃"}};

    private static final Object[][] GOLD_PACKS = {{"gold_100", "100丸子", 10, 100}, {"gold_600", "600丸子", 50, 600}};
    private static final Object[][] TOOLS = {{1, "提示卡", 50}, {2, "复活卡", 100}, {3, "加时卡", 80}};
    private static final Object[][] EX_GOODS = {{"ex_1", "话费卡", 500}, {"ex_2", "会员卡", 800}};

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
        String id = "order_" + ids.incrementAndGet();
        orders.add(map("id", id, "uid", u.id, "method", r.method, "form", new HashMap<>(r.form), "paid", false));
        return map("a2j_callback_order_id", id, "pay_info", map("appid", "", "partnerid", "", "prepayid", id,
                "noncestr", id, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "packageX", "Sign=WXPay", "sign", ""));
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
                "arr_room_sel", new ArrayList<>(), "arr_upgrade_sel", new ArrayList<>(), "rank_config", new ArrayList<>(),
                "is_show_thirdAds", 0), "app/index/config");
        on(r -> {
            User u = r.me();
            return map("vo_user", vo(u, u), "credit", map("fen", 100, "star", 5, "rate", "100%", "expire", ""), "arr_vo_game", games(),
                    "arr_ads", new ArrayList<>(), "invite_num", 0, "is_show_online", 1, "flower_get", u.applicants.size(), "money", u.money / 100.0);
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
            if (!u.tags.contains(r.s("tag"))) u.tags.add(r.s("tag"));
            return map("tags", u.tags);
        }, "app/user/addtag", "app/user/updatetag");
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
            for (Photo p : u.photos) {
                if (p.place == r.i("place")) u.head = p.url;
            }
            return map("photos", u.photos);
        }, "app/user/setmajorphoto");
        on(r -> map("url", saveImage(r.files.isEmpty() ? null : r.files.values().iterator().next())),
                "app/user/uploadImg", "app/event/dealResult", "app/SoulPainter/uploadDrawImg");
        on(r -> {
            User u = r.me();
            Photo p = new Photo();
            p.place = r.i("place");
            p.url = saveImage(r.files.isEmpty() ? null : r.files.values().iterator().next());
            u.photos.removeIf(x -> x.place == p.place);
            u.photos.add(p);
            if (p.place == 1) u.head = p.url;
            return map("photos", u.photos);
        }, "app/user/uploadphoto");
        on(r -> map("record", r.me().records), "app/user/consumeRecord");
        on(r -> map("record", new ArrayList<>()), "app/user/creditList");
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
                        "live_time", 0, "is_open", 1, "users", new LinkedHashSet<Integer>());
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
            if (key.equals("setopenstatus")) room.put("is_open", r.i("is_open"));
            if (key.equals("setpunishstatus")) room.put("is_punish", r.i("is_punish"));
            if (key.equals("upgrade")) room.put("is_private", 1);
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
        on(r -> map("arr_list", new ArrayList<>()), "app/rank/game");
        on(r -> map("list", new ArrayList<>(), "my_info", map("uid", r.me().id, "nickname", r.me().nickname, "head", r.me().head, "val", 0),
                "headwear", new ArrayList<>()), "app/rank/list");
        on(r -> map("tips", ""), "app/rank/tip");

        // shop, balances, tools
        on(r -> map("user_gold", String.valueOf(r.me().gold), "user_jewel", String.valueOf(r.me().jewel), "ex_code_num", String.valueOf(r.me().codes.size())),
                "app/shop/wealth");
        on(r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] g : GOLD_PACKS) {
                list.add(map("uniqid", g[0], "name", g[1], "img", "", "img_s", "", "gold", String.valueOf(g[2]), "num", g[3], "category", "2", "type", 1));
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
                list.add(map("uniqid", String.valueOf(t[0]), "name", t[1], "img", "", "img_s", "", "gold", String.valueOf(t[2]), "num", 1, "category", "1", "type", 2));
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
                        u.tools.add(tool);
                    }
                    tool.num++;
                    return map("vip_face", 0);
                }
            }
            throw new Fail(1, "道具不存在");
        }, "app/shop/buyTool");
        on(r -> {
            int used = 0;
            for (Tool t : r.me().tools) if (t.is_used == 1) used = t.id;
            return map("is_default", used, "list", r.me().tools);
        }, "app/shop/myToolList");
        on(r -> {
            Tool found = null;
            for (Tool t : r.me().tools) if (t.id == r.i("id")) found = t;
            if (found == null) throw new Fail(1, "道具不存在");
            for (Tool t : r.me().tools) t.is_used = t == found ? 1 : 0;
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
        on(r -> map("vo_user_excode_list", r.me().codes), "app/ExchangeShop/myExCodeList");
        on(r -> map("money", r.me().money, "money2account", r.me().moneyToAccount, "account_id", r.me().accountId,
                "account_name", r.me().accountName), "app/userMoney/index");
        on(r -> map("money", r.me().money / 100f, "today_money", 0, "packet_money", 0, "packet_num", 0, "commission_num", 0, "arr_list",
                List.of(map("exchange_id", 1, "name", "100丸子", "img", "", "money", "1", "num", 100, "stock", 99))), "app/userMoney/wallet");
        on(r -> map("money", r.me().money / 100f, "cash", r.me().money / 100f, "arr_list", new ArrayList<>(), "request_list", new ArrayList<>(),
                "nickname", r.me().nickname, "head", r.me().head, "uid", r.me().id), "app/userMoney/cashShow");
        on(r -> {
            User u = r.me();
            int cents = (int) Math.round(Double.parseDouble(r.s("money").isEmpty() ? "0" : r.s("money")) * 100);
            if (u.accountId.isEmpty()) throw new Fail(1, "请先绑定账号");
            if (cents <= 0 || cents > u.money) throw new Fail(2, "余额不足");
            u.money -= cents;
            budget(u, "提现", -cents);
            return null;
        }, "app/userMoney/cashRequest");
        on(r -> {
            r.me().accountId = r.s("account_id");
            r.me().accountName = r.s("account_name");
            return null;
        }, "app/userMoney/setAccount");
        on(r -> {
            User u = r.me();
            if (r.i("exchange_id") != 1) throw new Fail(1, "商品不存在");
            if (u.money < 100) throw new Fail(2, "余额不足");
            u.money -= 100;
            u.gold += 100;
            budget(u, "兑换100丸子", -100);
            record(u, "零钱兑换", 100);
            return null;
        }, "app/userMoney/exchange");
        on(r -> map("arr_list", r.me().budget), "app/userMoney/detail");
        on(r -> map("arr_list", new ArrayList<>(), "total_commission", 0, "unreceive", 0, "receive", 0, "sleep_partner", 0),
                "app/userMoney/commission", "app/userMoney/gamePartner", "app/userMoney/packect");
        on(r -> map("money", 0), "app/userMoney/receiveCommission", "app/userMoney/receivePacket");
        on(r -> {
            User u = r.me();
            if (u.accountId.isEmpty()) throw new Fail(1, "请先绑定账号");
            if (u.money <= 0) throw new Fail(2, "余额不足");
            budget(u, "提现到账户", -u.money);
            u.moneyToAccount += u.money;
            u.money = 0;
            return null;
        }, "app/userMoney/m2aRequest");
        on(r -> null, "app/userMoney/sendMessage", "app/userEventMoney/m2aRequest");
        on(r -> map("money", "0", "account_id", r.me().accountId, "account_name", r.me().accountName, "content", ""), "app/userEventMoney/index");

        // pay: an order is created and stays unpaid
        on(r -> order(r, r.me()), "pay/aliPay/createOrder", "pay/gamePay/createAliOrder", "pay/GamePay/createWanziOrder",
                "pay/weChatPay/createOrder", "pay/gamePay/createWeChatOrder");

        // events, follow, pairing, guess, claw machine: no game rules, the reply shapes only
        on(r -> map("login_award", map("show_ui", 0, "day", 0, "gold_arr", new int[]{10, 20, 30, 40, 50, 60, 70})), "app/event/index");
        on(r -> map("list", new ArrayList<>()), "app/event/CandyHous", "app/follow/recommand");
        on(r -> null, "app/event/dragonBoat2017Collect", "app/event/getEvLoginGold", "app/event/openViewAdsCount", "app/EventInvite/addInvite",
                "app/Mission/addQues", "app/draw/addQues", "app/SoulPainter/recommend", "app/task/getWx", "app/follow/ransom",
                "app/follow/remove", "app/follow/rob", "app/pairing/impress", "app/pairing/location", "app/pairing/setmyrule",
                "app/wawaji/userResult", "app/wawaji/userFreeback", "app/wawaji/roomUpdate", "app/user/sendTencentAdsAward",
                "app/user/thirdAdsCount");
        on(r -> map("word_id", 0, "word", ""), "app/event/myGuess", "app/event/otherGuess", "app/event/randomWord");
        on(r -> map("list", new ArrayList<>(), "mine", map("uid", r.me().id, "nickname", r.me().nickname, "head", r.me().head)),
                "app/follow/followList", "app/follow/rankList");
        on(r -> map("task", ""), "app/follow/randomTask");
        on(r -> map("follow_user", map("uid", r.i("uid"))), "app/follow/assignTask", "app/follow/receiveAward");
        on(r -> map("user_list", new ArrayList<>(), "enjoy_count", "0"), "app/pairing/userlist");
        on(r -> map("my_rule", map("sex", 0, "distance", 0)), "app/pairing/getmyrule");
        on(r -> map("coin", 0), "app/Guess/shareSucc", "app/wawaji/coin");
        on(r -> new LinkedHashMap<>(), "app/Guess/coin2award", "app/Guess/coin2awardConfig", "app/Guess/getIntervalPrize",
                "app/Guess/lottery", "app/Guess/recharge", "app/wawaji/exchange", "app/wawaji/lottery");
        on(r -> map("msg", "ok"), "app/wawaji/deliver", "app/wawaji/editAddress");
        on(r -> map("arr_deliver_list", new ArrayList<>()), "app/wawaji/deliverList");
        on(r -> map("arr_play_list", new ArrayList<>()), "app/wawaji/playRecord");
        on(r -> map("arr_recharge", new ArrayList<>()), "app/wawaji/rechargeList");
        on(r -> map("vo_wawa", new LinkedHashMap<>()), "app/wawaji/wawaDetail");
        on(r -> map("list", new ArrayList<>(), "music_list", new ArrayList<>(), "vip_face", 0, "app_id", "1", "app_key", "00"), "app/Wawaji/roomList");
        on(r -> map("config", ""), "app/Wawaji/sid2config");

        // ads
        on(r -> map("sign", Long.toHexString(random.nextLong() & Long.MAX_VALUE)), "app/user/getTencentAdsSign");
        on(r -> map("type", "2"), "app/user/getBannerAdsType");
        on(r -> map("is_show", 1), "app/user/limitThirdAdsShow");
    }
}
