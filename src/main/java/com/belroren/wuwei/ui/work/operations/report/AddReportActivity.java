/*
 * Runs the screen for filing a repair request. The user picks one piece of equipment by drilling
 * through four nested levels in a bottom dialog, writes a description, may attach up to six
 * images, and picks approvers in a second dialog. The equipment tree and approver list are fetched
 * once in init and cached; if a row is tapped before its data has arrived, the data is fetched
 * again and the dialog opens on success. Submitting uploads any images first, then sends the
 * request with the first approver. On success it posts a sticky bus event and closes the screen.
 * upSubmitBtn re-checks the required fields after every change.
 */
package com.belroren.wuwei.ui.work.operations.report;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityAddReportBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.oss.OssHelper;
import com.belroren.wuwei.ui.work.AlreadySelectedUserAdapter;
import com.belroren.wuwei.ui.work.operations.inspection.adapter.SelectImageAdapter;
import com.belroren.wuwei.ui.work.operations.report.adapter.SelectDevAdapter;
import com.belroren.wuwei.ui.work.operations.shift.adapter.SelectUserAdapter;
import com.belroren.wuwei.util.EmojiFilter;
import com.belroren.wuwei.util.Utils;
import com.belroren.wuwei.view.BottomDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 新增报修申请
 */
public class AddReportActivity extends BaseActivity<ReportViewModel, ActivityAddReportBinding>{

    /**
     * Built once, on the first call to showSelectDevPop, and reused after that, so its navigator,
     * adapter and click handlers keep their state between openings.
     */
    private BottomDialog selectDevPop;
    /**
     * Rebuilt on every showSelectUserPop call; upPopBtn reads it, so it must exist before any
     * selectUser event arrives.
     */
    private BottomDialog selectUserPop;
    /**
     * Holds the committed approvers that are shown on the form. selectedList is only the in-dialog
     * choice and is copied in here when the user confirms.
     */
    private AlreadySelectedUserAdapter approverAdapter;
    private SelectUserAdapter selectUserAdapter;

    /**
     * Raw response of getEquipmentList. It stays null until the first success, and a tap on the
     * equipment row uses that null to decide whether to fetch again.
     */
    private JSONObject devList;
    /**
     * Leaf equipment object confirmed in the device dialog; addRepairs reads its id, name, number
     * and releaseDate fields.
     */
    private JSONObject selectedDev;
    private List<JSONObject> approverList;
    private List<JSONObject> selectedList;

    /**
     * The unsuffixed lists hold the children for each level while the user browses. The "2" lists
     * are snapshots taken when a device is confirmed, and showSelectDevPop restores them when the
     * dialog is opened again.
     */
    private List<JSONObject> craftSystemList;
    private List<JSONObject> craftSystemList2;
    private List<JSONObject> craftZoneList;
    private List<JSONObject> craftZoneList2;
    private List<JSONObject> pointPositionList;
    private List<JSONObject> pointPositionList2;
    private List<JSONObject> equipmentDetails;
    private List<JSONObject> equipmentDetails2;

    /**
     * Replaced as a whole by each picker result, so any reference held elsewhere goes stale;
     * always read the field.
     */
    private List<LocalMedia> localMediaList;

    private SelectImageAdapter selectImageAdapter;

    private SelectDevAdapter selectDevAdapter;

    /**
     * Set only when a device is confirmed and never cleared here. It selects the restore branch in
     * showSelectDevPop and makes the back-press warning appear.
     */
    private boolean isSelectDev;

    private CommonNavigator commonNavigator;
    private FragmentContainerHelper framentContainerHelper;

