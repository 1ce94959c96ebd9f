/*
 * Connects a row layout rooted at a RelativeLayout to a plain View field and three text views.
 * Both inflate overloads end in bind, which finds the four children by id in order and throws a
 * NullPointerException naming the first missing one. The root is cast only after every child is
 * found, and it is kept privately behind getRoot.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroren.wuwei.R;

/**
 * A view binding class for the layout file {@code item_medication_stock.xml}
 *
 * <p>The constructor initializes binding references to views and provides an {@link
 * ItemMedicationStockBinding#inflate(LayoutInflater)} method for easy inflation of the layout.
 */
public final class ItemMedicationStockBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so a view of any class in the layout with id line satisfies the lookup
   * and no narrower cast is needed.
   */
  @NonNull public final View line;

  @NonNull public final TextView tv1;

  @NonNull public final TextView tv2;

  @NonNull public final TextView tv3;

  private ItemMedicationStockBinding(
      @NonNull RelativeLayout rootView,
      @NonNull View line,
      @NonNull TextView tv1,
      @NonNull TextView tv2,
      @NonNull TextView tv3) {
    this.rootView = rootView;
    this.line = line;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root for the caller to display or attach.
    return rootView;
  }

  @NonNull
  public static ItemMedicationStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicationStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row itself comes back; the parent only supplies layout params.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_medication_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicationStockBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so if this view is missing the text views are never looked up.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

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

      // Fails with a ClassCastException if the root is not a RelativeLayout, but only after all
      // four lookups pass.
      return new ItemMedicationStockBinding((RelativeLayout) rootView, line, tv1, tv2, tv3);
    }
    // id still names the lookup that broke out. For example, it names tv_2 when tv_1 was found and
    // tv_2 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
