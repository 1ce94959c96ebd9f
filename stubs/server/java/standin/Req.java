/* Stand-in for the plant server: one parsed API request (method, path, merged query + form
   params, JSON body, headers, and the logged-in user resolved from the short_token header). */
package standin;

import com.google.gson.JsonElement;

import java.util.Map;

public class Req {
    public final String method;
    public final String path;
    /** Query and form params merged (form wins); top-level primitives of a JSON object body too. */
    public final Map<String, String> params;
    /** Parsed body when the content type is JSON, else null. */
    public final JsonElement json;
    /** Header names in lower case. */
    public final Map<String, String> headers;
    /** Set by the router when the short_token header names a live session. */
    public Store.Session session;
    public Store.User user;

    Req(String method, String path, Map<String, String> params, JsonElement json, Map<String, String> headers) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.json = json;
        this.headers = headers;
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** A required param: missing or empty answers "400". */
    public String need(String name) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) throw new ApiError("400", "缺少参数：" + name);
        return v.trim();
    }

    /** An int param that may come as "2", " 2 " or "2.0"; absent or unreadable gives def. */
    public int intParam(String name, int def) {
        return toInt(params.get(name), def);
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    public String userId() {
        return user == null ? null : user.user_id;
    }

    static int toInt(String v, int def) {
        if (v == null) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
