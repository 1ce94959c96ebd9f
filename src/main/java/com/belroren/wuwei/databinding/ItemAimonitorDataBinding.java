/*
 * Wraps one inflated item_aimonitor_data layout and exposes its image view, linear layout and
 * three text views as final fields, so callers avoid repeated lookups. Both inflate overloads
 * build the view tree and hand it to bind. bind can also take a view inflated elsewhere. It
 * resolves each child by ID in a fixed order and passes them to the private constructor. The root
 * must be a ShapeConstraintLayout, and every listed ID must be present beneath it, or bind throws
 * before any instance exists.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.belroren.wuwei.R;

public final class ItemAimonitorDataBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final ShapeConstraintLayout sply;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ItemAimonitorDataBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout ly, @NonNull ShapeConstraintLayout sply, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.iv = iv;
    this.ly = ly;
    this.sply = sply;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAimonitorDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAimonitorDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters. Attaching
    // is done explicitly below, which means attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_aimonitor_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAimonitorDataBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the ID
    // that was not found. For example, with iv present but ly absent, the message names ly.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout ly = ViewBindings.findChildViewById(rootView, id);
      if (ly == null) {
        break missingId;
      }

      // There is no lookup here, because the root itself fills sply, so this step cannot fail and
      // sets no id.
      ShapeConstraintLayout sply = (ShapeConstraintLayout) rootView;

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

      return new ItemAimonitorDataBinding((ShapeConstraintLayout) rootView, iv, ly, sply, tv1, tv2,
          tv3);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
