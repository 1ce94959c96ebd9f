/*
 * Shows one repair request, fetched by the id in the RepairsId extra, and lets the user revoke it,
 * refuse it, or approve it by choosing a repairer in a bottom sheet. init starts two requests. One
 * fetches the details, whose result fills the header, fault images, approval history and repairer
 * section. The other fetches the approval users and caches them in repaimanPerList. Every action
 * calls revocationRepairs with 1 for a chosen repairer, 2 to refuse or 3 to revoke, and on success
 * posts the sticky BUS_Up_Report event and closes the screen. The sheet's submit button is
 * re-enabled or disabled on each BUS_Select_User event.
 */
package com.belroren.wuwei.ui.work.operations.report;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.util.BusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityReportDetailsBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.operations.shift.adapter.ApprovalProcessAdapter;
import com.belroren.wuwei.ui.work.operations.shift.adapter.SelectUserAdapter;
import com.belroren.wuwei.util.GlideEngine;
import com.belroren.wuwei.util.Utils;
import com.belroren.wuwei.view.BottomDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 报修详情
 */
public class ReportDetailsActivity extends BaseActivity<ReportViewModel, ActivityReportDetailsBinding> {
    /**
     * Intent extra key for the repair id; the details request and all three actions use the value
     * read from it.
     */
    public static final String RepairsId = "RepairsId";

    /**
     * Filled in repairsDetails, which init calls, so it is set before any button can be tapped.
     */
    private String mRepairsId;

    /**
     * Rebuilt on every showSelectUserPop call and null until the first one; upPopBtn and the
     * submit branch of onSingleClick use it.
     */
    private BottomDialog selectUserPop;
    /**
     * Stays null until getAllApprovalUser succeeds; the agree button checks it to decide whether a
     * fetch is still needed.
     */
    private List<JSONObject> repaimanPerList;
    /**
     * Backs the sheet's list; on submit, its isCheck flags are scanned to find the chosen user.
     */
    private SelectUserAdapter selectUserAdapter;

    @Override
    protected ActivityReportDetailsBinding createViewBinding() {
        mBinding = ActivityReportDetailsBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText("报修详情");
        //详情
        repairsDetails();

        // Passing false prefetches the users without opening the sheet, so a later agree tap can
        // show it at once.
        getAllApprovalUser(false);
    }

