/*
 * Binds the activity_layout_bottom layout, exposing its three TextViews through final fields and
 * its LinearLayout root through getRoot. Callers can use it on its own through inflate or bind.
 * ActivityInspectionDetailsBinding.bind also builds it over that screen's layout_bottom view. bind
 * checks the ids in the order declared and throws a NullPointerException naming the first one it
 * cannot find.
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

public final class ActivityLayoutBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvRevoke;

  private ActivityLayoutBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvRefuse, @NonNull TextView tvRevoke) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvRefuse = tvRefuse;
    this.tvRevoke = tvRevoke;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_layout_bottom, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id searched last, so a break lands at the throw with the absent view's
    // id still in it.
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_revoke;
      TextView tvRevoke = ViewBindings.findChildViewById(rootView, id);
      if (tvRevoke == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; when this binding is nested, that
      // root is the layout_bottom view found by the outer binding.
      return new ActivityLayoutBottomBinding((LinearLayout) rootView, tvAgree, tvRefuse, tvRevoke);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
