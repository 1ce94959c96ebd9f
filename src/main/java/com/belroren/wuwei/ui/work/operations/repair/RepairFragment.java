/*
 * Shows a paged list of maintenance items in one of three modes chosen by a fragment argument:
 * receive, maintenance management and review. Each mode calls its own RepairViewModel endpoint.
 * Page 1 replaces the list and any later page is appended. The list reloads from page 1 on
 * pull-to-refresh, on retry, on first init and when the sticky add-success or BUS_Up_Repair events
 * arrive. Tapping a row opens ReceiveRepairDetailsActivity in receive mode and
 * RepairDetailsActivity otherwise, passing ids taken from the row's JSON.
 */
package com.belroren.wuwei.ui.work.operations.repair;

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
import com.belroren.wuwei.ui.work.operations.repair.adapter.RepairListAdapter;
import com.belroren.wuwei.util.Utils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

//维修管理=》接收处理/维修管理/审查
public class RepairFragment extends BaseFragment<RepairViewModel, BaseLayoutListBinding> {
    /**
     * Same key string as RepairDetailsActivity.Page_Flag, so the mode can be forwarded to the
     * detail screen unchanged.
     */
    public static final String Page_Flag = "Page_Flag";
    public static final int Page_Receive = 1;//接收处理页面
    public static final int Page_Repair = 2;//维修管理页面
    public static final int Page_Check = 3;//审查页面
    /**
     * Posted sticky by RepairDetailsActivity after a successful withdraw or approval.
     */
    public static final String BUS_Up_Repair = "BUS_Up_Repair";
    private RepairListAdapter reportListAdapter;
    private int mPageFlag;//页面标记，1接收处理页面，2维修管理页面，3审查页面
    /**
     * Number of the last page loaded successfully. Load-more asks for page_no + 1.
     */
    private int page_no;//当前页
    /**
     * Rebuilt from each response in getDataSuccess; it holds only the latest page's rows.
     */
    private ArrayList<JSONObject> jsonObjectList;

    /**
     * The mode travels in the arguments bundle so it survives fragment recreation. onCreate reads
     * it back.
     */
    public static RepairFragment getInstance(int mPageFlag) {
        RepairFragment repairTypeFragment = new RepairFragment();
        Bundle args = new Bundle();
        args.putInt(Page_Flag, mPageFlag);
        repairTypeFragment.setArguments(args);
        return repairTypeFragment;
    }


    /**
     * Sticky subscriptions, so events posted while no subscriber was registered are delivered on
     * registration. Both simply reload page 1.
     */
    @BusUtils.Bus(tag = AddRepairActivity.BUS_Repair_Success, sticky = true)
    public void RepairSuccess() {//刷新列表
        refresh();
    }

