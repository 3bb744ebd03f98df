// 替身：商户后端（app/log 两个域名），本机 HTTP 服务，按 MemberApi、MerchantApi、WordApi 作答；数据来自 stubs/merchant-data.json 和内存状态，不发短信、不收款
package merchant;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

import javax.imageio.ImageIO;

public class MerchantServer {

    private static final String DATA_FILE = "stubs/merchant-data.json";

    private static HttpServer server;
    private static JsonObject data; // 数据文件的内容（测试可改，reset 还原）
    private static final Map<String, JsonObject> members = new LinkedHashMap<>(); // 会员 id -> 会员（含密码）
    private static final Map<String, String> tokens = new HashMap<>(); // x-api-key -> 会员 id
    private static final Map<String, String> smsCodes = new HashMap<>(); // 手机号 -> 验证码
    private static final Map<String, JsonObject> orders = new HashMap<>(); // 订单号 -> 订单
    private static final List<JsonObject> opinions = new ArrayList<>();
    private static final List<Map<String, String>> adLogs = new ArrayList<>();
    private static final List<Map<String, String>> deviceLogs = new ArrayList<>();
    private static final Map<String, byte[]> files = new HashMap<>(); // /files/ 下的文件
    private static int nextId;
    private static final Random random = new Random();

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : propertyPort();
        start(port);
        System.out.println("商户后端替身已启动：http://127.0.0.1:" + port + "/");
    }

    // 在 merchant.api 的端口上启动一次（默认 18700）
    public static synchronized void ensureStarted() {
        if (server == null) {
            start(propertyPort());
        }
    }

    private static int propertyPort() {
        return URI.create(System.getProperty("merchant.api", "http://127.0.0.1:18700/")).getPort();
    }

    private static synchronized void start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        reset();
        server.createContext("/", MerchantServer::handle);
        server.start();
    }

    // 状态还原为数据文件
    public static synchronized void reset() {
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(DATA_FILE), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        members.clear();
        tokens.clear();
        smsCodes.clear();
        orders.clear();
        opinions.clear();
        adLogs.clear();
        deviceLogs.clear();
        files.clear();
        nextId = 0;
        setLatestVersion(data.getAsJsonObject("version").get("version").getAsString());
        // 每个游戏的封面：按 id 取色的一张纯色小 PNG，放在 /files/ 下
        for (JsonElement e : data.getAsJsonArray("games")) {
            String id = e.getAsJsonObject().get("id").getAsString();
            int[] pixels = new int[16 * 16];
            Arrays.fill(pixels, id.hashCode() * 0x4F6CDD);
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            image.setRGB(0, 0, 16, 16, pixels, 0, 16);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
            files.put("cover-" + id + ".png", png.toByteArray());
            e.getAsJsonObject().addProperty("cover", "files/cover-" + id + ".png");
        }
    }

    // 以下供测试使用
    public static synchronized JsonObject data() {
        return data;
    }

    public static synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    // 把订单标记为已付款，下单会员成为该商品的会员
    public static synchronized void markPaid(String orderSn) {
        JsonObject order = orders.get(orderSn);
        order.addProperty("pay_status", 1);
        JsonObject vip = byId(data.getAsJsonArray("vips"), order.get("vip_id").getAsString());
        JsonObject member = members.get(order.get("member_id").getAsString());
        int days = vip.get("days").getAsInt();
        member.addProperty("vip_type", vip.get("vip_type").getAsString());
        member.addProperty("vip_expire", days > 0 ? LocalDate.now().plusDays(days).toString() : "");
    }

    // 商家在后台回复一条反馈（反馈的 id 从 1 起依次编号）
    public static synchronized void reply(String opinionId, String text) {
        opinions.get(Integer.parseInt(opinionId) - 1).addProperty("reply", text);
    }

    public static synchronized List<Map<String, String>> adLogs() {
        return new ArrayList<>(adLogs);
    }

    public static synchronized List<Map<String, String>> deviceLogs() {
        return new ArrayList<>(deviceLogs);
    }

    // 设定最新版本，其安装包放在 /files/ 下
    public static synchronized void setLatestVersion(String version) {
        JsonObject latest = data.getAsJsonObject("version");
        latest.addProperty("version", version);
        latest.addProperty("download_url", "files/app-" + version + ".apk");
        files.put("app-" + version + ".apk", ("nbwc " + version).getBytes(StandardCharsets.UTF_8));
    }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        if (path.startsWith("/files/")) {
            byte[] file = files.get(path.substring(7));
            if (file == null) {
                send(ex, 404, "{}".getBytes(StandardCharsets.UTF_8), "application/json");
            } else {
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, 200, file, type == null ? "application/octet-stream" : type);
            }
            return;
        }
        Headers h = ex.getRequestHeaders();
        String type = h.getFirst("Content-Type");
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), p);
        }
        JsonObject answer;
        try {
            answer = answer(path.replaceFirst("^/api/merchants/v3/", ""), h, p, body, "http://" + h.getFirst("Host") + "/");
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = fail(500, "服务器错误");
        }
        send(ex, 200, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static JsonObject answer(String path, Headers h, Map<String, String> p, byte[] body, String base) {
        if (!sign(h).equals(h.getFirst("sign"))) {
            return fail(401, "签名错误");
        }
        JsonObject me = members.get(tokens.get(h.getFirst("x-api-key")));
        if (me == null && path.matches("(member/member|member/mobile|order|common/pay)/.*")) {
            return fail(401, "请先登录");
        }
        switch (path) {
            case "app/index":
                return ok(data.get("config"));
            case "log/ad":
                adLogs.add(p);
                return ok(null);
            case "log/index":
                deviceLogs.add(p);
                return ok(null);
            case "article/article/cate": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("games")) {
                    JsonObject game = e.getAsJsonObject();
                    if (game.get("pid").getAsString().equals(arg(p, "pid"))) {
                        JsonObject item = pick(game, "id", "title");
                        item.addProperty("cover", base + game.get("cover").getAsString());
                        list.add(item);
                    }
                }
                return ok(list);
            }
            case "article/article/view": {
                JsonObject game = byId(data.getAsJsonArray("games"), arg(p, "id"));
                return game == null ? fail(404, "内容不存在") : ok(pick(game, "id", "title", "position", "price", "content"));
            }
            case "member/opinion/index":
            case "member/opinion/index2": {
                // 该用户的反馈，新的在前，每页 10 条
                JsonArray list = new JsonArray();
                int skip = (Math.max(Integer.parseInt(arg(p, "page")), 1) - 1) * 10;
                for (int i = opinions.size() - 1; i >= 0 && list.size() < 10; i--) {
                    if (opinions.get(i).get("user").getAsString().equals(arg(p, "user")) && skip-- <= 0) {
                        list.add(opinions.get(i));
                    }
                }
                return ok(list);
            }
            case "member/opinion/create": {
                if (arg(p, "content").trim().isEmpty()) {
                    return fail(422, "请填写反馈内容");
                }
                JsonObject opinion = new JsonObject();
                opinion.addProperty("id", String.valueOf(opinions.size() + 1));
                opinion.addProperty("type", Integer.parseInt(arg(p, "type")));
                opinion.addProperty("content", arg(p, "content"));
                opinion.addProperty("contact_way", arg(p, "contact_way"));
                String covers = arg(p, "covers");
                opinion.add("covers", covers.isEmpty() ? new JsonArray() : JsonParser.parseString(covers));
                opinion.addProperty("reply", "");
                opinion.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                opinion.addProperty("user", arg(p, "user"));
                opinions.add(opinion);
                return ok(opinion);
            }
            case "common/versions/index": {
                // 比请求头 version 新才返回
                JsonObject latest = data.getAsJsonObject("version").deepCopy();
                if (compareVersion(latest.get("version").getAsString(), String.valueOf(h.getFirst("version"))) <= 0) {
                    return ok(null);
                }
                latest.addProperty("download_url", base + latest.get("download_url").getAsString());
                return ok(latest);
            }
            case "site/register": {
                if (arg(p, "username").isEmpty() || arg(p, "password").isEmpty()) {
                    return fail(422, "用户名和密码不能为空");
                }
                if (!arg(p, "password").equals(arg(p, "password_repetition"))) {
                    return fail(422, "两次输入的密码不一致");
                }
                if (find("username", arg(p, "username")) != null) {
                    return fail(422, "用户名已存在");
                }
                // 注册送钻石（微信首次登录不送）
                JsonObject member = newMember(arg(p, "username"), arg(p, "password"));
                member.addProperty("diamonds", data.getAsJsonObject("config").getAsJsonObject("ad_config").get("ad_register_free").getAsInt());
                return signIn(member);
            }
            case "site/login": {
                JsonObject member = find("username", arg(p, "username"));
                if (member == null || arg(p, "password").isEmpty() || !arg(p, "password").equals(member.get("password").getAsString())) {
                    return fail(422, "用户名或密码错误");
                }
                return signIn(member);
            }
            case "third-party/wechat-open-platform": {
                // 同一个 code 登录同一个会员，没有就新建
                if (arg(p, "code").isEmpty()) {
                    return fail(422, "微信授权失败");
                }
                JsonObject member = find("openid", arg(p, "code"));
                if (member == null) {
                    member = newMember("wx_" + arg(p, "code"), "");
                    member.addProperty("openid", arg(p, "code"));
                    member.addProperty("nickname", "微信用户");
                }
                return signIn(member);
            }
            case "site/sms-code": {
                if (!arg(p, "mobile").matches("1\\d{10}")) {
                    return fail(422, "手机号格式不正确");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(arg(p, "mobile"), code);
                System.out.println("短信验证码（" + arg(p, "usage") + "）" + arg(p, "mobile") + "：" + code);
                return ok(null);
            }
            case "site/ref-pwd": {
                if (!checkCode(arg(p, "mobile"), arg(p, "code"))) {
                    return fail(422, "验证码错误");
                }
                JsonObject member = find("mobile", arg(p, "mobile"));
                if (member == null) {
                    return fail(422, "该手机号未绑定账号");
                }
                return setPassword(member, p);
            }
            case "member/member/logout":
                tokens.remove(h.getFirst("x-api-key"));
                return ok(null);
            case "member/member/account-cancel":
                members.remove(me.get("id").getAsString());
                tokens.values().removeIf(me.get("id").getAsString()::equals);
                return ok(null);
            case "member/member/up-pwd":
                if (!arg(p, "password_old").equals(me.get("password").getAsString())) {
                    return fail(422, "原密码错误");
                }
                return setPassword(me, p);
            case "member/mobile/bind": {
                JsonObject owner = find("mobile", arg(p, "mobile"));
                if (owner != null && owner != me) {
                    return fail(422, "该手机号已被绑定");
                }
                if (!checkCode(arg(p, "mobile"), arg(p, "code"))) {
                    return fail(422, "验证码错误");
                }
                me.addProperty("mobile", arg(p, "mobile"));
                return ok(view(me));
            }
            case "member/mobile/check":
                return checkCode(me.get("mobile").getAsString(), arg(p, "code")) ? ok(null) : fail(422, "验证码错误");
            case "member/member/index":
                return ok(view(me));
            case "member/member/update":
                for (String key : new String[]{"nickname", "head_portrait"}) {
                    if (p.containsKey(key)) {
                        me.addProperty(key, p.get(key));
                    }
                }
                return ok(view(me));
            case "member/member/recharge": {
                // change 1 加钻石，2 扣钻石；data 为带符号的数量
                int diamonds = me.get("diamonds").getAsInt();
                int amount = Integer.parseInt(arg(p, "int"));
                int change = Integer.parseInt(arg(p, "change")) == 1 ? amount : -amount;
                if (diamonds + change < 0) {
                    return fail(422, "钻石不足");
                }
                if ("free".equals(arg(p, "type"))) {
                    // 每日领取：每个会员每天一次
                    if (me.has("free_date") && me.get("free_date").getAsString().equals(LocalDate.now().toString())) {
                        return fail(422, "今天已经领取过了");
                    }
                    me.addProperty("free_date", LocalDate.now().toString());
                }
                me.addProperty("diamonds", diamonds + change);
                return ok(new JsonPrimitive(change));
            }
            case "common/file/images": {
                // multipart 中名为 file 的部分，存到 /files/ 下
                String text = new String(body, StandardCharsets.ISO_8859_1);
                String boundary = "\r\n--" + h.getFirst("Content-Type").replaceFirst(".*boundary=", "");
                int at = text.indexOf("name=\"file\"");
                if (at < 0) {
                    return fail(422, "请选择图片");
                }
                String head = text.substring(at, text.indexOf("\r\n\r\n", at));
                int start = at + head.length() + 4;
                String filename = head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                String ext = filename.lastIndexOf('.') < 0 ? "" : filename.substring(filename.lastIndexOf('.'));
                String name = "img-" + (files.size() + 1) + ext;
                files.put(name, Arrays.copyOfRange(body, start, text.indexOf(boundary, start)));
                JsonObject image = new JsonObject();
                image.addProperty("url", base + "files/" + name);
                return ok(image);
            }
            case "member/vip/index":
                return ok(data.get("vips"));
            case "order/vip-order/create": {
                JsonObject vip = byId(data.getAsJsonArray("vips"), arg(p, "vip_id"));
                if (vip == null) {
                    return fail(422, "商品不存在");
                }
                JsonObject order = new JsonObject();
                order.addProperty("order_sn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (orders.size() + 1));
                order.addProperty("member_id", me.get("id").getAsString());
                order.addProperty("vip_id", arg(p, "vip_id"));
                order.addProperty("price", vip.get("price").getAsString());
                order.addProperty("pay_status", 0);
                orders.put(order.get("order_sn").getAsString(), order);
                return ok(pick(order, "order_sn"));
            }
            case "common/pay/create":
                return pay(me, p);
        }
        return fail(404, "接口不存在");
    }

    // 生成支付参数；订单一直未付款，只有测试的 markPaid 能付款
    private static JsonObject pay(JsonObject me, Map<String, String> p) {
        JsonObject order = orders.get(JsonParser.parseString(arg(p, "data")).getAsJsonObject().get("order_id").getAsString());
        if (order == null || !order.get("member_id").getAsString().equals(me.get("id").getAsString())) {
            return fail(422, "订单不存在");
        }
        if (order.get("pay_status").getAsInt() == 1) {
            return fail(422, "订单已支付");
        }
        String sn = order.get("order_sn").getAsString();
        JsonObject pay = new JsonObject();
        if ("1".equals(arg(p, "pay_type"))) {
            JsonObject config = new JsonObject();
            config.addProperty("appid", data.getAsJsonObject("config").get("wechat_open_appid").getAsString());
            config.addProperty("partnerid", "1900000000");
            config.addProperty("prepayid", "wx" + sn);
            config.addProperty("package", "Sign=WXPay");
            config.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            config.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // This is an uppercase MD5 of the JSON text, not WeChat Pay's signature over sorted
            // key=value pairs with the merchant key. The WeChat client cannot verify it.
            config.addProperty("sign", md5(config.toString()).toUpperCase());
            pay.add("config", config);
        } else if ("2".equals(arg(p, "pay_type"))) {
            // This order string has no sign field, which a real Alipay order string carries.
            pay.addProperty("config", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + sn + "&total_amount=" + order.get("price").getAsString());
        } else {
            return fail(422, "不支持的支付方式");
        }
        return ok(pay);
    }

    // 签名：请求头的公共参数加商户密钥，按键排序后逐个 md5 串联（同 RetrofitClient.init）
    private static String sign(Headers h) {
        JsonElement secret = data.getAsJsonObject("merchants").get(String.valueOf(h.getFirst("merchant-id")));
        if (secret == null) {
            return "";
        }
        Map<String, String> params = new TreeMap<>();
        for (String key : new String[]{"appid", "time", "device", "nonce", "terminal", "version", "channel", "merchant-id"}) {
            params.put(key, String.valueOf(h.getFirst(key)));
        }
        params.put("secret", secret.getAsString());
        String sign = "";
        for (String value : params.values()) {
            sign = md5(md5(value) + sign);
        }
        return sign;
    }

    private static JsonObject newMember(String username, String password) {
        JsonObject member = data.getAsJsonObject("new_member").deepCopy();
        member.addProperty("id", String.valueOf(++nextId));
        member.addProperty("username", username);
        member.addProperty("password", password);
        members.put(member.get("id").getAsString(), member);
        return member;
    }

    private static JsonObject signIn(JsonObject member) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, member.get("id").getAsString());
        JsonObject result = new JsonObject();
        result.addProperty("access_token", token);
        result.add("member", view(member));
        return ok(result);
    }

    private static JsonObject setPassword(JsonObject member, Map<String, String> p) {
        if (arg(p, "password").isEmpty() || !arg(p, "password").equals(arg(p, "password_repetition"))) {
            return fail(422, "两次输入的密码不一致");
        }
        member.addProperty("password", arg(p, "password"));
        return ok(null);
    }

    // 验证码用过即失效
    private static boolean checkCode(String mobile, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(mobile)) && smsCodes.remove(mobile) != null;
    }

    // 发给客户端的会员：去掉密码、openid 和每日领取的日期
    private static JsonObject view(JsonObject member) {
        JsonObject view = member.deepCopy();
        view.remove("password");
        view.remove("openid");
        view.remove("free_date");
        return view;
    }

    private static JsonObject find(String field, String value) {
        for (JsonObject member : members.values()) {
            if (member.has(field) && member.get(field).getAsString().equals(value)) {
                return member;
            }
        }
        return null;
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject result = new JsonObject();
        for (String key : keys) {
            result.add(key, from.get(key));
        }
        return result;
    }

    private static String arg(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null ? "" : value;
    }

    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? number(x[i]) : 0) - (i < y.length ? number(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String part) {
        return part.matches("\\d+") ? Integer.parseInt(part) : 0;
    }

    private static JsonObject ok(JsonElement value) {
        JsonObject result = fail(200, "成功");
        result.add("data", value);
        return result;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("message", message);
        result.add("data", null);
        return result;
    }

    private static String md5(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
