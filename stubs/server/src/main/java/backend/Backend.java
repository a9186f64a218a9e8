/*
 * Backend replacement for the app's server (https://server.clinic.example:8085), which can't be had.
 * Part of stubs/server: a plain JDK HttpServer with Gson that answers the 89 endpoints of
 * api/ServerApi. Requests are POST {"params": DES(json)} (DES/ECB/PKCS5Padding, key = the first 8
 * bytes of KEY, standard Base64), except addGlucoseFriends (multipart) and editRecognition (plain
 * JSON or "params"). Answers are {code, msg, resultData}: 1 ok, 0 failed with msg, 3 login no
 * longer valid. Users, tokens and records live in memory; catalogues are read from stubs/server/data.
 * Start in-process with Backend.start(port) or alone with main (port from args, default 8085).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Backend {
    /** The DES key string shared with the app's util.DesEncrypter (its first 8 bytes are used). */
    public static final String KEY = "dM4x9Qe2";
    static final String APK_PATH = "/diabetes/app/nologin/apk/download";
    static final String FILES = "/diabetes/files/";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    interface Handler { Object handle(Req r) throws Exception; }

    /** A whole answer {code, msg, resultData}; anything else a handler returns becomes resultData. */
    static final class Answer extends J {}

    /** A failed request: answered as code 0 with this message. */
    static final class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    /** One request: its decoded parameters, the logged-in user (auth routes) and multipart files. */
    static final class Req {
        Backend b; String path; String base; J p; J user; Map<String, byte[]> files = new HashMap<>();
        String s(String k) { return p.s(k); }
        /** The user the request is about: the logged-in one, else the one named by pplIdn. */
        J me() {
            J u = user != null ? user : b.users.get(s("pplIdn"));
            if (u == null) throw new Fail("用户不存在");
            return u;
        }
    }

    final Map<String, Object[]> routes = new HashMap<>();
    final Map<String, J> users = new LinkedHashMap<>();
    final Map<String, J> tokens = new HashMap<>();
    final Set<String> expired = new HashSet<>();
    final Map<String, String> sms = new HashMap<>(), lastSms = new HashMap<>();
    final Map<String, Map<String, List<J>>> records = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<J> posts = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    List<J> hospitals, knowledge, foods;
    J questions;
    final File data;
    long seq;
    String version;
    byte[] apk;
    HttpServer server;

    Backend() throws IOException {
        data = dataDir();
        version = load("version.json").s("versionNum");
        for (J u : load("users.json").l("list")) users.put(u.s("pplIdn"), u);
        AccountApi.register(this);
        HomeApi.register(this);
        KnowledgeApi.register(this);
        MeasureApi.register(this);
        DietApi.register(this);
        PlanApi.register(this);
        QuestionApi.register(this);
        ScreenApi.register(this);
        CircleApi.register(this);
        PsychologyApi.register(this);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            z.putNextEntry(new ZipEntry("README.txt"));
            z.write("not an archive of this app".getBytes(StandardCharsets.UTF_8));
        }
        apk = zip.toByteArray();
    }

    /** Starts the backend on the port (0 = any free port) and returns it. */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend();
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.server.createContext("/", b::serve);
        b.server.start();
        System.out.println("[backend] listening on port " + b.port() + ", data " + b.data);
        return b;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    /** The version getSysVersion reports (the app updates when it differs from its own). */
    public synchronized void setVersion(String v) { version = v; }

    /** The bytes served as the update apk. */
    public synchronized void setApk(byte[] bytes) { apk = bytes; }

    /** Every token issued so far stops working: authed calls answer code 3 until a new login. */
    public synchronized void expireTokens() { expired.addAll(tokens.keySet()); }

    /** The last SMS code "sent" to this phone, or null. */
    public synchronized String lastSmsCode(String phone) { return lastSms.get(phone); }

    // ---------------------------------------------------------------- routing and protocol

    void on(String path, boolean auth, Handler h) { routes.put(path, new Object[]{auth, h}); }

    void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        byte[] out;
        String type = "application/json;charset=utf-8";
        int status = 200;
        try {
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                if (path.equals(APK_PATH)) {
                    out = apk;
                    type = "application/vnd.android.package-archive";
                } else if (path.startsWith(FILES)) {
                    out = file(path.substring(FILES.length()));
                    type = path.endsWith(".png") ? "image/png" : "application/octet-stream";
                    if (out == null) { out = new byte[0]; status = 404; }
                } else {
                    out = GSON.toJson(dispatch(path, "http://" + (host != null ? host : "127.0.0.1:" + port()),
                            ex.getRequestHeaders().getFirst("Content-Type"), body)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = GSON.toJson(new J().with("code", 0, "msg", "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    J dispatch(String path, String base, String contentType, byte[] body) throws Exception {
        Object[] route = routes.get(path);
        if (route == null) return new J().with("code", 0, "msg", "no such path: " + path);
        Req r = new Req();
        r.b = this; r.path = path; r.base = base;
        try {
            r.p = contentType != null && contentType.startsWith("multipart/") ? multipart(contentType, body, r.files) : params(body);
            J shown = r.p.copy();
            for (String secret : new String[]{"token", "pplPsw"}) if (shown.containsKey(secret)) shown.put(secret, "***");
            System.out.println("[backend] " + path + " " + shown);
            if ((Boolean) route[0]) {
                String token = r.s("token");
                J u = expired.contains(token) ? null : tokens.get(token);
                if (u == null || !u.s("pplAli").equals(r.s("currentAli")))
                    return new J().with("code", 3, "msg", "登录已失效，请重新登录");
                r.user = u;
            }
            Object res = ((Handler) route[1]).handle(r);
            return res instanceof Answer ? (J) res : ok(res);
        } catch (Fail f) {
            return new J().with("code", 0, "msg", f.getMessage());
        }
    }

    static J ok(Object data) { return okMsg("成功", data); }

    static J okMsg(String msg, Object data) { return new Answer().with("code", 1, "msg", msg, "resultData", data); }

    /** The request body: {"params": DES(json)} decrypted, or plain JSON; a JSON array goes under "list". */
    static J params(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new J();
        JsonElement e = new JsonParser().parse(text);
        if (e.isJsonObject() && e.getAsJsonObject().has("params") && e.getAsJsonObject().get("params").isJsonPrimitive())
            e = new JsonParser().parse(decrypt(e.getAsJsonObject().get("params").getAsString()));
        Object v = conv(e);
        return v instanceof J ? (J) v : new J().with("list", v);
    }

    static J multipart(String contentType, byte[] body, Map<String, byte[]> files) {
        J p = new J();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!m.find()) continue;
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) files.put(m.group(1), bytes);
            else p.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
        return p;
    }

    static Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), 0, 8, "DES"));
        return c;
    }

    static String decrypt(String base64) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail("参数解密失败");
        }
    }

    /** The app's encoding, for tools and tests that talk to the backend. */
    public static String encrypt(String plain) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** JSON to J / List / String / Integer / Long / Double / Boolean; a JSON null becomes "" (stored records hold no nulls). */
    static Object conv(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonObject()) {
            J j = new J();
            for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) j.put(en.getKey(), conv(en.getValue()));
            return j;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(conv(x));
            return l;
        }
        JsonPrimitive p = (JsonPrimitive) e;
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) return d == (int) d ? (Object) (int) d : (Object) (long) d;
            return d;
        }
        return p.getAsString();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    // ---------------------------------------------------------------- data and storage

    static File dataDir() {
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/data");
            if (f.isDirectory()) return f;
        }
        throw new IllegalStateException("stubs/server/data not found above " + new File("").getAbsolutePath());
    }

    /** A data file as J (a top-level array comes under "list"). */
    J load(String name) throws IOException {
        Object v = conv(new JsonParser().parse(new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8)));
        return v instanceof J ? (J) v : new J().with("list", v);
    }

    /** Rows of a data file written as a "fields" header plus arrays, as objects. */
    static List<J> rows(List<?> fields, List<?> arrays) {
        List<J> out = new ArrayList<>();
        for (Object row : arrays) {
            J j = new J();
            for (int i = 0; i < fields.size(); i++) j.put((String) fields.get(i), ((List<?>) row).get(i));
            out.add(j);
        }
        return out;
    }

    byte[] file(String name) throws IOException {
        if (uploads.containsKey(name)) return uploads.get(name);
        File f = new File(new File(data, "files"), name);
        return name.contains("..") || !f.isFile() ? null : Files.readAllBytes(f.toPath());
    }

    /** The URL under which the app fetches a data or uploaded file. */
    static String url(Req r, String name) {
        return name == null || name.isEmpty() || name.startsWith("http") ? name : r.base + FILES + name;
    }

    /** The records of one kind kept for a user. */
    List<J> recs(J user, String kind) {
        return records.computeIfAbsent(user.s("pplIdn"), k -> new HashMap<>()).computeIfAbsent(kind, k -> new ArrayList<>());
    }

    String id(String prefix) { return prefix + (++seq); }

    String newToken(J user) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(t, user);
        return t;
    }

    String newSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, code);
        lastSms.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": verification code " + code);
        return code;
    }

    /** Checks and uses up the SMS code sent to the phone. */
    void checkSms(String phone, String code) {
        if (code.isEmpty() || !code.equals(sms.get(phone))) throw new Fail("验证码错误");
        sms.remove(phone);
    }

    // ---------------------------------------------------------------- shared helpers

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String today() { return now().substring(0, 10); }

    /** The yyyy-MM-dd part of a date or date-time text ("" when shorter). */
    static String day(String date) { return date.length() >= 10 ? date.substring(0, 10) : date; }

    /** A record's date: what the app sent as tesDat, else when it was stored. */
    static String dateOf(J rec) { return rec.s("tesDat").isEmpty() ? rec.s("craTim") : rec.s("tesDat"); }

    static boolean inRange(String date, String from, String to) {
        String d = day(date);
        return (from.isEmpty() || d.compareTo(day(from)) >= 0) && (to.isEmpty() || d.compareTo(day(to)) <= 0);
    }

    /** Records in the date range, newest first. */
    static List<J> between(List<J> all, String from, String to) {
        List<J> out = new ArrayList<>();
        for (J r : all) if (inRange(dateOf(r), from, to)) out.add(r);
        Collections.sort(out, Comparator.comparing(Backend::dateOf).thenComparing(r -> r.i("seq", 0)).reversed());
        return out;
    }

    /** A page of the list in the PageInfo shape the app's His classes read; no page size = all. */
    static J page(List<J> all, String pageNo, String pageSize) {
        int size = J.parseInt(pageSize, 0), no = Math.max(1, J.parseInt(pageNo, 1));
        if (size <= 0) { size = Math.max(1, all.size()); no = 1; }
        int from = Math.min(all.size(), (no - 1) * size), to = Math.min(all.size(), from + size);
        int pages = (all.size() + size - 1) / size;
        return new J().with("pageNum", no, "pageSize", size, "size", to - from, "total", all.size(), "pages", pages,
                "isFirstPage", no == 1, "isLastPage", no >= pages, "hasPreviousPage", no > 1, "hasNextPage", no < pages,
                "list", new ArrayList<>(all.subList(from, to)));
    }

    /** One decimal: 6 -> "6.0", 6.25 -> "6.3". */
    static String f1(double v) { return String.format(java.util.Locale.ROOT, "%.1f", v); }

    static double num(String s) {
        try { return Double.parseDouble(s.trim()); } catch (RuntimeException e) { return Double.NaN; }
    }

    static String require(Req r, String key, String msg) {
        String v = r.s(key);
        if (v.isEmpty()) throw new Fail(msg);
        return v;
    }

    /** Sex and birth date read from a 15 or 18 digit ID number ("" when it has neither form). */
    static String[] sexAndBirth(String idn) {
        if (idn.length() == 18) return new String[]{(idn.charAt(16) - '0') % 2 == 1 ? "男" : "女",
                idn.substring(6, 10) + "-" + idn.substring(10, 12) + "-" + idn.substring(12, 14)};
        if (idn.length() == 15) return new String[]{(idn.charAt(14) - '0') % 2 == 1 ? "男" : "女",
                "19" + idn.substring(6, 8) + "-" + idn.substring(8, 10) + "-" + idn.substring(10, 12)};
        return new String[]{"", ""};
    }
}
