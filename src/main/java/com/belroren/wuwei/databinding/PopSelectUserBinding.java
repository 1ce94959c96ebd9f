/*
 * Gives typed access to the views of the pop_select_user layout. The inflate methods build the
 * tree and pass its root to bind. bind finds four children by id, in order, and reuses the root as
 * popLayout before constructing the binding. If a child is missing, bind throws a
 * NullPointerException with the first missing id's resource name. A root that isn't a LinearLayout
 * makes the cast throw a ClassCastException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.belroren.wuwei.R;

@SuppressWarnings("all")
public final class PopSelectUserBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout object as popLayout, because both are the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBaseLeft;

  @NonNull
  public final RecyclerView listRepairman;

  /**
   * Not looked up by id. bind assigns the root itself, so it equals what getRoot returns.
   */
  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final ShapeButton tvSelectSubmit;

  private PopSelectUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBaseLeft,
      @NonNull RecyclerView listRepairman, @NonNull LinearLayout popLayout,
      @NonNull TextView tvBaseTitle, @NonNull ShapeButton tvSelectSubmit) {
    this.rootView = rootView;
    this.ivBaseLeft = ivBaseLeft;
    this.listRepairman = listRepairman;
    this.popLayout = popLayout;
    this.tvBaseTitle = tvBaseTitle;
    this.tvSelectSubmit = tvSelectSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must place the returned root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the inflated view and not the parent. With attachToParent true,
    // parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.pop_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Each lookup first stores its id, so after a break id names the child that was not found.
      id = R.id.iv_base_left;
      ImageView ivBaseLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseLeft == null) {
        break missingId;
      }

      id = R.id.list_repairman;
      RecyclerView listRepairman = ViewBindings.findChildViewById(rootView, id);
      if (listRepairman == null) {
        break missingId;
      }

      // The cast sits after the list_repairman lookup. A root that isn't a LinearLayout throws
      // here before tv_base_title and tv_select_submit are checked.
      LinearLayout popLayout = (LinearLayout) rootView;

      id = R.id.tv_base_title;
      TextView tvBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_submit;
      ShapeButton tvSelectSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSubmit == null) {
        break missingId;
      }

      return new PopSelectUserBinding((LinearLayout) rootView, ivBaseLeft, listRepairman, popLayout,
          tvBaseTitle, tvSelectSubmit);
    }
    // For example, if only tv_select_submit is absent, id is R.id.tv_select_submit, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
