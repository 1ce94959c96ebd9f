/*
 * Binds an inflated item_approved_list layout and keeps its image view, a plain View named line
 * and four text views in final fields. Both inflate overloads end in bind. bind looks the six IDs
 * up in declaration order below a LinearLayout root and passes them to the private constructor.
 * The first ID not found stops the lookups and becomes a NullPointerException carrying that ID's
 * resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroren.wuwei.R;

public final class ItemApprovedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHear;

  /**
   * Typed as View, so any widget with the line ID satisfies the check; only its presence is
   * required.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvApprpvedStatus;

  @NonNull
  public final TextView tvPer;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTjr;

  /**
   * Private; the parameter order here must match the argument order in bind, since four of the
   * arguments are all TextView.
   */
  private ItemApprovedListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHear,
      @NonNull View line, @NonNull TextView tvApprpvedStatus, @NonNull TextView tvPer,
      @NonNull TextView tvTime, @NonNull TextView tvTjr) {
    this.rootView = rootView;
    this.ivHear = ivHear;
    this.line = line;
    this.tvApprpvedStatus = tvApprpvedStatus;
    this.tvPer = tvPer;
    this.tvTime = tvTime;
    this.tvTjr = tvTjr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this point. Attaching is left to the branch
    // below, which dereferences parent.
    View root = inflater.inflate(R.layout.item_approved_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovedListBinding bind(@NonNull View rootView) {
    int id;
    // There are six lookups, each guarded the same way. If iv_hear and line exist but
    // tv_apprpved_status does not, id ends as tv_apprpved_status and the last three IDs are never
    // searched.
    missingId: {
      id = R.id.iv_hear;
      ImageView ivHear = ViewBindings.findChildViewById(rootView, id);
      if (ivHear == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_apprpved_status;
      TextView tvApprpvedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApprpvedStatus == null) {
        break missingId;
      }

      id = R.id.tv_per;
      TextView tvPer = ViewBindings.findChildViewById(rootView, id);
      if (tvPer == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tjr;
      TextView tvTjr = ViewBindings.findChildViewById(rootView, id);
      if (tvTjr == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the bound view is not a LinearLayout, even
      // though all six children were found.
      return new ItemApprovedListBinding((LinearLayout) rootView, ivHear, line, tvApprpvedStatus,
          tvPer, tvTime, tvTjr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
