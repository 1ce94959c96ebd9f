/*
 * Binds the fragment_water_quality layout. inflate builds the views from the resource, and bind
 * finds the ly_load and rv descendants of the LinearLayout root and stores all three in an
 * immutable holder. Lookups run in that order, so the first one missing is the one named in the
 * thrown exception.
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

public final class FragmentWaterQualityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatusLayout lyLoad;

  @NonNull
  public final RecyclerView rv;

  private FragmentWaterQualityBinding(@NonNull LinearLayout rootView, @NonNull StatusLayout lyLoad,
      @NonNull RecyclerView rv) {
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
  public static FragmentWaterQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachment, if asked for,
    // happens separately through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_water_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterQualityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.ly_load;
      StatusLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
      if (lyLoad == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Both children are confirmed present before the root is cast, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view exception.
      return new FragmentWaterQualityBinding((LinearLayout) rootView, lyLoad, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
