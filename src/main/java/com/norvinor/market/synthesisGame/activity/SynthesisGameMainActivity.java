/*
 * Runs the main screen of the merge game: a three-by-four board of twelve slots holding draggable
 * machines, a buy button, a recycle area, an online-earn countdown, missions and several dialogs.
 * Buy, merge, recovery and task-reward calls to the server each end by calling requestInitData,
 * and its reply flows through onDataLoaded into updateUserInfo, refreshBuyCandidate and fillBoard.
 * A Handler drives timed work by message code: retries, loading progress, buy toasts, the gold
 * animation, the element pulse and the running gold total. Drags report through gameViewMonitor,
 * which turns a drop into recovery, merge, swap or move, guarded by four operation flags. Slot
 * positions come from measureSlots on first window focus and must exist before any element is
 * placed.
 */
package com.norvinor.market.synthesisGame.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvinor.core.http.glide.GlideUtils;
import com.norvinor.core.utils.AppLogger;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.MissionEntity;
import com.norvinor.market.main.ui.campaign.FriendsInvitationFragment;
import com.norvinor.market.manager.ad.AdConfigManager;
import com.norvinor.market.manager.ad.AdType;
import com.norvinor.market.synthesisGame.adapter.SGMissionListAdapter;
import com.norvinor.market.synthesisGame.adapter.SGStoreListAdapter;
import com.norvinor.market.synthesisGame.adapter.SynthesisGameStealListAdapter;
import com.norvinor.market.synthesisGame.bean.GameParentViewBean;
import com.norvinor.market.synthesisGame.bean.SGGMBean;
import com.norvinor.market.synthesisGame.bean.SGGMMissionBean;
import com.norvinor.market.synthesisGame.bean.SGGMMissionListBean;
import com.norvinor.market.synthesisGame.bean.SGGMOnlineTaskBean;
import com.norvinor.market.synthesisGame.bean.SGParentBean;
import com.norvinor.market.synthesisGame.bean.SGUserBean;
import com.norvinor.market.synthesisGame.dialog.SynthesisGameLevelRewardCenterDialogFragment;
import com.norvinor.market.synthesisGame.dialog.SynthesisGameLevelUpRewardDialogFragment;
import com.norvinor.market.synthesisGame.dialog.SynthesisGameMissionCenterDialog;
import com.norvinor.market.synthesisGame.dialog.SynthesisGameOffLineEarnDialogFragment;
import com.norvinor.market.synthesisGame.dialog.SynthesisGameRecoveryDialogFragment;
import com.norvinor.market.synthesisGame.dialog.SynthesisGameStealDialogFragment;
import com.norvinor.market.synthesisGame.dialog.SynthesisGameStoreCenterDialogFragment;
import com.norvinor.market.synthesisGame.view.GameElementsAlphaView;
import com.norvinor.market.synthesisGame.view.GameElementsView;
import com.norvinor.market.synthesisGame.view.StrokeTextView;
import com.norvinor.market.ui.activity.RewardAdActivity;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.DateUtils;
import com.norvinor.market.util.GlideImageLoader;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import app.activities.AppSettings;

import app.game.ActivityAdController;
import app.game.GameElementsCallback;
import app.game.NumberUnits;
import app.game.GameSettings;

import app.callback2.BaseCallback;
import app.callback2.EmptyCallback;
import app.callback2.ErrorToastCallback;

import model.HttpResponse;

import net2.HttpRequestFactory;

import ui.titlebar.TitleBarHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * 游戏主界面的Activity
 */
public class SynthesisGameMainActivity extends BaseActivity {

    /**
     * Tick period in milliseconds. Message 1 (element pulse) and message 6 (gold total) both
     * reschedule at this rate. tickInterval / 1000, which is 5, is the seconds value given to
     * element binding and to the gold addition in fillBoardTotal.
     */
    int tickInterval = 5 * 1000;     //tick 间隔
    /**
     * Dispatches on msg.what. 0 retries onDataLoaded with the stored data; 1 pulses all elements
     * and reschedules itself; 2 advances the loading bar; 3 shows the next queued buy toast; 4
     * ends the current toast and shows the next; 5 plays the gold fly-up; 6 adds earnings to the
     * gold total and reschedules itself. Messages 1 and 6 keep looping until they are removed.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 0:
                    // Reads the field data, not the message. onDataLoaded stores each reply before
                    // it checks readiness, so the retry replays the latest reply. The retry always
                    // passes INIT and target -1, whatever type the first call carried, so it takes
                    // the full rebuild path.
                    onDataLoaded(data, RequestDataType.INIT, -1);
                    break;
                case 1:
                    tickAllElements();
                    // The next tick is queued only after this pulse, so one pending message 1 at a
                    // time keeps the loop single. cancelTick and restartTick rely on that.
                    handler.sendEmptyMessageDelayed(1, tickInterval);

                    break;
                case 2:
                    setLoadingProgress();
                    break;
                case 3:
                    showBuySuccessToast();
                    break;
                case 4:
                    // Clears the flag first because showBuySuccessToast returns early while it is
                    // set. Without this step the queue would stall after the first toast.
                    toastShowing = false;
                    showBuySuccessToast();
                    break;
                case 5:
                    // Plays the rise-and-fade set built in initRewardAnimation on the gold view
                    // that requestTaskReward made visible, then marks the view GONE.
                    goldRewardView.startAnimation(rewardAnimation);
                    goldRewardView.setVisibility(View.GONE);
                    break;
                case 6:
                    fillBoardTotal();
                    handler.sendEmptyMessageDelayed(6, tickInterval);
                    break;
                default:
                    break;
            }
        }
    };

    private RelativeLayout rootLayout;
    private LinearLayout parentLayout;
    /**
     * The recycle area. measureSlots stores its bounds in boardRect, and isInsideBoard tests drops
     * against those bounds.
     */
    private View deleteView;                //回收站
    private TextView gmLevelView;
    private TextView buyHintView;
    private View goldRewardView;

    /**
     * Every element currently on the board. Each view's index is its slot, from 0 to 11.
     * addElement refuses to buy once the list size reaches 12. The list is created in initSlots.
     */
    private List<GameElementsView> elementViews;
    /**
     * Set once updateUserInfo sees user id 0 and never cleared here. It is sent as isNewUser with
     * each buy request.
     */
    private boolean isNewUser = false;

    /**
     * Shown values step 0, 33, 66, 99 through setLoadingProgress. onDataLoaded waits until
     * loadingDone is set at 99.
     */
    private int loadingProgress = 0;
    private boolean loadingDone = false;            //加载是否完成

    /**
     * Rebuilt on every fillBoard call. Keys run from 0 to 11, and a value is true where an element
     * already sits or one was just placed. tryPlaceBagItem reads and updates it.
     */
    private Map<Integer, Boolean> slotOccupied = new HashMap<>();   //父布局 空位是否占用

    /**
     * A subList of the copied catalogue chosen by user level and sorted by level, highest first,
     * in refreshBuyCandidate.
     */
    private List<SGGMBean> shopGmList = null;
    /**
     * True when an unlocked candidate is affordable. addElement silently refuses to buy while it
     * is false. refreshBuyCandidate recomputes it from the server's gold, and fillBoardTotal can
     * turn it on as gold grows.
     */
    boolean canBuy = false;              //当前金额是否购买 GM 产品
    /**
     * Gold as the number part joined to its unit suffix. It is reset from the server in
     * refreshBuyCandidate, grown every tick in fillBoardTotal and passed to the store and mission
     * dialogs.
     */
    private String totalGold = "";

    private int currentPage = 1;
    /**
     * Set only in the deleteView post inside measureSlots. onDataLoaded keeps retrying until it is
     * true, so isInsideBoard never sees a missing boardRect after loading.
     */
    private boolean boardReady = false;     //回收区域是否测量结束
    /**
     * Makes onWindowFocusChanged measure only once. Later focus changes keep the first positions.
     */
    private boolean needMeasure = true;     //首次获得焦点时测量槽位

    /**
     * The four operation flags below are checked by gameViewMonitor. While any is set, a drag
     * snaps back with a toast. The onAfterFinish of requestInitData clears all four, and
     * onDataLoaded clears the first three.
     */
    private boolean buying = false; //是否正在购买中
    boolean merging = false;       //是否正在合成中
    private boolean recovering = false;     //是否正在回收中
    private boolean exchanging = false;     //是否正在交换中

