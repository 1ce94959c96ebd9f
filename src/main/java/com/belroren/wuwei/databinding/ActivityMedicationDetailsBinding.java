/*
 * Binds the activity_medication_details layout. One of the inflate overloads creates the view
 * tree, and bind looks up each required child by id in a fixed order. The approval procedure,
 * bottom layout and title bar includes are wrapped in their own bindings. A missing id stops the
 * process and is reported in a NullPointerException instead of producing a partly filled object.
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

/**
 * No instance is built until all lookups succeed, so every field is non-null.
 */
public final class ActivityMedicationDetailsBinding implements ViewBinding {
  /**
   * The layout root, cast to LinearLayout by bind and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included layout, created from the include's root view rather than
   * kept as a plain View.
   */
  @NonNull
  public final ApprovalProcedureMiddleBinding approvalProcedure;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ImageView ivStatus;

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

  /**
   * Field names are the camel-cased ids, for example tv_tj_time becomes tvTjTime. They appear in
   * alphabetical order, as do the matching lookups in bind.
   */
  @NonNull
  public final TextView tvGlucose;

  @NonNull
  public final TextView tvNacio;

  @NonNull
  public final TextView tvPac;

  @NonNull
  public final TextView tvPam;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTjTime;

  @NonNull
  public final TextView tvYsn;

  /**
   * Reachable only from bind, which passes views already found. The constructor stores them
   * unchecked.
   */
  private ActivityMedicationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ApprovalProcedureMiddleBinding approvalProcedure,
      @NonNull LinearLayout clContent, @NonNull ImageView ivStatus,
      @NonNull ActivityLayoutBottomBinding layoutBottom, @NonNull View line,
      @NonNull StatusLayout lyLoad, @NonNull ConstraintLayout multipleStatusView,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvGlucose,
      @NonNull TextView tvNacio, @NonNull TextView tvPac, @NonNull TextView tvPam,
      @NonNull TextView tvTitle, @NonNull TextView tvTjTime, @NonNull TextView tvYsn) {
    this.rootView = rootView;
    this.approvalProcedure = approvalProcedure;
    this.clContent = clContent;
    this.ivStatus = ivStatus;
    this.layoutBottom = layoutBottom;
    this.line = line;
    this.lyLoad = lyLoad;
    this.multipleStatusView = multipleStatusView;
    this.titleBar = titleBar;
    this.tvGlucose = tvGlucose;
    this.tvNacio = tvNacio;
    this.tvPac = tvPac;
    this.tvPam = tvPam;
    this.tvTitle = tvTitle;
    this.tvTjTime = tvTjTime;
    this.tvYsn = tvYsn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Neither a parent nor attaching is used, so the caller must place getRoot() in a container
   * itself.
   */
  @NonNull
  public static ActivityMedicationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is this layout's root and
    // not parent. Passing parent still gives the root matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_medication_details, parent, false);
    // Attaching happens by hand here. attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root. Lookups search below it, and the final step casts it to
   * LinearLayout.
   */
  @NonNull
  public static ActivityMedicationDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    // Because lookups run alphabetically, missing tv_pac and tv_ysn together report tv_pac, the
    // one checked first.
    missingId: {
      id = R.id.approval_procedure;
      View approvalProcedure = ViewBindings.findChildViewById(rootView, id);
      if (approvalProcedure == null) {
        break missingId;
      }
      // Bound as soon as it is found. An exception from the nested bind propagates before later
      // ids are checked.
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
      // The title bar include is wrapped in its own binding, in the same way as approval_procedure
      // and layout_bottom.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_glucose;
      TextView tvGlucose = ViewBindings.findChildViewById(rootView, id);
      if (tvGlucose == null) {
        break missingId;
      }

      id = R.id.tv_nacio;
      TextView tvNacio = ViewBindings.findChildViewById(rootView, id);
      if (tvNacio == null) {
        break missingId;
      }

      id = R.id.tv_pac;
      TextView tvPac = ViewBindings.findChildViewById(rootView, id);
      if (tvPac == null) {
        break missingId;
      }

      id = R.id.tv_pam;
      TextView tvPam = ViewBindings.findChildViewById(rootView, id);
      if (tvPam == null) {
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

      id = R.id.tv_ysn;
      TextView tvYsn = ViewBindings.findChildViewById(rootView, id);
      if (tvYsn == null) {
        break missingId;
      }

      // The only exit that returns. The cast throws ClassCastException when the root is not a
      // LinearLayout, even with all children present.
      return new ActivityMedicationDetailsBinding((LinearLayout) rootView, binding_approvalProcedure,
          clContent, ivStatus, binding_layoutBottom, line, lyLoad, multipleStatusView, binding_titleBar,
          tvGlucose, tvNacio, tvPac, tvPam, tvTitle, tvTjTime, tvYsn);
    }
    // id keeps the value from the failed lookup. getResourceName expands it to package:type/entry,
    // so a missing tv_glucose gives a message ending in id/tv_glucose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
