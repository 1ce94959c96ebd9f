/*
 * A FrameLayout that inflates its status overlay only on the first showLoading, showEmpty or
 * showError, attaches it as a child over the content and then toggles it. show sets the icon, text
 * and retry button for each state; showComplete only hides the overlay, which stays inflated for
 * reuse.
 */
package com.belroren.wuwei.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belroren.wuwei.R;
import com.belroren.wuwei.databinding.WidgetStatusLayoutBinding;

/**
 * Wraps a page's content and lays the loading, empty or error state (widget_status_layout) over it.
 */
public class StatusLayout extends FrameLayout {

    private WidgetStatusLayoutBinding mStatusBinding;
    private OnRetryListener mListener;
    /**
     * -1 means no color was set, so the overlay gets color_f5 when it is first inflated.
     */
    private int mLoadBackgroundColor = -1;

    public StatusLayout(@NonNull Context context) {
        super(context);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoadBackgroundColor(int color) {
        mLoadBackgroundColor = color;
        if (mStatusBinding != null) {
            mStatusBinding.getRoot().setBackgroundColor(color);
        }
    }

    public void showLoading() {
        show(0, "加载中...", null);
        // show turns the spinner off and the icon on, so loading has to flip both afterwards.
        mStatusBinding.loadingProgress.setVisibility(VISIBLE);
        mStatusBinding.ivStatusIcon.setVisibility(GONE);
    }

    public void showEmpty() {
        show(R.mipmap.ic_normal_empty, "暂无数据", null);
    }

    public void showError(OnRetryListener listener) {
        show(R.mipmap.ic_net_errow, "网络错误，请重试", listener);
    }

    public void showComplete() {
        // Before the first show there is no overlay, so nothing happens.
        if (mStatusBinding != null) {
            mStatusBinding.getRoot().setVisibility(GONE);
        }
    }

    public boolean isShow() {
        return mStatusBinding != null && mStatusBinding.getRoot().getVisibility() == VISIBLE;
    }

    private void show(int icon, CharSequence hint, OnRetryListener listener) {
        if (mStatusBinding == null) {
            // The retry click listener is attached only here, once, and reads mListener on each
            // tap, so it always calls the listener from the latest show.
            mStatusBinding = WidgetStatusLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
            mStatusBinding.getRoot().setBackgroundColor(mLoadBackgroundColor != -1 ? mLoadBackgroundColor
                    : getResources().getColor(R.color.color_f5));
            // Clickable so that taps on the overlay do not reach the content underneath.
            mStatusBinding.getRoot().setClickable(true);
            mStatusBinding.ivStatusRetry.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRetry(StatusLayout.this);
                    }
                }
            });
        }
        mListener = listener;
        mStatusBinding.getRoot().setVisibility(VISIBLE);
        // bringToFront keeps the overlay above children added after it was inflated.
        mStatusBinding.getRoot().bringToFront();
        mStatusBinding.loadingProgress.setVisibility(GONE);
        mStatusBinding.ivStatusIcon.setVisibility(VISIBLE);
        // 0 keeps the previous image; only loading passes 0, and it hides the icon anyway.
        if (icon != 0) {
            mStatusBinding.ivStatusIcon.setImageResource(icon);
        }
        mStatusBinding.ivStatusText.setText(hint);
        // Retry is visible only when a listener was given, which here means showError with a
        // non-null listener.
        mStatusBinding.ivStatusRetry.setVisibility(listener != null ? VISIBLE : GONE);
    }

    public interface OnRetryListener {
        void onRetry(StatusLayout layout);
    }
}
