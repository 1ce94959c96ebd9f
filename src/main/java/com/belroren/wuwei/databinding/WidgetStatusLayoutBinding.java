/*
 * Gives typed access to the views of the widget_status_layout layout, whose root is a
 * NestedLinearLayout. The inflate methods build the tree and pass its root to bind. bind looks up
 * an icon, a retry button, a text view and a progress bar by id, in that order. It constructs the
 * binding only when all four exist. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.belroren.wuwei.R;
import com.belroren.wuwei.view.NestedLinearLayout;

@SuppressWarnings("all")
public final class WidgetStatusLayoutBinding implements ViewBinding {
  /**
   * Typed as NestedLinearLayout, so getRoot returns that type, and bind requires a root of that
   * class.
   */
  @NonNull
  private final NestedLinearLayout rootView;

  @NonNull
  public final ImageView ivStatusIcon;

  /**
   * Declared as ShapeButton despite its prefix, so a view with this id of any other type fails the
   * assignment in bind.
   */
  @NonNull
  public final ShapeButton ivStatusRetry;

  @NonNull
  public final TextView ivStatusText;

  @NonNull
  public final ProgressBar loadingProgress;

  private WidgetStatusLayoutBinding(@NonNull NestedLinearLayout rootView,
      @NonNull ImageView ivStatusIcon, @NonNull ShapeButton ivStatusRetry,
      @NonNull TextView ivStatusText, @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.ivStatusIcon = ivStatusIcon;
    this.ivStatusRetry = ivStatusRetry;
    this.ivStatusText = ivStatusText;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public NestedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root stays the inflated view. With attachToParent true, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.widget_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStatusLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the id that was not found.
      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_retry;
      ShapeButton ivStatusRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusRetry == null) {
        break missingId;
      }

      id = R.id.iv_status_text;
      TextView ivStatusText = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusText == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before a wrong root type.
      return new WidgetStatusLayoutBinding((NestedLinearLayout) rootView, ivStatusIcon,
          ivStatusRetry, ivStatusText, loadingProgress);
    }
    // For example, if only loading_progress is absent, id is R.id.loading_progress, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
