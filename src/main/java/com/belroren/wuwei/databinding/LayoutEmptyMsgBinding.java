/*
 * Gives typed access to the empty-message layout, whose ConstraintLayout root is exposed both
 * through getRoot and as tvEmpty, plus one TextView found by id. inflate builds the tree and
 * passes its root to bind; bind can also wrap a tree inflated elsewhere, and fails with
 * NullPointerException naming the id when the TextView is absent.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroren.wuwei.R;

/**
 * A view Binding object that can be used to access elements in {@code res/layout/layout_empty_msg.xml}.
 */
@SuppressWarnings("unused")
public final class LayoutEmptyMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root ConstraintLayout itself, the same object getRoot returns, not a child view.
   */
  @NonNull
  public final ConstraintLayout tvEmpty;

  @NonNull
  public final TextView tvEmptyContent;

  private LayoutEmptyMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tvEmpty, @NonNull TextView tvEmptyContent) {
    this.rootView = rootView;
    this.tvEmpty = tvEmpty;
    this.tvEmptyContent = tvEmptyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's root, not the parent, is returned and bound; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_empty_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout tvEmpty = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The only required lookup, so tv_empty_content is the only id the error below can name.
      id = R.id.tv_empty_content;
      TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      return new LayoutEmptyMsgBinding((ConstraintLayout) rootView, tvEmpty, tvEmptyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
