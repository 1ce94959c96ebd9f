/*
 * Gives typed access to the views of the dec-content layout: a LinearLayout root, one divider
 * View, two inner LinearLayouts and five TextViews, each held in a final field. An instance comes
 * either from inflate, which builds the view tree and hands its root to bind, or from bind on a
 * tree that already exists. bind resolves each required child by id in a fixed order and throws on
 * the first absent one, so a returned instance never holds a null field.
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

/**
 * A view Binding object that can be used to access elements in {@code res/layout/layout_dec_content.xml}.
 */
@SuppressWarnings("unused")
public final class LayoutDecContentBinding implements ViewBinding {
  /**
   * Same object as the public layout field; bind passes the one root it is given for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lySelectEquipment;

  @NonNull
  public final LinearLayout lyXh;

  @NonNull
  public final TextView tvAzwz;

  @NonNull
  public final TextView tvCcTime;

  @NonNull
  public final TextView tvDecContent;

  @NonNull
  public final TextView tvDecName;

  @NonNull
  public final TextView tvSbxh;

  /**
   * Private, so instances come only through bind, after every view has passed its null check.
   */
  private LayoutDecContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull View line, @NonNull LinearLayout lySelectEquipment, @NonNull LinearLayout lyXh,
      @NonNull TextView tvAzwz, @NonNull TextView tvCcTime, @NonNull TextView tvDecContent,
      @NonNull TextView tvDecName, @NonNull TextView tvSbxh) {
    this.rootView = rootView;
    this.layout = layout;
    this.line = line;
    this.lySelectEquipment = lySelectEquipment;
    this.lyXh = lyXh;
    this.tvAzwz = tvAzwz;
    this.tvCcTime = tvCcTime;
    this.tvDecContent = tvDecContent;
    this.tvDecName = tvDecName;
    this.tvSbxh = tvSbxh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDecContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDecContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout's own root instead of the
    // parent, which is what bind expects; attaching is then done by hand, and with attachToParent
    // true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_dec_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDecContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout layout = (LinearLayout) rootView;

    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below. For example, if
    // line and ly_select_equipment are found but ly_xh is not, id is R.id.ly_xh at the break and
    // that view is the one reported; later ids are never checked.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ly_select_equipment;
      LinearLayout lySelectEquipment = ViewBindings.findChildViewById(rootView, id);
      if (lySelectEquipment == null) {
        break missingId;
      }

      id = R.id.ly_xh;
      LinearLayout lyXh = ViewBindings.findChildViewById(rootView, id);
      if (lyXh == null) {
        break missingId;
      }

      id = R.id.tv_azwz;
      TextView tvAzwz = ViewBindings.findChildViewById(rootView, id);
      if (tvAzwz == null) {
        break missingId;
      }

      id = R.id.tv_cc_time;
      TextView tvCcTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCcTime == null) {
        break missingId;
      }

      id = R.id.tv_dec_content;
      TextView tvDecContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDecContent == null) {
        break missingId;
      }

      id = R.id.tv_dec_name;
      TextView tvDecName = ViewBindings.findChildViewById(rootView, id);
      if (tvDecName == null) {
        break missingId;
      }

      id = R.id.tv_sbxh;
      TextView tvSbxh = ViewBindings.findChildViewById(rootView, id);
      if (tvSbxh == null) {
        break missingId;
      }

      return new LayoutDecContentBinding((LinearLayout) rootView, layout, line, lySelectEquipment,
          lyXh, tvAzwz, tvCcTime, tvDecContent, tvDecName, tvSbxh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
