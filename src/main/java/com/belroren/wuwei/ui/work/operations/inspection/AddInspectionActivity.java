/*
 * Creates an inspection plan. It loads the inspection items and the list of selectable users from
 * the view model, lets the user fill in item results, a date, start and end times, photos,
 * collaborators and approvers, and then posts the plan. Event-bus callbacks from the item editor,
 * the image adapter and the user adapters update the shared lists and call upSubmitBtn, which
 * enables submit only when checkSubmit passes. isLoadSaveData restores a draft from SPStaticUtils
 * only after both loads have succeeded; showHintDialog writes that draft when the user leaves with
 * unsent data. On submit, any photos are uploaded through OssHelper first, and the result string
 * goes to addPatrolController.
 */
package com.belroren.wuwei.ui.work.operations.inspection;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPStaticUtils;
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
import com.belroren.wuwei.databinding.ActivityAddInspectionBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.oss.OssHelper;
import com.belroren.wuwei.ui.work.AlreadySelectedUserAdapter;
import com.belroren.wuwei.ui.work.operations.inspection.adapter.CraftListAdapter;
import com.belroren.wuwei.ui.work.operations.inspection.adapter.SelectImageAdapter;
import com.belroren.wuwei.ui.work.operations.shift.adapter.SelectUserAdapter;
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

/***
 * 新增巡检计划
 */
public class AddInspectionActivity extends BaseActivity<InspectionViewModel, ActivityAddInspectionBinding> {

    /**
     * Preference key for the flag that a draft was stored. isLoadSaveData reads it on the next
     * open and resets it to false after restoring, so one stored draft is restored at most once.
     */
    public static final String SP_IS_Save = "SP_IS_Save";
    /**
     * Result string from the photo upload, passed unchanged to addPatrolController. It is set only
     * in the upload callback, so it stays null when no photos were chosen.
     */
    private String upImgStr;
    private CraftListAdapter craftListAdapter;
    private SelectImageAdapter selectImageAdapter;
    /**
     * Photos picked for the plan. selectImg points this field at the picker's result list, and
     * saveData stores their paths.
     */
    private List<LocalMedia> localMediaList;
    private DatePicker datePicker;
    private TimePicker startTimePicker;
    private TimePicker endTimePicker;
    private AlreadySelectedUserAdapter coordinationAdapter;
    private AlreadySelectedUserAdapter approverAdapter;
    /**
     * Working copy of the ticked users while the picker dialog is open. showSelectUserPop seeds it
     * from the target adapter, and the confirm button copies it back into that adapter.
     */
    private List<JSONObject> selectedList;
    /**
     * All users returned by getAllApprovalUser, shared by both pickers. It stays null until that
     * call succeeds, and the footer handlers use that null to decide whether to fetch before
     * opening the picker. setSelectedData puts an isCheck mark on each entry.
     */
    private List<JSONObject> approverList;
    private SelectUserAdapter selectUserAdapter;
    private BottomDialog selectUserPop;
    /**
     * Set once the item list has loaded. isLoadSaveData restores a draft only when this flag and
     * getAllApprovalUser are both true.
     */
    private boolean getFirstPatrolModel = false;
    /**
     * Set once the user list has loaded; the other half of the draft-restore gate.
     */
    private boolean getAllApprovalUser = false;
    //0默认 1选择协同人 2选择审批人
    private int selectFlag = 0;

    /***
     * 删除图片后
     */
    @BusUtils.Bus(tag = SelectImageAdapter.BUS_Remove_Img)
    public void removeSelectImg() {
        // Recomputes the submit button after an image is removed, as every other edit handler
        // does.
        upSubmitBtn();
    }

