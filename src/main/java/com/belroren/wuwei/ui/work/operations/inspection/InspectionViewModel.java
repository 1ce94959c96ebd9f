/*
 * Wraps the inspection HTTP endpoints. Each method builds an RxHttp request, either a form POST or
 * a GET, adds its parameters, declares the expected body type and passes it to the base class
 * execute. Callers observe the returned MutableLiveData of Resource. Paged-list and single-record
 * calls return JSONObject; module trees and user lists return JSONArray. The two list endpoints
 * share a fixed page size of 20.
 */
package com.belroren.wuwei.ui.work.operations.inspection;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.http.Resource;

import org.json.JSONArray;
import org.json.JSONObject;

import rxhttp.RxHttp;

public class InspectionViewModel extends BaseViewModel {

    public InspectionViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 提交与审批
     *
     * @param patrolId      巡检记录id
     * @param approvalState 操作状态
     */
    public MutableLiveData<Resource<JSONObject>> operationPatrol(String patrolId, int approvalState) {
        // The same endpoint serves both submitting and approving; approvalState, sent as an int
        // form field, says which.
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/patrol/operationPatrol")
                .add("patrolId", patrolId)
                .add("approvalState", approvalState)
                .asResponse(JSONObject.class));
    }

    /**
     * 撤回巡检记录
     */
    public MutableLiveData<Resource<JSONObject>> revocationPatrol(String patrolId) {
        // Only the record id is sent.
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/patrol/revocationPatrol")
                .add("patrolId", patrolId)
                .asResponse(JSONObject.class));
    }

    /**
     * 新增巡检记录
     */
    public MutableLiveData<Resource<JSONObject>> addPatrolController(String patrolDetails,
                                                                     String abnormal,
                                                                     String dates,
                                                                     String startTime,
                                                                     String endTime,
                                                                     String imgUrl,
                                                                     String synergyUsername,
                                                                     String patrolApprovals) {
        // All eight values are sent as form strings, so any structured value must already be text
        // when passed in.
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/patrol/addPatrolController")
                .add("patrolDetails", patrolDetails)
                .add("abnormal", abnormal)
                .add("dates", dates)
                .add("startTime", startTime)
                .add("endTime", endTime)
                .add("imgUrl", imgUrl)
                .add("synergyUsername", synergyUsername)
                .add("patrolApprovals", patrolApprovals)
                .asResponse(JSONObject.class));
    }

    /**
     * 获取整个巡检记录
     */
    public MutableLiveData<Resource<JSONObject>> getPatrolDetails(String patrolId) {
        // GET request; patrolId is added as a query parameter.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/patrol/getPatrolDetails")
                .add("patrolId", patrolId)
                .asResponse(JSONObject.class));
    }

    /**
     * 获取所有子模块
     */
    public MutableLiveData<Resource<JSONArray>> getAllPatrolModel(String patrolModelId) {
        // PretreatmentActivity calls this in add mode to load the module tree when no tree was
        // passed in its intent.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/patrol/getAllPatrolModel")
                .add("patrolModelId", patrolModelId)
                .asResponse(JSONArray.class));
    }

    /**
     * 获取下一层子模块
     */
    public MutableLiveData<Resource<JSONArray>> getChildPatrolItems(String patrolId, String patrolItemId) {
        // Both ids are required to pick one item's children within one record;
        // PretreatmentActivity uses this in view mode.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/patrol/getChildPatrolItems")
                .add("patrolId", patrolId)
                .add("patrolItemId", patrolItemId)
                .asResponse(JSONArray.class));
    }

    /**
     * 获得巡检分页list
     *
     * @param pageNumber 当前页数
     * @param dates      巡检时间
     */
    public MutableLiveData<Resource<JSONObject>> getPatrolPage(String pageNumber, String dates) {
        // The page size is fixed at 20 here. pageNumber is a string: InspectionFragment sends "1"
        // on refresh and page_no + 1 on load-more.
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/patrol/getPatrolPage")
                .add("pageNumber", pageNumber)
                .add("pageSize", 20)
                .add("dates", dates)
                .asResponse(JSONObject.class));
    }

    /**
     * 获取待审批巡检分页list
     *
     * @param pageNumber 当前页数
     * @param dates      巡检时间
     */
    public MutableLiveData<Resource<JSONObject>> getPatrolApprovalPage(String pageNumber, String dates) {
        // Same paging and date filter as getPatrolPage, but for records waiting for approval.
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/patrol/getPatrolApprovalPage")
                .add("pageNumber", pageNumber)
                .add("pageSize", 20)
                .add("dates", dates)
                .asResponse(JSONObject.class));
    }

    /**
     * 获取所有父级模块
     */
    public MutableLiveData<Resource<JSONArray>> getFirstPatrolModel() {
        // No parameters: returns the top-level modules.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/patrol/getFirstPatrolModel")
                .asResponse(JSONArray.class));
    }

    /**
     * 获取所有审批人
     */
    public MutableLiveData<Resource<JSONArray>> getAllApprovalUser() {
        // No parameters; unlike the other calls, this one is under the associate path rather than
        // the patrol path.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/associate/getAllApprovalUser")
                .asResponse(JSONArray.class));
    }
}
