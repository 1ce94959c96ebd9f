/*
 * Gives typed access to the pop_select_zhi_shu_tv layout. Its ShapeLinearLayout root is exposed
 * both as the root and as item, together with two children. The inflate methods build the tree and
 * pass its root to bind. bind needs lin and tv, and throws a NullPointerException naming the first
 * one it cannot find.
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

@SuppressWarnings("all")
public final class PopSelectZhiShuTvBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Not found by id. It is the root view itself, so item and getRoot return the same object.
   */
  @NonNull
  public final ShapeLinearLayout item;

  /**
   * Typed only as View, so any kind of view carrying the lin id is accepted.
   */
  @NonNull
  public final View lin;

  @NonNull
  public final TextView tv;

  private PopSelectZhiShuTvBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout item, @NonNull View lin, @NonNull TextView tv) {
    this.rootView = rootView;
    this.item = item;
    this.lin = lin;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectZhiShuTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectZhiShuTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the inflated view. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.pop_select_zhi_shu_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectZhiShuTvBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that isn't a ShapeLinearLayout throws a
      // ClassCastException before lin or tv is checked.
      ShapeLinearLayout item = (ShapeLinearLayout) rootView;

      id = R.id.lin;
      View lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new PopSelectZhiShuTvBinding((ShapeLinearLayout) rootView, item, lin, tv);
    }
    // For example, if lin is found but tv is not, id is R.id.tv, and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
