/*
 * Binds R.layout.activity_water_data. inflate builds the view tree and hands its root to bind,
 * which fetches each required child by id, and the private constructor stores the results as final
 * fields. The lookups run in a fixed order and stop at the first absent id, which is turned into a
 * resource name and thrown, so a returned binding never has a null field. The title bar is kept as
 * its own LayoutTitleBarBinding, and the root must be a LinearLayout because bind casts it.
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
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.StatusLayout;
import com.belroren.wuwei.view.SymbolTitleTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWaterDataBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way out, and it returns the view as a LinearLayout.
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
  public final ShapeRecyclerView rv;

  /**
   * A binding built from the title bar view rather than the view itself, so the title bar's
   * children are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDanwei;

  @NonNull
  public final TextView tvDanwei2;

  @NonNull
  public final SymbolTitleTextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTimeLin;

  @NonNull
  public final TextView tvValue;

  /**
   * Accepts only views that bind has already checked; bind is its single caller.
   */
  private ActivityWaterDataBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout lyChatData, @NonNull LineChart lyLineChart, @NonNull StatusLayout lyLoad,
      @NonNull LinearLayout lySelectDate, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ShapeRecyclerView rv, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvDanwei, @NonNull TextView tvDanwei2, @NonNull SymbolTitleTextView tvDate,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTime1, @NonNull TextView tvTime2, @NonNull TextView tvTimeLin,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.lyChatData = lyChatData;
    this.lyLineChart = lyLineChart;
    this.lyLoad = lyLoad;
    this.lySelectDate = lySelectDate;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvDanwei = tvDanwei;
    this.tvDanwei2 = tvDanwei2;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTimeLin = tvTimeLin;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterDataBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no LayoutParams from a parent
    // and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the call returns the layout's root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_water_data, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterDataBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves the failing id here for the
    // message below.
    int id;
    missingId: {
      id = R.id.app_bar;
      // The lookups search beneath rootView, never rootView itself. A match of the wrong class
      // fails with ClassCastException on assignment instead of breaking out.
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
      ShapeRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Fetched as a plain View and checked for null before it is wrapped, so a missing title bar
      // is reported under its own id.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // From here on the title bar is held only through this binding, and it is this binding that
      // the constructor stores.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_danwei;
      TextView tvDanwei = ViewBindings.findChildViewById(rootView, id);
      if (tvDanwei == null) {
        break missingId;
      }

      id = R.id.tv_danwei_2;
      TextView tvDanwei2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDanwei2 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      SymbolTitleTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Every local is non-null here. The root cast throws ClassCastException if the layout's root
      // is not a LinearLayout.
      return new ActivityWaterDataBinding((LinearLayout) rootView, appBar, lyChatData, lyLineChart,
          lyLoad, lySelectDate, refreshLayout, rv, binding_titleBar, tvDanwei, tvDanwei2, tvDate,
          tvLocation, tvName, tvTime, tvTime1, tvTime2, tvTimeLin, tvValue);
    }
    // Example: with tv_date absent, the first ten lookups pass and id holds R.id.tv_date.
    // getResourceName turns that into the package name followed by :id/tv_date, which ends the
    // message of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
