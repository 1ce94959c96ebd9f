/*
 * Binds the item_repair_list layout to typed view references so callers need no lookups of their
 * own. Both inflate overloads build the view tree from that layout and hand its root to bind. bind
 * checks that each required child exists and then builds the binding, so an already inflated view
 * goes through the same checks. The root must be a ConstraintLayout, and every child id listed in
 * bind must be found under it; otherwise bind throws and no binding object is created.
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

public final class ItemRepairListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view: bind passes the cast root for both this field and rootView, so
   * it is the whole row rather than a child.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout lyWncl;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGcl;

  @NonNull
  public final TextView tvMiaoshu;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTjTime;

  @NonNull
  public final TextView tvWxsb;

  private ItemRepairListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout item,
      @NonNull ImageView ivStatus, @NonNull LinearLayout lyWncl, @NonNull TextView tvContent,
      @NonNull TextView tvGcl, @NonNull TextView tvMiaoshu, @NonNull TextView tvTitle,
      @NonNull TextView tvTjTime, @NonNull TextView tvWxsb) {
    this.rootView = rootView;
    this.item = item;
    this.ivStatus = ivStatus;
    this.lyWncl = lyWncl;
    this.tvContent = tvContent;
    this.tvGcl = tvGcl;
    this.tvMiaoshu = tvMiaoshu;
    this.tvTitle = tvTitle;
    this.tvTjTime = tvTjTime;
    this.tvWxsb = tvWxsb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepairListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepairListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Attaching is done by hand below, which means parent must be non-null whenever attachToParent
    // is true, or addView throws.
    View root = inflater.inflate(R.layout.item_repair_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepairListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view error.
      ConstraintLayout item = (ConstraintLayout) rootView;

      // Lookups run in this fixed order, and id is set before each one. When a lookup returns
      // null, the break leaves id holding the first missing view's id. For example, if both tv_gcl
      // and tv_title are absent, the exception names tv_gcl only.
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

      id = R.id.tv_miaoshu;
      TextView tvMiaoshu = ViewBindings.findChildViewById(rootView, id);
      if (tvMiaoshu == null) {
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

      id = R.id.tv_wxsb;
      TextView tvWxsb = ViewBindings.findChildViewById(rootView, id);
      if (tvWxsb == null) {
        break missingId;
      }

      return new ItemRepairListBinding((ConstraintLayout) rootView, item, ivStatus, lyWncl,
          tvContent, tvGcl, tvMiaoshu, tvTitle, tvTjTime, tvWxsb);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
