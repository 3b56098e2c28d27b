/*
 * A small working replacement for the app's backend ("the portal"), for the tests and the start
 * command only; it is not shipped in the app. The real backend cannot be reached here. This one
 * runs in-process on a loopback port and serves the app's URLs as an HTTP proxy, by their host:
 * the API and web pages (wifi-portal.example, portal.example), MV JSON, images, videos and APKs
 * (media.*), the speed-test file (cdn.*), the hotspot gateway (gw.*) and the internet probe.
 * A small relay in front of the HttpServer gives a bare-host request line ("GET http://host
 * HTTP/1.1", which the JDK sends for the probe URL) the "/" that HttpServer needs to route it.
 * start() sets the JVM's http.proxyHost/http.proxyPort to it, so no URL in the app changes.
 * Users, tokens, SMS codes (logged, not sent), golds, the daily login award, free time, hotspot
 * passwords and avatars live in memory; apps, news, jokes and MVs come from data files in
 * resources/portal/.
 */
package stub.portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PortalServer {
    static final String PORTAL = "http://wifi-portal.example/";
    static final String MEDIA = "http://media.wifi-portal.example";
    /** The internet probe the app asks for (CommonUtil.TEST_URL). */
    private static final String PROBE_HOST = "www.qq.com";
    private static final int MV_PAGE_SIZE = 4;
    private static final int NEW_USER_FREETIME = 3600;
    private static final int SHARE_GOLDS = 10;
    /** WiFi.ping comes every 60 s; a longer gap counts as this much, as the app was not running. */
    private static final int MAX_PING_GAP = 120;
    private static final long CODE_LIFETIME = 10 * 60 * 1000L;
    private static final Pattern MV_RUN = Pattern.compile("/mv_json/mv_run_(.+)_(\\d+)\\.json");

    static final class User {
        String id, phone, password, name = "", pic = "";
        int gender = 2, golds, freetime = NEW_USER_FREETIME, wifi;
        long awardDay = Long.MIN_VALUE, clock;
        int awardDays;
    }

    static final class Failure extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer server;
    private final ServerSocket front;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();
    final JSONObject market;
    final JSONArray news, jokes;
    private final JSONObject mv;
    final String agreement;
    private final Map<String, byte[]> files = new HashMap<>();
    private final byte[] speedFile = new byte[300 * 1024];
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    /** Shared hotspot passwords by hotspotKey(mac, ssid). */
    private final Map<String, String> hotspots = new HashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    private volatile boolean authenticated;
    private int nextUserId = 10001;
    private final PortalPages pages = new PortalPages(this);

    private PortalServer() throws IOException, JSONException {
        market = new JSONObject(text("market.json"));
        news = new JSONArray(text("news.json"));
        jokes = new JSONArray(text("jokes.json"));
        mv = new JSONObject(text("mv.json"));
        agreement = text("agreement.txt");
        for (String name : new String[] {"img/icon.png", "img/banner.png", "img/news.png",
                "img/mv.png", "video/mv.mp4"}) {
            files.put(name, resource(name));
        }
        for (int i = 0; i < speedFile.length; i++) {
            speedFile[i] = (byte) ('0' + i % 10);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "portal");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        front = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        executor.execute(this::accept);
    }

    /** Starts the server on a free loopback port and points the JVM's HTTP proxy at it. */
    public static PortalServer start() throws IOException {
        PortalServer portal;
        try {
            portal = new PortalServer();
        } catch (JSONException e) {
            throw new IOException(e);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(portal.port()));
        System.setProperty("http.nonProxyHosts", "");
        System.out.println("[portal] listening on 127.0.0.1:" + portal.port());
        return portal;
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException e) {
            // already closed
        }
        server.stop(0);
        executor.shutdownNow();
        if (String.valueOf(port()).equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    public int port() {
        return front.getLocalPort();
    }

    /** The SMS code last made for this phone and not yet used, or null. */
    public synchronized String lastSmsCode(String phone) {
        String[] code = smsCodes.get(phone);
        return code == null ? null : code[0];
    }

    /** Whether the gateway lets the device through: false is a new device at the hotspot. */
    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    // ===Routing===

    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                executor.execute(() -> relay(client));
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    /** Copies one connection to the HttpServer, adding "/" to a bare host in its first line. */
    private void relay(Socket client) {
        try (Socket c = client; Socket backend = new Socket(InetAddress.getLoopbackAddress(),
                server.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0; ) {
                line.write(b);
                if (b == '\n') {
                    break;
                }
            }
            String first = new String(line.toByteArray(), StandardCharsets.ISO_8859_1)
                    .replaceFirst("^(\\S+ https?://[^/?\\s]+)([?\\s])", "$1/$2");
            OutputStream out = backend.getOutputStream();
            out.write(first.getBytes(StandardCharsets.ISO_8859_1));
            executor.execute(() -> {
                try {
                    in.transferTo(out);
                    backend.shutdownOutput();
                } catch (IOException e) {
                    // the other side closed
                }
            });
            backend.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException e) {
            // the other side closed
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                host = ex.getRequestHeaders().getFirst("Host");
                host = host == null ? "" : host.replaceFirst(":\\d+$", "");
            }
            String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
            Map<String, String> query = parseForm(uri.getRawQuery());
            if (host.equals(PROBE_HOST)) {
                probe(ex);
            } else if (host.startsWith("gw.")) {
                gateway(ex, path, query);
            } else if (host.startsWith("cdn.")) {
                if (path.equals("/app/speedtest.txt")) {
                    send(ex, 200, "text/plain", speedFile);
                } else {
                    notFound(ex);
                }
            } else if (host.startsWith("media.")) {
                media(ex, path);
            } else if (host.endsWith(".example") || host.equals("127.0.0.1")
                    || host.equals("localhost")) {
                portal(ex, path, query, body);
            } else {
                notFound(ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The app counts 200 as internet; before gateway auth it gets the portal's redirect. */
    private void probe(HttpExchange ex) throws IOException {
        // Only a connection's first line is mended, so a probe's connection is not kept.
        ex.getResponseHeaders().set("Connection", "close");
        if (authenticated) {
            send(ex, 200, "text/html; charset=utf-8", "<html><body>ok</body></html>".getBytes(StandardCharsets.US_ASCII));
        } else {
            ex.getResponseHeaders().set("Location", PORTAL);
            send(ex, 302, null, new byte[0]);
        }
    }

    private void gateway(HttpExchange ex, String path, Map<String, String> query)
            throws IOException, JSONException {
        if (!path.equals("/wifidog/auth")) {
            notFound(ex);
            return;
        }
        JSONObject result;
        synchronized (this) {
            User user = usersByToken.get(query.get("token"));
            if (user == null) {
                result = error(new Failure(1002, "请先登录"));
            } else {
                authenticated = true;
                result = ok("wifidog.auth", new JSONObject().put("auth", 1).put("userId", user.id));
            }
        }
        sendJson(ex, result);
    }

    private void media(HttpExchange ex, String path) throws IOException, JSONException {
        Matcher run = MV_RUN.matcher(path);
        if (path.equals("/mv_json/mv_index.json")) {
            sendJson(ex, ok("Mv.index", mvIndex()));
        } else if (path.equals("/mv_json/mv_catelist.json")) {
            JSONObject data = new JSONObject();
            JSONArray categories = mv.getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                data.put(String.valueOf(i), categories.getJSONObject(i));
            }
            sendJson(ex, ok("Mv.catelist", data));
        } else if (run.matches()) {
            sendJson(ex, ok("Mv.run", mvPage(run.group(1), Integer.parseInt(run.group(2)))));
        } else if (path.endsWith(".mp4")) {
            send(ex, 200, "video/mp4", files.get("video/mv.mp4"));
        } else if (path.startsWith("/img/") && files.containsKey(path.substring(1))) {
            send(ex, 200, "image/png", files.get(path.substring(1)));
        } else if (path.startsWith("/apk/") && path.endsWith(".apk")
                && app(path.substring(5, path.length() - 4)) != null) {
            send(ex, 200, "application/vnd.android.package-archive",
                    apk(path.substring(5, path.length() - 4)));
        } else {
            byte[] avatar;
            synchronized (this) {
                avatar = avatars.get(path);
            }
            if (avatar != null) {
                send(ex, 200, "image/jpeg", avatar);
            } else {
                notFound(ex);
            }
        }
    }

    private void portal(HttpExchange ex, String path, Map<String, String> query, byte[] body)
            throws IOException, JSONException {
        String method = query.get("method");
        if (!path.equals("/")) {
            notFound(ex);
        } else if ("json".equals(query.get("format"))) {
            Map<String, String> params = new HashMap<>(query);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] file = null;
            if (type != null && type.startsWith("multipart/form-data")) {
                file = multipartFile(type, body);
            } else {
                params.putAll(parseForm(new String(body, StandardCharsets.ISO_8859_1)));
            }
            JSONObject result;
            synchronized (this) {
                try {
                    result = ok(method, api(method, params, file));
                } catch (Failure f) {
                    result = error(f);
                }
            }
            sendJson(ex, result);
        } else {
            String html;
            synchronized (this) {
                html = method == null ? pages.home() : pages.page(method, query,
                        usersByToken.get(query.get("token")));
            }
            send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                    (html == null ? pages.notFound() : html).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ===API===

    private JSONObject api(String method, Map<String, String> p, byte[] file)
            throws Failure, JSONException {
        User user = usersByToken.get(p.get("token"));
        String phone = p.get("platformUserId");
        User account = phone == null ? null : usersByPhone.get(phone);
        switch (String.valueOf(method)) {
            case "Login.run":
                if (account == null) {
                    throw new Failure(4010, "用户不存在");
                }
                if (!account.password.equals(p.get("password"))) {
                    throw new Failure(4012, "密码错误");
                }
                return login(account);
            case "Login.code":
                checkPhone(phone);
                if (account != null) {
                    throw new Failure(4002, "该手机号已注册");
                }
                sendCode(phone);
                return new JSONObject();
            case "Login.register": {
                checkPhone(phone);
                if (account != null) {
                    throw new Failure(4002, "该手机号已注册");
                }
                String password = required(p, "password");
                useCode(phone, p.get("code"));
                User created = new User();
                created.id = String.valueOf(nextUserId++);
                created.phone = phone;
                created.password = password;
                usersByPhone.put(phone, created);
                return login(created);
            }
            case "Login.forgot":
                registered(account);
                sendCode(phone);
                return new JSONObject();
            case "Login.resetPassword": {
                registered(account);
                String password = required(p, "password");
                if (p.containsKey("code")) {
                    useCode(phone, p.get("code"));
                } else if (!required(p, "oldPassword").equals(account.password)) {
                    throw new Failure(4005, "原密码错误");
                }
                account.password = password;
                return new JSONObject();
            }
            case "User.getUser":
                return profile(signedIn(user));
            case "User.update":
                signedIn(user);
                if (file != null) {
                    String pic = "/avatar/" + user.id + "_" + (avatars.size() + 1) + ".jpg";
                    avatars.put(pic, file);
                    user.pic = MEDIA + pic;
                } else if (p.containsKey("gender")) {
                    String gender = p.get("gender");
                    if (!gender.equals("0") && !gender.equals("1")) {
                        throw new Failure(4001, "参数错误");
                    }
                    user.gender = Integer.parseInt(gender);
                } else {
                    String name = required(p, "name").trim();
                    if (name.isEmpty()) {
                        throw new Failure(4001, "昵称不能为空");
                    }
                    user.name = name;
                }
                return profile(user);
            case "User.getLoginAward": {
                signedIn(user);
                long today = LocalDate.now().toEpochDay();
                if (user.awardDay != today) {
                    user.awardDays = user.awardDay == today - 1 ? user.awardDays + 1 : 1;
                    user.awardDay = today;
                    user.golds += awardFor(user.awardDays);
                }
                return new JSONObject().put("golds", user.golds).put("loginAward", award(user));
            }
            case "User.logout":
                signedIn(user).clock = 0;
                usersByToken.remove(p.get("token"));
                return new JSONObject();
            case "WiFi.ping":
            case "WiFi.connectResult":
                countDown(signedIn(user));
                return new JSONObject().put("freetime", user.freetime);
            case "WiFi.disconnect":
                countDown(signedIn(user));
                user.clock = 0;
                return new JSONObject().put("freetime", user.freetime);
            case "wifi.add": {
                String key = hotspotKey(required(p, "mac"), required(p, "ssid"));
                boolean shared = hotspots.put(key, required(p, "password")) == null;
                JSONObject data = new JSONObject();
                if (user != null && shared) {
                    user.wifi++;
                    user.golds += SHARE_GOLDS;
                    data.put("golds", user.golds).put("wifi", user.wifi);
                }
                return data;
            }
            case "WiFi.getInfo": {
                signedIn(user);
                String password = hotspots.get(hotspotKey(required(p, "mac"),
                        required(p, "ssid")));
                if (password == null) {
                    throw new Failure(4006, "暂无该热点的密码");
                }
                return new JSONObject().put("password", password);
            }
            case "WiFi.checkExist": {
                JSONArray list;
                try {
                    list = new JSONArray(required(p, "wifiList"));
                } catch (JSONException e) {
                    throw new Failure(4001, "参数错误");
                }
                JSONObject data = new JSONObject();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject wifi = list.getJSONObject(i);
                    // The form decoding of wifiList has already undone the SSID's URL encoding.
                    if (hotspots.containsKey(hotspotKey(wifi.optString("mac"),
                            wifi.optString("ssid")))) {
                        data.put(String.valueOf(data.length()), new JSONObject()
                                .put("mac", wifi.optString("mac"))
                                .put("ssid", wifi.optString("ssid")));
                    }
                }
                return data;
            }
            case "Market.getList": {
                JSONObject data = new JSONObject();
                data.put("app", apps(market.getJSONArray("apps"), false));
                data.put("game", apps(market.getJSONArray("games"), false));
                JSONObject banners = new JSONObject();
                JSONArray list = market.getJSONArray("banners");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject banner = list.getJSONObject(i);
                    banners.put(String.valueOf(i), new JSONObject()
                            .put("title", banner.getString("title"))
                            .put("image", MEDIA + "/img/banner.png")
                            .put("url", PORTAL + banner.getString("url")));
                }
                data.put("banner", banners);
                JSONObject jokeData = new JSONObject();
                for (int i = 0; i < jokes.length(); i++) {
                    jokeData.put(String.valueOf(i), jokes.getString(i));
                }
                data.put("joke", jokeData);
                JSONObject groups = new JSONObject();
                for (int g = 0; g < news.length(); g++) {
                    JSONArray items = news.getJSONArray(g);
                    JSONObject group = new JSONObject();
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        JSONObject images = new JSONObject();
                        for (int k = 0; k < item.getInt("images"); k++) {
                            images.put(String.valueOf(k), MEDIA + "/img/news.png");
                        }
                        group.put(String.valueOf(i), new JSONObject()
                                .put("id", item.getString("id"))
                                .put("title", item.getString("title"))
                                .put("url", PORTAL + "?method=news.run&id=" + item.getString("id"))
                                .put("images", images));
                    }
                    groups.put(String.valueOf(g), group);
                }
                data.put("news", groups);
                return data;
            }
            case "Market.getStarList":
                return apps(market.getJSONArray("star"), true);
            default:
                throw new Failure(1001, "未知的接口");
        }
    }

    private JSONObject login(User user) throws JSONException {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        usersByToken.put(token, user);
        return profile(user).put("token", new JSONObject().put("token", token));
    }

    private JSONObject profile(User user) throws JSONException {
        JSONObject json = new JSONObject().put("userId", user.id).put("pic", user.pic)
                .put("name", user.name).put("signature", "").put("gender", user.gender)
                .put("golds", user.golds).put("freetime", user.freetime).put("wifi", user.wifi);
        return new JSONObject().put("user", json).put("loginAward", award(user));
    }

    /** status 1: today's award can be claimed; awardGolds is today's award, else tomorrow's. */
    private JSONObject award(User user) throws JSONException {
        long today = LocalDate.now().toEpochDay();
        int status = user.awardDay == today ? 0 : 1;
        int days = user.awardDay >= today - 1 ? user.awardDays : 0;
        return new JSONObject().put("status", status)
                .put("awardGolds", String.valueOf(awardFor(days + 1))).put("loginAwardDays", days);
    }

    private static int awardFor(int day) {
        return 5 * Math.min(day, 7);
    }

    /** Free time runs between WiFi.connectResult/ping calls and stops at WiFi.disconnect. */
    private static void countDown(User user) {
        long now = System.currentTimeMillis();
        if (user.clock > 0) {
            long seconds = Math.min((now - user.clock) / 1000, MAX_PING_GAP);
            user.freetime = (int) Math.max(0, user.freetime - seconds);
        }
        user.clock = now;
    }

    private void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[] {code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[portal] SMS code for " + phone + ": " + code);
    }

    private void useCode(String phone, String code) throws Failure {
        String[] sent = smsCodes.get(phone);
        if (sent == null || !sent[0].equals(code)
                || System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_LIFETIME) {
            throw new Failure(4004, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    private static void checkPhone(String phone) throws Failure {
        if (phone == null || !phone.matches("\\d{11}")) {
            throw new Failure(4001, "手机号格式错误");
        }
    }

    private static void registered(User account) throws Failure {
        if (account == null) {
            throw new Failure(4003, "该手机号未注册");
        }
    }

    private static User signedIn(User user) throws Failure {
        if (user == null) {
            throw new Failure(1002, "请先登录");
        }
        return user;
    }

    private static String required(Map<String, String> p, String key) throws Failure {
        String value = p.get(key);
        if (value == null || value.isEmpty()) {
            throw new Failure(4001, "缺少参数" + key);
        }
        return value;
    }

    /** The app sends the BSSID with and without colons, and cuts each SSID char to its low byte. */
    private static String hotspotKey(String mac, String ssid) {
        StringBuilder key = new StringBuilder(mac.replace(":", "").toLowerCase()).append('|');
        for (char c : ssid.toCharArray()) {
            key.append((char) (c & 0xff));
        }
        return key.toString();
    }

    // ===Data===

    /** ids is either a list of app objects or (star) a list of ids of apps and games. */
    private JSONObject apps(JSONArray list, boolean ids) throws JSONException {
        JSONObject data = new JSONObject();
        for (int i = 0; i < list.length(); i++) {
            JSONObject app = ids ? app(list.getInt(i)) : list.getJSONObject(i);
            data.put(String.valueOf(i), appJson(app));
        }
        return data;
    }

    JSONObject appJson(JSONObject app) throws JSONException {
        String pkg = app.getString("package");
        return new JSONObject().put("title", app.getString("title"))
                .put("subTitle", app.getString("subTitle"))
                .put("apk", MEDIA + "/apk/" + pkg + ".apk")
                .put("icon", MEDIA + "/img/icon.png").put("maxIcon", MEDIA + "/img/icon.png")
                .put("package", pkg).put("size", apk(pkg).length).put("id", app.getInt("id"));
    }

    /** An app or game by id (Integer) or package (String), or null. */
    JSONObject app(Object key) {
        for (String kind : new String[] {"apps", "games"}) {
            JSONArray list = market.optJSONArray(kind);
            for (int i = 0; i < list.length(); i++) {
                JSONObject app = list.optJSONObject(i);
                if (key.equals(app.optInt("id")) || key.equals(app.optString("package"))) {
                    return app;
                }
            }
        }
        return null;
    }

    private JSONObject mvJson(JSONObject item) throws JSONException {
        return new JSONObject().put("title", item.getString("title"))
                .put("icon", MEDIA + "/img/mv.png")
                .put("url", MEDIA + "/video/" + item.getInt("id") + ".mp4")
                .put("singer", item.getString("singer")).put("desc", item.getString("desc"))
                .put("category", item.getString("category"));
    }

    /** The first two MVs of each category. */
    private JSONObject mvIndex() throws JSONException {
        JSONObject data = new JSONObject();
        JSONArray list = mv.getJSONArray("list");
        Map<String, Integer> taken = new HashMap<>();
        for (int i = 0; i < list.length(); i++) {
            String category = list.getJSONObject(i).getString("category");
            if (taken.merge(category, 1, Integer::sum) <= 2) {
                data.put(String.valueOf(data.length()), mvJson(list.getJSONObject(i)));
            }
        }
        return data;
    }

    /** A page's list leads with one entry that is not an MV, the page's category and number. */
    private JSONObject mvPage(String category, int page) throws JSONException {
        JSONArray all = mv.getJSONArray("list");
        JSONArray items = new JSONArray().put(new JSONObject().put("category", category).put("page", page));
        int seen = 0;
        int from = (Math.max(page, 1) - 1) * MV_PAGE_SIZE;
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("category").equals(category)) {
                if (seen >= from && seen < from + MV_PAGE_SIZE) {
                    items.put(mvJson(all.getJSONObject(i)));
                }
                seen++;
            }
        }
        return new JSONObject().put("list", items).put("hasMore", seen > from + MV_PAGE_SIZE);
    }

    /** The APK of a package of the market data: a manifest-only package built by aapt. */
    private static byte[] apk(String pkg) {
        try {
            return resource("apk/" + pkg + ".apk");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ===HTTP helpers===

    private static JSONObject ok(String method, JSONObject data) throws JSONException {
        return new JSONObject().put("method", method).put("data", data);
    }

    private static JSONObject error(Failure f) throws JSONException {
        return new JSONObject().put("error",
                new JSONObject().put("code", f.code).put("message", f.getMessage()));
    }

    /** Non-ASCII is sent as \\u escapes: the avatar upload reads the reply byte by byte. */
    private static void sendJson(HttpExchange ex, JSONObject json) throws IOException {
        StringBuilder out = new StringBuilder();
        for (char c : json.toString().toCharArray()) {
            out.append(c < 0x80 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        }
        send(ex, 200, "application/json; charset=utf-8",
                out.toString().getBytes(StandardCharsets.US_ASCII));
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.US_ASCII));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body)
            throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
    }

    /** A form or query string; the first non-empty value of a repeated key wins. */
    private static Map<String, String> parseForm(String form) {
        Map<String, String> map = new HashMap<>();
        if (form != null) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                if (!key.isEmpty() && (!map.containsKey(key) || map.get(key).isEmpty())) {
                    map.put(key, value);
                }
            }
        }
        return map;
    }

    /** Values the app sends unencoded (an SSID with a stray '%') are kept as they came. */
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return s;
        }
    }

    /** The bytes of the part named "file" of a multipart/form-data body, or null. */
    private static byte[] multipartFile(String type, byte[] body) {
        String boundary = "\r\n--" + type.substring(type.indexOf("boundary=") + 9).trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("name=\"file\"");
        int start = part < 0 ? -1 : text.indexOf("\r\n\r\n", part);
        int end = start < 0 ? -1 : text.indexOf(boundary, start + 4);
        return end < 0 ? null : Arrays.copyOfRange(body, start + 4, end);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = PortalServer.class.getResourceAsStream("/portal/" + name)) {
            if (in == null) {
                throw new IOException("missing resource portal/" + name);
            }
            return readAll(in);
        }
    }

    private static String text(String name) throws IOException {
        return new String(resource(name), StandardCharsets.UTF_8);
    }
}
