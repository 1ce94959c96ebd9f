/*
 * Gives typed access to the views of the pop_select_date layout, so callers don't look each one
 * up. Both inflate methods build the view tree from that layout and pass its root to bind. bind
 * finds seven required children by id and hands them, with the root, to the private constructor. A
 * binding exists only if every child was found, so each public field is set once and is non-null.
 * If a child is missing, bind stops at the first one in lookup order and throws a
 * NullPointerException that names it.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belroren.wuwei.R;

@SuppressWarnings("all")
public final class PopSelectDateBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout, and getRoot returns it. The layout's top
   * view must be a LinearLayout, or the cast in bind throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyAllTime;

  @NonNull
  public final ShapeLinearLayout lyEnd;

  @NonNull
  public final ShapeLinearLayout lyStart;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  private PopSelectDateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyAllTime,
      @NonNull ShapeLinearLayout lyEnd, @NonNull ShapeLinearLayout lyStart,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.lyAllTime = lyAllTime;
    this.lyEnd = lyEnd;
    this.lyStart = lyStart;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // and the caller must add the returned root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false on purpose. With true, LayoutInflater would return the parent
    // instead of the inflated view. A non-null parent here only supplies layout params for the
    // root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.pop_select_date, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id of the first
      // child not found.
      id = R.id.ly_all_time;
      LinearLayout lyAllTime = ViewBindings.findChildViewById(rootView, id);
      if (lyAllTime == null) {
        break missingId;
      }

      id = R.id.ly_end;
      ShapeLinearLayout lyEnd = ViewBindings.findChildViewById(rootView, id);
      if (lyEnd == null) {
        break missingId;
      }

      id = R.id.ly_start;
      ShapeLinearLayout lyStart = ViewBindings.findChildViewById(rootView, id);
      if (lyStart == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      return new PopSelectDateBinding((LinearLayout) rootView, lyAllTime, lyEnd, lyStart, tvCancel,
          tvConfirm, tvEndTime, tvStartTime);
    }
    // For example, if ly_all_time and ly_end are found but ly_start is not, id is R.id.ly_start
    // here. The message then ends with that resource's full name, in the package:type/entry form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
