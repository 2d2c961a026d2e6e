/*
 * Inflates the single-game import layout, rooted in a TvNestedScrollView, and resolves ten child
 * views by id into public final fields. The ShapeableImageViews are coverIv and iconIv, the
 * RLinearLayouts are coverLayout and iconLayout, the REditTexts are gameIdEt and gameNameEt,
 * gameIdLayout is a LinearLayout, and the RTextViews are importBtn, selectedFile and
 * selectedPlatformTv. bind checks the children one at a time in field order and stops at the first
 * missing one. The binding is built only when all ten are found.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.TvNestedScrollView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldFragmentImportGameSingleBinding implements ViewBinding {
	@NonNull
	private final TvNestedScrollView rootView;

	@NonNull
	public final ShapeableImageView coverIv;

	@NonNull
	public final RLinearLayout coverLayout;

	@NonNull
	public final REditText gameIdEt;

	@NonNull
	public final LinearLayout gameIdLayout;

	@NonNull
	public final REditText gameNameEt;

	@NonNull
	public final ShapeableImageView iconIv;

	@NonNull
	public final RLinearLayout iconLayout;

	@NonNull
	public final RTextView importBtn;

	@NonNull
	public final RTextView selectedFile;

	@NonNull
	public final RTextView selectedPlatformTv;

	private HandheldFragmentImportGameSingleBinding(@NonNull TvNestedScrollView rootView,
			@NonNull ShapeableImageView coverIv, @NonNull RLinearLayout coverLayout, @NonNull REditText gameIdEt,
			@NonNull LinearLayout gameIdLayout, @NonNull REditText gameNameEt, @NonNull ShapeableImageView iconIv,
			@NonNull RLinearLayout iconLayout, @NonNull RTextView importBtn, @NonNull RTextView selectedFile,
			@NonNull RTextView selectedPlatformTv) {
		this.rootView = rootView;
		this.coverIv = coverIv;
		this.coverLayout = coverLayout;
		this.gameIdEt = gameIdEt;
		this.gameIdLayout = gameIdLayout;
		this.gameNameEt = gameNameEt;
		this.iconIv = iconIv;
		this.iconLayout = iconLayout;
		this.importBtn = importBtn;
		this.selectedFile = selectedFile;
		this.selectedPlatformTv = selectedPlatformTv;
	}

	@Override
	@NonNull
	public TvNestedScrollView getRoot() {
		return rootView;
	}

	@NonNull
	public static HandheldFragmentImportGameSingleBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HandheldFragmentImportGameSingleBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent only supplies layout params, because false keeps the view detached.
		// Attaching is done by addView below, so attachToParent true with a null parent throws a
		// NullPointerException.
		View root = inflater.inflate(R.layout.handheld_fragment_import_game_single, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HandheldFragmentImportGameSingleBinding bind(@NonNull View rootView) {
		// Each lookup records its id first so a missing view can be reported by name.
		int id;
		// Each check uses break to leave this block, which skips the return and drops control into
		// the error path with id set to the failed lookup. For example, if coverIv is found but
		// coverLayout is not, id is R.id.coverLayout, the message names coverLayout, and the eight
		// later views are never looked up.
		missingId: {
			id = R.id.coverIv;
			ShapeableImageView coverIv = ViewBindings.findChildViewById(rootView, R.id.coverIv);
			if (coverIv == null) {
				break missingId;
			}

			id = R.id.coverLayout;
			RLinearLayout coverLayout = ViewBindings.findChildViewById(rootView, R.id.coverLayout);
			if (coverLayout == null) {
				break missingId;
			}

			id = R.id.gameIdEt;
			REditText gameIdEt = ViewBindings.findChildViewById(rootView, R.id.gameIdEt);
			if (gameIdEt == null) {
				break missingId;
			}

			id = R.id.gameIdLayout;
			LinearLayout gameIdLayout = ViewBindings.findChildViewById(rootView, R.id.gameIdLayout);
			if (gameIdLayout == null) {
				break missingId;
			}

			id = R.id.gameNameEt;
			REditText gameNameEt = ViewBindings.findChildViewById(rootView, R.id.gameNameEt);
			if (gameNameEt == null) {
				break missingId;
			}

			id = R.id.iconIv;
			ShapeableImageView iconIv = ViewBindings.findChildViewById(rootView, R.id.iconIv);
			if (iconIv == null) {
				break missingId;
			}

			id = R.id.iconLayout;
			RLinearLayout iconLayout = ViewBindings.findChildViewById(rootView, R.id.iconLayout);
			if (iconLayout == null) {
				break missingId;
			}

			// importBtn is typed RTextView, so the view at this id must be of that class; a view
			// of another class makes the assignment throw ClassCastException.
			id = R.id.importBtn;
			RTextView importBtn = ViewBindings.findChildViewById(rootView, R.id.importBtn);
			if (importBtn == null) {
				break missingId;
			}

			id = R.id.selectedFile;
			RTextView selectedFile = ViewBindings.findChildViewById(rootView, R.id.selectedFile);
			if (selectedFile == null) {
				break missingId;
			}

			id = R.id.selectedPlatformTv;
			RTextView selectedPlatformTv = ViewBindings.findChildViewById(rootView, R.id.selectedPlatformTv);
			if (selectedPlatformTv == null) {
				break missingId;
			}

			// This line is reached only when all ten lookups returned non-null. The root cast
			// requires the layout root to be a TvNestedScrollView, otherwise it throws
			// ClassCastException.
			return new HandheldFragmentImportGameSingleBinding((TvNestedScrollView) rootView, coverIv, coverLayout,
					gameIdEt, gameIdLayout, gameNameEt, iconIv, iconLayout, importBtn, selectedFile,
					selectedPlatformTv);
		}
		// getResourceName turns the numeric id into its full package:type/entry name, so the
		// exception message shows a readable identifier.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
