/*
 * Binds the fragment_process layout, whose LinearLayout root holds a FrameLayout and a nested tab
 * layout. inflate builds the views and passes the root to bind. bind finds frame_content and then
 * tab_btn, wraps the latter in a TabProcessMonitoringBinding, and returns the three together. A
 * missing child becomes an exception naming its id.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroren.wuwei.R;

public final class FragmentProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  /**
   * A binding for the included tab layout rather than a View, built in bind from the view found
   * under tab_btn.
   */
  @NonNull
  public final TabProcessMonitoringBinding tabBtn;

  private FragmentProcessBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull TabProcessMonitoringBinding tabBtn) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.tabBtn = tabBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_process, parent, false);
    // When attachToParent is true, a null parent makes addView throw, so callers that attach must
    // pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcessBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.tab_btn;
      View tabBtn = ViewBindings.findChildViewById(rootView, id);
      if (tabBtn == null) {
        break missingId;
      }
      TabProcessMonitoringBinding binding_tabBtn = TabProcessMonitoringBinding.bind(tabBtn);

      // frame_content is checked first, so if both children are missing the message names
      // frame_content.
      return new FragmentProcessBinding((LinearLayout) rootView, frameContent, binding_tabBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
