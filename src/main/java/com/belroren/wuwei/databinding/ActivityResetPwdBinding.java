/*
 * Gives typed access to the views of the activity_reset_pwd layout, whose root is a
 * ConstraintLayout holding buttons, two EditText fields, dividers and text views. inflate creates
 * the tree and hands its root to bind, which checks each required id in a fixed order and builds
 * the instance only when all are found. If an id is missing, bind throws a NullPointerException
 * naming the first one missing and returns nothing.
 */
package com.belroren.wuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroren.wuwei.R;

public final class ActivityResetPwdBinding implements ViewBinding {
	/**
	 * bind casts the root to ConstraintLayout, so the inflated layout's top element has to be one.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final Button btnQuest;

	@NonNull
	public final EditText etPwd1;

	@NonNull
	public final EditText etPwd2;

	@NonNull
	public final ImageView ivReturn;

	@NonNull
	public final View line1;

	@NonNull
	public final View line2;

	@NonNull
	public final LinearLayout lyCode;

	@NonNull
	public final LinearLayout lyPhone;

	@NonNull
	public final TextView tvCount;

	@NonNull
	public final TextView tvTs;

	private ActivityResetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnQuest,
			@NonNull EditText etPwd1, @NonNull EditText etPwd2, @NonNull ImageView ivReturn,
			@NonNull View line1, @NonNull View line2, @NonNull LinearLayout lyCode,
			@NonNull LinearLayout lyPhone, @NonNull TextView tvCount, @NonNull TextView tvTs) {
		this.rootView = rootView;
		this.btnQuest = btnQuest;
		this.etPwd1 = etPwd1;
		this.etPwd2 = etPwd2;
		this.ivReturn = ivReturn;
		this.line1 = line1;
		this.line2 = line2;
		this.lyCode = lyCode;
		this.lyPhone = lyPhone;
		this.tvCount = tvCount;
		this.tvTs = tvTs;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root gets no parent layout params and stays detached until the
		// caller adds it.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToRoot false returns the layout's own root and never the parent.
		// Attachment happens afterwards through addView, so a non-null parent is required when
		// attachToParent is true.
		View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityResetPwdBinding bind(@NonNull View rootView) {
		// Each lookup records its id so that a missing view can be named in the exception.
		int id;
		// Every null result breaks out of this block to the throw below, so the constructor runs
		// only after all lookups succeed.
		missingId: {
			id = R.id.btn_quest;
			// The generic lookup casts to Button at assignment, so a view with this id but of
			// another class throws ClassCastException rather than the missing-view exception.
			Button btnQuest = ViewBindings.findChildViewById(rootView, id);
			if (btnQuest == null) {
				break missingId;
			}

			id = R.id.et_pwd1;
			EditText etPwd1 = ViewBindings.findChildViewById(rootView, id);
			if (etPwd1 == null) {
				break missingId;
			}

			id = R.id.et_pwd2;
			EditText etPwd2 = ViewBindings.findChildViewById(rootView, id);
			if (etPwd2 == null) {
				break missingId;
			}

			id = R.id.iv_return;
			ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
			if (ivReturn == null) {
				break missingId;
			}

			id = R.id.line1;
			View line1 = ViewBindings.findChildViewById(rootView, id);
			if (line1 == null) {
				break missingId;
			}

			id = R.id.line2;
			View line2 = ViewBindings.findChildViewById(rootView, id);
			if (line2 == null) {
				break missingId;
			}

			id = R.id.ly_code;
			LinearLayout lyCode = ViewBindings.findChildViewById(rootView, id);
			if (lyCode == null) {
				break missingId;
			}

			id = R.id.ly_phone;
			LinearLayout lyPhone = ViewBindings.findChildViewById(rootView, id);
			if (lyPhone == null) {
				break missingId;
			}

			id = R.id.tv_count;
			TextView tvCount = ViewBindings.findChildViewById(rootView, id);
			if (tvCount == null) {
				break missingId;
			}

			id = R.id.tv_ts;
			TextView tvTs = ViewBindings.findChildViewById(rootView, id);
			if (tvTs == null) {
				break missingId;
			}

			// A root that is not a ConstraintLayout fails this cast with ClassCastException, but
			// only once every child lookup has passed.
			return new ActivityResetPwdBinding((ConstraintLayout) rootView, btnQuest, etPwd1, etPwd2,
					ivReturn, line1, line2, lyCode, lyPhone, tvCount, tvTs);
		}
		// id holds the value of the lookup that failed. Example: if btn_quest exists but et_pwd1
		// does not, the break happens with id equal to R.id.et_pwd1, and that name appears in the
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
