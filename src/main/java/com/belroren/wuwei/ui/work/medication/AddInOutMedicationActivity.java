/*
 * Records a medication stock-in or stock-out, with the direction taken from an int intent extra.
 * init sets the labels, builds the date picker and the two selected-user grids, loads the
 * medication list into an option picker and prefetches the candidate list of users. The
 * user-selection bottom sheet edits a working list through bus events, and that list is copied
 * into the coordinator or approver grid only when the sheet is confirmed. Submit stays disabled
 * until a medication, an amount, a time and at least one approver are set. On success, submit
 * posts a sticky bus event and closes the screen.
 */
package com.belroren.wuwei.ui.work.medication;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityAddStockMedicationBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.AlreadySelectedUserAdapter;
import com.belroren.wuwei.ui.work.operations.shift.adapter.SelectUserAdapter;
import com.belroren.wuwei.util.Utils;
import com.belroren.wuwei.view.BottomDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 药剂入库/出库
 */
public class AddInOutMedicationActivity extends BaseActivity<MedicationViewModel, ActivityAddStockMedicationBinding>
        implements TextWatcher {

    /**
     * Intent extra key. Its value is expected to be In_Flag or Out_Flag. Any other value,
     * including the default -1, leaves the labels as they are and makes submit do nothing.
     */
    public static final String InOut_Flag = "InOut_Flag";
    public static final int In_Flag = 1;//入库标识
    public static final int Out_Flag = 2;//出库标识

    //协同人、审批人相关
    private AlreadySelectedUserAdapter coordinationAdapter;
    /**
     * Approvers in display order. That order becomes each approver's approvalSort when the request
     * is submitted.
     */
    private AlreadySelectedUserAdapter approverAdapter;
    //选择负责人相关
    private int selectFlag;//1：选择协同人，2：选择审批人
    /**
     * Candidate users shared by both the coordinator and the approver sheets. It is null until
     * getAllApprovalUser succeeds. Its JSONObjects are mutated in place with an isCheck flag.
     */
    private List<JSONObject> approverList;
    private BottomDialog selectUserPop;
    private SelectUserAdapter selectUserAdapter;
    /**
     * Working selection while the sheet is open. It starts as a copy of the target grid's data and
     * replaces that data only on confirm, so dismissing the sheet leaves the grid unchanged.
     */
    private List<JSONObject> selectedList;
    private DatimePicker datePicker;
    private OptionPicker medicationPicker;
    /**
     * Medication options from the server. The list stays null if the request has not succeeded.
     */
    private List<JSONObject> selectPopData;
    /**
     * Set only when a medication is picked and sent unchanged on submit. Submit cannot be enabled
     * before a pick, because the displayed name is also required.
     */
    private String agentia_type_id;//药剂类型ID
    private int mInOutFlag;//入库/出库标识

    @BusUtils.Bus(tag = SelectUserAdapter.BUS_Select_User)
    public void selectUser(JSONObject jsonObject) throws JSONException {
        if (jsonObject.optInt("isCheck") == 1) {
            for (int i = 0; i < selectedList.size(); i++) {
                JSONObject o = selectedList.get(i);
                // Duplicates are judged by userId only, so a second check of the same user is
                // ignored.
                if (jsonObject.optString("userId").equals(o.optString("userId"))) {
                    return;
                }
            }
            selectedList.add(jsonObject);
        } else {
            for (int i = 0; i < selectedList.size(); i++) {
                JSONObject o = selectedList.get(i);
                if (jsonObject.optString("userId").equals(o.optString("userId"))) {
                    // Removing during the index loop is fine here because the loop breaks right
                    // after.
                    selectedList.remove(o);
                    break;
                }
            }
        }
        upSelectUserPopBtn();
        upSubmitBtn();
    }

    @BusUtils.Bus(tag = AlreadySelectedUserAdapter.BUS_Del_Select_User)
    public void delSelectUser() throws JSONException {
        coordinationAdapter.refreshFootView();
        approverAdapter.refreshFootView();
        upSubmitBtn();
    }

    @Override
    protected ActivityAddStockMedicationBinding createViewBinding() {
        // Also stores the binding in mBinding so the rest of the class can use it.
        mBinding = ActivityAddStockMedicationBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        // Defaults to -1 when the extra is missing, which matches neither branch below.
        mInOutFlag = getIntent().getIntExtra(InOut_Flag, -1);
        if (mInOutFlag == In_Flag) {
            mBinding.titleBar.title.setText("药剂入库");
            mBinding.tv1.setText("入库信息");
            mBinding.tv2.setText("入库量（kg）");
            mBinding.tv3.setText("入库时间");
        }else if (mInOutFlag == Out_Flag) {
            mBinding.titleBar.title.setText("药剂出库");
            mBinding.tv1.setText("出库信息");
            mBinding.tv2.setText("出库量（kg）");
            mBinding.tv3.setText("出库时间");
        }
        // Pickers and adapters are created before any request starts, because the request
        // callbacks and the click handlers use them.
        initDatePicker();
        initCoordinationRV();
        initApproverRV();

        getAppletAgentiaInventory();
        //预先获取审批人列表
        getAllApprovalUser(false,1);
    }

    private void getAppletAgentiaInventory() {
        mViewModel.getAppletAgentiaInventory("1").observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        // The options come from the "list" array of the response. The picker is
                        // built only here, so medicationPicker stays null until this succeeds.
                        JSONArray array = jsonObject.optJSONArray("list");
                        selectPopData = Utils.getListForJSONArray(array);
                        initMedicationPicker(selectPopData);
                    }
                });
            }
        });
    }

    /**
     * Styles a wheel picker that shows each option by its agentia_name and writes the chosen name
     * and id back to the form.
     */
    private void initMedicationPicker(List<JSONObject> selectPopData) {
        medicationPicker = new OptionPicker((Activity) mContext);
        medicationPicker.setBodyWidth(280);
        medicationPicker.getOkView().setTextColor(mContext.getResources().getColor(R.color.blue));
        medicationPicker.getOkView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        medicationPicker.getCancelView().setTextColor(mContext.getResources().getColor(R.color.blue));
        medicationPicker.getTopLineView().setVisibility(View.GONE);
        medicationPicker.getWheelView().setFormatter(new WheelFormatter() {
            @Override
            public String formatItem(Object item) {
                try {
                    JSONObject jsonObject = new JSONObject(item.toString());
                    return jsonObject.optString("agentia_name");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return item.toString();
                }
            }
        });
        medicationPicker.setData(selectPopData);
        medicationPicker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // Items are the JSONObjects from selectPopData, so the cast holds.
                JSONObject jsonObject = (JSONObject) item;
                mBinding.tvYaoJi.setText(jsonObject.optString("agentia_name"));
                agentia_type_id = jsonObject.optString("agentia_type_id");
                upSubmitBtn();
            }
        });
    }

    @Override
    protected void initListener() {
        mBinding.tvYaoJi.setOnClickListener(this);
        mBinding.etNumber.addTextChangedListener(this);
        // Amount input is restricted by the number filter from Utils, and each edit re-evaluates
        // submit through afterTextChanged.
        mBinding.etNumber.setFilters(new InputFilter[]{Utils.getNumberFilter(13, 2)});
        mBinding.tvTime.setOnClickListener(this);
        mBinding.tvAddMedication.setOnClickListener(this);
    }

    //单击防抖
    @Override
    protected void onSingleClick(View v) {
        // Called through the base class's debounced click handling.
        if (v.getId() == mBinding.tvYaoJi.getId()) {
            if (!Utils.strIsEmpty(Utils.getText(mBinding.tvYaoJi))) {
                // This runs only when a name is already shown, and a name is shown only after a
                // pick, so the picker exists at that point.
                medicationPicker.setDefaultValue(Utils.getText(mBinding.tvYaoJi));
            }
            // Guards against a failed or empty options load. With null data the picker is never
            // shown.
            if (selectPopData == null || selectPopData.size() == 0) {
                ToastUtils.showShort("没有可供选择的药剂数据");
                return;
            }
            medicationPicker.show();
        } else if (v.getId() == mBinding.tvTime.getId()) {
            if (!Utils.strIsEmpty(Utils.getText(mBinding.tvTime))) {
                // Re-opens the wheel at the currently shown time. The pattern must match the
                // format written in onDatimePicked, or the parse will not line up.
                Date date = TimeUtils.string2Date(Utils.getText(mBinding.tvTime), "yyyy-MM-dd HH:mm");
                DatimeEntity start = new DatimeEntity();
                start.setDate(DateEntity.target(date));
                start.setTime(TimeEntity.target(date));
                datePicker.getWheelLayout().setDefaultValue(start);
            } else {
                // With no time chosen yet, the wheel starts at the current moment.
                datePicker.getWheelLayout().setDefaultValue(DatimeEntity.now());
            }
            datePicker.show();
        } else if (v.getId() == R.id.tv_add_medication) {
            //新增
            if (mInOutFlag == In_Flag){
                addAppletAgentia();
            }else if (mInOutFlag == Out_Flag){
                addAppletAgentiaOut();
            }
        }
    }

    @Override
    protected void onRetryLoad() {
        // Re-runs the whole setup. This recreates the pickers and adapters, which drops any
        // selections made so far, and re-issues both requests.
        init();
    }

    @Override
    public void onBackPressed() {
        // The confirmation appears only if the user has entered something, so an untouched form
        // closes at once.
        if (isShowHintDialog()) {
            showHintDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * True as soon as any input field is non-empty or either grid holds a user. It returns false
     * only for a fully empty form.
     */
    private boolean isShowHintDialog() {
        if (!Utils.strIsEmpty(Utils.getText(mBinding.tvYaoJi))) {
            return true;
        }
        if (!Utils.strIsEmpty(Utils.getText(mBinding.etNumber))) {
            return true;
        }

        if (!Utils.strIsEmpty(Utils.getText(mBinding.tvTime))) {
            return true;
        }

        if (coordinationAdapter.getData().size() > 0) {
            return true;
        }

        if (approverAdapter.getData().size() > 0) {
            return true;
        }

        return false;
    }

    private void showHintDialog() {
        // btn_1 only closes the dialog. btn_2 closes it and also finishes the screen, which
        // discards the input.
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
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Builds the stock-in request. Coordinator ids are joined with commas, so ids a and b become
     * "a,b" and no coordinators give an empty string. Approvers become a JSON array in grid order.
     */
    private void addAppletAgentia(){
        StringBuilder sb1 = new StringBuilder();
        for (int i = 0; i < coordinationAdapter.getData().size(); i++) {
            JSONObject o = coordinationAdapter.getItem(i);
            // No leading comma on the first id, and one comma before each later id.
            if (i == 0) {
                sb1.append(o.optString("userId"));
            } else {
                sb1.append(",");
                sb1.append(o.optString("userId"));
            }
        }

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < approverAdapter.getData().size(); i++) {
            JSONObject o = approverAdapter.getItem(i);
            JSONObject jsonObject = new JSONObject();
            try {
                // Positions are 1-based, so the first approver in the grid gets approvalSort 1 and
                // the third gets 3.
                jsonObject.put("approvalSort", (i + 1));
                jsonObject.put("userId",o.optString("userId"));
                jsonObject.put("userName", o.optString("userName"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        // Amount and time are sent as the text shown on screen, with the time in the picker's
        // "yyyy-MM-dd HH:mm" form.
        mViewModel.addAgentiaIn(agentia_type_id,sb1.toString(),Utils.getText(mBinding.etNumber),Utils.getText(mBinding.tvTime),jsonArray.toString())
                .observe(this, new Observer<Resource<JSONObject>>() {
                    @Override
                    public void onChanged(Resource<JSONObject> jsonObjectResource) {
                        jsonObjectResource.handler(new OnCallBack<JSONObject>(true) {
                            @Override
                            public void onSuccess(JSONObject jsonObject) {
                                super.onSuccess(jsonObject);
                                // Sticky, so a subscriber that registers after this screen closes
                                // still receives the refresh signal.
                                BusUtils.postSticky("BUS_Up_Medication");
                                finish();
                            }
                        });
                    }
                });
    }

    /**
     * Same as addAppletAgentia, except the request goes to the stock-out endpoint.
     */
    private void addAppletAgentiaOut(){
        StringBuilder sb1 = new StringBuilder();
        for (int i = 0; i < coordinationAdapter.getData().size(); i++) {
            JSONObject o = coordinationAdapter.getItem(i);
            if (i == 0) {
                sb1.append(o.optString("userId"));
            } else {
                sb1.append(",");
                sb1.append(o.optString("userId"));
            }
        }

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < approverAdapter.getData().size(); i++) {
            JSONObject o = approverAdapter.getItem(i);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("approvalSort", (i + 1));
                jsonObject.put("userId",o.optString("userId"));
                jsonObject.put("userName", o.optString("userName"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        mViewModel.addAppletAgentiaOut(agentia_type_id,sb1.toString(),Utils.getText(mBinding.etNumber),Utils.getText(mBinding.tvTime),jsonArray.toString())
                .observe(this, new Observer<Resource<JSONObject>>() {
                    @Override
                    public void onChanged(Resource<JSONObject> jsonObjectResource) {
                        jsonObjectResource.handler(new OnCallBack<JSONObject>(true) {
                            @Override
                            public void onSuccess(JSONObject jsonObject) {
                                super.onSuccess(jsonObject);
                                BusUtils.postSticky("BUS_Up_Medication");
                                finish();
                            }
                        });
                    }
                });
    }

    /**
     * The wheel's range runs from the fixed start date in the code up to today. Only the date part
     * of the end is set.
     */
    private void initDatePicker() {
        datePicker = new DatimePicker(this);
        datePicker.getOkView().setTextColor(getResources().getColor(R.color.blue));
        datePicker.getOkView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        datePicker.getCancelView().setTextColor(getResources().getColor(R.color.blue));
        datePicker.getTopLineView().setVisibility(View.GONE);
        DatimeWheelLayout wheelLayout = datePicker.getWheelLayout();
        wheelLayout.setDateMode(0);
        wheelLayout.setTimeMode(0);
        DatimeEntity start = new DatimeEntity();
        start.setDate(DateEntity.target(2020, 1, 1));

        DatimeEntity end = new DatimeEntity();
        end.setDate(DateEntity.today());

        wheelLayout.setRange(start, end);
        wheelLayout.setDateLabel("年", "月", "日");
        wheelLayout.setTimeLabel("时", "分", "");
        datePicker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                // Builds the text in the same "yyyy-MM-dd HH:mm" pattern that onSingleClick
                // parses. The month, day, hour and minute pass through Utils.getAddZeroStr.
                // Seconds are dropped.
                String zh = String.format(Locale.getDefault(), "%s-%s-%s %s:%s", year,
                        Utils.getAddZeroStr(month),
                        Utils.getAddZeroStr(day),
                        Utils.getAddZeroStr(hour),
                        Utils.getAddZeroStr(minute));
                mBinding.tvTime.setText(zh);
                // A new time can complete the form, so submit is re-evaluated.
                upSubmitBtn();
            }
        });
    }

    /**
     * Four-column grid of chosen coordinators. Its footer cell opens the selection sheet in
     * coordinator mode (flag 1).
     */
    private void initCoordinationRV() {
        mBinding.listCoordination.setLayoutManager(new GridLayoutManager(this, 4));
        coordinationAdapter = new AlreadySelectedUserAdapter(new ArrayList<>(), "协同人", 3);
        coordinationAdapter.setFooterViewAsFlow(true);
        mBinding.listCoordination.setAdapter(coordinationAdapter);

        LinearLayout footLayout = coordinationAdapter.getFooterLayout();
        if (footLayout != null) {
            footLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks within 300 ms of the previous one are ignored, so one tap opens one
                    // sheet.
                    SingleClickUtil.determineTriggerSingleClick(v, 300, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // If the prefetch has not arrived or failed, the list is fetched first
                            // and the sheet opens from the callback. Otherwise the sheet opens at
                            // once.
                            if (approverList == null) {
                                getAllApprovalUser(true,1);
                            } else {
                                showSelectUserPop(1);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Same as the coordinator grid, but for approvers (flag 2). Submit needs at least one approver
     * in this grid.
     */
    private void initApproverRV() {
        mBinding.listApper.setLayoutManager(new GridLayoutManager(this, 4));
        approverAdapter = new AlreadySelectedUserAdapter(new ArrayList<>(), "审批人", 1);
        approverAdapter.setFooterViewAsFlow(true);
        mBinding.listApper.setAdapter(approverAdapter);
        LinearLayout footLayout = approverAdapter.getFooterLayout();
        if (footLayout != null) {
            footLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SingleClickUtil.determineTriggerSingleClick(v, 300, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (approverList == null) {
                                getAllApprovalUser(true,2);
                            } else {
                                showSelectUserPop(2);
                            }
                        }
                    });
                }
            });
        }
    }

    private void getAllApprovalUser(boolean isShowPop, int flag) {
        // Fetches the candidate users. The menu key depends on the direction, and any flag other
        // than In_Flag uses the stock-out key. When isShowPop is true, the sheet opens for the
        // given flag once the list arrives.
        mViewModel.getAllApprovalUser(mInOutFlag == In_Flag ? "reagentWarehousing_subMenu" : "drugDelivery_subMenu")
                .observe(this, new Observer<Resource<JSONArray>>() {
                    @Override
                    public void onChanged(Resource<JSONArray> jsonArrayResource) {
                        jsonArrayResource.handler(new OnCallBack<JSONArray>() {
                            @Override
                            public void onSuccess(JSONArray jsonArray) {
                                super.onSuccess(jsonArray);
                                approverList = Utils.getListForJSONArray(jsonArray);
                                if (isShowPop) {
                                    showSelectUserPop(flag);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * A new BottomDialog and adapter are built on each call. Both modes list the same
     * approverList. The working selection is copied from the target grid, so changes apply only
     * through the submit button.
     */
    private void showSelectUserPop(int flag) {
        selectUserPop = new BottomDialog(this, R.layout.pop_select_user);
        selectFlag = flag;
        View popView = selectUserPop.getContentView();
        popView.findViewById(R.id.iv_base_left).setOnClickListener(v -> selectUserPop.dismiss());
        popView.findViewById(R.id.pop_layout).setOnClickListener(v -> selectUserPop.dismiss());
        RecyclerView rv = popView.findViewById(R.id.list_repairman);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        if (flag == 1) {
            selectUserAdapter = new SelectUserAdapter(approverList,3);
            TextView title = popView.findViewById(R.id.tv_base_title);
            title.setText("选择协同人");
            // A copy, so ticking users in the sheet does not change the grid before confirm.
            selectedList = new ArrayList<>(coordinationAdapter.getData());
            // Marks candidates that are already in this grid, so the sheet opens with them ticked.
            setSelectedData(coordinationAdapter.getData());
        } else if (flag == 2) {
            selectUserAdapter = new SelectUserAdapter(approverList,1);
            TextView title = popView.findViewById(R.id.tv_base_title);
            title.setText("选择审批人");
            selectedList = new ArrayList<>(approverAdapter.getData());
            setSelectedData(approverAdapter.getData());
        }
        rv.setAdapter(selectUserAdapter);
        selectUserAdapter.setEmptyView(R.layout.layout_empty_msg);

        popView.findViewById(R.id.tv_select_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectFlag was set from flag at the top of this method and decides which grid
                // receives the working list.
                if (selectFlag == 1) {
                    // A fresh list, so the grid and the working list do not share one instance.
                    coordinationAdapter.setList(new ArrayList<>(selectedList));
                    coordinationAdapter.refreshFootView();
                } else {
                    approverAdapter.setList(new ArrayList<>(selectedList));
                    approverAdapter.refreshFootView();
                }
                selectUserPop.dismiss();
                upSubmitBtn();
            }
        });
        selectUserPop.show();
        // Sets the confirm button's enabled state from the new adapter right after the sheet
        // appears.
        upSelectUserPopBtn();
    }

    /**
     * Clears every candidate's isCheck, then sets it to 1 where the userId appears in data. The
     * clear is needed because the same JSONObjects serve both modes, so ticks from the other role
     * would otherwise carry over. For example, candidates A, B and C with data [B] become 0, 1 and
     * 0.
     */
    private void setSelectedData(List<JSONObject> data) {
        try {
            for (int i = 0; i < approverList.size(); i++) {
                JSONObject jsonObject = approverList.get(i);
                jsonObject.put("isCheck", 0);
                for (int j = 0; j < data.size(); j++) {
                    JSONObject o = data.get(j);
                    if (jsonObject.optString("userId").equals(o.optString("userId"))) {
                        jsonObject.put("isCheck", 1);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the sheet and adapter from the most recent showSelectUserPop. Confirm is enabled only
     * while the adapter reports a ticked user.
     */
    private void upSelectUserPopBtn() {
        View popView = selectUserPop.getContentView();
        popView.findViewById(R.id.tv_select_submit).setEnabled(selectUserAdapter.isCheck());
    }

    /**
     * Submit is enabled only when the medication name, amount and time are non-empty and at least
     * one approver exists. Coordinators are optional.
     */
    private void upSubmitBtn() {
        mBinding.tvAddMedication.setEnabled(!(Utils.strIsEmpty(Utils.getText(mBinding.tvYaoJi)) ||
                Utils.strIsEmpty(Utils.getText(mBinding.etNumber)) ||
                Utils.strIsEmpty(Utils.getText(mBinding.tvTime)) ||
                approverAdapter.getData().size() <= 0));
    }

    @Override
    public void afterTextChanged(Editable s) {
        upSubmitBtn();
    }

    /**
     * Required by TextWatcher. Only afterTextChanged is used.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
