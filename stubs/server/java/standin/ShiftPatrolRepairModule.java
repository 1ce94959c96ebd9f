/* Stand-in for the plant server's endpoints of shift handover (associate/), inspection (patrol/),
   repair requests (repairs/) and repair management (maintain/). Records live in memory; each has an
   approval flow (submitter, then approvers in order) that lists it for the right users and gives the
   trail the detail screens show. Seed: standin/seed-ops1.json (item template, patrol models,
   equipment tree). */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

class ShiftPatrolRepairModule implements Module {
    static final String A = "/sc/applet/";

    /** One approver of a flow: state 0 waiting, 1 agreed, 2 refused. */
    static class Approver {
        String userId, userName, updateTime;
        int state;
    }

    /** A record's approval: the submitter, then approvers one after another. State 0..3. */
    static class Flow {
        final String crtUserid, crtUsername, createTime = Store.now(), approverType;
        final List<Approver> approvers = new ArrayList<>();
        int state;
        String revokeTime;

        Flow(Store.User u, String approverType) {
            crtUserid = u.user_id;
            crtUsername = u.user_name;
            this.approverType = approverType;
        }

        Approver of(String userId) {
            for (Approver a : approvers) if (a.userId.equals(userId)) return a;
            return null;
        }

        /** True when every approver before this user has agreed (the record has reached them). */
        boolean reached(String userId) {
            for (Approver a : approvers) {
                if (a.userId.equals(userId)) return true;
                if (a.state != 1) return false;
            }
            return false;
        }

        /** Records the user's decision (1 agree, 2 refuse); true when the flow is now agreed. */
        boolean decide(String userId, int decision, String notYours) {
            if (decision != 1 && decision != 2) throw new ApiError("201", "审批状态错误");
            if (state != 0) throw new ApiError("201", "该单据已处理，请刷新");
            Approver a = of(userId);
            if (a == null || a.state != 0 || !reached(userId)) throw new ApiError("201", notYours);
            a.state = decision;
            a.updateTime = Store.now();
            if (decision == 2) state = 2;
            else if (approvers.get(approvers.size() - 1) == a) state = 1;
            return state == 1;
        }

        void revoke(String userId) {
            if (!crtUserid.equals(userId)) throw new ApiError("201", "只能撤销本人提交的单据");
            if (state != 0) throw new ApiError("201", "该单据已处理，不能撤销");
            state = 3;
            revokeTime = Store.now();
        }

        /** [{type, userName, createTime, approvalState, updateTime}] as ApprovalProcessAdapter reads. */
        JsonArray trail() {
            JsonArray out = new JsonArray();
            out.add(step("提交", crtUsername, 0, null));
            for (Approver a : approvers) {
                if (a.state == 0 && state != 0) continue; // the flow ended before reaching them
                out.add(step(approverType, a.userName, a.state, a.updateTime));
            }
            if (state == 3) out.add(step("撤销", crtUsername, 0, revokeTime));
            return out;
        }

        private JsonObject step(String type, String userName, int st, String updateTime) {
            JsonObject o = new JsonObject();
            o.addProperty("type", type);
            o.addProperty("userName", userName);
            o.addProperty("createTime", createTime);
            o.addProperty("approvalState", st);
            o.addProperty("updateTime", updateTime == null ? "" : updateTime);
            return o;
        }
    }

    static class Shift {
        String id, num, date, time, attentDetail;
        JsonArray detailList;
        Flow flow;
    }

    static class Patrol {
        String id, num, dates, startTime, endTime, abnormal, synergyUsername;
        List<String> imgs;
        List<PatrolItem> items = new ArrayList<>();
        Flow flow;
    }

    static class PatrolItem {
        String id, itemName;
        int itemState;
        JsonArray childModelList;
    }

    static class Repair {
        String id, num, dates, equipmentId, equipmentName, equipmentNumber, releaseDate, equipmentLocation,
                faultDetail, maintainUserId = "", maintainUsername = "", sendTime, maintainId;
        List<String> imgs;
        Integer maintainState; // null until dispatched; 0 to repair, 1 repaired (form under review), 2 done
        Flow flow;
    }

