/*
 * Binds the views of the activity_out_water_monitor layout to typed final fields: a date-selection
 * LinearLayout, a SmartRefreshLayout, a RecyclerView, three TextViews and a nested title bar
 * binding. Both inflate overloads feed the root to bind. bind looks up each required view by id,
 * builds the nested LayoutTitleBarBinding, and then calls the private constructor. The first
 * absent view ends bind with a NullPointerException naming its id, so no instance ever has a null
 * field.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOutWaterMonitorBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the view given to bind, so that view must be a
   * LinearLayout or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lySelectDate;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Nested binding for the view under R.id.titleBar instead of the bare view.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * tvTime1, tvTime2 and tvTimeLin are separate TextViews from R.id.tv_time_1, tv_time_2 and
   * tv_time_lin.
   */
  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTimeLin;

  /**
   * Several parameters share the TextView type, so their positional order here must match the call
   * in bind or the fields silently receive the wrong views.
   */
  private ActivityOutWaterMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lySelectDate, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvTime1, @NonNull TextView tvTime2, @NonNull TextView tvTimeLin) {
    this.rootView = rootView;
    this.lySelectDate = lySelectDate;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTimeLin = tvTimeLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutWaterMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is inflated detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutWaterMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The add below runs only when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_out_water_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutWaterMonitorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups go in field order, so only the earliest absent view is reported. For example, if
    // both refreshLayout and tv_time_lin are missing, the message names refreshLayout.
    missingId: {
      id = R.id.ly_select_date;
      // The generic return takes the local's type, so a non-LinearLayout under R.id.ly_select_date
      // throws ClassCastException rather than yielding null.
      LinearLayout lySelectDate = ViewBindings.findChildViewById(rootView, id);
      if (lySelectDate == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_time_1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time_2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_time_lin;
      TextView tvTimeLin = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLin == null) {
        break missingId;
      }

      return new ActivityOutWaterMonitorBinding((LinearLayout) rootView, lySelectDate, refreshLayout,
          rv, binding_titleBar, tvTime1, tvTime2, tvTimeLin);
    }
    // id holds the lookup that returned null, resolved to a name such as
    // com.belroren.wuwei:id/tv_time_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
