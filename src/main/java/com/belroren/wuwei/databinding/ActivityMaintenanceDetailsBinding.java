/*
 * Gives typed, direct access to the views of the activity_maintenance_details layout, so callers
 * need no findViewById calls of their own. Each inflate overload builds the view tree and passes
 * its root to bind. bind finds every required child by id and wraps the three included sub-layouts
 * in their own binding objects. It then hands everything to the private constructor. The lookups
 * run in a fixed order and stop at the first absent view, which ends in a NullPointerException
 * naming that view's resource. Every field is final and is set once, so a built instance never
 * changes which views it points at.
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
 * Every field is non-null once an instance exists, because bind only reaches the constructor after
 * each lookup has returned a view.
 */
public final class ActivityMaintenanceDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so the layout's
   * top element must be one. It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout approvalContent;

  /**
   * A nested binding rather than a raw View. bind finds the include's root by id and passes it to
   * that layout's own bind, so its inner views are reached through this object.
   */
  @NonNull
  public final ApprovalProcedureMiddleBinding approvalProcedure;

  @NonNull
  public final RecyclerView hcRv;

  @NonNull
  public final RecyclerView imgRv;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Also a nested binding, built from the included bottom layout's root in the same way as
   * approvalProcedure and titleBar.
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
  public final View splcLine;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Field names are the layout ids in camel case, for example tv_end_time becomes tvEndTime.
   * Fields, constructor parameters and lookups all follow the alphabetical order of these names.
   */
  @NonNull
  public final TextView tvCcrq;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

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

  @NonNull
  public final TextView tvWz;

  @NonNull
  public final TextView tvXh;

  /**
   * Private, so instances come only from bind, which has already found every argument. The
   * constructor only stores references and checks nothing itself.
   */
  private ActivityMaintenanceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout approvalContent, @NonNull ApprovalProcedureMiddleBinding approvalProcedure,
      @NonNull RecyclerView hcRv, @NonNull RecyclerView imgRv, @NonNull ImageView ivStatus,
      @NonNull ActivityLayoutBottomBinding layoutBottom, @NonNull View line,
      @NonNull LinearLayout lyHc, @NonNull LinearLayout lyImg, @NonNull StatusLayout lyLoad,
      @NonNull ConstraintLayout multipleStatusView, @NonNull View splcLine,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvCcrq,
      @NonNull TextView tvDescribe, @NonNull TextView tvEndTime, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvRq, @NonNull TextView tvSc,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle, @NonNull TextView tvTjTime,
      @NonNull TextView tvWz, @NonNull TextView tvXh) {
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
    this.splcLine = splcLine;
    this.titleBar = titleBar;
    this.tvCcrq = tvCcrq;
    this.tvDescribe = tvDescribe;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvRq = tvRq;
    this.tvSc = tvSc;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.tvTjTime = tvTjTime;
    this.tvWz = tvWz;
    this.tvXh = tvXh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_ attributes therefore get no
   * LayoutParams from a container, and the caller places getRoot() itself, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityMaintenanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not parent.
    // parent is still passed so the root receives LayoutParams suited to that container.
    View root = inflater.inflate(R.layout.activity_maintenance_details, parent, false);
    // Attaching is done by hand after inflating. With attachToParent true, a null parent fails at
    // addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, not an ancestor of it, because every lookup searches
   * below the given view and the final step casts it to LinearLayout.
   */
  @NonNull
  public static ActivityMaintenanceDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    // Because lookups run in alphabetical order, the earliest name in that order is reported when
    // several views are absent. For example, if tv_name and tv_xh are both missing, the message
    // names tv_name.
    missingId: {
      id = R.id.approval_content;
      LinearLayout approvalContent = ViewBindings.findChildViewById(rootView, id);
      if (approvalContent == null) {
        break missingId;
      }

      id = R.id.approval_procedure;
      View approvalProcedure = ViewBindings.findChildViewById(rootView, id);
      if (approvalProcedure == null) {
        break missingId;
      }
      // The include is bound as soon as its root is found. Any exception from that nested bind
      // propagates at once, before the later ids here are checked.
      ApprovalProcedureMiddleBinding binding_approvalProcedure = ApprovalProcedureMiddleBinding.bind(approvalProcedure);

      id = R.id.hc_rv;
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

      id = R.id.splc_line;
      View splcLine = ViewBindings.findChildViewById(rootView, id);
      if (splcLine == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_ccrq;
      TextView tvCcrq = ViewBindings.findChildViewById(rootView, id);
      if (tvCcrq == null) {
        break missingId;
      }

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
      TextView tvTjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTjTime == null) {
        break missingId;
      }

      id = R.id.tv_wz;
      TextView tvWz = ViewBindings.findChildViewById(rootView, id);
      if (tvWz == null) {
        break missingId;
      }

      id = R.id.tv_xh;
      TextView tvXh = ViewBindings.findChildViewById(rootView, id);
      if (tvXh == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. If rootView is not a LinearLayout, the cast
      // still throws ClassCastException even though all children were found.
      return new ActivityMaintenanceDetailsBinding((LinearLayout) rootView, approvalContent,
          binding_approvalProcedure, hcRv, imgRv, ivStatus, binding_layoutBottom, line, lyHc,
          lyImg, lyLoad, multipleStatusView, splcLine, binding_titleBar, tvCcrq, tvDescribe,
          tvEndTime, tvName, tvNumber, tvRq, tvSc, tvStartTime, tvTitle, tvTjTime, tvWz, tvXh);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the full package:type/entry form, so a missing tv_xh gives a message ending in id/tv_xh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
