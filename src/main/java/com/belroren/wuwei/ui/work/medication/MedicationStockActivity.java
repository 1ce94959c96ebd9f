/*
 * Shows the medication inventory as a pull-to-refresh list. init wires the refresh layout and
 * adapter, then loads page 1. Each response arrives through the view model and either replaces the
 * adapter's rows (page 1) or is appended to them (later pages). page_no is the last page merged,
 * and load-more adds one to it, so it may only change once a page has arrived. After each success,
 * the list and its container switch between filling the screen and wrapping their content, and the
 * empty view is attached.
 */
package com.belroren.wuwei.ui.work.medication;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.bean.Page;
import com.belroren.wuwei.databinding.ActivityMedicationStockBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.medication.adapter.MedicationStockAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 【小程序】获取药剂库存
 */
public class MedicationStockActivity extends BaseActivity<MedicationViewModel, ActivityMedicationStockBinding> {

    /**
     * Rows of the latest response. The adapter receives this list at start, but every success
     * replaces it with a new list, so it never holds more than one page.
     */
    private ArrayList<JSONObject> jsonObjectList = new ArrayList<>();
    /**
     * Highest page merged so far. It is reset to 1 when page 1 arrives and raised by one when any
     * later page arrives.
     */
    private int page_no = 1;
    private MedicationStockAdapter stockAdapter;

    @Override
    protected ActivityMedicationStockBinding createViewBinding() {
        mBinding = ActivityMedicationStockBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText("药剂库存");
        // The header height is 24 pt converted to pixels for the current screen.
        mBinding.refreshLayout.setHeaderHeightPx(AutoSizeUtils.pt2px(mContext, 24));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getAppletAgentiaInventory("1");
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last merged one; for example, page_no 2 requests
                // "3". page_no only moves in the success handler, so a failed load-more asks for
                // the same page again next time.
                getAppletAgentiaInventory(String.valueOf(page_no + 1));
            }
        });
        stockAdapter = new MedicationStockAdapter(jsonObjectList);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rv.setAdapter(stockAdapter);
        // The first load at start; refresh and retry load page 1 the same way.
        getAppletAgentiaInventory("1");
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onRetryLoad() {
        getAppletAgentiaInventory("1");
    }

    @Override
    protected void onSingleClick(View v) {
    }

    private void getAppletAgentiaInventory(String page) {
        // Each call subscribes a new observer to a freshly created LiveData, so refresh and
        // load-more never share a stream; the page argument is the page asked for and steers how
        // the result is merged.
        mViewModel.getAppletAgentiaInventory(page).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        getAppletAgentiaInventory(page, data);
                        // jsonObjectList now holds only the rows from this response. When it has
                        // none, the list and its container are stretched to full size; otherwise
                        // they wrap their content.
                        if (jsonObjectList.size() == 0) {
                            mBinding.sfl.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            mBinding.rv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        } else {
                            mBinding.sfl.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            mBinding.rv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        stockAdapter.setEmptyView(R.layout.layout_empty_msg);
                    }
                });
            }
        });
    }

    public void getAppletAgentiaInventory(String page, JSONObject data) {
        JSONArray array = data.optJSONArray("list");
        // The same response JSON is also read into a Page bean, which is used only for its
        // isLastPage flag below.
        Page p = GsonUtils.fromJson(data.toString(), Page.class);
        if (array == null) {
            // A missing "list" key is treated as an empty page.
            array = new JSONArray();
        }
        jsonObjectList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            jsonObjectList.add(array.optJSONObject(i));
        }
        // The page argument, not page_no, decides the merge. "1" replaces all rows and re-enables
        // load-more; any other number appends the rows and advances page_no.
        if (Integer.parseInt(page) == 1) {
            page_no = 1;
            stockAdapter.setList(jsonObjectList);
            mBinding.refreshLayout.resetNoMoreData();
        } else {
            page_no++;
            stockAdapter.addData(jsonObjectList);
        }
        // An empty page, or one the Page bean marks as last, ends both refresh and load-more in
        // the no-more-data state. This state lasts until a page-1 response calls resetNoMoreData.
        if (jsonObjectList.size() == 0 || p.isLastPage()) {
            mBinding.refreshLayout.finishRefreshWithNoMoreData();
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
