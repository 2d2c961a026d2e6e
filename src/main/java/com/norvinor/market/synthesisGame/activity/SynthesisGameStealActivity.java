/*
 * Shows another player's twelve-slot synthesis board and lets the user steal that player's offline
 * profit, either for free or after a reward ad. onCreate caches views and builds twelve slot beans
 * from a 3x4 grid, onResume requests the board, and the first window focus measures where each
 * slot sits. updateParentData re-checks every 500 ms until those positions exist, then removes the
 * old element views, places new ones and rebuilds the header and steal button. A steal click sends
 * the steal request directly, or opens the ad whose OK result sends it. On success the gain is
 * shown and faded out through the handler.
 */
package com.norvinor.market.synthesisGame.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvinor.core.http.glide.GlideUtils;
import com.norvinor.core.utils.AppLogger;
import com.norvinor.core.utils.JsonUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.manager.ad.AdType;
import com.norvinor.market.synthesisGame.bean.GameParentViewBean;
import com.norvinor.market.synthesisGame.bean.SGGMBean;
import com.norvinor.market.synthesisGame.bean.SGParentBean;
import com.norvinor.market.synthesisGame.bean.SGUserBean;
import com.norvinor.market.synthesisGame.view.GameElementsAlphaView;
import com.norvinor.market.synthesisGame.view.GameElementsView;
import com.norvinor.market.ui.activity.RewardAdActivity;
import com.norvinor.market.ui.activity.UserInfoActivity;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.lzy.okgo.request.PostRequest;

import app.game.ActivityAdController;
import app.game.GameSettings;

import app.callback2.ErrorToastCallback;

import model.HttpResponse;

import net2.HttpRequestFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import ui.titlebar.TitleBarHelper;

public class SynthesisGameStealActivity extends BaseActivity {

    /**
     * Request code given to RewardAdActivity and matched in onActivityResult, where a RESULT_OK
     * under this code sends the steal request.
     */
    public static final int REQUEST_AD_CODE = 0;

    private RelativeLayout rootLayout;
    private LinearLayout parentLayout;
    /**
     * Slot beans in row-major order, so row j, column i sits at index 4*j+i; the same index is the
     * slotFilled key and the element's setIndex value.
     */
    private List<GameParentViewBean> parentViewBeans;
    /**
     * Element views currently added to rootLayout; they are removed and rebuilt on every
     * updateParentData.
     */
    private List<GameElementsView> gameElementViews;

    /**
     * 5 * 1000 = 5000 ms; addGameElement passes 5000 / 1000 = 5 to bindData.
     */
    private int stealDurationMillis = 5 * 1000;
    /**
     * Built once in initAnimations and replayed on onlineEarnView each time the handler gets what
     * 1.
     */
    private AnimationSet animationSet;

    /**
     * Latest board applied by updateParentData; the what 0 retry re-reads it, so a newer response
     * replaces an older one that is still waiting for slot positions.
     */
    private SGParentBean parentBean;

    private ImageView avatarImage;
    private TextView levelText;
    private TextView offlineProfitText;
    private TextView numberText;
    private View onlineEarnView;

    /**
     * Created during field initialisation on the main thread, so messages run there. what 0
     * re-runs updateParentData with the stored parentBean; what 1 plays the gain fade.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    updateParentData(parentBean);
                    break;
                case 1:
                    // The view is hidden at once, but a ViewGroup keeps drawing a child that turns
                    // invisible while its animation runs, so the rise and fade still play out.
                    onlineEarnView.startAnimation(animationSet);
                    onlineEarnView.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Target player id, where 0 means none. It starts from the intent, then bindUserInfo replaces
     * it with the id of each loaded board, so steal and change-one requests aim at the player on
     * screen.
     */
    public long toUserId = 0;

    /**
     * Sent as Level with every OthersHome request.
     */
    private int userLevel = 0;

    /**
     * Replaced with a fresh map by fillSlots on each refresh, so this initial empty map is never
     * read for placement.
     */
    private Map<Integer,Boolean> slotFilled = new HashMap<>();//key是index，value是是否填充了，初始化时为false

