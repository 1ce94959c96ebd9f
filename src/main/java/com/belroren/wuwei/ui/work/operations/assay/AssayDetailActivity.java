/*
 * Shows one lab test record, fetched by the id passed in the intent. init reads that id and the
 * reviewer sign state, then getLaboratoryDetails asks the view model for the record, and on
 * success initData fills the header text, status icon, note, the grouped value list and the
 * approval chain. Bottom buttons only appear for records in state 0, and which ones depends on the
 * page flag set by AssayFragment and on the reviewer state. Agree, refuse and revoke each call the
 * view model, post the sticky BUS_Up_Assay event so the list reloads, and then close this screen.
 */
package com.belroren.wuwei.ui.work.operations.assay;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityAssayDetailBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.operations.assay.adapter.DetailsContentListAdapter;
import com.belroren.wuwei.ui.work.operations.shift.adapter.ApprovalProcessAdapter;
import com.belroren.wuwei.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AssayDetailActivity extends BaseActivity<AssayViewModel, ActivityAssayDetailBinding> {

    /**
     * Intent extra key for the record id. AssayFragment puts it into the bundle it starts this
     * activity with.
     */
    public static final String LaboratoryId = "laboratoryId"; //化验id

    /**
     * Intent extra key for the reviewer's sign state. Agree and refuse only show when this is 0 on
     * the check page.
     */
    public static final String ApprovalUserState = "approvalUserState"; //审核人验签状态

    private ApprovalProcessAdapter approvalProcessAdapter; //审批流程

    private String mLaboratoryId; //化验id

    /**
     * Holds -1 when the extra is absent. That never equals 0, so no approval buttons can appear
     * then.
     */
    private int mApprovalUserState; //审核人验签状态

    @Override
    protected ActivityAssayDetailBinding createViewBinding() {
        mBinding = ActivityAssayDetailBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        getStatusLayout().setLoadBackgroundColor(ColorUtils.getColor(R.color.color_f5));
        mLaboratoryId = getIntent().getStringExtra(LaboratoryId);
        mApprovalUserState = getIntent().getIntExtra(ApprovalUserState,-1);
        mBinding.titleBar.title.setText("化验数据");
        getLaboratoryDetails();
    }

    private void getLaboratoryDetails() {

        // Each call observes a fresh LiveData from the view model, and onRetryLoad runs this whole
        // request again. Only the success branch is overridden here.
        mViewModel.getLaboratoryDetails(mLaboratoryId).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        initData(jsonObject);
                    }
                });
            }
        });
    }



    /**
     * The header fields are only filled when "laboratoryDetails" exists. The value groups and
     * approvers below are built either way, so a response without details still shows its lists.
     */
    private void initData(JSONObject jsonObject) {
        JSONObject laboratoryDetails = jsonObject.optJSONObject("laboratoryDetails");
        if (laboratoryDetails != null) {
            mBinding.tvTitle.setText(String.format("%s，化验数据",laboratoryDetails.optString("sampleTime")));
            mBinding.tvNumber.setText(String.format("编号：%s",laboratoryDetails.optString("laboratoryNum")));
            mBinding.tvTjTime.setText(String.format("提交时间：%s",Utils.formatDate(laboratoryDetails.optString("createTime"),"yyyy-MM-dd HH:mm")));
            mBinding.tvQytime.setText(laboratoryDetails.optString("sampleTimes"));
            //审批状态
            int approvalState = laboratoryDetails.optInt("approvalState");
            // Only state 0 can reveal action buttons; states 1 to 3 just pick an icon. Any other
            // value leaves the icon as the layout defines it.
            switch (approvalState) {
                case 0:
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_big_dsh);
                    // The flag comes from the intent that AssayFragment built with the same
                    // Page_Flag key. It is -1 if absent, so neither branch below matches.
                    int pageFlag = getIntent().getIntExtra(AssayFragment.Page_Flag,-1);
                    // Submitters get revoke, and reviewers get agree and refuse only while their
                    // own sign state is 0. Visibility is only ever set to VISIBLE here, so the
                    // hidden state relies on the layout default.
                    if (pageFlag == AssayFragment.Page_Submit) {
                        //进入页面是我提交的，显示撤回按钮
                        mBinding.layoutBottom.tvRevoke.setVisibility(View.VISIBLE);
                    } else if (pageFlag == AssayFragment.Page_Check && mApprovalUserState == 0){
                        //进入页面是待我审批的，显示同意和拒绝按钮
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
            // optString returns an empty string for a missing key, so the note row is hidden both
            // when summary is absent and when Utils.strIsEmpty reports it empty.
            String summary = laboratoryDetails.optString("summary");
            if (!Utils.strIsEmpty(summary)) {
                mBinding.llBeizhu.setVisibility(View.VISIBLE);
                mBinding.tvBeizhu.setText(summary);
            } else {
                mBinding.llBeizhu.setVisibility(View.GONE);
            }
        }

        mBinding.listCk.setLayoutManager(new LinearLayoutManager(this));

        // Groups are shown in a fixed order: inlet, then outlet, then one group per water analysis
        // entry titled by its "place". A missing or empty array adds no group at all.
        List<AssayData> assayDataList = new ArrayList<>();

        JSONArray inLaboratory = jsonObject.optJSONArray("inLaboratory"); //入口
        JSONArray outLaboratory = jsonObject.optJSONArray("outLaboratory"); //出口
        JSONArray waterQualityAnalysis = jsonObject.optJSONArray("waterQualityAnalysis"); //水质分析

        if (inLaboratory != null && inLaboratory.length() > 0) {
            AssayData assayData = new AssayData();
            assayData.setTitle("入口");
            assayData.setAssayChildData(getAssayChildData(inLaboratory));
            assayDataList.add(assayData);
        }

        if (outLaboratory != null && outLaboratory.length() > 0) {
            AssayData assayData = new AssayData();
            assayData.setTitle("出口");
            assayData.setAssayChildData(getAssayChildData(outLaboratory));
            assayDataList.add(assayData);
        }

        if (waterQualityAnalysis != null && waterQualityAnalysis.length() > 0) {
            for (int i = 0; i < waterQualityAnalysis.length(); i++) {
                JSONObject contentObject = waterQualityAnalysis.optJSONObject(i);
                AssayData assayData = new AssayData();
                assayData.setTitle(contentObject.optString("place"));
                assayData.setAssayChildData(getAssayChildData(contentObject.optJSONArray("target")));
                assayDataList.add(assayData);
            }
        }

        DetailsContentListAdapter adapter = new DetailsContentListAdapter(assayDataList);
        mBinding.listCk.setAdapter(adapter);
        mBinding.listPer.setLayoutManager(new LinearLayoutManager(this));
        // The approver list is passed to ApprovalProcessAdapter with the same second argument, 5,
        // that other screens use.
        List<JSONObject> approvalUserList = Utils.getListForJSONArray(jsonObject.optJSONArray("approvalUser"));
        approvalProcessAdapter = new ApprovalProcessAdapter(approvalUserList,5);
        mBinding.listPer.setAdapter(approvalProcessAdapter);

    }

    /**
     * 获取内容
     */
    private List<AssayData.AssayChildData> getAssayChildData(JSONArray jsonArray) {
        // Each entry becomes one child row, built from targetName and targetValue. A null array
        // yields an empty list, so a place without "target" still shows its title with no rows.
        List<AssayData.AssayChildData> childData = new ArrayList<>();
        if (jsonArray == null) {
            return childData;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            AssayData.AssayChildData data = new AssayData.AssayChildData();
            JSONObject contentObject = jsonArray.optJSONObject(i);
            data.setName(contentObject.optString("targetName"));
            data.setValue(contentObject.optString("targetValue"));
            childData.add(data);
        }
        return childData;
    }

    @Override
    protected void initListener() {
        // All three buttons route to onSingleClick. Whether a button can be pressed depends only
        // on the visibility initData gave it.
        mBinding.layoutBottom.tvRefuse.setOnClickListener(this);
        mBinding.layoutBottom.tvAgree.setOnClickListener(this);
        mBinding.layoutBottom.tvRevoke.setOnClickListener(this);
    }

    @Override
    protected void onSingleClick(View v) {
        if (v.getId() == mBinding.layoutBottom.tvRefuse.getId()) {
            // Refuse sends 2 and agree sends 1, matching the states operationLaboratory expects.
            operationLaboratory(2);
        } else if (v.getId() == mBinding.layoutBottom.tvAgree.getId()) {
            operationLaboratory(1);
        } else if (v.getId() == mBinding.layoutBottom.tvRevoke.getId()) {
            revocationLaboratory();
        }
    }

    @Override
    protected void onRetryLoad() {
        // Run from the status layout's retry action; it repeats the whole detail request.
        getLaboratoryDetails();
    }

    private void operationLaboratory(int approvalState) { //审批 1=同意，2=拒绝

        mViewModel.operationLaboratory(mLaboratoryId,approvalState).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        // Because the post is sticky, AssayFragment's upData subscriber still
                        // receives it after this screen closes. finish then returns to the list.
                        BusUtils.postSticky(AssayFragment.BUS_Up_Assay);
                        finish();
                    }
                });
            }
        });

    }

    /**
     * Withdraws the user's own submission, then refreshes the list and closes, in the same way as
     * operationLaboratory.
     */
    private void revocationLaboratory() {
        mViewModel.revocationLaboratory(mLaboratoryId).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        BusUtils.postSticky(AssayFragment.BUS_Up_Assay);
                        finish();
                    }
                });
            }
        });

    }

}
