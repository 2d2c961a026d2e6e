/*
 * Runs the daily-mission screen for the user whose key is read in onCreate. onResume shows the
 * loading view and posts to the MyTask endpoint every time, and the parsed response is kept in
 * missionList. From it the sign-in mission (id 1) fills the sign-in card, the other missions fill
 * missionAdapter, and trial-game tasks fill missionGameAdapter. Taps then post sign-in or
 * reward-claim requests to the same endpoint, or open other screens. Successful claims and
 * sign-ins update the row state on screen and add the reward to the user's locally stored gold
 * through AppSettings. onActivityResult advances the video-ad mission locally before the next
 * reload.
 */
package com.norvinor.market.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.core.kotlin.ImmersionBarCompat;
import com.norvinor.core.utils.AppLogger;
import com.norvinor.core.utils.JsonUtils;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.AppApplication;
import com.norvinor.market.data.entity.MissionEntity;
import com.norvinor.market.data.entity.MissionGameEntity;
import com.norvinor.market.data.entity.MissionListEntity;
import com.norvinor.market.main.ui.search.SearchClassType;
import com.norvinor.market.manager.ad.AdConfigManager;
import com.norvinor.market.manager.ad.AdType;
import com.norvinor.market.synthesisGame.activity.SynthesisGameMainActivity;
import com.norvinor.market.ui.adapter.MissionAdapter;
import com.norvinor.market.ui.adapter.MissionGameAdapter;
import com.norvinor.market.util.JumpTypeUtil;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.network.http.BaseEntity;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.norvinor.market.work.helper.DownloadProgressBarHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import app.activities.AppSettings;

import java.util.ArrayList;
import java.util.List;

import model.HttpResponse;
import net2.HttpRequestFactory;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import app.callback2.BaseCallback;
import app.callback2.ErrorToastCallback;

/**
 * Acts as its own click listener, for the refresh view (set in initView) and the sign-in view (set
 * only by refreshSignView).
 */
