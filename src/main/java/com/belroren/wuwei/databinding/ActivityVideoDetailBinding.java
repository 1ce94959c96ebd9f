/*
 * Gives typed access to the views of R.layout.activity_video_detail, so callers use fields instead
 * of repeated id lookups. Either inflate overload inflates the layout and hands its root to bind.
 * bind looks up each required child by id in a fixed order, stops at the first one it cannot find,
 * and throws with that id's resource name. Only bind calls the private constructor, so every
 * instance has all of its fields set to non-null views, plus a binding built from the title bar
 * view. The layout's root must be a LinearLayout, because bind casts it.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.belroren.wuwei.R;
import com.belroren.wuwei.base.StatusLayout;

public final class ActivityVideoDetailBinding implements ViewBinding {
  /**
   * The root view that bind starts from. It is never looked up by id, and getRoot is the only way
   * to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout avLoading;

  @NonNull
  public final View bar;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivBtnBottom;

  @NonNull
  public final ImageView ivBtnBottomLand;

  @NonNull
  public final ImageView ivBtnLeft;

  @NonNull
  public final ImageView ivBtnLeftLand;

  @NonNull
  public final ImageView ivBtnRight;

  @NonNull
  public final ImageView ivBtnRightLand;

  @NonNull
  public final ImageView ivBtnTop;

  @NonNull
  public final ImageView ivBtnUpLand;

  @NonNull
  public final ImageView ivBtnZoomIn;

  @NonNull
  public final ImageView ivBtnZoomInLand;

  @NonNull
  public final ImageView ivBtnZoomOut;

  @NonNull
  public final ImageView ivBtnZoomOutLand;

  @NonNull
  public final ShapeLinearLayout ly2;

  @NonNull
  public final LinearLayout lyDialogLand;

  @NonNull
  public final RelativeLayout lyKz1;

  @NonNull
  public final LinearLayout lyLand;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final SurfaceView sfv;

  @NonNull
  public final ShapeTextView sptvReplay;

  /**
   * Holds the binding built from the title bar view, not the view itself, so the title bar's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAv;

  /**
   * Private, so bind is the only way to create an instance. It checks nothing itself and relies on
   * bind having already rejected any missing view.
   */
  private ActivityVideoDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout avLoading,
      @NonNull View bar, @NonNull ImageView iv, @NonNull ImageView ivAll,
      @NonNull ImageView ivBtnBottom, @NonNull ImageView ivBtnBottomLand,
      @NonNull ImageView ivBtnLeft, @NonNull ImageView ivBtnLeftLand,
      @NonNull ImageView ivBtnRight, @NonNull ImageView ivBtnRightLand,
      @NonNull ImageView ivBtnTop, @NonNull ImageView ivBtnUpLand,
      @NonNull ImageView ivBtnZoomIn, @NonNull ImageView ivBtnZoomInLand,
      @NonNull ImageView ivBtnZoomOut, @NonNull ImageView ivBtnZoomOutLand,
      @NonNull ShapeLinearLayout ly2, @NonNull LinearLayout lyDialogLand,
      @NonNull RelativeLayout lyKz1, @NonNull LinearLayout lyLand, @NonNull StatusLayout lyLoad,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rl, @NonNull SurfaceView sfv,
      @NonNull ShapeTextView sptvReplay, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tv, @NonNull TextView tv1, @NonNull TextView tvAv) {
    this.rootView = rootView;
    this.avLoading = avLoading;
    this.bar = bar;
    this.iv = iv;
    this.ivAll = ivAll;
    this.ivBtnBottom = ivBtnBottom;
    this.ivBtnBottomLand = ivBtnBottomLand;
    this.ivBtnLeft = ivBtnLeft;
    this.ivBtnLeftLand = ivBtnLeftLand;
    this.ivBtnRight = ivBtnRight;
    this.ivBtnRightLand = ivBtnRightLand;
    this.ivBtnTop = ivBtnTop;
    this.ivBtnUpLand = ivBtnUpLand;
    this.ivBtnZoomIn = ivBtnZoomIn;
    this.ivBtnZoomInLand = ivBtnZoomInLand;
    this.ivBtnZoomOut = ivBtnZoomOut;
    this.ivBtnZoomOutLand = ivBtnZoomOutLand;
    this.ly2 = ly2;
    this.lyDialogLand = lyDialogLand;
    this.lyKz1 = lyKz1;
    this.lyLand = lyLand;
    this.lyLoad = lyLoad;
    this.progress = progress;
    this.rl = rl;
    this.sfv = sfv;
    this.sptvReplay = sptvReplay;
    this.titleBar = titleBar;
    this.tv = tv;
    this.tv1 = tv1;
    this.tvAv = tvAv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than the
    // parent. A parent, when given, only supplies LayoutParams, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when the labeled block is left early it still holds the id
    // of the view that was not found.
    int id;
    // A break out of this block skips the constructor and falls through to the exception below.
    // The block can only end by a break or by its final return.
    missingId: {
      id = R.id.av_loading;
      // findChildViewById searches beneath rootView and never matches rootView itself. Its generic
      // result is cast to the declared type on assignment, so a view with this id but of another
      // class throws ClassCastException instead of breaking out.
      LinearLayout avLoading = ViewBindings.findChildViewById(rootView, id);
      if (avLoading == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_all;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.iv_btn_bottom;
      ImageView ivBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBottom == null) {
        break missingId;
      }

      id = R.id.iv_btn_bottom_land;
      ImageView ivBtnBottomLand = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBottomLand == null) {
        break missingId;
      }

      id = R.id.iv_btn_left;
      ImageView ivBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnLeft == null) {
        break missingId;
      }

      id = R.id.iv_btn_left_land;
      ImageView ivBtnLeftLand = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnLeftLand == null) {
        break missingId;
      }

      id = R.id.iv_btn_right;
      ImageView ivBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnRight == null) {
        break missingId;
      }

      id = R.id.iv_btn_right_land;
      ImageView ivBtnRightLand = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnRightLand == null) {
        break missingId;
      }

      id = R.id.iv_btn_top;
      ImageView ivBtnTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnTop == null) {
        break missingId;
      }

      id = R.id.iv_btn_up_land;
      ImageView ivBtnUpLand = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnUpLand == null) {
        break missingId;
      }

      id = R.id.iv_btn_zoom_in;
      ImageView ivBtnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnZoomIn == null) {
        break missingId;
      }

      id = R.id.iv_btn_zoom_in_land;
      ImageView ivBtnZoomInLand = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnZoomInLand == null) {
        break missingId;
      }

      id = R.id.iv_btn_zoom_out;
      ImageView ivBtnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnZoomOut == null) {
        break missingId;
      }

      id = R.id.iv_btn_zoom_out_land;
      ImageView ivBtnZoomOutLand = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnZoomOutLand == null) {
        break missingId;
      }

      id = R.id.ly2;
      ShapeLinearLayout ly2 = ViewBindings.findChildViewById(rootView, id);
      if (ly2 == null) {
        break missingId;
      }

      id = R.id.ly_dialog_land;
      LinearLayout lyDialogLand = ViewBindings.findChildViewById(rootView, id);
      if (lyDialogLand == null) {
        break missingId;
      }

      id = R.id.ly_kz_1;
      RelativeLayout lyKz1 = ViewBindings.findChildViewById(rootView, id);
      if (lyKz1 == null) {
        break missingId;
      }

      id = R.id.ly_land;
      LinearLayout lyLand = ViewBindings.findChildViewById(rootView, id);
      if (lyLand == null) {
        break missingId;
      }

      id = R.id.ly_load;
      StatusLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
      if (lyLoad == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.sfv;
      SurfaceView sfv = ViewBindings.findChildViewById(rootView, id);
      if (sfv == null) {
        break missingId;
      }

      id = R.id.sptv_replay;
      ShapeTextView sptvReplay = ViewBindings.findChildViewById(rootView, id);
      if (sptvReplay == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Fetched as a plain View because the field stores a binding. The null check runs before
      // LayoutTitleBarBinding.bind, so a missing title bar is reported under R.id.titleBar.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before tv, tv1 and tvAv are looked up, so anything this call throws surfaces ahead of
      // a missing view among those three.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_av;
      TextView tvAv = ViewBindings.findChildViewById(rootView, id);
      if (tvAv == null) {
        break missingId;
      }

      // Every local is non-null here. The cast assumes the layout's root is a LinearLayout; any
      // other root class throws ClassCastException after all the lookups have passed.
      return new ActivityVideoDetailBinding((LinearLayout) rootView, avLoading, bar, iv, ivAll,
          ivBtnBottom, ivBtnBottomLand, ivBtnLeft, ivBtnLeftLand, ivBtnRight, ivBtnRightLand,
          ivBtnTop, ivBtnUpLand, ivBtnZoomIn, ivBtnZoomInLand, ivBtnZoomOut, ivBtnZoomOutLand, ly2,
          lyDialogLand, lyKz1, lyLand, lyLoad, progress, rl, sfv, sptvReplay, binding_titleBar, tv,
          tv1, tvAv);
    }
    // Reached only through a break. For example, if ly2 is the first missing view, the sixteen
    // lookups before it pass and id equals R.id.ly2. getResourceName then turns it into the
    // package name followed by :id/ly2, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so that is the type a caller must catch to handle a layout
    // that lacks a required view. The local String shares the label's name without clashing, since
    // Java keeps labels and variables apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
