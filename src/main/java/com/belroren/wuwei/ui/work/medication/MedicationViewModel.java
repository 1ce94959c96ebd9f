/*
 * Builds the network calls for the medication in/out screens. Each method assembles one RxHttp
 * request with its parameters, asks for the body as a JSONObject, and passes it to execute from
 * BaseViewModel, returning the LiveData that callers observe for the Resource result. Adds,
 * cancels, approval operations and the inventory query use form-encoded POST. Detail lookups and
 * the other list queries use GET with query parameters. The paged title lists ask for 20 rows a
 * page, starting from the pageNumber the caller passes.
 */
package com.belroren.wuwei.ui.work.medication;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.base.Constants;
import com.belroren.wuwei.http.Resource;

import org.json.JSONObject;

import rxhttp.RxHttp;

public class MedicationViewModel extends BaseViewModel {
    public MedicationViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 【小程序】添加入库信息
     */
    public MutableLiveData<Resource<JSONObject>> addAgentiaIn(String agentiaTypeId, String operatorUserid, String agentiaInAmount, String entryTime, String approvalUsers) {
        // All values go out as form fields exactly as passed, so the caller must format the
        // amount, entry time and approver list. The out variant below differs only in endpoint and
        // field names.
        return execute(RxHttp.postForm(Constants.addAgentiaIn)
                .add("agentiaTypeId", agentiaTypeId)
                .add("operatorUserid", operatorUserid)
                .add("agentiaInAmount", agentiaInAmount)
                .add("entryTime", entryTime)
                .add("approvalUsers", approvalUsers)
                .asResponse(JSONObject.class));
    }

    /**
     * 【小程序】添加出库信息
     */
    public MutableLiveData<Resource<JSONObject>> addAppletAgentiaOut(String agentiaTypeId, String operatorUserid, String agentiaOutAmount, String outTime, String approvalUsers) {
        return execute(RxHttp.postForm(Constants.addAppletAgentiaOut)
                .add("agentiaTypeId", agentiaTypeId)
                .add("operatorUserid", operatorUserid)
                .add("agentiaOutAmount", agentiaOutAmount)
                .add("outTime", outTime)
                .add("approvalUsers", approvalUsers)
                .asResponse(JSONObject.class));
    }

    /**
     * 【小程序】获取药剂库存
     */
    public MutableLiveData<Resource<JSONObject>> getAppletAgentiaInventory(String pageNumber) {
        // 999 rows a page, so page 1 holds the whole inventory unless it has more rows than that.
        return execute(RxHttp.postForm(Constants.getAppletAgentiaInventory)
                .add("pageNumber", pageNumber)
                .add("pageSize", 999)
                .asResponse(JSONObject.class));
    }

    /**
     * 【小程序】药剂入库信息撤销
     */
    public MutableLiveData<Resource<JSONObject>> getAppletAgentiaInCancel(String agentiaInId) {
        // Cancels one in-record by its id; getAppletAgentiaOutCancel does the same for
        // out-records.
        return execute(RxHttp.postForm(Constants.getAppletAgentiaInCancel)
                .add("agentiaInId", agentiaInId)
                .asResponse(JSONObject.class));
    }

    /**
     * 【小程序】药剂入库信息审批操作
     *
     * @param approvalState // 0待审核、1审核通过、2被拒绝、3已撤销
     */
    public MutableLiveData<Resource<JSONObject>> appletAgentiaInApprovalOperation(String agentiaInId, int approvalState) {
        // The int is sent as form-field text. The list adapter's status icons read back the same
        // 0–3 codes from approvalState.
        return execute(RxHttp.postForm(Constants.appletAgentiaInApprovalOperation)
                .add("agentiaInId", agentiaInId)
                .add("approvalState", approvalState)
                .asResponse(JSONObject.class));
    }

    /**
     * 【小程序】药剂入库订单详情
     */
    public MutableLiveData<Resource<JSONObject>> getAppletAgentiaInDetails(String agentiaInId) {
        // Detail lookups are GET requests keyed by a single record id in the query string.
        return execute(RxHttp.get(Constants.getAppletAgentiaInDetails)
                .add("agentiaInId", agentiaInId)
                .asResponse(JSONObject.class));
    }

    /**
     * 【小程序】药剂出库流程详情
     */
    public MutableLiveData<Resource<JSONObject>> getAppletAgentiaOutDetails(String agentiaOutId) {
        return execute(RxHttp.get(Constants.getAppletAgentiaOutDetails)
                .add("agentiaOutId", agentiaOutId)
                .asResponse(JSONObject.class));
    }

    /**
     * 【小程序】药剂入库订单标题列表
     */
    public MutableLiveData<Resource<JSONObject>> getAppletAgentiaInApproval(String page, String agentiaTypeId, String date) {
        // page, agentiaTypeId and date pass through unchanged as query parameters, with a fixed
        // page size of 20. The methods below build the same query against other endpoints.
        return execute(RxHttp.get(Constants.getAppletAgentiaInApproval)
                .add("pageNumber", page)
                .add("pageSize", 20)
                .add("agentiaTypeId", agentiaTypeId)
                .add("date", date)
                .asResponse(JSONObject.class));
    }

    /**
     * 【小程序】查询当前账户下药剂出库小程序展示订单标题列表
     */
    public MutableLiveData<Resource<JSONObject>> getAppletAgentiaOutPage(String page, String agentiaTypeId, String date) {
        return execute(RxHttp.get(Constants.getAppletAgentiaOutPage)
                .add("pageNumber", page)
                .add("pageSize", 20)
                .add("agentiaTypeId", agentiaTypeId)
                .add("date", date)
                .asResponse(JSONObject.class));
    }

    /**
     * 【小程序】查询当前账户下药剂出库审批小程序展示列表
     */
    public MutableLiveData<Resource<JSONObject>> AppletAgentiaOutApproval(String page, String agentiaTypeId, String date) {
        return execute(RxHttp.get(Constants.AppletAgentiaOutApproval)
                .add("pageNumber", page)
                .add("pageSize", 20)
                .add("agentiaTypeId", agentiaTypeId)
                .add("date", date)
                .asResponse(JSONObject.class));
    }

    /**
     * Uses the same paged query shape as the in-record title list: 20 rows a page, filtered by
     * agentiaTypeId and date.
     */
    public MutableLiveData<Resource<JSONObject>> getAppletAgentiaInSubmit(String page, String agentiaTypeId, String date) {
        return execute(RxHttp.get(Constants.getAppletAgentiaInSubmit)
                .add("pageNumber", page)
                .add("pageSize", 20)
                .add("agentiaTypeId", agentiaTypeId)
                .add("date", date)
                .asResponse(JSONObject.class));
    }

    /**
     * The out-record counterpart of getAppletAgentiaInCancel; it posts only the out-record id.
     */
    public LiveData<Resource<JSONObject>> getAppletAgentiaOutCancel(String agentiaOutId) {
        return execute(RxHttp.postForm(Constants.getAppletAgentiaOutCancel)
                .add("agentiaOutId", agentiaOutId)
                .asResponse(JSONObject.class));
    }

    public LiveData<Resource<JSONObject>> AppletAgentiaOutApprovalOperation(String agentiaOutId, int approvalState) {
        // Sends approvalState the same way as the in-record approval operation, keyed by the
        // out-record id.
        return execute(RxHttp.postForm(Constants.AppletAgentiaOutApprovalOperation)
                .add("agentiaOutId", agentiaOutId)
                .add("approvalState", approvalState)
                .asResponse(JSONObject.class));
    }
}