    /**
     * Receives drag events from every GameElementsView. onElementsAreaChanged arrives while an
     * element is being moved, and onElementsAreaUpdated arrives when it is dropped with its final
     * rectangle.
     */
    private GameElementsCallback gameViewMonitor = new GameElementsCallback() {
        @Override
        public void onElementsAreaChanged(GameElementsView element, Rect elementRect) {
            // The checks run in a fixed order: buying, merging, recovering, exchanging. Only the
            // first matching toast shows, and the element goes back to its slot before ticking is
            // paused.
            if (buying) {
                showToast("生成中，请稍等~");
                element.resetPosition();
                return;
            }
            if (merging) {
                showToast("合成中，请稍等~");
                element.resetPosition();
                return;
            }
            if (recovering) {
                showToast("回收中，请稍等~");
                element.resetPosition();
                return;
            }
            if (exchanging) {
                showToast("交换中，请稍等~");
                element.resetPosition();
                return;
            }


            // Ticking pauses while an element is held. onElementsAreaUpdated restarts it.
            cancelTick();

        }

        // Decides what a drop does. The recycle area comes first, then the slot under the icon
        // centre. A same-level element merges, a different-level one swaps, an empty slot is a
        // move, and a drop on no slot snaps back.
        @Override
        public void onElementsAreaUpdated(GameElementsView elementView, Rect elementRect) {
            if (buying) {
                showToast("生成中，请稍等~");
                elementView.resetPosition();
                return;
            }
            if (merging) {
                showToast("合成中，请稍等~");
                elementView.resetPosition();
                return;
            }
            if (recovering) {
                showToast("回收中，请稍等~");
                elementView.resetPosition();
                return;
            }
            if (exchanging) {
                showToast("交换中，请稍等~");
                elementView.resetPosition();
                return;
            }


            // Resumes the pulse tick paused in onElementsAreaChanged. The flag checks above return
            // first, which matches the drag start, where the tick was also not cancelled in that
            // case.
            restartTick();

            int targetIndex;
            // Read before any move so the source slot is still known after setIndex changes the
            // view's index.
            int fromIndex = elementView.getIndex();

            // The recycle area is tested before the slots, so a drop whose icon centre lies in
            // boardRect always opens the recovery dialog, even if a slot also contains that point.
            if (isInsideBoard(elementView, elementRect)) {
                showRecoveryDialog(elementView, fromIndex);
                return;
            }


            // -1 means the icon centre lies in no slot other than the element's own. The else
            // branch at the end then snaps the element back.
            targetIndex = findTargetSlot(elementView, elementRect);

            if (targetIndex != -1) {

                // null means the target slot is empty, which leads to the plain move in the else
                // branch.
                GameElementsView targetElementView = findElementViewByIndex(targetIndex);

                if (targetElementView != null) {
                    // Equal levels merge. Touch is disabled on every element until the request
                    // fails or MergeUiRunnable runs. That matters because the merge callback's
                    // onAfterFinish clears merging before the 400 ms merge animation ends.
                    if (targetElementView.getLevel() == elementView.getLevel()) {//if可合成 合成流程
                        merging = true;
                        setElementsTouchable(false);

                        requestMerge(targetIndex, fromIndex, elementView, targetElementView);

                    } else {//交换
                        // Different levels swap slots. Both alpha views are placed at once and
                        // both elements animate to each other's slot. For example, dragging from
                        // slot 2 onto slot 7 sends the target view and its alpha to slot 2 and the
                        // dragged view and its alpha to slot 7. exchanging is set and cleared
                        // within this call because nothing here waits.
                        exchanging = true;
                        GameElementsAlphaView sourceAlphaView = elementView.getGameElementsAlphaView();
                        GameElementsAlphaView targetAlphaView = targetElementView.getGameElementsAlphaView();

                        GameParentViewBean targetSlot = slotBeans.get(targetIndex);
                        // Must be looked up before elementView.setIndex(targetIndex) below.
                        // Otherwise both lookups would return the target slot.
                        GameParentViewBean fromSlot = slotBeans.get(elementView.getIndex());

                        targetAlphaView.setIndex(fromIndex);
                        targetAlphaView.layoutAt(fromSlot.getLocationX(), fromSlot.getLocationY());

                        targetElementView.setIndex(fromIndex);
                        targetElementView.layoutAndAnimate(fromSlot.getLocationX(), fromSlot.getLocationY(), 0);

                        sourceAlphaView.setIndex(targetIndex);
                        sourceAlphaView.layoutAt(targetSlot.getLocationX(), targetSlot.getLocationY());

                        elementView.setIndex(targetIndex);
                        elementView.layoutAndAnimate(targetSlot.getLocationX(), targetSlot.getLocationY(), 0);

                        elementView.restartPulse();
                        targetElementView.restartPulse();
                        exchanging = false;

                    }
                } else {
                    // Empty target slot: only the dragged element moves, together with its alpha
                    // view when one is attached. The new index is what fillBoard later reads to
                    // mark the slot occupied.
                    exchanging = true;
                    //移动位置
                    GameParentViewBean targetSlot = slotBeans.get(targetIndex);
                    GameElementsAlphaView elementAlphaView = elementView.getGameElementsAlphaView();
                    if (elementAlphaView != null) {
                        elementAlphaView.setIndex(targetIndex);
                        elementAlphaView.layoutAt(targetSlot.getLocationX(), targetSlot.getLocationY());
                    }

                    elementView.setIndex(targetIndex);
                    elementView.layoutAndAnimate(targetSlot.getLocationX(), targetSlot.getLocationY(), 0);
                    exchanging = false;

                }


            } else {
                // No slot hit: the element returns to the slot it already holds.
                elementView.resetPosition();
            }


        }
    };

    /**
     * Shown in place of the countdown text once the online reward can be claimed, as set by
     * updateOnlineEarnView type 2.
     */
    private View receiveView;

    /*********************************1、toast监听 相关变量**********************************/
    private List<SGGMBean> pendingBuyList = new ArrayList<>();
    /**
     * True while a buy-success toast is on screen. Message 4 clears it 2100 ms after showing, and
     * showBuySuccessToast clears it when the store dialog is dismissed.
     */
    private boolean toastShowing = false;

    /**
     * Seconds left on the online-earn countdown. It is saved to GameSettings on every tick, in
     * onPause and in stopTimeDown, so the wait resumes after the screen is reopened.
     */
    private int downCount = 0;
    private CountDownTimer countDownTimer = null;
    /**
     * Blocks a second online-reward claim while one is in flight. The onAfterFinish of
     * requestTaskReward clears it.
     */
    private boolean receivingReward = false;
    /**
     * Latest init reply. It is shared with MergeUiRunnable and read by most click handlers, so
     * those handlers assume one reply has arrived.
     */
    SGParentBean data;

    /*********************************2、基础数据界面 相关变量**********************************/
    private ImageView avatarView;
    private TextView levelView;
    private TextView totalAmountView;
    private TextView perSecondView;
    private ImageView buyIconView;
    private ImageView guideIconView;
    private TextView guideHintView;
    private TextView guideLevelView;
    private View buyBackgroundView;

    /*********************************3、任务界面 相关变量**********************************/
    private TextView rewardNumberView;

    /**
     * The infinite up-and-down float started in startFloatAnimation on the online-earn widget.
     */
    private ObjectAnimator floatAnimator;
    private AnimationSet rewardAnimation;

    private SynthesisGameMissionCenterDialog missionDialog;
    /**
     * Blocks repeated mission-reward claims until the request finishes.
     */
    private boolean missionRequesting = false;
    /**
     * The list last given to the mission dialog. refreshAdMissions updates the ad task in it after
     * an ad returns.
     */
    private List<SGGMMissionBean> missionBeans;

    /*********************************4、在线赚金界面 相关变量**********************************/
    private View onlineEarnParentView;
    private StrokeTextView countDownTextView;

    /*********************************5、对话框 相关变量**********************************/
    private SynthesisGameStoreCenterDialogFragment storeDialog;


    private SynthesisGameStealDialogFragment stealDialog;

    /**
     * The bean the buy button buys. refreshBuyCandidate chooses it, and showGuide and
     * fillBoardTotal read it, so both need a prior refresh.
     */
    private SGGMBean nextBuyBean;

    /**
     * Recycle area bounds: x is relative to rootLayout and y is the window y, matching slot
     * coordinates. measureSlots fills it.
     */
    private Rect boardRect;
    /**
     * The twelve slots in row-major order: row i, column j is index i*4+j, so row 1, column 2 is
     * index 6. Measured positions and widths are filled in measureSlots.
     */
    private List<GameParentViewBean> slotBeans;
    private SGGMBean firstGmBean;

    /**
     * The guide step on screen. advanceGuide uses it to pick the next step. It stays null until
     * showGuide passes its check.
     */
    private GuideDataType currentGuideType;


    /**
     * Request code for the reward-ad activity. onActivityResult refreshes the ad task only for
     * this code with RESULT_OK.
     */
    public static final int REQUEST_AD_CODE = 0;            //inpel ad

    public enum GuideDataType {
        BUY,
        MERGE,
        DELETE
    }

    /**
     * Tells onDataLoaded and fillBoard what caused a reload. INIT rebuilds the board from the bag.
     * BUY and PAGE_BUY place only the bought id. MERGE rebinds the merged element. GUIDE_BUY hides
     * the guide and continues as INIT. RECOVERY refreshes user data without placing anything.
     */
    public enum RequestDataType {
        INIT,
        PAGE_BUY,
        GUIDE_BUY,
        BUY,
        MERGE,
        RECOVERY
    }