    /***
     * 巡检项修改 局部刷新
     * @param bundle
     * @throws JSONException
     */
    @BusUtils.Bus(tag = PretreatmentActivity.Bus_Up_Child_Data)
    public void upChildData(Bundle bundle) throws JSONException {
        // The bundle carries the edited item's id, its child list as a JSON string and whether any
        // abnormal result was found.
        String patrolModelId = bundle.getString("patrolModelId");
        String childModelList = bundle.getString("childModelList");
        boolean isAberrant = bundle.getBoolean("isAberrant");
        // Linear search by patrolModelId; only the first match is updated. itemState becomes 2
        // when abnormal and 1 otherwise. checkSubmit and onBackPressed test only whether the key
        // is present, so either value counts as filled in.
        for (int i = 0; i < craftListAdapter.getData().size(); i++) {
            JSONObject resultObj = craftListAdapter.getItem(i);
            if (resultObj.optString("patrolModelId").equals(patrolModelId)) {
                // new JSONArray throws JSONException if the string is not a JSON array, and the
                // exception propagates out of this bus handler.
                resultObj.put("childModelList", new JSONArray(childModelList));
                if (isAberrant) {
                    resultObj.put("itemState", 2);
                } else {
                    resultObj.put("itemState", 1);
                }
                // setData replaces the row at index i and refreshes just that row, not the whole
                // list.
                craftListAdapter.setData(i, resultObj);
                break;
            }
        }
        upSubmitBtn();
    }

    /***
     * 选择协同人和审批人
     * @param obj
     * @throws JSONException
     */
    @BusUtils.Bus(tag = SelectUserAdapter.BUS_Select_User)
    public void selectUser(JSONObject obj) throws JSONException {
        // isCheck 1 means the user was ticked: the user is added unless an entry with the same
        // userId is already there, so duplicates never enter selectedList. Otherwise the first
        // entry with that userId is removed; unticking a user who is not in the list changes
        // nothing.
        if (obj.optInt("isCheck") == 1) {
            for (int j = 0; j < selectedList.size(); j++) {
                JSONObject selectObj = selectedList.get(j);
                if (obj.optString("userId").equals(selectObj.optString("userId"))) {
                    return;
                }
            }
            selectedList.add(obj);
        } else {
            for (int j = 0; j < selectedList.size(); j++) {
                JSONObject selectObj = selectedList.get(j);
                if (obj.optString("userId").equals(selectObj.optString("userId"))) {
                    // Breaking right after the remove stops the loop from walking on over a list
                    // it has just changed.
                    selectedList.remove(selectObj);
                    break;
                }
            }
        }
        // Refreshes the picker's confirm button first, then the page's submit button, since the
        // selection affects both.
        upPopBtn();
        upSubmitBtn();
    }

    /***
     * 删除已选择的协同人和审核人
     * @throws JSONException
     */
    @BusUtils.Bus(tag = AlreadySelectedUserAdapter.BUS_Del_Select_User)
    public void delSelectUser() throws JSONException {
        // The bus event does not say which list lost a user, so both footers are refreshed. An
        // emptied approver list then disables submit through upSubmitBtn.
        coordinationAdapter.refreshFootView();
        approverAdapter.refreshFootView();
        upSubmitBtn();
    }

    @Override
    protected ActivityAddInspectionBinding createViewBinding() {
        mBinding = ActivityAddInspectionBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        // The pickers and the three local lists are built before the two async loads start. Their
        // adapters therefore exist by the time a success callback reaches isLoadSaveData and
        // initSaveData.
        mBinding.titleBar.title.setText("巡检管理");
        initDatePicker();
        initStartTimePicker();
        initEndTimePicker();
        initImageRv();
        initCoordinationRV();
        initApproverRV();
        getFirstPatrolModel();
        // isOpen is false, so this only caches the users and no picker opens; the flag argument
        // matters only when isOpen is true.
        getAllApprovalUser( false, 1);
    }

    /***
     * 获取巡检项
     */
    private void getFirstPatrolModel() {
        // The item adapter is created only in this success callback, so craftListAdapter is null
        // until then; onBackPressed and checkSubmit both test for that.
        mViewModel.getFirstPatrolModel().observe(this, new Observer<Resource<JSONArray>>() {
            @Override
            public void onChanged(Resource<JSONArray> jsonArrayResource) {
                jsonArrayResource.handler(new OnCallBack<JSONArray>() {
                    @Override
                    public void onSuccess(JSONArray data) {
                        super.onSuccess(data);
                        initCraftRv(data);
                        getFirstPatrolModel = true;
                        isLoadSaveData();
                    }
                });
            }
        });
    }

