/*
 * Binds the item_report_list layout to typed view references, with the same flow as the other item
 * bindings. inflate builds the tree from the layout and passes the root to bind. bind resolves
 * each required child by id and constructs the binding only once all of them are found. The root
 * must be a ConstraintLayout, and any missing child id makes bind throw before a binding exists.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroren.wuwei.R;

public final class ItemReportListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind sets it to the cast root itself, so it and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout lyWncl;

  @NonNull
  public final TextView tvBxsb;

  @NonNull
  public final TextView tvGcl;

  @NonNull
  public final TextView tvGzms;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTjTime;

  /**
   * Private and reached only from bind, once all seven lookups have succeeded.
   */
  private ItemReportListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout item,
      @NonNull ImageView ivStatus, @NonNull LinearLayout lyWncl, @NonNull TextView tvBxsb,
      @NonNull TextView tvGcl, @NonNull TextView tvGzms, @NonNull TextView tvTitle,
      @NonNull TextView tvTjTime) {
    this.rootView = rootView;
    this.item = item;
    this.ivStatus = ivStatus;
    this.lyWncl = lyWncl;
    this.tvBxsb = tvBxsb;
    this.tvGcl = tvGcl;
    this.tvGzms = tvGzms;
    this.tvTitle = tvTitle;
    this.tvTjTime = tvTjTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout params. Manual attachment
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of the wrong type fails with ClassCastException before any id
      // is checked.
      ConstraintLayout item = (ConstraintLayout) rootView;

      // Each id is stored before its lookup so the break carries the first failing one out of the
      // block. If tv_bxsb is missing, the exception names tv_bxsb even when later ids such as
      // tv_gzms are also absent.
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ly_wncl;
      LinearLayout lyWncl = ViewBindings.findChildViewById(rootView, id);
      if (lyWncl == null) {
        break missingId;
      }

      id = R.id.tv_bxsb;
      TextView tvBxsb = ViewBindings.findChildViewById(rootView, id);
      if (tvBxsb == null) {
        break missingId;
      }

      id = R.id.tv_gcl;
      TextView tvGcl = ViewBindings.findChildViewById(rootView, id);
      if (tvGcl == null) {
        break missingId;
      }

      id = R.id.tv_gzms;
      TextView tvGzms = ViewBindings.findChildViewById(rootView, id);
      if (tvGzms == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tj_time;
      TextView tvTjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTjTime == null) {
        break missingId;
      }

      return new ItemReportListBinding((ConstraintLayout) rootView, item, ivStatus, lyWncl, tvBxsb,
          tvGcl, tvGzms, tvTitle, tvTjTime);
    }
    // Only the break path reaches here. The resource name of the stored id makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
