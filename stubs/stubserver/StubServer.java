package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own API server, which cannot be had: one small HTTP server on 127.0.0.1
 * (JDK only). Every answer is computed from the state below, which tests may change. Answers have
 * the app's envelope {"code":1000,"message":..,"data":"<json>"}; any other code is an error.
 * Run alone: java -cp target/classes stubserver.StubServer PORT
 */
public class StubServer {
    public static final int OK = 1000;

    /** The config the app loads at start-up; null makes config/load answer an error. */
    public volatile Map<String, Object> config;
    /**
     * Users by id; each a map of the user's profile (userId, nick, face, userMode, imId, age, sex,
     * constellation, sing, greetState, vip, vipEndTime) and of what the server decides for them
     * (freeze, hasMatchEntrance, hasVipEntrance).
     */
    public final Map<Long, Map<String, Object>> users = new ConcurrentHashMap<>();
    /** Circle posts, newest first: userId, content and images (a list of URLs). */
    public final List<Map<String, Object>> posts = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** IM messages not yet pulled, by the receiver's IM id: sender (IM id), time (s), data (JSON). */
    public final Map<String, List<Map<String, Object>>> inbox = new ConcurrentHashMap<>();
    /** Files served under files/NAME (the start-up ad image and ad file). */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** IM signatures handed out at login, by IM id, and the IM ids logged in. */
    public final Map<String, String> imSigns = new ConcurrentHashMap<>();
    public final Set<String> imOnline = ConcurrentHashMap.newKeySet();
    /** Feedback as sent: userId, content and phone. */
    public final List<Map<String, Object>> feedback = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Device (mac) to the uniqueId the server gave it. */
    public final Map<String, Long> devices = new ConcurrentHashMap<>();
    /** Topics of the square, newest first: userId, content, passed (false while under review). */
    public final List<Map<String, Object>> topics = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The users online now, and the users the server matched with each user. */
    public final Set<Long> online = ConcurrentHashMap.newKeySet();
    public final Map<Long, Set<Long>> matches = new ConcurrentHashMap<>();
    /** The mall's banners: imageUrl, targetType (1 a commodity, 0 nothing to open) and target. */
    public final List<Map<String, Object>> banners = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** How often each path was asked for. */
    public final Map<String, Integer> hits = new ConcurrentHashMap<>();
    /** The other version's calls and state. */
    public final OtherVersionCalls other;

    private final HttpServer server;
    public final String address;

    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        seed();
        other = new OtherVersionCalls(this);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(Integer.parseInt(args[0])).start();
        System.out.println("stub server on " + s.address);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    /**
     * The starting state: ads, greeting, teenager prompt and upgrade image off; four users with
     * profiles, each with a post; a passed topic of Bob (online), Carol (matched with Alice) and
     * Dave; two banners, one of a commodity; a placeholder image, a zipped ad file and an APK; the
     * static content's address (static/).
     */
    private void seed() throws IOException {
        Map<String, Object> ad = map("advertState", 0, "type", 0, "countdown", 3,
                "backFace", address + "files/ad.png", "face", address + "files/ad.zip");
        config = map("txImVo", map("sdkappid", 1400000001L), "startUpAdVo", ad,
                "quitAdVo", map("advertState", 0, "type", 0, "backFace", address + "files/ad.png", "face", address + "files/ad.zip"),
                "initDataVo", map("fileKey", "ad-key", "uniqueId", 0, "backState", 0, "backFace", address + "files/ad.png",
                        "forceState", 0, "face", address + "files/app.apk", "staticUrl", address + "static/"),
                "configVo", map("greetSwitchState", 0, "teenagerState", 0, "freezeHint", "您的账号因违规已被冻结",
                        "complaintTitle", "投诉与建议请联系客服微信", "complaintContent", "ticking_service"));
        String[][] people = {{"1001", "Alice", "2", "24", "天秤座", "喜欢旅行"}, {"1002", "Bob", "1", "27", "白羊座", "周末爬山"},
                {"1003", "Carol", "2", "22", "双鱼座", "爱看电影"}, {"1004", "Dave", "1", "30", "摩羯座", "会做饭"}};
        for (String[] p : people) {
            long id = Long.parseLong(p[0]);
            users.put(id, user(id, p[1], address + "files/ad.png", Integer.parseInt(p[2]), Integer.parseInt(p[3]), p[4], p[5]));
            posts.add(map("userId", id, "content", p[1] + "的动态", "images", List.of(address + "files/ad.png")));
        }
        posts.add(1, map("userId", 1002L, "content", "今天天气不错", "images", List.of()));
        topics.add(map("userId", 1002L, "content", "周末有人一起爬山吗", "passed", true));
        topics.add(map("userId", 1003L, "content", "推荐一部好看的电影", "passed", true));
        topics.add(map("userId", 1004L, "content", "今晚做什么菜好", "passed", true));
        online.add(1002L);
        matches.put(1001L, ConcurrentHashMap.newKeySet());
        matches.get(1001L).add(1003L);
        banners.add(map("imageUrl", address + "files/ad.png", "targetType", 1, "target", "commodity-1"));
        banners.add(map("imageUrl", address + "files/ad.png", "targetType", 0, "target", ""));
        files.put("app.apk", "PK-app-2.0.6".getBytes(StandardCharsets.UTF_8));
        files.put("ad.png", png(36, 64, new Color(0xE0, 0x6C, 0x3A)));
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("ad.html"));
            out.write("<html><body>ad</body></html>".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        files.put("ad.zip", zip.toByteArray());
    }

