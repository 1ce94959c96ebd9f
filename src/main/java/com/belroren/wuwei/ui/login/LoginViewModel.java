/*
 * Sends the login credentials as a form POST and returns the result as LiveData.
 * BaseViewModel.execute wraps the response in a Resource, which LoginActivity observes.
 */
package com.belroren.wuwei.ui.login;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.http.Resource;

import org.json.JSONObject;

import rxhttp.RxHttp;

public class LoginViewModel extends BaseViewModel {

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    //登录
    public MutableLiveData<Resource<JSONObject>> login(
            String userAccount,
            String userPassword,
            String deviceToken) {
        // The caller's device token is posted under the form field channelId, next to userAccount
        // and userPassword.
        return execute(RxHttp
                .postForm("http://203.0.113.10:18080/sc/applet/appletLogin/login")
                .add("userAccount", userAccount)
                .add("userPassword", userPassword)
                .add("channelId", deviceToken)
                .asResponse(JSONObject.class)
        );
    }
}
