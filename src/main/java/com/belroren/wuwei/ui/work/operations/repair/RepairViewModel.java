/*
 * Builds the HTTP requests for maintenance forms, approval actions, detail lookups and paged
 * lists, and hands each to BaseViewModel.execute. execute returns a MutableLiveData of Resource
 * that RepairDetailsActivity and RepairFragment observe. State changes go as form posts and reads
 * as GET queries. All three list endpoints fix the page size at 20 and take the page number as a
 * string. Every call starts a new request with its own LiveData, so callers must observe the
 * returned object rather than keep a shared one.
 */
package com.belroren.wuwei.ui.work.operations.repair;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.http.Resource;

import org.json.JSONArray;
import org.json.JSONObject;

import rxhttp.RxHttp;

public class RepairViewModel extends BaseViewModel {
    public RepairViewModel(Application application) {
        super(application);
    }

    /**
     * 提交维修单
     *
     * @param repairsId        报修id
     * @param maintainDay      维修日期
     * @param startTime        开始时间
     * @param endTime          结束时间
     * @param maintainDetail   维修内容
     * @param suppliesDetails  耗材明细
     * @param maintainApproval 维修审批人
     * @param maintainImg      维修图片
     */
    public MutableLiveData<Resource<JSONObject>> addMaintainForm(String repairsId, String maintainDay,
                                                                 String startTime, String endTime,
                                                                 String maintainDetail, String suppliesDetails, String maintainApproval,
                                                                 String maintainImg) {
        // Every argument is sent as a form field exactly as given. Supplies, approver and image
        // values arrive already as strings from the caller.
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/maintain/addMaintainForm")
                .add("repairsId", repairsId)
                .add("maintainDay", maintainDay)
                .add("startTime", startTime)
                .add("endTime", endTime)
                .add("maintainDetail", maintainDetail)
                .add("suppliesDetails", suppliesDetails)
                .add("maintainApproval", maintainApproval)
                .add("maintainImg", maintainImg)
                .asResponse(JSONObject.class)
        );

    }

    /**
     * 撤回维修申请
     *
     * @param maintainId 维修ID
     */
    public MutableLiveData<Resource<JSONObject>> revocationMaintain(String maintainId) {
        // Withdraws the record identified by maintainId. RepairDetailsActivity calls it from its
        // withdraw button.
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/maintain/revocationMaintain")
                .add("maintainId", maintainId)
                .asResponse(JSONObject.class)
        );
    }

    /**
     * 操作维修申请
     *
     * @param maintainId    维修ID
     * @param approvalState 审批状态：1同意、2驳回
     */
    public MutableLiveData<Resource<JSONObject>> operationMaintain(String maintainId, int approvalState) {
        // approvalState is sent as a form field: 1 agrees and 2 rejects, as passed by
        // RepairDetailsActivity.
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/maintain/operationMaintain")
                .add("maintainId", maintainId)
                .add("approvalState", approvalState)
                .asResponse(JSONObject.class)
        );
    }

    /**
     * 获取 维修管理详情 待审批 未完成的
     *
     * @param maintainId 维修ID
     */
    public MutableLiveData<Resource<JSONObject>> getMaintainUnfinishedDetails(String maintainId) {
        // RepairDetailsActivity reads maintainDetails, suppliesItems and maintainApprovals from
        // this response.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/maintain/getMaintainUnfinishedDetails")
                .add("maintainId", maintainId)
                .asResponse(JSONObject.class)
        );
    }

    /**
     * 获取 维修接收详情
     *
     * @param repairsId 报修id
     */
    public MutableLiveData<Resource<JSONObject>> getMaintainReceiveDetails(String repairsId) {
        // Looked up by repairsId rather than maintainId.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/maintain/getMaintainReceiveDetails")
                .add("repairsId", repairsId)
                .asResponse(JSONObject.class)
        );
    }

    /**
     * 维修审查列表
     * pageNumber	页码
     * pageSize	每页大小
     */
    public MutableLiveData<Resource<JSONObject>> getMaintainApprovalByUser(String pageNumber) {
        // Paged review list. RepairFragment parses the response's "list" array and its paging
        // fields into Page.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/maintain/getMaintainApprovalByUser")
                .add("pageNumber", pageNumber)
                .add("pageSize", 20)
                .asResponse(JSONObject.class)
        );
    }

    /**
     * 维修待审批/维修管理列表
     * pageNumber	页码
     * pageSize	每页大小
     */
    public MutableLiveData<Resource<JSONObject>> getMaintainUnfinished(String pageNumber) {
        // Paged management list used by RepairFragment's Page_Repair mode, with the same paging
        // fields.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/maintain/getMaintainUnfinished")
                .add("pageNumber", pageNumber)
                .add("pageSize", 20)
                .asResponse(JSONObject.class)
        );
    }

    /**
     * 维修接收
     * pageNumber	页码
     * pageSize	每页大小
     */
    public MutableLiveData<Resource<JSONObject>> getMaintainReceive(String pageNumber) {
        // Paged receive list used by RepairFragment's Page_Receive mode.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/maintain/getMaintainReceive")
                .add("pageNumber", pageNumber)
                .add("pageSize", 20)
                .asResponse(JSONObject.class)
        );
    }

    /**
     * 获取审批人列表
     */
    public MutableLiveData<Resource<JSONArray>> getReairAllApprovalUser() {
        // Unlike the others, this response is parsed as a JSON array rather than an object.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/maintain/getAllApprovalUser")
                .asResponse(JSONArray.class)
        );
    }
}
