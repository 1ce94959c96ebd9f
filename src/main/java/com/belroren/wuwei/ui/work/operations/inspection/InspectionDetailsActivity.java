package com.belroren.wuwei.ui.work.operations.inspection;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityInspectionDetailsBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.operations.inspection.adapter.InspectorImageAdapter;
import com.belroren.wuwei.ui.work.operations.shift.adapter.ApprovalProcessAdapter;
import com.belroren.wuwei.ui.work.operations.shift.adapter.InspectorDetailsAdapter;
import com.belroren.wuwei.util.Utils;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 巡检记录 -详情
 */
public class InspectionDetailsActivity extends BaseActivity<InspectionViewModel, ActivityInspectionDetailsBinding> {

    //巡检单ID的Intent键
    public static final String PatrolId = "PatrolId";
    //适配器
    private ApprovalProcessAdapter approvalProcessAdapter;

    private String mPatrolId;

    @Override
    protected ActivityInspectionDetailsBinding createViewBinding() {
        mBinding = ActivityInspectionDetailsBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText("巡检管理");
        mPatrolId = getIntent().getStringExtra(PatrolId);

        //请求数据
        getPatrolDetails();
    }

    /**
     * 请求数据
     */
    private void getPatrolDetails() {
        mViewModel.getPatrolDetails(mPatrolId).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        //请求数据成功
                        getDataSuccess(data);
                    }
                });
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void getDataSuccess(JSONObject data) {
        JSONObject jsonObject = data.optJSONObject("patrolDetails");
        if (jsonObject != null) {
            mBinding.tvTitle.setText(String.format("%s，巡检单", jsonObject.optString("dates")));
            mBinding.tvNumber.setText(String.format("编号：%s", jsonObject.optString("patrolNumber")));
            mBinding.tvTjTime.setText(String.format("提交时间：%s", Utils.formatDate(jsonObject.optString("createTime"), "yyyy-MM-dd HH:mm")));
            //设置提交按钮不可见
            mBinding.layoutBottom.tvRefuse.setVisibility(View.GONE);
            mBinding.layoutBottom.tvAgree.setVisibility(View.GONE);
            mBinding.layoutBottom.tvRevoke.setVisibility(View.GONE);
            //0待审核 1通过 2拒绝 3已撤销
            int approvalState = jsonObject.optInt("approvalState");
            switch (approvalState) {
                case 0:
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_big_dsh);
                    int pageFlag = getIntent().getIntExtra("Page_Flag", -1);
                    if (pageFlag == 1) {
                        //设置撤销
                        mBinding.layoutBottom.tvRevoke.setVisibility(View.VISIBLE);
                    } else if (pageFlag == 2 && getIntent().getIntExtra("approvalUserState", -1) == 0) {
                        //显示审核按钮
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

            //巡检信息
            mBinding.tvDate.setText(jsonObject.optString("dates"));
            mBinding.tvStartTime.setText(Utils.formatDate(jsonObject.optString("startTime"), "HH:mm"));
            mBinding.tvEndTime.setText(Utils.formatDate(jsonObject.optString("endTime"), "HH:mm"));

            mBinding.tvDuration.setText(Utils.formatDate(jsonObject.optString("duration"), "HH:mm"));
            String abnormal = jsonObject.optString("abnormal");
            if (Utils.strIsEmpty(abnormal)) {
                mBinding.lyYichang.setVisibility(View.GONE);
            } else {
                mBinding.lyYichang.setVisibility(View.VISIBLE);
                mBinding.tvContent.setText(abnormal);
            }

            //设置巡检项
            List<JSONObject> list1 = Utils.getListForJSONArray(data.optJSONArray("patrolItems"));
            //设置列表
            InspectorDetailsAdapter inspectorDetailsAdapter = new InspectorDetailsAdapter(list1);
            mBinding.listInspection.setLayoutManager(new LinearLayoutManager(this));
            mBinding.listInspection.setAdapter(inspectorDetailsAdapter);
            //设置巡检照片
            List<JSONObject> images = Utils.getListForJSONArray(jsonObject.optJSONArray("imgUrl"));
            if (images.size() > 0) {
                mBinding.tvImage.setVisibility(View.VISIBLE);
                mBinding.listImage.setLayoutManager(new GridLayoutManager(this, 3));
                InspectorImageAdapter inspectorImageAdapter = new InspectorImageAdapter(images);
                mBinding.listImage.setAdapter(inspectorImageAdapter);
            } else {
                mBinding.tvImage.setVisibility(View.GONE);
            }

            //设置协作人
            String synergyUsername = jsonObject.optString("synergyUsername");
            if (!Utils.strIsEmpty(synergyUsername)) {
                List<String> listUsre = Arrays.asList(synergyUsername.split(","));
                mBinding.lyUser.setVisibility(View.VISIBLE);
                mBinding.listXjr.setLayoutManager(new GridLayoutManager(mContext, 4));
                BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_fragment_image_per, listUsre) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder helper, String item) {
                        helper.setText(R.id.tv_user, item);
                    }
                };
                mBinding.listXjr.setAdapter(baseQuickAdapter);
            } else {
                mBinding.lyUser.setVisibility(View.GONE);
            }
            //设置审批流程
            List<JSONObject> patrolApprovals = Utils.getListForJSONArray(data.optJSONArray("patrolApprovals"));
            //设置列表
            mBinding.approvalProcedure.listPer.setLayoutManager(new LinearLayoutManager(this));
            approvalProcessAdapter = new ApprovalProcessAdapter(patrolApprovals, 1);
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
            //拒绝 2
            operationPatrol(2);
        } else if (id == R.id.tv_agree) {
            //同意 1
            operationPatrol(1);
        } else if (id == R.id.tv_revoke) {
            //撤销
            revocationPatrol();
        }
    }

    @Override
    protected void onRetryLoad() {
        //请求数据
        getPatrolDetails();
    }

    /**
     * 撤销巡检
     */
    private void revocationPatrol() {
        mViewModel.revocationPatrol(mPatrolId).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(true) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        //修改刷新标识
                        BusUtils.postSticky("BUS_Up_Inspection");
                        finish();
                    }
                });
            }
        });
    }

    /**
     * 审核巡检
     *
     * @param state 状态（1同意 2拒绝）
     */
    private void operationPatrol(int state) {
        mViewModel.operationPatrol(mPatrolId, state).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {

                resource.handler(new OnCallBack<JSONObject>(true) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        //修改刷新标识
                        BusUtils.postSticky("BUS_Up_Inspection");
                        finish();
                    }
                });
            }
        });
    }
}
