/*
 * Connects a row layout rooted at a LinearLayout to one image view and two text views found by id.
 * Both inflate overloads end in bind, which casts the root and looks up the children in order. It
 * throws a NullPointerException naming the first missing id, so a returned binding has every field
 * set.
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

import com.belroren.wuwei.R;

/**
 * A view binding class for the layout file {@code item_inspection_details.xml}
 *
 * <p>The constructor initializes binding references to views and provides an {@link
 * ItemInspectionDetailsBinding#inflate(LayoutInflater)} method for easy inflation of the layout.
 */
public final class ItemInspectionDetailsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root in bind rather than by a child search.
   */
  @NonNull public final LinearLayout item;

  @NonNull public final ImageView ivYcl;

  @NonNull public final TextView tvTitle;

  @NonNull public final TextView tvYclJg;

  private ItemInspectionDetailsBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout item,
      @NonNull ImageView ivYcl,
      @NonNull TextView tvTitle,
      @NonNull TextView tvYclJg) {
    this.rootView = rootView;
    this.item = item;
    this.ivYcl = ivYcl;
    this.tvTitle = tvTitle;
    this.tvYclJg = tvYclJg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the view callers place in a list or container.
    return rootView;
  }

  @NonNull
  public static ItemInspectionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspectionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the method returns the row root, with the parent only
    // supplying layout params. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_inspection_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspectionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Fails with a ClassCastException if the layout's root is not a LinearLayout, before any
      // child is searched.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.iv_ycl;
      ImageView ivYcl = ViewBindings.findChildViewById(rootView, id);
      if (ivYcl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Checked last, so a layout lacking both iv_ycl and tv_ycl_jg reports only iv_ycl.
      id = R.id.tv_ycl_jg;
      TextView tvYclJg = ViewBindings.findChildViewById(rootView, id);
      if (tvYclJg == null) {
        break missingId;
      }

      return new ItemInspectionDetailsBinding(
          (LinearLayout) rootView, item, ivYcl, tvTitle, tvYclJg);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
