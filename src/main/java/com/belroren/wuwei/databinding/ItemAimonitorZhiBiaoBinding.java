/*
 * Binds an inflated item_aimonitor_zhi_biao layout. bind casts the root to LinearLayout, finds
 * tv_1 and tv_2 beneath it, and stores the root and both text views in final fields. The inflate
 * overloads create the tree first and delegate to bind, which throws if either text view is
 * absent.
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

public final class ItemAimonitorZhiBiaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a child view, because bind assigns the root itself here, so ly and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Private, so an instance exists only after bind has found both text views.
   */
  private ItemAimonitorZhiBiaoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ly,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.ly = ly;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAimonitorZhiBiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAimonitorZhiBiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching is left to the branch below, which dereferences parent.
    View root = inflater.inflate(R.layout.item_aimonitor_zhi_biao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAimonitorZhiBiaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup and outside the ID checks, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view message.
      LinearLayout ly = (LinearLayout) rootView;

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

      return new ItemAimonitorZhiBiaoBinding((LinearLayout) rootView, ly, tv1, tv2);
    }
    // Reached only through a break, so id holds either tv_1 or tv_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
