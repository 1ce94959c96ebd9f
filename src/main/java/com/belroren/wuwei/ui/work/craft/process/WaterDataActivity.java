/*
 * Shows a line chart of 24 water-quality readings over a day, labelled by five time marks from
 * 0:00 to 24:00. init sets the title, then initChart sets touch, drag and zoom behaviour.
 * initChatData builds the labels and values and passes them to initXYChart and then setChatData.
 * That order matters: initXYChart fixes the x-axis maximum at the label count minus one, and
 * setChatData reads that maximum to spread the readings. The axis formatter and the marker share
 * the same label list, and both index into it with a truncated x value.
 */
package com.belroren.wuwei.ui.work.craft.process;

import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.belroren.wuwei.base.BaseActivity;
import com.belroren.wuwei.databinding.ActivityWaterDataBinding;
import com.belroren.wuwei.view.CustomXAxisFormatter;
import com.belroren.wuwei.view.CustomYAxisFormatter;
import com.belroren.wuwei.view.MyMarkerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class WaterDataActivity extends BaseActivity<ProcessViewModel, ActivityWaterDataBinding> {
    @Override
    protected ActivityWaterDataBinding createViewBinding() {
        // The binding is stored in mBinding as well as returned, because every chart method below
        // reaches the chart through mBinding.
        mBinding = ActivityWaterDataBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void init() {
        mBinding.titleBar.title.setText("水质数据");
        initChart();
        initChatData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onRetryLoad() {

    }

    @Override
    protected void onSingleClick(View v) {

    }


    private void initChart() {
        mBinding.lyLineChart.setDrawGridBackground(false);
        Description chartDes = new Description();
        chartDes.setEnabled(false);
        mBinding.lyLineChart.setDescription(chartDes);
        mBinding.lyLineChart.setTouchEnabled(true);
        // 无数据时显示的文字
        mBinding.lyLineChart.setNoDataText("没有数据");
        mBinding.lyLineChart.setNoDataTextColor(Color.BLUE);
        // 可拖拽
        mBinding.lyLineChart.setDragEnabled(true);
        // 禁止缩放
        mBinding.lyLineChart.setScaleEnabled(false);
        mBinding.lyLineChart.setPinchZoom(false); // 设置按比例放缩柱状图
    }

    private void initChatData() {
        List<String> xTimes = new ArrayList<>();
        List<String> yValues = new ArrayList<>();
        xTimes.add("0:00");
        xTimes.add("6:00");
        xTimes.add("12:00");
        xTimes.add("18:00");
        xTimes.add("24:00");
        Random random = new Random();
        // Each value is a random whole number from 0 to 50 inclusive, matching the left axis
        // range. It is kept as a string because setChatData parses each one with Float.parseFloat.
        for (int i = 0; i < 24; i++) {
            yValues.add(random.nextInt(50 + 1) + "");
        }
        initXYChart(xTimes);
        setChatData(yValues);

    }

    private void initXYChart(List<String> xData) {
        // 刻度线颜色
        int axisLineColor = Color.parseColor("#EBEBEB");
        // 网格线颜色
        int gridLineColor = Color.parseColor("#EBEBEB");
        // 刻度线宽度
        float axisLineWidth = 1.0f;
        // 轴默认颜色
        int axisTextColor = Color.parseColor("#58595C");
        // 轴字体
        int axisTextSize = 10;

        // 轴字体
        int axisXTextSize = 8;

        Legend lineLegend = mBinding.lyLineChart.getLegend();
        lineLegend.setForm(Legend.LegendForm.NONE);
        lineLegend.setTextSize(12f);
        XAxis xAxis = mBinding.lyLineChart.getXAxis();
        xAxis.setAvoidFirstLastClipping(true);
        // x轴 最小值
        xAxis.setAxisMinimum(0);
        // x轴 最大值
        xAxis.setAxisMaximum(xData.size() - 1);
        // 轴默认颜色
        xAxis.setTextColor(axisTextColor);
        xAxis.setTextSize(axisXTextSize);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 轴颜色
        xAxis.setAxisLineColor(axisLineColor);
        // 刻度线数量 第二个参数，强制设置数量 如果启用，将导致轴显示的条目不准确，并且可能会发生跳转
        xAxis.setLabelCount(xData.size(), true);
        // 设置轴标签之间的最小间隔。
        xAxis.setGranularity(1f);

        // 刻度线宽度
        xAxis.setAxisLineWidth(axisLineWidth);
        // 不绘制 这条竖线
        xAxis.setDrawGridLines(false);
        // 自定义x轴
        xAxis.setValueFormatter(new CustomXAxisFormatter(xData));
        // 设置x轴显示标准的旋转角度
        xAxis.setLabelRotationAngle(-45);

        // 左边Y轴
        YAxis leftAxis = mBinding.lyLineChart.getAxisLeft();

        // 设置是否从上到下描画
        leftAxis.setInverted(false);
        leftAxis.setTextSize(axisTextSize);

        // 轴默认颜色
        leftAxis.setTextColor(axisTextColor);
        // 刻度线宽度
        leftAxis.setAxisLineWidth(axisLineWidth);
        // 设置Y轴最小值与最大值
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(50f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridColor(gridLineColor);
        leftAxis.setValueFormatter(new CustomYAxisFormatter());


        // 右边Y轴
        YAxis rightAxis = mBinding.lyLineChart.getAxisRight();
        rightAxis.setEnabled(false);
        // 自定义标记
        MyMarkerView mv = new MyMarkerView(mContext, xData);
        mBinding.lyLineChart.setMarker(mv);
    }

    private void setChatData(List<String> yData) {
        // 折线数据集合
        List<Entry> lineValues = new ArrayList<>();
        if (null != yData && yData.size() > 0) {
            // Readings are spaced evenly from 0 to the axis maximum. With 24 readings and a
            // maximum of 4, step is 4 / 23 ≈ 0.174, so reading 12 lands at x ≈ 2.09 and the last
            // at 4.0. A single reading gets step 0 and sits at x 0.
            float step = yData.size() > 1
                    ? mBinding.lyLineChart.getXAxis().getAxisMaximum() / (yData.size() - 1) : 0f;
            for (int i = 0; i < yData.size(); i++) {
                float y = Float.parseFloat(yData.get(i));
                lineValues.add(new Entry(i * step, y));
            }
            // The chart expects entries in ascending x order; here x grows with the list index, so
            // the sort keeps that order.
            Collections.sort(lineValues, new EntryXComparator());
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(lineValues, "");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            // 折线板颜色
            set1.setColor(Color.parseColor("#1872f9"));
            // 折线宽度
            set1.setLineWidth(1f);
            set1.setDrawValues(false);
            set1.setDrawCircles(false);
            // 线模式为折线
            set1.setMode(LineDataSet.Mode.LINEAR);
            // 不填充折线下方区域
            set1.setDrawFilled(false);
            set1.setHighLightColor(Color.parseColor("#1872f9"));
            LineData data = new LineData(set1);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(9f);
            // 重置视图位置与缩放
            setMoveData();
            mBinding.lyLineChart.setData(data);
            mBinding.lyLineChart.setVisibility(View.VISIBLE);
            //x轴显示的个数
            mBinding.lyLineChart.setVisibleXRangeMaximum(yData.size());
            mBinding.lyLineChart.invalidate();
        } else {
            // A null or empty list hides the chart rather than showing an empty one.
            mBinding.lyLineChart.setVisibility(View.GONE);
        }
    }

    private void setMoveData() {
        mBinding.lyLineChart.moveViewToX(0);
        mBinding.lyLineChart.setScaleMinima(1f, 1f);
        // 刷新图表
        mBinding.lyLineChart.getViewPortHandler().refresh(new Matrix(), mBinding.lyLineChart, true);
    }
}
