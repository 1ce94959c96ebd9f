/*
 * Sets a new password in one of two modes, chosen by the ResetPwdFlag int extra. ModifyPwd updates
 * the signed-in user's password and then posts the logout bus event. ForgetPwd resets the password
 * for the phone number extra and then returns to LoginActivity. Both fields share one text watcher
 * that enables the submit button. On submit, check validates before either request is sent.
 */
package com.belroren.wuwei.ui.resetpwd;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityResetPwdBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.login.LoginActivity;
import com.belroren.wuwei.util.Utils;

import org.json.JSONObject;

public class ResetPwdActivity extends BaseActivity<ResetPwdViewModel, ActivityResetPwdBinding> implements TextWatcher {


    /**
     * Intent extra keys and the two flag values that callers must pass.
     */
    public static final String ResetPwdFlag = "ResetPwdFlag";
    public static final String PhoneNumber = "PhoneNumber";
    public static final int ModifyPwd = 1;
    public static final int ForgetPwd = 2;
    private int flag;

    @Override
    protected ActivityResetPwdBinding createViewBinding() {
        mBinding = ActivityResetPwdBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {

        // Any value other than 1 or 2, including the default -1, leaves the texts unchanged and
        // makes submit do nothing after validation.
        flag = getIntent().getIntExtra(ResetPwdFlag, -1);
        if (flag == ModifyPwd) {
            mBinding.tvCount.setText("修改密码");
            mBinding.tvTs.setText("设置密码");
        } else if (flag == ForgetPwd) {
            mBinding.tvCount.setText("重置密码");
            mBinding.tvTs.setText("第二步，设置密码");
        }
    }


    @Override
    protected void initListener() {

        // Both fields share this activity as their watcher, so an edit in either one re-evaluates
        // the button.
        mBinding.etPwd1.addTextChangedListener(this);
        mBinding.etPwd2.addTextChangedListener(this);

        mBinding.ivReturn.setOnClickListener(this);
        mBinding.btnQuest.setOnClickListener(this);

        // The underline under each field turns blue while it has focus and gray otherwise.
        mBinding.etPwd1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.line1.setBackgroundResource(R.color.blue);
                } else {
                    mBinding.line1.setBackgroundResource(R.color.gray_lin);
                }
            }
        });
        mBinding.etPwd2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.line2.setBackgroundResource(R.color.blue);
                } else {
                    mBinding.line2.setBackgroundResource(R.color.gray_lin);
                }
            }
        });

    }

    @Override
    protected void onRetryLoad() {

    }

    @Override
    protected void onSingleClick(View v) {
        int i = v.getId();
        if (i == mBinding.btnQuest.getId()) {

            // check shows its own toast on failure, so nothing more is done here.
            if (check()) {
                if (flag == ModifyPwd) {
                    updatePassword();
                } else if (flag == ForgetPwd){
                    forgetPassword();
                }
            }


        } else if (i == mBinding.ivReturn.getId()) {

            finish();

        }

    }

    private void forgetPassword() {
        // The PhoneNumber extra is sent as the account field of the request.
        mViewModel.forgetPassword(getIntent().getStringExtra(PhoneNumber), Utils.getText(mBinding.etPwd1)).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(true) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);

                        Utils.showDelayedLongToast("密码修改成功，请重新登录");
                        // Finishes every activity above LoginActivity but keeps LoginActivity
                        // itself; the last argument enables the exit animation.
                        ActivityUtils.finishToActivity(LoginActivity.class, false, true);

                    }
                });
            }
        });
    }

    private void updatePassword() {
        // The account comes from the stored signed-in user, not from any field on this screen.
        mViewModel.updatePassword(Utils.getUser().getUser_account(), Utils.getText(mBinding.etPwd1)).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(true) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);

                        Utils.showDelayedLongToast("密码修改成功，请重新登录");
                        // This literal must match MyFragment.BUS_Login_Out for the logout to run.
                        BusUtils.post("BUS_Login_Out");

                    }
                });
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure: length of the first field, its pattern,
     * an empty second field, then whether the two match.
     */
    private boolean check() {
        String pwd1 = Utils.getText(mBinding.etPwd1);
        String pwd2 = Utils.getText(mBinding.etPwd2);
        if (pwd1.length() < 6) {
            ToastUtils.showShort("请输入正确的密码");
            Utils.showKeyboardDelay(mBinding.etPwd1);
            return false;
        }
        // The lookaheads reject all-digit and all-letter passwords, and the class limits length to
        // 6-20. For example "123456" and "abcdef" fail, while "abc123" passes; the upper limit is
        // enforced only here.
        if (!RegexUtils.isMatch("(?!^[0-9]+$)(?!^[a-zA-Z]+$)^[0-9a-zA-Z`~!@#$%^&amp;*()_+-=,.?]{6,20}$", pwd1)) {
            ToastUtils.showShort("密码至少包含数字、大小写字母及特殊字符中的两种，长度为6-20个字符之间。");
            return false;
        }
        if (Utils.strIsEmpty(pwd2)) {
            ToastUtils.showShort("请再次输入");
            Utils.showKeyboardDelay(mBinding.etPwd2);
            return false;
        }
        if (!StringUtils.equals(pwd1, pwd2)) {
            ToastUtils.showShort("两次输入的密码不一致");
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
        upBtn();
    }

    private void upBtn() {
        // The button is enabled only when both fields have at least 6 characters; "12345" in
        // either field keeps it disabled.
        if (mBinding.etPwd1.getText().length() >= 6 && mBinding.etPwd2.getText().length() >= 6) {
            mBinding.btnQuest.setBackground(ResourceUtils.getDrawable(R.drawable.btn_blue_bg_4));
            mBinding.btnQuest.setEnabled(true);
        } else {
            mBinding.btnQuest.setBackground(ResourceUtils.getDrawable(R.drawable.btn_blue_light_bg_4));
            mBinding.btnQuest.setEnabled(false);
        }
    }
}
