/*
 * TextView that inserts its own line breaks. setAdaptiveText sets the text, measures it against
 * the current content width, and sets the rewrapped result. Each source line that fits is kept
 * whole. Longer lines are split character by character wherever the running width would pass the
 * available width.
 */
package com.belroren.wuwei.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class SDAdaptiveTextView extends AppCompatTextView {

    public SDAdaptiveTextView(Context context) {
        super(context);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdaptiveText(String adaptive) {
        setText(adaptive);
        // The text is set first because adaptiveText reads it back from the view. The width comes
        // from getWidth, so the view must already be laid out; at width 0 every character lands on
        // its own line.
        adaptive = adaptiveText(this);
        setText(adaptive);
    }

    private String adaptiveText(TextView textView) {
        String adaptive = textView.getText().toString();
        Paint mPaint = textView.getPaint();
        float mAdaptiveWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // Carriage returns are dropped so CRLF breaks split on "\n" like plain ones.
        adaptive = adaptive.replaceAll("\r", "");
        String[] av = adaptive.split("\n");
        StringBuilder ac = new StringBuilder();
        for (String str : av) {
            float length = mPaint.measureText(str);
            if (length <= mAdaptiveWidth) {
                // Lines that fit are appended as they are; the source line break follows below.
                ac.append(str);
            } else {
                float measureSize = 0;
                for (int i = 0; i != str.length(); ++i) {
                    char ch = str.charAt(i);
                    measureSize += mPaint.measureText(String.valueOf(ch));
                    // a char wider than the whole line is kept on its own line
                    if (measureSize <= mAdaptiveWidth || measureSize == mPaint.measureText(String.valueOf(ch))) {
                        ac.append(ch);
                    } else {
                        // Example: with a width of 100 and characters 30 wide, three characters
                        // fit at 90, and the fourth would reach 120. A break is added, and --i
                        // makes the loop process that character again as the first of the new
                        // line.
                        measureSize = 0;
                        ac.append("\n");
                        --i;
                    }
                }
            }
            ac.append("\n");
        }
        if (ac.length() > 0) {
            // Removes the break appended after the last source line, so an empty input returns an
            // empty string.
            ac.setLength(ac.length() - 1);
        }
        return ac.toString();
    }
}
