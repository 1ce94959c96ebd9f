package com.belroren.wuwei.ui.work.energy.medication;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityMedicationDetailsBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.operations.shift.adapter.ApprovalProcessAdapter;
import com.belroren.wuwei.util.Utils;

import java.util.List;

import org.json.JSONObject;

public class MedicationDetailsActivity extends BaseActivity<MedicationViewModel, ActivityMedicationDetailsBinding> {

    private ApprovalProcessAdapter approvalProcessAdapter;
    private String mAgentiaId;//用药ID
    public static final String AgentiaId = "agentiaId";
    public static final String ApprovalUserState = "approvalUserState";

    private int mPageFlag; //页面标识
    private int mApprovalUserState;//0:代表审批人

    @Override
    protected ActivityMedicationDetailsBinding createViewBinding() {
        mBinding = ActivityMedicationDetailsBinding.inflate(getLayoutInflater());
        return mBinding;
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
        if (id == R.id.tv_agree) {
            appletAgentiaApprovalOperation(1);
        } else if (id == R.id.tv_refuse) {
            appletAgentiaApprovalOperation(2);
        } else if (id == R.id.tv_revoke) {
            revocationAgentia();
        }
    }

    @Override
    protected void onRetryLoad() {
        getAppletAgentiaDetails();
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText("用药管理");
        mAgentiaId = getIntent().getStringExtra(AgentiaId);
        mPageFlag = getIntent().getIntExtra(MedicationFragment.Page_Flag, -1);
        mApprovalUserState = getIntent().getIntExtra(ApprovalUserState, -1);
        getAppletAgentiaDetails();
    }

    //撤销用药
    private void revocationAgentia() {
        mViewModel.RevocationAgentia(mAgentiaId).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>(true) {
                    @Override
                    public void onSuccess(JSONObject m) {
                        super.onSuccess(m);
                        BusUtils.postSticky(MedicationFragment.BUS_Up_Medication);
                        finish();
                    }
                });
            }
        });
    }

    // 1:同意; 2:拒绝
    private void appletAgentiaApprovalOperation(int approvalState) {
        mViewModel.AppletAgentiaApprovalOperation(mAgentiaId, approvalState).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>(true) {
                    @Override
                    public void onSuccess(JSONObject m) {
                        super.onSuccess(m);
                        BusUtils.postSticky(MedicationFragment.BUS_Up_Medication);
                        finish();
                    }
                });
            }
        });
    }


    //获取用药详情
    private void getAppletAgentiaDetails() {
        mViewModel.getAppletAgentiaDetails(mAgentiaId).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject m) {
                        super.onSuccess(m);
                        initData(m);
                    }
                });
            }
        });
    }

    //展示用药详情
    private void initData(JSONObject m) {
        mBinding.layoutBottom.tvAgree.setVisibility(View.GONE);
        mBinding.layoutBottom.tvRefuse.setVisibility(View.GONE);
        mBinding.layoutBottom.tvRevoke.setVisibility(View.GONE);
        //  用药信息
        JSONObject agentiaDetails = m.optJSONObject("agentiaDetails");
        if (agentiaDetails != null) {
            mBinding.tvTitle.setText(String.format("%s，药剂单", agentiaDetails.optString("medicateDate")));
            mBinding.tvTjTime.setText(String.format("提交时间：%s", Utils.formatDate(agentiaDetails.optString("createTime"), "yyyy-MM-dd HH:mm")));
            mBinding.tvPac.setText(agentiaDetails.optString("pac"));
            mBinding.tvPam.setText(agentiaDetails.optString("pam"));
            mBinding.tvYsn.setText(agentiaDetails.optString("sodiumAcetate"));
            mBinding.tvNacio.setText(agentiaDetails.optString("nacio"));
            mBinding.tvGlucose.setText(agentiaDetails.optString("glucose"));

            //审批进度
            //   0:待审核，1:同意,2:拒绝，3:已撤销
            switch (agentiaDetails.optInt("approvalState")) {
                case 0:
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_big_dsh);
                    if (mPageFlag == MedicationFragment.Page_Submit) {
                        mBinding.layoutBottom.tvRevoke.setVisibility(View.VISIBLE);
                    } else {
                        if (mApprovalUserState == 0) {
                            mBinding.layoutBottom.tvRefuse.setVisibility(View.VISIBLE);
                            mBinding.layoutBottom.tvAgree.setVisibility(View.VISIBLE);
                        }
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
        }

        mBinding.approvalProcedure.listPer.setLayoutManager(new LinearLayoutManager(this));
        List<JSONObject> jsonObjects = Utils.getListForJSONArray(m.optJSONArray("agentiaApproval"));

        approvalProcessAdapter = new ApprovalProcessAdapter(jsonObjects, 8);
        mBinding.approvalProcedure.listPer.setAdapter(approvalProcessAdapter);

    }
}
