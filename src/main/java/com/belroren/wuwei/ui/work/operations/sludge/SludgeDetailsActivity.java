/*
 * Shows one sludge transport record fetched by id, and lets the user revoke it when the screen was
 * opened from the submit list. init reads the page flag and record id from the launching intent
 * and asks SludgeViewModel for the detail; initData then fills the binding from the returned JSON.
 * A successful revoke posts a sticky bus event with the id and state 1, so SludgeFragment can
 * patch that list row, and then the screen closes. onRetryLoad reruns init, so the whole load path
 * repeats.
 */
package com.belroren.wuwei.ui.work.operations.sludge;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivitySludgeDetailsBinding;
import com.belroren.wuwei.ui.work.ImageAdapter;
import com.belroren.wuwei.util.Utils;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SludgeDetailsActivity extends BaseActivity<SludgeViewModel, ActivitySludgeDetailsBinding> {

	/**
	 * Key for the record id, used both in the launch intent and in the bundle posted back to
	 * SludgeFragment.upItem.
	 */
	public static final String SludgeId = "sludgeId";

	/**
	 * Holds SludgeFragment.Page_Submit or Page_Receive; it is -1 when the extra is missing, which
	 * matches neither, so the revoke row stays hidden.
	 */
	private int mPageFlag;
	private String mSludgeId;

	@Override
	protected ActivitySludgeDetailsBinding createViewBinding() {
		mBinding = ActivitySludgeDetailsBinding.inflate(getLayoutInflater());
		return mBinding;
	}

	@Override
	protected void init() {
		mPageFlag = getIntent().getIntExtra(SludgeFragment.Page_Flag, -1);
		mSludgeId = getIntent().getStringExtra(SludgeId);
		mBinding.titleBar.title.setText("污泥外运");
		getSludgeDetail();
	}

	private void getSludgeDetail() {
		// The view model call returns LiveData, and it is observed with this activity as lifecycle
		// owner, so results are delivered only while the screen is active.
		mViewModel.getSludgeDetail(mSludgeId).observe(this, result -> {
			result.handler(new OnCallBack<JSONObject>() {
				@Override
				public void onSuccess(JSONObject data) {
					super.onSuccess(data);
					initData(data);
				}
			});
		});
	}

	private void initData(JSONObject data) {
		// A null payload leaves every view as it was inflated.
		if(data != null){
			mBinding.tvTitle.setText(String.format("%s，污泥外运单",data.optString("processDate")));
			mBinding.tvNumber.setText(String.format("编号：%s",data.optString("sludgeNum")));
			mBinding.tvTjTime.setText(String.format("提交时间：%s",data.optString("createTime")));
			// State 1 is the value this screen posts after a successful revoke, so a record in
			// that state shows the status image and never offers revoke again. Any other state
			// shows the revoke row, but only when the screen was opened from the submit list.
			if(data.optInt("sludgeState")== 1){
				mBinding.ivStatus.setVisibility(View.VISIBLE);
				mBinding.ivStatus.setImageResource(R.mipmap.ic_big_ycx);
			}else {
				if(mPageFlag == SludgeFragment.Page_Submit){
					mBinding.lyRevoke.setVisibility(View.VISIBLE);
				}
			}
			mBinding.tvWn.setText(data.optString("processAmount"));
			mBinding.tvCp.setText(data.optString("carNum"));
			mBinding.tvDd.setText(data.optString("processPlace"));
			mBinding.tvCc.setText(data.optString("deliveryTime"));
			mBinding.tvHc.setText(data.optString("returnTime"));
			// optJSONArray returns null when the key is absent or not an array; both that and an
			// empty array hide the grid. Otherwise the images are laid out three per row.
			JSONArray array = data.optJSONArray("associateImg");
			if(array != null && array.length()>0){
				mBinding.listImage.setLayoutManager(new GridLayoutManager(SludgeDetailsActivity.this,3));
				ImageAdapter imageAdapter = new ImageAdapter(Utils.getLocalMediaListForJSONArray(array));
				mBinding.listImage.setAdapter(imageAdapter);
			}else {
				mBinding.listImage.setVisibility(View.GONE);
			}
			mBinding.tvTjName.setText(data.optString("crtUsername"));
			// This is the same createTime shown raw in tvTjTime, reformatted here by
			// Utils.formatDate to the MM-dd HH:mm pattern.
			mBinding.tvTjTime2.setText(Utils.formatDate(data.optString("createTime"),"MM-dd HH:mm"));
			String receiveUsername = data.optString("receiveUsername");
			// optString yields an empty string for a missing key, so a record with no receivers
			// hides the whole receiver block.
			if(!Utils.strIsEmpty(receiveUsername)){
				// Receiver names arrive comma-separated: "a,b,c" becomes three cells in a
				// four-column grid.
				List<String> users = Arrays.asList(receiveUsername.split(","));
				mBinding.lyUser.setVisibility(View.VISIBLE);
				mBinding.listRecper.setLayoutManager(new GridLayoutManager(mContext,4));
				mBinding.listRecper.setAdapter(new BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_fragment_image_per,users) {
					@Override
					protected void convert(@NonNull BaseViewHolder helper, String item) {
						helper.setText(R.id.tv_user,item);
					}
				});
			}else {
				mBinding.lyUser.setVisibility(View.GONE);
			}

		}
	}

	@Override
	protected void initListener() {
		// The activity itself is the listener, and taps are handled in onSingleClick.
		mBinding.tvRevoke.setOnClickListener(this);
	}

	@Override
	protected void onSingleClick(View view) {
		if(view.getId() == mBinding.tvRevoke.getId()){
			mViewModel.revocationSludge(mSludgeId).observe(this, result -> {
				result.handler(new OnCallBack<JSONObject>(true) {
					@Override
					public void onSuccess(JSONObject o) {
						super.onSuccess(o);
						Bundle bundle = new Bundle();
						bundle.putString(SludgeId,mSludgeId);
						// State 1 is what upItem writes into the matching list row. The event is
						// sticky, so it still reaches the fragment's handler if that handler
						// registers after the post.
						bundle.putInt("sludgeState",1);
						BusUtils.postSticky(SludgeFragment.BUS_Up_Item_Sludge,bundle);
						// The screen closes only after the server confirms; if the call fails, the
						// user stays here.
						finish();
					}
				});
			});
		}
	}

	@Override
	protected void onRetryLoad() {
		// Retrying re-reads the intent and fetches the detail again.
		init();
	}
}
