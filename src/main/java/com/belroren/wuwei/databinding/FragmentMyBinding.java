/*
 * Binds the fragment_my layout to typed fields. inflate builds the tree from the resource and
 * hands the root to bind. bind searches thirteen descendants by id in field order and returns a
 * holder only when all are found; otherwise it throws with the resource name of the first missing
 * one. The titleBar field is not a raw view but a LayoutTitleBarBinding built over the view found
 * under that id, so its contents are reached through that object.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icHeard;

  @NonNull
  public final LinearLayout lyChangePwd;

  @NonNull
  public final LinearLayout lyClearData;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final LinearLayout lyXieYi;

  @NonNull
  public final LinearLayout lyYinSi;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds a binding object wrapping the view found under R.id.titleBar rather than the view
   * itself.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvCacheNumber;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvUserAccount;

  @NonNull
  public final TextView tvUserName;

  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView icHeard,
      @NonNull LinearLayout lyChangePwd, @NonNull LinearLayout lyClearData,
      @NonNull StatusLayout lyLoad, @NonNull LinearLayout lyXieYi, @NonNull LinearLayout lyYinSi,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvCacheNumber, @NonNull TextView tvCode, @NonNull TextView tvOut,
      @NonNull TextView tvUserAccount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.icHeard = icHeard;
    this.lyChangePwd = lyChangePwd;
    this.lyClearData = lyClearData;
    this.lyLoad = lyLoad;
    this.lyXieYi = lyXieYi;
    this.lyYinSi = lyYinSi;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvCacheNumber = tvCacheNumber;
    this.tvCode = tvCode;
    this.tvOut = tvOut;
    this.tvUserAccount = tvUserAccount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root element of fragment_my are not resolved
    // against any container until a caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.ic_heard;
      ImageView icHeard = ViewBindings.findChildViewById(rootView, id);
      if (icHeard == null) {
        break missingId;
      }

      id = R.id.ly_change_pwd;
      LinearLayout lyChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (lyChangePwd == null) {
        break missingId;
      }

      id = R.id.ly_clear_data;
      LinearLayout lyClearData = ViewBindings.findChildViewById(rootView, id);
      if (lyClearData == null) {
        break missingId;
      }

      // ly_load is searched like any other child, so the root need not be a StatusLayout; only the
      // cast to LinearLayout at the end constrains the root's type.
      id = R.id.ly_load;
      StatusLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
      if (lyLoad == null) {
        break missingId;
      }

      id = R.id.ly_xie_yi;
      LinearLayout lyXieYi = ViewBindings.findChildViewById(rootView, id);
      if (lyXieYi == null) {
        break missingId;
      }

      id = R.id.ly_yin_si;
      LinearLayout lyYinSi = ViewBindings.findChildViewById(rootView, id);
      if (lyYinSi == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The title bar is fetched as a plain View and only its presence is checked here; the typed
      // wrapper is made on the next line.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it is created even when a
      // later view such as tv_cache_number turns out to be missing and the method throws.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_cache_number;
      TextView tvCacheNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheNumber == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_user_account;
      TextView tvUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAccount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter list exactly; several
      // neighbours share the type LinearLayout or TextView, so a swap would still compile but bind
      // the wrong view to a field.
      return new FragmentMyBinding((LinearLayout) rootView, icHeard, lyChangePwd, lyClearData,
          lyLoad, lyXieYi, lyYinSi, refreshLayout, binding_titleBar, tvCacheNumber, tvCode, tvOut,
          tvUserAccount, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
