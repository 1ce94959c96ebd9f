/*
 * Builds the network requests for maintenance orders and for the equipment and staff lookups those
 * orders use. Every method puts together one RxHttp form POST or GET, asks for the response body
 * as a JSONObject (or a JSONArray for the staff list), and passes it to the inherited execute.
 * Callers get back a MutableLiveData of Resource to observe. The methods share no state, so they
 * can be called in any order and as often as needed.
 */
package com.belroren.wuwei.ui.work.operations.maintenance;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.http.Resource;

import org.json.JSONArray;
import org.json.JSONObject;

import rxhttp.RxHttp;
import rxhttp.RxHttpFormParam;

/**
 * Screens reach the maintenance endpoints only through these methods; the class keeps no fields,
 * so each call is an independent request.
 */
public class MaintenanceViewModel extends BaseViewModel {

    public MaintenanceViewModel(Application application) {
        super(application);
    }

    //保养添加 /修改
    public MutableLiveData<Resource<JSONObject>> addUpKeep(String equipmentId, String equipmentName, String equipmentNumber,
                                                           String releaseDate, String equipmentLocation, String upkeepDetail,
                                                           String upkeepDay, String startTime, String endTime, String suppliesDetails,
                                                           String upkeepApprovals, String upkeepImg, String upkeepId) {
        // The request is built in steps rather than as one chain so that the two optional fields
        // below can be added conditionally.
        RxHttpFormParam param = RxHttp.postForm("http://203.0.113.16:18080/sc/applet/upkeep/addUpKeep");
        param.add("equipmentId", equipmentId)
                .add("equipmentName", equipmentName)
                .add("equipmentNumber", equipmentNumber)
                .add("releaseDate", releaseDate)
                .add("equipmentLocation", equipmentLocation)
                .add("upkeepDetail", upkeepDetail)
                .add("upkeepDay", upkeepDay)
                .add("startTime", startTime)
                .add("endTime", endTime);
        // Supplies are optional, so the key is left out of the form entirely when the value is
        // null or has no characters.
        if (suppliesDetails != null && suppliesDetails.length() > 0) {
            param.add("suppliesDetails", suppliesDetails);
        }
        param.add("upkeepApprovals", upkeepApprovals);
        param.add("upkeepImg", upkeepImg);
        // One endpoint covers both adding and editing: upkeepId goes into the form only when it is
        // non-empty, so null or "" leaves the key out.
        if (upkeepId != null && upkeepId.length() > 0) {
            param.add("upkeepId", upkeepId);
        }
        return execute(param.asResponse(JSONObject.class));
    }

    //保养撤销
    public MutableLiveData<Resource<JSONObject>> revocationUpKeep(String upkeepId) {
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/upkeep/revocationUpKeep")
                .add("upkeepId", upkeepId)
                .asResponse(JSONObject.class));
    }

    //保养详情待我参与
    public MutableLiveData<Resource<JSONObject>> getReadyUpkeep(String upkeepId) {
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/upkeep/getReadyUpkeep")
                .add("upkeepId", upkeepId)
                .asResponse(JSONObject.class));
    }

    //保养审批(同意或拒绝)
    public MutableLiveData<Resource<JSONObject>> operationUpKeep(String upkeepId, int approvalState) {
        // approvalState is sent exactly as the caller passes it; this method does not check its
        // value.
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/upkeep/operationUpKeep")
                .add("upkeepId", upkeepId)
                .add("approvalState", approvalState)
                .asResponse(JSONObject.class));
    }

    //保养详情
    public MutableLiveData<Resource<JSONObject>> upKeepDetail(String upkeepId) {
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/upkeep/upKeepDetail")
                .add("upkeepId", upkeepId)
                .asResponse(JSONObject.class));
    }

    //我发起的保养列表
    public MutableLiveData<Resource<JSONObject>> getUpKeepPage(String pageIndex) {
        // The caller's pageIndex is sent as pageNumber, and the page size is fixed at 20, so the
        // caller's paging must step in pages of 20.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/upkeep/getUpKeepPage")
                .add("pageNumber", pageIndex)
                .add("pageSize", 20)
                .asResponse(JSONObject.class));
    }

    //我参与的保养列表(待我参与)
    public MutableLiveData<Resource<JSONObject>> getReceiveUpkeep(String pageIndex) {
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/upkeep/getReceiveUpkeep")
                .add("pageNumber", pageIndex)
                .add("pageSize", 20)
                .asResponse(JSONObject.class));
    }

    //我审批的保养列表(待我审批)
    public MutableLiveData<Resource<JSONObject>> getUpKeepApprovalPage(String pageIndex) {
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/upkeep/getUpKeepApprovalPage")
                .add("pageNumber", pageIndex)
                .add("pageSize", 20)
                .asResponse(JSONObject.class));
    }

    //设备台账列表
    public MutableLiveData<Resource<JSONObject>> getEquipmentList() {
        // The equipment list comes from a repairs endpoint and takes no parameters.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/repairs/getEquipmentList")
                .asResponse(JSONObject.class));
    }

    //获取全部保养人员信息list
    public MutableLiveData<Resource<JSONArray>> getUpKeepAllApprovalUser() {
        // This endpoint's body is parsed as a JSONArray instead of a JSONObject, so observers get
        // a Resource of JSONArray.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/upkeep/getAllApprovalUser")
                .asResponse(JSONArray.class));
    }
}
