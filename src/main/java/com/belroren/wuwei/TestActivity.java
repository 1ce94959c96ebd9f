/*
 * Shows a horizontal progress view with a fixed 0 to 100 range and a button. Each click moves the
 * current count and the warning end count to new random values in that range. The listener hooks
 * the base class asks for are left empty.
 */
package com.belroren.wuwei;

import android.view.View;

import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.databinding.ActivityTestBinding;

import java.util.Random;

public class TestActivity extends BaseActivity<BaseViewModel, ActivityTestBinding> {
    @Override
    protected ActivityTestBinding createViewBinding() {
        mBinding = ActivityTestBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        // The range is set before any click, so every random value below falls inside it.
        mBinding.progress.setMinCount(0f);
        mBinding.progress.setMaxCount(100f);
        mBinding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Random random = new Random();
                // nextInt(101) gives 0 to 100 inclusive, which matches the max of 100. The warning
                // end is drawn on its own, so it can fall below or above the current count.
                mBinding.progress.setCurrentCount(random.nextInt(101));
                mBinding.progress.setWarningEndCount(random.nextInt(101));
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onSingleClick(View v) {

    }
}
