/*
 * Issues the paged GET request for alarm records and returns the LiveData produced by the base
 * class's execute, which the fragments observe.
 */
package com.belroren.wuwei.ui.work.craft.alert;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.http.Resource;

import org.json.JSONObject;

import rxhttp.RxHttp;

public class AlertViewModel extends BaseViewModel {
    public AlertViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Resource<JSONObject>> getAlarmsDataList(String pageNumber, int dataType) {
        // The page size is fixed at 20, and dataType carries the fragment's PageFlag, either 0 or
        // 1.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/calculate/getAlarmsDataList")
                .add("pageNumber", pageNumber)
                .add("pageSize", 20)
                .add("dataType", dataType)
                .asResponse(JSONObject.class));
    }
}
