/* Stand-in for MagicIndicator (...commonnavigator.indicators.LinePagerIndicator): a view that draws
 * a line along the bottom of the selected title (the whole title cell in MODE_MATCH_EDGE, the text
 * only in MODE_WRAP_CONTENT), sliding between titles while the pager scrolls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private List<Integer> mColors = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<PositionData> mPositionDataList = new ArrayList<>();
    private int mCurrentIndex;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        // MagicIndicator's LinePagerIndicator also accepts mode 2 (MODE_EXACTLY, a fixed line
        // width), which this stub rejects.
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
        updateLine(mCurrentIndex, 0f);
    }

    public int getMode() {
        return mMode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        updateLine(mCurrentIndex, 0f);
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setColors(Integer... colors) {
        mColors = new ArrayList<>(Arrays.asList(colors));
        invalidate();
    }

    public List<Integer> getColors() {
        return mColors;
    }

    /** Where the line is drawn, in this view's coordinates (empty until the titles are laid out). */
    public RectF getLineRect() {
        return mLineRect;
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
        updateLine(mCurrentIndex, 0f);
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        updateLine(position, 0f);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        updateLine(position, positionOffset);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateLine(int position, float offset) {
        if (mPositionDataList == null || position < 0 || position >= mPositionDataList.size()) {
            mLineRect.setEmpty();
            invalidate();
            return;
        }
        PositionData current = mPositionDataList.get(position);
        PositionData next = position + 1 < mPositionDataList.size() ? mPositionDataList.get(position + 1) : current;
        float left = mMode == MODE_WRAP_CONTENT ? current.contentLeft : current.left;
        float right = mMode == MODE_WRAP_CONTENT ? current.contentRight : current.right;
        float nextLeft = mMode == MODE_WRAP_CONTENT ? next.contentLeft : next.left;
        float nextRight = mMode == MODE_WRAP_CONTENT ? next.contentRight : next.right;
        float bottom = getHeight() > 0 ? getHeight() : current.bottom;
        // Left and right move linearly with the offset here, while the library passes them through
        // start and end interpolators and adds x and y offsets.
        mLineRect.set(left + (nextLeft - left) * offset, bottom - mLineHeight,
                right + (nextRight - right) * offset, bottom);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLineRect.isEmpty()) {
            return;
        }
        if (!mColors.isEmpty()) {
            // The colour follows mCurrentIndex with no blending, whereas the library blends
            // neighbouring colours by the scroll offset.
            mPaint.setColor(mColors.get(Math.abs(mCurrentIndex) % mColors.size()));
        }
        canvas.drawRect(mLineRect, mPaint);
    }
}
