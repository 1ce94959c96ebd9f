/*
 * Base of the app's activities: it inflates the subclass's binding, registers the activity on the
 * event bus, creates the view model named by the first type argument, then calls the subclass
 * hooks init and initListener around the title bar setup. Clicks are routed through a single-click
 * filter to onSingleClick, and the loading dialog is created once and reused. The inner OnCallBack
 * ties request callbacks to this activity, and onDestroy undoes the bus registration and closes
 * the dialog.
 */
package com.belroren.wuwei.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.util.BusUtils;
import com.belroren.wuwei.R;
import com.belroren.wuwei.view.LoadingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<VM extends BaseViewModel, V extends ViewBinding> extends AppCompatActivity implements View.OnClickListener, StatusAction {
    protected Context mContext;
    protected VM mViewModel;
    protected V mBinding;
    protected boolean isFirstLoad = true;
    private LoadingDialog mLoadingDialog;

    protected abstract V createViewBinding();

    protected abstract void init();

    protected abstract void initListener();

    protected abstract void onSingleClick(View view);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The base never stores the binding; createViewBinding must assign mBinding itself before
        // returning it.
        setContentView(createViewBinding().getRoot());
        BusUtils.register(this);
        // Runs before init so that init can already use mViewModel.
        createViewModel();
        init();
        initTitleBar();
        initListener();
    }

    public void createViewModel() {
        if (mViewModel == null) {
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                // Example: MainActivity extends BaseActivity<BaseViewModel, ActivityMainBinding>,
                // so argument 0 is BaseViewModel.class; only the direct superclass is read, so a
                // further subclass without its own type arguments falls back to BaseViewModel.
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
            } else modelClass = BaseViewModel.class;
            // A ViewModelProvider keyed on this activity hands back the same instance after a
            // configuration change.
            mViewModel = (VM) new ViewModelProvider(this).get(modelClass);
        }
    }

    /**
     * Runs after init(); the title bar's back button closes the page.
     */
    protected void initTitleBar() {
        View back = findViewById(R.id.iv_back_btn);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // SingleClickUtil decides, with a 300 ms interval, whether this click reaches
        // onSingleClick, so subclasses react there instead of overriding onClick.
        SingleClickUtil.determineTriggerSingleClick(view, 300, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSingleClick(view);
            }
        });
    }

    protected void onRetryLoad() {
    }

    @Override
    public StatusLayout getStatusLayout() {
        return findViewById(R.id.ly_load);
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(String text) {
        // A dialog cannot be shown for a finishing or destroyed activity, so the call is ignored
        // then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, text);
        } else {
            mLoadingDialog.setText(text);
        }
        mLoadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog's window does not outlive the activity.
        dismissLoadingDialog();
        BusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * The request callback of this activity's pages (see base.OnCallBack).
     */
    public abstract class OnCallBack<T> extends com.belroren.wuwei.base.OnCallBack<T> {

        public OnCallBack() {
            // Each constructor passes the enclosing activity as the first argument, so these
            // callbacks can only be created from an activity instance.
            super(BaseActivity.this);
        }

        public OnCallBack(boolean isShowLoadingDialog) {
            super(BaseActivity.this, isShowLoadingDialog);
        }

        public OnCallBack(SmartRefreshLayout refreshLayout) {
            super(BaseActivity.this, refreshLayout);
        }

        public OnCallBack(boolean isShowLoadingDialog, SmartRefreshLayout refreshLayout) {
            super(BaseActivity.this, isShowLoadingDialog, refreshLayout);
        }
    }
}
