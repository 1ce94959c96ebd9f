/*
 * Binds the activity_add_electricity_main layout to typed fields. It follows the same path as the
 * other screen bindings: inflate without attaching, optionally add the root to the parent, then
 * hand it to bind. bind resolves each required id in turn and stops at the first one that is
 * absent. That id's resource name goes into a NullPointerException, and no binding is built.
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

public final class ActivityAddElectricityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etElectricity;

  /**
   * An alias for the root LinearLayout rather than a separate child view.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView listApper;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final LinearLayout lySelectDate;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final ShapeButton tvAddElectricity;

  @NonNull
  public final TextView tvDate;

  private ActivityAddElectricityMainBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etElectricity, @NonNull LinearLayout layout,
      @NonNull RecyclerView listApper, @NonNull StatusLayout lyLoad,
      @NonNull LinearLayout lySelectDate, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull ShapeButton tvAddElectricity, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.etElectricity = etElectricity;
    this.layout = layout;
    this.listApper = listApper;
    this.lyLoad = lyLoad;
    this.lySelectDate = lySelectDate;
    this.titleBar = titleBar;
    this.tvAddElectricity = tvAddElectricity;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddElectricityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddElectricityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it is done below only on request, and that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_electricity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddElectricityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs, so a break leaves id pointing at the view that was
    // not found.
    missingId: {
      id = R.id.et_electricity;
      EditText etElectricity = ViewBindings.findChildViewById(rootView, id);
      if (etElectricity == null) {
        break missingId;
      }

      // Taken from the root argument, not by id, so it cannot trigger the missing-view path; a
      // non-LinearLayout root fails here with ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.list_apper;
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

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is wrapped in its own binding only after the null check passes.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_add_electricity;
      ShapeButton tvAddElectricity = ViewBindings.findChildViewById(rootView, id);
      if (tvAddElectricity == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Built only after all seven id lookups have succeeded, so every field of a returned binding
      // is non-null.
      return new ActivityAddElectricityMainBinding((LinearLayout) rootView, etElectricity, layout,
          listApper, lyLoad, lySelectDate, binding_titleBar, tvAddElectricity, tvDate);
    }
    // A numeric id such as R.id.tv_date becomes its readable package:type/entry name, which makes
    // the failing view easy to spot in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
