/*
 * Wraps the two requests behind the work screen in LiveData through the base class's execute. One
 * is a GET for the user's menu list, parsed as a JSON array. The other is a form POST for one page
 * of notices, parsed as a JSON object.
 */
package com.belroren.wuwei.ui.work;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.http.Resource;

import org.json.JSONArray;
import org.json.JSONObject;

import rxhttp.RxHttp;

public class WorkViewModel extends BaseViewModel {
    public WorkViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Resource<JSONArray>> getUserMenuList() {
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/appletLogin/getUserMenuList")
                .asResponse(JSONArray.class));
    }

    public MutableLiveData<Resource<JSONObject>> getNoticePage(String pageNumber) {
        // The page size is fixed at 20, and the caller supplies the page number as a string.
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/notice/getNoticePage")
                .add("pageNumber", pageNumber)
                .add("pageSize", 20)
                .asResponse(JSONObject.class));
    }
}
