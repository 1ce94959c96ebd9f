/*
 * Drives one maintenance-execution form: it loads a pending maintenance record by the id passed in
 * the intent, lets the user pick a date and a start and end time, add consumable rows, attach
 * images and choose approvers, then submits everything through the view model. Pickers and popups
 * write back into the bound text views, and after each change upSubmitBtn recomputes whether the
 * submit button is enabled. Approvers are edited on a temporary list that bus events update while
 * the selection dialog is open, and they are copied into approverAdapter only on confirm. On
 * submit, any selected images are uploaded first, and addMaintainForm runs from the upload
 * callback so the returned image string goes out with the form.
 */
package com.belroren.wuwei.ui.work.operations.maintenance;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityGoMaintenanceBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.oss.OssHelper;
import com.belroren.wuwei.ui.work.AlreadySelectedUserAdapter;
import com.belroren.wuwei.ui.work.operations.inspection.adapter.SelectImageAdapter;
import com.belroren.wuwei.ui.work.operations.repair.adapter.ConsumablesAdapter;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Class : 作业 - 执行维保
 */
public class GoMaintenanceActivity extends BaseActivity<MaintenanceViewModel, ActivityGoMaintenanceBinding> implements TextWatcher {

    /**
     * Record id read from the intent extra "UpkeepId"; it is used both to fetch the pending record
     * and as the last argument of the submit call.
     */
    private String mUpkeepId;

    /**
     * Pending record returned by getReadyUpkeep; the date-picker range and the equipment fields
     * sent by addMaintainForm are read from it, so it has to be loaded before those paths run.
     */
    private JSONObject readyUpKeepData;

    //选择日期
    private DatePicker datePicker;
    //选择开始--结束时间
    private TimePicker startTimePicker, endTimePicker;
    //审批人
    private List<JSONObject> approverList;
    //添加的消耗品
    private ConsumablesAdapter consumablesAdapter;
    //审批人
    private AlreadySelectedUserAdapter approverAdapter;
    //选择的审批人 - 临时
    private List<JSONObject> selectedList;
    //审批人选择列表
    private SelectUserAdapter selectUserAdapter;
    /**
     * Both dialogs are rebuilt each time they are opened; the click handlers, upPopBtn and
     * upSelectUserPopBtn read whichever instance was created last.
     */
    private BottomDialog selectUserPop, selectConsumablesPop;
    /**
     * Spare-part and scrap flags for the consumable popup; showSelectConsumablesPop resets them to
     * false and then sets them from the row being edited.
     */
    private boolean isSparePart = false;//备件
    private boolean isOld = false;//废旧
    /*选择图片*/
    private List<LocalMedia> localMediaList;
    /**
     * Created with the same count of 6 that selectImg passes to the image picker.
     */
    private SelectImageAdapter selectImageAdapter;
    /**
     * Holds the non-null string from the upload callback and is passed unchanged to addUpKeep; it
     * is never set when no images were selected.
     */
    private String upImgStr;
    //是否编辑消耗品
    private boolean isEdit = false;
    /**
     * Row index for setData when isEdit is true; it is set only by the row edit click, and the add
     * button clears isEdit instead of this index.
     */
    private int editPos = -1;

    /**
     * Bus handler for ticks in the approver dialog. It edits selectedList, which showSelectUserPop
     * creates, so it relies on that dialog having been opened.
     */
    @BusUtils.Bus(tag = SelectUserAdapter.BUS_Select_User)
    public void selectUser(JSONObject item) throws JSONException {
        // Unticked: remove the first entry with the same userId and stop, because the add branch
        // never lets a userId appear twice.
        if (item.optInt("isCheck") != 1) {
            for (int i = 0; i < selectedList.size(); i++) {
                JSONObject obj = selectedList.get(i);
                if (item.optString("userId").equals(obj.optString("userId"))) {
                    selectedList.remove(obj);
                    break;
                }
            }
        } else {
            // Ticked: return early if the userId is already present, so a second tick event leaves
            // the list unchanged and skips the button refresh.
            for (int i = 0; i < selectedList.size(); i++) {
                JSONObject obj = selectedList.get(i);
                if (item.optString("userId").equals(obj.optString("userId"))) {
                    return;
                }
            }
            // The JSON object from the event is added itself, not a copy.
            selectedList.add(item);
        }
        // The dialog's confirm button follows the adapter's tick state, and the submit button
        // depends on approverAdapter. The adapter only changes on confirm, so this call leaves it
        // as it is.
        upSelectUserPopBtn();
        upSubmitBtn();
    }

    /**
     * Fired after an approver is removed from the selected grid: the footer is refreshed and
     * submit is re-checked, since an empty approver list disables submission.
     */
    @BusUtils.Bus(tag = AlreadySelectedUserAdapter.BUS_Del_Select_User)
    public void delSelectUser() throws JSONException {
        approverAdapter.refreshFootView();
        upSubmitBtn();
    }

