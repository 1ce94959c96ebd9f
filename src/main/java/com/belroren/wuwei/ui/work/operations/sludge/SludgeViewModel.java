/*
 * Exposes the sludge HTTP endpoints as LiveData of Resource. Each method builds an RxHttp request
 * and hands it to BaseViewModel.execute, which returns the LiveData the screens observe. No state
 * is kept between calls, so the methods can be called in any order. Reads are GET requests with
 * query parameters and writes are form POSTs, and each response body is parsed as a JSONObject or
 * a JSONArray as declared.
 */
package com.belroren.wuwei.ui.work.operations.sludge;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.http.Resource;

import org.json.JSONArray;
import org.json.JSONObject;

import rxhttp.RxHttp;

public class SludgeViewModel extends BaseViewModel {
    public SludgeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Form POST with only the record id. SludgeDetailsActivity treats success as the record now
     * being in state 1.
     */
    public MutableLiveData<Resource<JSONObject>> revocationSludge(String sludgeId){
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/sludge/revocationSludge")
                .add("sludgeId",sludgeId)
                .asResponse(JSONObject.class));
    }

    /**
     * Returns one record as a JSONObject; its fields are read by SludgeDetailsActivity.initData.
     */
    public MutableLiveData<Resource<JSONObject>> getSludgeDetail(String sludgeId){
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/sludge/getSludgeDetail")
                .add("sludgeId",sludgeId)
                .asResponse(JSONObject.class));
    }
    /**
     * One page of received records. The page size is fixed at 20, and dates is sent even when it
     * is an empty string. The response object carries "list" plus the paging fields that
     * SludgeFragment parses into Page.
     */
    public MutableLiveData<Resource<JSONObject>> getReceiveSludgePage(String pageNumber,String dates){
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/sludge/getReceiveSludgePage")
                .add("pageNumber",pageNumber)
                .add("pageSize",20)
                .add("dates",dates)
                .asResponse(JSONObject.class));
    }

    /**
     * Counterpart for the submitted list, with the same parameters and response shape as
     * getReceiveSludgePage.
     */
    public MutableLiveData<Resource<JSONObject>> getSludgePage(String pageNumber,String dates){
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/sludge/getSludgePage")
                .add("pageNumber",pageNumber)
                .add("pageSize",20)
                .add("dates",dates)
                .asResponse(JSONObject.class));
    }


    /**
     * Takes no parameters and returns a JSONArray rather than an object.
     */
    public MutableLiveData<Resource<JSONArray>> getSludgeAllApprovalUser(){
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/sludge/getAllApprovalUser").asResponse(JSONArray.class));
    }



    /**
     * Creates a record by sending each argument as a form field under its own name, in the order
     * given, with no checks here. The response is parsed as a JSONArray.
     */
    public MutableLiveData<Resource<JSONArray>> addSludgeForm(String disposeDate,
                                                                String processAmount,
                                                                String carNum,
                                                                String processPlace,
                                                                String deliveryTime,
                                                                String returnTime,
                                                                String receiveUserid,
                                                                String receiveUsername,
                                                                String associateImg){
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/sludge/addSludgeForm")
                .add("disposeDate",disposeDate)
                .add("processAmount",processAmount)
                .add("carNum",carNum)
                .add("processPlace",processPlace)
                .add("deliveryTime",deliveryTime)
                .add("returnTime",returnTime)
                .add("receiveUserid",receiveUserid)
                .add("receiveUsername",receiveUsername)
                .add("associateImg",associateImg)
                .asResponse(JSONArray.class));
    }

}
