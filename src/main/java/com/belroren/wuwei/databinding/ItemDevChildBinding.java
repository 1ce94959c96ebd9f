/*
 * Binds the item_dev_child layout to seven typed fields. inflate builds the view tree and passes
 * its root to bind. bind looks up six children by ID and takes the root itself as lyEquipmentMon.
 * A child missing from the layout stops bind, which throws a NullPointerException with that
 * child's resource name.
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
public final class ItemDevChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivState;

    /**
     * Typed as plain View, so any view class with the ID line is accepted.
     */
    @NonNull
    public final View line;

    /**
     * Holds the root view itself, the same object as rootView, not a separate child.
     */
    @NonNull
    public final LinearLayout lyEquipmentMon;

    @NonNull
    public final LinearLayout lyState;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTime;

    /**
     * Private; bind passes every argument only after all lookups have returned non-null views.
     */
    private ItemDevChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
            @NonNull View line, @NonNull LinearLayout lyEquipmentMon, @NonNull LinearLayout lyState,
            @NonNull TextView tvName, @NonNull TextView tvState, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivState = ivState;
        this.line = line;
        this.lyEquipmentMon = lyEquipmentMon;
        this.lyState = lyState;
        this.tvName = tvName;
        this.tvState = tvState;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDevChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDevChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dev_child, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDevChildBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        missingId: {
            // The ID is stored before the lookup so that a break leaves it naming the view that
            // was not found.
            id = R.id.iv_state;
            ImageView ivState = ViewBindings.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // The root is cast here instead of being looked up. A root that is not a LinearLayout
            // fails at this point with ClassCastException, before ly_state is checked.
            LinearLayout lyEquipmentMon = (LinearLayout) rootView;

            id = R.id.ly_state;
            LinearLayout lyState = ViewBindings.findChildViewById(rootView, id);
            if (lyState == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // rootView and lyEquipmentMon are both the root, so both fields refer to one view.
            return new ItemDevChildBinding((LinearLayout) rootView, ivState, line,
                    lyEquipmentMon, lyState, tvName, tvState, tvTime);
        }
        // The message carries the full resource name, for example com.belroren.wuwei:id/tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
