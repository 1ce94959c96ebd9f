/* Stand-in for the plant server's endpoints of maintenance (upkeep), lab data (laboratory) and
   sludge transport: stores what the app submits, generates the dispatched maintenance tasks from
   the plans in seed-ops2.json, lists records per user and tab, and applies approvals in the
   order the submitter gave (approval_sort), refusals and revocations. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class MaintenanceLabSludgeModule implements Module {
    private static final String A = "/sc/applet/";

    /** One row of an approval process: "提交", "审核" (sort 1..n) or "撤销". */
    static class Step {
        String userId, userName, type, createTime, updateTime;
        int sort, approvalState;

        Step(String userId, String userName, String type, int sort) {
            this.userId = userId;
            this.userName = userName;
            this.type = type;
            this.sort = sort;
            this.createTime = Store.now();
        }
    }

    /** A record with an approval flow: 0 待审核, 1 同意, 2 拒绝, 3 已撤销. */
    static class Flow {
        String id, num, crtUserId, crtUsername, createTime;
        int approvalState;
        List<Step> steps = new ArrayList<>();

        /** When the record last came to someone: lists show the newest first. */
        String sortTime() {
            return createTime;
        }
    }

    static class Upkeep extends Flow {
        String planKey, maintainerId, sendSpecificTime, upkeepDay, startTime, endTime, upkeepDetail;
        JsonObject equipment;
        JsonArray supplies = new JsonArray();
        List<String> images = new ArrayList<>();

        @Override
        String sortTime() {
            return sendSpecificTime != null ? sendSpecificTime : createTime;
        }
    }

    static class Lab extends Flow {
        String dates, times, summary;
        JsonArray in = new JsonArray(), out = new JsonArray(), water = new JsonArray();
    }

    static class Sludge {
        String sludgeId, sludgeNum, crtUserId, crtUsername, createTime, processDate, processAmount, carNum,
                processPlace, deliveryTime, returnTime, receiveUsername, associateImg;
        List<String> receivers = new ArrayList<>();
        int sludgeState;
    }

    private Store s;
    private JsonArray plans, labModel;
    private LocalDate planStart;
    private final Map<String, Upkeep> upkeeps = new LinkedHashMap<>();
    private final Map<String, Lab> labs = new LinkedHashMap<>();
    private final Map<String, Sludge> sludges = new LinkedHashMap<>();

    @Override
    public void register(Router r, Store store, Push p) {
        s = store;
        JsonObject seed = s.seed("ops2");
        plans = seed.getAsJsonArray("upkeepPlans");
        labModel = seed.getAsJsonArray("laboratoryModel");
        planStart = LocalDate.now().minusDays(seed.get("upkeepPlanDaysBack").getAsInt());
        registerUpkeep(r);
        registerLab(r);
        registerSludge(r);
        s.unreadCounter("maintenanceManagement_subMenu", u -> {
            generateTasks();
            int n = 0;
            for (Upkeep k : upkeeps.values()) {
                if (k.approvalState == 4 && u.user_id.equals(k.maintainerId) || waitsFor(k, u.user_id)) n++;
            }
            return n;
        });
        s.unreadCounter("laboratoryData_subMenu", u -> {
            int n = 0;
            for (Lab l : labs.values()) if (waitsFor(l, u.user_id)) n++;
            return n;
        });
    }

    // ---------------------------------------------------------------- maintenance (upkeep)

    private void registerUpkeep(Router r) {
        String u = A + "upkeep/";
        r.on(u + "getAllApprovalUser", q -> approvers(q, "maintenanceManagement_subMenu"));
        r.on(u + "getReceiveUpkeep", q -> upkeepPage(q, k -> q.userId().equals(k.maintainerId)));
        r.on(u + "getUpKeepPage", q -> upkeepPage(q, k -> q.userId().equals(k.crtUserId)));
        r.on(u + "getUpKeepApprovalPage", q -> upkeepPage(q, k -> reached(k, q.userId())));
        r.on(u + "getReadyUpkeep", q -> {
            Upkeep k = upkeep(q);
            JsonObject o = k.equipment.deepCopy();
            o.addProperty("upkeepId", k.id);
            o.addProperty("upkeepNum", k.num);
            o.addProperty("upkeepDay", k.upkeepDay);
            o.addProperty("createTime", k.createTime);
            o.addProperty("approvalState", k.approvalState);
            return o;
        });
        r.on(u + "addUpKeep", q -> {
            Upkeep k;
            String taskId = q.param("upkeepId", "");
            if (!taskId.isEmpty()) {
                k = upkeep(q);
                if (!q.userId().equals(k.maintainerId)) throw new ApiError("201", "该维保任务未派给您");
                if (k.approvalState != 4 && k.approvalState != 5) throw new ApiError("201", "该维保任务已处理");
            } else {
                k = new Upkeep();
                k.id = s.newId();
                k.num = number("WB", k.id);
                k.createTime = Store.now();
                k.equipment = new JsonObject();
                for (String f : new String[]{"equipmentId", "equipmentName", "equipmentNumber", "equipmentLocation"}) {
                    k.equipment.addProperty(f, q.need(f));
                }
                k.equipment.addProperty("releaseDate", q.param("releaseDate", ""));
            }
            String day = date(q.need("upkeepDay"));
            String start = time(q.need("startTime")), end = time(q.need("endTime"));
            if (end.compareTo(start) <= 0) throw new ApiError("201", "结束时间必须大于开始时间");
            List<Step> steps = reviewSteps(q, "upkeepApprovals");
            JsonArray supplies = supplies(q.param("suppliesDetails", "[]"));
            k.upkeepDay = day;
            k.startTime = start;
            k.endTime = end;
            k.upkeepDetail = q.need("upkeepDetail");
            k.supplies = supplies;
            k.images = keys(q.param("upkeepImg"));
            k.sendSpecificTime = Store.now();
            submit(k, q, steps);
            upkeeps.put(k.id, k);
            return new JsonObject();
        });
        r.on(u + "upKeepDetail", q -> {
            Upkeep k = upkeep(q);
            JsonObject d = k.equipment.deepCopy();
            d.addProperty("upkeepId", k.id);
            d.addProperty("upkeepNum", k.num);
            d.addProperty("upkeepDay", k.upkeepDay);
            d.addProperty("createTime", k.createTime);
            d.addProperty("sendSpecificTime", k.sendSpecificTime == null ? "" : k.sendSpecificTime);
            d.addProperty("approvalState", k.approvalState);
            d.addProperty("upkeepDetail", k.upkeepDetail == null ? "" : k.upkeepDetail);
            d.addProperty("startTime", k.startTime == null ? "" : k.startTime);
            d.addProperty("endTime", k.endTime == null ? "" : k.endTime);
            d.addProperty("duration", k.startTime == null ? "" : duration(k.startTime, k.endTime));
            d.add("upkeepImg", images(k.images));
            JsonObject o = new JsonObject();
            o.add("upkeepDetails", d);
            o.add("suppliesItems", k.supplies);
            o.add("upkeepApprovals", steps(k));
            return o;
        });
        r.on(u + "operationUpKeep", q -> operate(upkeep(q), q));
        r.on(u + "revocationUpKeep", q -> revoke(upkeep(q), q));
    }

    private Upkeep upkeep(Req q) {
        generateTasks();
        Upkeep k = upkeeps.get(q.need("upkeepId"));
        if (k == null) throw new ApiError("201", "维保单不存在");
        return k;
    }

    private JsonObject upkeepPage(Req q, Predicate<Upkeep> mine) {
        generateTasks();
        List<JsonObject> rows = new ArrayList<>();
        for (Upkeep k : newestFirst(upkeeps.values())) {
            if (!mine.test(k)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("upkeepId", k.id);
            o.addProperty("upkeepDay", k.upkeepDay);
            o.addProperty("createTime", k.createTime);
            o.addProperty("sendSpecificTime", k.sendSpecificTime == null ? "" : k.sendSpecificTime);
            o.addProperty("equipmentName", k.equipment.get("equipmentName").getAsString());
            if (k.upkeepDetail != null) o.addProperty("upkeepDetail", k.upkeepDetail);
            o.addProperty("approvalState", k.approvalState);
            Step mineStep = review(k, q.userId());
            if (mineStep != null) o.addProperty("approvalUserState", mineStep.approvalState);
            rows.add(o);
        }
        return Paging.page(rows, q);
    }

    /** Dispatched tasks (4 待维保) from the plans, one per period up to today; an older open one is 5 未维保. */
    private void generateTasks() {
        LocalDate today = LocalDate.now();
        for (JsonElement e : plans) {
            JsonObject plan = e.getAsJsonObject();
            int period = plan.get("periodDays").getAsInt();
            Upkeep latest = null;
            for (LocalDate d = planStart.plusDays(plan.get("offsetDays").getAsInt()); !d.isAfter(today); d = d.plusDays(period)) {
                String key = plan.get("planId").getAsString() + "@" + d;
                Upkeep k = null;
                for (Upkeep x : upkeeps.values()) if (key.equals(x.planKey)) k = x;
                if (k == null) {
                    k = new Upkeep();
                    k.id = s.newId();
                    k.num = number("WB", k.id);
                    k.planKey = key;
                    k.upkeepDay = d.toString();
                    k.createTime = d + " 00:00:00";
                    k.maintainerId = plan.get("maintainerId").getAsString();
                    k.equipment = plan.getAsJsonObject("equipment");
                    k.approvalState = 4;
                    Step sent = new Step("", "系统", "提交", 0);
                    sent.createTime = k.createTime;
                    k.steps.add(sent);
                    upkeeps.put(k.id, k);
                }
                if (latest != null && latest.approvalState == 4) latest.approvalState = 5;
                latest = k;
            }
        }
    }

    private static String duration(String start, String end) {
        long min = java.time.Duration.between(LocalTime.parse(start), LocalTime.parse(end)).toMinutes();
        return min >= 60 ? (min / 60) + "小时" + (min % 60 > 0 ? (min % 60) + "分钟" : "") : min + "分钟";
    }

    /** suppliesDetails [{price, sort, spare_flag, storage_place, supplies_amount, supplies_name, supplies_number, waste_flag}]. */
    private static JsonArray supplies(String json) {
        JsonArray out = new JsonArray();
        if (json.trim().isEmpty()) return out;
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            double price = in.get("price").getAsDouble();
            int amount = in.get("supplies_amount").getAsInt();
            if (amount <= 0 || price < 0) throw new ApiError("201", "耗材数量或单价不正确");
            JsonObject o = new JsonObject();
            o.addProperty("suppliesName", in.get("supplies_name").getAsString());
            o.addProperty("suppliesNumber", in.get("supplies_number").getAsString());
            o.addProperty("suppliesAmount", amount);
            o.addProperty("price", price);
            o.addProperty("totalPrice", java.math.BigDecimal.valueOf(price).multiply(java.math.BigDecimal.valueOf(amount)).toPlainString());
            o.addProperty("spareFlag", in.get("spare_flag").getAsInt());
            o.addProperty("wasteFlag", in.get("waste_flag").getAsInt());
            o.addProperty("storagePlace", in.has("storage_place") ? in.get("storage_place").getAsString() : "");
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- lab data (laboratory)

    private void registerLab(Router r) {
        String l = A + "laboratory/";
        r.on(l + "getAllApprovalUser", q -> approvers(q, "laboratoryData_subMenu"));
        r.on(l + "getLaboratoryModel", q -> {
            JsonObject o = new JsonObject();
            JsonArray water = new JsonArray();
            for (JsonElement e : labModel) {
                JsonObject section = e.getAsJsonObject();
                String place = section.get("place").getAsString();
                JsonArray targets = new JsonArray();
                for (JsonElement t : section.getAsJsonArray("target")) {
                    JsonObject target = new JsonObject();
                    target.add("dictionaryDetailsName", t);
                    targets.add(target);
                }
                if (place.equals("入口")) o.add("inLaboratory", targets);
                else if (place.equals("出口")) o.add("outLaboratory", targets);
                else {
                    JsonObject w = new JsonObject();
                    w.addProperty("place", place);
                    w.addProperty("laboratoryModelQualityId", section.get("id").getAsString());
                    w.add("target", targets);
                    water.add(w);
                }
            }
            o.add("waterQualityAnalysisLaboratory", water);
            return o;
        });
        r.on(l + "checkDate", q -> {
            checkLabDate(date(q.need("dates")));
            return new JsonObject();
        });
        r.on(l + "addLaboratoryForm", q -> {
            String day = date(q.need("dates"));
            checkLabDate(day);
            Lab lab = new Lab();
            lab.dates = day;
            lab.times = time(q.need("times"));
            lab.summary = q.param("summary", "");
            JsonObject info = JsonParser.parseString(q.need("laboratoryInformation")).getAsJsonObject();
            for (JsonElement e : info.getAsJsonArray("inOutLaboratory")) {
                JsonObject t = e.getAsJsonObject();
                (t.get("type").getAsInt() == 0 ? lab.in : lab.out).add(target(t));
            }
            for (JsonElement e : info.getAsJsonArray("waterQualityAnalysisLaboratory")) {
                JsonObject w = new JsonObject();
                w.addProperty("place", e.getAsJsonObject().get("place").getAsString());
                JsonArray targets = new JsonArray();
                for (JsonElement t : e.getAsJsonObject().getAsJsonArray("target")) targets.add(target(t.getAsJsonObject()));
                w.add("target", targets);
                lab.water.add(w);
            }
            List<Step> steps = reviewSteps(q, "laboratoryApprovals");
            lab.id = s.newId();
            lab.num = number("HY", lab.id);
            lab.createTime = Store.now();
            submit(lab, q, steps);
            labs.put(lab.id, lab);
            return new JsonObject();
        });
        r.on(l + "getLaboratoryPage", q -> labPage(q, x -> q.userId().equals(x.crtUserId)));
        r.on(l + "getLaboratoryApprovalPage", q -> labPage(q, x -> reached(x, q.userId())));
        r.on(l + "getLaboratoryDetails", q -> {
            Lab lab = lab(q);
            JsonObject d = new JsonObject();
            d.addProperty("laboratoryId", lab.id);
            d.addProperty("sampleTime", lab.dates);
            d.addProperty("sampleTimes", lab.times);
            d.addProperty("laboratoryNum", lab.num);
            d.addProperty("createTime", lab.createTime);
            d.addProperty("approvalState", lab.approvalState);
            d.addProperty("summary", lab.summary);
            JsonObject o = new JsonObject();
            o.add("laboratoryDetails", d);
            o.add("inLaboratory", lab.in);
            o.add("outLaboratory", lab.out);
            o.add("waterQualityAnalysis", lab.water);
            o.add("approvalUser", steps(lab));
            return o;
        });
        r.on(l + "operationLaboratory", q -> operate(lab(q), q));
        r.on(l + "revocationLaboratory", q -> revoke(lab(q), q));
    }

    /** One record a day: a date with a pending or approved record is taken. */
    private void checkLabDate(String day) {
        if (LocalDate.parse(day).isAfter(LocalDate.now())) throw new ApiError("201", "不能选择未来的日期");
        for (Lab lab : labs.values()) {
            if (lab.dates.equals(day) && (lab.approvalState == 0 || lab.approvalState == 1)) {
                throw new ApiError("201", day + "的化验数据已提交，请选择其他日期");
            }
        }
    }

    private static JsonObject target(JsonObject t) {
        String value = t.get("target_value").getAsString();
        try {
            Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new ApiError("201", "化验指标数值不正确：" + t.get("target_name").getAsString());
        }
        JsonObject o = new JsonObject();
        o.addProperty("targetName", t.get("target_name").getAsString());
        o.addProperty("targetValue", value);
        return o;
    }

    private Lab lab(Req q) {
        Lab lab = labs.get(q.need("laboratoryId"));
        if (lab == null) throw new ApiError("201", "化验单不存在");
        return lab;
    }

    private JsonObject labPage(Req q, Predicate<Lab> mine) {
        String day = q.param("queryDate", "");
        List<JsonObject> rows = new ArrayList<>();
        for (Lab lab : newestFirst(labs.values())) {
            if (!mine.test(lab) || !day.isEmpty() && !day.equals(lab.dates)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("laboratoryId", lab.id);
            o.addProperty("sampleTime", lab.dates);
            o.addProperty("sampleTimes", lab.times);
            o.addProperty("createTime", lab.createTime);
            o.addProperty("approvalState", lab.approvalState);
            Step mineStep = review(lab, q.userId());
            if (mineStep != null) o.addProperty("approvalUserState", mineStep.approvalState);
            rows.add(o);
        }
        return Paging.page(rows, q);
    }

    // ---------------------------------------------------------------- sludge transport

    private void registerSludge(Router r) {
        String w = A + "sludge/";
        r.on(w + "getAllApprovalUser", q -> approvers(q, "sludgeTransportation_subMenu"));
        r.on(w + "addSludgeForm", q -> {
            Sludge x = new Sludge();
            x.processDate = date(q.need("disposeDate"));
            x.processAmount = q.need("processAmount");
            try {
                if (Double.parseDouble(x.processAmount) <= 0) throw new NumberFormatException();
            } catch (NumberFormatException e) {
                throw new ApiError("201", "污泥处理量不正确");
            }
            x.carNum = q.need("carNum").toUpperCase();
            x.processPlace = q.need("processPlace");
            x.deliveryTime = time(q.need("deliveryTime"));
            x.returnTime = time(q.need("returnTime"));
            if (x.returnTime.compareTo(x.deliveryTime) <= 0) throw new ApiError("201", "回厂时间必须大于出厂时间");
            x.associateImg = q.param("associateImg", "");
            if (x.associateImg.isEmpty()) throw new ApiError("201", "请上传图片");
            List<String> names = new ArrayList<>();
            for (String id : q.need("receiveUserid").split(",")) {
                Store.User u = s.user(id.trim());
                if (u == null || !"1".equals(u.is_available)) throw new ApiError("201", "接收人不存在：" + id);
                if (!x.receivers.contains(u.user_id)) {
                    x.receivers.add(u.user_id);
                    names.add(u.user_name);
                }
            }
            if (x.receivers.size() > 3) throw new ApiError("201", "接收人最多选择3人");
            x.receiveUsername = String.join(",", names);
            x.sludgeId = s.newId();
            x.sludgeNum = number("WN", x.sludgeId);
            x.crtUserId = q.userId();
            x.crtUsername = q.user.user_name;
            x.createTime = Store.now();
            sludges.put(x.sludgeId, x);
            return new JsonArray();
        });
        r.on(w + "getSludgePage", q -> sludgePage(q, x -> q.userId().equals(x.crtUserId)));
        r.on(w + "getReceiveSludgePage", q -> sludgePage(q, x -> x.receivers.contains(q.userId())));
        r.on(w + "getSludgeDetail", q -> {
            Sludge x = sludge(q);
            JsonObject o = sludgeRow(x);
            o.addProperty("sludgeNum", x.sludgeNum);
            o.addProperty("carNum", x.carNum);
            o.addProperty("processPlace", x.processPlace);
            o.add("associateImg", images(keys(x.associateImg)));
            o.addProperty("crtUsername", x.crtUsername);
            o.addProperty("receiveUsername", x.receiveUsername);
            return o;
        });
        r.on(w + "revocationSludge", q -> {
            Sludge x = sludge(q);
            if (!q.userId().equals(x.crtUserId)) throw new ApiError("201", "只能撤销本人提交的记录");
            if (x.sludgeState == 1) throw new ApiError("201", "该记录已撤销");
            x.sludgeState = 1;
            return new JsonObject();
        });
    }

    private Sludge sludge(Req q) {
        Sludge x = sludges.get(q.need("sludgeId"));
        if (x == null) throw new ApiError("201", "污泥外运记录不存在");
        return x;
    }

    private JsonObject sludgePage(Req q, Predicate<Sludge> mine) {
        String day = q.param("dates", "");
        List<JsonObject> rows = new ArrayList<>();
        List<Sludge> all = new ArrayList<>(sludges.values());
        all.sort(Comparator.comparing((Sludge x) -> Long.parseLong(x.sludgeId)).reversed());
        for (Sludge x : all) {
            if (mine.test(x) && (day.isEmpty() || day.equals(x.processDate))) rows.add(sludgeRow(x));
        }
        return Paging.page(rows, q);
    }

    private static JsonObject sludgeRow(Sludge x) {
        JsonObject o = new JsonObject();
        o.addProperty("sludgeId", x.sludgeId);
        o.addProperty("processDate", x.processDate);
        o.addProperty("createTime", x.createTime);
        o.addProperty("processAmount", x.processAmount);
        o.addProperty("deliveryTime", x.deliveryTime);
        o.addProperty("returnTime", x.returnTime);
        o.addProperty("sludgeState", x.sludgeState);
        return o;
    }

    // ---------------------------------------------------------------- approval flow

    /** [{userId, userName}]: the available users holding the module's permission, except the asker. */
    private JsonArray approvers(Req q, String permission) {
        JsonArray out = new JsonArray();
        for (Store.User u : s.usersWithPermission(permission)) {
            if (u.user_id.equals(q.userId())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("userId", u.user_id);
            o.addProperty("userName", u.user_name);
            out.add(o);
        }
        return out;
    }

    /** The approver JSON [{approval_sort, user_id, user_name}] as "审核" steps, 1 to 3, in sort order. */
    private List<Step> reviewSteps(Req q, String param) {
        JsonArray in = JsonParser.parseString(q.param(param, "[]")).getAsJsonArray();
        if (in.size() == 0) throw new ApiError("201", "请选择审批人");
        if (in.size() > 3) throw new ApiError("201", "审批人最多选择3人");
        List<Step> steps = new ArrayList<>();
        for (JsonElement e : in) {
            JsonObject a = e.getAsJsonObject();
            Store.User u = s.user(a.get("user_id").getAsString());
            if (u == null || !"1".equals(u.is_available)) throw new ApiError("201", "审批人不存在");
            if (u.user_id.equals(q.userId())) throw new ApiError("201", "审批人不能是本人");
            for (Step st : steps) if (st.userId.equals(u.user_id)) throw new ApiError("201", "审批人重复");
            steps.add(new Step(u.user_id, u.user_name, "审核", a.get("approval_sort").getAsInt()));
        }
        steps.sort(Comparator.comparingInt(st -> st.sort));
        return steps;
    }

    /** Marks the record submitted by the asker: a "提交" step, then the review steps, state 0. */
    private static void submit(Flow f, Req q, List<Step> reviews) {
        f.crtUserId = q.userId();
        f.crtUsername = q.user.user_name;
        f.approvalState = 0;
        f.steps.add(new Step(q.userId(), q.user.user_name, "提交", 0));
        f.steps.addAll(reviews);
    }

    /** The user's review step, or null. */
    private static Step review(Flow f, String userId) {
        for (Step st : f.steps) if ("审核".equals(st.type) && st.userId.equals(userId)) return st;
        return null;
    }

    /** The step waiting now: the first review step not yet approved, while the record is pending. */
    private static Step current(Flow f) {
        if (f.approvalState != 0) return null;
        for (Step st : f.steps) if ("审核".equals(st.type) && st.approvalState == 0) return st;
        return null;
    }

    /** The record has come to this approver: every earlier approver agreed. */
    private static boolean reached(Flow f, String userId) {
        Step mine = review(f, userId);
        if (mine == null) return false;
        for (Step st : f.steps) if ("审核".equals(st.type) && st.sort < mine.sort && st.approvalState != 1) return false;
        return true;
    }

    private static boolean waitsFor(Flow f, String userId) {
        Step c = current(f);
        return c != null && c.userId.equals(userId);
    }

    private static JsonObject operate(Flow f, Req q) {
        int state = q.intParam("approvalState", -1);
        if (state != 1 && state != 2) throw new ApiError("201", "审批状态不正确");
        if (f.approvalState != 0) throw new ApiError("201", "该单据已处理");
        Step c = current(f);
        if (c == null || !c.userId.equals(q.userId())) throw new ApiError("201", "当前不是您的审批环节");
        c.approvalState = state;
        c.updateTime = Store.now();
        if (state == 2) f.approvalState = 2;
        else if (current(f) == null) f.approvalState = 1;
        return new JsonObject();
    }

    private static JsonObject revoke(Flow f, Req q) {
        if (!q.userId().equals(f.crtUserId)) throw new ApiError("201", "只能撤销本人提交的单据");
        if (f.approvalState != 0) throw new ApiError("201", "该单据已处理，无法撤销");
        f.approvalState = 3;
        Step st = new Step(q.userId(), q.user.user_name, "撤销", 0);
        st.updateTime = st.createTime;
        f.steps.add(st);
        return new JsonObject();
    }

    /** [{userName, type, approvalState, createTime, updateTime}] as ApprovalProcessAdapter reads. */
    private static JsonArray steps(Flow f) {
        JsonArray out = new JsonArray();
        for (Step st : f.steps) {
            JsonObject o = new JsonObject();
            o.addProperty("userName", st.userName);
            o.addProperty("type", st.type);
            o.addProperty("approvalState", st.approvalState);
            o.addProperty("createTime", st.createTime);
            o.addProperty("updateTime", st.updateTime == null ? "" : st.updateTime);
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private static <F extends Flow> List<F> newestFirst(java.util.Collection<F> all) {
        List<F> list = new ArrayList<>(all);
        list.sort(Comparator.comparing((F f) -> f.sortTime()).thenComparing(f -> Long.parseLong(f.id)).reversed());
        return list;
    }

    private static String number(String prefix, String id) {
        return prefix + LocalDate.now().toString().replace("-", "") + id;
    }

    private static String date(String v) {
        try {
            return LocalDate.parse(v.trim()).toString();
        } catch (DateTimeParseException e) {
            throw new ApiError("201", "日期格式不正确：" + v);
        }
    }

    private static String time(String v) {
        if (!v.trim().matches("\\d{2}:\\d{2}")) throw new ApiError("201", "时间格式不正确：" + v);
        return v.trim();
    }

    private static List<String> keys(String joined) {
        List<String> out = new ArrayList<>();
        if (joined != null) for (String k : joined.split(",")) if (!k.trim().isEmpty()) out.add(k.trim());
        return out;
    }

    /** [{originalUrl}] for stored OSS keys. */
    private JsonArray images(List<String> keys) {
        JsonArray out = new JsonArray();
        for (String k : keys) {
            JsonObject o = new JsonObject();
            o.addProperty("originalUrl", s.imageUrl(k));
            out.add(o);
        }
        return out;
    }
}
