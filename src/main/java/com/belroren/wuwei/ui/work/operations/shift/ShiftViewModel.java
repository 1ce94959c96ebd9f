/*
 * Wraps the shift handover endpoints as methods that each build one RxHttp request and hand it to
 * the base class's execute. Each request is either a form-encoded POST or a GET with query
 * parameters. Each method returns a MutableLiveData of Resource that the caller observes.
 * Responses are typed as JSONObject or JSONArray, so screens read fields from the raw JSON. No
 * state is kept between calls, and every call issues a fresh request.
 */
package com.belroren.wuwei.ui.work.operations.shift;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.http.Resource;

import org.json.JSONArray;
import org.json.JSONObject;

import rxhttp.RxHttp;

public class ShiftViewModel extends BaseViewModel {

    public ShiftViewModel(Application application) {
        super(application);
    }

    /**
     * 添加交班事项
     */
    public MutableLiveData<Resource<JSONObject>> addAppletAssociate(String dates, String times, String associateItems,
                                                                    String attentDetail, String receiveUserid, String receiveUsername) {
        // Sends six form fields under the same names as the method parameters.
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/associate/addAppletAssociate")
                .add("dates", dates)
                .add("times", times)
                .add("associateItems", associateItems)
                .add("attentDetail", attentDetail)
                .add("receiveUserid", receiveUserid)
                .add("receiveUsername", receiveUsername)
                .asResponse(JSONObject.class));
    }

    /**
     * 获取接收人员
     */
    public MutableLiveData<Resource<JSONArray>> getAllApprovalUser() {
        // Takes no parameters, and the response is read as a JSON array rather than an object.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/associate/getAllApprovalUser")
                .asResponse(JSONArray.class));
    }

    /**
     * 交班消息详情
     */
    public MutableLiveData<Resource<JSONObject>> getAssociateDetails(String appLetNewsConnectId) {

        // The argument goes out as a query parameter named connectId, not under its Java name.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/associate/getAssociateDetails")
                .add("connectId", appLetNewsConnectId)
                .asResponse(JSONObject.class));
    }

    /**
     * 撤销交班
     */
    public MutableLiveData<Resource<JSONObject>> revocationAssociate(String associateId, int isAffirm) {
        // isAffirm is sent as an int form field next to associateId.
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/associate/revocationAssociate")
                .add("associateId", associateId)
                .add("isAffirm", isAffirm)
                .asResponse(JSONObject.class));
    }

    /**
     * 我的交班分页复述
     */
    public MutableLiveData<Resource<JSONObject>> getAppletAssociate(String pageNumber, String dates) {
        // Page size is fixed at 20. pageNumber is 1-based text, since the list screen sends "1"
        // for a refresh. dates carries whatever the date field holds, including nothing when no
        // filter is chosen.
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/associate/getAppletAssociate")
                .add("pageNumber", pageNumber)
                .add("pageSize", 20)
                .add("dates", dates)
                .asResponse(JSONObject.class));
    }


    public MutableLiveData<Resource<JSONObject>> appLetAcceptAssociate(String pageNumber, String dates) {
        // Same paging fields and page size as getAppletAssociate, against the received-handovers
        // endpoint.
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/associate/appLetAcceptAssociate")
                .add("pageNumber", pageNumber)
                .add("pageSize", 20)
                .add("dates", dates)
                .asResponse(JSONObject.class));
    }

    /**
     * 交班详情
     */
    public MutableLiveData<Resource<JSONObject>> getAppletAssociateDetails(String associateId) {
        // Posts associateId as the only form field.
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/associate/getAppletAssociateDetails")
                .add("associateId", associateId)
                .asResponse(JSONObject.class));
    }
}
