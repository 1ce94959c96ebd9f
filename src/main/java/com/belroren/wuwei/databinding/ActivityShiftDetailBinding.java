/*
 * Gives typed access to the views of the activity_shift_detail layout, whose root is a
 * LinearLayout. Its views include text fields, an image, a list, loading and status containers,
 * and three included sub-layouts that each get their own binding object. inflate creates the tree
 * and passes its root to bind. bind looks up the required ids in a fixed order, wraps the included
 * views as it meets them, and calls the private constructor only if every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroren.wuwei.R;
import com.belroren.wuwei.base.StatusLayout;

public final class ActivityShiftDetailBinding implements ViewBinding {
	/**
	 * The root is held privately and returned through getRoot, and bind casts it to LinearLayout.
	 */
	@NonNull
	private final LinearLayout rootView;

	/**
	 * This field holds a binding over the view with id approval_procedure rather than the view
	 * itself, and its fields lead to that included layout's children.
	 */
	@NonNull
	public final ApprovalProcedureMiddleBinding approvalProcedure;

	@NonNull
	public final LinearLayout clContent;

	@NonNull
	public final ImageView ivStatus;

	/**
	 * This is also a nested binding, built by ActivityLayoutBottomBinding.bind from the view with
	 * id layout_bottom.
	 */
	@NonNull
	public final ActivityLayoutBottomBinding layoutBottom;

	@NonNull
	public final View line;

	@NonNull
	public final RecyclerView listWp;

	@NonNull
	public final StatusLayout lyLoad;

	@NonNull
	public final LinearLayout lyQysj;

	@NonNull
	public final ConstraintLayout multipleStatusView;

	@NonNull
	public final LayoutTitleBarBinding titleBar;

	@NonNull
	public final TextView tvJjTime;

	@NonNull
	public final TextView tvNumber;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public final TextView tvTjTime;

	@NonNull
	public final TextView tvZysx;

	@NonNull
	public final TextView tvZysxContent;

	/**
	 * The constructor is private, so instances come only from bind, which has already checked
	 * every argument for null.
	 */
	private ActivityShiftDetailBinding(@NonNull LinearLayout rootView,
			@NonNull ApprovalProcedureMiddleBinding approvalProcedure,
			@NonNull LinearLayout clContent, @NonNull ImageView ivStatus,
			@NonNull ActivityLayoutBottomBinding layoutBottom, @NonNull View line,
			@NonNull RecyclerView listWp, @NonNull StatusLayout lyLoad,
			@NonNull LinearLayout lyQysj, @NonNull ConstraintLayout multipleStatusView,
			@NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvJjTime,
			@NonNull TextView tvNumber, @NonNull TextView tvTitle, @NonNull TextView tvTjTime,
			@NonNull TextView tvZysx, @NonNull TextView tvZysxContent) {
		this.rootView = rootView;
		this.approvalProcedure = approvalProcedure;
		this.clContent = clContent;
		this.ivStatus = ivStatus;
		this.layoutBottom = layoutBottom;
		this.line = line;
		this.listWp = listWp;
		this.lyLoad = lyLoad;
		this.lyQysj = lyQysj;
		this.multipleStatusView = multipleStatusView;
		this.titleBar = titleBar;
		this.tvJjTime = tvJjTime;
		this.tvNumber = tvNumber;
		this.tvTitle = tvTitle;
		this.tvTjTime = tvTjTime;
		this.tvZysx = tvZysx;
		this.tvZysxContent = tvZysxContent;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityShiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes no parent and no attaching, so the caller must place getRoot() into a window or
		// container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityShiftDetailBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToRoot false returns the layout root itself, with parent layout
		// params when a parent is given. addView then attaches it by hand, which needs a non-null
		// parent if attachToParent is true.
		View root = inflater.inflate(R.layout.activity_shift_detail, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityShiftDetailBinding bind(@NonNull View rootView) {
		// Each lookup records its id so that a missing view can be named in the exception.
		int id;
		// Each failed lookup breaks out of this labelled block. Only a full pass reaches the
		// return, so no instance is built with a null field.
		missingId: {
			id = R.id.approval_procedure;
			View approvalProcedure = ViewBindings.findChildViewById(rootView, id);
			if (approvalProcedure == null) {
				break missingId;
			}
			// The nested bind runs immediately after its lookup, so anything
			// ApprovalProcedureMiddleBinding.bind throws comes before cl_content and the later ids
			// are checked.
			ApprovalProcedureMiddleBinding binding_approvalProcedure = ApprovalProcedureMiddleBinding.bind(approvalProcedure);

			id = R.id.cl_content;
			// The lookup's result is cast to LinearLayout at assignment, so a view with this id
			// but of another type throws ClassCastException instead of taking the missing-id path.
			LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
			if (clContent == null) {
				break missingId;
			}

			id = R.id.iv_status;
			ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
			if (ivStatus == null) {
				break missingId;
			}

			id = R.id.layout_bottom;
			View layoutBottom = ViewBindings.findChildViewById(rootView, id);
			if (layoutBottom == null) {
				break missingId;
			}
			// ActivityLayoutBottomBinding.bind runs at this point in the sequence, after
			// approval_procedure, cl_content and iv_status have been found.
			ActivityLayoutBottomBinding binding_layoutBottom = ActivityLayoutBottomBinding.bind(layoutBottom);

			id = R.id.line;
			View line = ViewBindings.findChildViewById(rootView, id);
			if (line == null) {
				break missingId;
			}

			id = R.id.list_wp;
			RecyclerView listWp = ViewBindings.findChildViewById(rootView, id);
			if (listWp == null) {
				break missingId;
			}

			id = R.id.ly_load;
			StatusLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
			if (lyLoad == null) {
				break missingId;
			}

			id = R.id.ly_qysj;
			LinearLayout lyQysj = ViewBindings.findChildViewById(rootView, id);
			if (lyQysj == null) {
				break missingId;
			}

			id = R.id.multipleStatusView;
			ConstraintLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
			if (multipleStatusView == null) {
				break missingId;
			}

			id = R.id.titleBar;
			View titleBar = ViewBindings.findChildViewById(rootView, id);
			if (titleBar == null) {
				break missingId;
			}
			// The title bar is wrapped here, and the remaining lookups are all TextView ids.
			LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

			id = R.id.tv_jj_time;
			TextView tvJjTime = ViewBindings.findChildViewById(rootView, id);
			if (tvJjTime == null) {
				break missingId;
			}

			id = R.id.tv_number;
			TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
			if (tvNumber == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			id = R.id.tv_tj_time;
			TextView tvTjTime = ViewBindings.findChildViewById(rootView, id);
			if (tvTjTime == null) {
				break missingId;
			}

			id = R.id.tv_zysx;
			TextView tvZysx = ViewBindings.findChildViewById(rootView, id);
			if (tvZysx == null) {
				break missingId;
			}

			id = R.id.tv_zysx_content;
			TextView tvZysxContent = ViewBindings.findChildViewById(rootView, id);
			if (tvZysxContent == null) {
				break missingId;
			}

			// A root that is not a LinearLayout fails this cast with ClassCastException, and only
			// after every child lookup has succeeded.
			return new ActivityShiftDetailBinding((LinearLayout) rootView, binding_approvalProcedure,
					clContent, ivStatus, binding_layoutBottom, line, listWp, lyLoad, lyQysj,
					multipleStatusView, binding_titleBar, tvJjTime, tvNumber, tvTitle, tvTjTime, tvZysx,
					tvZysxContent);
		}
		// id still holds the lookup that returned null. Example: if every view but tv_zysx_content
		// exists, the check runs all the way to the last lookup, breaks with id equal to
		// R.id.tv_zysx_content, and the message names that resource.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
