/*
 * Shows one spare-part in or out entry and lets the user act on it. The intent's flags pick the
 * title texts, one of four detail calls in getDetail, and the in or out variant of each agree,
 * refuse or revoke call. initData hides all three buttons first. For a pending entry it then shows
 * revoke to the submitter, or agree/refuse to an approver whose state is 0. A successful action
 * posts the sticky BUS_Up_InOut_Stock event so InOutStockFragment reloads, and then closes this
 * screen.
 */
package com.belroren.wuwei.ui.work.stock;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityInStockDetailsBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.operations.shift.adapter.ApprovalProcessAdapter;
import com.belroren.wuwei.util.Utils;

import org.json.JSONObject;

/**
 * 备品备件 入库/出库单详情
 */
public class InStockDetailsActivity extends BaseActivity<StockModel, ActivityInStockDetailsBinding> {

    /**
     * Intent extra keys: the entry id (warehouse_id or exit_warehouse_id), the current user's
     * approval state, and "Page_Flag" / "InOut_Flag" of the list that opened this page.
     */
    public static final String StockId = "stockId";
    public static final String ApprovalUserState = "approvalUserState";

    private String mStockId;
    /**
     * All three default to -1 when the extra is missing, a value that matches no flag constant and
     * not the pending state 0.
     */
    private int mPageFlag, mInOutFlag, mApprovalUserState;

    @Override
    protected ActivityInStockDetailsBinding createViewBinding() {
        mBinding = ActivityInStockDetailsBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mStockId = getIntent().getStringExtra(StockId);
        // A missing page flag (-1) is not Page_Submit, so such a screen loads through the approval
        // detail calls.
        mPageFlag = getIntent().getIntExtra(InOutStockFragment.Page_Flag, -1);
        mInOutFlag = getIntent().getIntExtra(InOutStockFragment.InOut_Flag, -1);
        mApprovalUserState = getIntent().getIntExtra(ApprovalUserState, -1);

        // Any in/out flag other than In_Flag, including a missing -1, is treated as an out entry.
        if (mInOutFlag == InOutStockFragment.In_Flag) {
            mBinding.titleBar.title.setText("入库管理");
            mBinding.tvTitle.setText("入库单");
            mBinding.tvChuruku.setText("入库数量");
        } else {
            mBinding.titleBar.title.setText("出库管理");
            mBinding.tvTitle.setText("出库单");
            mBinding.tvChuruku.setText("出库数量");
        }
        getDetail();
    }

    @Override
    protected void initListener() {
        mBinding.layoutBottom.tvAgree.setOnClickListener(this);
        mBinding.layoutBottom.tvRefuse.setOnClickListener(this);
        mBinding.layoutBottom.tvRevoke.setOnClickListener(this);
    }

    @Override
    protected void onSingleClick(View v) {
        int id = v.getId();
        boolean in = mInOutFlag == InOutStockFragment.In_Flag;
        // 1 sends an approval and 2 a refusal, each to the in or out approval call that matches
        // the entry's direction.
        if (id == R.id.tv_agree) {
            operate(in ? mViewModel.appletWarehouseApprovalOperation(mStockId, 1)
                    : mViewModel.appletExitWarehouseApprovalOperation(mStockId, 1));
        } else if (id == R.id.tv_refuse) {
            operate(in ? mViewModel.appletWarehouseApprovalOperation(mStockId, 2)
                    : mViewModel.appletExitWarehouseApprovalOperation(mStockId, 2));
        } else if (id == R.id.tv_revoke) {
            // Revoke passes only the entry id, with no state argument.
            operate(in ? mViewModel.CancelWarehouse(mStockId) : mViewModel.CancelExitWarehouse(mStockId));
        }
    }

    @Override
    protected void onRetryLoad() {
        getDetail();
    }

    /**
     * 详情：提交页与审核页各有其接口，入库按 warehouseId、出库按 exitWarehouseId 查询
     */
    private void getDetail() {
        LiveData<Resource<JSONObject>> liveData;
        if (mInOutFlag == InOutStockFragment.In_Flag) {
            // The submit tab uses the submit detail call. Every other tab uses the approval detail
            // call for the same direction.
            liveData = mPageFlag == InOutStockFragment.Page_Submit ? mViewModel.appletWarehouseSubmitDetail(mStockId)
                    : mViewModel.appletWarehousApprovalDetail(mStockId);
        } else {
            liveData = mPageFlag == InOutStockFragment.Page_Submit ? mViewModel.appletExitWarehouseSubmitDetail(mStockId)
                    : mViewModel.appletExitWarehousApprovalDetail(mStockId);
        }
        liveData.observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        initData(data);
                    }
                });
            }
        });
    }

    private void initData(JSONObject data) {
        // All buttons are hidden on every load, so a reload never keeps buttons that belonged to
        // an earlier state.
        mBinding.layoutBottom.tvAgree.setVisibility(View.GONE);
        mBinding.layoutBottom.tvRefuse.setVisibility(View.GONE);
        mBinding.layoutBottom.tvRevoke.setVisibility(View.GONE);

        // create_time is reformatted by Utils.formatDate with the pattern yyyy-MM-dd HH:mm.
        mBinding.tvTjTime.setText(String.format("提交时间：%s", Utils.formatDate(data.optString("create_time"), "yyyy-MM-dd HH:mm")));
        mBinding.tvName.setText(data.optString("spare_parts_name"));
        mBinding.tvXh.setText(data.optString("spare_parts_model"));
        mBinding.tvNumber.setText(data.optString("approval_num"));

        // 0:待审核，1:同意，2:拒绝，3:已撤销
        switch (data.optInt("approval_state")) {
            // optInt gives 0 for a missing state, so such an entry is treated as pending. A value
            // outside 0–3 leaves ivStatus as laid out.
            case 0:
                mBinding.ivStatus.setImageResource(R.mipmap.ic_big_dsh);
                // The submitter may revoke a pending entry; its approver may agree or refuse it.
                if (mPageFlag == InOutStockFragment.Page_Submit) {
                    mBinding.layoutBottom.tvRevoke.setVisibility(View.VISIBLE);
                } else if (mApprovalUserState == 0) {
                    mBinding.layoutBottom.tvRefuse.setVisibility(View.VISIBLE);
                    mBinding.layoutBottom.tvAgree.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                mBinding.ivStatus.setImageResource(R.mipmap.ic_big_ty);
                break;
            case 2:
                mBinding.ivStatus.setImageResource(R.mipmap.ic_big_jj);
                break;
            case 3:
                mBinding.ivStatus.setImageResource(R.mipmap.ic_big_ycx);
                break;
        }

        // 审批流程
        mBinding.approvalProcedure.listPer.setLayoutManager(new LinearLayoutManager(this));
        // The approval history is rebuilt from approvalProcess on every successful load.
        mBinding.approvalProcedure.listPer.setAdapter(
                new ApprovalProcessAdapter(Utils.getListForJSONArray(data.optJSONArray("approvalProcess")), 8));
    }

    // 撤销、同意、拒绝：成功后刷新列表并关闭
    private void operate(LiveData<Resource<JSONObject>> liveData) {
        // Each action observes a fresh LiveData, so a second click sends a second request. The
        // sticky post lets the list pick up the event even if it registers after this screen
        // closes.
        liveData.observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(true) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        BusUtils.postSticky(InOutStockFragment.BUS_Up_InOut_Stock);
                        finish();
                    }
                });
            }
        });
    }
}