public class MissionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code given to RewardAdActivity for the video-ad mission; onActivityResult acts only
     * when this code comes back with RESULT_OK.
     */
    public static final int REQUEST_AD_CODE = 0;

    public static final int EXTRA_MISSIONINDEX = 3;

    /**
     * Key put in the result intent when jump type 1 or 4 finishes this screen; its value is one of
     * the two page constants below.
     */
    public static final String EXTRA_MISSION_RESULT_PAGE = "page";
    public static final String EXTRA_MISSION_RESULT_PAGE_HOME = "home";
    public static final String EXTRA_MISSION_RESULT_PAGE_BBS = "bbs";

    //签到任务
    private ProgressBar signProgressBar;
    //签到奖励
    private TextView signRewardView;
    //签到天数
    private TextView signDayView;
    //重新加载
    private View refreshView;
    /**
     * Visible from initView and again on each onResume; hidden when the list request finishes.
     */
    private View loadingView;
    //签到奖励弹窗
    private PopupWindow rewardPopup;

    /**
     * Shows every mission except the sign-in mission (id 1), and hides the ad mission (id 6) when
     * the daily-mission ad is switched off.
     */
    private MissionAdapter missionAdapter;

    /**
     * Read once in onCreate; sent as UserId with every request and used as the key for the locally
     * stored gold.
     */
    private String userId;

    /**
     * Adapter row of the ad mission that was tapped; it must still point at that row when
     * onActivityResult runs.
     */
    private int taskAdPosition;

    /**
     * Last list response, null until the first load succeeds. signIn edits its sign-in entry and
     * signed count, and refreshSignView redraws from it.
     */
    private MissionListEntity missionList;


    private MissionGameAdapter missionGameAdapter;

    private View gameMissionView;


    /**
     * Must run after setContentView, since it looks up every view; both adapters start empty until
     * loadMissionList fills them.
     */
    private void initView() {
        signProgressBar = findViewById(R.id.signView);
        signRewardView = findViewById(R.id.tv_sign_reward_num);
        signDayView = findViewById(R.id.tv_sign_day);
        refreshView = findViewById(R.id.refreshView);
        gameMissionView = findViewById(R.id.gameMissionView);

        refreshView.setOnClickListener(this);
        loadingView = findViewById(R.id.loadingView);
        // Keeps the content covered until the first list request finishes.
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setBackgroundColor(activity.getResources().getColor(R.color.color_background));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        RecyclerView gameRecyclerView = findViewById(R.id.gameRecyclerView);
        gameRecyclerView.setNestedScrollingEnabled(false);
        gameRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        missionAdapter = new MissionAdapter(null, activity);
        missionAdapter.bindToRecyclerView(recyclerView);
        missionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Only the mission button reacts. The fast-click guard drops repeated taps, so a
                // claim or jump is not started twice.
                if (viewId == R.id.btn_missionUrl) {
                    if (NormalUtil.isFastClick()) {
                        return;
                    }
                    MissionEntity entity = (MissionEntity) adapter.getData().get(position);
                    if (entity == null) {
                        return;
                    }
                    // State 0 runs the jump for the mission's jumpType, and 1 claims the reward.
                    // Any other value, such as the 2 set after a claim, does nothing.
                    int missionComplete = entity.getMissionCompleted();
                    if (missionComplete == 0) {  //去完成
                        switch (entity.getJumpType()) {
                            //主页
                            case 1: {
                                Intent intent = new Intent(activity, NewHomeActivity.class);
                                intent.putExtra(EXTRA_MISSION_RESULT_PAGE, EXTRA_MISSION_RESULT_PAGE_HOME);
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                                break;
                            }
                            //广告视频
                            case 2: {
                                // Stored before the ad starts, because the result only carries the
                                // request code and not which row launched it.
                                taskAdPosition = position;
                                RewardAdActivity.startActivityForResult(activity, AdType.IMPEL_AD_DAILY_MISSION, REQUEST_AD_CODE);
                                break;
                            }
                            //搜索
                            case 3: {
                                NewSearchActivity.Companion.startActivity(activity, SearchClassType.DEFAULT, "");
                                break;
                            }
                            //论坛讨论区
                            case 4: {
                                Intent intent = new Intent(activity, NewHomeActivity.class);
                                intent.putExtra(EXTRA_MISSION_RESULT_PAGE, EXTRA_MISSION_RESULT_PAGE_BBS);
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                                break;
                            }
                            //游戏资讯
                            case 5: {
                                // Unlike the search jump, this one also finishes the mission
                                // screen.
                                ArticleListActivity.startActivity(
                                        activity,
                                        "游戏资讯"
                                );
                                activity.finish();
                                break;
                            }
                            //跳转游戏
                            case 6: {
                                // The target id comes from the mission's paramData; a mission of
                                // this type whose paramData is null would throw here.
                                JumpTypeUtil.jumpByJumpId(
                                        activity,
                                        entity.getParamData().getAppId(),
                                        1
                                );
                                break;
                            }
                            //实名认证
                            case 7: {
                                // isUserIdEmpty() is true when no user is stored, so a true value
                                // here means not logged in. The user then sees a toast and the
                                // login screen, and return skips the jump.
                                Boolean isLogin = AppSettings.isUserIdEmpty();
                                if (isLogin) {
                                    NormalUtil.showToast(activity, "请先登录");
                                    startActivity(new Intent(activity, LoginActivity.class));
                                    return;
                                }
                                RealNameAuthenticationForGameActivity.Companion.startActivity(activity);
                                break;
                            }
                            //合成游戏
                            case 8: {
                                Boolean isLogin = AppSettings.isUserIdEmpty();
                                if (isLogin) {
                                    NormalUtil.showToast(activity, "请先登录");
                                    startActivity(new Intent(activity, LoginActivity.class));
                                    return;
                                }
                                startActivity(new Intent(activity, SynthesisGameMainActivity.class));
                                break;
                            }

                            default:
                                break;
                        }
                    } else if (missionComplete == 1) {
                        // The mission number names the task for the server, and the position lets
                        // the success callback mark the same row as claimed.
                        receiveMissionReward(
                                entity.getMissionTitle(),
                                entity.getMissionNo(),
                                position
                        );
                    }
                }
            }
        });


        missionGameAdapter = new MissionGameAdapter(
                null,
                activity
        );
        missionGameAdapter.bindToRecyclerView(gameRecyclerView);

        // Trial-game rows report a state: 0 claims the task reward, 1 launches the installed
        // package by name, and 2 starts the download.
        missionGameAdapter.setListener(
                new MissionGameAdapter.DownloadActionListener() {

                    @Override
                    public void onDownloadAction(
                            @NonNull MissionGameEntity entity,
                            int currentState,
                            int position,
                            @NonNull com.norvinor.core.widget.ProgressBar downloadProgressBar
                    ) {
                        switch (currentState) {
                            case 0:
                                receiveGameTaskReward(entity, position);
                                break;
                            case 1:
                                Intent intent =
                                        activity
                                                .getPackageManager()
                                                .getLaunchIntentForPackage(entity.getPackageName());
                                activity.startActivity(intent);
                                break;
                            case 2:
                                // Downloading for this task needs a bound account credential;
                                // without one a bind dialog is shown and nothing is downloaded.
                                if (AppSettings.isUserCredentialEmpty()) {
                                    NormalUtil.showBindDialog(
                                            activity,
                                            AppApplication.getInstance().getUserEntity(),
                                            "完成该任务需先绑定云帆账号，是否绑定？"
                                    );
                                    return;
                                }
                                DownloadProgressBarHelper.startDownloadFirst(
                                        activity,
                                        entity,
                                        null,
                                        false
                                );
                                break;
                        }
                    }
                }
        );

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MissionActivity.this.finish();
            }
        });
    }

    /**
     * 每日签到
     */
    private void signIn() {
        // The button text doubles as an in-flight flag: it is set to "签到中" before the request, so
        // a second tap returns here. refreshSignView rewrites it after a successful sign-in or a
        // list reload, and it is put back to "签到" when a request ends without that.
        if ("签到中".contentEquals(signProgressBar.getText())) {
            return;
        }
        signProgressBar.setText("签到中");
        // Posts Act=DailyLogin for this user to the shared MyTask endpoint.
        PostRequest<BaseEntity> request = (PostRequest<BaseEntity>) HttpRequestFactory.createPostRequest("gameHomeUrlUser/MyTask.aspx", activity)
                .params("UserId", userId)
                .params("Act", "DailyLogin");

        request.execute(new BaseCallback<BaseEntity>() {

            // Runs when the request ends, after success or failure. It dismisses the loading view
            // and puts back "签到" only if no success path has already written a new label.
            @Override
            public void onAfterFinish() {
                dismissLoadingView();
                if ("签到中".contentEquals(signProgressBar.getText())) {
                    signProgressBar.setText("签到");
                }
            }

            @Override
            public void onRequestStart(Request<BaseEntity, ? extends Request<?, ?>> request) {
                showLoadingView();
            }

            @Override
            public void onSuccess(@NotNull HttpResponse<BaseEntity> response) {
                BaseEntity entity = response.body();
                // Code 0 means the sign-in counted; any other code only shows the server's
                // message, and nothing changes locally.
                if (entity.getCode() == 0) {
                    //签到成功
                    MissionEntity missionEntity = null;
                    // Looks up the sign-in mission in missionList. This is never null here,
                    // because the sign-in view gets its click listener only from refreshSignView
                    // after a list has loaded. If no id 1 entry exists, no gold is added and the
                    // card is not redrawn.
                    for (MissionEntity temp : missionList.getMissionEntityList()) {
                        if (temp.getMissionId() == 1) {
                            missionEntity = temp;
                            break;
                        }
                    }
                    if (missionEntity == null) {
                        return;
                    }
                    // State 2 makes refreshSignView draw the disabled "已签到" branch.
                    missionEntity.setMissionCompleted(2);

                    int reward = 0;
                    try {
                        // getSigned() counts the days signed before today, so today's reward is at
                        // index signed. From 7 on it is held at the last entry. Example: signed=3 uses
                        // index 3 (day four); signed=7 uses index 6. If the lookup throws, reward
                        // stays 0 and the gold below is unchanged.
                        if (missionList.getSigned() >= 7) {
                            reward = missionList.getSignInReward().get(6);
                        } else {
                            reward = missionList.getSignInReward().get(missionList.getSigned());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The local gold is read, increased by the day's reward and written back; the
                    // server's balance is not fetched again here.
                    long gold = AppSettings.getUserGold(userId);
                    gold = gold + reward;
                    AppSettings.setUserGold(userId, gold);

                    // The streak is raised only after the reward index was read from the old
                    // count. Example: signed=2 pays index 2, then becomes 3 for the redraw.
                    missionList.setSigned(missionList.getSigned() + 1);
                    refreshSignView();
                } else {
                    NormalUtil.showToast(activity, entity.getMessage());
                }
            }

            // Reads the whole body as text and fills a BaseEntity from it, so code, message and
            // reward fields come from parseResult.
            @Override
            public BaseEntity convertResponse(@NotNull Response response) throws Throwable {
                BaseEntity baseEntity = new BaseEntity();
                String resultStr = response.body().string();
                baseEntity.parseResult(resultStr);
                return baseEntity;
            }
        });
    }

    /**
     * 加载每日任务列表
     */
    private void loadMissionList() {
        // Same endpoint as the other requests but with no Act, which returns the task list with
        // sign-in data and trial-game tasks.
        PostRequest<MissionListEntity> request = (PostRequest<MissionListEntity>) HttpRequestFactory.createPostRequest("gameHomeUrlUser/MyTask.aspx", activity)
                .params("UserId", userId);
        request.execute(new ErrorToastCallback<MissionListEntity>(activity) {
            @Override
            public void onError(HttpResponse<MissionListEntity> response) {
                // A failed request shows the refresh view; tapping it calls loadMissionList again
                // through onClick.
                super.onError(response);
                refreshView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAfterFinish() {
                // Hides the loading cover once the request ends, whatever the outcome.
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(HttpResponse<MissionListEntity> response) {
                loadingView.setVisibility(View.GONE);
                // Replaced even when the code is non-zero, so later sign-in logic always reads the
                // latest response.
                missionList = response.body();
                if (missionList.getCode() == 0) {
                    refreshView.setVisibility(View.GONE);
                    List<MissionEntity> missionEntities = missionList.getMissionEntityList();
                    // Each server entry is copied into a new MissionEntity, and the adapter's rows
                    // are these copies. Claims and ad progress therefore change the rows, while
                    // signIn changes the entries in missionList. The progress text is built as
                    // current/total, for example 2 and 5 give "2/5", and explain is shown as the
                    // mission info.
                    List<MissionEntity> displayEntities = new ArrayList<>();
                    if(null != missionEntities
                            && missionEntities.size() >= 1){
                        for (int i = 0; i < missionEntities.size(); i++) {
                            MissionEntity data = missionEntities.get(i);
                            MissionEntity entity = new MissionEntity();
                            entity.setMissionCompleted(data.getMissionCompleted());
                            entity.setMissionExp(data.getMissionExp());
                            entity.setMissionGold(data.getMissionGold());
                            entity.setCurrentProgress(data.getCurrentProgress());
                            entity.setTotalProgress(data.getTotalProgress());
                            entity.setMissionNo(data.getMissionNo());
                            entity.setMissionProgress(entity.getCurrentProgress() + "/" + entity.getTotalProgress());
                            entity.setMissionTitle(data.getMissionTitle());
                            entity.setMissionInfo(data.getExplain());
                            entity.setMissionId(data.getMissionId());
                            entity.setJumpType(data.getJumpType());
                            entity.setParamData(data.getParamData());
                            // Id 1 is skipped because it has its own card. Id 6 is the video-ad
                            // mission and is listed only when the ad config allows it. Every other
                            // id is listed.
                            if (data.getMissionId() == 1) {
                                //签到任务单独显示，不加入列表
                            } else if (data.getMissionId() == 6) {
                                //广告视频任务
                                if (AdConfigManager.isDailyMissionAdOpen()) {
                                    displayEntities.add(entity);
                                }
                            }else {
                                displayEntities.add(entity);
                            }
                        }
                    }
                    missionAdapter.setNewData(displayEntities);
                    // The trial-game section shows only when taskGame has at least one item. When
                    // it is hidden, the game adapter keeps whatever data it had.
                    if(null != missionList.getTaskGame()
                        && missionList.getTaskGame().size() > 0){
                        gameMissionView.setVisibility(View.VISIBLE);
                        missionGameAdapter.setNewData(missionList.getTaskGame());
                    }else{
                        gameMissionView.setVisibility(View.GONE);
                    }
                    // Runs after the lists are filled, so the card reflects the signed count and
                    // state just received.
                    refreshSignView();
                } else {
                    refreshView.setVisibility(View.VISIBLE);
                    NormalUtil.showToast(activity, missionList.getMessage());
                }
            }

            @Override
            public MissionListEntity convertResponse(Response response) throws Throwable {
                String resultStr = response.body().string();
                MissionListEntity entity = new MissionListEntity();
                entity.parseResult(resultStr);
                MissionListEntity extra =  JsonUtils.fromJson(
                        resultStr,
                        MissionListEntity.class
                );
                entity.setTaskGame(
                        extra.getTaskGame()
                );
                AppLogger.info("entity=" + JsonUtils.toJson(entity));
                return entity;
            }
        });
    }


    /**
     * 更新签到天数
     */
    private void updateSignDays(int index, List<Integer> reward) {

        AppLogger.info("test index=" + index);
        index = index > 7 ? 7 : index;
        index = index - 1;  //不包括当前这一天，
        LinearLayout signBglayout = findViewById(R.id.ll_sign_day);
        if (signBglayout != null) {
            //签到过的颜色
            for (int i = 0; i <= index; i++) {
                LinearLayout linearLayout = (LinearLayout) signBglayout.getChildAt(i);
                TextView tv = (TextView) linearLayout.getChildAt(0);
                if (tv != null) {
                    tv.setBackgroundResource(R.drawable.bg_mission_day_done);
                    tv.setText("");
                }
            }
            //未签到过的颜色
            for (int i = index + 1; i < 6; i++) {
                LinearLayout linearLayout = (LinearLayout) signBglayout.getChildAt(i);
                TextView tv = (TextView) linearLayout.getChildAt(0);
                if (tv != null) {
                    tv.setBackgroundResource(R.drawable.bg_mission_day);
                    tv.setText("+" + String.valueOf(reward.get(i)));
                }
            }
        }
    }

    /**
     * Passed to ImmersionBarCompat in onCreate; it turns off dark status-bar text for this screen.
     */
    private static ImmersionBar applyStatusBarStyle(ImmersionBar immersionBar) {
        return immersionBar.statusBarDarkFont(false);
    }


    /**
     * 弹窗
     *
     * @param missionType 任务名称
     * @param gold        金币数
     * @param exp         经验值
     */

    private void showRewardDialog(final String missionType, String gold, String exp) {
        //获取PopupWindow实例
        LayoutInflater inflater = getLayoutInflater();
        // The title reads "完成" + name + "任务". The hint and button are set only if the layout has
        // them.
        View popuView = inflater.inflate(R.layout.fragment_reward, null);
        TextView missiontv = popuView.findViewById(R.id.missionTypeView);
        missiontv.setText("完成" + missionType + "任务");
        TextView hinttv = popuView.findViewById(R.id.rewardHintView);
        if (hinttv != null) {
            hinttv.setText("您已成功获得" + gold + "个金币，" + exp + "个经验值");
        }

        TextView buttonView = popuView.findViewById(R.id.buttonView);
        if (buttonView != null) {
            buttonView.setText("朕知道了");
            buttonView.setOnClickListener(this::dismissRewardPopup);
        }

        // The popup is anchored to the top title bar; without that view the method returns before
        // anything is shown or played.
        View parent = findViewById(R.id.rl_toptitle);
        if (parent == null) {
            return;
        }

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        //设置选择框的大小
        rewardPopup = new PopupWindow(popuView, -1, -1);

        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.half_color));

        //将背景颜色添加到PopupWindow里面
        rewardPopup.setBackgroundDrawable(dw);

        //外部触摸关闭PopupWindow
        rewardPopup.setOutsideTouchable(true);

        // Focusable, with a background set, lets the popup take back presses and outside touches
        // to close.
        rewardPopup.setFocusable(true);

        rewardPopup.showAtLocation(parent, Gravity.CENTER, 0, 0);


        MediaPlayer player = MediaPlayer.create(this, R.raw.shake);
        // The player is released when the sound finishes, so each dialog creates and frees its own
        // MediaPlayer.
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_AD_CODE && resultCode == Activity.RESULT_OK) {

            int currentProgress = missionAdapter.getData().get(taskAdPosition).getCurrentProgress();
            int maxProgress = missionAdapter.getData().get(taskAdPosition).getTotalProgress();
            AppLogger.saveLogToFile(
                    "广告观看奖励",
                    "onActivityResult taskAdPosition="
                            + taskAdPosition +
                            "  currentProgress=" +
                            currentProgress +
                            "  totalProgress=" +
                            maxProgress, null);
            if ((maxProgress - 1) == currentProgress) {
                missionAdapter.getData().get(taskAdPosition).setMissionProgress(maxProgress + "/" + maxProgress);
                missionAdapter.getData().get(taskAdPosition).setMissionCompleted(1);
                missionAdapter.notifyItemChanged(taskAdPosition);
            } else {
                missionAdapter.getData().get(taskAdPosition).setCurrentProgress(currentProgress);
                missionAdapter.getData().get(taskAdPosition).setMissionProgress((currentProgress + 1) + "/" + maxProgress);
                missionAdapter.notifyItemChanged(taskAdPosition);
            }
        }
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.refreshView) {
            loadMissionList();
        } else if (id == R.id.signView) {
            if (NormalUtil.isFastClick()) {
                return;
            }
            signIn();
        }
    }


    /**
     * 刷新签到区域
     */
    @SuppressLint("SetTextI18n")
    private void refreshSignView() {
        if (missionList == null) {
            return;
        }
        MissionEntity missionEntity = null;
        for (MissionEntity temp : missionList.getMissionEntityList()) {
            if (temp.getMissionId() == 1) {
                missionEntity = temp;
                break;
            }
        }
        if (missionEntity == null) {
            return;
        }
        // Not signed today: the next reward uses index signed, capped at 6, and the view becomes
        // tappable. Example: signed=3 shows entries at index 3.
        if (missionEntity.getMissionCompleted() == 0) {
            // This is the only place the sign-in view gets its listener, so sign-in taps cannot
            // reach signIn before a list has loaded.
            signProgressBar.setOnClickListener(this);
            signProgressBar.setEnabled(true);
            signProgressBar.setText("签到");
            signDayView.setText("连续签到" + missionList.getSigned() + "天");
            int rewardGold = 0;
            int rewardEXP = 0;
            if (missionList.getSigned() >= 7) {
                rewardGold = missionList.getSignInReward().get(6);
                rewardEXP = missionList.getSignInEXP().get(6);
            } else {
                rewardGold = missionList.getSignInReward().get(missionList.getSigned());
                rewardEXP = missionList.getSignInEXP().get(missionList.getSigned());
            }
            signRewardView.setText("奖励 " +
                    rewardGold +
                    " 金币" +
                    " " +
                    rewardEXP +
                    " 经验值");
            //更新签到天数
            updateSignDays(missionList.getSigned(), missionList.getSignInReward());
        } else {
            signProgressBar.setClickable(false);
            signProgressBar.setText("已签到");
            signProgressBar.setEnabled(false);
            // Signed today: the count already includes today, so today's reward sits at signed-1,
            // capped at 6. Example: signed=3 uses index 2, and signed=8 uses index 6 for both gold
            // and experience.
            int rglength = missionList.getSigned() - 1 >= 7 ? 6 : missionList.getSigned() - 1;
            int ptindx = missionList.getSigned() - 1;
            if (missionList.getSigned() - 7 >= 0) {
                ptindx = 6;
            }
            int rewardGold = missionList.getSignInReward().get(rglength);
            int rewardEXP = missionList.getSignInEXP().get(ptindx);
            signRewardView.setText("奖励 " +
                    rewardGold +
                    " 金币" +
                    " " +
                    rewardEXP +
                    " 经验值");
            signDayView.setText("连续签到" + missionList.getSigned() + "天");
            //更新签到天数
            updateSignDays(missionList.getSigned(), missionList.getSignInReward());
        }
    }

    /**
     * 领取试玩游戏任务奖励
     *
     * @param entity   试玩游戏任务
     * @param position 列表中的位置
     */
    private void receiveGameTaskReward(MissionGameEntity entity, int position) {
        // Claims a trial-game task by TaskId with Act=ReceiveAward; position is the row in
        // missionGameAdapter to mark afterwards.
        PostRequest<BaseEntity> request = (PostRequest<BaseEntity>)
                HttpRequestFactory.createPostRequest("gameHomeUrlUser/MyTask.aspx", activity)
                        .params("UserId", userId)
                        .params("TaskId", entity.getTaskId())
                        .params("Act", "ReceiveAward");

        request.execute(new ErrorToastCallback<BaseEntity>(activity) {
            @Override
            public void onSuccess(HttpResponse<BaseEntity> response) {
                BaseEntity entity = response.body();
                // On code 0 the dialog is shown first, the row is set to state 2, and the reward
                // is added to local gold. rewardGold must be a decimal integer string, or
                // Long.parseLong throws NumberFormatException after the row is already updated.
                if (entity.getCode() == 0) {
                    //领取成功
                    showRewardDialog("试玩游戏任务", entity.getRewardGold(), entity.getRewardExp());
                    missionGameAdapter.getData().get(position).setMissionCompleted(2);
                    missionGameAdapter.notifyItemChanged(position);
                    //增加本地金币
                    long gold = AppSettings.getUserGold(userId);
                    gold = gold + Long.parseLong(entity.getRewardGold());
                    AppSettings.setUserGold(userId, gold);
                } else {
                    NormalUtil.showToast(activity, entity.getMessage());
                }
            }

            @Override
            public BaseEntity convertResponse(Response response) throws Throwable {
                BaseEntity baseEntity = new BaseEntity();
                String resultStr = response.body().string();
                baseEntity.parseResult(resultStr);
                return baseEntity;
            }
        });
    }

    /**
     * Claims an ordinary mission by TaskNo with Act=ReceiveAward; position is the missionAdapter
     * row and must still match the tapped mission when the response arrives.
     */
    private void receiveMissionReward(final String missionTitle, int taskNo, int position) {
        PostRequest<BaseEntity> request = (PostRequest<BaseEntity>)
                HttpRequestFactory.createPostRequest("gameHomeUrlUser/MyTask.aspx", activity)
                        .params("UserId", userId)
                        .params("TaskNo", taskNo)
                        .params("Act", "ReceiveAward");

        request.execute(new ErrorToastCallback<BaseEntity>(activity) {
            @Override
            public void onSuccess(HttpResponse<BaseEntity> response) {
                BaseEntity entity = response.body();
                if (entity.getCode() == 0) {
                    //领取成功
                    showRewardDialog(missionTitle, entity.getRewardGold(), entity.getRewardExp());
                    // State 2 leaves the mission button inert in the click handler, so the same
                    // reward is not claimed twice from this list.
                    missionAdapter.getData().get(position).setMissionCompleted(2);
                    missionAdapter.notifyItemChanged(position);
                    //增加本地金币
                    long gold = AppSettings.getUserGold(userId);
                    gold = gold + Long.parseLong(entity.getRewardGold());
                    AppSettings.setUserGold(userId, gold);
                } else {
                    NormalUtil.showToast(activity, entity.getMessage());
                }
            }

            @Override
            public BaseEntity convertResponse(Response response) throws Throwable {
                BaseEntity baseEntity = new BaseEntity();
                String resultStr = response.body().string();
                baseEntity.parseResult(resultStr);
                return baseEntity;
            }
        });
    }


    /**
     * Bound to the dialog button in showRewardDialog, which assigns rewardPopup before the button
     * can be clicked.
     */
    private void dismissRewardPopup(View v) {
        rewardPopup.dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views; userId is read first so later
        // requests carry it.
        setContentView(R.layout.activity_mission_new);

        userId = AppSettings.getUserKey();

        initToolbar();

        // Applies the status-bar style through the ImmersionBar wrapper after the toolbar is set
        // up.
        ImmersionBarCompat.INSTANCE.withActivity(this).init(immersionBar -> applyStatusBarStyle(immersionBar));

        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadingView.setVisibility(View.VISIBLE);
        loadMissionList();
    }
}
