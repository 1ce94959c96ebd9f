/*
 * Gives typed access to the views of the activity_run_history layout: a status layout, a refresh
 * container with a RecyclerView, a date selector row, three time labels, and an included title
 * bar. inflate creates the tree and hands its root to bind. bind looks up each id in order, wraps
 * the title bar in its own binding, and calls the private constructor only once every lookup has
 * succeeded. If one fails, it throws a NullPointerException naming that id.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityRunHistoryBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final StatusLayout lyLoad;

	@NonNull
	public final LinearLayout lySelectDate;

	/**
	 * This is the SmartRefreshLayout class from the scwang refresh library, and it is found by id
	 * like any other view.
	 */
	@NonNull
	public final SmartRefreshLayout refresh;

	@NonNull
	public final RecyclerView rv;

	/**
	 * This field holds a binding for the included title bar rather than its view, so the title
	 * bar's children are reached through it.
	 */
	@NonNull
	public final LayoutTitleBarBinding titleBar;

	@NonNull
	public final TextView tvTime1;

	@NonNull
	public final TextView tvTime2;

	@NonNull
	public final TextView tvTimeLin;

	private ActivityRunHistoryBinding(@NonNull LinearLayout rootView, @NonNull StatusLayout lyLoad,
			@NonNull LinearLayout lySelectDate, @NonNull SmartRefreshLayout refresh,
			@NonNull RecyclerView rv, @NonNull LayoutTitleBarBinding titleBar,
			@NonNull TextView tvTime1, @NonNull TextView tvTime2, @NonNull TextView tvTimeLin) {
		this.rootView = rootView;
		this.lyLoad = lyLoad;
		this.lySelectDate = lySelectDate;
		this.refresh = refresh;
		this.rv = rv;
		this.titleBar = titleBar;
		this.tvTime1 = tvTime1;
		this.tvTime2 = tvTime2;
		this.tvTimeLin = tvTimeLin;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityRunHistoryBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityRunHistoryBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so the returned View is this layout's root. When attachToParent is
		// true, addView then attaches it, and parent must not be null.
		View root = inflater.inflate(R.layout.activity_run_history, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityRunHistoryBinding bind(@NonNull View rootView) {
		// Each lookup records its id so that a missing view can be named in the exception.
		int id;
		// A missing view breaks to the throw below, so the constructor below is reached only when
		// all lookups have succeeded.
		missingId: {
			id = R.id.ly_load;
			StatusLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
			if (lyLoad == null) {
				break missingId;
			}

			id = R.id.ly_select_date;
			LinearLayout lySelectDate = ViewBindings.findChildViewById(rootView, id);
			if (lySelectDate == null) {
				break missingId;
			}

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

			id = R.id.titleBar;
			View titleBar = ViewBindings.findChildViewById(rootView, id);
			if (titleBar == null) {
				break missingId;
			}
			// LayoutTitleBarBinding.bind runs before the time labels are looked up, so any failure
			// inside it comes before those ids are checked.
			LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

			id = R.id.tv_time_1;
			TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
			if (tvTime1 == null) {
				break missingId;
			}

			id = R.id.tv_time_2;
			TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
			if (tvTime2 == null) {
				break missingId;
			}

			id = R.id.tv_time_lin;
			TextView tvTimeLin = ViewBindings.findChildViewById(rootView, id);
			if (tvTimeLin == null) {
				break missingId;
			}

			// This cast fails with ClassCastException if the root is not a LinearLayout.
			return new ActivityRunHistoryBinding((LinearLayout) rootView, lyLoad, lySelectDate, refresh,
					rv, binding_titleBar, tvTime1, tvTime2, tvTimeLin);
		}
		// Example: if tv_time_2 is absent, id still holds R.id.tv_time_2 at the break, and the
		// message names that resource.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
