/*
 * Inflates the my-emugame layout and pairs its HandheldSwipeRefreshPagerLayout root with the
 * single child at R.id.recyclerView, typed here as TvRecyclerView. Both inflate overloads share
 * bind as their last step. bind throws a NullPointerException naming the id when that child is
 * missing.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.HandheldSwipeRefreshPagerLayout;
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvRecyclerView;

public final class HandheldFragmentMyEmugameBinding implements ViewBinding {
	@NonNull
	private final HandheldSwipeRefreshPagerLayout rootView;

	@NonNull
	public final TvRecyclerView recyclerView;

	private HandheldFragmentMyEmugameBinding(@NonNull HandheldSwipeRefreshPagerLayout rootView,
			@NonNull TvRecyclerView recyclerView) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public HandheldSwipeRefreshPagerLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static HandheldFragmentMyEmugameBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HandheldFragmentMyEmugameBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent only supplies layout params, since false keeps the view detached. If
		// attachToParent is true with a null parent, addView below throws a NullPointerException.
		View root = inflater.inflate(R.layout.handheld_fragment_my_emugame, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HandheldFragmentMyEmugameBinding bind(@NonNull View rootView) {
		// Each lookup records its id first so a missing view can be reported by name.
		int id;
		missingId: {
			id = R.id.recyclerView;
			// The home binding types the same id R.id.recyclerView as HandheldRecyclerView. Here
			// the found view must be a TvRecyclerView, or the assignment throws
			// ClassCastException.
			TvRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
			if (recyclerView == null) {
				break missingId;
			}

			return new HandheldFragmentMyEmugameBinding((HandheldSwipeRefreshPagerLayout) rootView, recyclerView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
