/* Stand-in for the plant server's endpoints of electricity and medication records and analyses, medicament and spare-part stock.
   Electricity (host .1, appletElectricity/) and medication use (host .10, appAgentia/ and sdAgentia/)
   live here; the medicament warehouse and the spare parts are in EnergyStockWarehouses. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class EnergyStockModule implements Module {
    static final String ELEC = CoreModule.A + "appletElectricity/";
    static final String MED = CoreModule.A + "appAgentia/";
    static final String SD = CoreModule.A + "sdAgentia/";
    static final Pattern MONTH = Pattern.compile("^(\\d{4})-(\\d{2})(-01)?$");
    static final String[] DOSES = {"pam", "pac", "sodiumAcetate", "nacio", "glucose"};

    static final class Elec {
        String id, month; // month: yyyy-MM
        BigDecimal dosage;
        EnergyStockFlow flow;
    }

    static final class Med {
        String id, date; // date: yyyy-MM-dd
        final Map<String, BigDecimal> doses = new HashMap<>();
        EnergyStockFlow flow;
    }

    /** A medicament type: its id, name, the dose field of a medication record and its opening stock. */
    static final class AgentiaType {
        String agentiaId, agentia_name, field, openingStock;
    }

    private Store s;
    private final Map<String, BigDecimal> waterDaily = new HashMap<>(); // MM -> m³ treated a day
    private final List<Elec> elecs = new ArrayList<>();
    private final List<Med> meds = new ArrayList<>();
    final List<AgentiaType> types = new ArrayList<>();
    private EnergyStockWarehouses warehouses;

    @Override
    public void register(Router r, Store s, Push p) {
        this.s = s;
        JsonObject seed = s.seed("energy");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("treatedWaterDaily").entrySet()) {
            waterDaily.put(e.getKey(), e.getValue().getAsBigDecimal());
        }
        for (JsonElement e : seed.getAsJsonArray("electricity")) {
            JsonObject o = e.getAsJsonObject();
            Elec el = new Elec();
            el.id = s.newId();
            el.month = YearMonth.now().minusMonths(o.get("monthsAgo").getAsInt()).toString();
            el.dosage = o.get("dosage").getAsBigDecimal();
            el.flow = EnergyStockFlow.seeded(s, o.get("submitter").getAsString(), strings(o.getAsJsonArray("approvers")),
                    o.get("state").getAsInt(), el.month + "-28 09:30:00");
            elecs.add(el);
        }
        for (JsonElement e : seed.getAsJsonArray("agentiaTypes")) {
            types.add(Store.GSON.fromJson(e, AgentiaType.class));
        }
        for (JsonElement e : seed.getAsJsonArray("medication")) {
            JsonObject o = e.getAsJsonObject();
            Med m = new Med();
            m.id = s.newId();
            m.date = LocalDate.now().minusDays(o.get("daysAgo").getAsInt()).toString();
            for (String d : DOSES) m.doses.put(d, o.get(d).getAsBigDecimal());
            m.flow = EnergyStockFlow.seeded(s, o.get("submitter").getAsString(), strings(o.getAsJsonArray("approvers")),
                    o.get("state").getAsInt(), m.date + " 17:00:00");
            meds.add(m);
        }
        warehouses = new EnergyStockWarehouses(s, types, seed);

        registerElectricity(r);
        registerMedication(r);
        warehouses.register(r);

        s.unreadCounter("managementPowerUse_subMenu", u -> pendingFor(u, elecs, el -> el.flow));
        s.unreadCounter("pharmaceuticalManagement_subMenu", u -> pendingFor(u, meds, m -> m.flow));
    }

    // ---------------------------------------------------------------- electricity

    private void registerElectricity(Router r) {
        r.on(ELEC + "getAllApprovalUser", q -> approvers(s, q, "managementPowerUse_subMenu"));
        r.on(ELEC + "checkMonth", q -> {
            checkMonthFree(month(q));
            return new JsonObject();
        });
        r.on(ELEC + "addAppletElectricity", q -> {
            String month = month(q);
            checkMonthFree(month);
            Elec el = new Elec();
            el.month = month;
            el.dosage = amount(q, "dosage", "用电量", false);
            el.flow = EnergyStockFlow.of(s, q, "approvals", 3);
            el.id = s.newId();
            elecs.add(el);
            return new JsonObject();
        });
        r.on(ELEC + "getAppletElectricityPage", q -> Paging.page(rows(elecs, el -> el.flow.submitterId.equals(q.userId()),
                el -> el.flow, el -> elecRow(el, q)), q));
        r.on(ELEC + "AppletElectricityApproval", q -> Paging.page(rows(elecs, el -> el.flow.hasApprover(q.userId()),
                el -> el.flow, el -> elecRow(el, q)), q));
        r.on(ELEC + "getAppletElectricityDetails", q -> {
            Elec el = elec(q);
            JsonObject d = new JsonObject();
            d.addProperty("month", el.month);
            d.addProperty("createTime", el.flow.createTime);
            d.add("dosage", num(el.dosage));
            d.addProperty("approvalState", el.flow.state);
            JsonObject o = new JsonObject();
            o.add("electricityDetails", d);
            o.add("electricityApproval", el.flow.steps());
            return o;
        });
        r.on(ELEC + "AppletElectricityApprovalOperation", q -> {
            elec(q).flow.decide(q);
            return new JsonObject();
        });
        r.on(ELEC + "RevocationElectricity", q -> {
            elec(q).flow.revoke(q);
            return new JsonObject();
        });
        r.on(ELEC + "getElectricityYear", q -> {
            TreeSet<String> years = new TreeSet<>(Comparator.reverseOrder());
            for (Elec el : elecs) if (el.flow.state == 1) years.add(el.month.substring(0, 4));
            JsonArray out = new JsonArray();
            for (String y : years) {
                JsonObject o = new JsonObject();
                o.addProperty("electricity_year", y);
                out.add(o);
            }
            return out;
        });
        r.on(ELEC + "getElectricityAnalysis", q -> {
            String year = q.need("electricityYear");
            if (!year.matches("\\d{4}")) throw new ApiError("201", "年份格式错误");
            JsonArray bars = new JsonArray(), line = new JsonArray();
            BigDecimal kwhSum = BigDecimal.ZERO, waterSum = BigDecimal.ZERO;
            for (int m = 1; m <= 12; m++) {
                String month = String.format("%s-%02d", year, m);
                BigDecimal kwh = BigDecimal.ZERO;
                for (Elec el : elecs) if (el.flow.state == 1 && el.month.equals(month)) kwh = kwh.add(el.dosage);
                BigDecimal m3 = water(YearMonth.parse(month));
                JsonObject bar = new JsonObject();
                bar.addProperty("datelist", month);
                bar.add("dosage", num(kwh));
                bars.add(bar);
                JsonObject point = new JsonObject();
                point.add("flow_quality", num(perTon(kwh, m3)));
                line.add(point);
                if (kwh.signum() > 0 && m3 != null) {
                    kwhSum = kwhSum.add(kwh);
                    waterSum = waterSum.add(m3);
                }
            }
            BigDecimal total = BigDecimal.ZERO;
            for (Elec el : elecs) if (el.flow.state == 1 && el.month.startsWith(year + "-")) total = total.add(el.dosage);
            JsonObject o = new JsonObject();
            o.addProperty("electricity_sum", plain(total));
            o.addProperty("flow_sum", plain(perTon(kwhSum, waterSum)));
            o.add("electricity_list", bars);
            o.add("flow_list", line);
            return o;
        });
    }

    /** The month param as yyyy-MM: "yyyy-MM" or the first day "yyyy-MM-01"; anything else is refused. */
    private static String month(Req q) {
        Matcher m = MONTH.matcher(q.need("month"));
        if (!m.matches() || Integer.parseInt(m.group(2)) < 1 || Integer.parseInt(m.group(2)) > 12) {
            throw new ApiError("201", "月份格式错误，应为yyyy-MM-01");
        }
        return m.group(1) + "-" + m.group(2);
    }

    private void checkMonthFree(String month) {
        for (Elec el : elecs) {
            if (el.month.equals(month) && (el.flow.state == 0 || el.flow.state == 1)) {
                throw new ApiError("201", month + "的用电单已存在，请勿重复填写");
            }
        }
    }

    private Elec elec(Req q) {
        String id = q.need("electricityId");
        for (Elec el : elecs) if (el.id.equals(id)) return el;
        throw new ApiError("201", "用电单不存在");
    }

    private JsonObject elecRow(Elec el, Req q) {
        JsonObject o = new JsonObject();
        o.addProperty("electricityId", el.id);
        o.addProperty("month", el.month);
        o.addProperty("createTime", el.flow.createTime);
        o.add("dosage", num(el.dosage));
        o.addProperty("approvalState", el.flow.state);
        o.addProperty("approvalUserState", el.flow.userState(q.userId()));
        return o;
    }

    /** m³ treated in the month: the seeded daily volume of its calendar month times its days. */
    private BigDecimal water(YearMonth month) {
        BigDecimal daily = waterDaily.get(String.format("%02d", month.getMonthValue()));
        return daily == null ? null : daily.multiply(BigDecimal.valueOf(month.lengthOfMonth()));
    }

    private static BigDecimal perTon(BigDecimal kwh, BigDecimal m3) {
        if (m3 == null || m3.signum() == 0) return BigDecimal.ZERO;
        return kwh.divide(m3, 3, RoundingMode.HALF_UP);
    }

    // ---------------------------------------------------------------- medication use

    private void registerMedication(Router r) {
        r.on(MED + "getAllApprovalUser", q -> approvers(s, q, "pharmaceuticalManagement_subMenu"));
        r.on(MED + "checkMedicateDate", q -> {
            checkDateFree(date(q));
            return new JsonObject();
        });
        r.on(MED + "addAppletAgentia", q -> {
            Med m = new Med();
            m.date = date(q);
            checkDateFree(m.date);
            for (String d : DOSES) m.doses.put(d, amount(q, d, "用药量", true));
            m.flow = EnergyStockFlow.of(s, q, "approvals", 3);
            m.id = s.newId();
            meds.add(m);
            return new JsonObject();
        });
        r.on(MED + "getAppletAgentiaPage", q -> Paging.page(rows(meds, m -> m.flow.submitterId.equals(q.userId()),
                m -> m.flow, m -> medRow(m, q)), q));
        r.on(MED + "AppletAgentiaApproval", q -> Paging.page(rows(meds, m -> m.flow.hasApprover(q.userId()),
                m -> m.flow, m -> medRow(m, q)), q));
        r.on(MED + "getAppletAgentiaDetails", q -> {
            Med m = med(q);
            JsonObject o = new JsonObject();
            o.add("agentiaDetails", medRow(m, q));
            o.add("agentiaApproval", m.flow.steps());
            return o;
        });
        r.on(MED + "AppletAgentiaApprovalOperation", q -> {
            med(q).flow.decide(q);
            return new JsonObject();
        });
        r.on(MED + "RevocationAgentia", q -> {
            med(q).flow.revoke(q);
            return new JsonObject();
        });

        r.on(SD + "agentiaType", q -> {
            JsonArray out = new JsonArray();
            for (AgentiaType t : types) {
                JsonObject o = new JsonObject();
                o.addProperty("agentiaId", t.agentiaId);
                o.addProperty("agentia_name", t.agentia_name);
                out.add(o);
            }
            return out;
        });
        r.on(SD + "useAgentiaAnalysis", q -> {
            int days = q.intParam("lastDate", 7);
            if (days < 1 || days > 366) throw new ApiError("201", "统计天数应为1-366天");
            AgentiaType type = null;
            for (AgentiaType t : types) if (t.agentiaId.equals(q.param("agentiaId", ""))) type = t;
            LocalDate today = LocalDate.now();
            JsonArray use = new JsonArray(), out = new JsonArray(), in = new JsonArray();
            for (int i = days - 1; i >= 0; i--) {
                LocalDate day = today.minusDays(i);
                use.add(point(day, type == null ? BigDecimal.ZERO : used(type, day, day)));
                out.add(point(day, type == null ? BigDecimal.ZERO : warehouses.moved(type.agentiaId, true, day, day)));
                in.add(point(day, type == null ? BigDecimal.ZERO : warehouses.moved(type.agentiaId, false, day, day)));
            }
            JsonObject o = new JsonObject();
            o.add("useLst", use);
            o.add("outLst", out);
            o.add("inLst", in);
            LocalDate from = today.minusDays(days - 1), prevTo = from.minusDays(1), prevFrom = prevTo.minusDays(days - 1);
            String[][] recods = {{"pac", "pac_recod"}, {"pam", "pam_recod"}, {"nacio", "nacio_recod"},
                    {"sodiumAcetate", "sodium_acetate_recod"}, {"glucose", "glucose_recod"}};
            for (String[] rc : recods) {
                AgentiaType t = typeOfField(rc[0]);
                JsonObject sum = new JsonObject();
                summary(sum, "use", used(t, from, today), used(t, prevFrom, prevTo));
                summary(sum, "out", warehouses.moved(t.agentiaId, true, from, today), warehouses.moved(t.agentiaId, true, prevFrom, prevTo));
                summary(sum, "in", warehouses.moved(t.agentiaId, false, from, today), warehouses.moved(t.agentiaId, false, prevFrom, prevTo));
                o.add(rc[1], sum);
            }
            return o;
        });
    }

    private static String date(Req q) {
        String d = q.need("medicateDate");
        try {
            return LocalDate.parse(d).toString();
        } catch (DateTimeParseException e) {
            throw new ApiError("201", "日期格式错误，应为yyyy-MM-dd");
        }
    }

    private void checkDateFree(String date) {
        for (Med m : meds) {
            if (m.date.equals(date) && (m.flow.state == 0 || m.flow.state == 1)) {
                throw new ApiError("201", date + "的用药记录已存在，请勿重复填写");
            }
        }
    }

    private Med med(Req q) {
        String id = q.need("agentiaId");
        for (Med m : meds) if (m.id.equals(id)) return m;
        throw new ApiError("201", "用药记录不存在");
    }

    private JsonObject medRow(Med m, Req q) {
        JsonObject o = new JsonObject();
        o.addProperty("agentiaId", m.id);
        o.addProperty("medicateDate", m.date);
        o.addProperty("createTime", m.flow.createTime);
        for (String d : DOSES) o.add(d, num(m.doses.get(d)));
        o.addProperty("approvalState", m.flow.state);
        o.addProperty("approvalUserState", m.flow.userState(q.userId()));
        return o;
    }

    private AgentiaType typeOfField(String field) {
        for (AgentiaType t : types) if (t.field.equals(field)) return t;
        throw new IllegalStateException("seed-energy.json has no agentia type for " + field);
    }

    /** kg of this type used on approved medication records from..to (inclusive). */
    private BigDecimal used(AgentiaType t, LocalDate from, LocalDate to) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Med m : meds) {
            LocalDate d = LocalDate.parse(m.date);
            if (m.flow.state == 1 && !d.isBefore(from) && !d.isAfter(to)) sum = sum.add(m.doses.get(t.field));
        }
        return sum;
    }

    private static JsonObject point(LocalDate day, BigDecimal v) {
        JsonObject o = new JsonObject();
        o.addProperty("datelist", day + " 00:00:00");
        o.add("medicament_num", num(v));
        return o;
    }

    /** <key>_num: the window's total; <key>_rate: its change on the window before, in %. */
    private static void summary(JsonObject into, String key, BigDecimal now, BigDecimal before) {
        into.add(key + "_num", num(now));
        double rate = before.signum() == 0 ? (now.signum() > 0 ? 100 : 0)
                : now.subtract(before).multiply(BigDecimal.valueOf(100)).divide(before, 1, RoundingMode.HALF_UP).doubleValue();
        into.addProperty(key + "_rate", rate);
    }

    // ---------------------------------------------------------------- shared

    /** Available users holding the permission, without the asking user: [{userId, userName}]. */
    static JsonArray approvers(Store s, Req q, String... permissions) {
        JsonArray out = new JsonArray();
        for (Store.User u : s.users()) {
            boolean holds = false;
            for (String p : permissions) holds |= Store.hasPermission(u, p);
            if (!holds || !"1".equals(u.is_available)) continue;
            if (u.user_id.equals(q.userId())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("userId", u.user_id);
            o.addProperty("userName", u.user_name);
            out.add(o);
        }
        return out;
    }

    /** The records matching, newest first, as rows. */
    static <T> List<JsonObject> rows(List<T> all, Predicate<T> keep, Function<T, EnergyStockFlow> flow,
                                     Function<T, JsonObject> row) {
        List<T> kept = new ArrayList<>();
        for (T t : all) if (keep.test(t)) kept.add(t);
        kept.sort((a, b) -> {
            int c = flow.apply(b).createTime.compareTo(flow.apply(a).createTime);
            return c != 0 ? c : Long.compare(flow.apply(b).seq, flow.apply(a).seq);
        });
        List<JsonObject> out = new ArrayList<>();
        for (T t : kept) out.add(row.apply(t));
        return out;
    }

    static <T> int pendingFor(Store.User u, List<T> all, Function<T, EnergyStockFlow> flow) {
        int n = 0;
        for (T t : all) if (flow.apply(t).userState(u.user_id) == 0) n++;
        return n;
    }

    /** A required decimal param; zero allowed only when zeroOk. */
    static BigDecimal amount(Req q, String name, String label, boolean zeroOk) {
        BigDecimal v;
        try {
            v = new BigDecimal(q.need(name));
        } catch (NumberFormatException e) {
            throw new ApiError("201", "请输入正确的" + label);
        }
        if (v.signum() < 0 || (!zeroOk && v.signum() == 0)) throw new ApiError("201", label + "必须大于0");
        return v;
    }

    /** A number without trailing zeros or exponent, e.g. 1200.50 -> 1200.5, 1E+3 -> 1000. */
    static JsonElement num(BigDecimal v) {
        return new com.google.gson.JsonPrimitive(new BigDecimal(plain(v)));
    }

    static String plain(BigDecimal v) {
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }
}