    /**
     * Reads the same extras as onCreate when the activity is brought back with a new intent;
     * onResume follows and loads the new target.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        AppLogger.info("onNewIntent");
        super.onNewIntent(intent);
        toUserId = intent.getLongExtra("userId", 0);
        userLevel = intent.getIntExtra("userLevel", 0);
        // 0 is the default when the extra is missing, so a missing id closes the screen.
        if (toUserId == 0) {
            showToast("当前用户不存在，请重试");
            finish();
        }
    }

    /**
     * initView must run before initSlots, because initSlots reads parentLayout. No request is sent
     * here; onResume sends it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synthesis_game_steal);
        initView();
        initSlots();
        AppLogger.info("onCreate");
        toUserId = getIntent().getLongExtra("userId", 0);
        userLevel = getIntent().getIntExtra("userLevel", 0);
        if (toUserId == 0) {
            showToast("当前用户不存在，请重试");
            finish();
        }

    }

    /**
     * Set only inside the runnable posted by captureLocations; until then updateParentData keeps
     * rescheduling itself.
     */
    private boolean locationReady = false;
    /**
     * Ensures the slots are measured on the first focus gain only, not each time the window
     * regains focus.
     */
    private boolean needsLocationInit = true;

    //是否可偷的view
    public void initStealView(SGUserBean user){
        boolean canSteal = parentBean.isCanSteal();
        TextView stealStatusView = findViewById(R.id.stealStatusView);
        stealStatusView.setText(parentBean.getStealStatusString());
        View buyView = findViewById(R.id.buyBackGroundView);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(canSteal ? 1 : 0);//饱和度 0为灰色，1为原色
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(filter);
        // A hardware layer drawn with this paint applies the colour filter to the whole view,
        // children included.
        buyView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        if(canSteal){
            findViewById(R.id.canStealCountParentView).setVisibility(View.VISIBLE);
            TextView canStealCountHintView = findViewById(R.id.canStealCountHintView);
            canStealCountHintView.setText("本次最高可偷取" + user.getMaxOfflineProfit());
            buyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rapid repeat taps are dropped, so one tap cannot open two ads or send two
                    // steals.
                    if (NormalUtil.isFastClick()) return;
                    stealOrShowAd(user);
                }
            });
        }else{
            findViewById(R.id.canStealCountParentView).setVisibility(View.GONE);
            buyView.setOnClickListener(null);
        }
    }


    /**
     * A free steal goes straight to the server. Otherwise music is paused and stopped, and the
     * reward ad opens; its result comes back through onActivityResult under REQUEST_AD_CODE.
     */
    private void stealOrShowAd(SGUserBean user) {
        if (user.isFreeSteal()) {
            requestSteal();
        } else {
            ActivityAdController.getInstance(activity).pauseMusic();
            ActivityAdController.getInstance(activity).stopMusic();
            RewardAdActivity.startActivityForResult(activity, AdType.IMPEL_AD_SYNTHESIS_GAME_FOR_STEAL, REQUEST_AD_CODE);
        }
    }


    /**
     * Focus arrives after the first layout, so slot sizes and positions can be read by then.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && needsLocationInit) {//调用完成之后，设置为false
            needsLocationInit = false;
            captureLocations();//获取每个位置的坐标
        }
    }



    /**
     * Needs captureLocations to have run, because the slot's width and coordinates come from it.
     * The element is sized to the slot, placed at the slot's position inside rootLayout and
     * recorded for later removal. Touch is turned off on it.
     */
    private void addGameElement(int i,SGGMBean gmBean) {
        GameParentViewBean viewBean = parentViewBeans.get(i);
        GameElementsView elementsView = new GameElementsView(activity, viewBean.getWidth());
        elementsView.bindData(activity, gmBean, stealDurationMillis/1000);
        elementsView.setIndex(i);
        rootLayout.addView(elementsView);
        elementsView.showAtStart(viewBean.getLocationX(), viewBean.getLocationY());
        gameElementViews.add(elementsView);
        elementsView.setCanTouch(false);
    }

    /**
     * 在布局完成后，记录每个格子视图的位置和宽度
     */
    private void captureLocations() {
        AppLogger.info("time1=" + System.currentTimeMillis());
        // Posting runs the measurement after any pending layout pass, so getWidth and
        // getLocationInWindow return laid-out values.
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                int[] location2 = new int[2];
                rootLayout.getLocationInWindow(location);
                AppLogger.info("rootView location[0]=" + location[0] + "   location[1]=" + location[1]);
                // 12 matches the 3 x 4 beans built by initSlots.
                for (int i = 0; i < 12; i++) {
                    GameParentViewBean viewBean = parentViewBeans.get(i);
                    viewBean.getView().getLocationInWindow(location2);
                    AppLogger.info("location[0]=" + location2[0] + "   location[1]=" + location2[1]);
                    // X is made relative to the root, e.g. root at window x 40 and slot at x 140
                    // gives locationX 100.
                    viewBean.setLocationX(location2[0]-location[0]);
                    // Y keeps the window coordinate, unlike X.
                    viewBean.setLocationY(location2[1]);
                    viewBean.setWidth(viewBean.getView().getWidth());
                }
                locationReady = true;

            }
        });

    }

    /**
     * Builds the float-and-fade used after a successful steal. The translation uses absolute
     * pixels from the view's current left/top, e.g. top 200 moves to 140 over 1500 ms. The alpha
     * fade keeps its final transparent state, and AnimationSet(false) lets each child keep its own
     * interpolator.
     */
    private void initAnimations() {
        //----------------------------------------------------------------------------
        // 向上移动
        //----------------------------------------------------------------------------
        int left = onlineEarnView.getLeft();
        int top = onlineEarnView.getTop();
        Animation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, left*1f,
                Animation.ABSOLUTE, left*1f,
                Animation.ABSOLUTE, top*1f,
                Animation.ABSOLUTE, (top-60)*1f
        );
        translateAnimation.setDuration(1500);
        //----------------------------------------------------------------------------
        // 透明渐变
        //----------------------------------------------------------------------------
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1500);
        alphaAnimation.setFillAfter(true);
        //----------------------------------------------------------------------------
        // 动画集合
        //----------------------------------------------------------------------------
        animationSet = new AnimationSet(false);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
    }

    /**
     * Runs on the UI thread because it is called from a network callback. It shows the stolen
     * amount, marks the board status 2 locally, plays the sound and re-applies the steal view with
     * the returned user. The fade is queued through the handler, so it starts after this runnable
     * returns.
     */
    private void onStealSuccess(SGUserBean user){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.canStealCountParentView).setVisibility(View.GONE);
                numberText.setText(user.getAmount());
                onlineEarnView.setVisibility(View.VISIBLE);
                // Changed before initStealView runs, so the button state is built from the updated
                // status.
                parentBean.setStatus(2);
                playShakeSound();//播放音效
                initStealView(user);
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        });
    }



    /**
     * Wires the header to the owner's profile, loads the avatar as a circle with a default image,
     * and fills level and profit text.
     */
    @SuppressLint("SetTextI18n")
    private void bindUserInfo(SGUserBean user) {
        findViewById(R.id.levelParentView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.startActivity(activity, user.getAiwuUserId());
            }
        });
        // Later steal and change-one requests use this id.
        toUserId = user.getId();
        GlideUtils.loadUrlImage(activity, user.getAvatar(), avatarImage, activity.getResources().getDimensionPixelSize(R.dimen.dp_2),
                R.drawable.ic_default_avatar, -1, GlideUtils.TransformType.CIRCLE,
                false, false);
        levelText.setText("Lv." + user.getLevel());
        offlineProfitText.setText("TA的本次累计收益已达" + user.getOfflineProfit());
    }



    /**
     * Stores the board first so the delayed retry, which carries no payload, can reuse it. If
     * slots are not measured yet, it retries in 500 ms.
     */
    private void updateParentData(SGParentBean parentBean) {
        this.parentBean = parentBean;
        //主要等onWindowFocusChanged获取控件的坐标告诉parentViewBeans列表里面，之前不填充
        if (!locationReady) {
            handler.sendEmptyMessageDelayed(0, 500);
            return;
        }
        //还原数据（全都移除）
        for (GameElementsView view : gameElementViews) {
            removeAlphaView(view.getGameElementsAlphaView());
            rootLayout.removeView(view);
        }
        gameElementViews.clear();
        // Takes the user from the board response; initStealView below uses the same user.
        bindUserInfo(parentBean.getUser());
        //填充数据
        fillSlots();
        initStealView(parentBean.getUser());
    }

    /**
     * Resets all twelve slots to empty, then gives each bag item the lowest free index. A bag of
     * three fills slots 0, 1 and 2. Items past the twelfth find no free slot and are skipped.
     */
    private void fillSlots() {
        slotFilled = new HashMap<>();
        for (int i = 0; i < 12; i++) {
            slotFilled.put(i, false);//初始化，设置值为false
        }
        if(parentBean.getBag() != null && parentBean.getBag().size() > 0){
            int size = parentBean.getBag().size();
            AppLogger.info("开始填充 背包size=" + size + "  view.size=" + gameElementViews.size());
            for (SGGMBean gmBean : parentBean.getBag()) {
                for(int i = 0; i < 12; i++){
                    if (tryFillSlot(i, gmBean)) {
                        break;
                    }
                }
            }
        }
        AppLogger.info("填充结束 view.size=" + gameElementViews.size());
    }

    // 尝试在特定槽位填充元素
    private boolean tryFillSlot(int slotIndex, SGGMBean gmBean) {
        //当前的index 未被填充
        if (Boolean.FALSE.equals(slotFilled.get(slotIndex))) {
            addGameElement(slotIndex, gmBean);
            slotFilled.put(slotIndex, true);
            return true;
        }
        return false;
    }


    /**
     * Expects parentLayout to hold three row LinearLayouts with at least four cells each; for
     * example, row 1, cell 2 becomes bean 6. Only the views are stored here; positions come later
     * from captureLocations.
     */
    private void initSlots(){
        parentViewBeans = new ArrayList<>(0);
        gameElementViews = new ArrayList<>();
        for (int j = 0; j < 3; j++) {
            LinearLayout linearLayout = (LinearLayout)parentLayout.getChildAt(j);
            for (int i = 0; i < 4; i++) {
                View itemView = linearLayout.getChildAt(i);
                GameParentViewBean viewBean = new GameParentViewBean();
                viewBean.setView(itemView);
                parentViewBeans.add(viewBean);
            }
        }

    }

    /**
     * Creates a new MediaPlayer for each play and releases it when playback completes, so repeated
     * steals do not reuse a finished player.
     */
    private void playShakeSound() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MediaPlayer mediaPlayer = MediaPlayer.create(activity, R.raw.shake);
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mediaPlayer.start();
            }
        });
    }


    /**
     * Loads another player's board for the change-one button. It differs from requestOthersHome
     * only by the Act value Random. A zero code goes through updateParentData, which updates
     * toUserId via bindUserInfo.
     */
    private void requestRandomUser() {
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) HttpRequestFactory.createPostRequest("gameHomeUrlCloudGame/OthersHome.aspx", activity)
                .D("toGameUserId", toUserId))
                .E("Act", "Random"))
                .C("Level", userLevel);
        request.d(new ErrorToastCallback<SGParentBean>(activity) {
            @Override
            public void onError(@Nullable HttpResponse<SGParentBean> response) {
                super.onError(response);
                NormalUtil.showErrorToast(activity, "请求数据错误："+response.getException());
                dismissLoadingView();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(@NotNull HttpResponse<SGParentBean> response) {
                SGParentBean parentBean = response.body();
                if(parentBean.getCode() == 0){
                    updateParentData(parentBean);//更新数据
                }else{
                    showToast(parentBean.getMessage());
                }
            }

            @Override
            public SGParentBean convertResponse(@NotNull Response response) throws Throwable {
                try {
                    if (response.body() != null){
                        return JsonUtils.fromJson(response.body().string(), SGParentBean.class);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    /**
     * Posts Act Steal against toUserId. A zero code goes to onStealSuccess; any other code shows
     * the server's message.
     */
    private void requestSteal() {
        PostRequest request = (PostRequest) ((PostRequest) HttpRequestFactory.createPostRequest("gameHomeUrlCloudGame/Post.aspx", activity)
                .D("toGameUserId", toUserId))
                .E("Act", "Steal");
        request.d(new ErrorToastCallback<SGUserBean>(activity) {
            @Override
            public void onError(@Nullable HttpResponse<SGUserBean> response) {
                super.onError(response);
                NormalUtil.showErrorToast(activity, "请求数据错误："+response.getException());
                dismissLoadingView();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(@NotNull HttpResponse<SGUserBean> response) {
                SGUserBean user = response.body();
                if(user.getCode() == 0){
                    onStealSuccess(user);
                }else{
                    showToast(user.getMessage());
                }

            }

            @Override
            public SGUserBean convertResponse(@NotNull Response response) throws Throwable {
                try {
                    if (response.body() != null){
                        return JsonUtils.fromJson(response.body().string(), SGUserBean.class);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    /**
     * Removes an element's companion alpha view, which lives in rootLayout alongside the element.
     */
    private void removeAlphaView(GameElementsAlphaView elementsView){
        rootLayout.removeView(elementsView);
    }

    /**
     * Caches views and wires the buttons. initAnimations is called last because it reads
     * onlineEarnView.
     */
    private void initView() {
        new TitleBarHelper(activity);
        avatarImage = findViewById(R.id.avatarView);
        levelText = findViewById(R.id.levelView);
        parentLayout = findViewById(R.id.parentView);
        rootLayout = findViewById(R.id.rootView);
        offlineProfitText = findViewById(R.id.offlineEarnHintView);
        onlineEarnView = findViewById(R.id.onlineEarnGetGoldView);
        numberText = findViewById(R.id.numberView);
        initAnimations();

        // Throttled like the steal button, so a burst of taps sends one random request.
        findViewById(R.id.changeOneView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NormalUtil.isFastClick()) return;
                requestRandomUser();
            }
        });
        findViewById(R.id.backHomeView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Drops queued what 0 retries so updateParentData does not keep rescheduling after the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(0);
    }

    @Override
    public void showToast(String content) {
        NormalUtil.showToast(activity, content);
    }

    /**
     * Adjusts the width and reloads the board on every resume. After an ad, onActivityResult runs
     * before onResume, so the steal request is sent before this reload.
     */
    @Override
    protected void onResume() {
        AppLogger.info("onResume");
        super.onResume();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rootLayout.getLayoutParams();
        // When the current column count exceeds the default one, the board is capped at 360dp with
        // width 0 (match constraint). Otherwise it fills the parent with no cap.
        if (activity.getResources().getInteger(R.integer.column_size_default) < activity.getResources().getInteger(R.integer.column_size)) {
            layoutParams.matchConstraintMaxWidth = getResources().getDimensionPixelSize(R.dimen.dp_360);
            layoutParams.width = 0;
        } else {
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            layoutParams.matchConstraintMaxWidth = 0;
        }
        requestOthersHome();

        // Restarts looping background music if it is enabled and not playing, e.g. after
        // stealOrShowAd stopped it for an ad.
        if (GameSettings.isPlayBgm()) {
            if (!ActivityAdController.getInstance(activity).isMusicPlaying()) {
                ActivityAdController.getInstance(activity).playMusic("bgm.mp3", true);
            }
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed ad (RESULT_OK) under REQUEST_AD_CODE sends the steal; a cancelled one
        // does nothing.
        if(requestCode == REQUEST_AD_CODE && resultCode == RESULT_OK){
            requestSteal();
        }
    }

    /**
     * Loads the current target's board with toGameUserId and Level. A zero code applies it through
     * updateParentData; any other code shows the server message.
     */
    private void requestOthersHome() {
        PostRequest request = (PostRequest) ((PostRequest) HttpRequestFactory.createPostRequest("gameHomeUrlCloudGame/OthersHome.aspx", activity)
                .D("toGameUserId", toUserId))
                .C("Level", userLevel);
        request.d(new ErrorToastCallback<SGParentBean>(activity) {
            @Override
            public void onError(@Nullable HttpResponse<SGParentBean> response) {
                super.onError(response);
                NormalUtil.showErrorToast(activity, "请求数据错误："+response.getException());
                dismissLoadingView();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(@NotNull HttpResponse<SGParentBean> response) {
                SGParentBean parentBean = response.body();
                if(parentBean.getCode() == 0){
                    updateParentData(parentBean);//更新数据
                }else{
                    showToast(parentBean.getMessage());
                }
            }

            @Override
            public SGParentBean convertResponse(@NotNull Response response) throws Throwable {
                try {
                    if (response.body() != null){
                        return JsonUtils.fromJson(response.body().string(), SGParentBean.class);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }


}
