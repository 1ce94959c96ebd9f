/*
 * Collects a sludge transport record (date, quantity, plate number, destination, exit and return
 * times, photos and recipients) and submits it through SludgeViewModel. Picker callbacks, text
 * changes and adapter bus events all call upSubmitBtn, which enables the submit button only when
 * every field is filled. On submit, the plate and the time order are checked first. Any selected
 * images are then uploaded through OssHelper, and addMaintainForm sends the form with the returned
 * string. Recipients are fetched into approverList, edited in a popup against the working copy
 * selectedList, and copied into approverAdapter only when the popup is confirmed.
 */
package com.belroren.wuwei.ui.work.operations.sludge;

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
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityAddSludgeBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.oss.OssHelper;
import com.belroren.wuwei.ui.work.AlreadySelectedUserAdapter;
import com.belroren.wuwei.ui.work.operations.inspection.adapter.SelectImageAdapter;
import com.belroren.wuwei.ui.work.operations.shift.adapter.SelectUserAdapter;
import com.belroren.wuwei.util.AlphabetReplaceMethod;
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
 * 新增泥运记录
 */
public class AddSludgeActivity extends BaseActivity<SludgeViewModel, ActivityAddSludgeBinding> implements TextWatcher {

    //日期选择器
    private DatePicker datePicker;
    //出厂时间选择器
    private TimePicker CCTimePicker;
    //回厂时间选择器
    private TimePicker HCTimePicker;
    //缓存选中的图片集合
    private List<LocalMedia> localMediaList;
    //选择图片的适配器
    private SelectImageAdapter selectImageAdapter;
    //接收人弹出框
    private BottomDialog selectUserPop;
    //查询出的所有审批用户
    private List<JSONObject> approverList;
    //弹出框中选择的用户
    private List<JSONObject> selectedList;
    //上传之后的图片地址字符串
    private String upImgStr;

    //接收人选择列表
    private SelectUserAdapter selectUserAdapter;
    //已选接收人
    private AlreadySelectedUserAdapter approverAdapter;


    @Override
    protected ActivityAddSludgeBinding createViewBinding() {
        mBinding = ActivityAddSludgeBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        // The user list is prefetched here with isShowPop false, so a later footer tap can usually
        // open the popup at once instead of waiting for a request.
        mBinding.titleBar.title.setText("污泥外运");
        getSludgeAllApprovalUser(false);
        // The three pickers are built once here and reused. Their ranges and default values are
        // reset on every open in onSingleClick.
        initDatePicker();
        initCCTimePicker();
        initHCTimePicker();

        initImageRv();
        initApproverRV();
    }

