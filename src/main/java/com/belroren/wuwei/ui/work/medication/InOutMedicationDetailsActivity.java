package com.belroren.wuwei.ui.work.medication;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityMedicationDetails2Binding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.operations.shift.adapter.ApprovalProcessAdapter;
import com.belroren.wuwei.util.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 药剂管理 入库/出库单详情
 */
public class InOutMedicationDetailsActivity extends BaseActivity<MedicationViewModel, ActivityMedicationDetails2Binding> {

    public static final String AgentiaId = "agentiaId";

    public static final String InOut_Flag = "InOut_Flag";

    public static final String ApprovalUserState = "approvalUserState";

    private String mAgentiaId;
    private int mPageFlag, mInOutFlag, mApprovalUserState;
    private ApprovalProcessAdapter approvalProcessAdapter;

    @Override
    protected ActivityMedicationDetails2Binding createViewBinding() {
        mBinding = ActivityMedicationDetails2Binding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mAgentiaId = getIntent().getStringExtra(AgentiaId);
        mPageFlag = getIntent().getIntExtra("Page_Flag", -1);
        mInOutFlag = getIntent().getIntExtra(InOut_Flag, -1);
        mApprovalUserState = getIntent().getIntExtra(ApprovalUserState, -1);

        if (mInOutFlag == 1) {
            mBinding.tvTitle.setText("药剂入库单");
            mBinding.titleBar.title.setText("药剂入库");
            mBinding.tvInOutNumber.setText("入库量（kg）");
            mBinding.tv1.setText("入库时间");
            getAppletAgentiaInDetails();
        } else if (mInOutFlag == 2) {
            mBinding.tvTitle.setText("药剂出库单");
            mBinding.titleBar.title.setText("药剂出库");
            mBinding.tvInOutNumber.setText("出库量（kg）");
            mBinding.tv1.setText("出库时间");
            getAppletAgentiaOutDetails();
        }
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
            if (mInOutFlag == 1) {
                appletAgentiaInApprovalOperation(1);
            } else if (mInOutFlag == 2) {
                AppletAgentiaOutApprovalOperation(1);
            }
        } else if (id == R.id.tv_refuse) {
            if (mInOutFlag == 1) {
                appletAgentiaInApprovalOperation(2);
            } else if (mInOutFlag == 2) {
                AppletAgentiaOutApprovalOperation(2);
            }
        } else if (id == R.id.tv_revoke) {
            if (mInOutFlag == 1) {
                getAppletAgentiaInCancel();
            } else if (mInOutFlag == 2) {
                getAppletAgentiaOutCancel();
            }
        }
    }

    @Override
    protected void onRetryLoad() {
        if (mInOutFlag == 2) {
            getAppletAgentiaOutDetails();
        } else {
            getAppletAgentiaInDetails();
        }
    }

    //申请撤销
    private void getAppletAgentiaInCancel() {
        mViewModel.getAppletAgentiaInCancel(mAgentiaId).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(true) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        Bundle bundle = new Bundle();
                        bundle.putString(AgentiaId, mAgentiaId);
                        bundle.putInt("approvalState", 3);
                        BusUtils.postSticky("BUS_Up_Item_Medication", bundle);
                        finish();
                    }
                });
            }
        });
    }

    //申请撤销
    private void getAppletAgentiaOutCancel() {
        mViewModel.getAppletAgentiaOutCancel(mAgentiaId).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(true) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        Bundle bundle = new Bundle();
                        bundle.putString(AgentiaId, mAgentiaId);
                        bundle.putInt("approvalState", 3);
                        BusUtils.postSticky("BUS_Up_Item_Medication", bundle);
                        finish();
                    }
                });
            }
        });
    }

    //同意 拒绝
    private void appletAgentiaInApprovalOperation(int approvalState) {
        mViewModel.appletAgentiaInApprovalOperation(mAgentiaId, approvalState).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(true) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        Bundle bundle = new Bundle();
                        bundle.putString(AgentiaId, mAgentiaId);
                        if (approvalState == 1) {
                            for (int i = 0; i < approvalProcessAdapter.getData().size(); i++) {
                                JSONObject object = approvalProcessAdapter.getItem(i);
                                if (object.optString("type").equals("审核") && object.optString("userid").equals(Utils.getUser().getUser_id())) {
                                    if (i == approvalProcessAdapter.getData().size() - 1) {
                                        bundle.putInt("approvalState", 1);
                                    } else {
                                        bundle.putInt("approvalState", 0);
                                        bundle.putInt("approvalUserState", 1);
                                    }
                                    break;
                                }
                            }
                        } else if (approvalState == 2) {
                            bundle.putInt("approvalState", 2);
                        }
                        BusUtils.postSticky("BUS_Up_Item_Medication", bundle);
                        finish();
                    }
                });
            }
        });
    }

    //同意 拒绝
    private void AppletAgentiaOutApprovalOperation(int approvalState) {
        mViewModel.AppletAgentiaOutApprovalOperation(mAgentiaId, approvalState).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(true) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        Bundle bundle = new Bundle();
                        bundle.putString(AgentiaId, mAgentiaId);
                        if (approvalState == 1) {
                            for (int i = 0; i < approvalProcessAdapter.getData().size(); i++) {
                                JSONObject object = approvalProcessAdapter.getItem(i);
                                if (object.optString("type").equals("审核") && object.optString("userid").equals(Utils.getUser().getUser_id())) {
                                    if (i == approvalProcessAdapter.getData().size() - 1) {
                                        bundle.putInt("approvalState", 1);
                                    } else {
                                        bundle.putInt("approvalState", 0);
                                        bundle.putInt("approvalUserState", 1);
                                    }
                                    break;
                                }
                            }
                        } else if (approvalState == 2) {
                            bundle.putInt("approvalState", 2);
                        }
                        BusUtils.postSticky("BUS_Up_Item_Medication", bundle);
                        finish();
                    }
                });
            }
        });
    }

    // 入库 详情
    private void getAppletAgentiaInDetails() {
        mViewModel.getAppletAgentiaInDetails(mAgentiaId).observe(this, new Observer<Resource<JSONObject>>() {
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

    // 出库 详情
    private void getAppletAgentiaOutDetails() {
        mViewModel.getAppletAgentiaOutDetails(mAgentiaId).observe(this, new Observer<Resource<JSONObject>>() {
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
        mBinding.layoutBottom.tvAgree.setVisibility(View.GONE);
        mBinding.layoutBottom.tvRefuse.setVisibility(View.GONE);
        mBinding.layoutBottom.tvRevoke.setVisibility(View.GONE);

        JSONObject object = null;
        if (mInOutFlag == 1) {
            object = data.optJSONObject("agentiaDetails");
        } else if (mInOutFlag == 2) {
            object = data.optJSONObject("agentiaOutDetails");
        }
        if (object != null) {
            mBinding.tvTjTime.setText(String.format("提交时间：%s", Utils.formatDate(object.optString("createTime"), "yyyy-MM-dd HH:mm")));
            mBinding.tvYaoJi.setText(object.optString("agentiaName"));
            if (mInOutFlag == 1) {
                String agentiaInAmount = new BigDecimal(object.optString("agentiaInAmount")).toPlainString();
                mBinding.tvNumber.setText(agentiaInAmount);
                mBinding.tvTime.setText(object.optString("entryTime"));
            } else if (mInOutFlag == 2) {
                String agentiaInAmount = new BigDecimal(object.optString("agentiaOutAmount")).toPlainString();
                mBinding.tvNumber.setText(agentiaInAmount);
                mBinding.tvTime.setText(object.optString("outTime"));
            }

            int approvalState = object.optInt("approvalState");
            switch (approvalState) {
                case 0:
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_big_dsh);
                    if (mPageFlag == 1) {  //我提交 -待审核 可撤销
                        mBinding.layoutBottom.tvRevoke.setVisibility(View.VISIBLE);
                    } else {
                        if (mApprovalUserState == 0) {  //待审核 未审核人员 可审核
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

        JSONArray users = data.optJSONArray("operatorUsers");
        List<String> mUsers = new ArrayList<>();
        if (users != null && users.length() > 0) {
            for (int i = 0; i < users.length(); i++) {
                try {
                    mUsers.add(users.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            mBinding.lyUser.setVisibility(View.VISIBLE);
            mBinding.listCzr.setLayoutManager(new GridLayoutManager(mContext, 4));
            mBinding.listCzr.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_fragment_image_per, mUsers) {
                @Override
                protected void convert(BaseViewHolder holder, String item) {
                    holder.setText(R.id.tv_user, item);
                }
            });
        } else {
            mBinding.lyUser.setVisibility(View.GONE);
        }
        //审核人员
        mBinding.approvalProcedure.listPer.setLayoutManager(new LinearLayoutManager(this));
        List<JSONObject> approvalUsers = Utils.getListForJSONArray(data.optJSONArray("agentiaApproval"));
        approvalProcessAdapter = new ApprovalProcessAdapter(approvalUsers, 8);
        mBinding.approvalProcedure.listPer.setAdapter(approvalProcessAdapter);
    }

}
