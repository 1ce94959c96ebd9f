/*
 * Builds and submits a shift handover form. On init it asks the view model for an item template
 * and for the list of candidate successors. The user then picks a date, a time, items, a note and
 * successors. The template goes into mShiftItemList, which SelectShiftsItemAdapter renders, and
 * the candidates go into approverList. The successor dialog edits a working copy, selectedList,
 * through BusUtils events and copies it into approverAdapter on confirm. upAddBtn re-evaluates the
 * submit button after each date, time or successor change. A successful submit posts a sticky
 * list-refresh event and closes the screen, and back navigation asks for confirmation whenever any
 * input is present.
 */
package com.belroren.wuwei.ui.work.operations.shift;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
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
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityAddShiftBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.AlreadySelectedUserAdapter;
import com.belroren.wuwei.ui.work.operations.shift.adapter.SelectShiftsItemAdapter;
import com.belroren.wuwei.ui.work.operations.shift.adapter.SelectShiftsTypeAdapter;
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
 * 添加交接班
 */
public class AddShiftActivity extends BaseActivity<ShiftViewModel, ActivityAddShiftBinding> {


    /**
     * Both pickers are created once in init and reused on every tap; their listeners write the
     * chosen values into tvDate and tvTime, which are the only place the chosen date and time are
     * kept.
     */
    private DatePicker datePicker;
    private TimePicker timePicker;


    @Override
    protected ActivityAddShiftBinding createViewBinding() {
        mBinding = ActivityAddShiftBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText("交接班");
        // Candidates are preloaded with isShowPop false so a later footer tap can open the dialog
        // at once; if they have not arrived by then, the footer tap requests them again and opens
        // the dialog on success.
        getAssociateDetails();
        getAllApprovalUser(false);
        initSelectedUserRV();
        initDatePicker();
        initTimePicker();
    }

    @Override
    protected void initListener() {
        mBinding.lySelectDate.setOnClickListener(this);
        mBinding.lySelectTime.setOnClickListener(this);
        mBinding.tvSubmit.setOnClickListener(this);
    }

