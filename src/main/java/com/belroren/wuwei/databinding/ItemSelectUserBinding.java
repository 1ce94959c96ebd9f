/*
 * Binds the item_select_user layout: a LinearLayout root holding an image, a plain View named line
 * and a TextView. Both inflate overloads end in bind. bind casts the root into item, then finds
 * the three children in order. It builds the binding only when every child is present and
 * otherwise throws with the first missing id's resource name.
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

public final class ItemSelectUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root view, since bind assigns the cast root to both this field and
   * rootView.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView ivSelectVideo;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvPerName;

  private ItemSelectUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull ImageView ivSelectVideo, @NonNull View line, @NonNull TextView tvPerName) {
    this.rootView = rootView;
    this.item = item;
    this.ivSelectVideo = ivSelectVideo;
    this.line = line;
    this.tvPerName = tvPerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachToParent is honoured by hand below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a non-LinearLayout root fails with ClassCastException
      // rather than the missing-view error.
      LinearLayout item = (LinearLayout) rootView;

      // Each assignment to id precedes its lookup. With line and tv_per_name both missing, the
      // exception names line because the block is left at that lookup.
      id = R.id.iv_select_video;
      ImageView ivSelectVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectVideo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_per_name;
      TextView tvPerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPerName == null) {
        break missingId;
      }

      return new ItemSelectUserBinding((LinearLayout) rootView, item, ivSelectVideo, line,
          tvPerName);
    }
    // Only reached by a break. The resource name of id identifies the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
