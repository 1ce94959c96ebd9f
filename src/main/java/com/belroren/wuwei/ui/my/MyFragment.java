/*
 * Runs the signed-in user's profile screen. On init it fills the title bar, the cache size and the
 * app version, then loads user information; pull-to-refresh and retry load it again the same way.
 * A successful load is saved to shared preferences and shows the account and name. The rows open
 * password change, clear caches or open policy pages. Logout asks for confirmation, then posts
 * BUS_Login_Out, which this fragment receives itself, so a server logout and the local logout run
 * on the main thread.
 */
package com.belroren.wuwei.ui.my;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.just.agentweb.AgentWebConfig;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseFragment;
import com.belroren.wuwei.bean.User;
import com.belroren.wuwei.databinding.FragmentMyBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.resetpwd.VerifyCodeActivity;
import com.belroren.wuwei.util.GlideCacheUtil;
import com.belroren.wuwei.util.Utils;
import com.belroren.wuwei.view.WebViewActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONObject;

public class MyFragment extends BaseFragment<MyViewModel, FragmentMyBinding> {

    /**
     * Bus tag for a forced logout, received by forcedLogout below.
     */
    public static final String BUS_Forced_Login_Out = "BUS_Forced_Login_Out";

    /**
     * Bus tag posted by the exit dialog's confirm button and, as the same literal string, by
     * ResetPwdActivity after a password change.
     */
    public static final String BUS_Login_Out = "BUS_Login_Out";

    /**
     * Starts the server-side forced logout and then runs the local logout at once; the returned
     * LiveData is never observed, so the local logout does not wait for the request's result.
     */
    @BusUtils.Bus(tag = BUS_Forced_Login_Out, threadMode = BusUtils.ThreadMode.MAIN)
    public void forcedLogout() {
        mViewModel.forcedLogout();
        Utils.loginOut();
    }

    /**
     * Same shape as forcedLogout but hits the voluntary logout endpoint; the token header is read
     * inside logOut before Utils.loginOut runs.
     */
    @BusUtils.Bus(tag = BUS_Login_Out, threadMode = BusUtils.ThreadMode.MAIN)
    public void loginOut() {
        mViewModel.logOut();
        Utils.loginOut();
    }

