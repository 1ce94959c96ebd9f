/*
 * Chart marker that shows the time label and the rounded value of a highlighted entry, drawn
 * centred above the point. refreshContent truncates the entry's x to an index into the label list
 * passed by the caller.
 */
package com.belroren.wuwei.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.belroren.wuwei.R;

import java.text.DecimalFormat;
import java.util.List;

@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {


    private final TextView tvTime;
    private final TextView tvContent;
    private List<String> xData;

    public MyMarkerView(Context context, List<String> xData) {
        super(context, R.layout.custom_marker_view);
        this.xData = xData;
        tvTime = findViewById(R.id.tvTime);
        tvContent = findViewById(R.id.tvContent);
    }

    // 每次重画的时候重新设置标记视图的内容
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // For example, x ≈ 2.09 gives index 2 and the third label. An x equal to the list size is
        // mapped to the last label instead.
        int w = (int) e.getX();
        if (w == xData.size()) {
            tvTime.setText(xData.get(w - 1));
        } else{
            tvTime.setText(xData.get(w));
        }

        // Uses the same whole-number formatting as the y-axis labels, so 37.6 shows as "38".
        tvContent.setText(getY(e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width and up by the full height puts the marker's bottom
        // centre on the touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }




    public String getY(float value) {
        DecimalFormat decimalFormat = new DecimalFormat("0");
        return decimalFormat.format((double) value);
    }

}
