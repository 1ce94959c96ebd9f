package com.belroren.wuwei.ui.work.energy.electricity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityElectricityDetailsBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.operations.shift.adapter.ApprovalProcessAdapter;
import com.belroren.wuwei.util.Utils;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用电详情
 */
public class ElectricityDetailsActivity extends BaseActivity<ElectricityViewModel, ActivityElectricityDetailsBinding> {

    /**
     * Intent extra keys. The caller passes the record id, the current user's approval state and,
     * under "Page_Flag", which list opened this page.
     */
    public static final String ElectricityId = "ElectricityId";
    public static final String ApprovalUserState = "approvalUserState";
    private ApprovalProcessAdapter approvalProcessAdapter;

    private String mElectricityId;

    private int mApprovalUserState;
    private int mPageFlag;

    @Override
    protected ActivityElectricityDetailsBinding createViewBinding() {
        mBinding = ActivityElectricityDetailsBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText("用电管理");

        mElectricityId = getIntent().getStringExtra(ElectricityId);
        // -1 is used when the extra is absent. It matches no branch in initData, so no action
        // buttons are shown.
        mApprovalUserState = getIntent().getIntExtra(ApprovalUserState, -1);
        mPageFlag = getIntent().getIntExtra("Page_Flag", -1);
        getAppletElectricityDetails();
    }

    private void getAppletElectricityDetails() {
        mViewModel.getAppletElectricityDetails(mElectricityId).observe(
                this, new Observer<Resource<JSONObject>>() {
                    @Override
                    public void onChanged(Resource<JSONObject> jsonObjectResource) {
                        jsonObjectResource.handler(new OnCallBack<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject data) {
                                super.onSuccess(data);
                                // The whole screen is rebuilt from this reply, including on retry.
                                initData(data);
                            }
                        });
                    }
                }
        );
    }

    private void initData(JSONObject data) {
        // All action buttons start hidden and are shown only by the pending state below. A reload
        // therefore never leaves stale buttons from an earlier state.
        mBinding.layoutBottom.tvAgree.setVisibility(View.GONE);
        mBinding.layoutBottom.tvRefuse.setVisibility(View.GONE);
        mBinding.layoutBottom.tvRevoke.setVisibility(View.GONE);

        JSONObject electricityDetails = data.optJSONObject("electricityDetails");

        if (electricityDetails != null) {
            mBinding.tvTitle.setText(String.format("%s，用电单", electricityDetails.optString("month")));
            mBinding.tvTjTime.setText(String.format("提交时间：%s",
                    Utils.formatDate(electricityDetails.optString("createTime"), "yyyy-MM-dd HH:mm")));
            // "dosage" must be a numeric string, or BigDecimal throws. toPlainString keeps large
            // or small values out of exponent form, for example "1E+3" becomes "1000".
            String dosage = new BigDecimal(electricityDetails.optString("dosage")).toPlainString();
            mBinding.tvNumber.setText(dosage);

            // A missing or non-numeric state reads as 0 and is shown as pending. States outside
            // 0–3 keep whatever icon the layout already has.
            int approvalState = electricityDetails.optInt("approvalState");
            switch (approvalState) {
                case 0:
                    // 待审核
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_big_dsh);

                    // Page flag 1 means the submitter's own view, where only revoke is offered.
                    // Any other page shows agree and refuse, and only when the user's approval
                    // state is 0.
                    if (mPageFlag == 1) {
                        mBinding.layoutBottom.tvRevoke.setVisibility(View.VISIBLE);
                    } else {
                        if (mApprovalUserState == 0) {
                            mBinding.layoutBottom.tvRefuse.setVisibility(View.VISIBLE);
                            mBinding.layoutBottom.tvAgree.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 1:
                    // 通过
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_big_ty);
                    break;
                case 2:
                    // 拒绝
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_big_jj);
                    break;
                case 3:
                    // 已撤销
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_big_ycx);
                    break;
            }
        }

        // 审批流程
        JSONArray electricityApproval = data.optJSONArray("electricityApproval");
        if (electricityApproval != null) {
            mBinding.approvalProcedure.listPer.setLayoutManager(new LinearLayoutManager(this));
            List<JSONObject> approvalProcess = Utils.getListForJSONArray(electricityApproval);
            // The flow list is only set up when the array is present. An absent array leaves the
            // list untouched.
            approvalProcessAdapter = new ApprovalProcessAdapter(approvalProcess, 7);
            mBinding.approvalProcedure.listPer.setAdapter(approvalProcessAdapter);
        }
    }


    @Override
    protected void initListener() {
        mBinding.layoutBottom.tvRefuse.setOnClickListener(this);
        mBinding.layoutBottom.tvAgree.setOnClickListener(this);
        mBinding.layoutBottom.tvRevoke.setOnClickListener(this);
    }

    @Override
    protected void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_refuse) {
            // 点击拒绝
            appletElectricityApprovalOperation(2);
        } else if (id == R.id.tv_agree) {
            // 点击同意
            appletElectricityApprovalOperation(1);
        } else if (id == R.id.tv_revoke) {
            // 点击撤销
            RevocationElectricity();
        }
    }

    @Override
    protected void onRetryLoad() {
        getAppletElectricityDetails();
    }

    // 撤销
    private void RevocationElectricity() {
        mViewModel.RevocationElectricity(mElectricityId).observe(this
                , new Observer<Resource<JSONObject>>() {
                    @Override
                    public void onChanged(Resource<JSONObject> jsonObjectResource) {
                        jsonObjectResource.handler(new OnCallBack<JSONObject>(true) {
                            @Override
                            public void onSuccess(JSONObject data) {
                                super.onSuccess(data);
                                // The sticky event lets a list screen created or resumed later
                                // still learn that this record changed. The page closes only after
                                // the server reports success.
                                BusUtils.postSticky("BUS_Up_Electricity");
                                finish();
                            }
                        });
                    }
                });

    }

    // 审批操作 拒绝 同意
    // state   2: 拒绝 1: 同意
    private void appletElectricityApprovalOperation(int state) {
        mViewModel.AppletElectricityApprovalOperation(mElectricityId, state)
                .observe(this, new Observer<Resource<JSONObject>>() {
                    @Override
                    public void onChanged(Resource<JSONObject> jsonObjectResource) {
                        jsonObjectResource.handler(new OnCallBack<JSONObject>(true) {
                            @Override
                            public void onSuccess(JSONObject data) {
                                super.onSuccess(data);
                                // Same notify-then-close sequence as revoke, so the record list
                                // refreshes after either action.
                                BusUtils.postSticky("BUS_Up_Electricity");
                                finish();
                            }
                        });
                    }
                });

    }
}
