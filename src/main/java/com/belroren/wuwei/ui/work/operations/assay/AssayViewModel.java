/*
 * Builds the HTTP calls for the lab endpoints that the assay screens use. Each method adds an
 * endpoint name to the shared base path, attaches its parameters, parses the reply as a JSONObject
 * (or a JSONArray for approvers) and passes it to the inherited execute. The screens observe the
 * LiveData that execute returns. List requests always ask for 20 rows per page.
 */
package com.belroren.wuwei.ui.work.operations.assay;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.http.Resource;

import org.json.JSONArray;
import org.json.JSONObject;

import rxhttp.RxHttp;

public class AssayViewModel extends BaseViewModel {
    /**
     * Base path shared by every endpoint. Each method appends only the endpoint name, so the
     * trailing slash must stay.
     */
    private static final String Url_laboratory = "http://203.0.113.10:18080/sc/applet/laboratory/";

    public AssayViewModel(Application application) {
        super(application);
    }

    /**
     * 提交化验表
     */
    public MutableLiveData<Resource<JSONObject>> addLaboratoryForm(String dates, String times, String laboratoryInformation, String laboratoryApprovals, String summary) {
        // Sends all five values as form fields, exactly as the caller passes them.
        return execute(
                RxHttp.postForm(Url_laboratory + "addLaboratoryForm")
                        .add("dates", dates)
                        .add("times", times)
                        .add("laboratoryInformation", laboratoryInformation)
                        .add("laboratoryApprovals", laboratoryApprovals)
                        .add("summary", summary)
                        .asResponse(JSONObject.class)
        );
    }

    /**
     * 检查时间
     */
    public MutableLiveData<Resource<JSONObject>> checkDate(String dates) {
        // GET with the dates value as its only query parameter.
        return execute(
                RxHttp.get(Url_laboratory + "checkDate")
                        .add("dates", dates)
                        .asResponse(JSONObject.class)
        );
    }

    /**
     * 撤回化验提交
     */
    public MutableLiveData<Resource<JSONObject>> revocationLaboratory(String laboratoryId) {
        // Used by AssayDetailActivity's revoke button, with the id taken from its intent.
        return execute(
                RxHttp.postForm(Url_laboratory + "revocationLaboratory")
                        .add("laboratoryId", laboratoryId)
                        .asResponse(JSONObject.class)
        );
    }

    /**
     * 审批化验
     */
    public MutableLiveData<Resource<JSONObject>> operationLaboratory(String laboratoryId, int approvalState) {
        // Callers send approvalState 1 to agree and 2 to refuse.
        return execute(
                RxHttp.postForm(Url_laboratory + "operationLaboratory")
                        .add("laboratoryId", laboratoryId)
                        .add("approvalState", approvalState)
                        .asResponse(JSONObject.class)
        );
    }

    /**
     * 化验表详情
     */
    public MutableLiveData<Resource<JSONObject>> getLaboratoryDetails(String laboratoryId) {
        return execute(
                RxHttp.get(Url_laboratory + "getLaboratoryDetails")
                        .add("laboratoryId", laboratoryId)
                        .asResponse(JSONObject.class)
        );
    }

    public MutableLiveData<Resource<JSONObject>> getLaboratoryModel() {
        return execute(
                RxHttp.get(Url_laboratory + "getLaboratoryModel")
                        .asResponse(JSONObject.class)
        );
    }

    /**
     * 获取化验审核
     */
    public MutableLiveData<Resource<JSONObject>> getLaboratoryApprovalPage(String pageNumber, String queryDate) {
        // queryDate is sent even when the fragment has no date picked. pageNumber comes from
        // AssayFragment as text.
        return execute(
                RxHttp.get(Url_laboratory + "getLaboratoryApprovalPage")
                        .add("queryDate", queryDate)
                        .add("pageNumber", pageNumber)
                        .add("pageSize", 20)
                        .asResponse(JSONObject.class)
        );
    }

    /**
     * 获取化验提交
     */
    public MutableLiveData<Resource<JSONObject>> getLaboratoryPage(String pageNumber, String queryDate) {
        // Same parameters as getLaboratoryApprovalPage, against the submissions endpoint.
        return execute(
                RxHttp.get(Url_laboratory + "getLaboratoryPage")
                        .add("queryDate", queryDate)
                        .add("pageNumber", pageNumber)
                        .add("pageSize", 20)
                        .asResponse(JSONObject.class)
        );
    }

    /**
     * 获取全部审批人
     */
    public MutableLiveData<Resource<JSONArray>> getLaboratoryAllApprovalUser() {
        // The only call whose reply is parsed as an array. Its endpoint name, getAllApprovalUser,
        // differs from the method name.
        return execute(
                RxHttp.get(Url_laboratory + "getAllApprovalUser")
                        .asResponse(JSONArray.class)
        );
    }

}
