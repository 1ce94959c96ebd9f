package com.belroren.wuwei.ui.work.craft.process;

import android.view.View;

import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.databinding.ActivityVideoDetailBinding;

import org.json.JSONObject;

/**
 * A camera's picture (extra item: the camera's JSON).
 */
public class VideoDetailActivity extends BaseActivity<BaseViewModel, ActivityVideoDetailBinding> {

    @Override
    protected ActivityVideoDetailBinding createViewBinding() {
        mBinding = ActivityVideoDetailBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        try {
            JSONObject camera = new JSONObject(getIntent().getStringExtra("item"));
            mBinding.titleBar.title.setText(camera.optString("name"));
        } catch (Exception e) {
            mBinding.titleBar.title.setText("视频监控");
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onSingleClick(View view) {
    }
}
