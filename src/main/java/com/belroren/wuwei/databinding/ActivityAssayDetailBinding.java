/*
 * Wraps the activity_assay_detail layout, whose root is a LinearLayout, and exposes its id-bearing
 * views as typed final fields. Both inflate overloads funnel into bind. bind resolves every view
 * in a fixed order and calls the private constructor only when all of them are found, so a binding
 * object never holds a missing view. The two included layouts, layout_bottom and titleBar, are
 * exposed as their own nested bindings rather than as raw views.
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

public final class ActivityAssayDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clPer;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Holds a nested binding, not a View. bind wraps the view with id layout_bottom through
   * ActivityLayoutBottomBinding.bind, so that layout's children are reached as fields of this
   * object.
   */
  @NonNull
  public final ActivityLayoutBottomBinding layoutBottom;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView listCk;

  @NonNull
  public final RecyclerView listPer;

  @NonNull
  public final LinearLayout llBeizhu;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final LinearLayout lyQysj;

  @NonNull
  public final ConstraintLayout multipleStatusView;

  @NonNull
  public final View spLine;

  @NonNull
  public final View splcLine;

  /**
   * Also a nested binding, built from the view with id titleBar via LayoutTitleBarBinding.bind.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBeizhu;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvQytime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTjTime;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling here.
   */
  private ActivityAssayDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clPer,
      @NonNull ImageView ivStatus, @NonNull ActivityLayoutBottomBinding layoutBottom,
      @NonNull View line, @NonNull RecyclerView listCk, @NonNull RecyclerView listPer,
      @NonNull LinearLayout llBeizhu, @NonNull StatusLayout lyLoad, @NonNull LinearLayout lyQysj,
      @NonNull ConstraintLayout multipleStatusView, @NonNull View spLine, @NonNull View splcLine,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tv2, @NonNull TextView tvBeizhu,
      @NonNull TextView tvNumber, @NonNull TextView tvQytime, @NonNull TextView tvTitle,
      @NonNull TextView tvTjTime) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clPer = clPer;
    this.ivStatus = ivStatus;
    this.layoutBottom = layoutBottom;
    this.line = line;
    this.listCk = listCk;
    this.listPer = listPer;
    this.llBeizhu = llBeizhu;
    this.lyLoad = lyLoad;
    this.lyQysj = lyQysj;
    this.multipleStatusView = multipleStatusView;
    this.spLine = spLine;
    this.splcLine = splcLine;
    this.titleBar = titleBar;
    this.tv2 = tv2;
    this.tvBeizhu = tvBeizhu;
    this.tvNumber = tvNumber;
    this.tvQytime = tvQytime;
    this.tvTitle = tvTitle;
    this.tvTjTime = tvTjTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params from it, but always with attach false.
    // That way inflate returns the layout root itself rather than the parent, and attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.activity_assay_detail, parent, false);
    // When attachToParent is true, parent must be non-null. The single-argument overload passes
    // false, so its null parent is never dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already-inflated tree. rootView must be the LinearLayout root of
   * activity_assay_detail, because the final cast throws ClassCastException for any other view
   * class.
   */
  @NonNull
  public static ActivityAssayDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup skip the constructor and jump to the error path,
    // with id still holding the id that was just searched.
    missingId: {
      id = R.id.cl_content;
      // findChildViewById returns null when no descendant of rootView has the id. The result is
      // cast to the local variable's type by generic inference, so a view of another class under
      // that id throws ClassCastException here.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_per;
      ConstraintLayout clPer = ViewBindings.findChildViewById(rootView, id);
      if (clPer == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // Only the included layout's root is looked up here. Its children are checked inside
      // ActivityLayoutBottomBinding.bind, which can throw on its own before the remaining lookups
      // run.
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

      id = R.id.list_ck;
      RecyclerView listCk = ViewBindings.findChildViewById(rootView, id);
      if (listCk == null) {
        break missingId;
      }

      id = R.id.list_per;
      RecyclerView listPer = ViewBindings.findChildViewById(rootView, id);
      if (listPer == null) {
        break missingId;
      }

      id = R.id.ll_beizhu;
      LinearLayout llBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (llBeizhu == null) {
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
      ConstraintLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.sp_line;
      View spLine = ViewBindings.findChildViewById(rootView, id);
      if (spLine == null) {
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
      // Binding the title bar here means a missing child inside it fails before tv2 and the later
      // ids are searched.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_beizhu;
      TextView tvBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (tvBeizhu == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_qytime;
      TextView tvQytime = ViewBindings.findChildViewById(rootView, id);
      if (tvQytime == null) {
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

      // Reached only when all twenty lookups succeeded. The nested bindings are passed in place of
      // their raw views.
      return new ActivityAssayDetailBinding((LinearLayout) rootView, clContent, clPer, ivStatus,
          binding_layoutBottom, line, listCk, listPer, llBeizhu, lyLoad, lyQysj, multipleStatusView,
          spLine, splcLine, binding_titleBar, tv2, tvBeizhu, tvNumber, tvQytime, tvTitle, tvTjTime);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // if cl_content exists but cl_per does not, id is R.id.cl_per at the break and the message
    // ends in id/cl_per; iv_status and later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time, not later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
