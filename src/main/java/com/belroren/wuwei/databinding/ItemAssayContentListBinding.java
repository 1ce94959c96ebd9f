/*
 * Holds the detail container, the RecyclerView, two text views and a SymbolTitleTextView of an
 * inflated item_assay_content_list layout. bind resolves ly_detail, rv, tv_edit, tv_modify and
 * tv_title in that order beneath a LinearLayout root. The inflate overloads feed bind a freshly
 * inflated tree. Any absent ID stops binding with a NullPointerException that names it, so no
 * partly filled instance is returned.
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

public final class ItemAssayContentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyDetail;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final SymbolTitleTextView tvTitle;

  /**
   * Private; reached only from bind once all five children exist.
   */
  private ItemAssayContentListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyDetail, @NonNull RecyclerView rv, @NonNull TextView tvEdit,
      @NonNull TextView tvModify, @NonNull SymbolTitleTextView tvTitle) {
    this.rootView = rootView;
    this.lyDetail = lyDetail;
    this.rv = rv;
    this.tvEdit = tvEdit;
    this.tvModify = tvModify;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssayContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssayContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent. addView below performs the attaching
    // when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_assay_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssayContentListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break from any of the five checks leaves the
    // unresolved ID for the message.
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

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The lookup result is assigned as SymbolTitleTextView, so a tv_title view of another type
      // fails here with ClassCastException instead of the missing-view message.
      SymbolTitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAssayContentListBinding((LinearLayout) rootView, lyDetail, rv, tvEdit,
          tvModify, tvTitle);
    }
    // For example, if only tv_modify is absent, id holds tv_modify and its full resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
