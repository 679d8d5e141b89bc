/*
 * The server stand-in's state: the data file's sections as a JSON tree (users, area codes,
 * courses with chapters and periods, teachers, messages, coupons, orders, config, version, ...)
 * plus what lives only while it runs: the tokens it issued and the SMS codes it "sent". The codes
 * are printed on the console, which stands in for the SMS gateway. Calls change the tree in
 * memory; the file is only read.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class State {
    private final JsonObject data;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private String baseUrl;
    private Path uploadDir;

    State(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    String setBaseUrl(String baseUrl) {
        return this.baseUrl = baseUrl;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public synchronized Path uploadDir() throws IOException {
        if (uploadDir == null) uploadDir = Files.createTempDirectory("classroom-uploads");
        return uploadDir;
    }

    /** A section of the data file that is an object, e.g. "config". */
    public JsonObject section(String name) {
        if (!data.has(name)) data.add(name, new JsonObject());
        return data.getAsJsonObject(name);
    }

    /** What a period holds (the "lessons" section's entry), empty when it holds nothing. */
    public JsonObject lesson(int periodId) {
        JsonObject lesson = section("lessons").getAsJsonObject(String.valueOf(periodId));
        return lesson == null ? new JsonObject() : lesson;
    }

    /** A section of the data file that is a list, e.g. "users"; created empty when absent. */
    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The records of a list whose key holds the value (compared as text). */
    public List<JsonObject> where(JsonArray list, String key, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(String.valueOf(value))) found.add(o);
        }
        return found;
    }

    public JsonObject find(JsonArray list, String key, Object value) {
        List<JsonObject> found = where(list, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** One more than the largest id of the list. */
    public int nextId(JsonArray list) {
        int max = 0;
        for (JsonElement e : list) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    public static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    public static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The list under key in a record (e.g. a user's "bookmarks"), created empty when absent. */
    public static JsonArray listIn(JsonObject o, String key) {
        if (!o.has(key) || o.get(key).isJsonNull()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /** Whether a list of ids (e.g. a user's "courses") holds id. */
    public static boolean holds(JsonObject o, String key, int id) {
        return listIn(o, key).contains(new JsonPrimitive(id));
    }

    /** The items of a 1-based page; page 0 counts as the first. */
    public static <T> List<T> page(List<T> items, int page, int limit) {
        int from = Math.max(page - 1, 0) * limit;
        return from >= items.size() ? new ArrayList<>() : new ArrayList<>(items.subList(from, Math.min(items.size(), from + limit)));
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder hex = new StringBuilder();
        for (byte x : b) hex.append(String.format("%02x", x));
        return hex.toString();
    }

    // ---- accounts and sessions

    public JsonObject user(int id) {
        return find(list("users"), "id", id);
    }

    public JsonObject userByMobile(String areaCode, String mobile) {
        for (JsonObject u : where(list("users"), "mobile", mobile)) {
            if (areaCode == null || areaCode.equals(str(u, "area_code"))) return u;
        }
        return null;
    }

    /** Issues a new token for the user; the user info follows it. */
    public String issueToken(JsonObject user) {
        String token = randomHex(16);
        tokens.put(token, num(user, "id"));
        return token;
    }

    public JsonObject userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : user(id);
    }

    /** Ends every session of the user. */
    public void dropTokens(int userId) {
        tokens.values().removeIf(id -> id == userId);
    }

    // ---- the SMS gateway's stand-in

    public String sendSms(String areaCode, String mobile, String type) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(areaCode + " " + mobile, code);
        System.out.println("[sms] +" + areaCode + " " + mobile + " (" + type + "): " + code);
        return code;
    }

    /** The code last sent to the number and not used yet, as the console shows it. */
    public String sentCode(String areaCode, String mobile) {
        return smsCodes.get(areaCode + " " + mobile);
    }

    /** Uses up the code sent to the number; false when it is not the one sent. */
    public boolean takeSms(String areaCode, String mobile, String code) {
        String key = areaCode + " " + mobile;
        if (code == null || !code.equals(smsCodes.get(key))) return false;
        smsCodes.remove(key);
        return true;
    }

    // ---- courses and orders

    public JsonObject course(int id) {
        return find(list("courses"), "id", id);
    }

    /** The course, chapter and period of a period id, or null. */
    public JsonObject[] period(int periodId) {
        for (JsonElement c : list("courses")) {
            for (JsonElement ch : c.getAsJsonObject().getAsJsonArray("chapters")) {
                JsonObject p = find(ch.getAsJsonObject().getAsJsonArray("periods"), "id", periodId);
                if (p != null) return new JsonObject[]{c.getAsJsonObject(), ch.getAsJsonObject(), p};
            }
        }
        return null;
    }

    public static boolean isFree(JsonObject course) {
        return Double.parseDouble(str(course, "price").isEmpty() ? "0" : str(course, "price")) == 0;
    }

    /** Records an order of the user for a course; the stand-in bills nothing. */
    public JsonObject createOrder(JsonObject user, JsonObject course) {
        JsonObject order = new JsonObject();
        order.addProperty("order_number", now() + randomHex(4));
        order.addProperty("user_id", num(user, "id"));
        order.addProperty("shop_id", num(course, "id"));
        order.addProperty("shop_type", num(course, "course_type"));
        order.addProperty("price", str(course, "price"));
        order.addProperty("created_at", now());
        list("orders").add(order);
        return order;
    }
}
