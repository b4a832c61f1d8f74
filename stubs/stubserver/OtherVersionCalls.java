package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stub server: the other version's API (paths api/..., com.selrono.app.ticking); its chat
 * messages go by IM through the server's inbox (im/pull). Every answer is computed from the state
 * below, which tests may change. A request of a logged-in user carries userId and token.
 */
public class OtherVersionCalls {
    /** The multipart upload of a secret's files. */
    static final String UPLOAD = "api/media/file/secret/upload";
    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(2000);
    /** The app's settings: agreement page, share pictures. */
    public final Map<String, Object> config;
    /** Members by id: userId, phone, token, userName, userImId, face, imSign. */
    public final Map<Long, Map<String, Object>> users = new ConcurrentHashMap<>();
    /** The SMS code last sent to each phone; a login uses it up. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** The faces contacts are shown with: faceId, face. */
    public final List<Map<String, Object>> faces = new CopyOnWriteArrayList<>();
    /**
     * Each member's secrets, newest first: id, resourceType, resource, imageUrl, number, income,
     * money (the price), suspendState (1: unlocking paused).
     */
    public final Map<Long, List<Map<String, Object>>> secrets = new ConcurrentHashMap<>();
    /** Every chat message sent (ChatBodyModel's fields), oldest first. */
    public final List<Map<String, Object>> messages = new CopyOnWriteArrayList<>();
    /** Each message's entry in its receiver's IM inbox, by messageId: while it waits there, it is not handed over. */
    private final Map<Object, Map<String, Object>> inboxEntries = new ConcurrentHashMap<>();
    /** The chat of each pair of members ("small id:large id"). */
    public final Map<String, Long> chats = new ConcurrentHashMap<>();
    /** Withdrawals to Alipay: userId, amount, name, account. */
    public final List<Map<String, Object>> withdrawals = new CopyOnWriteArrayList<>();
    /** Reports of a chat's other member: userId, reported, chatId. */
    public final List<Map<String, Object>> reports = new CopyOnWriteArrayList<>();
    /** "member:blacklisted member": the second's messages no longer reach the first. */
    public final Set<String> blacklist = ConcurrentHashMap.newKeySet();

    OtherVersionCalls(StubServer server) throws IOException {
        this.server = server;
        String files = server.address + "files/";
        Color[] colors = {new Color(0x66, 0xCC, 0xFF), new Color(0xFF, 0x99, 0x33), new Color(0x99, 0xEE, 0x77),
                new Color(0xCC, 0x88, 0xFF), new Color(0xFF, 0x66, 0x66)};
        for (int i = 0; i < colors.length; i++) {
            server.files.put("face" + i + ".png", StubServer.png(32, 32, colors[i]));
            faces.add(StubServer.map("faceId", 10L + i, "face", files + "face" + i + ".png"));
        }
        server.files.put("protocol.html", "<html><body><h1>滴答最终用户协议</h1></body></html>".getBytes(StandardCharsets.UTF_8));
        config = StubServer.map("protocolAddress", files + "protocol.html",
                "shareBefore", files + "face0.png", "shareAfter", files + "face1.png");
        long bob = addUser("13800000001", "Bob");
        List<Map<String, Object>> list = new CopyOnWriteArrayList<>();
        for (int i = 7; i >= 1; i--) {
            int type = i % 3 + 1;
            list.add(StubServer.map("id", 500L + i, "resourceType", type,
                    "resource", type == 1 ? "secret " + i : files + "face" + i % 5 + ".png",
                    "imageUrl", files + "face" + i % 5 + ".png", "number", i, "income", i * 1.5, "money", 10, "suspendState", 0));
        }
        secrets.put(bob, list);
    }

    /** A member with this phone (name optional), with a new IM id; returns the id. */
    public long addUser(String phone, String name) {
        long id = ids.incrementAndGet();
        users.put(id, StubServer.map("userId", id, "phone", phone, "token", "",
                "userName", name == null ? "用户" + phone.substring(phone.length() - 4) : name,
                "userImId", "tk" + id, "face", faces.get((int) (id % faces.size())).get("face"), "imSign", ""));
        return id;
    }

    /** The member with this phone, or null. */
    public Map<String, Object> byPhone(String phone) {
        for (Map<String, Object> user : users.values()) if (phone.equals(user.get("phone"))) return user;
        return null;
    }

    private String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    boolean handles(String path) {
        return path.startsWith("api/");
    }

