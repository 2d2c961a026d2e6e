/*
 * Abstract base Fragment: subclasses supply a layout id, which onCreateView inflates into
 * rootView, and an initView hook, which onViewCreated calls after it records the host activity and
 * marks the view as created. isReady combines being added with that flag. Together with the last
 * user-visible hint and the subclass opt-in shouldUpdateStatusBar, it decides when onResume or
 * setUserVisibleHint applies the status bar theme again. onAttach picks up the host's back handler
 * and FragmentHost roles, and onDetach drops them.
 */
package com.norvinor.market.util.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvinor.core.base.FragmentBackHandler;
import com.norvinor.core.kotlin.ImmersionBarCompat;
import com.norvinor.core.utils.StatusBarUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.activity.ContainerEmptyActivity;

import org.jetbrains.annotations.NotNull;

import app.store.ThrottleGate;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 宿主界面，当前Fragment依附的Activity
     */
    public Context hostActivity;

    /**
     * True between onViewCreated and onDestroyView.
     */
    private boolean viewCreated = false;
    /**
     * Starts false and changes only through setUserVisibleHint, so onResume applies the theme
     * again only after a visible hint has arrived.
     */
    private boolean userVisible = false;
    protected FragmentHost fragmentHost;
    protected FragmentBackHandler callback;
    /*
    当前Fragment的View
     */
    protected View rootView;

    public interface FragmentHost {

    }

    /**
     * 获取内容布局ID
     *
     * @return 布局ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化View
     */
    public abstract void initView(View view);

    /**
     * 将颜色(状态栏)区域高度调整为状态栏高度
     */
    protected void adjustColorArea() {
        // Does nothing while the fragment is detached or has no view yet.
        if (getActivity() == null || getView() == null) {
            return;
        }
        View colorArea = getView().findViewById(R.id.colorArea);
        if (colorArea != null) {
            ViewGroup.LayoutParams layoutParams = colorArea.getLayoutParams();
            // hostActivity is set in onViewCreated, so a call made before that passes null here.
            layoutParams.height = StatusBarUtils.getStatusBarHeightSafe(hostActivity);
            colorArea.setLayoutParams(layoutParams);
        }
    }

    /**
     * Builds the fragment through its public no-argument constructor and attaches bundle as its
     * arguments; if instantiation or access fails, the error is printed and null is returned.
     */
    public static <T extends BaseFragment> T createFragment(Class clazz, Bundle bundle) {
        T fragment = null;
        try {
            fragment = (T) clazz.newInstance();
            fragment.setArguments(bundle);
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return fragment;
    }

    public void startContainerActivity(Class<? extends Fragment> clazz, @Nullable Bundle bundle) {
        startContainerActivity(clazz.getCanonicalName(), bundle);
    }

    public void startContainerActivity(Class<? extends Fragment> clazz) {
        startContainerActivity(clazz, null);
    }

    public void startContainerActivity(String tag, @Nullable Bundle bundle) {
        // Uses hostActivity, which is null until onViewCreated has run.
        ContainerEmptyActivity.Companion.startActivity(hostActivity, tag, bundle);
    }

    public void releaseResources() {
        ThrottleGate.Companion.getCurrentInstance().touch();
    }


    void updateStatusBarTheme() {
        // Dark status icons are requested only in light mode with the subclass opt-in; for
        // example, night mode gives false whatever isDarkStatusBarEnabled returns.
        boolean isDarkStatus = !isDarkTheme() && isDarkStatusBarEnabled();
        ImmersionBarCompat.INSTANCE.withFragment(this, false).init(isDarkStatus);
    }

    /**
     * 当状态栏需要跟随Fragment切换主题的时候，需要返回true
     */
    protected boolean shouldUpdateStatusBar() {
        return false;
    }

    protected boolean isDarkStatusBarEnabled() {
        return false;
    }

    public boolean isDarkTheme() {
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_NO;
    }

    public boolean isReady() {
        return isAdded() && viewCreated;
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // The host activity may implement either role, both or neither; the fields stay null for
        // any role it does not implement.
        if (context instanceof FragmentBackHandler) {
            callback = (FragmentBackHandler) context;
        }
        if (context instanceof FragmentHost) {
            fragmentHost = (FragmentHost) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        if (viewCreated) {
            updateStatusBarTheme();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
        fragmentHost = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isReady() && userVisible && shouldUpdateStatusBar()) {
            updateStatusBarTheme();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        hostActivity = getActivity();
        viewCreated = true;

        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Only a change to visible triggers the update; becoming hidden just records the hint.
        if (isReady() && isVisibleToUser && shouldUpdateStatusBar()) {
            updateStatusBarTheme();
        }
    }

    public boolean checkClickInterval(long waitTime) {
        return ThrottleGate.Companion.getCurrentInstance().isWithin(waitTime);
    }

    public boolean isTaskRunning() {
        // Reports the throttled state of the shared ThrottleGate instance.
        return ThrottleGate.Companion.getCurrentInstance().isThrottled();
    }

    public boolean isImmersive() {
        return false;
    }
}