    private void repairsDetails() {
        // A missing extra gives null, which is passed on to the request unchanged.
        mRepairsId = getIntent().getStringExtra(RepairsId);
        mViewModel.repairsDetails(mRepairsId).observe(this, new Observer<Resource<JSONObject>>() {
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

    private void initData(JSONObject json) {
        // All bottom buttons start hidden. Only a pending request reveals some of them, so an
        // approved, refused or revoked request shows none.
        mBinding.layoutBottom.tvRefuse.setVisibility(View.GONE);
        mBinding.layoutBottom.tvAgree.setVisibility(View.GONE);
        mBinding.layoutBottom.tvRevoke.setVisibility(View.GONE);

        // Without a repairsDetails object nothing below is filled, not even the approval list.
        JSONObject repaimanDetails = json.optJSONObject("repairsDetails");
        if (repaimanDetails != null) {
            mBinding.tvTitle.setText(String.format("%s，报修单", repaimanDetails.optString("dates")));
            mBinding.tvNumber.setText(String.format("编号：%s", repaimanDetails.optString("repairsNum")));
            mBinding.tvTjTime.setText(String.format("提交时间：%s", Utils.formatDate(repaimanDetails.optString("createTime"),
                    "yyyy-MM-dd HH:mm")));
            switch (repaimanDetails.optInt("approvalState")) {
                case 0://待审核
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_big_dsh);
                    // Page_Flag comes from the caller. 1 offers revoke, 2 offers refuse and agree,
                    // and any other value, or a missing extra read as -1, offers nothing.
                    int idx = getIntent().getIntExtra("Page_Flag", -1);
                    if (idx == 1) {
                        mBinding.layoutBottom.tvRevoke.setVisibility(View.VISIBLE);
                    } else if (idx == 2) {
                        mBinding.layoutBottom.tvRefuse.setVisibility(View.VISIBLE);
                        mBinding.layoutBottom.tvAgree.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1://通过
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_big_ty);
                    break;
                case 2://拒绝
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_big_jj);
                    break;
                case 3://已撤销
                    mBinding.ivStatus.setImageResource(R.mipmap.ic_big_ycx);
                    break;
            }


            mBinding.tvDevName.setText(repaimanDetails.optString("equipmentName"));
            mBinding.tvDevLocation.setText(repaimanDetails.optString("equipmentLocation"));
            mBinding.tvDevType.setText(repaimanDetails.optString("equipmentNumber"));
            mBinding.tvDevDate.setText(repaimanDetails.optString("releaseDate"));
            mBinding.tvDescribe.setText(repaimanDetails.optString("faultDetail"));

            JSONArray fileDataList = repaimanDetails.optJSONArray("faultImg");
            // With no images, both the section title and the grid are hidden instead of showing an
            // empty grid.
            if (fileDataList != null && fileDataList.length() > 0) {
                mBinding.listImage.setLayoutManager(new GridLayoutManager(this, 3));
                List<LocalMedia> localMediaList = Utils.getLocalMediaListForJSONArray(fileDataList);
                mBinding.listImage.setAdapter(new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_inspector_img, localMediaList) {
                    @Override
                    protected void convert(BaseViewHolder holder, LocalMedia item) {
                        Utils.loadImg(mContext, Utils.getSelectImgPath(item), (ImageView) holder.getView(R.id.iv));
                        holder.getView(R.id.iv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Taps on the same view within 300 ms count as one, so the preview
                                // does not open twice.
                                SingleClickUtil.determineTriggerSingleClick(v, 300, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The preview opens at the tapped image's position and
                                        // gets its own copy of the media list.
                                        PictureSelector.create((Activity) mContext)
                                                .openPreview()
                                                .setImageEngine(GlideEngine.createGlideEngine())
                                                .startActivityPreview(getItemPosition(item), false, new ArrayList<>(localMediaList));
                                    }
                                });
                            }
                        });
                    }
                });
            } else {
                mBinding.tvGzTitle.setVisibility(View.GONE);
                mBinding.listImage.setVisibility(View.GONE);
            }

            //审批状态
            mBinding.approvalProcedure.listPer.setLayoutManager(new LinearLayoutManager(this));
            // Approval rows come from the top-level repairsApproval array, not from
            // repairsDetails; the 2 is passed to ApprovalProcessAdapter unchanged.
            ApprovalProcessAdapter approvalProcessAdapter = new ApprovalProcessAdapter(Utils.getListForJSONArray(json.optJSONArray("repairsApproval")),
                    2);
            mBinding.approvalProcedure.listPer.setAdapter(approvalProcessAdapter);
            //维修人
            String maintainUsername = repaimanDetails.optString("maintainUsername");
            // The repairer section appears only when a name is present, and its grid then holds
            // that single name.
            if (!Utils.strIsEmpty(maintainUsername)) {
                mBinding.repairPeople.lyApprvedPer.setVisibility(View.VISIBLE);
                mBinding.repairPeople.tvTitle.setText("维修人");
                mBinding.repairPeople.listPer.setLayoutManager(new GridLayoutManager(this, 4));
                List<String> users = new ArrayList<>();
                users.add(maintainUsername);
                mBinding.repairPeople.listPer.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_shift_user, users) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        // The close icon is hidden because this list only displays the assigned
                        // repairer.
                        helper.setGone(R.id.iv_close, true);
                        helper.setText(R.id.tv_name, item);
                    }
                });

            } else {
                mBinding.repairPeople.lyApprvedPer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initListener() {
        // Only the bottom buttons are registered here. The sheet's submit button is registered in
        // showSelectUserPop, so the last branch of onSingleClick is reached only after the sheet
        // exists.
        mBinding.layoutBottom.tvRefuse.setOnClickListener(this);
        mBinding.layoutBottom.tvAgree.setOnClickListener(this);
        mBinding.layoutBottom.tvRevoke.setOnClickListener(this);
    }

    @Override
    protected void onSingleClick(View view) {
        if (view.getId() == mBinding.layoutBottom.tvRefuse.getId()) {
            //不通过
            mViewModel.revocationRepairs(mRepairsId, 2, "", "")
                    .observe(this, new Observer<Resource<JSONObject>>() {
                        @Override
                        public void onChanged(Resource<JSONObject> resource) {
                            resource.handler(new OnCallBack<JSONObject>(true) {
                                @Override
                                public void onSuccess(JSONObject data) {
                                    super.onSuccess(data);
                                    // Posted as sticky so that a subscriber registering after the
                                    // post still receives the refresh, and only then is this
                                    // screen closed.
                                    BusUtils.postSticky("BUS_Up_Report");
                                    finish();
                                }
                            });
                        }
                    });

        } else if (view.getId() == mBinding.layoutBottom.tvAgree.getId()) {
            //通过
            if (repaimanPerList != null) {
                // The users are already cached, so the sheet opens at once.
                showSelectUserPop();
            } else {
                // The prefetch has not succeeded yet, so the users are fetched again with
                // isShowPop true and the sheet opens when they arrive.
                getAllApprovalUser(true);
            }

        } else if (view.getId() == mBinding.layoutBottom.tvRevoke.getId()) {
            //撤销
            mViewModel.revocationRepairs(mRepairsId, 3, "", "")
                    .observe(this, new Observer<Resource<JSONObject>>() {
                        @Override
                        public void onChanged(Resource<JSONObject> resource) {
                            resource.handler(new OnCallBack<JSONObject>(true) {
                                @Override
                                public void onSuccess(JSONObject data) {
                                    super.onSuccess(data);
                                    BusUtils.postSticky("BUS_Up_Report");
                                    finish();
                                }
                            });
                        }
                    });
        } else if (view.getId() == selectUserPop.getContentView().findViewById(R.id.tv_select_submit).getId()) {
            // Starts as an empty object, so with no checked user, optString yields empty strings
            // for userId and userName.
            JSONObject selectRepaiman = new JSONObject();
            // The first item with isCheck equal to 1 wins; any later checked items are ignored.
            for (int i = 0; i < selectUserAdapter.getData().size(); i++) {
                JSONObject item = selectUserAdapter.getItem(i);
                if (item.optInt("isCheck") == 1) {
                    selectRepaiman = item;
                    break;
                }
            }
            //选择维修人
            mViewModel.revocationRepairs(mRepairsId, 1, selectRepaiman.optString("userId"), selectRepaiman.optString("userName"))
                    .observe(this, new Observer<Resource<JSONObject>>() {
                        @Override
                        public void onChanged(Resource<JSONObject> resource) {
                            resource.handler(new OnCallBack<JSONObject>(true) {
                                @Override
                                public void onSuccess(JSONObject data) {
                                    super.onSuccess(data);
                                    BusUtils.postSticky("BUS_Up_Report");
                                    finish();
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Runs on each BUS_Select_User event to refresh the submit button after the selection changes;
     * it relies on showSelectUserPop having set both the dialog and the adapter.
     */
    @BusUtils.Bus(tag = SelectUserAdapter.BUS_Select_User)
    public void popSelectUser(JSONObject data) {
        upPopBtn();
    }

    @Override
    protected void onRetryLoad() {
        // Reruns init, which repeats both the details request and the prefetch of approval users.
        init();
    }

    private void showSelectUserPop() {
        // Each call builds a new dialog and a new adapter over the cached repaimanPerList.
        selectUserPop = new BottomDialog(this, R.layout.pop_select_user);
        View popView = selectUserPop.getContentView();
        View ivBack = popView.findViewById(R.id.iv_base_left);
        ivBack.setOnClickListener((v) -> selectUserPop.dismiss());

        // Both the back icon and pop_layout dismiss the sheet without submitting.
        View layout = popView.findViewById(R.id.pop_layout);
        layout.setOnClickListener((v) -> selectUserPop.dismiss());

        RecyclerView listRepairman = popView.findViewById(R.id.list_repairman);
        listRepairman.setLayoutManager(new LinearLayoutManager(mContext));

        TextView tvTitle = popView.findViewById(R.id.tv_base_title);
        tvTitle.setText("选择维修人");

        selectUserAdapter = new SelectUserAdapter(repaimanPerList, 1);
        listRepairman.setAdapter(selectUserAdapter);
        // This view is shown when repaimanPerList holds no users.
        selectUserAdapter.setEmptyView(R.layout.layout_empty_msg);

        popView.findViewById(R.id.tv_select_submit).setOnClickListener(this);
        selectUserPop.show();

        // Called after the sheet is built, so submit starts disabled unless the adapter already
        // reports a checked user.
        upPopBtn();
    }

    private void upPopBtn() {
        View popView = selectUserPop.getContentView();
        if (selectUserAdapter.isCheck()) {
            popView.findViewById(R.id.tv_select_submit).setEnabled(true);
        } else {
            popView.findViewById(R.id.tv_select_submit).setEnabled(false);
        }
    }

    private void getAllApprovalUser(boolean isShowPop) {
        mViewModel.getRepairsAllApprovalUser().observe(this, new Observer<Resource<JSONArray>>() {
            @Override
            public void onChanged(Resource<JSONArray> resource) {
                resource.handler(new OnCallBack<JSONArray>() {
                    @Override
                    public void onSuccess(JSONArray data) {
                        super.onSuccess(data);
                        // Replaces any earlier list, so a retry or a repeated fetch refreshes the
                        // cache.
                        repaimanPerList = Utils.getListForJSONArray(data);
                        // True only when the fetch came from the agree button; the prefetch in
                        // init only fills the cache.
                        if (isShowPop) {
                            showSelectUserPop();
                        }
                    }
                });
            }
        });
    }
}
