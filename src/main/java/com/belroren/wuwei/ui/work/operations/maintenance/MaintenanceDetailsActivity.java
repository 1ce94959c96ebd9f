/*
 * Loads one maintenance order by the id in the intent and fills the header, equipment, image,
 * consumables and approval-history sections. It also decides which bottom actions the current user
 * gets. The list fragment passes its page flag and the user's own approval state. A pending order
 * offers revoke on the submitted tab, and agree/refuse on the review tab only when that state is
 * 0. Each action calls the view model; on success it posts the sticky BUS_Up_Maintenance event so
 * the list reloads, then closes this screen.
 */
package com.belroren.wuwei.ui.work.operations.maintenance;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityMaintenanceDetailsBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.ImageAdapter;
import com.belroren.wuwei.ui.work.operations.repair.adapter.ConsumablesAdapter2;
import com.belroren.wuwei.ui.work.operations.shift.adapter.ApprovalProcessAdapter;
import com.belroren.wuwei.util.Utils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//维保管理-》维保详情
public class MaintenanceDetailsActivity extends BaseActivity<MaintenanceViewModel, ActivityMaintenanceDetailsBinding> {
    /**
     * Intent extra key for the order id. MaintenanceFragment fills it from the tapped row's
     * upkeepId.
     */
    public static final String UpkeepId = "upkeepId";
    /**
     * Extra key for the current user's own approval state on this order. The list writes -1 when
     * the row has no such field.
     */
    public static final String ApprovalUserState = "approvalUserState";
    private String mUpkeepId;//维保id
    private int mApprovalUserState;//当前用户审批状态，0待审批
    private int mPageFlag;//页面标记，0我接收的，1我提交的，2我审核的
    private ApprovalProcessAdapter approvalProcessAdapter;

    @Override
    protected ActivityMaintenanceDetailsBinding createViewBinding() {
        mBinding = ActivityMaintenanceDetailsBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mUpkeepId = getIntent().getStringExtra(UpkeepId);
        // The default of -1 can never equal the pending value 0, so a missing extra keeps
        // agree/refuse hidden.
        mApprovalUserState = getIntent().getIntExtra(ApprovalUserState, -1);
        // Read under the key defined by MaintenanceFragment. A default of -1 matches neither
        // Page_Submit nor Page_Check, so no action is offered.
        mPageFlag = getIntent().getIntExtra(MaintenanceFragment.Page_Flag, -1);
        mBinding.titleBar.title.setText("维保管理");
        // The detail request starts during init. onRetryLoad repeats the same call if loading
        // fails.
        upKeepDetail();
    }

    @Override
    protected void initListener() {
        // Listeners are attached up front. Whether these buttons are visible is decided later, in
        // initData, once the order's state is known.
        mBinding.layoutBottom.tvRefuse.setOnClickListener(this);//拒绝
        mBinding.layoutBottom.tvAgree.setOnClickListener(this);//同意
        mBinding.layoutBottom.tvRevoke.setOnClickListener(this);//撤回
    }

    @Override
    protected void onSingleClick(View v) {
        int id = v.getId();
        if (id == mBinding.layoutBottom.tvRefuse.getId()) {//拒绝
            // 2 sends a refusal and 1 an approval, matching the approvalState values that
            // operationUpKeep passes to the view model.
            operationUpKeep(2);
        } else if (id == mBinding.layoutBottom.tvAgree.getId()) {//同意
            operationUpKeep(1);
        } else if (id == mBinding.layoutBottom.tvRevoke.getId()) {//撤回
            revocationUpKeep();
        }
    }

    @Override
    protected void onRetryLoad() {
        upKeepDetail();
    }

