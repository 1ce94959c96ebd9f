/*
 * Shows a work dashboard with the newest notice's title at the top and a vertical list of tool
 * groups built from the user's menu permissions. Both requests, the notice page and the menu list,
 * are fired from init, pull-to-refresh, retry, onResume, unhiding, and bus events tagged
 * BUS_UP_Msg and BUS_UP_Menu. Each request observes a fresh LiveData from WorkViewModel. On
 * success the menu JSON is turned into Tools groups by getTools and getTool and handed to a new
 * ToolsAdapter, while the notice JSON fills the title and sets its click handler.
 */
package com.belroren.wuwei.ui.work;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseFragment;
import com.belroren.wuwei.bean.Tools;
import com.belroren.wuwei.databinding.FragmentHomeBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.msg.MsgDetailsActivity;
import com.belroren.wuwei.util.Utils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkFragment extends BaseFragment<WorkViewModel, FragmentHomeBinding> {
    /**
     * Bus tag that triggers uPMenu; posting it elsewhere reloads the tool groups here.
     */
    public static final String BUS_UP_Menu = "BUS_UP_Menu";

    /**
     * Reloads only the menu list when a BUS_UP_Menu event arrives; the notice title is left as is.
     */
    @BusUtils.Bus(tag = BUS_UP_Menu)
    public void uPMenu() {
        getUserMenuList();
    }

    /**
     * Reloads only the top notice when a BUS_UP_Msg event arrives.
     */
    @BusUtils.Bus(tag = "BUS_UP_Msg")
    public void uPMsg() {
        getNoticePage();
    }

    @Override
    protected FragmentHomeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Kept in mBinding as well as returned, because every other method reads views through
        // that field.
        mBinding = FragmentHomeBinding.inflate(inflater, container, false);
        return mBinding;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    protected void init() {
        getNoticePage();
        getUserMenuList();
        // The header height is given in pt and converted to pixels so it scales with the screen;
        // 20 pt keeps the header small.
        mBinding.refreshLayout.setHeaderHeightPx(AutoSizeUtils.pt2px(mContext, 20));
        // Only pull-down refresh is used, since both lists are loaded whole and not paged.
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.refreshLayout.setNestedScrollingEnabled(false);
        // A pull reloads both the notice and the menu; the menu's success callback ends the
        // refresh animation.
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getNoticePage();
                getUserMenuList();
            }
        });
    }

    private void getUserMenuList() {
        // Each call gets a new LiveData from the view model and attaches another observer tied to
        // this fragment's lifecycle.
        mViewModel.getUserMenuList().observe(this, new Observer<Resource<JSONArray>>() {
            @Override
            public void onChanged(Resource<JSONArray> resource) {
                // This callback is not given the refresh layout, unlike the notice request, so
                // finishRefresh is called by hand once the list is rebuilt.
                resource.handler(new OnCallBack<JSONArray>() {
                    @Override
                    public void onSuccess(JSONArray jsonArray) {
                        super.onSuccess(jsonArray);
                        initTools(jsonArray);
                        mBinding.refreshLayout.finishRefresh();
                    }
                });
            }
        });
    }

    @Override
    public void onRetryLoad() {
        getNoticePage();
        getUserMenuList();
    }

    /**
     * Builds a fresh adapter on every success, replacing the previous list. Groups for which
     * getTools returns null, because they have no subMenu array, are dropped. An empty array gives
     * an empty list.
     */
    private void initTools(JSONArray jsonArray) {
        List<Tools> toolsList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            Tools tools = getTools(jsonArray.optJSONObject(i));
            if (tools != null) {
                toolsList.add(tools);
            }
        }
        ToolsAdapter toolsAdapter = new ToolsAdapter(toolsList);
        // The layout manager is set again each time, together with the adapter.
        mBinding.rvTools.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mBinding.rvTools.setAdapter(toolsAdapter);
    }

    private void getNoticePage() {
        // Always asks for page 1, and only the first entry of that page is shown.
        mViewModel.getNoticePage("1").observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                // The refresh layout is handed to this callback, whereas the menu callback
                // finishes the refresh itself.
                resource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        getNoticePageSuccess(jsonObject);
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        // Reloads both lists every time the fragment resumes, so returning from another screen
        // shows current data.
        super.onResume();
        getUserMenuList();
        getNoticePage();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so becoming visible again reloads both
        // lists here.
        if (!hidden) {
            getUserMenuList();
            getNoticePage();
        }
    }

    /**
     * Takes the first entry of the page's list array. If list is missing or empty, a local item
     * holding only a theme is built, so the title still shows text and, with no noticeId, a click
     * does nothing.
     */
    public void getNoticePageSuccess(JSONObject jsonObject) {
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        JSONObject item;
        if (jsonArray != null && jsonArray.length() > 0) {
            item = jsonArray.optJSONObject(0);
        } else {
            item = new JSONObject();
            try {
                item.put("theme", "暂无数据");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mBinding.tvTitle.setText(item.optString("theme"));
        // Copied into an effectively final local so the anonymous listener can capture it.
        JSONObject finalItem = item;
        // The listener is replaced on each successful load, so a click always opens the notice now
        // shown.
        mBinding.lyTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks within 300 ms of the previous one are filtered here, and
                // Utils.isFastClick adds a second check inside.
                SingleClickUtil.determineTriggerSingleClick(v, 300, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.isFastClick(v)) return;
                        String itemId = finalItem.optString("noticeId");
                        // An empty id, as for the local item above, means no details screen is
                        // opened.
                        if (Utils.strIsEmpty(itemId)) return;
                        Bundle bundle = new Bundle();
                        bundle.putString("noticeId", itemId);
                        // Posted sticky so a receiver that registers later still gets the id. A
                        // separate Bundle is then built for the activity extras, so the two do not
                        // share one object.
                        BusUtils.postSticky("BUS_UP_Item_Msg", bundle);
                        bundle = new Bundle();
                        bundle.putString("noticeId", itemId);
                        ActivityUtils.startActivity(bundle, MsgDetailsActivity.class);
                    }
                });
            }
        });
    }

    /**
     * The menu key picks the group title, and an unknown key keeps the default Tools. For example,
     * menu daily_data_menu with subMenu [{permission: laboratoryData_subMenu}] gives one group
     * holding a single tool with flag 8.
     */
    private Tools getTools(JSONObject jsonObject) {
        Tools tools = new Tools();
        List<Tools.Tool> toolList = new ArrayList<>();
        String menu = jsonObject.optString("menu");
        switch (menu) {
            case "operationMaintenanceAdministration_menu":
                tools = new Tools("巡检维修");
                break;
            case "daily_data_menu":
                tools = new Tools("日常数据");
                break;
            case "processSupervision_menu":
                tools = new Tools("工艺监管");
                break;
            case "emergency_monitoring_menu":
                tools = new Tools("应急监控");
                break;
            case "energyConsumptionManagement_menu":
                tools = new Tools("能耗监控");
                break;
            case "medicament_warehouse":
                tools = new Tools("药剂管理");
                break;
            case "spareParts_menu":
                tools = new Tools("备品备件");
                break;
            case "other_menu":
                tools = new Tools("舆情监管");
                break;
        }

        // Checked after the switch, so a group without a subMenu array is dropped even when its
        // menu key is known.
        JSONArray jsonArray = jsonObject.optJSONArray("subMenu");
        if (jsonArray == null) return null;
        List<Tools.Tool> toolList2 = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // Every sub-entry is added, including unknown permissions, which getTool returns
            // without icon, name or flag set.
            toolList2.add(getTool(jsonArray.optJSONObject(i)));
        }
        tools.setToolList(toolList2);
        return tools;
    }

    // Maps each sub-menu permission to its icon, name and page flag
    private Tools.Tool getTool(JSONObject jsonObject) {
        Tools.Tool tool = new Tools.Tool();
        String permission = jsonObject.optString("permission");
        // The unread count is copied as a string before the switch, so it is set even when the
        // permission is unknown.
        tool.setNoticeNum(jsonObject.optString("unreadMessages"));
        // Flags run from 0 to 20 in case order. Two pairs of cases share a display name but keep
        // separate flags: the medicament inbound entry is 14 and the general warehousing entry is
        // 17.
        switch (permission) {
            case "processMonitoring_subMenu":
                tool.setToolIcon(R.mipmap.ic_gzt_gyjk);
                tool.setToolName("工艺监控");
                tool.setFlag(0);
                break;
            case "alarmNotification_subMenu":
                tool.setToolIcon(R.mipmap.ic_gzt_bjtz);
                tool.setToolName("报警通知");
                tool.setFlag(1);
                break;
            case "fourPreMonitoring_subMenu":
                tool.setToolIcon(R.mipmap.ic_gzt_aiyc);
                tool.setToolName("预测预警");
                tool.setFlag(2);
                break;
            case "changeShifts_subMenu":
                tool.setToolIcon(R.mipmap.ic_gzt_jjb);
                tool.setToolName("交接班");
                tool.setFlag(3);
                break;
            case "patrolManagement_subMenu":
                tool.setToolIcon(R.mipmap.ic_gzt_xjgl);
                tool.setToolName("巡检管理");
                tool.setFlag(4);
                break;
            case "repairApplication_subMenu":
                tool.setToolIcon(R.mipmap.ic_gzt_bxsq);
                tool.setToolName("报修申请");
                tool.setFlag(5);
                break;
            case "repairManagement_subMenu":
                tool.setToolIcon(R.mipmap.ic_gzt_wxgl);
                tool.setToolName("维修管理");
                tool.setFlag(6);
                break;
            case "maintenanceManagement_subMenu":
                tool.setToolIcon(R.mipmap.ic_gzt_wbgl);
                tool.setToolName("维保管理");
                tool.setFlag(7);
                break;
            case "laboratoryData_subMenu":
                tool.setToolIcon(R.mipmap.ic_gzt_hyasj);
                tool.setToolName("化验数据");
                tool.setFlag(8);
                break;
            case "sludgeTransportation_subMenu":
                tool.setToolIcon(R.mipmap.ic_gzt_wnwy);
                tool.setToolName("污泥外运");
                tool.setFlag(9);
                break;
            case "managementPowerUse_subMenu":
                tool.setToolIcon(R.mipmap.ic_gzt_ydgl);
                tool.setToolName("用电管理");
                tool.setFlag(10);
                break;
            case "pharmaceuticalManagement_subMenu":
                tool.setToolIcon(R.mipmap.ic_gzt_yygl);
                tool.setToolName("用药管理");
                tool.setFlag(11);
                break;
            case "electricityAnalysis_subMenu":
                tool.setToolIcon(R.mipmap.ic_gzt_ydfx);
                tool.setToolName("用电分析");
                tool.setFlag(12);
                break;
            case "pharmaceuticalAnalysis_subMenu":
                tool.setToolIcon(R.mipmap.ic_gzt_yyfx);
                tool.setToolName("用药分析");
                tool.setFlag(13);
                break;
            case "medicamentInboundManagement_subMenu":
                tool.setToolIcon(R.mipmap.ic_gzt_yj_rkgl);
                tool.setToolName("入库管理");
                tool.setFlag(14);
                break;
            case "medicamentOutboundManagement_subMenu":
                tool.setToolIcon(R.mipmap.ic_gzt_yj_ckgl);
                tool.setToolName("出库管理");
                tool.setFlag(15);
                break;
            case "medicamentWarehouseManagement_subMenu":
                tool.setToolIcon(R.mipmap.ic_gzt_yj_kcgl);
                tool.setToolName("库存管理");
                tool.setFlag(16);
                break;
            case "warehousingManagement_subMenu":
                tool.setToolIcon(R.mipmap.ic_gzt_rkgl);
                tool.setToolName("入库管理");
                tool.setFlag(17);
                break;
            case "outboundManagement_subMenu":
                tool.setToolIcon(R.mipmap.ic_gzt_ckgl);
                tool.setToolName("出库管理");
                tool.setFlag(18);
                break;
            case "inventoryManagement_subMenu":
                tool.setToolIcon(R.mipmap.ic_gzt_kcgl);
                tool.setToolName("库存管理");
                tool.setFlag(19);
                break;
            case "publicOpinionInformation_subMenu":
                tool.setToolIcon(R.mipmap.ic_gzt_yqzx);
                tool.setToolName("舆情资讯");
                tool.setFlag(20);
                break;
        }
        return tool;
    }
}
