/*
 * A draggable square game item that shows an SGGMBean's icon, level and scaled profit, and plays
 * pulse, shake and hint-fade animations. layoutAndAnimate places the view and records its start
 * point. onTouch drags it by raw screen deltas clamped to the screen, recomputes the icon's
 * on-screen Rect and reports it to a GameElementsCallback while moving and on release. equals and
 * hashCode follow the bound bean's Id, and setIndex persists the index through GameSettings once a
 * bean is bound.
 */
package com.norvinor.market.synthesisGame.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.game.ElasticInterpolator;
import app.game.GameElementsCallback;
import app.game.GameSettings;

import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.synthesisGame.bean.SGGMBean;
import com.norvinor.market.util.GlideImageLoader;

import java.util.Objects;

public class GameElementsView extends FrameLayout implements View.OnTouchListener {

    /**
     * hintView : 提示框
     * iconView : 图标
     * levelView : 等级
     * numberView : 收益
     */
    private TextView levelView;//等级
    private TextView numberView;//收益
    private ImageView iconView;//图标

    private GameElementsAlphaView alphaView;//透明的元素视图

    /**
     * The last position passed to layoutAndAnimate; resetPosition returns here, and ACTION_DOWN
     * measures the touch offset from it.
     */
    private int startX = 0, startY = 0;
    protected int screenWidth;
    protected int screenHeight;
    protected int lastX, lastY;    //记录移动的最后的位置
    /**
     * Replaced with a new Rect on every touch event; null until the first ACTION_DOWN.
     */
    private Rect bounds;
    /**
     * When false, onTouch consumes every event and does nothing, so the item can be neither
     * dragged nor pulsed by touch.
     */
    private boolean isCanTouch = true;
    private int index;

    private int size = 500;
    /**
     * Zero until the first posted layout in layoutAndAnimate runs. With 0, updateBounds insets
     * half of size on each side, so for an even size the Rect has no width.
     */
    private int iconWidth = 0;

    private View hintView;
    private AnimatorSet pulseAnim;
    private AnimatorSet leftShakeAnim;
    private AnimatorSet rightShakeAnim;
    private AnimationSet moveFadeAnim;
    private int animDuration = 1000;
    private GameElementsCallback monitorListener;
    /**
     * Set to this in init before the shake sets are built, because each ObjectAnimator binds its
     * target when it is created.
     */
    private View shakeTarget;//抖动的目标

    private int level;
    private SGGMBean gmData;

    /**
     * Created during construction with the no-argument Handler, so it delivers on that thread's
     * looper. Only what == 1 is handled: the pulse restarts, the hint starts its rise-and-fade,
     * and then the hint is hidden.
     */
    @SuppressLint("HandlerLeak")
    private Handler deleteHandler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                pulseAnim.cancel();
                pulseAnim.start();

