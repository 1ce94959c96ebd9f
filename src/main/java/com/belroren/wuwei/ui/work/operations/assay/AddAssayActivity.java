/*
 * Runs a form for recording one laboratory assay: it loads the sections to fill in, lets the user
 * pick a date, a time, approvers and a remark, and sends everything as one request. Sections come
 * from getLaboratoryModel as a fixed inlet section and a fixed outlet section, plus one section
 * for each water-quality place. Each section is filled through a bottom pop whose draft values are
 * copied into the shared AssayData objects only when that pop is submitted. Approvers are chosen
 * in a second pop that edits a working copy, selectedList, which is fed by bus events from its
 * adapter and committed to approverAdapter on confirm. upSubmitBtn runs again after every change
 * and keeps the main submit view disabled until the date, the time, every section and at least one
 * approver are present.
 */
package com.belroren.wuwei.ui.work.operations.assay;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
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

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityAddAssayBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.ui.work.AlreadySelectedUserAdapter;
import com.belroren.wuwei.ui.work.operations.assay.adapter.ContentListAdapter;
import com.belroren.wuwei.ui.work.operations.shift.adapter.SelectUserAdapter;
import com.belroren.wuwei.util.Utils;
import com.belroren.wuwei.view.BottomDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in fields shared by the main form and its two pops. The edit pop is guarded
 * so that its fields belong to one pop at a time. showSelectUserPop replaces selectUserPop,
 * selectUserAdapter and selectedList each time it is called.
 */
public class AddAssayActivity extends BaseActivity<AssayViewModel, ActivityAddAssayBinding> {

    private DatePicker datePicker;
    private TimePicker timePicker;
    /**
     * Sections in display order, filled by getLaboratoryModel and shared with contentListAdapter.
     * Values and the edit flag set in the edit pop therefore show up both in the list and in the
     * submit payload.
     */
    private List<AssayData> assayDataList = new ArrayList<>();
    private ContentListAdapter contentListAdapter;
    private BottomDialog editAssayPop;
    private BaseQuickAdapter<AssayData.AssayChildData, BaseViewHolder> childAdapter;
    /**
     * Uncommitted text of the open edit pop, with one slot per row in the order of that section's
     * child list. Row watchers write into it, and the pop's submit copies it back to the rows.
     */
    private String[] draftValues;

    private SelectUserAdapter selectUserAdapter;
    private BottomDialog selectUserPop;
    private AlreadySelectedUserAdapter approverAdapter;
    /**
     * All approvers that may be picked. It stays null until the first load succeeds, which is how
     * the footer click knows whether to load first. setSelectedData writes an isCheck flag into
     * these objects.
     */
    private List<JSONObject> approverList;
    /**
     * Working copy of the approvers ticked in the open approver pop, seeded from approverAdapter
     * when the pop opens. It reaches approverAdapter only on confirm, so closing the pop discards
     * it.
     */
    private List<JSONObject> selectedList;

    /**
     * Receives tick changes from the approver pop's adapter. A ticked user (isCheck 1) is added
     * unless a user with the same userId is already in selectedList, so repeated events add no
     * duplicates. An unticked user is removed by userId, first match only; for example,
     * selectedList A, B with B unticked leaves A. Both button states are then refreshed, which
     * needs selectUserPop and selectUserAdapter to have been set by showSelectUserPop.
     */
    @BusUtils.Bus(tag = SelectUserAdapter.BUS_Select_User)
    public void selectUser(JSONObject object) throws JSONException {
        if (object.optInt("isCheck") == 1) {
            for (int i = 0; i < selectedList.size(); i++) {
                JSONObject bean = selectedList.get(i);
                if (object.optString("userId").equals(bean.optString("userId"))) {
                    return;
                }
            }
            selectedList.add(object);
        } else {
            for (int i = 0; i < selectedList.size(); i++) {
                JSONObject bean = selectedList.get(i);
                if (object.optString("userId").equals(bean.optString("userId"))) {
                    selectedList.remove(bean);
                    break;
                }
            }
        }
        upSelectUserPopBtn();
        upSubmitBtn();
    }

