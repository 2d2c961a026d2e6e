/*
 * Serves pages straight from the fragment list it is given, so the page count and order follow
 * that list. Titles are optional and may be fewer than the pages.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the shown fragment in the resumed state.
 */
package com.norvinor.market.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments, with optional tab titles.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    /**
     * getItem and getCount both read this list directly.
     */
    private final List<? extends Fragment> fragments;
    private List<String> titles;

    public BaseFragmentAdapter(@NonNull FragmentManager fm, @NonNull List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles list, or a position past its end, gives no title; with three fragments and
        // two titles, the third tab has none.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