    @Override
    protected void initListener() {
        mBinding.lySelectDate.setOnClickListener(this);
        mBinding.lyCcTime.setOnClickListener(this);
        mBinding.lyHcTime.setOnClickListener(this);
        mBinding.tvAddSludge.setOnClickListener(this);

        mBinding.etPlateNumber.addTextChangedListener(this);
        mBinding.etPlateNumber.setTransformationMethod(new AlphabetReplaceMethod());
        // etPlateNumber, etNumber and etAddress all share this activity as their TextWatcher, so
        // any edit re-runs upSubmitBtn through afterTextChanged. AlphabetReplaceMethod changes
        // only how the plate text is displayed, so the validation regex still sees the raw typed
        // text.
        mBinding.etNumber.setFilters(new InputFilter[]{Utils.getNumberFilter(5, 2)});
        mBinding.etNumber.addTextChangedListener(this);
        mBinding.etAddress.addTextChangedListener(this);
        //在输入框中过滤emoji表情,并限制字数
        mBinding.etAddress.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(30)});
    }

    @Override
    protected void onSingleClick(View v) {
        if (v.getId() == mBinding.lySelectDate.getId()) {
            // If a date is already shown, the wheel reopens on it. It is parsed back with the
            // yyyy-MM-dd pattern, so the text written in onDatePicked must keep that format.
            if (!Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
                Date dateStr = TimeUtils.string2Date(Utils.getText(mBinding.tvDate), "yyyy-MM-dd");
                datePicker.getWheelLayout().setDefaultValue(DateEntity.target(dateStr));
            } else {
                datePicker.getWheelLayout().setDefaultValue(DateEntity.today());
            }
            datePicker.show();

        } else if (v.getId() == mBinding.lyCcTime.getId()) {
            // The exit time depends on the date, because the date decides the upper bound of the
            // range. So the picker is refused until a date exists.
            if (Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
                ToastUtils.showShort("请先选择处理日期");
            } else {
                TimeEntity date1 = TimeEntity.target(0, 0, 0);
                // When the chosen date is today, the exit time is capped at the current moment so
                // no future time can be picked. On any other date the full day from 00:00:00 to
                // 23:59:59 is allowed.
                if (TimeUtils.isToday(Utils.getText(mBinding.tvDate), TimeUtils.getSafeDateFormat("yyyy-MM-dd"))) {
                    CCTimePicker.getWheelLayout().setRange(date1, TimeEntity.now());
                } else {
                    CCTimePicker.getWheelLayout().setRange(date1, TimeEntity.target(23, 59, 59));
                }

                if (!Utils.strIsEmpty(Utils.getText(mBinding.tvCcTime))) {
                    Date dateStr = TimeUtils.string2Date(Utils.getText(mBinding.tvCcTime), "HH:mm");
                    CCTimePicker.getWheelLayout().setDefaultValue(TimeEntity.target(dateStr));
                } else {
                    CCTimePicker.getWheelLayout().setDefaultValue(TimeEntity.now());
                }

                CCTimePicker.show();
            }

        } else if (v.getId() == mBinding.lyHcTime.getId()) {
            // The return time needs an exit time, because the exit time becomes the lower bound of
            // the return picker's range.
            if (Utils.strIsEmpty(Utils.getText(mBinding.tvCcTime))) {
                ToastUtils.showShort("请先选择出厂时间");
            } else {

                // The lower bound is the chosen exit time. For example, an exit at 08:30 on a past
                // date gives a return range of 08:30 to 23:59:59, and on today it gives 08:30 to
                // now.
                Date dateStr2 = TimeUtils.string2Date(Utils.getText(mBinding.tvCcTime), "HH:mm");
                TimeEntity date1 = TimeEntity.target(dateStr2);
                if (TimeUtils.isToday(Utils.getText(mBinding.tvDate), TimeUtils.getSafeDateFormat("yyyy-MM-dd"))) {
                    HCTimePicker.getWheelLayout().setRange(date1, TimeEntity.now());
                } else {
                    HCTimePicker.getWheelLayout().setRange(date1, TimeEntity.target(23, 59, 59));
                }

                if (!Utils.strIsEmpty(Utils.getText(mBinding.tvHcTime))) {
                    Date dateStr = TimeUtils.string2Date(Utils.getText(mBinding.tvHcTime), "HH:mm");
                    HCTimePicker.getWheelLayout().setDefaultValue(TimeEntity.target(dateStr));
                } else {
                    HCTimePicker.getWheelLayout().setDefaultValue(TimeEntity.now());
                }
                HCTimePicker.show();
            }

        } else if (v.getId() == mBinding.tvAddSludge.getId()) {
            //校验车牌号
            if (!RegexUtils.isMatch("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领厂学教][a-zA-Z0-9]{6,7}$", Utils.getText(mBinding.etPlateNumber))) {
                ToastUtils.showShort("请输入正确的车牌号");
            } else {
                // getTimeSpan returns the first time minus the second in the given unit, here
                // minutes. For example, exit 08:30 and return 10:00 give -90, which passes. Equal
                // times give 0 and are rejected, so the return time must be strictly later.
                long cc_time = TimeUtils.getTimeSpan(Utils.getText(mBinding.tvCcTime), Utils.getText(mBinding.tvHcTime), TimeUtils.getSafeDateFormat("HH:mm"), 1000 * 60);
                if (cc_time >= 0) {
                    ToastUtils.showShort("回厂时间必须大于出厂时间");
                    return;
                }
                // Images are uploaded first, because the record carries the upload result string
                // rather than local paths. If there are no images, upImgStr keeps its current
                // value, which is null until an upload succeeds.
                if (localMediaList.size() > 0) {

                    List<String> strList = new ArrayList<>();
                    for (int i = 0; i < localMediaList.size(); i++) {
                        strList.add(Utils.getSelectImgPath(localMediaList.get(i)));
                    }
                    showLoadingDialog();
                    OssHelper.beginMutableupload(mContext, strList, new OssHelper.ResultMutableCallBack() {
                        @Override
                        public void onResultCallBack(String result) {
                            // A null result only closes the loading dialog. No record is
                            // submitted, and the user can tap submit again.
                            if (result == null) {
                                dismissLoadingDialog();
                            } else {
                                dismissLoadingDialog();
                                upImgStr = result;
                                addMaintainForm();
                            }
                        }
                    });
                } else {
                    addMaintainForm();
                }
            }
        }
    }

    @Override
    protected void onRetryLoad() {
        // Re-running init rebuilds the pickers and adapters and replaces localMediaList with a new
        // empty list. Any earlier selections are dropped.
        init();
    }

    @Override
    public void onBackPressed() {
        // If any field has input, the back press is intercepted so the user can confirm before
        // losing it. Otherwise the activity closes normally.
        if (isShowHintDialog()) {
            showHintDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 是否显示警告提示框
     */
    private boolean isShowHintDialog() {
        // Any single non-empty field, image or recipient is enough to trigger the hint dialog. The
        // address is trimmed, so whitespace alone does not count.
        if (!Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
            return true;
        }
        if (!Utils.strIsEmpty(Utils.getText(mBinding.etNumber))) {
            return true;
        }
        if (!Utils.strIsEmpty(Utils.getText(mBinding.etPlateNumber))) {
            return true;
        }
        if (!Utils.strIsEmpty(Utils.getText(mBinding.etAddress).trim())) {
            return true;
        }
        if (!Utils.strIsEmpty(Utils.getText(mBinding.tvCcTime))) {
            return true;
        }
        if (!Utils.strIsEmpty(Utils.getText(mBinding.tvCcTime))) {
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

    /**
     * 显示警告提示框
     */
    private void showHintDialog() {
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_hint);
        // Touching outside does not close the dialog, so one of the two buttons must be used.
        // btn_1 only closes the dialog, while btn_2 also finishes the activity and discards the
        // input.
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
     * 新增泥运记录
     */
    private void addMaintainForm() {
        //审核用户id
        StringBuilder userId = new StringBuilder();
        //审核用户名称
        StringBuilder userName = new StringBuilder();
        // Ids and names are joined with a trailing comma, which the substring calls below remove.
        // For example, users 12 and 34 become "12,34". At least one recipient is needed, otherwise
        // the substring call gets index -1; upSubmitBtn enables submit only when approverAdapter
        // has data.
        for (int i = 0; i < approverAdapter.getData().size(); i++) {
            JSONObject jsonObject = approverAdapter.getItem(i);
            userId.append(jsonObject.optString("userId")).append(",");
            userName.append(jsonObject.optString("userName")).append(",");
        }

        mViewModel.addSludgeForm(Utils.getText(mBinding.tvDate), Utils.getText(mBinding.etNumber), Utils.getText(mBinding.etPlateNumber),
                Utils.getText(mBinding.etAddress).trim(), Utils.getText(mBinding.tvCcTime), Utils.getText(mBinding.tvHcTime),
                userId.substring(0, userId.length() - 1), userName.substring(0, userName.length() - 1), upImgStr).observe(this, new Observer<Resource<JSONArray>>() {
            @Override
            public void onChanged(Resource<JSONArray> resource) {
                resource.handler(new OnCallBack<JSONArray>(true) {
                    @Override
                    public void onSuccess(JSONArray data) {
                        super.onSuccess(data);
                        // A sticky bus event is posted so that a subscriber registered later still
                        // receives it. Then the form closes.
                        BusUtils.postSticky("BUS_Up_Sludge");
                        finish();
                    }
                });
            }
        });
    }


    /**
     * 初始化审核人数据
     */
    private void initApproverRV() {
        mBinding.listApper.setLayoutManager(new GridLayoutManager(this, 4));
        // The footer of this adapter acts as the add button. It opens the recipient popup,
        // fetching the user list first if it is not loaded yet.
        approverAdapter = new AlreadySelectedUserAdapter(new ArrayList<>(), "接收人", 3);
        approverAdapter.setFooterViewAsFlow(true);
        mBinding.listApper.setAdapter(approverAdapter);
        LinearLayout footerView = approverAdapter.getFooterLayout();
        if (footerView != null) {
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Two debounce layers guard the tap, SingleClickUtil with a 300 ms window and
                    // Utils.isFastClick. Together they keep a double tap from opening two popups
                    // or firing two requests.
                    SingleClickUtil.determineTriggerSingleClick(v, 300, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClick(v)) {
                                return;
                            }
                            // approverList is still null if the prefetch in init has not
                            // succeeded. In that case the list is requested again with isShowPop
                            // true, so the popup opens once data arrives.
                            if (approverList == null) {
                                getSludgeAllApprovalUser(true);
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
     * 初始化图片选择器
     */
    private void initImageRv() {
        mBinding.listImage.setLayoutManager(new GridLayoutManager(this, 3));
        localMediaList = new ArrayList<>();
        selectImageAdapter = new SelectImageAdapter(localMediaList, 1);
        selectImageAdapter.setFooterViewAsFlow(true);
        mBinding.listImage.setAdapter(selectImageAdapter);
        LinearLayout footerView = selectImageAdapter.getFooterLayout();
        if (footerView != null) {
            footerView.setOnClickListener(new View.OnClickListener() {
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
     * 选择图片
     */
    private void selectImg() {
        Utils.selectImg(mContext, localMediaList, 1, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // The picker result replaces the whole list rather than adding to it. The adapter
                // gets the new instance and its footer is refreshed to match the new count.
                localMediaList = result;
                selectImageAdapter.setNewInstance(localMediaList);
                selectImageAdapter.refreshFootView();
                upSubmitBtn();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Called through BusUtils when SelectImageAdapter removes an image. The enable state is
     * re-evaluated because the image count is one of the submit conditions.
     */
    @BusUtils.Bus(tag = SelectImageAdapter.BUS_Remove_Img)
    public void removeSelectImg() {
        upSubmitBtn();
    }

    /**
     * 初始化日期选择器
     */
    private void initDatePicker() {
        datePicker = Utils.getDatePicker((Activity) mContext);
        datePicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // Picking a new date clears both times, because their allowed ranges were computed
                // for the previous date. The user must re-pick exit, then return, before submit is
                // enabled again.
                String dateStr = String.format(Locale.getDefault(), "%s-%s-%s", year, Utils.getAddZeroStr(month), Utils.getAddZeroStr(day));
                mBinding.tvDate.setText(dateStr);
                mBinding.tvCcTime.setText("");
                mBinding.tvHcTime.setText("");
                upSubmitBtn();
            }
        });
    }

    /**
     * 初始化出厂时间选择器
     */
    private void initCCTimePicker() {
        CCTimePicker = Utils.getTimePicker((Activity) mContext);
        CCTimePicker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                // Seconds from the wheel are dropped. The HH:mm text is what onSingleClick parses
                // back and what getTimeSpan compares.
                String dateStr = String.format(Locale.getDefault(), "%s:%s", Utils.getAddZeroStr(hour), Utils.getAddZeroStr(minute));
                mBinding.tvCcTime.setText(dateStr);
                upSubmitBtn();
            }
        });
    }


    /**
     * 初始化回厂时间选择器
     */
    private void initHCTimePicker() {
        HCTimePicker = Utils.getTimePicker((Activity) mContext);
        HCTimePicker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                String dateStr = String.format(Locale.getDefault(), "%s:%s", Utils.getAddZeroStr(hour), Utils.getAddZeroStr(minute));
                mBinding.tvHcTime.setText(dateStr);
                upSubmitBtn();
            }
        });
    }

    /**
     * 是否满足提交条件
     */
    private void upSubmitBtn() {
        // Every condition must hold to enable submit. The address is trimmed so blank input fails,
        // and the image count is read from selectImageAdapter's data, not from localMediaList.
        if (!Utils.strIsEmpty(Utils.getText(mBinding.tvDate))
                && !Utils.strIsEmpty(Utils.getText(mBinding.etNumber))
                && !Utils.strIsEmpty(Utils.getText(mBinding.etPlateNumber))
                && !Utils.strIsEmpty(Utils.getText(mBinding.etAddress).trim())
                && !Utils.strIsEmpty(Utils.getText(mBinding.tvCcTime))
                && !Utils.strIsEmpty(Utils.getText(mBinding.tvHcTime))
                && selectImageAdapter.getData().size() > 0
                && approverAdapter.getData().size() > 0) {
            mBinding.tvAddSludge.setEnabled(true);
        } else {
            mBinding.tvAddSludge.setEnabled(false);
        }

    }


    /**
     * 获取所有审核人员
     *
     * @param isShowPop 获取成功后是否弹出选择框
     */
    private void getSludgeAllApprovalUser(boolean isShowPop) {
        // Each call registers a new observer on a fresh LiveData from the view model. Only
        // onSuccess assigns approverList, so it stays null after a failure.
        mViewModel.getSludgeAllApprovalUser().observe(this, new Observer<Resource<JSONArray>>() {
            @Override
            public void onChanged(Resource<JSONArray> resource) {
                resource.handler(new OnCallBack<JSONArray>() {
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
     * 用户选择弹出框
     **/
    private void showSelectUserPop() {
        // A new dialog is built on each open, so no earlier popup state is reused.
        selectUserPop = new BottomDialog(this, R.layout.pop_select_user);
        View contentView = selectUserPop.getContentView();
        contentView.findViewById(R.id.iv_base_left).setOnClickListener(v -> selectUserPop.dismiss());
        contentView.findViewById(R.id.pop_layout).setOnClickListener(v -> selectUserPop.dismiss());
        RecyclerView listView = contentView.findViewById(R.id.list_repairman);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        TextView title = contentView.findViewById(R.id.tv_base_title);
        title.setText("选择接收人");

        // selectedList is a copy of the confirmed recipients. Toggling in the popup changes only
        // this copy, and closing without confirming leaves approverAdapter unchanged.
        selectedList = new ArrayList<>(approverAdapter.getData());
        setSelectedData(approverAdapter.getData());

        // setSelectedData runs first because the isCheck flags it writes on approverList's objects
        // are what SelectUserAdapter renders as checked.
        selectUserAdapter = new SelectUserAdapter(approverList, 3);
        listView.setAdapter(selectUserAdapter);
        selectUserAdapter.setEmptyView(R.layout.layout_empty_msg);
        contentView.findViewById(R.id.tv_select_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh copy is handed to approverAdapter, so later popup edits to selectedList
                // do not reach the confirmed list until the next confirmation.
                approverAdapter.setList(new ArrayList<>(selectedList));
                approverAdapter.refreshFootView();
                selectUserPop.dismiss();
                upSubmitBtn();
            }
        });
        selectUserPop.show();
        // This runs after the adapter is created, because the button state depends on
        // selectUserAdapter.isCheck().
        upSelectUserPopBtn();

    }

    /**
     * 标记已选中的用户
     *
     * @param data 已选中的用户
     */
    private void setSelectedData(List<JSONObject> data) {
        try {
            // Each user in approverList is first reset to isCheck 0. It is then set to 1 if any
            // confirmed user has the same userId, so unchecked changes left by an earlier closed
            // popup are overwritten. This is a nested scan over the full list and the selection.
            for (int i = 0; i < approverList.size(); i++) {
                JSONObject jsonObject = approverList.get(i);
                jsonObject.put("isCheck", 0);
                for (int i1 = 0; i1 < data.size(); i1++) {
                    JSONObject AlreadyObject = data.get(i1);
                    if (jsonObject.optString("userId").equals(AlreadyObject.optString("userId"))) {
                        jsonObject.put("isCheck", 1);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Triggered through BusUtils when SelectUserAdapter toggles a user. An object with isCheck 1
     * is added to selectedList unless its userId is already there. Otherwise the first entry with
     * a matching userId is removed.
     */
    @BusUtils.Bus(tag = SelectUserAdapter.BUS_Select_User)
    public void selectUser(JSONObject jsonObject) throws JSONException {
        if (jsonObject.optInt("isCheck") == 1) {
            for (int i = 0; i < selectedList.size(); i++) {
                JSONObject jsonObject1 = selectedList.get(i);
                if (jsonObject.optString("userId").equals(jsonObject1.optString("userId"))) {
                    //已在选中列表中
                    return;
                }
            }
            selectedList.add(jsonObject);
        } else {
            for (int i = 0; i < selectedList.size(); i++) {
                JSONObject jsonObject1 = selectedList.get(i);
                if (jsonObject.optString("userId").equals(jsonObject1.optString("userId"))) {
                    // The loop breaks right after removing, so the list is not changed while the
                    // loop keeps going. Only the first matching userId is removed.
                    selectedList.remove(jsonObject1);
                    break;
                }
            }
        }

        upSelectUserPopBtn();
        // upSubmitBtn reads approverAdapter, not selectedList, so a toggle alone does not change
        // the submit state until the popup is confirmed.
        upSubmitBtn();
    }

    /**
     * Called after AlreadySelectedUserAdapter deletes a recipient. The footer is refreshed and the
     * submit state is re-checked because the recipient count may now be zero.
     */
    @BusUtils.Bus(tag = AlreadySelectedUserAdapter.BUS_Del_Select_User)
    public void delSelectUser() throws JSONException {
        approverAdapter.refreshFootView();
        upSubmitBtn();
    }

    /**
     * This reads both selectUserPop and selectUserAdapter, so it works only after
     * showSelectUserPop has created them. Both callers run during or after that popup.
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
        // The check runs after the edit is applied, so upSubmitBtn sees the new text of whichever
        // field changed.
        upSubmitBtn();
    }
}
