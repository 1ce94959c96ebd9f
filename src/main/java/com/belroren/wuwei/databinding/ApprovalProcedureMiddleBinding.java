/*
 * Binds R.layout.approval_procedure_middle, whose ConstraintLayout root is also exposed as
 * lyApprvedPer. inflate produces the view tree and passes its root to bind. bind looks up listPer,
 * splcLine and tvTitle in that order and throws with the resource name of the first one missing.
 * Only once all three are found does the private constructor store them.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroren.wuwei.R;

public final class ApprovalProcedureMiddleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listPer;

  @NonNull
  public final ConstraintLayout lyApprvedPer;

  @NonNull
  public final View splcLine;

  @NonNull
  public final TextView tvTitle;

  private ApprovalProcedureMiddleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listPer, @NonNull ConstraintLayout lyApprvedPer,
      @NonNull View splcLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.listPer = listPer;
    this.lyApprvedPer = lyApprvedPer;
    this.splcLine = splcLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalProcedureMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApprovalProcedureMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. addView below does any attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.approval_procedure_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalProcedureMiddleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup. If list_per is absent the exception names it, even when later views are
      // missing too.
      id = R.id.list_per;
      RecyclerView listPer = ViewBindings.findChildViewById(rootView, id);
      if (listPer == null) {
        break missingId;
      }

      // Taken from the root by cast rather than a lookup, since findChildViewById never returns
      // the root itself. id is left unchanged because this step cannot fail on a missing view,
      // only with ClassCastException if the root is another class.
      ConstraintLayout lyApprvedPer = (ConstraintLayout) rootView;

      id = R.id.splc_line;
      View splcLine = ViewBindings.findChildViewById(rootView, id);
      if (splcLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and lyApprvedPer are the same object here, so getRoot and the lyApprvedPer field
      // both return it.
      return new ApprovalProcedureMiddleBinding((ConstraintLayout) rootView, listPer,
          lyApprvedPer, splcLine, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
