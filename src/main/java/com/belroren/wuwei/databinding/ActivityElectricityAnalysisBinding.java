/*
 * Binds the views of the activity_electricity_analysis layout to final fields: a CombinedChart,
 * two image views, a StatusLayout, a ShapeLinearLayout, a nested title bar binding and nine text
 * views. inflate inflates the layout and delegates to bind. bind resolves 15 ids in a fixed order
 * and either returns a fully populated binding or throws, naming the first id it could not find.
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

import com.github.mikephil.charting.charts.CombinedChart;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.StatusLayout;

public final class ActivityElectricityAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final StatusLayout lyLoad;

  /**
   * Typed as ShapeLinearLayout, unlike the LinearLayout of the same id in
   * ActivityDevHistoryDataBinding, so the view with this id here must be that class or the cast in
   * bind fails.
   */
  @NonNull
  public final ShapeLinearLayout lySelectDate;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDanwei1;

  @NonNull
  public final TextView tvDanwei2;

  @NonNull
  public final TextView tvHbValue1;

  @NonNull
  public final TextView tvHbValue2;

  @NonNull
  public final TextView tvSheji;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvZhibiao;

  private ActivityElectricityAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull CombinedChart chart, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull StatusLayout lyLoad, @NonNull ShapeLinearLayout lySelectDate,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvDanwei1,
      @NonNull TextView tvDanwei2, @NonNull TextView tvHbValue1, @NonNull TextView tvHbValue2,
      @NonNull TextView tvSheji, @NonNull TextView tvTime, @NonNull TextView tvValue1,
      @NonNull TextView tvValue2, @NonNull TextView tvZhibiao) {
    this.rootView = rootView;
    this.chart = chart;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.lyLoad = lyLoad;
    this.lySelectDate = lySelectDate;
    this.titleBar = titleBar;
    this.tvDanwei1 = tvDanwei1;
    this.tvDanwei2 = tvDanwei2;
    this.tvHbValue1 = tvHbValue1;
    this.tvHbValue2 = tvHbValue2;
    this.tvSheji = tvSheji;
    this.tvTime = tvTime;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvZhibiao = tvZhibiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container's layout params are applied to the root and nothing
   * is attached.
   */
  @NonNull
  public static ActivityElectricityAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricityAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater, so the value returned here
    // is always the layout root that bind expects; attachToParent true with a null parent is not
    // supported.
    View root = inflater.inflate(R.layout.activity_electricity_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricityAnalysisBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Each step stores the id before its lookup, so at any break id names the view just found
    // missing, and the ids after it are never searched.
    missingId: {
      id = R.id.chart;
      // A view with this id that is not a CombinedChart fails the inferred cast with
      // ClassCastException rather than reaching the missing-view exception.
      CombinedChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ly_load;
      StatusLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
      if (lyLoad == null) {
        break missingId;
      }

      id = R.id.ly_select_date;
      ShapeLinearLayout lySelectDate = ViewBindings.findChildViewById(rootView, id);
      if (lySelectDate == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built as soon as the included title bar root is found, ahead of the lookups that follow.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_danwei_1;
      TextView tvDanwei1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDanwei1 == null) {
        break missingId;
      }

      id = R.id.tv_danwei_2;
      TextView tvDanwei2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDanwei2 == null) {
        break missingId;
      }

      id = R.id.tv_hb_value_1;
      TextView tvHbValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHbValue1 == null) {
        break missingId;
      }

      id = R.id.tv_hb_value_2;
      TextView tvHbValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHbValue2 == null) {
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

      id = R.id.tv_value_1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value_2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_zhibiao;
      TextView tvZhibiao = ViewBindings.findChildViewById(rootView, id);
      if (tvZhibiao == null) {
        break missingId;
      }

      // All 15 lookups succeeded; rootView is cast to LinearLayout to match the declared root
      // type.
      return new ActivityElectricityAnalysisBinding((LinearLayout) rootView, chart, iv1, iv2,
          lyLoad, lySelectDate, binding_titleBar, tvDanwei1, tvDanwei2, tvHbValue1, tvHbValue2,
          tvSheji, tvTime, tvValue1, tvValue2, tvZhibiao);
    }
    // Only a break reaches this line; the full resource name goes into the message, so a missing
    // tv_zhibiao gives text ending in id/tv_zhibiao.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
