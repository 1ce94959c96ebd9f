/*
 * Hosts one tabbed list screen whose content is chosen by the integer Page_Flag extra. init maps
 * the flag to a title, a set of tab labels and a matching list of fragments, then builds the tab
 * strip and the ViewPager2 from them. The tab labels and fragmentList are parallel, so label i
 * names page i and both must have the same length. initTitleBar reads the title and flag that init
 * stored. onSingleClick uses the same flag to decide which creation screen the top-right plus
 * button opens. The flag values match the ones ToolsAdapter sends for its list-style tools.
 */
package com.belroren.wuwei.ui.work;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.base.BaseViewModel;
import com.belroren.wuwei.databinding.ActivityCommonBinding;
import com.belroren.wuwei.ui.work.energy.electricity.AddElectricityMainActivity;
import com.belroren.wuwei.ui.work.energy.electricity.ElectricityFragment;
import com.belroren.wuwei.ui.work.energy.medication.AddMedicationActivity;
import com.belroren.wuwei.ui.work.energy.medication.MedicationFragment;
import com.belroren.wuwei.ui.work.medication.AddInOutMedicationActivity;
import com.belroren.wuwei.ui.work.medication.InOutMedicationFragment;
import com.belroren.wuwei.ui.work.operations.assay.AddAssayActivity;
import com.belroren.wuwei.ui.work.operations.assay.AssayFragment;
import com.belroren.wuwei.ui.work.operations.inspection.AddInspectionActivity;
import com.belroren.wuwei.ui.work.operations.inspection.InspectionFragment;
import com.belroren.wuwei.ui.work.operations.maintenance.AddMaintenanceActivity;
import com.belroren.wuwei.ui.work.operations.maintenance.MaintenanceFragment;
import com.belroren.wuwei.ui.work.operations.repair.RepairFragment;
import com.belroren.wuwei.ui.work.operations.report.AddReportActivity;
import com.belroren.wuwei.ui.work.operations.report.ReportFragment;
import com.belroren.wuwei.ui.work.operations.shift.AddShiftActivity;
import com.belroren.wuwei.ui.work.operations.shift.ShiftFragment;
import com.belroren.wuwei.ui.work.operations.sludge.AddSludgeActivity;
import com.belroren.wuwei.ui.work.operations.sludge.SludgeFragment;
import com.belroren.wuwei.ui.work.stock.AddInStockActivity;
import com.belroren.wuwei.ui.work.stock.AddOutStockActivity;
import com.belroren.wuwei.ui.work.stock.InOutStockFragment;
import com.belroren.wuwei.util.ViewPager2Helper;
import com.belroren.wuwei.view.BottomDialog;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * @Descoption 【公共】页面
 */
public class CommonActivity extends BaseActivity<BaseViewModel, ActivityCommonBinding> {
    //region variable
    // 页面标识
    public static final String Page_Flag = "Page_Flag";
    /**
     * Screen selector read from the intent, -1 when the extra is absent. The values handled here
     * are 3 to 11, 14, 15, 17 and 18; any other value falls to the default branches of both
     * switches.
     */
    private int mPageFlag;
    /**
     * Pages shown in the pager, appended by init in tab order. The pager adapter hands out these
     * same instances rather than creating new ones.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab labels, whose length gives the tab count. Every handled case in init replaces this
     * array, so these defaults remain only for an unhandled flag.
     */
    private String[] mTitleDataList = {"我提交的", "我接收的"};
    /**
     * Text for the title bar; it stays "title" when the flag is not handled.
     */
    private String mTitle = "title";
    //endregion

