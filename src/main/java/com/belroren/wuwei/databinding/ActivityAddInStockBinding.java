/*
 * Binds the activity_add_in_stock layout. It inflates the layout, resolves twelve required child
 * views by id in a fixed order and stores them with the root in final fields. Unlike the other
 * screen bindings, it keeps no separate field for the root, so the LinearLayout cast happens only
 * once, when the binding is constructed. If any lookup returns null, bind leaves its labelled
 * block and throws a NullPointerException naming that view. The title bar is held as its own
 * nested binding, not as a raw View.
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

public final class ActivityAddInStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etXh;

  /**
   * Required like the editable fields; a layout without iv_arrow cannot be bound even if the arrow
   * is never used.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView listApper;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final LinearLayout lyName;

  /**
   * Both lyXh1 and lyXh2 must exist in the layout; bind fails if either one is missing, even
   * though callers may show only one of them.
   */
  @NonNull
  public final LinearLayout lyXh1;

  @NonNull
  public final LinearLayout lyXh2;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final ShapeButton tvAddInStock;

  @NonNull
  public final TextView tvKc;

  @NonNull
  public final TextView tvXh1;

  private ActivityAddInStockBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputNumber, @NonNull EditText etName, @NonNull EditText etXh,
      @NonNull ImageView ivArrow, @NonNull RecyclerView listApper, @NonNull StatusLayout lyLoad,
      @NonNull LinearLayout lyName, @NonNull LinearLayout lyXh1, @NonNull LinearLayout lyXh2,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull ShapeButton tvAddInStock,
      @NonNull TextView tvKc, @NonNull TextView tvXh1) {
    this.rootView = rootView;
    this.etInputNumber = etInputNumber;
    this.etName = etName;
    this.etXh = etXh;
    this.ivArrow = ivArrow;
    this.listApper = listApper;
    this.lyLoad = lyLoad;
    this.lyName = lyName;
    this.lyXh1 = lyXh1;
    this.lyXh2 = lyXh2;
    this.titleBar = titleBar;
    this.tvAddInStock = tvAddInStock;
    this.tvKc = tvKc;
    this.tvXh1 = tvXh1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddInStockBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, so the root keeps only the layout params declared in its own XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddInStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the new root, not the parent, is returned. When attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_add_in_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddInStockBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in a return, so control only falls past it through a break, which signals a
    // missing view.
    missingId: {
      // id is reassigned before every lookup, so whichever check fails, id names exactly that view
      // in the exception below.
      id = R.id.et_input_number;
      EditText etInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (etInputNumber == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_xh;
      EditText etXh = ViewBindings.findChildViewById(rootView, id);
      if (etXh == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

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

      id = R.id.ly_xh_1;
      LinearLayout lyXh1 = ViewBindings.findChildViewById(rootView, id);
      if (lyXh1 == null) {
        break missingId;
      }

      id = R.id.ly_xh_2;
      LinearLayout lyXh2 = ViewBindings.findChildViewById(rootView, id);
      if (lyXh2 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built only after titleBar is known to be non-null, so the nested binding never receives
      // null.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_add_in_stock;
      ShapeButton tvAddInStock = ViewBindings.findChildViewById(rootView, id);
      if (tvAddInStock == null) {
        break missingId;
      }

      id = R.id.tv_kc;
      TextView tvKc = ViewBindings.findChildViewById(rootView, id);
      if (tvKc == null) {
        break missingId;
      }

      id = R.id.tv_xh_1;
      TextView tvXh1 = ViewBindings.findChildViewById(rootView, id);
      if (tvXh1 == null) {
        break missingId;
      }

      // The only place the root's LinearLayout type is checked, since there is no earlier cast in
      // this bind. A root of another type throws ClassCastException only after all twelve lookups
      // have succeeded.
      return new ActivityAddInStockBinding((LinearLayout) rootView, etInputNumber, etName, etXh,
          ivArrow, listApper, lyLoad, lyName, lyXh1, lyXh2, binding_titleBar, tvAddInStock, tvKc,
          tvXh1);
    }
    // getResourceName maps the failing numeric id to its package:type/entry form; for example, a
    // missing ly_xh_2 is reported as com.belroren.wuwei:id/ly_xh_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
