/*
 * Builds GET requests for the AI monitoring endpoints and hands each RxHttp response observable to
 * the inherited execute. execute returns a MutableLiveData of Resource that the activities
 * observe. Each method builds a new request on every call, and each of the three paged queries
 * sends a pageSize of 20.
 */
package com.belroren.wuwei.ui.work.craft.aimonitor;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import rxhttp.RxHttp;
import rxhttp.RxHttpNoBodyParam;

public class AIMonitorModel extends BaseViewModel {
    public AIMonitorModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The phaseId argument is sent as the pageNumber parameter.
     */
    public MutableLiveData<Resource<JSONObject>> getCalculatePage(String phaseId) {
        RxHttpNoBodyParam noBodyParam = RxHttp.get("http://203.0.113.16:18080/sc/applet/calculate/getCalculatePage")
                .add("pageNumber", phaseId)
                .add("pageSize", 20);
        return execute(noBodyParam.asResponse(JSONObject.class));
    }

    public MutableLiveData<Resource<JSONObject>> getCalculateHistory(String pageNumber, String startTime, String endTime) {
        RxHttpNoBodyParam noBodyParam = RxHttp.get("http://203.0.113.16:18080/sc/applet/calculate/getCalculateHistory")
                .add("pageNumber", pageNumber)
                .add("pageSize", 20);
        // Empty bounds, as judged by Utils.strIsEmpty, are omitted rather than sent, so a call
        // with both empty queries by page only. add changes the same builder, so its return value
        // need not be kept.
        if (!Utils.strIsEmpty(startTime)){
            noBodyParam.add("startTime", startTime);
        }
        if (!Utils.strIsEmpty(endTime)){
            noBodyParam.add("endTime", endTime);
        }
        return execute(noBodyParam.asResponse(JSONObject.class));
    }

    public MutableLiveData<Resource<JSONObject>> getAlarmsPage(String pageNumber, String startTime, String endTime) {
        RxHttpNoBodyParam noBodyParam = RxHttp.get("http://203.0.113.16:18080/sc/applet/calculate/getAlarmsPage")
                .add("pageNumber", pageNumber)
                .add("pageSize", 20);
        if (!Utils.strIsEmpty(startTime)){
            noBodyParam.add("startTime", startTime);
        }
        if (!Utils.strIsEmpty(endTime)){
            noBodyParam.add("endTime", endTime);
        }
        return execute(noBodyParam.asResponse(JSONObject.class));
    }

    /**
     * Parses the response body as a JSON array rather than an object.
     */
    public MutableLiveData<Resource<JSONArray>> getAiForecastList() {
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/calculate/getAiForecastList")
                .asResponse(JSONArray.class));
    }

    public MutableLiveData<Resource<JSONObject>> getLastForecast() {
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/calculate/getLastForecast")
                .asResponse(JSONObject.class));
    }

    /**
     * Both detail activities use this method. The id goes in the calculate_value_id query
     * parameter, and the two screens read different field names from the result.
     */
    public MutableLiveData<Resource<JSONObject>> detail(String calculate_value_id) {
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/calculate/detail")
                .add("calculate_value_id", calculate_value_id)
                .asResponse(JSONObject.class));
    }
}
