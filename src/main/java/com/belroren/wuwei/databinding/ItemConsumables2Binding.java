/*
 * Exposes a LinearLayout and nine text views from an inflated item_consumables2 layout as final
 * fields, so a caller can fill them without repeated lookups. inflate builds the tree and calls
 * bind. bind searches ten IDs in declaration order beneath a LinearLayout root and passes them, in
 * the same order, to the private constructor. The first ID not found ends binding with a
 * NullPointerException naming it, so no partly filled instance is ever returned.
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

public final class ItemConsumables2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only container among the ten bound children; tv_fjcfd is a separate text view bound on its
   * own.
   */
  @NonNull
  public final LinearLayout lyFjcfd;

  @NonNull
  public final TextView tvBj;

  @NonNull
  public final TextView tvDj;

  @NonNull
  public final TextView tvFj;

  @NonNull
  public final TextView tvFjcfd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvSl;

  @NonNull
  public final TextView tvXh;

  @NonNull
  public final TextView tvZj;

  /**
   * Arguments are positional and all TextView after lyFjcfd. Reordering them here without matching
   * the call in bind would swap fields with no compile error.
   */
  private ItemConsumables2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyFjcfd, @NonNull TextView tvBj, @NonNull TextView tvDj,
      @NonNull TextView tvFj, @NonNull TextView tvFjcfd, @NonNull TextView tvName,
      @NonNull TextView tvNameTitle, @NonNull TextView tvSl, @NonNull TextView tvXh,
      @NonNull TextView tvZj) {
    this.rootView = rootView;
    this.lyFjcfd = lyFjcfd;
    this.tvBj = tvBj;
    this.tvDj = tvDj;
    this.tvFj = tvFj;
    this.tvFjcfd = tvFjcfd;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvSl = tvSl;
    this.tvXh = tvXh;
    this.tvZj = tvZj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumables2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumables2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and the optional attachment is done afterward with addView. That
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_consumables2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumables2Binding bind(@NonNull View rootView) {
    int id;
    // Each of the ten steps updates id first. For example, if the first six views exist and
    // tv_name_title is absent, the block breaks there and the message names tv_name_title, leaving
    // tv_sl, tv_xh and tv_zj unchecked.
    missingId: {
      id = R.id.ly_fjcfd;
      LinearLayout lyFjcfd = ViewBindings.findChildViewById(rootView, id);
      if (lyFjcfd == null) {
        break missingId;
      }

      id = R.id.tv_bj;
      TextView tvBj = ViewBindings.findChildViewById(rootView, id);
      if (tvBj == null) {
        break missingId;
      }

      id = R.id.tv_dj;
      TextView tvDj = ViewBindings.findChildViewById(rootView, id);
      if (tvDj == null) {
        break missingId;
      }

      id = R.id.tv_fj;
      TextView tvFj = ViewBindings.findChildViewById(rootView, id);
      if (tvFj == null) {
        break missingId;
      }

      id = R.id.tv_fjcfd;
      TextView tvFjcfd = ViewBindings.findChildViewById(rootView, id);
      if (tvFjcfd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_sl;
      TextView tvSl = ViewBindings.findChildViewById(rootView, id);
      if (tvSl == null) {
        break missingId;
      }

      id = R.id.tv_xh;
      TextView tvXh = ViewBindings.findChildViewById(rootView, id);
      if (tvXh == null) {
        break missingId;
      }

      id = R.id.tv_zj;
      TextView tvZj = ViewBindings.findChildViewById(rootView, id);
      if (tvZj == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast can still throw
      // ClassCastException if the bound view is not a LinearLayout.
      return new ItemConsumables2Binding((LinearLayout) rootView, lyFjcfd, tvBj, tvDj, tvFj,
          tvFjcfd, tvName, tvNameTitle, tvSl, tvXh, tvZj);
    }
    // id here is the single ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
