/*
 * Shows one handover record, found by an id from the intent, and lets the viewer act on it. init
 * hides every action button and the notes section, then requests the details. getDetailsSuccess
 * fills the header, chooses the status image and binds the item and confirmation-flow lists. While
 * the record is pending, the Page_Flag extra decides which actions appear. Each action calls
 * revocationAssociate with its own flag, and success posts a sticky list-refresh event and closes
 * the screen.
 */
package com.belroren.wuwei.ui.work.operations.shift;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityShiftDetailBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.operations.shift.adapter.ApprovalProcessAdapter;
import com.belroren.wuwei.ui.work.operations.shift.adapter.ShiftMaterialAdapter;
import com.belroren.wuwei.util.Utils;

import java.util.List;

import org.json.JSONObject;

/**
 * 交接班详情
 */
public class ShiftDetailActivity extends BaseActivity<ShiftViewModel, ActivityShiftDetailBinding> {
    /**
     * Intent extra key under which callers pass the record id.
     */
    public static final String associateId = "associateId";
    private String mAssociateId;
    /**
     * Read from the Page_Flag extra with -1 as the default. A value of 1 shows revoke and 2 shows
     * refuse and agree, only while the record is pending; any other value shows no action.
     */
    private int mPageFlag;
    private ShiftMaterialAdapter wpTypeAdapter;
    private ApprovalProcessAdapter mAdapter;

    @Override
    protected ActivityShiftDetailBinding createViewBinding() {
        mBinding = ActivityShiftDetailBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText("交接班");
        mAssociateId = getIntent().getStringExtra(associateId);
        mPageFlag = getIntent().getIntExtra("Page_Flag", -1);

        // Hidden first and shown only by getDetailsSuccess, so nothing is actionable before the
        // details load.
        mBinding.layoutBottom.tvRefuse.setVisibility(View.GONE);
        mBinding.layoutBottom.tvAgree.setVisibility(View.GONE);
        mBinding.layoutBottom.tvRevoke.setVisibility(View.GONE);
        mBinding.tvZysx.setVisibility(View.GONE);
        mBinding.tvZysxContent.setVisibility(View.GONE);

        getAppletAssociateDetails();

    }

    private void getAppletAssociateDetails() {
        mViewModel.getAppletAssociateDetails(mAssociateId).observe(ShiftDetailActivity.this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new BaseActivity<ShiftViewModel, ActivityShiftDetailBinding>.OnCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);


                        getDetailsSuccess(jsonObject);

                    }
                });
            }
        });
    }


    private void getDetailsSuccess(JSONObject jo) {


        // Header, status and actions are filled only when associateList is present; the two lists
        // below are bound either way.
        JSONObject associateList = jo.optJSONObject("associateList");
        if (associateList != null) {
            mBinding.tvTitle.setText(String.format("%s，交接班确认单", associateList.optString("date")));
            mBinding.tvNumber.setText(String.format("编号：%s", associateList.optString("associateNum")));
            mBinding.tvTjTime.setText(String.format("提交时间：%s",
                    Utils.formatDate(associateList.optString("createTime"), "yyyy-MM-dd HH:mm")));

            mBinding.tvJjTime.setText(Utils.formatDate(associateList.optString("time"), "HH:mm"));
            // The notes label and text appear only when attentDetail is non-blank.
            String attentDetail = associateList.optString("attentDetail");
            if (!Utils.strIsEmpty(attentDetail)) {
                mBinding.tvZysx.setVisibility(View.VISIBLE);
                mBinding.tvZysxContent.setVisibility(View.VISIBLE);
                mBinding.tvZysxContent.setText(attentDetail);
            }


            // optInt yields 0 when the key is missing, so such a record is handled as pending.
            // Values outside 0 to 3 leave the status image and buttons unchanged.
            int isAffirm = associateList.optInt("isAffirm");
            switch (isAffirm) {
                // Pending is the only status that can show action buttons; for example, isAffirm 0
                // with mPageFlag 2 shows refuse and agree.
                case 0: {
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_big_dqr);
                    if (mPageFlag == 1) {
                        mBinding.layoutBottom.tvRevoke.setVisibility(View.VISIBLE);
                    } else if (mPageFlag == 2) {
                        mBinding.layoutBottom.tvRefuse.setVisibility(View.VISIBLE);
                        mBinding.layoutBottom.tvAgree.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case 1: {
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_big_ty);
                    break;
                }
                case 2: {
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_big_jj);
                    break;
                }
                case 3: {
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_big_ycx);
                    break;
                }
            }
        }


        // New adapters are built on every successful load, replacing those from a previous request
        // on retry.
        List<JSONObject> wpKeepingArr = Utils.getListForJSONArray(jo.optJSONArray("associateDetailsList"));
        wpTypeAdapter = new ShiftMaterialAdapter(wpKeepingArr);

        List<JSONObject> approval = Utils.getListForJSONArray(jo.optJSONArray("associateApproval"));
        mAdapter = new ApprovalProcessAdapter(approval, 0);
        mBinding.approvalProcedure.tvTitle.setText("确认流程");
        mBinding.approvalProcedure.listPer.setLayoutManager(new GridLayoutManager(mContext, 1));
        mBinding.listWp.setLayoutManager(new GridLayoutManager(mContext, 1));

        mBinding.approvalProcedure.listPer.setAdapter(mAdapter);
        mBinding.listWp.setAdapter(wpTypeAdapter);
    }

    /**
     * One endpoint serves all three actions, and the flag selects which: 1 agree, 2 refuse, 3
     * revoke, the same numbers the isAffirm switch draws as agreed, refused and revoked.
     */
    private void revocationAssociate(int flag) {
        mViewModel.revocationAssociate(mAssociateId, flag).observe(ShiftDetailActivity.this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new BaseActivity<ShiftViewModel, ActivityShiftDetailBinding>.OnCallBack<JSONObject>(true) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);

                        BusUtils.postSticky("BUS_Up_ShiftList");
                        finish();

                    }
                });
            }
        });

    }


    @Override
    protected void initListener() {
        mBinding.layoutBottom.tvRefuse.setOnClickListener(this);
        mBinding.layoutBottom.tvAgree.setOnClickListener(this);
        mBinding.layoutBottom.tvRevoke.setOnClickListener(this);
    }

    @Override
    protected void onSingleClick(View v) {
        if (v.getId() == mBinding.layoutBottom.tvRefuse.getId()) {
            revocationAssociate(2);
        } else if (v.getId() == mBinding.layoutBottom.tvAgree.getId()) {
            revocationAssociate(1);
        } else if (v.getId() == mBinding.layoutBottom.tvRevoke.getId()) {
            revocationAssociate(3);
        }
    }

    @Override
    protected void onRetryLoad() {
        // Only the details are fetched again; init is not rerun, so the intent values read earlier
        // are kept.
        getAppletAssociateDetails();
    }
}
