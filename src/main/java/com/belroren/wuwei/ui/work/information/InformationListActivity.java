/*
 * Hosts the news column tabs: a MagicIndicator title bar above a ViewPager2 with one
 * InformationFragment per column type 0–4. Titles are listed in the same order as column types, so
 * a tab index, a pager position and a column type are the same number. ViewPager2Helper.bind links
 * the indicator to the pager once both have their adapters set.
 */
package com.belroren.wuwei.ui.work.information;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.ColorUtils;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityInformationListBinding;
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

public class InformationListActivity extends BaseActivity<InformationViewModel, ActivityInformationListBinding> {

    /**
     * The order must match column types 0–4 and the titles InformationFragment gives the detail
     * screen.
     */
    private final String[] mTitleDataList = new String[]{"热点新闻", "市场行情", "地方新闻", "行业要闻", "政策法规"};

    @Override
    protected ActivityInformationListBinding createViewBinding() {
        mBinding = ActivityInformationListBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText("舆情资讯");
        initMagicIndicator();
        initViewPager();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count sets the number of tabs; it equals the five fragments created in
                // initViewPager.
                return mTitleDataList == null ? 0 : mTitleDataList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ColorUtils.getColor(R.color.black_text_88));//未选中颜色
                colorTransitionPagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.blue));//选中颜色
                // Padding is given in raw pixels, unlike the text size and line height, which go
                // through AutoSizeUtils.
                colorTransitionPagerTitleView.setPaddingRelative(20, 20, 20, 0);
                colorTransitionPagerTitleView.setText(mTitleDataList[index]);
                // 17pt is converted to pixels and set with COMPLEX_UNIT_PX, so it is not scaled
                // again as sp.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(mContext, 17));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each title captures its own index, so tapping a title moves the pager to
                        // the matching page.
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
                // MODE_WRAP_CONTENT makes the underline as wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
    }

    private void initViewPager() {
        // All five fragments are created up front, and createFragment returns these same instances
        // by position.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(InformationFragment.getInstance(0));
        fragmentList.add(InformationFragment.getInstance(1));
        fragmentList.add(InformationFragment.getInstance(2));
        fragmentList.add(InformationFragment.getInstance(3));
        fragmentList.add(InformationFragment.getInstance(4));
        // A limit of five keeps every page attached after it is created, so each tab keeps its
        // loaded list when the user swipes away.
        mBinding.vp.setOffscreenPageLimit(fragmentList.size());
        mBinding.vp.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragmentList.get(position);
            }
            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        });
        ViewPager2Helper.bind(mBinding.magicIndicator, mBinding.vp);
    }

    /**
     * Nothing to retry here; each fragment loads and retries its own data.
     */
    @Override
    protected void onRetryLoad() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onSingleClick(View view) {

    }

}