                hintView.startAnimation(moveFadeAnim);
                hintView.setVisibility(View.GONE);
            }
        }
    };

    public GameElementsView(@NonNull Context context, int size) {
        super(context);
        init(context, size);
    }

    /**
     * The distance in pixels from the start point to the finger at ACTION_DOWN; it anchors the
     * Rect to where the item was grabbed. With startX 100 and a touch at raw X 160, touchOffsetX
     * is 60.
     */
    private int touchOffsetX = 0;
    private int touchOffsetY = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if(!isCanTouch){
            // Returning true consumes the event, so neither the switch below nor the view's own
            // click handling runs.
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = (int) event.getRawY();
                int rawX = (int) event.getRawX();
                lastX = rawX;

                touchOffsetX = lastX - startX;
                touchOffsetY = lastY - startY;

                restartPulse();

                updateBounds();
                break;
            case MotionEvent.ACTION_MOVE:

                // Deltas are taken from the previous event, not from ACTION_DOWN, so each move
                // shifts the view by the finger's last step only.
                int offsetX = (int) event.getRawX() - lastX;
                int offsetY = (int) event.getRawY() - lastY;

                moveWithinScreen(v, offsetX, offsetY);

                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                updateBounds();

                if (monitorListener != null) {
                    monitorListener.onElementsAreaChanged(this, bounds);
                }
                break;
            case MotionEvent.ACTION_UP:
                lastY = (int) event.getRawY();
                lastX = (int) event.getRawX();

                updateBounds();
                if (monitorListener != null) {
                    monitorListener.onElementsAreaUpdated(this, bounds);
                }
                break;
            default:
                break;
        }

        // Returning false leaves the event unconsumed, so the clickable view's own onTouchEvent
        // still receives it.
        return false;
    }



    protected void updateScreenSize() {
        screenHeight = ScreenUtils.getScreenHeight();
        screenWidth = ScreenUtils.getScreenWidth();
    }

    private void initMoveFadeAnimation() {

        long duration = 2000;

        int right_direction = hintView.getLeft();
        int top_direction = hintView.getTop();

        // Translates from the hint's left/top, as read at init, to the same point raised by 100
        // pixels over 2000 ms, while the alpha animation fades the hint out and holds the faded
        // state.
        TranslateAnimation translateFar = new TranslateAnimation(right_direction * 1.0f, right_direction * 1.0f, top_direction * 1.0f, (top_direction - 100) * 1.0f);
        translateFar.setDuration(duration);

        AlphaAnimation alphaFar = new AlphaAnimation(1f, 0f);
        alphaFar.setDuration(duration);
        alphaFar.setFillAfter(true);

        moveFadeAnim = new AnimationSet(false);
        moveFadeAnim.addAnimation(translateFar);
        moveFadeAnim.addAnimation(alphaFar);

    }

    public void resetPosition(){
        // Type 0 pulses inside the posted layout. The direct restartPulse below starts a pulse
        // right away, and the posted one restarts it again.
        layoutAndAnimate(startX, startY,0);
        restartPulse();
    }

    public void showAtStart(int startX, int startY){
        layoutAndAnimate(startX, startY,0);
    }


    public void showAtNoAnim(int startX, int startY){
        layoutAndAnimate(startX, startY,-1);
    }

    private ImageView getIconView() {
        return iconView;
    }

    private void initLeftShake() {
        leftShakeAnim = new AnimatorSet();
        leftShakeAnim.setDuration(animDuration);
        // Starts two thirds of size to the left using integer division, then settles with a
        // 10-pixel bounce. Size 500 gives 500 / 3 * 2 = 332, so the values are -332, 0, -10, 0.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(shakeTarget, "translationX", (float) (-size / 3 * 2), 0, -10, 0);
        leftShakeAnim.playTogether(translationX);
    }

    private void initRightShake() {
        rightShakeAnim = new AnimatorSet();
        rightShakeAnim.setDuration(animDuration);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(shakeTarget, "translationX", (float) (size / 3 * 2), 0, 10, 0);
        rightShakeAnim.playTogether(translationX);
    }

    public void startPulse() {
        pulseAnim.start();

        hintView.setVisibility(VISIBLE);
        // The hint is made visible before the message is sent, and the handler then fades and
        // hides it. sendMessage has no delay, so this follows as soon as the looper reaches the
        // message.
        Message message = new Message();
        message.what = 1;
        deleteHandler.sendMessage(message);
    }

    public void restartPulse() {
        pulseAnim.cancel();
        pulseAnim.start();
    }

    public void restartLeftShake() {
        leftShakeAnim.cancel();
        leftShakeAnim.start();
    }

    public void restartRightShake() {
        rightShakeAnim.cancel();
        rightShakeAnim.start();
    }

    public GameElementsAlphaView getGameElementsAlphaView() {
        return alphaView;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    private void initPulse() {
        // Scales the icon from half to full size over 1000 ms with an elastic interpolator;
        // cancelling before start makes each restart begin again from 0.5.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(iconView, "scaleX", 0.5f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(iconView, "scaleY", 0.5f, 1);
        pulseAnim = new AnimatorSet();
        pulseAnim.setDuration(1000);
        pulseAnim.setInterpolator(new ElasticInterpolator(0.2f));
        pulseAnim.playTogether(scaleX, scaleY);

    }


    // 图标在屏幕上所占的区域
    private void updateBounds() {
        // The view's top-left in raw screen coordinates is lastX - touchOffsetX, inset by (size -
        // iconWidth) / 2 to centre an iconWidth square. Size 300, iconWidth 200, lastX 500 and
        // offset 60 give left 490 and right 690.
        bounds = new Rect(lastX - touchOffsetX + (size - iconWidth) / 2, lastY - touchOffsetY + (size - iconWidth) / 2, lastX - touchOffsetX + size - (size - iconWidth) / 2, lastY - touchOffsetY + size - (size - iconWidth) / 2);
    }

    private void init(Context context, int size) {

        this.size = size;

        // Screen size is read once here, so moveWithinScreen clamps to these values until
        // updateScreenSize is called again.
        updateScreenSize();

        setOnTouchListener(this);
        setClickable(true);
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_synthesis_game, null);
        addView(rootView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        shakeTarget = this;
        ((LayoutParams) rootView.getLayoutParams()).width = size;
        ((LayoutParams) rootView.getLayoutParams()).height = size;
        rootView.setLayoutParams(rootView.getLayoutParams());
        numberView = rootView.findViewById(R.id.numberView);
        levelView = rootView.findViewById(R.id.levelView);
        levelView.setVisibility(VISIBLE);
        iconView = rootView.findViewById(R.id.imageView);
        hintView = rootView.findViewById(R.id.hintView);
        // The animations are built after the child views are found, because each one references
        // iconView, hintView or shakeTarget.
        initMoveFadeAnimation();
        initPulse();
        initLeftShake();
        initRightShake();
    }

    private void moveWithinScreen(View view, int deltaX, int deltaY) {
        int left = view.getLeft() + deltaX;
        int top = view.getTop() + deltaY;
        int right = view.getRight() + deltaX;
        int bottom = view.getBottom() + deltaY;

        // Each edge is clamped while width and height are kept. Width 300, screenWidth 1080 and a
        // new left of 900 give right 1200, which is reset to right 1080 and left 780. The right
        // check runs after the left one, so a view wider than the screen ends with a negative
        // left.
        if (left < 0) {
            left = 0;
            right = view.getWidth();
        }

        if (right > screenWidth) {
            right = screenWidth;
            left = screenWidth - view.getWidth();
        }

        if (top < 0) {
            top = 0;
            bottom = view.getHeight();
        }

        if (bottom > screenHeight) {
            bottom = screenHeight;
            top = screenHeight - view.getHeight();
        }

        view.layout(left, top, right, bottom);
    }

    public SGGMBean getGMData(){
        return gmData;
    }

    public int getGMId() {
        // gmData is null until bindData, so calling this earlier throws a NullPointerException.
        return gmData.getId();
    }

    public int getIndex() {
        return index;
    }

    public int getLevel() {
        return level;
    }

    @SuppressLint("SetTextI18n")
    public void bindData(Context context, SGGMBean gmBean, int magnification){
        this.gmData=gmBean;
        // Level is copied at bind time; later changes to the bean do not reach the label until
        // bindData runs again.
        this.level=gmBean.getLevel();
        numberView.setText(gmBean.getProfit(magnification)+"");
        levelView.setText(level+"");
        GlideImageLoader.loadImageNoSize(context,gmBean.getIcon(),iconView, R.drawable.ic_logo);
    }

    @Override
    public void setAlpha(float alpha) {
        iconView.setAlpha(alpha);
    }

    public void setCanTouch(boolean canTouch) {
        isCanTouch = canTouch;
    }

    public void setGameElementsAlphaView(GameElementsAlphaView gameElementsAlphaView) {
        this.alphaView = gameElementsAlphaView;
    }

    public void setGameViewMonitorListener(GameElementsCallback listener) {
        monitorListener = listener;
    }

    public void setIconVisible(int visibility) {
        iconView.setVisibility(visibility);
    }

    public void setIndex(int index) {
        this.index = index;
        // The index is persisted through GameSettings only once a bean is bound; before bindData
        // it is kept only in this field.
        if(gmData !=null){
            GameSettings.setGmPosition(getGMData().getId(),index);
        }
    }

    // type: 0 缩放, 1 左侧抖动, 2 右侧抖动, 其他值无动画
    public void layoutAndAnimate(int Left, int Top,int type) {
        setVisibility(INVISIBLE);
        startX = Left;
        startY = Top;
        post(new Runnable() {
            @Override
            public void run() {
                layout(Left, Top, Left + size, Top + size);
                setVisibility(VISIBLE);
                int[] location = new int[2];
                iconView.getLocationInWindow(location);
                // iconWidth is captured here, after layout, and updateBounds relies on it for the
                // icon Rect.
                iconWidth = iconView.getWidth();
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int left = getLeft();
                int top1 = getTop();
                lp.leftMargin = left;
                lp.topMargin = top1;
                lp.setMargins(getLeft(), getTop(), 0, 0);
                // The margins copy the bounds just applied, so a later layout pass that reads
                // RelativeLayout margins keeps the view at the same spot.
                setLayoutParams(lp);

                switch (type){
                    case 0:
                        restartPulse();
                        break;
                    case 1:
                        restartLeftShake();
                        break;
                    case 2:
                        restartRightShake();
                        break;
                }

            }
        });
    }

    @Override
    public int hashCode() {
        // Delegates to SGGMBean, which hashes Id only; with no bean bound, Objects.hash(null)
        // gives 31.
        return Objects.hash(gmData);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        GameElementsView that = (GameElementsView) obj;
        // Two views are equal when their beans share an Id. A view with no bean throws
        // NullPointerException here when compared with another view of this class.
        return gmData.equals(that.gmData);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Reports size by size, whatever the parent's measure specs ask for.
        setMeasuredDimension(size, size);
    }
}
