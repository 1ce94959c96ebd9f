/*
 * Loads the list of process flows, builds one tab and one ProcessFragment page per flow, and keeps
 * a server-side data channel open for the flow currently shown. getCraftFlowList fills titlelist
 * and turns the instrument, equipment and camera rows into trees via getBuildData.
 * initMagicIndicator then sets up the tab strip and calls initViewPager, which pairs each flow
 * with its matching tree nodes and binds the pager to the tabs. flagIndex is the shared index of
 * the selected flow: tab clicks, page swipes, onResume and a WebSocket reconnect all reopen the
 * channel for that flow, and onStop closes it.
 */
package com.belroren.wuwei.ui.work.craft.process;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityProcessBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.http.WebSocketUtils;
import com.belroren.wuwei.util.ViewPager2Helper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProcessActivity extends BaseActivity<ProcessViewModel, ActivityProcessBinding> {
    /**
     * Bus tag under which openCraftDoor posts its response; getWebSocketData subscribes to the
     * same tag.
     */
    public static final String BUS_WebSocket_Data = "BUS_WebSocket_Data";

    /**
     * One ProcessFragment per flow, in titlelist order, so a pager position, a tab index and a
     * titlelist index all refer to the same flow.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Flow objects from craftFlowList; they supply the tab text (flowName) and the craftId sent
     * when the channel is opened.
     */
    private final List<JSONObject> titlelist = new ArrayList<>();
    /**
     * Index of the flow whose channel was last requested; compared with a new index so that
     * reselecting the current tab or page does not reopen the channel.
     */
    private int flagIndex = 0;

    /**
     * Trees built by getBuildData, assigned only when the flow list is non-empty and before
     * initViewPager reads them.
     */
    private JSONArray waterArray, devArray, cameraArray;


    @Override
    protected ActivityProcessBinding createViewBinding() {
        mBinding = ActivityProcessBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText("工艺监控");
        // The flow-list response drives all later setup: tabs, pages and the first channel
        // opening.
        getCraftFlowList();
    }

    @Override
    protected void onRetryLoad() {
        getCraftFlowList();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onSingleClick(View v) {
    }


    /**
     * Opens the data channel for the selected flow, sending its craftId as systemId, and posts the
     * success body on BUS_WebSocket_Data. It returns early until the flow list has loaded, so
     * calls from onResume before that do nothing.
     */
    private void openCraftDoor() {
        if (titlelist == null || titlelist.size() == 0) return;
        // flagIndex is only ever set from tab or page indexes, which range over titlelist, so this
        // get stays in bounds.
        mViewModel.openCraftDoor(titlelist.get(flagIndex).optString("craftId")).
                observe(this, new Observer<Resource<JSONObject>>() {
                    @Override
                    public void onChanged(Resource<JSONObject> jsonObjectResource) {
                        jsonObjectResource.handler(new OnCallBack<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject data) {
                                super.onSuccess(data);
                                BusUtils.post(BUS_WebSocket_Data, data);
                            }
                        });
                    }
                });
    }

    //关闭工艺数据通道
    public void shutCraftDoor() {
        // Sends no flow id, and its success result is not used.
        mViewModel.shutCraftDoor().observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                    }
                });
            }
        });
    }

    /**
     * Runs on the main thread when the WebSocket connects. It hides the reconnect dialog and
     * requests the current flow's channel again.
     */
    @BusUtils.Bus(tag = WebSocketUtils.BUS_WebSocket_Connect_Success, threadMode = BusUtils.ThreadMode.MAIN)
    public void webSocketConnectSuccess() {
        dismissLoadingDialog();
        openCraftDoor();
    }

    @BusUtils.Bus(tag = WebSocketUtils.BUS_WebSocket_Connect_Error, threadMode = BusUtils.ThreadMode.MAIN)
    public void webSocketConnectError() {
        // This dialog stays up until a reconnect success or the next BUS_WebSocket_Data post
        // dismisses it.
        showLoadingDialog("数据通道连接断开,重新连接中");
    }

    @BusUtils.Bus(tag = BUS_WebSocket_Data, threadMode = BusUtils.ThreadMode.MAIN)
    public void getWebSocketData(JSONObject data) {
        // Only dismisses the dialog; the payload is not read here.
        dismissLoadingDialog();
    }

    // 流程列表接口
    private void getCraftFlowList() {
        mViewModel.getCraftFlowList().observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> res) {
                res.handler(new OnCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        JSONArray jsonArray = data.optJSONArray("craftFlowList");
                        // A missing craftFlowList is treated as empty, so the empty layout is
                        // shown instead of dereferencing null.
                        if (jsonArray == null)
                            jsonArray = new JSONArray();
                        if (jsonArray.length() == 0) {//没有流程则显示空布局
                            showEmpty();
                        } else {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject bean = jsonArray.optJSONObject(i);
                                // Entries are added in response order, which becomes the tab and
                                // page order.
                                titlelist.add(bean);
                            }

                            // Missing lists become empty arrays, never null.
                            waterArray = getBuildData(data.optJSONArray("instrumentCraftFlowList"));
                            devArray = getBuildData(data.optJSONArray("equipmentCraftFlowList"));
                            cameraArray = getBuildData(data.optJSONArray("cameraCraftFlowList"));

                            // Called last because it reads titlelist and the three trees.
                            initMagicIndicator();
                        }
                    }
                });
            }
        });
    }

    /**
     * Turns a flat node list into a tree. Level-0 nodes become roots. A level-1 node goes into the
     * "list" array of the first root whose craftId equals its parentId. A level-2 node goes into
     * the "list" of each matching level-1 child. Parents are searched only among nodes already
     * placed, so a child listed before its parent is dropped, as are other levels. Example:
     * A(level 0), B(level 1, parent A), C(level 2, parent B) gives [A{list:[B{list:[C]}]}]. The
     * source objects themselves are placed and given "list" keys.
     */
    private JSONArray getBuildData(JSONArray sourceArray) {
        JSONArray array = new JSONArray();
        if (sourceArray == null || sourceArray.length() == 0)
            return array;

        try {
            for (int i = 0; i < sourceArray.length(); i++) {
                JSONObject jsonObject = sourceArray.optJSONObject(i);

                // optInt yields 0 when craftLevel is missing, so such nodes become roots.
                if (jsonObject.optInt("craftLevel") == 0) {
                    array.put(jsonObject);
                } else if (jsonObject.optInt("craftLevel") == 1) {
                    String pid = jsonObject.optString("parentId");
                    for (int j = 0; j < array.length(); j++) {
                        JSONObject temp = array.optJSONObject(j);
                        if (pid.equals(temp.optString("craftId"))) {
                            JSONArray list = temp.optJSONArray("list");
                            // The first child creates the array and put stores it on the parent;
                            // later children reuse the stored array.
                            if (list == null)
                                list = new JSONArray();

                            list.put(jsonObject);
                            temp.put("list", list);
                            // Stops at the first root with a matching craftId, so among roots with
                            // duplicate craftIds only the first one gets children.
                            break;
                        }
                    }
                } else if (jsonObject.optInt("craftLevel") == 2) {
                    String pid = jsonObject.optString("parentId");
                    // This break exits only the inner loop, so a level-2 node is added under every
                    // matching level-1 child across all roots.
                    for (int j = 0; j < array.length(); j++) {
                        JSONObject temp = array.optJSONObject(j);
                        JSONArray list = temp.optJSONArray("list");
                        if (list == null)
                            list = new JSONArray();

                        for (int k = 0; k < list.length(); k++) {
                            JSONObject temp2 = list.optJSONObject(k);
                            if (temp2.optString("craftId").equals(pid)) {

                                JSONArray subList = temp2.optJSONArray("list");
                                if (subList == null)
                                    subList = new JSONArray();

                                subList.put(jsonObject);
                                temp2.put("list", subList);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException from put ends the loop, and the partly built array is still
            // returned.
            e.printStackTrace();
        }

        return array;
    }


    /**
     * Builds the tab strip from titlelist and then the pager. Adjust mode makes the titles share
     * the strip's width.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titlelist.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);

                colorTransitionPagerTitleView.setNormalColor(ColorUtils.getColor(R.color.black_text_88));
                colorTransitionPagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.blue));
                colorTransitionPagerTitleView.setPaddingRelative(20, 20, 20, 0);
                colorTransitionPagerTitleView.setText(titlelist.get(index).optString("flowName"));
                // pt2px converts 16pt to pixels, and COMPLEX_UNIT_PX stops setTextSize from
                // scaling the value again.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(mContext, 16));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // flagIndex is set before setCurrentItem. onPageSelected then finds it
                        // already equal and skips, so one switch sends only one open request.
                        if (flagIndex != index) {
                            flagIndex = index;
                            mBinding.vp.setCurrentItem(index);
                            openCraftDoor();
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ColorUtils.getColor(R.color.blue));
                indicator.setLineHeight(AutoSizeUtils.pt2px(mContext, 2));
                // MODE_MATCH_EDGE makes the line span the title's full width.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);

        mBinding.magicIndicator.setNavigator(commonNavigator);

        // Runs after the navigator is attached, so both exist when they are bound at the end of
        // initViewPager.
        initViewPager();
    }

    /**
     * For each flow, takes the first root in each tree whose craftId matches the flow's craftId
     * and bundles them under "water", "dev" and "camera". A key is absent when nothing matches.
     * The bundle becomes the argument of that flow's ProcessFragment.
     */
    private void initViewPager() {
        try {
            for (int i = 0; i < titlelist.size(); i++) {
                JSONObject obj = new JSONObject();
                String craftId = titlelist.get(i).optString("craftId");

                // The trees are never null here because getBuildData always returns an array and
                // they are assigned before this runs.
                for (int j = 0; j < waterArray.length(); j++) {
                    JSONObject temp = waterArray.optJSONObject(j);
                    if (temp.optString("craftId").equals(craftId)) {
                        obj.put("water", temp);
                        break;
                    }
                }

                for (int j = 0; j < devArray.length(); j++) {
                    JSONObject temp = devArray.optJSONObject(j);
                    if (temp.optString("craftId").equals(craftId)) {
                        obj.put("dev", temp);
                        break;
                    }
                }

                for (int j = 0; j < cameraArray.length(); j++) {
                    JSONObject temp = cameraArray.optJSONObject(j);
                    if (temp.optString("craftId").equals(craftId)) {
                        obj.put("camera", temp);
                        break;
                    }
                }

                fragmentList.add(ProcessFragment.getInstance(obj));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The limit equals the page count, so every page stays alive; it is at least 1 because
        // titlelist is non-empty on this path.
        mBinding.vp.setOffscreenPageLimit(fragmentList.size());
        mBinding.vp.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instances instead of creating new ones.
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        });
        mBinding.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // A swipe updates flagIndex and opens the new flow's channel. The guard skips
                // pages already handled by a tab click.
                if (flagIndex != position) {
                    flagIndex = position;
                    openCraftDoor();
                }
            }
        });

        ViewPager2Helper.bind(mBinding.magicIndicator, mBinding.vp);

        // Opens the channel for the initial flow, index 0.
        openCraftDoor();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the channel on return to the foreground; it does nothing until the flow list has
        // loaded.
        openCraftDoor();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the channel once the activity is no longer visible, pairing with the opening in
        // onResume.
        shutCraftDoor();
    }
}
