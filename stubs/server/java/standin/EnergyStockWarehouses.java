/* Stand-in for the plant server's medicament warehouse (host .16, agentiaWarehouse/: in and out
   entries, their approval, the stock they leave) and spare parts (host .16, spareparts/: parts,
   in and out entries, their approval and stock). Part of EnergyStockModule. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class EnergyStockWarehouses {
    static final String AG = CoreModule.A + "agentiaWarehouse/";
    static final String SP = CoreModule.A + "spareparts/";
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** A medicament in- or out-entry. time: yyyy-MM-dd HH:mm. */
    static final class Move {
        String id, typeId, time;
        boolean out;
        BigDecimal amount;
        List<String> operators = new ArrayList<>();
        EnergyStockFlow flow;
    }

    static final class Part {
        String spare_parts_id, spare_parts_name, spare_parts_model;
        int spare_parts_num;
    }

    /** A spare-part in-entry (partId "" until a new part is approved) or out-entry. */
    static final class PartMove {
        String id, partId, name, model;
        boolean out;
        int num;
        EnergyStockFlow flow;
    }

    private final Store s;
    private final List<EnergyStockModule.AgentiaType> types;
    private final List<Move> moves = new ArrayList<>();
    private final List<Part> parts = new ArrayList<>();
    private final List<PartMove> partMoves = new ArrayList<>();

    EnergyStockWarehouses(Store s, List<EnergyStockModule.AgentiaType> types, JsonObject seed) {
        this.s = s;
        this.types = types;
        for (String key : new String[]{"agentiaIn", "agentiaOut"}) {
            for (JsonElement e : seed.getAsJsonArray(key)) {
                JsonObject o = e.getAsJsonObject();
                Move m = new Move();
                m.id = s.newId();
                m.out = key.equals("agentiaOut");
                m.typeId = o.get("typeId").getAsString();
                m.amount = o.get("amount").getAsBigDecimal();
                m.time = LocalDate.now().minusDays(o.get("daysAgo").getAsInt()) + " 10:00";
                m.operators = EnergyStockModule.strings(o.getAsJsonArray("operators"));
                m.flow = EnergyStockFlow.seeded(s, o.get("submitter").getAsString(),
                        Collections.singletonList(o.get("approver").getAsString()), o.get("state").getAsInt(), m.time + ":00");
                moves.add(m);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("spareParts")) parts.add(Store.GSON.fromJson(e, Part.class));
    }

    void register(Router r) {
        registerAgentia(r);
        registerParts(r);
        s.unreadCounter("medicamentInboundManagement_subMenu", u -> count(u, false));
        s.unreadCounter("medicamentOutboundManagement_subMenu", u -> count(u, true));
        s.unreadCounter("warehousingManagement_subMenu", u -> countParts(u, false));
        s.unreadCounter("outboundManagement_subMenu", u -> countParts(u, true));
    }

    // ---------------------------------------------------------------- medicament warehouse

    private void registerAgentia(Router r) {
        r.on(AG + "getAppletAgentiaInventory", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (EnergyStockModule.AgentiaType t : types) {
                JsonObject o = new JsonObject();
                o.addProperty("agentia_type_id", t.agentiaId);
                o.addProperty("agentia_name", t.agentia_name);
                o.add("inventory", EnergyStockModule.num(stock(t)));
                rows.add(o);
            }
            return Paging.page(rows, q);
        });
        r.on(AG + "addAgentiaIn", q -> addMove(q, false));
        r.on(AG + "addAppletAgentiaOut", q -> addMove(q, true));
        r.on(AG + "getAppletAgentiaInSubmit", q -> moveList(q, false, true));
        r.on(AG + "getAppletAgentiaInApproval", q -> moveList(q, false, false));
        r.on(AG + "getAppletAgentiaOutPage", q -> moveList(q, true, true));
        r.on(AG + "appletAgentiaOutApproval", q -> moveList(q, true, false));
        r.on(AG + "getAppletAgentiaInDetails", q -> moveDetails(q, move(q, false)));
        r.on(AG + "getAppletAgentiaOutDetails", q -> moveDetails(q, move(q, true)));
        r.on(AG + "getAppletAgentiaInCancel", q -> {
            move(q, false).flow.revoke(q);
            return new JsonObject();
        });
        r.on(AG + "getAppletAgentiaOutCancel", q -> {
            move(q, true).flow.revoke(q);
            return new JsonObject();
        });
        r.on(AG + "appletAgentiaInApprovalOperation", q -> decideMove(q, move(q, false)));
        r.on(AG + "appletAgentiaOutApprovalOperation", q -> decideMove(q, move(q, true)));
    }

    private JsonObject addMove(Req q, boolean out) {
        Move m = new Move();
        m.out = out;
        m.typeId = q.need("agentiaTypeId");
        EnergyStockModule.AgentiaType t = type(m.typeId);
        m.amount = EnergyStockModule.amount(q, out ? "agentiaOutAmount" : "agentiaInAmount", out ? "出库量" : "入库量", false);
        String time = q.need(out ? "outTime" : "entryTime");
        try {
            m.time = LocalDateTime.parse(time, MINUTE).format(MINUTE);
        } catch (DateTimeParseException e) {
            throw new ApiError("201", "时间格式错误，应为yyyy-MM-dd HH:mm");
        }
        for (String id : q.param("operatorUserid", "").split(",")) {
            if (id.trim().isEmpty()) continue;
            if (s.user(id.trim()) == null) throw new ApiError("201", "协同人不存在");
            if (!m.operators.contains(id.trim())) m.operators.add(id.trim());
        }
        if (m.operators.size() > 3) throw new ApiError("201", "协同人最多可选3人");
        m.flow = EnergyStockFlow.of(s, q, "approvalUsers", 1);
        String permission = out ? "drugDelivery_subMenu" : "reagentWarehousing_subMenu";
        if (!Store.hasPermission(s.user(m.flow.approvers.get(0).userId), permission)) {
            throw new ApiError("201", "所选审批人没有" + (out ? "药剂出库" : "药剂入库") + "审批权限");
        }
        if (out && m.amount.compareTo(stock(t)) > 0) {
            throw new ApiError("201", "出库量超过库存，" + t.agentia_name + "当前库存" + EnergyStockModule.plain(stock(t)) + "kg");
        }
        m.id = s.newId();
        moves.add(m);
        return new JsonObject();
    }

    private JsonObject moveList(Req q, boolean out, boolean mine) {
        String typeId = q.param("agentiaTypeId", "");
        String date = q.param("date", "");
        List<Move> kept = new ArrayList<>();
        for (Move m : moves) {
            if (m.out != out) continue;
            if (mine ? !m.flow.submitterId.equals(q.userId()) : !m.flow.hasApprover(q.userId())) continue;
            if (!typeId.isEmpty() && !m.typeId.equals(typeId)) continue;
            if (!date.isEmpty() && !m.time.startsWith(date)) continue;
            kept.add(m);
        }
        return Paging.page(EnergyStockModule.rows(kept, m -> true, m -> m.flow, m -> moveRow(m, q)), q);
    }

    private JsonObject moveRow(Move m, Req q) {
        String io = m.out ? "Out" : "In";
        JsonObject o = new JsonObject();
        o.addProperty("agentia" + io + "Id", m.id);
        o.addProperty("agentiaTypeId", m.typeId);
        o.addProperty("agentiaName", type(m.typeId).agentia_name);
        o.add("agentia" + io + "Amount", EnergyStockModule.num(m.amount));
        o.addProperty(m.out ? "outTime" : "entryTime", m.time);
        o.addProperty("createTime", m.flow.createTime);
        o.addProperty("approvalState", m.flow.state);
        o.addProperty("approvalUserState", m.flow.userState(q.userId()));
        return o;
    }

    private JsonObject moveDetails(Req q, Move m) {
        JsonObject o = new JsonObject();
        o.add(m.out ? "agentiaOutDetails" : "agentiaDetails", moveRow(m, q));
        JsonArray names = new JsonArray();
        for (String id : m.operators) {
            Store.User u = s.user(id);
            names.add(u == null ? id : u.user_name);
        }
        o.add("operatorUsers", names);
        o.add("agentiaApproval", m.flow.steps());
        return o;
    }

    private JsonObject decideMove(Req q, Move m) {
        EnergyStockFlow.Step step = m.flow.current();
        if (m.flow.decide(q) && m.out && stock(type(m.typeId)).signum() < 0) {
            m.flow.undo(step);
            throw new ApiError("201", "库存不足，无法出库");
        }
        return new JsonObject();
    }

    private Move move(Req q, boolean out) {
        String id = q.need(out ? "agentiaOutId" : "agentiaInId");
        for (Move m : moves) if (m.out == out && m.id.equals(id)) return m;
        throw new ApiError("201", out ? "出库单不存在" : "入库单不存在");
    }

    private EnergyStockModule.AgentiaType type(String typeId) {
        for (EnergyStockModule.AgentiaType t : types) if (t.agentiaId.equals(typeId)) return t;
        throw new ApiError("201", "药剂不存在");
    }

    /** The opening stock plus approved in-entries minus approved out-entries. */
    private BigDecimal stock(EnergyStockModule.AgentiaType t) {
        BigDecimal v = new BigDecimal(t.openingStock);
        for (Move m : moves) {
            if (m.flow.state == 1 && m.typeId.equals(t.agentiaId)) v = m.out ? v.subtract(m.amount) : v.add(m.amount);
        }
        return v;
    }

    /** kg of this type moved out (or in) by approved entries dated from..to (inclusive). */
    BigDecimal moved(String typeId, boolean out, LocalDate from, LocalDate to) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Move m : moves) {
            if (m.out != out || m.flow.state != 1 || !m.typeId.equals(typeId)) continue;
            LocalDate d = LocalDate.parse(m.time.substring(0, 10));
            if (!d.isBefore(from) && !d.isAfter(to)) sum = sum.add(m.amount);
        }
        return sum;
    }

    private int count(Store.User u, boolean out) {
        int n = 0;
        for (Move m : moves) if (m.out == out && m.flow.userState(u.user_id) == 0) n++;
        return n;
    }

    // ---------------------------------------------------------------- spare parts

    private void registerParts(Router r) {
        r.on(SP + "getAllApprovalUser", q -> EnergyStockModule.approvers(s, q,
                "warehousingManagement_subMenu", "outboundManagement_subMenu", "inventoryManagement_subMenu"));
        r.on(SP + "getAppletSparePartsPage", q -> Paging.page(parts, q));
        r.on(SP + "addAppletWarehouse", q -> {
            PartMove pm = new PartMove();
            pm.partId = q.param("sparePartsId", "").trim();
            if (!pm.partId.isEmpty()) part(pm.partId); // a return of a stored part
            // the entry keeps the name and model as submitted; a new part needs both
            pm.name = pm.partId.isEmpty() ? q.need("sparePartsName") : q.param("sparePartsName", "");
            pm.model = pm.partId.isEmpty() ? q.need("sparePartsModel") : q.param("sparePartsModel", "");
            pm.num = count(q, "sparePartsNum");
            pm.flow = partFlow(q);
            pm.id = s.newId();
            partMoves.add(pm);
            return new JsonObject();
        });
        r.on(SP + "addAppletExitWarehouse", q -> {
            PartMove pm = new PartMove();
            pm.out = true;
            Part p = part(q.need("sparePartsId"));
            pm.partId = p.spare_parts_id;
            pm.name = p.spare_parts_name;
            pm.model = p.spare_parts_model;
            pm.num = count(q, "approvalNum");
            if (pm.num > p.spare_parts_num) throw new ApiError("201", "出库数量超过库存（库存" + p.spare_parts_num + "）");
            pm.flow = partFlow(q);
            pm.id = s.newId();
            partMoves.add(pm);
            return new JsonObject();
        });
        r.on(SP + "appletWarehouseSubmit", q -> partList(q, false, true));
        r.on(SP + "appletWarehouseApproval", q -> partList(q, false, false));
        r.on(SP + "appletExitWarehouseSubmit", q -> partList(q, true, true));
        r.on(SP + "appletExitWarehouseApproval", q -> partList(q, true, false));
        r.on(SP + "appletWarehouseSubmitDetail", q -> partDetails(q, partMove(q, false)));
        r.on(SP + "appletWarehousApprovalDetail", q -> partDetails(q, partMove(q, false)));
        r.on(SP + "appletExitWarehouseSubmitDetail", q -> partDetails(q, partMove(q, true)));
        r.on(SP + "appletExitWarehousApprovalDetail", q -> partDetails(q, partMove(q, true)));
        r.on(SP + "CancelWarehouse", q -> {
            partMove(q, false).flow.revoke(q);
            return new JsonObject();
        });
        r.on(SP + "CancelExitWarehouse", q -> {
            partMove(q, true).flow.revoke(q);
            return new JsonObject();
        });
        r.on(SP + "appletWarehouseApprovalOperation", q -> decidePart(q, partMove(q, false)));
        r.on(SP + "appletExitWarehouseApprovalOperation", q -> decidePart(q, partMove(q, true)));
    }

    /** One approver, sent as approvalUserid / approvalUsername. */
    private EnergyStockFlow partFlow(Req q) {
        EnergyStockFlow f = new EnergyStockFlow(q.user, Store.now());
        f.addApprover(s, q.need("approvalUserid"));
        return f;
    }

    private static int count(Req q, String name) {
        String v = q.need(name);
        if (!v.matches("\\d{1,9}") || Integer.parseInt(v) < 1) throw new ApiError("201", "请输入正确的数量");
        return Integer.parseInt(v);
    }

    private JsonObject partList(Req q, boolean out, boolean mine) {
        List<PartMove> kept = new ArrayList<>();
        for (PartMove pm : partMoves) {
            if (pm.out == out && (mine ? pm.flow.submitterId.equals(q.userId()) : pm.flow.hasApprover(q.userId()))) kept.add(pm);
        }
        return Paging.page(EnergyStockModule.rows(kept, pm -> true, pm -> pm.flow, pm -> partRow(pm, q)), q);
    }

    private JsonObject partRow(PartMove pm, Req q) {
        JsonObject o = new JsonObject();
        o.addProperty(pm.out ? "exit_warehouse_id" : "warehouse_id", pm.id);
        o.addProperty("spare_parts_id", pm.partId);
        o.addProperty("spare_parts_name", pm.name);
        o.addProperty("spare_parts_model", pm.model);
        o.addProperty("approval_num", pm.num);
        o.addProperty("create_time", pm.flow.createTime);
        o.addProperty("approval_state", pm.flow.state);
        o.addProperty("approval_user_name", pm.flow.approvers.get(0).userName);
        o.addProperty("approvalUserState", pm.flow.userState(q.userId()));
        return o;
    }

    private JsonObject partDetails(Req q, PartMove pm) {
        JsonObject o = partRow(pm, q);
        o.add("approvalProcess", pm.flow.steps());
        return o;
    }

    private JsonObject decidePart(Req q, PartMove pm) {
        EnergyStockFlow.Step step = pm.flow.current();
        if (!pm.flow.decide(q)) return new JsonObject();
        if (pm.out) {
            Part p = part(pm.partId);
            if (p.spare_parts_num < pm.num) {
                pm.flow.undo(step);
                throw new ApiError("201", "库存不足，无法出库（库存" + p.spare_parts_num + "）");
            }
            p.spare_parts_num -= pm.num;
        } else if (pm.partId.isEmpty()) {
            Part p = new Part();
            p.spare_parts_id = s.newId();
            p.spare_parts_name = pm.name;
            p.spare_parts_model = pm.model;
            p.spare_parts_num = pm.num;
            parts.add(p);
            pm.partId = p.spare_parts_id;
        } else {
            part(pm.partId).spare_parts_num += pm.num;
        }
        return new JsonObject();
    }

    private PartMove partMove(Req q, boolean out) {
        String id = q.need(out ? "exitWarehouseId" : "warehouseId");
        for (PartMove pm : partMoves) if (pm.out == out && pm.id.equals(id)) return pm;
        throw new ApiError("201", out ? "出库单不存在" : "入库单不存在");
    }

    private Part part(String id) {
        for (Part p : parts) if (p.spare_parts_id.equals(id)) return p;
        throw new ApiError("201", "备品备件不存在");
    }

    private int countParts(Store.User u, boolean out) {
        int n = 0;
        for (PartMove pm : partMoves) if (pm.out == out && pm.flow.userState(u.user_id) == 0) n++;
        return n;
    }
}