    /**
     * 撤回维保单
     */
    private void revocationUpKeep() {
        // Each click creates and observes a new LiveData tied to this activity's lifecycle, so a
        // repeated click sends a second request.
        mViewModel.revocationUpKeep(mUpkeepId).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>(true) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        // Sticky, so the list fragment still gets the event when it re-registers.
                        // Its handler reloads page 1 only once its view exists.
                        BusUtils.postSticky(MaintenanceFragment.BUS_Up_Maintenance);
                        // Finishing after the post means the user lands back on a list that is
                        // already reloading.
                        finish();
                    }
                });
            }
        });
    }

    /**
     * 审批维保单，同意/拒绝
     *
     * @param approvalState 审批状态：1同意、2拒绝
     */
    private void operationUpKeep(int approvalState) {
        mViewModel.operationUpKeep(mUpkeepId, approvalState).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>(true) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        // Same ending as revoke: reload the list through the sticky event, then
                        // close the detail screen.
                        BusUtils.postSticky(MaintenanceFragment.BUS_Up_Maintenance);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Fetches the order and passes the whole response object to initData. It runs from init and
     * again from onRetryLoad.
     */
    private void upKeepDetail() {
        mViewModel.upKeepDetail(mUpkeepId).observe(this, new Observer<Resource<JSONObject>>() {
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
     * Expects a response with upkeepDetails, suppliesItems and upkeepApprovals. Each part is
     * optional, and a missing details object leaves the header and equipment views with their
     * layout text.
     */
    private void initData(JSONObject object) {
        JSONObject upkeepDetails = object.optJSONObject("upkeepDetails");
        if (upkeepDetails != null) {
            // optString gives "" for an absent upkeepDay, so the title then reads just "，维保单".
            mBinding.tvTitle.setText(String.format("%s，维保单", upkeepDetails.optString("upkeepDay")));
            mBinding.tvNumber.setText(String.format("编号：%s", upkeepDetails.optString("upkeepNum")));
            // sendSpecificTime is reformatted by Utils.formatDate to the pattern yyyy-MM-dd HH:mm
            // before it is shown.
            mBinding.tvTjTime.setText(String.format("提交时间：%s", Utils.formatDate(upkeepDetails.optString("sendSpecificTime"), "yyyy-MM-dd HH:mm")));
            // optInt returns 0 for a missing or non-numeric state, so such an order is shown as
            // pending. A value outside 0–3 leaves ivStatus as laid out.
            switch (upkeepDetails.optInt("approvalState")) {
                case 0://待审批
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_big_dsh);
                    // The receive tab reaches neither branch, so it never gets action buttons.
                    // mApprovalUserState is checked only on the review tab.
                    if (mPageFlag == MaintenanceFragment.Page_Submit) {//我提交的=》撤销
                        mBinding.layoutBottom.tvRevoke.setVisibility(View.VISIBLE);
                    } else if (mPageFlag == MaintenanceFragment.Page_Check && mApprovalUserState == 0) {//待我审核=》同意/拒绝
                        mBinding.layoutBottom.tvAgree.setVisibility(View.VISIBLE);
                        mBinding.layoutBottom.tvRefuse.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1://审批通过
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_big_ty);
                    break;
                case 2://拒绝
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_big_jj);
                    break;
                case 3://已撤销
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_big_ycx);
                    break;
            }
            mBinding.tvName.setText(upkeepDetails.optString("equipmentName"));
            mBinding.tvWz.setText(upkeepDetails.optString("equipmentLocation"));
            mBinding.tvXh.setText(Utils.getFormatStr(upkeepDetails.optString("equipmentNumber"), "--"));
            mBinding.tvCcrq.setText(Utils.getFormatStr(upkeepDetails.optString("releaseDate"), "--"));
            mBinding.tvDescribe.setText(upkeepDetails.optString("upkeepDetail"));
            mBinding.tvRq.setText(upkeepDetails.optString("upkeepDay"));
            mBinding.tvSc.setText(upkeepDetails.optString("duration"));
            mBinding.tvStartTime.setText(upkeepDetails.optString("startTime"));
            mBinding.tvEndTime.setText(upkeepDetails.optString("endTime"));
            // Images are shown in a three-column grid. An absent or empty upkeepImg array hides
            // the whole image block instead of leaving an empty grid.
            JSONArray array = upkeepDetails.optJSONArray("upkeepImg");
            if (array != null && array.length() > 0) {
                mBinding.imgRv.setLayoutManager(new GridLayoutManager(this, 3));
                List<LocalMedia> mList = Utils.getLocalMediaListForJSONArray(array);
                mBinding.imgRv.setAdapter(new ImageAdapter(mList));
            } else {
                mBinding.lyImg.setVisibility(View.GONE);
            }
        }

        // Read from the top level of the response, not from upkeepDetails, so consumables are
        // still filled when the details object is missing.
        JSONArray array = object.optJSONArray("suppliesItems");
        if (array != null && array.length() > 0) {
            mBinding.hcRv.setLayoutManager(new LinearLayoutManager(this));
            mBinding.hcRv.setAdapter(new ConsumablesAdapter2(Utils.getListForJSONArray(array)));
        } else {
            mBinding.lyHc.setVisibility(View.GONE);
        }

        // The approval history is rebuilt on every successful load and replaces the adapter held
        // in approvalProcessAdapter.
        List<JSONObject> mList = Utils.getListForJSONArray(object.optJSONArray("upkeepApprovals"));
        approvalProcessAdapter = new ApprovalProcessAdapter(mList, 4);
        mBinding.approvalProcedure.listPer.setLayoutManager(new LinearLayoutManager(this));
        mBinding.approvalProcedure.listPer.setAdapter(approvalProcessAdapter);
    }
}
