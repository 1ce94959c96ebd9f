/*
 * Binds the item_ai_warning_history layout, whose root is a ShapeRelativeLayout, to typed fields.
 * inflate builds the tree and hands it to bind. bind casts the root once, uses it for both
 * rootView and item, and then finds eight descendants by id in field order. A holder is returned
 * only when all eight are present; otherwise the first missing id is reported in a thrown
 * exception.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belroren.wuwei.R;

public final class ItemAiWarningHistoryBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  /**
   * The same object as rootView, so the root is reachable publicly through this field as well as
   * through getRoot().
   */
  @NonNull
  public final ShapeRelativeLayout item;

  @NonNull
  public final ImageView iv;

  /**
   * Kept as a plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View lin;

  @NonNull
  public final RelativeLayout ll1;

  @NonNull
  public final ShapeTextView lyYkfa;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvTime;

  private ItemAiWarningHistoryBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeRelativeLayout item, @NonNull ImageView iv, @NonNull View lin,
      @NonNull RelativeLayout ll1, @NonNull ShapeTextView lyYkfa, @NonNull TextView tv,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.item = item;
    this.iv = iv;
    this.lin = lin;
    this.ll1 = ll1;
    this.lyYkfa = lyYkfa;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiWarningHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiWarningHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the row layout params suited to that
    // parent; the returned binding then holds a detached root unless attachToParent asks for
    // addView.
    View root = inflater.inflate(R.layout.item_ai_warning_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiWarningHistoryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    ShapeRelativeLayout item = (ShapeRelativeLayout) rootView;

    // The cast above sits outside the labeled block, so a root of the wrong type fails with
    // ClassCastException before any child is searched.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.lin;
      View lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.ll1;
      RelativeLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ly_ykfa;
      ShapeTextView lyYkfa = ViewBindings.findChildViewById(rootView, id);
      if (lyYkfa == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Field tv1 maps to id tv_1 and tv2 to tv_2, so the underscore in the id matters when the
      // layout is edited.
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView and item receive the same instance, cast twice.
      return new ItemAiWarningHistoryBinding((ShapeRelativeLayout) rootView, item, iv, lin, ll1,
          lyYkfa, tv, tv1, tv2, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
