/*
 * Shows one flow's monitoring data as three child screens (water quality, equipment and video),
 * switched by three tab buttons. getInstance stores the flow's combined JSON in the arguments, and
 * onCreate parses it back into mCraftData. init builds the children from its "water", "dev" and
 * "camera" nodes and adds them all at once. Clicks go through onSingleClick, which restyles the
 * buttons via choseTab and shows the chosen child while hiding the others.
 */
package com.belroren.wuwei.ui.work.craft.process;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseFragment;
import com.belroren.wuwei.databinding.FragmentProcessBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProcessFragment extends BaseFragment<ProcessViewModel, FragmentProcessBinding> {
    public static final String Craft_Data = "Craft_Data";
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Tags for the children, in the same order as fragments.
     */
    private final String[] tags = {"water", "dev", "video"};
    /**
     * Index of the shown child: 0 water, 1 equipment, 2 video. Starts on water, and only choseTab
     * changes it.
     */
    private int curIndex = 0;

    private JSONObject mCraftData;

    public static ProcessFragment getInstance(JSONObject obj) {
        ProcessFragment fragment = new ProcessFragment();
        Bundle bundle = new Bundle();
        // Bundle has no JSONObject putter, so the data travels as a string and is parsed again in
        // onCreate.
        bundle.putString(Craft_Data, obj.toString());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                mCraftData = new JSONObject(bundle.getString(Craft_Data, ""));
            } catch (JSONException e) {
                // If parsing fails, the exception is printed and mCraftData stays null.
                e.printStackTrace();
            }
        }
    }


    @Override
    protected FragmentProcessBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentProcessBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        //水质监测
        JSONObject water = mCraftData.optJSONObject("water");
        // optJSONObject returns null for an absent key, so a child can receive null when the flow
        // had no matching node.
        fragments.add(WaterQualityFragment.getInstance(water));

        //设备监测
        JSONObject dev = mCraftData.optJSONObject("dev");
        fragments.add(DevMonitorFragment.getInstance(dev));

        //视频监测
        JSONObject cameras = mCraftData.optJSONObject("camera");
        fragments.add(VideoMonitorFragment.getInstance(cameras));

        // Adds all three children to frameContent under their tags and shows only the one at
        // curIndex.
        FragmentUtils.add(getChildFragmentManager(), fragments, mBinding.frameContent.getId(), tags, curIndex);
    }


    @Override
    protected void initListener() {
        mBinding.tabBtn.tvWaterData.setOnClickListener(this);
        mBinding.tabBtn.tvEqMon.setOnClickListener(this);
        mBinding.tabBtn.tvVideoMon.setOnClickListener(this);
    }

    @Override
    protected void onSingleClick(View v) {
        // Each branch ignores a click on the tab already shown. The size check makes clicks do
        // nothing before init has filled the list.
        if (v.getId() == R.id.tv_water_data) {
            if (curIndex == 0) return;
            if (fragments.size() > 0) {
                choseTab(0);
                FragmentUtils.showHide(0, fragments);
            }

        } else if (v.getId() == R.id.tv_eq_mon) {
            if (curIndex == 1) return;
            if (fragments.size() > 1) {
                choseTab(1);
                FragmentUtils.showHide(1, fragments);
            }
        } else if (v.getId() == R.id.tv_video_mon) {
            if (curIndex == 2) return;
            // The list holds exactly three entries after init, so this matches the size checks of
            // the other branches.
            if (fragments.size() == 3) {
                choseTab(2);
                FragmentUtils.showHide(2, fragments);
            }
        }
    }

    @Override
    protected void onRetryLoad() {
    }

    //页签切换
    private void choseTab(int index) {
        mBinding.tabBtn.tvWaterData.setTextColor(ColorUtils.getColor(R.color.color_585));
        mBinding.tabBtn.tvWaterData.setBackgroundResource(R.drawable.shape_blue_fram2);
        mBinding.tabBtn.tvEqMon.setTextColor(ColorUtils.getColor(R.color.color_585));
        mBinding.tabBtn.tvEqMon.setBackgroundResource(R.drawable.shape_blue_fram2);
        mBinding.tabBtn.tvVideoMon.setTextColor(ColorUtils.getColor(R.color.color_585));
        mBinding.tabBtn.tvVideoMon.setBackgroundResource(R.drawable.shape_blue_fram2);

        if (index == 0) {
            mBinding.tabBtn.tvWaterData.setTextColor(ColorUtils.getColor(R.color.white));
            mBinding.tabBtn.tvWaterData.setBackgroundResource(R.drawable.shape_blue_bg);
        } else if (index == 1) {
            mBinding.tabBtn.tvEqMon.setTextColor(ColorUtils.getColor(R.color.white));
            mBinding.tabBtn.tvEqMon.setBackgroundResource(R.drawable.shape_blue_bg);
        } else if (index == 2) {
            mBinding.tabBtn.tvVideoMon.setTextColor(ColorUtils.getColor(R.color.white));
            mBinding.tabBtn.tvVideoMon.setBackgroundResource(R.drawable.shape_blue_bg);
        }

        curIndex = index;
    }

}
