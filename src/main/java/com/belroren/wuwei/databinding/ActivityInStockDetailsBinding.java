/*
 * Gives typed access to the activity_in_stock_details layout, whose root must be a LinearLayout.
 * Three children are wrapped in their own binding objects: the approval procedure block, the
 * bottom bar and the title bar. The rest are held as plain views. The inflate overloads build the
 * view tree and pass its root to bind. bind checks every required child in a fixed order and
 * constructs the instance only when none is missing.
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

public final class ActivityInStockDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the approval_procedure child, so that block's inner views are
   * reached through this object rather than through this class.
   */
  @NonNull
  public final ApprovalProcedureMiddleBinding approvalProcedure;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Nested binding for the layout_bottom child, created as soon as bind finds that view.
   */
  @NonNull
  public final ActivityLayoutBottomBinding layoutBottom;

  @NonNull
  public final View line;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final ConstraintLayout multipleStatusView;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvChuruku;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTjTime;

  @NonNull
  public final TextView tvXh;

  /**
   * Only stores the references bind has already checked; being private, it cannot be reached with
   * unchecked views.
   */
  private ActivityInStockDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ApprovalProcedureMiddleBinding approvalProcedure, @NonNull LinearLayout clContent,
      @NonNull ImageView ivStatus, @NonNull ActivityLayoutBottomBinding layoutBottom,
      @NonNull View line, @NonNull StatusLayout lyLoad, @NonNull ConstraintLayout multipleStatusView,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvChuruku, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvTitle, @NonNull TextView tvTjTime,
      @NonNull TextView tvXh) {
    this.rootView = rootView;
    this.approvalProcedure = approvalProcedure;
    this.clContent = clContent;
    this.ivStatus = ivStatus;
    this.layoutBottom = layoutBottom;
    this.line = line;
    this.lyLoad = lyLoad;
    this.multipleStatusView = multipleStatusView;
    this.titleBar = titleBar;
    this.tvChuruku = tvChuruku;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
    this.tvTjTime = tvTjTime;
    this.tvXh = tvXh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInStockDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInStockDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's root, not parent, is returned. parent only supplies
    // layout params here, and attachment follows below when requested.
    View root = inflater.inflate(R.layout.activity_in_stock_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nested bindings are created as soon as their container is found. A failure inside one of them
   * propagates before later children such as line or tv_xh are looked up.
   */
  @NonNull
  public static ActivityInStockDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.approval_procedure;
      // A null result breaks out with id still set to this child's id, which is what the exception
      // below reports.
      View approvalProcedure = ViewBindings.findChildViewById(rootView, id);
      if (approvalProcedure == null) {
        break missingId;
      }
      ApprovalProcedureMiddleBinding binding_approvalProcedure = ApprovalProcedureMiddleBinding.bind(approvalProcedure);

      id = R.id.cl_content;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.multipleStatusView;
      ConstraintLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_churuku;
      TextView tvChuruku = ViewBindings.findChildViewById(rootView, id);
      if (tvChuruku == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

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

      id = R.id.tv_xh;
      TextView tvXh = ViewBindings.findChildViewById(rootView, id);
      if (tvXh == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // LinearLayout, and the arguments must match the constructor's parameter order.
      return new ActivityInStockDetailsBinding((LinearLayout) rootView, binding_approvalProcedure,
          clContent, ivStatus, binding_layoutBottom, line, lyLoad, multipleStatusView,
          binding_titleBar, tvChuruku, tvName, tvNumber, tvTitle, tvTjTime, tvXh);
    }
    // For example, if layout_bottom is absent but the first three children are present, id is
    // R.id.layout_bottom when the block is left. The message names that id, and children after it
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
