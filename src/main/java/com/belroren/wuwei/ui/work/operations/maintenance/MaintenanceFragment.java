/*
 * One tab of the maintenance list, chosen by the page flag given to getInstance: received,
 * submitted or to review. Each flag maps to its own view-model call. Page 1 replaces the adapter's
 * rows and re-enables load-more; later pages append and advance page_no; an empty or last page
 * stops further loading. Tapping a row opens GoMaintenanceActivity when its approvalState is 4,
 * and otherwise the detail screen with this tab's flag. Actions on the detail screen post the
 * sticky BUS_Up_Maintenance event, whose handler reloads page 1.
 */
package com.belroren.wuwei.ui.work.operations.maintenance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseFragment;
import com.belroren.wuwei.bean.Page;
import com.belroren.wuwei.databinding.BaseLayoutListBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.operations.maintenance.adapter.MaintenanceListAdapter;
import com.belroren.wuwei.util.Utils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

//维保管理=》我接收的/我提交的/我审核的
public class MaintenanceFragment extends BaseFragment<MaintenanceViewModel, BaseLayoutListBinding> {
    /**
     * Argument and extra key shared with MaintenanceDetailsActivity, which reads the flag under
     * the same name.
     */
    public static final String Page_Flag = "Page_Flag";
    public static final int Page_Receive = 0;//我接收的
    public static final int Page_Submit = 1;//我提交的
    public static final int Page_Check = 2;//我审核的
    /**
     * Sticky bus tag posted by the detail screen after agree, refuse or revoke succeeds.
     */
    public static final String BUS_Up_Maintenance = "BUS_Up_Maintenance";
    private MaintenanceListAdapter maintenanceListAdapter;
    private int mPageFlag;//页面标记，0我接收的，1我提交的，2我审核的
    /**
     * The last page that loaded. It is 0 before the first response, set to 1 by a first-page
     * result, and raised by one for each appended page.
     */
    private int page_no;//当前页
    /**
     * Holds only the most recent response's rows. getDataSuccess replaces it on every success, and
     * the adapter keeps the full list.
     */
    private ArrayList<JSONObject> jsonObjectList;

