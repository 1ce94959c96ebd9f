/*
 * Shows a paged list of inspection records. The list is either the user's own records
 * (Page_Submit) or records awaiting approval (Page_Check), chosen by the flag in the arguments
 * bundle. Pull-to-refresh, retry, the date picker, the clear-date button and the sticky bus event
 * all go through refresh(), which asks for page "1". Load-more asks for page_no + 1. Both fetch
 * methods pass the response JSON to getDataSuccess, which replaces or extends the adapter's data
 * and keeps page_no in step. The text of tvDate is the date filter sent with every request.
 */
package com.belroren.wuwei.ui.work.operations.inspection;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseFragment;
import com.belroren.wuwei.bean.Page;
import com.belroren.wuwei.databinding.BaseLayoutListBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.CommonActivity;
import com.belroren.wuwei.ui.work.operations.inspection.adapter.InspectorListAdapter;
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

public class InspectionFragment extends BaseFragment<InspectionViewModel, BaseLayoutListBinding> {

    /**
     * Page_Submit selects getPatrolPage and Page_Check selects getPatrolApprovalPage; with any
     * other flag value, refresh and load-more request nothing.
     */
    public static final int Page_Submit = 1;
    public static final int Page_Check = 2;

    /**
     * When a sticky event is posted under this tag, upData runs and reloads page 1; onDestroy
     * removes the stored sticky event.
     */
    public static final String BUS_Up_Inspection = "BUS_Up_Inspection";
    private InspectorListAdapter inspectorListAdapter;

    public static final String Page_Flag = "Page_Flag";
    private int mPageFlag;
    private DatePicker datePicker;
    /**
     * Number of the last page merged into the adapter; load-more requests the page after it.
     */
    private int page_no;
    /**
     * Rebuilt for each response from that page's rows only; the adapter holds the accumulated
     * rows.
     */
    private ArrayList<JSONObject> jsonObjectList;

