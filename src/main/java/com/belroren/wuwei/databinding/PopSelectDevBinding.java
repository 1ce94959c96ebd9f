/*
 * Gives typed access to the views of the pop_select_dev layout. Both inflate methods build the
 * tree and pass its root to bind. bind looks up six children by id, in order, and reuses the root
 * itself as lySelectDev; it then constructs the binding with all fields non-null. A missing child
 * makes bind throw a NullPointerException naming the first missing id. A root that is not a
 * LinearLayout throws a ClassCastException instead.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("all")
public final class PopSelectDevBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout object as lySelectDev, because both come from the one root passed
   * to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnSelectDevSubmit;

  @NonNull
  public final ImageView ivBaseLeft;

  @NonNull
  public final RecyclerView listData;

  /**
   * Not found by id. bind takes it from the root view, so it is the very object getRoot returns.
   */
  @NonNull
  public final LinearLayout lySelectDev;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final TextView tvTitle;

  private PopSelectDevBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnSelectDevSubmit, @NonNull ImageView ivBaseLeft,
      @NonNull RecyclerView listData, @NonNull LinearLayout lySelectDev,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvBaseTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSelectDevSubmit = btnSelectDevSubmit;
    this.ivBaseLeft = ivBaseLeft;
    this.listData = listData;
    this.lySelectDev = lySelectDev;
    this.magicIndicator = magicIndicator;
    this.tvBaseTitle = tvBaseTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectDevBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that root is the inflated view and not the parent. A non-null
    // parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.pop_select_dev, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectDevBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Lookups run in this order, and id tracks the current one, so a break leaves the missing
      // view's id in it.
      id = R.id.btn_select_dev_submit;
      ShapeButton btnSelectDevSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDevSubmit == null) {
        break missingId;
      }

      id = R.id.iv_base_left;
      ImageView ivBaseLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseLeft == null) {
        break missingId;
      }

      id = R.id.list_data;
      RecyclerView listData = ViewBindings.findChildViewById(rootView, id);
      if (listData == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that isn't a LinearLayout fails here, before
      // magicIndicator, tv_base_title or tv_title are checked. Only a missing
      // btn_select_dev_submit, iv_base_left or list_data is reported ahead of it.
      LinearLayout lySelectDev = (LinearLayout) rootView;

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_base_title;
      TextView tvBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopSelectDevBinding((LinearLayout) rootView, btnSelectDevSubmit, ivBaseLeft,
          listData, lySelectDev, magicIndicator, tvBaseTitle, tvTitle);
    }
    // For example, if every lookup succeeds except tv_title, id still equals R.id.tv_title. The
    // exception message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
