// Stands in for the app's backend, the server that commands the home's devices. It was written for
// this app from its callers (NetRepository, ApiService, the device screens) and is not that server.
// Every answer is computed from the request and the data file backend-data.json next to this class.
package cn.peldatra.mxpad.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Serves POST on any path ending in "/action" (login posts under the base path, the other calls at
 * the root) and GET /download/NAME for the update file named in the version record. All state is
 * in memory; one request is handled at a time.
 */
public class BackendServer {

    /** The code the app answers with its re-login prompt. */
    private static final String RELOGIN = "1099";
    private static final String DATA_FILE = "backend-data.json";
    private static final String DATA_PATH = "stubs/servers/cn/peldatra/mxpad/stub/" + DATA_FILE;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final JsonObject data;
    private final List<JsonObject> requests = new ArrayList<>();
    private final String apkName;
    private final byte[] apk;

    private BackendServer(int port) throws IOException {
        data = JsonParser.parseString(readData()).getAsJsonObject();
        String url = data.getAsJsonObject("version").get("downloadurl").getAsString();
        apkName = url.substring(url.lastIndexOf('/') + 1);
        apk = makeApk(data.getAsJsonObject("version").get("vesion").getAsString());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/hotel-service/process/";
    }

    /** Every request body received on an action path, in order. */
    public synchronized List<JsonObject> requests() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject o : requests) copy.add(o.deepCopy());
        return copy;
    }

    /** The stored device with this id as it stands now (attributes is a JSON string), or null. */
    public synchronized JsonObject device(int id) {
        for (JsonElement e : data.getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("id").getAsInt() == id) return d.deepCopy();
        }
        return null;
    }

    /** Changes the data as a test needs it (a record the backend lacks); reset puts it back. */
    public synchronized void change(java.util.function.Consumer<JsonObject> edit) {
        edit.accept(data);
    }

    /** Puts the data back as the data file holds it; the requests received are kept. */
    public synchronized void reset() {
        JsonObject fresh;
        try {
            fresh = JsonParser.parseString(readData()).getAsJsonObject();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        for (String key : new ArrayList<>(data.keySet())) data.remove(key);
        for (Map.Entry<String, JsonElement> kv : fresh.entrySet()) data.add(kv.getKey(), kv.getValue());
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if ("POST".equals(method) && path.endsWith("/action")) {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject body;
                try {
                    body = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    body = null;
                }
                JsonObject answer;
                if (body == null) {
                    JsonObject raw = new JsonObject();
                    raw.addProperty("raw", text);
                    requests.add(raw);
                    answer = reply("false", "请求体不是 JSON 对象", null);
                } else {
                    requests.add(body.deepCopy());
                    answer = answer(body);
                }
                send(ex, 200, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(method) && path.equals("/download/" + apkName)) {
                send(ex, 200, "application/vnd.android.package-archive", apk);
            } else {
                send(ex, 404, "text/plain;charset=UTF-8", ("no such resource: " + method + " " + path).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- the calls, by pn ----

    private JsonObject answer(JsonObject body) {
        String pn = str(body, "pn");
        switch (pn) {
            case "login": return login(body);
            case "getDeviceListPin": return deviceList(body);
            case "getSceneListByUseridPin": return sceneList(body);
            case "cmd": return cmd(body);
            case "cmdSceneList": return cmdScene(body);
            case "updateDevSceRate": return updateRate(body);
            case "getAPPversion": return version(body);
            case "getWeather": return weather();
            case "sendZigBeeInfo": return zigBeeInfo(body);
            default: return reply("false", "未知接口: " + pn, null);
        }
    }

    private JsonObject login(JsonObject body) {
        JsonObject user = find("users", "username", str(body, "username"));
        if (user == null || !user.get("password").getAsString().equals(str(body, "password"))) {
            return reply("false", "用户名或密码错误", null);
        }
        JsonObject d = new JsonObject();
        for (String k : new String[]{"userid", "username", "role", "nat", "parentid"}) d.add(k, user.get(k));
        return reply("true", "登录成功", d);
    }

    private JsonObject deviceList(JsonObject body) {
        String userid = str(body, "userid");
        if (find("users", "userid", userid) == null) return reply(RELOGIN, "登录已失效，请重新登录", null);
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("devices")) {
            if (userid.equals(e.getAsJsonObject().get("userid").getAsString())) list.add(e.deepCopy());
        }
        return reply("true", "共 " + list.size() + " 个设备", list);
    }

    /** Scenes of the (one) user, most used first; equal rates keep the file's order. */
    private JsonObject sceneList(JsonObject body) {
        if (find("users", "userid", str(body, "userid")) == null) return reply(RELOGIN, "登录已失效，请重新登录", null);
        List<JsonObject> scenes = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("scenes")) scenes.add(e.getAsJsonObject().deepCopy());
        scenes.sort((a, b) -> Integer.compare(b.get("userate").getAsInt(), a.get("userate").getAsInt()));
        JsonArray list = new JsonArray();
        scenes.forEach(list::add);
        return reply("true", "共 " + list.size() + " 个场景", list);
    }

    /**
     * cmdStr is a JSON string {sourceId, serialNum, requestType, id: device macid, ddcId, attributes}.
     * The command's attributes are merged key by key into the device's stored attributes.
     */
    private JsonObject cmd(JsonObject body) {
        String userid = str(body, "userid");
        if (find("users", "userid", userid) == null) return reply(RELOGIN, "登录已失效，请重新登录", null);
        JsonObject command;
        try {
            command = JsonParser.parseString(str(body, "cmdStr")).getAsJsonObject();
        } catch (RuntimeException e) {
            return reply("false", "指令格式错误", null);
        }
        if (!command.has("attributes") || !command.get("attributes").isJsonObject()) {
            return reply("false", "指令缺少 attributes", null);
        }
        String macid = str(command, "id");
        JsonObject device = find("devices", "macid", macid);
        if (device == null || !userid.equals(device.get("userid").getAsString())) {
            return reply("false", "设备不存在: " + macid, null);
        }
        String stored = device.has("attributes") && !device.get("attributes").isJsonNull() ? device.get("attributes").getAsString() : "";
        JsonObject attrs = stored.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(stored).getAsJsonObject();
        for (Map.Entry<String, JsonElement> kv : command.getAsJsonObject("attributes").entrySet()) {
            attrs.add(kv.getKey(), kv.getValue());
        }
        String merged = gson.toJson(attrs);
        device.addProperty("attributes", merged);
        JsonObject answer = reply("true", device.get("name").getAsString() + " 指令已下发", null);
        answer.addProperty("data", merged);
        return answer;
    }

    private JsonObject cmdScene(JsonObject body) {
        JsonObject scene = find("scenes", "id", str(body, "scenelist"));
        if (scene == null) return reply("false", "场景不存在: " + str(body, "scenelist"), null);
        JsonObject answer = reply("true", scene.get("buttonname").getAsString() + " 场景已执行", null);
        answer.addProperty("data", scene.get("id").getAsString());
        return answer;
    }

    /** type "1": a scene's userate goes up by one; type "2": a device's (kept as an extra field). */
    private JsonObject updateRate(JsonObject body) {
        String type = str(body, "type");
        JsonObject target = "1".equals(type) ? find("scenes", "id", str(body, "id"))
                : "2".equals(type) ? find("devices", "id", str(body, "id")) : null;
        if (target == null) return reply("false", "无此对象: type " + type + " id " + str(body, "id"), null);
        int rate = target.has("userate") ? target.get("userate").getAsInt() + 1 : 1;
        target.addProperty("userate", rate);
        JsonObject answer = reply("true", "使用率已更新", null);
        answer.addProperty("data", String.valueOf(rate));
        return answer;
    }

    private JsonObject version(JsonObject body) {
        JsonObject v = data.getAsJsonObject("version").deepCopy();
        if (!v.get("apptype").getAsString().equals(str(body, "type"))) {
            return reply("false", "无此类型的版本信息: " + str(body, "type"), new JsonArray());
        }
        String url = v.get("downloadurl").getAsString();
        if (url.startsWith("/")) v.addProperty("downloadurl", "http://127.0.0.1:" + port() + url);
        JsonArray list = new JsonArray();
        list.add(v);
        return reply("true", "最新版本 " + v.get("vesion").getAsString(), list);
    }

    private JsonObject weather() {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", "true");
        answer.add("temp", data.getAsJsonObject("weather").get("temp"));
        return answer;
    }

    /** Keeps the coordinator's last reported net info (state "0" none, "1"/"2" in a net). */
    private JsonObject zigBeeInfo(JsonObject body) {
        JsonObject info = new JsonObject();
        for (String k : new String[]{"userid", "panid", "mac", "channel", "state"}) info.addProperty(k, str(body, k));
        data.add("zigbee", info);
        return reply("true", "已记录 " + str(body, "mac") + " 的网络信息", null);
    }

    // ---- helpers ----

    private static JsonObject reply(String success, String msg, JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("msg", msg);
        if (payload != null) o.add("data", payload);
        return o;
    }

    /** The first entry of data[list] whose field, read as a string, equals value. */
    private JsonObject find(String list, String field, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            JsonElement f = o.get(field);
            if (f != null && !f.isJsonNull() && f.getAsString().equals(value)) return o;
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static String readData() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(DATA_FILE)) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return new String(Files.readAllBytes(Paths.get(DATA_PATH)), StandardCharsets.UTF_8);
    }

    /** A small zip standing in for the update package: one entry naming the version. */
    private static byte[] makeApk(String version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("mxpad stand-in update " + version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
