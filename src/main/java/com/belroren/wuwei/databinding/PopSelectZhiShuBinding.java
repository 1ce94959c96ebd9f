/*
 * Gives typed access to the pop_select_zhi_shu layout, whose root is a ShapeLinearLayout holding
 * one required RecyclerView. The inflate methods build the tree and pass the root to bind. bind
 * returns a binding only if rv is found, and throws a NullPointerException otherwise.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belroren.wuwei.R;

@SuppressWarnings("all")
public final class PopSelectZhiShuBinding implements ViewBinding {
  /**
   * Typed as ShapeLinearLayout, so getRoot returns that type, and bind needs a root of that class.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  private PopSelectZhiShuBinding(@NonNull ShapeLinearLayout rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectZhiShuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectZhiShuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the inflated view. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.pop_select_zhi_shu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectZhiShuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // This is the only lookup, so any NullPointerException from bind names rv.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // A root that is not a ShapeLinearLayout throws a ClassCastException here, after rv was
      // found.
      return new PopSelectZhiShuBinding((ShapeLinearLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
