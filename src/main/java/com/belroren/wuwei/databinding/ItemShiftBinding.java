/*
 * Binds the item_shift layout to typed view references: a ConstraintLayout root with one
 * ImageView, one LinearLayout and six TextViews. inflate builds the tree from the layout and
 * always passes the root on to bind. bind casts the root, then resolves each child id in a fixed
 * sequence and constructs the binding only once all eight are found. If any id is missing, bind
 * throws naming the first one absent in that sequence, and no partial binding is returned.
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

public final class ItemShiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child: bind stores the cast root here as well as in rootView, so item and getRoot()
   * refer to the same view.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout lyWncl;

  @NonNull
  public final TextView tvGcl;

  @NonNull
  public final TextView tvJbType;

  @NonNull
  public final TextView tvJbr;

  @NonNull
  public final TextView tvJjTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTjTime;

  private ItemShiftBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout item,
      @NonNull ImageView ivStatus, @NonNull LinearLayout lyWncl, @NonNull TextView tvGcl,
      @NonNull TextView tvJbType, @NonNull TextView tvJbr, @NonNull TextView tvJjTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTjTime) {
    this.rootView = rootView;
    this.item = item;
    this.ivStatus = ivStatus;
    this.lyWncl = lyWncl;
    this.tvGcl = tvGcl;
    this.tvJbType = tvJbType;
    this.tvJbr = tvJbr;
    this.tvJjTime = tvJjTime;
    this.tvTitle = tvTitle;
    this.tvTjTime = tvTjTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only contributes layout params. The manual
    // addView below means a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.item_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException before any missing-view check runs.
      ConstraintLayout item = (ConstraintLayout) rootView;

      // id is overwritten before each lookup, and a null result breaks out with id still holding
      // that value. For example, if tv_jbr is missing along with tv_title, the message names
      // tv_jbr, because tv_jb_type and the ids before it were found and tv_title is never reached.
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ly_wncl;
      LinearLayout lyWncl = ViewBindings.findChildViewById(rootView, id);
      if (lyWncl == null) {
        break missingId;
      }

      id = R.id.tv_gcl;
      TextView tvGcl = ViewBindings.findChildViewById(rootView, id);
      if (tvGcl == null) {
        break missingId;
      }

      id = R.id.tv_jb_type;
      TextView tvJbType = ViewBindings.findChildViewById(rootView, id);
      if (tvJbType == null) {
        break missingId;
      }

      id = R.id.tv_jbr;
      TextView tvJbr = ViewBindings.findChildViewById(rootView, id);
      if (tvJbr == null) {
        break missingId;
      }

      id = R.id.tv_jj_time;
      TextView tvJjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJjTime == null) {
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

      return new ItemShiftBinding((ConstraintLayout) rootView, item, ivStatus, lyWncl, tvGcl,
          tvJbType, tvJbr, tvJjTime, tvTitle, tvTjTime);
    }
    // Only the break path reaches here. getResourceName turns the stored numeric id into a
    // readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
