/*
 * Binds the views of the activity_dev_history_data layout to typed final fields, so callers can
 * reach them without their own findViewById calls. Either inflate overload inflates the layout and
 * hands its root to bind. A caller that already holds the inflated view can call bind directly.
 * bind looks up 17 child ids in a fixed order and builds the binding only when every one is
 * present; otherwise it throws, naming the first missing id. The title bar is exposed through its
 * own LayoutTitleBarBinding rather than as a raw view, and instances hold no state beyond these
 * view references.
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

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.StatusLayout;
import com.belroren.wuwei.view.SymbolTitleTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each field is final and set once by the private constructor, so the only way to get an instance
 * is through inflate or bind.
 */
public final class ActivityDevHistoryDataBinding implements ViewBinding {
  /**
   * The inflated layout root; bind casts it to LinearLayout, so a layout whose root is another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout lyChatData;

  @NonNull
  public final LineChart lyLineChart;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final LinearLayout lySelectDate;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rv0;

  @NonNull
  public final ShapeTextView stv1;

  @NonNull
  public final ShapeTextView stv2;

  /**
   * Wraps the included title bar in its own binding, so its inner views are reached through this
   * field instead of through rootView.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDanwei;

  @NonNull
  public final SymbolTitleTextView tvDate;

  @NonNull
  public final SymbolTitleTextView tvDevInfo;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTimeLin;

  private ActivityDevHistoryDataBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout lyChatData, @NonNull LineChart lyLineChart,
      @NonNull StatusLayout lyLoad, @NonNull LinearLayout lySelectDate,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull RecyclerView rv0, @NonNull ShapeTextView stv1, @NonNull ShapeTextView stv2,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvDanwei,
      @NonNull SymbolTitleTextView tvDate, @NonNull SymbolTitleTextView tvDevInfo,
      @NonNull TextView tvTime1, @NonNull TextView tvTime2, @NonNull TextView tvTimeLin) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.lyChatData = lyChatData;
    this.lyLineChart = lyLineChart;
    this.lyLoad = lyLoad;
    this.lySelectDate = lySelectDate;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.rv0 = rv0;
    this.stv1 = stv1;
    this.stv2 = stv2;
    this.titleBar = titleBar;
    this.tvDanwei = tvDanwei;
    this.tvDate = tvDate;
    this.tvDevInfo = tvDevInfo;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTimeLin = tvTimeLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must place getRoot() into the hierarchy itself.
   */
  @NonNull
  public static ActivityDevHistoryDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevHistoryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: parent still supplies the root's layout params, and the
    // inflater then returns the layout root rather than parent, which is what bind needs.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dev_history_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevHistoryDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Checks run top to bottom and stop at the first null, so when several views are absent only
    // the earliest in this order is reported; with both rv_0 and tv_date missing, id ends as
    // R.id.rv_0.
    missingId: {
      id = R.id.app_bar;
      // The lookup's result type is inferred from this assignment, so a view that has this id but
      // is not an AppBarLayout fails with ClassCastException here, not with the missing-view error
      // below.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ly_chat_data;
      LinearLayout lyChatData = ViewBindings.findChildViewById(rootView, id);
      if (lyChatData == null) {
        break missingId;
      }

      id = R.id.ly_line_chart;
      LineChart lyLineChart = ViewBindings.findChildViewById(rootView, id);
      if (lyLineChart == null) {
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

      id = R.id.rv_0;
      RecyclerView rv0 = ViewBindings.findChildViewById(rootView, id);
      if (rv0 == null) {
        break missingId;
      }

      id = R.id.stv_1;
      ShapeTextView stv1 = ViewBindings.findChildViewById(rootView, id);
      if (stv1 == null) {
        break missingId;
      }

      id = R.id.stv2;
      ShapeTextView stv2 = ViewBindings.findChildViewById(rootView, id);
      if (stv2 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View because it is the root of an included layout;
      // LayoutTitleBarBinding.bind then maps that subtree before the remaining lookups run.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_danwei;
      TextView tvDanwei = ViewBindings.findChildViewById(rootView, id);
      if (tvDanwei == null) {
        break missingId;
      }

      id = R.id.tv_date;
      SymbolTitleTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dev_info;
      SymbolTitleTextView tvDevInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDevInfo == null) {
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

      id = R.id.tv_time_lin;
      TextView tvTimeLin = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLin == null) {
        break missingId;
      }

      // Reached only when all 17 lookups returned non-null, so every field of the new binding is
      // set.
      return new ActivityDevHistoryDataBinding((LinearLayout) rootView, appBar, lyChatData,
          lyLineChart, lyLoad, lySelectDate, refreshLayout, rv, rv0, stv1, stv2,
          binding_titleBar, tvDanwei, tvDate, tvDevInfo, tvTime1, tvTime2, tvTimeLin);
    }
    // Reached only through a break; getResourceName turns the stored id into its full name of the
    // form package:id/entry, so a missing tv_time_lin gives a message ending in id/tv_time_lin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
