/*
 * Shows a loading layout in a dialog whose window is centred, sized to the full screen and
 * stripped of decor padding. The given text goes into the layout's TextView. Back can cancel the
 * dialog, but touches outside it cannot.
 */
package com.belroren.wuwei.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.belroren.wuwei.R;

public class LoadingDialog extends Dialog {

    private final TextView mTextView;

    public LoadingDialog(Context context, String text) {
        super(context, R.style.LoadingDialog);

        setContentView(R.layout.dialog_loading);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Uses the full screen size rather than the app area.
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ScreenUtils.getScreenHeight();
        // Clearing the decor padding lets the content reach the window edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
        mTextView = (TextView) findViewById(R.id.tv);
        mTextView.setText(text);

        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Replaces the text and also makes the TextView visible.
     */
    public void setText(String text) {
        if (mTextView != null) {
            mTextView.setText(text);
            mTextView.setVisibility(View.VISIBLE);
        }
    }
}
