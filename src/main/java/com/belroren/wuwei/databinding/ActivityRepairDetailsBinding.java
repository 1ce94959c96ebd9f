/*
 * Binds the views of the activity_repair_details layout to typed final fields. Both inflate
 * overloads build the tree and hand its root to bind. bind resolves each required child by ID in
 * declaration order, and it wraps the approval_procedure, layout_bottom and titleBar includes in
 * their own binding classes. The private constructor runs only after every lookup succeeds. The
 * first absent ID aborts binding with a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroren.wuwei.R;
import com.belroren.wuwei.base.StatusLayout;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is final
 * and set once.
 */
public final class ActivityRepairDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout approvalContent;

  @NonNull
  public final ApprovalProcedureMiddleBinding approvalProcedure;

  @NonNull
  public final RecyclerView hcRv;

  @NonNull
  public final RecyclerView imgRv;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Holds the nested binding for the included layout_bottom layout rather than the raw View,
   * giving typed access to its inner views.
   */
  @NonNull
  public final ActivityLayoutBottomBinding layoutBottom;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lyHc;

  @NonNull
  public final LinearLayout lyImg;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final ConstraintLayout multipleStatusView;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvRq;

  @NonNull
  public final TextView tvSc;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTjTime;

  /**
   * The arguments arrive in the order bind resolves them and are stored unchanged.
   */
  private ActivityRepairDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout approvalContent,
      @NonNull ApprovalProcedureMiddleBinding approvalProcedure, @NonNull RecyclerView hcRv,
      @NonNull RecyclerView imgRv, @NonNull ImageView ivStatus,
      @NonNull ActivityLayoutBottomBinding layoutBottom, @NonNull View line,
      @NonNull LinearLayout lyHc, @NonNull LinearLayout lyImg, @NonNull StatusLayout lyLoad,
      @NonNull ConstraintLayout multipleStatusView, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvDescribe, @NonNull TextView tvEndTime, @NonNull TextView tvNumber,
      @NonNull TextView tvReport, @NonNull TextView tvRq, @NonNull TextView tvSc,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle, @NonNull TextView tvTjTime) {
    this.rootView = rootView;
    this.approvalContent = approvalContent;
    this.approvalProcedure = approvalProcedure;
    this.hcRv = hcRv;
    this.imgRv = imgRv;
    this.ivStatus = ivStatus;
    this.layoutBottom = layoutBottom;
    this.line = line;
    this.lyHc = lyHc;
    this.lyImg = lyImg;
    this.lyLoad = lyLoad;
    this.multipleStatusView = multipleStatusView;
    this.titleBar = titleBar;
    this.tvDescribe = tvDescribe;
    this.tvEndTime = tvEndTime;
    this.tvNumber = tvNumber;
    this.tvReport = tvReport;
    this.tvRq = tvRq;
    this.tvSc = tvSc;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.tvTjTime = tvTjTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not converted into layout params and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because attachToRoot is false; the actual
    // attach happens in the explicit addView that follows.
    View root = inflater.inflate(R.layout.activity_repair_details, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup the ID is written to id, so when a lookup returns null and breaks out, id
    // still names the failed view for the error message.
    missingId: {
      id = R.id.approval_content;
      LinearLayout approvalContent = ViewBindings.findChildViewById(rootView, id);
      if (approvalContent == null) {
        break missingId;
      }

      id = R.id.approval_procedure;
      // An included layout is located as a generic View and then passed to its binding class's
      // bind.
      View approvalProcedure = ViewBindings.findChildViewById(rootView, id);
      if (approvalProcedure == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so an error inside the included layout
      // surfaces ahead of any later missing view.
      ApprovalProcedureMiddleBinding binding_approvalProcedure = ApprovalProcedureMiddleBinding.bind(approvalProcedure);

      id = R.id.hc_rv;
      // The generic return type makes this lookup typed; a view with this ID that is not a
      // RecyclerView throws ClassCastException here rather than breaking out.
      RecyclerView hcRv = ViewBindings.findChildViewById(rootView, id);
      if (hcRv == null) {
        break missingId;
      }

      id = R.id.img_rv;
      RecyclerView imgRv = ViewBindings.findChildViewById(rootView, id);
      if (imgRv == null) {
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
      // The bottom layout's binding is built as soon as its root is found, and it can throw its
      // own missing-ID exception.
      ActivityLayoutBottomBinding binding_layoutBottom = ActivityLayoutBottomBinding.bind(layoutBottom);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ly_hc;
      LinearLayout lyHc = ViewBindings.findChildViewById(rootView, id);
      if (lyHc == null) {
        break missingId;
      }

      id = R.id.ly_img;
      LinearLayout lyImg = ViewBindings.findChildViewById(rootView, id);
      if (lyImg == null) {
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
      // The title bar is handled like the other includes: it is found as a View and then bound by
      // LayoutTitleBarBinding.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_rq;
      TextView tvRq = ViewBindings.findChildViewById(rootView, id);
      if (tvRq == null) {
        break missingId;
      }

      id = R.id.tv_sc;
      TextView tvSc = ViewBindings.findChildViewById(rootView, id);
      if (tvSc == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tj_time;
      // tv_tj_time is the final lookup; getting past it means all required views exist.
      TextView tvTjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTjTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException even though
      // every child was found.
      return new ActivityRepairDetailsBinding((LinearLayout) rootView, approvalContent,
          binding_approvalProcedure, hcRv, imgRv, ivStatus, binding_layoutBottom, line, lyHc, lyImg,
          lyLoad, multipleStatusView, binding_titleBar, tvDescribe, tvEndTime, tvNumber, tvReport,
          tvRq, tvSc, tvStartTime, tvTitle, tvTjTime);
    }
    // getResourceName gives the full package:id/entry form; for example, a missing tv_sc gives a
    // message ending in id/tv_sc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
