/*
 * Binds the item_dev_run_param_history layout, whose root is a ShapeLinearLayout. bind takes that
 * root as item and looks up three LinearLayouts and four TextViews by ID. It passes all of them to
 * the private constructor, which stores them in public final fields. inflate builds the tree from
 * R.layout.item_dev_run_param_history and reaches the same bind. A lookup returning null ends in a
 * NullPointerException that names the missing ID.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.belroren.wuwei.R;

public final class ItemDevRunParamHistoryBinding implements ViewBinding {
    /**
     * Typed as ShapeLinearLayout, so getRoot returns that class and callers need no cast.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    /**
     * Holds the root itself, the same object as rootView; it is not found by an ID lookup.
     */
    @NonNull
    public final ShapeLinearLayout item;

    @NonNull
    public final LinearLayout llL1;

    @NonNull
    public final LinearLayout llL2;

    @NonNull
    public final LinearLayout llL3;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tvTime;

    /**
     * Private: bind calls it only after all seven lookups have succeeded, so no field is null.
     */
    private ItemDevRunParamHistoryBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeLinearLayout item, @NonNull LinearLayout llL1, @NonNull LinearLayout llL2,
            @NonNull LinearLayout llL3, @NonNull TextView tv1, @NonNull TextView tv2,
            @NonNull TextView tv3, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.item = item;
        this.llL1 = llL1;
        this.llL2 = llL2;
        this.llL3 = llL3;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDevRunParamHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDevRunParamHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Handing the parent to the inflater lets it build the root's layout params from that
        // parent, while adding stays with the check below.
        View root = inflater.inflate(R.layout.item_dev_run_param_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDevRunParamHistoryBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another class throws
            // ClassCastException even when all children are present.
            ShapeLinearLayout item = (ShapeLinearLayout) rootView;

            id = R.id.ll_l1;
            // The ID is set before the lookup so that after a break it still identifies the view
            // that was not found.
            LinearLayout llL1 = ViewBindings.findChildViewById(rootView, id);
            if (llL1 == null) {
                break missingId;
            }

            id = R.id.ll_l2;
            LinearLayout llL2 = ViewBindings.findChildViewById(rootView, id);
            if (llL2 == null) {
                break missingId;
            }

            id = R.id.ll_l3;
            LinearLayout llL3 = ViewBindings.findChildViewById(rootView, id);
            if (llL3 == null) {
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

            id = R.id.tv_3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Passing the root as both rootView and item makes the two fields refer to one view.
            return new ItemDevRunParamHistoryBinding((ShapeLinearLayout) rootView, item, llL1, llL2,
                    llL3, tv1, tv2, tv3, tvTime);
        }
        // getResourceName gives a name such as com.belroren.wuwei:id/ll_l1, which the message
        // shows in full.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
