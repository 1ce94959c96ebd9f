package com.belroren.wuwei.ui.work.stock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belroren.wuwei.base.BaseFragment;
import com.belroren.wuwei.databinding.BaseLayoutListBinding;

/**
 * A spare-part entry list tab: pageFlag 1 我提交的 / 2 我审核的, inOutFlag 1 in / 2 out.
 */
public class InOutStockFragment extends BaseFragment<StockModel, BaseLayoutListBinding> {

    private int mPageFlag;
    private int mInOutFlag;

    public static InOutStockFragment getInstance(int pageFlag, int inOutFlag) {
        InOutStockFragment fragment = new InOutStockFragment();
        Bundle args = new Bundle();
        args.putInt("pageFlag", pageFlag);
        args.putInt("inOutFlag", inOutFlag);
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
        mPageFlag = getArguments() != null ? getArguments().getInt("pageFlag") : 1;
        mInOutFlag = getArguments() != null ? getArguments().getInt("inOutFlag") : 1;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onSingleClick(View view) {
    }
}
