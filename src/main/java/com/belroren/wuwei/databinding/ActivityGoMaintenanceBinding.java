/*
 * Gives typed references to the views of the activity_go_maintenance layout, so callers can reach
 * them without repeated id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. A caller can also hand an existing root straight to bind. bind looks up all 28 required
 * children in a fixed order and wraps the title bar child in its own LayoutTitleBarBinding. Only
 * then does it construct the object, so every public field is set and non-null once an instance
 * exists. The first child found missing stops the lookups and becomes an exception naming its
 * resource id.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.StatusLayout;

/**
 * Immutable after construction: every field is final and set once by the private constructor,
 * which only bind calls, so instances come only from bind or the inflate methods that delegate to
 * it.
 */
public final class ActivityGoMaintenanceBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. bind casts it to
   * LinearLayout, so a root of any other type fails with ClassCastException before an instance
   * exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout approvalContent;

  @NonNull
  public final LinearLayout approvalProcedure;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView listApper;

  @NonNull
  public final RecyclerView listConsumables;

  @NonNull
  public final LinearLayout lyAdd;

  @NonNull
  public final LinearLayout lyHc;

  @NonNull
  public final LinearLayout lyImg;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final LinearLayout lySelectDate;

  @NonNull
  public final LinearLayout lySelectDateEnd;

  @NonNull
  public final LinearLayout lySelectDateStart;

  @NonNull
  public final ConstraintLayout multipleStatusView;

  @NonNull
  public final RecyclerView rvImage;

  /**
   * Not a raw view but a nested binding built from the titleBar child, so the title bar's own
   * views are reached through this object's fields.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final ShapeButton tvAddMaintenance;

  @NonNull
  public final TextView tvCcrq;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  /**
   * Typed as EditText, so the view with id tv_describe must be an editable text field, or the
   * lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText tvDescribe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvScTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWz;

  @NonNull
  public final TextView tvXh;

  /**
   * Private so that only bind can create instances, after it has checked every argument. The
   * constructor only stores references and does no lookups of its own.
   */
  private ActivityGoMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout approvalContent, @NonNull LinearLayout approvalProcedure,
      @NonNull ImageView ivStatus, @NonNull View line, @NonNull RecyclerView listApper,
      @NonNull RecyclerView listConsumables, @NonNull LinearLayout lyAdd,
      @NonNull LinearLayout lyHc, @NonNull LinearLayout lyImg, @NonNull StatusLayout lyLoad,
      @NonNull LinearLayout lySelectDate, @NonNull LinearLayout lySelectDateEnd,
      @NonNull LinearLayout lySelectDateStart, @NonNull ConstraintLayout multipleStatusView,
      @NonNull RecyclerView rvImage, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull ShapeButton tvAddMaintenance, @NonNull TextView tvCcrq, @NonNull TextView tvDate,
      @NonNull TextView tvDateEnd, @NonNull TextView tvDateStart, @NonNull EditText tvDescribe,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvScTime,
      @NonNull TextView tvTitle, @NonNull TextView tvWz, @NonNull TextView tvXh) {
    this.rootView = rootView;
    this.approvalContent = approvalContent;
    this.approvalProcedure = approvalProcedure;
    this.ivStatus = ivStatus;
    this.line = line;
    this.listApper = listApper;
    this.listConsumables = listConsumables;
    this.lyAdd = lyAdd;
    this.lyHc = lyHc;
    this.lyImg = lyImg;
    this.lyLoad = lyLoad;
    this.lySelectDate = lySelectDate;
    this.lySelectDateEnd = lySelectDateEnd;
    this.lySelectDateStart = lySelectDateStart;
    this.multipleStatusView = multipleStatusView;
    this.rvImage = rvImage;
    this.titleBar = titleBar;
    this.tvAddMaintenance = tvAddMaintenance;
    this.tvCcrq = tvCcrq;
    this.tvDate = tvDate;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvScTime = tvScTime;
    this.tvTitle = tvTitle;
    this.tvWz = tvWz;
    this.tvXh = tvXh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view instance that bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityGoMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_ attributes
    // against, so those attributes of the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the inflater
    // returns the layout's own root rather than parent. Passing parent still lets the root's
    // layout params be built from the XML.
    View root = inflater.inflate(R.layout.activity_go_maintenance, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing-view failure leaves the inflated root
    // already added to parent.
    return bind(root);
  }

  /**
   * Checks the required children one at a time. Each miss breaks out of the labelled block with id
   * still holding the id being looked for, so the exception reports only the first missing view in
   * this order, never all of them.
   */
  @NonNull
  public static ActivityGoMaintenanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every lookup one shared failure path. Normal completion returns
    // from inside the block, so the code after it runs only after a break.
    missingId: {
      id = R.id.approval_content;
      // findChildViewById returns null when no view under rootView has the id. The result is
      // assigned to a typed variable, so a view of the wrong class throws ClassCastException here
      // instead of being reported as missing.
      LinearLayout approvalContent = ViewBindings.findChildViewById(rootView, id);
      if (approvalContent == null) {
        break missingId;
      }

      id = R.id.approval_procedure;
      LinearLayout approvalProcedure = ViewBindings.findChildViewById(rootView, id);
      if (approvalProcedure == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_apper;
      RecyclerView listApper = ViewBindings.findChildViewById(rootView, id);
      if (listApper == null) {
        break missingId;
      }

      id = R.id.list_consumables;
      RecyclerView listConsumables = ViewBindings.findChildViewById(rootView, id);
      if (listConsumables == null) {
        break missingId;
      }

      id = R.id.ly_add;
      LinearLayout lyAdd = ViewBindings.findChildViewById(rootView, id);
      if (lyAdd == null) {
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

      id = R.id.ly_select_date;
      LinearLayout lySelectDate = ViewBindings.findChildViewById(rootView, id);
      if (lySelectDate == null) {
        break missingId;
      }

      id = R.id.ly_select_date_end;
      LinearLayout lySelectDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (lySelectDateEnd == null) {
        break missingId;
      }

      id = R.id.ly_select_date_start;
      LinearLayout lySelectDateStart = ViewBindings.findChildViewById(rootView, id);
      if (lySelectDateStart == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      ConstraintLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar child is found as a plain View and then bound separately. Any exception from
      // that nested bind propagates out of this method unchanged, and the remaining children are
      // never checked.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_add_maintenance;
      ShapeButton tvAddMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMaintenance == null) {
        break missingId;
      }

      id = R.id.tv_ccrq;
      TextView tvCcrq = ViewBindings.findChildViewById(rootView, id);
      if (tvCcrq == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      TextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      TextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      EditText tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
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

      id = R.id.tv_sc_time;
      TextView tvScTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Reached only when all 28 lookups succeeded. Arguments must follow the constructor's
      // parameter order exactly; many neighbouring parameters share a type, such as the ten
      // TextViews, so a swap would still compile.
      return new ActivityGoMaintenanceBinding((LinearLayout) rootView, approvalContent,
          approvalProcedure, ivStatus, line, listApper, listConsumables, lyAdd, lyHc, lyImg, lyLoad,
          lySelectDate, lySelectDateEnd, lySelectDateStart, multipleStatusView, rvImage,
          binding_titleBar, tvAddMaintenance, tvCcrq, tvDate, tvDateEnd, tvDateStart, tvDescribe,
          tvName, tvNumber, tvScTime, tvTitle, tvWz, tvXh);
    }
    // id holds the lookup that failed. For example, if tv_date is the first absent view, every
    // lookup through tv_ccrq passed, id is R.id.tv_date, and the name takes the form
    // package:id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as NullPointerException with the resource name appended,
    // rather than as a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
