/*
 * Wraps the activity_dev_details layout: twenty-one views under a LinearLayout root, exposed as
 * typed final fields. These include a SmartRefreshLayout, three RecyclerViews, a StatusLayout and
 * the included title bar. inflate inflates the layout without attaching, attaches on request and
 * passes the root to bind. bind resolves the ids in a fixed order, breaks out on the first absent
 * one, and calls the private constructor only when every lookup succeeds.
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

import com.hjq.shape.view.ShapeTextView;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.StatusLayout;
import com.belroren.wuwei.view.SymbolTitleTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDevDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyCzry;

  @NonNull
  public final LinearLayout lyHistory1;

  @NonNull
  public final LinearLayout lyHistory2;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final LinearLayout lyRunParams;

  @NonNull
  public final LinearLayout lyWb;

  @NonNull
  public final TextView nextUpkeepDay;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv0;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  /**
   * Nested binding created by LayoutTitleBarBinding.bind from the view with id titleBar, so the
   * title bar's children are reached as its fields.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvBy;

  @NonNull
  public final SymbolTitleTextView tvDevInfo;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final ShapeTextView tvLocationContent;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView upkeepDay;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ActivityDevDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyCzry,
      @NonNull LinearLayout lyHistory1, @NonNull LinearLayout lyHistory2,
      @NonNull StatusLayout lyLoad, @NonNull LinearLayout lyRunParams, @NonNull LinearLayout lyWb,
      @NonNull TextView nextUpkeepDay, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv0, @NonNull RecyclerView rv1, @NonNull RecyclerView rv2,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvBy,
      @NonNull SymbolTitleTextView tvDevInfo, @NonNull TextView tvDevName, @NonNull TextView tvGz,
      @NonNull ShapeTextView tvLocationContent, @NonNull TextView tvTime1,
      @NonNull TextView tvTime2, @NonNull TextView tvWx, @NonNull TextView upkeepDay) {
    this.rootView = rootView;
    this.lyCzry = lyCzry;
    this.lyHistory1 = lyHistory1;
    this.lyHistory2 = lyHistory2;
    this.lyLoad = lyLoad;
    this.lyRunParams = lyRunParams;
    this.lyWb = lyWb;
    this.nextUpkeepDay = nextUpkeepDay;
    this.refreshLayout = refreshLayout;
    this.rv0 = rv0;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.titleBar = titleBar;
    this.tvBy = tvBy;
    this.tvDevInfo = tvDevInfo;
    this.tvDevName = tvDevName;
    this.tvGz = tvGz;
    this.tvLocationContent = tvLocationContent;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvWx = tvWx;
    this.upkeepDay = upkeepDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout params. attach is always false
    // here, so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_dev_details, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed lookup breaks out of this block to the error path, skipping the constructor; id
    // then holds the id that failed.
    missingId: {
      id = R.id.ly_czry;
      LinearLayout lyCzry = ViewBindings.findChildViewById(rootView, id);
      if (lyCzry == null) {
        break missingId;
      }

      id = R.id.ly_history_1;
      LinearLayout lyHistory1 = ViewBindings.findChildViewById(rootView, id);
      if (lyHistory1 == null) {
        break missingId;
      }

      id = R.id.ly_history_2;
      LinearLayout lyHistory2 = ViewBindings.findChildViewById(rootView, id);
      if (lyHistory2 == null) {
        break missingId;
      }

      id = R.id.ly_load;
      StatusLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
      if (lyLoad == null) {
        break missingId;
      }

      id = R.id.ly_run_params;
      LinearLayout lyRunParams = ViewBindings.findChildViewById(rootView, id);
      if (lyRunParams == null) {
        break missingId;
      }

      id = R.id.ly_wb;
      LinearLayout lyWb = ViewBindings.findChildViewById(rootView, id);
      if (lyWb == null) {
        break missingId;
      }

      id = R.id.next_upkeep_day;
      TextView nextUpkeepDay = ViewBindings.findChildViewById(rootView, id);
      if (nextUpkeepDay == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The generic return of findChildViewById is cast to SmartRefreshLayout on assignment. A
      // different view class under refreshLayout therefore throws ClassCastException here rather
      // than returning null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_0;
      RecyclerView rv0 = ViewBindings.findChildViewById(rootView, id);
      if (rv0 == null) {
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
      // Binding the include here checks the title bar's own children. A failure inside it throws
      // from LayoutTitleBarBinding.bind before tv_by and the later ids are searched.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_by;
      TextView tvBy = ViewBindings.findChildViewById(rootView, id);
      if (tvBy == null) {
        break missingId;
      }

      id = R.id.tv_dev_info;
      SymbolTitleTextView tvDevInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDevInfo == null) {
        break missingId;
      }

      id = R.id.tv_dev_name;
      TextView tvDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevName == null) {
        break missingId;
      }

      id = R.id.tv_gz;
      TextView tvGz = ViewBindings.findChildViewById(rootView, id);
      if (tvGz == null) {
        break missingId;
      }

      id = R.id.tv_location_content;
      // The field type must match the class declared for tv_location_content in the layout, for
      // the same cast reason as refreshLayout.
      ShapeTextView tvLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationContent == null) {
        break missingId;
      }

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

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.upkeep_day;
      TextView upkeepDay = ViewBindings.findChildViewById(rootView, id);
      if (upkeepDay == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view. The title bar goes in as its nested
      // binding.
      return new ActivityDevDetailsBinding((LinearLayout) rootView, lyCzry, lyHistory1, lyHistory2,
          lyLoad, lyRunParams, lyWb, nextUpkeepDay, refreshLayout, rv0, rv1, rv2, binding_titleBar,
          tvBy, tvDevInfo, tvDevName, tvGz, tvLocationContent, tvTime1, tvTime2, tvWx, upkeepDay);
    }
    // Example: if every id up to rv_2 resolves but titleBar does not, id is R.id.titleBar here.
    // The message then ends in id/titleBar, and tv_by onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a missing required view fails as soon as bind runs
    // instead of on first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
