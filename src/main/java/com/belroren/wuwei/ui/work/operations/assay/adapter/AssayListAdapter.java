package com.belroren.wuwei.ui.work.operations.assay.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;

import java.util.List;

import org.json.JSONObject;

/**
 * 化验-列表-适配器
 */
public class AssayListAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    private int mPageFlag;

    public AssayListAdapter(List<JSONObject> data, int pageFlag) {
        super(R.layout.item_fragment_assay, data);
        mPageFlag = pageFlag;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, JSONObject item) {
        helper.setText(R.id.tv_title, item.optString("sampleTime") + "，化验数据");
        helper.setText(R.id.tv_tj_time, "提交时间：" + item.optString("createTime"));
        helper.setText(R.id.tv_cc_time, item.optString("sampleTimes"));
        helper.setGone(R.id.tv_status, true);
        switch (item.optInt("approvalState")) {
            case 0:
                //待审核
                helper.setImageResource(R.id.iv_status, R.mipmap.ic_dsh);
                //当前登录人是否需要审核
                if (mPageFlag == 2 && item.optInt("approvalUserState") == 0) {
                    helper.setText(R.id.tv_status, "去处理");
                    helper.setVisible(R.id.tv_status, true);
                }
                break;
            case 1:
                //通过
                helper.setImageResource(R.id.iv_status, R.mipmap.ic_ty);
                break;
            case 2:
                //拒绝
                helper.setImageResource(R.id.iv_status, R.mipmap.ic_jj);
                break;
            case 3:
                //已撤销
                helper.setImageResource(R.id.iv_status, R.mipmap.ic_ycx);
                break;

        }

    }
}
