/*
 * Builds the two notice GET requests and wraps each in LiveData of Resource through
 * BaseViewModel.execute. MsgFragment calls getNoticePage, and MsgDetailsActivity calls
 * getNoticeDetail.
 */
package com.belroren.wuwei.ui.msg;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.http.Resource;

import org.json.JSONObject;

import rxhttp.RxHttp;

public class MsgViewModel extends BaseViewModel {

    public MsgViewModel(@NonNull Application application) {
        super(application);
    }

    //获取消息通知列表
    public MutableLiveData<Resource<JSONObject>> getNoticePage(String pageNumber) {
        // The page size is fixed at 20, and pageNumber is passed as the string the caller gives,
        // with "1" as the first page.
        return execute(RxHttp
                .get("http://203.0.113.10:18080/sc/applet/notice/getNoticePage")
                .add("pageNumber", pageNumber)
                .add("pageSize", 20)
                .asResponse(JSONObject.class)
        );
    }

    //消息通知详情
    public MutableLiveData<Resource<JSONObject>> getNoticeDetail(String noticeId) {
        // The noticeId is sent exactly as given; the request does not check it first.
        return execute(RxHttp
                .get("http://203.0.113.10:18080/sc/applet/notice/getNoticeDetail")
                .add("noticeId", noticeId)
                .asResponse(JSONObject.class)
        );
    }

}
