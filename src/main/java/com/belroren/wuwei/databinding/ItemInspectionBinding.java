/*
 * Connects a list-row layout rooted at a ConstraintLayout to typed references for a status image,
 * a LinearLayout and five text views. Callers can inflate the layout with either inflate overload,
 * and both end in bind, or they can pass an already inflated row straight to bind. bind looks up
 * each child by resource id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id. When every child is found, all references go to the
 * private constructor, so a built instance never holds a null field.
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
 * A view binding class for the layout file {@code item_inspection.xml}
 *
 * <p>The constructor initializes binding references to views and provides an {@link
 * ItemInspectionBinding#inflate(LayoutInflater)} method for easy inflation of the layout.
 */
public final class ItemInspectionBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind obtains it by casting the root rather than by a child lookup, so
   * it exposes the row root under a public name.
   */
  @NonNull public final ConstraintLayout item;

  @NonNull public final ImageView ivStatus;

  @NonNull public final LinearLayout lyWncl;

  @NonNull public final TextView tvEndTime;

  @NonNull public final TextView tvStartTime;

  @NonNull public final TextView tvStatus;

  @NonNull public final TextView tvTitle;

  @NonNull public final TextView tvTjTime;

  private ItemInspectionBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item,
      @NonNull ImageView ivStatus,
      @NonNull LinearLayout lyWncl,
      @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime,
      @NonNull TextView tvStatus,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTjTime) {
    this.rootView = rootView;
    this.item = item;
    this.ivStatus = ivStatus;
    this.lyWncl = lyWncl;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTjTime = tvTjTime;
  }

  /**
   * Returns the layout root, which callers add to a list or use as an item view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params. attachToRoot is
    // always false and attaching is done by hand below, so the returned view is the row root and
    // not the parent.
    View root = inflater.inflate(R.layout.item_inspection, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException before any child lookup runs.
      ConstraintLayout item = (ConstraintLayout) rootView;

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

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      return new ItemInspectionBinding(
          (ConstraintLayout) rootView,
          item,
          ivStatus,
          lyWncl,
          tvEndTime,
          tvStartTime,
          tvStatus,
          tvTitle,
          tvTjTime);
    }
    // Reached only through a break, so id holds the first lookup that came back null. For example,
    // if tv_title is missing, the message ends with that id's full resource name and the later
    // tv_tj_time lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
