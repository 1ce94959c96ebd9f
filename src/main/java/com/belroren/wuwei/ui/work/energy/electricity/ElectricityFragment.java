/*
 * Shows a paged list of monthly electricity records, either the caller's own submissions or those
 * awaiting review. The list is chosen by the flag passed to getInstance and read back in onCreate.
 * init wires pull-to-refresh and load-more to refresh and the two request methods, which observe
 * the view model's LiveData and hand each successful response to getDataSuccess. getDataSuccess
 * replaces or appends adapter rows and keeps page_no in step with the last page loaded, so
 * load-more always asks for page_no + 1. A sticky bus event and onRetryLoad both restart from page
 * 1, and tapping a row opens the details screen with the same flag.
 */
package com.belroren.wuwei.ui.work.energy.electricity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.belroren.wuwei.ui.work.energy.electricity.adapter.ElectricityListAdapter;
import com.belroren.wuwei.util.Utils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ElectricityFragment extends BaseFragment<ElectricityViewModel, BaseLayoutListBinding> {
    private ElectricityListAdapter electricityListAdapter;
    public static final int Page_Submit = 1; //提交-页
    public static final int Page_Check = 2;  //-审核页

    /**
     * Rows from the most recent response only; rebuilt on every success, while the adapter keeps
     * the accumulated list.
     */
    private ArrayList<JSONObject> jsonObjectList;

    public static final String Page_Flag = "Page_Flag";

    private int mPageFlag;
    /**
     * Number of the last page shown: set to 1 on a first-page load and incremented on each
     * appended page, and changed only inside getDataSuccess, so a failed request leaves it as it
     * was.
     */
    private int page_no;

    public static final String BUS_Up_Electricity="BUS_Up_Electricity";
    /**
     * Stores the page flag in the arguments so it survives fragment re-creation and onCreate can
     * read it back.
     */
    public static ElectricityFragment getInstance(int page_flag) {
        ElectricityFragment electricityFragment = new ElectricityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Page_Flag, page_flag);
        electricityFragment.setArguments(bundle);
        return electricityFragment;
    }


    /**
     * Sticky subscription: a post with this tag reloads page 1, and a post made before this
     * subscriber is registered is still delivered once it is.
     */
    @BusUtils.Bus(tag = BUS_Up_Electricity, sticky = true)
    public void upData() {
        refresh();
    }

    @Override
    public void onDestroy() {
        // Clearing the sticky event stops a later instance from receiving the same post and
        // reloading right after it subscribes.
        super.onDestroy();
        //移除粘性事件
        BusUtils.removeSticky(BUS_Up_Electricity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = null;
        // Without arguments mPageFlag stays 0, which matches neither flag, so refresh and
        // load-more then send no request.
        if ((bundle = getArguments())!=null){
            mPageFlag=bundle.getInt(Page_Flag);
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
        mBinding.lySelectDate.setVisibility(View.GONE);

        // The header height is given in pt (24 here) and converted to pixels for the current
        // screen.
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
                // Asks for the page after the last one loaded, e.g. page_no 2 requests "3";
                // page_no only moves once that response succeeds.
                if (mPageFlag==Page_Submit)
                    getAppletElectricityPage(String.valueOf(page_no + 1));
                else if (mPageFlag==Page_Check)
                    AppletElectricityApproval(String.valueOf(page_no + 1));
            }
        });

        // The flag is passed on so the adapter can show its pending marker only on the review
        // page.
        electricityListAdapter = new ElectricityListAdapter(jsonObjectList,mPageFlag);
        electricityListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Two guards against repeated taps, the 300 ms single-click window and
                // Utils.isFastClick; either one drops the click.
                SingleClickUtil.determineTriggerSingleClick(view, 300, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Utils.isFastClick(view))
                            return;
                        // The row's JSON supplies the id and the reviewer state the details screen
                        // receives, along with the page flag.
                        JSONObject jsonObject=(JSONObject) adapter.getItem(position);

                        Bundle bundle = new Bundle();
                        bundle.putInt(Page_Flag,mPageFlag);
                        bundle.putString("ElectricityId",jsonObject.optString("electricityId"));
                        bundle.putInt("approvalUserState",jsonObject.optInt("approvalUserState"));
                        ActivityUtils.startActivity(bundle, ElectricityDetailsActivity.class);
                    }
                });

            }
        });

        mBinding.refreshLayout.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.refreshLayout.rv.setAdapter(electricityListAdapter);

        // The first load starts as soon as the views are set up.
        refresh();
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    protected void onRetryLoad() {
        refresh();
    }

    /**
     * Always restarts from page 1, so getDataSuccess replaces the list instead of appending.
     */
    private void refresh(){
        if (mPageFlag==Page_Submit)
            getAppletElectricityPage("1");
        else if (mPageFlag==Page_Check)
            AppletElectricityApproval("1");
    }

    private void getAppletElectricityPage(final String pageNumber){
        // Each call observes the returned LiveData with the fragment as lifecycle owner, so the
        // observer is tied to the fragment's lifecycle.
        mViewModel.getAppletElectricityPage(pageNumber).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout.refresh) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        getDataSuccess(pageNumber,jsonObject);
                        // The empty placeholder is set only after a successful response, so it can
                        // appear only once a result has arrived.
                        electricityListAdapter.setEmptyView(R.layout.layout_empty_msg);
                    }
                });
            }
        });
    }

    private void AppletElectricityApproval(final String pageNumber){
        // Same flow as getAppletElectricityPage, against the review list.
        mViewModel.AppletElectricityApproval(pageNumber).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout.refresh) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        getDataSuccess(pageNumber,jsonObject);
                        electricityListAdapter.setEmptyView(R.layout.layout_empty_msg);
                    }
                });
            }
        });
    }

    public void getDataSuccess(String pageNumber, JSONObject jsonObject){
        JSONArray value=jsonObject.optJSONArray("list");
        // The whole response is also read into Page, used here only for its isLastPage flag.
        Page page=GsonUtils.fromJson(jsonObject.toString(),Page.class);
        // A missing list is treated as empty, which then ends paging below.
        if (value==null)
            value=new JSONArray();
        jsonObjectList=new ArrayList<>();
        for (int i=0;i<value.length();i++){
            jsonObjectList.add(value.optJSONObject(i));
        }

        // Page 1 resets: rows are replaced and the no-more-data state is cleared so load-more
        // works again after a refresh.
        if (Integer.parseInt(pageNumber) == 1) {
            page_no = 1;
            electricityListAdapter.setList(jsonObjectList);
            mBinding.refreshLayout.refresh.resetNoMoreData();
        } else {
            // Appended pages move page_no forward by one, e.g. from 2 to 3 after loading "3".
            page_no++;
            electricityListAdapter.addData(jsonObjectList);
        }

        // An empty page or a last page stops both header and footer, so load-more does not fire
        // again until a page-1 load resets it.
        if (jsonObjectList.size() == 0||page.isLastPage()) {
            mBinding.refreshLayout.refresh.finishRefreshWithNoMoreData();
            mBinding.refreshLayout.refresh.finishLoadMoreWithNoMoreData();
        }

    }
}
