/*
 * Connects a list-row layout rooted at a ConstraintLayout to typed references for a status image,
 * a LinearLayout and five text views. The root has no public alias and is reachable only through
 * getRoot. Inflation through either overload ends in bind, which searches for the seven children
 * by id in a fixed order. bind throws a NullPointerException naming the first missing child, so a
 * constructed binding never holds a null field.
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

/**
 * A view binding class for the layout file {@code item_maintenance_list.xml}
 *
 * <p>The constructor initializes binding references to views and provides an {@link
 * ItemMaintenanceListBinding#inflate(LayoutInflater)} method for easy inflation of the layout.
 */
public final class ItemMaintenanceListBinding implements ViewBinding {
  /**
   * Kept private and exposed only by getRoot, the typed override of the ViewBinding root accessor.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView ivStatus;

  @NonNull public final LinearLayout lyWncl;

  @NonNull public final TextView tvContent;

  @NonNull public final TextView tvGcl;

  @NonNull public final TextView tvSb;

  @NonNull public final TextView tvTitle;

  @NonNull public final TextView tvTjTime;

  private ItemMaintenanceListBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatus,
      @NonNull LinearLayout lyWncl,
      @NonNull TextView tvContent,
      @NonNull TextView tvGcl,
      @NonNull TextView tvSb,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTjTime) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.lyWncl = lyWncl;
    this.tvContent = tvContent;
    this.tvGcl = tvGcl;
    this.tvSb = tvSb;
    this.tvTitle = tvTitle;
    this.tvTjTime = tvTjTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the row itself. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_maintenance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintenanceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // No cast happens before the lookups here, so a root of the wrong type is detected only at
      // construction below, after all seven children have been found.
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gcl;
      TextView tvGcl = ViewBindings.findChildViewById(rootView, id);
      if (tvGcl == null) {
        break missingId;
      }

      id = R.id.tv_sb;
      TextView tvSb = ViewBindings.findChildViewById(rootView, id);
      if (tvSb == null) {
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

      // The root is cast here, so a root that is not a ConstraintLayout throws a
      // ClassCastException only once every child lookup has succeeded.
      return new ItemMaintenanceListBinding((ConstraintLayout) rootView, ivStatus, lyWncl,
          tvContent, tvGcl, tvSb, tvTitle, tvTjTime);
    }
    // id holds the value assigned just before the failed lookup. If tv_sb were absent, the message
    // would end with that id's resource name and tv_title and tv_tj_time would never be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
