/*
 * Shows one maintenance record, loaded by the maintain id from the launching intent, and lets the
 * viewer approve, reject or withdraw it. init reads the intent extras first and then requests the
 * details, and initData fills the header, status icon, description, photos, consumables and
 * approval chain from the response. Action buttons appear only while the record is pending and
 * isShowBtn is true. Page flag 2 gets the withdraw button, and other flags get agree and refuse
 * only when the user's own approval state is 0. Every successful action posts the sticky
 * BUS_Up_Repair event so RepairFragment reloads its list, then closes this screen.
 */
package com.belroren.wuwei.ui.work.operations.repair;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityRepairDetailsBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.ImageAdapter;
import com.belroren.wuwei.ui.work.operations.repair.adapter.ConsumablesAdapter2;
import com.belroren.wuwei.ui.work.operations.shift.adapter.ApprovalProcessAdapter;
import com.belroren.wuwei.util.Utils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//维修管理-》维修详情
public class RepairDetailsActivity extends BaseActivity<RepairViewModel, ActivityRepairDetailsBinding> {
    /**
     * Intent keys shared with RepairFragment and ReceiveRepairDetailsActivity, so extras can be
     * passed between these screens under the same names.
     */
    public static final String MaintainId = "maintainId";
    public static final String RepairsId = "repairsId";
    public static final String Page_Flag = "Page_Flag";
    public static final String ApprovalUserState = "approvalUserState";
    public static final String IsShowBtn = "isShowBtn";
    /**
     * Starts as the intent value and is replaced by the server's repairsId in initData, so "view
     * details" forwards the loaded value.
     */
    private String mRepairsId;//报修id

    /**
     * Defaults to -1 when the extra is missing, which never equals 0, so the agree and refuse
     * buttons stay hidden.
     */
    private int mApprovalUserState;//当前用户审批状态，0待审批
    /**
     * Defaults to -1 when absent. Only the value 2 changes behaviour here, in initData's pending
     * branch.
     */
    private int mPageFlag;//页面标记，1接收处理页面，2维修管理页面  3是审查页面
    private ApprovalProcessAdapter approvalProcessAdapter;
    private String mMaintainId;//维修Id
    /**
     * Defaults to true when the launcher did not pass IsShowBtn.
     */
    private boolean isShowBtn;

    @Override
    protected ActivityRepairDetailsBinding createViewBinding() {
        mBinding = ActivityRepairDetailsBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        // Extras must be read before the request below, because getMaintainUnfinishedDetails sends
        // mMaintainId.
        mRepairsId = getIntent().getStringExtra(RepairsId);
        mApprovalUserState = getIntent().getIntExtra(ApprovalUserState, -1);
        mPageFlag = getIntent().getIntExtra(Page_Flag, -1);
        mMaintainId = getIntent().getStringExtra(MaintainId);
        isShowBtn = getIntent().getBooleanExtra(IsShowBtn, true);
        mBinding.titleBar.title.setText("维修管理");
        getMaintainUnfinishedDetails();

    }

    @Override
    protected void initListener() {
        mBinding.tvReport.setOnClickListener(this);//查看详情
        mBinding.layoutBottom.tvRefuse.setOnClickListener(this);//拒绝
        mBinding.layoutBottom.tvAgree.setOnClickListener(this);//同意
        mBinding.layoutBottom.tvRevoke.setOnClickListener(this);//撤回
    }

    @Override
    protected void onSingleClick(View v) {
        int id = v.getId();
        // Opens the report details screen, forwarding the ids and approval state it needs to load
        // its own data.
        if (id == mBinding.tvReport.getId()) {//查看详情
            Bundle bundle = new Bundle();
            bundle.putString(RepairsId, mRepairsId);
            bundle.putString(MaintainId, mMaintainId);
            bundle.putInt(ApprovalUserState, mApprovalUserState);
            bundle.putInt("PageFlag", mPageFlag);
            // When this screen may show action buttons, the opened screen is told to hide its own,
            // so the actions stay on one screen.
            if (isShowBtn) {//页面是否需要按钮
                bundle.putBoolean(IsShowBtn, false);
            }
            ActivityUtils.startActivity(bundle, ReceiveRepairDetailsActivity.class);

        } else if (id == mBinding.layoutBottom.tvRefuse.getId()) {//拒绝
            // 2 means reject and 1 means agree, matching RepairViewModel.operationMaintain.
            operationMaintain(2);
        } else if (id == mBinding.layoutBottom.tvAgree.getId()) {//同意
            operationMaintain(1);
        } else if (id == mBinding.layoutBottom.tvRevoke.getId()) {//撤回
            revocationMaintain();
        }
    }

    /**
     * Retry simply repeats the details request. Buttons already made visible are not hidden again.
     */
    @Override
    protected void onRetryLoad() {
        getMaintainUnfinishedDetails();
    }

