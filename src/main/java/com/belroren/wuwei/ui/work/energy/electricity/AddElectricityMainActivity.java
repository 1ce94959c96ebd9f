/*
 * Runs a form for adding a monthly electricity record: the user picks a month, which the server
 * must accept through checkMonth before it is shown, enters an amount, and picks approvers in a
 * bottom dialog. Candidate approvers are loaded from the server into approverList, and ticks made
 * in the dialog arrive through a bus event into selectedList. selectedList is a working copy that
 * is copied into approverAdapter only when the dialog is confirmed. After each change to the
 * month, the amount or the approvers, upSubmitBtn recomputes whether submitting is allowed. A
 * successful submit posts a sticky bus event and closes the screen, and pressing back with any
 * input entered asks for confirmation first.
 */
package com.belroren.wuwei.ui.work.energy.electricity;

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
import com.blankj.utilcode.util.TimeUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityAddElectricityMainBinding;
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

public class AddElectricityMainActivity extends BaseActivity<ElectricityViewModel, ActivityAddElectricityMainBinding> {
    private DatePicker datePicker;
    private AlreadySelectedUserAdapter approverAdapter;

    private BottomDialog selectUserPop;
    private SelectUserAdapter selectUserAdapter;
    /**
     * Working copy of the approvers ticked while the selection dialog is open; showSelectUserPop
     * rebuilds it from the confirmed list each time the dialog opens.
     */
    private List<JSONObject> selectedList;
    /**
     * Stays null until the first candidate load succeeds; the footer click uses that null to
     * decide whether to fetch the candidates before opening the dialog.
     */
    private List<JSONObject> approverList;

    /**
     * Bus handler for ticks in the selection dialog. It expects showSelectUserPop to have set
     * selectedList and selectUserPop already. An untick removes the first entry with the same
     * userId. A tick adds the user unless that userId is already present, in which case it returns
     * early without refreshing either button.
     */
    @BusUtils.Bus(tag = SelectUserAdapter.BUS_Select_User)
    public void selectUser(JSONObject user) throws JSONException {
        if (user.optInt("isCheck") != 1) {
            for (int i = 0; i < selectedList.size(); i++) {
                JSONObject select = selectedList.get(i);
                if (user.optString("userId").equals(select.optString("userId"))) {
                    selectedList.remove(select);
                    break;
                }
            }
        } else {
            for (int i = 0; i < selectedList.size(); i++) {
                JSONObject select = selectedList.get(i);
                if (user.optString("userId").equals(select.optString("userId"))) {
                    return;
                }
            }
            selectedList.add(user);
        }
        upSelectUserPopBtn();
        upSubmitBtn();
    }

    /**
     * Fired after an approver is removed from the confirmed list, so the footer and the submit
     * state are refreshed to match.
     */
    @BusUtils.Bus(tag = AlreadySelectedUserAdapter.BUS_Del_Select_User)
    public void delSelectUser() throws JSONException {
        approverAdapter.refreshFootView();
        upSubmitBtn();
    }


    @Override
    protected ActivityAddElectricityMainBinding createViewBinding() {
        mBinding = ActivityAddElectricityMainBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText("用电管理");
        getElectricityApprovalUser(false);
        initDatePicker();
        initApproverRV();
    }