    /**
     * Stores the flag in the arguments bundle so onCreate can read it back, including after the
     * fragment is recreated.
     */
    public static InspectionFragment getInstance(int pageFlag) {
        InspectionFragment fragment = new InspectionFragment();
        Bundle args = new Bundle();
        args.putInt(Page_Flag, pageFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @BusUtils.Bus(tag = BUS_Up_Inspection, sticky = true)
    public void upData() {
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the sticky event stops a later instance from refreshing again from an old post.
        BusUtils.removeSticky(BUS_Up_Inspection);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments mPageFlag stays 0, which matches neither page type, so nothing is
            // loaded.
            mPageFlag = bundle.getInt(Page_Flag);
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
        initDatePicker();

        mBinding.refreshLayout.refresh.setHeaderHeightPx(AutoSizeUtils.pt2px(mContext, 24));
        mBinding.refreshLayout.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mBinding.refreshLayout.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mPageFlag == Page_Submit) {
                    // Example: after pages 1 and 2 have loaded, page_no is 2, so this requests "3"
                    // with the current date filter.
                    getPatrolPage(String.valueOf(page_no + 1), Utils.getText(mBinding.tvDate));
                } else if (mPageFlag == Page_Check) {
                    getPatrolApprovalPage(String.valueOf(page_no + 1), Utils.getText(mBinding.tvDate));
                }
            }
        });
        inspectorListAdapter = new InspectorListAdapter(jsonObjectList, mPageFlag);
        mBinding.refreshLayout.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.refreshLayout.rv.setAdapter(inspectorListAdapter);
        // Initial load, done after the adapter is attached because getDataSuccess writes into it.
        refresh();
    }


    /**
     * Always asks for page "1", so getDataSuccess replaces the list and clears the no-more-data
     * state.
     */
    private void refresh() {
        if (mPageFlag == Page_Submit) {
            getPatrolPage("1", Utils.getText(mBinding.tvDate));
        } else if (mPageFlag == Page_Check) {
            getPatrolApprovalPage("1", Utils.getText(mBinding.tvDate));
        }

    }

    private void getPatrolPage(String pageNumber, String date) {
        // Each call observes a new LiveData from the view model, with this fragment as lifecycle
        // owner; the callback is handed the refresh layout.
        mViewModel.getPatrolPage(pageNumber, date).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> Resource) {
                Resource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout.refresh) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);

                        getDataSuccess(pageNumber, data);
                        // The empty placeholder is set only after a successful response.
                        inspectorListAdapter.setEmptyView(R.layout.layout_empty_msg);
                    }
                });
            }
        });
    }

    private void getPatrolApprovalPage(String pageNumber, String date) {
        mViewModel.getPatrolApprovalPage(pageNumber, date).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> Resource) {
                Resource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout.refresh) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);

                        getDataSuccess(pageNumber, data);
                        inspectorListAdapter.setEmptyView(R.layout.layout_empty_msg);
                    }
                });
            }
        });
    }

    /**
     * A missing "list" is treated as an empty page. The same JSON is also parsed into Page only to
     * read isLastPage.
     */
    public void getDataSuccess(String pageNumber, JSONObject data) {
        JSONArray jsonArray = data.optJSONArray("list");
        Page page = GsonUtils.fromJson(data.toString(), Page.class);
        if (jsonArray == null) {
            jsonArray = new JSONArray();
        }
        jsonObjectList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            jsonObjectList.add(jsonArray.optJSONObject(i));
        }

        // Example: pageNumber "1" calls setList, sets page_no to 1 and re-enables load-more;
        // pageNumber "3" calls addData and moves page_no from 2 to 3.
        if (Integer.parseInt(pageNumber) == 1) {
            page_no = 1;
            inspectorListAdapter.setList(jsonObjectList);
            mBinding.refreshLayout.refresh.resetNoMoreData();
        } else {
            ++page_no;
            inspectorListAdapter.addData(jsonObjectList);
        }
        // Both refresh and load-more end in the no-more-data state when a page is empty or the
        // server marks it last. For example, a 7-row page against the view model's page size of 20
        // stops here if isLastPage is set.
        if (jsonObjectList.size() == 0 || page.isLastPage()) {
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
            // With no date chosen the picker opens on today; otherwise tvDate is parsed as
            // yyyy-MM-dd to preset the wheels.
            if (Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
                //设置当前时间
                datePicker.getWheelLayout().setDefaultValue(DateEntity.today());
            } else {
                //设置回显时间
                Date date = TimeUtils.string2Date(Utils.getText(mBinding.tvDate), "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                DateEntity dateEntity = new DateEntity();
                dateEntity.setYear(calendar.get(Calendar.YEAR));
                // Calendar months count from 0, so this adds 1: March gives 2 + 1 = 3 for the
                // picker.
                dateEntity.setMonth(calendar.get(Calendar.MONTH) + 1);
                dateEntity.setDay(calendar.get(Calendar.DATE));
                datePicker.getWheelLayout().setDefaultValue(dateEntity);
            }
            datePicker.show();
        } else if (v.getId() == mBinding.tvCloseDate.getId()) {
            // Clearing the date restores the hint, hides the clear button and reloads page 1
            // without a filter.
            mBinding.tvDate.setHint("选择年月日");
            mBinding.tvDate.setText("");
            mBinding.tvCloseDate.setVisibility(View.GONE);
            isFirstLoad = true;
            refresh();
        }
    }


    @Override
    protected void onRetryLoad() {
        refresh();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The right-hand icon follows the shared-preferences flag "SP_IS_Save"; the cast requires
        // the host activity to be a CommonActivity.
        if (SPStaticUtils.getBoolean("SP_IS_Save", false)) {
            ((CommonActivity) mBaseActivity).setIvRightBtn(R.mipmap.ic_bianji);
        } else {
            ((CommonActivity) mBaseActivity).setIvRightBtn(R.mipmap.icon_jiahao);
        }
    }

    private void initDatePicker() {
        datePicker = Utils.getDatePicker((Activity) mContext);
        datePicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // The text must stay parseable by the yyyy-MM-dd pattern that onSingleClick uses
                // to preset the picker.
                mBinding.tvDate.setText(String.format(Locale.getDefault(), "%s-%s-%s", year, Utils.getFormatNumber(month), Utils.getFormatNumber(day)));
                isFirstLoad = true;
                refresh();
                // The clear button is visible only while a date filter is set.
                mBinding.tvCloseDate.setVisibility(View.VISIBLE);
            }
        });
    }

}
