/*
 * Shows the spare-parts stock as a scrolling list, loading it page by page through StockModel with
 * pull-to-refresh and load-more on the refresh layout. Every load goes through
 * getAppletSparePartsPage, whose success callback passes the requested page number and the
 * response to getNoticePageSuccess. A page-1 result replaces the adapter's rows and resets
 * page_no. Any other page appends its rows and advances page_no by one, so page_no tracks the last
 * page loaded with success.
 */
package com.belroren.wuwei.ui.work.stock;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.bean.Page;
import com.belroren.wuwei.databinding.ActivityStockManageBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.stock.adapter.StockListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class StockManageActivity extends BaseActivity<StockModel, ActivityStockManageBinding> {

    private StockListAdapter stockListAdapter;
    private ArrayList<JSONObject> jsonObjectList = new ArrayList<>();
    /**
     * Last page number loaded with success. Load-more asks for page_no + 1, and a failed load
     * leaves it unchanged, so the same page is asked for again.
     */
    private int page_no = 1;

    @Override
    protected ActivityStockManageBinding createViewBinding() {
        mBinding = ActivityStockManageBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText("备品备件库存");
        // The header height is given as 24 in AutoSize units and converted to pixels for this
        // screen.
        mBinding.refreshLayout.setHeaderHeightPx(AutoSizeUtils.pt2px(mContext, 24));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAppletSparePartsPage("1");
            }
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With page_no at 1 this asks for "2", and only that request's success moves
                // page_no to 2.
                getAppletSparePartsPage(String.valueOf(page_no + 1));
            }
        });

        stockListAdapter = new StockListAdapter(jsonObjectList);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rv.setAdapter(stockListAdapter);

        getAppletSparePartsPage("1");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onRetryLoad() {
        // A retry starts over from page 1, the same as a pull-to-refresh.
        getAppletSparePartsPage("1");
    }

    @Override
    protected void onSingleClick(View v) {

    }

    private void getAppletSparePartsPage(String pageNumber) {
        // Each call registers a new observer on a fresh LiveData; pageNumber is the page asked for
        // and decides whether the result replaces or appends to the list.
        mViewModel.getAppletSparePartsPage(pageNumber).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        getNoticePageSuccess(pageNumber, data);
                        // Set only after a success, so the empty layout marks a response with no
                        // rows rather than showing while the first request is still pending.
                        stockListAdapter.setEmptyView(R.layout.layout_empty_msg);
                    }
                });
            }
        });
    }

    /**
     * pageNumber must be a decimal integer string, as every caller in this class passes, because
     * it is read with Integer.parseInt below.
     */
    public void getNoticePageSuccess(String pageNumber, JSONObject data) {
        JSONArray noticeData = data.optJSONArray("list");
        // The same response is also parsed into a Page, which is used only for its isLastPage
        // check.
        Page page = GsonUtils.fromJson(data.toString(), Page.class);
        // A response without a "list" array counts as an empty page, so the no-more-data check
        // below still runs.
        if (noticeData == null) {
            noticeData = new JSONArray();
        }
        // A fresh list holds only this response's rows, which setList or addData then hands to the
        // adapter.
        jsonObjectList = new ArrayList<>();
        for (int i = 0; i < noticeData.length(); i++) {
            jsonObjectList.add(noticeData.optJSONObject(i));
        }
        if (Integer.parseInt(pageNumber) == 1) {
            page_no = 1;
            stockListAdapter.setList(jsonObjectList);
            mBinding.refreshLayout.resetNoMoreData();
        } else {
            page_no++;
            stockListAdapter.addData(jsonObjectList);
        }
        // An empty page, or one that Page reports as last, ends both refresh and load-more with no
        // more data. Only a later page-1 success clears this through resetNoMoreData.
        if (jsonObjectList.size() == 0 || page.isLastPage()) {
            mBinding.refreshLayout.finishRefreshWithNoMoreData();
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
