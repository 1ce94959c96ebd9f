package com.belroren.wuwei.ui.work.operations.maintenance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belroren.wuwei.base.BaseFragment;
import com.belroren.wuwei.databinding.BaseLayoutListBinding;

/**
 * A maintenance list tab: 0 我接收的, 1 我提交的, 2 我审核的.
 */
public class MaintenanceFragment extends BaseFragment<MaintenanceViewModel, BaseLayoutListBinding> {

    private int mPageFlag;

    public static MaintenanceFragment getInstance(int pageFlag) {
        MaintenanceFragment fragment = new MaintenanceFragment();
        Bundle args = new Bundle();
        args.putInt("pageFlag", pageFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseLayoutListBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = BaseLayoutListBinding.inflate(inflater, container, false);
        return mBinding;
    }

    @Override
    protected void init() {
        mPageFlag = getArguments() != null ? getArguments().getInt("pageFlag") : 0;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onSingleClick(View view) {
    }
}
