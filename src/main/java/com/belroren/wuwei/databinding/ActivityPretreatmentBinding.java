/*
 * Binds the views of the activity_pretreatment layout to typed final fields: a plain View, a
 * RecyclerView, a StatusLayout, a submit LinearLayout and TextView, and a nested title bar
 * binding. inflate creates the layout and optionally adds it to a parent, then calls bind, which a
 * caller may also use on an existing root. bind resolves each view by id and constructs the
 * instance only when all are present. Otherwise it throws with the resource name of the first
 * absent id.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroren.wuwei.R;
import com.belroren.wuwei.base.StatusLayout;

public final class ActivityPretreatmentBinding implements ViewBinding {
  /**
   * Layout root. bind casts to LinearLayout, so another root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class under R.id.line satisfies its lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView listPretratment;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final LinearLayout lySubmit;

  /**
   * Nested binding produced by LayoutTitleBarBinding.bind from the view under R.id.titleBar.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvSubmit;

  private ActivityPretreatmentBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull RecyclerView listPretratment, @NonNull StatusLayout lyLoad,
      @NonNull LinearLayout lySubmit, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.line = line;
    this.listPretratment = listPretratment;
    this.lyLoad = lyLoad;
    this.lySubmit = lySubmit;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPretreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPretreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; the add below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pretreatment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPretreatmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_pretratment;
      // The generic result is cast to RecyclerView on assignment, so a view of another class under
      // this id raises ClassCastException.
      RecyclerView listPretratment = ViewBindings.findChildViewById(rootView, id);
      if (listPretratment == null) {
        break missingId;
      }

      id = R.id.ly_load;
      StatusLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
      if (lyLoad == null) {
        break missingId;
      }

      id = R.id.ly_submit;
      LinearLayout lySubmit = ViewBindings.findChildViewById(rootView, id);
      if (lySubmit == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built before tv_submit is looked up, so this nested bind runs even when that last lookup
      // fails.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityPretreatmentBinding((LinearLayout) rootView, line, listPretratment, lyLoad,
          lySubmit, binding_titleBar, tvSubmit);
    }
    // Names the id of the failed lookup, for example com.belroren.wuwei:id/ly_submit, in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
