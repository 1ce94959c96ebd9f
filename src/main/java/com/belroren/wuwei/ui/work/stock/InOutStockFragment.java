/*
 * One tab of the spare-part entry lists, fixed by two arguments: submissions or entries to
 * approve, and in or out. getList picks one of four view-model calls. Page 1 replaces the rows and
 * re-enables load-more, later pages append and advance page_no, and an empty or last page stops
 * loading. Tapping a row opens InStockDetailsActivity with both flags, the entry id and the user's
 * approval state. That screen posts BUS_Up_InOut_Stock after an action, and the handler here
 * reloads page 1.
 */
package com.belroren.wuwei.ui.work.stock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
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
import com.belroren.wuwei.ui.work.stock.adapter.InOutStockListAdapter;
import com.belroren.wuwei.util.Utils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A spare-part entry list tab: pageFlag 1 我提交的 / 2 我审核的, inOutFlag 1 in / 2 out.
 */
public class InOutStockFragment extends BaseFragment<StockModel, BaseLayoutListBinding> {
    /**
     * Keys shared with InStockDetailsActivity, which reads both flags under these names.
     */
    public static final String Page_Flag = "Page_Flag";
    public static final String InOut_Flag = "InOut_Flag";
    /**
     * In getList and on the detail screen, any page flag other than Page_Submit selects the
     * approval calls.
     */
    public static final int Page_Submit = 1; //提交-页
    public static final int Page_Check = 2;  //审核-页
    public static final int In_Flag = 1;
    public static final int Out_Flag = 2;

    /**
     * Sticky tag posted by InStockDetailsActivity after agree, refuse or revoke succeeds.
     */
    public static final String BUS_Up_InOut_Stock = "BUS_Up_InOut_Stock";

    private int mPageFlag;
    private int mInOutFlag;
    /**
     * The last loaded page. It is set to 1 by a first-page result and raised by one for each
     * appended page.
     */
    private int page_no;
    /**
     * Holds only the rows of the latest response. The adapter keeps the accumulated list.
     */
    private ArrayList<JSONObject> jsonObjectList;
    private InOutStockListAdapter inOutStockListAdapter;

    public static InOutStockFragment getInstance(int pageFlag, int inOutFlag) {
        InOutStockFragment fragment = new InOutStockFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Page_Flag, pageFlag);
        bundle.putInt(InOut_Flag, inOutFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BusUtils.Bus(tag = BUS_Up_InOut_Stock, sticky = true)
    public void upData() {
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //移除粘性事件
        BusUtils.removeSticky(BUS_Up_InOut_Stock);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPageFlag = bundle.getInt(Page_Flag);
            // Without arguments, both flags stay 0. An in/out flag of 0 makes getList return
            // without sending any request.
            mInOutFlag = bundle.getInt(InOut_Flag);
        }
    }

