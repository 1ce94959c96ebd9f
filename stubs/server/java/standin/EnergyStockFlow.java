/* Stand-in for the plant server's approval flow of an energy or stock record (electricity,
   medication use, medicament and spare-part in/out): the submitter, the approvers in their
   approvalSort order, the record's state (0 待审核, 1 通过, 2 拒绝, 3 已撤销) and the steps the
   details screens show. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

class EnergyStockFlow {
    static final class Step {
        final String userId, userName;
        int state; // 0 pending, 1 agreed, 2 refused
        String updateTime = "";

        Step(String userId, String userName) {
            this.userId = userId;
            this.userName = userName;
        }
    }

    final long seq; // submission order, newest first in the lists
    final String submitterId, submitterName, createTime;
    final List<Step> approvers = new ArrayList<>();
    int state;
    String revokeTime = "";

    private static long counter;

    EnergyStockFlow(Store.User submitter, String createTime) {
        this.seq = ++counter;
        this.submitterId = submitter.user_id;
        this.submitterName = submitter.user_name;
        this.createTime = createTime;
    }

    /** approvals as the add screens send them: [{"approvalSort","userId","userName"}], 1..max users. */
    static EnergyStockFlow of(Store s, Req q, String approvalsParam, int max) {
        EnergyStockFlow f = new EnergyStockFlow(q.user, Store.now());
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(q.need(approvalsParam));
        } catch (RuntimeException e) {
            throw new ApiError("201", "请选择审批人");
        }
        if (!parsed.isJsonArray() || parsed.getAsJsonArray().size() == 0) throw new ApiError("201", "请选择审批人");
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement e : parsed.getAsJsonArray()) sorted.add(e.getAsJsonObject());
        sorted.sort((a, b) -> Integer.compare(sortOf(a), sortOf(b)));
        for (JsonObject a : sorted) f.addApprover(s, a.has("userId") ? a.get("userId").getAsString() : "");
        if (f.approvers.size() > max) throw new ApiError("201", "最多可选" + max + "人");
        return f;
    }

    private static int sortOf(JsonObject a) {
        return a.has("approvalSort") ? Req.toInt(a.get("approvalSort").getAsString(), 0) : 0;
    }

    void addApprover(Store s, String userId) {
        Store.User u = s.user(userId);
        if (u == null || !"1".equals(u.is_available)) throw new ApiError("201", "审批人不存在或已停用");
        for (Step st : approvers) if (st.userId.equals(userId)) throw new ApiError("201", "审批人不能重复");
        approvers.add(new Step(u.user_id, u.user_name));
    }

    /** The approver whose turn it is, or null when the record is no longer pending. */
    Step current() {
        if (state != 0) return null;
        for (Step st : approvers) if (st.state == 0) return st;
        return null;
    }

    boolean hasApprover(String userId) {
        for (Step st : approvers) if (st.userId.equals(userId)) return true;
        return false;
    }

    /** 0 when this user must act now; 1 otherwise. */
    int userState(String userId) {
        Step c = current();
        return c != null && c.userId.equals(userId) ? 0 : 1;
    }

    /** Agree (1) or refuse (2) by the current approver. Returns true when the record became approved. */
    boolean decide(Req q) {
        int decision = q.intParam("approvalState", -1);
        if (decision != 1 && decision != 2) throw new ApiError("201", "审批结果只能是同意或拒绝");
        if (state != 0) throw new ApiError("201", "该单据已处理，无需重复操作");
        Step c = current();
        if (c == null || !c.userId.equals(q.userId())) throw new ApiError("201", "当前不是您的审批环节");
        c.state = decision;
        c.updateTime = Store.now();
        if (decision == 2) {
            state = 2;
            return false;
        }
        if (current() == null) {
            state = 1;
            return true;
        }
        return false;
    }

    /** Undoes a decide() whose consequence (a stock change) could not be applied. */
    void undo(Step step) {
        step.state = 0;
        step.updateTime = "";
        state = 0;
    }

    void revoke(Req q) {
        if (!submitterId.equals(q.userId())) throw new ApiError("201", "只能撤销本人提交的单据");
        if (state != 0) throw new ApiError("201", "该单据已处理，不能撤销");
        state = 3;
        revokeTime = Store.now();
    }

    /** [提交, 审核..., (撤销)] with the keys ApprovalProcessAdapter and the medicament screens read. */
    JsonArray steps() {
        JsonArray out = new JsonArray();
        out.add(step("提交", submitterId, submitterName, 1, createTime, createTime));
        for (Step st : approvers) out.add(step("审核", st.userId, st.userName, st.state, createTime, st.updateTime));
        if (state == 3) out.add(step("撤销", submitterId, submitterName, 3, createTime, revokeTime));
        return out;
    }

    private static JsonObject step(String type, String userId, String userName, int state, String createTime, String updateTime) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("userId", userId);
        o.addProperty("userid", userId);
        o.addProperty("userName", userName);
        o.addProperty("approvalState", state);
        o.addProperty("createTime", createTime);
        o.addProperty("updateTime", updateTime);
        return o;
    }

    /** A seeded flow: submitted by one user, decided by the approvers as the seed says. */
    static EnergyStockFlow seeded(Store s, String submitterId, List<String> approverIds, int state, String time) {
        EnergyStockFlow f = new EnergyStockFlow(s.user(submitterId), time);
        for (String id : approverIds) f.addApprover(s, id);
        if (state == 1 || state == 2) {
            for (int i = 0; i < f.approvers.size(); i++) {
                Step st = f.approvers.get(i);
                st.state = state == 2 && i < f.approvers.size() - 1 ? 1 : state;
                st.updateTime = time;
            }
        }
        if (state == 3) f.revokeTime = time;
        f.state = state;
        return f;
    }
}
