/*
 * Hosts two AlertFragment pages, created with flags 0 and 1, in a ViewPager2 under a
 * MagicIndicator tab strip titled from mTitleDataList. init reads the "flag" extra, then builds
 * the indicator, then the pager. ViewPager2Helper.bind links the scrolling and selection of the
 * strip and the pager. The final setCurrentItem opens the page the caller asked for.
 */
package com.belroren.wuwei.ui.work.craft.alert;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.ColorUtils;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityAlertBinding;
import com.belroren.wuwei.util.ViewPager2Helper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class AlertActivity extends BaseActivity<AlertViewModel, ActivityAlertBinding> {

    /**
     * Title order must match the order in which initViewPager adds fragments, because tab i
     * switches to page i and page 0 is the one created with flag 0.
     */
    private final String[] mTitleDataList = new String[]{"设备", "水质"};
    /**
     * Page index to show first. It defaults to 0 when the starting intent has no "flag" extra.
     */
    private int selectFlag = 0;

    @Override
    protected ActivityAlertBinding createViewBinding() {
        mBinding = ActivityAlertBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText("报警通知");
        // Must be read before initViewPager runs, because that method uses it for the initial
        // page.
        selectFlag = getIntent().getIntExtra("flag", 0);

        initMagicIndicator();
        initViewPager();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList == null ? 0 : mTitleDataList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ColorUtils.getColor(R.color.black_text_88));
                colorTransitionPagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.blue));
                // These padding values are raw pixels. Unlike the text size and line height, they
                // are not converted from pt.
                colorTransitionPagerTitleView.setPaddingRelative(20, 20, 20, 0);
                colorTransitionPagerTitleView.setText(mTitleDataList[index]);
                // The 17pt size is converted to pixels through AutoSize and applied with
                // COMPLEX_UNIT_PX, so the title scales with the same screen adaptation as the rest
                // of the layout.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(mContext, 17));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title only moves the pager. The indicator then follows through
                        // the callbacks wired by ViewPager2Helper.bind.
                        mBinding.vp.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ColorUtils.getColor(R.color.blue));
                indicator.setLineHeight(AutoSizeUtils.pt2px(mContext, 2));
                // MODE_MATCH_EDGE stretches the underline across the whole title cell rather than
                // sizing it to the text.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                return indicator;
            }
        });
        // Adjust mode spreads the two titles evenly across the available width instead of laying
        // them out as a scrollable strip.
        commonNavigator.setAdjustMode(true);
        mBinding.magicIndicator.setNavigator(commonNavigator);
    }

    private void initViewPager() {
        final List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(AlertFragment.getInstance(0));
        fragmentList.add(AlertFragment.getInstance(1));

        // An offscreen limit equal to the page count keeps both fragments attached. Switching tabs
        // therefore does not tear a page down and lose the list it has loaded.
        mBinding.vp.setOffscreenPageLimit(fragmentList.size());
        mBinding.vp.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        });

        // Binding happens before setCurrentItem, so the page change it triggers also moves the
        // indicator to the initial tab.
        ViewPager2Helper.bind(mBinding.magicIndicator, mBinding.vp);
        mBinding.vp.setCurrentItem(selectFlag);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onRetryLoad() {

    }

    @Override
    protected void onSingleClick(View view) {

    }
}