    void handle(HttpExchange ex, String path, Map<String, String> form) throws IOException {
        Map<String, Object> me = users.get(Long.parseLong(form.getOrDefault("userId", "0")));
        boolean signedIn = me != null && !"".equals(me.get("token")) && me.get("token").equals(form.get("token"));
        switch (path) {
            case "api/register/config":
                Object appId = server.config == null ? null : ((Map<?, ?>) server.config.get("txImVo")).get("sdkappid");
                Map<String, Object> out = new java.util.LinkedHashMap<>(config);
                out.put("sdkAppId", appId);
                server.answer(ex, StubServer.OK, "success", out);
                break;
            case "api/sms/code":
                sendCode(ex, form.getOrDefault("phone", ""));
                break;
            case "api/user/login":
                login(ex, form);
                break;
            case "api/face/list":
                server.answer(ex, StubServer.OK, "success", faces);
                break;
            case "api/secret/list":
            case "api/chat/record":
            case "api/secret/add":
            case "api/secret/detail":
            case "api/secret/suspend":
            case "api/secret/share":
            case "api/user/balance":
            case "api/user/withdraw":
            case "api/chat/send":
            case "api/chat/check":
            case "api/chat/report":
            case "api/chat/blacklist":
                if (!signedIn) {
                    server.answer(ex, 1003, "请重新登录", null);
                } else if (path.equals("api/secret/list")) {
                    secretPage(ex, me, Integer.parseInt(form.get("page")), Integer.parseInt(form.get("size")));
                } else if (path.equals("api/chat/record")) {
                    server.answer(ex, StubServer.OK, "success", StubServer.map("data", records((Long) me.get("userId"))));
                } else if (path.startsWith("api/chat/")) {
                    chat(ex, path, me, form);
                } else {
                    member(ex, path, me, form);
                }
                break;
            default:
                server.answer(ex, 1004, "no such call: " + path, null);
        }
    }

