/*
 * Lets a user compose a maintenance record for one piece of equipment and submit it through
 * MaintenanceViewModel. The equipment is picked in a bottom dialog that drills down a cached tree
 * level by level (system, zone, point, equipment), with a tab indicator mirroring the chosen path.
 * Date and time pickers, a content field, consumable entries edited in a second dialog, images and
 * approvers chosen in a third dialog complete the form. After each change, upSubmitBtn
 * re-evaluates whether submit is enabled. On submit, images are uploaded to OSS first, then
 * addMaintainForm serializes consumables and approvers, posts the record, and on success posts a
 * sticky bus event and closes the screen.
 */
package com.belroren.wuwei.ui.work.operations.maintenance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityAddMaintenanceBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.oss.OssHelper;
import com.belroren.wuwei.ui.work.AlreadySelectedUserAdapter;
import com.belroren.wuwei.ui.work.operations.inspection.adapter.SelectImageAdapter;
import com.belroren.wuwei.ui.work.operations.repair.adapter.ConsumablesAdapter;
import com.belroren.wuwei.ui.work.operations.report.adapter.SelectDevAdapter;
import com.belroren.wuwei.ui.work.operations.shift.adapter.SelectUserAdapter;
import com.belroren.wuwei.util.EmojiFilter;
import com.belroren.wuwei.util.Utils;
import com.belroren.wuwei.view.BottomDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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
 * Implements TextWatcher so the activity itself can watch every input of the consumable dialog;
 * only afterTextChanged does work.
 */
public class AddMaintenanceActivity extends BaseActivity<MaintenanceViewModel, ActivityAddMaintenanceBinding> implements TextWatcher {

    /**
     * Highlights a tab of the device dialog's indicator; it is created in initPopMagicIndicator,
     * so it exists only after the device dialog was first built.
     */
    private FragmentContainerHelper framentContainerHelper;
    /**
     * Tab navigator whose count and titles come from mTitleDataList; notifyDataSetChanged must
     * follow each change of that list so the tabs are redrawn.
     */
    private CommonNavigator commonNavigator;
    private SelectDevAdapter selectDevAdapter;
    /**
     * Last successful equipment-tree response. It stays null until getEquipmentList succeeds, and
     * that decides whether a tap on the device card fetches first or opens the dialog directly.
     */
    private JSONObject devList;
    /**
     * The lists shown on the four levels of the device dialog. They are replaced as the user
     * drills down and reused when a tab is tapped to go back up.
     */
    private List<JSONObject> craftSystemList;
    private List<JSONObject> craftZoneList;
    private List<JSONObject> pointPositionList;
    private List<JSONObject> equipmentDetails;
    private List<JSONObject> approverList;
    private BottomDialog selectDevPop;
    private DatePicker datePicker;
    private TimePicker startTimePicker;
    private TimePicker endTimePicker;
    private BottomDialog selectUserPop;
    private SelectUserAdapter selectUserAdapter;
    private List<LocalMedia> localMediaList;
    private SelectImageAdapter selectImageAdapter;
    /**
     * Titles of the device dialog tabs: the names chosen so far, followed by a placeholder for the
     * level being picked; index 3 holds the equipment name once one is picked.
     */
    private List<String> mTitleDataList = new ArrayList<>();
    /**
     * Snapshot of the titles at the last confirmed device, used with the list snapshots below to
     * reopen the dialog on that selection.
     */
    private List<String> mTitleDataList2 = new ArrayList<>();
    /**
     * Copies of the four level lists taken when a device is confirmed, so later drilling in the
     * dialog does not change what a reopened dialog restores.
     */
    private List<JSONObject> craftSystemList2;
    private List<JSONObject> craftZoneList2;
    private List<JSONObject> pointPositionList2;
    private List<JSONObject> equipmentDetails2;
    /**
     * Equipment JSON whose id, name, number and release date addMaintainForm sends; only the
     * device dialog's confirm button sets it.
     */
    private JSONObject selectedDev; // 选择后的设备
    /**
     * True once a device was confirmed; it switches a reopened device dialog to restore mode and
     * makes back-press ask for confirmation.
     */
    private boolean isSelectDev;

    private BottomDialog selectConsumablesPop;
    private ConsumablesAdapter consumablesAdapter;
    /**
     * Toggle states of the consumable dialog; they are reset to false each time the dialog opens
     * and are read when the entry is saved.
     */
    private boolean isSparePart = false; // 备件
    private boolean isOld = false; // 是否废旧
    /**
     * Tells the consumable dialog's save whether to replace the row at editPos or append a new
     * row.
     */
    private boolean isEdit = false; // 是否是编辑
    private int editPos = -1;
    /**
     * Result string of the OSS image upload, passed unchanged to addUpKeep; it stays null when no
     * images are attached.
     */
    private String upImgStr;
    private AlreadySelectedUserAdapter approverAdapter;//已选审批人集合
    /**
     * Working copy of the approvers while the selection dialog is open. It reaches approverAdapter
     * only when the dialog's submit is pressed, so closing the dialog any other way discards the
     * changes.
     */
    private List<JSONObject> selectedList;

    /**
     * Bus callback fired when an image is removed from the grid; it re-evaluates the form's submit
     * state.
     */
    @BusUtils.Bus(tag = SelectImageAdapter.BUS_Remove_Img)
    public void removeSelectImg() {
        upSubmitBtn();
    }

