/*
 * Inflates the game-detail save-state header, whose root is itself a RecyclerView, and exposes
 * that same view twice: through getRoot and through the sortRv field.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvinor.gamebox.R;

public final class HandheldHeaderGameDetailSaveStateBinding implements ViewBinding {
	@NonNull
	private final RecyclerView rootView;

	@NonNull
	public final RecyclerView sortRv;

	private HandheldHeaderGameDetailSaveStateBinding(@NonNull RecyclerView rootView,
			@NonNull RecyclerView sortRv) {
		this.rootView = rootView;
		this.sortRv = sortRv;
	}

	@Override
	@NonNull
	public RecyclerView getRoot() {
		return rootView;
	}

	@NonNull
	public static HandheldHeaderGameDetailSaveStateBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HandheldHeaderGameDetailSaveStateBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent only supplies layout params; attachToParent true with a null parent makes
		// addView throw a NullPointerException.
		View root = inflater.inflate(R.layout.handheld_header_game_detail_save_state, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HandheldHeaderGameDetailSaveStateBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// No child lookup happens here. sortRv is the root cast to RecyclerView, so both
		// constructor arguments are one object and any change made through sortRv affects the
		// root.
		RecyclerView sortRv = (RecyclerView) rootView;

		return new HandheldHeaderGameDetailSaveStateBinding((RecyclerView) rootView, sortRv);
	}
}
