package com.belroren.wuwei.ui.work.energy.medication;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.http.Resource;

import org.json.JSONArray;
import org.json.JSONObject;

import rxhttp.RxHttp;

public class MedicationViewModel extends BaseViewModel {
    public MedicationViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 药物类型
     * 查询所有的药物类型name
     *
     * @return JSONArray
     */
    public MutableLiveData<Resource<JSONArray>> agentiaType() {
        String baseUrl = "http://203.0.113.10:18080/sc/applet/sdAgentia/agentiaType";
        return execute(RxHttp.postForm(baseUrl)
                .asResponse(JSONArray.class));
    }

    /**
     * 用药分析
     *
     * @return JSONObject
     */
    public MutableLiveData<Resource<JSONObject>> useAgentiaAnalysis(String appType, String agentiaId) {
        String baseUrl = "http://203.0.113.10:18080/sc/applet/sdAgentia/useAgentiaAnalysis";
        return execute(RxHttp.postForm(baseUrl)
                .add("lastDate", appType)
                .add("agentiaId", agentiaId)
                .asResponse(JSONObject.class));

    }


    /**
     * 增加用药信息
     *
     * @return JSONObject
     */
    public MutableLiveData<Resource<JSONObject>> addAppletAgentia(String medicateDate, String pam, String pac,
                                                                  String sodiumAcetate, String nacio, String glucose, String approvals) {
        String baseUrl = "http://203.0.113.10:18080/sc/applet/appAgentia/addAppletAgentia";
        return execute(RxHttp.postForm(baseUrl)
                .add("medicateDate", medicateDate)
                .add("pam", pam)
                .add("pac", pac)
                .add("sodiumAcetate", sodiumAcetate)
                .add("nacio", nacio)
                .add("glucose", glucose)
                .add("approvals", approvals)
                .asResponse(JSONObject.class));
    }

    /**
     * 撤销用药信息
     * 地址：/sc/applet/appAgentia/RevocationAgentia
     * 消息类型：POST请求
     * 参数：agentiaId:用药id
     *
     * @return JSONObject
     */
    public MutableLiveData<Resource<JSONObject>> RevocationAgentia(String agentiaId) {
        String baseUrl = "http://203.0.113.10:18080/sc/applet/appAgentia/RevocationAgentia";
        return execute(RxHttp.postForm(baseUrl)
                .add("agentiaId", agentiaId)
                .asResponse(JSONObject.class));
    }

    ///sc/applet/appAgentia/AppletAgentiaApprovalOperation
    //POST请求
    //参数: agentiaId:用药ID
    // approvalState:审批结果 0:待审核; 1:同意; 2:拒绝; 3:已撤销;
    public MutableLiveData<Resource<JSONObject>> AppletAgentiaApprovalOperation(String agentiaId, int approvalState) {
        String baseUrl = "http://203.0.113.10:18080/sc/applet/appAgentia/AppletAgentiaApprovalOperation";
        return execute(RxHttp.postForm(baseUrl)
                .add("agentiaId", agentiaId)
                .add("approvalState", approvalState)
                .asResponse(JSONObject.class));
    }

    //地址：/sc/applet/appAgentia/getAppletAgentiaDetails
    public MutableLiveData<Resource<JSONObject>> getAppletAgentiaDetails(String agentiaId) {
        String baseUrl = "http://203.0.113.10:18080/sc/applet/appAgentia/getAppletAgentiaDetails";
        return execute(RxHttp.get(baseUrl)
                .add("agentiaId", agentiaId)
                .asResponse(JSONObject.class));
    }

    //地址：/sc/applet/appAgentia/checkMedicateDate
    public MutableLiveData<Resource<JSONObject>> checkMedicateDate(String medicateDate) {
        String baseUrl = "http://203.0.113.10:18080/sc/applet/appAgentia/checkMedicateDate";
        return execute(RxHttp.get(baseUrl)
                .add("medicateDate", medicateDate)
                .asResponse(JSONObject.class));

    }

    //查询审批用药信息
    public MutableLiveData<Resource<JSONObject>> AppletAgentiaApproval(String pageNumber) {
        String baseUrl = "http://203.0.113.10:18080/sc/applet/appAgentia/AppletAgentiaApproval";
        return execute(RxHttp.get(baseUrl)
                .add("pageNumber", pageNumber)
                .add("pageSize", 20)
                .asResponse(JSONObject.class));
    }

    /**
     * 地址：/sc/applet/appAgentia/getAppletAgentiaPage
     * pageNumber:当前页
     * pageSize:页面数据条数
     * 分页查询用药信息
     */
    public MutableLiveData<Resource<JSONObject>> getAppletAgentiaPage(String pageNumber) {
        String baseUrl = "http://203.0.113.10:18080/sc/applet/appAgentia/getAppletAgentiaPage";
        return execute(RxHttp.get(baseUrl)
                .add("pageNumber", pageNumber)
                .add("pageSize", 20)
                .asResponse(JSONObject.class));
    }

    /**
     * 地址：/sc/applet/appAgentia/getAllApprovalUser
     * 获取全部审批人
     * 定义JSONArray类型
     */
    public MutableLiveData<Resource<JSONArray>> getAgentiaApprovalUser() {
        String baseUrl = "http://203.0.113.10:18080/sc/applet/appAgentia/getAllApprovalUser";
        return execute(RxHttp.get(baseUrl)
                .asResponse(JSONArray.class));
    }


}
