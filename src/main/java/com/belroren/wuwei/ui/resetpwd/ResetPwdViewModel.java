/*
 * Builds the password flow's four requests and hands each to the base class's execute, which
 * returns LiveData of a Resource around a JSONObject. checkCode and sendMessage post the phone
 * number as form fields, and forgetPassword posts the account and new password. updatePassword
 * sends the same two fields with a GET.
 */
package com.belroren.wuwei.ui.resetpwd;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.http.Resource;

import org.json.JSONObject;

import rxhttp.RxHttp;

public class ResetPwdViewModel extends BaseViewModel {

    public ResetPwdViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Resource<JSONObject>> checkCode(String phoneNumber, String code) {
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/appletLogin/checkCode")
                .add("phoneNumber", phoneNumber)
                .add("code", code)
                .asResponse(JSONObject.class));
    }

    public MutableLiveData<Resource<JSONObject>> sendMessage(String phoneNumber) {
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/appletLogin/sendMessage")
                .add("phoneNumber", phoneNumber)
                .asResponse(JSONObject.class));
    }

    public MutableLiveData<Resource<JSONObject>> forgetPassword(String user_account, String user_password) {
        // ResetPwdActivity passes the phone number extra as user_account.
        return execute(RxHttp.postForm("http://203.0.113.16:18080/sc/applet/appletLogin/forgetPassword")
                .add("user_account", user_account)
                .add("user_password", user_password)
                .asResponse(JSONObject.class));
    }

    public MutableLiveData<Resource<JSONObject>> updatePassword(String user_account, String user_password) {
        // Unlike the others, this is a GET, so RxHttp sends the added fields as query parameters
        // instead of a form body.
        return execute(RxHttp.get("http://203.0.113.16:18080/sc/applet/appletLogin/updatePassword")
                .add("user_account", user_account)
                .add("user_password", user_password)
                .asResponse(JSONObject.class));
    }
}
