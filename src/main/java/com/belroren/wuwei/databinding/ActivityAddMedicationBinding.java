/*
 * Wraps the inflated activity_add_medication layout, exposing its five text inputs, list, status
 * layout, date row, title bar and submit button as typed, non-null fields. inflate creates the
 * tree and passes the root to bind. bind searches for each id under the root in a fixed order and
 * builds an instance only when all are present. The first id that is not found ends the search
 * with a NullPointerException naming that id's resource. The root LinearLayout serves both as
 * layout and as the value of getRoot.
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

public final class ActivityAddMedicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGlucose;

  @NonNull
  public final EditText etNacio;

  @NonNull
  public final EditText etPac;

  @NonNull
  public final EditText etPam;

  @NonNull
  public final EditText etYsn;

  /**
   * The root view itself, assigned by bind through a cast rather than found by id.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView listApper;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final LinearLayout lySelectDate;

  /**
   * Binding over the included title bar, built by LayoutTitleBarBinding.bind.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final ShapeButton tvAddMedication;

  @NonNull
  public final TextView tvDate;

  /**
   * Only bind can call this, so every field it sets has already passed a null check.
   */
  private ActivityAddMedicationBinding(@NonNull LinearLayout rootView, @NonNull EditText etGlucose,
      @NonNull EditText etNacio, @NonNull EditText etPac, @NonNull EditText etPam,
      @NonNull EditText etYsn, @NonNull LinearLayout layout, @NonNull RecyclerView listApper,
      @NonNull StatusLayout lyLoad, @NonNull LinearLayout lySelectDate,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull ShapeButton tvAddMedication,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.etGlucose = etGlucose;
    this.etNacio = etNacio;
    this.etPac = etPac;
    this.etPam = etPam;
    this.etYsn = etYsn;
    this.layout = layout;
    this.listApper = listApper;
    this.lyLoad = lyLoad;
    this.lySelectDate = lySelectDate;
    this.titleBar = titleBar;
    this.tvAddMedication = tvAddMedication;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching, so the root gets no container-derived layout params.
   */
  @NonNull
  public static ActivityAddMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told never to attach, so it returns the layout's own root for bind. Attaching,
   * when asked for, is done by addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityAddMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The five text inputs are checked first, in the order below, and the search stops at the first
   * one missing. For example, if et_pac and et_ysn are both absent, only et_pac is reported.
   */
  @NonNull
  public static ActivityAddMedicationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.et_glucose;
      EditText etGlucose = ViewBindings.findChildViewById(rootView, id);
      if (etGlucose == null) {
        break missingId;
      }

      id = R.id.et_nacio;
      EditText etNacio = ViewBindings.findChildViewById(rootView, id);
      if (etNacio == null) {
        break missingId;
      }

      id = R.id.et_pac;
      EditText etPac = ViewBindings.findChildViewById(rootView, id);
      if (etPac == null) {
        break missingId;
      }

      id = R.id.et_pam;
      EditText etPam = ViewBindings.findChildViewById(rootView, id);
      if (etPam == null) {
        break missingId;
      }

      id = R.id.et_ysn;
      EditText etYsn = ViewBindings.findChildViewById(rootView, id);
      if (etYsn == null) {
        break missingId;
      }

      // The root becomes layout with no search; a non-LinearLayout root throws ClassCastException
      // here, after all five text inputs were found.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.listApper;
      RecyclerView listApper = ViewBindings.findChildViewById(rootView, id);
      if (listApper == null) {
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

      View titleBar;
      id = R.id.titleBar;
      titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Wrapping happens as soon as the title bar is found, before tv_add_medication and tv_date
      // are looked up.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_add_medication;
      ShapeButton tvAddMedication = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMedication == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the root is cast again, so layout and rootView
      // refer to one object.
      return new ActivityAddMedicationBinding((LinearLayout) rootView, etGlucose, etNacio, etPac,
          etPam, etYsn, layout, listApper, lyLoad, lySelectDate, binding_titleBar, tvAddMedication,
          tvDate);
    }
    // Reached only through a break, with id left at the failed lookup; its full resource name,
    // package:id/entry, completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
