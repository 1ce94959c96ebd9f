/*
 * Wraps the process-monitoring HTTP GET endpoints. Each method builds a fresh RxHttp request with
 * its query parameters and declares the response type, JSONObject or JSONArray. It hands the
 * request to execute, and the caller observes the returned LiveData of Resource.
 */
package com.belroren.wuwei.ui.work.craft.process;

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

public class ProcessViewModel extends BaseViewModel {
    public ProcessViewModel(@NonNull Application application) {
        super(application);
    }

    //水质里面的设备统计信息
    public MutableLiveData<Resource<JSONObject>> getEquipment24Statistic(String id) {
        // Sends the single id parameter and expects a JSONObject.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/craft/getEquipment24Statistic")
                .add("id", id)
                .asResponse(JSONObject.class));
    }

    //设备监测获取属性接口
    public MutableLiveData<Resource<JSONArray>> getEquipmentRunParams(String id) {
        // Unlike its neighbours, this response is parsed as a JSONArray.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/craft/getEquipmentRunParams")
                .add("id", id)
                .asResponse(JSONArray.class));
    }

    //水质监测检测接口(水质界面)
    public MutableLiveData<Resource<JSONObject>> getInstrumentRealTime(String id) {
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/craft/getInstrumentRealTime")
                .add("id", id)
                .asResponse(JSONObject.class));
    }

    //水质监测曲线图接口
    public MutableLiveData<Resource<JSONObject>> getInstrumentStatistic(String id, String type) {
        // type is passed through unchanged as a query parameter.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/craft/getInstrumentStatistic")
                .add("id", id)
                .add("type", type)
                .asResponse(JSONObject.class));
    }

    //水质监测 日志统计详情接口
    public MutableLiveData<Resource<JSONObject>> getInstrumentStatisticDetails(String id, String sTime, String eTime, String page) {
        // The id is sent as instrumentId. Both times are always sent, even when empty, and the
        // page size is fixed at 20.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/craft/getInstrumentStatisticDetails")
                .add("instrumentId", id)
                .add("startTime", sTime)
                .add("endTime", eTime)
                .add("pageNumber", page)
                .add("pageSize", 20)
                .asResponse(JSONObject.class));
    }

    //设备日志统计详情
    public MutableLiveData<Resource<JSONObject>> getEquipmentStatisticDetails(String id, String type, String page,
                                                                              String sTime, String eTime) {
        // Parameter order differs from the instrument version, with type and page before the
        // times. Callers must pass arguments in this order.
        RxHttpNoBodyParam req = RxHttp.get("http://203.0.113.16:18080/sc/applet/craft/getEquipmentStatisticDetails")
                .add("equipmentId", id)
                .add("type", type);

        // startTime and endTime are added only when Utils.strIsEmpty reports them non-empty.
        if (!Utils.strIsEmpty(sTime))
            req.add("startTime", sTime);

        if (!Utils.strIsEmpty(eTime))
            req.add("endTime", eTime);

        req.add("pageNumber", page);
        req.add("pageSize", 20);
        return execute(req.asResponse(JSONObject.class));
    }

    //工艺监控流程列表
    public MutableLiveData<Resource<JSONObject>> getCraftFlowList() {
        // Takes no parameters. ProcessActivity reads craftFlowList and the instrument, equipment
        // and camera flow lists from the response.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/craft/getCraftFlowList")
                .asResponse(JSONObject.class));
    }

    //开启数据通道
    public MutableLiveData<Resource<JSONObject>> openCraftDoor(String systemId) {
        // ProcessActivity passes a flow's craftId here, and it is sent as systemId.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/craft/openCraftDoor")
                .add("systemId", systemId)
                .asResponse(JSONObject.class));
    }

    //关闭数据通道
    public MutableLiveData<Resource<JSONObject>> shutCraftDoor() {
        // Takes no argument, so the request names no flow.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/craft/shutCraftDoor")
                .asResponse(JSONObject.class));
    }
}
