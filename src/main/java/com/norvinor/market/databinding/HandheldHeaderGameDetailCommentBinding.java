/*
 * Inflates the game-detail comment header, a LinearLayout that holds a RadioGroup and three
 * RadioButtons, and exposes each of them by id. bind resolves commentRg, goodRb, newRb and replyRb
 * in that order. It throws a NullPointerException naming the first id it does not find. The
 * binding only stores the views; it sets no listeners and no checked state.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class HandheldHeaderGameDetailCommentBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final RadioGroup commentRg;

	@NonNull
	public final RadioButton goodRb;

	@NonNull
	public final RadioButton newRb;

	@NonNull
	public final RadioButton replyRb;

	private HandheldHeaderGameDetailCommentBinding(@NonNull LinearLayout rootView,
			@NonNull RadioGroup commentRg, @NonNull RadioButton goodRb, @NonNull RadioButton newRb,
			@NonNull RadioButton replyRb) {
		this.rootView = rootView;
		this.commentRg = commentRg;
		this.goodRb = goodRb;
		this.newRb = newRb;
		this.replyRb = replyRb;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static HandheldHeaderGameDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HandheldHeaderGameDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent only supplies layout params, and the view stays detached. If
		// attachToParent is true with a null parent, addView below throws a NullPointerException.
		View root = inflater.inflate(R.layout.handheld_header_game_detail_comment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HandheldHeaderGameDetailCommentBinding bind(@NonNull View rootView) {
		// Each lookup records its id first so a missing view can be reported by name.
		int id;
		missingId: {
			// The group and each button are looked up separately from the root. This binding
			// therefore does not check that goodRb, newRb and replyRb actually sit inside
			// commentRg.
			id = R.id.commentRg;
			RadioGroup commentRg = ViewBindings.findChildViewById(rootView, R.id.commentRg);
			if (commentRg == null) {
				break missingId;
			}

			id = R.id.goodRb;
			RadioButton goodRb = ViewBindings.findChildViewById(rootView, R.id.goodRb);
			if (goodRb == null) {
				break missingId;
			}

			id = R.id.newRb;
			RadioButton newRb = ViewBindings.findChildViewById(rootView, R.id.newRb);
			if (newRb == null) {
				break missingId;
			}

			id = R.id.replyRb;
			RadioButton replyRb = ViewBindings.findChildViewById(rootView, R.id.replyRb);
			if (replyRb == null) {
				break missingId;
			}

			// This line runs only after all four lookups succeed; the root must be a LinearLayout
			// or the cast throws ClassCastException.
			return new HandheldHeaderGameDetailCommentBinding((LinearLayout) rootView, commentRg, goodRb, newRb,
					replyRb);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
