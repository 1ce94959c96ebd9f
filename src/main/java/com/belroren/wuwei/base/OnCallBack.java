/*
 * Links the life of a network request to the screen that started it. On start it shows a loading
 * dialog, a full-page loading state, or both. On success it clears those, marks the screen as
 * loaded and ends any refresh animation. On failure it ends the same animations and shows a
 * full-page error with retry while the screen has not loaded yet. It then picks a toast or a
 * logout bus event from the exception type. The screen's isFirstLoad flag is the shared state: it
 * decides whether full-page loading and error states are used, and the first success clears it.
 */
package com.belroren.wuwei.base;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.login.LoginActivity;
import com.belroren.wuwei.util.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rxhttp.wrapper.exception.ParseException;

public abstract class OnCallBack<T> implements Resource.OnHandleCallback<T> {

    /**
     * When true, onLoading also shows the activity's modal loading dialog; the value is fixed for
     * the life of this callback.
     */
    private final boolean isShowLoadingDialog;

    /**
     * Set directly by the activity constructors. The fragment constructors copy it from the
     * fragment's mBaseActivity at construction time, so it holds whatever that field held then.
     */
    private BaseActivity baseActivity;
    private BaseFragment baseFragment;
    /**
     * May be null. When set, both finishRefresh and finishLoadMore are called on success and on
     * error, so whichever gesture started the request is ended.
     */
    private final SmartRefreshLayout refreshLayout;

    public OnCallBack(BaseActivity baseActivity) {
        this(baseActivity, false, null);
    }

    public OnCallBack(BaseActivity baseActivity, boolean isShowLoadingDialog) {
        this(baseActivity, isShowLoadingDialog, null);
    }

    public OnCallBack(BaseActivity baseActivity, SmartRefreshLayout refreshLayout) {
        this(baseActivity, false, refreshLayout);
    }

    /**
     * The activity constructors above pass false for the dialog and null for the refresh layout by
     * default.
     */
    public OnCallBack(BaseActivity baseActivity, boolean isShowLoadingDialog, SmartRefreshLayout refreshLayout) {
        this.baseActivity = baseActivity;
        this.isShowLoadingDialog = isShowLoadingDialog;
        this.refreshLayout = refreshLayout;
    }

    public OnCallBack(BaseFragment baseFragment) {
        this(baseFragment, false, null);
    }

    public OnCallBack(BaseFragment baseFragment, boolean isShowLoadingDialog) {
        this(baseFragment, isShowLoadingDialog, null);
    }

    public OnCallBack(BaseFragment baseFragment, SmartRefreshLayout refreshLayout) {
        this(baseFragment, false, refreshLayout);
    }

    /**
     * The fragment is dereferenced right away, so it must not be null; the activity reference
     * comes from it.
     */
    public OnCallBack(BaseFragment baseFragment, boolean isShowLoadingDialog, SmartRefreshLayout refreshLayout) {
        this.baseActivity = baseFragment.mBaseActivity;
        this.baseFragment = baseFragment;
        this.isShowLoadingDialog = isShowLoadingDialog;
        this.refreshLayout = refreshLayout;
    }


    /**
     * 请求开始
     */
    @Override
    public void onLoading() {
        // The dialog and the page-level loading state are independent, so both can show for one
        // request.
        if (isShowLoadingDialog && baseActivity != null) {
            baseActivity.showLoadingDialog();
        }
        // Only screens that have not had a success yet switch to the full-page loading state;
        // later requests keep the loaded content visible.
        if (baseActivity != null && baseActivity.isFirstLoad) {
            baseActivity.showLoading();
        }
        // With a fragment, the fragment and its host activity can both show loading if both still
        // have isFirstLoad set.
        if (baseFragment != null && baseFragment.isFirstLoad) {
            baseFragment.showLoading();
        }
    }

    @Override
    public void onProgress(int progress, long networkSpeed) {
    }


