/*
 * Gives typed access to the activity_verify_code layout, whose root is a ConstraintLayout holding
 * two EditText fields, a ShapeButton, an ImageView, text views, LinearLayouts and plain Views.
 * inflate creates the views and hands the root to bind. bind resolves each child id in a fixed
 * order and only then calls the private constructor, so a binding never holds a null view. A
 * missing id stops the lookup at that point and is reported by resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.belroren.wuwei.R;

public final class ActivityVerifyCodeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots of the other bindings here, because
   * bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ShapeButton comes from the com.hjq.shape library and is looked up like any other view.
   */
  @NonNull
  public final ShapeButton btnNext;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivReturn;

  /**
   * Plain View fields, found and checked for presence like the rest, with no narrower type.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout lyCode;

  @NonNull
  public final LinearLayout lyPhone;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTs;

  /**
   * Private: callers go through bind, which supplies every view after its null check.
   */
  private ActivityVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnNext, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull ImageView ivReturn, @NonNull View line2, @NonNull View line3,
      @NonNull LinearLayout lyCode, @NonNull LinearLayout lyPhone, @NonNull TextView tvCode,
      @NonNull TextView tvCount, @NonNull TextView tvTs) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivReturn = ivReturn;
    this.line2 = line2;
    this.line3 = line3;
    this.lyCode = lyCode;
    this.lyPhone = lyPhone;
    this.tvCode = tvCode;
    this.tvCount = tvCount;
    this.tvTs = tvTs;
  }

  /**
   * Returns the ConstraintLayout that bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent is applied separately below.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out with id naming that view, and later ids are not checked, so
    // with et_code and tv_ts both absent only et_code is reported.
    missingId: {
      id = R.id.btn_next;
      ShapeButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ly_code;
      LinearLayout lyCode = ViewBindings.findChildViewById(rootView, id);
      if (lyCode == null) {
        break missingId;
      }

      id = R.id.ly_phone;
      LinearLayout lyPhone = ViewBindings.findChildViewById(rootView, id);
      if (lyPhone == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_ts;
      TextView tvTs = ViewBindings.findChildViewById(rootView, id);
      if (tvTs == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // even when every child was found.
      return new ActivityVerifyCodeBinding((ConstraintLayout) rootView, btnNext, etCode, etPhone,
          ivReturn, line2, line3, lyCode, lyPhone, tvCode, tvCount, tvTs);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
