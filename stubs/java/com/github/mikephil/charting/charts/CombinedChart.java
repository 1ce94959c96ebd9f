/* Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.CombinedChart): a Chart of
 * CombinedData (bars and lines), drawn in the given draw order. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedChart extends Chart<CombinedData> {

    /**
     * Only BAR and LINE exist in this stub; MPAndroidChart's DrawOrder also has BUBBLE, CANDLE and
     * SCATTER.
     */
    public enum DrawOrder {
        BAR, LINE
    }

    private DrawOrder[] mDrawOrder = new DrawOrder[]{DrawOrder.BAR, DrawOrder.LINE};

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) {
            mDrawOrder = order;
        }
    }

    public DrawOrder[] getDrawOrder() {
        return mDrawOrder;
    }

    @Override
    protected List<IDataSet<? extends Entry>> getDataSetsInDrawOrder() {
        List<IDataSet<? extends Entry>> sets = new ArrayList<>();
        CombinedData data = getData();
        for (DrawOrder order : mDrawOrder) {
            if (order == DrawOrder.BAR && data.getBarData() != null) {
                sets.addAll(data.getBarData().getDataSets());
            } else if (order == DrawOrder.LINE && data.getLineData() != null) {
                sets.addAll(data.getLineData().getDataSets());
            }
        }
        return sets;
    }

    @Override
    protected float getBarWidth() {
        CombinedData data = getData();
        return data != null && data.getBarData() != null ? data.getBarData().getBarWidth() : super.getBarWidth();
    }
}