    /**
     * Bus callback from SelectUserAdapter when a row's check state changes; result carries isCheck
     * and userId.
     */
    @BusUtils.Bus(tag = SelectUserAdapter.BUS_Select_User)
    public void selectUser(JSONObject result) throws JSONException {
        // Checked: append the user unless an entry with the same userId exists, so selectedList
        // never holds duplicates. Unchecked: remove the first entry with that userId, if there is
        // one.
        if (result.optInt("isCheck") == 1) {
            //选中 检查改人员是否已经存在
            for (int i = 0; i < selectedList.size(); i++) {
                JSONObject jsonList = selectedList.get(i);
                if (result.optString("userId").equals(jsonList.optString("userId"))) {
                    //存在 不加入
                    return;
                }
            }
            selectedList.add(result);
        } else {
            for (int i = 0; i < selectedList.size(); i++) {
                JSONObject jsonList = selectedList.get(i);
                if (result.optString("userId").equals(jsonList.optString("userId"))) {
                    //存在 移除
                    selectedList.remove(jsonList);
                    break;
                }
            }
        }
        // Both buttons depend on the working list: the dialog's submit on any check, the form's
        // submit on approvers.
        upSelectUserPopBtn();
        upSubmitBtn();
    }

    /**
     * Fired after an approver is removed from the form's grid. It refreshes the add footer and
     * rechecks submit, because an empty approver list disables it.
     */
    @BusUtils.Bus(tag = AlreadySelectedUserAdapter.BUS_Del_Select_User)
    public void delSelectUser() throws JSONException {
        approverAdapter.refreshFootView();
        upSubmitBtn();
    }

    @Override
    protected ActivityAddMaintenanceBinding createViewBinding() {
        mBinding = ActivityAddMaintenanceBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        // Both loads run with isShowPop false, so data is prefetched without opening a dialog; the
        // pickers and the three lists are then built. onRetryLoad calls this again, which rebuilds
        // them with new adapters.
        mBinding.titleBar.title.setText("维保管理");
        getEquipmentList(false);
        getUpKeepAllApprovalUser(false);
        initDatePicker();
        initStartTimePicker();
        initEndTimePicker();
        initConsumablesRV();
        initImageRv();
        initApproverRV();
    }

