/*
 * Shows a pull-to-refresh, paged list of shift handover records. The int flag in the arguments
 * picks which records: those the user handed over, or those the user received. Refresh and
 * load-more both branch on that flag to one of two ViewModel queries, and both pass the current
 * date text as the filter. Each successful response goes to getDataSuccess, which replaces or
 * appends the adapter rows and tracks page_no. Picking a date, clearing it, retrying, or a sticky
 * bus event posted under BUS_Up_ShiftList restarts the list from page 1.
 */
package com.belroren.wuwei.ui.work.operations.shift;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseFragment;
import com.belroren.wuwei.bean.Page;
import com.belroren.wuwei.databinding.BaseLayoutListBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.operations.shift.adapter.ShiftAdapter;
import com.belroren.wuwei.util.Utils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShiftFragment extends BaseFragment<ShiftViewModel, BaseLayoutListBinding> {

    /**
     * 更新列表 源数据
     */
    public static final String BUS_Up_ShiftList = "BUS_Up_ShiftList"; //更新列表 源数据

    /**
     * 刚进来显示的 flag
     */
    public static final String Page_Flag = "Page_Flag";
    //交班数据
    public static final int Page_Submit = 1;
    //已收到的数据
    public static final int Page_Receive = 2;

    /**
     * Built once in initDatePicker; each tap on the date field resets its default wheel value
     * before showing it.
     */
    private DatePicker datePicker;
    /**
     * Holds Page_Submit or Page_Receive, read from the arguments in onCreate; with any other
     * value, refresh and load-more send no request.
     */
    private int mPageFlag;
    /**
     * Last page number applied to the adapter; load-more requests page_no + 1, and getDataSuccess
     * moves it forward only after that page arrives.
     */
    private int page_no;
    /**
     * Rebuilt in every getDataSuccess call, so it holds only the rows of the latest response, not
     * the whole list on screen.
     */
    private ArrayList<JSONObject> jsonObjectList;
    private ShiftAdapter mShiftAdapter;

    /**
     * Stores the flag in the arguments Bundle so onCreate can read it back, including when the
     * system recreates the fragment from its arguments.
     */
    public static ShiftFragment getInstance(int pageFlag) {
        ShiftFragment shiftFragment = new ShiftFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Page_Flag, pageFlag);
        shiftFragment.setArguments(bundle);
        return shiftFragment;
    }

    /**
     * 更新数据
     */
    @BusUtils.Bus(tag = BUS_Up_ShiftList, sticky = true)
    public void upData() {
        // The subscription is sticky, so a post made before this fragment registered is still
        // delivered here and reloads page 1.
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the stored sticky event so it is not replayed to the next ShiftFragment that
        // registers for this tag.
        BusUtils.removeSticky(BUS_Up_ShiftList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the flag can't be known, so the host activity is closed after a short
        // toast.
        if (arguments != null) {
            mPageFlag = arguments.getInt(Page_Flag);
        } else {
            ToastUtils.showShort("参数异常");
            ((Activity) mContext).finish();
        }
    }

    @Override
    protected BaseLayoutListBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = BaseLayoutListBinding.inflate(getLayoutInflater());
        return mBinding;
    }


    @Override
    protected void init() {
        getStatusLayout().setLoadBackgroundColor(ColorUtils.getColor(R.color.color_f5));
        initDatePicker();
        // 24pt is converted to pixels by the screen adaptation library, so the pull header height
        // scales with the screen.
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
                // Asks for the page after the last applied one; e.g. with page_no 3 the request
                // carries "4" and the current date text.
                if (mPageFlag == Page_Submit) {
                    getAppletAssociate(String.valueOf(page_no + 1), Utils.getText(mBinding.tvDate));
                } else if (mPageFlag == Page_Receive) {
                    appLetAcceptAssociate(String.valueOf(page_no + 1), Utils.getText(mBinding.tvDate));
                }
            }
        });
        mShiftAdapter = new ShiftAdapter(jsonObjectList, mPageFlag);
        mBinding.refreshLayout.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.refreshLayout.rv.setAdapter(mShiftAdapter);
        mBinding.refreshLayout.refresh.setReboundDuration(100);
        // Initial load of page 1, with an empty date filter at this point unless the field already
        // has text.
        refresh();
    }


    /**
     * Always asks for page 1, so getDataSuccess replaces the list and clears the no-more-data
     * state.
     */
    private void refresh() {
        if (mPageFlag == Page_Submit) {
            getAppletAssociate("1", Utils.getText(mBinding.tvDate));
        } else if (mPageFlag == Page_Receive) {
            appLetAcceptAssociate("1", Utils.getText(mBinding.tvDate));

        }
    }

    /**
     * 我的交班分页复述
     */
    private void getAppletAssociate(String pageNumber, String dates) {
        // Each call observes a new LiveData from the ViewModel, with this fragment as lifecycle
        // owner; the page number is captured so the success callback knows whether to replace or
        // append.
        mViewModel.getAppletAssociate(pageNumber, dates).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout.refresh) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        getDataSuccess(pageNumber, data);
                        mShiftAdapter.setEmptyView(R.layout.layout_empty_msg);

                    }
                });
            }
        });

    }

    /**
     * 我收到的交班数据
     */
    private void appLetAcceptAssociate(String pageNumber, String dates) {
        // Same flow as getAppletAssociate, against the received-handovers query.
        mViewModel.appLetAcceptAssociate(pageNumber, dates).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout.refresh) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        getDataSuccess(pageNumber, data);
                        mShiftAdapter.setEmptyView(R.layout.layout_empty_msg);

                    }
                });
            }
        });

    }

    public void getDataSuccess(String pageNumber, JSONObject data) {
        // A missing "list" key is treated as an empty page.
        JSONArray optJSONArray = data.optJSONArray("list");
        // The same response is also parsed as a Page bean, used here only for its last-page flag.
        Page page = GsonUtils.fromJson(data.toString(), Page.class);
        if (optJSONArray == null) optJSONArray = new JSONArray();
        jsonObjectList = new ArrayList<>();
        for (int i = 0; i < optJSONArray.length(); i++) {
            jsonObjectList.add(optJSONArray.optJSONObject(i));
        }
        // Page 1 replaces the adapter content and re-enables load-more; later pages append. E.g.
        // with page_no 2, a response to "3" appends its rows and sets page_no to 3.
        if (Integer.parseInt(pageNumber) == 1) {
            page_no = 1;
            mShiftAdapter.setList(jsonObjectList);
            mBinding.refreshLayout.refresh.resetNoMoreData();
        } else {
            // Advances by one rather than copying pageNumber, so the count stays right only while
            // responses arrive in request order.
            page_no++;
            mShiftAdapter.addData(jsonObjectList);
        }
        // An empty page or a last-page flag ends both refresh and load-more with the no-more-data
        // mark, which holds until the next page-1 response resets it.
        if (jsonObjectList.size() == 0 || page.isLastPage()) {
            mBinding.refreshLayout.refresh.finishRefreshWithNoMoreData();//完成刷新并标记没有更多数据
            mBinding.refreshLayout.refresh.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
        }
    }


    @Override
    protected void initListener() {
        mBinding.tvDate.setOnClickListener(this);
        mBinding.tvCloseDate.setOnClickListener(this);
    }

    @Override
    protected void onSingleClick(View v) {
        int i = v.getId();
        // Opens the picker at today when no date is set; otherwise it opens at the chosen date,
        // parsed back from the field's yyyy-MM-dd text.
        if (i == mBinding.tvDate.getId()) {
            //日期选择
            if (Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
                datePicker.getWheelLayout().setDefaultValue(DateEntity.today());

            } else {
                Date date = TimeUtils.string2Date(Utils.getText(mBinding.tvDate), "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                DateEntity dateEntity = new DateEntity();
                dateEntity.setYear(calendar.get(Calendar.YEAR));
                // Calendar months are 0-based while DateEntity takes 1 to 12; e.g. a March date
                // reads 2 and is set as 3.
                dateEntity.setMonth(calendar.get(Calendar.MONTH) + 1);
                dateEntity.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                datePicker.getWheelLayout().setDefaultValue(dateEntity);
            }
            datePicker.show();
        } else if (i == mBinding.tvCloseDate.getId()) {
            // Clearing the filter restores the hint, empties the text, hides the clear button and
            // reloads page 1 with no date.
            mBinding.tvDate.setHint("选择年月日");
            mBinding.tvDate.setText("");
            mBinding.tvCloseDate.setVisibility(View.GONE);
            // Sets the base class's isFirstLoad flag back to true before reloading, as is also
            // done after a date is picked.
            isFirstLoad = true;
            refresh();
        }
    }

    @Override
    protected void onRetryLoad() {
        // A retry from the status layout restarts at page 1 with the current date filter.
        refresh();
    }

    private void initDatePicker() {
        // The picker comes from Utils, and the cast requires the fragment's context to be an
        // Activity.
        datePicker = Utils.getDatePicker((Activity) mContext);
        datePicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // Writes the date in year-month-day order, the order onSingleClick parses back
                // with the yyyy-MM-dd pattern.
                mBinding.tvDate.setText(String.format(Locale.getDefault(), "%s-%s-%s", year, Utils.getFormatNumber(month), Utils.getFormatNumber(day)));
                isFirstLoad = true;
                refresh();
                // The clear button stays visible only while a date is set.
                mBinding.tvCloseDate.setVisibility(View.VISIBLE);
            }
        });
    }
}