    /**
     * The flag goes into the fragment's arguments, which Android keeps when it recreates the
     * fragment, so onCreate can read it back.
     */
    public static MaintenanceFragment getInstance(int pageFlag) {
        MaintenanceFragment fragment = new MaintenanceFragment();
        Bundle args = new Bundle();
        args.putInt(Page_Flag, pageFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @BusUtils.Bus(tag = BUS_Up_Maintenance, sticky = true)
    public void upData() {//刷新列表
        // BaseFragment registers before the view exists; a sticky event met then is left to init()
        if (mBinding != null) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the sticky event so a stale refresh is not delivered again to a later subscriber
        // of this tag.
        BusUtils.removeSticky(BUS_Up_Maintenance);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, mPageFlag stays 0, which is Page_Receive.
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
        mBinding.lySelectDate.setVisibility(View.GONE);
        // A header height of 24 pt, converted by AutoSize to pixels for the current screen.
        mBinding.refreshLayout.refresh.setHeaderHeightPx(AutoSizeUtils.pt2px(mContext, 24));
        mBinding.refreshLayout.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mBinding.refreshLayout.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last loaded one. For example, with pages 1 and 2
                // loaded, page_no is 2 and "3" is requested.
                getPage(String.valueOf(page_no + 1));
            }
        });
        // jsonObjectList is still null here, because no response has arrived yet. Rows only reach
        // the adapter through setList and addData.
        maintenanceListAdapter = new MaintenanceListAdapter(jsonObjectList, mPageFlag);
        mBinding.refreshLayout.rv.setLayoutManager(new LinearLayoutManager(mContext));
        maintenanceListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Two guards against repeated taps: the 300 ms single-click check, and
                // Utils.isFastClick inside it.
                SingleClickUtil.determineTriggerSingleClick(view, 300, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Utils.isFastClick(view)) {
                            return;
                        }
                        JSONObject entity = (JSONObject) adapter.getItem(position);
                        Bundle args = new Bundle();
                        // Rows in state 4 go to GoMaintenanceActivity with the id under
                        // "UpkeepId". Every other state opens the detail screen.
                        if (entity.optInt("approvalState") == 4) {//待维保=》去维保
                            args.putString("UpkeepId", entity.optString("upkeepId"));
                            ActivityUtils.startActivity(args, GoMaintenanceActivity.class);
                        } else {
                            args.putInt(Page_Flag, mPageFlag);
                            // -1 when the row has no approvalUserState, so the detail screen does
                            // not offer agree/refuse.
                            args.putInt(MaintenanceDetailsActivity.ApprovalUserState, entity.optInt("approvalUserState", -1));
                            args.putString(MaintenanceDetailsActivity.UpkeepId, entity.optString("upkeepId"));
                            ActivityUtils.startActivity(args, MaintenanceDetailsActivity.class);
                        }
                    }
                });
            }
        });
        mBinding.refreshLayout.rv.setAdapter(maintenanceListAdapter);
        // The first load starts only after the adapter is attached, so the first setList has a
        // view to update.
        refresh();
    }

    private void refresh() {
        getPage("1");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onSingleClick(View v) {

    }

    /**
     * 获取维保列表：0我接收的，1我提交的，2我审核的
     */
    private void getPage(String pageNumber) {
        // Any flag other than 0 and 1 falls through to the review-list call.
        androidx.lifecycle.MutableLiveData<Resource<JSONObject>> data;
        if (mPageFlag == Page_Receive) {
            data = mViewModel.getReceiveUpkeep(pageNumber);
        } else if (mPageFlag == Page_Submit) {
            data = mViewModel.getUpKeepPage(pageNumber);
        } else {
            data = mViewModel.getUpKeepApprovalPage(pageNumber);
        }
        data.observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout.refresh) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        getDataSuccess(pageNumber, data);
                        // The empty message is set only after a successful response, so it does
                        // not appear while the first page is still loading.
                        maintenanceListAdapter.setEmptyView(R.layout.layout_empty_msg);
                    }
                });
            }
        });
    }

    /**
     * Example: "1" with 10 rows and isLastPage false sets page_no to 1, replaces the list and
     * resets no-more. A following "2" with 0 rows sets page_no to 2, appends nothing and ends
     * paging.
     */
    public void getDataSuccess(String pageNumber, JSONObject jsonObject) {
        //获取到数据列表
        JSONArray array = jsonObject.optJSONArray("list");
        // Paging state is parsed from the same response object that carries the rows, so both
        // describe the same page.
        Page page = GsonUtils.fromJson(jsonObject.toString(), Page.class);
        if (array == null)
            array = new JSONArray();
        jsonObjectList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            jsonObjectList.add(array.optJSONObject(i));
        }
        // pageNumber only ever comes from "1" or String.valueOf(page_no + 1), so parseInt always
        // receives digits.
        if (Integer.parseInt(pageNumber) == 1) {
            page_no = 1;
            maintenanceListAdapter.setList(jsonObjectList);
            // Clears a no-more state left by an earlier last page, so a pull-to-refresh can page
            // again.
            mBinding.refreshLayout.refresh.resetNoMoreData();
        } else {
            // page_no advances only when a response arrives, so a failed load-more asks for the
            // same page number next time.
            page_no++;
            maintenanceListAdapter.addData(jsonObjectList);
        }

        // Either an empty batch or the last-page flag ends paging. Both finish calls are made
        // because this path serves both refresh and load-more.
        if (jsonObjectList.size() == 0 || page.isLastPage()) {
            mBinding.refreshLayout.refresh.finishRefreshWithNoMoreData();
            mBinding.refreshLayout.refresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void onRetryLoad() {
        refresh();
    }

}
