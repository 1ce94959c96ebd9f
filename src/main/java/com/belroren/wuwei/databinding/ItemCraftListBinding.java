/*
 * Binds the item_craft_list layout. inflate builds the tree and forwards its root to bind. bind
 * takes the root itself as itemLayout, looks up four children by ID, and passes everything to the
 * private constructor. A child that cannot be found makes bind throw a NullPointerException that
 * names its ID.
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
import com.belroren.wuwei.view.SymbolTitleTextView;

@SuppressWarnings("unused")
public final class ItemCraftListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView: bind casts the root into this field instead of searching for
     * it.
     */
    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final ImageView ivYcl;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final SymbolTitleTextView tvTitle;

    @NonNull
    public final TextView tvXj;

    @NonNull
    public final TextView tvYclJg;

    /**
     * Only bind calls this, and only after every lookup has returned a view.
     */
    private ItemCraftListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout,
            @NonNull ImageView ivYcl, @NonNull TextView tvChange,
            @NonNull SymbolTitleTextView tvTitle, @NonNull TextView tvXj, @NonNull TextView tvYclJg) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.ivYcl = ivYcl;
        this.tvChange = tvChange;
        this.tvTitle = tvTitle;
        this.tvXj = tvXj;
        this.tvYclJg = tvYclJg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCraftListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCraftListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_craft_list, parent, false);
        // A true attachToParent with a null parent would fail here, so callers that attach must
        // supply the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCraftListBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        missingId: {
            // The cast runs before any lookup. A root that is not a LinearLayout therefore fails
            // with ClassCastException even when every child exists.
            LinearLayout itemLayout = (LinearLayout) rootView;

            // Setting id before the lookup keeps it pointing at the ID that failed when the break
            // below is taken.
            id = R.id.iv_ycl;
            ImageView ivYcl = ViewBindings.findChildViewById(rootView, id);
            if (ivYcl == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView tvChange = ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // The view with ID tv_title must be a SymbolTitleTextView. A plain TextView there
            // fails the assignment cast instead of being reported as missing.
            SymbolTitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_xj;
            TextView tvXj = ViewBindings.findChildViewById(rootView, id);
            if (tvXj == null) {
                break missingId;
            }

            id = R.id.tv_ycl_jg;
            TextView tvYclJg = ViewBindings.findChildViewById(rootView, id);
            if (tvYclJg == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and itemLayout, so both fields refer to one
            // view.
            return new ItemCraftListBinding((LinearLayout) rootView, itemLayout, ivYcl, tvChange,
                    tvTitle, tvXj, tvYclJg);
        }
        // The resource name gives the message the full ID name, such as
        // com.belroren.wuwei:id/tv_xj.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