    /***
     * 检测是否加载存储的数据
     */
    private void isLoadSaveData() {
        // The two loads can finish in either order, so each success callback calls this method.
        // Only the call that finds both flags true goes on to check the stored draft.
        if (getFirstPatrolModel && getAllApprovalUser) {
            if (SPStaticUtils.getBoolean(SP_IS_Save, false)) {
                initSaveData();
                //删除保持
                SPStaticUtils.put(SP_IS_Save, false);
            }
        }
    }

    @Override
    protected void initListener() {
        // These clicks reach onSingleClick through the base class. The image, collaborator and
        // approver footers have their own listeners.
        mBinding.lySelectDate.setOnClickListener(this);
        mBinding.lySelectStart.setOnClickListener(this);
        mBinding.lySelectEnd.setOnClickListener(this);
        mBinding.tvSubmit.setOnClickListener(this);
    }

    @Override
    protected void onSingleClick(View v) {
        // The date picker opens on the date already shown, parsed as yyyy-MM-dd, or on today when
        // the field is empty.
        if (v.getId() == mBinding.lySelectDate.getId()) {
            if (!Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
                Date date = TimeUtils.string2Date(Utils.getText(mBinding.tvDate), "yyyy-MM-dd");
                datePicker.getWheelLayout().setDefaultValue(DateEntity.target(date));
            } else {
                datePicker.getWheelLayout().setDefaultValue(DateEntity.today());
            }
            datePicker.show();
        } else if (v.getId() == mBinding.lySelectStart.getId()) {
            // A start time needs a date first because its range depends on the date. For today the
            // range is 00:00:00 up to the current time; for any other date it runs to 23:59:59.
            // For example, at 14:30 today the start wheel stops at 14:30.
            if (Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
                ToastUtils.showShort("请先选择日期");
                return;
            }
            TimeEntity minTime = TimeEntity.target(0, 0, 0);
            if (TimeUtils.isToday(Utils.getText(mBinding.tvDate), TimeUtils.getSafeDateFormat("yyyy-MM-dd"))) {
                startTimePicker.getWheelLayout().setRange(minTime, TimeEntity.now());
            } else {
                startTimePicker.getWheelLayout().setRange(minTime, TimeEntity.target(23, 59, 59));
            }
            // The picker opens on the current start time when one is set, otherwise on now.
            if (!Utils.strIsEmpty(Utils.getText(mBinding.tvStartTime))) {
                Date date = TimeUtils.string2Date(Utils.getText(mBinding.tvStartTime), "HH:mm");
                startTimePicker.getWheelLayout().setDefaultValue(TimeEntity.target(date));
            } else {
                startTimePicker.getWheelLayout().setDefaultValue(TimeEntity.now());
            }
            startTimePicker.show();
        } else if (v.getId() == mBinding.lySelectEnd.getId()) {
            // An end time needs a start time, because the chosen start becomes its lower bound.
            // The upper bound follows the same today rule as the start picker: with a start of
            // 09:00 on another day, the range is 09:00 to 23:59:59.
            if (Utils.strIsEmpty(Utils.getText(mBinding.tvStartTime))) {
                ToastUtils.showShort("请先选择开始时间");
                return;
            }
            TimeEntity minTime = TimeEntity.target(TimeUtils.string2Date(Utils.getText(mBinding.tvStartTime), "HH:mm"));
            if (TimeUtils.isToday(Utils.getText(mBinding.tvDate), TimeUtils.getSafeDateFormat("yyyy-MM-dd"))) {
                endTimePicker.getWheelLayout().setRange(minTime, TimeEntity.now());
            } else {
                endTimePicker.getWheelLayout().setRange(minTime, TimeEntity.target(23, 59, 59));
            }
            // The picker opens on the existing end time when one is set, otherwise on now.
            if (!Utils.strIsEmpty(Utils.getText(mBinding.tvEndTime))) {
                Date date = TimeUtils.string2Date(Utils.getText(mBinding.tvEndTime), "HH:mm");
                endTimePicker.getWheelLayout().setDefaultValue(TimeEntity.target(date));
            } else {
                endTimePicker.getWheelLayout().setDefaultValue(TimeEntity.now());
            }
            endTimePicker.show();
        } else if (v.getId() == mBinding.tvSubmit.getId()) {
            //开始时间减结束时间  小于0正常
            long timeSpan = TimeUtils.getTimeSpan(Utils.getText(mBinding.tvStartTime),
                    Utils.getText(mBinding.tvEndTime),
                    TimeUtils.getSafeDateFormat("HH:mm"), TimeConstants.MIN);
            // getTimeSpan here is start minus end in minutes. A start of 09:00 and an end of 10:30
            // gives -90 and passes; equal times give 0 and are rejected.
            if (timeSpan >= 0) {
                Utils.showToast("结束时间必须大于开始时间");
                return;
            }
            // With photos, the local paths are uploaded first and the plan is posted only from the
            // upload callback. A null result just closes the loading dialog and leaves the page
            // open for another try. Without photos, the plan is posted at once with upImgStr as it
            // stands.
            if (localMediaList.size() > 0) {
                List<String> paths = new ArrayList<>();
                for (int i = 0; i < localMediaList.size(); i++) {
                    LocalMedia localMedia = localMediaList.get(i);
                    String path = Utils.getSelectImgPath(localMedia);
                    paths.add(path);
                }
                showLoadingDialog();
                OssHelper.beginMutableupload(mContext, paths, new OssHelper.ResultMutableCallBack() {
                    @Override
                    public void onResultCallBack(String result) {
                        if (result == null) {
                            dismissLoadingDialog();
                        } else {
                            dismissLoadingDialog();
                            upImgStr = result;
                            addPatrolController();
                        }
                    }
                });
            } else {
                addPatrolController();
            }
        }
    }

