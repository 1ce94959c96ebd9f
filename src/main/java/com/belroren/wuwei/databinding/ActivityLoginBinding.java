/*
 * Binds the activity_login layout, giving typed access to its button, two EditTexts, CheckBox, two
 * plain View fields, two LinearLayouts and TextViews. inflate builds the view tree and hands its
 * root to bind. bind resolves all thirteen ids before constructing, so a returned instance always
 * has every field set. A layout that lacks one of these ids fails at bind time with a
 * NullPointerException naming that id, not later at first use.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroren.wuwei.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind assumes it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final View lin1;

  @NonNull
  public final View lin2;

  @NonNull
  public final LinearLayout lyPhone;

  @NonNull
  public final LinearLayout lyPwd;

  /**
   * The view under radio_btn must be a CheckBox; otherwise the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CheckBox radioBtn;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvFuWu;

  @NonNull
  public final TextView tvTs;

  @NonNull
  public final TextView tvYinSi;

  /**
   * Only bind calls this, after every lookup succeeded, so no argument here is null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etPhone, @NonNull EditText etPwd, @NonNull View lin1, @NonNull View lin2,
      @NonNull LinearLayout lyPhone, @NonNull LinearLayout lyPwd, @NonNull CheckBox radioBtn,
      @NonNull TextView tvCount, @NonNull TextView tvForgetPwd, @NonNull TextView tvFuWu,
      @NonNull TextView tvTs, @NonNull TextView tvYinSi) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.lyPhone = lyPhone;
    this.lyPwd = lyPwd;
    this.radioBtn = radioBtn;
    this.tvCount = tvCount;
    this.tvForgetPwd = tvForgetPwd;
    this.tvFuWu = tvFuWu;
    this.tvTs = tvTs;
    this.tvYinSi = tvYinSi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so there are no container layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here defers attachment, so the value passed on to bind is the layout's own root, not
    // parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom. The first null jumps past the return to the throw, carrying that
    // lookup's id.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.lin1;
      View lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      View lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.ly_phone;
      LinearLayout lyPhone = ViewBindings.findChildViewById(rootView, id);
      if (lyPhone == null) {
        break missingId;
      }

      id = R.id.ly_pwd;
      LinearLayout lyPwd = ViewBindings.findChildViewById(rootView, id);
      if (lyPwd == null) {
        break missingId;
      }

      id = R.id.radio_btn;
      CheckBox radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_fu_wu;
      TextView tvFuWu = ViewBindings.findChildViewById(rootView, id);
      if (tvFuWu == null) {
        break missingId;
      }

      id = R.id.tv_ts;
      TextView tvTs = ViewBindings.findChildViewById(rootView, id);
      if (tvTs == null) {
        break missingId;
      }

      id = R.id.tv_yin_si;
      TextView tvYinSi = ViewBindings.findChildViewById(rootView, id);
      if (tvYinSi == null) {
        break missingId;
      }

      // All thirteen views were found; the only failure left is the cast if the layout root is not
      // a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, etPhone, etPwd, lin1,
          lin2, lyPhone, lyPwd, radioBtn, tvCount, tvForgetPwd, tvFuWu, tvTs, tvYinSi);
    }
    // For an absent et_pwd, getResourceName yields a name ending in id/et_pwd, which is appended
    // to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
