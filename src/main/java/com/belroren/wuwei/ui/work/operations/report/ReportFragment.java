/*
 * Shows a paged list of repair records in one of two modes, chosen by the Page_Flag argument:
 * Page_Submit loads from getRepairsPage and Page_Check loads from getRepairsApprovalPage on the
 * view model. Pull-to-refresh, retry and the sticky BUS_Up_Report event all reload page 1 through
 * refresh(), while load-more asks for page_no + 1. Each successful response goes to
 * getDataSuccess, which replaces or appends the adapter's rows, advances page_no and sets the
 * refresh layout's no-more-data state. The mode is read from the arguments in onCreate, and
 * init(), refresh() and the adapter all depend on it.
 */
package com.belroren.wuwei.ui.work.operations.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseFragment;
import com.belroren.wuwei.bean.Page;
import com.belroren.wuwei.databinding.BaseLayoutListBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.operations.report.adapter.ReportListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportFragment extends BaseFragment<ReportViewModel, BaseLayoutListBinding> {


    private ReportListAdapter reportListAdapter;
    /**
     * Tag of the sticky bus subscription below; a post with this tag from elsewhere makes the list
     * reload from page 1.
     */
    public static final String BUS_Up_Report = "BUS_Up_Report";
    public static final String Page_Flag = "Page_Flag";
    public static final int Page_Submit = 1;
    public static final int Page_Check = 2;
    /**
     * Holds Page_Submit or Page_Check; it stays 0 if no arguments were given, and then refresh and
     * load-more match neither branch and load nothing.
     */
    private int mPageFlag;//1tjbx;2shbx

    /**
     * Despite its name, page_no is stored under Page_Flag, so callers pass the mode (Page_Submit
     * or Page_Check), not a page number.
     */
    public static ReportFragment getInstance(int page_no) {
        ReportFragment fragment = new ReportFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Page_Flag, page_no);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Because the subscription is sticky, a BUS_Up_Report post is kept and also delivered to later
     * subscribers; each delivery reloads page 1.
     */
    @BusUtils.Bus(tag = BUS_Up_Report, sticky = true)
    public void upData() {
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the kept sticky post when the fragment is destroyed, so a later instance is not
        // reloaded by the old post.
        BusUtils.removeSticky(BUS_Up_Report);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPageFlag = arguments.getInt(Page_Flag);
        }
    }

    @Override
    protected BaseLayoutListBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The one-argument inflate builds the view without a parent; the inflater and container
        // passed in are not used.
        mBinding = BaseLayoutListBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        // The shared list layout's date selector is hidden for this list.
        mBinding.lySelectDate.setVisibility(View.GONE);
        // The refresh header height is given as 24 pt and converted to pixels through AutoSize.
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
                // Requests the page after the last one loaded, e.g. page_no 2 sends "3"; page_no
                // only advances when that response succeeds in getDataSuccess.
                if (mPageFlag == Page_Submit)
                    getRepairsPage(String.valueOf(page_no + 1));
                else if (mPageFlag == Page_Check)
                    getRepairsApprovalPage(String.valueOf(page_no + 1));
            }
        });
        // The adapter gets mPageFlag so each row knows which mode it belongs to; rows arrive later
        // through setList or addData.
        reportListAdapter = new ReportListAdapter(jsonObjectList, mPageFlag);
        mBinding.refreshLayout.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.refreshLayout.rv.setAdapter(reportListAdapter);
        refresh();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    protected void onRetryLoad() {
        refresh();
    }

    // ---------------------------------------------------刷新数据-------------------------------------------------
    private void refresh() {
        // Always asks for page "1", which makes getDataSuccess replace the rows and reset the
        // no-more-data state instead of appending.
        if (mPageFlag == Page_Submit)
            getRepairsPage("1");
        else if (mPageFlag == Page_Check)
            getRepairsApprovalPage("1");
    }

    private void getRepairsPage(String pageNumber) {
        // Each call gets a new LiveData from the view model and observes it with this fragment as
        // lifecycle owner.
        mViewModel.getRepairsPage(pageNumber).observe(ReportFragment.this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout.refresh) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        getDataSuccess(pageNumber, data);
                        // The empty placeholder is set only after a response has succeeded, so it
                        // is not installed before the first result arrives.
                        reportListAdapter.setEmptyView(R.layout.layout_empty_msg);
                    }
                });
            }
        });
    }

    /**
     * Same flow as getRepairsPage, against the approval list query.
     */
    private void getRepairsApprovalPage(String pageNumber) {
        mViewModel.getRepairsApprovalPage(pageNumber).observe(ReportFragment.this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout.refresh) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        getDataSuccess(pageNumber, data);
                        reportListAdapter.setEmptyView(R.layout.layout_empty_msg);
                    }
                });
            }
        });
    }

    /**
     * Missing "list" counts as empty, and the whole response is also parsed into Page for
     * isLastPage. Example: pageNumber "1" sets page_no to 1, replaces rows and resets
     * no-more-data; pageNumber "3" after page_no 2 makes page_no 3 and appends. An empty list or
     * last page ends both refresh and load-more with no more data, which stops further load-more.
     */
    public void getDataSuccess(String pageNumber, JSONObject data) {
        JSONArray jsonArray = data.optJSONArray("list");
        Page page = GsonUtils.fromJson(data.toString(), Page.class);
        if (jsonArray == null)
            jsonArray = new JSONArray();
        jsonObjectList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            jsonObjectList.add(jsonArray.optJSONObject(i));
        }
        // Callers only pass numeric strings, built from "1" or page_no + 1.
        if (Integer.parseInt(pageNumber) == 1) {
            page_no = 1;
            reportListAdapter.setList(jsonObjectList);
            mBinding.refreshLayout.refresh.resetNoMoreData();
        } else {
            // page_no counts successful pages rather than copying pageNumber.
            page_no += 1;
            reportListAdapter.addData(jsonObjectList);
        }
        if (jsonObjectList.size() == 0 || page.isLastPage()) {
            mBinding.refreshLayout.refresh.finishRefreshWithNoMoreData();
            mBinding.refreshLayout.refresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Last page loaded successfully; 0 until the first response arrives.
     */
    private int page_no;
    /**
     * Rows from the latest response only, rebuilt on each call to getDataSuccess.
     */
    private ArrayList<JSONObject> jsonObjectList;
}
