/*
 * Wraps layout_lin, which exposes no child views, so the binding only holds its root as a plain
 * View and bind performs no id lookups.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belroren.wuwei.R;

import java.util.Objects;

/**
 * A view Binding object that can be used to access elements in {@code res/layout/layout_lin.xml}.
 */
@SuppressWarnings("unused")
public final class LayoutLinBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutLinBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root because attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.layout_lin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinBinding bind(@NonNull View rootView) {
    // The only check made: a null root throws NullPointerException with message rootView; since no
    // cast occurs, any View type is accepted.
    Objects.requireNonNull(rootView, "rootView");
    return new LayoutLinBinding(rootView);
  }
}
