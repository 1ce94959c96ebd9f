/*
 * Binds the item_dev_base_info layout. bind looks up four children by ID, an ImageView, an inner
 * LinearLayout and two TextViews, and stores them in public final fields through the private
 * constructor. inflate builds the tree from R.layout.item_dev_base_info and routes it through the
 * same bind. When a lookup comes back null, bind stops at that step and throws a
 * NullPointerException with the resource name of that ID.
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

@SuppressWarnings("unused")
public final class ItemDevBaseInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivState;

    /**
     * Looked up as a child by ID, so it is a separate view from the root LinearLayout.
     */
    @NonNull
    public final LinearLayout lyState;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    private ItemDevBaseInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
            @NonNull LinearLayout lyState, @NonNull TextView tv1, @NonNull TextView tv2) {
        this.rootView = rootView;
        this.ivState = ivState;
        this.lyState = lyState;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDevBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDevBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dev_base_info, parent, false);
        // Calls addView on parent directly, so attachToParent true with no parent is not allowed.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDevBaseInfoBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        missingId: {
            // id is assigned before each lookup so that it still identifies the failing ID after a
            // break.
            id = R.id.iv_state;
            ImageView ivState = ViewBindings.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.ly_state;
            // The generic lookup casts its result to LinearLayout on assignment. A view with ID
            // ly_state of another class gives ClassCastException, not the missing-view error.
            LinearLayout lyState = ViewBindings.findChildViewById(rootView, id);
            if (lyState == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all four lookups have passed.
            return new ItemDevBaseInfoBinding((LinearLayout) rootView, ivState, lyState, tv1, tv2);
        }
        // The resource name, such as com.belroren.wuwei:id/iv_state, makes the thrown message name
        // the exact layout ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