    static class Maintain {
        String id, num, repairsId, maintainDay, startTime, endTime, maintainDetail;
        List<JsonObject> supplies = new ArrayList<>();
        List<String> imgs;
        Flow flow;
    }

    private Store s;
    private JsonObject shiftTemplate, equipment;
    private JsonArray patrolModels;
    private final Map<String, Shift> shifts = new LinkedHashMap<>();
    private final Map<String, Patrol> patrols = new LinkedHashMap<>();
    private final Map<String, Repair> repairs = new LinkedHashMap<>();
    private final Map<String, Maintain> maintains = new LinkedHashMap<>();
    private int serial;

    @Override
    public void register(Router r, Store s, Push p) {
        this.s = s;
        JsonObject seed = s.seed("ops1");
        shiftTemplate = seed.getAsJsonObject("shiftTemplate");
        patrolModels = seed.getAsJsonArray("patrolModels");
        equipment = seed.getAsJsonObject("equipment");
        s.unreadCounter("changeShifts_subMenu", u -> count(shifts.values(), x -> waitsFor(x.flow, u.user_id)));
        s.unreadCounter("patrolManagement_subMenu", u -> count(patrols.values(), x -> waitsFor(x.flow, u.user_id)));
        s.unreadCounter("repairApplication_subMenu", u -> count(repairs.values(), x -> waitsFor(x.flow, u.user_id)));
        s.unreadCounter("repairManagement_subMenu", u -> count(repairs.values(), x -> u.user_id.equals(x.maintainUserId)
                && Integer.valueOf(0).equals(x.maintainState)) + count(maintains.values(), x -> waitsFor(x.flow, u.user_id)));
        shift(r);
        patrol(r);
        report(r);
        maintain(r);
    }

    // ---- shift handover

