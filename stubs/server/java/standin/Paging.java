/* Stand-in for the plant server's paged answers: slices a list by the page params the app
   sends (pageNumber/pageSize; pageNo, pageNum, page, size, limit tolerated). */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public final class Paging {
    private Paging() {}

    /** {"list","total","pageNum","pageSize","pages","isLastPage","lastPage","hasNextPage"}. */
    public static JsonObject page(List<?> all, Req q) {
        int pageNum = Math.max(1, first(q, 1, "pageNumber", "pageNo", "pageNum", "page"));
        int pageSize = first(q, 20, "pageSize", "size", "limit");
        if (pageSize < 1) pageSize = 20;
        int total = all.size();
        int pages = (total + pageSize - 1) / pageSize;
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(total, pageNum * pageSize); i++) {
            list.add(Store.GSON.toJsonTree(all.get(i)));
        }
        boolean last = pageNum >= pages;
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", total);
        o.addProperty("pageNum", pageNum);
        o.addProperty("pageSize", pageSize);
        o.addProperty("pages", pages);
        o.addProperty("isLastPage", last);
        o.addProperty("lastPage", last);
        o.addProperty("hasNextPage", !last);
        return o;
    }

    private static int first(Req q, int def, String... names) {
        for (String n : names) {
            int v = q.intParam(n, Integer.MIN_VALUE);
            if (v != Integer.MIN_VALUE) return v;
        }
        return def;
    }
}
