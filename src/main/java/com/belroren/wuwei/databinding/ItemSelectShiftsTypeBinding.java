/*
 * Binds the item_select_shifts_type layout: a LinearLayout root with an image, a plain View named
 * line, an inner LinearLayout and a TextView. Both inflate overloads finish in bind. bind looks up
 * the four children in a fixed order and casts the root only after every lookup has succeeded. A
 * missing id throws, naming the first one absent in that order.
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

public final class ItemSelectShiftsTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectImg;

  /**
   * Declared as a plain View, so nothing beyond View methods can be used on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lySelectShifts;

  @NonNull
  public final TextView tvName;

  /**
   * Private and called only from bind, after all four lookups have returned non-null.
   */
  private ItemSelectShiftsTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectImg, @NonNull View line, @NonNull LinearLayout lySelectShifts,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelectImg = ivSelectImg;
    this.line = line;
    this.lySelectShifts = lySelectShifts;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectShiftsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectShiftsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. A true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_select_shifts_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectShiftsTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the failing one survives the break. For example, if
      // ly_select_shifts and tv_name are both missing, the error names ly_select_shifts.
      id = R.id.iv_select_img;
      ImageView ivSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ly_select_shifts;
      LinearLayout lySelectShifts = ViewBindings.findChildViewById(rootView, id);
      if (lySelectShifts == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type is detected only after every child
      // id has been found.
      return new ItemSelectShiftsTypeBinding((LinearLayout) rootView, ivSelectImg, line,
          lySelectShifts, tvName);
    }
    // Only the break path reaches here. It turns the id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
