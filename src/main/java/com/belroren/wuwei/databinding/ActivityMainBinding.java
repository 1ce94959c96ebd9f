/*
 * Binds the activity_main layout: a FrameLayout content area and three LinearLayouts, exposed as
 * final fields next to the LinearLayout root. Callers get an instance from inflate, which always
 * delegates to bind, or from bind on a view that already exists. bind checks the four ids in order
 * and throws a NullPointerException naming the first one that is absent, so the returned object
 * never carries a null view.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container view found under frame_content; this binding only exposes it and places nothing
   * inside.
   */
  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final LinearLayout layoutBtnMainHome;

  @NonNull
  public final LinearLayout layoutBtnMainMsg;

  @NonNull
  public final LinearLayout layoutBtnMainMy;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameContent,
      @NonNull LinearLayout layoutBtnMainHome, @NonNull LinearLayout layoutBtnMainMsg,
      @NonNull LinearLayout layoutBtnMainMy) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.layoutBtnMainHome = layoutBtnMainHome;
    this.layoutBtnMainMsg = layoutBtnMainMsg;
    this.layoutBtnMainMy = layoutBtnMainMy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent when true; inflation itself never attaches, so this addView is
    // the only attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out here with id still holding the value just searched for.
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.layout_btn_main_home;
      LinearLayout layoutBtnMainHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnMainHome == null) {
        break missingId;
      }

      id = R.id.layout_btn_main_msg;
      LinearLayout layoutBtnMainMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnMainMsg == null) {
        break missingId;
      }

      id = R.id.layout_btn_main_my;
      LinearLayout layoutBtnMainMy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnMainMy == null) {
        break missingId;
      }

      // The cast assumes the activity_main root is a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, frameContent, layoutBtnMainHome,
          layoutBtnMainMsg, layoutBtnMainMy);
    }
    // Builds the message from the id's resource name. For example, the message ends in
    // id/layout_btn_main_msg if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
