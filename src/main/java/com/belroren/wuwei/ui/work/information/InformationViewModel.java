/*
 * Fetches one page of news for a column type. The request is a GET with column type, page number
 * and a fixed page size of 20, and the JSON response is handed to execute, which returns LiveData
 * the caller observes.
 */
package com.belroren.wuwei.ui.work.information;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.http.Resource;

import org.json.JSONObject;

import rxhttp.RxHttp;

/******************************************************************************
 * Description:资讯
 ******************************************************************************/
public class InformationViewModel extends BaseViewModel {

    public InformationViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取新闻资讯分页
     */
    public MutableLiveData<Resource<JSONObject>> getAppletNewsPage(String pageNum, int columnType) {
        // The page size is fixed at 20, and page numbers start at 1, since InformationFragment
        // asks for "1" first.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/appNews/getAppletNewsPage")
                .add("columnType", columnType)
                .add("pageNumber", pageNum)
                .add("pageSize", 20)
                .asResponse(JSONObject.class));
    }
}
