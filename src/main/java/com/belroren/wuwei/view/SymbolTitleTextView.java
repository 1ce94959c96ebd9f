/*
 * Builds a title row by inflating a layout with a title text, a symbol text and a separator line
 * into itself. The attribute constructor reads styled attributes once and applies them. The
 * one-argument constructor inflates nothing, so its views stay null and setTitle only stores the
 * text.
 */
package com.belroren.wuwei.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belroren.wuwei.R;

public class SymbolTitleTextView extends LinearLayout {
    private View sp_line;
    private TextView tv_title, tv_symbol;
    private String title;
    private int lingColor;
    private int textColor;
    private int symbolColor;
    private int tvSize;
    private boolean isLine;
    private boolean isSymbol;

    public SymbolTitleTextView(Context context) {
        super(context);
    }

    public SymbolTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes below are read by position within the custom_title_content styleable, so each
        // index depends on that declaration's order.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.custom_title_content);
        View root = View.inflate(context, R.layout.base_symbol_title, this);
        tv_title = root.findViewById(R.id.tv_title_name);
        tv_symbol = root.findViewById(R.id.tv_symbol);
        sp_line = root.findViewById(R.id.pt_line);
        title = ta.getString(6);
        // Size defaults to 0 and is applied in points.
        tvSize = ta.getInteger(4, 0);
        textColor = ta.getColor(3, 0);
        lingColor = ta.getColor(2, 0);
        symbolColor = ta.getColor(5, 0);
        isLine = ta.getBoolean(0, false);
        isSymbol = ta.getBoolean(1, false);
        // Color and size are applied only together with a title attribute.
        if (null != title) {
            tv_title.setText(title);
            tv_title.setTextColor(textColor);
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PT, tvSize);
        }
        // A false flag leaves the line's visibility as the inflated layout sets it.
        if (isLine) {
            sp_line.setVisibility(View.VISIBLE);
            sp_line.setBackgroundColor(lingColor);
        }
        if (isSymbol) {
            tv_symbol.setVisibility(View.VISIBLE);
            tv_symbol.setTextColor(symbolColor);
        }
        ta.recycle();
    }


    public void setTitle(String title) {
        this.title = title;
        // Null when built through the one-argument constructor.
        if (null != tv_title) {
            tv_title.setText(title);
        }
    }

}
