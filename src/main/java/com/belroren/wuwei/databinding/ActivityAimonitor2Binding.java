/*
 * Wraps the activity_aimonitor2 layout, collecting its title bar, app bar, chart, refresh layout,
 * two lists and many text views into final fields for the screen that uses it. inflate inflates
 * the layout and optionally attaches it, then hands the root to bind. bind searches for twenty
 * required children by id in a fixed order and stops at the first one missing, throwing with that
 * id's resource name. Only when every search succeeds does it cast the root and call the private
 * constructor. The title bar is held as a nested LayoutTitleBarBinding rather than a bare view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAimonitor2Binding implements ViewBinding {
  /**
   * The root handed to bind; getRoot returns it, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout lyHistory;

  /**
   * Despite the ly prefix this is a LineChart, found under R.id.ly_line_chart.
   */
  @NonNull
  public final LineChart lyLineChart;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final LinearLayout lySelect;

  @NonNull
  public final LinearLayout lySelectDate;

  /**
   * Typed as SmartRefreshLayout, so the view under R.id.refreshLayout must be that class or a
   * subclass for the field to hold it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final ShapeRecyclerView rv2;

  /**
   * A nested binding made by LayoutTitleBarBinding.bind from the child under R.id.titleBar; its
   * inner views are reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDanwei;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSheji;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTimeLin;

  @NonNull
  public final TextView tvZhibiao;

  private ActivityAimonitor2Binding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView iv, @NonNull LinearLayout lyHistory, @NonNull LineChart lyLineChart,
      @NonNull StatusLayout lyLoad, @NonNull LinearLayout lySelect,
      @NonNull LinearLayout lySelectDate, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv1, @NonNull ShapeRecyclerView rv2,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvCountDown,
      @NonNull TextView tvDanwei, @NonNull TextView tvSelect, @NonNull TextView tvSheji,
      @NonNull TextView tvTime, @NonNull TextView tvTime1, @NonNull TextView tvTime2,
      @NonNull TextView tvTimeLin, @NonNull TextView tvZhibiao) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.iv = iv;
    this.lyHistory = lyHistory;
    this.lyLineChart = lyLineChart;
    this.lyLoad = lyLoad;
    this.lySelect = lySelect;
    this.lySelectDate = lySelectDate;
    this.refreshLayout = refreshLayout;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.titleBar = titleBar;
    this.tvCountDown = tvCountDown;
    this.tvDanwei = tvDanwei;
    this.tvSelect = tvSelect;
    this.tvSheji = tvSheji;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTimeLin = tvTimeLin;
    this.tvZhibiao = tvZhibiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAimonitor2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAimonitor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent. The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_aimonitor2, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAimonitor2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so a break leaves id at the first child that was not found, and
    // the throw below reports it. Children are searched in the order written, and later ones are
    // skipped once one is missing.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ly_history;
      LinearLayout lyHistory = ViewBindings.findChildViewById(rootView, id);
      if (lyHistory == null) {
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

      id = R.id.ly_select;
      LinearLayout lySelect = ViewBindings.findChildViewById(rootView, id);
      if (lySelect == null) {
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

      id = R.id.rv_1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv_2;
      ShapeRecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Called only after the null check above, so the nested binding always gets the found view.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_danwei;
      TextView tvDanwei = ViewBindings.findChildViewById(rootView, id);
      if (tvDanwei == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_sheji;
      TextView tvSheji = ViewBindings.findChildViewById(rootView, id);
      if (tvSheji == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // R.id.tv_time_1 and R.id.tv_time_2 carry underscores before the digit;
      // ActivityAimonitorDetailsBinding looks up tv_time1 and tv_time2, which are different ids.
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

      id = R.id.tv_zhibiao;
      TextView tvZhibiao = ViewBindings.findChildViewById(rootView, id);
      if (tvZhibiao == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. Unlike ActivityAddStockMedicationBinding,
      // the root is cast only here, so a root that is not a LinearLayout has its children searched
      // first and then fails with ClassCastException.
      return new ActivityAimonitor2Binding((LinearLayout) rootView, appBar, iv, lyHistory,
          lyLineChart, lyLoad, lySelect, lySelectDate, refreshLayout, rv1, rv2, binding_titleBar,
          tvCountDown, tvDanwei, tvSelect, tvSheji, tvTime, tvTime1, tvTime2, tvTimeLin, tvZhibiao);
    }
    // Example: if app_bar, iv and ly_history are found but ly_line_chart is not, id still equals
    // R.id.ly_line_chart. The message ends in a name of the form package:id/ly_line_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
