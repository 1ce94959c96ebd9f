/* Stand-in for the plant server's core endpoints: login and tokens, SMS codes and passwords,
   user info and work menu, notices, public-opinion news, approval users and the two doc pages. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class CoreModule implements Module {
    static final String A = "/sc/applet/";
    static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    static final long CODE_TTL = 5 * 60_000, VERIFIED_TTL = 10 * 60_000;

    static class Notice {
        String noticeId, theme, content, createTime, noticeImg;
        transient Set<String> readBy = new HashSet<>();
    }

    static class News {
        String newsId, theme, source, createTime, content;
        int columnType;
        List<String> images = new ArrayList<>();
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String[]> pendingCodes = new HashMap<>(); // phone -> {code, sentAtMillis}
    private final Map<String, Long> verifiedPhones = new HashMap<>();   // phone -> checkCode time
    private List<Notice> notices;
    private List<News> news;

    @Override
    public void register(Router r, Store s, Push p) {
        JsonObject seed = s.seed("core");
        notices = Store.GSON.fromJson(seed.get("notices"), new TypeToken<List<Notice>>() {}.getType());
        news = Store.GSON.fromJson(seed.get("news"), new TypeToken<List<News>>() {}.getType());
        notices.sort(Comparator.comparing((Notice n) -> n.createTime).reversed());
        news.sort(Comparator.comparing((News n) -> n.createTime).reversed());

        // ---- login and session
        r.open(A + "appletLogin/login", q -> {
            String account = q.param("userAccount", "").trim();
            Store.User u = MOBILE.matcher(account).matches() ? s.userByAccount(account) : null;
            if (u == null || !u.user_password.equals(q.param("userPassword", ""))) throw new ApiError("201", "账号或密码错误");
            if (!"1".equals(u.is_available)) throw new ApiError("409", "账号已停用，请联系管理员");
            String channel = q.param("channelId", "");
            Store.Session old = s.sessionOf(u.user_id);
            if (old != null && !old.channelId.equals(channel)) { // another device: the old one is told and refused
                p.toSession(old, "1001", "账号在其它设备登录");
                s.closeSession(old, "1001", "账号在其它设备登录，强制下线");
            } else if (old != null) {
                s.endSession(old);
            }
            Store.Session ns = s.newSession(u, channel);
            u.channel_id = channel;
            JsonObject t = new JsonObject();
            t.addProperty("shortToken", ns.shortToken);
            t.addProperty("longToken", ns.longToken);
            return t;
        });
        r.open(A + "token/checkAppLongToken", q -> {
            Store.Session ss = s.sessionByLongToken(q.header("longToken"));
            if (ss == null) throw new ApiError("401", "登录已失效，请重新登录"); // never 407/408 here
            return s.refresh(ss);
        });
        // logOut / forcedLogout carry the long token; the short one may already be gone or expired
        Api logout = q -> {
            Store.Session ss = s.sessionByLongToken(q.header("longToken"));
            if (ss == null) ss = q.session;
            if (ss != null) s.endSession(ss);
            return null;
        };
        r.open(A + "appletLogin/logOut", logout);
        r.open(A + "appletLogin/forcedLogout", logout);

        // ---- user
        r.on(A + "appletLogin/getUserInformation", q -> {
            JsonObject o = Store.GSON.toJsonTree(q.user).getAsJsonObject();
            o.remove("permissions");
            o.addProperty("user_password", "******");
            return o;
        });
        r.on(A + "appletLogin/getUserMenuList", q -> s.menuFor(q.user));
        r.on(A + "associate/getAllApprovalUser", q -> {
            String perm = q.param("permission", "");
            JsonArray out = new JsonArray();
            for (Store.User u : perm.isEmpty() ? s.users() : s.usersWithPermission(perm)) {
                // with no permission: every other available user (receivers, collaborators)
                if (perm.isEmpty() && (u.user_id.equals(q.userId()) || !"1".equals(u.is_available))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("userId", u.user_id);
                o.addProperty("userName", u.user_name);
                out.add(o);
            }
            return out;
        });

        // ---- SMS codes and passwords
        r.open(A + "appletLogin/sendMessage", q -> {
            String phone = mobile(q, "phoneNumber");
            if (s.userByAccount(phone) == null) throw new ApiError("201", "该手机号未注册");
            String code = String.format("%06d", random.nextInt(1_000_000));
            pendingCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
            s.lastSms.put(phone, code);
            System.out.println("[standin] SMS to " + phone + ": 验证码 " + code + "，5分钟内有效");
            return null;
        });
        r.open(A + "appletLogin/checkCode", q -> {
            String phone = mobile(q, "phoneNumber");
            String[] sent = pendingCodes.get(phone);
            if (sent == null) throw new ApiError("201", "请先获取验证码");
            if (System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_TTL) {
                pendingCodes.remove(phone);
                throw new ApiError("201", "验证码已过期，请重新获取");
            }
            if (!sent[0].equals(q.param("code", "").trim())) throw new ApiError("201", "验证码错误");
            pendingCodes.remove(phone);
            verifiedPhones.put(phone, System.currentTimeMillis());
            return null;
        });
        r.open(A + "appletLogin/forgetPassword", q -> {
            String account = q.need("user_account");
            Store.User u = s.userByAccount(account);
            if (u == null) throw new ApiError("201", "该手机号未注册");
            Long at = verifiedPhones.get(account);
            if (at == null || System.currentTimeMillis() - at > VERIFIED_TTL) throw new ApiError("201", "请先完成短信验证");
            setPassword(u, q.param("user_password", ""));
            verifiedPhones.remove(account);
            return null;
        });
        r.on(A + "appletLogin/updatePassword", q -> {
            if (!q.user.user_account.equals(q.param("user_account", ""))) throw new ApiError("201", "只能修改本人的密码");
            setPassword(q.user, q.param("user_password", ""));
            return null;
        });

        // ---- notices (both hosts; GET or POST)
        r.on(A + "notice/getNoticePage", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Notice n : notices) {
                JsonObject o = new JsonObject();
                o.addProperty("noticeId", n.noticeId);
                o.addProperty("theme", n.theme);
                o.addProperty("createTime", n.createTime);
                o.addProperty("isRead", n.readBy.contains(q.userId()) ? 1 : 0);
                rows.add(o);
            }
            return Paging.page(rows, q);
        });
        r.on(A + "notice/getNoticeDetail", q -> {
            String id = q.param("noticeId", "");
            for (Notice n : notices) {
                if (!n.noticeId.equals(id)) continue;
                n.readBy.add(q.userId());
                JsonObject o = new JsonObject();
                o.addProperty("noticeId", n.noticeId);
                o.addProperty("theme", n.theme);
                o.addProperty("createTime", n.createTime);
                o.addProperty("content", n.content);
                o.addProperty("noticeImg", s.imageUrl(n.noticeImg));
                o.addProperty("isRead", 1);
                return o;
            }
            throw new ApiError("406", "当前消息不存在");
        });

        // ---- public-opinion news, columnType 0..4
        r.on(A + "appNews/getAppletNewsPage", q -> {
            int column = q.intParam("columnType", -1);
            List<JsonObject> rows = new ArrayList<>();
            for (News n : news) {
                if (column >= 0 && n.columnType != column) continue;
                JsonObject o = new JsonObject();
                o.addProperty("newsId", n.newsId);
                o.addProperty("columnType", n.columnType);
                o.addProperty("theme", n.theme);
                o.addProperty("source", n.source == null ? "" : n.source);
                o.addProperty("createTime", n.createTime);
                JsonArray imgs = new JsonArray();
                StringBuilder html = new StringBuilder(n.content);
                for (String key : n.images) {
                    String url = s.imageUrl(key);
                    JsonObject img = new JsonObject();
                    img.addProperty("thumbnailUrl", url + "?x-oss-process=image/resize,w_300");
                    img.addProperty("originalUrl", url);
                    imgs.add(img);
                    html.append("<p><img src=\"").append(url).append("\"/></p>");
                }
                o.addProperty("content", html.toString());
                o.add("newsImg", imgs);
                o.addProperty("itemType", imgs.size() > 0 ? 2 : 1);
                rows.add(o);
            }
            return Paging.page(rows, q);
        });

        // ---- service agreement and privacy policy (any host)
        r.raw("/doc/", ex -> {
            String name = ex.getRequestURI().getPath().substring("/doc/".length());
            InputStream in = name.matches("[A-Za-z0-9_.-]+\\.html")
                    ? CoreModule.class.getClassLoader().getResourceAsStream("standin/doc/" + name) : null;
            if (in == null) {
                Router.send(ex, 404, "text/html;charset=UTF-8", "<html><body>404 页面不存在</body></html>".getBytes("UTF-8"));
                return;
            }
            try (InputStream i = in) {
                Router.send(ex, 200, "text/html;charset=UTF-8", i.readAllBytes());
            }
        });
    }

    private static String mobile(Req q, String name) {
        String phone = q.param(name, "").trim();
        if (!MOBILE.matcher(phone).matches()) throw new ApiError("201", "请输入正确的手机号");
        return phone;
    }

    private static void setPassword(Store.User u, String pwd) {
        if (pwd.length() < 6 || pwd.length() > 20) throw new ApiError("201", "密码长度为6-20位");
        u.user_password = pwd;
        u.update_time = Store.now();
        u.update_userid = u.user_id;
    }
}
