/*
 * Base Activity that sets up the status bar, shared self references and a layout inflater in
 * onCreate and drops them again in onDestroy, and gives subclasses helpers for loading dialogs,
 * toasts, tip and network dialogs, click throttling, login and container screens. initSplash shows
 * a splash header, found by id, with a spinning tinted loading image, and HiddenSplash later
 * switches between that header and the main content. Helpers that read the activity field, such as
 * startContainerActivity and initSplash, depend on it being set, which holds only from onCreate
 * until onDestroy.
 */
package com.norvinor.market.util.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvinor.core.base.dialog.LoadingDialog;
import com.norvinor.core.kotlin.ImmersionBarCompat;
import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.core.utils.StatusBarUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.activity.ContainerEmptyActivity;
import com.norvinor.market.ui.widget.customView.RoundRelativeLayout;
import com.norvinor.market.util.LoginUtil;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.android.DeviceUtil;
import com.norvinor.market.util.io.HistoryCallback;
import com.norvinor.market.util.io.ListenerHolder;
import com.gyf.immersionbar.ImmersionBar;

import app.activities.AppSettings;

import kotlin.Unit;

import app.store.ThrottleGate;

import com.norvinor.core.kotlin.ExtendsionForCommonKt;

/**
 * 基础Activity
 */
@SuppressLint("Registered")
public class BaseActivity extends BaseBroadcastActivity {

    /**
     * Set to this in onCreate and cleared in onDestroy, so it is null outside that span.
     */
    public BaseActivity activity;
    // The subclasses read the same activity under these two names.
    protected BaseActivity mBaseActivity;
    protected BaseActivity mContext;
    /**
     * Stays -1 until onCreate fills it with the status bar height.
     */
    public int statusBarHeight1 = -1;
    protected LayoutInflater layoutInflater;

    /**
     * Filled in onCreate from a different helper than statusBarHeight1.
     */
    protected int barHeight;

    protected View splashHead;

    protected View splashMain;

    /**
     * Set only by initSplash, and only when a splash header is found; HiddenSplash checks it for
     * null before touching the header.
     */
    protected ImageView loadingImage;

    protected Animation loadingAnimation;

    protected ListenerHolder<HistoryCallback> ioHolder;

    /**
     * Called once from onCreate to build ioHolder; subclasses may override it to supply their own
     * holder.
     */
    protected ListenerHolder<HistoryCallback> createListenerHolder() {
        return new ListenerHolder<>(this);
    }

    /**
     * 检查网络状态
     */
    protected void checkNetwork() {
        // Only the not-connected case does anything; the dialog then offers to open the wireless
        // settings.
        if (!DeviceUtil.isNetworkConnected()) {
            showNetworkNotOpenDialog();
        }
    }

    protected void initImmersionBar() {
        ImmersionBarCompat.INSTANCE.withActivity(this).init(BaseActivity::createBarConfig);
    }

    protected void showEmptyTip() {
        NormalUtil.showTip(this, "");
    }

    public void dismissLoadingView() {
        LoadingDialog.Companion.dismissLoading(this);
    }

    public void startContainerActivity(String tag, @Nullable Bundle bundle) {
        ContainerEmptyActivity.Companion.startActivity(activity, tag, bundle);
    }

    public void startContainerActivity(Class<? extends BaseFragment> clazz, @Nullable Bundle bundle) {
        startContainerActivity(clazz.getCanonicalName(), bundle);
    }

    public void gotoLogin() {
        LoginUtil.startLoginActivity(this);
    }

    /**
     * Immersive status bar for Activity.
     */
    public void initDarkStatusBar() {
        ImmersionBarCompat.INSTANCE.withActivity(this).init(isDarkTheme());
    }

    public boolean isDarkTheme() {
        // The night bits are compared with NIGHT_NO only, so both NIGHT_YES and NIGHT_UNDEFINED
        // count as dark; for example uiMode 0x21 masks to 0x20, which differs from 0x10 and yields
        // true.
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_NO;
    }

    /**
     * 初始化标题栏：布局里有返回箭头（R.id.backArrowView）时，点击它即返回
     */
    protected void initToolbar() {
        View backArrow = findViewById(R.id.backArrowView);
        if (backArrow != null) {
            backArrow.setOnClickListener(v -> onBackPressed());
        }
    }

    /**
     * 初始化启动页
     */
    public void initSplash() {
        initSplash(null);
    }

