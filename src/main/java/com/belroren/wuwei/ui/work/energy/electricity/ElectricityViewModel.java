/*
 * Builds the HTTP requests behind the monthly electricity screens and returns each through
 * BaseViewModel.execute as a LiveData of Resource, which callers observe for the result. Every
 * call builds its own request, so a screen observes the value it gets back from that call. The two
 * year-related requests take their URL from Constants, and the rest use a fixed absolute URL. List
 * and reviewer queries use GET, while calls that send or change data post form fields.
 */
package com.belroren.wuwei.ui.work.energy.electricity;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.base.Constants;
import com.belroren.wuwei.http.Resource;

import org.json.JSONArray;
import org.json.JSONObject;

import rxhttp.RxHttp;

public class ElectricityViewModel extends BaseViewModel {
    public ElectricityViewModel(@NonNull Application application) {
        super(application);
    }

     /**********************************用电年份数据 ***************************************/
    public MutableLiveData<Resource<JSONArray>> electricityYear(){
        // No fields are sent, and the payload type requested is a JSONArray, unlike the object
        // used by the analysis call below.
        return execute(RxHttp.postForm(Constants.electricityYear)
                .asResponse(JSONArray.class));
    }

    /**********************************年度用电分析 ***************************************/
    public MutableLiveData<Resource<JSONObject>> electricityAnalysis(String electricityYear){
        // electricityYear is sent as given, with no format check here.
        return execute(RxHttp.postForm(Constants.electricityAnalysis)
                .add("electricityYear",electricityYear)
                .asResponse(JSONObject.class));
    }

    /**********************************月度用电单作废 ***************************************/
    public MutableLiveData<Resource<JSONObject>> RevocationElectricity(String electricityId){
        // Sends only the record id; the outcome is read from the returned JSONObject.
        return execute(RxHttp.postForm("http://203.0.113.1:18080/sc/applet/appletElectricity/RevocationElectricity")
                .add("electricityId",electricityId)
                .asResponse(JSONObject.class));
    }

    /**********************************月度用电单审核 ***************************************/
    public MutableLiveData<Resource<JSONObject>> AppletElectricityApprovalOperation(String electricityId, int approvalState){
        // approvalState is sent as an int form field; its allowed values are not checked here.
        return execute(RxHttp.postForm("http://203.0.113.1:18080/sc/applet/appletElectricity/AppletElectricityApprovalOperation")
                .add("electricityId",electricityId)
                .add("approvalState",approvalState)
                .asResponse(JSONObject.class));
    }

    /**********************************月度用电单查看 ***************************************/
    public MutableLiveData<Resource<JSONObject>> getAppletElectricityDetails(String electricityId){
        // Looks up one record by id, the same id the list rows carry as electricityId.
        return execute(RxHttp.postForm("http://203.0.113.1:18080/sc/applet/appletElectricity/getAppletElectricityDetails")
                .add("electricityId",electricityId)
                .asResponse(JSONObject.class));
    }

    /**********************************月度用电单新增 ***************************************/
    public MutableLiveData<Resource<JSONObject>> addAppletElectricity(String month, String dosage, String approvals){
        // month and dosage are passed as strings exactly as entered; no parsing or validation
        // happens before sending.
        return execute(RxHttp.postForm("http://203.0.113.1:18080/sc/applet/appletElectricity/addAppletElectricity")
                .add("month",month)
                .add("dosage",dosage)
                .add("approvals",approvals)    //审核人员列表JSON拼接成String供参传递
                .asResponse(JSONObject.class));
    }


    /**********************************判断月度用电单是否已存在 ***************************************/
    public MutableLiveData<Resource<JSONObject>> checkMonth(String month){
        // Lets a caller test a month for an existing record before adding one; month should use
        // the same format as addAppletElectricity.
        return execute(RxHttp.postForm("http://203.0.113.1:18080/sc/applet/appletElectricity/checkMonth")
                .add("month",month)
                .asResponse(JSONObject.class));
    }

    /**********************************月度用电单审核列表 ***************************************/
    public MutableLiveData<Resource<JSONObject>> AppletElectricityApproval(String pageNumber){
        // pageNumber is a string and pageSize is fixed at 20, so each page carries up to 20 rows.
        return execute(RxHttp.get("http://203.0.113.1:18080/sc/applet/appletElectricity/AppletElectricityApproval")
                .add("pageNumber",pageNumber)
                .add("pageSize",20)
                .asResponse(JSONObject.class));
    }

    /**********************************月度用电单列表 ***************************************/
    public MutableLiveData<Resource<JSONObject>> getAppletElectricityPage(String pageNumber) {

        // Same paging as the review list: 20 per page, with page numbers starting at 1 as sent by
        // the fragment's refresh.
        return execute(RxHttp.get("http://203.0.113.1:18080/sc/applet/appletElectricity/getAppletElectricityPage")
                .add("pageNumber",pageNumber)
                .add("pageSize",20)
                .asResponse(JSONObject.class));
    }


    /**********************************查询月度用电流程的审核人员 ***************************************/
    public MutableLiveData<Resource<JSONArray>> getElectricityApprovalUser() {

        // Takes no parameters and requests the reviewer candidates as a JSONArray.
        return execute(RxHttp.get("http://203.0.113.1:18080/sc/applet/appletElectricity/getAllApprovalUser")

                .asResponse(JSONArray.class));
    }


}