    /**
     * Removing an image cannot change any submit condition, because images are optional in
     * upSubmitBtn; the button state is still recomputed here.
     */
    @BusUtils.Bus(tag = SelectImageAdapter.BUS_Remove_Img)
    public void removeSelectImg() {
        upSubmitBtn();
    }

    @Override
    protected ActivityGoMaintenanceBinding createViewBinding() {
        mBinding = ActivityGoMaintenanceBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    /**
     * Both network loads start before the pickers and adapters are built. approverAdapter is
     * created at the end of this method, so upSubmitBtn and the footer clicks can use it only
     * after init returns.
     */
    @Override
    protected void init() {
        mBinding.titleBar.title.setText("维保管理");
        mUpkeepId = getIntent().getStringExtra("UpkeepId");
        mBinding.ivStatus.setImageResource(R.mipmap.ic_dwb);
        /*审批人*/
        getAllApprovalUser(false);
        /*获取待维保*/
        getReadyUpkeep();
        /*日期*/
        initDatePicker();
        /*开始时间*/
        initStartTimePicker();
        /*结束时间*/
        initEndTimePicker();
        /*消耗品*/
        initConsumablesRV();
        /*图片*/
        initImageRv();
        /*审批人*/
        initApproverRV();
    }

    /**
     * Each layout click is routed through onSingleClick, which dispatches on the view id.
     */
    @Override
    protected void initListener() {
        mBinding.lySelectDate.setOnClickListener(this);
        mBinding.lySelectDateStart.setOnClickListener(this);
        mBinding.lySelectDateEnd.setOnClickListener(this);
        mBinding.lyAdd.setOnClickListener(this);
        mBinding.tvAddMaintenance.setOnClickListener(this);

        // Every edit to the description re-checks submit, because a description that is blank
        // after trimming disables it.
        mBinding.tvDescribe.addTextChangedListener(new TextWatcher() {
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

        //表情和字数限制
        mBinding.tvDescribe.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(300)});
    }

    /**
     * One dispatcher for the main form controls and for the consumable popup's buttons, which
     * showSelectConsumablesPop registers with this activity.
     */
    @Override
    protected void onSingleClick(View view) {
        // Date range is from the planned day (upkeepDay) to today. The default is the date already
        // shown, or today when that text is empty.
        if (view.getId() == mBinding.lySelectDate.getId()) {
            //选择维保日期 从 计划维保日期 到 当天
            Date dateInfo = TimeUtils.string2Date(readyUpKeepData.optString("upkeepDay"), "yyyy-MM-dd");
            // initData fills tvDate with upkeepDay, so after loading, the picker opens on the
            // planned day rather than on today.
            if (!Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
                Date dateDef = TimeUtils.string2Date(Utils.getText(mBinding.tvDate), "yyyy-MM-dd");
                datePicker.getWheelLayout().setRange(DateEntity.target(dateInfo), DateEntity.today(), DateEntity.target(dateDef));
            } else {
                datePicker.getWheelLayout().setRange(DateEntity.target(dateInfo), DateEntity.today(), DateEntity.today());
            }
            datePicker.show();
        } else if (view.getId() == mBinding.lySelectDateStart.getId()) {
            // Start and end times are only meaningful relative to a date, so the start picker
            // waits for one.
            if (Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
                ToastUtils.showShort("请先选择日期");
                return;
            }
            //选择开始时间
            TimeEntity startTime = TimeEntity.target(0, 0, 0);
            // For today, the latest allowed start is the current moment, so a future time cannot
            // be chosen. For any earlier day the full 00:00:00 to 23:59:59 range applies.
            if (TimeUtils.isToday(Utils.getText(mBinding.tvDate), TimeUtils.getSafeDateFormat("yyyy-MM-dd"))) {
                startTimePicker.getWheelLayout().setRange(startTime, TimeEntity.now());
            } else {
                startTimePicker.getWheelLayout().setRange(startTime, TimeEntity.target(23, 59, 59));
            }
            // Reopening the picker restores the previously chosen start; it is parsed back from
            // the "HH:mm" text.
            if (!Utils.strIsEmpty(Utils.getText(mBinding.tvDateStart))) {
                Date timeDef = TimeUtils.string2Date(Utils.getText(mBinding.tvDateStart), "HH:mm");
                startTimePicker.getWheelLayout().setDefaultValue(TimeEntity.target(timeDef));
            } else {
                startTimePicker.getWheelLayout().setDefaultValue(TimeEntity.now());
            }
            startTimePicker.show();
        } else if (view.getId() == mBinding.lySelectDateEnd.getId()) {
            // The end range begins at the chosen start. For example, a start of 09:30 on a past
            // date gives an end range from 09:30 to 23:59:59.
            if (Utils.strIsEmpty(Utils.getText(mBinding.tvDateStart))) {
                ToastUtils.showShort("请先选择开始时间");
                return;
            }
            //选择结束时间 从 开始时间 到 当前时间 或者 23:59:59
            TimeEntity startTime = TimeEntity.target(TimeUtils.string2Date(Utils.getText(mBinding.tvDateStart), "HH:mm"));
            // Same rule as the start picker: a date of today caps the end at the current time.
            if (TimeUtils.isToday(Utils.getText(mBinding.tvDate), TimeUtils.getSafeDateFormat("yyyy-MM-dd"))) {
                endTimePicker.getWheelLayout().setRange(startTime, TimeEntity.now());
            } else {
                endTimePicker.getWheelLayout().setRange(startTime, TimeEntity.target(23, 59, 59));
            }
            // Reopening restores the previous end, otherwise the current time is the default.
            if (!Utils.strIsEmpty(Utils.getText(mBinding.tvDateEnd))) {
                Date timeDef = TimeUtils.string2Date(Utils.getText(mBinding.tvDateEnd), "HH:mm");
                endTimePicker.getWheelLayout().setDefaultValue(TimeEntity.target(timeDef));
            } else {
                endTimePicker.getWheelLayout().setDefaultValue(TimeEntity.now());
            }
            endTimePicker.show();
        } else if (view.getId() == mBinding.lyAdd.getId()) {
            // The add button always opens a blank popup in add mode; editPos keeps its old value
            // but is ignored.
            isEdit = false;
            showSelectConsumablesPop(null);
        } else if (view.getId() == mBinding.tvAddMaintenance.getId()) {//提交
            // getTimeSpan returns start minus end in minutes. For example, 09:00 to 10:30 gives
            // -90 and passes, while 10:30 to 10:30 gives 0 and is rejected.
            long result = TimeUtils.getTimeSpan(Utils.getText(mBinding.tvDateStart), Utils.getText(mBinding.tvDateEnd), TimeUtils.getSafeDateFormat("HH:mm"), TimeConstants.MIN);
            if (result >= 0) {
                ToastUtils.showShort("结束时间必须大于开始时间");
                return;
            }
            // With images, the form is sent only from the upload callback, after upImgStr is set.
            // Without images it is sent right away with upImgStr unchanged.
            if (localMediaList.size() > 0) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < localMediaList.size(); i++) {
                    list.add(Utils.getSelectImgPath(localMediaList.get(i)));
                }
                showLoadingDialog();
                // Each path is resolved by Utils.getSelectImgPath before upload; the loading
                // dialog covers the whole upload.
                OssHelper.beginMutableupload(mContext, list, new OssHelper.ResultMutableCallBack() {
                    @Override
                    public void onResultCallBack(String result) {
                        // A null result ends the flow with only the loading dialog dismissed, so
                        // nothing is submitted and the user has to tap submit again.
                        if (result == null) {
                            dismissLoadingDialog();
                            return;
                        }
                        dismissLoadingDialog();
                        upImgStr = result;
                        addMaintainForm();
                    }
                });
            } else {
                addMaintainForm();
            }
        } else if (view.getId() == R.id.tv_beijian) {//是备件
            // Spare-part status does not affect upPopBtn, so unlike the scrap toggles this branch
            // does not refresh the confirm button.
            isSparePart = true;
            View viewPop = selectConsumablesPop.getContentView();
            viewPop.findViewById(R.id.tv_beijian).setBackgroundResource(R.drawable.shape_bluerect_bg);
            ((TextView) viewPop.findViewById(R.id.tv_beijian)).setTextColor(getResources().getColor(R.color.blue));
            viewPop.findViewById(R.id.tv_normal_beijian).setBackgroundResource(R.drawable.shape_whiterect_bg);
            ((TextView) viewPop.findViewById(R.id.tv_normal_beijian)).setTextColor(getResources().getColor(R.color.color_a30));
        } else if (view.getId() == R.id.tv_normal_beijian) {//非备件
            isSparePart = false;
            View viewPop = selectConsumablesPop.getContentView();
            viewPop.findViewById(R.id.tv_beijian).setBackgroundResource(R.drawable.shape_whiterect_bg);
            ((TextView) viewPop.findViewById(R.id.tv_beijian)).setTextColor(getResources().getColor(R.color.color_a30));
            viewPop.findViewById(R.id.tv_normal_beijian).setBackgroundResource(R.drawable.shape_bluerect_bg);
            ((TextView) viewPop.findViewById(R.id.tv_normal_beijian)).setTextColor(getResources().getColor(R.color.blue));
        } else if (view.getId() == R.id.tv_fjwz) {//是废旧
            isOld = true;
            View viewPop = selectConsumablesPop.getContentView();
            viewPop.findViewById(R.id.tv_fjwz).setBackgroundResource(R.drawable.shape_bluerect_bg);
            ((TextView) viewPop.findViewById(R.id.tv_fjwz)).setTextColor(getResources().getColor(R.color.blue));
            viewPop.findViewById(R.id.tv_normal_fjwz).setBackgroundResource(R.drawable.shape_whiterect_bg);
            ((TextView) viewPop.findViewById(R.id.tv_normal_fjwz)).setTextColor(getResources().getColor(R.color.color_a30));
            // Choosing scrap shows the storage-place row and re-checks confirm, since scrap rows
            // also need a storage place.
            viewPop.findViewById(R.id.ly_fjwz).setVisibility(View.VISIBLE);
            upPopBtn();
        } else if (view.getId() == R.id.tv_normal_fjwz) {//非废旧
            isOld = false;
            View viewPop = selectConsumablesPop.getContentView();
            viewPop.findViewById(R.id.tv_fjwz).setBackgroundResource(R.drawable.shape_whiterect_bg);
            ((TextView) viewPop.findViewById(R.id.tv_fjwz)).setTextColor(getResources().getColor(R.color.color_a30));
            viewPop.findViewById(R.id.tv_normal_fjwz).setBackgroundResource(R.drawable.shape_bluerect_bg);
            ((TextView) viewPop.findViewById(R.id.tv_normal_fjwz)).setTextColor(getResources().getColor(R.color.blue));
            // Not scrap hides the storage-place row; its text is kept and still saved into
            // "fjcfd".
            viewPop.findViewById(R.id.ly_fjwz).setVisibility(View.GONE);
            upPopBtn();
        } else if (view.getId() == R.id.tv_submit_consumables_pop) {
            View viewPop = selectConsumablesPop.getContentView();
            JSONObject info = new JSONObject();
            try {
                info.put("name", Utils.getText((EditText) viewPop.findViewById(R.id.et_input_name)));
                info.put("xh", Utils.getText((EditText) viewPop.findViewById(R.id.et_input_xh)));
                String sl = Utils.getText((EditText) viewPop.findViewById(R.id.et_input_number));
                info.put("sl", sl);
                String price = Utils.getText((EditText) viewPop.findViewById(R.id.et_input_price));
                info.put("dj", price);
                // Total = unit price × quantity, as a string. For example, price "12.5" and
                // quantity "4" give "50.0". upPopBtn enables this confirm only when both fields
                // are non-empty.
                info.put("zj", String.valueOf(Double.parseDouble(price) * Double.parseDouble(sl)));
                info.put("bj", isSparePart ? "是" : "否");
                info.put("fj", isOld ? "是" : "否");
                info.put("fjcfd", Utils.getText((EditText) viewPop.findViewById(R.id.et_fjwz)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // In edit mode the row at editPos is replaced; otherwise the row is appended.
            if (isEdit) {
                consumablesAdapter.setData(editPos, info);
            } else {
                consumablesAdapter.addData(info);
            }
            selectConsumablesPop.dismiss();
        }
    }

    /**
     * Converts the adapter rows and approvers into JSON arrays and submits them together with the
     * loaded record's equipment fields and the form text.
     */
    private void addMaintainForm() {
        //物料列表
        JSONArray supplies_list = new JSONArray();
        // Each row is rebuilt with server keys. Quantity is parsed as an int and price as a
        // double, so a row with quantity "2" and price "3.5" becomes supplies_amount 2 and price
        // 3.5.
        for (int i = 0; i < consumablesAdapter.getData().size(); i++) {
            JSONObject item = new JSONObject();
            JSONObject obj = consumablesAdapter.getItem(i);
            try {
                item.put("price", Double.parseDouble(obj.optString("dj")));

                // Order numbers start at 1, following the adapter order.
                item.put("sort", i + 1);

                // The "是"/"否" strings stored by the popup become 1/0 flags.
                item.put("spare_flag", obj.optString("bj").equals("是") ? 1 : 0);

                item.put("storage_place", obj.optString("fjcfd"));

                item.put("supplies_amount", Integer.parseInt(obj.optString("sl")));


                item.put("supplies_name", obj.optString("name"));

                item.put("supplies_number", obj.optString("xh"));

                item.put("waste_flag", obj.optString("fj").equals("是") ? 1 : 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            supplies_list.put(item);
        }

        //审批人列表
        JSONArray approvalform_list = new JSONArray();

        // Approval order follows the grid order, also starting at 1.
        for (int i = 0; i < approverAdapter.getData().size(); i++) {
            JSONObject item = new JSONObject();
            JSONObject obj = approverAdapter.getItem(i);
            try {
                item.put("approval_sort", i + 1);
                item.put("user_id", obj.optString("userId"));
                item.put("user_name", obj.optString("userName"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            approvalform_list.put(item);
        }

        // An empty consumable list is sent as an empty string rather than "[]". The approver array
        // is always serialized, and upSubmitBtn requires at least one approver.
        mViewModel.addUpKeep(readyUpKeepData.optString("equipmentId"),
                        readyUpKeepData.optString("equipmentName"),
                        readyUpKeepData.optString("equipmentNumber"),
                        Utils.getFormatStr(readyUpKeepData.optString("releaseDate"), null),
                        readyUpKeepData.optString("equipmentLocation"),
                        Utils.getText(mBinding.tvDescribe), Utils.getText(mBinding.tvDate),
                        Utils.getText(mBinding.tvDateStart), Utils.getText(mBinding.tvDateEnd),
                        supplies_list.length() > 0 ? supplies_list.toString() : "",
                        approvalform_list.toString(),
                        upImgStr,
                        mUpkeepId)
                .observe(this, new Observer<Resource<JSONObject>>() {
                    @Override
                    public void onChanged(Resource<JSONObject> jsonObjectResource) {
                        jsonObjectResource.handler(new OnCallBack<JSONObject>(true) {
                            @Override
                            public void onSuccess(JSONObject data) {
                                super.onSuccess(data);
                                // A sticky bus event is posted before finishing, so listeners
                                // registered later still receive the update.
                                BusUtils.postSticky("BUS_Up_Maintenance");
                                finish();
                            }
                        });
                    }
                });
    }

    /**
     * The approver grid has four columns. Its footer opens the selection dialog, or fetches
     * approvers first when the list has not loaded yet.
     */
    private void initApproverRV() {
        mBinding.listApper.setLayoutManager(new GridLayoutManager(this, 4));
        approverAdapter = new AlreadySelectedUserAdapter(new ArrayList<>(), "审批人", 3);
        approverAdapter.setFooterViewAsFlow(true);
        mBinding.listApper.setAdapter(approverAdapter);
        LinearLayout footerLayout = approverAdapter.getFooterLayout();
        if (footerLayout != null) {
            footerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SingleClickUtil.determineTriggerSingleClick(v, 300, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Two click guards are applied, SingleClickUtil with a 300 ms window
                            // and then Utils.isFastClick.
                            if (Utils.isFastClick(v)) return;
                            // The list is still null if the prefetch in init has not succeeded;
                            // fetching with true opens the dialog once the data arrives.
                            if (approverList == null) {
                                getAllApprovalUser(true);
                                return;
                            }
                            showSelectUserPop();
                        }
                    });
                }
            });
        }
    }

    /*获取审批人列表*/
    private void getAllApprovalUser(boolean isShowPop) {
        // Called with false from init as a prefetch, and with true from the footer when the list
        // is still missing.
        mViewModel.getUpKeepAllApprovalUser().observe(this, new Observer<Resource<JSONArray>>() {
            @Override
            public void onChanged(Resource<JSONArray> jsonArrayResource) {
                jsonArrayResource.handler(new OnCallBack<JSONArray>() {
                    @Override
                    public void onSuccess(JSONArray data) {
                        super.onSuccess(data);
                        // Replaces the whole list. SelectUserAdapter and setSelectedData work on
                        // these same JSONObject instances.
                        approverList = Utils.getListForJSONArray(data);
                        if (isShowPop) {
                            showSelectUserPop();
                        }
                    }
                });
            }
        });
    }

    /*选择审批人窗口*/
    private void showSelectUserPop() {
        // A fresh dialog is built on every open, so state set on an earlier instance is dropped.
        selectUserPop = new BottomDialog(GoMaintenanceActivity.this, R.layout.pop_select_user);
        View viewPop = selectUserPop.getContentView();
        viewPop.findViewById(R.id.iv_base_left).setOnClickListener(v -> {
            selectUserPop.dismiss();
        });
        viewPop.findViewById(R.id.pop_layout).setOnClickListener(v -> {
            selectUserPop.dismiss();
        });
        RecyclerView recyclerView = viewPop.findViewById(R.id.list_repairman);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ((TextView) viewPop.findViewById(R.id.tv_base_title)).setText("选择审批人");

        // Ticks in the dialog go to this working copy; approverAdapter stays as it was unless
        // confirm is tapped.
        selectedList = new ArrayList<>(approverAdapter.getData());

        // Marks the current approvers as ticked in approverList before the list adapter is built
        // on it.
        setSelectedData(approverAdapter.getData());

        //审批人列表
        selectUserAdapter = new SelectUserAdapter(approverList, 3);
        recyclerView.setAdapter(selectUserAdapter);
        selectUserAdapter.setEmptyView(R.layout.layout_empty_msg);
        viewPop.findViewById(R.id.tv_select_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm copies the working list into a new list for the adapter, so later edits
                // to selectedList do not reach the grid.
                approverAdapter.setList(new ArrayList<>(selectedList));
                approverAdapter.refreshFootView();
                selectUserPop.dismiss();
                //重新设置是否能提交
                upSubmitBtn();
            }
        });
        selectUserPop.show();
        // The confirm button state is set only after show, once selectUserAdapter exists.
        upSelectUserPopBtn();
    }

