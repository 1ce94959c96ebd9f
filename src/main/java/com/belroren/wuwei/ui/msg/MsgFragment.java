/*
 * Shows the paged notice list with pull-to-refresh and load-more, backed by
 * MsgViewModel.getNoticePage. page_no tracks the last page loaded successfully, and load-more asks
 * for the next one. Two bus events keep the list current: BUS_UP_Msg reloads the list, and the
 * sticky BUS_UP_Item_Msg marks one row as read. While the fragment is paused, either event only
 * sets isNeedUp, and the next onResume then reloads page 1.
 */
package com.belroren.wuwei.ui.msg;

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
import com.belroren.wuwei.databinding.FragmentMsgBinding;
import com.belroren.wuwei.http.Resource;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//消息
public class MsgFragment extends BaseFragment<MsgViewModel, FragmentMsgBinding> {

    /**
     * 通知刷新消息列表
     */
    public static final String BUS_UP_Msg = "BUS_UP_Msg";

    /**
     * 刷新某一个item已读未读状态
     */
    public static final String BUS_UP_Item_Msg = "BUS_UP_Item_Msg";

    /**
     * When the fragment is visible, the list reloads only if just the first page is loaded; with
     * more pages loaded the event does nothing. When the fragment is hidden, the reload is
     * deferred to onResume.
     */
    @BusUtils.Bus(tag = BUS_UP_Msg)
    public void uPMsg() {
        //通知刷新列表
        if (isVisible) {
            if (page_no == 1) {
                getNoticePage("1");
            }
        } else {
            isNeedUp = true;
        }
    }

    /**
     * The matching item is updated in place and only that row is redrawn. When the fragment is
     * hidden it flags a full reload instead, which fetches the current read states. The sticky
     * event is removed in every case, so it is not delivered again on the next registration.
     */
    @BusUtils.Bus(tag = BUS_UP_Item_Msg, sticky = true)
    public void uPItemMsg(Bundle bundle) throws JSONException {
        //通知刷新列表状态
        if (isVisible) {
            String noticeId = bundle.getString("noticeId");
            for (int i = 0; i < msgAdapter.getData().size(); i++) {
                JSONObject jsonObject = msgAdapter.getItem(i);
                if (jsonObject.optString("noticeId").equals(noticeId)) {
                    jsonObject.put("isRead", 1);
                    msgAdapter.notifyItemChanged(i);
                    break;
                }
            }
        } else {
            isNeedUp = true;
        }
        BusUtils.removeSticky(BUS_UP_Item_Msg);
    }

    private MsgAdapter msgAdapter;
    /**
     * This is the adapter's first list, but every response replaces the field with a new list.
     * Afterwards it holds only the most recent page's items.
     */
    private ArrayList<JSONObject> jsonObjectList = new ArrayList<>();
    /**
     * The value changes only inside the success handler, so a failed load-more requests the same
     * page again next time.
     */
    private int page_no = 1;
    private boolean isVisible;
    /**
     * isNeedUp is set by bus events that arrive while the fragment is paused. It is cleared by any
     * successful load.
     */
    private boolean isNeedUp;

    @Nullable
    @Override
    protected FragmentMsgBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentMsgBinding.inflate(inflater, container, false);
        return mBinding;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        // Example: a notice is read while another tab is showing. The item event sets isNeedUp,
        // and returning to this fragment reloads page 1.
        if (isNeedUp) {
            getNoticePage("1");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    protected void init() {

        // The 24 pt header height is converted to pixels for the current screen.
        mBinding.refreshLayout.setHeaderHeightPx(AutoSizeUtils.pt2px(mContext, 24));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getNoticePage("1");
            }
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With page_no at 2 this requests "3", and page_no becomes 3 only after that
                // response succeeds.
                getNoticePage(String.valueOf(page_no+1));
            }
        });
        msgAdapter = new MsgAdapter(jsonObjectList);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rv.setAdapter(msgAdapter);

        getNoticePage("1");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    protected void onRetryLoad() {
        getNoticePage("1");
    }

    private void getNoticePage(String pageNumber) {
        mViewModel.getNoticePage(pageNumber).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        isNeedUp = false;
                        getNoticePageSuccess(pageNumber, jsonObject);
                        // The empty layout is set only after a response arrives, so it cannot
                        // appear before the first load.
                        msgAdapter.setEmptyView(R.layout.layout_empty_msg);
                    }
                });
            }
        });
    }

    public void getNoticePageSuccess(String pageNumber, JSONObject jsonObject) {
        // A response without a list array is treated as an empty page.
        JSONArray array = jsonObject.optJSONArray("list");
        // The whole response is parsed into Page only to read isLastPage.
        Page page = GsonUtils.fromJson(jsonObject.toString(), Page.class);

        if (array == null) {
            array = new JSONArray();
        }

        jsonObjectList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            jsonObjectList.add(array.optJSONObject(i));
        }

        // Page "1" replaces the data, resets page_no and re-enables loading more. Any other page
        // appends its items and advances page_no by one.
        if (Integer.parseInt(pageNumber) == 1) {
            page_no = 1;
            msgAdapter.setList(jsonObjectList);
            mBinding.refreshLayout.resetNoMoreData();
        } else {
            page_no++;
            msgAdapter.addData(jsonObjectList);
        }

        // Both finishers are called because the response may come from either a refresh or a
        // load-more. An empty page or the last page stops further load-more.
        if (jsonObjectList.size() == 0 || page.isLastPage()) {
            mBinding.refreshLayout.finishRefreshWithNoMoreData();
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

}
