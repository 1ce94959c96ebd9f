/*
 * Drives a step where the user enters a phone number and an SMS code before moving on to
 * ResetPwdActivity. Both edit fields share this activity as their text watcher and focus listener,
 * so each keystroke re-evaluates the Next button and each focus change recolors the underline
 * views. Tapping the code link validates the number, asks the view model to send a message and, on
 * success, starts a 60-second countdown that blocks resending. Tapping Next validates both fields,
 * asks the view model to check the code and, on success, opens the reset screen with the phone
 * number and a flag taken from the launching intent.
 */
package com.belroren.wuwei.ui.resetpwd;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityVerifyCodeBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.util.Utils;

import org.json.JSONObject;

public class VerifyCodeActivity extends BaseActivity<ResetPwdViewModel, ActivityVerifyCodeBinding> implements TextWatcher, View.OnFocusChangeListener {
    /**
     * Non-null only while a countdown runs; it acts as the guard against starting a second timer.
     */
    private CountDownTimer mCountDownTimer;

    public static final String PageFlag = "PageFlag";
    /**
     * Read once in init from the intent; -1 when the extra is absent.
     */
    private int mPageFlag;

    @Override
    protected ActivityVerifyCodeBinding createViewBinding() {
        mBinding = ActivityVerifyCodeBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        // With flag 1 the number comes from the stored user account and the field is locked so it
        // cannot be edited.
        mPageFlag = getIntent().getIntExtra(PageFlag, -1);
        if (mPageFlag == 1) {
            mBinding.etPhone.setText(Utils.getUser().getUser_account());
            mBinding.etPhone.setFocusable(false);
            mBinding.etPhone.setFocusableInTouchMode(false);
        }
    }

    @Override
    protected void initListener() {
        mBinding.ivReturn.setOnClickListener(this);
        mBinding.etPhone.addTextChangedListener(this);
        mBinding.etPhone.setOnFocusChangeListener(this);
        mBinding.etCode.addTextChangedListener(this);
        mBinding.etCode.setOnFocusChangeListener(this);
        mBinding.tvCode.setOnClickListener(this);
        mBinding.btnNext.setOnClickListener(this);
        // Starts disabled; afterTextChanged turns it on once both fields are long enough.
        mBinding.btnNext.setEnabled(false);
    }

    @Override
    protected void onSingleClick(View view) {
        if (view.getId() == mBinding.tvCode.getId()) {
            // The number is validated before sending, so a malformed number never reaches the view
            // model.
            if (!RegexUtils.isMobileExact(mBinding.etPhone.getText())) {
                ToastUtils.showShort("请输入正确的手机号");
                return;
            }
            sendMsg();
        } else if (view.getId() == mBinding.btnNext.getId()) {
            // upBtn only checks lengths, so an 11-character non-mobile string can enable Next;
            // checkAll still rejects it here.
            if (checkAll()) {
                checkCode();
            }
        } else if (view.getId() == mBinding.ivReturn.getId()) {
            finish();
        }
    }

    /**
     * 校验验证码
     */
    private void checkCode() {
        // Observes with this activity as lifecycle owner, so results delivered after destruction
        // are not handled.
        mViewModel.checkCode(Utils.getText(mBinding.etPhone), Utils.getText(mBinding.etCode)).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>(true) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        Bundle bundle = new Bundle();
                        // Only flags 1 and 2 are forwarded; any other value, including the -1
                        // default, launches the next screen without ResetPwdFlag.
                        if (mPageFlag == 1) {
                            bundle.putInt("ResetPwdFlag", 1);
                        } else if (mPageFlag == 2) {
                            bundle.putInt("ResetPwdFlag", 2);
                        }
                        bundle.putString("PhoneNumber", Utils.getText(mBinding.etPhone));
                        ActivityUtils.startActivity(bundle, ResetPwdActivity.class);
                    }
                });
            }
        });
    }

    private void sendMsg() {
        mViewModel.sendMessage(Utils.getText(mBinding.etPhone)).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>(true) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        startMsgCodeCount();
                        Utils.showKeyboardDelay(mBinding.etCode);
                    }
                });
            }
        });
    }

    @Override
    public void onRetryLoad() {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both edit texts share this watcher, so a change in either field re-checks the button
        // state.
        upBtn();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shows a toast and stops at the first failing rule, so only one message appears per tap.
     */
    private boolean checkAll() {
        if (!RegexUtils.isMobileExact(mBinding.etPhone.getText())) {
            ToastUtils.showShort("请输入正确的手机号");
            return false;
        }
        if (mBinding.etCode.getText().length() < 6) {
            ToastUtils.showShort("请输入正确的验证码");
            return false;
        }
        return true;
    }

    private void upBtn() {
        // Length thresholds only: an 11-character phone and a 6-character code enable the button,
        // and 10 characters disable it.
        if (mBinding.etPhone.getText().length() >= 11
                && mBinding.etCode.getText().length() >= 6) {
            mBinding.btnNext.setEnabled(true);
        } else {
            mBinding.btnNext.setEnabled(false);
        }
    }

    private void startMsgCodeCount() {
        // Repeated successful sends while counting do not restart or stack timers.
        if (mCountDownTimer != null) return;
        // Runs 60000 ms with a tick every 1000 ms.
        mCountDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Divides by 1001 rather than 1000, so 30000 ms remaining shows 29 and 59999 ms
                // shows 59.
                mBinding.tvCode.setText(millisUntilFinished / (1000 + 1) + "s后重新获取");
                mBinding.tvCode.setTextColor(ColorUtils.getColor(R.color.gray_text_38));
                // Disabling clicks during the count is what stops a new send request before the
                // timer ends.
                mBinding.tvCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                // Clearing the field lets the next successful send start a fresh countdown.
                mCountDownTimer = null;
                mBinding.tvCode.setText("重新获取");
                mBinding.tvCode.setTextColor(ColorUtils.getColor(R.color.blue));
                mBinding.tvCode.setClickable(true);
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (v.getId() == mBinding.etPhone.getId()) {
                mBinding.line2.setBackground(ResourceUtils.getDrawable(R.color.blue));
            } else if (v.getId() == mBinding.etCode.getId()) {
                mBinding.line3.setBackground(ResourceUtils.getDrawable(R.color.blue));
            }
        } else {
            // On any focus loss both underlines go gray, not only the one belonging to the view
            // that lost focus.
            mBinding.line2.setBackground(ResourceUtils.getDrawable(R.color.gray_lin));
            mBinding.line3.setBackground(ResourceUtils.getDrawable(R.color.gray_lin));
        }
    }
}
