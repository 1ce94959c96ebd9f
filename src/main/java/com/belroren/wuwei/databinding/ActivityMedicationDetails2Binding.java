/*
 * Holds references to the views of the activity_medication_details2 layout. inflate creates the
 * view tree, and bind resolves each child by id before constructing the object. Three children are
 * include roots: approval procedure, bottom layout and title bar. Each is turned into its own
 * binding, so their inner views are reached through nested objects. When any id is missing, no
 * instance is made and the failing id is reported instead.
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
 * An instance exists only after every lookup in bind has succeeded, so none of the public fields
 * is ever null.
 */
public final class ActivityMedicationDetails2Binding implements ViewBinding {
  /**
   * bind casts the layout's root to LinearLayout and stores it here. Callers reach it through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included approval procedure layout, created from the include's root view in
   * bind rather than stored as a plain View.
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

  /**
   * A list view; this binding only holds the reference, and it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView listCzr;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final LinearLayout lyUser;

  @NonNull
  public final ConstraintLayout multipleStatusView;

  /**
   * Binding for the included title bar, built from its root view in the same way as the other two
   * includes.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Fields are the ids in camel case with underscores dropped, for example tv_1 becomes tv1 and
   * tv_in_out_number becomes tvInOutNumber.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvInOutNumber;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTjTime;

  @NonNull
  public final TextView tvYaoJi;

  /**
   * Private, so only bind creates instances. The constructor stores each argument without
   * validating it.
   */
  private ActivityMedicationDetails2Binding(@NonNull LinearLayout rootView,
      @NonNull ApprovalProcedureMiddleBinding approvalProcedure,
      @NonNull LinearLayout clContent, @NonNull ImageView ivStatus,
      @NonNull ActivityLayoutBottomBinding layoutBottom, @NonNull View line,
      @NonNull RecyclerView listCzr, @NonNull StatusLayout lyLoad, @NonNull LinearLayout lyUser,
      @NonNull ConstraintLayout multipleStatusView, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tv1, @NonNull TextView tvInOutNumber, @NonNull TextView tvNumber,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTjTime,
      @NonNull TextView tvYaoJi) {
    this.rootView = rootView;
    this.approvalProcedure = approvalProcedure;
    this.clContent = clContent;
    this.ivStatus = ivStatus;
    this.layoutBottom = layoutBottom;
    this.line = line;
    this.listCzr = listCzr;
    this.lyLoad = lyLoad;
    this.lyUser = lyUser;
    this.multipleStatusView = multipleStatusView;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tvInOutNumber = tvInOutNumber;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTjTime = tvTjTime;
    this.tvYaoJi = tvYaoJi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the caller must add getRoot() to a container, for example
   * with setContentView.
   */
  @NonNull
  public static ActivityMedicationDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicationDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is this layout's own root even when a parent is
    // given. The parent still supplies the LayoutParams type for the root.
    View root = inflater.inflate(R.layout.activity_medication_details2, parent, false);
    // Attaching is done by hand after inflating. Passing attachToParent true together with a null
    // parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be this layout's root. Lookups search beneath it, and the constructor call
   * casts it to LinearLayout.
   */
  @NonNull
  public static ActivityMedicationDetails2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    // Lookups run in alphabetical order of the field names. When, say, both list_czr and tv_time
    // are missing, list_czr is reported because it is checked first.
    missingId: {
      id = R.id.approval_procedure;
      View approvalProcedure = ViewBindings.findChildViewById(rootView, id);
      if (approvalProcedure == null) {
        break missingId;
      }
      // The nested bind runs straight after its root is found. An exception it throws propagates
      // before the ids below are checked.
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

      id = R.id.list_czr;
      RecyclerView listCzr = ViewBindings.findChildViewById(rootView, id);
      if (listCzr == null) {
        break missingId;
      }

      id = R.id.ly_load;
      StatusLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
      if (lyLoad == null) {
        break missingId;
      }

      id = R.id.ly_user;
      LinearLayout lyUser = ViewBindings.findChildViewById(rootView, id);
      if (lyUser == null) {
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
      // The title bar include is handled like approval_procedure and layout_bottom above: first
      // found, then wrapped in its own binding.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_in_out_number;
      TextView tvInOutNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInOutNumber == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      id = R.id.tv_yao_ji;
      TextView tvYaoJi = ViewBindings.findChildViewById(rootView, id);
      if (tvYaoJi == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only at this point, so a root of another type
      // passes every lookup and then throws ClassCastException.
      return new ActivityMedicationDetails2Binding((LinearLayout) rootView, binding_approvalProcedure,
          clContent, ivStatus, binding_layoutBottom, line, listCzr, lyLoad, lyUser,
          multipleStatusView, binding_titleBar, tv1, tvInOutNumber, tvNumber, tvTime, tvTitle,
          tvTjTime, tvYaoJi);
    }
    // id holds the last id assigned before the break. getResourceName expands it to
    // package:type/entry, so a missing tv_yao_ji yields a message ending in id/tv_yao_ji.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