    private void shift(Router r) {
        r.on(A + "associate/getAssociateDetails", q -> shiftTemplate.deepCopy());
        r.on(A + "associate/addAppletAssociate", q -> {
            Shift x = new Shift();
            x.date = date(q.need("dates"));
            x.time = q.need("times");
            minutes(x.time);
            x.attentDetail = q.param("attentDetail", "");
            x.detailList = json(q.param("associateItems", "{}")).getAsJsonObject().getAsJsonArray("detailList");
            if (x.detailList == null) x.detailList = new JsonArray();
            x.flow = new Flow(q.user, "交接");
            x.flow.approvers.add(approver(q, q.param("receiveUserid", ""), "请选择接班人"));
            x.id = s.newId();
            x.num = number("JJB");
            shifts.put(x.id, x);
            return null;
        });
        Function<Shift, JsonObject> row = x -> {
            JsonObject o = new JsonObject();
            o.addProperty("associateId", x.id);
            o.addProperty("date", x.date);
            o.addProperty("time", x.time);
            o.addProperty("createTime", x.flow.createTime);
            o.addProperty("crtUsername", x.flow.crtUsername);
            o.addProperty("receiveUsername", x.flow.approvers.get(0).userName);
            o.addProperty("isAffirm", x.flow.state);
            return o;
        };
        r.on(A + "associate/getAppletAssociate", q -> Paging.page(rows(shifts.values(),
                x -> x.flow.crtUserid.equals(q.userId()) && onDate(q, x.date), row), q));
        r.on(A + "associate/appLetAcceptAssociate", q -> Paging.page(rows(shifts.values(),
                x -> x.flow.approvers.get(0).userId.equals(q.userId()) && onDate(q, x.date), row), q));
        r.on(A + "associate/getAppletAssociateDetails", q -> {
            Shift x = find(shifts, q.param("associateId"), "交接班记录不存在");
            JsonObject head = new JsonObject();
            head.addProperty("date", x.date);
            head.addProperty("associateNum", x.num);
            head.addProperty("createTime", x.flow.createTime);
            head.addProperty("time", x.time);
            head.addProperty("attentDetail", x.attentDetail);
            head.addProperty("isAffirm", x.flow.state);
            JsonArray groups = new JsonArray(); // detailName/itemList as sent -> itemName/ItemList as read
            for (JsonElement e : x.detailList) {
                JsonObject g = e.getAsJsonObject(), o = new JsonObject(), item;
                o.addProperty("itemName", str(g, "detailName"));
                JsonArray items = new JsonArray();
                if (g.has("itemList") && g.get("itemList").isJsonArray()) {
                    for (JsonElement i : g.getAsJsonArray("itemList")) {
                        item = new JsonObject();
                        item.addProperty("itemName", str(i.getAsJsonObject(), "itemName"));
                        item.addProperty("isCheck", "1".equals(str(i.getAsJsonObject(), "isCheck")) ? 1 : 0);
                        items.add(item);
                    }
                }
                o.add("ItemList", items);
                groups.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("associateList", head);
            o.add("associateDetailsList", groups);
            o.add("associateApproval", x.flow.trail());
            return o;
        });
        r.on(A + "associate/revocationAssociate", q -> {
            Shift x = find(shifts, q.param("associateId"), "交接班记录不存在");
            int v = q.intParam("isAffirm", -1);
            if (v == 3) x.flow.revoke(q.userId());
            else x.flow.decide(q.userId(), v, "只有接班人可以确认该交接班");
            return null;
        });
    }

    // ---- inspection

    private void patrol(Router r) {
        r.on(A + "patrol/getFirstPatrolModel", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : patrolModels) {
                JsonObject o = new JsonObject();
                o.addProperty("patrolModelId", str(e.getAsJsonObject(), "patrolModelId"));
                o.addProperty("itemName", str(e.getAsJsonObject(), "itemName"));
                out.add(o);
            }
            return out;
        });
        r.on(A + "patrol/getAllPatrolModel", q -> model(q.param("patrolModelId", "")).getAsJsonArray("childModelList").deepCopy());
        r.on(A + "patrol/addPatrolController", q -> {
            Patrol x = new Patrol();
            x.dates = date(q.need("dates"));
            x.startTime = q.need("startTime");
            x.endTime = q.need("endTime");
            if (minutes(x.endTime) <= minutes(x.startTime)) throw new ApiError("201", "结束时间必须大于开始时间");
            JsonElement items = json(q.param("patrolDetails", "[]"));
            for (JsonElement e : patrolModels) {
                String modelId = str(e.getAsJsonObject(), "patrolModelId");
                JsonObject done = null;
                for (JsonElement i : items.getAsJsonArray()) {
                    if (modelId.equals(str(i.getAsJsonObject(), "patrolModelId"))) done = i.getAsJsonObject();
                }
                if (done == null || !done.has("itemState") || !done.has("childModelList")) {
                    throw new ApiError("201", "请完成巡检项：" + str(e.getAsJsonObject(), "itemName"));
                }
                PatrolItem it = new PatrolItem();
                it.id = s.newId();
                it.itemName = str(e.getAsJsonObject(), "itemName");
                it.itemState = done.get("itemState").getAsInt();
                it.childModelList = done.getAsJsonArray("childModelList");
                x.items.add(it);
            }
            x.abnormal = q.param("abnormal", "");
            x.imgs = keys(q.param("imgUrl"));
            x.synergyUsername = q.param("synergyUsername", "");
            x.flow = approvers(q, new Flow(q.user, "审核"), q.param("patrolApprovals", "[]"));
            x.id = s.newId();
            x.num = number("XJ");
            patrols.put(x.id, x);
            return null;
        });
        r.on(A + "patrol/getPatrolPage", q -> Paging.page(rows(patrols.values(),
                x -> x.flow.crtUserid.equals(q.userId()) && onDate(q, x.dates), x -> patrolRow(x, q)), q));
        r.on(A + "patrol/getPatrolApprovalPage", q -> Paging.page(rows(patrols.values(),
                x -> x.flow.reached(q.userId()) && onDate(q, x.dates), x -> patrolRow(x, q)), q));
        r.on(A + "patrol/getPatrolDetails", q -> {
            Patrol x = find(patrols, q.param("patrolId"), "巡检记录不存在");
            JsonObject head = patrolRow(x, q);
            head.addProperty("patrolNumber", x.num);
            head.addProperty("duration", duration(x.startTime, x.endTime, "%02d:%02d:00"));
            head.addProperty("abnormal", x.abnormal);
            head.addProperty("synergyUsername", x.synergyUsername);
            head.add("imgUrl", images(x.imgs, true));
            JsonArray items = new JsonArray();
            for (PatrolItem it : x.items) {
                JsonObject o = new JsonObject();
                o.addProperty("itemName", it.itemName);
                o.addProperty("itemState", it.itemState);
                o.addProperty("patrolId", x.id);
                o.addProperty("patrolItemId", it.id);
                items.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("patrolDetails", head);
            o.add("patrolItems", items);
            o.add("patrolApprovals", x.flow.trail());
            return o;
        });
        r.on(A + "patrol/getChildPatrolItems", q -> {
            Patrol x = find(patrols, q.param("patrolId"), "巡检记录不存在");
            for (PatrolItem it : x.items) if (it.id.equals(q.param("patrolItemId"))) return it.childModelList;
            throw new ApiError("201", "巡检项不存在");
        });
        r.on(A + "patrol/operationPatrol", q -> {
            find(patrols, q.param("patrolId"), "巡检记录不存在").flow.decide(q.userId(), q.intParam("approvalState", -1), "当前无需您审核该巡检单");
            return null;
        });
        r.on(A + "patrol/revocationPatrol", q -> {
            find(patrols, q.param("patrolId"), "巡检记录不存在").flow.revoke(q.userId());
            return null;
        });
    }

