/*
 * Collects a medication record (a date, five optional amounts and an ordered list of approvers)
 * and submits it through the view model. A picked date is first checked by the view model and
 * shown in tvDate only if that check succeeds. Approver candidates are fetched into approverList
 * and chosen in a bottom dialog, where bus events from the selection adapter edit a working copy
 * (selectedList) that is copied into approverAdapter on confirm. upSubmitBtn enables the add
 * button only when a date is shown and at least one approver is confirmed, and it is re-run after
 * every date, approver or text change. A successful submit posts a sticky refresh event and closes
 * the screen.
 */
package com.belroren.wuwei.ui.work.energy.medication;

import android.app.Activity;
import android.app.Dialog;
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
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityAddMedicationBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.AlreadySelectedUserAdapter;
import com.belroren.wuwei.ui.work.operations.shift.adapter.SelectUserAdapter;
import com.belroren.wuwei.util.Utils;
import com.belroren.wuwei.view.BottomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TextWatcher so that one instance can be registered on all five amount fields and
 * re-run upSubmitBtn after each edit.
 */
public class AddMedicationActivity extends BaseActivity<MedicationViewModel, ActivityAddMedicationBinding> implements TextWatcher {

    private AlreadySelectedUserAdapter approverAdapter;
    /**
     * Candidate approvers from the server. It stays null until a fetch succeeds, and the footer
     * click uses that null to decide whether to fetch before opening the dialog. setSelectedData
     * rewrites the isCheck flag on these objects.
     */
    private List<JSONObject> approverList;
    private DatePicker datePicker;

    @Override
    protected ActivityAddMedicationBinding createViewBinding() {
        mBinding = ActivityAddMedicationBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText("用药管理");

        // Passing false only caches the candidates, so no dialog opens on start; a failed call
        // leaves approverList null for the footer click to retry.
        getAgentiaApprovalUser(false);

        initDatePicker();
        // This creates approverAdapter, which isShowHintDialog and upSubmitBtn read. onRetryLoad
        // re-runs init, so the picker and adapter are rebuilt with an empty approver list.
        initApproverRV();
    }

    @Override
    protected void initListener() {
        mBinding.lySelectDate.setOnClickListener(this);
        mBinding.tvAddMedication.setOnClickListener(this);

        mBinding.etPam.addTextChangedListener(this);
        // Every amount field gets the same filter and listener. The amounts are not part of the
        // enable rule, so typing only re-evaluates the date and approver condition.
        mBinding.etPam.setFilters(new InputFilter[]{Utils.getNumberFilter(5, 2)});

        mBinding.etPac.addTextChangedListener(this);
        mBinding.etPac.setFilters(new InputFilter[]{Utils.getNumberFilter(5, 2)});

        mBinding.etYsn.addTextChangedListener(this);
        mBinding.etYsn.setFilters(new InputFilter[]{Utils.getNumberFilter(5, 2)});

        mBinding.etNacio.addTextChangedListener(this);
        mBinding.etNacio.setFilters(new InputFilter[]{Utils.getNumberFilter(5, 2)});

        mBinding.etGlucose.addTextChangedListener(this);
        mBinding.etGlucose.setFilters(new InputFilter[]{Utils.getNumberFilter(5, 2)});
    }

    @Override
    protected void onSingleClick(View v) {
        // Receives clicks from the two views that initListener registers with this activity as the
        // listener.
        switch (v.getId()) {
            case R.id.ly_select_date://选择日期
                datePicker.show();
                break;
            case R.id.tv_add_medication://确定添加
                addAppletAgentia();
                break;
        }
    }

    @Override
    protected void onRetryLoad() {
        init();
    }

    //拦截物理返回按钮事件，是否弹框提示
    @Override
    public void onBackPressed() {

        // Only a chosen date or a confirmed approver triggers the prompt; filled amount fields
        // alone let the back press through.
        if (isShowHintDialog()) {

            showHintDialog();

        } else {
            super.onBackPressed();
        }

    }

    private boolean isShowHintDialog() {
        if (!Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
            return true;
        }
        return approverAdapter.getData().size() > 0;
    }

