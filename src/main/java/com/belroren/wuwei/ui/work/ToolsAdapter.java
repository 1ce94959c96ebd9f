/*
 * Renders the tool menu as sections. Each Tools item becomes a row with a header and a four-column
 * grid of its Tool entries, and a nested adapter builds that grid on every bind. Each tool shows
 * an icon, a name and an optional count badge, and a tap launches a screen chosen by the tool's
 * integer flag. Flags 3 to 11, 14, 15, 17 and 18 all open CommonActivity with Page_Flag set to the
 * same number, so these values must stay in step with the switch in CommonActivity.init. The other
 * known flags open their own activities.
 */
package com.belroren.wuwei.ui.work;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.bean.Tools;
import com.belroren.wuwei.ui.work.craft.aimonitor.AIMonitorActivity;
import com.belroren.wuwei.ui.work.craft.alert.AlertActivity;
import com.belroren.wuwei.ui.work.craft.process.ProcessActivity;
import com.belroren.wuwei.ui.work.energy.electricity.ElectricityAnalysisActivity;
import com.belroren.wuwei.ui.work.energy.medication.MedicationAnalysisActivity;
import com.belroren.wuwei.ui.work.information.InformationListActivity;
import com.belroren.wuwei.ui.work.medication.MedicationStockActivity;
import com.belroren.wuwei.ui.work.stock.StockManageActivity;

import java.util.List;

/**
 * @Descoption ToolsAdapter
 */
public class ToolsAdapter extends BaseQuickAdapter<Tools, BaseViewHolder> {


