/*
 * Binds repair list rows whose wording, content and status icon depend on a page flag fixed at
 * construction. Flag 1 treats items as repair requests and picks the icon from maintainState.
 * Flags 2 and 3 treat them as maintenance orders and pick the icon from approvalState. Only
 * unhandled requests, and pending orders under flag 3, get the "去处理" action. Any other flag sets
 * only the equipment name.
 */
package com.belroren.wuwei.ui.work.operations.repair.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;

import java.util.List;

import org.json.JSONObject;

public class RepairListAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    /**
     * Set once in the constructor; it selects which JSON keys, labels and status rules convert
     * uses.
     */
    private int mPageFlag;

    public RepairListAdapter(List<JSONObject> list, int type) {
        super(R.layout.item_repair_list, list);
        mPageFlag = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        helper.setText(R.id.tv_wxsb, item.optString("equipmentName"));
        // Hidden on every bind so that a recycled row never keeps an action label; only the
        // branches below reveal it again.
        helper.setGone(R.id.tv_gcl,true);
        switch (mPageFlag) {
            case 1:
                helper.setText(R.id.tv_title, item.optString("sendTime") + "，报修单");
                helper.setText(R.id.tv_tj_time, "派单时间：" + item.optString("sendSpecificTime"));
                helper.setText(R.id.tv_miaoshu, "故障描述");
                helper.setText(R.id.tv_content, item.optString("faultDetail"));
                // State 0 gets the action label as well as an icon. Values other than 0 to 2 set
                // no icon, so the view keeps whatever image it already had.
                switch (item.optInt("maintainState")) {
                    case 0:
                        helper.setImageResource(R.id.iv_status, R.mipmap.ic_dwx);
                        helper.setText(R.id.tv_gcl,"去处理");
                        helper.setVisible(R.id.tv_gcl,true);
                        break;
                    case 1:
                        helper.setImageResource(R.id.iv_status, R.mipmap.ic_ywx);
                        break;
                    case 2:
                        helper.setImageResource(R.id.iv_status, R.mipmap.ic_ywc);
                        break;
                }
                break;
            case 2:
            // Flags 2 and 3 share this layout logic; they differ only in the check for the action
            // label below.
            case 3:
                helper.setText(R.id.tv_title, item.optString("maintainDay") + "，维修单");
                helper.setText(R.id.tv_tj_time, "提交时间：" + item.optString("sendSpecificTime"));
                helper.setText(R.id.tv_miaoshu, "维修内容");
                helper.setText(R.id.tv_content, item.optString("maintainDetail"));
                switch (item.optInt("approvalState")) {
                    case 0:
                        helper.setImageResource(R.id.iv_status, R.mipmap.ic_dsh);
                        // The label needs three things: the order is pending, the page flag is 3,
                        // and approvalUserState is 0. Rows under flag 2 never get it.
                        if (mPageFlag == 3 && item.optInt("approvalUserState") == 0) {
                            helper.setText(R.id.tv_gcl,"去处理");
                            helper.setVisible(R.id.tv_gcl,true);
                        }
                        break;
                    case 1:
                        helper.setImageResource(R.id.iv_status, R.mipmap.ic_ty);
                        break;
                    case 2:
                        helper.setImageResource(R.id.iv_status, R.mipmap.ic_jj);
                        break;
                    case 3:
                        helper.setImageResource(R.id.iv_status, R.mipmap.ic_ycx);
                        break;
                }
                break;
        }
    }
}
