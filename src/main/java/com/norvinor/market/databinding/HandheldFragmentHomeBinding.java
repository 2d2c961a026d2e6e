/*
 * Inflates the home layout and wraps its HandheldSwipeRefreshPagerLayout root together with one
 * child found by id, a HandheldRecyclerView, so callers can reach both without repeated lookups.
 * Both inflate paths end in bind. bind can also wrap a view that was inflated elsewhere, and it
 * throws a NullPointerException naming the id when the child is absent.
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
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.HandheldRecyclerView;

public final class HandheldFragmentHomeBinding implements ViewBinding {
	@NonNull
	private final HandheldSwipeRefreshPagerLayout rootView;

	@NonNull
	public final HandheldRecyclerView recyclerView;

	private HandheldFragmentHomeBinding(@NonNull HandheldSwipeRefreshPagerLayout rootView,
			@NonNull HandheldRecyclerView recyclerView) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public HandheldSwipeRefreshPagerLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static HandheldFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HandheldFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Passing parent lets the inflater build layout params for it, while false keeps the view
		// detached. Attaching happens separately below, so attachToParent true with a null parent
		// fails with a NullPointerException at addView.
		View root = inflater.inflate(R.layout.handheld_fragment_home, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HandheldFragmentHomeBinding bind(@NonNull View rootView) {
		// Each lookup records its id first so a missing view can be reported by name.
		int id;
		missingId: {
			id = R.id.recyclerView;
			HandheldRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
			if (recyclerView == null) {
				break missingId;
			}

			// The cast assumes the layout root is a HandheldSwipeRefreshPagerLayout; any other
			// root type throws ClassCastException here.
			return new HandheldFragmentHomeBinding((HandheldSwipeRefreshPagerLayout) rootView, recyclerView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
