/*
 * Builds the stock-out form: the user picks a spare part from a bottom-sheet list, types a
 * quantity capped at that part's stock, picks approvers, and submits. The part list and the
 * approver list are both fetched at start and kept in fields. If a list is still null when its
 * picker is tapped, it is fetched again and the picker opens once the data arrives. Approver picks
 * are made on a working copy that bus callbacks edit and the picker's confirm button commits to
 * the grid adapter. The submit button is re-evaluated after each quantity edit and approver
 * change, and a successful submit posts a sticky bus event and closes the screen.
 */
package com.belroren.wuwei.ui.work.stock;

import android.app.Dialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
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
import com.belroren.wuwei.databinding.ActivityAddOutStockBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.AlreadySelectedUserAdapter;
import com.belroren.wuwei.ui.work.operations.shift.adapter.SelectUserAdapter;
import com.belroren.wuwei.ui.work.stock.adapter.SelectStockAdapter;
import com.belroren.wuwei.util.Utils;
import com.belroren.wuwei.view.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddOutStockActivity extends BaseActivity<StockModel, ActivityAddOutStockBinding> implements TextWatcher {
    /**
     * The part confirmed in the stock picker; non-null once a part is chosen, which also makes a
     * back press ask before leaving.
     */
    private JSONObject selectedStock;
    /**
     * Stays null until the approver request succeeds; the footer tap uses null to choose between
     * fetching and showing the picker.
     */
    private List<JSONObject> approverList;
    private AlreadySelectedUserAdapter approverAdapter;
    private BottomDialog selectUserPop;
    private SelectUserAdapter selectUserAdapter;
    /**
     * Working copy of approver choices while the picker is open; the bus callbacks edit it and
     * only the picker's confirm copies it into approverAdapter.
     */
    private List<JSONObject> selectedList;

    @Override
    protected ActivityAddOutStockBinding createViewBinding() {
        return mBinding = ActivityAddOutStockBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void init() {
        mBinding.titleBar.title.setText("出库表单");
        // Both lists are requested with the show flag off, so the data is cached but no picker
        // pops up on entry; the model row stays hidden until a part is confirmed.
        getAppletSparePartsPage(false);
        mBinding.lyXh2.setVisibility(View.GONE);
        getAllApprovalUser(false);
        initApproverRV();
    }


    @Override
    protected void initListener() {
        mBinding.tvAddOutStock.setOnClickListener(this);
        mBinding.lyName.setOnClickListener(this);
        mBinding.etInputNumber.addTextChangedListener(this);
    }

    @Override
    protected void onSingleClick(View v) {
        int vId = v.getId();
        if (vId == mBinding.tvAddOutStock.getId()) {
            addAppletWarehouse();
        } else if (vId == mBinding.lyName.getId()) {
            // A null list means the first load has not succeeded yet; fetching with true opens the
            // picker as soon as the data arrives.
            if (stockList == null) {
                getAppletSparePartsPage(true);
            } else {
                showSelectStockPoP();
            }
        }
    }

    @Override
    protected void onRetryLoad() {
        // Re-running init also rebuilds the approver grid with an empty adapter, so approvers
        // already in the grid are cleared on retry.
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
     * True as soon as anything was entered: a confirmed part, a non-empty quantity or at least one
     * approver in the grid.
     */
    private boolean isShowHintDialog() {
        if (selectedStock != null) {
            return true;
        }
        if (!Utils.strIsEmpty(Utils.getText(mBinding.etInputNumber))) {
            return true;
        }
        return approverAdapter.getData().size() > 0;
    }

    private void showHintDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_hint);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // btn_1 only closes the dialog and keeps the form; btn_2 closes the screen and drops the
        // input.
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


    private void initApproverRV() {
        mBinding.listApper.setLayoutManager(new GridLayoutManager(this, 4));
        approverAdapter = new AlreadySelectedUserAdapter(new ArrayList<>(), "审批人", 1);
        approverAdapter.setFooterViewAsFlow(true);
        mBinding.listApper.setAdapter(approverAdapter);
        // The footer is the add-approver tile; if the adapter returns no footer, the grid gets no
        // way to open the picker.
        LinearLayout footerLayout = approverAdapter.getFooterLayout();
        if (footerLayout != null) {
            footerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SingleClickUtil.determineTriggerSingleClick(v, 300, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The tap must pass both the 300 ms single-click gate and this
                            // fast-click check before anything is loaded or shown.
                            if (Utils.isFastClick(view)) return;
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


    private List<JSONObject> stockList;

    /**
     * 备件列表
     */
    private void getAppletSparePartsPage(final boolean isShow) {
        // Only the response's "list" array for the request argument "1" is kept; each success
        // replaces stockList.
        mViewModel.getAppletSparePartsPage("1").observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        stockList = Utils.getListForJSONArray(data.optJSONArray("list"));
                        if (isShow) {
                            showSelectStockPoP();
                        }
                    }
                });
            }
        });
    }

    private SelectStockAdapter stockAdapter;
    /**
     * -1 means no part confirmed yet; the value is handed to each new stock adapter so reopening
     * the picker shows the earlier choice.
     */
    private int mSelectPos = -1;
    private BottomDialog selectStockPop;

    private void showSelectStockPoP() {
        // A new sheet and a new adapter are built on every opening, so the selection shown always
        // comes from mSelectPos, not from a previous adapter.
        selectStockPop = new BottomDialog(this, R.layout.pop_select_stock);
        final View mContentView = selectStockPop.getContentView();
        mContentView.findViewById(R.id.iv_base_left).setOnClickListener(v ->
                selectStockPop.dismiss());
        mContentView.findViewById(R.id.tv_select_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleClickUtil.determineTriggerSingleClick(v, 300, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The adapter's current position is committed only here; the quantity is
                        // then cleared and the input filter replaced, so the old amount is never
                        // checked against the new part's stock.
                        mSelectPos = stockAdapter.getmSelectPos();
                        selectedStock = stockAdapter.getSelectItem();
                        mBinding.tvName.setText(selectedStock.optString("spare_parts_name"));
                        mBinding.lin.getRoot().setVisibility(View.VISIBLE);
                        mBinding.lyXh2.setVisibility(View.VISIBLE);
                        mBinding.tvXh1.setText(selectedStock.optString("spare_parts_model"));
                        mBinding.tvKc.setText(selectedStock.optString("spare_parts_num"));
                        //清空数量输入框
                        mBinding.etInputNumber.setText("");
                        //设置数量输入框最大值
                        setFilters(selectedStock.optInt("spare_parts_num"));
                        selectStockPop.dismiss();
                    }
                });

            }
        });
        // The submit button starts enabled only if a part was already confirmed; otherwise an item
        // click enables it.
        if (mSelectPos == -1) {
            mContentView.findViewById(R.id.tv_select_submit).setEnabled(false);
        } else {
            mContentView.findViewById(R.id.tv_select_submit).setEnabled(true);
        }
        RecyclerView rv = mContentView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        TextView tvTitle = mContentView.findViewById(R.id.tv_base_title);
        tvTitle.setText("选择备品备件");
        rv.setAdapter(stockAdapter = new SelectStockAdapter(stockList, mSelectPos));
        stockAdapter.setEmptyView(R.layout.layout_empty_msg);
        stockAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SingleClickUtil.determineTriggerSingleClick(view, 300, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A click only marks the row in the adapter; nothing reaches selectedStock
                        // until submit is pressed.
                        stockAdapter.setSelectPos(position);
                        mContentView.findViewById(R.id.tv_select_submit).setEnabled(true);
                    }
                });
            }
        });
        selectStockPop.show();
        upSelectStockPopBtn();
    }

    /**
     * 出库
     */
    private void addAppletWarehouse() {
        // The first approver in the grid is sent; the submit button is only enabled while the grid
        // holds at least one approver.
        final JSONObject stockUser = approverAdapter.getData().get(0);
        // The quantity is sent as the text typed, already limited by the input filter.
        mViewModel.addAppletExitWarehouse(selectedStock.optString("spare_parts_id"), Utils.getText(mBinding.etInputNumber),
                stockUser.optString("userId"), stockUser.optString("userName")).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>(true) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        // Posted sticky so a subscriber that registers after this screen closes
                        // still receives the refresh signal.
                        BusUtils.postSticky("BUS_Up_InOut_Stock");
                        finish();
                    }
                });
            }
        });
    }


    /**
     * 选择审批人
     */
    private void getAllApprovalUser(final boolean isShowPop) {
        mViewModel.getAllSparepartsApprovalUser().observe(this, new Observer<Resource<JSONArray>>() {
            @Override
            public void onChanged(Resource<JSONArray> jsonArrayResource) {
                jsonArrayResource.handler(new OnCallBack<JSONArray>() {
                    @Override
                    public void onSuccess(JSONArray data) {
                        super.onSuccess(data);
                        // Each success replaces approverList; the isCheck flags the picker relies
                        // on are written into these same objects by setSelectedData.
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
     * 弹出选择审批人的底部弹框
     */
    private void showSelectUserPop() {
        selectUserPop = new BottomDialog(this, R.layout.pop_select_user);
        final View contentView = selectUserPop.getContentView();
        contentView.findViewById(R.id.iv_base_left).setOnClickListener(v ->
                selectUserPop.dismiss());
        contentView.findViewById(R.id.pop_layout).setOnClickListener(v ->
                selectUserPop.dismiss());
        RecyclerView rv = contentView.findViewById(R.id.list_repairman);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        TextView tvTitle = contentView.findViewById(R.id.tv_base_title);
        tvTitle.setText("选择审批人");
        // The working copy starts from the committed approvers, so closing the sheet without
        // confirming leaves the grid unchanged.
        selectedList = new ArrayList<>(approverAdapter.getData());
        // Flags must be set before the adapter is built so rows render with the right check state.
        setSelectedData(approverAdapter.getData());
        rv.setAdapter(selectUserAdapter = new SelectUserAdapter(approverList, 1));
        selectUserAdapter.setEmptyView(R.layout.layout_empty_msg);
        contentView.findViewById(R.id.tv_select_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copied again so later edits to selectedList in a new picker session do not
                // change the grid's list.
                approverAdapter.setList(new ArrayList<>(selectedList));
                approverAdapter.refreshFootView();
                selectUserPop.dismiss();
                upSubmitBtn();
            }
        });
        selectUserPop.show();
        upSelectUserPopBtn();
    }


    /**
     * Matching is by userId, not object identity. With isCheck 1 the item is added unless that
     * userId is already present, so duplicates are ignored; otherwise the first entry with that
     * userId is removed.
     */
    @BusUtils.Bus(tag = SelectUserAdapter.BUS_Select_User)
    public void selectUser(JSONObject item) throws JSONException {
        //item isCheck 0取消选中  1选中
        int isCheck = item.optInt("isCheck");
        if (isCheck == 1) {
            //选中
            for (int i = 0; i < selectedList.size(); i++) {
                JSONObject jsonObject = selectedList.get(i);
                if (item.optString("userId").equals(jsonObject.optString("userId"))) {
                    return;
                }
            }
            selectedList.add(item);
        } else {
            //取消选中
            for (int i = 0; i < selectedList.size(); i++) {
                JSONObject jsonObject = selectedList.get(i);
                if (item.optString("userId").equals(jsonObject.optString("userId"))) {
                    // Breaking right after removal keeps the loop from running on indexes that the
                    // removal has shifted.
                    selectedList.remove(jsonObject);
                    break;
                }
            }
        }
        // Uses the sheet and adapter of the currently open picker, since the event comes from its
        // rows.
        upSelectUserPopBtn();
        upSubmitBtn();
    }

    /**
     * Each approver's isCheck is reset to 0, then set to 1 if its userId appears in listItem. For
     * approvers A, B, C and listItem [B], the flags become 0, 1, 0.
     */
    private void setSelectedData(List<JSONObject> listItem) {
        try {
            for (int i = 0; i < approverList.size(); i++) {
                JSONObject jsonObject = approverList.get(i);
                jsonObject.put("isCheck", 0);
                for (int j = 0; j < listItem.size(); j++) {
                    JSONObject object = listItem.get(j);
                    if (jsonObject.optString("userId").equals(object.optString("userId"))) {
                        jsonObject.put("isCheck", 1);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fired after an approver is removed from the grid; the footer and submit button are refreshed
     * to match the shorter list.
     */
    @BusUtils.Bus(tag = AlreadySelectedUserAdapter.BUS_Del_Select_User)
    public void delSelectUser() throws JSONException {
        approverAdapter.refreshFootView();
        upSubmitBtn();
    }


    /**
     * Replaces the field's filters with one cap check: a lone "." is refused, a "0" typed into an
     * empty field is refused, and any result that does not parse or exceeds the stock is refused.
     * Returning null keeps the edit as typed. With a max of 5 and "1" in the field, typing "0"
     * gives 10, which is refused with a toast.
     */
    private void setFilters(int etSetMaxNum) {
        mBinding.etInputNumber.setFilters(new InputFilter[]{new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String sourceText = source.toString();
                String destText = dest.toString();
                if (source.toString().equals(".")) {
                    return "";
                }
                // Only a zero typed into an empty field is refused here, which keeps a quantity
                // from starting with 0.
                if (dest.toString().length() == 0 && source.toString().equals("0")) {
                    return "";
                }
                Double sumText;
                try {
                    // The check runs on the text as it will read after the change, with the new
                    // characters put in where they are typed. An insertion in the middle, like "2"
                    // between "1" and "0", is checked as "120". Input that does not parse as a
                    // number, for example a paste with letters, is rejected whole.
                    sumText = Double.parseDouble(destText.substring(0, dstart)
                            + sourceText.substring(start, end) + destText.substring(dend));
                } catch (Exception e) {
                    // For a deletion the source is empty, so returning "" still removes the text;
                    // clearing the field therefore works even though the empty result fails to
                    // parse.
                    return "";
                }
                // The check is strictly greater, so a quantity equal to the stock is accepted;
                // with a stock of 0, every first digit is refused.
                if (sumText > etSetMaxNum) {
                    ToastUtils.showShort("超过最大库存");
                    return "";
                }
                return null;
            }
        }});
    }

    /**
     * Submit is enabled only when a part name is shown, the quantity is non-empty and the grid has
     * at least one approver.
     */
    private void upSubmitBtn() {
        if (Utils.strIsEmpty(Utils.getText(mBinding.tvName)) || Utils.strIsEmpty(Utils.getText(mBinding.etInputNumber))
                || approverAdapter.getData().size() <= 0) {
            mBinding.tvAddOutStock.setEnabled(false);
        } else {
            mBinding.tvAddOutStock.setEnabled(true);
        }
    }

    private void upSelectUserPopBtn() {
        View contentView = selectUserPop.getContentView();
        // The picker's confirm button follows the adapter's check state and is re-evaluated after
        // every check or uncheck event.
        if (selectUserAdapter.isCheck()) {
            contentView.findViewById(R.id.tv_select_submit).setEnabled(true);
        } else {
            contentView.findViewById(R.id.tv_select_submit).setEnabled(false);
        }
    }

    private void upSelectStockPopBtn() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only this callback is used; each quantity edit re-evaluates the submit button.
        upSubmitBtn();
    }
}
