/*
 * Gives fragments a common setup and a shared way to react to network results. On attach it keeps
 * the context and any BaseActivity host; on create it registers with BusUtils and builds the
 * ViewModel; on create view it asks the subclass for a binding, then runs init and initListener in
 * that order. Clicks pass through a single-click filter before reaching onSingleClick. The inner
 * OnCallBack links request states to the host's loading dialog, an optional refresh layout and the
 * status layout. It uses the shared isFirstLoad flag so that the full-page loading and error
 * states show only until the first success.
 */
package com.belroren.wuwei.base;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belroren.wuwei.R;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.login.LoginActivity;
import com.belroren.wuwei.util.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import rxhttp.wrapper.exception.ParseException;

/**
 * VM is the ViewModel type that createViewModel reads by reflection from the first type argument,
 * and V is the binding that the subclass inflates.
 */
public abstract class BaseFragment<VM extends BaseViewModel, V extends ViewBinding> extends Fragment implements View.OnClickListener, StatusAction {
    protected Context mContext;
    protected VM mViewModel;
    protected V mBinding;
    /**
     * This stays null when the host is not a BaseActivity, but OnCallBack calls it without a
     * check, so subclasses that use OnCallBack need a BaseActivity host.
     */
    protected BaseActivity mBaseActivity;
    /**
     * This is true until a request succeeds; while it is true, OnCallBack drives the full-page
     * loading and error states of the status layout.
     */
    protected boolean isFirstLoad = true;

    protected abstract V createViewBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void init();

