/*
 * Draws a text range in one colour over a rounded rectangle of another. getSize reports only the
 * text width and leaves the font metrics untouched. draw paints the box, then draws the text
 * re-centred vertically in the line, then restores the paint colour.
 */
package com.belroren.wuwei.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundColorSpan extends ReplacementSpan {


    private int bgColor;        //背景颜色
    private int textColor;      //文字颜色

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end, Paint.FontMetricsInt fm) {
        return (int) paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the surrounding text, so its colour is saved here and put back
        // at the end.
        int color = paint.getColor();

        paint.setColor(bgColor);      //设置背景颜色
        RectF re2 = new RectF(x, top + 4,
                x + (int) paint.measureText(text, start, end) +0,
                bottom);
        canvas.drawRoundRect(re2, 4, 4, paint);

        paint.setColor(textColor);     //设置字体颜色

        Paint.FontMetricsInt fi = paint.getFontMetricsInt();
        int ty = y + fi.ascent;
        int tb = y + fi.descent;
        // Moves the glyph centre to the line centre, then 2 pixels higher. Example: top 0, bottom
        // 50, baseline 40, ascent -30 and descent 8 give ty 10 and tb 48. The offset is 29 - 25 -
        // 2 = 2, so the text is drawn at 38.
        int offset = (ty + tb) / 2 - (top + bottom) / 2 - 2;

        canvas.drawText(text, start, end, x, y - offset, paint);
        paint.setColor(color);         //还原颜色
    }

}
