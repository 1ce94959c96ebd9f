/*
 * Binds the smart-refresh-list layout, whose root is a StatusLayout containing a
 * SmartRefreshLayout and a RecyclerView. inflate builds the tree and hands its root to bind, which
 * casts the root, looks up refresh and then rv, and either returns a binding with all three set or
 * throws naming the first missing id.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroren.wuwei.R;
import com.belroren.wuwei.base.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view Binding object that can be used to access elements in {@code res/layout/layout_smart_refresh_list.xml}.
 */
@SuppressWarnings("unused")
public final class LayoutSmartRefreshListBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  /**
   * Same StatusLayout instance as the private root returned by getRoot.
   */
  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  private LayoutSmartRefreshListBinding(@NonNull StatusLayout rootView, @NonNull StatusLayout lyLoad,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.lyLoad = lyLoad;
    this.refresh = refresh;
    this.rv = rv;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; inflate returns the StatusLayout itself, and
    // addView attaches it afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_smart_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartRefreshListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    StatusLayout lyLoad = (StatusLayout) rootView;

    // Tracks the current lookup; since refresh is checked before rv, a tree missing both reports
    // refresh.
    int id;
    missingId: {
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Both root arguments are the same object cast from rootView; a root that is not a
      // StatusLayout fails with ClassCastException before any lookup runs.
      return new LayoutSmartRefreshListBinding((StatusLayout) rootView, lyLoad, refresh, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