    private void sendCode(HttpExchange ex, String phone) throws IOException {
        if (!phone.matches("1\\d{10}")) {
            server.answer(ex, 1001, "手机号码格式不正确", null);
            return;
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        server.answer(ex, StubServer.OK, "验证码已发送", null);
    }

    /**
     * One-key (type 1): the carrier's token "jv:" + number names the phone; by phone (type 2): the
     * code last sent to it. A phone not known yet is registered. The member gets a new token and IM
     * signature.
     */
    private void login(HttpExchange ex, Map<String, String> form) throws IOException {
        String phone;
        if ("1".equals(form.get("type"))) {
            String token = form.getOrDefault("loginToken", "");
            if (!token.matches("jv:1\\d{10}")) {
                server.answer(ex, 1001, "一键登录认证失败", null);
                return;
            }
            phone = token.substring(3);
        } else {
            phone = form.getOrDefault("phone", "");
            String code = smsCodes.get(phone);
            if (code == null || !code.equals(form.get("code"))) {
                server.answer(ex, 1001, "验证码错误", null);
                return;
            }
            smsCodes.remove(phone);
        }
        Map<String, Object> user = byPhone(phone);
        boolean register = user == null;
        if (register) user = users.get(addUser(phone, null));
        String imSign = token();
        user.put("token", token());
        user.put("imSign", imSign);
        server.imSigns.put((String) user.get("userImId"), imSign);
        server.answer(ex, StubServer.OK, "success", StubServer.map("register", register, "data", user));
    }

    private void secretPage(HttpExchange ex, Map<String, Object> me, int page, int size) throws IOException {
        List<Map<String, Object>> all = secrets.getOrDefault(me.get("userId"), new ArrayList<>());
        int from = Math.min(all.size(), Math.max(0, page - 1) * size);
        server.answer(ex, StubServer.OK, "success", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }

    /** The files of a multipart upload, kept under files/: "file" (a video) gives url, "imageFile" imageUrl. */
    void upload(HttpExchange ex, String type, byte[] body) throws IOException {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, Object> out = StubServer.map("url", null, "imageUrl", null);
        for (String part : all.split(Pattern.quote("--" + type.replaceFirst(".*boundary=", "")))) {
            Matcher name = Pattern.compile("name=\"(\\w+)\"; filename=\"([^\"]*)\"").matcher(part);
            int data = part.indexOf("\r\n\r\n");
            if (data < 0 || !name.find()) continue;
            String file = "upload" + ids.incrementAndGet() + "-" + name.group(2);
            server.files.put(file, part.substring(data + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            out.put(name.group(1).equals("file") ? "url" : "imageUrl", server.address + "files/" + file);
        }
        if (out.get("imageUrl") == null) {
            server.answer(ex, 1001, "请选择图片", null);
        } else {
            server.answer(ex, StubServer.OK, "success", out);
        }
    }

    /** What sharing a secret shows: its price and unlocks, the page that unlocks it and its picture. */
    private Map<String, Object> share(Map<String, Object> me, Map<String, Object> secret, String scene) {
        Object type = secret.get("resourceType");
        return StubServer.map("title", me.get("userName") + "的秘密",
                "content", secret.get("money") + "元解锁，已有" + secret.get("number") + "人解锁",
                "targetUrl", server.address + "secret/" + secret.get("id") + "?scene=" + scene,
                "imageUrl", type.equals(2) ? secret.get("resource") : type.equals(3) ? secret.get("imageUrl") : me.get("face"));
    }

    /** What the member earned with the secrets, less what was withdrawn. */
    public BigDecimal balance(long userId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> secret : secrets.getOrDefault(userId, new ArrayList<>())) {
            sum = sum.add(BigDecimal.valueOf(((Number) secret.get("income")).doubleValue()));
        }
        for (Map<String, Object> w : withdrawals) {
            if (w.get("userId").equals(userId)) sum = sum.subtract((BigDecimal) w.get("amount"));
        }
        return sum.setScale(2, RoundingMode.HALF_UP);
    }

    /** The member's secrets (add, detail, pause or resume, share) and balance (read, withdraw). */
    private void member(HttpExchange ex, String path, Map<String, Object> me, Map<String, String> form) throws IOException {
        long userId = (Long) me.get("userId");
        List<Map<String, Object>> mine = secrets.computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>());
        if (path.equals("api/secret/add")) {
            int type = Integer.parseInt(form.getOrDefault("type", "0"));
            double money = Double.parseDouble(form.getOrDefault("money", "0"));
            if (type < 1 || type > 3 || form.getOrDefault("content", "").trim().isEmpty()) {
                server.answer(ex, 1001, "请选择要发布的内容", null);
            } else if (money < 1 || money > 500) {
                server.answer(ex, 1001, "金额需在1到500元之间", null);
            } else {
                Map<String, Object> secret = StubServer.map("id", ids.incrementAndGet(), "resourceType", type,
                        "resource", form.get("content"), "imageUrl", form.getOrDefault("img", ""), "number", 0, "income", 0.0,
                        "money", money, "suspendState", 0, "duration", Long.parseLong(form.getOrDefault("duration", "0")));
                mine.add(0, secret);
                server.answer(ex, StubServer.OK, "success", StubServer.map("secretData", secret, "shareData", share(me, secret, form.get("scene"))));
            }
        } else if (path.equals("api/user/balance")) {
            server.answer(ex, StubServer.OK, "success", StubServer.map("userId", userId, "money", balance(userId)));
        } else if (path.equals("api/user/withdraw")) {
            BigDecimal amount = new BigDecimal(form.getOrDefault("amount", "0")).setScale(2, RoundingMode.HALF_UP);
            if (form.getOrDefault("name", "").isEmpty() || form.getOrDefault("account", "").isEmpty()) {
                server.answer(ex, 1001, "请输入支付宝姓名和账号", null);
            } else if (amount.compareTo(BigDecimal.TEN) < 0 || amount.compareTo(balance(userId)) > 0) {
                server.answer(ex, 1001, "提现金额需在10元到余额之间", null);
            } else {
                withdrawals.add(StubServer.map("userId", userId, "amount", amount, "name", form.get("name"), "account", form.get("account")));
                server.answer(ex, StubServer.OK, "success", null);
            }
        } else {
            Map<String, Object> secret = null;
            for (Map<String, Object> s : mine) if (String.valueOf(s.get("id")).equals(form.get("secretId"))) secret = s;
            if (secret == null) {
                server.answer(ex, 1001, "秘密不存在", null);
            } else if (path.equals("api/secret/suspend")) {
                secret.put("suspendState", Integer.parseInt(form.get("state")));
                server.answer(ex, StubServer.OK, "success", null);
            } else {
                server.answer(ex, StubServer.OK, "success", path.equals("api/secret/detail") ? secret
                        : StubServer.map("data", share(me, secret, form.get("scene"))));
            }
        }
    }

    /** The other member of a chat the member is in, or null. */
    private Long otherOf(String chatId, long userId) {
        for (Map.Entry<String, Long> chat : chats.entrySet()) {
            if (!String.valueOf(chat.getValue()).equals(chatId)) continue;
            String[] pair = chat.getKey().split(":");
            long a = Long.parseLong(pair[0]), b = Long.parseLong(pair[1]);
            return a == userId ? (Long) b : b == userId ? (Long) a : null;
        }
        return null;
    }

    /**
     * Chats: a message into a chat, or to a phone (a phone no member has becomes a member, who gets
     * it by SMS); whether a phone gets SMS; a report or blacklisting of a chat's other member.
     */
    private void chat(HttpExchange ex, String path, Map<String, Object> me, Map<String, String> form) throws IOException {
        long userId = (Long) me.get("userId");
        String phone = form.getOrDefault("phone", "");
        if (path.equals("api/chat/check")) {
            server.answer(ex, StubServer.OK, "success", byPhone(phone) != null ? StubServer.map("hasTips", 0)
                    : StubServer.map("hasTips", 1, "tips", "对方还没有使用滴答，此消息将以短信形式发送"));
            return;
        }
        String chatId = form.getOrDefault("chatId", "");
        Long other = chatId.isEmpty() ? null : otherOf(chatId, userId);
        if (other == null && chatId.isEmpty() && path.equals("api/chat/send") && phone.matches("1\\d{10}")) {
            Map<String, Object> user = byPhone(phone);
            other = user != null ? (Long) user.get("userId") : addUser(phone, form.get("name"));
        }
        if (other == null || other == userId) {
            server.answer(ex, 1001, "聊天不存在", null);
        } else if (path.equals("api/chat/report")) {
            reports.add(StubServer.map("userId", userId, "reported", other, "chatId", Long.parseLong(chatId)));
            server.answer(ex, StubServer.OK, "success", null);
        } else if (path.equals("api/chat/blacklist")) {
            blacklist.add(userId + ":" + other);
            server.answer(ex, StubServer.OK, "success", null);
        } else if (blacklist.contains(other + ":" + userId)) {
            server.answer(ex, 1001, "对方已将你拉黑", null);
        } else {
            Map<String, Object> body = sendMessage(userId, other, form.getOrDefault("content", ""));
            server.answer(ex, StubServer.OK, "success", StubServer.map("chatId", body.get("chatId"), "messageId", body.get("messageId")));
        }
    }

    private static Map<String, Object> chatUser(Map<String, Object> user) {
        return StubServer.map("userName", user.get("userName"), "userImId", user.get("userImId"), "face", user.get("face"));
    }

    /**
     * A chat message from one member to another: stored for the chat history, and sent by IM to the
     * receiver as a custom element {body, timestamp}. Returns the message.
     */
    public Map<String, Object> sendMessage(long fromUserId, long toUserId, String content) {
        Map<String, Object> from = users.get(fromUserId);
        Map<String, Object> to = users.get(toUserId);
        long chatId = chats.computeIfAbsent(Math.min(fromUserId, toUserId) + ":" + Math.max(fromUserId, toUserId),
                pair -> ids.incrementAndGet());
        long now = System.currentTimeMillis();
        Map<String, Object> body = StubServer.map("chatId", chatId, "content", content, "messageId", ids.incrementAndGet(),
                "timestamp", now, "chatUser", chatUser(from), "toUser", chatUser(to));
        messages.add(body);
        inboxEntries.put(body.get("messageId"), server.deliver((String) from.get("userImId"), (String) to.get("userImId"),
                StubServer.json(StubServer.map("body", body, "timestamp", now))));
        return body;
    }

    /**
     * The member's chats with the messages received in each and not yet handed over, oldest first
     * (ChatRecordVo). These are taken out of the IM inbox: each message reaches the member once.
     */
    private List<Map<String, Object>> records(long userId) {
        Map<Long, Map<String, Object>> byChat = new java.util.LinkedHashMap<>();
        String imId = (String) users.get(userId).get("userImId");
        List<Map<String, Object>> waiting = server.inbox.getOrDefault(imId, new ArrayList<>());
        for (Map<String, Object> body : messages) {
            if (!imId.equals(((Map<?, ?>) body.get("toUser")).get("userImId"))) continue;
            if (!waiting.remove(inboxEntries.get(body.get("messageId")))) continue; // IM or an earlier answer gave it
            Map<String, Object> record = byChat.computeIfAbsent((Long) body.get("chatId"), chatId -> StubServer.map(
                    "chatId", chatId, "toChatUser", body.get("chatUser"), "messageBodyVos", new ArrayList<>()));
            record.put("lastChatMessageContent", body.get("content"));
            ((List<Object>) record.get("messageBodyVos")).add(body);
        }
        return new ArrayList<>(byChat.values());
    }
}
