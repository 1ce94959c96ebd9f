/*
 * Draws a rounded horizontal bar below a strip kept for a warning icon, with optional icons at a
 * start and an end warning value. Values map linearly onto the width between minCount and
 * maxCount. setCurrentCount clamps the target and stores it for colour checks. It then animates
 * the drawn value from the previous one over 500 ms, redrawing on each frame. onDraw paints the
 * background, then the fill coloured by the warning rules, then the icons. Set min and max before
 * the other values, because the setters clamp against the range current at call time.
 */
package com.belroren.wuwei.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belroren.wuwei.R;

/**
 * 水平进度条view
 */
public class HorizontalProgressView extends View {

    /**
     * Measured size in px. mWidth is 0 when the width is unspecified, and then the bar and fill
     * have no width.
     */
    private int mWidth, mHeight;
    private Paint mPaint;
    /**
     * Corner radius is a quarter of the height. For example, 18dp at density 2 gives 36 px, so the
     * radius is 9.
     */
    private int round;
    private double maxCount = 100;
    private double minCount = 0;
    /**
     * mCurrentCount is the value drawn and moves during the animation. mCurrentCount2 is the
     * target used for the colour decisions.
     */
    private double mCurrentCount;
    private double mCurrentCount2;
    /**
     * Clamped to the range in the setters. The flags below turn true when those setters are called
     * and are not reset in this class.
     */
    private double warningStartCount;
    private double warningEndCount;
    private boolean isDrawWarningStart;
    private boolean isDrawWarningEnd;
    /**
     * Its height is the top offset of the bar, so the icons sit above the bar.
     */
    private Bitmap bitmap;
    /**
     * In drawProgress, codes 0 to 3 colour the bar when the value meets the condition; 4 colours
     * when it differs and 5 never colours.
     */
    private int scopeStateStart;//配置情况（0：大于；1：大于等于；2：小于；3：小于等于；4：等于；5：小于或大于）