    @Override
    protected void onRetryLoad() {
        // A retry repeats the whole init: it rebuilds the pickers and adapters and fetches both
        // lists again.
        init();
    }

    @Override
    public void onBackPressed() {
        // Before the item list has loaded there is no entered data to keep, so back behaves
        // normally.
        if (craftListAdapter == null) {
            super.onBackPressed();
            return;
        }
        // Any sign of entered data shows the draft dialog instead of leaving: an item with
        // itemState, abnormal text, a date, photos, or any collaborator or approver.
        for (int i = 0; i < craftListAdapter.getData().size(); i++) {
            JSONObject resultObj = craftListAdapter.getItem(i);
            if (resultObj.has("itemState")) {
                showHintDialog();
                return;
            }
        }
        if (!Utils.strIsEmpty(Utils.getText(mBinding.etInputContent))) {
            showHintDialog();
            return;
        }
        if (!Utils.strIsEmpty(Utils.getText(mBinding.tvDate))) {
            showHintDialog();
            return;
        }
        if (localMediaList.size() > 0) {
            showHintDialog();
            return;
        }
        if (coordinationAdapter.getData().size() > 0) {
            showHintDialog();
            return;
        }
        if (approverAdapter.getData().size() > 0) {
            showHintDialog();
            return;
        }
        super.onBackPressed();
    }

