/*
 * One tab of the news list for a single column type, loaded lazily. The first load,
 * pull-to-refresh and retry request page "1", and load-more requests page_no + 1. Each successful
 * response goes through getDataSuccess, which replaces or appends adapter data and advances
 * page_no, so a failed load-more leaves page_no unchanged and the next attempt asks for the same
 * page. Tapping an item opens InformationDetailsActivity with the column title and the serialized
 * item.
 */
package com.belroren.wuwei.ui.work.information;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseFragment;
import com.belroren.wuwei.base.LazyLoadFragment;
import com.belroren.wuwei.bean.Page;
import com.belroren.wuwei.databinding.LayoutSmartRefreshListBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.information.adapter.InformationAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class InformationFragment extends LazyLoadFragment<InformationViewModel, LayoutSmartRefreshListBinding> {

    public static final String ColumnType = "columnType";//栏目类型(0 热点新闻 1 市场行情 2 地方新闻 3 行业要闻 4 政策法规)

    /**
     * Read from the arguments in onCreate; stays 0 when there are no arguments.
     */
    private int mColumnType;

    /**
     * Last page merged into the adapter; 0 before any response.
     */
    private int page_no;

    private InformationAdapter informationAdapter;

    /**
     * Holds only the most recently parsed page, not the full list shown.
     */
    private List<Information> informationList;


    /**
     * @param columnType 栏目类型(0 热点新闻 1 市场行情 2 地方新闻 3 行业要闻 4 政策法规)
     */
    public static InformationFragment getInstance(int columnType) {
        // Passed through arguments so the column type is kept when the fragment is recreated.
        InformationFragment infoFrag = new InformationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ColumnType, columnType);
        infoFrag.setArguments(bundle);
        return infoFrag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mColumnType = bundle.getInt(ColumnType);
        }
    }

    @Override
    protected LayoutSmartRefreshListBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        mBinding = LayoutSmartRefreshListBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        // A 24pt header height converted to pixels for the current screen.
        mBinding.refresh.setHeaderHeightPx(AutoSizeUtils.pt2px(mContext, 24));
        mBinding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAppletNewsPage("1");
            }
        });
        mBinding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after page 2 has been merged page_no is 2, so this asks for "3".
                getAppletNewsPage(String.valueOf(page_no + 1));
            }
        });
        informationAdapter = new InformationAdapter(informationList);
        informationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps within 300 ms of the previous one are ignored, so a double tap opens one
                // detail screen.
                SingleClickUtil.determineTriggerSingleClick(view, 300, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        Information information = (Information) adapter.getItem(position);
                        // Column types outside 0–4 put no title, and the detail screen gets no
                        // title extra.
                        switch (mColumnType) {
                            case 0:
                                bundle.putString("title", "热点新闻");
                                break;
                            case 1:
                                bundle.putString("title", "市场行情");
                                break;
                            case 2:
                                bundle.putString("title", "地方新闻");
                                break;
                            case 3:
                                bundle.putString("title", "行业要闻");
                                break;
                            case 4:
                                bundle.putString("title", "政策法规");
                                break;
                        }
                        // The key must equal InformationDetailsActivity.Information, which is
                        // "Information".
                        bundle.putSerializable("Information", information);
                        ActivityUtils.startActivity(bundle, InformationDetailsActivity.class);
                    }
                });
            }
        });
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rv.setAdapter(informationAdapter);
    }

    /**
     * 获取资讯分页
     */
    private void getAppletNewsPage(String pageNum) {
        // Each call observes a new LiveData from the view model, with this fragment as the
        // lifecycle owner.
        mViewModel.getAppletNewsPage(pageNum, mColumnType).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(@Nullable Resource<JSONObject> response) {
                response.handler(new OnCallBack<JSONObject>(mBinding.refresh) {
                    @Override
                    public void onSuccess(@Nullable JSONObject data) {
                        super.onSuccess(data);
                        getDataSuccess(pageNum, data);
                        // The empty placeholder is set only after a response, so it does not
                        // appear while the first load is still running.
                        informationAdapter.setEmptyView(R.layout.layout_empty_msg);
                    }
                });
            }
        });
    }


    /**
     * Parses the "list" array into Information items and the same whole object into Page for the
     * last-page flag.
     */
    public void getDataSuccess(String pageNum, JSONObject data) {
        JSONArray array = data.optJSONArray("list");//数据
        Page pageInfo = GsonUtils.fromJson(data.toString(), Page.class);
        // A missing list counts as an empty page, which then hits the no-more-data branch below.
        if (array == null) {
            array = new JSONArray();
        }
        informationList = GsonUtils.fromJson(array.toString(), GsonUtils.getListType(Information.class));
        // Page 1 replaces all rows and clears the no-more-data state so load-more works again
        // after a refresh; any other page appends and moves page_no forward by one.
        if (Integer.parseInt(pageNum) == 1) {
            page_no = 1;
            informationAdapter.setList(informationList);
            mBinding.refresh.resetNoMoreData();
        } else {
            page_no++;
            informationAdapter.addData(informationList);
        }
        // Ends both refresh and load-more with no-more-data when the page is empty or the server
        // marks it last, e.g. with 45 items and 20 per page, page 3 returns 5 rows and isLastPage.
        if (informationList.size() == 0 || pageInfo.isLastPage()) {
            mBinding.refresh.finishRefreshWithNoMoreData();
            mBinding.refresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void onRetryLoad() {
        getAppletNewsPage("1");
    }

    @Override
    protected void lazyLoad() {
        // The first time the tab is loaded it starts from page 1.
        getAppletNewsPage("1");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onSingleClick(View view) {

    }
}