    @Override
    protected ActivityCommonBinding createViewBinding() {
        // Keeps the binding in mBinding as well as returning it, because initTitleBar,
        // onSingleClick and the pager setup all reach their views through mBinding.
        mBinding = ActivityCommonBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        //region 页面标识
        mPageFlag = getIntent().getIntExtra(Page_Flag, -1);
        // Each handled case sets the title, replaces the tab labels and appends one fragment per
        // label in the same order, so the label at index i belongs to the fragment at index i. For
        // example, flag 6 gives three labels and the three RepairFragment pages Page_Receive,
        // Page_Repair and Page_Check.
        switch (mPageFlag) {
            case 3:
                // 交接班
                mTitle = "交接班";
                mTitleDataList = new String[]{"我提交的", "我接收的"};
                fragmentList.add(ShiftFragment.getInstance(ShiftFragment.Page_Submit));
                fragmentList.add(ShiftFragment.getInstance(ShiftFragment.Page_Receive));
                break;
            case 4:
                // 巡检
                mTitle = "巡检管理";
                mTitleDataList = new String[]{"我提交的", "我审核的"};
                fragmentList.add(InspectionFragment.getInstance(InspectionFragment.Page_Submit));
                fragmentList.add(InspectionFragment.getInstance(InspectionFragment.Page_Check));
                break;
            case 5:
                //维修申请
                mTitle = "报修申请";
                mTitleDataList = new String[]{"我提交的", "我审核的"};
                fragmentList.add(ReportFragment.getInstance(ReportFragment.Page_Submit));
                fragmentList.add(ReportFragment.getInstance(ReportFragment.Page_Check));
                break;
            case 6:
                //报修管理
                mTitle = "维修管理";
                mTitleDataList = new String[]{"我接收的", "我维修的", "我审核的"};
                fragmentList.add(RepairFragment.getInstance(RepairFragment.Page_Receive));
                fragmentList.add(RepairFragment.getInstance(RepairFragment.Page_Repair));
                fragmentList.add(RepairFragment.getInstance(RepairFragment.Page_Check));
                break;
            case 7:
                //维保管理
                mTitle = "维保管理";
                mTitleDataList = new String[]{"我接收的", "我提交的", "我审核的"};
                fragmentList.add(MaintenanceFragment.getInstance(MaintenanceFragment.Page_Receive));
                fragmentList.add(MaintenanceFragment.getInstance(MaintenanceFragment.Page_Submit));
                fragmentList.add(MaintenanceFragment.getInstance(MaintenanceFragment.Page_Check));
                break;
            case 8:
                //化验数据
                mTitle = "化验数据";
                mTitleDataList = new String[]{"我提交的", "我审核的"};
                fragmentList.add(AssayFragment.getInstance(AssayFragment.Page_Submit));
                fragmentList.add(AssayFragment.getInstance(AssayFragment.Page_Check));
                break;
            case 9:
                //污泥外运
                mTitle = "污泥外运";
                mTitleDataList = new String[]{"我提交的", "我接收的"};
                fragmentList.add(SludgeFragment.getInstance(SludgeFragment.Page_Submit));
                fragmentList.add(SludgeFragment.getInstance(SludgeFragment.Page_Receive));
                break;
            case 10:
                //用电管理
                mTitle = "用电管理";
                mTitleDataList = new String[]{"我提交的", "我审核的"};
                fragmentList.add(ElectricityFragment.getInstance(ElectricityFragment.Page_Submit));
                fragmentList.add(ElectricityFragment.getInstance(ElectricityFragment.Page_Check));
                break;
            case 11:
                //用药管理
                mTitle = "用药管理";
                mTitleDataList = new String[]{"我提交的", "我审核的"};
                fragmentList.add(MedicationFragment.getInstance(MedicationFragment.Page_Submit));
                fragmentList.add(MedicationFragment.getInstance(MedicationFragment.Page_Check));
                break;
            case 14:
                //药剂入库
                mTitle = "药剂入库";
                mTitleDataList = new String[]{"我提交的", "我审核的"};
                // Flags 14 and 15 share InOutMedicationFragment and differ only in the In_Flag or
                // Out_Flag passed as the second argument. Flags 17 and 18 do the same with
                // InOutStockFragment.
                fragmentList.add(InOutMedicationFragment.getInstance(InOutMedicationFragment.Page_Submit,
                        InOutMedicationFragment.In_Flag));
                fragmentList.add(InOutMedicationFragment.getInstance(InOutMedicationFragment.Page_Check,
                        InOutMedicationFragment.In_Flag));
                break;
            case 15:
                //药剂出库
                mTitle = "药剂出库";
                mTitleDataList = new String[]{"我提交的", "我审核的"};
                fragmentList.add(InOutMedicationFragment.getInstance(InOutMedicationFragment.Page_Submit,
                        InOutMedicationFragment.Out_Flag));
                fragmentList.add(InOutMedicationFragment.getInstance(InOutMedicationFragment.Page_Check,
                        InOutMedicationFragment.Out_Flag));
                break;
            case 17:
                //入库管理
                mTitle = "入库管理";
                mTitleDataList = new String[]{"我提交的", "我审核的"};
                fragmentList.add(InOutStockFragment.getInstance(InOutStockFragment.Page_Submit,
                        InOutStockFragment.In_Flag));
                fragmentList.add(InOutStockFragment.getInstance(InOutStockFragment.Page_Check,
                        InOutStockFragment.In_Flag));
                break;
            case 18:
                //出库管理
                mTitle = "出库管理";
                mTitleDataList = new String[]{"我提交的", "我审核的"};
                fragmentList.add(InOutStockFragment.getInstance(InOutStockFragment.Page_Submit,
                        InOutStockFragment.Out_Flag));
                fragmentList.add(InOutStockFragment.getInstance(InOutStockFragment.Page_Check,
                        InOutStockFragment.Out_Flag));
                break;
            // An unhandled flag, including the -1 default, adds no fragments and keeps the default
            // title and the two default labels.
            default:
                break;
        }
        //endregion

        //region 初始化数据
        initMagicIndicator();
        // Both setup steps read what the switch just filled: the indicator builds its titles from
        // mTitleDataList and the pager sizes itself from fragmentList. initViewPager also binds
        // mBinding.magicIndicator, which by then carries the navigator set in initMagicIndicator.
        initViewPager();
        //endregion
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initTitleBar() {
        // Reads mTitle and mPageFlag, so the title text and button visibility are only correct
        // when this runs after init has set them.
        super.initTitleBar();
        //region 标题栏
        mBinding.titleBar.ivRightBtn.setImageResource(R.mipmap.icon_jiahao);
        // onSingleClick below recognises this button by its id and acts on mPageFlag.
        mBinding.titleBar.ivRightBtn.setOnClickListener(this);
        mBinding.titleBar.ivRightBtn.setVisibility(View.VISIBLE);
        mBinding.titleBar.title.setText(mTitle);
        // Flag 6 has no creation screen, matching the empty case 6 in onSingleClick, so the plus
        // button is hidden for it.
        if (mPageFlag == 6) {
            // 维修管理，隐藏提交申请
            mBinding.titleBar.ivRightBtn.setVisibility(View.GONE);
        }
        //endregion
    }

    /**
     * Lets other code swap the plus icon for another drawable resource id. The visibility and
     * listener set in initTitleBar stay as they are.
     */
    public void setIvRightBtn(int id) {
        mBinding.titleBar.ivRightBtn.setImageResource(id);
    }

    /**
     * Reruns the whole flag switch from the intent and rebuilds the tab navigator and the pager
     * adapter.
     */
    @Override
    public void onRetryLoad() {
        // 重新加载数据
        init();
    }

    /**
     * 单击事件
     *
     * @param v 点击的View
     */
    @Override
    protected void onSingleClick(View v) {
        int viewId = v.getId();

        // Built on every click, but only filled and passed on for flags 14 and 15. The flag 17
        // dialog handlers build their own bundles.
        Bundle bundle = new Bundle();

        // 右上角按钮
        if (viewId == mBinding.titleBar.ivRightBtn.getId()) {
            // Most flags open their creation screen directly with no extras. Flag 6 does nothing,
            // which is why initTitleBar hides the button for it.
            switch (mPageFlag) {
                case 3:
                    // 交接班
                    ActivityUtils.startActivity(AddShiftActivity.class);
                    break;
                case 4:
                    // 巡检
                    ActivityUtils.startActivity(AddInspectionActivity.class);
                    break;
                case 5:
                    //维修申请
                    ActivityUtils.startActivity(AddReportActivity.class);
                    break;
                case 6:
                    //报修管理
                    break;
                case 7:
                    //维保管理
                    ActivityUtils.startActivity(AddMaintenanceActivity.class);
                    break;
                case 8:
                    //化验数据
                    ActivityUtils.startActivity(AddAssayActivity.class);
                    break;
                case 9:
                    //污泥外运
                    ActivityUtils.startActivity(AddSludgeActivity.class);
                    break;
                case 10:
                    //用电管理
                    ActivityUtils.startActivity(AddElectricityMainActivity.class);
                    break;
                case 11:
                    //用药管理
                    ActivityUtils.startActivity(AddMedicationActivity.class);
                    break;
                // Both medication flags open the same AddInOutMedicationActivity and give it the
                // direction through the InOut_Flag extra: In_Flag for 14, Out_Flag for 15.
                case 14:
                    //药剂入库
                    bundle.putInt(AddInOutMedicationActivity.InOut_Flag, AddInOutMedicationActivity.In_Flag);
                    ActivityUtils.startActivity(bundle, AddInOutMedicationActivity.class);
                    break;
                case 15:
                    //药剂出库
                    bundle.putInt(AddInOutMedicationActivity.InOut_Flag, AddInOutMedicationActivity.Out_Flag);
                    ActivityUtils.startActivity(bundle, AddInOutMedicationActivity.class);
                    break;
                // Flag 17 first asks which kind of stock entry to create, through a bottom sheet
                // inflated from pop_select_in_stock with the options tv_1, tv_2 and tv_3.
                case 17:
                    //入库管理
                    BottomDialog pop = new BottomDialog(mContext, R.layout.pop_select_in_stock, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // tv_1 dismisses the sheet and opens AddInStockActivity with addFlag 1; tv_2
                    // does the same with addFlag 2; tv_3 only dismisses. The first two taps go
                    // through SingleClickUtil.determineTriggerSingleClick, which decides whether
                    // the tap counts before the inner handler runs.
                    pop.findViewById(R.id.tv_1).setOnClickListener(v1 -> SingleClickUtil.determineTriggerSingleClick(v1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismissing before starting the activity keeps the sheet from still
                            // showing when the user returns to this screen.
                            pop.dismiss();
                            // 申请入库
                            Bundle bundle = new Bundle();
                            bundle.putInt("addFlag", 1);
                            ActivityUtils.startActivity(bundle, AddInStockActivity.class);
                        }
                    }));
                    pop.findViewById(R.id.tv_2).setOnClickListener(v1 -> SingleClickUtil.determineTriggerSingleClick(v1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                            // 归还入库
                            Bundle bundle = new Bundle();
                            bundle.putInt("addFlag", 2);
                            ActivityUtils.startActivity(bundle, AddInStockActivity.class);
                        }
                    }));
                    pop.findViewById(R.id.tv_3).setOnClickListener(v1 -> pop.dismiss());
                    // A new dialog is created on each tap of the plus button and shown only after
                    // all three listeners are attached.
                    pop.show();
                    break;
                case 18:
                    //出库管理
                    ActivityUtils.startActivity(AddOutStockActivity.class);
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * 初始化MagicIndicator
     */
    private void initMagicIndicator() {
        // The navigator draws one title per entry in mTitleDataList, plus a line indicator under
        // the selected title.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Must equal fragmentList.size() for each tab to line up with its page.
                return mTitleDataList == null ? 0 : mTitleDataList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ColorUtils.getColor(R.color.black_text_88));
                colorTransitionPagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.blue));//选中时颜色
                // Padding and text size use different units. The padding is raw pixels; the 17 pt
                // text size is converted by AutoSizeUtils and set as COMPLEX_UNIT_PX, so it is not
                // scaled a second time.
                colorTransitionPagerTitleView.setPaddingRelative(20, 20, 20, 0);
                colorTransitionPagerTitleView.setText(mTitleDataList[index]);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(mContext, 17));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to the same index, which relies on the
                        // labels and fragments sharing their order.
                        mBinding.vp.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(ColorUtils.getColor(R.color.blue));//引导线条颜色
                linePagerIndicator.setLineHeight(AutoSizeUtils.pt2px(mContext, 2));
                // MODE_MATCH_EDGE makes the 2 pt line as wide as the selected title view.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                return linePagerIndicator;
            }
        });
        // Adjust mode spreads the titles across the full width instead of letting them scroll,
        // which suits the two or three tabs that init sets up.
        commonNavigator.setAdjustMode(true);
        mBinding.magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // The limit equals the page count. Neighbours within this distance on either side stay
        // created, which with n pages covers all of them.
        mBinding.vp.setOffscreenPageLimit(fragmentList.size());
        mBinding.vp.setAdapter(new FragmentStateAdapter(CommonActivity.this) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the instances built in init rather than new ones, so each fragment keeps
                // the getInstance arguments chosen for its flag.
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        });

        ViewPager2Helper.bind(mBinding.magicIndicator, mBinding.vp);

    }
}
