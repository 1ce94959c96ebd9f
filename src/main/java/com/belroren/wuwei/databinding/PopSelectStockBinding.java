/*
 * Gives typed access to the views of the pop_select_stock layout. The inflate methods build the
 * tree and hand its root to bind. bind looks up four children by id and uses the root itself as
 * popLayout, then builds the binding. A missing child makes bind throw a NullPointerException
 * naming the first absent id. A root that is not a LinearLayout fails with a ClassCastException
 * instead.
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

import com.hjq.shape.view.ShapeButton;
import com.belroren.wuwei.R;

@SuppressWarnings("all")
public final class PopSelectStockBinding implements ViewBinding {
  /**
   * Holds the same object as popLayout, since both are the root given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBaseLeft;

  /**
   * Not found by id. It is the root view itself, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final ShapeButton tvSelectSubmit;

  private PopSelectStockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBaseLeft,
      @NonNull LinearLayout popLayout, @NonNull RecyclerView rv, @NonNull TextView tvBaseTitle,
      @NonNull ShapeButton tvSelectSubmit) {
    this.rootView = rootView;
    this.ivBaseLeft = ivBaseLeft;
    this.popLayout = popLayout;
    this.rv = rv;
    this.tvBaseTitle = tvBaseTitle;
    this.tvSelectSubmit = tvSelectSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the inflated view, not the parent. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.pop_select_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectStockBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves it on the child that was not
      // found.
      id = R.id.iv_base_left;
      ImageView ivBaseLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseLeft == null) {
        break missingId;
      }

      // This cast runs after iv_base_left is found but before rv is checked. A non-LinearLayout
      // root therefore throws here instead of reporting a missing rv, tv_base_title or
      // tv_select_submit.
      LinearLayout popLayout = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_base_title;
      TextView tvBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_submit;
      ShapeButton tvSelectSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSubmit == null) {
        break missingId;
      }

      return new PopSelectStockBinding((LinearLayout) rootView, ivBaseLeft, popLayout, rv,
          tvBaseTitle, tvSelectSubmit);
    }
    // For example, with rv absent, id is R.id.rv, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