    protected abstract void initListener();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof BaseActivity) {
            mBaseActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusUtils.register(this);
        createViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is assigned first so that init and initListener can reach views through
        // mBinding.
        mBinding = createViewBinding(inflater, container);
        init();
        initListener();
        return mBinding.getRoot();
    }

    public void createViewModel() {
        if (mViewModel == null) {
            // For example, HomeFragment extends BaseFragment<HomeViewModel, FragmentHomeBinding>
            // gives type argument 0 as HomeViewModel. A subclass of HomeFragment has a
            // non-parameterized superclass and falls back to BaseViewModel.
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
            } else modelClass = BaseViewModel.class;
            // Because the provider is scoped to this fragment, the same instance comes back across
            // configuration changes.
            mViewModel = (VM) new ViewModelProvider(this).get(modelClass);
        }
    }

    @Override
    public void onClick(View view) {
        // Repeated clicks on the same view within 300 ms are dropped, so onSingleClick runs once
        // per burst.
        SingleClickUtil.determineTriggerSingleClick(view, 300, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSingleClick(view);
            }
        });
    }

    protected abstract void onSingleClick(View view);

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding = null;
        BusUtils.unregister(this);
    }

    @Override
    public StatusLayout getStatusLayout() {
        // The status layout is the view with id ly_load inside the binding's root; this returns
        // null once onDestroy has cleared the binding.
        return mBinding != null ? mBinding.getRoot().findViewById(R.id.ly_load) : null;
    }

    /**
     * The error page's retry button calls this; it does nothing unless a subclass overrides it.
     */
    protected void onRetryLoad() {
    }

    /**
     * The class is an inner class so it can read isFirstLoad and mBaseActivity of the enclosing
     * fragment; subclasses still supply the result handling in onSuccess.
     */
    public abstract class OnCallBack<T> implements Resource.OnHandleCallback<T> {
        private final boolean isShowLoadingDialog;
        private final SmartRefreshLayout refreshLayout;

        public OnCallBack() {
            this(false, null);
        }

        public OnCallBack(boolean isShowLoadingDialog, SmartRefreshLayout refreshLayout) {
            this.isShowLoadingDialog = isShowLoadingDialog;
            this.refreshLayout = refreshLayout;
        }

        public OnCallBack(boolean isShowLoadingDialog) {
            this(isShowLoadingDialog, null);
        }

        public OnCallBack(SmartRefreshLayout refreshLayout) {
            this(false, refreshLayout);
        }

        @Override
        public void onLoading() {
            // The dialog is opt-in per request, while the status-page loading view depends only on
            // whether anything has loaded yet.
            if (isShowLoadingDialog) {
                mBaseActivity.showLoadingDialog();
            }
            if (isFirstLoad) {
                showLoading();
            }
        }

        @Override
        public void onProgress(int progress, long current) {
        }

        @Override
        public void onSuccess(T data) {
            // After the first success, later refreshes keep the existing content instead of
            // covering it with the loading or error page.
            isFirstLoad = false;
            // This dismisses the dialog even when none was shown, so it does not depend on the
            // constructor flag.
            mBaseActivity.dismissLoadingDialog();
            if (refreshLayout != null) {
                // Both are finished because the same callback may serve either a pull-to-refresh
                // or a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            showComplete();
        }

        @Override
        public void onError(Throwable e) {
            mBaseActivity.dismissLoadingDialog();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            // Once data has loaded, an error leaves the content in place and is reported only by
            // the toast or log below.
            if (isFirstLoad)
                showError(new StatusLayout.OnRetryListener() {
                    @Override
                    public void onRetry(StatusLayout layout) {
                        onRetryLoad();
                    }
                });
            if (e instanceof ParseException) {
                // Server codes that force a logout post BUS_Forced_Login_Out. Code 1002 posts
                // BUS_Login_Out instead, and code 409 skips the post when LoginActivity is already
                // on top. Any other code shows the exception message.
                switch (((ParseException) e).getErrorCode()) {
                    case "404":
                        BusUtils.post("BUS_Forced_Login_Out");
                        Utils.showDelayedLongToast("您的账号权限发生改变，请重新登录");
                        break;
                    case "403":
                        Utils.showDelayedLongToast("登录已过期，请重新登录");
                        BusUtils.post("BUS_Forced_Login_Out");
                        break;
                    case "1001"://账户在其它设备登录，强制下线
                        BusUtils.post("BUS_Forced_Login_Out");
                        Utils.showDelayedLongToast("账号在其它设备登录,强制下线");
                        break;
                    case "1002"://该账号无权限，重新登陆
                        BusUtils.post("BUS_Login_Out");
                        Utils.showDelayedLongToast("您的账号权限发生改变，请重新登录");
                        break;
                    case "407"://登录信息异常，请重新登陆
                        BusUtils.post("BUS_Forced_Login_Out");
                        Utils.showDelayedLongToast("登录信息异常，请重新登陆");
                        break;
                    case "408"://登录已过期
                        BusUtils.post("BUS_Forced_Login_Out");
                        Utils.showDelayedLongToast("登录已过期，请重新登录");
                        break;
                    case "409"://该账号已被管理员禁用
                        if (!(ActivityUtils.getTopActivity() instanceof LoginActivity)) {
                            BusUtils.post("BUS_Forced_Login_Out");
                        }
                        Utils.showDelayedLongToast("您的账号已被管理员禁用");
                        break;
                    default:
                        ToastUtils.showShort(e.getMessage());
                        break;
                }
                // This return keeps parse errors out of the network-exception checks below.
                return;
            }
            if (e instanceof SocketTimeoutException) {// 建立连接时间超时异常
                ToastUtils.showShort("连接服务器超时");
            } else if (e instanceof NetworkErrorException) {// 网络异常
                ToastUtils.showShort("网络错误，请检查手机网络连接");
            } else if (e instanceof UnknownHostException) {// 未知主机异常

                ToastUtils.showShort("未知主机异常");
            } else if (e instanceof ConnectException) {//端口错误 Connection refused
                ToastUtils.showShort("连接服务器错误,请稍后再试");
            } else if (e instanceof SocketException) {// 端口错误
                ToastUtils.showShort("网络错误，请检查手机网络连接");
            } else if (e instanceof UnknownServiceException) {// 未知服务异常
                ToastUtils.showShort("未知服务异常");
            } else {
                // Errors that match none of the branches are only logged, with no message to the
                // user.
                LogUtils.e(e.getMessage());
            }
        }
    }
}