    private JsonObject patrolRow(Patrol x, Req q) {
        JsonObject o = new JsonObject();
        o.addProperty("patrolId", x.id);
        o.addProperty("dates", x.dates);
        o.addProperty("createTime", x.flow.createTime);
        o.addProperty("startTime", x.startTime);
        o.addProperty("endTime", x.endTime);
        o.addProperty("approvalState", x.flow.state);
        Approver a = x.flow.of(q.userId());
        o.addProperty("approvalUserState", a == null ? -1 : a.state);
        return o;
    }

    private JsonObject model(String id) {
        for (JsonElement e : patrolModels) if (id.equals(str(e.getAsJsonObject(), "patrolModelId"))) return e.getAsJsonObject();
        throw new ApiError("201", "巡检模板不存在");
    }

    // ---- repair requests

    private void report(Router r) {
        r.on(A + "repairs/getEquipmentList", q -> equipment.deepCopy());
        // approvers (who review in 报修申请) and repairmen (who receive in 维修管理) come from one list
        r.on(A + "repairs/getAllApprovalUser", q -> otherUsers(q, "repairApplication_subMenu", "repairManagement_subMenu"));
        r.on(A + "repairs/addRepairs", q -> {
            Repair x = new Repair();
            JsonObject dev = device(q.need("equipmentId"));
            x.equipmentId = str(dev, "equipmentId");
            x.equipmentName = str(dev, "equipmentName");
            x.equipmentNumber = str(dev, "equipmentNumber");
            x.releaseDate = str(dev, "releaseDate");
            x.equipmentLocation = q.param("equipmentLocation", "");
            x.faultDetail = q.need("faultDetail");
            x.imgs = keys(q.param("faultImg"));
            x.flow = new Flow(q.user, "审核");
            x.flow.approvers.add(approver(q, q.param("approvalUserid", ""), "请选择审批人"));
            x.dates = x.flow.createTime.substring(0, 10);
            x.id = s.newId();
            x.num = number("BX");
            repairs.put(x.id, x);
            return null;
        });
        Function<Repair, JsonObject> row = x -> {
            JsonObject o = new JsonObject();
            o.addProperty("repairsId", x.id);
            o.addProperty("dates", x.dates);
            o.addProperty("createTime", x.flow.createTime);
            o.addProperty("equipmentName", x.equipmentName);
            o.addProperty("faultDetail", x.faultDetail);
            o.addProperty("approvalState", x.flow.state);
            return o;
        };
        r.on(A + "repairs/getRepairsPage", q -> Paging.page(rows(repairs.values(), x -> x.flow.crtUserid.equals(q.userId()), row), q));
        r.on(A + "repairs/getRepairsApprovalPage", q -> Paging.page(rows(repairs.values(), x -> x.flow.reached(q.userId()), row), q));
        r.on(A + "repairs/repairsDetails", q -> {
            Repair x = find(repairs, q.param("repairsId"), "报修单不存在");
            JsonObject o = new JsonObject();
            o.add("repairsDetails", repairFields(x, row.apply(x)));
            o.add("repairsApproval", x.flow.trail());
            return o;
        });
        r.on(A + "repairs/revocationRepairs", q -> {
            Repair x = find(repairs, q.param("repairsId"), "报修单不存在");
            int v = q.intParam("approvalState", -1);
            if (v == 3) {
                x.flow.revoke(q.userId());
                return null;
            }
            Store.User man = v == 1 ? s.user(q.param("maintainUserId", "")) : null;
            if (v == 1 && (man == null || !"1".equals(man.is_available))) throw new ApiError("201", "请选择维修人");
            x.flow.decide(q.userId(), v, "当前无需您审核该报修单");
            if (man != null) { // dispatched: the repairman receives it under 维修管理
                x.maintainUserId = man.user_id;
                x.maintainUsername = man.user_name;
                x.maintainState = 0;
                x.sendTime = Store.now();
            }
            return null;
        });
    }

