/*
 * Binds the views of the activity_monitor_project layout to typed final fields: two ImageViews,
 * three plan TextViews, four more TextViews and a nested title bar binding. Callers obtain an
 * instance only through inflate or bind, because the constructor is private. inflate creates the
 * layout, optionally adds it to the parent, then delegates to bind. bind checks each id in turn,
 * and an absent view ends the method with a NullPointerException naming that id, so a returned
 * instance always has every field set.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroren.wuwei.R;

public final class ActivityMonitorProjectBinding implements ViewBinding {
  /**
   * Root view cast from the argument of bind, so a root that is not a LinearLayout throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivWarning;

  /**
   * planA, planB and planC come from R.id.plan_a, plan_b and plan_c, and they are passed to the
   * constructor in that same positional order.
   */
  @NonNull
  public final TextView planA;

  @NonNull
  public final TextView planB;

  @NonNull
  public final TextView planC;

  /**
   * Wraps the view found under R.id.titleBar in a LayoutTitleBarBinding.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWarning;

  /**
   * Arguments are positional and several share the TextView type, so the call in bind must keep
   * this exact order or fields get the wrong views without a compile error.
   */
  private ActivityMonitorProjectBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivWarning, @NonNull TextView planA, @NonNull TextView planB,
      @NonNull TextView planC, @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivWarning = ivWarning;
    this.planA = planA;
    this.planB = planB;
    this.planC = planC;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, and the optional add follows. attachToParent true requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_monitor_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorProjectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported. For example, with both iv_warning and
    // tv_time absent, only iv_warning appears in the message.
    missingId: {
      id = R.id.iv;
      // The generic result is cast to the local's type on assignment, so a view of the wrong class
      // under this id raises ClassCastException.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.plan_a;
      TextView planA = ViewBindings.findChildViewById(rootView, id);
      if (planA == null) {
        break missingId;
      }

      id = R.id.plan_b;
      TextView planB = ViewBindings.findChildViewById(rootView, id);
      if (planB == null) {
        break missingId;
      }

      id = R.id.plan_c;
      TextView planC = ViewBindings.findChildViewById(rootView, id);
      if (planC == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built as soon as the title bar view is found, before the later TextView lookups.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      return new ActivityMonitorProjectBinding((LinearLayout) rootView, iv, ivWarning, planA, planB,
          planC, binding_titleBar, tv1, tv2, tvContent, tvTime, tvWarning);
    }
    // id holds the last attempted lookup, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