    @Override
    protected void onSingleClick(View v) {
        if (v.getId() == mBinding.lySelectDate.getId()) {
            if (!Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
                // Parses the displayed text back with the same pattern the date listener writes,
                // so reopening the picker starts on the previously chosen day instead of today.
                Date date = TimeUtils.string2Date(Utils.getText(mBinding.tvDate), "yyyy-MM-dd");
                datePicker.getWheelLayout().setDefaultValue(DateEntity.target(date));
            } else {
                datePicker.getWheelLayout().setDefaultValue(DateEntity.today());
            }
            datePicker.show();
        } else if (v.getId() == mBinding.lySelectTime.getId()) {
            // The range is set to the full day, from 00:00:00 to 23:59:59, on every open, before
            // the default is applied.
            timePicker.getWheelLayout().setRange(TimeEntity.target(0, 0, 0), TimeEntity.target(23, 59, 59));
            if (!Utils.strIsEmpty(Utils.getText(mBinding.tvTime))) {
                // Only hour and minute are shown, so a reopened picker restores hour and minute
                // and the seconds come from the parsed text's default.
                Date date = TimeUtils.string2Date(Utils.getText(mBinding.tvTime), "HH:mm");
                timePicker.getWheelLayout().setDefaultValue(TimeEntity.target(date));
            } else {
                timePicker.getWheelLayout().setDefaultValue(TimeEntity.now());
            }
            timePicker.show();
        } else if (v.getId() == mBinding.tvSubmit.getId()) {
            // The whole template, including each entry's itemList with its isCheck flags, is
            // wrapped as {"detailList": [...]} and sent as one JSON string.
            JSONArray arr = new JSONArray();
            for (int i = 0; i < mShiftItemList.size(); i++) {
                arr.put(mShiftItemList.get(i));
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("detailList", arr);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Only the first entry in the successor list is sent; its userId and userName are read
            // with optString.
            JSONObject object = approverAdapter.getItem(0);
            mViewModel.addAppletAssociate(
                            Utils.getText(mBinding.tvDate),
                            Utils.getText(mBinding.tvTime),
                            jsonObject.toString(),
                            Utils.getText(mBinding.etInputContent),
                            object.optString("userId"),
                            object.optString("userName"))
                    .observe(AddShiftActivity.this, new Observer<Resource<JSONObject>>() {
                        @Override
                        public void onChanged(Resource<JSONObject> resource) {
                            resource.handler(new BaseActivity<ShiftViewModel, ActivityAddShiftBinding>.OnCallBack<JSONObject>(true) {
                                @Override
                                public void onSuccess(JSONObject jsonObject) {
                                    super.onSuccess(jsonObject);
                                    // A sticky post keeps the event, so a list screen that
                                    // subscribes after this one closes still gets the refresh.
                                    BusUtils.postSticky("BUS_Up_ShiftList");
                                    finish();
                                }
                            });
                        }
                    });
        }


    }

    @Override
    protected void onRetryLoad() {
        // Retry reruns all of init, so the template and candidates are requested again and a new,
        // empty successor adapter replaces any successors already chosen.
        init();
    }

    @Override
    public void onBackPressed() {
        if (isShowHintDialog()) {
            showHintDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 判断标准
     */
    private boolean isShowHintDialog() {
        // Returns true on the first non-blank input found: date, time, any template item with
        // isCheck 1, the note, or at least one successor. Entries without an itemList are skipped,
        // and the method returns false only when everything is blank.
        if (!Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
            return true;
        }
        if (!Utils.strIsEmpty(Utils.getText(mBinding.tvTime))) {
            return true;
        }
        for (int i = 0; i < mShiftItemList.size(); i++) {
            JSONArray itemList = mShiftItemList.get(i).optJSONArray("itemList");
            if (itemList != null) {
                for (int j = 0; j < itemList.length(); j++) {
                    JSONObject itemObj = itemList.optJSONObject(j);
                    if (itemObj.optInt("isCheck") == 1) {
                        return true;
                    }
                }
            }
        }

        if (!Utils.strIsEmpty(Utils.getText(mBinding.etInputContent))) {
            return true;
        }
        return approverAdapter.getData().size() > 0;
    }

    private void showHintDialog() {

        // A touch outside cannot close this dialog; btn_1 only closes the dialog and keeps the
        // form, while btn_2 closes the whole screen and drops the input.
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

    private void initDatePicker() {
        datePicker = Utils.getDatePicker((Activity) mContext);
        // The selectable range runs from the fixed lower bound in the code to two years in the
        // future.
        datePicker.getWheelLayout().setRange(
                DateEntity.target(2020, 1, 1),
                DateEntity.yearOnFuture(2));
        datePicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // Month and day go through Utils.getAddZeroStr, and the resulting text must parse
                // with yyyy-MM-dd when the picker is reopened in onSingleClick.
                mBinding.tvDate.setText(
                        String.format(
                                Locale.getDefault(),
                                "%s-%s-%s",
                                year,
                                Utils.getAddZeroStr(month),
                                Utils.getAddZeroStr(day)
                        ));
                upAddBtn();
            }
        });
    }

    private void initTimePicker() {
        timePicker = Utils.getTimePicker((Activity) mContext);

        timePicker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                // Seconds from the picker are dropped, so the stored text is hour:minute only.
                mBinding.tvTime.setText(
                        String.format(
                                Locale.getDefault(),
                                "%s:%s",
                                Utils.getAddZeroStr(hour),
                                Utils.getAddZeroStr(minute)
                        )
                );
                upAddBtn();
            }
        });
    }

    /**
     * Starts empty so the submit and back checks work before the template loads; initWpRV replaces
     * the whole list.
     */
    private List<JSONObject> mShiftItemList = new ArrayList<>();

    private void initWpRV(JSONObject jo) {
        // Each successful template load replaces the list and builds a new adapter over it.
        mShiftItemList = Utils.getListForJSONArray(jo.optJSONArray("detailList"));


        mBinding.listWp.setLayoutManager(new GridLayoutManager(mContext, 1));
        SelectShiftsItemAdapter wpTypeAdapter = new SelectShiftsItemAdapter(mShiftItemList);
        mBinding.listWp.setAdapter(wpTypeAdapter);
    }

    /**
     * Bus handler for item selection; it only logs each entry's detailName and each item's name
     * and isCheck, and changes no state.
     */
    @BusUtils.Bus(tag = SelectShiftsTypeAdapter.Bus_Select_Item)
    public void setSelectItems(Bundle bundle) {

        for (int i = 0; i < mShiftItemList.size(); i++) {
            JSONObject jsonObject = mShiftItemList.get(i);
            Log.e("setSelectItems: ", jsonObject.optString("detailName"));
            JSONArray items = jsonObject.optJSONArray("itemList");

            for (int j = 0; j < items.length(); j++) {

                JSONObject item = items.optJSONObject(j);
                Log.e("setSelectItems: ", item.optString("itemName") + ":" + item.optInt("isCheck"));


            }
        }
    }

    /**
     * Working copy of the successors while the selection dialog is open. It is rebuilt from
     * approverAdapter each time the dialog opens and reaches approverAdapter only on confirm, so
     * dismissing the dialog discards edits.
     */
    private List<JSONObject> selectedList;

    private AlreadySelectedUserAdapter approverAdapter;

    private void initSelectedUserRV() {
        mBinding.listPer.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Four chosen successors per row; the footer serves as the add button that opens the
        // selection dialog.
        approverAdapter = new AlreadySelectedUserAdapter(new ArrayList<>(), "接班人", 1);
        approverAdapter.setFooterViewAsFlow(true);
        mBinding.listPer.setAdapter(approverAdapter);
        LinearLayout approverFl = approverAdapter.getFooterLayout();
        if (approverFl != null) {
            approverFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Two guards against repeated taps are stacked: SingleClickUtil with a 300 ms
                    // window, then Utils.isFastClick.
                    SingleClickUtil.determineTriggerSingleClick(view, 300, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Utils.isFastClick(view)) {
                                return;
                            }

                            // approverList stays null until the candidate request succeeds.
                            if (approverList == null) {
                                getAllApprovalUser(true);
                            } else {
                                showSelectUserDialog();
                            }

                        }
                    });

                }
            });
        }


    }

    private List<JSONObject> approverList;
    private BottomDialog selectUserDialog;

    private SelectUserAdapter selectUserAdapter;

    private void showSelectUserDialog() {

        // A new dialog and a new adapter are built on each open, and the fields are reassigned,
        // because upPopBtn reads them from here.
        selectUserDialog = new BottomDialog(this, R.layout.pop_select_user);
        View popView = selectUserDialog.getContentView();
        TextView tvBaseTitle = popView.findViewById(R.id.tv_base_title);
        tvBaseTitle.setText("选择接班人");

        popView.findViewById(R.id.iv_base_left).setOnClickListener(v -> selectUserDialog.dismiss());
        popView.findViewById(R.id.pop_layout).setOnClickListener(v -> selectUserDialog.dismiss());
        RecyclerView listRepairman = popView.findViewById(R.id.list_repairman);
        listRepairman.setLayoutManager(new LinearLayoutManager(mContext));
        selectedList = new ArrayList<>(approverAdapter.getData());
        // Check flags on the candidates must be set before the adapter is built so the list opens
        // showing the current successors as checked.
        setSelectedData(approverAdapter.getData());
        selectUserAdapter = new SelectUserAdapter(approverList, 1);

        listRepairman.setAdapter(selectUserAdapter);
        selectUserAdapter.setEmptyView(R.layout.layout_empty_msg);


        popView.findViewById(R.id.tv_select_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh copy is given to the adapter so that later edits to selectedList in a
                // reopened dialog do not change the shown list until confirmed.
                approverAdapter.setList(new ArrayList<>(selectedList));
                approverAdapter.refreshFootView();
                selectUserDialog.dismiss();
                upAddBtn();
            }
        });

        selectUserDialog.show();
        // Sets the confirm button's enabled state from selectUserAdapter.isCheck as soon as the
        // dialog appears.
        upPopBtn();
    }

    /**
     * Writes isCheck directly into the shared approverList objects, so flags persist between
     * openings. Each candidate is first reset to 0 and then set to 1 if its userId matches any
     * entry in list; for example, with candidates A, B, C and list [B], only B ends up with
     * isCheck 1.
     */
    private void setSelectedData(List<JSONObject> list) {
        try {
            for (int i = 0; i < approverList.size(); i++) {
                JSONObject obj = approverList.get(i);
                obj.put("isCheck", 0);
                for (int j = 0; j < list.size(); j++) {
                    JSONObject selectUserObj = list.get(j);
                    if (obj.optString("userId").equals(selectUserObj.optString("userId"))) {
                        obj.put("isCheck", 1);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Bus handler from SelectUserAdapter. An unchecked user has the first entry with the same
     * userId removed from selectedList. A checked user is appended unless its userId is already
     * present, in which case it returns early and the buttons are not refreshed.
     */
    @BusUtils.Bus(tag = SelectUserAdapter.BUS_Select_User)
    public void selectUser(JSONObject jsonObject) throws JSONException {
        if (jsonObject.optInt("isCheck") != 1) {

            for (int i = 0; i < selectedList.size(); i++) {
                JSONObject obj = selectedList.get(i);
                if (jsonObject.optString("userId").equals(obj.optString("userId"))) {
                    selectedList.remove(obj);
                    break;
                }
            }
        } else {
            for (int i = 0; i < selectedList.size(); i++) {
                JSONObject obj = selectedList.get(i);
                if (jsonObject.optString("userId").equals(obj.optString("userId"))) {
                    return;
                }
            }
            selectedList.add(jsonObject);
        }
        upPopBtn();
        upAddBtn();

    }

    /**
     * Bus handler run after a successor is removed from the chosen list; it refreshes the add
     * footer and re-evaluates submit.
     */
    @BusUtils.Bus(tag = AlreadySelectedUserAdapter.BUS_Del_Select_User)
    public void delSelectUser() throws JSONException {

        approverAdapter.refreshFootView();
        upAddBtn();
    }

    private void upAddBtn() {
        // Submit requires a date, a time and at least one successor; the items and the note are
        // optional.
        if (mBinding.tvDate.getText().length() > 0
                && mBinding.tvTime.getText().length() > 0
                && approverAdapter.getData().size() > 0
        ) {
            mBinding.tvSubmit.setEnabled(true);
        } else {
            mBinding.tvSubmit.setEnabled(false);
        }
    }

    private void upPopBtn() {
        View popView = selectUserDialog.getContentView();
        if (selectUserAdapter.isCheck()) {
            popView.findViewById(R.id.tv_select_submit).setEnabled(true);
        } else {
            popView.findViewById(R.id.tv_select_submit).setEnabled(false);
        }
    }

    private void getAssociateDetails() {
        mViewModel.getAssociateDetails("1").observe(AddShiftActivity.this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new BaseActivity<ShiftViewModel, ActivityAddShiftBinding>.OnCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);


                        initWpRV(jsonObject);
                    }
                });
            }
        });
    }

    private void getAllApprovalUser(boolean isShowPop) {
        mViewModel.getAllApprovalUser().observe(AddShiftActivity.this, new Observer<Resource<JSONArray>>() {
            @Override
            public void onChanged(Resource<JSONArray> resource) {
                resource.handler(new BaseActivity<ShiftViewModel, ActivityAddShiftBinding>.OnCallBack<JSONArray>() {
                    @Override
                    public void onSuccess(JSONArray jsonArray) {
                        super.onSuccess(jsonArray);


                        // Replaces the candidate list; the dialog opens only when this load came
                        // from a footer tap.
                        approverList = Utils.getListForJSONArray(jsonArray);


                        if (isShowPop) {
                            showSelectUserDialog();
                        }
                    }
                });
            }
        });
    }

}