    /** The fields of a repair the report and the repairman's detail screens read. */
    private JsonObject repairFields(Repair x, JsonObject o) {
        o.addProperty("repairsNum", x.num);
        o.addProperty("equipmentLocation", x.equipmentLocation);
        o.addProperty("equipmentNumber", x.equipmentNumber);
        o.addProperty("releaseDate", x.releaseDate);
        o.add("faultImg", images(x.imgs, false));
        o.addProperty("maintainUsername", x.maintainUsername);
        return o;
    }

    private JsonObject device(String id) {
        for (JsonElement sys : equipment.getAsJsonArray("craftSystemList"))
            for (JsonElement zone : sys.getAsJsonObject().getAsJsonArray("craftZoneList"))
                for (JsonElement point : zone.getAsJsonObject().getAsJsonArray("pointPositionList"))
                    for (JsonElement dev : point.getAsJsonObject().getAsJsonArray("equipmentDetails"))
                        if (id.equals(str(dev.getAsJsonObject(), "equipmentId"))) return dev.getAsJsonObject();
        throw new ApiError("201", "设备不存在");
    }

    // ---- repair management: the repairman's form and its review

    private void maintain(Router r) {
        r.on(A + "maintain/getAllApprovalUser", q -> otherUsers(q, "repairManagement_subMenu"));
        r.on(A + "maintain/getMaintainReceive", q -> Paging.page(rows(repairs.values(), x -> q.userId().equals(x.maintainUserId), x -> {
            JsonObject o = new JsonObject();
            o.addProperty("repairsId", x.id);
            o.addProperty("equipmentName", x.equipmentName);
            o.addProperty("sendTime", x.sendTime.substring(0, 10));
            o.addProperty("sendSpecificTime", x.sendTime.substring(0, 16));
            o.addProperty("faultDetail", x.faultDetail);
            o.addProperty("maintainState", x.maintainState);
            return o;
        }), q));
        r.on(A + "maintain/getMaintainReceiveDetails", q -> {
            Repair x = find(repairs, q.param("repairsId"), "报修单不存在");
            if (x.maintainState == null) throw new ApiError("201", "该报修单尚未派单");
            JsonObject o = repairFields(x, new JsonObject());
            o.addProperty("maintainId", x.maintainId == null ? "" : x.maintainId);
            o.addProperty("dates", x.dates);
            o.addProperty("createTime", x.sendTime); // shown as 派单时间
            o.addProperty("maintainState", x.maintainState);
            o.addProperty("equipmentName", x.equipmentName);
            o.addProperty("faultDetail", x.faultDetail);
            o.addProperty("approvalUsername", x.flow.approvers.get(0).userName);
            return o;
        });
        r.on(A + "maintain/addMaintainForm", q -> {
            Repair rp = find(repairs, q.param("repairsId"), "报修单不存在");
            if (!q.userId().equals(rp.maintainUserId)) throw new ApiError("201", "该报修单未派给您维修");
            if (!Integer.valueOf(0).equals(rp.maintainState)) throw new ApiError("201", "该报修单已提交维修单");
            Maintain x = new Maintain();
            x.repairsId = rp.id;
            x.maintainDay = date(q.need("maintainDay"));
            x.startTime = q.need("startTime");
            x.endTime = q.need("endTime");
            if (minutes(x.endTime) <= minutes(x.startTime)) throw new ApiError("201", "结束时间必须大于开始时间");
            x.maintainDetail = q.need("maintainDetail");
            for (JsonElement e : json(q.param("suppliesDetails", "[]")).getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject(), o = new JsonObject();
                BigDecimal price, amount;
                try {
                    price = new BigDecimal(str(in, "price"));
                    amount = new BigDecimal(str(in, "supplies_amount"));
                } catch (NumberFormatException ex) {
                    throw new ApiError("201", "耗材数量和单价须为数字");
                }
                o.addProperty("suppliesName", str(in, "supplies_name"));
                o.addProperty("suppliesNumber", str(in, "supplies_number"));
                o.addProperty("suppliesAmount", amount);
                o.addProperty("price", price);
                o.addProperty("totalPrice", price.multiply(amount));
                o.addProperty("spareFlag", "1".equals(str(in, "spare_flag")) ? 1 : 0);
                o.addProperty("wasteFlag", "1".equals(str(in, "waste_flag")) ? 1 : 0);
                o.addProperty("storagePlace", str(in, "storage_place"));
                x.supplies.add(o);
            }
            x.imgs = keys(q.param("maintainImg"));
            x.flow = approvers(q, new Flow(q.user, "审核"), q.param("maintainApproval", "[]"));
            x.id = s.newId();
            x.num = number("WX");
            maintains.put(x.id, x);
            rp.maintainState = 1;
            rp.maintainId = x.id;
            return null;
        });
        r.on(A + "maintain/getMaintainUnfinished", q -> Paging.page(rows(maintains.values(),
                x -> x.flow.crtUserid.equals(q.userId()), x -> maintainRow(x, q)), q));
        r.on(A + "maintain/getMaintainApprovalByUser", q -> Paging.page(rows(maintains.values(),
                x -> x.flow.reached(q.userId()), x -> maintainRow(x, q)), q));
        r.on(A + "maintain/getMaintainUnfinishedDetails", q -> {
            Maintain x = find(maintains, q.param("maintainId"), "维修单不存在");
            JsonObject head = new JsonObject();
            head.addProperty("repairsId", x.repairsId);
            head.addProperty("maintainDay", x.maintainDay);
            head.addProperty("maintainNumber", x.num);
            head.addProperty("createTime", x.flow.createTime);
            head.addProperty("approvalState", x.flow.state);
            head.addProperty("maintainDetail", x.maintainDetail);
            head.addProperty("duration", duration(x.startTime, x.endTime, "%d小时%02d分钟"));
            head.addProperty("startTime", x.startTime);
            head.addProperty("endTime", x.endTime);
            head.add("maintainImg", images(x.imgs, false));
            JsonArray supplies = new JsonArray();
            for (JsonObject o : x.supplies) supplies.add(o);
            JsonObject o = new JsonObject();
            o.add("maintainDetails", head);
            o.add("suppliesItems", supplies);
            o.add("maintainApprovals", x.flow.trail());
            return o;
        });
        r.on(A + "maintain/operationMaintain", q -> {
            Maintain x = find(maintains, q.param("maintainId"), "维修单不存在");
            int v = q.intParam("approvalState", -1);
            boolean agreed = x.flow.decide(q.userId(), v, "当前无需您审核该维修单");
            if (agreed) repairs.get(x.repairsId).maintainState = 2;
            else if (v == 2) repairs.get(x.repairsId).maintainState = 0; // refused: the repairman redoes it
            return null;
        });
        r.on(A + "maintain/revocationMaintain", q -> {
            Maintain x = find(maintains, q.param("maintainId"), "维修单不存在");
            x.flow.revoke(q.userId());
            repairs.get(x.repairsId).maintainState = 0;
            return null;
        });
    }

