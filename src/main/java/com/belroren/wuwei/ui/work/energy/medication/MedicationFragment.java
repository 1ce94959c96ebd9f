package com.belroren.wuwei.ui.work.energy.medication;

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
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseFragment;
import com.belroren.wuwei.bean.Page;
import com.belroren.wuwei.databinding.BaseLayoutListBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.energy.medication.adapter.MedicationListAdapter;
import com.belroren.wuwei.util.Utils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class MedicationFragment extends BaseFragment<MedicationViewModel, BaseLayoutListBinding> {


    public static MedicationFragment getInstance(int mPageFlag) {
        MedicationFragment listFragment = new MedicationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Page_Flag, mPageFlag);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    private int page_no;
    private int mPageFlag;
    public static final String Page_Flag = "Page_Flag";
    public static final int Page_Submit = 1;//我提交的
    public static final int Page_Check = 2;//我审批的

    private MedicationListAdapter medicationListAdapter;
    public static final String BUS_Up_Medication = "BUS_Up_Medication";

    @BusUtils.Bus(tag = BUS_Up_Medication, sticky = true)
    public void upData() {
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.removeSticky(BUS_Up_Medication);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onSingleClick(View v) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPageFlag = bundle.getInt(Page_Flag);

        }
    }

    private ArrayList<JSONObject> jsonObjectList;

    @Override
    protected BaseLayoutListBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = BaseLayoutListBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void onRetryLoad() {
        refresh();
    }

    @Override
    protected void init() {
        mBinding.lySelectDate.setVisibility(View.GONE);//隐藏日期选择
        mBinding.refreshLayout.refresh.setHeaderHeightPx(AutoSizeUtils.pt2px(mContext, 24));
        mBinding.refreshLayout.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mBinding.refreshLayout.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mPageFlag == Page_Submit) {
                    getAppletAgentiaPage(String.valueOf(page_no + 1));
                } else if (mPageFlag == Page_Check) {
                    AppletAgentiaApproval(String.valueOf(page_no + 1));
                }
            }
        });
        medicationListAdapter = new MedicationListAdapter(jsonObjectList, mPageFlag);
        mBinding.refreshLayout.rv.setLayoutManager(new LinearLayoutManager(mContext));
        medicationListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?,
                    ?> adapter, @NonNull View view,
                                    final int position) {
                SingleClickUtil.determineTriggerSingleClick(view, 300,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastClick(v)) {
                                    return;
                                }
                                JSONObject jsonObject = (JSONObject) adapter.getItem(position);
                                Bundle bundle = new Bundle();
                                bundle.putInt(Page_Flag, mPageFlag);
                                bundle.putString(MedicationDetailsActivity.AgentiaId, jsonObject.optString("agentiaId"));
                                bundle.putInt(MedicationDetailsActivity.ApprovalUserState, jsonObject.optInt("approvalUserState"));
                                ActivityUtils.startActivity(bundle, MedicationDetailsActivity.class);
                            }
                        });
            }
        });
        mBinding.refreshLayout.rv.setAdapter(medicationListAdapter);
        refresh();
    }


    private void refresh() {
        if (mPageFlag == Page_Submit) {
            getAppletAgentiaPage("1");
        } else if (mPageFlag == Page_Check) {
            AppletAgentiaApproval("1");
        }
    }

    //分页查询用药信息 申请
    private void getAppletAgentiaPage(String pageNO) {
        mViewModel.getAppletAgentiaPage(pageNO).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout.refresh) {
                    @Override
                    public void onSuccess(JSONObject m) {
                        super.onSuccess(m);
                        getDataSuccess(pageNO, m);
                        medicationListAdapter.setEmptyView(R.layout.layout_empty_msg);
                    }
                });
            }
        });
    }


    //  分页查询用药信息 审批
    private void AppletAgentiaApproval(String pageNO) {
        mViewModel.AppletAgentiaApproval(pageNO).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout.refresh) {
                    @Override
                    public void onSuccess(JSONObject m) {
                        super.onSuccess(m);
                        getDataSuccess(pageNO, m);
                        medicationListAdapter.setEmptyView(R.layout.layout_empty_msg);
                    }
                });
            }
        });
    }

    public void getDataSuccess(String pageNO, JSONObject m) {
        JSONArray jsonArray = m.optJSONArray("list");
        Page page = GsonUtils.fromJson(m.toString(), Page.class);
        if (jsonArray == null) jsonArray = new JSONArray();
        jsonObjectList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            jsonObjectList.add(jsonArray.optJSONObject(i));
        }

        if (Integer.parseInt(pageNO) == 1) {
            page_no = 1;
            medicationListAdapter.setList(jsonObjectList);
            mBinding.refreshLayout.refresh.resetNoMoreData();
        } else {
            page_no++;
            medicationListAdapter.addData(jsonObjectList);
        }

        if (jsonObjectList.size() == 0 || page.isLastPage()) {
            mBinding.refreshLayout.refresh.finishRefreshWithNoMoreData();//将不会再次触发加载更多事件
            mBinding.refreshLayout.refresh.finishLoadMoreWithNoMoreData();
        }
    }

}
