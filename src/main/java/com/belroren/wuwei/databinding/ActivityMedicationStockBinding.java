/*
 * Binds the views of the activity_medication_stock layout to typed final fields, so callers can
 * reach them without their own id lookups. Either inflate overload creates the layout and hands
 * its root to bind, or a caller can pass a root it already holds straight to bind. bind resolves
 * each view by id and passes the results to the private constructor. The title bar child is
 * wrapped in its own LayoutTitleBarBinding, and the first view that cannot be found stops
 * construction with an exception naming its id.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMedicationStockBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts the given view to LinearLayout, so a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShapeFrameLayout sfl;

  /**
   * Holds the nested binding built from the view under R.id.titleBar, not the raw view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityMedicationStockBinding(@NonNull LinearLayout rootView,
      @NonNull StatusLayout lyLoad, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull ShapeFrameLayout sfl,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.lyLoad = lyLoad;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.sfl = sfl;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicationStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without parent layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicationStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the add happens below. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_medication_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicationStockBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ly_load;
      // The returned type is inferred from the local, so a view of another class under this id
      // fails with a ClassCastException at the assignment.
      StatusLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
      if (lyLoad == null) {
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

      id = R.id.sfl;
      ShapeFrameLayout sfl = ViewBindings.findChildViewById(rootView, id);
      if (sfl == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      return new ActivityMedicationStockBinding((LinearLayout) rootView, lyLoad, refreshLayout, rv,
          sfl, binding_titleBar);
    }
    // id still holds the failed lookup. For example, a missing ly_load puts a name such as
    // com.belroren.wuwei:id/ly_load into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
