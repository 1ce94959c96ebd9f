/*
 * Shows one year of electricity data as a combined chart: monthly usage as bars on the left axis,
 * and electricity per ton of water as a line on the right axis. On start, the chart gets its fixed
 * settings first. The year list is then fetched, and the first year, or the device's current year
 * if the list is empty, is shown and its analysis is requested. Each successful analysis rebuilds
 * the totals, axes, datasets and tap marker from that response. yearList is shared between the
 * year load and the year picker, and choosing a year only requests a new analysis.
 */
package com.belroren.wuwei.ui.work.energy.electricity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ColorUtils;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityElectricityAnalysisBinding;
import com.belroren.wuwei.http.Resource;
import com.belroren.wuwei.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用电分析
 */
public class ElectricityAnalysisActivity extends BaseActivity<ElectricityViewModel, ActivityElectricityAnalysisBinding> {

    /**
     * Years shown in the picker, in the order the server returns them. The first entry is loaded
     * on start. Each successful year load replaces it.
     */
    private List<String> yearList = new ArrayList<>();

    @Override
    protected ActivityElectricityAnalysisBinding createViewBinding() {
        // Stores the binding in the shared field as well as returning it, so later methods reach
        // the views through mBinding.
        mBinding = ActivityElectricityAnalysisBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText("用电分析");

        // Chart settings that never change are applied once here, before any data arrives;
        // per-response settings are applied in electricityAnalysis.
        initChart();

        electricityYear();
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // A retry restarts from the year list rather than from the analysis, so a failed year load
        // is requested again too.
        electricityYear();
    }

