/*
 * Binds the item_aimonitor layout, a LinearLayout root with one plain View and three TextViews, to
 * typed fields. inflate builds the tree from the resource and passes the root to bind. bind finds
 * splc_line, tv_time1, tv_time2 and tv_zhi_biao in that order and returns them with the root in an
 * immutable holder, or throws naming the first id not found.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroren.wuwei.R;

public final class ItemAimonitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, since bind looks it up without a narrower type.
   */
  @NonNull
  public final View splcLine;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvZhiBiao;

  private ItemAimonitorBinding(@NonNull LinearLayout rootView, @NonNull View splcLine,
      @NonNull TextView tvTime1, @NonNull TextView tvTime2, @NonNull TextView tvZhiBiao) {
    this.rootView = rootView;
    this.splcLine = splcLine;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvZhiBiao = tvZhiBiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAimonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is unattached and its layout_ attributes are not turned into layout
    // params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAimonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_aimonitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAimonitorBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.splc_line;
      View splcLine = ViewBindings.findChildViewById(rootView, id);
      if (splcLine == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_zhi_biao;
      TextView tvZhiBiao = ViewBindings.findChildViewById(rootView, id);
      if (tvZhiBiao == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all four lookups, so it runs only once every child
      // exists.
      return new ItemAimonitorBinding((LinearLayout) rootView, splcLine, tvTime1, tvTime2,
          tvZhiBiao);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_time2 appears in the
    // message with its package and type in front of the entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
