/*
 * Holds typed references to the views of base_layout_list2: two selection texts, a close-date text
 * and the included refresh list. inflate always inflates without attaching and then adds the root
 * itself, and bind looks up each required id in turn, failing on the first one that is absent.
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
 * Binds a list page with a medicament and a date filter over the shared refresh list.
 */
public final class BaseLayoutList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutSmartRefreshListBinding refreshLayout;

  @NonNull
  public final TextView selectTv1;

  @NonNull
  public final TextView selectTv2;

  @NonNull
  public final TextView tvCloseDate;

  private BaseLayoutList2Binding(@NonNull LinearLayout rootView, @NonNull LayoutSmartRefreshListBinding refreshLayout, @NonNull TextView selectTv1, @NonNull TextView selectTv2, @NonNull TextView tvCloseDate) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.selectTv1 = selectTv1;
    this.selectTv2 = selectTv2;
    this.tvCloseDate = tvCloseDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false applies the parent's layout params while still returning the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.base_layout_list2, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutList2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ly_load;
      // The include carries id ly_load, so the view found there is the included layout's root,
      // bound by LayoutSmartRefreshListBinding.
      View refreshLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutView == null) {
        // break leaves the labelled block with id still naming the missing view, which the code
        // after the block reports.
        break missingId;
      }
      LayoutSmartRefreshListBinding refreshLayout = LayoutSmartRefreshListBinding.bind(refreshLayoutView);

      id = R.id.select_tv_1;
      TextView selectTv1 = ViewBindings.findChildViewById(rootView, id);
      if (selectTv1 == null) {
        break missingId;
      }

      id = R.id.select_tv_2;
      TextView selectTv2 = ViewBindings.findChildViewById(rootView, id);
      if (selectTv2 == null) {
        break missingId;
      }

      id = R.id.tv_close_date;
      TextView tvCloseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root makes this cast throw.
      return new BaseLayoutList2Binding((LinearLayout) rootView, refreshLayout, selectTv1, selectTv2, tvCloseDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: without select_tv_2 the lookups stop there and the message ends with that id's full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
