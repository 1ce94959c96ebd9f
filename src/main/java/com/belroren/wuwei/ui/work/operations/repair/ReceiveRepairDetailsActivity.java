/*
 * Shows one received repair order. It reads the order id and display options from the Intent,
 * fetches the details through RepairViewModel, and fills in the header, status, equipment fields,
 * fault photos and dispatcher. From here the user can open AddRepairActivity to start the repair,
 * or RepairDetailsActivity to see the report. A "BUS_Repair_Success" bus event closes the screen.
 */
package com.belroren.wuwei.ui.work.operations.repair;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityReceiveRepairDetailsBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.util.GlideEngine;
import com.belroren.wuwei.util.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReceiveRepairDetailsActivity extends BaseActivity<RepairViewModel, ActivityReceiveRepairDetailsBinding> {

    /**
     * These two constants are the Intent keys this screen reads. onSingleClick uses the same
     * literal strings when it builds the Bundles for the next screens.
     */
    public static final String RepairsId = "repairsId";
    public static final String ShowBtn = "isShowBtn";

    private String mRepairsId;
    private String maintainId;
    /**
     * isShowBtn defaults to true when the extra is missing. It controls whether the repair button
     * can appear, and it is passed on as false to the details screen.
     */
    private boolean isShowBtn;
    /**
     * approvalUserState is -1 when the Intent does not carry it. It is only passed on to
     * RepairDetailsActivity.
     */
    private int approvalUserState;

    @BusUtils.Bus(tag = "BUS_Repair_Success")
    public void RepairSuccess() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any sticky event under the same tag, so it is not replayed to a screen that
        // subscribes later.
        BusUtils.removeSticky("BUS_Repair_Success");
    }

    @Override
    protected ActivityReceiveRepairDetailsBinding createViewBinding() {
        mBinding = ActivityReceiveRepairDetailsBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText("维修管理");

        // init reads all extras before the fetch, because initData and the click handlers depend
        // on them.
        mRepairsId = getIntent().getStringExtra(RepairsId);
        maintainId = getIntent().getStringExtra("maintainId");
        isShowBtn = getIntent().getBooleanExtra(ShowBtn, true);
        approvalUserState = getIntent().getIntExtra("approvalUserState", -1);

        getMaintainReceiveDetails();
    }

    private void getMaintainReceiveDetails() {
        // Each call adds a new observation bound to this activity's lifecycle. Only the success
        // callback is overridden; all other outcomes go to OnCallBack's default handling.
        mViewModel.getMaintainReceiveDetails(mRepairsId).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>() {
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
        // The repair button row is hidden first and shown again only when the order is in state 0
        // and isShowBtn is true.
        mBinding.lyRepair.setVisibility(View.GONE);
        // A maintainId in the response replaces the one from the Intent only when it is non-empty.
        // Otherwise the Intent value is kept for the report screen.
        if (!Utils.strIsEmpty(data.optString("maintainId"))) {
            maintainId = data.optString("maintainId");
        }
        mBinding.tvTitle.setText(String.format("%s，报修单", data.optString("dates")));
        mBinding.tvNumber.setText(String.format("编号：%s", data.optString("repairsNum")));
        mBinding.tvTjTime.setText(String.format("派单时间：%s", Utils.formatDate(data.optString("createTime"), "yyyy-MM-dd HH:mm")));
        // optInt returns 0 when maintainState is missing, so such an order is shown as waiting.
        // States 1 and 2 swap to the second status image and show the report button. Any other
        // value leaves those views as the layout sets them.
        switch (data.optInt("maintainState")) {
            case 0:
                mBinding.ivStatus.setVisibility(View.VISIBLE);
                mBinding.ivStatus2.setVisibility(View.GONE);
                mBinding.tvReport.setVisibility(View.GONE);
                mBinding.ivStatus.setImageResource(R.mipmap.ic_big_dwx);
                if (isShowBtn) {
                    mBinding.lyRepair.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                mBinding.ivStatus.setVisibility(View.GONE);
                mBinding.ivStatus2.setVisibility(View.VISIBLE);
                mBinding.tvReport.setVisibility(View.VISIBLE);
                mBinding.ivStatus2.setImageResource(R.mipmap.ic_big_ywx);
                break;
            case 2:
                mBinding.ivStatus.setVisibility(View.GONE);
                mBinding.ivStatus2.setVisibility(View.VISIBLE);
                mBinding.tvReport.setVisibility(View.VISIBLE);
                mBinding.ivStatus2.setImageResource(R.mipmap.ic_big_ywc);
                break;
        }
        mBinding.tvDevName.setText(data.optString("equipmentName"));
        mBinding.tvDevLocation.setText(data.optString("equipmentLocation"));
        mBinding.tvDevType.setText(data.optString("equipmentNumber"));
        mBinding.tvDevDate.setText(data.optString("releaseDate"));
        mBinding.tvDescribe.setText(data.optString("faultDetail"));
        JSONArray imgArr = data.optJSONArray("faultImg");
        // Fault photos are laid out in a 3-column grid only when the array exists and is
        // non-empty. Otherwise the photo heading and the list are both hidden.
        if (null != imgArr && imgArr.length() > 0) {
            mBinding.listImage.setLayoutManager(new GridLayoutManager(this, 3));
            final List<LocalMedia> localMediaList = Utils.getLocalMediaListForJSONArray(imgArr);
            mBinding.listImage.setAdapter(new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_inspector_img, localMediaList) {
                @Override
                protected void convert(BaseViewHolder holder, final LocalMedia item) {
                    Utils.loadImg(mContext, Utils.getSelectImgPath(item), (ImageView) holder.getView(R.id.iv));
                    holder.getView(R.id.iv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps within 300 ms of the last one are dropped, so a fast double tap
                            // opens the preview only once.
                            SingleClickUtil.determineTriggerSingleClick(v, 300, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The preview starts at the tapped photo's position in the
                                    // adapter. It gets a new list built from localMediaList, so
                                    // the preview does not hold the adapter's own list.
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
        // The dispatcher section reuses the approval-procedure layout as a 4-column grid holding
        // exactly one name.
        mBinding.approvalProcedure.tvTitle.setText("派单人");
        mBinding.approvalProcedure.listPer.setLayoutManager(new GridLayoutManager(this, 4));
        List<String> listSh = new ArrayList<>();
        listSh.add(data.optString("approvalUsername"));
        mBinding.approvalProcedure.listPer.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_shift_user, listSh) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                // The remove icon is hidden because this list is for display only.
                holder.setGone(R.id.iv_close, true);
                holder.setText(R.id.tv_name, item);
            }
        });

    }

    @Override
    protected void initListener() {
        // Both buttons use this activity as their click listener; onSingleClick tells them apart
        // by view id.
        mBinding.tvRepair.setOnClickListener(this);
        mBinding.tvReport.setOnClickListener(this);
    }

    @Override
    protected void onSingleClick(View v) {
        // The repair button needs only the order id. The report button also passes maintainId and
        // approvalUserState.
        if (v.getId() == mBinding.tvRepair.getId()) {
            Bundle bundle = new Bundle();
            bundle.putString("repairsId", mRepairsId);
            ActivityUtils.startActivity(bundle, AddRepairActivity.class);
        } else if (v.getId() == mBinding.tvReport.getId()) {
            Bundle bundle = new Bundle();
            bundle.putString("maintainId", maintainId);
            bundle.putString("repairsId", mRepairsId);
            bundle.putInt("approvalUserState", approvalUserState);
            // isShowBtn is put only when this screen showed its button. Otherwise the key is left
            // out, and the next screen falls back to its own default.
            if (isShowBtn) {
                bundle.putBoolean("isShowBtn", false);
            }
            ActivityUtils.startActivity(bundle, RepairDetailsActivity.class);
        }
    }

    @Override
    protected void onRetryLoad() {
        // A retry runs the same detail request again, and initData rebuilds every view from the
        // new response.
        getMaintainReceiveDetails();
    }
}
