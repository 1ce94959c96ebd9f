/*
 * Wraps the activity_aimonitor_details layout in final fields for a status layout, a plan
 * container, two lists, the title bar and two time text views. inflate creates the view tree,
 * optionally adds it to a parent, and passes the root to bind. bind looks up seven required
 * children by id and either builds the instance or throws a NullPointerException naming the first
 * missing id. The title bar is kept as a nested LayoutTitleBarBinding.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroren.wuwei.R;
import com.belroren.wuwei.base.StatusLayout;

public final class ActivityAimonitorDetailsBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final LinearLayout lyPlan;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  /**
   * A nested binding built from the child with R.id.titleBar.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  private ActivityAimonitorDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull StatusLayout lyLoad, @NonNull LinearLayout lyPlan, @NonNull RecyclerView rv1,
      @NonNull RecyclerView rv2, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvTime1, @NonNull TextView tvTime2) {
    this.rootView = rootView;
    this.lyLoad = lyLoad;
    this.lyPlan = lyPlan;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.titleBar = titleBar;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAimonitorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAimonitorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching, if asked for, happens through
    // addView below.
    View root = inflater.inflate(R.layout.activity_aimonitor_details, parent, false);
    // With attachToParent true, a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAimonitorDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so a break leaves it at the first id not found. Later
    // children are then never looked up.
    missingId: {
      id = R.id.ly_load;
      StatusLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
      if (lyLoad == null) {
        break missingId;
      }

      id = R.id.ly_plan;
      LinearLayout lyPlan = ViewBindings.findChildViewById(rootView, id);
      if (lyPlan == null) {
        break missingId;
      }

      id = R.id.rv_1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv_2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // This id has no underscore before the digit, unlike the tv_time_1 used in
      // ActivityAimonitor2Binding, so the two names are separate resources.
      id = R.id.tv_time1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root is cast here, so a non-LinearLayout
      // root fails only at this point.
      return new ActivityAimonitorDetailsBinding((LinearLayout) rootView, lyLoad, lyPlan, rv1, rv2,
          binding_titleBar, tvTime1, tvTime2);
    }
    // Example: if ly_load and ly_plan exist but rv_1 does not, id is R.id.rv_1 and the message
    // ends with a name of the form package:id/rv_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
