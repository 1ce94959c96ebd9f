/*
 * Shows a paged, pull-to-refresh list of alarm records for one data type, chosen by the PageFlag
 * argument that getInstance stores. A first-page load starts from lazyLoad, from pull-to-refresh
 * or from onRetryLoad, and load-more requests page page_no + 1. Every request goes through
 * AlertViewModel.getAlarmsDataList, and on success getDataSuccess either replaces or appends the
 * adapter's rows. page_no is the only paging state, and it moves only after a successful response.
 */
package com.belroren.wuwei.ui.work.craft.alert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.LazyLoadFragment;
import com.belroren.wuwei.bean.Page;
import com.belroren.wuwei.databinding.LayoutSmartRefreshListBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.craft.alert.adapter.AlertAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlertFragment extends LazyLoadFragment<AlertViewModel, LayoutSmartRefreshListBinding> {
    /**
     * Bundle key written by getInstance and read back in onCreate.
     */
    public static final String PageFlag = "PageFlag";
    private AlertAdapter alertAdapter;
    private List<JSONObject> jsonObjectList;

    /**
     * Last page loaded successfully, or 0 before any load. After pages 1 and 2 have loaded it is
     * 2, so the next load-more requests "3".
     */
    private int page_no;
    /**
     * Sent to the server as dataType. It stays 0 when the fragment has no arguments.
     */
    private int mPageFlag;

    public static AlertFragment getInstance(int flag) {
        AlertFragment mInstance = new AlertFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PageFlag, flag);
        mInstance.setArguments(bundle);
        return mInstance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read in onCreate so the flag is set before init or lazyLoad issue any request.
            mPageFlag = bundle.getInt(PageFlag);
        }
    }

    @Override
    protected LayoutSmartRefreshListBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = LayoutSmartRefreshListBinding.inflate(getLayoutInflater());
        return mBinding;
    }


    @Override
    protected void init() {
        mBinding.refresh.setHeaderHeightPx(AutoSizeUtils.pt2px(mContext, 24));
        mBinding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getAppletNewsPage("1");
            }
        });

        mBinding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page_no only advances in getDataSuccess, so a failed load-more requests the same
                // page again on the next pull.
                getAppletNewsPage(String.valueOf(page_no + 1));
            }
        });

        alertAdapter = new AlertAdapter(jsonObjectList);
        alertAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(
                    @NonNull BaseQuickAdapter<?, ?> adapter,
                    @NonNull View view,
                    final int position
            ) {
                SingleClickUtil.determineTriggerSingleClick(view, 300, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        });
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rv.setAdapter(alertAdapter);

    }

    private void getAppletNewsPage(final String pageNumber) {
        // Each call creates a fresh LiveData observed under this fragment's lifecycle. pageNumber
        // is captured so the response is applied to the page that was actually requested.
        mViewModel.getAlarmsDataList(pageNumber, mPageFlag).observe(AlertFragment.this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>(mBinding.refresh) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        getDataSuccess(pageNumber, data);
                        // The empty layout is attached only once a response has arrived, so it is
                        // not shown while the first request is still pending.
                        alertAdapter.setEmptyView(R.layout.layout_empty_msg);
                    }
                });
            }
        });
    }

    public void getDataSuccess(String pageNum, JSONObject object) {
        // optJSONArray returns null when "list" is missing or not an array. The substitution below
        // makes that case behave exactly like an empty page.
        JSONArray jsonArray = object.optJSONArray("list");

        // Parsed from the same response object only to read its isLastPage flag.
        Page page = GsonUtils.fromJson(object.toString(), Page.class);

        jsonArray = jsonArray == null ? new JSONArray() : jsonArray;
        jsonObjectList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            jsonObjectList.add(jsonArray.optJSONObject(i));
        }

        // Callers pass only "1" or the result of String.valueOf on an int, so parseInt always
        // receives a decimal string here.
        if (Integer.parseInt(pageNum) == 1) {
            page_no = 1;
            alertAdapter.setList(jsonObjectList);
            // Clears an earlier no-more-data state so load-more works again after a refresh.
            mBinding.refresh.resetNoMoreData();
        } else {
            // Incremented rather than set from pageNum. For example, page_no 1 with a successful
            // request for "2" becomes 2.
            page_no++;
            alertAdapter.addData(jsonObjectList);
        }

        // An empty page or a last-page flag ends both refresh and load-more in the no-more-data
        // state, which stops further load-more requests until the next first-page load resets it.
        if (jsonObjectList.size() == 0 || page.isLastPage()) {
            mBinding.refresh.finishRefreshWithNoMoreData();
            mBinding.refresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onRetryLoad() {
        getAppletNewsPage("1");
    }

    @Override
    protected void onSingleClick(View view) {

    }

    @Override
    protected void lazyLoad() {
        getAppletNewsPage("1");
    }
}
