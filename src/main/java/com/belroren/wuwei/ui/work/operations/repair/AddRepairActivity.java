/*
 * Collects a repair record (date, start and end time, description, consumable rows, photos and an
 * ordered approver list) and submits it through RepairViewModel.addMaintainForm. init builds the
 * pickers and three lists and prefetches the approvers. Page clicks and the consumables popup's
 * buttons are handled in onSingleClick by view id. Text watchers, picker callbacks and BusUtils
 * events from the adapters call upSubmitBtn to re-check whether submission is allowed. Popup edits
 * live in working state (selectedList, isSparePart, isOld, isEdit/editPos) and reach the adapters
 * only when that popup is confirmed. On submit, selected photos are first uploaded through
 * OssHelper and the returned string is sent with the form; success posts a sticky
 * BUS_Repair_Success event and closes the screen.
 */
package com.belroren.wuwei.ui.work.operations.repair;

import android.app.Activity;
import android.app.Dialog;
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
import com.belroren.wuwei.databinding.ActivityAddRepairBinding;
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
 * Besides the page itself, the activity is the shared TextWatcher for the five inputs of the
 * consumables popup, so any keystroke there ends in afterTextChanged and re-runs upPopBtn.
 */
public class AddRepairActivity extends BaseActivity<RepairViewModel, ActivityAddRepairBinding>
implements TextWatcher{

    /**
     * 维修保养--添加——成功
     */
    public final static String BUS_Repair_Success = "BUS_Repair_Success";

    /**
     * 维修保养id
     */
    public final static String RepairsId = "repairsId";

    //维修保养id
    private String mRepairsId;

    /**
     * Created once in init. Its callback writes tvDate and clears both times, because the allowed
     * time ranges depend on the chosen date.
     */
    private DatePicker datePicker;

    /**
     * Reused for every start-time pick; its range and default are reset in onSingleClick just
     * before each show.
     */
    private TimePicker startTimePicker;

    /**
     * Same as the start picker, but its lower bound is the currently chosen start time.
     */
    private TimePicker endTimePicker;

    //耗材信息列表
    private ConsumablesAdapter consumablesAdapter;

    //图片列表
    private List<LocalMedia> localMediaList;
    /**
     * Capped at six images, the same limit passed to the image picker in selectImg.
     */
    private SelectImageAdapter selectImageAdapter;

    //审批人列表
    private AlreadySelectedUserAdapter approverAdapter;

    //耗材信息弹窗
    private BottomDialog selectConsumablesPop;
    //是否是备件
    private boolean isSparePart = false;
    //是否是旧件
    private boolean isOld = false;

    //是否是编辑
    private boolean isEdit = false;
    /**
     * Adapter position of the consumable row being edited. It only matters while isEdit is true,
     * when the popup's confirm branch overwrites that row.
     */
    private int editPos = -1;

    //图片
    private String upImgStr;

    /**
     * Rebuilt each time the approver popup opens. upSelectUserPopBtn reads it, so that method must
     * not run before showSelectUserPop has run once.
     */
    private BottomDialog selectUserPop;
    /**
     * Built over approverList, whose JSONObjects carry the isCheck flag written by
     * setSelectedData.
     */
    private SelectUserAdapter selectUserAdapter;

    //所有审批人列表
    private List<JSONObject> approverList;
    //已选择的审批人列表
    private List<JSONObject> selectedList;

    @Override
    protected void onRetryLoad() {

    }

    @Override
    protected ActivityAddRepairBinding createViewBinding() {
        // Stores the binding in mBinding as well as returning it.
        return mBinding = ActivityAddRepairBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText("维修管理");
        // getStringExtra yields null when the extra is absent; the value is only passed on to
        // addMaintainForm.
        mRepairsId = getIntent().getStringExtra(RepairsId);
        // Prefetches approvers without opening the popup, so the first tap on the approver footer
        // can usually show it at once. If approverList is still null at that tap, the footer
        // handler fetches again with isShowPop true.
        getAllApprovalUser(false);
        initDatePicker();
        initStartTimePicker();
        initEndTimePicker();
        // The adapters and localMediaList must exist before upSubmitBtn or isShowHintDialog run,
        // because both dereference approverAdapter, consumablesAdapter and localMediaList without
        // null checks.
        initConsumablesRV();
        initImageRv();
        initApproverRV();
    }

    /**
     * 初始化审批人列表
     */
    private void initApproverRV(){
        // Approvers are shown four per row. Their order here is the approval order sent by
        // addMaintainForm (approval_sort is position + 1).
        mBinding.listApper.setLayoutManager(new GridLayoutManager(this, 4));
        approverAdapter = new AlreadySelectedUserAdapter(new ArrayList<>(), "审批人", 3);
        //设置FooterView是否作为流式布局显示，默认false，占满一行
        approverAdapter.setFooterViewAsFlow(true);
        mBinding.listApper.setAdapter(approverAdapter);

        // The null check skips wiring when the adapter has no footer; otherwise the footer is the
        // add-approver button.
        LinearLayout layout = approverAdapter.getFooterLayout();
        if (layout != null) {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Two guards apply: SingleClickUtil drops repeat triggers within 300 ms, and
                    // Utils.isFastClick is checked again inside.
                    SingleClickUtil.determineTriggerSingleClick(v, 300, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //防止暴力点击
                            if (Utils.isFastClick(v)) return;
                            // approverList stays null until a fetch succeeds. In that case fetch
                            // now and open the popup from the callback; otherwise open it
                            // directly.
                            if (approverList == null) {
                                getAllApprovalUser(true);
                            }else {
                                showSelectUserPop();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 获取所有审批人列表
     * @param isShowPop 回调时是否弹出弹窗
     */
    private void getAllApprovalUser(boolean isShowPop){
        // Each call registers another observer, tied to this activity's lifecycle, on the LiveData
        // returned by the view model.
        mViewModel.getReairAllApprovalUser().observe(this, new Observer<Resource<JSONArray>>() {
            @Override
            public void onChanged(Resource<JSONArray> resource) {
                // Only onSuccess is overridden; other outcomes get OnCallBack's own handling.
                resource.handler(new OnCallBack<JSONArray>(){
                    @Override
                    public void onSuccess(JSONArray data) {
                        super.onSuccess(data);
                        // Replaces the cached list. The isCheck flags are recomputed by
                        // setSelectedData every time the popup opens.
                        approverList = Utils.getListForJSONArray(data);
                        if (isShowPop) showSelectUserPop();
                    }
                });
            }
        });
    }

    /**
     * 弹出选择审批人弹窗
     */
    private void showSelectUserPop() {
        // A fresh dialog is built for each opening, so its views and listeners carry nothing from
        // the previous one.
        selectUserPop = new BottomDialog(AddRepairActivity.this, R.layout.pop_select_user);
        View view = selectUserPop.getContentView();
        // The back icon and pop_layout both dismiss without committing. Any ticks made so far are
        // dropped, because the next opening re-copies selectedList from approverAdapter.
        view.findViewById(R.id.iv_base_left).setOnClickListener(v -> selectUserPop.dismiss());
        view.findViewById(R.id.pop_layout).setOnClickListener(v -> selectUserPop.dismiss());
        RecyclerView rvRepairman = view.findViewById(R.id.list_repairman);
        rvRepairman.setLayoutManager(new LinearLayoutManager(mContext));
        ((TextView)view.findViewById(R.id.tv_base_title)).setText("选择审批人");
        // selectedList is a working copy. Ticks and unticks change only it, and approverAdapter
        // changes only when tv_select_submit is pressed.
        selectedList = new ArrayList<>(approverAdapter.getData());
        // Must run before SelectUserAdapter is built, so each row starts with an isCheck that
        // matches the approvers already on the page.
        setSelectedData(approverAdapter.getData());//初始化已选择数据
        selectUserAdapter = new SelectUserAdapter(approverList, 3);
        rvRepairman.setAdapter(selectUserAdapter);
        // Shown when approverList is empty.
        selectUserAdapter.setEmptyView(R.layout.layout_empty_msg);
        view.findViewById(R.id.tv_select_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits a copy, so approverAdapter and selectedList never share one list object.
                approverAdapter.setList(new ArrayList<>(selectedList));
                // The footer is refreshed after the data change, then upSubmitBtn re-checks the
                // at-least-one-approver rule.
                approverAdapter.refreshFootView();
                selectUserPop.dismiss();
                upSubmitBtn();
            }
        });
        selectUserPop.show();
        // Called after show so the confirm button's enabled state matches the initial ticks.
        upSelectUserPopBtn();
    }

    /**
     * 给一个已选择数据来初始化审批人列表中每条数据的选择状态
     * @param dataList 已选择数据
     */
    private void setSelectedData(List<JSONObject> dataList){
        // Every entry is reset to 0 before matching, so a user unticked in an earlier session
        // doesn't stay ticked. Matching is by userId string: users A, B, C with dataList [B] give
        // isCheck 0, 1, 0. approverList must be non-null, which holds because the only caller is
        // reached only after a successful fetch.
        try {
            for (int i=0;i < approverList.size();i++) {
                JSONObject jsonObject = approverList.get(i);
                jsonObject.put("isCheck", 0);//设置状态为未选择
                //遍历已选择数据,判断当前审批人是否已被选择
                for (int j=0;j < dataList.size();j++) {
                    JSONObject checkJson = dataList.get(j);
                    if (jsonObject.optString("userId").equals(checkJson.optString("userId"))) {
                        //如果已被选择，则设置状态为已选择
                        jsonObject.put("isCheck", 1);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择审批人
     * @param item
     * @throws JSONException
     */
    @BusUtils.Bus(tag = SelectUserAdapter.BUS_Select_User)
    public void selectUser(JSONObject item) throws JSONException {
        // Called through BusUtils with the row tapped in SelectUserAdapter. isCheck is read as the
        // new state: anything other than 1 removes that userId from selectedList, 1 adds it.
        // selectedList must already exist, so the approver popup must have been opened.
        if (item.optInt("isCheck") != 1){
            for (int i=0;i < selectedList.size();i++) {
                JSONObject jsonObject = selectedList.get(i);
                //如果当前审批人已选择，则从审批人列表中删除当前审批人
                if (item.optString("userId").equals(jsonObject.optString("userId"))) {
                    // Removing inside the index loop works only because the loop breaks right
                    // after. At most one entry per userId exists, since the add path skips
                    // duplicates.
                    selectedList.remove(jsonObject);
                    break;
                }
            }
        }else {
            for (int j=0;j < selectedList.size();j++) {
                JSONObject checkJson = selectedList.get(j);
                //如果当前审批人已经被选择，则没必要重复选择该审批人
                if (item.optString("userId").equals(checkJson.optString("userId"))) {
                    // Already present: returns before the button refresh, because nothing changed.
                    return;
                }
            }
            //当前审批人未被选择，将当前审批人添加到已选择列表中去
            selectedList.add(item);
        }
        // Needs selectUserPop and selectUserAdapter to exist, which holds while the popup is open.
        upSelectUserPopBtn();
        upSubmitBtn();
    }

    /**
     * 删除审批人
     */
    @BusUtils.Bus(tag = AlreadySelectedUserAdapter.BUS_Del_Select_User)
    public void delSelectUser() throws JSONException {
        // Fires after AlreadySelectedUserAdapter removes an approver. The footer is refreshed, and
        // upSubmitBtn disables submission if no approver remains.
        approverAdapter.refreshFootView();
        upSubmitBtn();
    }

    /**
     * 初始化图片上传列表
     */
    private void initImageRv(){
        // Three images per row; the footer cell acts as the add-image button.
        mBinding.rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        localMediaList = new ArrayList<>();
        // localMediaList starts empty here. isShowHintDialog and the submit branch both read it.
        selectImageAdapter = new SelectImageAdapter(localMediaList, 6);
        //设置FooterView是否作为流式布局显示，默认false，占满一行
        selectImageAdapter.setFooterViewAsFlow(true);
        mBinding.rvImage.setAdapter(selectImageAdapter);

        LinearLayout layout = selectImageAdapter.getFooterLayout();
        if (layout != null) {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //防止暴力点击
                    if (Utils.isFastClick(v)) return;
                    selectImg();
                }
            });
        }
    }

    /**
     * 移除已选择图片
     */
    @BusUtils.Bus(tag = SelectImageAdapter.BUS_Remove_Img)
    public void removeSelectImg(){
        // Only re-evaluates the submit button after SelectImageAdapter reports a removal.
        upSubmitBtn();
    }

    /**
     * 选择图片
     */
    private void selectImg(){
        // The current selection and the limit of six are passed in. Cancelling leaves both the
        // list and the adapter as they were.
        Utils.selectImg(mContext, localMediaList, 6, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // The returned list replaces localMediaList entirely rather than being appended to
                // it, and the adapter is given that same result.
                localMediaList = result;
                selectImageAdapter.setNewInstance(localMediaList);
                selectImageAdapter.refreshFootView();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Sets up the consumables list. Its rows are JSONObjects with keys name, xh, sl, dj, zj, bj,
     * fj and fjcfd, built in onSingleClick, and each row offers edit and delete child buttons.
     */
    private void initConsumablesRV() {
        mBinding.listConsumables.setLayoutManager(new LinearLayoutManager(this));
        consumablesAdapter = new ConsumablesAdapter(new ArrayList<>());
        consumablesAdapter.addChildClickViewIds(R.id.tv_change_input, R.id.tv_deleter_input);
        consumablesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View v, int position) {
                SingleClickUtil.determineTriggerSingleClick(v, 300, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //防止暴力点击
                        if (Utils.isFastClick(v)) return;
                        int id = v.getId();
                        if (id == R.id.tv_change_input) {
                            // Edit mode is set before opening, so showSelectConsumablesPop
                            // prefills from this row and the confirm branch overwrites position
                            // editPos instead of appending.
                            isEdit = true;
                            editPos = position;
                            showSelectConsumablesPop((JSONObject) adapter.getItem(position));
                        }else if (id == R.id.tv_deleter_input) {
                            // Deletion is immediate, with no prompt, and leaves isEdit and editPos
                            // untouched.
                            consumablesAdapter.removeAt(position);
                        }
                    }
                });
            }
        });
        mBinding.listConsumables.setAdapter(consumablesAdapter);
    }

    @Override
    protected void initListener() {
        // Registers the activity as click listener; onSingleClick tells these views apart by their
        // ids.
        mBinding.lySelectDate.setOnClickListener(this);
        mBinding.lySelectStart.setOnClickListener(this);
        mBinding.lySelectEnd.setOnClickListener(this);
        mBinding.lyAdd.setOnClickListener(this);
        mBinding.tvAddRepair.setOnClickListener(this);
        // Every change to the description re-runs upSubmitBtn, because a non-blank description is
        // required.
        mBinding.etInputContent.addTextChangedListener(new TextWatcher() {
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
        // Emoji are filtered out and the description is capped at 300 characters.
        mBinding.etInputContent.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(300)});
    }

    @Override
    protected void onSingleClick(View v) {
        int id = v.getId();
        // Date branch: the picker opens on the date already chosen, parsed with the same
        // yyyy-MM-dd pattern the picker callback writes, or on today if none is chosen.
        if (id == mBinding.lySelectDate.getId()) {
            //选择日期
            if (!Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
                Date date = TimeUtils.string2Date(Utils.getText(mBinding.tvDate), "yyyy-MM-dd");
                datePicker.getWheelLayout().setDefaultValue(DateEntity.target(date));
            }else {
                datePicker.getWheelLayout().setDefaultValue(DateEntity.today());
            }
            datePicker.show();
        }else if (id == mBinding.lySelectStart.getId()) {
            //开始时间
            if (Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
                ToastUtils.showShort("请先选择日期");
                return;
            }
            // Start times run from 00:00:00 up to now when the chosen date is today, otherwise up
            // to 23:59:59, so a future start cannot be picked. For example, at 14:20 on today's
            // date the latest selectable start is 14:20.
            TimeEntity startTimeEntity = TimeEntity.target(0, 0, 0);
            if (TimeUtils.isToday(Utils.getText(mBinding.tvDate), TimeUtils.getSafeDateFormat("yyyy-MM-dd"))) {
                startTimePicker.getWheelLayout().setRange(startTimeEntity, TimeEntity.now());
            }else {
                startTimePicker.getWheelLayout().setRange(startTimeEntity, TimeEntity.target(23, 59, 59));
            }
            // The wheel defaults to the existing start time, or else the current time.
            if (!Utils.strIsEmpty(Utils.getText(mBinding.tvStartTime))) {
                Date date = TimeUtils.string2Date(Utils.getText(mBinding.tvStartTime), "HH:mm");
                startTimePicker.getWheelLayout().setDefaultValue(TimeEntity.target(date));
            }else {
                startTimePicker.getWheelLayout().setDefaultValue(TimeEntity.now());
            }
            startTimePicker.show();
        }else if (id == mBinding.lySelectEnd.getId()) {
            //结束时间
            if (Utils.strIsEmpty(Utils.getText(mBinding.tvStartTime))) {
                ToastUtils.showShort("请先选择开始时间");
                return;
            }
            // The end range runs from the chosen start time, parsed from HH:mm, up to now for
            // today or up to 23:59:59 otherwise. For example, a 09:15 start on an earlier date
            // allows ends from 09:15 to 23:59.
            Date date = TimeUtils.string2Date(Utils.getText(mBinding.tvStartTime), "HH:mm");
            TimeEntity endTimeEntity = TimeEntity.target(date);
            if (TimeUtils.isToday(Utils.getText(mBinding.tvDate), TimeUtils.getSafeDateFormat("yyyy-MM-dd"))) {
                endTimePicker.getWheelLayout().setRange(endTimeEntity, TimeEntity.now());
            }else {
                endTimePicker.getWheelLayout().setRange(endTimeEntity, TimeEntity.target(23, 59, 59));
            }
            // The existing end time is the default if set, otherwise now.
            if (!Utils.strIsEmpty(Utils.getText(mBinding.tvEndTime))) {
                Date date2 = TimeUtils.string2Date(Utils.getText(mBinding.tvEndTime), "HH:mm");
                endTimePicker.getWheelLayout().setDefaultValue(TimeEntity.target(date2));
            }else {
                endTimePicker.getWheelLayout().setDefaultValue(TimeEntity.now());
            }
            endTimePicker.show();
        }else if (id == mBinding.lyAdd.getId()) {
            //添加耗材
            isEdit = false;
            // Adding starts with isEdit false and no source row, so the popup opens blank.
            showSelectConsumablesPop(null);
        }else if (id == mBinding.tvAddRepair.getId()) {
            //提交维修，时间差以分钟为单位
            long minute = TimeUtils.getTimeSpan(Utils.getText(mBinding.tvStartTime), Utils.getText(mBinding.tvEndTime), TimeUtils.getSafeDateFormat("HH:mm"), 60000);
            // getTimeSpan returns start minus end in minutes, so zero or more means the end is not
            // after the start. For example, 09:00 to 10:30 gives -90 and passes, while 10:30 to
            // 10:30 gives 0 and is rejected.
            if (minute >= 0) {
                ToastUtils.showShort("结束时间必须大于开始时间");
                return;
            }
            // With photos selected, all local paths are uploaded first and the form is sent only
            // from the upload callback. Without photos the form is sent at once, and upImgStr
            // keeps its current value (null unless an earlier upload succeeded).
            if (localMediaList.size() > 0) {
                List<String> upImgList = new ArrayList<>();
                for (int i=0;i < localMediaList.size();i++) {
                    upImgList.add(Utils.getSelectImgPath(localMediaList.get(i)));
                }
                // The loading dialog covers the upload and is dismissed in the callback on both
                // outcomes.
                showLoadingDialog();
                OssHelper.beginMutableupload(mContext, upImgList, new OssHelper.ResultMutableCallBack() {
                    @Override
                    public void onResultCallBack(String result) {
                        // A null result ends the attempt with only the loading dialog dismissed.
                        // The form is not sent, and the user can press submit again.
                        if (result == null) {
                            dismissLoadingDialog();
                        }else {
                            dismissLoadingDialog();
                            // Stored so addMaintainForm sends the upload result as the image
                            // field.
                            upImgStr = result;
                            addMaintainForm();
                        }
                    }
                });
            }else {
                addMaintainForm();
            }
        }else if (id == R.id.tv_beijian) {
            // tv_beijian and tv_normal_beijian form a two-way toggle in the consumables popup. The
            // chosen one gets the blue background and text, the other the white background and
            // color_a30 text.
            isSparePart = true;
            View view = selectConsumablesPop.getContentView();
            view.findViewById(R.id.tv_beijian).setBackgroundResource(R.drawable.shape_bluerect_bg);
            ((TextView)view.findViewById(R.id.tv_beijian)).setTextColor(getResources().getColor(R.color.blue));
            view.findViewById(R.id.tv_normal_beijian).setBackgroundResource(R.drawable.shape_whiterect_bg);
            ((TextView)view.findViewById(R.id.tv_normal_beijian)).setTextColor(getResources().getColor(R.color.color_a30));
        }else if (id == R.id.tv_normal_beijian) {
            isSparePart = false;
            View view = selectConsumablesPop.getContentView();
            view.findViewById(R.id.tv_beijian).setBackgroundResource(R.drawable.shape_whiterect_bg);
            ((TextView)view.findViewById(R.id.tv_beijian)).setTextColor(getResources().getColor(R.color.color_a30));
            view.findViewById(R.id.tv_normal_beijian).setBackgroundResource(R.drawable.shape_bluerect_bg);
            ((TextView)view.findViewById(R.id.tv_normal_beijian)).setTextColor(getResources().getColor(R.color.blue));
        }else if (id == R.id.tv_fjwz) {
            // Choosing tv_fjwz also reveals ly_fjwz and re-runs upPopBtn, because et_fjwz then
            // becomes required before the popup can be confirmed.
            isOld = true;
            View view = selectConsumablesPop.getContentView();
            view.findViewById(R.id.tv_fjwz).setBackgroundResource(R.drawable.shape_bluerect_bg);
            ((TextView)view.findViewById(R.id.tv_fjwz)).setTextColor(getResources().getColor(R.color.blue));
            view.findViewById(R.id.tv_normal_fjwz).setBackgroundResource(R.drawable.shape_whiterect_bg);
            ((TextView)view.findViewById(R.id.tv_normal_fjwz)).setTextColor(getResources().getColor(R.color.color_a30));
            view.findViewById(R.id.ly_fjwz).setVisibility(View.VISIBLE);
            upPopBtn();
        }else if (id == R.id.tv_normal_fjwz) {
            // Hiding ly_fjwz makes et_fjwz optional again, and upPopBtn re-evaluates the confirm
            // button.
            isOld = false;
            View view = selectConsumablesPop.getContentView();
            view.findViewById(R.id.tv_fjwz).setBackgroundResource(R.drawable.shape_whiterect_bg);
            ((TextView)view.findViewById(R.id.tv_fjwz)).setTextColor(getResources().getColor(R.color.color_a30));
            view.findViewById(R.id.tv_normal_fjwz).setBackgroundResource(R.drawable.shape_bluerect_bg);
            ((TextView)view.findViewById(R.id.tv_normal_fjwz)).setTextColor(getResources().getColor(R.color.blue));
            view.findViewById(R.id.ly_fjwz).setVisibility(View.GONE);
            upPopBtn();
        }else if (id == R.id.tv_submit_consumables_pop) {
            View view = selectConsumablesPop.getContentView();
            // Builds one consumable row from the popup fields. showSelectConsumablesPop prefills
            // from these keys and addMaintainForm maps them to request fields.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name", Utils.getText((EditText) view.findViewById(R.id.et_input_name)));
                jsonObject.put("xh", Utils.getText((EditText) view.findViewById(R.id.et_input_xh)));
                String number = Utils.getText((EditText) view.findViewById(R.id.et_input_number));
                jsonObject.put("sl", number);
                String price = Utils.getText((EditText) view.findViewById(R.id.et_input_price));
                jsonObject.put("dj", price);
                // zj is price times quantity, stored as a string: dj "12.5" and sl "4" give
                // "50.0". Both fields are non-empty here, because upPopBtn keeps the confirm
                // button disabled otherwise.
                jsonObject.put("zj", String.valueOf(Double.parseDouble(price) * Double.parseDouble(number)));
                // The toggles are stored as the same strings that showSelectConsumablesPop and
                // addMaintainForm compare against.
                jsonObject.put("bj", isSparePart ? "是" : "否");
                jsonObject.put("fj", isOld ? "是" : "否");
                // The et_fjwz text is stored whatever the toggle state; in a popup opened for a
                // row whose fj is not set, the field starts empty.
                jsonObject.put("fjcfd", Utils.getText((EditText) view.findViewById(R.id.et_fjwz)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Edit replaces the row at editPos; otherwise the row is appended at the end, which
            // also fixes its sort value in addMaintainForm.
            if (isEdit) {
                consumablesAdapter.setData(editPos, jsonObject);
            }else {
                consumablesAdapter.addData(jsonObject);
            }
            selectConsumablesPop.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Any entered data triggers a confirmation dialog instead of leaving straight away.
        if (isShowHintDialog()) {
            showHintDialog();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * 是否显示提示弹窗
     * @return
     */
    private boolean isShowHintDialog(){
        // Start and end times are not checked separately. They can only be set after a date, and
        // picking a new date clears them, so a non-empty date covers them.
        if (!Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) return true;
        // A description of only whitespace counts as empty, matching upSubmitBtn.
        if (!Utils.strIsEmpty(Utils.getText(mBinding.etInputContent).trim())) return true;
        if (consumablesAdapter.getData().size() > 0) return true;
        if (localMediaList.size() > 0) return true;
        if (approverAdapter.getData().size() >0 ) return true;
        return false;
    }

    /**
     * 显示提示弹窗
     */
    private void showHintDialog(){
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_hint);
        // Touching outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background, so only the dialog_hint layout draws.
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
                // Leaves the screen without saving anything.
                finish();
            }
        });
        dialog.show();
    }

    /**
     * 调用添加维修接口
     */
    private void addMaintainForm(){
        // Each consumable row is translated to the request shape. sort is the 1-based row
        // position, so the third row gets 3.
        JSONArray mainArray = new JSONArray();
        for (int i=0;i < consumablesAdapter.getData().size();i++) {
            JSONObject json = new JSONObject();
            JSONObject jsonObject = consumablesAdapter.getItem(i);
            try {
                // dj and sl were typed as text and are parsed here: price as a double and quantity
                // as an int, so "4" becomes 4.
                json.put("price", Double.parseDouble(jsonObject.optString("dj")));
                json.put("sort", i+1);
                // The bj and fj strings become 1 or 0 for spare_flag and waste_flag.
                json.put("spare_flag", jsonObject.optString("bj").equals("是") ? 1 : 0);
                json.put("storage_place", jsonObject.optString("fjcfd"));
                json.put("supplies_amount", Integer.parseInt(jsonObject.optString("sl")));
                json.put("supplies_name", jsonObject.optString("name"));
                json.put("supplies_number", jsonObject.optString("xh"));
                json.put("waste_flag", jsonObject.optString("fj").equals("是") ? 1 : 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mainArray.put(json);
        }

        // Approvers are sent in the order shown on the page, with approval_sort counting from 1.
        JSONArray approverArray = new JSONArray();
        for (int i=0;i < approverAdapter.getData().size();i++) {
            JSONObject json = new JSONObject();
            JSONObject jsonObject = approverAdapter.getItem(i);
            try {
                json.put("approval_sort", i+1);
                json.put("user_id", jsonObject.optString("userId"));
                json.put("user_name", jsonObject.optString("userName"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            approverArray.put(json);
        }


        // Both arrays are sent as JSON strings, with the trimmed description and the time texts
        // exactly as displayed.
        mViewModel.addMaintainForm(mRepairsId,
                Utils.getText(mBinding.tvDate),
                Utils.getText(mBinding.tvStartTime),
                Utils.getText(mBinding.tvEndTime),
                Utils.getText(mBinding.etInputContent).trim(),
                mainArray.toString(),
                approverArray.toString(),
                upImgStr).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(true){
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        // A sticky post, so a listener registered later can still receive the
                        // success event; the screen then closes.
                        BusUtils.postSticky(BUS_Repair_Success);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Opens the consumables popup for adding (jsonObject null, isEdit false) or editing (isEdit
     * true, jsonObject the row). The toggles reset to false first so a new row never inherits the
     * previous popup's choice; in edit mode they are restored from the row's bj and fj.
     */
    private void showSelectConsumablesPop(JSONObject jsonObject){
        isSparePart = false;
        isOld = false;
        // A fresh dialog each time. onSingleClick's popup branches reach the latest one through
        // selectConsumablesPop.
        selectConsumablesPop = new BottomDialog(AddRepairActivity.this, R.layout.pop_select_consumables);
        View view = selectConsumablesPop.getContentView();
        // The back icon dismisses without saving.
        view.findViewById(R.id.iv_base_left).setOnClickListener(v -> selectConsumablesPop.dismiss());
        ((TextView)view.findViewById(R.id.tv_base_title)).setText("耗材信息");
        ((EditText)view.findViewById(R.id.et_input_name)).addTextChangedListener(this);
        ((EditText)view.findViewById(R.id.et_input_name)).setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(18)});

        ((EditText)view.findViewById(R.id.et_input_xh)).addTextChangedListener(this);
        ((EditText)view.findViewById(R.id.et_input_xh)).setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(18)});

        ((EditText)view.findViewById(R.id.et_input_number)).addTextChangedListener(this);
        ((EditText)view.findViewById(R.id.et_input_price)).addTextChangedListener(this);
        ((EditText)view.findViewById(R.id.et_input_price)).setFilters(new InputFilter[]{Utils.getNumberFilter(5, 2)});

        ((EditText)view.findViewById(R.id.et_fjwz)).addTextChangedListener(this);
        ((EditText)view.findViewById(R.id.et_fjwz)).setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(18)});

        // These four toggles and the confirm button are handled in onSingleClick by R.id.
        view.findViewById(R.id.tv_beijian).setOnClickListener(this);
        view.findViewById(R.id.tv_normal_beijian).setOnClickListener(this);
        view.findViewById(R.id.tv_fjwz).setOnClickListener(this);
        view.findViewById(R.id.tv_normal_fjwz).setOnClickListener(this);

        view.findViewById(R.id.tv_submit_consumables_pop).setOnClickListener(this);
        // This branch tests isEdit rather than checking for null, so callers must set isEdit true
        // only together with a non-null row.
        if (isEdit) {
            ((EditText)view.findViewById(R.id.et_input_name)).setText(jsonObject.optString("name"));
            ((EditText)view.findViewById(R.id.et_input_xh)).setText(jsonObject.optString("xh"));
            ((EditText)view.findViewById(R.id.et_input_number)).setText(jsonObject.optString("sl"));
            ((EditText)view.findViewById(R.id.et_input_price)).setText(jsonObject.optString("dj"));

            // Restores the spare toggle from the stored bj string and paints the pair to match.
            if (jsonObject.optString("bj").equals("是")) {
                isSparePart = true;
                view.findViewById(R.id.tv_beijian).setBackgroundResource(R.drawable.shape_bluerect_bg);
                ((TextView)view.findViewById(R.id.tv_beijian)).setTextColor(getResources().getColor(R.color.blue));
                view.findViewById(R.id.tv_normal_beijian).setBackgroundResource(R.drawable.shape_whiterect_bg);
                ((TextView)view.findViewById(R.id.tv_normal_beijian)).setTextColor(getResources().getColor(R.color.color_a30));
            }else {
                isSparePart = false;
                view.findViewById(R.id.tv_beijian).setBackgroundResource(R.drawable.shape_whiterect_bg);
                ((TextView)view.findViewById(R.id.tv_beijian)).setTextColor(getResources().getColor(R.color.color_a30));
                view.findViewById(R.id.tv_normal_beijian).setBackgroundResource(R.drawable.shape_bluerect_bg);
                ((TextView)view.findViewById(R.id.tv_normal_beijian)).setTextColor(getResources().getColor(R.color.blue));
            }

            // When fj is set, ly_fjwz is shown and et_fjwz is refilled from fjcfd; otherwise
            // ly_fjwz is hidden.
            if (jsonObject.optString("fj").equals("是")) {
                isOld = true;
                view.findViewById(R.id.tv_fjwz).setBackgroundResource(R.drawable.shape_bluerect_bg);
                ((TextView)view.findViewById(R.id.tv_fjwz)).setTextColor(getResources().getColor(R.color.blue));
                view.findViewById(R.id.tv_normal_fjwz).setBackgroundResource(R.drawable.shape_whiterect_bg);
                ((TextView)view.findViewById(R.id.tv_normal_fjwz)).setTextColor(getResources().getColor(R.color.color_a30));
                view.findViewById(R.id.ly_fjwz).setVisibility(View.VISIBLE);
                ((EditText)view.findViewById(R.id.et_fjwz)).setText(jsonObject.optString("fjcfd"));
            }else {
                isOld = false;
                view.findViewById(R.id.tv_fjwz).setBackgroundResource(R.drawable.shape_whiterect_bg);
                ((TextView)view.findViewById(R.id.tv_fjwz)).setTextColor(getResources().getColor(R.color.color_a30));
                view.findViewById(R.id.tv_normal_fjwz).setBackgroundResource(R.drawable.shape_bluerect_bg);
                ((TextView)view.findViewById(R.id.tv_normal_fjwz)).setTextColor(getResources().getColor(R.color.blue));
                view.findViewById(R.id.ly_fjwz).setVisibility(View.GONE);
            }
        }
        selectConsumablesPop.show();
        // The setText calls above already fired afterTextChanged and upPopBtn, but isOld was still
        // false at that point, so this final call is what settles the button.
        upPopBtn();
    }

    /**
     * Confirm is enabled only when name, xh, sl and dj are all non-empty and, if isOld is true,
     * et_fjwz is too. For example, all four filled with tv_fjwz chosen but no location keeps it
     * disabled. Lengths are raw, so a field of spaces counts as filled.
     */
    private void upPopBtn(){
        View view = selectConsumablesPop.getContentView();
        if (((EditText)view.findViewById(R.id.et_input_name)).getText().length() > 0
                && ((EditText)view.findViewById(R.id.et_input_xh)).getText().length() > 0
                && ((EditText)view.findViewById(R.id.et_input_number)).getText().length() > 0
                && ((EditText)view.findViewById(R.id.et_input_price)).getText().length() > 0) {

            if (isOld) {
                if (((EditText)view.findViewById(R.id.et_fjwz)).getText().length() > 0) {
                    view.findViewById(R.id.tv_submit_consumables_pop).setEnabled(true);
                }else {
                    view.findViewById(R.id.tv_submit_consumables_pop).setEnabled(false);
                }
            }else {
                view.findViewById(R.id.tv_submit_consumables_pop).setEnabled(true);
            }

        }else {
            view.findViewById(R.id.tv_submit_consumables_pop).setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Shared by all five popup inputs; whichever one changes, the whole popup is re-checked.
        upPopBtn();
    }

    private void initDatePicker() {
        datePicker = Utils.getDatePicker((Activity) mContext);
        datePicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // The tvDate text must stay parseable as yyyy-MM-dd, because onSingleClick parses
                // it back for the picker default and the isToday checks.
                String date = String.format(Locale.getDefault(),"%s-%s-%s", year, Utils.getFormatNumber(month), Utils.getFormatNumber(day));
                mBinding.tvDate.setText(date);
                // Start and end are cleared because their allowed ranges were computed for the old
                // date.
                mBinding.tvStartTime.setText("");
                mBinding.tvEndTime.setText("");
                upSubmitBtn();
            }
        });
    }

    private void initStartTimePicker(){
        startTimePicker = Utils.getTimePicker((Activity) mContext);
        startTimePicker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                // Written as HH:mm with seconds dropped; this text is parsed back with HH:mm for
                // the end range and the time-span check.
                String time = String.format(Locale.getDefault(), "%s:%s", Utils.getAddZeroStr(hour), Utils.getAddZeroStr(minute));
                mBinding.tvStartTime.setText(time);
                upSubmitBtn();
            }
        });
    }

    private void initEndTimePicker(){
        endTimePicker = Utils.getTimePicker((Activity) mContext);
        endTimePicker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                String time = String.format(Locale.getDefault(), "%s:%s", Utils.getAddZeroStr(hour), Utils.getAddZeroStr(minute));
                mBinding.tvEndTime.setText(time);
                upSubmitBtn();
            }
        });
    }

    private void upSubmitBtn(){
        // Submit needs a date, start, end, a non-blank description and at least one approver;
        // photos and consumables are optional. For example, everything filled but no approver
        // keeps it disabled.
        if (Utils.strIsEmpty(Utils.getText(mBinding.tvDate))
                || Utils.strIsEmpty(Utils.getText(mBinding.tvStartTime))
                || Utils.strIsEmpty(Utils.getText(mBinding.tvEndTime))
                || Utils.strIsEmpty(Utils.getText(mBinding.etInputContent).trim())
                || approverAdapter.getData().size() <= 0) {
            mBinding.tvAddRepair.setEnabled(false);
        }else {
            mBinding.tvAddRepair.setEnabled(true);
        }
    }

    private void upSelectUserPopBtn(){
        View view = selectUserPop.getContentView();
        // The confirm button follows selectUserAdapter.isCheck(). The approver popup must already
        // have been opened, because selectUserPop and selectUserAdapter are created there.
        if (selectUserAdapter.isCheck()) {
            view.findViewById(R.id.tv_select_submit).setEnabled(true);
        }else {
            view.findViewById(R.id.tv_select_submit).setEnabled(false);
        }
    }
}