    /**
     * Tab titles for the device dialog, one per level, and the navigator reads this list live. The
     * last entry is a placeholder label until an item at that level is chosen, and then it becomes
     * the chosen name. mTitleDataList2 is the snapshot taken at confirmation.
     */
    private List<String> mTitleDataList = new ArrayList<>();
    private List<String> mTitleDataList2 = new ArrayList<>();
    /**
     * Receives check changes from SelectUserAdapter via the bus. If isCheck is 1, the object is
     * added unless its userId is already present. Any other value removes the first entry with
     * that userId. Example: selectedList holds A and B; unchecking B leaves A; checking A again
     * returns early with nothing changed.
     */
    @BusUtils.Bus(tag = SelectUserAdapter.BUS_Select_User)
    public void selectUser(JSONObject obj) throws JSONException {
        int isCheck = obj.optInt("isCheck");
        if (isCheck != 1) {
            for (int i = 0; i < selectedList.size(); i++) {
                JSONObject jsonObject = selectedList.get(i);
                if (obj.optString("userId").equals(jsonObject.optString("userId"))) {
                    selectedList.remove(jsonObject);
                    break;
                }
            }
        } else {
            for (int i = 0; i < selectedList.size(); i++) {
                JSONObject jsonObject = selectedList.get(i);
                if (obj.optString("userId").equals(jsonObject.optString("userId"))) {
                    // Returning here skips both button refreshes, which is fine because the list
                    // is unchanged.
                    return;
                }
            }
            selectedList.add(obj);
        }
        upPopBtn();
        upSubmitBtn();
    }


    /**
     * Posted after AlreadySelectedUserAdapter removes an approver, so the footer and the submit
     * state are recomputed from its data.
     */
    @BusUtils.Bus(tag = AlreadySelectedUserAdapter.BUS_Del_Select_User)
    public void delSelectUser() throws JSONException {
        approverAdapter.refreshFootView();
        upSubmitBtn();
    }

    /**
     * Submit needs three things: a device name, which is only set when a device is confirmed; a
     * description that is not blank after trimming; and at least one approver. Images are
     * optional.
     */
    private void upSubmitBtn() {
        boolean isOk = mBinding.layDec.tvDecName.getText().length() > 0
                && mBinding.etInputContent.getText().toString().trim().length() > 0
                && approverAdapter.getData().size() > 0;

        mBinding.tvSubmit.setEnabled(isOk);
    }