    /**
     * Looks the splash views up in rootView when one is given, otherwise in the activity's own
     * layout; when no splash_head is found, only splashMain is set.
     */
    public void initSplash(View rootView) {
        if (rootView != null) {
            splashHead = rootView.findViewById(R.id.splash_head);
            splashMain = rootView.findViewById(R.id.splash_main);
        } else {
            splashHead = findViewById(R.id.splash_head);
            splashMain = findViewById(R.id.splash_main);
        }
        if (splashHead != null) {
            loadingImage = splashHead.findViewById(R.id.iv_loading);
            splashHead.setVisibility(View.VISIBLE);
            // Once splash_head exists, the iv_loading, splashMiddleArea and rightContent views
            // inside it must exist too, since they are used without null checks.
            loadingImage.setVisibility(View.VISIBLE);
            loadingImage.setColorFilter(AppSettings.getPrimaryColor());
            loadingAnimation = AnimationUtils.loadAnimation(activity, R.anim.loading_anim);
            loadingImage.startAnimation(loadingAnimation);
            // The cast requires the loading image's parent to be a LinearLayout; its size is then
            // forced to 40dp square.
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) loadingImage.getLayoutParams();
            linearLayoutParams.width = linearLayoutParams.height = ScreenUtils.dpToPxInt(40);
            loadingImage.setLayoutParams(linearLayoutParams);
            RoundRelativeLayout roundRelativeLayout = splashHead.findViewById(R.id.splashMiddleArea);
            roundRelativeLayout.setColor(0);
            roundRelativeLayout.setAlhpa(0);
            TextView tvRightContent = splashHead.findViewById(R.id.rightContent);
            tvRightContent.setVisibility(View.GONE);
        }
    }

    public void HiddenSplash(boolean isload) {
        // False stops the loading image and shows the main content; true restarts the animation
        // that initSplash loaded and hides the main content again.
        if (!isload) {
            if (loadingImage != null) {
                loadingImage.clearAnimation();
                loadingImage.setVisibility(View.GONE);
                splashHead.setVisibility(View.GONE);
            }
            if (splashMain != null) {
                splashMain.setVisibility(View.VISIBLE);
            }
        } else {
            if (loadingImage != null) {
                loadingImage.startAnimation(loadingAnimation);
                loadingImage.setVisibility(View.VISIBLE);
                splashHead.setVisibility(View.VISIBLE);
            }
            if (splashMain != null) {
                splashMain.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ioHolder = createListenerHolder();
        initImmersionBar();
        statusBarHeight1 = StatusBarUtils.getStatusBarHeightSafe(this);
        // These fields are assigned only after super.onCreate and the bar setup, so code that runs
        // before this line sees them as null.
        activity = mBaseActivity = mContext = this;
        this.barHeight = ExtendsionForCommonKt.getStatusBarHeight(this);
        layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Sets up the bar again with the day or night flag from isDarkTheme, after the generic
        // setup above.
        initDarkStatusBar();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so helpers that pass activity, such as
        // startContainerActivity, get null after this point.
        activity = mBaseActivity = mContext = null;
        layoutInflater = null;
        super.onDestroy();
    }

    /**
     * 显示弹窗
     *
     * @param tip    提示内容
     */
    protected void showTipDialog(String tip, boolean outsideDisplay, boolean canBack) {
        NormalUtil.showDialogOutside(this, "温馨提示", tip, null, null, "知道了", null, outsideDisplay, canBack);
    }

    /**
     * 判断是否可点击
     */
    protected boolean isClickInterval() {
        // Uses a fixed 500 ms window on the shared ThrottleGate instance.
        return checkClickInterval(500);
    }

    protected boolean checkClickInterval(long waitTime) {
        return ThrottleGate.Companion.getCurrentInstance().isWithin(waitTime);
    }

    /**
     * 显示加载框
     */
    public void showLoadingView(boolean isload) {
        // isload is inverted before it is passed, so showLoadingView(false) makes the same call as
        // the no-argument overload, which passes true.
        LoadingDialog.Companion.showLoading(this, getString(R.string.loading_default_message), !isload, null);
    }

    public void showToast(String text) {
        NormalUtil.showToast(this, text);
    }

    private void showNetworkNotOpenDialog() {
        // Confirming opens the system wireless settings; cancelling has no action.
        NormalUtil.showConfirmDialog(this, getString(R.string.network_not_open), getString(R.string.network_not_open_msg), "确认",
                () -> openWirelessSettings(), "取消", null);
    }

    private static ImmersionBar createBarConfig(ImmersionBar immersionBar) {
        return null;
    }

    /**
     * Returns Unit so it can be called from the Kotlin callback handed to the confirm dialog.
     */
    private Unit openWirelessSettings() {
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        return null;
    }

    public void showLoadingView() {
        LoadingDialog.Companion.showLoading(this, getString(R.string.loading_default_message), true, null);
    }

    public void showLoadingView(String message, boolean isload) {
        LoadingDialog.Companion.showLoading(this, message, !isload, null);
    }

    public boolean isDeStoryAndFinish() {
        // Lets callers skip UI work once the activity is finishing or already destroyed.
        return isFinishing() || isDestroyed();
    }

    public void showLoadingView(String message) {
        LoadingDialog.Companion.showLoading(this, message, true, null);
    }


}
