/*
 * Paged list of sludge transport records, either the submitted or the received set depending on
 * the page flag in the fragment arguments, optionally filtered by a yyyy-MM-dd date. refresh
 * requests page 1 and load-more requests page_no+1; both go through the view model into
 * getDataSuccess, which replaces or appends adapter rows and tells the refresh layout when there
 * is no more data. Tapping a row opens SludgeDetailsActivity with the record id and the flag.
 * Other screens report back through two sticky bus tags: BUS_Up_Sludge reloads the list, and
 * BUS_Up_Item_Sludge patches one row's state in place. Picking or clearing the date filter
 * restarts from page 1.
 */
package com.belroren.wuwei.ui.work.operations.sludge;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseFragment;
import com.belroren.wuwei.bean.Page;
import com.belroren.wuwei.databinding.BaseLayoutListBinding;
import com.belroren.wuwei.ui.work.operations.sludge.adapter.SludgeAdapter;
import com.belroren.wuwei.util.Utils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SludgeFragment extends BaseFragment<SludgeViewModel, BaseLayoutListBinding> {

	/**
	 * Flag values chosen in getInstance. Any other value makes refresh and load-more send no
	 * request.
	 */
	public static final int Page_Submit = 1;
	public static final int Page_Receive = 2;
	public static final String Page_Flag = "Page_Flag";
	public static final String BUS_Up_Sludge = "BUS_Up_Sludge";
	public static final String BUS_Up_Item_Sludge = "BUS_Up_Item_Sludge";

	/**
	 * The flag travels in the arguments bundle and is read back in onCreate, which is why it must
	 * be set before the fragment is created.
	 */
	public static SludgeFragment getInstance(int pageFlag){
		SludgeFragment fragment = new SludgeFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(Page_Flag,pageFlag);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * The tag is sticky, so a post made before this handler registers is still delivered. Each
	 * delivery reloads from page 1.
	 */
	@BusUtils.Bus(tag = BUS_Up_Sludge, sticky = true)
	public void upData(){
		refresh();
	}

	@BusUtils.Bus(tag = BUS_Up_Item_Sludge, sticky = true)
	public void upItem(Bundle bundle) throws JSONException {
		String sludgeId = bundle.getString(SludgeDetailsActivity.SludgeId);
		int sludgeState = bundle.getInt("sludgeState");
		for (int i = 0; i < sludgeAdapter.getData().size(); i++) {
			JSONObject jsonObject = sludgeAdapter.getItem(i);
			if(jsonObject.optString("sludgeId").equals(sludgeId)){
				jsonObject.put("sludgeState",sludgeState);
				sludgeAdapter.notifyItemChanged(i);
				break;
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dropping both sticky events here stops a later fragment instance from replaying an
		// update meant for this one.
		BusUtils.removeSticky(BUS_Up_Sludge);
		BusUtils.removeSticky(BUS_Up_Item_Sludge);
	}

	private int mPageFlag;
	private DatePicker datePicker;
	/**
	 * Last page loaded successfully. It is reset to 1 by a page-1 response and incremented by each
	 * successful load-more, so a failed request leaves it unchanged.
	 */
	private int page_no;
	private SludgeAdapter sludgeAdapter;
	/**
	 * Rebuilt on every response, so it holds only the rows from that response.
	 */
	private ArrayList<JSONObject> jsonObjectList;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if(arguments != null){
			// Without arguments mPageFlag stays 0, which matches neither page constant, so no list
			// request is made.
			mPageFlag = arguments.getInt(Page_Flag);
		}
	}

	@Override
	protected BaseLayoutListBinding createViewBinding(LayoutInflater inflater,
			ViewGroup container) {
		mBinding = BaseLayoutListBinding.inflate(getLayoutInflater());
		return mBinding;
	}

	@Override
	protected void init() {
		getStatusLayout().setLoadBackgroundColor(ColorUtils.getColor(R.color.color_f5));
		initDatePicker();
		// The header height is given as 24 pt and converted to pixels for the screen.
		mBinding.refreshLayout.refresh.setHeaderHeightPx(AutoSizeUtils.pt2px(mContext, 24.0f));
		mBinding.refreshLayout.refresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				refresh();
			}
		});
		mBinding.refreshLayout.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// The next page is requested with the current date text, so an active filter also
				// applies to the pages loaded after the first.
				if(mPageFlag == Page_Submit){
					getSludgePage(String.valueOf(page_no+1),Utils.getText(mBinding.tvDate));
				}else if(mPageFlag == Page_Receive){
					getReceiveSludgePage(String.valueOf(page_no+1),Utils.getText(mBinding.tvDate));
				}
			}
		});
		sludgeAdapter = new SludgeAdapter(jsonObjectList);
		sludgeAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
				// Taps on the same view within 300 ms after the first are ignored, so one tap
				// cannot open the details screen twice.
				SingleClickUtil.determineTriggerSingleClick(view, 300, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						JSONObject itemObject = (JSONObject) adapter.getItem(position);
						Bundle bundle = new Bundle();
						// The flag is passed on because the details screen offers revoke only for
						// Page_Submit.
						bundle.putInt(Page_Flag,mPageFlag);
						bundle.putString(SludgeDetailsActivity.SludgeId,itemObject.optString("sludgeId"));
						ActivityUtils.startActivity(bundle,SludgeDetailsActivity.class);
					}
				});
			}
		});
		mBinding.refreshLayout.rv.setLayoutManager(new LinearLayoutManager(mContext));
		mBinding.refreshLayout.rv.setAdapter(sludgeAdapter);
		// The first load happens as soon as the list is set up.
		refresh();
	}

	private void refresh(){
		if(mPageFlag == Page_Submit){
			getSludgePage("1",Utils.getText(mBinding.tvDate));
		}else if(mPageFlag == Page_Receive){
			getReceiveSludgePage("1",Utils.getText(mBinding.tvDate));
		}
	}

	/**
	 * pageNumber is passed through to getDataSuccess, which uses it to decide between replacing
	 * and appending rows.
	 */
	private void getSludgePage(String pageNumber,String dates) {
		mViewModel.getSludgePage(pageNumber,dates).observe(this, result -> {
			result.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout.refresh) {
				@Override
				public void onSuccess(JSONObject data) {
					super.onSuccess(data);
					getDataSuccess(pageNumber,data);
					// The empty view is attached only after a response, so it does not flash while
					// the first request is still running.
					sludgeAdapter.setEmptyView(R.layout.layout_empty_msg);
				}
			});
		});
	}

	private void getReceiveSludgePage(String pageNumber,String dates) {
		mViewModel.getReceiveSludgePage(pageNumber,dates).observe(this, result -> {
			result.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout.refresh) {
				@Override
				public void onSuccess(JSONObject data) {
					super.onSuccess(data);
					getDataSuccess(pageNumber,data);
					sludgeAdapter.setEmptyView(R.layout.layout_empty_msg);
				}
			});
		});
	}

	/**
	 * The same JSON is parsed twice: as raw rows from "list", and into Page for isLastPage. A
	 * missing "list" is treated as an empty page.
	 */
	public void getDataSuccess(String pageNumber,JSONObject data){
		JSONArray array = data.optJSONArray("list");
		Page page = GsonUtils.fromJson(data.toString(),Page.class);
		if(array == null) array = new JSONArray();
		jsonObjectList = new ArrayList<>();
		for (int i = 0; i < array.length(); i++) {
			jsonObjectList.add(array.optJSONObject(i));
		}
		// Example: refresh sends "1", so page_no becomes 1, the rows are replaced, and
		// resetNoMoreData re-enables load-more. A following load-more sends "2", so page_no
		// becomes 2 and the new rows are appended.
		if(Integer.parseInt(pageNumber) ==1){
			//第一页
			page_no = 1;
			sludgeAdapter.setList(jsonObjectList);
			mBinding.refreshLayout.refresh.resetNoMoreData();
		}else {
			//加载更多
			page_no += +1;
			sludgeAdapter.addData(jsonObjectList);
		}
		// An empty response or a last-page flag ends both the refresh and the load-more states and
		// blocks further load-more until the next page-1 load.
		if(jsonObjectList.size() ==0 || page.isLastPage()){
			mBinding.refreshLayout.refresh.finishRefreshWithNoMoreData();
			mBinding.refreshLayout.refresh.finishLoadMoreWithNoMoreData();
		}
	}

	@Override
	protected void initListener() {
		mBinding.tvDate.setOnClickListener(this);
		mBinding.tvCloseDate.setOnClickListener(this);
	}

	@Override
	protected void onSingleClick(@NotNull View view) {
		if(view.getId() == mBinding.tvDate.getId()) {
			// The picker opens at today when no filter is set, otherwise at the date currently
			// shown.
			if (Utils.strIsEmpty(Utils.getText(mBinding.tvDate))){
				datePicker.getWheelLayout().setDefaultValue(DateEntity.today());
			}else {
				Date date1 = TimeUtils.string2Date(Utils.getText(mBinding.tvDate), "yyyy-MM-dd");
				Calendar cal = Calendar.getInstance();
				cal.setTime(date1);
				DateEntity dateEntity = new DateEntity();
				dateEntity.setYear(cal.get(Calendar.YEAR));
				// Calendar.MONTH counts from 0 while the picker counts from 1; March comes back as
				// 2 and is set as 3.
				dateEntity.setMonth(cal.get(Calendar.MONTH) + 1);
				dateEntity.setDay(cal.get(Calendar.DAY_OF_MONTH));
				datePicker.getWheelLayout().setDefaultValue(dateEntity);
			}
			datePicker.show();
		}else if(view.getId() == mBinding.tvCloseDate.getId()){
			mBinding.tvDate.setHint("选择年月日");
			mBinding.tvDate.setText("");
			mBinding.tvCloseDate.setVisibility(View.GONE);
			// isFirstLoad is set before refresh here, just as in the date-picked path.
			isFirstLoad = true;
			refresh();
		}
	}


	@Override
	protected void onRetryLoad() {
		refresh();
	}

	/**
	 * 初始化时间选择器
	 */
	private void initDatePicker() {
		// The picker is built once, with the hosting activity, and reused on every tap on the date
		// field.
		datePicker = Utils.getDatePicker((Activity) mContext);
		datePicker.setOnDatePickedListener(new OnDatePickedListener() {
			@Override
			public void onDatePicked(int year, int month, int day) {
				// The text written here is read back with the yyyy-MM-dd pattern when the picker
				// is reopened, and it is sent as the dates filter.
				mBinding.tvDate.setText(
						String.format(Locale.getDefault(), "%s-%s-%s",
								year, Utils.getFormatNumber(month), Utils.getFormatNumber(day)));
				isFirstLoad = true;
				refresh();
				// The close button is shown only while a date filter is set.
				mBinding.tvCloseDate.setVisibility(View.VISIBLE);
			}
		});
	}
}