    @Override
    protected FragmentMyBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The view is not attached to the container here, and the binding is kept in mBinding as
        // well as returned.
        mBinding = FragmentMyBinding.inflate(inflater, container, false);
        return mBinding;
    }

    @Override
    protected void init() {

        mBinding.titleBar.ly.setBackgroundColor(ColorUtils.getColor(R.color.color_f5));
        mBinding.titleBar.ivBackBtn.setVisibility(View.GONE);
        mBinding.titleBar.title.setText("我的");

        // The cache size is read once at init and read again only after clearCache.
        mBinding.tvCacheNumber.setText(GlideCacheUtil.getInstance().getCacheSize(mContext));
        mBinding.tvCode.setText(String.format("Version%s", AppUtils.getAppVersionName()));

        // AutoSizeUtils converts 20 pt to pixels for the refresh header height.
        mBinding.refreshLayout.setHeaderHeightPx(AutoSizeUtils.pt2px(mContext, 20));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getUserInformation();
            }
        });

        // Initial load; the refresh listener and onRetryLoad go through the same method.
        getUserInformation();


    }

    private void getUserInformation() {
        // Every call builds a new request and a new observation; the refresh layout is handed to
        // OnCallBack with each result.
        mViewModel.getUserInformation().observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // The base success handling runs before the data is applied to the views.
                        super.onSuccess(data);

                        getUserInformationSuccess(data);
                    }
                });
            }
        });
    }

    @Override
    protected void initListener() {

        mBinding.lyChangePwd.setOnClickListener(this);
        mBinding.lyClearData.setOnClickListener(this);
        mBinding.lyXieYi.setOnClickListener(this);
        mBinding.lyYinSi.setOnClickListener(this);
        mBinding.tvOut.setOnClickListener(this);

    }

    @Override
    protected void onSingleClick(View v) {
        // Dispatches by comparing the clicked view's id with each row's binding id.
        int i = v.getId();
        if (i == mBinding.lyChangePwd.getId()) {

            Bundle bundle = new Bundle();
            // PageFlag 1 is passed to VerifyCodeActivity, which reads it.
            bundle.putInt("PageFlag", 1);
            ActivityUtils.startActivity(bundle, VerifyCodeActivity.class);

        } else if (i == mBinding.lyClearData.getId()) {

            clearCache();

        } else if (i == mBinding.lyYinSi.getId()) {

            Bundle bundle = new Bundle();
            String file_url  = "http://203.0.113.16:18080/doc/user_privacy_policy.html";
            // The URL and title go under the keys WebViewActivity reads.
            bundle.putString("Web_View_Url", file_url);
            bundle.putString("Web_View_Title", "隐私政策");
            ActivityUtils.startActivity(bundle, WebViewActivity.class);

        } else if (i == mBinding.lyXieYi.getId()) {

            Bundle bundle = new Bundle();
            String file_url  = "http://203.0.113.16:18080/doc/user_server_protocol.html";
            bundle.putString("Web_View_Url", file_url);
            bundle.putString("Web_View_Title", "服务协议");
            ActivityUtils.startActivity(bundle, WebViewActivity.class);

        } else if (i == mBinding.tvOut.getId()) {

            showExitDialog();

        }
    }

    @Override
    protected void onRetryLoad() {
        getUserInformation();
    }

    private void getUserInformationSuccess(JSONObject data) {
        // The raw JSON is stored as-is before it is parsed into User for display.
        SPStaticUtils.put("loginUser", data.toString());
        User user = GsonUtils.fromJson(data.toString(), User.class);
        mBinding.tvUserAccount.setText(user.getUser_account());
        mBinding.tvUserName.setText(user.getUser_name());
    }

    private void clearCache() {
        // The loading dialog stays up for a fixed 1000 ms after clearing starts, not until
        // clearing ends.
        mBaseActivity.showLoadingDialog();
        GlideCacheUtil.getInstance().clearImageAllCache(mContext);
        AgentWebConfig.clearDiskCache(getContext());

        // The Handler is tied to the calling thread's looper, here the main thread, so the
        // Runnable may touch views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity may have finished during the delay; returning early avoids touching
                // its dialog and the views.
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
                    return;
                mBaseActivity.dismissLoadingDialog();
                ToastUtils.showShort("已清除");
                // Reads the size again so the label shows the value after clearing.
                mBinding.tvCacheNumber.setText(GlideCacheUtil.getInstance().getCacheSize(mContext));
            }
        }, 1000);
    }

    /**
     * Built on the first logout click and reused after that.
     */
    private Dialog dialog;

    private void showExitDialog() {
        // Later clicks re-show the same dialog and skip setting it up again.
        if (dialog != null) {
            dialog.show();
            return;
        }

        dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_common);
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background lets the dialog layout's own background show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ((TextView) dialog.findViewById(R.id.tv_title)).setText("您确定要退出吗？");
        ((TextView) dialog.findViewById(R.id.tv_title)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        ((TextView) dialog.findViewById(R.id.tv_title)).setTextColor(ColorUtils.getColor(R.color.black_text_64));

        dialog.findViewById(R.id.tv_content).setVisibility(View.GONE);

        ((TextView) dialog.findViewById(R.id.tv_btn_1)).setText("确定");
        ((TextView) dialog.findViewById(R.id.tv_btn_2)).setText("取消");

        ((TextView) dialog.findViewById(R.id.tv_btn_2)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        dialog.findViewById(R.id.tv_btn_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on confirm within 500 ms are ignored, so BUS_Login_Out is not posted twice
                // by quick taps.
                SingleClickUtil.determineTriggerSingleClick(v, 500, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                        // Received by loginOut in this same fragment.
                        BusUtils.post(BUS_Login_Out);
                    }
                });
            }
        });

        dialog.findViewById(R.id.tv_btn_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

}
