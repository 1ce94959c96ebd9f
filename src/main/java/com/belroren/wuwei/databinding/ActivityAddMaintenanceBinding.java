/*
 * Wraps the inflated activity_add_maintenance layout and gives callers typed, non-null references
 * to its required views, including two included sub-layouts. inflate creates the tree and passes
 * its root to bind. bind finds each id under the root in a fixed order, wraps the title bar and
 * the lay_dec include in their own binding classes, and builds an instance only once everything is
 * found. The first missing id aborts the lookup with a NullPointerException carrying that id's
 * resource name. layout and the value returned by getRoot are both the root LinearLayout itself.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.StatusLayout;

public final class ActivityAddMaintenanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWbContent;

  /**
   * Binding made by LayoutDecContentBinding.bind over the view found with id lay_dec; callers
   * reach that include's views through it rather than through a raw View.
   */
  @NonNull
  public final LayoutDecContentBinding layDec;

  /**
   * Not a child: bind stores the root cast to LinearLayout here, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView listApper;

  @NonNull
  public final RecyclerView listConsumables;

  @NonNull
  public final LinearLayout lyAdd;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final LinearLayout lySelectDate;

  @NonNull
  public final LinearLayout lySelectEnd;

  @NonNull
  public final LinearLayout lySelectStart;

  @NonNull
  public final RecyclerView rvImage;

  /**
   * Binding built over the included title bar view, not the view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final ShapeButton tvAddMaintenance;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private; only bind calls it, and only after every reference passed in has been found.
   */
  private ActivityAddMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etWbContent, @NonNull LayoutDecContentBinding layDec,
      @NonNull LinearLayout layout, @NonNull RecyclerView listApper,
      @NonNull RecyclerView listConsumables, @NonNull LinearLayout lyAdd,
      @NonNull StatusLayout lyLoad, @NonNull LinearLayout lySelectDate,
      @NonNull LinearLayout lySelectEnd, @NonNull LinearLayout lySelectStart,
      @NonNull RecyclerView rvImage, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull ShapeButton tvAddMaintenance, @NonNull TextView tvDate, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.etWbContent = etWbContent;
    this.layDec = layDec;
    this.layout = layout;
    this.listApper = listApper;
    this.listConsumables = listConsumables;
    this.lyAdd = lyAdd;
    this.lyLoad = lyLoad;
    this.lySelectDate = lySelectDate;
    this.lySelectEnd = lySelectEnd;
    this.lySelectStart = lySelectStart;
    this.rvImage = rvImage;
    this.titleBar = titleBar;
    this.tvAddMaintenance = tvAddMaintenance;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attaching, so the root receives no layout params from a
   * container.
   */
  @NonNull
  public static ActivityAddMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so that the inflater returns the layout's root, which is what
   * bind needs. parent is used only for layout params unless attachToParent is true, in which case
   * addView attaches the root, so parent must then be non-null.
   */
  @NonNull
  public static ActivityAddMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked strictly in the order below, so when several are missing only the earliest
   * is reported. For example, missing list_consumables and tv_start_time gives a message naming
   * list_consumables.
   */
  @NonNull
  public static ActivityAddMaintenanceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.et_wb_content;
      EditText etWbContent = ViewBindings.findChildViewById(rootView, id);
      if (etWbContent == null) {
        break missingId;
      }

      id = R.id.lay_dec;
      View layDec = ViewBindings.findChildViewById(rootView, id);
      if (layDec == null) {
        break missingId;
      }
      // lay_dec is wrapped right after it is found, before the root cast and the remaining
      // lookups, so any failure inside LayoutDecContentBinding.bind surfaces before list_apper is
      // searched.
      LayoutDecContentBinding binding_layDec = LayoutDecContentBinding.bind(layDec);

      // The root itself becomes layout; if it is not a LinearLayout this cast throws
      // ClassCastException, after et_wb_content and lay_dec were found.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.list_apper;
      RecyclerView listApper = ViewBindings.findChildViewById(rootView, id);
      if (listApper == null) {
        break missingId;
      }

      id = R.id.list_consumables;
      RecyclerView listConsumables = ViewBindings.findChildViewById(rootView, id);
      if (listConsumables == null) {
        break missingId;
      }

      id = R.id.ly_add;
      LinearLayout lyAdd = ViewBindings.findChildViewById(rootView, id);
      if (lyAdd == null) {
        break missingId;
      }

      id = R.id.ly_load;
      StatusLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
      if (lyLoad == null) {
        break missingId;
      }

      id = R.id.ly_select_date;
      LinearLayout lySelectDate = ViewBindings.findChildViewById(rootView, id);
      if (lySelectDate == null) {
        break missingId;
      }

      id = R.id.ly_select_end;
      LinearLayout lySelectEnd = ViewBindings.findChildViewById(rootView, id);
      if (lySelectEnd == null) {
        break missingId;
      }

      id = R.id.ly_select_start;
      LinearLayout lySelectStart = ViewBindings.findChildViewById(rootView, id);
      if (lySelectStart == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      View titleBar;
      id = R.id.titleBar;
      titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Wrapped immediately, like lay_dec, so the title bar binding exists before
      // tv_add_maintenance and the later ids are looked up.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_add_maintenance;
      ShapeButton tvAddMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMaintenance == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Only reached when no break fired; the root is cast once more and passed alongside layout,
      // so both constructor arguments are the same view.
      return new ActivityAddMaintenanceBinding((LinearLayout) rootView, etWbContent, binding_layDec,
          layout, listApper, listConsumables, lyAdd, lyLoad, lySelectDate, lySelectEnd,
          lySelectStart, rvImage, binding_titleBar, tvAddMaintenance, tvDate, tvEndTime,
          tvStartTime);
    }
    // Only a break lands here, with id left at the lookup that failed; the resource name it
    // resolves to, package:id/entry, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