    /**
     * Binds views and click handlers, then starts the float animation and builds the reward
     * animation. It must run after setContentView, and before initSlots, which reads parentLayout.
     */
    private void initView() {

        new TitleBarHelper(activity);

        avatarView = findViewById(R.id.avatarView);
        levelView = findViewById(R.id.levelView);
        totalAmountView = findViewById(R.id.totalAmountView);
        perSecondView = findViewById(R.id.perSecondAmountView);

        parentLayout = findViewById(R.id.parentView);
        rootLayout = findViewById(R.id.rootView);
        deleteView = findViewById(R.id.deleteView);

        buyIconView = findViewById(R.id.buyIconView);
        buyHintView = findViewById(R.id.buyHintView);
        buyBackgroundView = findViewById(R.id.buyBackGroundView);
        gmLevelView = findViewById(R.id.gmLevelView);

        guideHintView = findViewById(R.id.buyHintGuideView);
        guideIconView = findViewById(R.id.buyIconGuideView);
        guideLevelView = findViewById(R.id.gmLevelGuideView);

        final ImageView bgm = findViewById(R.id.bgmView);
        bgm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning sound off stops and releases the shared music controller. Turning it on
                // restarts the looping bgm.mp3. MergeUiRunnable also reads this setting before
                // playing the merge sound.
                if (GameSettings.isPlayBgm()) {
                    //关闭背景音乐
                    GameSettings.setPlayBgm(false);
                    bgm.setBackgroundResource(R.drawable.icon_synthesis_game_voice_off);
                    ActivityAdController.getInstance(activity).stopMusic();
                    ActivityAdController.getInstance(activity).release();
                } else {
                    //播放背景音乐
                    GameSettings.setPlayBgm(true);
                    bgm.setBackgroundResource(R.drawable.icon_synthesis_game_voice_on);
                    ActivityAdController.getInstance(activity).playMusic("bgm.mp3", true);
                }
            }
        });
        // Sets the icon to match the stored setting when the screen opens.
        if (GameSettings.isPlayBgm()) {
            bgm.setBackgroundResource(R.drawable.icon_synthesis_game_voice_on);
        } else {
            bgm.setBackgroundResource(R.drawable.icon_synthesis_game_voice_off);
        }

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.addView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A normal buy, sent later as PAGE_BUY.
                addElement(false);
            }
        });

        findViewById(R.id.addGuideView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guide's buy button passes true, so the reply arrives as GUIDE_BUY, which
                // hides the guide and rebuilds the board as INIT.
                addElement(true);
            }
        });

        findViewById(R.id.storeCenterView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStoreCenterDialog();
            }
        });

        findViewById(R.id.messageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStealDialog();
            }
        });

        findViewById(R.id.missionView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // true opens a new mission dialog once the task list arrives.
                requestTaskInfo(true);
            }
        });

        findViewById(R.id.levelParentView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLevelRewardDialog();
            }
        });

        findViewById(R.id.rankView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SynthesisGameRankActivity.class);
                // Reads data, so it needs one init reply to have arrived.
                intent.putExtra("userLevel", data.getUser().getLevel());
                startActivity(intent);
            }
        });

        findViewById(R.id.deleteView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("当位置放满时，拖动游戏机到此回收");
            }
        });

        findViewById(R.id.guideView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the overlay moves the guide along, as advanceGuide describes.
                advanceGuide();
            }
        });

        onlineEarnParentView = findViewById(R.id.onlineEarnParentView);
        goldRewardView = findViewById(R.id.onlineEarnGetGoldView);
        rewardNumberView = findViewById(R.id.numberView);

        // onlineEarnParentView is bound just above, and the float animates it for the screen's
        // life.
        startFloatAnimation();

        initRewardAnimation();
    }


    public void onTestEvent() {

    }


    /******************************* GameElement & Alpha *******************************/

    /**
     * 创建Alpha
     */
    private GameElementsAlphaView createAlphaView(int index, SGGMBean gmBean) {
        // Adds a hidden companion view at the slot's measured position. Each caller builds it as
        // an argument to createElementView, so it is added to rootLayout before its element and is
        // drawn beneath it.
        final GameParentViewBean slot = slotBeans.get(index);
        GameElementsAlphaView alphaView = new GameElementsAlphaView(activity, slot.getWidth());
        alphaView.bindData(activity, gmBean);
        alphaView.setIndex(index);
        rootLayout.addView(alphaView);
        alphaView.placeHidden(slot.getLocationX(), slot.getLocationY());


        return alphaView;
    }

    /**
     * 加入(生成购买初始化Slot)
     */
    private void createElementView(int slotIndex, SGGMBean gmBean, int newId, GameElementsAlphaView toAlphaView) {
        // Binds the bean, records the slot and registers the drag callback. newId chooses the
        // entrance: -1, or a bean whose id equals newId, uses showAtStart, and any other bean
        // appears without animation. For example, after a buy that returned id 57, only the
        // element for 57 animates.
        final GameParentViewBean slot = slotBeans.get(slotIndex);
        GameElementsView elementView = new GameElementsView(activity, slot.getWidth());
        elementView.bindData(activity, gmBean, tickInterval / 1000);
        elementView.setIndex(slotIndex);
        rootLayout.addView(elementView);


        if (newId == -1) {
            elementView.showAtStart(slot.getLocationX(), slot.getLocationY());
        } else {
            if (gmBean.getId() == newId) {
                elementView.showAtStart(slot.getLocationX(), slot.getLocationY());
            } else {
                elementView.showAtNoAnim(slot.getLocationX(), slot.getLocationY());
            }
        }


        elementView.setGameElementsAlphaView(toAlphaView);
        // Registered in elementViews before the listener is set. Ticks, touch toggling and slot
        // lookups all walk this list.
        elementViews.add(elementView);

        elementView.setGameViewMonitorListener(gameViewMonitor);
    }

    private void removeAlphaView(GameElementsAlphaView alphaView) {
        rootLayout.removeView(alphaView);
    }

    /**
     * Removes the view from both the tracked list and the layout. Its alpha view is left for the
     * caller: recovery removes it first, and a merge removes it in onMergeSuccess.
     */
    final void removeElementView(GameElementsView elementView) {
        AppLogger.info(("removeView id=" + elementView.getGMId()));

        elementViews.remove(elementView);
        rootLayout.removeView(elementView);

    }

    /**
     * Linear scan over the twelve or fewer elements. It returns the first view whose index
     * matches, or null when the slot is empty.
     */
    private GameElementsView findElementViewByIndex(int index) {
        for (GameElementsView elementView : elementViews) {
            if (elementView.getIndex() == index) {
                return elementView;
            }
        }
        return null;
    }

    /**
     * Tests the point half an icon width right of and below the drop rectangle's top-left corner;
     * both offsets use the width. It returns the first other slot whose bounds strictly contain
     * that point. For example, left 100, top 400 and width 80 give the point (140, 440). The
     * element's own slot is skipped, so dropping back in place gives -1.
     */
    private int findTargetSlot(GameElementsView elementView, Rect rect) {

        int width = elementView.getIconWidth();


        for (int i = 0; i < 12; i++) {
            if (elementView.getIndex() != i) {
                GameParentViewBean slot = slotBeans.get(i);

                int x = rect.left + width / 2;
                int y = rect.top + width / 2;

                if (x > slot.getLeft() && x < slot.getRight() && y > slot.getTop() && y < slot.getBottom()) {
                    {
                        return i;
                    }
                }
            }
        }

        return -1;
    }

    private boolean isInsideBoard(GameElementsView elementView, Rect rect) {
        int width = elementView.getIconWidth();
        int x = rect.left + width / 2;
        int y = rect.top + width / 2;

        // Strict inequalities, so a point exactly on the edge counts as outside.
        return x > boardRect.left && x < boardRect.right && y > boardRect.top && y < boardRect.bottom;
    }

    /******************************* Database Target *******************************/


    /**
     * 在线赚金
     */
    private void setupOnlineEarn(final SGGMOnlineTaskBean task) {
        // Hides the widget when there is no task, its count is 0, or every reward has been
        // received. Otherwise it shows either the claim state, if the countdown already finished,
        // or a countdown. It runs after every onDataLoaded, so the timer is rebuilt on each
        // reload.
        onlineEarnParentView = findViewById(R.id.onlineEarnParentView);
        if (task == null || task.getTaskNum() == 0) {
            onlineEarnParentView.setVisibility(View.GONE);
            return;
        }
        if (task.getTaskNum() == task.getReceiveNum()) {
            onlineEarnParentView.setVisibility(View.GONE);
            return;
        }

        goldRewardView = findViewById(R.id.onlineEarnGetGoldView);
        countDownTextView = findViewById(R.id.timeTextView);

        receiveView = findViewById(R.id.receiveView);
        onlineEarnParentView.setVisibility(View.VISIBLE);
        onlineEarnParentView.setClickable(false);
        // Clicks are ignored during a fast repeat, before the countdown has finished, or while a
        // claim is already in flight.
        onlineEarnParentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NormalUtil.isFastClick()) {
                    return;
                }
                if (GameSettings.isOnlinePrizeReceived() && !receivingReward) {
                    receivingReward = true;
                    requestTaskReward(task.getTaskId(), true);
                }
            }
        });



        // The prize flag set by the timer's onFinish means the countdown is over. The claim view
        // is shown straight away without a new timer.
        if (GameSettings.isOnlinePrizeReceived()) {
            updateOnlineEarnView(2);
        } else {
            updateOnlineEarnView(1);
            downCount = GameSettings.getDelayTimeCount();
            AppLogger.info("downCount=" + downCount);

            // 0 or -1 stored means no wait is in progress: -1 comes from a claim or the daily
            // reset, and 0 from a finished count. The task's own duration is used then. Any other
            // value resumes the saved wait.
            if (downCount == 0 || downCount == -1) {
                downCount = task.getDownTimeCount();
            }
            // Cancels the timer from an earlier reload so two timers never count down at once.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // Ticks every second for downCount seconds. For example, 90 saved seconds give a 90000
            // ms timer. Each tick stores the remaining whole seconds, truncated, so a reopen
            // resumes near where it stopped.
            countDownTimer = new CountDownTimer(downCount * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    downCount = (int) (millisUntilFinished / 1000);
                    AppLogger.info("timer onTick downCount=" + downCount);

                    GameSettings.setDelayTimeCount(downCount);
                    updateOnlineEarnView(1);
                }

                @Override
                public void onFinish() {
                    // The finished countdown unlocks the claim click, which checks this same flag.
                    GameSettings.setOnlinePrizeReceived(true);
                    updateOnlineEarnView(2);
                    downCount = 0;
                }
            };

            countDownTimer.start();
            // Marks the prize as not yet available while the countdown runs.
            GameSettings.setOnlinePrizeReceived(false);
        }
    }

    /**
     * Type 1 shows the remaining time formatted from downCount. Type 2 shows the claim view and
     * drops the timer. Any other value does nothing.
     */
    private void updateOnlineEarnView(int type) {
        if (type == 1) {
            String timeStr = DateUtils.formatDuration(downCount);
            countDownTextView.setText(timeStr);

            countDownTextView.setVisibility(View.VISIBLE);
            receiveView.setVisibility(View.GONE);
        }
        if (type == 2) {
            countDownTextView.setVisibility(View.GONE);
            receiveView.setVisibility(View.VISIBLE);

            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = null;
        }
    }

    /**
     * 【金币飞动】 动画
     */
    private void initRewardAnimation() {

        // Both parts last 1500 ms. The translate part ends 60 px higher than it starts, while the
        // alpha part fades from fully opaque to invisible. Message 5 plays the set.
        int start_x = goldRewardView.getLeft();
        int start_y = goldRewardView.getTop();


        TranslateAnimation translateAnimation = new TranslateAnimation(start_x * 1.0f, start_x * 1.0f, start_y * 1.0f, (start_y - 60) * 1.0f);
        translateAnimation.setDuration(1500);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1500);
        alphaAnimation.setFillAfter(true);

        rewardAnimation = new AnimationSet(false);
        rewardAnimation.addAnimation(translateAnimation);
        rewardAnimation.addAnimation(alphaAnimation);
    }

    /**
     * 【在线赚金】 上下漂浮动画
     */
    private void startFloatAnimation() {

        // translationY moves through 0, 6 and -6 pixels over 2000 ms, then reverses, forever, at
        // constant speed.
        floatAnimator = ObjectAnimator.ofFloat(onlineEarnParentView, "translationY",
                0f, 6, -6);
        floatAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        floatAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        floatAnimator.setInterpolator(new LinearInterpolator());
        floatAnimator.setDuration(2000);
        floatAnimator.start();
    }

    /*******************************  音效 *******************************/

    /**
     * 机器合成 成功
     */
    private void playShakeSound() {
        // Each call makes a new MediaPlayer that is released when playback completes, so
        // overlapping calls each play in full. The work is posted to the UI thread whichever
        // thread calls it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MediaPlayer mPlayer = MediaPlayer.create(activity, R.raw.shake);
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mPlayer.start();
            }
        });
    }

    /**
     * 背景音乐
     */
    final void playBackgroundMusic() {
        // Plays the merge sound asset once. A null player is only logged. A started player is
        // released when it completes, and one that fails to restart is released in the catch.
        final MediaPlayer mHandler = createBgmPlayer("sg_merge_bgm.mp3");
        if (mHandler == null) {
            AppLogger.error("Bg_Music", "playBackgroundMusic: background media player is null");
        } else {
            // if we have the player, start it off
            mHandler.stop();

            mHandler.setLooping(false);
            mHandler.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });

            try {
                mHandler.prepare();
                mHandler.seekTo(0);
                mHandler.start();
            } catch (Exception x) {
                AppLogger.error("Bg_Music", "playBackgroundMusic: error state");
                mHandler.release();
            }

        }
    }

    /**
     * Opens the asset through a file descriptor, closes the descriptor after setDataSource and
     * prepares synchronously. Any failure is logged and gives null, which the caller checks.
     */
    private MediaPlayer createBgmPlayer(String filename) {
        try {
            AssetFileDescriptor assetFd = activity.getAssets().openFd(filename);

            final MediaPlayer mHandler = new MediaPlayer();
            mHandler.setDataSource(assetFd.getFileDescriptor(), assetFd.getStartOffset(),
                    assetFd.getLength());
            assetFd.close();
            mHandler.prepare();
            mHandler.setVolume(1, 1);
            return mHandler;
        } catch (Exception e) {
            AppLogger.errorWithThrowable("Bg_Music", "error: " + e.getMessage(), e);
        }
        return null;
    }


    /*******************************  动画 *******************************/

    /**
     * 刷新加载进度
     */
    public void setLoadingProgress() {
        // Reschedules itself every 500 ms until the activity finishes and draws the value before
        // stepping it. Shown values go 0, 33, 66, 99. On the call that shows 99, loadingDone
        // becomes true, and later calls keep showing 99.
        if (this.isFinishing()) {
            return;
        }

        // Posted before the views are touched, so a missing view does not stop the loop. onDestroy
        // removes message 2.
        handler.sendEmptyMessageDelayed(2, 500);

        ProgressBar progressBar = findViewById(R.id.progressBarView);
        if (progressBar != null) {
            progressBar.setProgress(loadingProgress);
        }
        TextView pView = findViewById(R.id.loadingHintView);
        if (pView != null) {
            pView.setText("加载游戏资源：" + loadingProgress + "%");
        }


        if (loadingProgress != 99) {
            loadingProgress = loadingProgress + 33;
        } else {
            loadingDone = true;
        }
    }

    public void goneLoadingView() {
        findViewById(R.id.loadingView).setVisibility(View.GONE);
    }

    /**
     * 数据加载完成后刷新界面，需等待加载进度与回收区域测量完成
     */
    private void onDataLoaded(final SGParentBean data, RequestDataType dataType, int gmTargetId) {

        // Stored before the readiness checks so the retry through message 0 replays this reply.
        this.data = data;

        // Waits for both the loading bar and the recycle-area measurement, retrying every 500 ms
        // through message 0, because placement and isInsideBoard need the measured slot positions
        // and boardRect.
        if (!loadingDone) {
            handler.sendEmptyMessageDelayed(0, 500);
            return;
        }
        if (!boardReady) {
            handler.sendEmptyMessageDelayed(0, 500);
            return;
        }

        goneLoadingView();


        // INIT only: the offline-earnings dialog shows when the last visit has expired and the
        // profit total is not "0". Every element and alpha view is then removed, so fillBoard
        // starts with all twelve slots free.
        if (RequestDataType.INIT == dataType) {
            if (NumberUnits.isTimeExpired(data.getUser().getLastTime()) && !data.getUser().getProfitTotal().equals("0")) {
                showOfflineEarnDialog(data.getUser());
            }

            for (GameElementsView elementView : elementViews) {
                removeAlphaView(elementView.getGameElementsAlphaView());
                rootLayout.removeView(elementView);
            }

            elementViews.clear();
        }


        // Runs before refreshBuyCandidate. Both read data, and refreshBuyCandidate sets
        // nextBuyBean, which showGuide and the gold loop restarted here need before the next tick.
        updateUserInfo(dataType, data.getUser());

        refreshBuyCandidate();

        // The catalogue from getGM() must not be empty here.
        firstGmBean = data.getGM().get(0);

        buying = false;
        recovering = false;
        merging = false;

        if (dataType == RequestDataType.BUY) {
            if (storeDialog != null) {
                storeDialog.refresh(totalGold, this.data.getGM());
            }
        }

        // GUIDE_BUY continues as INIT so fillBoard rebuilds every bag item instead of only the
        // bought one.
        if (dataType == RequestDataType.GUIDE_BUY) {
            dataType = RequestDataType.INIT;

            findViewById(R.id.guideView).setVisibility(View.GONE);

        }

        // Level-1 guide. An empty bag shows the buy step, two or more items show the merge step,
        // and exactly one shows nothing. A null bag marks the buy guide as shown.
        if (data.getUser().getLevel() == 1) {

            if (this.data.getBag() != null) {
                if (this.data.getBag().size() == 0) {
                    showGuide(GuideDataType.BUY);
                } else if (this.data.getBag().size() >= 2) {
                    showGuide(GuideDataType.MERGE);
                }
            } else {
                GameSettings.hideBuyGuide();
            }

        }
        // Reaching level 2 through a merge moves the guide on. From the MERGE step, advanceGuide
        // shows the DELETE step.
        if (data.getUser().getLevel() == 2 && dataType == RequestDataType.MERGE) {
            advanceGuide();
        }

        fillBoard(dataType, gmTargetId);


        //配置在线赚金初始信息
        setupOnlineEarn(this.data.getOnlineTask());

    }

    /**
     * 填充机器
     */
    private void fillBoard(RequestDataType dataType, int targetGMId) {
        //1、清空board 数据
        //2、生成游戏机

        slotOccupied = new HashMap<>();

        // Occupancy is rebuilt from the views already on screen, so after INIT, which removed
        // them, all twelve start free.
        for (int i = 0; i < 12; i++) {
            slotOccupied.put(i, false);
        }

        GameElementsView elementTarget = null;


        // When data is MERGE, the loop also finds the view whose GM id equals the new id.
        // MergeUiRunnable already rebound the surviving view to a bean carrying that id.
        for (GameElementsView elementView : this.elementViews) {
            slotOccupied.put(elementView.getIndex(), true);

            if (dataType == RequestDataType.MERGE && elementView.getGMId() == targetGMId) {
                elementTarget = elementView;
            }
        }

        // MERGE rebinds only that one view, using the server's bag bean with the same id so its
        // values come from the server, and returns without placing anything or restarting the
        // tick.
        if (dataType == RequestDataType.MERGE) {

            if (data.getBag() != null && data.getBag().size() > 0) {
                for (SGGMBean item : data.getBag()) {
                    if (item.getId() == targetGMId && elementTarget != null) {
                        elementTarget.bindData(activity, item, tickInterval / 1000);
                    }

                }
            }
            AppLogger.info("填充结束 view.size=" + this.elementViews.size());

            return;
        }

        if (data.getBag() != null && data.getBag().size() > 0) {
            AppLogger.info("开始填充 背包size=" + data.getBag().size() + "  view.size=" + this.elementViews.size());
            for (SGGMBean gmBean : data.getBag()) {

                // INIT places each bag item at its saved slot when that slot is free. Otherwise it
                // takes the first free slot from 0 upward. For example, an item saved at slot 5
                // while slot 5 is taken lands in the lowest free slot. Items with no free slot are
                // skipped.
                if (dataType == RequestDataType.INIT) {
                    int slot = GameSettings.getGmPosition(gmBean.getId());

                    if (slot != -1) {
                        if (Boolean.FALSE.equals(slotOccupied.get(slot))) {//车位为空，直接放置

                            createElementView(slot, gmBean, targetGMId, createAlphaView(slot, gmBean));
                            slotOccupied.put(slot, true);
                        } else {

                            for (int i = 0; i < 12; i++) {
                                if (tryPlaceBagItem(i, gmBean, targetGMId)) {
                                    break;
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < 12; i++) {
                            if (tryPlaceBagItem(i, gmBean, targetGMId)) {
                                break;
                            }
                        }
                    }

                } else if (dataType == RequestDataType.BUY || dataType == RequestDataType.PAGE_BUY) {
                    // BUY and PAGE_BUY place only the bought id, in the first free slot. The rest
                    // of the bag is already on screen.
                    if (gmBean.getId() == targetGMId) {
                        for (int i = 0; i < 12; i++) {
                            if (tryPlaceBagItem(i, gmBean, targetGMId)) {
                                break;
                            }
                        }
                    }

                }
            }

            // Restarts the pulse loop for any non-MERGE fill with a non-empty bag, including
            // RECOVERY, which places nothing.
            this.restartTick();
        }


        AppLogger.info("填充结束 view.size=" + this.elementViews.size());


    }

    /**
     * Every action funnels into this reload. Code 0 hands the body to onDataLoaded with the
     * triggering type and target id. Other codes show the server message.
     */
    final void requestInitData(final RequestDataType dataType, final int targetId) {
        AppLogger.info(("requestBaseData dataType=" + dataType + " id=" + targetId));

        HttpRequestFactory.createPostRequest("gameHomeUrlCloudGame/Init.aspx", activity).d(new ErrorToastCallback<SGParentBean>(activity) {
            @Override
            public void onSuccess(@NotNull HttpResponse<SGParentBean> response) {
                SGParentBean entity = response.body();
                if (entity.getCode() == 0) {
                    onDataLoaded(entity, dataType, targetId);
                } else {
                    showToast(entity.getMessage());
                }
            }

            @Override
            public void onAfterFinish() {
                super.onAfterFinish();
                // Runs whatever the outcome, so a failed reload still releases every drag lock.
                buying = false;
                recovering = false;
                merging = false;
                exchanging = false;
            }

            @Override
            public void onError(@Nullable HttpResponse<SGParentBean> response) {
                super.onError(response);
                if (response != null) {
                    NormalUtil.showErrorToast(activity, "请求数据错误：" + response.message());
                }
                // On a failed request the loading view is dismissed so the screen does not stay
                // blocked.
                dismissLoadingView();
            }

            @Override
            public SGParentBean convertResponse(@NotNull Response response) throws Throwable {
                // Parses the JSON body. When the body is missing or reading it fails, this returns
                // null.
                SGParentBean entity = null;
                try {
                    if (response.body() != null) {
                        String body = response.body().string();
                        entity = com.norvinor.core.utils.JsonUtils.fromJson(body, SGParentBean.class);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return entity;
            }


        });
    }


    /************************ 购买 **************************/

    /**
     * 显示商店对话框
     */
    private void showStoreCenterDialog() {
        // Kept in a field because the BUY reload refreshes it, the gold loop updates its total and
        // showBuySuccessToast checks whether it was dismissed.
        storeDialog = SynthesisGameStoreCenterDialogFragment.Companion.create(activity, data.getGM(), data.getUser().getLevel(), totalGold);

        storeDialog.setOnBuyListener(new SGStoreListAdapter.OnBuyListener() {
            @Override
            public void onBuy(SGGMBean GM) {
                // Store buys pass pageBuy false and the chosen bean, so success queues a toast and
                // reloads as BUY.
                requestBuy(GM.getGMId(), false, GM, false);
            }
        });
    }

    /**
     * 购买机器事件触发
     */
    private void addElement(boolean isGuide) {

        // Guards run in order: a repeat tap within 500 ms, a buy already in flight, a full board
        // of 12, then no affordable candidate. The last case returns without a toast.
        if (NormalUtil.isFastClick(500)) {
            showToast("您点的太快了~");
            return;
        }

        if (buying) {
            showToast("您点的太快了~");
            return;
        }

        if (elementViews.size() >= 12) {
            showToast("您的格子已经满了~");
            return;
        }

        if (!canBuy) {
            return;
        }
        // Set before the request so the drag callbacks and a second tap are blocked until the
        // request's onAfterFinish clears it.
        buying = true;
        //判断是否合法：金额是否够 && 宫格是否在上限内
        requestBuy(nextBuyBean.getGMId(), true, null, isGuide);
    }

    /**
     * 购买请求
     */
    private void requestBuy(final int GMId, final boolean pageBuy, final SGGMBean item, final boolean isGuide) {
        // Posts Act=Buy with the GM id and the new-user flag. On code 0, a store buy queues its
        // bean and posts message 3 for the toast. The message field carries the new element's id,
        // which is parsed as an int and passed as the reload target. The reload type is GUIDE_BUY
        // first, then PAGE_BUY, then BUY.
        AppLogger.info(("requestBuyEvent id=" + GMId));

        PostRequest request = (PostRequest) (HttpRequestFactory.createPostRequest("gameHomeUrlCloudGame/Post.aspx", activity).E("Act", "Buy"))
                .C("GMId", GMId)
                .F("isNewUser", isNewUser);

        request.d(new ErrorToastCallback<SGParentBean>(activity) {
            @Override
            public void onSuccess(@NotNull HttpResponse<SGParentBean> response) {
                SGParentBean entity = response.body();
                if (entity.getCode() == 0) {

                    if (!pageBuy) {
                        pendingBuyList.add(item);
                        handler.sendEmptyMessage(3);
                    }

                    if (entity.getMessage() != null) {
                        AppLogger.info(("requestBuyEvent finish" + Integer.parseInt(entity.getMessage())));
                        if (isGuide) {
                            requestInitData(RequestDataType.GUIDE_BUY, Integer.parseInt(entity.getMessage()));
                        } else if (pageBuy) {
                            requestInitData(RequestDataType.PAGE_BUY, Integer.parseInt(entity.getMessage()));
                        } else {
                            requestInitData(RequestDataType.BUY, Integer.parseInt(entity.getMessage()));
                        }
                    }
                } else {
                    showToast(entity.getMessage());
                }

            }

            @Override
            public void onAfterFinish() {
                super.onAfterFinish();
                // Clears buying when this request ends, before the reload's reply arrives.
                // onDataLoaded and the reload's onAfterFinish clear it again.
                buying = false;
            }

            @Override
            public SGParentBean convertResponse(@NotNull Response response) throws Throwable {
                SGParentBean entity = null;
                try {
                    if (response.body() != null) {
                        String body = response.body().string();
                        entity = com.norvinor.core.utils.JsonUtils.fromJson(body, SGParentBean.class);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return entity;
            }

        });

    }

    /************************ loop tick **************************/

    /**
     * run elementView Tick
     */
    private void tickAllElements() {
        // Message 1 pulses every element. The loop is paused during a drag and restarted on drop
        // or fill.
        for (GameElementsView gameView : elementViews) {
            gameView.startPulse();
        }
    }

    /**
     * Removes only pending message 1, so the gold loop (6) keeps running.
     */
    private void cancelTick() {
        handler.removeMessages(1);
    }

    /**
     * 重新开始tick
     */
    private void restartTick() {
        // Removing first leaves a single pending tick, so repeated calls never multiply the loop.
        cancelTick();
        handler.sendEmptyMessageDelayed(1, tickInterval);
    }

    /******************** 回收对话框 ********************/

    private void showRecoveryDialog(GameElementsView elementView, int fromIndex) {

        // Shows the confirmation and snaps the element back at once. It leaves the board only if
        // the recovery request succeeds after confirmation.
        final SynthesisGameRecoveryDialogFragment dialog = SynthesisGameRecoveryDialogFragment.Companion.newInstance(elementView.getGMData());

        dialog.setOnConfirmListener(new SynthesisGameRecoveryDialogFragment.OnConfirmListener() {
            @Override
            public void onConfirm(@NonNull SGGMBean item) {
                requestRecovery(elementView, dialog);
            }

        });

        if (dialog.isAdded()) {
            dialog.dismiss();
        }
        dialog.show(activity.getSupportFragmentManager(), "");

        elementView.resetPosition();
    }

    /**
     * Holds recovering for the life of the request. On code 0 the dialog closes, the alpha and
     * element views are removed, and a RECOVERY reload updates gold and level. Any other code
     * leaves the element in place.
     */
    private void requestRecovery(final GameElementsView gameElementView, final SynthesisGameRecoveryDialogFragment dialog) {
        recovering = true;
        PostRequest request = (PostRequest) (HttpRequestFactory.createPostRequest("gameHomeUrlCloudGame/Post.aspx", activity)
                .E("Act", "Recovery"))
                .C("Id", gameElementView.getGMId());
        request.d(new ErrorToastCallback<SGParentBean>(activity) {

            @Override
            public void onAfterFinish() {
                super.onAfterFinish();
                recovering = false;
            }

            @Override
            public void onSuccess(@NotNull HttpResponse<SGParentBean> response) {
                SGParentBean entity = response.body();
                if (entity.getCode() == 0) {
                    showToast(entity.getMessage());
                    dialog.dismiss();
                    removeAlphaView(gameElementView.getGameElementsAlphaView());
                    removeElementView(gameElementView);
                    requestInitData(RequestDataType.RECOVERY, -1);
                } else {
                    recovering = false;
                    showToast(entity.getMessage());
                }
            }

            @Override
            public SGParentBean convertResponse(@NotNull Response response) throws Throwable {
                SGParentBean entity = null;
                try {
                    if (response.body() != null) {
                        String body = response.body().string();
                        entity = com.norvinor.core.utils.JsonUtils.fromJson(body, SGParentBean.class);
                    }
                } catch (IOException e) {
                    recovering = false;
                    e.printStackTrace();
                }
                return entity;
            }

        });

    }

    /**
     * 尝试放置到对应位置。如果可放置返回 true ， 否则false
     */
    private boolean tryPlaceBagItem(final int index, final SGGMBean item, int targetId) {
        // The caller loops i from 0 to 11 and stops at the first true, so an item lands in the
        // lowest free slot. The alpha view is created before the element.
        if (Boolean.FALSE.equals(slotOccupied.get(index))) {//车位为空，直接放置

            createElementView(index, item, targetId, createAlphaView(index, item));
            slotOccupied.put(index, true);

            return true;
        }
        return false;
    }

    /**
     * 合并机器 事件 触发
     */
    private void requestMerge(int targetIndex, final int fromIndex, final GameElementsView elementView1, final GameElementsView elementView2) {
        // Sends both GM ids. On code 0 the server's new id from the message field goes to
        // onMergeSuccess. A rejected or failed merge returns the dragged element and re-enables
        // touch.
        AppLogger.info("requestMergeEvent id1=" + elementView1.getGMId() + "  id2=" + elementView2.getGMId());

        PostRequest request = (PostRequest) (HttpRequestFactory.createPostRequest("gameHomeUrlCloudGame/Post.aspx", activity)
                .E("Act", "Merge"))
                .C("MergeAgo1", elementView1.getGMId())
                .C("MergeAgo2", elementView2.getGMId());
        request.d(new ErrorToastCallback<SGParentBean>(activity) {
            @Override
            public void onSuccess(@NotNull HttpResponse<SGParentBean> response) {
                SGParentBean entity = response.body();
                if (entity.getCode() == 0) {
                    AppLogger.info(("requestMergeEvent finish new id=" + entity.getMessage()));
                    onMergeSuccess(targetIndex, fromIndex, elementView1, elementView2, entity.getMessage());
                } else {
                    AppLogger.info(("requestMergeEvent error id1=" + elementView1.getGMId() + "  id2=" + elementView2.getGMId() + "  " + entity.getMessage()));
                    showToast(entity.getMessage());
                    elementView1.resetPosition();
                    setElementsTouchable(true);
                }
            }

            @Override
            public void onAfterFinish() {
                super.onAfterFinish();
                // Runs on every outcome, usually before the 400 ms merge animation ends. During
                // that time the touch lock alone blocks new drags.
                merging = false;
            }

            @Override
            public void onError(@Nullable HttpResponse<SGParentBean> response) {
                super.onError(response);
                elementView1.resetPosition();
                setElementsTouchable(true);
            }

            @Override
            public SGParentBean convertResponse(@NotNull Response response) throws Throwable {
                SGParentBean entity = null;
                try {
                    if (response.body() != null) {
                        String body = response.body().string();
                        entity = com.norvinor.core.utils.JsonUtils.fromJson(body, SGParentBean.class);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return entity;
            }

        });
    }

    /**
     * The merged bean is the last catalogue entry whose level is one above the dragged element's,
     * for example level 4 for two level-3 machines. Its id is replaced with the server id; if no
     * entry matches, a blank bean gets the id. Both views animate into the target slot with modes
     * 1 and 2. The dragged element's alpha view is removed, the target's alpha view is rebound and
     * hidden, and MergeRunnable completes the step 400 ms later.
     */
    private void onMergeSuccess(int targetIndex, int targetId, GameElementsView elementView1, GameElementsView elementView2, String id) {
        int nextLevel = elementView1.getLevel() + 1;

        // 取下一等级的GM（有多个时取最后一个）
        SGGMBean sgggmBean = new SGGMBean();
        for (SGGMBean item : this.data.getGM()) {
            if (item.getLevel() == nextLevel) {
                sgggmBean = item;//目标
            }
        }

        // setId changes the catalogue entry held in data.getGM() itself, because sgggmBean refers
        // to that entry.
        sgggmBean.setId(Integer.parseInt(id));

        GameParentViewBean slot = slotBeans.get(targetIndex);
        elementView2.layoutAndAnimate(slot.getLocationX(), slot.getLocationY(), 1);

        elementView1.layoutAndAnimate(slot.getLocationX(), slot.getLocationY(), 2);

        removeAlphaView(elementView1.getGameElementsAlphaView());

        GameElementsAlphaView targetAlphaView = elementView2.getGameElementsAlphaView();

        targetAlphaView.bindData(activity, sgggmBean);
        targetAlphaView.setIndex(targetIndex);
        targetAlphaView.setVisibility(View.INVISIBLE);

        elementView2.postDelayed(new MergeRunnable(this, elementView1, elementView2, sgggmBean, targetIndex, targetAlphaView, id), 400L);
    }

    /**
     * Applies to every element on the board. It is turned off for the length of a merge.
     */
    final void setElementsTouchable(boolean touchable) {
        for (GameElementsView elementView : elementViews) {
            elementView.setCanTouch(touchable);
        }
    }

    /**
     * Saturation 1 leaves colours unchanged and 0 turns the buy background grey. The colour filter
     * is applied through a hardware layer paint on the view.
     */
    private void setBuyIconSaturation(boolean isEnable) {
        Paint saturationPaint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        int saturation = isEnable ? 1 : 0;
        colorMatrix.setSaturation((float) saturation);
        saturationPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        buyBackgroundView.setLayerType(View.LAYER_TYPE_HARDWARE, saturationPaint);
    }

    /******************** 购买成功 Toast ********************/


    private void showBuySuccessToast() {
        // Shows queued purchases one at a time. When storeDialog.isDismiss() is true the whole queue is
        // dropped. Message 4, sent 2100 ms later (just past a short toast), clears toastShowing
        // and shows the next one.
        if (storeDialog != null) {
            if (storeDialog.isDismiss()) {
                pendingBuyList.clear();
                toastShowing = false;
                return;
            }
        }

        if (toastShowing) {
            return;
        }


        // With an empty queue nothing shows and toastShowing stays false, so the next message 3
        // shows at once.
        if (pendingBuyList.size() <= 0) {
            return;
        }

        // Toasts follow purchase order because items are added at the end and taken from index 0.
        SGGMBean bagGM = pendingBuyList.get(0);


        Toast buySuccessToast = new Toast(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View layout = inflater.inflate(R.layout.toast_synthesis_game_buy_success, null);


        ImageView iconView = layout.findViewById(R.id.iconView);
        GlideImageLoader.loadImageNoSize(activity, bagGM.getIcon(), iconView, R.drawable.ic_default_for_app_icon);
        buySuccessToast.setGravity(Gravity.CENTER, 0, 0);
        buySuccessToast.setView(layout);
        buySuccessToast.setDuration(Toast.LENGTH_SHORT);
        buySuccessToast.show();


        // Message 4 arrives 2100 ms later to clear the flag and show the next queued item. The
        // shown item is removed only after its toast is started.
        handler.sendEmptyMessageDelayed(4, 2100);
        toastShowing = true;
        pendingBuyList.remove(0);
    }

    /******************** 其它 ********************/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the reward ad refreshes the ad task's progress.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_AD_CODE && resultCode == RESULT_OK) {
            refreshAdMissions();//刷新 inpel 激励视频任务
        }
    }

    /******************** 业务显示界面 ********************/

    /************************ initBuyGuide **************************/


    private void showGuide(GuideDataType type) {
        // The overlay is made visible first. Each step shows at most once: if its stored flag says
        // it was already shown, the overlay is hidden again. Otherwise the flag is cleared,
        // currentGuideType is set and only that step's hint and controls are made visible.
        AppLogger.info("showGuideView");
        findViewById(R.id.guideView).setVisibility(View.VISIBLE);
        if (type == GuideDataType.BUY) {
            if (!GameSettings.isShowBuyGuide()) {
                findViewById(R.id.guideView).setVisibility(View.GONE);
                return;
            }
            currentGuideType = type;
            GameSettings.hideBuyGuide();


            findViewById(R.id.buyGuideHintView).setVisibility(View.VISIBLE);
            findViewById(R.id.mergeGuideHintView).setVisibility(View.GONE);
            findViewById(R.id.deleteGuideHintView).setVisibility(View.GONE);

            findViewById(R.id.addGuideView).setVisibility(View.VISIBLE);
            // The buy step shows nextBuyBean, so refreshBuyCandidate must have run, as
            // onDataLoaded does before calling showGuide.
            GlideImageLoader.loadImageNoSize(activity, nextBuyBean.getIcon(), guideIconView, R.drawable.ic_default_for_app_icon);
            guideHintView.setText(nextBuyBean.getGold());

            guideLevelView.setText(nextBuyBean.getLevel() + "");
            guideLevelView.setVisibility(View.VISIBLE);

            findViewById(R.id.guideGameView).setVisibility(View.GONE);
            findViewById(R.id.guideBackView).setVisibility(View.GONE);
            findViewById(R.id.deleteGuideView).setVisibility(View.GONE);

        }

        if (type == GuideDataType.MERGE) {
            if (!GameSettings.isShowMergeGuide()) {
                findViewById(R.id.guideView).setVisibility(View.GONE);
                return;
            }
            currentGuideType = type;
            GameSettings.hideMergeGuide();

            findViewById(R.id.buyGuideHintView).setVisibility(View.GONE);
            findViewById(R.id.mergeGuideHintView).setVisibility(View.VISIBLE);
            findViewById(R.id.deleteGuideHintView).setVisibility(View.GONE);

            findViewById(R.id.addGuideView).setVisibility(View.GONE);
            findViewById(R.id.guideGameView).setVisibility(View.VISIBLE);
            findViewById(R.id.guideBackView).setVisibility(View.VISIBLE);
            findViewById(R.id.deleteGuideView).setVisibility(View.GONE);

        }

        if (type == GuideDataType.DELETE) {
            if (!GameSettings.isShowDeleteGuide()) {
                AppLogger.info("SGGameSPUtils.isNeedShowDeleteGuide()=" + GameSettings.isShowDeleteGuide());

                findViewById(R.id.guideView).setVisibility(View.GONE);
                return;
            }
            currentGuideType = type;
            GameSettings.hideDeleteGuide();

            findViewById(R.id.buyGuideHintView).setVisibility(View.GONE);
            findViewById(R.id.mergeGuideHintView).setVisibility(View.GONE);
            findViewById(R.id.deleteGuideHintView).setVisibility(View.VISIBLE);

            findViewById(R.id.addGuideView).setVisibility(View.GONE);
            findViewById(R.id.guideGameView).setVisibility(View.GONE);
            findViewById(R.id.guideBackView).setVisibility(View.GONE);
            findViewById(R.id.deleteGuideView).setVisibility(View.VISIBLE);

        }
    }


    /**
     * BUY and DELETE close the overlay, MERGE moves on to DELETE, and a null type does nothing.
     */
    private void advanceGuide() {
        AppLogger.info("currentGuideType=" + currentGuideType);

        if (currentGuideType == GuideDataType.BUY) {
            findViewById(R.id.guideView).setVisibility(View.GONE);
        } else if (currentGuideType == GuideDataType.MERGE) {
            showGuide(GuideDataType.DELETE);
        } else if (currentGuideType == GuideDataType.DELETE) {
            findViewById(R.id.guideView).setVisibility(View.GONE);
        }

    }


    /************************ userBaseInfo **************************/

    @SuppressLint("SetTextI18n")
    private void updateUserInfo(RequestDataType dataType, SGUserBean userBean) {

        // The level-up reward shows only on a MERGE reload whose level is exactly one above
        // lastLevel, as recorded by MergeUiRunnable. For example, with lastLevel 7 and new level
        // 8, the sound plays and the level-8 entry's reward dialog shows if that reward is
        // positive.
        if (userBean.getId() == 0) {
            isNewUser = true;
        }

        String url = AppSettings.getUserAvatar();
        GlideUtils.loadUrlImage(activity, url, avatarView, activity.getResources().getDimensionPixelSize(R.dimen.dp_2), R.drawable.ic_default_avatar, -1, GlideUtils.TransformType.CIRCLE, false, false);
        totalAmountView.setText(userBean.getGold());
        perSecondView.setText("+" + userBean.getProfit() + "/秒");
        levelView.setText("Lv." + userBean.getLevel());

        if (dataType == RequestDataType.MERGE && (lastLevel + 1 == userBean.getLevel())) {
            SGGMBean gmBean = findGmByLevel(userBean.getLevel());
            if (gmBean != null) {
                if (gmBean.getReward() > 0) {
                    playShakeSound();
                    SynthesisGameLevelUpRewardDialogFragment dialog = SynthesisGameLevelUpRewardDialogFragment.Companion.newInstance(gmBean);
                    dialog.show(activity.getSupportFragmentManager(), "");
                }
            }

        }

        // Reads the field data, which onDataLoaded sets before calling this method.
        if (data.getNotice() > 0) {
            findViewById(R.id.noticeView).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.noticeView).setVisibility(View.GONE);
        }

        // Removing the message before sending it keeps one gold loop alive across repeated
        // reloads.
        handler.removeMessages(6);
        handler.sendEmptyMessageDelayed(6, tickInterval);
    }

    /**
     * Adds profit × 5 seconds to totalGold. NumberUnits.addAmounts returns the number part and the
     * unit part separately. Without a unit the number is shown truncated to an integer; with a
     * unit it is shown to one decimal. For example, "1234.56" with no unit shows 1234. canBuy is
     * only ever turned on here, and open dialogs receive the new total.
     */
    @SuppressLint("SetTextI18n")
    private void fillBoardTotal() {
        //全部金币
        String[] totalG = NumberUnits.addAmounts(totalGold, data.getUser().getProfit(), tickInterval / 1000);
        totalGold = totalG[0] + totalG[1];

        if (nextBuyBean.isCanBuy(totalGold)) {
            canBuy = true;
            setBuyIconSaturation(true);
        }

        if (totalG[1].equals("")) {
            totalG[0] = "" + (int) Double.parseDouble(totalG[0]);
            totalAmountView.setText(totalG[0]);
        } else {
            totalG[0] = String.format("%.1f", Double.parseDouble(totalG[0]));
            totalAmountView.setText(totalG[0] + totalG[1]);
        }


        if (storeDialog != null) {
            storeDialog.setTotalAmount(totalGold);
        }
        if (missionDialog != null) {
            missionDialog.setTotalAmount(totalGold);
        }
    }

    /**
     * Returns the first catalogue entry with the level, or null. onMergeSuccess instead keeps the
     * last match.
     */
    private SGGMBean findGmByLevel(int level) {

        for (SGGMBean item : data.getGM()) {
            if (item.getLevel() == level) {
                return item;
            }
        }

        return null;
    }

    /************************ buyBoard **************************/

    // 复制GM列表
    public List<SGGMBean> getCopyGM() {
        return NormalUtil.deepCopy(data.getGM());
    }

    /**
     * 刷新可购买的GM
     */
    private void refreshBuyCandidate() {

        // Picks a window of the copied catalogue by level. At level 4 or below it takes index 0
        // only. At levels 5 to 10 it takes indexes 0 to level-5, so level 6 gives 0–1 and level 9
        // gives 0–4. Above 10 it takes six entries from level-10, so level 12 gives 2–7. The
        // window is then sorted by level, highest first.
        List<SGGMBean> allBuyList = getCopyGM();
        SGUserBean userBean = data.getUser();
        AppLogger.info(("user level=" + userBean.getLevel()));

        int userLevel = userBean.getLevel();
        if (userLevel - 6 > 0) {
            if (userLevel - 10 > 0) {
                shopGmList = allBuyList.subList(userLevel - 10, userLevel - 4);
            } else {
                shopGmList = allBuyList.subList(0, userLevel - 4);
            }
        } else {
            if (userLevel - 4 > 0) {
                shopGmList = allBuyList.subList(0, userLevel - 4);
            } else {
                shopGmList = allBuyList.subList(0, 1);
            }
        }


        Collections.sort(shopGmList, new Comparator<SGGMBean>() {
            @Override
            public int compare(SGGMBean o1, SGGMBean o2) {
                return o2.getLevel() - o1.getLevel();
            }
        });

        List<String> levels = new ArrayList<String>();
        for (SGGMBean item : shopGmList) {
            levels.add(item.getLevel() + "");
        }
        AppLogger.info("ids=" + com.norvinor.core.utils.JsonUtils.toJson(levels) + "新的");


        canBuy = false;
        // Resets the running total to the server's value, undoing the local additions made in
        // fillBoardTotal.
        totalGold = userBean.getGold();
        // Picks the highest-level unlocked entry affordable with the server's gold. That entry
        // becomes nextBuyBean and the button is shown in colour.
        for (SGGMBean item : shopGmList) {
            if (item.isUnlock() && item.isCanBuy(data.getUser().getGold())) {
                canBuy = true;
                nextBuyBean = item;

                GlideImageLoader.loadImageNoSize(activity, item.getIcon(), buyIconView, R.drawable.ic_default_for_app_icon);
                buyHintView.setText(item.getGold());
                gmLevelView.setText("" + item.getLevel());
                gmLevelView.setVisibility(View.VISIBLE);

                setBuyIconSaturation(true);
                break;
            }
        }

        // Nothing affordable: the scan starts from index 0 and its price, and moves to each
        // unlocked entry for which compareGold against the current price returns false. The last
        // such entry is shown greyed out, and addElement will not buy it.
        if (!canBuy) {

            int index = 0;
            String gold = shopGmList.get(0).getGold();
            for (int i = 0; i < shopGmList.size(); i++) {
                SGGMBean item = shopGmList.get(i);
                if (!item.isUnlock()) {
                    continue;
                }
                if (!item.compareGold(gold)) {
                    gold = item.getGold();
                    index = i;
                }
            }


            nextBuyBean = shopGmList.get(index);
            GlideImageLoader.loadImageNoSize(activity, nextBuyBean.getIcon(), buyIconView, R.drawable.ic_default_for_app_icon);
            buyHintView.setText(nextBuyBean.getGold());
            gmLevelView.setText("" + nextBuyBean.getLevel());
            gmLevelView.setVisibility(View.VISIBLE);

            setBuyIconSaturation(false);
        }


    }


    /**
     * parentLayout holds three row layouts, each with four slot views, which gives indexes
     * row*4+column. elementViews is also created here, so this must run before any data is
     * handled.
     */
    private void initSlots() {


        slotBeans = new ArrayList<>(0);
        elementViews = new ArrayList<>();

        for (int i = 0; i < 3; i++) {
            LinearLayout linearLayout = (LinearLayout) parentLayout.getChildAt(i);

            for (int j = 0; j < 4; j++) {
                View view = linearLayout.getChildAt(j);
                GameParentViewBean item = new GameParentViewBean();
                item.setView(view);
                slotBeans.add(item);
            }
        }

    }

    /**
     * 测量回收区域和各槽位的位置
     */
    private void measureSlots() {
        // Posted so it runs after layout. X is made relative to rootLayout by subtracting its
        // window x, while y stays a window coordinate. For example, a slot at window x 120 with
        // the root at x 40 gets locationX 80.
        AppLogger.info("time1=" + System.currentTimeMillis());
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                int[] rootLocation = new int[2];
                rootLayout.getLocationInWindow(rootLocation);
                AppLogger.info("rootView location[0]=" + rootLocation[0] + "   location[1]=" + rootLocation[1]);

                // Measured in a second post. boardReady is set only here, after boardRect exists,
                // and onDataLoaded waits for it.
                deleteView.post(new Runnable() {
                    @Override
                    public void run() {
                        int[] location = new int[2];
                        deleteView.getLocationInWindow(location);

                        int width = deleteView.getWidth();
                        int height = deleteView.getHeight();


                        boardRect = new Rect(location[0] - rootLocation[0], location[1], location[0] - rootLocation[0] + width, location[1] + height);
                        AppLogger.info("time2=" + System.currentTimeMillis());

                        boardReady = true;

                    }
                });


                for (int i = 0; i < 12; i++) {

                    GameParentViewBean slot = slotBeans.get(i);
                    View view = slot.getView();

                    int[] location = new int[2];

                    view.getLocationInWindow(location);
                    AppLogger.info("location[0]=" + location[0] + "   location[1]=" + location[1]);
                    slot.setLocationX(location[0] - rootLocation[0]);
                    slot.setLocationY(location[1]);
                    slot.setWidth(view.getWidth());
                }
            }
        });
    }

    private void showStealDialog() {


        // Whether to mark notices comes from the notice count in the latest data.
        stealDialog = SynthesisGameStealDialogFragment.Companion.show(activity, data.getUser().getId(), data.getUser().getLevel(), data.getNotice() != 0);
        stealDialog.setOnStealListener(new SynthesisGameStealListAdapter.OnStealListener() {
            @Override
            public void onSteal(SGUserBean fuserBean) {
                // Choosing a user closes the dialog and opens their page with their id and this
                // player's level.
                stealDialog.dismiss();
                AppLogger.info(com.norvinor.core.utils.JsonUtils.toJson(fuserBean));
                AppLogger.info("去主页了");

                Intent intent = new Intent(activity, SynthesisGameStealActivity.class);
                intent.putExtra("userId", fuserBean.getUserId());
                intent.putExtra("userLevel", data.getUser().getLevel());
                startActivity(intent);

            }
        });
    }

    private void showOfflineEarnDialog(SGUserBean userBean) {
        // Shown from onDataLoaded on an INIT reload when the last visit has expired and the profit
        // total is not "0".
        SynthesisGameOffLineEarnDialogFragment dialog = SynthesisGameOffLineEarnDialogFragment.Companion.newInstance(userBean);
        if (dialog.isAdded()) {
            dialog.dismiss();
        }
        dialog.show(activity.getSupportFragmentManager(), "");
    }

    /**
     * 显示领取 关卡奖励 对话框
     */
    private void showLevelRewardDialog() {

        // The dialog receives the list from getCopyGM together with the current level.
        List<SGGMBean> list = getCopyGM();
        SynthesisGameLevelRewardCenterDialogFragment.Companion.show(activity, list, data.getUser().getLevel());
    }

    /**
     * 获取任务信息
     */
    private void requestTaskInfo(final boolean isShow) {
        // isShow true opens a new dialog. false, used after a reward claim, only updates the data
        // of an open dialog.
        PostRequest request = (PostRequest) (HttpRequestFactory.createPostRequest("gameHomeUrlCloudGame/Get.aspx", activity).E("Act", "TaskInfo"));

        request.d(new ErrorToastCallback<SGGMMissionListBean>(activity) {
            @Override
            public void onAfterFinish() {
                super.onAfterFinish();
            }

            @Override
            public void onSuccess(@NotNull HttpResponse<SGGMMissionListBean> response) {
                SGGMMissionListBean entity = response.body();
                if (entity.getCode() == 0) {
                    if (isShow) {
                        showMissionDialog(entity.getData(), false);
                    } else {
                        showMissionDialog(entity.getData(), true);
                    }
                } else {
                    showToast(entity.getMessage());
                }

            }

            @Override
            public SGGMMissionListBean convertResponse(@NotNull okhttp3.Response response) throws Throwable {
                SGGMMissionListBean entity = null;
                try {
                    if (response.body() != null) {
                        String body = response.body().string();
                        entity = com.norvinor.core.utils.JsonUtils.fromJson(body, SGGMMissionListBean.class);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return entity;
            }

        });
    }

    /**
     * 显示任务中心Dialog
     */
    private void showMissionDialog(List<SGGMMissionBean> list, boolean isSet) {

        // With ads off, the first task with id 2, the ad task, is removed from the list. For task
        // 2, progress is the larger of the stored count and the server's receive count. When the
        // server is ahead, addMissionCount is called with the server's count. For example, stored
        // 1 and server 3 show 3.
        if (!AdConfigManager.isSynthesisGameAdOpen()) {//广告关闭时，移除激励视频任务
            int deleteIndex = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getTaskId() == 2) {
                    deleteIndex = i;
                    break;
                }
            }
            if (deleteIndex != -1) {
                list.remove(deleteIndex);
            }
        }


        missionBeans = list;


        int adMissionCount = GameSettings.getMissionCount();
        AppLogger.info("SGGameSPUtils.getAdMissionCount()" + GameSettings.getMissionCount());
        for (SGGMMissionBean gmMission : missionBeans) {
            if (gmMission.getTaskId() == 2) {
                if (adMissionCount < gmMission.getReceiveNum()) {
                    gmMission.setCompleteNum(gmMission.getReceiveNum());
                    GameSettings.addMissionCount(gmMission.getReceiveNum());

                } else {
                    gmMission.setCompleteNum(adMissionCount);
                }
            }
        }


        // Update mode: refreshes the dialog's data only if one exists and never opens one.
        if (isSet) {
            if (missionDialog != null) {
                missionDialog.setData(missionBeans);
            }
            return;
        }

        missionDialog = SynthesisGameMissionCenterDialog.Companion.show(activity, list, totalGold);
        missionDialog.setOnMissionListener(new SGMissionListAdapter.OnMissionActionListener() {
            @Override
            public void onGoComplete(SGGMMissionBean item) {
                handleMissionAction(item);
            }

            @Override
            public void onReceiveReward(SGGMMissionBean item) {
                if (NormalUtil.isFastClick()) {
                    return;
                }
                // One reward claim at a time. onAfterFinish of requestTaskReward releases the
                // lock.
                if (missionRequesting) {
                    return;
                }
                missionRequesting = true;
                requestTaskReward(item.getTaskId(), false);

            }
        });
    }

    /**
     * 领取任务奖励
     */
    private void requestTaskReward(int taskId, final boolean isReceiveOnline) {
        // Used for both mission rewards and the online prize. On code 0, an online claim clears
        // the prize flag and stores -1, so the next setupOnlineEarn starts a full countdown. A
        // mission claim shows a toast instead. A non-empty gold amount plays the fly-up animation,
        // then tasks refresh in place and the game reloads as INIT.
        PostRequest request = (PostRequest) (HttpRequestFactory.createPostRequest("gameHomeUrlCloudGame/Post.aspx", activity)
                .E("Act", "TaskReward")
                .C("TaskId", taskId));

        request.d(new BaseCallback<SGGMMissionBean>() {

            @Override
            public void onError(@Nullable HttpResponse<SGGMMissionBean> response) {
                // The logging sits in a try so that a failure while logging still reaches the
                // toast below.
                try {
                    AppLogger.debugWithThrowable("合成游戏广告奖励", "onError=" + com.norvinor.core.utils.JsonUtils.toJson(response), null);
                    AppLogger.debugWithThrowable("合成游戏广告奖励", "onError entity.toJson=" + com.norvinor.core.utils.JsonUtils.toJson(response.body()), null);
                } catch (Exception e) {
                    AppLogger.debugWithThrowable("合成游戏广告奖励", "onError Exception=" + e.getMessage(), null);
                }
                if (response != null) {
                    AppLogger.debugWithThrowable("合成游戏广告奖励", "onError response.Code=" + response.code(), null);
                    AppLogger.debugWithThrowable("合成游戏广告奖励", "onError response.getException=" + response.getException(), null);
                    AppLogger.debugWithThrowable("合成游戏广告奖励", "onError response=" + com.norvinor.core.utils.JsonUtils.toJson(response), null);
                }
                showToast("获取奖励失败，请重试");
            }

            @Override
            public void onAfterFinish() {
                super.onAfterFinish();
                // Clears both claim guards on every outcome.
                receivingReward = false;
                missionRequesting = false;
            }

            @Override
            public void onSuccess(@NotNull HttpResponse<SGGMMissionBean> response) {

                String responseString = com.norvinor.core.utils.JsonUtils.toJson(response);
                AppLogger.info("responseString=" + responseString);
                AppLogger.debugWithThrowable("合成游戏广告奖励", "onError response=" + responseString, null);


                SGGMMissionBean entity = response.body();
                AppLogger.info("missionEntityString=" + com.norvinor.core.utils.JsonUtils.toJson(entity));
                AppLogger.debugWithThrowable("合成游戏广告奖励", "onSuccess entity=" + com.norvinor.core.utils.JsonUtils.toJson(entity), null);

                if (entity.getCode() == 0) {
                    playShakeSound();

                    AppLogger.info(("missionEntity.getMissionGold()=" + entity.getMissionGold()));
                    if (isReceiveOnline) {
                        GameSettings.setOnlinePrizeReceived(false);
                        GameSettings.setDelayTimeCount(-1);
                    } else {
                        showToast("领取成功");
                    }

                    if (!entity.getMissionGold().isEmpty()) {
                        rewardNumberView.setText(entity.getMissionGold());
                        goldRewardView.setVisibility(View.VISIBLE);
                        Message msg = new Message();
                        msg.what = 5;
                        handler.sendMessage(msg);
                    }


                    requestTaskInfo(false);
                    // An INIT reload rebuilds the board and restarts the online-earn widget from
                    // the updated flags.
                    requestInitData(RequestDataType.INIT, -1);
                } else {
                    showToast(entity.getMessage());
                }

            }

            @Override
            public SGGMMissionBean convertResponse(@NotNull okhttp3.Response response) throws Throwable {

                try {
                    if (response.body() != null) {
                        String body = response.body().string();

                        AppLogger.debugWithThrowable("合成游戏广告奖励", "convertResponse " + body, null);

                        SGGMMissionBean entity = com.norvinor.core.utils.JsonUtils.fromJson(body, SGGMMissionBean.class);
                        AppLogger.debugWithThrowable("合成游戏广告奖励", "convertResponse entity.toJson=" + com.norvinor.core.utils.JsonUtils.toJson(entity), null);
                        return entity;
                    }
                } catch (IOException e) {
                    AppLogger.debugWithThrowable("合成游戏广告奖励", "IOException=" + e.getMessage(), null);
                    e.printStackTrace();
                }
                AppLogger.debugWithThrowable("合成游戏广告奖励", "返回=null", null);
                return null;
            }

        });
    }

    /**
     * 处理任务的前往操作
     */
    private void handleMissionAction(SGGMMissionBean item) {

        //看广告
        if (item.getTaskId() == 2) {

            // Task 2 stops and releases the background music, then opens the reward ad for a
            // result. Task 3 opens the friend invitation screen. Any other task does nothing.
            ActivityAdController.getInstance(activity).stopMusic();
            ActivityAdController.getInstance(activity).release();

            RewardAdActivity.startActivityForResult(activity, AdType.IMPEL_AD_SYNTHESIS_GAME, REQUEST_AD_CODE);

        }

        if (item.getTaskId() == 3) {

            FriendsInvitationFragment.Companion.startFragment(activity);

        }

    }

    /**
     * inpel ad 增加 任务次数
     */
    private void refreshAdMissions() {
        // Copies the stored ad count into the ad task's progress and updates the open dialog. It
        // does nothing before the first mission fetch fills missionBeans.
        int adMissionCount = GameSettings.getMissionCount();
        AppLogger.info("SGGameSPUtils.getAdMissionCount()" + adMissionCount);

        if (missionBeans != null && missionBeans.size() > 0) {
            for (SGGMMissionBean gmMission : missionBeans) {
                if (gmMission.getTaskId() == 2) {
                    gmMission.setCompleteNum(adMissionCount);
                }
            }
            if (missionDialog != null) {
                missionDialog.setData(missionBeans);
            }
        }
    }


    /**
     * 上报云游戏打开
     */
    private void requestCloudGameOpen() {
        // Reports that the game was opened. EmptyCallback ignores the reply.
        GetRequest request = (GetRequest) (HttpRequestFactory.createGetRequest("gameHomeUrlMethod/Count.aspx", "CloudGameOpen").E("Act", "CloudGameOpen"));

        request.d(new EmptyCallback<>());
    }

    /**
     * 请求每日云游戏任务
     */
    private void requestDailyTask() {
        // Sent from onCreate only on the first open of the day.
        PostRequest request = (PostRequest) (HttpRequestFactory.createPostRequest("gameHomeUrlUser/MyTask.aspx", activity)
                .E("Act", "DailyCloudGame"));
        request.d(new BaseCallback<MissionEntity>() {

            @Override
            public void onSuccess(@NotNull HttpResponse<MissionEntity> response) {

            }

            @Override
            public MissionEntity convertResponse(@NotNull okhttp3.Response response) throws Throwable {
                MissionEntity entity = new MissionEntity();
                entity.parseResult(response.body().string());
                return entity;
            }

        });

    }


    /**
     * The level before the latest merge reload, set in MergeUiRunnable. It stays -1 until the
     * first merge, so no level-up reward can show before then.
     */
    int lastLevel = -1;


    /*****************************************************************************************************/

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initView must come before initSlots because initSlots reads parentLayout. On the first
        // open of the day, the saved countdown and prize flag are reset, so the online timer
        // restarts from the task's duration. Data loading starts in onResume, not here.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_synthesis_game_new);

        initView();
        initSlots();


        ProgressBar progressBar = findViewById(R.id.progressBarView);
        progressBar.setProgress(0);

        /**
         * 在线赚金
         */
        if (!GameSettings.isPlayedToday()) {
            GameSettings.markPlayedToday();

            GameSettings.setDelayTimeCount(-1);
            GameSettings.setOnlinePrizeReceived(false);
            requestDailyTask();
        }


        requestCloudGameOpen();
    }

    /**
     * Measures once, on the first focus, when layout has finished and window positions are valid.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && needMeasure) {
            needMeasure = false;
            measureSlots();//计算各个槽位的长宽
        }
    }


    /**
     * Caps the root width at 360dp when the column count is greater than the default, and uses the
     * full width otherwise. Every resume reloads as INIT and posts a loading message, then
     * restarts the background music if it is on and not already playing.
     */
    @Override
    protected void onResume() {
        super.onResume();

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rootLayout.getLayoutParams();
        int default_size = activity.getResources().getInteger(R.integer.column_size_default);
        int cur_size = activity.getResources().getInteger(R.integer.column_size);

        if (default_size < cur_size) {
            layoutParams.matchConstraintMaxWidth = getResources().getDimensionPixelSize(R.dimen.dp_360);
            layoutParams.width = 0;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.matchConstraintMaxWidth = 0;
        }

        requestInitData(RequestDataType.INIT, -1);

        handler.sendEmptyMessageDelayed(2, 500);


        if (GameSettings.isPlayBgm() && !ActivityAdController.getInstance(activity).isMusicPlaying()) {
            ActivityAdController.getInstance(activity).playMusic("bgm.mp3", true);
        }

    }

    /**
     * Saves the remaining seconds so a reopened screen resumes the countdown.
     */
    @Override
    protected void onPause() {
        super.onPause();
        GameSettings.setDelayTimeCount(downCount);
    }

    /**
     * Removes the tick, retry, loading and gold-loop messages, releases the music controller and
     * stops the countdown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTick();

        handler.removeMessages(0);
        handler.removeMessages(2);
        handler.removeMessages(6);

        ActivityAdController.getInstance(activity).stopMusic();
        ActivityAdController.getInstance(activity).release();

        stopTimeDown();
    }


    @Override
    public void showToast(String message) {
        NormalUtil.showToast(activity, message);
    }


    /**
     * Cancels the countdown. A non-zero remaining time is saved, while 0 leaves the stored value
     * alone.
     */
    public void stopTimeDown() {
        AppLogger.info("stopTimeDown");
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (downCount != 0) {
            GameSettings.setDelayTimeCount(downCount);
        }
    }

}
