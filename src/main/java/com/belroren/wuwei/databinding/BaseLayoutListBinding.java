/*
 * Holds typed references to base_layout_list: the date selector row, its date and close-date texts
 * and the included refresh list. Creation goes through inflate, which adds the root to a parent
 * only on request, and bind, which throws if any required id is absent.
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
import com.belroren.wuwei.R;

/**
 * Binds a list page with a date filter over the shared refresh list.
 */
public final class BaseLayoutListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lySelectDate;

  @NonNull
  public final LayoutSmartRefreshListBinding refreshLayout;

  @NonNull
  public final TextView tvCloseDate;

  @NonNull
  public final TextView tvDate;

  private BaseLayoutListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lySelectDate, @NonNull LayoutSmartRefreshListBinding refreshLayout, @NonNull TextView tvCloseDate, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.lySelectDate = lySelectDate;
    this.refreshLayout = refreshLayout;
    this.tvCloseDate = tvCloseDate;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens separately below, so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.base_layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in a fixed order and id is updated before each lookup, so the failure path
      // can name the exact view that is missing.
      id = R.id.ly_select_date;
      LinearLayout lySelectDate = ViewBindings.findChildViewById(rootView, id);
      if (lySelectDate == null) {
        break missingId;
      }

      id = R.id.ly_load;
      // ly_load marks the included list, whose root is handed on to
      // LayoutSmartRefreshListBinding.bind rather than kept as a plain view.
      View refreshLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutView == null) {
        break missingId;
      }
      LayoutSmartRefreshListBinding refreshLayout = LayoutSmartRefreshListBinding.bind(refreshLayoutView);

      id = R.id.tv_close_date;
      TextView tvCloseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new BaseLayoutListBinding((LinearLayout) rootView, lySelectDate, refreshLayout, tvCloseDate, tvDate);
    }
    // getResourceName turns the id into a package:type/name string for the message, e.g. the entry
    // for tv_date when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