    /**
     * 请求成功
     */
    @Override
    public void onSuccess(T data) {
        // Stops UI work once the activity is destroyed or its binding is gone. When there is no
        // activity at all, the code goes on to the fragment and refresh steps.
        if (baseActivity != null && (baseActivity.isDestroyed() || baseActivity.mBinding == null)) {
            return;
        }
        if (baseActivity != null) {
            // Clearing the flag means later loading and errors on this screen no longer replace
            // the page content.
            baseActivity.isFirstLoad = false;
            baseActivity.dismissLoadingDialog();
            baseActivity.showComplete();
        }
        if (baseFragment != null) {
            baseFragment.isFirstLoad = false;
            baseFragment.showComplete();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }


    /**
     * 请求失败
     */
    @Override
    public void onError(Throwable throwable) {
        // Same destroyed or unbound guard as onSuccess, so no dialogs or toasts are touched on a
        // finished screen.
        if (baseActivity != null && (baseActivity.isDestroyed() || baseActivity.mBinding == null)) {
            return;
        }
        // 关闭页面刷新与加载动画
        if (baseActivity != null) {
            baseActivity.dismissLoadingDialog();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // 网络出错恢复
        if (baseFragment != null && baseFragment.isFirstLoad) {
            // The fragment's error page wins. The activity shows its own only when there is no
            // fragment or the fragment has already loaded. For example, a loaded fragment inside
            // an activity that is still on its first load gets the error page on the activity.
            baseFragment.showError(new StatusLayout.OnRetryListener() {
                @Override
                public void onRetry(StatusLayout layout) {
                    // Retry goes back to the screen's own onRetryLoad, which reissues the request.
                    baseFragment.onRetryLoad();
                }
            });
        } else if (baseActivity != null && baseActivity.isFirstLoad) {
            baseActivity.showError(new StatusLayout.OnRetryListener() {
                @Override
                public void onRetry(StatusLayout layout) {
                    baseActivity.onRetryLoad();
                }
            });
        }
        // Once the UI is cleaned up, the message is chosen by exception type. ConnectException is
        // a SocketException, so it must be checked before the general socket branch or it would
        // get the generic network message.
        if (throwable instanceof ParseException) {
            // 服务端返回给我们的错误异常
            ParseException parseException = (ParseException) throwable;
            // The error code is a String, so codes are matched as text. 403, 404, 407 and 1001
            // always post the forced logout event with their own toast. 409 and 1002 have their
            // own rules below, and any other code shows the server's message.
            switch (parseException.getErrorCode()) {
                case "403":
                    BusUtils.post("BUS_Forced_Login_Out");
                    Utils.showDelayedLongToast("登录已过期，请重新登录");
                    break;
                case "404":
                    // 权限改变
                    BusUtils.post("BUS_Forced_Login_Out");
                    Utils.showDelayedLongToast("您的账号权限发生改变，请重新登录");
                    break;
                case "407":
                    BusUtils.post("BUS_Forced_Login_Out");
                    Utils.showDelayedLongToast("登录信息异常，请重新登陆");
                    break;
                case "409":
                    // 账号被禁用
                    if (!(ActivityUtils.getTopActivity() instanceof LoginActivity)) {
                        // Posted only when the top activity is not the login screen, so a disabled
                        // account seen while already on login does not log out again. The toast
                        // still shows in both cases.
                        BusUtils.post("BUS_Forced_Login_Out");
                    }
                    Utils.showDelayedLongToast("您的账号已被管理员禁用");
                    break;
                case "1001":
                    // 踢下线
                    BusUtils.post("BUS_Forced_Login_Out");
                    Utils.showDelayedLongToast("账号在其它设备登录,强制下线");
                    break;
                case "1002":
                    // Unlike 404, which shows the same text, this posts the plain logout event
                    // rather than the forced one.
                    BusUtils.post("BUS_Login_Out");
                    Utils.showDelayedLongToast("您的账号权限发生改变，请重新登录");
                    break;
                // Any code not listed, including empty or unknown ones, toasts the exception's
                // message as it is.
                default:
                    // 服务器错误
                    ToastUtils.showShort(parseException.getMessage());
                    break;
            }
        } else if (throwable instanceof SocketTimeoutException) {
            // 服务器连接超时
            ToastUtils.showShort("连接服务器超时");
        } else if (throwable instanceof NetworkErrorException) {
            // 网络错误 快检查网络吧
            ToastUtils.showShort("网络错误，请检查手机网络连接");
        } else if (throwable instanceof UnknownHostException) {
            // 未知主机
            ToastUtils.showShort("未知主机异常");
        } else if (throwable instanceof ConnectException) {
            // 链接错误
            ToastUtils.showShort("连接服务器错误,请稍后再试");
        } else if (throwable instanceof SocketException) {
            // 网络错误 快检查网络吧
            ToastUtils.showShort("网络错误，请检查手机网络连接");
        } else {
            // 未知错误
            ToastUtils.showShort("未知错误");
        }
    }

}