    private void showHintDialog() {
        // btn_1 only dismisses the prompt and keeps the user on the screen; btn_2 finishes the
        // activity without submitting.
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
     * 新增用药记录
     */
    private void addAppletAgentia() {

        // approvalSort is the 1-based position in approverAdapter, so the order shown is the order
        // sent. For example, approvers A, B and C become sorts 1, 2 and 3.
        JSONArray approvalVOS = new JSONArray();
        for (int i = 0; i < approverAdapter.getData().size(); i++) {
            JSONObject item = approverAdapter.getItem(i);

            JSONObject user = new JSONObject();
            try {
                user.put("approvalSort", i + 1);
                user.put("userId", item.optString("userId"));
                user.put("userName", item.optString("userName"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            approvalVOS.put(user);
        }

        // A blank amount is sent as "0". For example, an empty etPam with etPac "1.5" sends "0"
        // and "1.5". The date goes as the text shown, which is only set after checkMedicateDate
        // succeeds.
        mViewModel.addAppletAgentia(
                Utils.getText(mBinding.tvDate)
                , Utils.strIsEmpty(mBinding.etPam) ? "0" : Utils.getText(mBinding.etPam)
                , Utils.strIsEmpty(mBinding.etPac) ? "0" : Utils.getText(mBinding.etPac)
                , Utils.strIsEmpty(mBinding.etYsn) ? "0" : Utils.getText(mBinding.etYsn)
                , Utils.strIsEmpty(mBinding.etNacio) ? "0" : Utils.getText(mBinding.etNacio)
                , Utils.strIsEmpty(mBinding.etGlucose) ? "0" : Utils.getText(mBinding.etGlucose)
                , approvalVOS.toString()
        ).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(true) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        //刷新用药列表
                        BusUtils.postSticky("BUS_Up_Medication");
                        finish();
                    }
                });
            }
        });
    }

    //region 选择日期

    private void initDatePicker() {

        datePicker = Utils.getDatePicker((Activity) mContext);

        datePicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // Builds year-month-day joined by hyphens, with month and day passed through
                // Utils.getFormatNumber; the same string is checked and later displayed.
                String format = String.format(Locale.getDefault(), "%s-%s-%s"
                        , year, Utils.getFormatNumber(month), Utils.getFormatNumber(day));

                // Each pick observes a new check request. tvDate changes only in onSuccess, so a
                // date the check rejects leaves the previous date, or none, in place.
                mViewModel.checkMedicateDate(format).observe(AddMedicationActivity.this, new Observer<Resource<JSONObject>>() {
                    @Override
                    public void onChanged(Resource<JSONObject> resource) {
                        resource.handler(new OnCallBack<JSONObject>(true) {
                            @Override
                            public void onSuccess(JSONObject data) {
                                super.onSuccess(data);

                                mBinding.tvDate.setText(format);
                                upSubmitBtn();
                            }
                        });
                    }
                });
            }
        });
    }

    //endregion

    //region 选择审批人

    /**
     * 初始化 审批人列表
     */
    private void initApproverRV() {

        //初始化 审批人列表
        mBinding.listApper.setLayoutManager(new GridLayoutManager(this, 4));
        // The footer acts as the add-approver button. refreshFootView is called after each change
        // to the list, so the footer can reflect the current count.
        approverAdapter = new AlreadySelectedUserAdapter(new ArrayList<>(), "审批人", 3);
        approverAdapter.setFooterViewAsFlow(true);
        mBinding.listApper.setAdapter(approverAdapter);

        LinearLayout layout = approverAdapter.getFooterLayout();
        // If the adapter has no footer layout, no listener is attached and the approver dialog
        // cannot be opened.
        if (layout != null) {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Repeated taps are filtered twice: SingleClickUtil with a 300 ms window, then
                    // Utils.isFastClick. Only then is anything fetched or shown.
                    SingleClickUtil.determineTriggerSingleClick(v, 300, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClick(v)) return;

                            // A null list means the initial fetch has not succeeded; fetching with
                            // true opens the dialog when the data arrives.
                            if (approverList == null) {//获取审批人数据
                                getAgentiaApprovalUser(true);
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
     * 获取用药审批人列表
     *
     * @param isShowPop 是否显示Pop
     */
    private void getAgentiaApprovalUser(boolean isShowPop) {
        mViewModel.getAgentiaApprovalUser().observe(AddMedicationActivity.this, new Observer<Resource<JSONArray>>() {
            @Override
            public void onChanged(Resource<JSONArray> resource) {
                resource.handler(new OnCallBack<JSONArray>() {
                    @Override
                    public void onSuccess(JSONArray data) {
                        super.onSuccess(data);
                        // Each successful fetch replaces the cache with fresh objects; their
                        // isCheck flags are set later by setSelectedData.
                        approverList = Utils.getListForJSONArray(data);
                        if (isShowPop) {
                            showSelectUserPop();
                        }
                    }
                });
            }
        });
    }


    //region 选择审批人

    private BottomDialog selectUserPop;
    private SelectUserAdapter selectUserAdapter;
    private List<JSONObject> selectedList;//已选审批人列表

    /**
     * 显示选择用户弹框
     */
    private void showSelectUserPop() {

        // A new dialog is built on every open. selectUserPop and selectUserAdapter always point to
        // the latest one, which upSelectUserPopBtn relies on.
        selectUserPop = new BottomDialog(this, R.layout.pop_select_user);
        View contentView = selectUserPop.getContentView();

        contentView.findViewById(R.id.iv_base_left).setOnClickListener(v -> selectUserPop.dismiss());
        contentView.findViewById(R.id.pop_layout).setOnClickListener(v -> selectUserPop.dismiss());

        RecyclerView listRepairman = contentView.findViewById(R.id.list_repairman);
        listRepairman.setLayoutManager(new LinearLayoutManager(mContext));
        //设置标题
        TextView tvTitle = contentView.findViewById(R.id.tv_base_title);
        tvTitle.setText("选择审批人");

        // Toggles edit this copy, not the confirmed list, so closing the dialog any other way than
        // submit discards them.
        selectedList = new ArrayList<>(approverAdapter.getData());
        //设置已选中的数据
        setSelectedData(approverAdapter.getData());
        selectUserAdapter = new SelectUserAdapter(approverList, 3);
        listRepairman.setAdapter(selectUserAdapter);
        selectUserAdapter.setEmptyView(R.layout.layout_empty_msg);

        contentView.findViewById(R.id.tv_select_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copying again keeps later toggles in selectedList from changing the confirmed
                // list before the next submit.
                approverAdapter.setList(new ArrayList<>(selectedList));
                approverAdapter.refreshFootView();
                selectUserPop.dismiss();

                //刷新添加按钮状态
                upSubmitBtn();
            }
        });

        selectUserPop.show();
        // Runs after the dialog and adapter exist, because it reads both to set the submit button
        // state.
        upSelectUserPopBtn();
    }

    /**
     * 设置已选中的人
     *
     * @param selectedList 已选中的数据
     */
    private void setSelectedData(List<JSONObject> selectedList) {
        // Resets every candidate to unchecked and then marks those whose userId matches any
        // selected entry. For example, with candidates u1, u2, u3 and selected u2, the flags
        // become 0, 1, 0. The parameter shadows the selectedList field.
        try {
            for (int i = 0; i < approverList.size(); i++) {
                JSONObject approverItem = approverList.get(i);
                approverItem.put("isCheck", 0);

                for (int j = 0; j < selectedList.size(); j++) {
                    JSONObject selectedItem = selectedList.get(j);

                    if (approverItem.optString("userId").equals(selectedItem.optString("userId"))) {
                        approverItem.put("isCheck", 1);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择用户
     *
     * @param data 选中的用户数据
     */
    @BusUtils.Bus(tag = SelectUserAdapter.BUS_Select_User)
    public void selectUser(JSONObject data) throws JSONException {

        // Called through the bus with the row the adapter just toggled. A checked row is appended
        // only if its userId is not already listed; an unchecked row removes the first entry with
        // that userId.
        if (data.optInt("isCheck") == 1) {//选中

            //数据已存在则不做处理
            for (int i = 0; i < selectedList.size(); i++) {
                JSONObject item = selectedList.get(i);
                if (data.optString("userId").equals(item.optString("userId"))) {
                    return;
                }
            }
            selectedList.add(data);//添加数据

        } else {// 未选中
            //取消选中，把选中列表数据取消掉
            for (int j = 0; j < selectedList.size(); j++) {
                JSONObject item = selectedList.get(j);
                if (data.optString("userId").equals(item.optString("userId"))) {
                    // Breaking right after the removal avoids continuing the loop over a list that
                    // just shrank; only one match is removed.
                    selectedList.remove(item);
                    break;
                }
            }
        }

        //刷新提交按钮状态
        upSelectUserPopBtn();

        //刷新添加按钮状态
        upSubmitBtn();
    }

    /**
     * 删除审批人
     */
    @BusUtils.Bus(tag = AlreadySelectedUserAdapter.BUS_Del_Select_User)
    public void delSelectUser() throws JSONException {

        //刷新列表
        approverAdapter.refreshFootView();

        //刷新添加按钮状态
        upSubmitBtn();
    }

    /**
     * 刷新 选择审批人 提交按钮
     */
    private void upSelectUserPopBtn() {
        View contentView = selectUserPop.getContentView();
        // The dialog's submit button is enabled according to selectUserAdapter.isCheck(),
        // independently of selectedList's size.
        if (selectUserAdapter.isCheck()) {
            contentView.findViewById(R.id.tv_select_submit).setEnabled(true);
        } else {
            contentView.findViewById(R.id.tv_select_submit).setEnabled(false);
        }
    }

    //endregion

    /**
     * 刷新按钮状态
     */
    private void upSubmitBtn() {
        // Both conditions are required: a non-empty date in tvDate and at least one confirmed
        // approver in approverAdapter. Dialog toggles that have not been submitted do not count.
        if ((!Utils.strIsEmpty(Utils.getText(mBinding.tvDate)) && approverAdapter.getData().size() > 0)) {
            mBinding.tvAddMedication.setEnabled(true);
        } else {
            mBinding.tvAddMedication.setEnabled(false);
        }
    }

    //endregion

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The only TextWatcher callback that acts: it re-evaluates the add button once each edit is
     * applied.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        //刷新按钮状态
        upSubmitBtn();
    }

}
