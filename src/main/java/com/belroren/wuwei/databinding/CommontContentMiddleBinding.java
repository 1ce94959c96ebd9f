/*
 * Gives typed access to the commont_content_middle layout: two recycler lists, a symbol title view
 * and an image title text under a LinearLayout root. inflate builds the layout and bind resolves
 * the four children in a fixed order. The first child that cannot be found stops the search and is
 * named in a NullPointerException, so callers can use every field without null checks.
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
import com.belroren.wuwei.view.SymbolTitleTextView;

public final class CommontContentMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listContent;

  @NonNull
  public final RecyclerView listImage;

  @NonNull
  public final SymbolTitleTextView spTitle;

  @NonNull
  public final TextView tvImageTitle;

  private CommontContentMiddleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listContent, @NonNull RecyclerView listImage,
      @NonNull SymbolTitleTextView spTitle, @NonNull TextView tvImageTitle) {
    this.rootView = rootView;
    this.listContent = listContent;
    this.listImage = listImage;
    this.spTitle = spTitle;
    this.tvImageTitle = tvImageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommontContentMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommontContentMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached; the manual attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.commont_content_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommontContentMiddleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order is list_content, list_image, sp_title, then tv_image_title. If both image
    // views are missing, the error names list_image because it is reached first.
    missingId: {
      id = R.id.list_content;
      RecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.list_image;
      RecyclerView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.sp_title;
      // The custom title view is found by id and typed straight to SymbolTitleTextView; a view
      // with this id but another type would fail at the assignment.
      SymbolTitleTextView spTitle = ViewBindings.findChildViewById(rootView, id);
      if (spTitle == null) {
        break missingId;
      }

      id = R.id.tv_image_title;
      TextView tvImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep that root type.
      return new CommontContentMiddleBinding((LinearLayout) rootView, listContent, listImage,
          spTitle, tvImageTitle);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
