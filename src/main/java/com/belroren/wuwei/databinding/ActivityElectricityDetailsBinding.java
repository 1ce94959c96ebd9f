/*
 * Binds the 13 required child views of the activity_electricity_details layout to final fields.
 * Three of them, approval_procedure, layout_bottom and titleBar, are exposed as nested bindings of
 * their included layouts. inflate creates the layout and passes its root to bind. bind resolves
 * the ids in order, wraps each included root in its binding class as soon as it is found, and
 * either constructs the instance or throws for the first absent id.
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
import com.belroren.wuwei.base.StatusLayout;

public final class ActivityElectricityDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view with id approval_procedure; its inner views are reached through
   * this field, not directly through this class.
   */
  @NonNull
  public final ApprovalProcedureMiddleBinding approvalProcedure;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ActivityLayoutBottomBinding layoutBottom;

  /**
   * Declared as plain View, so bind accepts any view class under this id; the same holds for
   * spLine.
   */
  @NonNull
  public final View line;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final LinearLayout lyQysj;

  @NonNull
  public final ConstraintLayout multipleStatusView;

  @NonNull
  public final View spLine;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTjTime;

  private ActivityElectricityDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ApprovalProcedureMiddleBinding approvalProcedure,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivStatus,
      @NonNull ActivityLayoutBottomBinding layoutBottom, @NonNull View line,
      @NonNull StatusLayout lyLoad, @NonNull LinearLayout lyQysj,
      @NonNull ConstraintLayout multipleStatusView, @NonNull View spLine,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvNumber, @NonNull TextView tvTitle,
      @NonNull TextView tvTjTime) {
    this.rootView = rootView;
    this.approvalProcedure = approvalProcedure;
    this.clContent = clContent;
    this.ivStatus = ivStatus;
    this.layoutBottom = layoutBottom;
    this.line = line;
    this.lyLoad = lyLoad;
    this.lyQysj = lyQysj;
    this.multipleStatusView = multipleStatusView;
    this.spLine = spLine;
    this.titleBar = titleBar;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
    this.tvTjTime = tvTjTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectricityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; attaching happens through addView when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityElectricityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_electricity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricityDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Order matters only for reporting: with cl_content and tv_title both absent, the exception
    // names cl_content because its check comes first.
    missingId: {
      id = R.id.approval_procedure;
      // Fetched as a plain View because it is the root of an included layout;
      // ApprovalProcedureMiddleBinding.bind receives it on the next line.
      View approvalProcedure = ViewBindings.findChildViewById(rootView, id);
      if (approvalProcedure == null) {
        break missingId;
      }
      ApprovalProcedureMiddleBinding binding_approvalProcedure = ApprovalProcedureMiddleBinding.bind(approvalProcedure);

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Same pattern as approval_procedure: the bottom include is wrapped in its own binding class
      // before the next lookup.
      ActivityLayoutBottomBinding binding_layoutBottom = ActivityLayoutBottomBinding.bind(layoutBottom);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ly_load;
      StatusLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
      if (lyLoad == null) {
        break missingId;
      }

      id = R.id.ly_qysj;
      LinearLayout lyQysj = ViewBindings.findChildViewById(rootView, id);
      if (lyQysj == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      // Must be a ConstraintLayout in the layout, or the inferred cast throws ClassCastException
      // instead of the missing-view exception.
      ConstraintLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.sp_line;
      View spLine = ViewBindings.findChildViewById(rootView, id);
      if (spLine == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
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

      // All 13 ids were found; the root cast requires the layout's top element to be a
      // LinearLayout.
      return new ActivityElectricityDetailsBinding((LinearLayout) rootView, binding_approvalProcedure,
          clContent, ivStatus, binding_layoutBottom, line, lyLoad, lyQysj, multipleStatusView,
          spLine, binding_titleBar, tvNumber, tvTitle, tvTjTime);
    }
    // Only a break reaches here; the message carries the full resource name of the first missing
    // id, for example text ending in id/tv_tj_time when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
