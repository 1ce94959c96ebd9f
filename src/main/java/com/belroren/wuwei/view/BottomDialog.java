/*
 * Shows an inflated layout in a dialog window pinned to the bottom of the screen. The window is
 * sized either to full width and 90% of the app screen height, or to a width and height the caller
 * gives. Each press is checked before normal dispatch: if the focused view is an EditText and the
 * press lands outside its on-screen bounds, the soft keyboard is hidden. The event then still
 * reaches the dialog as usual.
 */
package com.belroren.wuwei.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.belroren.wuwei.R;

public class BottomDialog extends Dialog {

    private final View mContentView;

    /**
     * Passing 0 for both sizes selects the default-size branch of the full constructor.
     */
    public BottomDialog(Context context, int layoutRes) {
        this(context, layoutRes, 0, 0);
    }

    public BottomDialog(Context context, int layoutRes, int w, int h) {
        super(context, R.style.BottomDialog);
        // With a null parent, the root's own layout_ attributes are not applied, so the window
        // attributes set below decide the size.
        mContentView = getLayoutInflater().inflate(layoutRes, null);
        setContentView(mContentView);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.popwin_anim_style);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Only both being 0 picks the default. For example, w=0 and h=300 set width 0 and height
        // 300 as given. In the default branch, an app screen height of 2000 px gives 1800 px.
        if (w == 0 && h == 0) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = (int) (ScreenUtils.getAppScreenHeight() * 0.9);
        } else {
            lp.width = w;
            lp.height = h;
        }
        dialogWindow.setAttributes(lp);
    }

    /**
     * Returns the inflated root so callers can look up its child views.
     */
    public View getContentView(){
        return mContentView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so one gesture triggers at most one hide.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                KeyboardUtils.hideSoftInput(view);
            }
        }
        // Always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the view is an EditText and the raw point lies strictly outside its
     * screen rectangle, so a touch exactly on an edge counts as outside. A null or non-EditText
     * view gives false.
     */
    public boolean isShouldHideKeyboard(View view, MotionEvent event) {
        if ((view != null) && (view instanceof EditText)) {
            int[] l = {0, 0};
            view.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + view.getHeight(),
                    right = left + view.getWidth();
            // Example: a field at left 100, top 500, width 200 and height 50 is inside for x in
            // (100,300) and y in (500,550). A raw point of (350,520) is outside, so the method
            // returns true.
            return !((event.getRawX() > left) && (event.getRawX() < right)
                    && (event.getRawY() > top) && (event.getRawY() < bottom));
        }
        return false;
    }
}
