/*
 * Binds an inflated item_assay_details_content_list layout, exposing its detail LinearLayout, a
 * RecyclerView and a title TextView. Inflation always goes through bind. bind finds ly_detail, rv
 * and tv_title in order under a LinearLayout root, and builds the instance only when all three
 * exist.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroren.wuwei.R;

public final class ItemAssayDetailsContentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyDetail;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  private ItemAssayDetailsContentListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyDetail, @NonNull RecyclerView rv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyDetail = lyDetail;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssayDetailsContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssayDetailsContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the layout resolve its layout parameters against it without attaching.
    // The explicit addView below does the attaching, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_assay_details_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssayDetailsContentListBinding bind(@NonNull View rootView) {
    int id;
    // For example, with ly_detail and rv present and tv_title absent, the third check breaks out
    // with id set to tv_title.
    missingId: {
      id = R.id.ly_detail;
      LinearLayout lyDetail = ViewBindings.findChildViewById(rootView, id);
      if (lyDetail == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root last means a wrong root type surfaces only after all three children were
      // found.
      return new ItemAssayDetailsContentListBinding((LinearLayout) rootView, lyDetail, rv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
