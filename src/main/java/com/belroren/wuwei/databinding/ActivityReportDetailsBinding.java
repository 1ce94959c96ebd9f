/*
 * Builds a typed holder for the activity_report_details layout so callers reach its views through
 * fields rather than repeated id lookups. The inflate methods create the view tree and pass its
 * root to bind, which finds every required child by id, wraps the included sub-layouts in their
 * own binding objects, and only then calls the private constructor. If any required id cannot be
 * found, bind stops at the first one and throws a NullPointerException naming that id. The result
 * is never partly filled: either every field is set or no instance exists.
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
import com.belroren.wuwei.view.SymbolTitleTextView;

public final class ActivityReportDetailsBinding implements ViewBinding {
	/**
	 * bind casts the view it is given to LinearLayout, so the layout's top element has to be one;
	 * getRoot is the only public way to reach this reference.
	 */
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Holds a nested binding rather than a view, made by ApprovalProcedureMiddleBinding.bind over
	 * the view with id approval_procedure; repairPeople below uses the same binding class over a
	 * different view, so the two instances cover separate subtrees.
	 */
	@NonNull
	public final ApprovalProcedureMiddleBinding approvalProcedure;

	@NonNull
	public final LinearLayout clContent;

	@NonNull
	public final ImageView ivStatus;

	/**
	 * Not looked up by id: bind assigns the root view itself here, so layout and getRoot() return
	 * the same LinearLayout.
	 */
	@NonNull
	public final LinearLayout layout;

	/**
	 * Like titleBar, this is a binding for an included layout, and its own fields lead to the
	 * included children.
	 */
	@NonNull
	public final ActivityLayoutBottomBinding layoutBottom;

	@NonNull
	public final View line;

	@NonNull
	public final RecyclerView listImage;

	@NonNull
	public final StatusLayout lyLoad;

	@NonNull
	public final ConstraintLayout multipleStatusView;

	@NonNull
	public final ApprovalProcedureMiddleBinding repairPeople;

	@NonNull
	public final SymbolTitleTextView spTitle;

	@NonNull
	public final LayoutTitleBarBinding titleBar;

	@NonNull
	public final TextView tvDescribe;

	@NonNull
	public final TextView tvDevDate;

	@NonNull
	public final TextView tvDevLocation;

	@NonNull
	public final TextView tvDevName;

	@NonNull
	public final TextView tvDevType;

	@NonNull
	public final TextView tvGzTitle;

	@NonNull
	public final TextView tvNumber;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public final TextView tvTjTime;

	private ActivityReportDetailsBinding(@NonNull LinearLayout rootView,
			@NonNull ApprovalProcedureMiddleBinding approvalProcedure,
			@NonNull LinearLayout clContent, @NonNull ImageView ivStatus,
			@NonNull LinearLayout layout, @NonNull ActivityLayoutBottomBinding layoutBottom,
			@NonNull View line, @NonNull RecyclerView listImage, @NonNull StatusLayout lyLoad,
			@NonNull ConstraintLayout multipleStatusView,
			@NonNull ApprovalProcedureMiddleBinding repairPeople,
			@NonNull SymbolTitleTextView spTitle, @NonNull LayoutTitleBarBinding titleBar,
			@NonNull TextView tvDescribe, @NonNull TextView tvDevDate,
			@NonNull TextView tvDevLocation, @NonNull TextView tvDevName,
			@NonNull TextView tvDevType, @NonNull TextView tvGzTitle, @NonNull TextView tvNumber,
			@NonNull TextView tvTitle, @NonNull TextView tvTjTime) {
		// The constructor is private and only stores references; every check happens in bind
		// before it is called.
		this.rootView = rootView;
		this.approvalProcedure = approvalProcedure;
		this.clContent = clContent;
		this.ivStatus = ivStatus;
		this.layout = layout;
		this.layoutBottom = layoutBottom;
		this.line = line;
		this.listImage = listImage;
		this.lyLoad = lyLoad;
		this.multipleStatusView = multipleStatusView;
		this.repairPeople = repairPeople;
		this.spTitle = spTitle;
		this.titleBar = titleBar;
		this.tvDescribe = tvDescribe;
		this.tvDevDate = tvDevDate;
		this.tvDevLocation = tvDevLocation;
		this.tvDevName = tvDevName;
		this.tvDevType = tvDevType;
		this.tvGzTitle = tvGzTitle;
		this.tvNumber = tvNumber;
		this.tvTitle = tvTitle;
		this.tvTjTime = tvTjTime;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
		// A null parent with attachToParent false leaves the root detached and inflated without
		// any parent layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false, so the call returns the layout's own root rather than the
		// parent. The parent, when given, still supplies layout params, and attaching is done by
		// hand with addView, which needs a non-null parent whenever attachToParent is true.
		View root = inflater.inflate(R.layout.activity_report_details, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityReportDetailsBinding bind(@NonNull View rootView) {
		// Each lookup records its id so that a missing view can be named in the exception.
		int id;
		// A failed lookup breaks out of this labelled block, skips the constructor, and lands on
		// the throw below, so reaching the return means every lookup succeeded.
		missingId: {
			id = R.id.approval_procedure;
			View approvalProcedure = ViewBindings.findChildViewById(rootView, id);
			if (approvalProcedure == null) {
				break missingId;
			}
			// The nested bind runs right after its lookup, so any exception from
			// ApprovalProcedureMiddleBinding.bind appears here, before the remaining ids of this
			// layout are checked.
			ApprovalProcedureMiddleBinding binding_approvalProcedure = ApprovalProcedureMiddleBinding.bind(approvalProcedure);

			id = R.id.cl_content;
			// findChildViewById searches the views below rootView, and the result is cast to the
			// declared type; a view that has this id but is of another class fails with
			// ClassCastException rather than taking the missing-id path.
			LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
			if (clContent == null) {
				break missingId;
			}

			id = R.id.iv_status;
			ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
			if (ivStatus == null) {
				break missingId;
			}

			// There is no lookup here and id is not changed. A root that is not a LinearLayout
			// throws ClassCastException at this line instead of the missing-view exception.
			LinearLayout layout = (LinearLayout) rootView;

			id = R.id.layout_bottom;
			View layoutBottom = ViewBindings.findChildViewById(rootView, id);
			if (layoutBottom == null) {
				break missingId;
			}
			ActivityLayoutBottomBinding binding_layoutBottom = ActivityLayoutBottomBinding.bind(layoutBottom);

			id = R.id.line;
			View line = ViewBindings.findChildViewById(rootView, id);
			if (line == null) {
				break missingId;
			}

			id = R.id.list_image;
			RecyclerView listImage = ViewBindings.findChildViewById(rootView, id);
			if (listImage == null) {
				break missingId;
			}

			id = R.id.ly_load;
			StatusLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
			if (lyLoad == null) {
				break missingId;
			}

			id = R.id.multipleStatusView;
			ConstraintLayout multipleStatusView = ViewBindings.findChildViewById(rootView, id);
			if (multipleStatusView == null) {
				break missingId;
			}

			id = R.id.repair_people;
			View repairPeople = ViewBindings.findChildViewById(rootView, id);
			if (repairPeople == null) {
				break missingId;
			}
			// This second wrap with the same binding class gives an instance that is independent
			// of binding_approvalProcedure.
			ApprovalProcedureMiddleBinding binding_repairPeople = ApprovalProcedureMiddleBinding.bind(repairPeople);

			id = R.id.sp_title;
			SymbolTitleTextView spTitle = ViewBindings.findChildViewById(rootView, id);
			if (spTitle == null) {
				break missingId;
			}

			id = R.id.titleBar;
			View titleBar = ViewBindings.findChildViewById(rootView, id);
			if (titleBar == null) {
				break missingId;
			}
			LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

			id = R.id.tv_describe;
			TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
			if (tvDescribe == null) {
				break missingId;
			}

			id = R.id.tv_dev_date;
			TextView tvDevDate = ViewBindings.findChildViewById(rootView, id);
			if (tvDevDate == null) {
				break missingId;
			}

			id = R.id.tv_dev_location;
			TextView tvDevLocation = ViewBindings.findChildViewById(rootView, id);
			if (tvDevLocation == null) {
				break missingId;
			}

			id = R.id.tv_dev_name;
			TextView tvDevName = ViewBindings.findChildViewById(rootView, id);
			if (tvDevName == null) {
				break missingId;
			}

			id = R.id.tv_dev_type;
			TextView tvDevType = ViewBindings.findChildViewById(rootView, id);
			if (tvDevType == null) {
				break missingId;
			}

			id = R.id.tv_gz_title;
			TextView tvGzTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvGzTitle == null) {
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

			// This cast gives the same reference already stored in layout, so the rootView and
			// layout fields point to one view.
			return new ActivityReportDetailsBinding((LinearLayout) rootView, binding_approvalProcedure,
					clContent, ivStatus, layout, binding_layoutBottom, line, listImage, lyLoad,
					multipleStatusView, binding_repairPeople, spTitle, binding_titleBar, tvDescribe,
					tvDevDate, tvDevLocation, tvDevName, tvDevType, tvGzTitle, tvNumber, tvTitle,
					tvTjTime);
		}
		// This is reached only through a break, while id still holds the id of the first lookup
		// that returned null. Example: if only tv_dev_name is absent, id is R.id.tv_dev_name and
		// the message ends with its full resource name in package:id/tv_dev_name form.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
