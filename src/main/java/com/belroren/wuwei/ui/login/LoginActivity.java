/*
 * Runs the login screen. The phone and password fields feed a shared TextWatcher that enables the
 * login button only once the phone has at least 11 characters and the password at least 6. A tap
 * on the button must also pass the agreement check box and checkInput before LoginViewModel.login
 * is called. On success the returned token is stored in shared preferences and MainActivity
 * replaces this screen. The screen also opens the service-agreement and privacy pages in
 * WebViewActivity, starts the forgot-password flow, and closes only on a second back press within
 * two seconds.
 */
package com.belroren.wuwei.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.bean.LoginToken;
import com.belroren.wuwei.databinding.ActivityLoginBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.MainActivity;
import com.belroren.wuwei.ui.resetpwd.VerifyCodeActivity;
import com.belroren.wuwei.util.Utils;
import com.belroren.wuwei.view.WebViewActivity;

import org.json.JSONObject;

/**
 * The activity registers itself as the text watcher of both input fields, so an edit in either one
 * re-evaluates the login button through afterTextChanged.
 */
public class LoginActivity extends BaseActivity<LoginViewModel, ActivityLoginBinding> implements TextWatcher {

    @Override
    protected ActivityLoginBinding createViewBinding() {
        mBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    protected void initListener() {
        // While a field has focus, its underline strip (lin1 for the phone, lin2 for the password)
        // turns blue, and it reverts to gray when focus leaves.
        mBinding.etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.lin1.setBackgroundResource(R.color.blue);
                } else {
                    mBinding.lin1.setBackgroundResource(R.color.gray_lin);
                }
            }
        });

        mBinding.etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.lin2.setBackgroundResource(R.color.blue);
                } else {
                    mBinding.lin2.setBackgroundResource(R.color.gray_lin);
                }
            }
        });

        // The activity itself is the click listener for these views, and every click is routed to
        // onSingleClick, which branches on the view id.
        mBinding.tvFuWu.setOnClickListener(this);
        mBinding.tvYinSi.setOnClickListener(this);
        mBinding.etPhone.addTextChangedListener(this);
        mBinding.etPwd.addTextChangedListener(this);

        mBinding.btnLogin.setOnClickListener(this);
        // The button starts disabled because afterTextChanged runs only on edits, so nothing would
        // evaluate an empty form before the user types.
        mBinding.btnLogin.setEnabled(false);

        mBinding.tvForgetPwd.setOnClickListener(this);
    }

    @Override
    protected void onSingleClick(View v) {
        int id = v.getId();
        if (id == mBinding.tvFuWu.getId()) {
            Bundle bundle = new Bundle();
            // The page address and title are passed to WebViewActivity in the bundle under the
            // keys Web_View_Url and Web_View_Title.
            bundle.putString("Web_View_Url", "http://203.0.113.10:18080/doc/user_server_protocol.html");
            bundle.putString("Web_View_Title", "服务协议");
            ActivityUtils.startActivity(bundle, WebViewActivity.class);
        } else if (id == mBinding.tvYinSi.getId()) {
            Bundle bundle = new Bundle();
            bundle.putString("Web_View_Url", "http://203.0.113.10:18080/doc/user_privacy_policy.html");
            bundle.putString("Web_View_Title", "隐私政策");
            ActivityUtils.startActivity(bundle, WebViewActivity.class);
        } else if (id == mBinding.btnLogin.getId()) {

            // The agreement check runs before input validation, so an unticked box only shows a
            // toast and sends no request.
            if (!mBinding.radioBtn.isChecked()) {
                ToastUtils.showShort("请勾选同意后再登录");
                return;
            }

            // The push service device id is passed as the third argument, and LoginViewModel posts
            // it as channelId. The LiveData is observed with this activity as owner, so the
            // callback stops once the activity is destroyed.
            if (checkInput()) {
                mViewModel.login(Utils.getText(mBinding.etPhone),
                        Utils.getText(mBinding.etPwd),
                        PushServiceFactory.getCloudPushService().getDeviceId())
                        .observe(this, new Observer<Resource<JSONObject>>() {
                            @Override
                            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                                jsonObjectResource.handler(new OnCallBack<JSONObject>(true) {
                                    @Override
                                    public void onSuccess(JSONObject jsonObject) {
                                        super.onSuccess(jsonObject);
                                        // loginSuccess is reached only from onSuccess. Failure
                                        // paths are left to the default behaviour of OnCallBack.
                                        loginSuccess(jsonObject);
                                    }
                                });
                            }
                        });
            }
        } else if (id == mBinding.tvForgetPwd.getId()) {
            Bundle bundle = new Bundle();
            // PageFlag 2 is handed to VerifyCodeActivity, which reuses that screen for the
            // password-reset path.
            bundle.putInt("PageFlag", 2);
            ActivityUtils.startActivity(bundle, VerifyCodeActivity.class);
        }
    }

    /**
     * The response is parsed into LoginToken and serialised again, so only the fields LoginToken
     * maps are stored under SP_Token. The true flag makes SPStaticUtils commit the write
     * synchronously, before MainActivity starts. Calling finish removes this screen from the back
     * stack.
     */
    private void loginSuccess(JSONObject jsonObject) {
        ToastUtils.showShort("登录成功");
        LoginToken loginToken = GsonUtils.fromJson(jsonObject.toString(), LoginToken.class);
        SPStaticUtils.put("SP_Token", GsonUtils.toJson(loginToken), true);
        ActivityUtils.startActivity(MainActivity.class);
        finish();
    }

    /**
     * Length failures return false with no message, because the button is already disabled for
     * them. Only a wrong phone format shows a toast. For example, an 11-digit number beginning
     * with 2 passes both length checks but fails isMobileSimple.
     */
    public boolean checkInput() {
        if (Utils.getText(mBinding.etPhone).length() < 11) {
            return false;
        }
        if (Utils.getText(mBinding.etPwd).length() < 6) {
            return false;
        }
        if (!RegexUtils.isMobileSimple(Utils.getText(mBinding.etPhone))) {
            ToastUtils.showShort("请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields share this watcher, so a change in either one triggers the same full
        // re-check.
        upLoginBtn();
    }

    /**
     * Worked case: with an 11-character phone and a 5-character password the second branch keeps
     * the button light and disabled. Typing a sixth password character reaches the else branch,
     * which swaps in the solid background and enables the button.
     */
    private void upLoginBtn() {
        if (mBinding.etPhone.getText().length() < 11) {
            mBinding.btnLogin.setBackground(ResourceUtils.getDrawable(R.drawable.btn_blue_light_bg_4));
            mBinding.btnLogin.setEnabled(false);
        } else if (mBinding.etPwd.getText().length() < 6) {
            mBinding.btnLogin.setBackground(ResourceUtils.getDrawable(R.drawable.btn_blue_light_bg_4));
            mBinding.btnLogin.setEnabled(false);
        } else {
            mBinding.btnLogin.setBackground(ResourceUtils.getDrawable(R.drawable.btn_blue_bg_4));
            mBinding.btnLogin.setEnabled(true);
        }
    }

    @Override
    public void onRetryLoad() {

    }

    /**
     * Holds the time of the last back press that showed the exit toast. Its starting value of 0
     * makes the first press always fall into the toast branch.
     */
    private long mExitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at time t shows the toast and records t. A second press at t+1500
            // finishes the activity, while one at t+2500 shows the toast again and restarts the
            // window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.showShort("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default back handling does not also
            // close the screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
