/*
 * Binds the item_run_history layout, whose root is a ShapeLinearLayout holding three TextViews.
 * inflate produces the tree and forwards its root to bind. bind casts the root, finds tv_1, tv_2
 * and tv_3 in that order, and builds the binding only when all three exist; otherwise it throws
 * naming the first missing id.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belroren.wuwei.R;

public final class ItemRunHistoryBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Refers to the root itself, as bind assigns the cast root to both this field and rootView.
   */
  @NonNull
  public final ShapeLinearLayout item;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private ItemRunHistoryBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout item, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3) {
    this.rootView = rootView;
    this.item = item;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRunHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRunHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_run_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRunHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ShapeLinearLayout throws ClassCastException here, before the text
      // views are looked up.
      ShapeLinearLayout item = (ShapeLinearLayout) rootView;

      // Order matters for the error: with tv_2 and tv_3 both absent, id still holds tv_2 when the
      // block is left.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      return new ItemRunHistoryBinding((ShapeLinearLayout) rootView, item, tv1, tv2, tv3);
    }
    // Converts the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
