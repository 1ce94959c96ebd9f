/*
 * Shows a paged list of medication stock-in or stock-out records, in either a submit view or an
 * approval view, chosen by two integer arguments. The init method builds the date picker, the
 * adapter and the refresh listeners, then calls refresh. refresh and load-more pick one of four
 * view-model queries from mPageFlag and mInOutFlag, and every successful response goes through
 * getDataSuccess, which replaces or appends rows and tracks page_no. Each query reads the current
 * filters (agentia_type_id and the selectTv2 date text), so a changed filter followed by refresh
 * starts again from page 1. Sticky bus events either reload the list or patch the approval fields
 * of one row.
 */
package com.belroren.wuwei.ui.work.medication;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseFragment;
import com.belroren.wuwei.bean.Page;
import com.belroren.wuwei.databinding.BaseLayoutList2Binding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.medication.adapter.MedicationListAdapter;
import com.belroren.wuwei.util.Utils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InOutMedicationFragment extends BaseFragment<MedicationViewModel, BaseLayoutList2Binding> {

    /****
     * 页面标记 1提交 2审核
     */
    public final static String Page_Flag = "Page_Flag";
    /**
     * Argument key for the in/out direction, holding In_Flag (1) or Out_Flag (2); any other value
     * makes refresh and load-more issue no request.
     */
    public final static String InOut_Flag = "InOut_Flag";
    /***页面Flag*/
    private int mPageFlag;
    /**
     * Also decides which id key, agentiaInId or agentiaOutId, identifies a row in upItem and in
     * item clicks.
     */
    private int mInOutFlag;

    private DatePicker datePicker;
    /**
     * Type filter passed to every list query: null until a medication is picked, and set to ""
     * when the filters are cleared.
     */
    private String agentia_type_id;
    private MedicationListAdapter medicationListAdapter;
    /**
     * Picker options from the inventory request; null until that request succeeds, which
     * onSingleClick checks before showing the picker.
     */
    private List<JSONObject> listPromoPopData;
    /**
     * Still null when the adapter is built in init; getDataSuccess replaces it with a new list on
     * every response.
     */
    private ArrayList<JSONObject> jsonObjectList;
    //页数
    private int page_no;

    //药剂选择器
    private OptionPicker medicationPicker;

    /**
     * Stores both flags in the arguments for onCreate to read back; a fragment made without this
     * factory keeps both flags at 0, so no query branch matches.
     */
    public static InOutMedicationFragment getInstance(int pageFlag, int inOutFlag) {
        InOutMedicationFragment fragment = new InOutMedicationFragment();
//        创建bundle对象
        Bundle bundle = new Bundle();
//        装入参数
        bundle.putInt(Page_Flag, pageFlag);
        bundle.putInt(InOut_Flag, inOutFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final static int In_Flag = 1;
    public final static int Out_Flag = 2;
    /****
     * 页面标记 1提交 2审核
     */
    public final static int Page_Submit = 1;
    public final static int Page_Check = 2;

    /**
     * Tag whose sticky event makes upData reload the list from page 1.
     */
    public final static String BUS_Up_Medication = "BUS_Up_Medication";
    /**
     * Tag whose sticky event carries a Bundle for upItem; both tags are removed again in
     * onDestroy.
     */
    public final static String BUS_Up_Item_Medication = "BUS_Up_Item_Medication";

    //刷新列表
    @BusUtils.Bus(tag = BUS_Up_Medication, sticky = true)
    public void upData() {
        refresh();
    }

    //根据agentiaId更新条目
    @BusUtils.Bus(tag = BUS_Up_Item_Medication, sticky = true)
    public void upItem(Bundle bundle) throws JSONException {
        // The Bundle is expected to hold agentiaId, approvalState and approvalUserState; a missing
        // int key reads as 0.
        String agentiaId = bundle.getString("agentiaId");
        int approvalState = bundle.getInt("approvalState");


        int approvalUserState = bundle.getInt("approvalUserState");

        // Linear scan of the loaded rows that stops at the first id match; if no loaded row
        // matches, nothing changes.
        for (int i = 0; i < medicationListAdapter.getData().size(); i++) {
            JSONObject item = medicationListAdapter.getItem(i);
            String itemID = "";
            if (mInOutFlag == In_Flag) {
                itemID = item.optString("agentiaInId");
            } else if (mInOutFlag == Out_Flag) {
                itemID = item.optString("agentiaOutId");
            }

            // itemID is never null here because optString returns "" for a missing key, while a
            // null agentiaId simply fails to match.
            if (itemID.equals(agentiaId)) {
                // Mutates the row's JSONObject in place, and notifyItemChanged then rebinds only
                // that one position rather than the whole list.
                item.put("approvalState", approvalState);
                item.put("approvalUserState", approvalUserState);
                medicationListAdapter.notifyItemChanged(i);
                return;
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears both sticky events on destroy so the last posted payload is not held for a later
        // instance.
        BusUtils.removeSticky(BUS_Up_Medication);
        BusUtils.removeSticky(BUS_Up_Item_Medication);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come from getInstance; without them both flags stay 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPageFlag = bundle.getInt(Page_Flag);
            mInOutFlag = bundle.getInt(InOut_Flag);
        }
    }

    @Override
    protected BaseLayoutList2Binding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = BaseLayoutList2Binding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        // Resets the medication field hint, the same hint the clear button restores.
        mBinding.selectTv1.setHint("选择药剂");
        getStatusLayout().setLoadBackgroundColor(ColorUtils.getColor(R.color.color_f5));
        // Starts the inventory request; medicationPicker is only created when that response
        // succeeds, so it is null before then.
        getAppletAgentiaInventory();
        initDatePicker();

        // Header height of 24pt converted to pixels for the current screen.
        mBinding.refreshLayout.refresh.setHeaderHeightPx(AutoSizeUtils.pt2px(mContext, 24f));
        mBinding.refreshLayout.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mBinding.refreshLayout.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for page_no + 1; for example, after page 1 it requests "2", and
                // getDataSuccess raises page_no to 2 when that page arrives.
                if (mPageFlag == Page_Submit) {
                    if (mInOutFlag == In_Flag) {
                        getAppletAgentiaInSubmit(String.valueOf(page_no + 1));
                    } else if (mInOutFlag == Out_Flag) {
                        getAppletAgentiaOutPage(String.valueOf(page_no + 1));
                    }
                } else if (mPageFlag == Page_Check) {
                    if (mInOutFlag == In_Flag) {
                        getAppletAgentiaInApproval(String.valueOf(page_no + 1));
                    } else if (mInOutFlag == Out_Flag) {
                        AppletAgentiaOutApproval(String.valueOf(page_no + 1));
                    }
                }
            }

        });

        // Built before any data arrives; rows are filled later through setList and addData in
        // getDataSuccess.
        medicationListAdapter = new MedicationListAdapter(jsonObjectList, mPageFlag, mInOutFlag);
        mBinding.refreshLayout.rv.setLayoutManager(new LinearLayoutManager(mContext));

        medicationListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Two debounce layers guard each tap: a 300 ms single-click window and
                // Utils.isFastClick.
                SingleClickUtil.determineTriggerSingleClick(view, 300, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.isFastClick(v)) {
                            return;
                        }
                        // The detail screen receives both flags, the row id under "agentiaId" and
                        // approvalUserState; "agentiaId" is the same key upItem reads from its
                        // Bundle.
                        JSONObject item = (JSONObject) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putInt(Page_Flag, mPageFlag);
                        bundle.putInt(InOut_Flag,mInOutFlag);
                        if (mInOutFlag == In_Flag) {
                            bundle.putString("agentiaId", item.optString("agentiaInId"));
                        } else if (mInOutFlag == Out_Flag) {
                            bundle.putString("agentiaId", item.optString("agentiaOutId"));
                        }
                        bundle.putInt("approvalUserState", item.optInt("approvalUserState"));
                        ActivityUtils.startActivity(bundle, InOutMedicationDetailsActivity.class);
                    }
                });

            }
        });

        mBinding.refreshLayout.rv.setAdapter(medicationListAdapter);
        refresh();
    }

    private void initMedicationPicker(List<JSONObject> list) {
        // Casts mContext to Activity, so the fragment must be hosted in an Activity context.
        medicationPicker = new OptionPicker((Activity) mContext);
        medicationPicker.setBodyWidth(280);
        medicationPicker.getOkView().setTextColor(mContext.getResources().getColor(R.color.blue));
        medicationPicker.getOkView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        medicationPicker.getCancelView().setTextColor(mContext.getResources().getColor(R.color.blue));
        medicationPicker.getTopLineView().setVisibility(View.GONE);
        // Each option is re-parsed from its toString text to show agentia_name; if that text is
        // not valid JSON, the raw text is shown instead.
        medicationPicker.getWheelView().setFormatter(new WheelFormatter() {
            @Override
            public String formatItem(Object item) {
                try {
                    return new JSONObject(item.toString()).optString("agentia_name");
                } catch (JSONException e) {
                    return item.toString();
                }
            }
        });
        medicationPicker.setData(list);
        medicationPicker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // Options are the JSONObjects from listPromoPopData, so the cast holds; the picked
                // type becomes the filter for the next query.
                JSONObject jsonObject = (JSONObject) item;
                mBinding.selectTv1.setText(jsonObject.optString("agentia_name"));
                agentia_type_id = jsonObject.optString("agentia_type_id");

                // Sets the base-class isFirstLoad flag before reloading page 1 with the new type
                // filter.
                isFirstLoad = true;
                refresh();
                //  展示取消按钮
                mBinding.tvCloseDate.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 获取药剂类型列表
     */
    private void getAppletAgentiaInventory() {
        // The response's "list" array is converted into JSONObjects, which both feed the picker
        // and gate it in onSingleClick.
        mViewModel.getAppletAgentiaInventory("1").observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> listResource) {
                listResource.handler(new OnCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        JSONArray listData = data.optJSONArray("list");
                        listPromoPopData = Utils.getListForJSONArray(listData);
                        initMedicationPicker(listPromoPopData);
                    }
                });
            }
        });
    }

    private void initDatePicker() {
        // Picker setup is delegated to Utils; only the pick handler is attached here.
        datePicker = Utils.getDatePicker((Activity) mContext);
        datePicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // Writes the date with zero-padded month and day, matching the yyyy-MM-dd pattern
                // that onSingleClick parses back into the picker.
                mBinding.selectTv2.setText(String.format(Locale.getDefault(), "%s-%s-%s", year, Utils.getAddZeroStr(month), Utils.getAddZeroStr(day)));

                isFirstLoad = true;
                refresh();
                // 展示取消按钮
                mBinding.tvCloseDate.setVisibility(View.VISIBLE);
            }
        });

    }

    //刷新
    private void refresh() {
        // Always requests page "1", so getDataSuccess replaces the list and resets the
        // no-more-data state.
        if (mPageFlag == Page_Submit) { //提交
            if (mInOutFlag == In_Flag) {
                getAppletAgentiaInSubmit("1");
            } else if (mInOutFlag == Out_Flag) {
                getAppletAgentiaOutPage("1");
            }
        } else if (mPageFlag == Page_Check) { //审核
            if (mInOutFlag == In_Flag) {
                getAppletAgentiaInApproval("1");
            } else if (mInOutFlag == Out_Flag) {
                AppletAgentiaOutApproval("1");
            }
        }
    }


    /**
     * 入库提交列表
     */
    private void getAppletAgentiaInSubmit(String pageNum) {
        // Sends the page, the type filter and the raw date text; a new observer is attached on
        // every call, with this fragment as the lifecycle owner.
        mViewModel.getAppletAgentiaInSubmit(pageNum, agentia_type_id, Utils.getText(mBinding.selectTv2)).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> listResource) {
                // The refresh layout is handed to the callback; the empty view is only set after a
                // success.
                listResource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout.refresh) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        getDataSuccess(pageNum, data);
                        medicationListAdapter.setEmptyView(R.layout.layout_empty_msg);
                    }
                });
            }
        });
    }

    /***
     * 入库审核列表
     */
    private void getAppletAgentiaInApproval(String pageNum) {
        // Same parameters and handling as the submit query, but against the in-stock approval
        // endpoint.
        mViewModel.getAppletAgentiaInApproval(pageNum, agentia_type_id, Utils.getText(mBinding.selectTv2)).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> listResource) {
                listResource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout.refresh) {
                    @Override
                    public void onSuccess(@NonNull JSONObject data) {
                        super.onSuccess(data);
                        getDataSuccess(pageNum, data);
                        medicationListAdapter.setEmptyView(R.layout.layout_empty_msg);
                    }
                });
            }
        });
    }

    /**
     * 出库提交列表
     */
    private void getAppletAgentiaOutPage(String pageNum) {
        // Out-stock submit query, handled the same way as the other three.
        mViewModel.getAppletAgentiaOutPage(pageNum, agentia_type_id, Utils.getText(mBinding.selectTv2)).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> listResource) {
                listResource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout.refresh) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        getDataSuccess(pageNum, data);
                        medicationListAdapter.setEmptyView(R.layout.layout_empty_msg);

                    }
                });
            }
        });
    }

    /**
     * 出库审核列表
     */
    private void AppletAgentiaOutApproval(String pageNum) {
        // Out-stock approval query; its result also goes through getDataSuccess.
        mViewModel.AppletAgentiaOutApproval(pageNum, agentia_type_id, Utils.getText(mBinding.selectTv2)).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(@Nullable Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout.refresh) {
                    @Override
                    public void onSuccess(@NonNull JSONObject data) {
                        super.onSuccess(data);
                        getDataSuccess(pageNum, data);
                        medicationListAdapter.setEmptyView(R.layout.layout_empty_msg);
                    }
                });
            }
        });
    }

    //获取数据成功
    public void getDataSuccess(String pageNum, @NonNull JSONObject data) {
        // A response without a "list" array is treated as an empty page.
        JSONArray listdata = data.optJSONArray("list");
        // The whole response is also parsed into Page only to read isLastPage.
        Page bean = GsonUtils.fromJson(data.toString(), Page.class);
        if (listdata == null) {
            listdata = new JSONArray();
        }
        jsonObjectList = new ArrayList<>();
        for (int i = 0; i < listdata.length(); i++) {
            jsonObjectList.add(listdata.optJSONObject(i));
        }
        // Page "1" resets page_no and replaces all rows; any other page appends and raises page_no
        // by one. For example, with page_no at 2, a load-more requests "3" and success sets
        // page_no to 3.
        if (Integer.parseInt(pageNum) == 1) {
            page_no = 1;
            medicationListAdapter.setList(jsonObjectList);
            mBinding.refreshLayout.refresh.resetNoMoreData();
        } else {
            page_no++;
            medicationListAdapter.addData(jsonObjectList);
        }
        // An empty page or a last-page flag stops both refresh and load-more from offering more
        // data; resetNoMoreData on the next page-1 load re-enables them.
        if (jsonObjectList.size() == 0 || bean.isLastPage()) {
            mBinding.refreshLayout.refresh.finishRefreshWithNoMoreData();
            mBinding.refreshLayout.refresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void initListener() {
        // The fragment itself listens on the three filter views; onSingleClick tells them apart by
        // view id.
        mBinding.selectTv1.setOnClickListener(this);
        mBinding.selectTv2.setOnClickListener(this);
        mBinding.tvCloseDate.setOnClickListener(this);
    }

    @Override
    protected void onSingleClick(@NonNull View v) {
        int vId = v.getId();
        if (vId == mBinding.selectTv1.getId()) {
            // Preselects the currently shown medication name in the picker.
            if (!Utils.strIsEmpty(Utils.getText(mBinding.selectTv1))) {
                medicationPicker.setDefaultValue(Utils.getText(mBinding.selectTv1));
            }
            // Without loaded options, a toast is shown and the picker stays closed.
            if (listPromoPopData == null || listPromoPopData.size() == 0) {
                ToastUtils.showShort("没有可供选择的药剂数据");
                return;
            }
            medicationPicker.show();
        }
        // A plain if rather than else-if, but a view id can match only one branch.
        if (vId == mBinding.selectTv2.getId()) {
            if (Utils.strIsEmpty(Utils.getText(mBinding.selectTv2))) {
                // With no date chosen yet, the picker opens on today.
                datePicker.getWheelLayout().setDefaultValue(DateEntity.today());
            } else {
                // Parses the shown text with the same yyyy-MM-dd pattern used when it was written.
                Date date = TimeUtils.string2Date(Utils.getText(mBinding.selectTv2), "yyyy-MM-dd");
                Calendar cd = Calendar.getInstance();
                cd.setTime(date);
                DateEntity dateEntity = new DateEntity();
                dateEntity.setYear(cd.get(Calendar.YEAR));
                // Calendar months start at 0 while DateEntity months start at 1, so 0 (January)
                // becomes 1.
                dateEntity.setMonth(cd.get(Calendar.MONTH) + 1);
                dateEntity.setDay(cd.get(Calendar.DAY_OF_MONTH));
                datePicker.getWheelLayout().setDefaultValue(dateEntity);
            }
            datePicker.show();
        } else if (vId == mBinding.tvCloseDate.getId()) {
            mBinding.selectTv1.setHint("选择药剂");
            mBinding.selectTv1.setText("");
            agentia_type_id = "";
            mBinding.selectTv2.setHint("选择年月日");
            mBinding.selectTv2.setText("");
            mBinding.tvCloseDate.setVisibility(View.GONE);
            isFirstLoad = true;
            refresh();
        }
    }

    /**
     * A failed load is retried from page 1 with the current filters.
     */
    @Override
    protected void onRetryLoad() {
        //加载失败重新加载数据
        refresh();
    }
}