    @Override
    protected void initListener() {
        mBinding.tvAddElectricity.setOnClickListener(this);
        mBinding.lySelectDate.setOnClickListener(this);
        // Limits the amount input through Utils.getNumberFilter with arguments 9 and 2.
        mBinding.etElectricity.setFilters(new InputFilter[]{Utils.getNumberFilter(9, 2)});
        mBinding.etElectricity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                upSubmitBtn();
            }
        });
    }

    @Override
    public void onRetryLoad() {
        init();
    }

    @Override
    protected void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.ly_select_date) {
            // Reopens the picker on the month already shown, parsed with the same yyyy-MM
            // layout the picked month is written in.
            if (!Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
                Date date = TimeUtils.string2Date(Utils.getText(mBinding.tvDate), "yyyy-MM");
                datePicker.getWheelLayout().setDefaultValue(DateEntity.target(date));
            } else {
                datePicker.getWheelLayout().setDefaultValue(DateEntity.today());
            }
            datePicker.show();
        } else if (id == R.id.tv_add_electricity) {
            addAppletElectricity();
        }
    }


    @Override
    public void onBackPressed() {
        // Leaves straight away only when the month, the amount and the approver list are all
        // empty; otherwise the confirmation dialog decides.
        if (isShowHintDialog()) {
            showHintDialog();
            return;
        }
        super.onBackPressed();
    }

    private boolean isShowHintDialog() {
        if (!Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
            return true;
        }
        if (!Utils.strIsEmpty(Utils.getText(mBinding.etElectricity))) {
            return true;
        }
        return approverAdapter.getData().size() > 0;
    }

    private void showHintDialog() {
        // btn_1 only dismisses, keeping the form as it is, while btn_2 finishes the activity
        // without saving.
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_hint);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.findViewById(R.id.btn_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        dialog.show();
    }

    private void addAppletElectricity() {
        // Each confirmed approver is sent in list order with a 1-based approvalSort; for example,
        // the third approver gets 3. If a put fails, the exception is printed and the partly
        // filled object is still added.
        JSONArray approver = new JSONArray();
        for (int i = 0; i < approverAdapter.getData().size(); i++) {
            JSONObject user = approverAdapter.getItem(i);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("approvalSort", i + 1);
                jsonObject.put("userId", user.optString("userId"));
                jsonObject.put("userName", user.optString("userName"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            approver.put(jsonObject);
        }

        // The server takes the first day of the chosen month, so "-01" is appended to the shown
        // month, e.g. "2024-03" becomes "2024-03-01".
        mViewModel.addAppletElectricity(Utils.getText(mBinding.tvDate) + "-01", Utils.getText(mBinding.etElectricity), approver.toString()).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>(true) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        // The event is sticky, so a subscriber that registers after this screen
                        // has finished still receives it.
                        BusUtils.postSticky("BUS_Up_Electricity");
                        finish();
                    }
                });
            }
        });
    }

    private void initApproverRV() {
        // Approvers are shown four per row, and the adapter's footer view serves as the
        // add-approver button.
        mBinding.listApper.setLayoutManager(new GridLayoutManager(AddElectricityMainActivity.this, 4));
        approverAdapter = new AlreadySelectedUserAdapter(new ArrayList<>(), "审批人", 3);
        approverAdapter.setFooterViewAsFlow(true);
        mBinding.listApper.setAdapter(approverAdapter);
        LinearLayout footerLayout = approverAdapter.getFooterLayout();
        if (footerLayout != null) {
            footerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is filtered twice: once by the 300 ms single-click window and once
                    // more by Utils.isFastClick.
                    SingleClickUtil.determineTriggerSingleClick(v, 300, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClick(v)) return;
                            // If the preload has not yet finished, this fetches the candidates and
                            // opens the dialog only once they arrive.
                            if (approverList == null) {
                                getElectricityApprovalUser(true);
                            } else {
                                showSelectUserPop();
                            }
                        }
                    });

                }
            });
        }
    }

    private void getElectricityApprovalUser(boolean isShowPop) {
        mViewModel.getElectricityApprovalUser().observe(this, new Observer<Resource<JSONArray>>() {
            @Override
            public void onChanged(Resource<JSONArray> resource) {
                resource.handler(new OnCallBack<JSONArray>() {
                    @Override
                    public void onSuccess(JSONArray data) {
                        super.onSuccess(data);
                        // Each successful load replaces the candidate list, and a later
                        // setSelectedData writes isCheck flags onto these objects.
                        approverList = Utils.getListForJSONArray(data);
                        if (isShowPop) showSelectUserPop();
                    }
                });
            }
        });
    }

    private void showSelectUserPop() {
        // A new dialog and a new adapter are built on every open, so no state carries over from a
        // cancelled selection.
        selectUserPop = new BottomDialog(this, R.layout.pop_select_user);
        View contentView = selectUserPop.getContentView();
        contentView.findViewById(R.id.iv_base_left).setOnClickListener(v -> selectUserPop.dismiss());
        contentView.findViewById(R.id.pop_layout).setOnClickListener(v -> selectUserPop.dismiss());
        RecyclerView listSelect = contentView.findViewById(R.id.list_repairman);
        listSelect.setLayoutManager(new LinearLayoutManager(mContext));
        TextView tvTitle = contentView.findViewById(R.id.tv_base_title);
        tvTitle.setText("选择审批人");

        // Starts from a copy of the confirmed approvers, so closing without confirming leaves
        // approverAdapter unchanged.
        selectedList = new ArrayList<>(approverAdapter.getData());
        // The isCheck flags have to be set before the adapter is built on approverList, because
        // that adapter reads those same objects.
        setSelectedData(approverAdapter.getData());
        selectUserAdapter = new SelectUserAdapter(approverList, 3);

        listSelect.setAdapter(selectUserAdapter);
        selectUserAdapter.setEmptyView(R.layout.layout_empty_msg);
        contentView.findViewById(R.id.tv_select_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Another copy is made here, so ticks made in later dialogs do not touch the
                // committed list.
                approverAdapter.setList(new ArrayList<>(selectedList));
                approverAdapter.refreshFootView();
                selectUserPop.dismiss();
                upSubmitBtn();
            }
        });

        selectUserPop.show();
        // Runs after selectUserAdapter is assigned, because upSelectUserPopBtn asks that adapter
        // whether anything is checked.
        upSelectUserPopBtn();
    }

    /**
     * Clears isCheck on every candidate and then sets it to 1 where the userId appears in items;
     * for example, candidates A, B and C with confirmed [B] end up as 0, 1 and 0.
     */
    private void setSelectedData(List<JSONObject> items) {
        try {
            for (int i = 0; i < approverList.size(); i++) {
                JSONObject jsonObject = approverList.get(i);
                jsonObject.put("isCheck", 0);
                for (int j = 0; j < items.size(); j++) {
                    JSONObject json = items.get(j);
                    if (jsonObject.optString("userId").equals(json.optString("userId"))) {
                        jsonObject.put("isCheck", 1);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 有选中的审批人时确定按钮才可点击
     */
    private void upSelectUserPopBtn() {
        View contentView = selectUserPop.getContentView();
        if (selectUserAdapter.isCheck()) {
            contentView.findViewById(R.id.tv_select_submit).setEnabled(true);
        } else {
            contentView.findViewById(R.id.tv_select_submit).setEnabled(false);
        }
    }

    private void initDatePicker() {
        datePicker = Utils.getDatePicker((Activity) mContext);
        datePicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int y, int m, int d) {
                // The month is padded through getFormatNumber, giving e.g. "2024-03" (the day is
                // not part of a monthly record); the text is only shown after checkMonth succeeds,
                // so a rejected month leaves the old one in place.
                String format = String.format(Locale.getDefault(), "%s-%s", y, Utils.getFormatNumber(m));

                // The month is checked with the same first-of-month date that submission sends;
                // format is captured by the callback, so the text set later is the one that was
                // checked.
                mViewModel.checkMonth(format + "-01").observe(AddElectricityMainActivity.this, new Observer<Resource<JSONObject>>() {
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

    /**
     * 日期、用电量、审批人都填写后才可提交
     */
    private void upSubmitBtn() {
        // The first empty requirement disables the button and returns; only when the month, the
        // amount and at least one approver are all present does it get enabled.
        if (Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
            mBinding.tvAddElectricity.setEnabled(false);
            return;
        }
        if (Utils.strIsEmpty(Utils.getText(mBinding.etElectricity))) {
            mBinding.tvAddElectricity.setEnabled(false);
            return;
        }
        if (approverAdapter.getData().size() <= 0) {
            mBinding.tvAddElectricity.setEnabled(false);
            return;
        }

        mBinding.tvAddElectricity.setEnabled(true);
    }
}
