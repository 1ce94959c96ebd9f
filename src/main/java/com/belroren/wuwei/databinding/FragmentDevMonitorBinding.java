/*
 * Holds typed references to fragment_dev_monitor, its status layout and its device list, found by
 * id when the view is inflated or bound; a missing ly_load or rv makes bind throw, naming the
 * first absent id.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.StatusLayout;

/**
 * Binds the device monitor page: its status layout and the list of devices.
 */
public final class FragmentDevMonitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final RecyclerView rv;

  private FragmentDevMonitorBinding(@NonNull LinearLayout rootView, @NonNull StatusLayout lyLoad, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.lyLoad = lyLoad;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dev_monitor, parent, false);
    // Adding only after inflating means a null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevMonitorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ly_load;
      // findChildViewById returns the view typed as StatusLayout, so a different view class under
      // this id fails on the cast.
      StatusLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
      if (lyLoad == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to hold.
      return new FragmentDevMonitorBinding((LinearLayout) rootView, lyLoad, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the missing view's resource name is thrown instead of
    // returning null, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
