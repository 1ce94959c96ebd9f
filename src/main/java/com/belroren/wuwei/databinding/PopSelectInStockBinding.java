/*
 * Gives typed access to the three text views of the pop_select_in_stock layout. The inflate
 * methods build the tree and pass its root to bind. bind requires tv_1, tv_2 and tv_3 and builds
 * the binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing one.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroren.wuwei.R;

@SuppressWarnings("all")
public final class PopSelectInStockBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private PopSelectInStockBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectInStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectInStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root stays the inflated view. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.pop_select_in_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectInStockBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // The checks run tv_1, then tv_2, then tv_3. If both tv_1 and tv_3 are absent, only tv_1 is
      // reported, because the first break ends the block.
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

      return new PopSelectInStockBinding((LinearLayout) rootView, tv1, tv2, tv3);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into the full name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
