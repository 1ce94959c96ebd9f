/* Stand-in for AndroidPicker (com.github.gzuliyujiang.dialog): the base of the picker dialogs. A
 * dialog at the bottom of the screen with a header (cancel view, ok view), a line under it and the
 * picker's body. The ok view calls onOk() and dismisses; the cancel view dismisses. */
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ModalDialog extends Dialog {

    protected final Activity activity;
    private final LinearLayout mRootView;
    private final TextView mCancelView;
    private final TextView mOkView;
    private final View mTopLineView;
    private View mBodyView;
    private int mBodyWidthDp;

    protected ModalDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);

        mRootView = new LinearLayout(activity);
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mRootView.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        mCancelView = new TextView(activity);
        mCancelView.setText("取消");
        mCancelView.setPadding(padding, padding, padding, padding);
        mOkView = new TextView(activity);
        mOkView.setText("确定");
        mOkView.setPadding(padding, padding, padding, padding);
        header.addView(mCancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1f));
        header.addView(mOkView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRootView.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTopLineView = new View(activity);
        mTopLineView.setBackgroundColor(0xFFDDDDDD);
        mRootView.addView(mTopLineView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mOkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOk();
                dismiss();
            }
        });
        setContentView(mRootView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /** Called by subclasses once, from their constructor, with the picker's wheels. */
    protected void setBodyView(View bodyView) {
        if (mBodyView != null) {
            mRootView.removeView(mBodyView);
        }
        mBodyView = bodyView;
        mRootView.addView(bodyView, new LinearLayout.LayoutParams(bodyWidthPx(), ViewGroup.LayoutParams.WRAP_CONTENT));
        ((LinearLayout.LayoutParams) bodyView.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
    }

    /** The ok view was clicked: hand the picked value to the listener. */
    protected abstract void onOk();

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Width of the wheels' area, in dp; 0 means the full width. */
    public void setBodyWidth(int widthDp) {
        mBodyWidthDp = widthDp;
        if (mBodyView != null) {
            mBodyView.getLayoutParams().width = bodyWidthPx();
            mBodyView.requestLayout();
        }
    }

    private int bodyWidthPx() {
        if (mBodyWidthDp <= 0) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return (int) (mBodyWidthDp * activity.getResources().getDisplayMetrics().density);
    }

    public TextView getOkView() {
        return mOkView;
    }

    public TextView getCancelView() {
        return mCancelView;
    }

    public View getTopLineView() {
        return mTopLineView;
    }
}
