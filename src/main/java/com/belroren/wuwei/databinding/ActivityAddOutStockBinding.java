/*
 * Wraps the inflated activity_add_out_stock layout, giving typed, non-null access to its input
 * field, arrow image, included lin and title bar bindings, list, status layout, rows and labels.
 * inflate creates the tree and passes the root to bind. bind looks each id up under the root in a
 * fixed order, wraps the two includes in their own binding classes, and creates an instance only
 * when nothing is missing. The first missing id ends the lookup with a NullPointerException naming
 * it. Unlike the other screens, the root is exposed only through getRoot, with no separate layout
 * field.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.StatusLayout;

public final class ActivityAddOutStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputNumber;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Binding built by LayoutLinBinding.bind over the included view with id lin, not the raw view.
   */
  @NonNull
  public final LayoutLinBinding lin;

  @NonNull
  public final RecyclerView listApper;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final LinearLayout lyName;

  @NonNull
  public final LinearLayout lyXh2;

  /**
   * Binding over the included title bar view.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final ShapeButton tvAddOutStock;

  @NonNull
  public final TextView tvKc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvXh1;

  /**
   * Private; reached only from bind after every argument has been found.
   */
  private ActivityAddOutStockBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputNumber, @NonNull ImageView ivArrow, @NonNull LayoutLinBinding lin,
      @NonNull RecyclerView listApper, @NonNull StatusLayout lyLoad, @NonNull LinearLayout lyName,
      @NonNull LinearLayout lyXh2, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull ShapeButton tvAddOutStock, @NonNull TextView tvKc, @NonNull TextView tvName,
      @NonNull TextView tvXh1) {
    this.rootView = rootView;
    this.etInputNumber = etInputNumber;
    this.ivArrow = ivArrow;
    this.lin = lin;
    this.listApper = listApper;
    this.lyLoad = lyLoad;
    this.lyName = lyName;
    this.lyXh2 = lyXh2;
    this.titleBar = titleBar;
    this.tvAddOutStock = tvAddOutStock;
    this.tvKc = tvKc;
    this.tvName = tvName;
    this.tvXh1 = tvXh1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root is created without container layout params.
   */
  @NonNull
  public static ActivityAddOutStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the inflater returns this layout's root for bind. When
   * attachToParent is true, addView attaches the root, which requires a non-null parent.
   */
  @NonNull
  public static ActivityAddOutStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_out_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in the order below and stop at the first miss, so only the earliest missing id is
   * named. For example, with both ly_name and tv_kc absent, the message names ly_name.
   */
  @NonNull
  public static ActivityAddOutStockBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.et_input_number;
      EditText etInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (etInputNumber == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      View lin;
      id = R.id.lin;
      lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }
      // lin is wrapped as soon as it is found, so LayoutLinBinding.bind runs before list_apper and
      // the later ids are looked up.
      LayoutLinBinding binding_lin = LayoutLinBinding.bind(lin);

      id = R.id.list_apper;
      RecyclerView listApper = ViewBindings.findChildViewById(rootView, id);
      if (listApper == null) {
        break missingId;
      }

      id = R.id.ly_load;
      StatusLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
      if (lyLoad == null) {
        break missingId;
      }

      id = R.id.ly_name;
      LinearLayout lyName = ViewBindings.findChildViewById(rootView, id);
      if (lyName == null) {
        break missingId;
      }

      id = R.id.ly_xh_2;
      LinearLayout lyXh2 = ViewBindings.findChildViewById(rootView, id);
      if (lyXh2 == null) {
        break missingId;
      }

      View titleBar;
      id = R.id.titleBar;
      titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is wrapped right after it is found, before tv_add_out_stock and the
      // remaining labels are looked up.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_add_out_stock;
      ShapeButton tvAddOutStock = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOutStock == null) {
        break missingId;
      }

      id = R.id.tv_kc;
      TextView tvKc = ViewBindings.findChildViewById(rootView, id);
      if (tvKc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_xh_1;
      TextView tvXh1 = ViewBindings.findChildViewById(rootView, id);
      if (tvXh1 == null) {
        break missingId;
      }

      // This is the only cast of the root, so a root that is not a LinearLayout passes every
      // lookup and then throws ClassCastException here.
      return new ActivityAddOutStockBinding((LinearLayout) rootView, etInputNumber, ivArrow,
          binding_lin, listApper, lyLoad, lyName, lyXh2, binding_titleBar, tvAddOutStock, tvKc,
          tvName, tvXh1);
    }
    // Reached only by a break; id still holds the failed lookup, which getResourceName expands to
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