    /**
     * Section rows inflate item_tools; convert expects the ids view, tv and rv in that layout.
     */
    public ToolsAdapter(@Nullable List<Tools> data) {
        super(R.layout.item_tools, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Tools item) {
        // Only the last section shows R.id.view. Every other row hides it explicitly, because a
        // recycled row may still carry the visible state from an earlier bind.
        if (getItemPosition(item) == this.getData().size() - 1) {
            helper.setVisible(R.id.view, true);
        } else {
            helper.setGone(R.id.view, true);
        }

        // After the header text, the grid is rebuilt on each bind with a fresh 4-span
        // GridLayoutManager and a fresh inner adapter over item.getToolList(). A recycled row
        // therefore never keeps another section's tools.
        helper.setText(R.id.tv, item.getHeaderName());

        ((RecyclerView) helper.getView(R.id.rv)).setLayoutManager(new GridLayoutManager(getContext(), 4));
        ((RecyclerView) helper.getView(R.id.rv)).setAdapter(new BaseQuickAdapter<Tools.Tool, BaseViewHolder>(R.layout.item_tool, item.getToolList()) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Tools.Tool tool) {
                // This helper shadows the outer one and belongs to a single item_tool cell.
                helper.setImageResource(R.id.iv_img, tool.getToolIcon());
                helper.setText(R.id.tv_content, tool.getToolName());

                // The badge shows only for a non-empty count other than "0", and values over 99
                // are capped: "150" shows 99+, while "7" shows 7. The count must parse as an
                // integer, since Integer.parseInt is applied to it.
                String noticeNum = tool.getNoticeNum();
                if (!StringUtil.isEmpty(noticeNum) && !noticeNum.equals("0")) {
                    helper.setVisible(R.id.tv_number, true);
                    helper.setText(R.id.tv_number, Integer.parseInt(noticeNum) > 99 ? "99+" : noticeNum);
                } else {
                    // Hidden in the else branch as well, because cells are recycled between tools.
                    helper.setGone(R.id.tv_number, true);
                }

                // The outer listener only hands the tap to SingleClickUtil; the navigation runs in
                // the inner listener it receives.
                helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        SingleClickUtil.determineTriggerSingleClick(v, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The flag is read at tap time from the bound tool. The bundle is
                                // filled only for the CommonActivity cases; flags 12 and 13 pass
                                // it empty, and the rest start without extras.
                                int toolFlag = tool.getFlag();
                                Bundle bundle = new Bundle();
                                // Flags 0, 1, 2, 16, 19 and 20 open dedicated screens directly,
                                // and a flag not listed here does nothing.
                                switch (toolFlag) {
                                    case 0:
                                        // 工艺监控
                                        ActivityUtils.startActivity(ProcessActivity.class);
                                        break;
                                    case 1:
                                        // 告警管理
                                        ActivityUtils.startActivity(AlertActivity.class);
                                        break;
                                    case 2:
                                        // AI监控
                                        ActivityUtils.startActivity(AIMonitorActivity.class);
                                        break;
                                    // The Page_Flag value equals the tool flag. CommonActivity
                                    // uses it to pick the title, tabs and fragments, and to decide
                                    // what its plus button opens.
                                    case 3:
                                        // 交接班
                                        bundle.putInt(CommonActivity.Page_Flag,3);
                                        ActivityUtils.startActivity(bundle,CommonActivity.class);
                                        break;
                                    case 4:
                                        // 巡检
                                        bundle.putInt(CommonActivity.Page_Flag,4);
                                        ActivityUtils.startActivity(bundle,CommonActivity.class);
                                        break;
                                    case 5:
                                        //维修申请
                                        bundle.putInt(CommonActivity.Page_Flag,5);
                                        ActivityUtils.startActivity(bundle,CommonActivity.class);
                                        break;
                                    case 6:
                                        //报修管理
                                        bundle.putInt(CommonActivity.Page_Flag,6);
                                        ActivityUtils.startActivity(bundle,CommonActivity.class);
                                        break;
                                    case 7:
                                        //维保管理
                                        bundle.putInt(CommonActivity.Page_Flag,7);
                                        ActivityUtils.startActivity(bundle,CommonActivity.class);
                                        break;
                                    case 8:
                                        //化验数据
                                        bundle.putInt(CommonActivity.Page_Flag,8);
                                        ActivityUtils.startActivity(bundle,CommonActivity.class);
                                        break;
                                    case 9:
                                        //污泥外运
                                        bundle.putInt(CommonActivity.Page_Flag,9);
                                        ActivityUtils.startActivity(bundle,CommonActivity.class);
                                        break;
                                    case 10:
                                        //用电管理
                                        bundle.putInt(CommonActivity.Page_Flag,10);
                                        ActivityUtils.startActivity(bundle,CommonActivity.class);
                                        break;
                                    case 11:
                                        //用药管理
                                        bundle.putInt(CommonActivity.Page_Flag,11);
                                        ActivityUtils.startActivity(bundle,CommonActivity.class);
                                        break;
                                    // The analysis screens receive the bundle, which is still
                                    // empty at this point.
                                    case 12:
                                        //用电分析
                                        ActivityUtils.startActivity(bundle, ElectricityAnalysisActivity.class);
                                        break;
                                    case 13:
                                        //用药分析
                                        ActivityUtils.startActivity(bundle, MedicationAnalysisActivity.class);
                                        break;
                                    // Flags 14 and 15 both land on CommonActivity, which shows the
                                    // in or out variant of InOutMedicationFragment for them.
                                    case 14:
                                        //药剂入库
                                        bundle.putInt(CommonActivity.Page_Flag,14);
                                        ActivityUtils.startActivity(bundle,CommonActivity.class);
                                        break;
                                    case 15:
                                        //药剂出库
                                        bundle.putInt(CommonActivity.Page_Flag,15);
                                        ActivityUtils.startActivity(bundle,CommonActivity.class);
                                        break;
                                    case 16:
                                        //药库管理
                                        ActivityUtils.startActivity(MedicationStockActivity.class);
                                        break;
                                    case 17:
                                        //入库管理
                                        bundle.putInt(CommonActivity.Page_Flag,17);
                                        ActivityUtils.startActivity(bundle,CommonActivity.class);
                                        break;
                                    // Flags 17 and 18 are the stock in and out lists. In
                                    // CommonActivity, 17's plus button opens a choice sheet, while
                                    // 18's opens AddOutStockActivity directly.
                                    case 18:
                                        //出库管理
                                        bundle.putInt(CommonActivity.Page_Flag,18);
                                        ActivityUtils.startActivity(bundle,CommonActivity.class);
                                        break;
                                    case 19:
                                        //库存管理
                                        ActivityUtils.startActivity(StockManageActivity.class);
                                        break;
                                    case 20:
                                        //信息管理
                                        ActivityUtils.startActivity(InformationListActivity.class);
                                        break;
                                    default:
                                        break;
                                }

                            }
                        });

                    }
                });


            }
        });
    }
}