    private static Map<String, Object> user(long id, String nick, String face, int sex, int age, String constellation, String sing) {
        return map("userId", id, "nick", nick, "face", face, "userMode", 0, "imId", "im" + id, "sex", sex, "age", age,
                "constellation", constellation, "sing", sing, "greetState", 0, "vip", 0, "vipEndTime", null, "freeze", false,
                "hasMatchEntrance", true, "hasVipEntrance", true, "hasMallEntrance", true);
    }

    private void handle(HttpExchange ex) throws IOException {
        // a path that starts with "//" reads as an authority: repeated slashes are merged, as web servers do
        String authority = ex.getRequestURI().getRawAuthority();
        String path = ((authority == null ? "" : "/" + authority) + ex.getRequestURI().getPath()).replaceFirst("^/+", "");
        hits.merge(path, 1, Integer::sum);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> form = parse(type.startsWith("multipart/") ? "" : new String(body, StandardCharsets.UTF_8));
        if (ex.getRequestURI().getRawQuery() != null) form.putAll(parse(ex.getRequestURI().getRawQuery()));
        try {
            if (path.startsWith("static/")) {
                // the static content (the local snippets' images): a plain placeholder for each image
                // it names, coloured by its name
                int h = path.hashCode();
                boolean image = path.endsWith(".png") || path.endsWith(".jpg");
                send(ex, image ? 200 : 404, image ? png(32, 32, new Color(0x40 + (h & 0x7F), 0x40 + (h >> 8 & 0x7F), 0x40 + (h >> 16 & 0x7F))) : new byte[0]);
            } else if (path.startsWith("files/")) {
                byte[] data = files.get(path.substring(6));
                send(ex, data == null ? 404 : 200, data == null ? new byte[0] : data);
            } else if (path.equals("config/load")) {
                loadConfig(ex, form);
            } else if (path.equals("user/login")) {
                login(ex, form);
            } else if (path.equals("im/login")) {
                String sign = imSigns.get(form.getOrDefault("identifier", ""));
                Object appId = config == null ? null : ((Map<?, ?>) config.get("txImVo")).get("sdkappid");
                boolean ok = sign != null && sign.equals(form.get("userSig")) && String.valueOf(appId).equals(form.get("sdkAppId"));
                if (ok) imOnline.add(form.get("identifier"));
                send(ex, ok ? 200 : 403, (ok ? "ok" : "bad signature or app id").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("im/logout")) {
                imOnline.remove(form.getOrDefault("identifier", ""));
                send(ex, 200, "ok".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals(OtherVersionCalls.UPLOAD)) {
                other.upload(ex, type, body);
            } else if (other.handles(path)) {
                other.handle(ex, path, form);
            } else if (path.equals("im/pull")) {
                pull(ex, form);
            } else if (path.equals("im/send")) {
                sendMessage(Long.parseLong(form.get("fromUserId")), Long.parseLong(form.get("toUserId")),
                        Integer.parseInt(form.getOrDefault("messageType", "0")), Integer.parseInt(form.getOrDefault("contentType", "0")), form.get("content"));
                answer(ex, OK, "success", null);
            } else if (path.equals("user/detail")) {
                Map<String, Object> user = users.get(Long.parseLong(form.getOrDefault("id", "0")));
                if (user == null) answer(ex, 1001, "用户不存在", null);
                else answer(ex, OK, "success", detail(user));
            } else if (path.equals("user/sayHello")) {
                sayHello(ex, Long.parseLong(form.getOrDefault("userId", "0")));
            } else if (path.equals("topic/list")) {
                topicList(ex, form);
            } else if (path.equals("topic/release")) {
                releaseTopic(ex, form);
            } else if (path.equals("banner/list")) {
                answer(ex, OK, "success", page(banners, form));
            } else if (path.equals("user/feedback")) {
                feedback(ex, form);
            } else if (path.equals("user/cancellation")) {
                boolean removed = users.remove(Long.parseLong(form.getOrDefault("userId", "0"))) != null;
                answer(ex, removed ? OK : 1001, removed ? "success" : "用户不存在", null);
            } else if (path.equals("circle/list")) {
                circleList(ex, form);
            } else {
                answer(ex, 1004, "no such call: " + path, null);
            }
        } catch (RuntimeException e) {
            answer(ex, 1005, String.valueOf(e), null);
        }
    }

    /** The config, with the device's uniqueId: the one it sent, else the one given before, else a new one. */
    private void loadConfig(HttpExchange ex, Map<String, String> form) throws IOException {
        Map<String, Object> c = config;
        if (c == null) {
            answer(ex, 1002, "no config", null);
            return;
        }
        String mac = form.getOrDefault("mac", "");
        long id = form.containsKey("uniqueId") ? Long.parseLong(form.get("uniqueId"))
                : devices.computeIfAbsent(mac, m -> devices.size() + 100001L);
        devices.put(mac, id);
        Map<String, Object> out = new LinkedHashMap<>(c);
        Map<String, Object> init = new LinkedHashMap<>((Map<String, Object>) c.get("initDataVo"));
        init.put("uniqueId", id);
        out.put("initDataVo", init);
        answer(ex, OK, "success", out);
    }

    /**
     * A known user gets their profile and a fresh IM signature; no id (0) makes a new user, whose
     * profile the app keeps; an unknown id is an error.
     */
    private void login(HttpExchange ex, Map<String, String> form) throws IOException {
        long id = Long.parseLong(form.getOrDefault("userId", "0"));
        if (id == 0) {
            synchronized (users) {
                id = users.keySet().stream().mapToLong(Long::longValue).max().orElse(1000) + 1;
                users.put(id, user(id, "用户" + id, null, 0, 0, "", ""));
            }
        }
        Map<String, Object> user = users.get(id);
        if (user == null) {
            answer(ex, 1001, "用户不存在", null);
            return;
        }
        String imId = String.valueOf(user.get("imId"));
        String sign = Integer.toHexString((imId + System.nanoTime()).hashCode());
        imSigns.put(imId, sign);
        Map<String, Object> answer = detail(user);
        answer.put("userTokenVo", map("imId", imId, "imSign", sign));
        answer(ex, OK, "success", answer);
    }

    /** Stores a user's feedback; its content and an 11-digit phone are required. */
    private void feedback(HttpExchange ex, Map<String, String> form) throws IOException {
        String content = form.getOrDefault("content", "").trim();
        String phone = form.getOrDefault("phone", "");
        if (content.isEmpty() || !phone.matches("\\d{11}")) {
            answer(ex, 1006, content.isEmpty() ? "反馈内容不能为空" : "手机号不正确", null);
            return;
        }
        feedback.add(map("userId", Long.parseLong(form.getOrDefault("userId", "0")), "content", content, "phone", phone));
        answer(ex, OK, "success", null);
    }

    /** A user's detail: the profile, whether frozen, and the entries the server allows them. */
    private static Map<String, Object> detail(Map<String, Object> user) {
        return map("userVo", user, "freeze", user.get("freeze"),
                "switchVo", map("hasMatchEntrance", user.get("hasMatchEntrance"), "hasVipEntrance", user.get("hasVipEntrance"),
                        "hasMallEntrance", user.get("hasMallEntrance")));
    }

    /**
     * Delivers an IM message from one user to another: its body (the app's MyMessage JSON) names
     * both users' profiles as the server holds them.
     */
    public void sendMessage(long fromId, long toId, int messageType, int contentType, String content) {
        Map<String, Object> from = users.get(fromId);
        Map<String, Object> to = users.get(toId);
        if (from == null || to == null) throw new IllegalArgumentException("no such user: " + (from == null ? fromId : toId));
        String body = json(map("messageType", messageType, "contentType", contentType, "content", content,
                "chatUser", from, "toUser", to));
        deliver(String.valueOf(from.get("imId")), String.valueOf(to.get("imId")), body);
    }

    /** Puts an IM message (a custom element's text) in the receiver's inbox; gives the inbox entry. */
    Map<String, Object> deliver(String senderImId, String receiverImId, String data) {
        Map<String, Object> entry = map("sender", senderImId, "time", System.currentTimeMillis() / 1000, "data", data);
        inbox.computeIfAbsent(receiverImId, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(entry);
        return entry;
    }

    /** The IM messages waiting for the identifier, given up to it; the login's signature is checked. */
    private void pull(HttpExchange ex, Map<String, String> form) throws IOException {
        String identifier = form.getOrDefault("identifier", "");
        if (form.get("userSig") == null || !form.get("userSig").equals(imSigns.get(identifier))) {
            send(ex, 403, "bad signature".getBytes(StandardCharsets.UTF_8));
            return;
        }
        List<Map<String, Object>> waiting = inbox.getOrDefault(identifier, new ArrayList<>());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> entry : new ArrayList<>(waiting)) if (waiting.remove(entry)) out.add(entry); // once: records may take one
        send(ex, 200, json(out).getBytes(StandardCharsets.UTF_8));
    }

    /** Once per user: a greeting from them to every other user; after that, an error. */
    private void sayHello(HttpExchange ex, long userId) throws IOException {
        Map<String, Object> user = users.get(userId);
        if (user == null || !Integer.valueOf(0).equals(user.get("greetState"))) {
            answer(ex, 1003, user == null ? "用户不存在" : "已经打过招呼了", null);
            return;
        }
        int sent = 0;
        for (Long other : users.keySet()) {
            if (other != userId) {
                sendMessage(userId, other, 0, 0, "你好，很高兴认识你");
                sent++;
            }
        }
        user.put("greetState", 1);
        answer(ex, OK, "success", map("count", sent));
    }

    /**
     * A page of posts: type 0 any author, else authors of that sex; resourceType 1 only posts with
     * images, -1 all. Each with its author's profile.
     */
    private void circleList(HttpExchange ex, Map<String, String> form) throws IOException {
        int sex = Integer.parseInt(form.getOrDefault("type", "0"));
        boolean images = "1".equals(form.get("resourceType"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> post : posts) {
            Map<String, Object> user = users.get(((Number) post.get("userId")).longValue());
            List<?> urls = (List<?>) post.get("images");
            if (user == null || (sex != 0 && !Integer.valueOf(sex).equals(user.get("sex"))) || (images && urls.isEmpty())) continue;
            List<Object> resources = new ArrayList<>();
            for (Object url : urls) resources.add(map("url", url));
            out.add(map("userVo", user, "circleVo", map("content", post.get("content")), "circleResourceVos", resources));
        }
        answer(ex, OK, "success", page(out, form));
    }

    /**
     * The square for a user: the passed topics of the users online and of those matched with the
     * user (dataType 1 with onlineUserVo, else 2 with matchUserVo), the user's own left out; paged.
     */
    private void topicList(HttpExchange ex, Map<String, String> form) throws IOException {
        long userId = Long.parseLong(form.getOrDefault("userId", "0"));
        Set<Long> matched = matches.getOrDefault(userId, Set.of());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> topic : topics) {
            long author = ((Number) topic.get("userId")).longValue();
            Map<String, Object> user = users.get(author);
            if (user == null || author == userId || !Boolean.TRUE.equals(topic.get("passed"))) continue;
            if (online.contains(author)) out.add(map("dataType", 1, "content", topic.get("content"), "onlineUserVo", user));
            else if (matched.contains(author)) out.add(map("dataType", 2, "content", topic.get("content"), "matchUserVo", user));
        }
        answer(ex, OK, "success", page(out, form));
    }

    /** A known user's new topic is kept, under review until passed. */
    private void releaseTopic(HttpExchange ex, Map<String, String> form) throws IOException {
        long userId = Long.parseLong(form.getOrDefault("userId", "0"));
        if (!users.containsKey(userId)) {
            answer(ex, 1001, "用户不存在", null);
            return;
        }
        topics.add(0, map("userId", userId, "content", form.getOrDefault("content", ""), "passed", false));
        answer(ex, OK, "话题正在审核，1小时内会完成审核，请稍后", null);
    }

    /** The page (from 1) of size items (10 when not given). */
    private static List<?> page(List<?> all, Map<String, String> form) {
        int size = Integer.parseInt(form.getOrDefault("size", "10"));
        int from = Math.min(all.size(), Math.max(0, (Integer.parseInt(form.getOrDefault("page", "1")) - 1) * size));
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** A PNG of one solid colour. */
    static byte[] png(int width, int height, Color color) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    void answer(HttpExchange ex, int code, String message, Object data) throws IOException {
        Map<String, Object> body = map("code", code, "message", message, "data", data == null ? null : json(data));
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, 200, json(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> out = new HashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** JSON of maps, collections, strings, numbers, booleans and null. */
    public static String json(Object o) {
        if (o == null) return "null";
        if (o instanceof Number || o instanceof Boolean) return o.toString();
        StringBuilder sb = new StringBuilder();
        if (o instanceof Map) {
            sb.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (sb.length() > 1) sb.append(',');
                sb.append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (o instanceof Collection) {
            sb.append('[');
            for (Object e : (Collection<?>) o) sb.append(sb.length() > 1 ? "," : "").append(json(e));
            return sb.append(']').toString();
        }
        sb.append('"');
        for (char c : o.toString().toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }
}