    /**
     * Runs after an approver is removed from the chosen list by its adapter. The footer and the
     * main submit view are refreshed, so an emptied approver list disables submitting.
     */
    @BusUtils.Bus(tag = AlreadySelectedUserAdapter.BUS_Del_Select_User)
    public void delSelectUser() throws JSONException {
        approverAdapter.refreshFootView();
        upSubmitBtn();
    }

    @Override
    protected ActivityAddAssayBinding createViewBinding() {
        mBinding = ActivityAddAssayBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    /**
     * Starts the pickers, the section load and a silent approver preload, then builds the approver
     * grid; onRetryLoad calls this again.
     */
    @Override
    protected void init() {
        mBinding.titleBar.title.setText("化验数据");
        initDatePicker();
        initTimePicker();
        getLaboratoryModel();
        // Preloads approvers without opening the pop, so a later footer click can open the pop at
        // once.
        getAllApprovalUser(false);
        initApproverRV();
    }

    /**
     * Chosen approvers are shown in a four-column grid, and a click on its footer opens the
     * approver pop.
     */
    private void initApproverRV() {
        mBinding.listPer.setLayoutManager(new GridLayoutManager(this, 4));
        approverAdapter = new AlreadySelectedUserAdapter(new ArrayList<>(), "审批人", 3);

        // 设置footView为流式布局
        approverAdapter.setFooterViewAsFlow(true);
        mBinding.listPer.setAdapter(approverAdapter);


        LinearLayout footerLayout = approverAdapter.getFooterLayout();
        if (footerLayout != null) {
            footerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are filtered twice, by SingleClickUtil's 300 ms window and by
                    // Utils.isFastClick, so rapid taps are dropped before the pop is shown.
                    SingleClickUtil.determineTriggerSingleClick(view, 300, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Utils.isFastClick(view)) {
                                return;
                            }
                            // If the preload has not succeeded yet, the list is requested again
                            // with isShowPop true, so the pop opens once the list arrives.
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
     * Each call observes a fresh request. On success it replaces approverList, and with isShowPop
     * true it then opens the pop. Only onSuccess is overridden, so a failed load leaves
     * approverList as it was.
     */
    private void getAllApprovalUser(boolean isShowPop) {
        mViewModel.getLaboratoryAllApprovalUser().observe(this, new Observer<Resource<JSONArray>>() {
            @Override
            public void onChanged(Resource<JSONArray> arrayResource) {
                arrayResource.handler(new OnCallBack<JSONArray>() {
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
     * Back leaves at once only when nothing has been entered; otherwise the hint dialog asks
     * first.
     */
    @Override
    public void onBackPressed() {
        if (isShowHintDialog()) {
            showHintDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Treats the form as touched if a date is chosen, any section has been submitted from its edit
     * pop, the remark field has text, or at least one approver is chosen. The time alone is not
     * checked, because a time can only be picked after a date.
     */
    private boolean isShowHintDialog() {
        if (!Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
            return true;
        }
        for (int i = 0; i < assayDataList.size(); i++) {
            if (assayDataList.get(i).isEdit()) {
                return true;
            }
        }
        if (!Utils.strIsEmpty(Utils.getText(mBinding.etInputContent))) {
            return true;
        }
        if (approverAdapter.getData().size() > 0) {
            return true;
        }
        return false;
    }


    /**
     * btn_1 only closes the dialog and keeps the form, while btn_2 finishes the screen and drops
     * the entries. Touches outside the dialog are ignored, so the choice must be made with a
     * button.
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
     * Builds a new approver pop on each call. The ticks are prepared before the adapter is
     * created: selectedList copies the current approvers, and setSelectedData marks the matching
     * entries of approverList. Reopening therefore shows the committed choice rather than one left
     * over from a dismissed pop.
     */
    private void showSelectUserPop() {
        selectUserPop = new BottomDialog(this, R.layout.pop_select_user);
        View view = selectUserPop.getContentView();

        view.findViewById(R.id.iv_base_left).setOnClickListener(v -> {
            selectUserPop.dismiss();
        });
        // Closing through pop_layout, like the back icon, drops selectedList without confirming
        // it.
        view.findViewById(R.id.pop_layout).setOnClickListener(v -> {
            selectUserPop.dismiss();
        });

        RecyclerView list = view.findViewById(R.id.list_repairman);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        TextView tvTitle = view.findViewById(R.id.tv_base_title);
        tvTitle.setText("选择审批人");

        selectedList = new ArrayList<>(approverAdapter.getData());
        setSelectedData(approverAdapter.getData());
        selectUserAdapter = new com.belroren.wuwei.ui.work.operations.shift.adapter.SelectUserAdapter(approverList,3);
        list.setAdapter(selectUserAdapter);
        selectUserAdapter.setEmptyView(R.layout.layout_empty_msg);

        view.findViewById(R.id.tv_select_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new list is handed over, so approverAdapter does not share the working list.
                approverAdapter.setList(new ArrayList<>(selectedList));
                approverAdapter.refreshFootView();
                selectUserPop.dismiss();
                upSubmitBtn();
            }
        });

        selectUserPop.show();
        // Runs after show, so the confirm view starts disabled when selectUserAdapter.isCheck
        // reports nothing ticked.
        upSelectUserPopBtn();
    }

    /**
     * Resets every approver's isCheck to 0, then sets it to 1 where its userId matches one in
     * datas. Example: datas holding A and C over approverList A, B, C gives 1, 0, 1. The flags are
     * kept on the approverList objects themselves until the next call.
     */
    private void setSelectedData(List<JSONObject> datas) {
        try {

            for (int i = 0; i < approverList.size(); i++) {
                JSONObject data = approverList.get(i);
                data.put("isCheck", 0);
                for (int j = 0; j < datas.size(); j++) {
                    JSONObject jsonObject = datas.get(j);
                    if (data.optString("userId").equals(jsonObject.optString("userId"))) {
                        data.put("isCheck", 1);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sections are built in a fixed order: the inlet section from inLaboratory, the outlet section
     * from outLaboratory, then one section per entry of waterQualityAnalysisLaboratory, titled by
     * its place and carrying its laboratoryModelQualityId. Example: two water places give four
     * sections. The list is bound to the view only after all sections are added.
     */
    private void getLaboratoryModel() {
        mViewModel.getLaboratoryModel().observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        AssayData assayData1 = new AssayData();
                        // The titles 入口 and 出口 are what onSingleClick matches to give these rows
                        // type 0 and type 1 in the payload.
                        assayData1.setTitle("入口");
                        JSONArray inLaboratory = data.optJSONArray("inLaboratory");
                        List<AssayData.AssayChildData> assayChildData1 = getAssayChildData(inLaboratory);
                        assayData1.setAssayChildData(assayChildData1);
                        assayDataList.add(assayData1);

                        AssayData assayData2 = new AssayData();
                        assayData2.setTitle("出口");
                        JSONArray outLaboratory = data.optJSONArray("outLaboratory");
                        List<AssayData.AssayChildData> assayChildData2 = getAssayChildData(outLaboratory);
                        assayData2.setAssayChildData(assayChildData2);
                        assayDataList.add(assayData2);

                        JSONArray waterQualityAnalysisLaboratory = data.optJSONArray("waterQualityAnalysisLaboratory");
                        // A missing water array adds no water sections. The inlet and outlet
                        // sections are added even when their arrays are missing, and then they
                        // have no rows.
                        if (waterQualityAnalysisLaboratory != null) {
                            for (int i = 0; i < waterQualityAnalysisLaboratory.length(); i++) {
                                JSONObject jsonObject = waterQualityAnalysisLaboratory.optJSONObject(i);
                                AssayData assayData = new AssayData();
                                assayData.setTitle(jsonObject.optString("place"));
                                assayData.setId(jsonObject.optString("laboratoryModelQualityId"));
                                List<AssayData.AssayChildData> assayChildData = getAssayChildData(jsonObject.optJSONArray("target"));
                                assayData.setAssayChildData(assayChildData);
                                assayDataList.add(assayData);
                            }
                        }

                        initListContent();
                    }
                });
            }
        });
    }

    /**
     * Turns each array entry into a row holding only its dictionaryDetailsName; values start unset
     * and are filled in through the edit pop. A null array gives an empty list rather than null.
     */
    private List<AssayData.AssayChildData> getAssayChildData(JSONArray inLaboratory) {
        List<AssayData.AssayChildData> assayChildData1 = new ArrayList<>();
        if (inLaboratory == null) {
            return assayChildData1;
        }
        for (int i = 0; i < inLaboratory.length(); i++) {
            AssayData.AssayChildData assayChildData = new AssayData.AssayChildData();
            JSONObject childLaboratory = inLaboratory.optJSONObject(i);
            assayChildData.setName(childLaboratory.optString("dictionaryDetailsName"));
            assayChildData1.add(assayChildData);
        }
        return assayChildData1;
    }

    /**
     * Both tv_edit and tv_modify open the same edit pop for the tapped section. The position is
     * passed along so that only that row is refreshed after submit.
     */
    private void initListContent() {
        contentListAdapter = new ContentListAdapter(assayDataList);
        contentListAdapter.addChildClickViewIds(R.id.tv_edit, R.id.tv_modify);
        contentListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SingleClickUtil.determineTriggerSingleClick(view, 300, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Utils.isFastClick(view)) {
                            return;
                        }
                        int id = view.getId();
                        AssayData item = (AssayData) adapter.getItem(position);
                        if (id == R.id.tv_edit) {
                            showEditAssayPop(item, position);
                        } else if (id == R.id.tv_modify) {
                            showEditAssayPop(item, position);
                        }
                    }
                });
            }
        });
        mBinding.listContent.setLayoutManager(new LinearLayoutManager(this));
        mBinding.listContent.setAdapter(contentListAdapter);
    }

    /**
     * Only one edit pop may be open at once, because draftValues, childAdapter and editAssayPop
     * are shared fields that a second pop would replace.
     */
    private void showEditAssayPop(AssayData assayData, int position) {
        if (editAssayPop != null && editAssayPop.isShowing()) {
            return;
        }
        editAssayPop = new BottomDialog(this, R.layout.pop_edit_assay);
        View view = editAssayPop.getContentView();

        TextView tvTitle = view.findViewById(R.id.tv_base_title);
        tvTitle.setText(assayData.getTitle());
        TextView tvTitle2 = view.findViewById(R.id.title_2);
        tvTitle2.setText(assayData.getTitle());

        view.findViewById(R.id.iv_base_left).setOnClickListener((v) -> {
            editAssayPop.dismiss();
        });

        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        List<AssayData.AssayChildData> assayChildData = assayData.getAssayChildData();
        // Drafts start from the committed values, with null shown as empty. Reopening a submitted
        // section shows its values, and an unsubmitted section shows blanks.
        draftValues = new String[assayChildData.size()];
        for (int i = 0; i < draftValues.length; i++) {
            String value = assayChildData.get(i).getValue();
            draftValues[i] = value == null ? "" : value;
        }
        childAdapter = new BaseQuickAdapter<AssayData.AssayChildData, BaseViewHolder>(R.layout.item_edit_cassay_clild, assayChildData) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, AssayData.AssayChildData assayChildData) {
                helper.setText(R.id.tv, assayChildData.getName());
                // The row's position in the child list picks its draft slot, and the watcher below
                // captures that position.
                int index = getData().indexOf(assayChildData);
                EditText editText = helper.getView(R.id.et);
                // A recycled EditText still holds the previous row's watcher under this tag. The
                // watcher is removed before setText; otherwise setting this row's text would fire
                // it and overwrite the previous row's draft slot.
                Object oldWatcher = editText.getTag(R.id.et);
                if (oldWatcher instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                helper.setText(R.id.et, draftValues[index]);
                // A row named PH, in any letter case, gets a filter that bounds the value by 14.
                // Every other row gets Utils.getNumberFilter(5, 2).
                if (assayChildData.getName().equalsIgnoreCase("PH")) {
                    editText.setFilters(new InputFilter[]{new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            String input = source.toString();
                            String part = dest.toString();
                            String patt = "([0-9]|\\.)*";

                            // When the text is exactly 14, any typed input is refused. Deletions
                            // still pass, because their source is empty.
                            if (dest.toString().equals("14")) {
                                return "";
                            }
                            // An empty source means a deletion, and returning empty lets the
                            // deletion go ahead unchanged.
                            if (TextUtils.isEmpty(input)) {
                                return "";
                            }

                            // Only digits and dots pass the pattern; any other typed text is
                            // refused with an empty result.
                            Pattern pattern = Pattern.compile(patt);
                            //如果已经存在小数点  则不能再输小数点
                            if (part.contains(".")) {
                                Matcher matcher = pattern.matcher(source);
                                if (!matcher.matches()) {
                                    return "";
                                } else {
                                    // With a dot already present, another lone dot is refused.
                                    // Typing further once dend is more than three places past the
                                    // dot is also refused, by returning the text being replaced,
                                    // which keeps dest as it was.
                                    if (".".equals(source.toString())) {
                                        return "";
                                    }

                                    //限制输入两位小数
                                    if ((dend - part.indexOf(".")) > 3) {
                                        return dest.subSequence(dstart, dend);
                                    }

                                }
                            } else {
                                Matcher matcher = pattern.matcher(source);
                                if (!matcher.matches()) {
                                    return "";
                                } else {
                                    //最开始不能输入点号
                                    if (".".equals(source.toString())) {
                                        // Without a dot present, a dot is refused only as the
                                        // first character. After a digit it is allowed; for
                                        // example, "7" then "." gives "7.".
                                        if (TextUtils.isEmpty(part)) {
                                            return "";
                                        }
                                    }

                                }
                            }

                            // The candidate value is the old text with the new characters put in
                            // where they are typed. Example: "1" then "4" gives 14, accepted; "1"
                            // then "5" gives 15, rejected; "5" typed before "1" gives 51,
                            // rejected. A trailing dot parses fine, so "7." gives 7.0.
                            if (Double.parseDouble(part.substring(0, dstart) + input + part.substring(dend)) > 14) {
                                return dest.subSequence(dstart, dend);
                            } else {
                                return dest.subSequence(dstart, dend) + input;
                            }
                        }
                    }});
                } else {
                    editText.setFilters(new InputFilter[]{Utils.getNumberFilter(5, 2)});
                }

                // Any text change is kept as the row's draft value and re-evaluates whether the
                // pop's submit view may be enabled.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        draftValues[index] = s.toString();
                        upEditAssayPopBtn();
                    }
                };
                // The watcher is stored on the view so that the next bind of this view can remove
                // it.
                editText.setTag(R.id.et, watcher);
                editText.addTextChangedListener(watcher);
            }
        };
        rv.setAdapter(childAdapter);

        // Draft values are copied into the shared AssayChildData objects. Only
        // then is the section marked edited and its row in the content list refreshed.
        view.findViewById(R.id.tv_submit_assay_pop).setOnClickListener(view1 -> {
            // The indexes line up because draftValues was sized from this same child list when the
            // pop opened.
            for (int i = 0; i < childAdapter.getData().size(); i++) {
                AssayData.AssayChildData item = childAdapter.getItem(i);
                item.setValue(draftValues[i]);
                childAdapter.setData(i, item);
            }
            assayData.setEdit(true);
            contentListAdapter.notifyItemChanged(position);
            editAssayPop.dismiss();
            // Checked again here because this may have been the last section left unedited.
            upSubmitBtn();
        });
        editAssayPop.show();

        // Posted so it runs once the pop is shown.
        editAssayPop.getContentView().post(new Runnable() {
            @Override
            public void run() {
                upEditAssayPopBtn();
            }
        });
    }

    @Override
    protected void initListener() {
        mBinding.lySelectDate.setOnClickListener(this);
        mBinding.lySelectTime.setOnClickListener(this);
        mBinding.tvAddAssay.setOnClickListener(this);
    }

    /**
     * Handles the date row, the time row and the submit view.
     */
    @Override
    protected void onSingleClick(View v) {
        int id = v.getId();
        if (id == mBinding.lySelectDate.getId()) {
            // The date picker opens on the chosen date if there is one, and on today otherwise.
            if (!Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
                Date date = TimeUtils.string2Date(Utils.getText(mBinding.tvDate), "yyyy-MM-dd");
                datePicker.getWheelLayout().setDefaultValue(DateEntity.target(date));
            } else {
                datePicker.getWheelLayout().setDefaultValue(DateEntity.today());
            }
            datePicker.show();
        } else if (id == mBinding.lySelectTime.getId()) {
            // A time needs a date first, because the allowed range depends on it. If the date is
            // today, the range ends at the current time; any other day allows up to 23:59:59.
            // Example: at 15:30 with today chosen, the wheel cannot go past 15:30.
            if (Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
                ToastUtils.showShort("请先选择日期");
                return;
            }
            TimeEntity start = TimeEntity.target(0, 0, 0);
            boolean today = TimeUtils.isToday(Utils.getText(mBinding.tvDate), TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
            if (today) {
                timePicker.getWheelLayout().setRange(start, TimeEntity.now());
            } else {
                timePicker.getWheelLayout().setRange(
                        start,
                        TimeEntity.target(23, 59, 59));
            }
            // The picker opens on the chosen time, parsed back with the same HH:mm pattern it was
            // written in, or on the current time.
            if (!Utils.strIsEmpty(Utils.getText(mBinding.tvTime))) {
                Date date = TimeUtils.string2Date(Utils.getText(mBinding.tvTime), "HH:mm");
                timePicker.getWheelLayout().setDefaultValue(TimeEntity.target(date));
            } else {
                timePicker.getWheelLayout().setDefaultValue(TimeEntity.now());
            }
            timePicker.show();
        } else if (id == mBinding.tvAddAssay.getId()) {
            // The payload puts inlet and outlet rows into one inOutLaboratory array, told apart by
            // type 0 and type 1. Each water section goes into waterQualityAnalysisLaboratory as an
            // object with its place, a 1-based sort and its target rows.
            JSONObject inOutLaboratory = new JSONObject();
            JSONArray assayList = new JSONArray();
            JSONArray waterList = new JSONArray();
            try {
                // Counts water sections from 1 in list order; the inlet and outlet sections do not
                // advance it.
                int water_index = 1;

                for (int i = 0; i < assayDataList.size(); i++) {
                    AssayData assayData1 = assayDataList.get(i);
                    String dataTitle = assayData1.getTitle();
                    if (dataTitle.equals("入口")) {
                        List<AssayData.AssayChildData> assayChildData = assayData1.getAssayChildData();
                        for (int j = 0; j < assayChildData.size(); j++) {
                            JSONObject childObject = new JSONObject();
                            // Sort restarts at 1 for each section. Example: two inlet rows and two
                            // outlet rows give sorts 1, 2, 1, 2 with types 0, 0, 1, 1.
                            childObject.put("sort", j + 1);
                            AssayData.AssayChildData assayData = assayChildData.get(j);
                            childObject.put("target_name", assayData.getName());
                            childObject.put("target_value", assayData.getValue());
                            childObject.put("type", 0);
                            assayList.put(childObject);
                        }
                    } else if (dataTitle.equals("出口")) {
                        List<AssayData.AssayChildData> assayChildData = assayData1.getAssayChildData();
                        for (int j = 0; j < assayChildData.size(); j++) {
                            JSONObject childObject = new JSONObject();
                            childObject.put("sort", j + 1);
                            AssayData.AssayChildData assayData = assayChildData.get(j);
                            childObject.put("target_name", assayData.getName());
                            childObject.put("target_value", assayData.getValue());
                            childObject.put("type", 1);
                            assayList.put(childObject);
                        }
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("place", assayData1.getTitle());
                        jsonObject.put("sort", water_index);
                        List<AssayData.AssayChildData> assayChildData = assayData1.getAssayChildData();
                        JSONArray childArray = new JSONArray();
                        for (int j = 0; j < assayChildData.size(); j++) {
                            AssayData.AssayChildData assayData = assayChildData.get(j);
                            JSONObject child = new JSONObject();
                            // Target rows of a water section are sorted from 0, unlike the 1-based
                            // inlet and outlet rows; a place with three targets gives 0, 1, 2.
                            child.put("sort", j);
                            child.put("target_name", assayData.getName());
                            child.put("target_value", assayData.getValue());
                            childArray.put(child);
                        }
                        jsonObject.put("target", childArray);

                        waterList.put(jsonObject);
                        water_index++;
                    }
                }

                inOutLaboratory.put("inOutLaboratory", assayList);
                inOutLaboratory.put("waterQualityAnalysisLaboratory", waterList);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Approvers are sent in the order shown in the grid, with approval_sort counting from
            // 1.
            JSONArray approverJson = new JSONArray();
            for (int i = 0; i < approverAdapter.getData().size(); i++) {
                JSONObject deptObject = new JSONObject();
                JSONObject item = approverAdapter.getItem(i);
                try {
                    deptObject.put("approval_sort", i + 1);
                    deptObject.put("user_id", item.optString("userId"));
                    deptObject.put("user_name", item.optString("userName"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                approverJson.put(deptObject);
            }
            // Date, time and remark are read from the views as text, and the two JSON structures
            // are sent as strings.
            mViewModel.addLaboratoryForm(Utils.getText(mBinding.tvDate), Utils.getText(mBinding.tvTime), inOutLaboratory.toString(), approverJson.toString(), Utils.getText(mBinding.etInputContent))
                    .observe(this, new Observer<Resource<JSONObject>>() {
                        @Override
                        public void onChanged(Resource<JSONObject> jsonObjectResource) {
                            jsonObjectResource.handler(new OnCallBack<JSONObject>(true) {
                                @Override
                                public void onSuccess(JSONObject data) {
                                    super.onSuccess(data);
                                    // A sticky event is posted before finishing, so a subscriber
                                    // that registers later still receives it.
                                    BusUtils.postSticky("BUS_Up_Assay");
                                    finish();
                                }
                            });
                        }
                    });
        }
    }

    @Override
    protected void onRetryLoad() {
        init();
    }

    /**
     * A picked date is shown only after checkDate succeeds for it. Only onSuccess is overridden,
     * so on any other outcome the views keep the previous date.
     */
    private void initDatePicker() {
        datePicker = Utils.getDatePicker((Activity) mContext);
        datePicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                String format = String.format(Locale.getDefault(), "%s-%s-%s", year, Utils.getFormatNumber(month), Utils.getFormatNumber(day));
                mViewModel.checkDate(format).observe(AddAssayActivity.this, new Observer<Resource<JSONObject>>() {
                    @Override
                    public void onChanged(Resource<JSONObject> jsonObjectResource) {
                        jsonObjectResource.handler(new OnCallBack<JSONObject>(true) {
                            @Override
                            public void onSuccess(JSONObject data) {
                                super.onSuccess(data);
                                mBinding.tvDate.setText(format);
                                // The time is cleared because its allowed range depended on the
                                // previous date.
                                mBinding.tvTime.setText("");
                                upSubmitBtn();
                            }
                        });
                    }
                });
            }
        });
    }

    private void initTimePicker() {
        timePicker = Utils.getTimePicker((Activity) mContext);
        timePicker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                // The seconds from the wheel are dropped, and the text keeps hours and minutes
                // only.
                mBinding.tvTime.setText(String.format(Locale.getDefault(), "%s:%s", Utils.getAddZeroStr(hour), Utils.getAddZeroStr(minute)));
                upSubmitBtn();
            }
        });
    }

    /**
     * Starts enabled and turns off for any missing piece: an empty date, an empty time, any
     * section not yet submitted from its edit pop, or no approver. Every check runs even after one
     * has failed.
     */
    private void upSubmitBtn() {
        boolean isEnable = true;
        if (Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
            isEnable = false;
        }
        if (Utils.strIsEmpty(Utils.getText(mBinding.tvTime))) {
            isEnable = false;
        }

        for (int i = 0; i < assayDataList.size(); i++) {
            AssayData assayData = assayDataList.get(i);
            if (!assayData.isEdit()) {
                isEnable = false;
            }
        }

        if (approverAdapter.getData().size() == 0) {
            isEnable = false;
        }

        if (isEnable) {
            mBinding.tvAddAssay.setEnabled(true);
        } else {
            mBinding.tvAddAssay.setEnabled(false);
        }
    }

    /**
     * The confirm view follows selectUserAdapter.isCheck. This is called from showSelectUserPop
     * and from selectUser, both of which run after the pop exists.
     */
    private void upSelectUserPopBtn() {
        View view = selectUserPop.getContentView();
        if (selectUserAdapter.isCheck()) {
            view.findViewById(R.id.tv_select_submit).setEnabled(true);
        } else {
            view.findViewById(R.id.tv_select_submit).setEnabled(false);
        }
    }

    /**
     * Enables the pop's submit view only when every row's draft value is non-empty, whether or not
     * its row is bound.
     */
    private void upEditAssayPopBtn() {
        for (int i = 0; i < childAdapter.getData().size(); i++) {
            if (Utils.strIsEmpty(draftValues[i])) {
                editAssayPop.getContentView().findViewById(R.id.tv_submit_assay_pop).setEnabled(false);
                return;
            }
        }
        editAssayPop.getContentView().findViewById(R.id.tv_submit_assay_pop).setEnabled(true);
    }
}
