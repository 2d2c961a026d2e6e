/*
 * Pages a fixed list of fragments, with titles, for a view pager. destroyItem does not let the
 * state adapter remove a page that leaves the window; it only hides the fragment. instantiateItem
 * shows the fragment again after the base class supplies it.
 */
package com.norvinor.market.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MainTabAdapter extends FragmentStatePagerAdapter {

    private final FragmentManager fragmentManager;

    /**
     * 每个fragment对应的标题集合
     */
    private List<String> titles;

    public MainTabAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> names) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.titles = names;
    }

    /**
     * 装载fragment的容器
     */
    private List<Fragment> fragments;

    @NotNull
    @Override
    public Fragment instantiateItem(@NotNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // commitAllowingStateLoss does not throw when the host's state has already been saved.
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        // The base class removal is not called; the fragment is looked up by position and only
        // hidden.
        Fragment fragment = fragments.get(position);
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An empty titles list gives blank tabs; otherwise titles needs an entry for every
        // fragment position.
        return titles.isEmpty() ? "" : titles.get(position);
    }

}
