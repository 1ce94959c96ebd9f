/*
 * Lists lab records page by page, showing either the user's submissions or the records awaiting
 * their review, as chosen by the Page_Flag given to getInstance. refresh requests page 1 and
 * load-more requests page_no + 1, both filtered by the date in tvDate; getDataSuccess then
 * replaces or appends the rows and sets the no-more-data state. Tapping a row opens
 * AssayDetailActivity with the flag, the id and the reviewer state. After an action, that activity
 * posts the sticky BUS_Up_Assay event, which upData turns into a refresh, and onDestroy clears it.
 * Picking or clearing a date also refreshes.
 */
package com.belroren.wuwei.ui.work.operations.assay;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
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
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.operations.assay.adapter.AssayListAdapter;
import com.belroren.wuwei.util.Utils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class AssayFragment extends BaseFragment<AssayViewModel, BaseLayoutListBinding> {

    /**
     * Serves both as the fragment argument key and as the extra key that AssayDetailActivity
     * reads.
     */
    public static final String Page_Flag = "Page_Flag"; //标志

    /**
     * Any flag other than Page_Submit or Page_Check makes refresh and load-more send no request.
     */
    public static final int Page_Submit = 1; //我的提交

    public static final int Page_Check = 2; //我的审核

    private int mPageFlag; //标志

    private AssayListAdapter assayListAdapter;

    /**
     * onCreate reads the flag back from these arguments. A fragment built any other way keeps flag
     * 0 and loads nothing.
     */
    public static AssayFragment getInstance(int pageFlag) {
        AssayFragment instance = new AssayFragment();
        Bundle args = new Bundle();
        args.putInt(Page_Flag, pageFlag);
        instance.setArguments(args);
        return instance;
    }

    public static final String BUS_Up_Assay = "BUS_Up_Assay"; //更新页面

    /**
     * Sticky subscriber, so a post made while this fragment is not listening is still delivered
     * once it is. Reloads page 1 with the current date filter.
     */
    @BusUtils.Bus(tag = BUS_Up_Assay, sticky = true)
    public void upData() {
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the sticky event so a later fragment does not refresh from an old post.
        BusUtils.removeSticky(BUS_Up_Assay);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPageFlag = arguments.getInt(Page_Flag);
        }
    }

    @Override
    protected BaseLayoutListBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = BaseLayoutListBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        getStatusLayout().setLoadBackgroundColor(ColorUtils.getColor(R.color.color_f5));
        // Must run before any tap on tvDate, because onSingleClick uses datePicker directly.
        initDatePicker();
        mBinding.refreshLayout.refresh.setHeaderHeightPx(AutoSizeUtils.pt2px(mContext, 24f));
        mBinding.refreshLayout.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mBinding.refreshLayout.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mPageFlag == Page_Submit) {
                    // page_no is the last page that loaded; for example, after pages 1 and 2 this
                    // asks for "3". It only advances in getDataSuccess, so after a failed load the
                    // same page is asked for again.
                    getLaboratoryPage(String.valueOf(page_no + 1), Utils.getText(mBinding.tvDate));
                } else if (mPageFlag == Page_Check) {
                    getLaboratoryApprovalPage(String.valueOf(page_no + 1), Utils.getText(mBinding.tvDate));
                }
            }
        });
        assayListAdapter = new AssayListAdapter(jsonObjectList,mPageFlag);
        assayListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View fView, int fPosition) {

                // Repeated taps are filtered twice, by SingleClickUtil with a 300 ms window and by
                // Utils.isFastClick, so a double tap opens one detail screen.
                SingleClickUtil.determineTriggerSingleClick(fView, 300, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Utils.isFastClick(view)) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // Each row is a raw JSONObject from the "list" array. A missing
                        // approvalUserState becomes 0 through optInt.
                        JSONObject dropsDetails = (JSONObject) adapter.getItem(fPosition);
                        bundle.putInt(Page_Flag,mPageFlag);
                        bundle.putString(AssayDetailActivity.LaboratoryId,dropsDetails.optString("laboratoryId"));
                        bundle.putInt(AssayDetailActivity.ApprovalUserState, dropsDetails.optInt("approvalUserState")); //审核人验签状态
                        ActivityUtils.startActivity(bundle, AssayDetailActivity.class);
                    }
                });

            }
        });
        mBinding.refreshLayout.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.refreshLayout.rv.setAdapter(assayListAdapter);
        refresh();
    }

    /**
     * Always restarts from page 1 with the current tvDate text as the date filter.
     */
    private void refresh() {
        if (mPageFlag == Page_Submit) {
            getLaboratoryPage("1", Utils.getText(mBinding.tvDate));
        } else if (mPageFlag == Page_Check) {
            getLaboratoryApprovalPage("1", Utils.getText(mBinding.tvDate));
        }
    }

    /**
     * 化验（提交）
     */
    private void getLaboratoryPage(String pageNumber, String queryDate) {

        mViewModel.getLaboratoryPage(pageNumber, queryDate).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout.refresh) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        getDataSuccess(pageNumber, jsonObject);
                        // Set only after a successful load, so the empty message never shows
                        // before data arrives.
                        assayListAdapter.setEmptyView(R.layout.layout_empty_msg);
                    }
                });
            }
        });

    }

    /**
     * 化验（审核）
     */
    private void getLaboratoryApprovalPage(String pageNumber, String queryDate) {

        mViewModel.getLaboratoryApprovalPage(pageNumber,queryDate).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout.refresh) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        getDataSuccess(pageNumber, jsonObject);
                        assayListAdapter.setEmptyView(R.layout.layout_empty_msg);
                    }
                });
            }
        });

    }

    /**
     * Last page successfully loaded: set to 1 on refresh and raised by one per appended page.
     */
    private int page_no;
    /**
     * Holds only the latest response's rows and is rebuilt on every call. The adapter keeps the
     * combined list.
     */
    private ArrayList<JSONObject> jsonObjectList;

    /*
     * 获取数据成功 化验（提交或审核）
     * */
    public void getDataSuccess(String pageNumber, JSONObject jsonObject) {
        JSONArray list = jsonObject.optJSONArray("list");
        // The same response is also parsed as Page, only to read its isLastPage flag.
        Page bean = GsonUtils.fromJson(jsonObject.toString(), Page.class);
        if (list == null) {
            list = new JSONArray();
        }
        jsonObjectList = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            jsonObjectList.add(list.optJSONObject(i));
        }
        // Page "1" replaces the rows and re-enables load-more. Any other number appends and raises
        // page_no by one, which assumes the request was for page_no + 1.
        if (Integer.parseInt(pageNumber) == 1) {
            //刷新
            page_no = 1;
            assayListAdapter.setList(jsonObjectList);
            mBinding.refreshLayout.refresh.resetNoMoreData();
        } else {
            //加载
            page_no++;
            assayListAdapter.addData(jsonObjectList);
        }
        //无更多数据情况
        if (jsonObjectList.size() == 0 || bean.isLastPage()) {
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
    protected void onSingleClick(View v) {
        if (v.getId() == mBinding.tvDate.getId()) {
            // The picker preselects today when no date is set. Otherwise it parses the shown
            // "yyyy-MM-dd" date; Calendar months start at 0, so March reads 2 and becomes 3.
            if (Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
                datePicker.getWheelLayout().setDefaultValue(DateEntity.today());
            } else {
                Date date = TimeUtils.string2Date(Utils.getText(mBinding.tvDate), "yyyy-MM-dd");
                Calendar cl = Calendar.getInstance();
                cl.setTime(date);
                DateEntity entity = new DateEntity();
                entity.setYear(cl.get(Calendar.YEAR));
                entity.setMonth(cl.get(Calendar.MONTH) + 1);
                entity.setDay(cl.get(Calendar.DAY_OF_MONTH));
                datePicker.getWheelLayout().setDefaultValue(entity);
            }
            datePicker.show();
        } else if (v.getId() == mBinding.tvCloseDate.getId()) {
            // Clearing the filter restores the hint, empties the date, hides the clear button and
            // reloads the list unfiltered.
            mBinding.tvDate.setHint("选择年月日");
            mBinding.tvDate.setText("");
            mBinding.tvCloseDate.setVisibility(View.GONE);
            // isFirstLoad belongs to BaseFragment and is set before refresh, the same way as after
            // picking a date.
            isFirstLoad = true;
            refresh();
        }
    }

    @Override
    protected void onRetryLoad() {
        refresh();
    }

    private DatePicker datePicker;

    private void initDatePicker() {
        datePicker = Utils.getDatePicker((Activity) mContext);
        datePicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // Writes the date in year-month-day order, the order onSingleClick parses back
                // with "yyyy-MM-dd". The clear button then becomes visible.
                mBinding.tvDate.setText(String.format(Locale.getDefault(), "%s-%s-%s", year, Utils.getFormatNumber(month), Utils.getFormatNumber(day)));
                isFirstLoad = true;
                refresh();
                mBinding.tvCloseDate.setVisibility(View.VISIBLE);
            }
        });
    }

}
