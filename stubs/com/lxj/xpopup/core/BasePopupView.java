// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * A popup: a full-screen shade (in a Dialog, or on the activity's decor view in view mode) holding a
 * content container with the layout of {@link #getImplLayoutId()}. The subclasses place the container.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private static final int DISMISS = 0, SHOWING = 1, SHOW = 2, DISMISSING = 3;
    private static final int DEFAULT_SHADOW = Color.parseColor("#7F000000");

    public PopupInfo popupInfo;
    protected View popupImplView;
    private final FrameLayout contentContainer;
    private final LifecycleRegistry lifecycleRegistry;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable afterShow = this::doAfterShow;
    private final Runnable afterDismiss = this::doAfterDismiss;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
    };
    private Lifecycle hostLifecycle;
    private int status = DISMISS;
    private boolean created;
    private Dialog dialog;
    private Runnable dismissWithRunnable;
    private int keyboardHeight;

    public BasePopupView(@NonNull Context context) {
        super(context);
        lifecycleRegistry = new LifecycleRegistry(this);
        contentContainer = new PopupContainer(context);
        addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        // Only the keyboard height is reported here, to onKeyboardHeightChange and the callback,
        // and the content is not moved above the keyboard; XPopup, by contrast, lifts a popup
        // above the keyboard by default when the keyboard opens.
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            int height = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            if (height != keyboardHeight && popupInfo != null) {
                keyboardHeight = height;
                onKeyboardHeightChange(height);
                if (popupInfo.xPopupCallback != null) {
                    popupInfo.xPopupCallback.onKeyBoardStateChanged(this, height);
                }
            }
            return insets;
        });
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** The container that holds the impl layout. */
    public FrameLayout getPopupContentView() {
        return contentContainer;
    }

    /** The activity the popup's context belongs to, or null. */
    public Activity getActivity() {
        return activityOf(getContext());
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo == null ? 0 : popupInfo.popupHeight;
    }

    protected int getAnimationDuration() {
        return popupInfo != null && popupInfo.popupAnimation == PopupAnimation.NoAnimation ? 10 : 300;
    }

    /** Where the container sits in the shade; the subclasses change it. */
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER);
    }

    /** Places the container after the shade's own layout; used by the popups bound to a view. */
    protected void positionContent(FrameLayout content) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        positionContent(contentContainer);
    }

    /** Puts the impl layout into the container; runs once, before {@link #onCreate()}. */
    protected void initPopupContent() {
        if (popupImplView == null && getImplLayoutId() > 0) {
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, false);
            contentContainer.addView(popupImplView);
        }
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    protected void onKeyboardHeightChange(int height) {
    }

    public void onDestroy() {
    }

    public BasePopupView show() {
        Activity activity = activityOf(getContext());
        if (activity == null || activity.isFinishing() || status == SHOWING || status == SHOW) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        handler.removeCallbacks(afterDismiss);
        status = SHOWING;
        if (!created) {
            created = true;
            initPopupContent();
            contentContainer.setLayoutParams(getContentLayoutParams());
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated(this);
            }
            hostLifecycle = popupInfo.hostLifecycle != null ? popupInfo.hostLifecycle
                    : activity instanceof LifecycleOwner ? ((LifecycleOwner) activity).getLifecycle() : null;
            if (hostLifecycle != null) {
                hostLifecycle.addObserver(hostObserver);
            }
        }
        setBackgroundColor(popupInfo.hasShadowBg == Boolean.FALSE ? Color.TRANSPARENT
                : popupInfo.shadowBgColor != 0 ? popupInfo.shadowBgColor : DEFAULT_SHADOW);
        attach(activity);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // after the first layout, as the popup is measured by then
        post(() -> {
            if (status != SHOWING || popupInfo == null) {
                return;
            }
            beforeShow();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.beforeShow(this);
            }
            doShowAnimation();
            handler.postDelayed(afterShow, getAnimationDuration());
        });
        return this;
    }

    private void attach(Activity activity) {
        if (getParent() != null) {
            return;
        }
        if (popupInfo.isViewMode) {
            setFocusableInTouchMode(true);
            setOnKeyListener((v, keyCode, event) -> processKeyEvent(keyCode, event));
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return;
        }
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(false);
        dialog.setOnKeyListener((d, keyCode, event) -> processKeyEvent(keyCode, event));
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (!popupInfo.hasStatusBar) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (!popupInfo.hasNavigationBar) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
        dialog.show();
    }

    private void detach() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Every popupAnimation other than NoAnimation gives the same fade of the container, and show()
     * sets the shade's colour at once. XPopup instead picks a scale, translate or scroll animator
     * by popupAnimation and animates the shade's colour in and out.
     */
    protected void doShowAnimation() {
        contentContainer.setAlpha(0f);
        contentContainer.animate().alpha(1f).setDuration(getAnimationDuration()).start();
    }

    protected void doDismissAnimation() {
        contentContainer.animate().alpha(0f).setDuration(getAnimationDuration()).start();
    }

    protected void doAfterShow() {
        status = SHOW;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        if (popupInfo != null && popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        focusAndProcessBackPress();
    }

    /** Takes focus (when the popup asks for it) so that keys, back included, come here. */
    public void focusAndProcessBackPress() {
        if (popupInfo != null && popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
    }

    /** Back closes the popup unless it says otherwise; other keys are not handled here. */
    protected boolean processKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.getAction() == KeyEvent.ACTION_UP && popupInfo != null) {
            boolean handled = popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this);
            if (popupInfo.isDismissOnBackPressed && !handled) {
                dismiss();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo != null) {
            View content = contentContainer;
            boolean inside = event.getX() >= content.getLeft() && event.getX() <= content.getRight()
                    && event.getY() >= content.getTop() && event.getY() <= content.getBottom();
            if (!inside) {
                if (popupInfo.xPopupCallback != null) {
                    popupInfo.xPopupCallback.onClickOutside(this);
                }
                if (popupInfo.isDismissOnTouchOutside) {
                    dismiss();
                }
            }
        }
        return true;
    }

    public void dismiss() {
        if (status == DISMISSING || status == DISMISS) {
            return;
        }
        status = DISMISSING;
        handler.removeCallbacks(afterShow);
        beforeDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeDismiss(this);
        }
        doDismissAnimation();
        handler.postDelayed(afterDismiss, getAnimationDuration());
    }

    /** Closes the popup; kept for the callers that name it so. */
    public void dismissOrHide() {
        dismiss();
    }

    public void delayDismiss(long delay) {
        handler.postDelayed(this::dismiss, Math.max(0, delay));
    }

    /** Dismisses, then runs {@code runnable} once the popup is gone. */
    public void dismissWith(Runnable runnable) {
        dismissWithRunnable = runnable;
        dismiss();
    }

    public void toggle() {
        if (isShow()) {
            dismiss();
        } else {
            show();
        }
    }

    protected void doAfterDismiss() {
        detach();
        status = DISMISS;
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        onDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        if (dismissWithRunnable != null) {
            Runnable runnable = dismissWithRunnable;
            dismissWithRunnable = null;
            runnable.run();
        }
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    public boolean isShow() {
        return status != DISMISS;
    }

    public boolean isDismiss() {
        return status == DISMISS;
    }

    /** Takes the popup down for good: its lifecycle ends (and with it the coroutines of its scope). */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        detach();
        status = DISMISS;
        if (hostLifecycle != null) {
            hostLifecycle.removeObserver(hostObserver);
            hostLifecycle = null;
        }
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            onDestroy();
        }
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Keeps the content within the popup's width and height (exact or at most). */
    private final class PopupContainer extends FrameLayout {
        PopupContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, getPopupWidth(), getMaxWidth()),
                    limit(heightMeasureSpec, getPopupHeight(), getMaxHeight()));
        }

        private int limit(int spec, int exact, int max) {
            if (exact > 0) {
                return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
            }
            if (max > 0) {
                int mode = MeasureSpec.getMode(spec);
                int size = mode == MeasureSpec.UNSPECIFIED ? max : Math.min(max, MeasureSpec.getSize(spec));
                return MeasureSpec.makeMeasureSpec(size, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            return spec;
        }
    }
}
