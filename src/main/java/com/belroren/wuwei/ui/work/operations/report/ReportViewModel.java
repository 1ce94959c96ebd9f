/*
 * Wraps the repair endpoints as RxHttp requests and passes each to execute from BaseViewModel,
 * which returns a MutableLiveData of Resource for the caller to observe. Reads and page queries
 * are GETs with query parameters, while revocation and creation are form POSTs. Each method builds
 * a new request and a new LiveData per call, so callers observe the returned object rather than a
 * shared field. Most endpoints parse the response as a JSONObject, and the approver list parses as
 * a JSONArray.
 */
package com.belroren.wuwei.ui.work.operations.report;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.http.Resource;

import org.json.JSONArray;
import org.json.JSONObject;

import rxhttp.RxHttp;

public class ReportViewModel extends BaseViewModel {
    public ReportViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Posts the revocation as form fields; approvalState is sent as an int while the ids and name
     * are strings.
     */
    public MutableLiveData<Resource<JSONObject>> revocationRepairs(String repairsId, int approvalState, String maintainUserId, String maintainUsername) {
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/repairs/revocationRepairs")
                .add("repairsId", repairsId)
                .add("approvalState", approvalState)
                .add("maintainUserId", maintainUserId)
                .add("maintainUsername", maintainUsername)
                .asResponse(JSONObject.class));
    }

    /**
     * Creates a repair record from form fields, all sent as strings including releaseDate and
     * faultImg.
     */
    public MutableLiveData<Resource<JSONObject>> addRepairs(String equipmentId, String equipmentName, String equipmentLocation, String equipmentNumber, String releaseDate, String faultDetail, String approvalUserid, String approvalUsername, String faultImg) {
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/repairs/addRepairs")
                .add("equipmentId", equipmentId)
                .add("equipmentName", equipmentName)
                .add("equipmentLocation", equipmentLocation)
                .add("equipmentNumber", equipmentNumber)
                .add("releaseDate", releaseDate)
                .add("faultDetail", faultDetail)
                .add("approvalUserid", approvalUserid)
                .add("approvalUsername", approvalUsername)
                .add("faultImg", faultImg)
                .asResponse(JSONObject.class));
    }

    /**
     * Fetches one record's details, keyed by repairsId as a query parameter.
     */
    public MutableLiveData<Resource<JSONObject>> repairsDetails(String repairsId) {
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/repairs/repairsDetails")
                .add("repairsId", repairsId)
                .asResponse(JSONObject.class));
    }

    /**
     * Takes no parameters and returns the equipment data as one JSONObject.
     */
    public MutableLiveData<Resource<JSONObject>> getEquipmentList() {
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/repairs/getEquipmentList")
                .asResponse(JSONObject.class));
    }
    /**
     * pageNumber is one-based, as ReportFragment sends "1" for the first page; pageSize is fixed
     * at 20 rows.
     */
    public MutableLiveData<Resource<JSONObject>> getRepairsPage(String pageNumber) {
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/repairs/getRepairsPage")
                .add("pageNumber", pageNumber)
                .add("pageSize", 20)
                .asResponse(JSONObject.class));
    }
    /**
     * Same paging shape as getRepairsPage, for records awaiting approval.
     */
    public MutableLiveData<Resource<JSONObject>> getRepairsApprovalPage(String pageNumber) {
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/repairs/getRepairsApprovalPage")
                .add("pageNumber", pageNumber)
                .add("pageSize", 20)
                .asResponse(JSONObject.class));
    }
    /**
     * The only method here whose response is parsed as a JSONArray rather than a JSONObject.
     */
    public MutableLiveData<Resource<JSONArray>> getRepairsAllApprovalUser() {
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/repairs/getAllApprovalUser")
                .asResponse(JSONArray.class));
    }
}