    @Override
    protected ActivityAddReportBinding createViewBinding() {
        mBinding = ActivityAddReportBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    /**
     * Both fetches pass false, so they only fill the caches. onRetryLoad calls this method again.
     */
    @Override
    protected void init() {
        mBinding.titleBar.title.setText("报修申请");
        getEquipmentList(false);
        getAllApprovalUser(false);
        initImageRv();
        initApproverRV();
    }

    /**
     * Three-column grid whose footer acts as the add-image button.
     */
    private void initImageRv() {
        mBinding.rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        localMediaList = new ArrayList<>();
        // The limit 6 given here is also passed to Utils.selectImg in selectImg; keep the two
        // equal if the image count changes.
        selectImageAdapter = new SelectImageAdapter(localMediaList, 6);
        selectImageAdapter.setFooterViewAsFlow(true);
        mBinding.rvImage.setAdapter(selectImageAdapter);

        //展示照片
        LinearLayout layoutFooter = selectImageAdapter.getFooterLayout();
        if (layoutFooter != null) {
            layoutFooter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The 300 ms single-click guard stops a double tap from opening the picker
                    // twice.
                    SingleClickUtil.determineTriggerSingleClick(v, 300, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectImg();
                        }
                    });
                }
            });
        }
    }

    /**
     * Four-column grid of committed approvers. Its footer opens the selection dialog.
     */
    private void initApproverRV() {
        mBinding.listApper.setLayoutManager(new GridLayoutManager(this, 4));
        approverAdapter = new AlreadySelectedUserAdapter(new ArrayList<>(), "审批人", 1);
        approverAdapter.setFooterViewAsFlow(true);
        mBinding.listApper.setAdapter(approverAdapter);

        //添加审批人
        LinearLayout layoutFooter = approverAdapter.getFooterLayout();
        if (layoutFooter != null) {
            layoutFooter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SingleClickUtil.determineTriggerSingleClick(v, 300, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A second fast-click check on top of the 300 ms guard; a repeated tap
                            // returns early.
                            if (Utils.isFastClick(v)) {
                                return;
                            }
                            // A null approverList means the fetch from init has not succeeded yet,
                            // so this fetches again and opens the dialog when the data arrives.
                            if (approverList == null) {
                                getAllApprovalUser(true);
                            } else {
                                showSelectUserPop();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 获取 审批人List
     */
    private void getAllApprovalUser(boolean isShowPop) {
        // Each call registers a new observer on the LiveData from the view model. Only onSuccess
        // is overridden; it converts the array to a list and opens the dialog when the caller
        // asked for it.
        mViewModel.getRepairsAllApprovalUser().observe(this, new Observer<Resource<JSONArray>>() {
            @Override
            public void onChanged(Resource<JSONArray> jsonArrayResource) {
                jsonArrayResource.handler(new OnCallBack<JSONArray>() {
                    @Override
                    public void onSuccess(JSONArray data) {
                        super.onSuccess(data);
                        approverList = Utils.getListForJSONArray(data);
                        if (isShowPop) showSelectUserPop();
                    }
                });
            }
        });
    }

    /**
     * 选择审批人 Pop
     */
    private void showSelectUserPop() {
        // A new dialog is built each time. Closing it without confirming leaves approverAdapter
        // untouched, because edits go to selectedList.
        selectUserPop = new BottomDialog(this, R.layout.pop_select_user);
        View view = selectUserPop.getContentView();

        // Both the back icon and the outer layout dismiss the dialog without committing.
        view.findViewById(R.id.iv_base_left).setOnClickListener(v -> selectUserPop.dismiss());
        view.findViewById(R.id.pop_layout).setOnClickListener(v -> selectUserPop.dismiss());

        RecyclerView rv = view.findViewById(R.id.list_repairman);
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        //设置标题
        ((TextView) view.findViewById(R.id.tv_base_title)).setText("选择审批人");

        //获取已选中的人,初始化参数
        selectedList = new ArrayList<>(approverAdapter.getData());

        //置状态
        setSelectedData(approverAdapter.getData());
        // Before this adapter is built, selectedList is seeded from the committed approvers and
        // setSelectedData marks isCheck on the shared approverList objects. The adapter therefore
        // opens with those users already ticked.
        selectUserAdapter = new SelectUserAdapter(approverList, 1);
        rv.setAdapter(selectUserAdapter);
        selectUserAdapter.setEmptyView(R.layout.layout_empty_msg);

        view.findViewById(R.id.tv_select_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交
                approverAdapter.setList(new ArrayList<>(selectedList));
                approverAdapter.refreshFootView();
                selectUserPop.dismiss();
                upSubmitBtn();
            }
        });
        selectUserPop.show();
        // Called after show so the confirm button starts out matching the check state that
        // setSelectedData prepared.
        upPopBtn();
    }

    /**
     * Resets isCheck to 0 on every approver, then sets it to 1 where the userId appears in list.
     * Example: approvers A, B, C with list [B] end as A=0, B=1, C=0. The flags live on the shared
     * objects, so they persist into the next dialog.
     */
    private void setSelectedData(List<JSONObject> list) {
        try {
            for (int i = 0; i < approverList.size(); i++) {
                JSONObject jsonObject = approverList.get(i);
                jsonObject.put("isCheck", 0);
                for (int j = 0; j < list.size(); j++) {
                    JSONObject object = list.get(j);
                    if (jsonObject.optString("userId").equals(object.optString("userId"))) {
                        jsonObject.put("isCheck", 1);
                    }
                }
            }
        } catch (JSONException e) {
            // The checked exception from put is only logged; any entries after the failing one
            // keep their previous flags.
            e.printStackTrace();
        }
    }

    /**
     * 调用相册
     */
    private void selectImg() {
        // The whole result replaces the list, and the adapter gets the new instance before its
        // footer is refreshed. onCancel leaves the current images as they were.
        Utils.selectImg(mContext, localMediaList, 6, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                localMediaList = result;
                selectImageAdapter.setNewInstance(localMediaList);
                selectImageAdapter.refreshFootView();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    protected void initListener() {
        // The activity itself listens to both views; onSingleClick below tells them apart by id.
        mBinding.tvSubmit.setOnClickListener(this);
        mBinding.layDec.layout.setOnClickListener(this);
        mBinding.etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks the submit state after every edit, so clearing the text disables the
                // button.
                upSubmitBtn();
            }
        });

        // Emoji are filtered out and the text is capped at 300 characters. setFilters replaces any
        // filters set in the layout.
        mBinding.etInputContent.setFilters(new InputFilter[]{
                new EmojiFilter(),
                new InputFilter.LengthFilter(300),
        });
    }

    @Override
    protected void onSingleClick(View v) {
        if (v.getId() == mBinding.layDec.layout.getId()) {
            // If the equipment tree has not loaded yet, it is fetched and the dialog opens on
            // success; otherwise the cached tree is shown.
            if (devList == null) {
                getEquipmentList(true);
            } else {
                showSelectDevPop(devList);
            }
            return;
        }

        // With images, each path is resolved and all are uploaded together, and the request is
        // sent only after the upload callback. Without images the request goes out directly, and
        // upImgStr keeps whatever a previous upload set, or null.
        if (v.getId() == mBinding.tvSubmit.getId()){
            //提交
            if (localMediaList.size() > 0) {
                List<String> upImgList = new ArrayList<>();
                for (int i = 0; i < localMediaList.size(); i++) {
                    upImgList.add(Utils.getSelectImgPath(localMediaList.get(i)));
                }
                showLoadingDialog();
                OssHelper.beginMutableupload(mContext, upImgList, new OssHelper.ResultMutableCallBack() {
                    @Override
                    public void onResultCallBack(String fullUrl) {
                        // A null URL is treated as a failed upload: the loading dialog closes and
                        // nothing is sent, so the user can tap submit again.
                        if (fullUrl == null) {
                            dismissLoadingDialog();
                            return;
                        }
                        dismissLoadingDialog();
                        // Stored in the field because addRepairs reads the image string from
                        // there, not from a parameter.
                        upImgStr = fullUrl;
                        addRepairs();
                    }
                });
            } else {
                addRepairs();
            }
        }
    }

    @Override
    protected void onRetryLoad() {
        // Running init again also recreates the image and approver adapters from empty lists, so
        // images and approvers picked earlier are cleared.
        init();
    }

    @Override
    public void onBackPressed() {
        // Shows a confirmation instead of leaving when the form holds any input.
        if (isShowHintDialog()) {
            showHintDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns true as soon as any input is found: a confirmed device, a description that is not
     * blank, at least one image, or at least one approver.
     */
    private boolean isShowHintDialog() {
        if (isSelectDev) {
            return true;
        }

        if (!Utils.strIsEmpty(Utils.getText(mBinding.etInputContent).trim())) {
            return true;
        }

        if (localMediaList.size() > 0) {
            return true;
        }

        if (approverAdapter.getData().size() > 0) {
            return true;
        }

        return false;
    }

    private void showHintDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_hint);
        // Tapping outside does not close the dialog. btn_1 only dismisses it and keeps the form;
        // btn_2 finishes the activity and discards the input.
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the dialog_hint layout draw its own shape.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View v1 = dialog.findViewById(R.id.btn_1);
        View v2 = dialog.findViewById(R.id.btn_2);

        v1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        v2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Comma-free full URL string returned by OssHelper for the uploaded images; it is sent as is.
     */
    private String upImgStr;

    /**
     * 提交
     */
    private void addRepairs() {
        // The request uses only the first approver, even when more were picked. The enabled submit
        // button guarantees that one exists and that a device is confirmed. The location text is
        // the path built when the device was confirmed.
        mViewModel.addRepairs(
                selectedDev.optString("equipmentId"),
                selectedDev.optString("equipmentName"),
                Utils.getText(mBinding.layDec.tvDecContent),
                selectedDev.optString("equipmentNumber"),
                selectedDev.optString("releaseDate"),
                Utils.getText(mBinding.etInputContent).trim(),
                approverAdapter.getItem(0).optString("userId"),
                approverAdapter.getItem(0).optString("userName"),
                upImgStr
        ).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>(true) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        // A sticky post lets a subscriber that registers later still receive it
                        // before this screen finishes.
                        BusUtils.postSticky("BUS_Up_Report");
                        finish();
                    }
                });
            }
        });
    }

    /**
     * 获取设备清单列表
     */
    private void getEquipmentList(boolean isShowPop) {
        // Same pattern as getAllApprovalUser: each call adds an observer, and devList is filled on
        // success.
        mViewModel.getEquipmentList().observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        devList = data;
                        if (isShowPop) {
                            showSelectDevPop(devList);
                        }
                    }
                });
            }
        });
    }

    /**
     * The first call builds the dialog, the tab navigator, the adapter and the drill-down click
     * logic; later calls reuse them. The data argument is read only on that first build; later
     * calls work from the level lists already held in fields.
     */
    private void showSelectDevPop(JSONObject data) {
        try {
            if (selectDevPop == null) {
                selectDevPop = new BottomDialog(this, R.layout.pop_select_dev);
                View contentView = selectDevPop.getContentView();

                contentView.findViewById(R.id.iv_base_left).setOnClickListener(v -> selectDevPop.dismiss());
                // The dialog starts with a single placeholder tab for the top level.
                mTitleDataList.add("工艺系统");
                MagicIndicator mTabMagicIndicator = contentView.findViewById(R.id.magicIndicator);
                initPopMagicIndicator(mTabMagicIndicator);
                TextView tv_title = contentView.findViewById(R.id.tv_title);
                tv_title.setText("选择工艺系统");
                RecyclerView list_data = contentView.findViewById(R.id.list_data);
                list_data.setLayoutManager(new LinearLayoutManager(mContext));
                craftSystemList = Utils.getListForJSONArray(data.optJSONArray("craftSystemList"));
                selectDevAdapter = new SelectDevAdapter(craftSystemList);
                selectDevAdapter.setSelected(mTitleDataList);
                // The level of the tapped item is judged by which child key it carries, not by the
                // current tab. An item with craftZoneList is a system, one with pointPositionList
                // is a zone, one with equipmentDetails is a point, and an item with none of these
                // is equipment.
                selectDevAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        SingleClickUtil.determineTriggerSingleClick(view, 300, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JSONObject jsonObject = (JSONObject) adapter.getItem(position);
                                TextView btn_select_dev_submit = contentView.findViewById(R.id.btn_select_dev_submit);
                                if (jsonObject.has("craftZoneList")) {
                                    tv_title.setText("选择工艺段");
                                    String craftSystemName = jsonObject.optString("craftSystemName");
                                    // Keeps the titles above this level, puts the chosen name at
                                    // this level and appends the next placeholder. Example: titles
                                    // [S1, Z1, placeholder] after tapping back to tab 0 and
                                    // choosing S2 become [S1], then [S2], then [S2, placeholder].
                                    // Choices from deeper levels are dropped.
                                    mTitleDataList = mTitleDataList.subList(0, 1);
                                    mTitleDataList.set(0, craftSystemName);
                                    mTitleDataList.add("工艺段");
                                    // Moves the indicator to the new tab. The titles themselves
                                    // are redrawn by the navigator refresh after this branch.
                                    framentContainerHelper.handlePageSelected(1);
                                    selectDevAdapter.setSelected(mTitleDataList);
                                    // Kept in a field so that a tap on this tab later can show the
                                    // level again.
                                    craftZoneList = Utils.getListForJSONArray(jsonObject.optJSONArray("craftZoneList"));
                                    selectDevAdapter.setNewInstance(craftZoneList);
                                } else if (jsonObject.has("pointPositionList")) {
                                    tv_title.setText("选择工艺点位");
                                    String craftZoneName = jsonObject.optString("craftZoneName");
                                    mTitleDataList = mTitleDataList.subList(0, 2);
                                    mTitleDataList.set(1, craftZoneName);
                                    mTitleDataList.add("工艺点位");
                                    framentContainerHelper.handlePageSelected(2);
                                    selectDevAdapter.setSelected(mTitleDataList);
                                    pointPositionList = Utils.getListForJSONArray(jsonObject.optJSONArray("pointPositionList"));
                                    selectDevAdapter.setNewInstance(pointPositionList);
                                } else if (jsonObject.has("equipmentDetails")) {
                                    tv_title.setText("选择工艺设备");
                                    String pointPositionName = jsonObject.optString("pointPositionName");
                                    mTitleDataList = mTitleDataList.subList(0, 3);
                                    mTitleDataList.set(2, pointPositionName);
                                    mTitleDataList.add("设备");
                                    framentContainerHelper.handlePageSelected(3);
                                    selectDevAdapter.setSelected(mTitleDataList);
                                    equipmentDetails = Utils.getListForJSONArray(jsonObject.optJSONArray("equipmentDetails"));
                                    selectDevAdapter.setNewInstance(equipmentDetails);
                                } else {
                                    // A leaf replaces the title at index 3 and adds no new level.
                                    // notifyDataSetChanged redraws the selection, and the confirm
                                    // button is enabled with a listener bound to this item,
                                    // replacing the one from any earlier leaf tap.
                                    String equipmentName = jsonObject.optString("equipmentName");
                                    mTitleDataList = mTitleDataList.subList(0, 4);
                                    mTitleDataList.set(3, equipmentName);
                                    selectDevAdapter.setSelected(mTitleDataList);
                                    selectDevAdapter.notifyDataSetChanged();

                                    btn_select_dev_submit.setEnabled(true);
                                    btn_select_dev_submit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SingleClickUtil.determineTriggerSingleClick(v, 300, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Snapshots the path and every level list as new
                                                    // lists, so browsing afterwards, which reassigns the
                                                    // fields, leaves the confirmed state for the restore
                                                    // branch intact.
                                                    isSelectDev = true;
                                                    selectedDev = jsonObject;
                                                    mTitleDataList2 = new ArrayList<>(mTitleDataList);
                                                    craftSystemList2 = new ArrayList<>(craftSystemList);
                                                    craftZoneList2 = new ArrayList<>(craftZoneList);
                                                    pointPositionList2 = new ArrayList<>(pointPositionList);
                                                    equipmentDetails2 = new ArrayList<>(equipmentDetails);

                                                    //回显
                                                    mBinding.layDec.tvDecName.setText(equipmentName);

                                                    // Joins titles 0 to 2 with "-" and leaves out the
                                                    // equipment name at index 3. Example: [S, Z, P, E]
                                                    // gives "S-Z-P-", and the substring cuts it to
                                                    // "S-Z-P".
                                                    String txt = "";
                                                    for (int i = 0; i < mTitleDataList.size(); i++) {
                                                        if (i != 3) {
                                                            txt += mTitleDataList.get(i) + "-";
                                                        } else {
                                                            break;
                                                        }
                                                    }

                                                    mBinding.layDec.tvDecContent.setText(txt.substring(0, txt.length() - 1));
                                                    // The location, model and date rows appear only once
                                                    // a device has been confirmed.
                                                    mBinding.layDec.line.setVisibility(View.VISIBLE);
                                                    mBinding.layDec.tvDecContent.setVisibility(View.VISIBLE);
                                                    mBinding.layDec.tvAzwz.setVisibility(View.VISIBLE);
                                                    mBinding.layDec.lyXh.setVisibility(View.VISIBLE);
                                                    mBinding.layDec.tvSbxh.setText(jsonObject.optString("equipmentNumber"));
                                                    mBinding.layDec.tvCcTime.setText(jsonObject.optString("releaseDate"));

                                                    selectDevPop.dismiss();
                                                    // tvDecName now holds text, so the submit state may
                                                    // change.
                                                    upSubmitBtn();
                                                }
                                            });
                                        }
                                    });
                                }
                                // Redraws the tab titles from the updated list after any branch.
                                commonNavigator.notifyDataSetChanged();
                            }
                        });
                    }
                });
                list_data.setAdapter(selectDevAdapter);
            } else {
                // Reopening after a confirmation restores the confirmed titles and level lists
                // from the snapshots and jumps to the equipment tab, dropping any browsing that
                // was not confirmed.
                if (isSelectDev) {
                    TextView tv_title = selectDevPop.getContentView().findViewById(R.id.tv_title);
                    tv_title.setText("选择工艺设备");

                    mTitleDataList = new ArrayList<>(mTitleDataList2);
                    selectDevAdapter.setSelected(mTitleDataList);

                    craftSystemList = new ArrayList<>(craftSystemList2);
                    craftZoneList = new ArrayList<>(craftZoneList2);
                    pointPositionList = new ArrayList<>(pointPositionList2);
                    equipmentDetails = new ArrayList<>(equipmentDetails2);

                    commonNavigator.notifyDataSetChanged();
                    framentContainerHelper.handlePageSelected(3);
                    selectDevAdapter.setNewInstance(equipmentDetails);
                } else {
                    // Without a confirmed device the dialog restarts at the top level with one
                    // placeholder tab, and the isSelect flag stored on each top-level entry is
                    // cleared.
                    TextView tv_title = selectDevPop.getContentView().findViewById(R.id.tv_title);
                    tv_title.setText("选择工艺系统");
                    mTitleDataList.clear();
                    mTitleDataList.add("工艺系统");

                    commonNavigator.notifyDataSetChanged();
                    framentContainerHelper.handlePageSelected(0);

                    for (int i = 0; i < craftSystemList.size(); i++) {
                        craftSystemList.get(i).put("isSelect", false);
                    }
                    selectDevAdapter.setNewInstance(craftSystemList);
                }
            }
            selectDevPop.show();
        } catch (JSONException e) {
            // A JSONException from put is only logged, and show is skipped, so the dialog does not
            // appear.
            e.printStackTrace();
        }
    }

    /**
     * 点击筛选器 标题
     */
    private void initPopMagicIndicator(MagicIndicator mTabMagicIndicator) {
        // The helper only moves the indicator. The navigator adapter reads mTitleDataList on each
        // refresh, so the tab count always equals the size of that list.
        framentContainerHelper = new FragmentContainerHelper(mTabMagicIndicator);

        commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards the count against a null list.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTitleView = new ColorTransitionPagerTitleView(context);
                colorTitleView.setNormalColor(ColorUtils.getColor(R.color.black_text_88));
                colorTitleView.setSelectedColor(ColorUtils.getColor(R.color.blue));
                // Padding is given in raw pixels, while the text size is converted from 17 pt by
                // AutoSizeUtils.
                colorTitleView.setPaddingRelative(20, 20, 20, 0);
                colorTitleView.setText(mTitleDataList.get(index));
                colorTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(mContext, 17));
                colorTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab tap shows the list stored for that level but leaves the titles as
                        // they are. The deeper tabs remain until a new item is chosen. Titles
                        // never exceed four entries, so the default case is not reached.
                        framentContainerHelper.handlePageSelected(index);
                        TextView tv_title = selectDevPop.getContentView().findViewById(R.id.tv_title);
                        switch (index) {
                            case 0:
                                tv_title.setText("选择工艺系统");
                                selectDevAdapter.setNewInstance(craftSystemList);
                                break;
                            case 1:
                                tv_title.setText("选择工艺段");
                                selectDevAdapter.setNewInstance(craftZoneList);
                                break;
                            case 2:
                                tv_title.setText("选择工艺点位");
                                selectDevAdapter.setNewInstance(pointPositionList);
                                break;
                            case 3:
                                tv_title.setText("选择工艺设备");
                                selectDevAdapter.setNewInstance(equipmentDetails);
                                break;
                            default:
                                break;
                        }
                    }
                });
                return colorTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(ColorUtils.getColor(R.color.blue));
                // The indicator line is 2 pt high and spans the width of its title text.
                linePagerIndicator.setLineHeight(AutoSizeUtils.pt2px(mContext, 2));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return linePagerIndicator;
            }
        });
        mTabMagicIndicator.setNavigator(commonNavigator);
    }

    /**
     * The confirm button is enabled only while selectUserAdapter reports a check. This needs
     * selectUserPop and selectUserAdapter, which showSelectUserPop creates.
     */
    private void upPopBtn() {
        View contentView = selectUserPop.getContentView();
        if (selectUserAdapter.isCheck()) {
            contentView.findViewById(R.id.tv_select_submit).setEnabled(true);
        } else {
            contentView.findViewById(R.id.tv_select_submit).setEnabled(false);
        }
    }

}