    @BusUtils.Bus(tag = BUS_Up_Repair, sticky = true)
    public void upData() {//刷新列表
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the sticky events so a later RepairFragment does not receive them again and
        // trigger an extra refresh.
        BusUtils.removeSticky(RepairFragment.BUS_Up_Repair);
        BusUtils.removeSticky("BUS_Repair_Success");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the argument is missing, mPageFlag stays 0. That matches none of the three modes,
            // so refresh and load-more request nothing.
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
        // The shared list layout includes a date selector that these lists hide.
        mBinding.lySelectDate.setVisibility(View.GONE);
        // Header height is 24 in pt units, converted to pixels for the current screen.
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
                // Example: after pages 1 and 2 have loaded, page_no is 2 and this asks for "3".
                if (mPageFlag == Page_Receive) {//接收处理

                    getMaintainReceive(String.valueOf(page_no + 1));
                } else if (mPageFlag == Page_Repair) {//维修管理页面
                    getMaintainUnfinished(String.valueOf(page_no + 1));
                } else if (mPageFlag == Page_Check) {//审查页面
                    getMaintainApprovalByUser(String.valueOf(page_no + 1));
                }
            }
        });
        // The mode is passed to the adapter as well as used for navigation.
        reportListAdapter = new RepairListAdapter(jsonObjectList, mPageFlag);
        mBinding.refreshLayout.rv.setLayoutManager(new LinearLayoutManager(mContext));
        reportListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps are filtered twice, by the 300 ms single-click window and by
                // Utils.isFastClick, so rapid taps open only one detail screen.
                SingleClickUtil.determineTriggerSingleClick(view, 300, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Utils.isFastClick(view)) {
                            return;
                        }
                        JSONObject entity = (JSONObject) adapter.getItem(position);
                        Bundle args = new Bundle();
                        args.putInt(Page_Flag, mPageFlag);
                        // Receive rows are identified by repairsId. The other two modes pass
                        // maintainId and the row's approvalUserState, which decide the buttons in
                        // RepairDetailsActivity.
                        if (mPageFlag == Page_Receive) {//接收列表
                            args.putString(RepairDetailsActivity.RepairsId, entity.optString("repairsId"));
                            ActivityUtils.startActivity(args, ReceiveRepairDetailsActivity.class);
                        } else {
                            args.putInt(RepairDetailsActivity.ApprovalUserState, entity.optInt("approvalUserState"));
                            args.putString(RepairDetailsActivity.MaintainId, entity.optString("maintainId"));
                            ActivityUtils.startActivity(args, RepairDetailsActivity.class);
                        }

                    }
                });
            }
        });
        mBinding.refreshLayout.rv.setAdapter(reportListAdapter);
        // Initial load once the adapter is attached.
        refresh();
    }

    /**
     * Always requests page "1", which makes getDataSuccess replace the list and re-enable
     * load-more.
     */
    private void refresh() {
        if (mPageFlag == Page_Receive) {//接收处理
            getMaintainReceive("1");
        } else if (mPageFlag == Page_Repair) {//维修管理页面
            getMaintainUnfinished("1");
        } else if (mPageFlag == Page_Check) {//审查页面
            getMaintainApprovalByUser("1");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onSingleClick(View v) {

    }

    /**
     * 维修审批/审查
     */
    private void getMaintainApprovalByUser(String pageNumber) {
        mViewModel.getMaintainApprovalByUser(pageNumber).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                // The refresh layout is handed to OnCallBack. The empty view is set only after a
                // successful response, so it does not appear before the first load.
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
     * 获取维修接收
     */
    private void getMaintainReceive(String pageNumber) {
        mViewModel.getMaintainReceive(pageNumber).observe(this, new Observer<Resource<JSONObject>>() {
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
     * 获取维修管理
     */
    private void getMaintainUnfinished(String pageNumber) {
        mViewModel.getMaintainUnfinished(pageNumber).observe(this, new Observer<Resource<JSONObject>>() {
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
     * Handles any page from any mode. The response's "list" array holds the rows, and the whole
     * object is also parsed into Page to read isLastPage.
     */
    public void getDataSuccess(String pageNumber, JSONObject jsonObject) {
        //获取到数据列表
        JSONArray array = jsonObject.optJSONArray("list");
        Page page = GsonUtils.fromJson(jsonObject.toString(), Page.class);
        // A missing list is treated as an empty page, which then ends paging below.
        if (array == null)
            array = new JSONArray();
        jsonObjectList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            jsonObjectList.add(array.optJSONObject(i));

        }
        // Page 1 resets page_no to 1. Otherwise page_no is incremented only after success, so a
        // failed load-more retries the same page number next time.
        if (Integer.parseInt(pageNumber) == 1) {
            page_no = 1;
            reportListAdapter.setList(jsonObjectList);
            mBinding.refreshLayout.refresh.resetNoMoreData();
        } else {
            page_no++;
            reportListAdapter.addData(jsonObjectList);
        }

        // An empty page or the last page stops both refresh and load-more. resetNoMoreData on the
        // next page-1 load allows paging again.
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
