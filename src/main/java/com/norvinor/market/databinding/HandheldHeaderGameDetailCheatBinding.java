/*
 * Inflates the game-detail cheat header, whose binding holds only the RConstraintLayout root and
 * no child views.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class HandheldHeaderGameDetailCheatBinding implements ViewBinding {
	@NonNull
	private final RConstraintLayout rootView;

	private HandheldHeaderGameDetailCheatBinding(@NonNull RConstraintLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public RConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static HandheldHeaderGameDetailCheatBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HandheldHeaderGameDetailCheatBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent only supplies layout params; attachToParent true with a null parent makes
		// addView throw a NullPointerException.
		View root = inflater.inflate(R.layout.handheld_header_game_detail_cheat, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HandheldHeaderGameDetailCheatBinding bind(@NonNull View rootView) {
		// With no child lookups there is no id to report, so a null root is reported by its
		// parameter name instead.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// The cast is the only check on the root; a view that is not an RConstraintLayout throws
		// ClassCastException.
		return new HandheldHeaderGameDetailCheatBinding((RConstraintLayout) rootView);
	}
}
