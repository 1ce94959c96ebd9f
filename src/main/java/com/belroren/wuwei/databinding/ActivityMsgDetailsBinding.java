/*
 * Binds the views of the activity_msg_details layout to typed final fields: an image, a
 * StatusLayout, three TextViews and a nested title bar binding. Both inflate overloads create the
 * layout and pass its root to bind. bind, which can also be called directly on a root a caller
 * already holds, finds each required view by id. Only when all are found does it call the private
 * constructor, and otherwise it throws with the name of the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroren.wuwei.R;
import com.belroren.wuwei.base.StatusLayout;

public final class ActivityMsgDetailsBinding implements ViewBinding {
  /**
   * Layout root; bind casts its argument to LinearLayout, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final StatusLayout lyLoad;

  /**
   * Nested binding made from the view under R.id.titleBar by LayoutTitleBarBinding.bind.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleName;

  /**
   * TextView parameters are positional and share a type, so bind must pass tvContent, tvTime and
   * tvTitleName in this order.
   */
  private ActivityMsgDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull StatusLayout lyLoad, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.lyLoad = lyLoad;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the add is done separately below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_msg_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_img;
      // A view of another class under R.id.iv_img fails with ClassCastException at this
      // assignment, because the generic return takes the local's type.
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ly_load;
      StatusLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
      if (lyLoad == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before the three TextView lookups, so this nested bind happens even if one of them
      // later fails.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new ActivityMsgDetailsBinding((LinearLayout) rootView, ivImg, lyLoad, binding_titleBar,
          tvContent, tvTime, tvTitleName);
    }
    // Converts the id of the failed lookup to its resource name, e.g.
    // com.belroren.wuwei:id/tv_title_name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