    public HorizontalProgressView(Context context) {
        super(context);
        init();
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);// 消除锯齿
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_early_warning);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY and AT_MOST take the offered width; UNSPECIFIED gives 0.
        if (wMode == MeasureSpec.EXACTLY || wMode == MeasureSpec.AT_MOST) {
            mWidth = wSize;
        } else {
            mWidth = 0;
        }
        // The offered height is used only under EXACTLY; otherwise the height is 18dp.
        if (hMode == MeasureSpec.AT_MOST || hMode == MeasureSpec.UNSPECIFIED) {
            mHeight = dipToPx(18);
        } else {
            mHeight = hSize;
        }
        round = mHeight / 4;
        setMeasuredDimension(mWidth, mHeight);
    }

    // 重写onDraw(Canvas canvas)方法，自己实现绘制逻辑。
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBgProgress(canvas);
        drawProgress(canvas);
        if (isDrawWarningStart) {
            drawStartHintIcon(canvas);
        }
        if (isDrawWarningEnd) {
            drawEndHintIcon(canvas);
        }
    }

    private void drawBgProgress(Canvas canvas) {
        mPaint.setColor(getResources().getColor(R.color.color_e4e));
        RectF rectF = new RectF(0, bitmap.getHeight(), mWidth, mHeight);
        canvas.drawRoundRect(rectF, round, round, mPaint);
    }

    private void drawProgress(Canvas canvas) {
        mPaint.setColor(getResources().getColor(R.color.color_eea));

        // With both icons shown, the fill turns red when the target lies outside [start, end], and
        // scopeStateStart is ignored. For example, start 20, end 80 and target 90 give red. With
        // only the end icon, the fill keeps its default colour.
        if (isDrawWarningStart && isDrawWarningEnd) {
            if ((mCurrentCount2 < warningStartCount) || (mCurrentCount2 > warningEndCount)) {
                mPaint.setColor(getResources().getColor(R.color.color_FF4848));
            }
        } else if (isDrawWarningStart) {
            switch (scopeStateStart) {
                case 0:
                    if (mCurrentCount2 > warningStartCount) {
                        mPaint.setColor(getResources().getColor(R.color.color_FF4848));
                    }
                    break;
                case 1:
                    if (mCurrentCount2 >= warningStartCount) {
                        mPaint.setColor(getResources().getColor(R.color.color_FF4848));
                    }
                    break;
                case 2:
                    if (mCurrentCount2 < warningStartCount) {
                        mPaint.setColor(getResources().getColor(R.color.color_FF4848));
                    }
                    break;
                case 3:
                    if (mCurrentCount2 <= warningStartCount) {
                        mPaint.setColor(getResources().getColor(R.color.color_FF4848));
                    }
                    break;
                case 4:
                    if (mCurrentCount2 != warningStartCount) {
                        mPaint.setColor(getResources().getColor(R.color.color_FF4848));
                    }
                    break;
                case 5:
                    mPaint.setColor(getResources().getColor(R.color.color_eea));
                    break;
                default:
                    mPaint.setColor(getResources().getColor(R.color.color_eea));
                    break;
            }
        }
        // Uses the animated value. For example, min 0, max 200 and current 50 give 0.25, so a 400
        // px view fills to 100 px.
        double percent = (mCurrentCount - minCount) / (maxCount - minCount);// 当前进度所占百分比
        RectF rectF = new RectF(0, bitmap.getHeight(), (float) (mWidth * percent), mHeight);
        canvas.drawRoundRect(rectF, round, round, mPaint);
    }

    private void drawStartHintIcon(Canvas canvas) {
        if (bitmap != null) {
            // Re-clamps only the start's lower side and the end's upper side, against the range at
            // draw time, and writes the result back to the fields.
            if (warningStartCount < minCount) {
                warningStartCount = minCount;
            }
            if (warningEndCount > maxCount) {
                warningEndCount = maxCount;
            }
            double percent = (warningStartCount - minCount) / (maxCount - minCount);// 提醒标志百分比
            float left = (float) (mWidth * percent);
            // The icon's left edge sits at the threshold's x position, at the top of the view.
            canvas.drawBitmap(bitmap, left, 0, mPaint);
        }
    }

    private void drawEndHintIcon(Canvas canvas) {
        if (bitmap != null) {
            if (warningStartCount < minCount) {
                warningStartCount = minCount;
            }
            if (warningEndCount > maxCount) {
                warningEndCount = maxCount;
            }
            double percent = (warningEndCount - minCount) / (maxCount - minCount);// 警告提醒标志百分比
            float left = (float) (mWidth * percent);
            // Moves the end icon left so it stays inside the view. For example, width 300, icon
            // width 30 and end at max give left 300, which becomes 270.
            if (left > mWidth - bitmap.getWidth()) {
                left = mWidth - bitmap.getWidth();
            }
            canvas.drawBitmap(bitmap, left, 0, mPaint);
        }
    }

    private int dipToPx(int dip) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero. For example, 18dp at density 2.75 gives 49.5 + 0.5, which is
        // 50.
        return (int) (dip * scale + 0.5f * (dip >= 0 ? 1 : -1));
    }

    public double getMaxCount() {
        return maxCount;
    }

    /**
     * Existing values are not re-clamped to the new range.
     */
    public void setMaxCount(double maxCount) {
        this.maxCount = maxCount;
    }

    public void setMinCount(double minCount) {
        this.minCount = minCount;
    }

    public double getWarningStartCount() {
        return warningStartCount;
    }

    /**
     * Turns on the start icon and stores the comparison code used by drawProgress.
     */
    public void setWarningStartCount(double start, int scopeStateStart) {
        this.isDrawWarningStart = true;
        this.scopeStateStart = scopeStateStart;
        if (start < minCount) {
            this.warningStartCount = minCount;
        } else if (start > maxCount) {
            this.warningStartCount = maxCount;
        } else {
            this.warningStartCount = start;
        }

    }

    public void setWarningEndCount(double end) {
        this.isDrawWarningEnd = true;
        if (end < minCount) {
            this.warningEndCount = minCount;
        } else if (end > maxCount) {
            this.warningEndCount = maxCount;
        } else {
            this.warningEndCount = end;
        }
    }

    /**
     * Sets the drawn value with no clamp, animation or redraw. The target is left unchanged, so
     * colour checks still use the previous target.
     */
    public void setmCurrentCount(double current_count) {
        mCurrentCount = current_count;
    }

    public double getCurrentCount() {
        return mCurrentCount;
    }

    /**
     * Example: with range 0–100 and a drawn value of 30, passing 150 clamps the target to 100 and
     * animates from 30 to 100.
     */
    public void setCurrentCount(double current_count) {
        if (current_count < minCount) {
            current_count = minCount;
        } else if (current_count > maxCount) {
            current_count = maxCount;
        }
        double oldCount = mCurrentCount;
        mCurrentCount2 = current_count;
        startAnimation(oldCount, mCurrentCount2);
    }

    private void startAnimation(double start, double end) {
        // Values pass through float, so large or precise doubles lose precision.
        ValueAnimator anim = ValueAnimator.ofFloat((float) start, (float) end);
        // Earlier animators are not cancelled. Quick successive calls therefore run side by side,
        // each writing mCurrentCount until it ends.
        anim.setDuration(500);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentCount = (float) animation.getAnimatedValue();
                invalidate();// 技巧就是在此，每次值刷新的时候，view重新绘制，连续不断的绘制就达到动画的效果了
            }
        });
        anim.start();
    }

}
