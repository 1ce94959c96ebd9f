/*
 * Binds the item_consumables layout to typed fields. The two inflate overloads build the view tree
 * from R.layout.item_consumables, may add it to a parent, and then hand the root to bind. bind
 * looks up thirteen child views by ID in a fixed order and calls the private constructor only once
 * every one is present. The constructor stores the children in public final fields. If any lookup
 * returns null, control leaves the labeled block and bind throws a NullPointerException naming the
 * first missing ID.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroren.wuwei.R;

public final class ItemConsumablesBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, so callers reach the whole item through that
     * method.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as plain View, so any view class carrying the ID lin is accepted here without a
     * narrower cast.
     */
    @NonNull
    public final View lin;

    @NonNull
    public final LinearLayout lyFjcfd;

    @NonNull
    public final TextView tvBj;

    @NonNull
    public final TextView tvChangeInput;

    @NonNull
    public final TextView tvDeleterInput;

    @NonNull
    public final TextView tvDj;

    @NonNull
    public final TextView tvFj;

    @NonNull
    public final TextView tvFjcfd;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSl;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvXh;

    @NonNull
    public final TextView tvZj;

    /**
     * Private, so bind is the only way to build an instance, and bind calls it only after all
     * lookups succeed; no field can therefore hold null.
     */
    private ItemConsumablesBinding(@NonNull LinearLayout rootView, @NonNull View lin,
            @NonNull LinearLayout lyFjcfd, @NonNull TextView tvBj, @NonNull TextView tvChangeInput,
            @NonNull TextView tvDeleterInput, @NonNull TextView tvDj, @NonNull TextView tvFj,
            @NonNull TextView tvFjcfd, @NonNull TextView tvName, @NonNull TextView tvSl,
            @NonNull TextView tvTitle, @NonNull TextView tvXh, @NonNull TextView tvZj) {
        this.rootView = rootView;
        this.lin = lin;
        this.lyFjcfd = lyFjcfd;
        this.tvBj = tvBj;
        this.tvChangeInput = tvChangeInput;
        this.tvDeleterInput = tvDeleterInput;
        this.tvDj = tvDj;
        this.tvFj = tvFj;
        this.tvFjcfd = tvFjcfd;
        this.tvName = tvName;
        this.tvSl = tvSl;
        this.tvTitle = tvTitle;
        this.tvXh = tvXh;
        this.tvZj = tvZj;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
     * a container and is not attached anywhere.
     */
    @NonNull
    public static ItemConsumablesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static ItemConsumablesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while still passing false lets the inflater build layout params for
        // the root from that parent, and leaves the adding to the step below.
        View root = inflater.inflate(R.layout.item_consumables, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so a layout that lacks a required ID fails in the same
        // way as binding an existing view.
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, because the constructor call casts it. A root of another
     * class fails with ClassCastException, but only after all thirteen lookups pass.
     */
    @NonNull
    public static ItemConsumablesBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // Each step writes id before its lookup, so after a break id still holds the ID that was
        // not found. For example, if tv_sl is absent, id equals R.id.tv_sl at the break. A missing
        // tv_zj is reported only when all twelve earlier lookups succeed.
        missingId: {
            id = R.id.lin;
            View lin = ViewBindings.findChildViewById(rootView, id);
            if (lin == null) {
                break missingId;
            }

            id = R.id.ly_fjcfd;
            // findChildViewById is generic, so its result is cast to the local's declared class on
            // assignment. A view with this ID but a different class gives a ClassCastException,
            // not the missing-view error.
            LinearLayout lyFjcfd = ViewBindings.findChildViewById(rootView, id);
            if (lyFjcfd == null) {
                break missingId;
            }

            id = R.id.tv_bj;
            TextView tvBj = ViewBindings.findChildViewById(rootView, id);
            if (tvBj == null) {
                break missingId;
            }

            id = R.id.tv_change_input;
            TextView tvChangeInput = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeInput == null) {
                break missingId;
            }

            id = R.id.tv_deleter_input;
            TextView tvDeleterInput = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleterInput == null) {
                break missingId;
            }

            id = R.id.tv_dj;
            TextView tvDj = ViewBindings.findChildViewById(rootView, id);
            if (tvDj == null) {
                break missingId;
            }

            id = R.id.tv_fj;
            TextView tvFj = ViewBindings.findChildViewById(rootView, id);
            if (tvFj == null) {
                break missingId;
            }

            id = R.id.tv_fjcfd;
            TextView tvFjcfd = ViewBindings.findChildViewById(rootView, id);
            if (tvFjcfd == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_sl;
            TextView tvSl = ViewBindings.findChildViewById(rootView, id);
            if (tvSl == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_xh;
            TextView tvXh = ViewBindings.findChildViewById(rootView, id);
            if (tvXh == null) {
                break missingId;
            }

            id = R.id.tv_zj;
            TextView tvZj = ViewBindings.findChildViewById(rootView, id);
            if (tvZj == null) {
                break missingId;
            }

            // Reached only when all thirteen locals are non-null.
            return new ItemConsumablesBinding((LinearLayout) rootView, lin, lyFjcfd, tvBj,
                    tvChangeInput, tvDeleterInput, tvDj, tvFj, tvFjcfd, tvName, tvSl, tvTitle, tvXh,
                    tvZj);
        }
        // getResourceName returns the full name in package:type/entry form, for example
        // com.belroren.wuwei:id/tv_sl, which makes the message point at the exact layout ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
