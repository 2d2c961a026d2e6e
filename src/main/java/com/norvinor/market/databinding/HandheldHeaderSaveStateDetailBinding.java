/*
 * Inflates the save-state detail header on a LinearLayout root and binds eleven children. Two are
 * ShapeableImageView types: authorAvatarIcon and coverIv. The rest are coverDescLayout, the
 * TextViews descTv, hintTv, nickNameTv and titleTv, the RTextViews rewardTv and saveVersionTv, and
 * the RecyclerViews medalRecyclerView and rewardRecordRv. bind looks each one up in field order
 * and leaves the labeled block at the first null. It then throws a NullPointerException carrying
 * that id's resource name. The constructor only stores the views; no text or adapters are set
 * here.
 */
package com.norvinor.market.databinding;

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

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.FocusBorderShapeableImageView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldHeaderSaveStateDetailBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ShapeableImageView authorAvatarIcon;

	@NonNull
	public final RLinearLayout coverDescLayout;

	@NonNull
	public final FocusBorderShapeableImageView coverIv;

	@NonNull
	public final TextView descTv;

	@NonNull
	public final TextView hintTv;

	@NonNull
	public final RecyclerView medalRecyclerView;

	@NonNull
	public final TextView nickNameTv;

	@NonNull
	public final RecyclerView rewardRecordRv;

	@NonNull
	public final RTextView rewardTv;

	@NonNull
	public final RTextView saveVersionTv;

	@NonNull
	public final TextView titleTv;

	private HandheldHeaderSaveStateDetailBinding(@NonNull LinearLayout rootView,
			@NonNull ShapeableImageView authorAvatarIcon, @NonNull RLinearLayout coverDescLayout,
			@NonNull FocusBorderShapeableImageView coverIv, @NonNull TextView descTv, @NonNull TextView hintTv,
			@NonNull RecyclerView medalRecyclerView, @NonNull TextView nickNameTv,
			@NonNull RecyclerView rewardRecordRv, @NonNull RTextView rewardTv, @NonNull RTextView saveVersionTv,
			@NonNull TextView titleTv) {
		this.rootView = rootView;
		this.authorAvatarIcon = authorAvatarIcon;
		this.coverDescLayout = coverDescLayout;
		this.coverIv = coverIv;
		this.descTv = descTv;
		this.hintTv = hintTv;
		this.medalRecyclerView = medalRecyclerView;
		this.nickNameTv = nickNameTv;
		this.rewardRecordRv = rewardRecordRv;
		this.rewardTv = rewardTv;
		this.saveVersionTv = saveVersionTv;
		this.titleTv = titleTv;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static HandheldHeaderSaveStateDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HandheldHeaderSaveStateDetailBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent only supplies layout params, because false keeps the view detached.
		// Attaching happens through addView below, which throws a NullPointerException if
		// attachToParent is true and parent is null.
		View root = inflater.inflate(R.layout.handheld_header_save_state_detail, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HandheldHeaderSaveStateDetailBinding bind(@NonNull View rootView) {
		// Each lookup records its id first so a missing view can be reported by name.
		int id;
		// Example: if authorAvatarIcon and titleTv are both absent, id becomes
		// R.id.authorAvatarIcon at the first check. The break then skips the remaining ten
		// lookups, so the message names only authorAvatarIcon, and titleTv goes unreported until
		// the first problem is resolved.
		missingId: {
			id = R.id.authorAvatarIcon;
			ShapeableImageView authorAvatarIcon = ViewBindings.findChildViewById(rootView, R.id.authorAvatarIcon);
			if (authorAvatarIcon == null) {
				break missingId;
			}

			id = R.id.coverDescLayout;
			RLinearLayout coverDescLayout = ViewBindings.findChildViewById(rootView, R.id.coverDescLayout);
			if (coverDescLayout == null) {
				break missingId;
			}

			id = R.id.coverIv;
			// coverIv is typed FocusBorderShapeableImageView, while authorAvatarIcon is a
			// ShapeableImageView. Each assignment requires the found view to be of the declared
			// class, otherwise it throws ClassCastException.
			FocusBorderShapeableImageView coverIv = ViewBindings.findChildViewById(rootView, R.id.coverIv);
			if (coverIv == null) {
				break missingId;
			}

			id = R.id.descTv;
			TextView descTv = ViewBindings.findChildViewById(rootView, R.id.descTv);
			if (descTv == null) {
				break missingId;
			}

			id = R.id.hintTv;
			TextView hintTv = ViewBindings.findChildViewById(rootView, R.id.hintTv);
			if (hintTv == null) {
				break missingId;
			}

			id = R.id.medalRecyclerView;
			// medalRecyclerView and rewardRecordRv are only looked up and stored. Nothing in this
			// binding attaches a layout manager or an adapter to either one.
			RecyclerView medalRecyclerView = ViewBindings.findChildViewById(rootView, R.id.medalRecyclerView);
			if (medalRecyclerView == null) {
				break missingId;
			}

			id = R.id.nickNameTv;
			TextView nickNameTv = ViewBindings.findChildViewById(rootView, R.id.nickNameTv);
			if (nickNameTv == null) {
				break missingId;
			}

			id = R.id.rewardRecordRv;
			RecyclerView rewardRecordRv = ViewBindings.findChildViewById(rootView, R.id.rewardRecordRv);
			if (rewardRecordRv == null) {
				break missingId;
			}

			id = R.id.rewardTv;
			RTextView rewardTv = ViewBindings.findChildViewById(rootView, R.id.rewardTv);
			if (rewardTv == null) {
				break missingId;
			}

			id = R.id.saveVersionTv;
			RTextView saveVersionTv = ViewBindings.findChildViewById(rootView, R.id.saveVersionTv);
			if (saveVersionTv == null) {
				break missingId;
			}

			id = R.id.titleTv;
			TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.titleTv);
			if (titleTv == null) {
				break missingId;
			}

			// This line is reached only after all eleven lookups return non-null. The root cast
			// requires a LinearLayout and throws ClassCastException for any other root type.
			return new HandheldHeaderSaveStateDetailBinding((LinearLayout) rootView, authorAvatarIcon, coverDescLayout,
					coverIv, descTv, hintTv, medalRecyclerView, nickNameTv, rewardRecordRv, rewardTv, saveVersionTv,
					titleTv);
		}
		// The id read here is always the one for the failed lookup, because each assignment to id
		// comes before its null check.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