    /**
     * Approvers appear in a four-column grid whose footer acts as the add tile. Tapping it opens
     * the approver dialog, fetching the approver list first if the prefetch has not yet succeeded.
     */
    private void initApproverRV() {
        mBinding.listApper.setLayoutManager(new GridLayoutManager(this, 4));
        approverAdapter = new AlreadySelectedUserAdapter(new ArrayList<>(),"审批人",3);
        approverAdapter.setFooterViewAsFlow(true);
        mBinding.listApper.setAdapter(approverAdapter);
        LinearLayout footerLayout = approverAdapter.getFooterLayout();
        if (footerLayout != null){
            footerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks pass both the 300 ms single-click helper and Utils.isFastClick before
                    // acting, so one tap cannot open the dialog twice.
                    SingleClickUtil.determineTriggerSingleClick(v, 300, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClick(v)){
                                return;
                            }
                            if (approverList == null) {
                                getUpKeepAllApprovalUser(true);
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
     * Loads all approvers from the view model. On success it caches them in approverList and opens
     * the dialog when isShowPop is true. Without a success, approverList stays null, so the next
     * footer tap fetches again.
     */
    private void getUpKeepAllApprovalUser(boolean isShowPop) {
        mViewModel.getUpKeepAllApprovalUser().observe(this, new Observer<Resource<JSONArray>>() {
            @Override
            public void onChanged(Resource<JSONArray> jsonArrayResource) {
                jsonArrayResource.handler(new OnCallBack<JSONArray>() {
                    @Override
                    public void onSuccess(JSONArray data) {
                        super.onSuccess(data);
                        approverList = Utils.getListForJSONArray(data);
                        if (isShowPop) {
                            showSelectUserPop();
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds a new approver dialog on every call. Before the adapter is created, selectedList is
     * seeded from the approvers already on the form, and the shared approverList objects get
     * isCheck, so rows open with the current choice ticked.
     */
    private void showSelectUserPop() {
        selectUserPop = new BottomDialog(this, R.layout.pop_select_user);
        View mContentView = selectUserPop.getContentView();
        mContentView.findViewById(R.id.iv_base_left).setOnClickListener(v -> selectUserPop.dismiss());
        mContentView.findViewById(R.id.pop_layout).setOnClickListener(v -> {
            selectUserPop.dismiss();
        });
        RecyclerView listRepairman = mContentView.findViewById(R.id.list_repairman);
        listRepairman.setLayoutManager(new LinearLayoutManager(mContext));
        ((TextView) mContentView.findViewById(R.id.tv_base_title)).setText("选择审批人");
        selectedList = new ArrayList<>(approverAdapter.getData());
        // 选中数据
        setSelectedData(approverAdapter.getData());
        selectUserAdapter = new SelectUserAdapter(approverList, 3);
        listRepairman.setAdapter(selectUserAdapter);
        selectUserAdapter.setEmptyView(R.layout.layout_empty_msg);
        mContentView.findViewById(R.id.tv_select_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commit: the form grid gets its own copy of the working list, so a later dialog's
                // edits do not reach it until committed again.
                approverAdapter.setList(new ArrayList<>(selectedList));
                approverAdapter.refreshFootView();
                selectUserPop.dismiss();
                upSubmitBtn();
            }
        });
        selectUserPop.show();
        // Runs after show so the submit button reflects whether any row starts checked.
        upSelectUserPopBtn();
    }

    /**
     * Sets isCheck on every approverList object in place: 0 by default, 1 when its userId matches
     * any entry in data. Example: approvers A, B, C with data holding only B end as 0, 1, 0.
     */
    private void setSelectedData(List<JSONObject> data) {
        try {
            for (int i = 0; i < approverList.size(); i++) {
                JSONObject jsonObject = approverList.get(i);
                jsonObject.put("isCheck", 0);
                for (int j = 0; j < data.size(); j++) {
                    JSONObject jsonList = data.get(j);
                    if (jsonObject.optString("userId").equals(jsonList.optString("userId"))) {
                        jsonObject.put("isCheck", 1);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        // The activity is the click listener for these views; each click is resolved by id in
        // onSingleClick.
        mBinding.layDec.layout.setOnClickListener(this);
        mBinding.lySelectDate.setOnClickListener(this);
        mBinding.lySelectStart.setOnClickListener(this);
        mBinding.lySelectEnd.setOnClickListener(this);
        mBinding.lyAdd.setOnClickListener(this);
        mBinding.tvAddMaintenance.setOnClickListener(this);
        // Emoji are rejected and content is capped at 300 characters; every edit rechecks submit
        // because content is required.
        mBinding.etWbContent.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(300)});
        mBinding.etWbContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                upSubmitBtn();
            }
        });
    }

    @Override
    protected void onSingleClick(View v) {
        int id = v.getId();
        // The device card opens the picker, fetching the tree first when no response is cached
        // yet.
        if (id == mBinding.layDec.layout.getId()) {
            if (devList == null) {
                getEquipmentList(true);
            } else {
                showSelectDevPop(devList);
            }
        }

        // The date picker starts on the chosen date, parsed as yyyy-MM-dd, or on today when none
        // is set.
        if (id == mBinding.lySelectDate.getId()) {
            if (!Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
                Date date = TimeUtils.string2Date(Utils.getText(mBinding.tvDate), "yyyy-MM-dd");
                datePicker.getWheelLayout().setDefaultValue(DateEntity.target(date));
            } else {
                datePicker.getWheelLayout().setDefaultValue(DateEntity.today());
            }
            datePicker.show();
        } else if (id == mBinding.lySelectStart.getId()) {
            // A start time needs a date because its allowed range depends on it.
            if (Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
                ToastUtils.showShort("请先选择日期");
                return;
            }
            TimeEntity minute = TimeEntity.target(0, 0, 0);
            // For today the range ends at the current time; for other days it covers the whole
            // day, so a future start time cannot be picked. Example: today at 14:20, 15:00 is out
            // of range.
            if (TimeUtils.isToday(Utils.getText(mBinding.tvDate), TimeUtils.getSafeDateFormat("yyyy-MM-dd"))) {
                startTimePicker.getWheelLayout().setRange(minute, TimeEntity.now());
            } else {
                startTimePicker.getWheelLayout().setRange(minute, TimeEntity.target(23, 59, 59));
            }
            // The wheel opens on the previous start time when there is one, otherwise on now.
            if (!Utils.strIsEmpty(Utils.getText(mBinding.tvStartTime))) {
                Date date = TimeUtils.string2Date(Utils.getText(mBinding.tvStartTime), "HH:mm");
                startTimePicker.getWheelLayout().setDefaultValue(TimeEntity.target(date));
            } else {
                startTimePicker.getWheelLayout().setDefaultValue(TimeEntity.now());
            }
            startTimePicker.show();
        } else if (id == mBinding.lySelectEnd.getId()) {
            // An end time needs a start time, which becomes the range's lower bound; the upper
            // bound follows the same today rule as the start picker.
            if (Utils.strIsEmpty(Utils.getText(mBinding.tvStartTime))) {
                ToastUtils.showShort("请先选择开始时间");
                return;
            }
            Date date = TimeUtils.string2Date(Utils.getText(mBinding.tvStartTime), "HH:mm");
            TimeEntity minute = TimeEntity.target(date);
            if (TimeUtils.isToday(Utils.getText(mBinding.tvDate), TimeUtils.getSafeDateFormat("yyyy-MM-dd"))) {
                endTimePicker.getWheelLayout().setRange(minute, TimeEntity.now());
            } else {
                endTimePicker.getWheelLayout().setRange(minute, TimeEntity.target(23, 59, 59));
            }
            if (!Utils.strIsEmpty(Utils.getText(mBinding.tvEndTime))) {
                Date date1 = TimeUtils.string2Date(Utils.getText(mBinding.tvEndTime), "HH:mm");
                endTimePicker.getWheelLayout().setDefaultValue(TimeEntity.target(date1));
            } else {
                endTimePicker.getWheelLayout().setDefaultValue(TimeEntity.now());
            }
            endTimePicker.show();
        } else if (id == mBinding.lyAdd.getId()) {
            // isEdit is cleared so that save appends instead of overwriting the last edited row.
            isEdit = false;
            showSelectConsumablesPop(null);
        } else if (id == R.id.tv_beijian) {
            // Spare-part toggle: it sets the flag and highlights the chosen option in blue while
            // the other reverts to white.
            isSparePart = true;
            View contentView = selectConsumablesPop.getContentView();
            contentView.findViewById(R.id.tv_beijian).setBackgroundResource(R.drawable.shape_bluerect_bg);
            ((TextView) contentView.findViewById(R.id.tv_beijian)).setTextColor(getResources().getColor(R.color.blue));

            contentView.findViewById(R.id.tv_normal_beijian).setBackgroundResource(R.drawable.shape_whiterect_bg);
            ((TextView) contentView.findViewById(R.id.tv_normal_beijian)).setTextColor(getResources().getColor(R.color.color_a30));
        } else if (id == R.id.tv_normal_beijian) {
            isSparePart = false;
            View contentView = selectConsumablesPop.getContentView();
            contentView.findViewById(R.id.tv_beijian).setBackgroundResource(R.drawable.shape_whiterect_bg);
            ((TextView) contentView.findViewById(R.id.tv_beijian)).setTextColor(getResources().getColor(R.color.color_a30));

            contentView.findViewById(R.id.tv_normal_beijian).setBackgroundResource(R.drawable.shape_bluerect_bg);
            ((TextView) contentView.findViewById(R.id.tv_normal_beijian)).setTextColor(getResources().getColor(R.color.blue));
        } else if (id == R.id.tv_fjwz) {
            // Choosing waste shows the storage-location field, which then becomes required, so
            // upPopBtn runs again; the not-waste branch below hides the field and reruns it too.
            isOld = true;
            View contentView = selectConsumablesPop.getContentView();
            contentView.findViewById(R.id.tv_fjwz).setBackgroundResource(R.drawable.shape_bluerect_bg);
            ((TextView) contentView.findViewById(R.id.tv_fjwz)).setTextColor(getResources().getColor(R.color.blue));

            contentView.findViewById(R.id.tv_normal_fjwz).setBackgroundResource(R.drawable.shape_whiterect_bg);
            ((TextView) contentView.findViewById(R.id.tv_normal_fjwz)).setTextColor(getResources().getColor(R.color.color_a30));
            contentView.findViewById(R.id.ly_fjwz).setVisibility(View.VISIBLE);
            upPopBtn();
        } else if (id == R.id.tv_normal_fjwz) {
            isOld = false;
            View contentView = selectConsumablesPop.getContentView();
            contentView.findViewById(R.id.tv_fjwz).setBackgroundResource(R.drawable.shape_whiterect_bg);
            ((TextView) contentView.findViewById(R.id.tv_fjwz)).setTextColor(getResources().getColor(R.color.color_a30));

            contentView.findViewById(R.id.tv_normal_fjwz).setBackgroundResource(R.drawable.shape_bluerect_bg);
            ((TextView) contentView.findViewById(R.id.tv_normal_fjwz)).setTextColor(getResources().getColor(R.color.blue));
            contentView.findViewById(R.id.ly_fjwz).setVisibility(View.GONE);
            upPopBtn();
        } else if (id == R.id.tv_submit_consumables_pop) {
            View contentView = selectConsumablesPop.getContentView();
            // Builds an entry under the keys name, xh, sl, dj, zj, bj, fj and fjcfd. The two flags
            // are stored as the same yes/no literals that showSelectConsumablesPop and
            // addMaintainForm compare against.
            JSONObject data = new JSONObject();
            try {
                data.put("name", Utils.getText((EditText) contentView.findViewById(R.id.et_input_name)));
                data.put("xh", Utils.getText((EditText) contentView.findViewById(R.id.et_input_xh)));
                String sl = Utils.getText((EditText) contentView.findViewById(R.id.et_input_number));
                data.put("sl", sl);
                String dj = Utils.getText((EditText) contentView.findViewById(R.id.et_input_price));
                data.put("dj", dj);
                // zj is price times quantity as a string. Example: dj 12.5 and sl 4 give "50.0".
                data.put("zj", String.valueOf(Double.parseDouble(dj) * Double.parseDouble(sl)));
                data.put("bj", isSparePart ? "是" : "否");
                data.put("fj", !isOld ? "否" : "是");
                data.put("fjcfd", Utils.getText((EditText) contentView.findViewById(R.id.et_fjwz)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Edit replaces the row at editPos in place; otherwise the entry is appended.
            if (isEdit) {
                consumablesAdapter.setData(editPos, data);
            } else {
                consumablesAdapter.addData(data);
            }
            selectConsumablesPop.dismiss();
        } else if (id == mBinding.tvAddMaintenance.getId()) {
            // getTimeSpan returns start minus end in minutes, so a value of zero or more means the
            // end is not later. Example: 09:00 to 08:30 gives 30 and is rejected, equal times give
            // 0 and are rejected, 09:00 to 10:00 gives -60 and passes.
            long timeSpanByNow = TimeUtils.getTimeSpan(Utils.getText(mBinding.tvStartTime), Utils.getText(mBinding.tvEndTime), TimeUtils.getSafeDateFormat("HH:mm"), TimeConstants.MIN);
            if (timeSpanByNow >= 0) {
                ToastUtils.showShort("结束时间必须大于开始时间");
                return;
            }
            // Images are uploaded first because the record carries the upload's result string; the
            // form is sent only from the callback.
            if (localMediaList.size() > 0) {
                List<String> path = new ArrayList<>();
                for (int i = 0; i < localMediaList.size(); i++) {
                    path.add(Utils.getSelectImgPath(localMediaList.get(i)));
                }
                showLoadingDialog();
                OssHelper.beginMutableupload(mContext, path, new OssHelper.ResultMutableCallBack() {
                    @Override
                    public void onResultCallBack(String imgStr) {
                        // A null result closes the loading dialog and stops the submit; pressing
                        // submit again retries the whole upload.
                        if (imgStr == null) {
                            dismissLoadingDialog();
                            return;
                        }
                        dismissLoadingDialog();
                        upImgStr = imgStr;
                        addMaintainForm();
                    }
                });
            } else {
                addMaintainForm();
            }
        }
    }

    @Override
    protected void onRetryLoad() {
        // A retry reruns all of init, so both loads are repeated and the pickers and lists are
        // rebuilt.
        init();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation when the form holds any entered data; otherwise it closes as
        // usual.
        if (isShowHintDialog()) {
            showHintDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Times are not checked separately: a start time needs a date and an end time needs a start
     * time, so a set date covers them.
     */
    private boolean isShowHintDialog() {
        if (isSelectDev) {
            return true;
        }
        if (!Utils.strIsEmpty(Utils.getText(mBinding.etWbContent).trim())) {
            return true;
        }
        if (!Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
            return true;
        }
        if (consumablesAdapter.getData().size() > 0) {
            return true;
        }
        if (localMediaList.size() > 0) {
            return true;
        }

        return approverAdapter.getData().size()>0;
    }

    /**
     * btn_1 only closes the dialog and keeps the form; btn_2 finishes the activity and drops the
     * entered data. Touching outside does not cancel it.
     */
    private void showHintDialog() {
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_hint);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.findViewById(R.id.btn_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btn_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Serializes the form and sends it. Consumables become objects with a 1-based sort in list
     * order, numeric price and amount parsed from the saved strings, and 1/0 flags from the yes/no
     * literals. Approvers keep their grid order as approval_sort.
     */
    private void addMaintainForm() {
        // 配件
        JSONArray fittingsArray = new JSONArray();
        for (int i = 0; i < consumablesAdapter.getData().size(); i++) {
            JSONObject fitting = new JSONObject();
            JSONObject item = consumablesAdapter.getItem(i);
            try {
                fitting.put("price", Double.parseDouble(item.optString("dj")));
                fitting.put("sort", i + 1);
                fitting.put("spare_flag", item.optString("bj").equals("是") ? 1 : 0);
                fitting.put("storage_place", item.optString("fjcfd"));
                // Quantity is parsed as an int while price is a double. Example: sl "3" and dj
                // "12.5" give 3 and 12.5.
                fitting.put("supplies_amount", Integer.parseInt(item.optString("sl")));
                fitting.put("supplies_name", item.optString("name"));
                fitting.put("supplies_number", item.optString("xh"));
                fitting.put("waste_flag", item.optString("fj").equals("是") ? 1 : 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            fittingsArray.put(fitting);
        }
        // 审批人
        JSONArray approvalJSONArray = new JSONArray();
        for (int i = 0; i < approverAdapter.getData().size(); i++) {
            JSONObject fitting = new JSONObject();
            JSONObject item = approverAdapter.getItem(i);
            try {
                fitting.put("approval_sort", i + 1);
                fitting.put("user_id", item.optString("userId"));
                fitting.put("user_name", item.optString("userName"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            approvalJSONArray.put(fitting);
        }
        // With no consumables, an empty string is sent instead of "[]". The location argument is
        // the joined path text shown on the device card.
        mViewModel.addUpKeep(selectedDev.optString("equipmentId"),
                        selectedDev.optString("equipmentName"),
                        selectedDev.optString("equipmentNumber"),
                        Utils.getFormatStr(selectedDev.optString("releaseDate"), null),
                        Utils.getText(mBinding.layDec.tvDecContent),
                        Utils.getText(mBinding.etWbContent).trim(),
                        Utils.getText(mBinding.tvDate),
                        Utils.getText(mBinding.tvStartTime),
                        Utils.getText(mBinding.tvEndTime),
                        fittingsArray.length() > 0 ? fittingsArray.toString() : "",
                        approvalJSONArray.toString(),
                        upImgStr, null)
                .observe(this, new Observer<Resource<JSONObject>>() {
                    @Override
                    public void onChanged(Resource<JSONObject> jsonObjectResource) {
                        jsonObjectResource.handler(new OnCallBack<JSONObject>(true) {
                            @Override
                            public void onSuccess(JSONObject data) {
                                super.onSuccess(data);
                                // A sticky post still reaches a subscriber that registers later;
                                // the form then closes.
                                BusUtils.postSticky("BUS_Up_Maintenance");
                                finish();
                            }
                        });
                    }
                });

    }

    private void initImageRv() {
        // Three-column image grid backed by localMediaList; its footer tile opens the image
        // picker.
        mBinding.rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        localMediaList = new ArrayList<>();
        selectImageAdapter = new SelectImageAdapter(localMediaList, 6);
        selectImageAdapter.setFooterViewAsFlow(true);
        mBinding.rvImage.setAdapter(selectImageAdapter);
        LinearLayout footerLayout = selectImageAdapter.getFooterLayout();
        if (footerLayout != null) {
            footerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
     * The picker gets the current selection and returns the full new one, which replaces
     * localMediaList and the adapter's data; cancel keeps the old selection.
     */
    private void selectImg() {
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

    private void initConsumablesRV() {
        // Rows expose edit and delete buttons. Edit stores the position in editPos before opening
        // the dialog, so save can overwrite that row.
        mBinding.listConsumables.setLayoutManager(new LinearLayoutManager(this));
        consumablesAdapter = new ConsumablesAdapter(new ArrayList<>());
        consumablesAdapter.addChildClickViewIds(R.id.tv_change_input, R.id.tv_deleter_input);
        consumablesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SingleClickUtil.determineTriggerSingleClick(view, 300, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.isFastClick(v)) {
                            return;
                        }
                        int id = v.getId();
                        if (id == R.id.tv_change_input) {
                            isEdit = true;
                            editPos = position;
                            showSelectConsumablesPop((JSONObject) adapter.getItem(position));
                        } else if (id == R.id.tv_deleter_input) {
                            consumablesAdapter.removeAt(position);
                        }
                    }
                });
            }
        });

        mBinding.listConsumables.setAdapter(consumablesAdapter);
    }

    /**
     * Builds a new consumable dialog on every call. Both flags are reset first, so an add starts
     * as not spare and not waste. Each input has the activity as its TextWatcher, so every
     * keystroke reruns upPopBtn. When isEdit is true, selectJson must be the row being edited.
     */
    private void showSelectConsumablesPop(JSONObject selectJson) {
        isSparePart = false;
        isOld = false;
        selectConsumablesPop = new BottomDialog(this, R.layout.pop_select_consumables);
        View mContentView = selectConsumablesPop.getContentView();
        mContentView.findViewById(R.id.iv_base_left).setOnClickListener(v -> selectConsumablesPop.dismiss());
        ((TextView) mContentView.findViewById(R.id.tv_base_title)).setText("耗材信息");
        ((EditText) mContentView.findViewById(R.id.et_input_name)).addTextChangedListener(this);
        ((EditText) mContentView.findViewById(R.id.et_input_name)).setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(18)});

        ((EditText) mContentView.findViewById(R.id.et_input_xh)).addTextChangedListener(this);
        ((EditText) mContentView.findViewById(R.id.et_input_xh)).setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(18)});
        ((EditText) mContentView.findViewById(R.id.et_input_number)).addTextChangedListener(this);
        ((EditText) mContentView.findViewById(R.id.et_input_price)).addTextChangedListener(this);
        ((EditText) mContentView.findViewById(R.id.et_input_price)).setFilters(new InputFilter[]{Utils.getNumberFilter(5, 2)});
        ((EditText) mContentView.findViewById(R.id.et_fjwz)).addTextChangedListener(this);
        ((EditText) mContentView.findViewById(R.id.et_fjwz)).setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(18)});

        mContentView.findViewById(R.id.tv_beijian).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_normal_beijian).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_fjwz).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_normal_fjwz).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_submit_consumables_pop).setOnClickListener(this);
        // Edit mode restores text and toggle highlights from the row's saved values; the storage
        // field is filled and shown only when the row is waste.
        if (isEdit) {
            ((EditText) mContentView.findViewById(R.id.et_input_name)).setText(selectJson.optString("name"));
            ((EditText) mContentView.findViewById(R.id.et_input_xh)).setText(selectJson.optString("xh"));
            ((EditText) mContentView.findViewById(R.id.et_input_number)).setText(selectJson.optString("sl"));
            ((EditText) mContentView.findViewById(R.id.et_input_price)).setText(selectJson.optString("dj"));
            if (selectJson.optString("bj").equals("是")) {
                isSparePart = true;
                mContentView.findViewById(R.id.tv_beijian).setBackgroundResource(R.drawable.shape_bluerect_bg);
                ((TextView) mContentView.findViewById(R.id.tv_beijian)).setTextColor(getResources().getColor(R.color.blue));

                mContentView.findViewById(R.id.tv_normal_beijian).setBackgroundResource(R.drawable.shape_whiterect_bg);
                ((TextView) mContentView.findViewById(R.id.tv_normal_beijian)).setTextColor(getResources().getColor(R.color.color_a30));
            } else {
                isSparePart = false;
                mContentView.findViewById(R.id.tv_beijian).setBackgroundResource(R.drawable.shape_whiterect_bg);
                ((TextView) mContentView.findViewById(R.id.tv_beijian)).setTextColor(getResources().getColor(R.color.color_a30));

                mContentView.findViewById(R.id.tv_normal_beijian).setBackgroundResource(R.drawable.shape_bluerect_bg);
                ((TextView) mContentView.findViewById(R.id.tv_normal_beijian)).setTextColor(getResources().getColor(R.color.blue));
            }
            if (selectJson.optString("fj").equals("是")) {
                isOld = true;
                mContentView.findViewById(R.id.tv_fjwz).setBackgroundResource(R.drawable.shape_bluerect_bg);
                ((TextView) mContentView.findViewById(R.id.tv_fjwz)).setTextColor(getResources().getColor(R.color.blue));

                mContentView.findViewById(R.id.tv_normal_fjwz).setBackgroundResource(R.drawable.shape_whiterect_bg);
                ((TextView) mContentView.findViewById(R.id.tv_normal_fjwz)).setTextColor(getResources().getColor(R.color.color_a30));
                mContentView.findViewById(R.id.ly_fjwz).setVisibility(View.VISIBLE);
                ((EditText) mContentView.findViewById(R.id.et_fjwz)).setText(selectJson.optString("fjcfd"));
            } else {
                isOld = false;
                mContentView.findViewById(R.id.tv_fjwz).setBackgroundResource(R.drawable.shape_whiterect_bg);
                ((TextView) mContentView.findViewById(R.id.tv_fjwz)).setTextColor(getResources().getColor(R.color.color_a30));

                mContentView.findViewById(R.id.tv_normal_fjwz).setBackgroundResource(R.drawable.shape_bluerect_bg);
                ((TextView) mContentView.findViewById(R.id.tv_normal_fjwz)).setTextColor(getResources().getColor(R.color.blue));
                mContentView.findViewById(R.id.ly_fjwz).setVisibility(View.GONE);
            }
        }
        selectConsumablesPop.show();
        // Runs after show so the save button starts disabled for an empty add and enabled for a
        // complete edit.
        upPopBtn();
    }

    /**
     * 根据必填项 改变按钮状态
     */
    private void upPopBtn() {
        // Name (trimmed), xh, quantity and price must be non-empty; when waste is chosen, the
        // trimmed storage location is required too. Example: all four filled, waste on, location
        // blank gives a disabled button.
        View contentView = selectConsumablesPop.getContentView();
        if (((EditText) contentView.findViewById(R.id.et_input_name)).getText().toString().trim().length() > 0 &&
                ((EditText) contentView.findViewById(R.id.et_input_xh)).getText().length() > 0 &&
                ((EditText) contentView.findViewById(R.id.et_input_number)).getText().length() > 0 &&
                ((EditText) contentView.findViewById(R.id.et_input_price)).getText().length() > 0) {
            if (isOld) {
                if (((EditText) contentView.findViewById(R.id.et_fjwz)).getText().toString().trim().length() > 0) {
                    contentView.findViewById(R.id.tv_submit_consumables_pop).setEnabled(true);
                } else {
                    contentView.findViewById(R.id.tv_submit_consumables_pop).setEnabled(false);
                }
            } else {
                contentView.findViewById(R.id.tv_submit_consumables_pop).setEnabled(true);
            }
        } else {
            contentView.findViewById(R.id.tv_submit_consumables_pop).setEnabled(false);
        }
    }

    /**
     * Loads the equipment tree. On success it caches it in devList and opens the device dialog
     * when isShowPop is true.
     */
    private void getEquipmentList(boolean isShowPop) {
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
     * The dialog is built once and kept. A tapped row's level is decided by which child key it
     * has: craftZoneList, pointPositionList, equipmentDetails, or none for an equipment row. Each
     * level trims the titles to the levels above, writes the picked name, appends the next
     * placeholder, selects that tab and shows the child list.
     */
    private void showSelectDevPop(JSONObject data) {
        try {
            if (selectDevPop == null) {
                selectDevPop = new BottomDialog(this, R.layout.pop_select_dev);
                View mContentView = selectDevPop.getContentView();
                mContentView.findViewById(R.id.iv_base_left).setOnClickListener(v -> selectDevPop.dismiss());

                mTitleDataList.add("工艺系统");
                initPopMagicIndicator((MagicIndicator) mContentView.findViewById(R.id.magicIndicator));
                RecyclerView listView = mContentView.findViewById(R.id.list_data);
                listView.setLayoutManager(new LinearLayoutManager(mContext));
                craftSystemList = Utils.getListForJSONArray(data.optJSONArray("craftSystemList"));
                selectDevAdapter = new SelectDevAdapter(craftSystemList);
                selectDevAdapter.setSelected(mTitleDataList);
                selectDevAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        SingleClickUtil.determineTriggerSingleClick(view, 300, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JSONObject item = (JSONObject) adapter.getItem(position);
                                TextView btnSelectSubmit = mContentView.findViewById(R.id.btn_select_dev_submit);
                                if (item.has("craftZoneList")) {
                                    String craftSystemName = item.optString("craftSystemName");
                                    // Trimming drops deeper choices when an earlier level is
                                    // picked again. Example: [A, B, point placeholder] after
                                    // picking system S becomes [S, zone placeholder].
                                    mTitleDataList = mTitleDataList.subList(0, 1);
                                    mTitleDataList.set(0, craftSystemName);
                                    mTitleDataList.add("工艺段");
                                    framentContainerHelper.handlePageSelected(1);
                                    selectDevAdapter.setSelected(mTitleDataList);
                                    craftZoneList = Utils.getListForJSONArray(item.optJSONArray("craftZoneList"));
                                    selectDevAdapter.setNewInstance(craftZoneList);
                                } else if (item.has("pointPositionList")) {
                                    String craftZoneName = item.optString("craftZoneName");
                                    mTitleDataList = mTitleDataList.subList(0, 2);
                                    mTitleDataList.set(1, craftZoneName);
                                    mTitleDataList.add("工艺点位");
                                    framentContainerHelper.handlePageSelected(2);
                                    selectDevAdapter.setSelected(mTitleDataList);
                                    pointPositionList = Utils.getListForJSONArray(item.optJSONArray("pointPositionList"));
                                    selectDevAdapter.setNewInstance(pointPositionList);
                                } else if (item.has("equipmentDetails")) {
                                    String pointPositionName = item.optString("pointPositionName");
                                    mTitleDataList = mTitleDataList.subList(0, 3);
                                    mTitleDataList.set(2, pointPositionName);
                                    mTitleDataList.add("设备");
                                    framentContainerHelper.handlePageSelected(3);
                                    selectDevAdapter.setSelected(mTitleDataList);
                                    equipmentDetails = Utils.getListForJSONArray(item.optJSONArray("equipmentDetails"));
                                    selectDevAdapter.setNewInstance(equipmentDetails);
                                } else {
                                    // An equipment row: its name becomes the fourth title and
                                    // enables confirm. The confirm listener is replaced on each
                                    // pick, so it confirms the latest tapped row.
                                    String equipmentName = item.optString("equipmentName");
                                    mTitleDataList = mTitleDataList.subList(0, 4);
                                    mTitleDataList.set(3, equipmentName);
                                    selectDevAdapter.setSelected(mTitleDataList);
                                    selectDevAdapter.notifyDataSetChanged();
                                    btnSelectSubmit.setEnabled(true);
                                    btnSelectSubmit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SingleClickUtil.determineTriggerSingleClick(v, 300, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Confirm stores the device and snapshots the titles
                                                    // and all four lists, so reopening returns to this
                                                    // selection.
                                                    isSelectDev = true;
                                                    selectedDev = item;
                                                    mTitleDataList2 = new ArrayList<>(mTitleDataList);
                                                    craftSystemList2 = new ArrayList<>(craftSystemList);
                                                    craftZoneList2 = new ArrayList<>(craftZoneList);
                                                    pointPositionList2 = new ArrayList<>(pointPositionList);
                                                    equipmentDetails2 = new ArrayList<>(equipmentDetails);
                                                    mBinding.layDec.tvDecName.setText(equipmentName);
                                                    // Joins the first three titles into the location
                                                    // path. Example: [S, Z, P, E] builds "S-Z-P-", and
                                                    // the final character is cut to give "S-Z-P".
                                                    String tv_s = "";
                                                    for (int i = 0; i < mTitleDataList.size(); i++) {
                                                        if (i == 3) {
                                                            break;
                                                        }
                                                        tv_s = tv_s + mTitleDataList.get(i) + "-";
                                                    }
                                                    mBinding.layDec.tvDecContent.setText(tv_s.substring(0, tv_s.length() - 1));
                                                    mBinding.layDec.line.setVisibility(View.VISIBLE);
                                                    mBinding.layDec.tvDecContent.setVisibility(View.VISIBLE);
                                                    mBinding.layDec.tvAzwz.setVisibility(View.VISIBLE);
                                                    mBinding.layDec.lyXh.setVisibility(View.VISIBLE);
                                                    mBinding.layDec.tvSbxh.setText(item.optString("equipmentNumber"));
                                                    mBinding.layDec.tvCcTime.setText(Utils.getFormatStr(item.optString("releaseDate"), "--"));
                                                    selectDevPop.dismiss();
                                                    upSubmitBtn();

                                                }
                                            });
                                        }
                                    });
                                }
                                // Tabs are redrawn after every branch because each one may change
                                // mTitleDataList.
                                commonNavigator.notifyDataSetChanged();
                            }
                        });
                    }
                });
                listView.setAdapter(selectDevAdapter);
            } else {
                // Reopening after a confirm restores the snapshot titles and lists and shows the
                // equipment level on tab 3.
                if (isSelectDev) {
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
                    // With no confirmed device, the titles reset to the root placeholder alone,
                    // and isSelect is cleared on each root row.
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
            e.printStackTrace();
        }
    }

    /**
     * Wires the tab strip of the device dialog: titles come from mTitleDataList, the underline
     * indicator matches the title width, and tapping a tab shows that level's cached list.
     */
    private void initPopMagicIndicator(MagicIndicator magicIndicator) {
        //初始化FragmentContainer帮助类
        framentContainerHelper = new FragmentContainerHelper(magicIndicator);

        //初始化CommonNavigator
        commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count tracks the titles, so tabs grow with the drill depth.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ColorUtils.getColor(R.color.black_text_88));
                colorTransitionPagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.blue));
                colorTransitionPagerTitleView.setPaddingRelative(20, 20, 20, 0);
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(0, AutoSizeUtils.pt2px(mContext, 17f));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab swaps the list only; the titles are not trimmed, so deeper
                        // tabs remain until a row is picked.
                        framentContainerHelper.handlePageSelected(index);
                        switch (index) {
                            case 0:
                                selectDevAdapter.setNewInstance(craftSystemList);
                                break;
                            case 1:
                                selectDevAdapter.setNewInstance(craftZoneList);
                                break;
                            case 2:
                                selectDevAdapter.setNewInstance(pointPositionList);
                                break;
                            case 3:
                                selectDevAdapter.setNewInstance(equipmentDetails);
                                break;
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ColorUtils.getColor(R.color.blue));
                indicator.setLineHeight(AutoSizeUtils.pt2px(mContext, 2f));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * A picked date is written as year-month-day with zero-padded month and day. Both times are
     * cleared because their allowed ranges depend on the date.
     */
    private void initDatePicker() {
        datePicker = Utils.getDatePicker((Activity) mContext);
        datePicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                String dateStr = String.format(Locale.getDefault(), "%s-%s-%s", year, Utils.getAddZeroStr(month), Utils.getAddZeroStr(day));
                mBinding.tvDate.setText(dateStr);
                mBinding.tvStartTime.setText("");
                mBinding.tvEndTime.setText("");
                upSubmitBtn();
            }
        });
    }

    /**
     * The start time is written as zero-padded HH:mm; the picker's seconds are ignored.
     */
    private void initStartTimePicker() {
        startTimePicker = Utils.getTimePicker((Activity) mContext);
        startTimePicker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                String dateStr = String.format(Locale.getDefault(), "%s:%s", Utils.getAddZeroStr(hour),
                        Utils.getAddZeroStr(minute));
                mBinding.tvStartTime.setText(dateStr);
                upSubmitBtn();
            }
        });
    }

    /**
     * The end time is written in the same HH:mm form; it is compared against the start only when
     * submit is pressed.
     */
    private void initEndTimePicker() {
        endTimePicker = Utils.getTimePicker((Activity) mContext);
        endTimePicker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                String dateStr = String.format(Locale.getDefault(), "%s:%s", Utils.getAddZeroStr(hour),
                        Utils.getAddZeroStr(minute));
                mBinding.tvEndTime.setText(dateStr);
                upSubmitBtn();
            }
        });
    }

    /**
     * Submit is enabled only when device name, trimmed content, date, start, end and at least one
     * approver are set; images and consumables are optional.
     */
    private void upSubmitBtn() {
        if (!Utils.strIsEmpty(Utils.getText(mBinding.layDec.tvDecName))
                && !Utils.strIsEmpty(Utils.getText(mBinding.etWbContent).trim())
                && !Utils.strIsEmpty(Utils.getText(mBinding.tvDate))
                && !Utils.strIsEmpty(Utils.getText(mBinding.tvStartTime))
                && !Utils.strIsEmpty(Utils.getText(mBinding.tvEndTime))
                && approverAdapter.getData().size()>0) {
            mBinding.tvAddMaintenance.setEnabled(true);
        } else {
            mBinding.tvAddMaintenance.setEnabled(false);
        }
    }

    /**
     * Enables the approver dialog's submit only when the adapter reports at least one checked row.
     */
    private void upSelectUserPopBtn() {
        View contentView = selectUserPop.getContentView();
        if (selectUserAdapter.isCheck()) {
            contentView.findViewById(R.id.tv_select_submit).setEnabled(true);
        } else {
            contentView.findViewById(R.id.tv_select_submit).setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        upPopBtn();
    }

}
