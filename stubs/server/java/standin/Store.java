/* Stand-in for the plant server's database: seed files from the class path
   (standin/seed-<area>.json), users with passwords and permissions, menus, login sessions,
   SMS codes, generated ids, image URLs and the date format. Everything lives in memory. */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.ToIntFunction;

public class Store {
    public static final Gson GSON = new Gson();
    static final Gson GSON_NULLS = new GsonBuilder().serializeNulls().create();
    public static final String BUCKET = "oss-ww-2021";

    /** The app's bean/User fields, plus the permission keys the user holds ("*" = all). */
    public static class User {
        public String applet_flag, background_system_flag, channel_id, create_time, crt_userid,
                data_permission, is_available, socket_ip, update_time, update_userid,
                user_account, user_id, user_name, user_password, web_flag;
        public List<String> permissions = new ArrayList<>();
    }

    /** One login: the long token stays, the short token is replaced by every refresh. */
    public static class Session {
        public final String userId, longToken, channelId;
        public String shortToken;
        public boolean expired;
        /** Set when the server has closed the session for a reason: {res_code, res_msg} for every request. */
        public String[] closedFor;

        Session(String userId, String channelId) {
            this.userId = userId;
            this.channelId = channelId == null ? "" : channelId;
            this.longToken = token() + token();
            this.shortToken = token();
        }
    }

    int port; // the HTTP port, for image URLs
    private final AtomicLong ids = new AtomicLong(100000);
    private final List<User> users;
    private final JsonArray menus;
    private final Map<String, ToIntFunction<User>> unread = new HashMap<>();
    private final Map<String, Session> byShort = new HashMap<>();
    private final Map<String, Session> byLong = new LinkedHashMap<>();
    final Map<String, String> lastSms = new HashMap<>();

    Store() {
        JsonObject core = seed("core");
        users = GSON.fromJson(core.get("users"), new TypeToken<List<User>>() {}.getType());
        menus = core.getAsJsonArray("menus");
    }

    /** The class-path file standin/seed-<area>.json as a JsonObject. */
    public JsonObject seed(String area) {
        String name = "standin/seed-" + area + ".json";
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException("seed file missing on the class path: " + name);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    /** A fresh id, unique across the whole server. */
    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public static String fmt(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    public static String now() {
        return fmt(new Date());
    }

    /** Full URL for an OSS key (uploaded, or "seed/..." images drawn on demand); URLs pass through. */
    public String imageUrl(String key) {
        if (key == null || key.isEmpty() || key.startsWith("http://") || key.startsWith("https://")) {
            return key == null ? "" : key;
        }
        return "http://127.0.0.1:" + port + "/" + BUCKET + "/" + (key.startsWith("/") ? key.substring(1) : key);
    }

    // ---- users and permissions

    public List<User> users() {
        return users;
    }

    public User user(String userId) {
        for (User u : users) if (u.user_id.equals(userId)) return u;
        return null;
    }

    public User userByAccount(String account) {
        for (User u : users) if (u.user_account.equals(account)) return u;
        return null;
    }

    public static boolean hasPermission(User u, String permission) {
        return u.permissions.contains("*") || u.permissions.contains(permission);
    }

    /** Available users holding the permission. */
    public List<User> usersWithPermission(String permission) {
        List<User> out = new ArrayList<>();
        for (User u : users) if ("1".equals(u.is_available) && hasPermission(u, permission)) out.add(u);
        return out;
    }

    /** Lets a module supply the badge count of a tool (a sub-menu permission) per user. */
    public void unreadCounter(String permission, ToIntFunction<User> counter) {
        unread.put(permission, counter);
    }

    /** [{menu, menuName, subMenu:[{permission, permissionName, unreadMessages}]}] for this user. */
    public JsonArray menuFor(User u) {
        JsonArray out = new JsonArray();
        for (JsonElement m : menus) {
            JsonArray subs = new JsonArray();
            for (JsonElement s : m.getAsJsonObject().getAsJsonArray("subMenu")) {
                String perm = s.getAsJsonObject().get("permission").getAsString();
                if (!hasPermission(u, perm)) continue;
                JsonObject sub = new JsonObject();
                sub.addProperty("permission", perm);
                sub.addProperty("permissionName", s.getAsJsonObject().get("name").getAsString());
                ToIntFunction<User> c = unread.get(perm);
                sub.addProperty("unreadMessages", String.valueOf(c == null ? 0 : c.applyAsInt(u)));
                subs.add(sub);
            }
            if (subs.size() == 0) continue;
            JsonObject menu = new JsonObject();
            menu.addProperty("menu", m.getAsJsonObject().get("menu").getAsString());
            menu.addProperty("menuName", m.getAsJsonObject().get("name").getAsString());
            menu.add("subMenu", subs);
            out.add(menu);
        }
        return out;
    }

    // ---- sessions (one per user: a new login replaces the old one)

    Session newSession(User u, String channelId) {
        Session s = new Session(u.user_id, channelId);
        byShort.put(s.shortToken, s);
        byLong.put(s.longToken, s);
        return s;
    }

    public Session sessionByShortToken(String token) {
        return byShort.get(token);
    }

    public Session sessionByLongToken(String token) {
        return token == null ? null : byLong.get(token);
    }

    public Session sessionOf(String userId) {
        for (Session s : byLong.values()) if (s.userId.equals(userId)) return s;
        return null;
    }

    public boolean isLive(Session s) {
        return s != null && byLong.get(s.longToken) == s;
    }

    void endSession(Session s) {
        byLong.remove(s.longToken);
        byShort.remove(s.shortToken);
    }

    /** A new short token for the session; the old one is forgotten. */
    String refresh(Session s) {
        byShort.remove(s.shortToken);
        s.shortToken = token();
        s.expired = false;
        byShort.put(s.shortToken, s);
        return s.shortToken;
    }

    /** Closes the user's session for a reason: its long token no longer refreshes, its short token
     *  answers code/msg to every request until the app logs out. */
    void closeSession(Session s, String code, String msg) {
        if (s == null) return;
        s.closedFor = new String[]{code, msg};
        byLong.remove(s.longToken);
    }

    void expireShortTokens() {
        for (Session s : byLong.values()) s.expired = true;
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
