/*
 * Adds one-time loading on top of BaseFragment: tryLazyLoad runs after onActivityCreated and on
 * every visibility hint. It calls onLazyLoad the first time the fragment's view exists while the
 * fragment is visible, and onLazyPause when the fragment turns hidden after loading. Destroying
 * the view resets both flags, so a new view loads again.
 */
package com.norvinor.market.util.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * 懒加载Fragment
 */
public abstract class BaseLazyFragment extends BaseFragment {

    /**
     * 加载数据
     * （当前页面变为可见时触发，如果懒加载完成之后就不再触发）
     */
    public abstract void onLazyLoad();


    protected void onLazyPause() {
    }

    /**
     * Its own flag, separate from BaseFragment's private one, set as soon as onCreateView returns
     * the view.
     */
    private boolean viewCreated = false;
    private boolean dataLoaded = false;

    /**
     * 懒加载数据初始化
     * （在onActivityCreated中触发）
     */
    public void onLazyInit() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onLazyInit();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        viewCreated = true;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        dataLoaded = false;
    }

    /**
     * 当状态切换到可见的时候，会提示加载数据，如果已经加载完成，就不再加载
     * 如果Fragment需要支持刷新，需要继承该方法，并且返回true
     */
    protected Boolean isRefreshable() {
        return false;
    }

    private void tryLazyLoad() {
        if (viewCreated) {
            if (getUserVisibleHint()) {
                if (!this.dataLoaded) {
                    onLazyLoad();
                }
                // A refreshable fragment never records dataLoaded, so onLazyLoad runs on every
                // visible hint and onLazyPause is never called for it.
                if (!isRefreshable()) {
                    dataLoaded = true;
                }
            } else {
                if (dataLoaded) {
                    onLazyPause();
                }
            }
        }
    }
}
