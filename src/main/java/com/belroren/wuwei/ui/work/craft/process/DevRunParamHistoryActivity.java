/*
 * Shows one device's run data in three parts: a grid of current parameters that polls every two
 * seconds, a line chart that can switch between a current (A) series and a frequency (Hz) series,
 * and a paged history list with an optional date filter. init reads the device id from the intent
 * and starts three view-model requests, whose LiveData results fill the grid, the chart and the
 * list. Pull-to-refresh and onRetryLoad repeat the same three requests, and load-more asks for
 * page_no + 1. Polling starts after a history page loads, or on resume, and stops in onStop. The
 * date filter lives only in the text of tvTime1 and tvTime2, which each history request reads
 * again.
 */
package com.belroren.wuwei.ui.work.craft.process;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.bean.Page;
import com.belroren.wuwei.databinding.ActivityDevHistoryDataBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.util.Utils;
import com.belroren.wuwei.view.BottomDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 设备运行 历史数据
 */
public class DevRunParamHistoryActivity extends BaseActivity<ProcessViewModel, ActivityDevHistoryDataBinding> {
    /**
     * Created without a Looper argument on the thread that builds the activity, which is the main
     * thread, so the polling runnable runs on the main thread and may touch views.
     */
    private final Handler mHandler = new Handler();
    /**
     * Static, so one value is shared by every instance of this activity class in the process.
     * startHeart checks it so that the runnable is never posted twice.
     */
    private static boolean isRun = false; // 是否正在进行任务
    /**
     * Used both as the delay before the first poll and as the delay for each repost, in
     * milliseconds.
     */
    private static final long HEART_BEAT_RATE = 2 * 1000; // 每隔2秒刷新一次运行参数
    /**
     * Built once in initRvAdapter. initWaterHistory replaces its data for page 1 and appends to it
     * for later pages.
     */
    private BaseQuickAdapter<JSONObject, BaseViewHolder> adapter;
    /**
     * Reset to 1 when a page-1 result arrives and incremented for each later page, so load-more
     * always asks for the page after the last one shown.
     */
    private int page_no = 1;
    /**
     * Filled by getEquipment24Statistic from the "a_out" and "hz_out" arrays. selectIndex hands
     * one of them to initXYChart.
     */
    private List<JSONObject> dian_liu_list, pin_lv_list;
    /**
     * Copied from the latest page response. The list binder uses it to round the bottom corners of
     * the final row only when no further page exists.
     */
    private boolean isLastPage;
    /**
     * Time of the last ACTION_DOWN on the chart. The move handler measures the 250 ms hold from
     * this value.
     */
    private long nowMills;
    private String id;//设备id
    /**
     * Selected chart tab: -1 means none, 1 means current and 2 means frequency. selectIndex
     * ignores a request for the tab that is already selected.
     */
    private int selectFlag = -1;

