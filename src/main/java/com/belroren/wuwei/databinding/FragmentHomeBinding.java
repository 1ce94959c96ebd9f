/*
 * Binds the fragment_home layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up each required child by id and stores them
 * with the root in one immutable holder. The root itself serves as both rootView and lyLoad, so it
 * must be a StatusLayout, and the other five views are searched beneath it in field order. The
 * first child not found ends the search and becomes an exception naming its resource id, so a
 * holder is returned only when every field is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroren.wuwei.R;
import com.belroren.wuwei.base.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final ImageView notifyIv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final TextView tvTitle;

  private FragmentHomeBinding(@NonNull StatusLayout rootView, @NonNull StatusLayout lyLoad,
      @NonNull LinearLayout lyTitle, @NonNull ImageView notifyIv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvTools,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyLoad = lyLoad;
    this.lyTitle = lyTitle;
    this.notifyIv = notifyIv;
    this.refreshLayout = refreshLayout;
    this.rvTools = rvTools;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container, so the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets the parent supply layout params during
    // inflation while attachment stays under this method's control; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // lyLoad needs no lookup because the root itself fills that role, and this cast fails with
      // ClassCastException if the layout's root is not a StatusLayout.
      StatusLayout lyLoad = (StatusLayout) rootView;

      id = R.id.ly_title;
      LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.notify_iv;
      ImageView notifyIv = ViewBindings.findChildViewById(rootView, id);
      if (notifyIv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvTools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentHomeBinding((StatusLayout) rootView, lyLoad, lyTitle, notifyIv,
          refreshLayout, rvTools, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
