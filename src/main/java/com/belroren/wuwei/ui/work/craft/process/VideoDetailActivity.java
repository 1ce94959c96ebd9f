/*
 * Shows one camera's details, read from the JSON string in the "item" extra, and a video area that
 * only shows a no-picture message. A click on the full-screen icon flips isLand. That swaps the
 * icon and shows the landscape panel in place of the portrait control row. No other view here has
 * a click listener.
 */
package com.belroren.wuwei.ui.work.craft.process;

import android.view.View;

import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.databinding.ActivityVideoDetailBinding;
import com.belroren.wuwei.util.Utils;

import org.json.JSONObject;

/**
 * A camera's picture (extra item: the camera's JSON from the live data: cameraName,
 * pointPositionName, cameraModel, cameraIp).
 * Stand-in for the stream: no player or camera-control SDK is available, so the video area is a
 * plain placeholder, the screen shows the camera it was given, the full-screen button only swaps
 * the portrait and landscape control panels, and the direction/zoom buttons send nothing.
 */
public class VideoDetailActivity extends BaseActivity<BaseViewModel, ActivityVideoDetailBinding> {
    /**
     * Starts false, which matches init: the landscape panel is hidden and the ic_qp icon is shown.
     * Every click on iv_all inverts it.
     */
    private boolean isLand;

    @Override
    protected ActivityVideoDetailBinding createViewBinding() {
        mBinding = ActivityVideoDetailBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        // A missing or malformed extra makes the JSONObject constructor throw. The catch then sets
        // only the default title, and the location and model lines keep their layout text.
        try {
            JSONObject camera = new JSONObject(getIntent().getStringExtra("item"));
            mBinding.titleBar.title.setText(Utils.getFormatStr(camera.optString("cameraName"), "视频监控"));
            mBinding.tv.setText("位置：" + Utils.getFormatStr(camera.optString("pointPositionName"), "--"));
            mBinding.tv1.setText("型号：" + Utils.getFormatStr(camera.optString("cameraModel"), "--")
                    + "    IP：" + Utils.getFormatStr(camera.optString("cameraIp"), "--"));
        } catch (Exception e) {
            mBinding.titleBar.title.setText("视频监控");
        }
        // the placeholder of the video area: no stream to load or replay
        mBinding.progress.setVisibility(View.GONE);
        // Stays hidden for the whole life of the screen, because no stream is ever started that
        // could need a replay.
        mBinding.sptvReplay.setVisibility(View.GONE);
        mBinding.tvAv.setText("暂无视频画面");
        mBinding.ivAll.setImageResource(R.mipmap.ic_qp);
        mBinding.lyLand.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        mBinding.ivAll.setOnClickListener(this);
    }

    @Override
    protected void onSingleClick(View view) {
        if (view.getId() == R.id.iv_all) {
            // Only the panels and icon change. The activity's screen orientation is never
            // requested here.
            isLand = !isLand;
            mBinding.ivAll.setImageResource(isLand ? R.mipmap.ic_tcqp : R.mipmap.ic_qp);
            mBinding.lyLand.setVisibility(isLand ? View.VISIBLE : View.GONE);
            // The portrait row lyKz1 is shown exactly when lyLand is hidden, so only one set of
            // controls is visible at a time.
            mBinding.lyKz1.setVisibility(isLand ? View.GONE : View.VISIBLE);
        }
    }
}