    @Override
    protected BaseLayoutListBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = BaseLayoutListBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void init() {
        // The entry lists take no filters.
        mBinding.lySelectDate.setVisibility(View.GONE);

        // A header height of 24 pt, converted by AutoSize to pixels for the device.
        mBinding.refreshLayout.refresh.setHeaderHeightPx(AutoSizeUtils.pt2px(mContext, 24.0F));
        //刷新
        mBinding.refreshLayout.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        //加载更多
        mBinding.refreshLayout.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page. For example, after page 1 has loaded, page_no is 1 and
                // "2" is requested.
                getList(String.valueOf(page_no + 1));
            }
        });

        // jsonObjectList is still null here. Rows arrive later through setList and addData in
        // getDataSuccess.
        inOutStockListAdapter = new InOutStockListAdapter(jsonObjectList, mPageFlag, mInOutFlag);
        inOutStockListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps are filtered twice: by the 300 ms single-click check, and by
                // Utils.isFastClick inside it.
                SingleClickUtil.determineTriggerSingleClick(view, 300, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Utils.isFastClick(view))
                            return;
                        JSONObject jsonObject = (JSONObject) adapter.getItem(position);

                        Bundle bundle = new Bundle();
                        bundle.putInt(Page_Flag, mPageFlag);
                        bundle.putInt(InOut_Flag, mInOutFlag);
                        bundle.putString(InStockDetailsActivity.StockId,
                                jsonObject.optString(mInOutFlag == In_Flag ? "warehouse_id" : "exit_warehouse_id"));
                        // optInt yields 0 when the key is absent, and 0 is the value the detail
                        // screen treats as awaiting this user.
                        bundle.putInt(InStockDetailsActivity.ApprovalUserState, jsonObject.optInt("approvalUserState"));
                        ActivityUtils.startActivity(bundle, InStockDetailsActivity.class);
                    }
                });
            }
        });

        mBinding.refreshLayout.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.refreshLayout.rv.setAdapter(inOutStockListAdapter);

        // The first load starts once the adapter and layout manager are attached.
        refresh();
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    protected void onRetryLoad() {
        refresh();
    }

    private void refresh() {
        getList("1");
    }

    /**
     * The page and direction pick one of four list calls: submitted or to approve, in or out.
     */
    private void getList(final String pageNumber) {
        LiveData<Resource<JSONObject>> liveData;
        // Direction first, then page. For example, In_Flag with Page_Check calls
        // appletWarehouseApproval, and Out_Flag with Page_Submit calls appletExitWarehouseSubmit.
        if (mInOutFlag == In_Flag) {
            liveData = mPageFlag == Page_Submit ? mViewModel.appletWarehouseSubmit(pageNumber) : mViewModel.appletWarehouseApproval(pageNumber);
        } else if (mInOutFlag == Out_Flag) {
            liveData = mPageFlag == Page_Submit ? mViewModel.appletExitWarehouseSubmit(pageNumber) : mViewModel.appletExitWarehouseApproval(pageNumber);
        } else {
            // An unknown direction sends no request and leaves the current rows untouched.
            return;
        }
        liveData.observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout.refresh) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        getDataSuccess(pageNumber, jsonObject);
                        // The empty message is set only after a successful response, so it is not
                        // shown during the first load.
                        inOutStockListAdapter.setEmptyView(R.layout.layout_empty_msg);
                    }
                });
            }
        });
    }

    /**
     * Example: "1" returning 20 rows with isLastPage false sets page_no to 1 and replaces the
     * rows. "2" returning an empty list sets page_no to 2 and stops load-more.
     */
    public void getDataSuccess(String pageNumber, JSONObject jsonObject) {
        JSONArray value = jsonObject.optJSONArray("list");
        // Paging fields are parsed from the same response object that supplies the list, so both
        // refer to one page.
        Page page = GsonUtils.fromJson(jsonObject.toString(), Page.class);
        if (value == null)
            value = new JSONArray();
        jsonObjectList = new ArrayList<>();
        for (int i = 0; i < value.length(); i++) {
            jsonObjectList.add(value.optJSONObject(i));
        }

        // pageNumber only ever comes from "1" or String.valueOf(page_no + 1), so parseInt always
        // receives digits.
        if (Integer.parseInt(pageNumber) == 1) {
            page_no = 1;
            inOutStockListAdapter.setList(jsonObjectList);
            // Re-enables load-more after a previous last page, so refreshing lets paging continue.
            mBinding.refreshLayout.refresh.resetNoMoreData();
        } else {
            // Incremented on a successful response only, so a failed load-more retries the same
            // page number.
            page_no++;
            inOutStockListAdapter.addData(jsonObjectList);
        }

        // An empty batch or the server's last-page flag ends paging. Both finish calls are made
        // because refresh and load-more share this path.
        if (jsonObjectList.size() == 0 || page.isLastPage()) {
            mBinding.refreshLayout.refresh.finishRefreshWithNoMoreData();
            mBinding.refreshLayout.refresh.finishLoadMoreWithNoMoreData();
        }
    }
}
