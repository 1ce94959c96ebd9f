/*
 * Gives typed access to the three text views of the tab_process_monitoring layout. The inflate
 * methods build the tree and pass its root to bind. bind finds tv_eq_mon, tv_video_mon and
 * tv_water_data in that order and constructs the binding only when all three exist. The first
 * missing one is reported in a NullPointerException.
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

@SuppressWarnings("all")
public final class TabProcessMonitoringBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEqMon;

  @NonNull
  public final TextView tvVideoMon;

  @NonNull
  public final TextView tvWaterData;

  private TabProcessMonitoringBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEqMon,
      @NonNull TextView tvVideoMon, @NonNull TextView tvWaterData) {
    this.rootView = rootView;
    this.tvEqMon = tvEqMon;
    this.tvVideoMon = tvVideoMon;
    this.tvWaterData = tvWaterData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabProcessMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabProcessMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the inflated view, not the parent. A non-null parent only
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.tab_process_monitoring, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabProcessMonitoringBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the missing child.
      id = R.id.tv_eq_mon;
      TextView tvEqMon = ViewBindings.findChildViewById(rootView, id);
      if (tvEqMon == null) {
        break missingId;
      }

      id = R.id.tv_video_mon;
      TextView tvVideoMon = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMon == null) {
        break missingId;
      }

      id = R.id.tv_water_data;
      TextView tvWaterData = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterData == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new TabProcessMonitoringBinding((LinearLayout) rootView, tvEqMon, tvVideoMon,
          tvWaterData);
    }
    // For example, if tv_video_mon is absent, id stays R.id.tv_video_mon, and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
