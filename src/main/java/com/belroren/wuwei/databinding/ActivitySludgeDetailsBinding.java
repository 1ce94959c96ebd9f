/*
 * Holds typed references to the views of the activity_sludge_details layout, so callers do not
 * have to look views up by id again and again. Both inflate methods end in bind, and a caller can
 * also call bind on a root that is already inflated. bind looks up each required child by id in a
 * fixed order and wraps the included title bar in its own binding. Only after every view is found
 * does it build the instance through the private constructor. Every field is final and is set
 * once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroren.wuwei.R;
import com.belroren.wuwei.base.StatusLayout;

public final class ActivitySludgeDetailsBinding implements ViewBinding {
  /**
   * The view that bind received, kept so getRoot can hand it back; bind casts it to LinearLayout,
   * so a layout whose root is another type fails with a ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView listImage;

  @NonNull
  public final RecyclerView listRecper;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final LinearLayout lyRevoke;

  @NonNull
  public final LinearLayout lySubmitUser;

  @NonNull
  public final LinearLayout lyUser;

  @NonNull
  public final ConstraintLayout multipleStatusView;

  /**
   * A nested binding for the included title bar rather than a plain view, so the title bar's
   * children are reached as fields of this object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvCc;

  @NonNull
  public final TextView tvCp;

  @NonNull
  public final TextView tvDd;

  @NonNull
  public final TextView tvHc;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRevoke;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTjName;

  @NonNull
  public final TextView tvTjTime;

  @NonNull
  public final TextView tvTjTime2;

  @NonNull
  public final TextView tvWn;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivitySludgeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContent, @NonNull ImageView iv, @NonNull ImageView ivStatus,
      @NonNull View line, @NonNull RecyclerView listImage, @NonNull RecyclerView listRecper,
      @NonNull StatusLayout lyLoad, @NonNull LinearLayout lyRevoke,
      @NonNull LinearLayout lySubmitUser, @NonNull LinearLayout lyUser,
      @NonNull ConstraintLayout multipleStatusView, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvCc, @NonNull TextView tvCp, @NonNull TextView tvDd, @NonNull TextView tvHc,
      @NonNull TextView tvNumber, @NonNull TextView tvRevoke, @NonNull TextView tvTitle,
      @NonNull TextView tvTjName, @NonNull TextView tvTjTime, @NonNull TextView tvTjTime2,
      @NonNull TextView tvWn) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.iv = iv;
    this.ivStatus = ivStatus;
    this.line = line;
    this.listImage = listImage;
    this.listRecper = listRecper;
    this.lyLoad = lyLoad;
    this.lyRevoke = lyRevoke;
    this.lySubmitUser = lySubmitUser;
    this.lyUser = lyUser;
    this.multipleStatusView = multipleStatusView;
    this.titleBar = titleBar;
    this.tvCc = tvCc;
    this.tvCp = tvCp;
    this.tvDd = tvDd;
    this.tvHc = tvHc;
    this.tvNumber = tvNumber;
    this.tvRevoke = tvRevoke;
    this.tvTitle = tvTitle;
    this.tvTjName = tvTjName;
    this.tvTjTime = tvTjTime;
    this.tvTjTime2 = tvTjTime2;
    this.tvWn = tvWn;
  }

  /**
   * Returns the same root object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params apply and nothing is attached.
   */
  @NonNull
  public static ActivitySludgeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySludgeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params from it;
    // attachToRoot is false here, so the inflater does not add the view, and the addView below
    // does that instead when asked.
    View root = inflater.inflate(R.layout.activity_sludge_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the same bind path builds the binding, so a missing view fails the same
    // way.
    return bind(root);
  }

  @NonNull
  public static ActivitySludgeDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Labeled block: each lookup that returns null breaks out of it, which skips the constructor
    // and falls through to the error below with id still naming the view that failed.
    missingId: {
      id = R.id.cl_content;
      // findChildViewById searches below the root; lookups run in the order written and stop at
      // the first miss, so if cl_content and tv_wn were both absent, only cl_content would be
      // reported.
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_image;
      RecyclerView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.list_recper;
      RecyclerView listRecper = ViewBindings.findChildViewById(rootView, id);
      if (listRecper == null) {
        break missingId;
      }

      id = R.id.ly_load;
      StatusLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
      if (lyLoad == null) {
        break missingId;
      }

      id = R.id.ly_revoke;
      LinearLayout lyRevoke = ViewBindings.findChildViewById(rootView, id);
      if (lyRevoke == null) {
        break missingId;
      }

      id = R.id.ly_submit_user;
      LinearLayout lySubmitUser = ViewBindings.findChildViewById(rootView, id);
      if (lySubmitUser == null) {
        break missingId;
      }

      id = R.id.ly_user;
      LinearLayout lyUser = ViewBindings.findChildViewById(rootView, id);
      if (lyUser == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      ConstraintLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View because the included layout is bound separately in the next
      // step.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar's inner views are resolved by LayoutTitleBarBinding.bind against this view,
      // only after its own presence is confirmed.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_cc;
      TextView tvCc = ViewBindings.findChildViewById(rootView, id);
      if (tvCc == null) {
        break missingId;
      }

      id = R.id.tv_cp;
      TextView tvCp = ViewBindings.findChildViewById(rootView, id);
      if (tvCp == null) {
        break missingId;
      }

      id = R.id.tv_dd;
      TextView tvDd = ViewBindings.findChildViewById(rootView, id);
      if (tvDd == null) {
        break missingId;
      }

      id = R.id.tv_hc;
      TextView tvHc = ViewBindings.findChildViewById(rootView, id);
      if (tvHc == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_revoke;
      TextView tvRevoke = ViewBindings.findChildViewById(rootView, id);
      if (tvRevoke == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tj_name;
      TextView tvTjName = ViewBindings.findChildViewById(rootView, id);
      if (tvTjName == null) {
        break missingId;
      }

      id = R.id.tv_tj_time;
      TextView tvTjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTjTime == null) {
        break missingId;
      }

      id = R.id.tv_tj_time2;
      TextView tvTjTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTjTime2 == null) {
        break missingId;
      }

      id = R.id.tv_wn;
      TextView tvWn = ViewBindings.findChildViewById(rootView, id);
      if (tvWn == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the rootView cast assumes the inflated layout's
      // root is a LinearLayout.
      return new ActivitySludgeDetailsBinding((LinearLayout) rootView, clContent, iv, ivStatus,
          line, listImage, listRecper, lyLoad, lyRevoke, lySubmitUser, lyUser, multipleStatusView,
          binding_titleBar, tvCc, tvCp, tvDd, tvHc, tvNumber, tvRevoke, tvTitle, tvTjName, tvTjTime,
          tvTjTime2, tvWn);
    }
    // getResourceName turns the integer id into its resource name, so a missing iv_status, for
    // example, is reported by its id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled only by this NullPointerException, and the caller gets no
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
