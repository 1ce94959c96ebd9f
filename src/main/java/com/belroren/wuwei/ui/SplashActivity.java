/*
 * Routes the launch. When the base activity calls init, this screen starts the home screen or the
 * login screen, depending on Utils.isLogin(), and then closes itself.
 */
package com.belroren.wuwei.ui;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.databinding.ActivitySplashBinding;
import com.belroren.wuwei.ui.login.LoginActivity;
import com.belroren.wuwei.util.Utils;

/**
 * The launcher: opens the home screen when a login token is stored, else the login screen.
 */
public class SplashActivity extends BaseActivity<BaseViewModel, ActivitySplashBinding> {

    @Override
    protected ActivitySplashBinding createViewBinding() {
        mBinding = ActivitySplashBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        // The splash layout is inflated but never filled in, because the next screen is started
        // straight away.
        ActivityUtils.startActivity(Utils.isLogin() ? MainActivity.class : LoginActivity.class);
        // finish() takes the splash off the back stack, so pressing back on the next screen leaves
        // the app instead of coming back here.
        finish();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onSingleClick(View view) {
    }
}