    /***
     * 提示框
     */
    private void showHintDialog() {
        // The dialog uses the shared dialog_hint layout; its title and button texts are set here.
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_hint);
        TextView title = dialog.findViewById(R.id.title);
        title.setText("当前数据未提交，是否暂存");
        Button btn_1 = dialog.findViewById(R.id.btn_1);
        btn_1.setText("不暂存");
        Button btn_2 = dialog.findViewById(R.id.btn_2);
        btn_2.setText("暂存");
        // Touching outside does not close the dialog, so a tap outside cannot skip the choice.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.findViewById(R.id.btn_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining clears the flag so no earlier draft is restored on the next open; the
                // stored values themselves stay in preferences.
                SPStaticUtils.put(SP_IS_Save, false);
                dialog.dismiss();
                finish();
            }
        });
        dialog.findViewById(R.id.btn_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values are written before the flag is set, so the flag only becomes true
                // once every key has been stored.
                saveData();
                SPStaticUtils.put(SP_IS_Save, true);
                finish();
            }
        });
        dialog.show();
    }

    /***
     * 存储数据
     */
    private void saveData() {
        // Item rows are stored with their itemState and childModelList, photos as path strings
        // only, and users as full JSON objects, each under its own preference key.
        JSONArray craftArray = Utils.getJSONArrayForList(craftListAdapter.getData());
        SPStaticUtils.put("craftArray", craftArray.toString());
        SPStaticUtils.put("abnormal", Utils.getText(mBinding.etInputContent));
        SPStaticUtils.put("date", Utils.getText(mBinding.tvDate));
        SPStaticUtils.put("startTime", Utils.getText(mBinding.tvStartTime));
        SPStaticUtils.put("endTime", Utils.getText(mBinding.tvEndTime));
        JSONArray imgArray = new JSONArray();
        for (int i = 0; i < localMediaList.size(); i++) {
            String path = Utils.getSelectImgPath(localMediaList.get(i));
            imgArray.put(path);
        }
        SPStaticUtils.put("imgArray", imgArray.toString());

        JSONArray coordinationArray = new JSONArray();
        for (int i = 0; i < coordinationAdapter.getData().size(); i++) {
            JSONObject jsonObject = coordinationAdapter.getItem(i);
            coordinationArray.put(jsonObject);
        }
        SPStaticUtils.put("coordinationArray", coordinationArray.toString());

        JSONArray approverArray = new JSONArray();
        for (int i = 0; i < approverAdapter.getData().size(); i++) {
            JSONObject jsonObject = approverAdapter.getItem(i);
            approverArray.put(jsonObject);
        }
        SPStaticUtils.put("approverArray", approverArray.toString());
    }

    /***
     * 初始化存储数据
     */
    private void initSaveData() {
        try {
            // Each section is parsed in its own try block, so a missing or malformed value for one
            // key only skips that section and logs the JSONException.
            JSONArray craftArray = new JSONArray(SPStaticUtils.getString("craftArray"));
            List<JSONObject> craftList = Utils.getListForJSONArray(craftArray);
            craftListAdapter.setList(craftList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mBinding.etInputContent.setText(SPStaticUtils.getString("abnormal"));
        String date = SPStaticUtils.getString("date");
        mBinding.tvDate.setText(date);
        String startTime = SPStaticUtils.getString("startTime");
        mBinding.tvStartTime.setText(startTime);
        mBinding.tvEndTime.setText(SPStaticUtils.getString("endTime"));
        try {
            JSONArray imgArray = new JSONArray(SPStaticUtils.getString("imgArray"));
            for (int i = 0; i < imgArray.length(); i++) {
                // Each rebuilt LocalMedia carries only its index as id and the stored path as both
                // path and real path.
                LocalMedia localMedia = new LocalMedia();
                localMedia.setId(i);
                localMedia.setPath(imgArray.optString(i));
                localMedia.setRealPath(imgArray.optString(i));
                localMediaList.add(localMedia);
            }
            // localMediaList is appended to rather than replaced, so the adapter gets the same
            // list object that the field holds.
            selectImageAdapter.setNewInstance(localMediaList);
            selectImageAdapter.refreshFootView();
            selectImageAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONArray coordinationArray = new JSONArray(SPStaticUtils.getString("coordinationArray"));
            List<JSONObject> sList = Utils.getListForJSONArray(coordinationArray);
            coordinationAdapter.setList(sList);
            coordinationAdapter.refreshFootView();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONArray approverArray = new JSONArray(SPStaticUtils.getString("approverArray"));
            List<JSONObject> aList = Utils.getListForJSONArray(approverArray);
            approverAdapter.setList(aList);
            approverAdapter.refreshFootView();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Restored values never pass through the pickers' listeners, so the submit button is
        // recomputed here.
        upSubmitBtn();
    }

    /***
     * 添加巡检
     */
    private void addPatrolController() {
        // Each row is sent as it stands in the list, including the itemState and childModelList
        // set by upChildData.
        JSONArray itemPatrolModel = new JSONArray();
        for (int i = 0; i < craftListAdapter.getData().size(); i++) {
            JSONObject resultObj = craftListAdapter.getItem(i);
            itemPatrolModel.put(resultObj);
        }
        // Collaborators are sent as a comma-joined string of userName values. Two users A and B
        // become "A,B"; an empty list gives an empty string.
        StringBuilder collaboratorIds = new StringBuilder();
        for (int j = 0; j < coordinationAdapter.getData().size(); j++) {
            JSONObject obj = coordinationAdapter.getItem(j);
            if (j == 0) {
                collaboratorIds.append(obj.optString("userName"));
            } else {
                collaboratorIds.append(",");
                collaboratorIds.append(obj.optString("userName"));
            }
        }
        // Approvers become objects with approval_sort starting at 1 in list order, plus user_id
        // and user_name, so the order of the approver list sets the approval order. This local
        // array hides the field of the same name.
        JSONArray approverList = new JSONArray();
        for (int j = 0; j < approverAdapter.getData().size(); j++) {
            JSONObject obj = approverAdapter.getItem(j);
            JSONObject user = new JSONObject();
            try {
                user.put("approval_sort", j + 1);
                user.put("user_id", obj.optString("userId"));
                user.put("user_name", obj.optString("userName"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            approverList.put(user);
        }
        mViewModel.addPatrolController(itemPatrolModel.toString(),
                        Utils.getText(mBinding.etInputContent),
                        Utils.getText(mBinding.tvDate),
                        Utils.getText(mBinding.tvStartTime),
                        Utils.getText(mBinding.tvEndTime),
                        upImgStr,
                        collaboratorIds.toString(),
                        approverList.toString())
                .observe(this, new Observer<Resource<JSONObject>>() {
                    @Override
                    public void onChanged(Resource<JSONObject> resource) {
                        resource.handler(new OnCallBack<JSONObject>(true) {
                            @Override
                            public void onSuccess(JSONObject data) {
                                super.onSuccess(data);
                                // The sticky bus event can still reach a screen that registers
                                // after it is posted; then this screen closes.
                                BusUtils.postSticky("BUS_Up_Inspection");
                                finish();
                            }
                        });
                    }
                });
    }

    /***
     * 巡检项
     */
    private void initCraftRv(JSONArray jsonArray) {
        // Runs on each successful item load and replaces craftListAdapter each time, so results
        // held by an earlier adapter are dropped.
        mBinding.listInspection.setLayoutManager(new LinearLayoutManager(this));
        List<JSONObject> list = Utils.getListForJSONArray(jsonArray);
        craftListAdapter = new CraftListAdapter(list);
        mBinding.listInspection.setAdapter(craftListAdapter);
    }

    /***
     * 图片
     */
    private void initImageRv() {
        // The photo grid has three columns. The limit of 6 is passed both here and to the picker
        // in selectImg.
        mBinding.rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        localMediaList = new ArrayList<>();
        selectImageAdapter = new SelectImageAdapter(localMediaList, 6);
        selectImageAdapter.setFooterViewAsFlow(true);
        mBinding.rvImage.setAdapter(selectImageAdapter);
        LinearLayout footer = selectImageAdapter.getFooterLayout();
        if (footer != null) {
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //防双击
                    SingleClickUtil.determineTriggerSingleClick(v, 300, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Two guards stop repeated taps: the 300 ms single-click wrapper and
                            // Utils.isFastClick.
                            if (Utils.isFastClick(v)) {
                                return;
                            }
                            selectImg();
                        }
                    });
                }
            });
        }
    }

    /***
     * 协同人
     */
    private void initCoordinationRV() {
        // The collaborator grid mirrors the approver grid; only the label and the target list
        // differ.
        mBinding.listCoordination.setLayoutManager(new GridLayoutManager(this, 4));
        coordinationAdapter = new AlreadySelectedUserAdapter(new ArrayList<>(), "协同人", 3);
        coordinationAdapter.setFooterViewAsFlow(true);
        mBinding.listCoordination.setAdapter(coordinationAdapter);
        LinearLayout footer = coordinationAdapter.getFooterLayout();
        if (footer != null) {
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //防双击
                    SingleClickUtil.determineTriggerSingleClick(v, 300, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClick(v)) {
                                return;
                            }
                            // A null approverList means the users have not loaded yet. They are
                            // fetched with isOpen true, and the picker opens for flag 1 once they
                            // arrive.
                            if (approverList == null) {
                                getAllApprovalUser( true, 1);
                            } else {
                                showSelectUserPop(1);
                            }
                        }
                    });
                }
            });
        }
    }

    /***
     * 审批人
     */
    private void initApproverRV() {
        mBinding.listApper.setLayoutManager(new GridLayoutManager(this, 4));
        approverAdapter = new AlreadySelectedUserAdapter(new ArrayList<>(), "审批人", 3);
        approverAdapter.setFooterViewAsFlow(true);
        mBinding.listApper.setAdapter(approverAdapter);
        LinearLayout footer = approverAdapter.getFooterLayout();
        if (footer != null) {
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //防双击
                    SingleClickUtil.determineTriggerSingleClick(v, 300, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClick(v)) {
                                return;
                            }
                            // Same lazy fetch as the collaborator footer, but the picker opens for
                            // flag 2, the approver list.
                            if (approverList == null) {
                                getAllApprovalUser( true, 2);
                            } else {
                                showSelectUserPop(2);
                            }
                        }
                    });
                }
            });
        }
    }

    /***
     * 选择日期
     */
    private void initDatePicker() {
        // The cast holds only while mContext is this Activity.
        datePicker = Utils.getDatePicker((Activity) mContext);
        datePicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // Changing the date clears both times, because their allowed ranges depend on
                // whether the date is today.
                String dateStr = String.format(Locale.getDefault(), "%s-%s-%s", year, Utils.getAddZeroStr(month), Utils.getAddZeroStr(day));
                mBinding.tvDate.setText(dateStr);
                mBinding.tvStartTime.setText("");
                mBinding.tvEndTime.setText("");
                upSubmitBtn();
            }
        });
    }

    /***
     * 选择开始时间
     */
    private void initStartTimePicker() {
        startTimePicker = Utils.getTimePicker((Activity) mContext);
        startTimePicker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                // Seconds are dropped. The text is read back with the HH:mm pattern both when the
                // pickers reopen and in the submit check.
                String timeStr = String.format(Locale.getDefault(), "%s:%s", Utils.getAddZeroStr(hour), Utils.getAddZeroStr(minute));
                mBinding.tvStartTime.setText(timeStr);
                upSubmitBtn();
            }
        });
    }

    /***
     * 选择结束时间
     */
    private void initEndTimePicker() {
        endTimePicker = Utils.getTimePicker((Activity) mContext);
        endTimePicker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                // Built the same way as the start time; the submit check compares the two strings
                // in minutes.
                String timeStr = String.format(Locale.getDefault(), "%s:%s", Utils.getAddZeroStr(hour), Utils.getAddZeroStr(minute));
                mBinding.tvEndTime.setText(timeStr);
                upSubmitBtn();
            }
        });
    }

    private void selectImg() {
        Utils.selectImgOnlyCamera(mContext, localMediaList, 6, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // The field is pointed at the result list, so later size checks, saveData and the
                // upload all see the new selection.
                localMediaList = result;
                selectImageAdapter.setNewInstance(localMediaList);
                selectImageAdapter.refreshFootView();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /***
     * 获取所有审核人员
     * @param isOpen
     * @param flag 1默认协同人 2审批人
     */
    private void getAllApprovalUser(boolean isOpen, int flag) {
        // On success it always caches the users and sets the load flag. It opens the picker only
        // when isOpen is true, and then tries the draft restore.
        mViewModel.getAllApprovalUser().observe(this, new Observer<Resource<JSONArray>>() {
            @Override
            public void onChanged(Resource<JSONArray> jsonArrayResource) {
                jsonArrayResource.handler(new OnCallBack<JSONArray>() {
                    @Override
                    public void onSuccess(JSONArray data) {
                        super.onSuccess(data);
                        getAllApprovalUser = true;
                        //获取所有人员转换为JSONObject
                        approverList = Utils.getListForJSONArray(data);
                        if (isOpen) {
                            showSelectUserPop(flag);
                        }
                        isLoadSaveData();
                    }
                });
            }
        });
    }

    /***
     * 显示审核人
     * @param flag 1默认协同人 2审批人
     */
    private void showSelectUserPop(int flag) {
        // A second open while the dialog is showing is ignored; otherwise a new dialog is built on
        // every call.
        if (selectUserPop != null && selectUserPop.isShowing()) {
            return;
        }
        selectUserPop = new BottomDialog(this, R.layout.pop_select_user);
        selectFlag = flag;
        View view = selectUserPop.getContentView();
        //关闭
        view.findViewById(R.id.iv_base_left).setOnClickListener((v) -> {
            selectUserPop.dismiss();
        });
        view.findViewById(R.id.pop_layout).setOnClickListener((v) -> {
            selectUserPop.dismiss();
        });

        RecyclerView list = (RecyclerView) view.findViewById(R.id.list_repairman);
        list.setLayoutManager(new LinearLayoutManager(mContext));

        // flag picks the target list. selectedList starts as a copy, so ticking and unticking
        // leave the adapter untouched until the confirm button is pressed.
        if (flag == 1) {
            ((TextView) view.findViewById(R.id.tv_base_title)).setText("选择协同人");
            //初始化已经选中的人
            selectedList = new ArrayList<>(coordinationAdapter.getData());
            setSelectedData(coordinationAdapter.getData());
        } else if (flag == 2) {
            ((TextView) view.findViewById(R.id.tv_base_title)).setText("选择审批人");
            //初始化已经选中的人
            selectedList = new ArrayList<>(approverAdapter.getData());
            setSelectedData(approverAdapter.getData());
        }

        // The same full user list backs both pickers; setSelectedData has just reset its isCheck
        // marks for the target list.
        selectUserAdapter = new SelectUserAdapter(approverList, 3);
        list.setAdapter(selectUserAdapter);
        selectUserAdapter.setEmptyView(R.layout.layout_empty_msg);

        // The confirm handler reads selectFlag, which was set when this dialog was opened; any
        // value other than 1 writes to the approver list.
        view.findViewById(R.id.tv_select_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectFlag == 1) {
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
        // Sets the confirm button's state from the initial ticks right after the dialog is shown.
        upPopBtn();
    }

    /***
     * 设置选中的数据
     */
    private void setSelectedData(List<JSONObject> list) {
        try {
            // Each user is reset to isCheck 0 and then set to 1 if its userId appears in the given
            // list. The work therefore grows with the number of users times the number selected.
            // Entries in the given list whose userId is not among the users mark nothing.
            for (int i = 0; i < approverList.size(); i++) {
                JSONObject obj = approverList.get(i);
                obj.put("isCheck", 0);
                for (int j = 0; j < list.size(); j++) {
                    JSONObject jsonObj = list.get(j);
                    if (obj.optString("userId").equals(jsonObj.optString("userId"))) {
                        obj.put("isCheck", 1);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /***
     * 更新提交按钮状态
     */
    private void upSubmitBtn() {
        if (checkSubmit()) {
            mBinding.tvSubmit.setEnabled(true);
        } else {
            mBinding.tvSubmit.setEnabled(false);
        }
    }

    /***
     * 更新弹框确认按钮状态
     */
    private void upPopBtn() {
        View view = selectUserPop.getContentView();
        // The confirm button is enabled only while the picker adapter reports a tick.
        if (selectUserAdapter.isCheck()) {
            view.findViewById(R.id.tv_select_submit).setEnabled(true);
        } else {
            view.findViewById(R.id.tv_select_submit).setEnabled(false);
        }
    }

    /***
     * 检测是否可以提交
     */
    private boolean checkSubmit() {
        // If the items have not loaded yet, another fetch is started and submit stays disabled.
        if (craftListAdapter == null) {
            getFirstPatrolModel();
            return false;
        }
        // approverAdapter is built in init before any load, so this branch starts two user
        // fetches, neither of which opens a picker.
        if (approverAdapter == null) {
            getAllApprovalUser( false, 1);
            getAllApprovalUser( false, 2);
            return false;
        }
        // Every item needs an itemState before submit is allowed; an empty item list passes this
        // step.
        for (int i = 0; i < craftListAdapter.getData().size(); i++) {
            JSONObject resultObj = craftListAdapter.getItem(i);
            if (!resultObj.has("itemState")) {
                return false;
            }
        }
        // The date, start and end times are required, and so is at least one approver; photos,
        // abnormal text and collaborators are optional.
        if (Utils.strIsEmpty(Utils.getText(mBinding.tvDate)) || Utils.strIsEmpty(Utils.getText(mBinding.tvStartTime)) || Utils.strIsEmpty(Utils.getText(mBinding.tvEndTime))) {
            return false;
        }
        if (approverAdapter.getData().size() == 0) {
            return false;
        }
        return true;
    }
}
