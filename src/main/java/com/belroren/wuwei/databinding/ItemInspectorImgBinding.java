/*
 * Wraps a layout whose only bound view is its root, a ShapeableImageView, so bind does no child
 * lookups. bind checks for null, casts the root and stores it twice: once as the private root and
 * once as the public iv field. Both inflate overloads end in bind.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.belroren.wuwei.R;

/**
 * A view binding class for the layout file {@code item_inspector_img.xml}
 *
 * <p>The constructor initializes binding references to views and provides an {@link
 * ItemInspectorImgBinding#inflate(LayoutInflater)} method for easy inflation of the layout.
 */
public final class ItemInspectorImgBinding implements ViewBinding {
  @NonNull private final ShapeableImageView rootView;

  /**
   * Same object as the root, exposed under a public name for callers that load or style the image.
   */
  @NonNull public final ShapeableImageView iv;

  private ItemInspectorImgBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspectorImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspectorImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_inspector_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspectorImgBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would become a binding with
    // null fields. A non-null view that is not a ShapeableImageView instead fails the cast below
    // with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeableImageView iv = (ShapeableImageView) rootView;

    return new ItemInspectorImgBinding((ShapeableImageView) rootView, iv);
  }
}
