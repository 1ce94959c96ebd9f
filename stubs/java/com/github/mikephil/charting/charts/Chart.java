/* Stand-in for MPAndroidChart (com.github.mikephil.charting.charts): the base of the chart views.
 * It keeps the data, axes, legend, description, marker and the settings it is given; onDraw paints
 * the data sets plainly (lines, bars, limit lines, x labels from the axis' formatter, the marker at
 * the highlighted entry). A tap highlights the nearest entry of the first data set. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {

    private static final float LABEL_SPACE = 40f;

    private T mData;
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private IMarker mMarker;
    private Highlight mHighlighted;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private boolean mDrawGridBackground;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private float mExtraTopOffset;
    private float mExtraBottomOffset;
    private float mVisibleXRangeMaximum = Float.NaN;
    private float mLowestVisibleX;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] mHalfLabel = new float[2];

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        mHighlighted = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data and the highlight. */
    public void clear() {
        mData = null;
        mHighlighted = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        // In this stub nothing reads the drag, scale and pinch-zoom flags, whereas in
        // MPAndroidChart they switch panning and zooming by touch on and off.
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoom;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public String getNoDataText() {
        return mNoDataText;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = offset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        // This stub only stores the value, so every x value still fits the view, whereas
        // MPAndroidChart stops zooming out beyond this many x units.
        mVisibleXRangeMaximum = maxXRange;
    }

    public float getVisibleXRangeMaximum() {
        return mVisibleXRangeMaximum;
    }

    public void moveViewToX(float xValue) {
        // This stub only records xValue, and drawing ignores it, whereas MPAndroidChart scrolls
        // the view so that its left edge sits at xValue.
        mLowestVisibleX = xValue;
        invalidate();
    }

    public float getLowestVisibleX() {
        return mLowestVisibleX;
    }

    /** The chart is never zoomed here, so it is always at (at least) these minima. */
    public void setScaleMinima(float scaleX, float scaleY) {
    }

    /** Drawing is not animated here: the chart is simply redrawn. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public Highlight getHighlighted() {
        return mHighlighted;
    }

    /** Highlights the entry of data set dataSetIndex nearest to x and refreshes the marker with it. */
    public void highlightValue(float x, int dataSetIndex) {
        mHighlighted = null;
        IDataSet<? extends Entry> set = mData == null ? null : mData.getDataSetByIndex(dataSetIndex);
        Entry nearest = null;
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) {
                nearest = e;
            }
        }
        if (nearest != null && set.isHighlightEnabled()) {
            mHighlighted = new Highlight(nearest.getX(), nearest.getY(), dataSetIndex);
            if (mMarker != null) {
                mMarker.refreshContent(nearest, mHighlighted);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        // This stub acts only on ACTION_UP and swallows every other event, so there is no panning
        // or zooming; MPAndroidChart's touch listener also drags and scales, and it clears the
        // highlight when the entry already highlighted is tapped again.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float[] range = xRange();
            float fraction = (event.getX() - contentLeft()) / Math.max(1f, contentRight() - contentLeft());
            highlightValue(range[0] + fraction * (range[1] - range[0]), 0);
            performClick();
        }
        return true;
    }

    /** The data sets in the order they are drawn. */
    protected List<IDataSet<? extends Entry>> getDataSetsInDrawOrder() {
        return new ArrayList<IDataSet<? extends Entry>>(mData.getDataSets());
    }

    /** Width of a bar in x units. */
    protected float getBarWidth() {
        return 0.85f;
    }

    private float contentLeft() {
        return getPaddingLeft() + Math.max(LABEL_SPACE, mHalfLabel[0]);
    }

    private float contentRight() {
        return getWidth() - getPaddingRight() - Math.max(mAxisRight.isEnabled() ? LABEL_SPACE : 10f, mHalfLabel[1]);
    }

    /** The x values that get a label: about labelCount of them, at a whole multiple of the granularity apart. */
    private List<Float> xLabelValues(float[] xRange) {
        List<Float> out = new ArrayList<>();
        if (!mXAxis.isEnabled() || mXAxis.getGranularity() <= 0f) {
            return out;
        }
        float granularity = mXAxis.getGranularity();
        float step = (float) Math.ceil((xRange[1] - xRange[0]) / Math.max(1, mXAxis.getLabelCount()) / granularity) * granularity;
        step = Math.max(step, granularity);
        for (float x = (float) Math.ceil(xRange[0] / step) * step; x <= xRange[1]; x += step) {
            out.add(x);
        }
        return out;
    }

    private float contentTop() {
        return getPaddingTop() + Math.max(0f, mExtraTopOffset) + 10f;
    }

    private float contentBottom() {
        return getHeight() - getPaddingBottom() - mExtraBottomOffset - LABEL_SPACE;
    }

    private float[] xRange() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getX());
                max = Math.max(max, set.getEntryForIndex(i).getX());
            }
        }
        if (!Float.isNaN(mXAxis.getAxisMinimum())) {
            min = mXAxis.getAxisMinimum();
        }
        if (!Float.isNaN(mXAxis.getAxisMaximum())) {
            max = mXAxis.getAxisMaximum();
        }
        return range(min, max);
    }

    private float[] yRange(YAxis axis) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getAxisDependency() != axis.getAxisDependency()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getY());
                max = Math.max(max, set.getEntryForIndex(i).getY());
            }
        }
        if (!Float.isNaN(axis.getAxisMinimum())) {
            min = axis.getAxisMinimum();
        }
        if (!Float.isNaN(axis.getAxisMaximum())) {
            max = axis.getAxisMaximum();
        }
        return range(min, max);
    }

    private static float[] range(float min, float max) {
        if (min > max) {
            return new float[]{0f, 1f};
        }
        return min == max ? new float[]{min - 1f, max + 1f} : new float[]{min, max};
    }

    private float toPixelX(float x, float[] xRange) {
        return contentLeft() + (x - xRange[0]) / (xRange[1] - xRange[0]) * (contentRight() - contentLeft());
    }

    private float toPixelY(float y, float[] yRange) {
        return contentBottom() - (y - yRange[0]) / (yRange[1] - yRange[0]) * (contentBottom() - contentTop());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This stub never draws the legend, the description, y-axis labels, grid lines or value
        // texts, all of which MPAndroidChart draws when they are enabled.
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mNoDataTextColor);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(contentLeft(), contentTop(), contentRight(), contentBottom(), mPaint);
        }
        float[] xRange = xRange();
        // room at each end for half of a label centred on the first and last tick
        List<Float> xLabels = xLabelValues(xRange);
        mHalfLabel[0] = mHalfLabel[1] = 0f;
        if (!xLabels.isEmpty() && mXAxis.getLabelRotationAngle() == 0f) {
            mHalfLabel[0] = mPaint.measureText(mXAxis.getValueFormatter().getAxisLabel(xLabels.get(0), mXAxis)) / 2f;
            mHalfLabel[1] = mPaint.measureText(mXAxis.getValueFormatter().getAxisLabel(xLabels.get(xLabels.size() - 1), mXAxis)) / 2f;
        }
        float[] leftRange = yRange(mAxisLeft);
        float[] rightRange = yRange(mAxisRight);

        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            float[] yRange = axis == mAxisLeft ? leftRange : rightRange;
            mPaint.setStyle(Paint.Style.STROKE);
            for (LimitLine line : axis.getLimitLines()) {
                // Only the colour of a limit line is used in this stub, whereas MPAndroidChart
                // also applies its line width, dash effect and label.
                mPaint.setColor(line.getLineColor());
                float py = toPixelY(line.getLimit(), yRange);
                canvas.drawLine(contentLeft(), py, contentRight(), py, mPaint);
            }
        }

        for (IDataSet<? extends Entry> set : getDataSetsInDrawOrder()) {
            float[] yRange = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? leftRange : rightRange;
            mPaint.setColor(set.getColor());
            if (set instanceof IBarDataSet) {
                mPaint.setStyle(Paint.Style.FILL);
                float half = getBarWidth() / 2f;
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    canvas.drawRect(toPixelX(e.getX() - half, xRange), toPixelY(e.getY(), yRange),
                            toPixelX(e.getX() + half, xRange), toPixelY(Math.max(0f, yRange[0]), yRange), mPaint);
                }
            } else {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(set instanceof ILineDataSet ? ((ILineDataSet) set).getLineWidth() : 1f);
                // This stub joins entries with straight segments and draws no circles, fill or
                // cubic curve, all of which MPAndroidChart's line renderer draws when the data set
                // asks for them.
                Path path = new Path();
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (i == 0) {
                        path.moveTo(toPixelX(e.getX(), xRange), toPixelY(e.getY(), yRange));
                    } else {
                        path.lineTo(toPixelX(e.getX(), xRange), toPixelY(e.getY(), yRange));
                    }
                }
                canvas.drawPath(path, mPaint);
            }
        }

        if (!xLabels.isEmpty()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (float x : xLabels) {
                String label = mXAxis.getValueFormatter().getAxisLabel(x, mXAxis);
                float angle = mXAxis.getLabelRotationAngle();
                if (angle == 0f) {
                    canvas.drawText(label, toPixelX(x, xRange), contentBottom() + LABEL_SPACE / 2f, mPaint);
                } else {
                    // a turned label ends at its tick, so that the labels lie side by side
                    float top = contentBottom() + mPaint.getTextSize();
                    canvas.save();
                    canvas.rotate(angle, toPixelX(x, xRange), top);
                    mPaint.setTextAlign(angle < 0f ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    canvas.drawText(label, toPixelX(x, xRange), top, mPaint);
                    canvas.restore();
                }
            }
        }

        if (mMarker != null && mHighlighted != null) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(mHighlighted.getDataSetIndex());
            float[] yRange = set != null && set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? rightRange : leftRange;
            mMarker.draw(canvas, toPixelX(mHighlighted.getX(), xRange), toPixelY(mHighlighted.getY(), yRange));
        }
    }
}
