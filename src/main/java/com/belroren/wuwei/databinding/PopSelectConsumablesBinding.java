/*
 * Binds the select-consumables popup layout: a LinearLayout root holding five EditTexts, an
 * ImageView, an inner LinearLayout, a NestedScrollView, five TextViews and a ShapeButton. inflate
 * builds the tree and calls bind, which resolves fourteen ids in a fixed order, takes the root by
 * cast partway through, and passes the fifteen distinct views, the root twice, to the private
 * constructor. A returned binding therefore has every field non-null; if any id is absent, bind
 * stops at it and throws NullPointerException with that view's resource name.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.belroren.wuwei.R;

/**
 * A view Binding object that can be used to access elements in {@code res/layout/pop_select_consumables.xml}.
 */
@SuppressWarnings("unused")
public final class PopSelectConsumablesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFjwz;

  @NonNull
  public final EditText etInputName;

  @NonNull
  public final EditText etInputNumber;

  @NonNull
  public final EditText etInputPrice;

  @NonNull
  public final EditText etInputXh;

  @NonNull
  public final ImageView ivBaseLeft;

  @NonNull
  public final LinearLayout lyFjwz;

  /**
   * The root LinearLayout, the same instance getRoot returns, not a nested container.
   */
  @NonNull
  public final LinearLayout lySelectConsumables;

  @NonNull
  public final NestedScrollView nsc;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final TextView tvBeijian;

  @NonNull
  public final TextView tvFjwz;

  @NonNull
  public final TextView tvNormalBeijian;

  @NonNull
  public final TextView tvNormalFjwz;

  @NonNull
  public final ShapeButton tvSubmitConsumablesPop;

  /**
   * Takes the root twice, as rootView and lySelectConsumables; reachable only from bind, so every
   * argument has already been null-checked.
   */
  private PopSelectConsumablesBinding(@NonNull LinearLayout rootView, @NonNull EditText etFjwz,
      @NonNull EditText etInputName, @NonNull EditText etInputNumber, @NonNull EditText etInputPrice,
      @NonNull EditText etInputXh, @NonNull ImageView ivBaseLeft, @NonNull LinearLayout lyFjwz,
      @NonNull LinearLayout lySelectConsumables, @NonNull NestedScrollView nsc,
      @NonNull TextView tvBaseTitle, @NonNull TextView tvBeijian, @NonNull TextView tvFjwz,
      @NonNull TextView tvNormalBeijian, @NonNull TextView tvNormalFjwz,
      @NonNull ShapeButton tvSubmitConsumablesPop) {
    this.rootView = rootView;
    this.etFjwz = etFjwz;
    this.etInputName = etInputName;
    this.etInputNumber = etInputNumber;
    this.etInputPrice = etInputPrice;
    this.etInputXh = etInputXh;
    this.ivBaseLeft = ivBaseLeft;
    this.lyFjwz = lyFjwz;
    this.lySelectConsumables = lySelectConsumables;
    this.nsc = nsc;
    this.tvBaseTitle = tvBaseTitle;
    this.tvBeijian = tvBeijian;
    this.tvFjwz = tvFjwz;
    this.tvNormalBeijian = tvNormalBeijian;
    this.tvNormalFjwz = tvNormalFjwz;
    this.tvSubmitConsumablesPop = tvSubmitConsumablesPop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectConsumablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectConsumablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the popup's own root because attachToRoot is false; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.pop_select_consumables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectConsumablesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups search the root's whole subtree, so a view placed inside nsc is found from the root
    // just as a direct child would be.
    missingId: {
      id = R.id.et_fjwz;
      EditText etFjwz = ViewBindings.findChildViewById(rootView, id);
      if (etFjwz == null) {
        break missingId;
      }

      id = R.id.et_input_name;
      EditText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.et_input_number;
      EditText etInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (etInputNumber == null) {
        break missingId;
      }

      id = R.id.et_input_price;
      EditText etInputPrice = ViewBindings.findChildViewById(rootView, id);
      if (etInputPrice == null) {
        break missingId;
      }

      id = R.id.et_input_xh;
      EditText etInputXh = ViewBindings.findChildViewById(rootView, id);
      if (etInputXh == null) {
        break missingId;
      }

      id = R.id.iv_base_left;
      ImageView ivBaseLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseLeft == null) {
        break missingId;
      }

      // Example: if all five EditTexts and iv_base_left are found but ly_fjwz is not, id is
      // R.id.ly_fjwz at the break and the message ends with id/ly_fjwz; nsc and every later id are
      // never checked.
      id = R.id.ly_fjwz;
      LinearLayout lyFjwz = ViewBindings.findChildViewById(rootView, id);
      if (lyFjwz == null) {
        break missingId;
      }

      // Cast only once the first seven lookups succeed, so a non-LinearLayout root missing any of
      // those views reports the id, not a ClassCastException.
      LinearLayout lySelectConsumables = (LinearLayout) rootView;

      id = R.id.nsc;
      NestedScrollView nsc = ViewBindings.findChildViewById(rootView, id);
      if (nsc == null) {
        break missingId;
      }

      id = R.id.tv_base_title;
      TextView tvBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_beijian;
      TextView tvBeijian = ViewBindings.findChildViewById(rootView, id);
      if (tvBeijian == null) {
        break missingId;
      }

      id = R.id.tv_fjwz;
      TextView tvFjwz = ViewBindings.findChildViewById(rootView, id);
      if (tvFjwz == null) {
        break missingId;
      }

      id = R.id.tv_normal_beijian;
      TextView tvNormalBeijian = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalBeijian == null) {
        break missingId;
      }

      id = R.id.tv_normal_fjwz;
      TextView tvNormalFjwz = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalFjwz == null) {
        break missingId;
      }

      id = R.id.tv_submit_consumables_pop;
      // The last and only ShapeButton lookup; a view with this id of another type fails the
      // assignment with ClassCastException instead of the missing-id error.
      ShapeButton tvSubmitConsumablesPop = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitConsumablesPop == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameters, which run alphabetically by field
      // name; swapping two same-typed arguments such as the EditTexts would still compile but bind
      // the wrong views.
      return new PopSelectConsumablesBinding((LinearLayout) rootView, etFjwz, etInputName,
          etInputNumber, etInputPrice, etInputXh, ivBaseLeft, lyFjwz, lySelectConsumables, nsc,
          tvBaseTitle, tvBeijian, tvFjwz, tvNormalBeijian, tvNormalFjwz, tvSubmitConsumablesPop);
    }
    // Only reached through a break, so id is always the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
