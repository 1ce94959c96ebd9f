/*
 * Connects a row layout rooted at a LinearLayout to three image views and eight text views. The
 * views form three numbered sets of an image, a tvHb text and a tvValue text, plus tvTitle and
 * tv1. Both inflate overloads end in bind, which finds the eleven children by id in declaration
 * order and throws a NullPointerException naming the first one missing. Only when all are found
 * does bind call the private constructor, so every public field is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroren.wuwei.R;

/**
 * A view binding class for the layout file {@code item_medication_analysis.xml}
 *
 * <p>The constructor initializes binding references to views and provides an {@link
 * ItemMedicationAnalysisBinding#inflate(LayoutInflater)} method for easy inflation of the layout.
 */
public final class ItemMedicationAnalysisBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * The numbered fields come in parallel sets: iv1, tvHb1 and tvValue1 share suffix 1, and so on
   * up to 3. Each is found under the id carrying the same number.
   */
  @NonNull public final ImageView iv1;

  @NonNull public final ImageView iv2;

  @NonNull public final ImageView iv3;

  /**
   * Shares suffix 1 but is bound to its own id, tv_1, apart from the three numbered sets.
   */
  @NonNull public final TextView tv1;

  @NonNull public final TextView tvHb1;

  @NonNull public final TextView tvHb2;

  @NonNull public final TextView tvHb3;

  @NonNull public final TextView tvTitle;

  @NonNull public final TextView tvValue1;

  @NonNull public final TextView tvValue2;

  @NonNull public final TextView tvValue3;

  private ItemMedicationAnalysisBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView iv1,
      @NonNull ImageView iv2,
      @NonNull ImageView iv3,
      @NonNull TextView tv1,
      @NonNull TextView tvHb1,
      @NonNull TextView tvHb2,
      @NonNull TextView tvHb3,
      @NonNull TextView tvTitle,
      @NonNull TextView tvValue1,
      @NonNull TextView tvValue2,
      @NonNull TextView tvValue3) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.tv1 = tv1;
    this.tvHb1 = tvHb1;
    this.tvHb2 = tvHb2;
    this.tvHb3 = tvHb3;
    this.tvTitle = tvTitle;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, which an adapter or container places on screen.
    return rootView;
  }

  @NonNull
  public static ItemMedicationAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null means no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicationAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params; attaching happens by hand below so the
    // returned value is the row root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_medication_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicationAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order from iv_1 through tv_value_3. The first null result breaks
      // out with id still set to that lookup's resource id.
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_hb_1;
      TextView tvHb1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHb1 == null) {
        break missingId;
      }

      id = R.id.tv_hb_2;
      TextView tvHb2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHb2 == null) {
        break missingId;
      }

      id = R.id.tv_hb_3;
      TextView tvHb3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHb3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value_1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value_2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value_3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a root that is not a
      // LinearLayout fails here with a ClassCastException.
      return new ItemMedicationAnalysisBinding((LinearLayout) rootView, iv1, iv2, iv3, tv1, tvHb1,
          tvHb2, tvHb3, tvTitle, tvValue1, tvValue2, tvValue3);
    }
    // For example, if tv_hb_2 and tv_value_3 were both absent, the search stops at tv_hb_2 and
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
