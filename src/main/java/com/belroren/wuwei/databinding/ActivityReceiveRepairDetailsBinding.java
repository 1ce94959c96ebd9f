/*
 * Binds the views of the activity_receive_repair_details layout to typed final fields on one
 * object. Both inflate overloads create the tree and pass its root to bind. bind finds every
 * required child by ID, one after another, and wraps the two included layouts (approval_procedure
 * and titleBar) in their own binding classes. It calls the private constructor only after every
 * lookup has succeeded. If any view is absent, the remaining lookups are skipped and a
 * NullPointerException reports the ID that failed.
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
import com.belroren.wuwei.view.SymbolTitleTextView;

/**
 * Instances come only from bind, because the constructor is private; every field is final and is
 * set once, so a binding always reflects the tree it was built from.
 */
public final class ActivityReceiveRepairDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout approvalContent;

  /**
   * Holds the binding object of the included approval_procedure layout, not the included View
   * itself, so its inner views are reached through that object's fields.
   */
  @NonNull
  public final ApprovalProcedureMiddleBinding approvalProcedure;

  @NonNull
  public final View bgWhite;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivStatus2;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView listImage;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final LinearLayout lyRepair;

  @NonNull
  public final ConstraintLayout multipleStatusView;

  @NonNull
  public final SymbolTitleTextView spTitle;

  /**
   * Like approvalProcedure, this is the nested binding of an included layout rather than a View.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvDevDate;

  @NonNull
  public final TextView tvDevLocation;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvDevType;

  @NonNull
  public final TextView tvGzTitle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRepair;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTjTime;

  /**
   * The parameters follow the order in which bind resolves the views, and each value is stored
   * unchanged.
   */
  private ActivityReceiveRepairDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout approvalContent,
      @NonNull ApprovalProcedureMiddleBinding approvalProcedure, @NonNull View bgWhite,
      @NonNull ImageView ivStatus, @NonNull ImageView ivStatus2, @NonNull View line,
      @NonNull RecyclerView listImage, @NonNull StatusLayout lyLoad,
      @NonNull LinearLayout lyRepair, @NonNull ConstraintLayout multipleStatusView,
      @NonNull SymbolTitleTextView spTitle, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvDescribe, @NonNull TextView tvDevDate, @NonNull TextView tvDevLocation,
      @NonNull TextView tvDevName, @NonNull TextView tvDevType, @NonNull TextView tvGzTitle,
      @NonNull TextView tvNumber, @NonNull TextView tvRepair, @NonNull TextView tvReport,
      @NonNull TextView tvTitle, @NonNull TextView tvTjTime) {
    this.rootView = rootView;
    this.approvalContent = approvalContent;
    this.approvalProcedure = approvalProcedure;
    this.bgWhite = bgWhite;
    this.ivStatus = ivStatus;
    this.ivStatus2 = ivStatus2;
    this.line = line;
    this.listImage = listImage;
    this.lyLoad = lyLoad;
    this.lyRepair = lyRepair;
    this.multipleStatusView = multipleStatusView;
    this.spTitle = spTitle;
    this.titleBar = titleBar;
    this.tvDescribe = tvDescribe;
    this.tvDevDate = tvDevDate;
    this.tvDevLocation = tvDevLocation;
    this.tvDevName = tvDevName;
    this.tvDevType = tvDevType;
    this.tvGzTitle = tvGzTitle;
    this.tvNumber = tvNumber;
    this.tvRepair = tvRepair;
    this.tvReport = tvReport;
    this.tvTitle = tvTitle;
    this.tvTjTime = tvTjTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveRepairDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveRepairDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it build layout params from the XML without
    // attaching the view; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_receive_repair_details, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; the one-argument overload never reaches it because it
      // passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveRepairDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error code after the block; id is
    // always assigned before each lookup, so it holds the ID that was missing at the moment of the
    // break.
    missingId: {
      id = R.id.approval_content;
      LinearLayout approvalContent = ViewBindings.findChildViewById(rootView, id);
      if (approvalContent == null) {
        break missingId;
      }

      id = R.id.approval_procedure;
      // An included layout is first found as a generic View, because only its own binding class
      // knows its inner structure.
      View approvalProcedure = ViewBindings.findChildViewById(rootView, id);
      if (approvalProcedure == null) {
        break missingId;
      }
      // This nested bind runs before the later lookups, so a fault inside the included layout is
      // reported before a missing view further down.
      ApprovalProcedureMiddleBinding binding_approvalProcedure = ApprovalProcedureMiddleBinding.bind(approvalProcedure);

      id = R.id.bg_white;
      // The bg_white entry is only needed as a View, so no narrower type is requested.
      View bgWhite = ViewBindings.findChildViewById(rootView, id);
      if (bgWhite == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_status2;
      ImageView ivStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus2 == null) {
        break missingId;
      }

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

      id = R.id.ly_load;
      // Lookups are typed through the generic return of findChildViewById; if the view with this
      // ID has a different class, the assignment throws ClassCastException instead of breaking
      // out.
      StatusLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
      if (lyLoad == null) {
        break missingId;
      }

      id = R.id.ly_repair;
      LinearLayout lyRepair = ViewBindings.findChildViewById(rootView, id);
      if (lyRepair == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      ConstraintLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.sp_title;
      // The view with ID sp_title must be a SymbolTitleTextView; the type check happens at this
      // assignment, as it does for the other typed lookups.
      SymbolTitleTextView spTitle = ViewBindings.findChildViewById(rootView, id);
      if (spTitle == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is wrapped the same way as the approval procedure, so its binding can also
      // throw its own missing-ID exception.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_dev_date;
      TextView tvDevDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDevDate == null) {
        break missingId;
      }

      id = R.id.tv_dev_location;
      TextView tvDevLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDevLocation == null) {
        break missingId;
      }

      id = R.id.tv_dev_name;
      TextView tvDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevName == null) {
        break missingId;
      }

      id = R.id.tv_dev_type;
      TextView tvDevType = ViewBindings.findChildViewById(rootView, id);
      if (tvDevType == null) {
        break missingId;
      }

      id = R.id.tv_gz_title;
      TextView tvGzTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGzTitle == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_repair;
      TextView tvRepair = ViewBindings.findChildViewById(rootView, id);
      if (tvRepair == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tj_time;
      // tv_tj_time is the last lookup; reaching the return means every required view was found.
      TextView tvTjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTjTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a LinearLayout, which
      // getRoot then returns as that type.
      return new ActivityReceiveRepairDetailsBinding((LinearLayout) rootView, approvalContent,
          binding_approvalProcedure, bgWhite, ivStatus, ivStatus2, line, listImage, lyLoad, lyRepair,
          multipleStatusView, spTitle, binding_titleBar, tvDescribe, tvDevDate, tvDevLocation,
          tvDevName, tvDevType, tvGzTitle, tvNumber, tvRepair, tvReport, tvTitle, tvTjTime);
    }
    // Turns the int ID into a name of the form package:id/entry; for example, a missing tv_report
    // gives a message ending in id/tv_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