    /**
     * 撤回维修申请
     */
    private void revocationMaintain() {
        // Each call creates a new request and LiveData. Observing with this activity ties delivery
        // to its lifecycle.
        mViewModel.revocationMaintain(mMaintainId).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>(true) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        // Sticky, so RepairFragment's upData subscriber still receives it if it
                        // registers after the post. The fragment removes it again in onDestroy.
                        BusUtils.postSticky(RepairFragment.BUS_Up_Repair);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * 操作维修申请，同意/拒绝
     *
     * @param approvalState 审批状态：1同意、2驳回(拒绝)
     */
    private void operationMaintain(int approvalState) {
        // Sends the chosen approval state for the current maintain id. On success it notifies the
        // list and closes, just like withdrawal.
        mViewModel.operationMaintain(mMaintainId, approvalState).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>(true) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        BusUtils.postSticky(RepairFragment.BUS_Up_Repair);
                        finish();
                    }
                });
            }
        });
    }

    private void getMaintainUnfinishedDetails() {
        // Only the success path is handled here. Whatever OnCallBack does on error is left to the
        // base class.
        mViewModel.getMaintainUnfinishedDetails(mMaintainId).observe(this, new Observer<Resource<JSONObject>>() {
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

    /**
     * Fills the whole screen from one response object, which may carry maintainDetails,
     * suppliesItems and maintainApprovals.
     */
    private void initData(JSONObject object) {
        JSONObject maintainDetails = object.optJSONObject("maintainDetails");
        if (maintainDetails != null) {
            // optString gives an empty string, not null, when the key is missing.
            mRepairsId = maintainDetails.optString("repairsId");
            // Title is the maintain day reformatted as year-month-day, followed by the "，维修单"
            // suffix.
            mBinding.tvTitle.setText(String.format("%s，维修单", Utils.formatDate(maintainDetails.optString("maintainDay"), "yyyy-MM-dd")));
            mBinding.tvNumber.setText(String.format("编号：%s", maintainDetails.optString("maintainNumber")));
            mBinding.tvTjTime.setText(String.format("提交时间：%s", Utils.formatDate(maintainDetails.optString("createTime"), "yyyy-MM-dd HH:mm")));
            // optInt returns 0 when the key is missing or not numeric, so such a record is treated
            // as pending.
            int approvalState = maintainDetails.optInt("approvalState");
            // States outside 0 to 3 leave the status icon and all buttons unchanged.
            switch (approvalState) {
                case 0://待审批
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_big_dsh);
                    mBinding.tvReport.setVisibility(View.VISIBLE);
                    // Example: flag 2 shows only withdraw. Flag 1 or 3 with approval state 0 shows
                    // agree and refuse. Flag 1 with state -1 shows nothing.
                    if (isShowBtn) {
                        if (mPageFlag == 2) {//待审批=》维修管理页面显示撤销按钮
                            mBinding.layoutBottom.tvRevoke.setVisibility(View.VISIBLE);
                        } else {
                            if (mApprovalUserState == 0) {//待审核：0 审核人
                                mBinding.layoutBottom.tvAgree.setVisibility(View.VISIBLE);//同意
                                mBinding.layoutBottom.tvRefuse.setVisibility(View.VISIBLE);//拒绝
                            }
                        }
                    }

                    break;
                case 1://审批通过
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_big_ty);
                    break;
                case 2://驳回
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_big_jj);
                    break;
                case 3://已撤销
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_big_ycx);
                    break;
            }
            // Day, duration and times are shown as raw strings. Only the title and submit time are
            // reformatted.
            mBinding.tvDescribe.setText(maintainDetails.optString("maintainDetail"));
            mBinding.tvRq.setText(maintainDetails.optString("maintainDay"));
            mBinding.tvSc.setText(maintainDetails.optString("duration"));
            mBinding.tvStartTime.setText(maintainDetails.optString("startTime"));
            mBinding.tvEndTime.setText(maintainDetails.optString("endTime"));
            // Photos go in a three-column grid. A missing or empty array hides the whole photo
            // section.
            JSONArray array = maintainDetails.optJSONArray("maintainImg");
            if (array != null && array.length() > 0) {
                GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
                mBinding.imgRv.setLayoutManager(layoutManager);
                List<LocalMedia> mList = Utils.getLocalMediaListForJSONArray(array);
                ImageAdapter imageAdapter = new ImageAdapter(mList);
                mBinding.imgRv.setAdapter(imageAdapter);
            } else {
                mBinding.lyImg.setVisibility(View.GONE);
            }
        }

        // Consumables are listed one per row. A missing or empty array hides that section.
        JSONArray array = object.optJSONArray("suppliesItems");
        if (array != null && array.length() > 0) {
            List<JSONObject> mList = Utils.getListForJSONArray(object.optJSONArray("suppliesItems"));
            mBinding.hcRv.setLayoutManager(new LinearLayoutManager(this));
            ConsumablesAdapter2 consumablesAdapter = new ConsumablesAdapter2(mList);
            mBinding.hcRv.setAdapter(consumablesAdapter);
        } else {
            mBinding.lyHc.setVisibility(View.GONE);
        }

        // The approval chain is always bound, even when the key is absent. The adapter gets the
        // fixed mode value 3.
        List<JSONObject> mList = Utils.getListForJSONArray(object.optJSONArray("maintainApprovals"));
        approvalProcessAdapter = new ApprovalProcessAdapter(mList, 3);
        mBinding.approvalProcedure.listPer.setLayoutManager(new LinearLayoutManager(this));
        mBinding.approvalProcedure.listPer.setAdapter(approvalProcessAdapter);
    }
}
