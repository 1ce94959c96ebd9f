/*
 * Wraps the activity_inspection_details layout so callers reach its views through typed final
 * fields instead of repeated lookups. Callers start with an inflate overload or, for a view that
 * already exists, with bind; inflate always passes its result to bind. bind looks up every
 * required id under the root and wraps the three included sub-layouts in their own binding
 * classes. Only then does it call the private constructor, so a returned object never holds a null
 * view. Any absent id stops the whole bind with a NullPointerException that names that id.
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

public final class ActivityInspectionDetailsBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the supplied root to LinearLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the approval_procedure view, so its inner views are reached through
   * this object rather than through fields of this class.
   */
  @NonNull
  public final ApprovalProcedureMiddleBinding approvalProcedure;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Nested binding over the layout_bottom view; its tvAgree, tvRefuse and tvRevoke fields come
   * from ActivityLayoutBottomBinding.bind.
   */
  @NonNull
  public final ActivityLayoutBottomBinding layoutBottom;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView listImage;

  @NonNull
  public final RecyclerView listInspection;

  @NonNull
  public final RecyclerView listXjr;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final LinearLayout lyUser;

  @NonNull
  public final LinearLayout lyYichang;

  @NonNull
  public final ConstraintLayout multipleStatusView;

  /**
   * Nested binding over the titleBar view, built during bind in the same way as the other two
   * nested bindings.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTjTime;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * constructor just stores references and checks nothing itself.
   */
  private ActivityInspectionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ApprovalProcedureMiddleBinding approvalProcedure, @NonNull LinearLayout clContent,
      @NonNull ImageView ivStatus, @NonNull ActivityLayoutBottomBinding layoutBottom,
      @NonNull View line, @NonNull RecyclerView listImage, @NonNull RecyclerView listInspection,
      @NonNull RecyclerView listXjr, @NonNull StatusLayout lyLoad, @NonNull LinearLayout lyUser,
      @NonNull LinearLayout lyYichang, @NonNull ConstraintLayout multipleStatusView,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvDuration, @NonNull TextView tvEndTime, @NonNull TextView tvImage,
      @NonNull TextView tvNumber, @NonNull TextView tvStartTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTjTime) {
    this.rootView = rootView;
    this.approvalProcedure = approvalProcedure;
    this.clContent = clContent;
    this.ivStatus = ivStatus;
    this.layoutBottom = layoutBottom;
    this.line = line;
    this.listImage = listImage;
    this.listInspection = listInspection;
    this.listXjr = listXjr;
    this.lyLoad = lyLoad;
    this.lyUser = lyUser;
    this.lyYichang = lyYichang;
    this.multipleStatusView = multipleStatusView;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvEndTime = tvEndTime;
    this.tvImage = tvImage;
    this.tvNumber = tvNumber;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.tvTjTime = tvTjTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityInspectionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always using false lets the inflater build layout params that suit parent
    // without attaching yet. Attachment happens by hand below, so bind still receives the layout's
    // own root rather than parent.
    View root = inflater.inflate(R.layout.activity_inspection_details, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id it is about to search for in id, then breaks out of this labeled
    // block on the first miss. Control then skips to the throw below, which reads id to name the
    // view that was absent. Lookups run in the written order, so with both tv_date and tv_title
    // absent only tv_date is reported.
    missingId: {
      id = R.id.approval_procedure;
      View approvalProcedure = ViewBindings.findChildViewById(rootView, id);
      if (approvalProcedure == null) {
        break missingId;
      }
      // Built as soon as its view is found, before later ids are checked, so any exception from
      // the nested bind surfaces ahead of a later missing id in this layout.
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
      // ActivityLayoutBottomBinding.bind checks tv_agree, tv_refuse and tv_revoke inside
      // layoutBottom and throws its own NullPointerException naming the first of those it cannot
      // find.
      ActivityLayoutBottomBinding binding_layoutBottom = ActivityLayoutBottomBinding.bind(layoutBottom);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_image;
      RecyclerView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.list_inspection;
      RecyclerView listInspection = ViewBindings.findChildViewById(rootView, id);
      if (listInspection == null) {
        break missingId;
      }

      id = R.id.list_xjr;
      RecyclerView listXjr = ViewBindings.findChildViewById(rootView, id);
      if (listXjr == null) {
        break missingId;
      }

      id = R.id.ly_load;
      // The found view is assigned to StatusLayout, so a view of another class under ly_load fails
      // here with ClassCastException rather than returning null.
      StatusLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
      if (lyLoad == null) {
        break missingId;
      }

      id = R.id.ly_user;
      LinearLayout lyUser = ViewBindings.findChildViewById(rootView, id);
      if (lyUser == null) {
        break missingId;
      }

      id = R.id.ly_yichang;
      LinearLayout lyYichang = ViewBindings.findChildViewById(rootView, id);
      if (lyYichang == null) {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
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

      // Reached only when every lookup succeeded; the cast assumes the root of
      // activity_inspection_details is a LinearLayout.
      return new ActivityInspectionDetailsBinding((LinearLayout) rootView,
          binding_approvalProcedure, clContent, ivStatus, binding_layoutBottom, line, listImage,
          listInspection, listXjr, lyLoad, lyUser, lyYichang, multipleStatusView,
          binding_titleBar, tvContent, tvDate, tvDuration, tvEndTime, tvImage, tvNumber,
          tvStartTime, tvTitle, tvTjTime);
    }
    // getResourceName turns the numeric id back into a package:type/entry string. For example, an
    // absent tv_date gives a message ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
