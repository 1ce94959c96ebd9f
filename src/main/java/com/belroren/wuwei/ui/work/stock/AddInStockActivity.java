/*
 * Form for a spare-part stock entry that goes out for approval, in the mode given by the "addFlag"
 * intent extra: 1 types a new part's name and model, 2 picks an existing part from a list fetched
 * from the server and shown in a bottom dialog. Approvers are fetched once and picked in a second
 * bottom dialog. Checkbox changes arrive over BusUtils into selectedList and are copied into
 * approverAdapter only on confirm. Every watched text change and approver change re-checks whether
 * submit is enabled. A successful submit posts a sticky bus event and closes the screen.
 */
package com.belroren.wuwei.ui.work.stock;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityAddInStockBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.AlreadySelectedUserAdapter;
import com.belroren.wuwei.ui.work.operations.shift.adapter.SelectUserAdapter;
import com.belroren.wuwei.ui.work.stock.adapter.SelectStockAdapter;
import com.belroren.wuwei.util.EmojiFilter;
import com.belroren.wuwei.util.Utils;
import com.belroren.wuwei.view.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddInStockActivity extends BaseActivity<StockModel, ActivityAddInStockBinding> implements TextWatcher {

    // 标记新增还是入库 1新增 2入库
    private int addFlag;
    private AlreadySelectedUserAdapter approverAdapter;// 已经选择的用户
    /**
     * Stays null until the part list arrives; a null list makes a tap on the name field fetch
     * first and then open the picker.
     */
    private List<JSONObject> stockList;
    private SelectStockAdapter stockAdapter;
    /**
     * -1 means no part chosen yet. It is passed into each new stock dialog, so an earlier pick is
     * shown again and that dialog's submit starts enabled.
     */
    private int mSelectPos = -1;
    private JSONObject selectedStock; // 已选的备品备件
    private BottomDialog selectStockPop;
    private BottomDialog selectUserPop;
    /**
     * Null until fetched. Its items are changed in place: setSelectedData writes isCheck flags
     * into them.
     */
    private List<JSONObject> approverList;// 审批人列表
    private SelectUserAdapter selectUserAdapter;
    /**
     * Working copy used while the approver dialog is open. It is rebuilt from approverAdapter each
     * time the dialog opens and copied back only on confirm, so closing the dialog any other way
     * discards the changes.
     */
    private List<JSONObject> selectedList; // 已选择的用户列表

    /**
     * 根据用户选中状态更新已选列表
     */
    @BusUtils.Bus(tag = SelectUserAdapter.BUS_Select_User)
    public void selectUser(JSONObject item) throws JSONException {
        // An unchecked user is removed by matching userId, stopping at the first match. The break
        // right after the remove keeps the loop index valid.
        if (item.optInt("isCheck") != 1) { // 删除
            for (int i = 0; i < selectedList.size(); i++) {
                JSONObject jsonObject = selectedList.get(i);
                if (item.optString("userId").equals(jsonObject.optString("userId"))) {
                    selectedList.remove(jsonObject);
                    break;
                }
            }
        } else { // 添加
            // A checked user is added only if its userId is absent, so a repeated event adds no
            // duplicate. The early return also skips the button refresh below.
            for (int i = 0; i < selectedList.size(); i++) {
                JSONObject jsonObject = selectedList.get(i);
                if (item.optString("userId").equals(jsonObject.optString("userId"))) {
                    return;
                }
            }
            selectedList.add(item);
        }
        // upSelectUserPopBtn dereferences selectUserPop and selectUserAdapter, which are assigned
        // only in showSelectUserPop.
        upSelectUserPopBtn();
        upSubmitBtn();
    }

    /**
     * 已选用户删除后刷新
     */
    @BusUtils.Bus(tag = AlreadySelectedUserAdapter.BUS_Del_Select_User)
    public void delSelectUser() throws JSONException {
        // Runs after AlreadySelectedUserAdapter reports a removal. selectedList is not touched
        // here; it is rebuilt from the adapter the next time the picker opens.
        approverAdapter.refreshFootView();
        upSubmitBtn();
    }

    @Override
    protected ActivityAddInStockBinding createViewBinding() {
        mBinding = ActivityAddInStockBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText("入库表单");
        // With the default 0 neither branch runs, and upSubmitBtn never enables submit.
        addFlag = getIntent().getIntExtra("addFlag", 0);
        if (addFlag == 1) {
            mBinding.etName.setFocusableInTouchMode(true);
            mBinding.etName.setFocusable(true);
            mBinding.etName.requestFocus();
            mBinding.etName.setHint("请输入");
            // Mode 1: the name is typed, with emoji filtered out and at most 18 characters.
            mBinding.etName.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(18)});
            mBinding.ivArrow.setVisibility(View.GONE);
            mBinding.lyXh1.setVisibility(View.VISIBLE);
            mBinding.lyXh2.setVisibility(View.GONE);
            // The quantity is capped at 10000 because there is no existing stock to subtract.
            setFilters(10000);
        } else if (addFlag == 2) {
            // Mode 2: the part list is prefetched without opening the picker. The name field is
            // made non-focusable, so a tap opens the picker instead of the keyboard.
            getAppletSparePartsPage(false);
            mBinding.lyName.setOnClickListener(this);
            mBinding.etName.setFocusable(false);
            mBinding.etName.setFocusableInTouchMode(false);
            mBinding.etName.setHint("请选择");
            mBinding.etName.setOnClickListener(this);
            mBinding.ivArrow.setVisibility(View.VISIBLE);
            mBinding.lyXh1.setVisibility(View.GONE);
            mBinding.lyXh2.setVisibility(View.GONE);
            setFilters(10000);
        }
        // Approvers are prefetched silently; the footer tap fetches them again if approverList is
        // still null.
        getAllApprovalUser(false);
        initApproverRV();
    }

    @Override
    protected void initListener() {
        mBinding.tvAddInStock.setOnClickListener(this);
        // In mode 2 the name changes only through setText in the picker, which also clears the
        // quantity and so fires that field's re-check.
        if (addFlag == 1) {
            mBinding.etName.addTextChangedListener(this);
            mBinding.etXh.addTextChangedListener(this);
        }
        mBinding.etInputNumber.addTextChangedListener(this);
    }

    @Override
    protected void onSingleClick(View v) {
        int id = v.getId();
        // The name area opens the picker after fetching the list if needed. A new dialog is built
        // only when none is currently showing.
        if (id == mBinding.tvAddInStock.getId()) {
            addAppletWarehouse();
        } else if (id == mBinding.lyName.getId() || id == mBinding.etName.getId()) {
            if (stockList == null) {
                getAppletSparePartsPage(true);
            } else {
                if (selectStockPop == null) {
                    showSelectStockPoP();
                } else {
                    if (!selectStockPop.isShowing()) {
                        showSelectStockPoP();
                    }
                }
            }
        }
    }

    @Override
    protected void onRetryLoad() {
        // Re-running init fetches again and builds a new, empty approver adapter, so approvers
        // chosen before are dropped.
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
     * 必填是否填写
     */
    private boolean isShowHintDialog() {
        // Any non-blank name, any model text, any quantity or at least one approver counts as a
        // started form. Only the name is trimmed, so a model of spaces also counts.
        if (!Utils.strIsEmpty(Utils.getText(mBinding.etName).trim()))
            return true;
        if (!Utils.strIsEmpty(Utils.getText(mBinding.etXh)))
            return true;
        if (!Utils.strIsEmpty(Utils.getText(mBinding.etInputNumber)))
            return true;
        return approverAdapter.getData().size() > 0;
    }

    /**
     * 未完善表单弹框
     */
    private void showHintDialog() {
        // The dialog can't be closed by tapping outside it. btn_1 only closes the dialog and keeps
        // the form; btn_2 finishes the activity and discards the form.
        final Dialog dialog = new Dialog(mContext);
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
     * 初始化已选审批人的列表
     */
    private void initApproverRV() {
        // 设置审批人的列表
        mBinding.listApper.setLayoutManager(new GridLayoutManager(this, 4));
        // Chosen approvers are shown in four columns. The footer flows as the last grid cell, and
        // tapping it opens the picker.
        approverAdapter = new AlreadySelectedUserAdapter(new ArrayList<>(), "审批人", 1);
        approverAdapter.setFooterViewAsFlow(true);
        mBinding.listApper.setAdapter(approverAdapter);
        LinearLayout footerLayout = approverAdapter.getFooterLayout();
        if (footerLayout != null) {
            footerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClick(v)) return;
                    // Same lazy pattern as the part picker: fetch and then open, or open a new
                    // dialog unless one is showing.
                    if (approverList == null) {
                        getAllApprovalUser(true);
                    } else {
                        if (selectUserPop == null) {
                            showSelectUserPop();
                        } else {
                            if (!selectUserPop.isShowing()) {
                                showSelectUserPop();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 获得小程序分页获取备件列表
     */
    private void getAppletSparePartsPage(boolean isShow) {
        // Each call adds a new observer. isShow is true only for a tap, so the picker opens once
        // the data arrives; only the response's "list" array is kept.
        mViewModel.getAppletSparePartsPage("1").observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new BaseActivity<StockModel, ActivityAddInStockBinding>.OnCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        stockList = Utils.getListForJSONArray(data.optJSONArray("list"));
                        if (isShow) showSelectStockPoP();
                    }
                });
            }
        });
    }

    /**
     * 选择库存
     */
    private void showSelectStockPoP() {
        // A fresh dialog and adapter are built on each open from stockList and the remembered
        // position.
        selectStockPop = new BottomDialog(this, R.layout.pop_select_stock);
        View contentView = selectStockPop.getContentView();
        contentView.findViewById(R.id.iv_base_left).setOnClickListener(v -> selectStockPop.dismiss());
        contentView.findViewById(R.id.tv_select_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleClickUtil.determineTriggerSingleClick(v, 300, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The form changes only on confirm; tapping rows just moves the adapter's
                        // selection.
                        mSelectPos = stockAdapter.getmSelectPos();
                        selectedStock = stockAdapter.getSelectItem();
                        mBinding.etName.setText(selectedStock.optString("spare_parts_name"));
                        mBinding.lyXh2.setVisibility(View.VISIBLE);
                        mBinding.tvXh1.setText(selectedStock.optString("spare_parts_model"));
                        mBinding.tvKc.setText(selectedStock.optString("spare_parts_num"));
                        // Clearing the quantity keeps an earlier number from exceeding the new
                        // limit, and it fires the watcher so submit is re-checked.
                        mBinding.etInputNumber.setText("");
                        // The limit keeps the total at or below 10000. For example, current stock
                        // 9400 allows at most 600. Stock of 10000 or more gives a limit of 0 or
                        // less, so no quantity can be typed.
                        setFilters(10000 - selectedStock.optInt("spare_parts_num"));
                        selectStockPop.dismiss();
                    }
                });
            }
        });

        // Submit starts disabled until a part is picked, either from an earlier confirm or by a
        // row tap in this dialog.
        if (mSelectPos == -1) {
            contentView.findViewById(R.id.tv_select_submit).setEnabled(false);
        } else {
            contentView.findViewById(R.id.tv_select_submit).setEnabled(true);
        }

        RecyclerView rv = contentView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        TextView title = contentView.findViewById(R.id.tv_base_title);
        title.setText("选择备品备件");

        rv.setAdapter(stockAdapter = new SelectStockAdapter(stockList, mSelectPos));
        stockAdapter.setEmptyView(R.layout.layout_empty_msg);

        stockAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps within 300 ms on the same row are ignored.
                SingleClickUtil.determineTriggerSingleClick(view, 300, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stockAdapter.setSelectPos(position);
                        contentView.findViewById(R.id.tv_select_submit).setEnabled(true);
                    }
                });
            }
        });
        selectStockPop.show();
    }

    /**
     * 新增备品备件-选择入库
     */
    private void addAppletWarehouse() {
        // Only the first approver is sent. Submit is enabled only with at least one approver, so
        // the list is non-empty when the button triggers this. Mode 1 sends an empty part id and
        // the typed model; mode 2 sends the chosen part's id and its shown model.
        JSONObject jsonObject = approverAdapter.getData().get(0);
        mViewModel.addAppletWarehouse(addFlag == 1 ? "" : selectedStock.optString("spare_parts_id"),
                        Utils.getText(mBinding.etName).trim(),
                        Utils.getText(addFlag == 1 ? mBinding.etXh : mBinding.tvXh1),
                        Utils.getText(mBinding.etInputNumber),
                        jsonObject.optString("userId"),
                        jsonObject.optString("userName"))
                .observe(this, new Observer<Resource<JSONObject>>() {
                    @Override
                    public void onChanged(Resource<JSONObject> resource) {
                        resource.handler(new OnCallBack<JSONObject>(true) {
                            @Override
                            public void onSuccess(JSONObject data) {
                                super.onSuccess(data);
                                // Posted sticky, so a subscriber that registers later still
                                // receives it.
                                BusUtils.postSticky("BUS_Up_InOut_Stock");
                                finish();
                            }
                        });
                    }
                });
    }

    /**
     * 获取全员审批人
     */
    private void getAllApprovalUser(boolean isShowPop) {
        // Same fetch pattern as the part list; isShowPop opens the picker only when the fetch came
        // from a footer tap.
        mViewModel.getAllSparepartsApprovalUser().observe(this, new Observer<Resource<JSONArray>>() {
            @Override
            public void onChanged(Resource<JSONArray> resource) {
                resource.handler(new BaseActivity<StockModel, ActivityAddInStockBinding>.OnCallBack<JSONArray>() {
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
     * 审批人选择
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showSelectUserPop() {
        selectUserPop = new BottomDialog(this, R.layout.pop_select_user);
        View contentView = selectUserPop.getContentView();
        contentView.findViewById(R.id.iv_base_left).setOnClickListener(v -> selectUserPop.dismiss());
        // Both the back icon and pop_layout close the dialog without copying selectedList back.
        contentView.findViewById(R.id.pop_layout).setOnClickListener(v -> selectUserPop.dismiss());

        RecyclerView rv = contentView.findViewById(R.id.list_repairman);
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        TextView title = contentView.findViewById(R.id.tv_base_title);
        title.setText("选择审批人");

        // selectedList restarts from the confirmed approvers, and the shared approverList flags
        // are reset to match before the adapter reads them, so unconfirmed ticks from an earlier
        // open are lost.
        selectedList = new ArrayList<>(approverAdapter.getData());
        setSelectedData(approverAdapter.getData());
        rv.setAdapter(selectUserAdapter = new SelectUserAdapter(approverList, 1));
        selectUserAdapter.setEmptyView(R.layout.layout_empty_msg);

        contentView.findViewById(R.id.tv_select_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleClickUtil.determineTriggerSingleClick(v, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Utils.isFastClick(view)) return;
                        // A copy is handed over, so later edits to selectedList in the next
                        // session don't change the shown approvers.
                        approverAdapter.setList(new ArrayList<>(selectedList));
                        approverAdapter.refreshFootView();
                        selectUserPop.dismiss();
                        upSubmitBtn();
                    }
                });
            }
        });
        selectUserPop.show();
        // Must run after selectUserAdapter is assigned above; it enables confirm only when the
        // adapter reports a checked user.
        upSelectUserPopBtn();
    }

    /**
     * 设置选择弹框已选数据
     */
    private void setSelectedData(List<JSONObject> data) {
        // Every user is first set to 0, then to 1 if its userId matches any confirmed approver.
        // For example, with 20 users and 2 approvers this does 40 comparisons. A JSONException is
        // only logged, leaving flags partly updated.
        try {
            // 处理全部审批人数据的选中状态
            for (int i = 0; i < approverList.size(); i++) {
                JSONObject userInfo = approverList.get(i);
                userInfo.put("isCheck", 0);
                for (int j = 0; j < data.size(); j++) {
                    JSONObject jsonObject = data.get(j);
                    if (userInfo.optString("userId").equals(jsonObject.optString("userId"))) {
                        userInfo.put("isCheck", 1);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces all filters on the quantity field. On each edit it splices the new text into the
     * old text at [dstart, dend) and checks the resulting number. For example, old text "12" with
     * "5" typed at the end gives 125.
     */
    private void setFilters(final int maxNumber) {
        mBinding.etInputNumber.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                String sourceText = source.toString();
                String destText = dest.toString();
                // A lone "." is rejected.
                if (source.toString().equals(".")) {
                    return "";
                }
                // A "0" typed into an empty field is rejected, so no entry starts with zero.
                if ((dest.toString().length() == 0) && source.toString().equals("0")) {
                    return "";
                }
                double aDouble = 0;
                try {
                    //拼接现有输入内容
                    aDouble = Double.parseDouble((destText.substring(0, dstart)
                            + sourceText.substring(start, end) + destText.substring(dend)));
                } catch (Exception e) {
                    return "";
                }
                // Example: with maxNumber 600, typing "0" after "70" gives 700 and is rejected
                // with a toast.
                if (aDouble > maxNumber) {
                    ToastUtils.showShort("最大库不可超过10000");
                    return "";
                }
                // Returning null keeps the edit exactly as typed.
                return null;
            }
        }});
    }

    /**
     * 控制提交按钮是否可点击
     */
    private void upSubmitBtn() {
        // Mode 1 needs a non-blank name, a model, a quantity and an approver. Mode 2 has no model
        // check because the model comes from the chosen part. Any other addFlag leaves the button
        // as it is.
        if (addFlag == 1) {
            if (Utils.strIsEmpty(Utils.getText(mBinding.etName).trim())
                    || Utils.strIsEmpty(Utils.getText(mBinding.etXh))
                    || Utils.strIsEmpty(Utils.getText(mBinding.etInputNumber))
                    || approverAdapter.getData().size() <= 0) {
                mBinding.tvAddInStock.setEnabled(false);
            } else {
                mBinding.tvAddInStock.setEnabled(true);
            }
        } else if (addFlag == 2) {
            if (Utils.strIsEmpty(Utils.getText(mBinding.etName).trim())
                    || Utils.strIsEmpty(Utils.getText(mBinding.etInputNumber))
                    || approverAdapter.getData().size() <= 0) {
                mBinding.tvAddInStock.setEnabled(false);
            } else {
                mBinding.tvAddInStock.setEnabled(true);
            }
        }
    }

    /**
     * 控制用户选择列表的完成按钮是否可点击
     */
    private void upSelectUserPopBtn() {
        View pv = selectUserPop.getContentView();
        if (selectUserAdapter.isCheck()) {
            pv.findViewById(R.id.tv_select_submit).setEnabled(true);
        } else {
            pv.findViewById(R.id.tv_select_submit).setEnabled(false);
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
        // Shared by every watched field, so any edit re-checks submit.
        upSubmitBtn();
    }
}