    @Override
    protected ActivityDevHistoryDataBinding createViewBinding() {
        // Stores the binding in mBinding as well as returning it, so later code can use the field
        // directly.
        return mBinding = ActivityDevHistoryDataBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText("运行参数");
        // Every view-model request below passes this id, so it must be read before any of them.
        id = getIntent().getStringExtra("id");

        //获取设备运行参数
        getEquipmentRunParams();
        //初始化图表
        initChart();
        //获取设备统计分析
        getEquipment24Statistic();
        // The list adapter has to exist before any history response is handled, because
        // initWaterHistory and the success callback call methods on it.
        initRvAdapter();
        getInstrumentStatisticDetails("1");
        // 24 pt is converted to pixels through AutoSize, so the header keeps the same size on
        // screens of different density.
        mBinding.refreshLayout.setHeaderHeightPx(AutoSizeUtils.pt2px(mContext, 24));
        // A pull refresh reloads all three sections. The history list asks for page "1", so its
        // contents are replaced rather than appended to.
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                                                        @Override
                                                        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                                                            //获取设备运行参数
                                                            getEquipmentRunParams();

                                                            //获取设备统计分析
                                                            getEquipment24Statistic();
                                                            getInstrumentStatisticDetails("1");//数据分析历史数据
                                                        }
                                                    }

        );
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after page_no. page_no itself only advances when
                // initWaterHistory handles the response, so a failed load does not skip a page.
                getInstrumentStatisticDetails(String.valueOf((page_no + 1)));//数据分析历史数据
            }
        });
    }

    // 初始化历史数据列表适配器
    private void initRvAdapter() {
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts out backed by the empty jsonObjectList. Later pages reach it through
        // setList or addData, not through that field.
        adapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_dev_run_param_history, jsonObjectList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, JSONObject jsonObject) {
                holder.setText(R.id.tv_time, jsonObject.optString("data_time"));
                String a_out = jsonObject.optString("a_out");
                holder.setText(R.id.tv_1, a_out);
                // Each of the three readings hides its row when the value is empty or "--", so a
                // record shows only the readings it actually has. The same rule is used for ll_l2
                // and ll_l3 below.
                if (Utils.strIsEmpty(a_out) || a_out.equals("--")) {
                    holder.setGone(R.id.ll_l1, true);
                } else {
                    holder.setVisible(R.id.ll_l1, true);
                }
                String hz_sp_out = jsonObject.optString("hz_sp_out");
                if (Utils.strIsEmpty(hz_sp_out) || hz_sp_out.equals("--")) {
                    holder.setGone(R.id.ll_l2, true);
                } else {
                    holder.setVisible(R.id.ll_l2, true);
                }
                holder.setText(R.id.tv_2, hz_sp_out);

                String hz_out = jsonObject.optString("hz_out");
                if (Utils.strIsEmpty(hz_out) || hz_out.equals("--")) {
                    holder.setGone(R.id.ll_l3, true);
                } else {
                    holder.setVisible(R.id.ll_l3, true);
                }
                holder.setText(R.id.tv_3, hz_out);
                // Only the final row gets rounded bottom corners (8 pt), and only when isLastPage
                // is true. The else branch sets the radius back to 0, because holders are recycled
                // and a row that was once last would otherwise keep its rounding.
                if (getItemPosition(jsonObject) == getData().size() - 1 && isLastPage) {
                    ((ShapeLinearLayout) holder.getView(R.id.item)).getShapeDrawableBuilder().setBottomLeftRadius(AutoSizeUtils.pt2px(getContext(), 8)).setBottomRightRadius(AutoSizeUtils.pt2px(getContext(), 8)).intoBackground();
                } else {
                    ((ShapeLinearLayout) holder.getView(R.id.item)).getShapeDrawableBuilder().setBottomLeftRadius(0).setBottomRightRadius(0).intoBackground();
                }
            }
        };
        mBinding.rv.setAdapter(adapter);
    }

    //获取设备运行参数
    private void getEquipmentRunParams() {
        // The LiveData returned for this id is observed with the activity as lifecycle owner. Each
        // success rebuilds the whole grid from the returned array.
        mViewModel.getEquipmentRunParams(id).observe(this, new Observer<Resource<JSONArray>>() {
            @Override
            public void onChanged(Resource<JSONArray> resource) {
                resource.handler(new OnCallBack<JSONArray>() {
                    @Override
                    public void onSuccess(JSONArray jsonArray) {
                        List<JSONObject> list = Utils.getListForJSONArray(jsonArray);
                        // Up to three parameters share a single row with one column each, and more
                        // than three wrap into two columns. For example, 2 items give 2 columns,
                        // and 5 items give 2 columns over 3 rows. An empty list still gets 1
                        // column, because GridLayoutManager rejects a span count below 1.
                        if (list.size() <= 3) {
                            // 列数不能为0
                            mBinding.rv0.setLayoutManager(new GridLayoutManager(mContext, Math.max(list.size(), 1)));
                        } else {
                            mBinding.rv0.setLayoutManager(new GridLayoutManager(mContext, 2));
                        }
                        // A new adapter is built on every success, including each 2-second poll,
                        // so the grid always shows exactly the latest array.
                        BaseQuickAdapter<JSONObject, BaseViewHolder> adapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_dev_run_info, list) {
                            @Override
                            protected void convert(@NonNull BaseViewHolder holder, JSONObject jsonObject) {
                                // The label is prefixed with four spaces as indentation; the value
                                // goes in a separate view.
                                holder.setText(R.id.tv_1, "    " + jsonObject.optString("params"));
                                holder.setText(R.id.tv_2, jsonObject.optString("value"));
                            }
                        };
                        mBinding.rv0.setAdapter(adapter);
                    }
                });
            }
        });
    }

    @Override
    protected void initListener() {
        mBinding.lySelectDate.setOnClickListener(this);
        mBinding.stv1.setOnClickListener(this);
        mBinding.stv2.setOnClickListener(this);
        // A press held for more than 250 ms before moving stops the parent from taking the
        // gesture, so the drag scrolls the chart instead of the page or refresh layout. ACTION_UP
        // gives the gesture back. The listener returns false, so the chart still handles every
        // event itself.
        mBinding.lyLineChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        nowMills = TimeUtils.getNowMills();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // For example, a down at time t followed by a move at t+300 ms passes the
                        // check and locks out the parent. A quick swipe within 250 ms leaves the
                        // parent free to scroll.
                        if (TimeUtils.getNowMills() - nowMills > 250) {
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling starts here only when the base class's isFirstLoad is false. Otherwise it is
        // left to the success callback of the first history request.
        if (!isFirstLoad) {
            startHeart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here means no polls run while the activity is hidden. onResume starts them
        // again.
        stopHeart();
    }

    private void startHeart() {
        // Both onResume and every history success call this method. The flag turns the later calls
        // into no-ops, so only one runnable is ever pending.
        if (!isRun) {
            isRun = true;
            // The first poll happens one interval after start, not immediately.
            mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
        }
    }

    private void stopHeart() {
        // Clears the flag first so that a later startHeart can post again, then drops any pending
        // tick.
        isRun = false;
        mHandler.removeCallbacks(heartBeatRunnable);
    }

    private final Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick refreshes only the run-parameter grid, not the chart or the list, then
            // schedules the next tick one interval later.
            getEquipmentRunParams();
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    @Override
    protected void onSingleClick(View view) {
        int vid = view.getId();
        if (vid == mBinding.lySelectDate.getId()) {
            // Opens a bottom sheet for picking a date range. Its two fields are filled from the
            // current filter, or with placeholders when no filter is set.
            BottomDialog bottomDialog = new BottomDialog(mContext, R.layout.pop_select_date, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            View view1 = bottomDialog.getContentView();
            TextView tv_start_time = view1.findViewById(R.id.tv_start_time);
            TextView tv_end_time = view1.findViewById(R.id.tv_end_time);
            // The placeholder texts do not parse as yyyy-MM-dd, so string2Date returns null for
            // them. The null checks in the handlers below rely on this to tell that no date has
            // been picked.
            if (Utils.getText(mBinding.tvTime1).equals("全部时间")) {
                tv_start_time.setText("开始时间");
                tv_end_time.setText("结束时间");
            } else {
                tv_start_time.setText(mBinding.tvTime1.getText());
                tv_end_time.setText(mBinding.tvTime2.getText());
            }
            // The start picker defaults to the start already shown, or to today. Picking a start
            // date resets the end to its placeholder, so the end has to be picked again within the
            // new range.
            bottomDialog.findViewById(R.id.ly_start).setOnClickListener(v -> {
                //选取开始日期
                Date date = TimeUtils.string2Date(Utils.getText(tv_start_time), "yyyy-MM-dd");
                DatePicker datePicker = Utils.getDatePicker((Activity) mContext);
                if (date != null) {
                    datePicker.getWheelLayout().setDefaultValue(DateEntity.target(date));
                } else {
                    datePicker.getWheelLayout().setDefaultValue(DateEntity.today());
                }
                datePicker.setOnDatePickedListener(new OnDatePickedListener() {
                    @Override
                    public void onDatePicked(int year, int month, int day) {
                        tv_start_time.setText(String.format("%s-%s-%s", year, Utils.getAddZeroStr(month), Utils.getAddZeroStr(day)));
                        tv_end_time.setText("结束时间");
                    }
                });
                datePicker.show();
            });
            // The end picker refuses to open until a start date parses. Its range runs from that
            // start to today, so the end can neither come before the start nor lie in the future.
            bottomDialog.findViewById(R.id.ly_end).setOnClickListener(v -> {
                //选取结束日期
                Date date = TimeUtils.string2Date(Utils.getText(tv_start_time), "yyyy-MM-dd");
                if (date == null) {
                    ToastUtils.showShort("请先选择开始时间");
                    return;
                }
                Date date1 = TimeUtils.string2Date(Utils.getText(tv_end_time), "yyyy-MM-dd");

                DatePicker datePicker = Utils.getDatePicker((Activity) mContext);
                //设置最小值
                DateEntity datemin = DateEntity.target(date);
                DateEntity datemax = DateEntity.today();
                datePicker.getWheelLayout().setRange(datemin, datemax);

                if (date1 != null) {
                    DateEntity dateEntity1 = DateEntity.target(date1);
                    datePicker.getWheelLayout().setDefaultValue(dateEntity1);
                } else {
                    datePicker.getWheelLayout().setDefaultValue(DateEntity.today());
                }

                datePicker.setOnDatePickedListener(new OnDatePickedListener() {
                    @Override
                    public void onDatePicked(int year, int month, int day) {
                        tv_end_time.setText(String.format("%s-%s-%s", year, Utils.getAddZeroStr(month), Utils.getAddZeroStr(day)));
                    }
                });
                datePicker.show();
            });
            // Clears the filter to the "全部时间" label, hides the separator, empties the end label
            // and reloads page 1 at once.
            bottomDialog.findViewById(R.id.ly_all_time).setOnClickListener(v -> {
                mBinding.tvTime1.setText("全部时间");
                mBinding.tvTimeLin.setVisibility(View.GONE);
                mBinding.tvTime2.setText("");
                getInstrumentStatisticDetails("1");
                bottomDialog.dismiss();
            });
            // Dismisses without touching tvTime1 or tvTime2, so dates picked in the sheet are
            // discarded.
            bottomDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                bottomDialog.dismiss();
            });
            // Both fields must parse as dates. Only then is the range copied into tvTime1 and
            // tvTime2, which the history request reads, and page 1 is reloaded.
            bottomDialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                //确定
                Date date = TimeUtils.string2Date(Utils.getText(tv_start_time), "yyyy-MM-dd");
                Date date1 = TimeUtils.string2Date(Utils.getText(tv_end_time), "yyyy-MM-dd");
                if (date == null) {
                    ToastUtils.showShort("请选择开始时间");
                    return;
                }
                if (date1 == null) {
                    ToastUtils.showShort("请选择结束时间");
                    return;
                }
                mBinding.tvTime1.setText(tv_start_time.getText());
                mBinding.tvTimeLin.setVisibility(View.VISIBLE);
                mBinding.tvTime2.setText(tv_end_time.getText());
                getInstrumentStatisticDetails("1");
                bottomDialog.dismiss();
            });
            bottomDialog.show();


        } else if (vid == mBinding.stv1.getId()) {
            // stv1 selects the current series and stv2 selects the frequency series.
            selectIndex(1);
        } else if (vid == mBinding.stv2.getId()) {
            selectIndex(2);
        }
    }

    /**
     * Does nothing when the tab is already selected. Otherwise it restyles both tabs, highlights
     * the chosen one, sets the unit label and redraws the chart with the matching series.
     */
    private void selectIndex(int index) {
        if (selectFlag == index) {
            return;
        }
        // Both tabs are reset to unselected first, so the tab selected before loses its highlight.
        setDefRes();
        switch (index) {
            case 1:
                selectFlag = 1;
                mBinding.tvDanwei.setText("单位：A");
                initXYChart(dian_liu_list);
                mBinding.stv1.setTextColor(ColorUtils.getColor(R.color.white));
                mBinding.stv1.setTextColor(ColorUtils.getColor(R.color.white));
                mBinding.stv1.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.blue)).intoBackground();
                break;
            case 2:
                selectFlag = 2;
                mBinding.tvDanwei.setText("单位：Hz");
                initXYChart(pin_lv_list);
                mBinding.stv2.setTextColor(ColorUtils.getColor(R.color.white));
                mBinding.stv2.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.blue)).intoBackground();
                break;
        }
    }


    /**
     * Sets both tabs to black text on a white fill. selectIndex then colours only the chosen tab.
     */
    private void setDefRes() {
        mBinding.stv1.setTextColor(ColorUtils.getColor(R.color.black));
        mBinding.stv1.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.white)).intoBackground();
        mBinding.stv2.setTextColor(ColorUtils.getColor(R.color.black));
        mBinding.stv2.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.white)).intoBackground();
    }

    /**
     * Reloads the same three sections as a pull refresh, with the history list starting again from
     * page 1.
     */
    @Override
    protected void onRetryLoad() {
        //获取设备运行参数
        getEquipmentRunParams();

        //获取设备统计分析
        getEquipment24Statistic();
        getInstrumentStatisticDetails("1");
    }


    // 获取数据分析历史数据
    private void getInstrumentStatisticDetails(String pageNo) {
        LiveData<Resource<JSONObject>> t;
        // When the label reads "全部时间", both dates are sent as null. Otherwise the label texts are
        // sent as start and end, which the confirm handler only sets after both have parsed as
        // yyyy-MM-dd.
        if (Utils.getText(mBinding.tvTime1).equals("全部时间")) {
            t = mViewModel.getEquipmentStatisticDetails(id, "3", pageNo, null, null);
        } else {
            t = mViewModel.getEquipmentStatisticDetails(id, "3", pageNo, mBinding.tvTime1.getText().toString(), mBinding.tvTime2.getText().toString());
        }
        t.observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>(mBinding.refreshLayout) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // The page is handled first so that page_no and the no-more-data state are
                        // settled before the refresh and load-more animations end.
                        initWaterHistory(pageNo, jsonObject);
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadMore();
                        // The empty view is set only after the first successful response, so an
                        // empty placeholder never shows before data has been requested.
                        adapter.setEmptyView(R.layout.layout_empty_msg);
                        // Polling begins once the history list has loaded. A second call while
                        // polling is already running does nothing.
                        startHeart();
                    }
                });
            }
        });
    }

    /**
     * Holds only the rows of the most recent page. It gets a new list on every response, and the
     * adapter keeps its own collected data.
     */
    private ArrayList<JSONObject> jsonObjectList = new ArrayList<>();

    // 初始化数据分析历史数据
    public void initWaterHistory(String pageNo, JSONObject jsonObject) {
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        Page page = GsonUtils.fromJson(jsonObject.toString(), Page.class);
        jsonObjectList = new ArrayList<>();
        // A response without "list" counts as an empty page.
        if (jsonArray == null) {
            jsonArray = new JSONArray();
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            jsonObjectList.add(jsonArray.optJSONObject(i));
        }
        isLastPage = page.isLastPage();
        // pageNo always comes from "1" or from String.valueOf of an int, so parseInt gets a
        // numeric string.
        if (Integer.parseInt(pageNo) == 1) {
            page_no = 1;
            adapter.setList(jsonObjectList);
            mBinding.refreshLayout.resetNoMoreData();
        } else {
            page_no++;
            adapter.addData(jsonObjectList);
        }

        // An empty page or a last page marks the layout as having no more data, which stops
        // further load-more requests until a page-1 reload clears the state.
        if (jsonObjectList.size() == 0 || page.isLastPage()) {
            mBinding.refreshLayout.finishRefreshWithNoMoreData();
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    //获取设备统计分析
    private void getEquipment24Statistic() {
        // Sets the title to the response's "name" and fills both chart series. It shows only the
        // tabs whose series has points and then draws the chart for the preferred series.
        mViewModel.getEquipment24Statistic(id).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> resource) {
                resource.handler(new OnCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        mBinding.titleBar.title.setText(jsonObject.optString("name"));
                        dian_liu_list = Utils.getListForJSONArray(jsonObject.optJSONArray("a_out"));
                        pin_lv_list = Utils.getListForJSONArray(jsonObject.optJSONArray("hz_out"));
                        // With both series empty, the whole chart block is hidden and the method
                        // returns early, leaving selectFlag and the drawn chart as they were.
                        if (dian_liu_list.size() == 0 && pin_lv_list.size() == 0) {
                            mBinding.lyChatData.setVisibility(View.GONE);
                            return;
                        }
                        mBinding.lyChatData.setVisibility(View.VISIBLE);
                        if (dian_liu_list.size() > 0) {
                            mBinding.stv1.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.stv1.setVisibility(View.GONE);
                        }
                        if (pin_lv_list.size() > 0) {
                            mBinding.stv2.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.stv2.setVisibility(View.GONE);
                        }
                        // Current is preferred when present; otherwise frequency is shown. The tab
                        // is picked anew so that a refresh redraws the chart with the new data.
                        selectFlag = -1;
                        if (dian_liu_list.size() > 0) {
                            selectIndex(1);
                        } else if (pin_lv_list.size() > 0) {
                            selectIndex(2);
                        }

                    }
                });
            }
        });
    }


    /**
     * 初始化图表
     */
    private void initChart() {
        //图表样式相关设置
        mBinding.lyLineChart.setDrawGridBackground(false);//不绘制网格背景
        // A disabled Description hides the chart's default description label.
        Description description = new Description();//描述，曲线名
        description.setEnabled(false);
        mBinding.lyLineChart.setDescription(description);
        //触摸设置
        mBinding.lyLineChart.setTouchEnabled(true);//设置是否可以触摸
        // This text is drawn only while the chart has no data set, for example before the first
        // statistic response arrives.
        mBinding.lyLineChart.setNoDataText("没有数据");
        mBinding.lyLineChart.setNoDataTextColor(Color.BLUE);
        // Dragging stays on while pinch scaling is off. Together with the visible-range limit in
        // setChatData, this keeps the whole series on one screen.
        mBinding.lyLineChart.setDragEnabled(true); // 是否可以拖拽
        // 设置是否可以通过双指缩放
        mBinding.lyLineChart.setScaleEnabled(false);
        //如果上面设置为true，这里可以选择设置x轴和y轴单独缩放或者同时缩放
        //是否x轴y轴同比例放大和缩小
        mBinding.lyLineChart.setPinchZoom(false);
    }


    /**
     * 初始化 X和Y 轴
     *
     * @param dataList 折线数据
     */
    private void initXYChart(List<JSONObject> dataList) {
        // Scans for the largest "value" to set the top of the Y axis. A missing value counts as
        // "0", and each value must be a numeric string. When every value is 0 or the list is
        // empty, 10 is used so the axis still has a range. For example, values 3.2 and 7.5 give a
        // maximum of 7.5.
        double max_val = 0;
        for (int i = 0; i < dataList.size(); i++) {
            double val = Double.parseDouble(dataList.get(i).optString("value", "0"));
            if (val > max_val) {
                max_val = val;
            }
        }
        if (max_val == 0) {
            max_val = 10;
        }

        //获取X轴（水平方向数据显示）
        XAxis xAxis = mBinding.lyLineChart.getXAxis();
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setAxisMinimum(0f);
        // The X axis always spans at least indices 0 to 11. For example, 5 points still give 0..11
        // with the last slots empty, while 24 points give 0..23.
        xAxis.setAxisMaximum(Math.max(dataList.size() - 1, 11));

        xAxis.setTextColor(Color.parseColor("#58595C"));
        xAxis.setTextSize(10f);// 字体大小
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置x轴的显示位置
        xAxis.setAxisLineColor(Color.parseColor("#EBEBEB"));     // 设置x轴线的颜色
        // Granularity 1 keeps labels on whole indices, so a label is never repeated for fractional
        // positions between points.
        xAxis.setLabelCount(12);//X轴需要显示的数据个数。
        xAxis.setGranularity(1f); // 防止X轴重复值
        xAxis.setAxisLineWidth(1f);//设置坐标线粗细
        xAxis.setDrawGridLines(false);

//        自定义x轴显示数据
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The axis value is cast to an index into dataList, and that row's "hours" field
                // is shown. Slots past the end of the list, which exist only because of the
                // 11-index minimum, get an empty label.
                return dataList.size() > value ? (dataList.get((int) value).optString("hours")) : "";
            }
        });
