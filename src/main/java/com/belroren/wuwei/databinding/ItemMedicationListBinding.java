/*
 * Connects a list-row layout rooted at a ConstraintLayout to a status image, a LinearLayout and
 * eight text views. Both inflate overloads end in bind, which checks ten children by id in
 * declaration order. bind stops at the first missing child and throws a NullPointerException
 * carrying its resource name. The root is cast only at the end, after every child has been found,
 * and is kept privately behind getRoot.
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

/**
 * A view binding class for the layout file {@code item_medication_list.xml}
 *
 * <p>The constructor initializes binding references to views and provides an {@link
 * ItemMedicationListBinding#inflate(LayoutInflater)} method for easy inflation of the layout.
 */
public final class ItemMedicationListBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView ivStatus;

  /**
   * The field name and the layout id must stay in step, because bind finds this view under
   * list_medocation. Renaming either one means updating the lookup as well.
   */
  @NonNull public final LinearLayout listMedocation;

  @NonNull public final TextView tvGlucose;

  @NonNull public final TextView tvNacio;

  @NonNull public final TextView tvPac;

  @NonNull public final TextView tvPam;

  @NonNull public final TextView tvQcl;

  @NonNull public final TextView tvTitle;

  @NonNull public final TextView tvTjTime;

  @NonNull public final TextView tvYsn;

  private ItemMedicationListBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatus,
      @NonNull LinearLayout listMedocation,
      @NonNull TextView tvGlucose,
      @NonNull TextView tvNacio,
      @NonNull TextView tvPac,
      @NonNull TextView tvPam,
      @NonNull TextView tvQcl,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTjTime,
      @NonNull TextView tvYsn) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.listMedocation = listMedocation;
    this.tvGlucose = tvGlucose;
    this.tvNacio = tvNacio;
    this.tvPac = tvPac;
    this.tvPam = tvPam;
    this.tvQcl = tvQcl;
    this.tvTitle = tvTitle;
    this.tvTjTime = tvTjTime;
    this.tvYsn = tvYsn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root for use as the row's item view.
    return rootView;
  }

  @NonNull
  public static ItemMedicationListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the row root is returned. The parent, when present, only
    // supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_medication_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicationListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The ten lookups run in field order. id is updated before each one so the failure path
      // below knows which lookup came back null.
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.list_medocation;
      LinearLayout listMedocation = ViewBindings.findChildViewById(rootView, id);
      if (listMedocation == null) {
        break missingId;
      }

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

      id = R.id.tv_qcl;
      TextView tvQcl = ViewBindings.findChildViewById(rootView, id);
      if (tvQcl == null) {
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

      // The root is cast here, after all lookups, so a root of another type fails with a
      // ClassCastException rather than a missing-view error.
      return new ItemMedicationListBinding((ConstraintLayout) rootView, ivStatus, listMedocation,
          tvGlucose, tvNacio, tvPac, tvPam, tvQcl, tvTitle, tvTjTime, tvYsn);
    }
    // getResourceName turns the stored id into its full package:type/entry name. For example, the
    // message ends in id/tv_pam if that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