    /*设置已选择的状态*/
    private void setSelectedData(List<JSONObject> selectedList) {
        // Each candidate is first cleared and then ticked when any selected entry shares its
        // userId. For example, with candidates A, B, C and selected [B], the isCheck values end as
        // 0, 1, 0.
        try {
            for (int i = 0; i < approverList.size(); i++) {
                JSONObject item = approverList.get(i);
                // Resetting first matters because approverList keeps isCheck from earlier dialog
                // sessions.
                item.put("isCheck", 0);
                for (int j = 0; j < selectedList.size(); j++) {
                    JSONObject item1 = selectedList.get(j);
                    if (item.optString("userId").equals(item1.optString("userId"))) {
                        item.put("isCheck", 1);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each consumable row has edit and delete child buttons, guarded by the same two click checks
     * as the approver footer.
     */
    private void initConsumablesRV() {
        mBinding.listConsumables.setLayoutManager(new LinearLayoutManager(this));
        consumablesAdapter = new ConsumablesAdapter(new ArrayList<>());
        consumablesAdapter.addChildClickViewIds(R.id.tv_change_input, R.id.tv_deleter_input);
        consumablesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SingleClickUtil.determineTriggerSingleClick(view, 300, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.isFastClick(v)) return;
                        int id = v.getId();
                        // Edit keeps the adapter position in editPos so the popup's confirm can
                        // replace that row.
                        if (id == R.id.tv_change_input) {
                            isEdit = true;
                            editPos = position;
                            showSelectConsumablesPop((JSONObject) adapter.getItem(position));
                        } else if (id == R.id.tv_deleter_input) {
                            // Deleting does not call upSubmitBtn, because consumables are not a
                            // submit condition.
                            consumablesAdapter.removeAt(position);
                        }
                    }
                });
            }
        });
        mBinding.listConsumables.setAdapter(consumablesAdapter);
    }

    /*日期选择器*/
    private void initDatePicker() {
        // The date picker is built once, and onSingleClick resets its range each time before
        // showing it.
        datePicker = Utils.getDatePicker((Activity) mContext);
        datePicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // Produces the "yyyy-MM-dd" text that the date branch and the isToday checks parse
                // back.
                String date = String.format(Locale.getDefault(), "%s-%s-%s", year, Utils.getFormatNumber(month), Utils.getFormatNumber(day));
                mBinding.tvDate.setText(date);
                // Times chosen earlier are cleared, because their allowed range depends on the
                // date, for example whether it is today.
                mBinding.tvDateStart.setText("");
                mBinding.tvDateEnd.setText("");
                upSubmitBtn();
            }
        });
    }

    /*开始时间选择器*/
    private void initStartTimePicker() {
        // The start time is kept as "HH:mm"; the seconds from the wheel are dropped.
        startTimePicker = Utils.getTimePicker(((Activity) mContext));
        startTimePicker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                String time = String.format(Locale.getDefault(), "%s:%s", Utils.getAddZeroStr(hour), Utils.getAddZeroStr(minute));
                mBinding.tvDateStart.setText(time);
                // The end is cleared whenever the start changes, since the end range starts at the
                // start.
                mBinding.tvDateEnd.setText("");
                upSubmitBtn();
            }
        });
    }

    /*结束时间选择器*/
    private void initEndTimePicker() {
        endTimePicker = Utils.getTimePicker(((Activity) mContext));
        endTimePicker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                String time = String.format(Locale.getDefault(), "%s:%s", Utils.getAddZeroStr(hour), Utils.getAddZeroStr(minute));
                mBinding.tvDateEnd.setText(time);
                upSubmitBtn();
            }
        });
    }

    /**
     * Retry reloads only the pending record; the approver list is fetched again only when the
     * footer finds it missing.
     */
    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        getReadyUpkeep();
    }

    /*获取待维保*/
    private void getReadyUpkeep() {
        // Loads the record for mUpkeepId and, on success, stores it and fills the header views.
        mViewModel.getReadyUpkeep(mUpkeepId).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        readyUpKeepData = data;
                        initData(data);
                    }
                });
            }
        });
    }

    /*设置视图*/
    private void initData(JSONObject data) {
        // The header texts are built from the record's fields, and "--" is shown for a missing
        // model or release date.
        mBinding.tvTitle.setText(String.format("%s，维保单", data.optString("upkeepDay")));
        mBinding.tvNumber.setText(String.format("编号：%s", data.optString("upkeepNum")));
        mBinding.tvScTime.setText("生成时间：" + data.optString("createTime"));
        mBinding.tvName.setText(data.optString("equipmentName"));
        mBinding.tvWz.setText(data.optString("equipmentLocation"));
        mBinding.tvXh.setText(Utils.getFormatStr(data.optString("equipmentNumber"), "--"));
        mBinding.tvCcrq.setText(Utils.getFormatStr(data.optString("releaseDate"), "--"));
        // Pre-fills the maintenance date with the planned day, so the start-time picker can be
        // used right after loading.
        mBinding.tvDate.setText(data.optString("upkeepDay"));
    }

    /**
     * Three-column image grid whose footer opens the image picker.
     */
    private void initImageRv() {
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
                    if (Utils.isFastClick(v)) return;
                    selectImg();
                }
            });
        }
    }

    /**
     * Opens the picker with the current selection and a limit of 6, the same count given to the
     * adapter.
     */
    private void selectImg() {
        Utils.selectImg(mContext, localMediaList, 6, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // The picker's result replaces the list, and submission later reads it to build
                // the upload paths.
                localMediaList = result;
                selectImageAdapter.setNewInstance(localMediaList);
                selectImageAdapter.refreshFootView();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /*添加维保物料弹框*/
    private void showSelectConsumablesPop(JSONObject info) {
        // Flags are reset before the dialog is built, then set again from the row being edited.
        isSparePart = false;
        isOld = false;
        // A new dialog per open. The activity registers itself as the TextWatcher on each field,
        // so any edit calls upPopBtn.
        selectConsumablesPop = new BottomDialog(GoMaintenanceActivity.this, R.layout.pop_select_consumables);
        View viewPop = selectConsumablesPop.getContentView();
        viewPop.findViewById(R.id.iv_base_left).setOnClickListener(v -> {
            selectConsumablesPop.dismiss();
        });
        ((TextView) viewPop.findViewById(R.id.tv_base_title)).setText("耗材信息");
        ((EditText) viewPop.findViewById(R.id.et_input_name)).addTextChangedListener(this);
        ((EditText) viewPop.findViewById(R.id.et_input_name)).setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(18)});
        ((EditText) viewPop.findViewById(R.id.et_input_xh)).addTextChangedListener(this);
        ((EditText) viewPop.findViewById(R.id.et_input_xh)).setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(18)});
        ((EditText) viewPop.findViewById(R.id.et_input_number)).addTextChangedListener(this);
        ((EditText) viewPop.findViewById(R.id.et_input_price)).addTextChangedListener(this);
        ((EditText) viewPop.findViewById(R.id.et_input_price)).setFilters(new InputFilter[]{Utils.getNumberFilter(5, 2)});

        ((EditText) viewPop.findViewById(R.id.et_fjwz)).addTextChangedListener(this);
        ((EditText) viewPop.findViewById(R.id.et_fjwz)).setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(18)});
        // These ids are handled by the popup branches of onSingleClick.
        viewPop.findViewById(R.id.tv_beijian).setOnClickListener(this);
        viewPop.findViewById(R.id.tv_normal_beijian).setOnClickListener(this);
        viewPop.findViewById(R.id.tv_fjwz).setOnClickListener(this);
        viewPop.findViewById(R.id.tv_normal_fjwz).setOnClickListener(this);
        viewPop.findViewById(R.id.tv_submit_consumables_pop).setOnClickListener(this);

        // In edit mode, the fields and both toggle pairs are prefilled from the row; in add mode
        // the layout defaults are kept. Chips are painted the same way as in the toggle branches.
        if (isEdit) {//如果是编辑状态回显数据
            ((EditText) viewPop.findViewById(R.id.et_input_name)).setText(info.optString("name"));
            ((EditText) viewPop.findViewById(R.id.et_input_xh)).setText(info.optString("xh"));
            ((EditText) viewPop.findViewById(R.id.et_input_number)).setText(info.optString("sl"));
            ((EditText) viewPop.findViewById(R.id.et_input_price)).setText(info.optString("dj"));
            if (info.optString("bj").equals("是")) {
                isSparePart = true;
                viewPop.findViewById(R.id.tv_beijian).setBackgroundResource(R.drawable.shape_bluerect_bg);
                ((TextView) viewPop.findViewById(R.id.tv_beijian)).setTextColor(getResources().getColor(R.color.blue));
                viewPop.findViewById(R.id.tv_normal_beijian).setBackgroundResource(R.drawable.shape_whiterect_bg);
                ((TextView) viewPop.findViewById(R.id.tv_normal_beijian)).setTextColor(getResources().getColor(R.color.color_a30));
            } else {
                isSparePart = false;
                viewPop.findViewById(R.id.tv_beijian).setBackgroundResource(R.drawable.shape_whiterect_bg);
                ((TextView) viewPop.findViewById(R.id.tv_beijian)).setTextColor(getResources().getColor(R.color.color_a30));
                viewPop.findViewById(R.id.tv_normal_beijian).setBackgroundResource(R.drawable.shape_bluerect_bg);
                ((TextView) viewPop.findViewById(R.id.tv_normal_beijian)).setTextColor(getResources().getColor(R.color.blue));
            }
            if (info.optString("fj").equals("是")) {
                isOld = true;
                viewPop.findViewById(R.id.tv_fjwz).setBackgroundResource(R.drawable.shape_bluerect_bg);
                ((TextView) viewPop.findViewById(R.id.tv_fjwz)).setTextColor(getResources().getColor(R.color.blue));
                viewPop.findViewById(R.id.tv_normal_fjwz).setBackgroundResource(R.drawable.shape_whiterect_bg);
                ((TextView) viewPop.findViewById(R.id.tv_normal_fjwz)).setTextColor(getResources().getColor(R.color.color_a30));
                viewPop.findViewById(R.id.ly_fjwz).setVisibility(View.VISIBLE);
                ((EditText) viewPop.findViewById(R.id.et_fjwz)).setText(info.optString("fjcfd"));
            } else {
                isOld = false;
                viewPop.findViewById(R.id.tv_fjwz).setBackgroundResource(R.drawable.shape_whiterect_bg);
                ((TextView) viewPop.findViewById(R.id.tv_fjwz)).setTextColor(getResources().getColor(R.color.color_a30));
                viewPop.findViewById(R.id.tv_normal_fjwz).setBackgroundResource(R.drawable.shape_bluerect_bg);
                ((TextView) viewPop.findViewById(R.id.tv_normal_fjwz)).setTextColor(getResources().getColor(R.color.blue));
                viewPop.findViewById(R.id.ly_fjwz).setVisibility(View.GONE);
            }
        }
        // Confirm state is computed once after show; after that, each field edit updates it.
        selectConsumablesPop.show();
        upPopBtn();
    }

    /**
     * Shared watcher for the popup fields; the description field uses its own watcher.
     */
    @Override
    public void afterTextChanged(Editable s) {
        upPopBtn();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Confirm is enabled only when name, model, quantity and price are all non-empty and, for a
     * scrap row, the storage place too.
     */
    private void upPopBtn() {
        View viewPop = selectConsumablesPop.getContentView();
        if (((EditText) viewPop.findViewById(R.id.et_input_name)).getText().length() > 0 &&
                ((EditText) viewPop.findViewById(R.id.et_input_xh)).getText().length() > 0 &&
                ((EditText) viewPop.findViewById(R.id.et_input_number)).getText().length() > 0 &&
                ((EditText) viewPop.findViewById(R.id.et_input_price)).getText().length() > 0) {
            // For example, with all four fields filled and scrap selected but the storage place
            // empty, the button stays disabled.
            if (isOld) {//如果是废旧 - 检查存放地是否填写
                if (((EditText) viewPop.findViewById(R.id.et_fjwz)).getText().length() > 0) {
                    viewPop.findViewById(R.id.tv_submit_consumables_pop).setEnabled(true);
                } else {
                    viewPop.findViewById(R.id.tv_submit_consumables_pop).setEnabled(false);
                }
            } else {
                viewPop.findViewById(R.id.tv_submit_consumables_pop).setEnabled(true);
            }
        } else {
            viewPop.findViewById(R.id.tv_submit_consumables_pop).setEnabled(false);
        }
    }

    /**
     * Submit needs a date, a start time, an end time, a description that is not blank after
     * trimming, and at least one approver. Images and consumables are optional.
     */
    private void upSubmitBtn() {
        if (Utils.strIsEmpty(Utils.getText(mBinding.tvDate)) || Utils.strIsEmpty(Utils.getText(mBinding.tvDateStart))
                || Utils.strIsEmpty(Utils.getText(mBinding.tvDateEnd)) || Utils.strIsEmpty(Utils.getText(mBinding.tvDescribe).trim())
                || approverAdapter.getData().size() <= 0) {//其中一个为空 || 审批人列表为空
            mBinding.tvAddMaintenance.setEnabled(false);
        } else {
            mBinding.tvAddMaintenance.setEnabled(true);
        }
    }

    /**
     * Enables the dialog's confirm according to selectUserAdapter.isCheck(); it depends on the
     * current selectUserPop and selectUserAdapter instances.
     */
    private void upSelectUserPopBtn() {
        View viewPop = selectUserPop.getContentView();
        if (selectUserAdapter.isCheck()) {
            viewPop.findViewById(R.id.tv_select_submit).setEnabled(true);
        } else {
            viewPop.findViewById(R.id.tv_select_submit).setEnabled(false);
        }
    }

}
