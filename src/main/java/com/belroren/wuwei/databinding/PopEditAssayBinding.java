/*
 * Binds the edit-assay popup layout: a LinearLayout root with an ImageView, a RecyclerView, two
 * TextViews and a ShapeButton, all kept as final fields. inflate creates the tree and calls bind;
 * bind walks five ids in a fixed order, casts the root to LinearLayout after the first, and
 * returns a fully populated binding or throws NullPointerException naming the first id absent from
 * the tree.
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

/**
 * A view Binding object that can be used to access elements in {@code res/layout/pop_edit_assay.xml}.
 */
@SuppressWarnings("unused")
public final class PopEditAssayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBaseLeft;

  /**
   * The root LinearLayout, also returned by getRoot; it is not a separate child view.
   */
  @NonNull
  public final LinearLayout lyEditAssay;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final ShapeButton tvSubmitAssayPop;

  private PopEditAssayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBaseLeft,
      @NonNull LinearLayout lyEditAssay, @NonNull RecyclerView rv, @NonNull TextView title2,
      @NonNull TextView tvBaseTitle, @NonNull ShapeButton tvSubmitAssayPop) {
    this.rootView = rootView;
    this.ivBaseLeft = ivBaseLeft;
    this.lyEditAssay = lyEditAssay;
    this.rv = rv;
    this.title2 = title2;
    this.tvBaseTitle = tvBaseTitle;
    this.tvSubmitAssayPop = tvSubmitAssayPop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditAssayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditAssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root, which bind
    // needs; attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_edit_assay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditAssayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_base_left;
      ImageView ivBaseLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseLeft == null) {
        break missingId;
      }

      // Cast after the first lookup, so a tree lacking iv_base_left fails with the missing-id
      // error even if its root is not a LinearLayout.
      LinearLayout lyEditAssay = (LinearLayout) rootView;

      // Lookups are limited to this root's subtree, so the rv id, also used by the
      // smart-refresh-list layout, cannot resolve to a view outside it.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tv_base_title;
      TextView tvBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit_assay_pop;
      // The found view is assigned as a ShapeButton; a view of another type under this id would
      // fail with ClassCastException here rather than the missing-id error.
      ShapeButton tvSubmitAssayPop = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitAssayPop == null) {
        break missingId;
      }

      return new PopEditAssayBinding((LinearLayout) rootView, ivBaseLeft, lyEditAssay, rv, title2,
          tvBaseTitle, tvSubmitAssayPop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