//        设置坐标字旋转-45度
        xAxis.setLabelRotationAngle(-45f);
        // The Y offset and the extra bottom offset leave room for the labels rotated by -45
        // degrees, so they are not clipped at the bottom.
        xAxis.setYOffset(6f);
        mBinding.lyLineChart.setExtraBottomOffset(6f);

        //获取左侧坐标轴(是否显示按照自己需求设置)
        //左侧纵向数据
        YAxis axisLeft = mBinding.lyLineChart.getAxisLeft();
        axisLeft.setInverted(false);//不反转坐标轴

        axisLeft.setTextSize(10f);
        axisLeft.setTextColor(Color.parseColor("#58595C"));
        axisLeft.setAxisLineWidth(1f);//设置y轴线宽1像素
        axisLeft.setAxisMinimum(0);
        // The 1.3 factor adds headroom above the highest point. For example, a maximum of 7.5 puts
        // the top of the axis at 9.75.
        axisLeft.setAxisMaximum((float) (max_val * 1.3f));
        axisLeft.setDrawAxisLine(false);     // 不绘制Y轴线
//        左侧列表横线
        axisLeft.setGridColor(Color.parseColor("#EBEBEB"));
//        自定义纵坐标显示
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Always shows two decimals, so 9.75 stays "9.75" and 2 becomes "2.00".
                DecimalFormat format = new DecimalFormat("0.00");// 数据格式化显示
                return format.format(value);
            }
        });

        //右侧坐标轴不显示
        mBinding.lyLineChart.getAxisRight().setEnabled(false);

        //点击出现提示
        mBinding.lyLineChart.setMarker(new MarkerView(mContext, R.layout.custom_marker_view) {

            @Override
            public void refreshContent(Entry e, Highlight highlight) {
                //这个TextView是 custom_marker_view 下面的TV
                TextView tvTime = findViewById(R.id.tvTime);
                TextView tvContent = findViewById(R.id.tvContent);

                // setChatData uses each row's list index as its X value, so truncating e.getX()
                // gets back the row for the touched point. The marker then shows that row's "hour"
                // and its value followed by its "unit".
                int i = (int) e.getX();

                JSONObject jsonObject = dataList.get(i);
                tvTime.setText(jsonObject.optString("hour"));
                tvContent.setText(String.format("%s%s", jsonObject.optString("value"), jsonObject.optString("unit")));
                super.refreshContent(e, highlight);

            }

            @Override
            public MPPointF getOffsetForDrawingAtPoint(float xpos, float ypos) {
                // Keeps the marker inside the chart. For example, with a chart width of 1000 and a
                // marker width of 200: at xpos 950 (more than 900) the marker shifts a full width
                // left; at xpos 80 (at most 100) its left edge sits on the point; at xpos 500 it
                // is centred with offset -100. Vertically, a point within 1.5 marker heights of
                // the bottom puts the marker 10 px above it; otherwise it goes 10 px below.
                MPPointF offset = getOffset();
                // 底部chartview的宽
                int width = mBinding.lyLineChart.getWidth();
                int height = mBinding.lyLineChart.getHeight();
                float markerWidth = getWidth();//就是自动计算的MV的宽
                float markerHeight = getHeight();

                //view显示在左边，所以要向左移动
                if (xpos > width - markerWidth / 2) {
                    offset.x = -markerWidth;
                }//显示在右边 不移动
                else if (xpos <= markerWidth / 2) {
                    offset.x = 0;//左边不能越过x坐标

                } else {
                    offset.x = -markerWidth / 2;//居中
                }
                if (ypos > height - markerHeight * 1.5) {
                    offset.y = -markerHeight - 10;
                } else {
                    offset.y = 10;
                }
                return offset;
            }
        });

        // The data is set last, after the axes, formatters and marker that read the same dataList
        // are in place.
        setChatData(dataList);
    }

    /**
     * 折线图数据处理
     */
    private void setChatData(List<JSONObject> dataList) {

        ArrayList<Entry> yVals = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            JSONObject jsonObject = dataList.get(i);
            // Each point's X is its index in the list, which the axis formatter and the marker
            // rely on to find the matching row. As in the max scan, an item without a value is
            // plotted as 0.
            yVals.add(new Entry(i, Float.parseFloat(jsonObject.optString("value", "0"))));
        }
        // One line data set on the left axis, with no circles or values drawn. The highlight
        // colour matches the line colour.
        LineDataSet set1;
        set1 = new LineDataSet(yVals, "");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(Color.parseColor("#1872f9"));
        //折线粗细
        set1.setLineWidth(1.5f);
        // 不显示数值
        set1.setDrawValues(false);
        // 不显示点
        set1.setDrawCircles(false);
        //折线模式
        set1.setMode(LineDataSet.Mode.LINEAR);
        set1.setDrawFilled(false);//设置曲线是否填充
        set1.setHighLightColor(Color.parseColor("#1872f9"));
        LineData data = new LineData(set1);
        //数值
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(9f);
        // Clearing first drops the old data set and any highlight, so switching tabs does not
        // leave a marker pointing at a row of the other series.
        mBinding.lyLineChart.clear();
        mBinding.lyLineChart.setData(data);
//        图例不显示
        mBinding.lyLineChart.getLegend().setEnabled(false);
        mBinding.lyLineChart.setVisibility(View.VISIBLE);
        // The 500 ms animation plays on every tab switch and every statistic refresh.
        mBinding.lyLineChart.animateX(500);
        //设置一屏能显示的最大个数
        mBinding.lyLineChart.setVisibleXRangeMaximum(Math.max(dataList.size(), 24));
        mBinding.lyLineChart.invalidate();
    }
}
