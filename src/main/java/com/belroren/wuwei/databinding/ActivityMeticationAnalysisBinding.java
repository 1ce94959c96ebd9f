/*
 * Binds the views of the activity_metication_analysis layout, which include a LineChart, two
 * ShapeRecyclerViews and several TextViews, to typed final fields. Both inflate overloads end in
 * bind, and bind can also take an existing root. bind looks up each required view by id in a fixed
 * order and builds the instance through the private constructor only once all of them are found.
 * The titleBar child becomes a nested LayoutTitleBarBinding, and the first absent view aborts with
 * a NullPointerException that carries its resource name.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.StatusLayout;

public final class ActivityMeticationAnalysisBinding implements ViewBinding {
  /**
   * Root view of the layout. bind casts to LinearLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final LinearLayout lySelectDate;

  /**
   * Found under R.id.rv, while rvBar below comes from R.id.rv_bar; both have the same class, so
   * swapping the ids would compile unnoticed.
   */
  @NonNull
  public final ShapeRecyclerView rv;

  @NonNull
  public final ShapeRecyclerView rvBar;

  /**
   * Nested binding rather than a view; its own fields are filled by LayoutTitleBarBinding.bind.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDanwei1;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  private ActivityMeticationAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart chart, @NonNull StatusLayout lyLoad,
      @NonNull LinearLayout lySelectDate, @NonNull ShapeRecyclerView rv,
      @NonNull ShapeRecyclerView rvBar, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvDanwei1, @NonNull TextView tvSelectDate, @NonNull TextView tvTime1,
      @NonNull TextView tvTime2) {
    this.rootView = rootView;
    this.chart = chart;
    this.lyLoad = lyLoad;
    this.lySelectDate = lySelectDate;
    this.rv = rv;
    this.rvBar = rvBar;
    this.titleBar = titleBar;
    this.tvDanwei1 = tvDanwei1;
    this.tvSelectDate = tvSelectDate;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeticationAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeticationAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, and the add is done below instead. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_metication_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeticationAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are absent only the earliest is reported.
    // For example, if chart and tv_time_2 are both missing, the message names chart.
    missingId: {
      id = R.id.chart;
      // The generic return takes the local's type, so a view of a different class under R.id.chart
      // throws ClassCastException here rather than returning null.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.ly_load;
      StatusLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
      if (lyLoad == null) {
        break missingId;
      }

      id = R.id.ly_select_date;
      LinearLayout lySelectDate = ViewBindings.findChildViewById(rootView, id);
      if (lySelectDate == null) {
        break missingId;
      }

      id = R.id.rv;
      ShapeRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_bar;
      ShapeRecyclerView rvBar = ViewBindings.findChildViewById(rootView, id);
      if (rvBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This runs before the remaining TextView lookups, so the nested binding is built even when
      // a later lookup then fails.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_danwei_1;
      TextView tvDanwei1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDanwei1 == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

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

      return new ActivityMeticationAnalysisBinding((LinearLayout) rootView, chart, lyLoad,
          lySelectDate, rv, rvBar, binding_titleBar, tvDanwei1, tvSelectDate, tvTime1, tvTime2);
    }
    // Resolves the id left by the failed lookup into a full resource name, e.g.
    // com.belroren.wuwei:id/tv_select_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