    private JsonObject maintainRow(Maintain x, Req q) {
        JsonObject o = new JsonObject();
        o.addProperty("maintainId", x.id);
        o.addProperty("equipmentName", repairs.get(x.repairsId).equipmentName);
        o.addProperty("maintainDay", x.maintainDay);
        o.addProperty("sendSpecificTime", x.flow.createTime.substring(0, 16));
        o.addProperty("maintainDetail", x.maintainDetail);
        o.addProperty("approvalState", x.flow.state);
        Approver a = x.flow.of(q.userId());
        o.addProperty("approvalUserState", a == null ? -1 : a.state);
        return o;
    }

    // ---- helpers

    /** Available users other than the caller who hold every one of the menus: [{userId, userName}]. */
    private JsonArray otherUsers(Req q, String... menus) {
        JsonArray out = new JsonArray();
        users:
        for (Store.User u : s.users()) {
            if (!"1".equals(u.is_available) || u.user_id.equals(q.userId())) continue;
            for (String menu : menus) if (!Store.hasPermission(u, menu)) continue users;
            JsonObject o = new JsonObject();
            o.addProperty("userId", u.user_id);
            o.addProperty("userName", u.user_name);
            out.add(o);
        }
        return out;
    }

    private Approver approver(Req q, String userId, String missing) {
        Store.User u = s.user(userId);
        if (userId.isEmpty()) throw new ApiError("201", missing);
        if (u == null || !"1".equals(u.is_available)) throw new ApiError("201", "所选人员不存在或已停用");
        if (u.user_id.equals(q.userId())) throw new ApiError("201", "不能选择本人");
        Approver a = new Approver();
        a.userId = u.user_id;
        a.userName = u.user_name;
        return a;
    }

