/*
 * Issues the profile screen's three GET requests and passes each one to the base class's execute,
 * which returns LiveData of a Resource around a JSONObject. User information sends no extra
 * header. Logout and forced logout add the stored long token as the "longToken" header.
 */
package com.belroren.wuwei.ui.my;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.util.Utils;

import org.json.JSONObject;

import rxhttp.RxHttp;

public class MyViewModel extends BaseViewModel {

    public MyViewModel(Application application) {
        super(application);
    }


    public MutableLiveData<Resource<JSONObject>> getUserInformation() {
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/appletLogin/getUserInformation")
                .asResponse(JSONObject.class));
    }

    public MutableLiveData<Resource<JSONObject>> logOut() {
        // Utils.getToken() is read at call time, so it must still hold a token; MyFragment calls
        // this before Utils.loginOut.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/appletLogin/logOut")
                .addHeader("longToken", Utils.getToken().getLongToken())
                .asResponse(JSONObject.class));
    }

    public MutableLiveData<Resource<JSONObject>> forcedLogout() {
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/appletLogin/forcedLogout")
                .addHeader("longToken", Utils.getToken().getLongToken())
                .asResponse(JSONObject.class));
    }

}
