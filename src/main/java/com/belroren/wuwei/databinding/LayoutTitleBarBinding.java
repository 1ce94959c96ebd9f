/*
 * Binds the title-bar layout: a RelativeLayout root with two ImageViews and a TextView. inflate
 * builds the tree and passes the root to bind, which resolves iv_back_btn, iv_right_btn and title
 * in that order and returns a binding whose fields are all non-null, or throws naming the first id
 * it could not find.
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

import com.belroren.wuwei.R;

/**
 * A view Binding object that can be used to access elements in {@code res/layout/layout_title_bar.xml}.
 */
@SuppressWarnings("unused")
public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final ImageView ivRightBtn;

  /**
   * The root RelativeLayout itself, identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout ly;

  @NonNull
  public final TextView title;

  private LayoutTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBackBtn,
      @NonNull ImageView ivRightBtn, @NonNull RelativeLayout ly, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivBackBtn = ivBackBtn;
    this.ivRightBtn = ivRightBtn;
    this.ly = ly;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the title bar's own root comes back for binding;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_back_btn;
      ImageView ivBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.iv_right_btn;
      ImageView ivRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBtn == null) {
        break missingId;
      }

      // The root is cast only after both image lookups succeed, so a root that is not a
      // RelativeLayout but lacks iv_back_btn reports the missing id rather than a
      // ClassCastException.
      RelativeLayout ly = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutTitleBarBinding((RelativeLayout) rootView, ivBackBtn, ivRightBtn, ly, title);
    }
    // Reached only through a break, with id still set to the failed lookup, for example R.id.title
    // when both images were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
