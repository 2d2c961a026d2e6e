/*
 * Binds a LinearLayout-rooted layout that holds a back TextView, a TabLayout and a ViewPager, and
 * exposes them as final fields. inflate builds the view tree and calls bind, which looks up the
 * three ids in order and throws on the first one missing. The binding only stores references; it
 * does not link the tabs to the pager.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.gamebox.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Bindera de layout para common_layout_with_tab_in_title_bar_pager.xml (LinearLayout con TabLayout + ViewPager).
 */
public final class CommonLayoutWithTabInTitleBarPagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView backView;

    /**
     * The Material TabLayout and the androidx ViewPager are found separately; a caller that wants
     * the tabs to follow pages must connect them, for example through setupWithViewPager.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private CommonLayoutWithTabInTitleBarPagerBinding(@NonNull LinearLayout rootView,
                                                @NonNull TextView backView,
                                                @NonNull TabLayout tabLayout,
                                                @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.backView = backView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonLayoutWithTabInTitleBarPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonLayoutWithTabInTitleBarPagerBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here, so the new root rather than parent is what gets bound; parent, if
        // non-null, still supplies LayoutParams.
        View root = inflater.inflate(R.layout.common_layout_with_tab_in_title_bar_pager, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonLayoutWithTabInTitleBarPagerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order backView, tabLayout, viewPager; the first null exits the block
        // with id still holding that id.
        missingId: {
            id = R.id.backView;
            TextView backView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast throws a ClassCastException if the layout's root is not a
            // LinearLayout.
            return new CommonLayoutWithTabInTitleBarPagerBinding((LinearLayout) rootView, backView, tabLayout, viewPager);
        }
        // Turns the int id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
