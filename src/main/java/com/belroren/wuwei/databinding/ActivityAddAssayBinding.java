/*
 * Binds the activity_add_assay layout. It inflates the layout, looks up each required child by id
 * and keeps the results in final fields, so callers reach views without repeated lookups. Both
 * inflate overloads end in bind. bind checks the ids one at a time inside a labelled block and
 * leaves the block at the first view it cannot find. It then throws a NullPointerException that
 * carries that view's resource name.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.StatusLayout;

public final class ActivityAddAssayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputContent;

  /**
   * The same object as rootView: bind casts the root itself into this field instead of looking up
   * a child.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView listContent;

  @NonNull
  public final RecyclerView listPer;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final LinearLayout lySelectDate;

  @NonNull
  public final LinearLayout lySelectTime;

  /**
   * Holds a nested binding rather than a raw View, so the title bar's own children are reached
   * through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final ShapeButton tvAddAssay;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  private ActivityAddAssayBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputContent, @NonNull LinearLayout layout,
      @NonNull RecyclerView listContent, @NonNull RecyclerView listPer,
      @NonNull StatusLayout lyLoad, @NonNull LinearLayout lySelectDate,
      @NonNull LinearLayout lySelectTime, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull ShapeButton tvAddAssay, @NonNull TextView tvDate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etInputContent = etInputContent;
    this.layout = layout;
    this.listContent = listContent;
    this.listPer = listPer;
    this.lyLoad = lyLoad;
    this.lySelectDate = lySelectDate;
    this.lySelectTime = lySelectTime;
    this.titleBar = titleBar;
    this.tvAddAssay = tvAddAssay;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAssayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is always false here, so the
    // returned view is the new root. Attaching is then done by hand below, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_assay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAssayBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after any break it still holds the id whose lookup
    // failed, which the message below reports.
    int id;
    missingId: {
      id = R.id.et_input_content;
      EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      // The root needs no lookup; it is cast straight from the argument. A root of any other type
      // throws ClassCastException before any later lookup runs.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.list_content;
      RecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.list_per;
      RecyclerView listPer = ViewBindings.findChildViewById(rootView, id);
      if (listPer == null) {
        break missingId;
      }

      id = R.id.ly_load;
      StatusLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
      if (lyLoad == null) {
        break missingId;
      }

      id = R.id.ly_select_date;
      LinearLayout lySelectDate = ViewBindings.findChildViewById(rootView, id);
      if (lySelectDate == null) {
        break missingId;
      }

      id = R.id.ly_select_time;
      LinearLayout lySelectTime = ViewBindings.findChildViewById(rootView, id);
      if (lySelectTime == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Only runs once the title bar View is known to exist, so the nested bind always receives a
      // non-null view.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_add_assay;
      ShapeButton tvAddAssay = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAssay == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityAddAssayBinding((LinearLayout) rootView, etInputContent, layout, listContent,
          listPer, lyLoad, lySelectDate, lySelectTime, binding_titleBar, tvAddAssay, tvDate, tvTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing tv_time would be reported as
    // com.belroren.wuwei:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
