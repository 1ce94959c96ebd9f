/*
 * Wraps the activity_add_stock_medication layout so callers reach its views through final fields
 * instead of repeated id lookups. Both inflate overloads end in bind. bind requires a LinearLayout
 * root and looks up each required child by resource id. It then either builds the instance through
 * the private constructor or throws, naming the first id it could not find. The title bar child is
 * wrapped in its own LayoutTitleBarBinding, and no field changes after construction.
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

public final class ActivityAddStockMedicationBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to LinearLayout, and is what getRoot hands back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNumber;

  /**
   * Not a child view: bind stores the cast root here as well, so this field and rootView point at
   * the same object.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView listApper;

  @NonNull
  public final RecyclerView listCoordination;

  @NonNull
  public final StatusLayout lyLoad;

  /**
   * A nested binding built from the view found under R.id.titleBar; the raw title bar view itself
   * is not kept.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final ShapeButton tvAddMedication;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYaoJi;

  private ActivityAddStockMedicationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNumber, @NonNull LinearLayout layout, @NonNull RecyclerView listApper,
      @NonNull RecyclerView listCoordination, @NonNull StatusLayout lyLoad,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull ShapeButton tvAddMedication, @NonNull TextView tvTime,
      @NonNull TextView tvYaoJi) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.layout = layout;
    this.listApper = listApper;
    this.listCoordination = listCoordination;
    this.lyLoad = lyLoad;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAddMedication = tvAddMedication;
    this.tvTime = tvTime;
    this.tvYaoJi = tvYaoJi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddStockMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddStockMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so layout params can be built for the root; attaching
    // is always false here and is done by addView below instead.
    View root = inflater.inflate(R.layout.activity_add_stock_medication, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddStockMedicationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after any break it still holds the id that was not found,
    // and the code after this block names that view. Lookups run in this fixed order and stop at
    // the first miss, leaving later ids unsearched.
    missingId: {
      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      // A cast, not a search: a root that is not a LinearLayout throws ClassCastException here,
      // before the remaining children are looked up.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.listApper;
      RecyclerView listApper = ViewBindings.findChildViewById(rootView, id);
      if (listApper == null) {
        break missingId;
      }

      id = R.id.list_coordination;
      RecyclerView listCoordination = ViewBindings.findChildViewById(rootView, id);
      if (listCoordination == null) {
        break missingId;
      }

      id = R.id.ly_load;
      StatusLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
      if (lyLoad == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutTitleBarBinding.bind always receives a found
      // view.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_add_medication;
      ShapeButton tvAddMedication = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMedication == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_yao_ji;
      TextView tvYaoJi = ViewBindings.findChildViewById(rootView, id);
      if (tvYaoJi == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ActivityAddStockMedicationBinding((LinearLayout) rootView, etNumber, layout,
          listApper, listCoordination, lyLoad, binding_titleBar, tv1, tv2, tv3, tvAddMedication,
          tvTime, tvYaoJi);
    }
    // Example: if et_number and listApper exist but list_coordination does not, id equals
    // R.id.list_coordination here. The message then ends with that id's full resource name, of the
    // form package:id/list_coordination.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
