/*
 * Wraps the inflated activity_add_inspection layout and gives callers typed, non-null references
 * to its required views. inflate builds the view tree from the layout resource and hands the root
 * to bind. bind looks every view up by id under that root in a fixed order, and only after all of
 * them are found does it call the private constructor, so every field of an instance is set. The
 * first id that cannot be found ends the lookup and becomes a NullPointerException naming that
 * id's resource. getRoot returns the same LinearLayout that bind received, which is also stored in
 * layout.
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

public final class ActivityAddInspectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputContent;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child
   * view, so no separate view with this id is looked up.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView listApper;

  @NonNull
  public final RecyclerView listCoordination;

  @NonNull
  public final RecyclerView listInspection;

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
   * Holds the binding that LayoutTitleBarBinding.bind built around the included title bar view,
   * not the raw view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final ShapeButton tvSubmit;

  /**
   * Private, so instances come only from bind, after every argument has already been checked for
   * null.
   */
  private ActivityAddInspectionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputContent, @NonNull LinearLayout layout,
      @NonNull RecyclerView listApper, @NonNull RecyclerView listCoordination,
      @NonNull RecyclerView listInspection, @NonNull StatusLayout lyLoad,
      @NonNull LinearLayout lySelectDate, @NonNull LinearLayout lySelectEnd,
      @NonNull LinearLayout lySelectStart, @NonNull RecyclerView rvImage,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvDate,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull ShapeButton tvSubmit) {
    this.rootView = rootView;
    this.etInputContent = etInputContent;
    this.layout = layout;
    this.listApper = listApper;
    this.listCoordination = listCoordination;
    this.listInspection = listInspection;
    this.lyLoad = lyLoad;
    this.lySelectDate = lySelectDate;
    this.lySelectEnd = lySelectEnd;
    this.lySelectStart = lySelectStart;
    this.rvImage = rvImage;
    this.titleBar = titleBar;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build layout params for the root, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityAddInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the returned view is the layout's
   * own root and not the parent. A given parent only lets the inflater build layout params for
   * that root. Attaching is done afterwards by addView, so attachToParent true with a null parent
   * throws there.
   */
  @NonNull
  public static ActivityAddInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written and stop at the first missing view, so only that view is
   * reported. For example, if both tv_date and tv_submit are absent, the message names tv_date and
   * tv_submit is never searched.
   */
  @NonNull
  public static ActivityAddInspectionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.et_input_content;
      EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      // No lookup here; a root that is not a LinearLayout fails at this cast with
      // ClassCastException, but only after et_input_content was found.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.list_apper;
      RecyclerView listApper = ViewBindings.findChildViewById(rootView, id);
      if (listApper == null) {
        break missingId;
      }

      id = R.id.list_coordination;
      RecyclerView listCoordination = ViewBindings.findChildViewById(rootView, id);
      if (listCoordination == null) {
        break missingId;
      }

      id = R.id.list_inspection;
      RecyclerView listInspection = ViewBindings.findChildViewById(rootView, id);
      if (listInspection == null) {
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
      // The included view is wrapped as soon as it is found, so whatever
      // LayoutTitleBarBinding.bind does with it happens before tv_date and the later ids are
      // looked up.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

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

      id = R.id.tv_submit;
      ShapeButton tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; rootView is cast again rather than
      // reusing layout, so both constructor slots get the same object.
      return new ActivityAddInspectionBinding((LinearLayout) rootView, etInputContent, layout,
          listApper, listCoordination, listInspection, lyLoad, lySelectDate, lySelectEnd,
          lySelectStart, rvImage, binding_titleBar, tvDate, tvEndTime, tvStartTime, tvSubmit);
    }
    // Reached only by a break, with id still holding the failed lookup; getResourceName expands it
    // to the full name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