    private void electricityYear() {
        // Observes with the activity as lifecycle owner, so LiveData stops delivering once the
        // activity is destroyed.
        mViewModel.electricityYear().observe(this, new Observer<Resource<JSONArray>>() {
            @Override
            public void onChanged(Resource<JSONArray> jsonArrayResource) {
                jsonArrayResource.handler(new OnCallBack<JSONArray>() {
                    @Override
                    public void onSuccess(JSONArray data) {
                        // 设置picker数据
                        yearList.clear();
                        // Rebuilds the list in server order from each entry's electricity_year
                        // field.
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject object = data.optJSONObject(i);
                            String electricity_year = object.optString("electricity_year");
                            yearList.add(electricity_year);
                        }

                        // The first server year becomes the selected year and is loaded straight
                        // away.
                        if (yearList.size() > 0) {
                            String year = yearList.get(0);
                            mBinding.tvTime.setText(year);
                            electricityAnalysis(year);
                        } else {
                            // With no years from the server, the device's current calendar year is
                            // used and added to yearList, so the picker still has one option.
                            String curYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                            yearList.add(curYear);
                            mBinding.tvTime.setText(curYear);
                            electricityAnalysis(curYear);
                        }
                    }
                });
            }
        });
    }

    private void electricityAnalysis(String date) {
        mViewModel.electricityAnalysis(date).observe(this, new Observer<Resource<JSONObject>>() {
            @Override
            public void onChanged(Resource<JSONObject> jsonObjectResource) {
                jsonObjectResource.handler(new OnCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);

                        // Both totals are shown exactly as the server sends them, with no
                        // formatting.
                        mBinding.tvValue1.setText(data.optString("electricity_sum"));
                        mBinding.tvValue2.setText(data.optString("flow_sum"));

                        // This copy of electricity_list is used only by the x-axis label formatter
                        // and the visible-range limit below; bars and marker use the second parse.
                        final List<JSONObject> listData = Utils.getListForJSONArray(data.optJSONArray("electricity_list"));

                        // combined chart
                        mBinding.chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
                        });

                        // y轴
                        YAxis leftAxis = mBinding.chart.getAxisLeft();
                        // The left axis belongs to the usage bars; its maximum is set after the
                        // bar values are scanned.
                        leftAxis.setDrawGridLines(true);
                        leftAxis.setGridColor(Color.parseColor("#ebebeb"));
                        leftAxis.setDrawAxisLine(false);
                        leftAxis.setAxisMinimum(0f);
                        leftAxis.setEnabled(true);
                        leftAxis.setLabelCount(6);

                        YAxis rightAxis = mBinding.chart.getAxisRight();
                        rightAxis.setDrawGridLines(false);
                        rightAxis.setAxisMinimum(0f);
                        rightAxis.setEnabled(true);
                        rightAxis.setDrawAxisLine(false);
                        rightAxis.setLabelCount(6);

                        // x轴
                        XAxis xAxis = mBinding.chart.getXAxis();
                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                        // The axis is fixed to twelve slots from -0.4 to 11.6, so the 0.4-wide
                        // bars at x 0..11 keep a margin at both ends whatever the list length.
                        xAxis.setAxisMinimum(-0.4f);
                        xAxis.setAxisMaximum(12 - 0.4f);
                        xAxis.setGranularity(1f);
                        xAxis.setDrawGridLines(false);
                        xAxis.setDrawAxisLine(false);
                        xAxis.setLabelCount(12);
                        xAxis.setValueFormatter(new ValueFormatter() {
                            @Override
                            public String getAxisLabel(float value, AxisBase axis) {
                                // The label for slot value comes from that entry's datelist,
                                // characters 5 and 6; for example, with 8 entries, value 7 gets a
                                // label and slot 11 falls through.
                                if (listData.size() > value) {
                                    return listData.get((int) value).optString("datelist").substring(5, 7);
                                }
                                // Slots beyond the data, such as months not yet reported, get an
                                // empty label.
                                return "";
                            }
                        });
                        // Pushes the labels down and adds the same room below the chart, so they
                        // are not cut off.
                        xAxis.setYOffset(6);
                        mBinding.chart.setExtraBottomOffset(6);

                        CombinedData combinedData = new CombinedData();

                        // 获取 electricity_list 内数据
                        List<JSONObject> list = Utils.getListForJSONArray(data.optJSONArray("electricity_list"));
                        ArrayList<BarEntry> values = new ArrayList<>();
                        // 遍历添加到 values
                        double maxValue = 0.0d;
                        // Bar i is placed at x = i in array order; a missing dosage gives NaN,
                        // which never passes the max comparison.
                        for (int i = 0; i < list.size(); i++) {
                            double dosage = list.get(i).optDouble("dosage");
                            values.add(new BarEntry(i, (float) dosage));

                            if (dosage > maxValue) {
                                maxValue = dosage;
                            }
                        }

                        // Leaves 30% headroom above the tallest bar: a max of 200 gives a top of
                        // 260, and all-zero data gives 13, so the axis never collapses to zero
                        // height.
                        leftAxis.setAxisMaximum((float) ((maxValue == 0d ? 10d : maxValue) * 1.3d));

                        BarDataSet dataSet = new BarDataSet(values, "用电量");
                        dataSet.setColor(ColorUtils.getColor(R.color.color_20CB59));
                        // The bars scale against the left axis and the line against the right,
                        // because the two series have different units.
                        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                        dataSet.setDrawValues(false);

                        dataSet.setHighlightEnabled(true);
                        dataSet.setHighLightAlpha(50);

                        BarData barData = new BarData(dataSet);
                        // The 0.4 width matches the 0.4 x-axis margins, so edge bars are not
                        // clipped.
                        barData.setBarWidth(0.4f);

                        combinedData.setData(barData);

                        // 吨水耗电量 折线
                        List<JSONObject> value2 = Utils.getListForJSONArray(data.optJSONArray("flow_list"));
                        LineData lineData = new LineData();
                        ArrayList<Entry> values2 = new ArrayList<>();
                        // 遍历添加到 values2
                        double maxValue2 = 0.0d;
                        // flow_list is indexed on its own; point i is drawn in the same month slot
                        // as bar i.
                        for (int i = 0; i < value2.size(); i++) {
                            double dosage = value2.get(i).optDouble("flow_quality");
                            values2.add(new Entry(i, (float) dosage));

                            if (dosage > maxValue2) {
                                maxValue2 = dosage;
                            }
                        }

                        // Same headroom rule for the line: a max of 0.5 gives a right-axis top of
                        // 0.65.
                        rightAxis.setAxisMaximum((float) ((maxValue2 == 0d ? 10d : maxValue2) * 1.3d));

                        LineDataSet dataSet2 = new LineDataSet(values2, "吨水耗电量");
                        dataSet2.setColor(ColorUtils.getColor(R.color.color_1E6FFF));
                        dataSet2.setLineWidth(1.5f);
                        dataSet2.setDrawValues(false);
                        dataSet2.setDrawCircles(false);
                        dataSet2.setAxisDependency(YAxis.AxisDependency.RIGHT);
                        dataSet2.setMode(LineDataSet.Mode.LINEAR);

                        dataSet2.setHighLightColor(ColorUtils.getColor(R.color.color_1E6FFF));

                        lineData.addDataSet(dataSet2);

                        combinedData.setData(lineData);

                        // A new marker is set on every load, capturing this response's list and
                        // value2, so the popup reads the same data that is charted.
                        mBinding.chart.setMarker(new MarkerView(mContext, R.layout.dian_marker_view) {
                            @Override
                            public void refreshContent(Entry e, Highlight highlight) {
                                TextView tv_0 = findViewById(R.id.tv_0);
                                TextView tv_1 = findViewById(R.id.tv_1);
                                TextView tv_2 = findViewById(R.id.tv_2);

                                // The highlighted x is the shared index into both lists; each row
                                // has its own try, so an index missing from one list shows "--"
                                // only in that row.
                                int x = (int) e.getX();
                                // 刷新布局内容
                                try {
                                    tv_0.setText(list.get(x).optString("datelist"));
                                } catch (Exception ex) {
                                    tv_0.setText("--");
                                }

                                try {
                                    tv_1.setText("用电量：" + list.get(x).optString("dosage") + "kw.h");
                                } catch (Exception ex) {
                                    tv_1.setText("用电量：--");
                                }

                                try {
                                    tv_2.setText("吨水耗电量：" + value2.get(x).optString("flow_quality") + "kw.h/m³");
                                } catch (Exception ex) {
                                    tv_2.setText("吨水耗电量：--");
                                }

                                // Called after the texts are set, because
                                // MarkerView.refreshContent measures and lays out the view with
                                // its current content.
                                super.refreshContent(e, highlight);
                            }

                            @Override
                            public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
                                // 避免标记超出图表边界
                                MPPointF offset = getOffset();

                                int chartWidth = mBinding.chart.getWidth();
                                int chartHeight = mBinding.chart.getHeight();

                                float width = getWidth();
                                float height = getHeight();

                                float halfWidth = width / 2f;

                                // With a 1000-pixel chart and a 300-pixel marker, touches past x
                                // 850 put the marker to the left, touches before 150 start it at
                                // the touch point, and the rest centre it.
                                if (posX > chartWidth - halfWidth) {
                                    offset.x = -width;
                                } else {
                                    offset.x = 0;

                                    if (posX > halfWidth) {
                                        offset.x = -halfWidth;
                                    }
                                }

                                // Flips the marker above the touch, with 10 extra pixels, when
                                // less than one and a half marker heights remain below it;
                                // otherwise it sits 10 pixels below.
                                if (posY > chartHeight - height * 1.5) {
                                    offset.y = -height - 10;
                                } else {
                                    offset.y = 10;
                                }

                                return offset;
                            }
                        });

                        // 刷新图形
                        mBinding.chart.clear();
                        // 关闭图例显示
                        mBinding.chart.getLegend().setEnabled(false);
                        // Each load clears the old data, hides the legend and replays a 500 ms x
                        // animation before the new data is set.
                        mBinding.chart.animateX(500);

                        // 一页最多显示的条数
                        mBinding.chart.setVisibleXRangeMaximum(Math.max(listData.size(), 12));

                        // The visible range stays at least 12, so all twelve fixed slots fit on
                        // screen; setData and invalidate then draw the new combined data.
                        mBinding.chart.setData(combinedData);
                        mBinding.chart.invalidate();
                    }
                });
            }
        });
    }

    private void initChart() {
        // Touch stays enabled so taps highlight entries and show the marker, and dragging works
        // while scaling and pinch zoom are off.
        mBinding.chart.setDrawGridBackground(false);

        Description description = new Description();
        description.setEnabled(false);
        mBinding.chart.setDescription(description);

        mBinding.chart.setTouchEnabled(true);
        //没有数据时显示的文字
        mBinding.chart.setNoDataText("没有数据");
        //没有数据时显示文字的颜色
        mBinding.chart.setNoDataTextColor(Color.BLUE);
        //是否可以拖拽
        mBinding.chart.setDragEnabled(true);
        //是否可以缩放
        mBinding.chart.setScaleEnabled(false);
        //是否能够同时在横纵轴上进行缩放
        mBinding.chart.setPinchZoom(false);
    }

    @Override
    protected void initListener() {
        // The activity itself handles clicks; the date row opens the year picker in onSingleClick.
        mBinding.lySelectDate.setOnClickListener(this);
    }

    @Override
    protected void onSingleClick(View v) {
        if (v.getId() == mBinding.lySelectDate.getId()) {
            OptionPicker picker = new OptionPicker(this);
            picker.getOkView().setTextColor(ColorUtils.getColor(R.color.blue));
            picker.getOkView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            picker.getCancelView().setTextColor(ColorUtils.getColor(R.color.blue));
            picker.getTopLineView().setVisibility(View.GONE);
            // The picker starts on the year currently shown and offers only the years from the
            // last successful year load.
            picker.setDefaultValue(mBinding.tvTime.getText().toString());
            picker.setData(yearList);
            picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                @Override
                public void onOptionPicked(int position, Object item) {
                    // A pick updates the shown year and requests that year's analysis without
                    // fetching the year list again.
                    mBinding.tvTime.setText(String.valueOf(item));
                    electricityAnalysis(String.valueOf(item));
                }
            });
            picker.show();
        }
    }
}
