/*
 * Inflates the permission-setting layout, keeps its FrameLayout root, and binds the single child
 * rv, a TvRecyclerView. Both inflate overloads funnel into bind. bind can also wrap a view
 * inflated elsewhere, provided its root is a FrameLayout that holds an rv child.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvRecyclerView;

public final class HandheldFragmentPermissionSettingBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final TvRecyclerView rv;

	private HandheldFragmentPermissionSettingBinding(@NonNull FrameLayout rootView, @NonNull TvRecyclerView rv) {
		this.rootView = rootView;
		this.rv = rv;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static HandheldFragmentPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HandheldFragmentPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent only supplies layout params, and the view stays detached. If
		// attachToParent is true with a null parent, addView below throws a NullPointerException.
		View root = inflater.inflate(R.layout.handheld_fragment_permission_setting, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HandheldFragmentPermissionSettingBinding bind(@NonNull View rootView) {
		// Each lookup records its id first so a missing view can be reported by name.
		int id;
		missingId: {
			id = R.id.rv;
			TvRecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
			if (rv == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the layout root is not a FrameLayout;
			// subclasses of FrameLayout pass the cast.
			return new HandheldFragmentPermissionSettingBinding((FrameLayout) rootView, rv);
		}
		// Only reached when rv is absent. id still holds R.id.rv at this point.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