    /** Adds the approvers sent as [{approval_sort, user_id, user_name}], in approval_sort order. */
    private Flow approvers(Req q, Flow f, String sent) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : json(sent).getAsJsonArray()) list.add(e.getAsJsonObject());
        list.sort((a, b) -> Integer.compare(a.get("approval_sort").getAsInt(), b.get("approval_sort").getAsInt()));
        for (JsonObject o : list) {
            if (f.of(str(o, "user_id")) != null) throw new ApiError("201", "审批人重复");
            f.approvers.add(approver(q, str(o, "user_id"), "请选择审批人"));
        }
        if (f.approvers.isEmpty()) throw new ApiError("201", "请选择审批人");
        return f;
    }

    private static boolean waitsFor(Flow f, String userId) {
        Approver a = f.of(userId);
        return f.state == 0 && a != null && a.state == 0 && f.reached(userId);
    }

    /** Newest first. */
    private static <T> List<JsonObject> rows(Iterable<T> all, Predicate<T> keep, Function<T, JsonObject> row) {
        List<JsonObject> out = new ArrayList<>();
        for (T x : all) if (keep.test(x)) out.add(0, row.apply(x));
        return out;
    }

    private static <T> int count(Iterable<T> all, Predicate<T> keep) {
        int n = 0;
        for (T x : all) if (keep.test(x)) n++;
        return n;
    }

    private static <T> T find(Map<String, T> map, String id, String missing) {
        T x = id == null ? null : map.get(id);
        if (x == null) throw new ApiError("201", missing);
        return x;
    }

    private static boolean onDate(Req q, String date) {
        String d = q.param("dates", "");
        return d.isEmpty() || d.equals(date);
    }

    private String number(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", ++serial);
    }

    /** Full image URLs of uploaded OSS keys: [{originalUrl}] (and thumbnailUrl when asked). */
    private JsonArray images(List<String> keys, boolean thumbnails) {
        JsonArray out = new JsonArray();
        for (String k : keys) {
            JsonObject o = new JsonObject();
            String url = s.imageUrl(k);
            if (thumbnails) o.addProperty("thumbnailUrl", url + "?x-oss-process=image/resize,w_300");
            o.addProperty("originalUrl", url);
            out.add(o);
        }
        return out;
    }

    private static List<String> keys(String joined) {
        List<String> out = new ArrayList<>();
        if (joined != null) for (String k : joined.split(",")) if (!k.trim().isEmpty()) out.add(k.trim());
        return out;
    }

    private static JsonElement json(String text) {
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new ApiError("201", "数据格式错误");
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String date(String d) {
        if (!d.matches("\\d{4}-\\d{2}-\\d{2}")) throw new ApiError("201", "日期格式错误");
        return d;
    }

    private static int minutes(String hhmm) {
        if (!hhmm.matches("\\d{2}:\\d{2}")) throw new ApiError("201", "时间格式错误");
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3));
    }

    private static String duration(String start, String end, String format) {
        int m = minutes(end) - minutes(start);
        return String.format(format, m / 60, m % 60);
    }
}
