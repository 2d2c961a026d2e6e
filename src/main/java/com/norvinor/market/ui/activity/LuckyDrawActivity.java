/*
 * Runs a lucky-draw page: on start it fetches the prize board and fills eight slot layouts, a
 * winners marquee, a scrolling log list and the rule text, then picks the action button from the
 * remaining draw count. A tap on the draw button checks login, account binding and the allowed
 * hour window, then posts a LuckDraw request whose reply names the winning prize id. A highlight
 * then walks slots 1 to 8, driven by what-code 1 messages posted through ioHolder, and slows in
 * the sixth and seventh laps until it lands on the prize; what-code 3 flashes the background and
 * what-code 2 shows the prize dialog. The fields isRunning, i, round, position and delayTime carry
 * that state between the steps, and a watched reward ad triggers a reload of the board.
 */
package com.norvinor.market.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvinor.core.fragment.FixedDialogFragment;
import com.norvinor.core.utils.JsonUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.AppApplication;
import com.norvinor.market.data.entity.LuckyDataEntity;
import com.norvinor.market.data.entity.LuckyDrawLogEntity;
import com.norvinor.market.data.entity.LuckyDrawPrizeEntity;
import com.norvinor.market.data.entity.user.UserEntity;
import com.norvinor.market.main.ui.LuckyDrawPrizeDialogFragment;
import com.norvinor.market.manager.ad.AdConfigManager;
import com.norvinor.market.manager.ad.AdType;
import com.norvinor.market.ui.widget.VerticalTextView;
import com.norvinor.market.ui.widget.auto.AutoPollAdapter;
import com.norvinor.market.ui.widget.auto.AutoPollRecyclerView;
import com.norvinor.market.util.GlideImageLoader;
import com.norvinor.market.util.StringUtil;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.lzy.okgo.request.PostRequest;

import app.callback2.ErrorToastCallback;

import app.device.BuildInfo;

import config.HttpConfig;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;

import model.HttpResponse;

import net2.HttpRequestFactory;

import okhttp3.Response;

import app.activities.AppSettings;

import ui.titlebar.TitleBarHelper;

/**
 * 幸运抽奖页面
 */
public class LuckyDrawActivity extends BaseActivity {

    /**
     * Request code for the reward ad screen; onActivityResult reloads the board only for this code
     * with RESULT_OK.
     */
    public static final int REQUEST_AD_CODE = 0;

    private ImageView parentImage;
    private VerticalTextView hintView;
    private View loadingView;
    private TextView ruleView;
    private RelativeLayout contentLayout1;
    private RelativeLayout contentLayout2;
    private RelativeLayout contentLayout3;
    private RelativeLayout contentLayout4;
    private RelativeLayout contentLayout5;
    private RelativeLayout contentLayout6;
    private RelativeLayout contentLayout7;
    private RelativeLayout contentLayout8;
    private RelativeLayout operationLayout;
    private AutoPollRecyclerView logRecyclerView;
    private LuckyDataEntity luckyData;
    private LuckyDrawPrizeEntity prizeEntity;
    /**
     * Hour window for drawing, copied from the board's start and end dates; both stay 0 until a
     * board loads, so before that only hour 0 passes the check in startDraw.
     */
    private int startHour;
    private int endHour;
    /**
     * Cleared after the first board load so onResume does not start the marquee before it has any
     * text.
     */
    private boolean isFirst = true;
    /**
     * True from the draw request until the prize dialog is dismissed; drawLottery returns at once
     * while it is set.
     */
    private boolean isRunning = false;
    // 中奖位置
    private int position = 1;
    /**
     * Milliseconds between highlight steps; it resets to 50 for each draw and grows in laps 6 and
     * 7.
     */
    private int delayTime = 50;
    /**
     * Currently highlighted slot, 1 to 8, matching contentLayout1 to contentLayout8.
     */
    private int i = 1;
    // 第几环
    private int round = 1;
    //parentImage背景资源
    private int flashparentImageBackground = R.drawable.bg_lucky_draw_1;
    //抽奖是否停止
    private boolean outStop=false;

    /**
     * Second field of the draw reply, passed unchanged to the prize dialog.
     */
    private int nextPosition;

    /**
     * Guarded by isRunning so a second tap cannot start another request or animation while one is
     * in progress. The flag is set before the request. It is cleared on a non-zero code or a failed
     * request here, or when the prize dialog is dismissed.
     */
    private void drawLottery() {
        if (isRunning) {
            return;
        }
        isRunning = true;
        ((PostRequest) HttpRequestFactory.createPostRequest(HttpConfig.API_URL, activity).E("Act", "LuckDraw")).d(new ErrorToastCallback<LuckyDataEntity>(activity) {

            // Set once the animation starts, so onAfterFinish leaves isRunning for the dismiss
            // listener to clear.
            private boolean started = false;

            @Override
            public void onAfterFinish() {
                if (!started) {
                    isRunning = false;
                }
                // Runs after either outcome of the request, so the splash is hidden on failure
                // too.
                HiddenSplash(false);
            }

            @Override
            public void onSuccess(HttpResponse<LuckyDataEntity> httpResponse) {
                LuckyDataEntity dataEntity = httpResponse.body();
                if(dataEntity.getCode()==0){
                    // The reply message must be in "prizeId,next" form for findPrizeEntity;
                    // position has to be set before the animation starts, because handleMessage
                    // stops on it.
                    started = true;
                    // 初始化高亮框位置
                    i=1;
                    // 寻找中奖小框
                    findPrizeEntity(dataEntity.getMessage());
                    //高亮显示
                    highlightFrame();
                    // restartDraw resets the counters and sets isRunning again through
                    // showDrawingState.
                    restartDraw();
                }else{
                    isRunning=false;
                    NormalUtil.showErrorToast(activity,dataEntity.getMessage());
                }

            }

            @Override
            public LuckyDataEntity convertResponse(Response response) throws Throwable {
                if(response.body()!=null){
                    return JsonUtils.fromJson(response.body().string(), LuckyDataEntity.class);
                }
                return null;
            }
        });
    }

    /**
     * 遮盖用户昵称
     * @param nickName 用户昵称
     */
    private String maskNickName(String nickName) {
        // Null or empty names get a fixed placeholder.
        if (StringUtil.isNullOrEmpty(nickName)) {
            return "星***家";
        }
        // Keeps only the first and last character, so "Alice" becomes "A***e" and a one-letter
        // name "A" becomes "A***A".
        return nickName.substring(0, 1) + "***" + nickName.substring(nickName.length() - 1);
    }

    /**
     * Appends a new child that fills the slot, replacing a prize view added earlier. Other
     * children are left in place.
     */
    private void addPrizeView(RelativeLayout layout, LuckyDrawPrizeEntity item) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_lucky_draw_prize, null);
        ImageView ivPrizeLogo = (ImageView) view.findViewById(R.id.iv_prize_logo);
        TextView tvPrizeName = (TextView) view.findViewById(R.id.tv_prize_name);
        GlideImageLoader.loadImageNoSize(activity, item.getIcon(), ivPrizeLogo, R.drawable.ic_default_for_app_icon);
        tvPrizeName.setText(item.getTitle());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        // The layout resource id serves as a tag that marks the prize view, so a reload finds and
        // replaces the previous one instead of stacking another.
        View oldView = layout.findViewWithTag(R.layout.item_lucky_draw_prize);
        if (oldView != null) {
            layout.removeView(oldView);
        }
        view.setTag(R.layout.item_lucky_draw_prize);
        layout.addView(view);
    }

    private void startDraw() {
        UserEntity userEntity = AppApplication.getInstance().getUserEntity();
        // 检测是否登录
        if (AppSettings.isUserIdEmpty()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
            return;
        }

        if (AppSettings.isUserCredentialEmpty()) {
            if (userEntity == null) {
                NormalUtil.showToast(activity, "用户数据出错，请重新登录！");
                Intent intent = new Intent(activity, LoginActivity.class);
                startActivity(intent);
            } else {
                NormalUtil.showBindDialog(activity, userEntity, "抽奖需先绑定星玩游戏账号，是否绑定？");
            }
            return;
        }

        long currentTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Both ends are inclusive: with startHour 9 and endHour 21 a tap at 21:59 draws, and one
        // at 22:00 gets the not-draw-time toast.
        if (hour >= startHour && hour <= endHour) {
            drawLottery();
        } else {
            NormalUtil.showToast(activity, "当前不是抽奖时间");
        }
    }

    /**
     * Returns Unit so it can be passed as a method reference to showCustomDialog's ad action.
     */
    private Unit showRewardAd() {
        RewardAdActivity.startActivityForResult(activity, AdType.IMPEL_AD_LUCKY_DRAW, REQUEST_AD_CODE);
        return null;
    }

    /**
     * Turns off the watch-ad prompt, so later share taps open the ad screen directly.
     */
    private static Unit hideLookAdPrompt() {
        AppSettings.hideLookAdForLucky();
        return null;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        loadingView = findViewById(R.id.loadingView);
        // The loading view stays visible until the board request finishes, in either onSuccess or
        // onAfterFinish.
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setBackgroundColor(activity.getResources().getColor(R.color.color_background));
        parentImage=(ImageView)findViewById(R.id.iv_lucky_draw_parent);
        hintView = findViewById(R.id.vtv_hint);
        hintView.setTextStyle(15, 0, getResources().getColor(R.color.theme_lucky_draw_text_color));
        hintView.setTextStillTime(3000);
        hintView.setAnimTime(300);
        contentLayout1 = findViewById(R.id.rl_content_1);
        contentLayout2 = findViewById(R.id.rl_content_2);
        contentLayout3 = findViewById(R.id.rl_content_3);
        contentLayout4 = findViewById(R.id.rl_content_4);
        contentLayout5 = findViewById(R.id.rl_content_5);
        contentLayout6 = findViewById(R.id.rl_content_6);
        contentLayout7 = findViewById(R.id.rl_content_7);
        contentLayout8 = findViewById(R.id.rl_content_8);
        operationLayout = findViewById(R.id.rl_content_operation);
        logRecyclerView = (AutoPollRecyclerView) findViewById(R.id.rv_auto);
        logRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ruleView = findViewById(R.id.tv_rule);
        // Called last, because the response handlers use the views bound above.
        loadPrizeData();
    }

    /**
     * 加载抽奖数据
     */
    private void loadPrizeData() {
        final String url = "gameHomeUrlInfo/Prize.aspx";
        // Also called after a rewarded ad, so a fresh board with the updated surplus redraws the
        // slots and picks the button again.
        HttpRequestFactory.createPostRequest(url, activity).d(new ErrorToastCallback<LuckyDataEntity>(activity) {

            @Override
            public void onAfterFinish() {
                loadingView.setVisibility(View.GONE);
                HiddenSplash(false);
            }

            @Override
            public void onSuccess(HttpResponse<LuckyDataEntity> httpResponse) {
                loadingView.setVisibility(View.GONE);
                LuckyDataEntity dataEntity =httpResponse.body();
                if(dataEntity.getCode()==0){
                    initView(dataEntity);
                }else{
                    NormalUtil.showErrorToast(activity,dataEntity.getMessage());
                }

            }

            @Override
            public LuckyDataEntity convertResponse(Response response) throws Throwable {
                if (response.body() != null) {
                    return JsonUtils.fromJson(response.body().string(), LuckyDataEntity.class);
                }
                return null;
            }
        });
    }

    /**
     * 用抽奖数据初始化页面
     * @param dataEntity 幸运抽奖数据实体
     */
    public void initView(LuckyDataEntity dataEntity) {
        try {
            // 获取实体引用
            luckyData = dataEntity;
            // 初始化跑马灯
            ArrayList<String> textList = new ArrayList<>();
            for (LuckyDrawLogEntity logEntity : dataEntity.getBigLog()) {
                String text = "恭喜" + maskNickName(logEntity.getNickName()) + "抽中" + logEntity.getTitle();
                textList.add(text);
            }

            hintView.setTextList(textList);
            // Set before startAutoScroll so onResume restarts the marquee from now on.
            isFirst = false;
            hintView.startAutoScroll();

            // 初始化抽奖框内的内容
            addPrizeView(contentLayout1, dataEntity.getData().get(0));
            addPrizeView(contentLayout2, dataEntity.getData().get(1));
            addPrizeView(contentLayout3, dataEntity.getData().get(2));
            addPrizeView(contentLayout4, dataEntity.getData().get(3));
            addPrizeView(contentLayout5, dataEntity.getData().get(4));
            addPrizeView(contentLayout6, dataEntity.getData().get(5));
            addPrizeView(contentLayout7, dataEntity.getData().get(6));
            addPrizeView(contentLayout8, dataEntity.getData().get(7));

            // 判断按钮显示状态
            if (dataEntity.getSurplus() > 0) {
                showDrawButton();
            } else {
                if (!AppSettings.isLuckyDrawSharedToday() && AdConfigManager.isLuckyDrawAdOpen()) {
                    showShareButton();
                } else {
                    showTomorrowButton();
                }
            }

            // 初始化中奖记录滚动列表
            AutoPollAdapter shakeAdapter = new AutoPollAdapter(getApplicationContext(), dataEntity.getLog(), isDarkTheme());
            logRecyclerView.setAdapter(shakeAdapter);
            logRecyclerView.start();

            String explainStr = dataEntity.getExplain();
            // Each "<br>" becomes a blank line, so "a<br>b" is shown as "a", an empty line, then
            // "b".
            explainStr = explainStr.replace("<br>", "\n" + "\n");
            ruleView.setText(explainStr);
            // The start and end dates are used as hours of the day in startDraw.
            startHour = dataEntity.getStartDate();
            endHour = dataEntity.getEndDate();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 找到第几个中奖的小框
     *
     * @param prizeString 中奖信息
     */
    public void findPrizeEntity(String prizeString) {
        // Reads "prizeId,next"; for "5,3", a prize with id 5 at list index 2 gives position 3 and
        // nextPosition 3. If no id matches, prizeEntity and position keep their previous values.
        String[] prize = prizeString.split(",");
        int cuid = Integer.parseInt(prize[0]);
        nextPosition = Integer.parseInt(prize[1]);
        for (int i = 0; i < luckyData.getData().size(); i++) {
            LuckyDrawPrizeEntity entity = luckyData.getData().get(i);
            int id = entity.getId();
            if (id == cuid) {
                prizeEntity = entity;
                position = i + 1;
                break;
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 移动高亮框
        if (msg.what == 1) {
            // Moves one slot per message and wraps from 8 back to 1, counting a new lap each time.
            if (++i == 9) {
                // 一圈过后归为 1
                i = 1;
                round++;
            }

            //高亮显示
            highlightFrame();

            // 转到第6圈时，根据中奖位置开始变慢
            if (round == 6) {
                if (position > 4) {
                    delayTime += 50;
                } else if (position == 1){
                    delayTime += 150;
                } else {
                    delayTime += 100;
                }
            }

            // 开始慢慢接近
            if (round == 7) {
                // 速度要慢一些
                delayTime += 50;
            }

            // 第7圈到达中奖框时停止
            if (round == 7) {
                if (i == position) {
                    // Landing on the prize posts what-code 2 after a 500 ms pause instead of
                    // another step.
                    ioHolder.sendEmptyMessageDelayed(2, 500);
                } else {
                    ioHolder.sendEmptyMessageDelayed(1, delayTime);
                }
            } else {
                ioHolder.sendEmptyMessageDelayed(1, delayTime);
            }
        }

        // 显示中奖结果
        if (msg.what == 2) {
            // Stops the what-code 3 flash loop at its next tick.
            outStop = true;

            FixedDialogFragment dialog = LuckyDrawPrizeDialogFragment.FACTORY.newInstance(prizeEntity, nextPosition);
            dialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Dismissal ends the draw. It clears the highlight and shows only the share or
                    // tomorrow button, because the remaining draw count is not known again until a
                    // reload.
                    isRunning = false;
                    resetFrames();

                    if (!AppSettings.isLuckyDrawSharedToday() && AdConfigManager.isLuckyDrawAdOpen()) {
                        showShareButton();
                    } else {
                        showTomorrowButton();
                    }
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        }
        if (msg.what==3){
            //flash背景
            if(flashparentImageBackground==R.drawable.bg_lucky_draw_1){
                flashparentImageBackground=R.drawable.bg_lucky_draw_2;
            }else {
                flashparentImageBackground=R.drawable.bg_lucky_draw_1;
            }
            parentImage.setImageDrawable(getResources().getDrawable(flashparentImageBackground));
        // Re-posts itself every 500 ms, alternating the two backgrounds, until outStop is set.
        if (!outStop)
                ioHolder.sendEmptyMessageDelayed(3, 500);
        }

    }

    /**
     * Returns every slot to the plain frame, clearing the last highlight.
     */
    private void resetFrames() {
        contentLayout1.setBackgroundResource(R.drawable.bg_lucky_frame);
        contentLayout2.setBackgroundResource(R.drawable.bg_lucky_frame);
        contentLayout3.setBackgroundResource(R.drawable.bg_lucky_frame);
        contentLayout4.setBackgroundResource(R.drawable.bg_lucky_frame);
        contentLayout5.setBackgroundResource(R.drawable.bg_lucky_frame);
        contentLayout6.setBackgroundResource(R.drawable.bg_lucky_frame);
        contentLayout7.setBackgroundResource(R.drawable.bg_lucky_frame);
        contentLayout8.setBackgroundResource(R.drawable.bg_lucky_frame);
    }

    /**
     * Only changes the button image. The draw click listener stays attached, and the isRunning
     * guard in drawLottery makes taps do nothing.
     */
    private void showDrawingState() {
        isRunning = true;
        operationLayout.setBackgroundResource(R.drawable.bg_lucky_draw_ing);
    }

    private void showDrawButton() {
        operationLayout.setBackgroundResource(R.drawable.bg_lucky_draw_now);
        operationLayout.setOnClickListener(this::onDrawClick);
    }


    private void showShareButton() {
        operationLayout.setBackgroundResource(R.drawable.bg_lucky_draw_share);
        operationLayout.setOnClickListener(this::onShareClick);
    }

    private void showTomorrowButton() {
        operationLayout.setBackgroundResource(R.drawable.bg_lucky_draw_tomorrow);
        // A null listener leaves the button without any click action.
        operationLayout.setOnClickListener(null);
    }



    /**
     * Lights slot i and clears the slot before it, with slot 8 before slot 1. This works only
     * because i moves by exactly one step each time.
     */
    private void highlightFrame() {
        switch (i) {
            case 1:
                contentLayout1.setBackgroundResource(R.drawable.bg_white_10);
                contentLayout8.setBackgroundResource(R.drawable.bg_lucky_frame);
                break;
            case 2:
                contentLayout2.setBackgroundResource(R.drawable.bg_white_10);
                contentLayout1.setBackgroundResource(R.drawable.bg_lucky_frame);
                break;
            case 3:
                contentLayout3.setBackgroundResource(R.drawable.bg_white_10);
                contentLayout2.setBackgroundResource(R.drawable.bg_lucky_frame);
                break;
            case 4:
                contentLayout4.setBackgroundResource(R.drawable.bg_white_10);
                contentLayout3.setBackgroundResource(R.drawable.bg_lucky_frame);
                break;
            case 5:
                contentLayout5.setBackgroundResource(R.drawable.bg_white_10);
                contentLayout4.setBackgroundResource(R.drawable.bg_lucky_frame);
                break;
            case 6:
                contentLayout6.setBackgroundResource(R.drawable.bg_white_10);
                contentLayout5.setBackgroundResource(R.drawable.bg_lucky_frame);
                break;
            case 7:
                contentLayout7.setBackgroundResource(R.drawable.bg_white_10);
                contentLayout6.setBackgroundResource(R.drawable.bg_lucky_frame);
                break;
            case 8:
                contentLayout8.setBackgroundResource(R.drawable.bg_white_10);
                contentLayout7.setBackgroundResource(R.drawable.bg_lucky_frame);
                break;
        }
    }

    private void onShareClick(View view) {
        if (NormalUtil.isFastClick()) {
            return;
        }

        // While the prompt is enabled, a dialog offers the ad, a cancel button and a "don't
        // remind" option that calls hideLookAdPrompt; otherwise the ad opens straight away.
        if (AppSettings.isLookAdForLucky()) {
            NormalUtil.showCustomDialog(
                    activity,
                    "温馨提示",
                    "看广告免费再抽一次，看广告支持一下星玩吧！",
                    "看广告",
                    this::showRewardAd,
                    "取消",
                    null,
                    true,
                    true,
                    "不再提醒",
                    LuckyDrawActivity::hideLookAdPrompt,
                    null,
                    null
            );
        } else {
            RewardAdActivity.startActivityForResult(activity, AdType.IMPEL_AD_LUCKY_DRAW, REQUEST_AD_CODE);
        }
    }

    private void onDrawClick(View view) {
        if (NormalUtil.isFastClick()) {
            return;
        }

        startDraw();
    }

    /**
     * 重新开始抽奖
     */
    private void restartDraw() {
        // 开始抽奖动画
        outStop=false;
        delayTime = 50;
        i = 1;
        round = 1;
        // The first step comes after 50 ms; the flash starts at once.
        ioHolder.sendEmptyMessageDelayed(1, 50);
        //flash背景
        ioHolder.sendEmptyMessageDelayed(3, 0);
        showDrawingState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_AD_CODE && resultCode == Activity.RESULT_OK) {
            // A completed ad may grant another draw, so the board is fetched again and the button
            // is chosen from the new surplus.
            loadPrizeData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_draw);
        TitleBarHelper titleBar = new TitleBarHelper(this);
        titleBar.updateTitle("幸运大转盘", false);
        titleBar.setRightView1Text(getResources().getString(R.string.icon_kefu_e621));
        titleBar.setRightView1TextSize(getResources().getDimension(R.dimen.sp_20));
        // Opens the customer service web page with the user key and device model as query
        // parameters.
        titleBar.setRightView1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("extra_title", "在线客服");
                intent.putExtra("extra_url", "gameHomeUrlService/KeFu.aspx?UserId=" + AppSettings.getUserKey() + "&Phone=" + BuildInfo.Companion.getInstance().getModel() + "&AppVersion=2.4.2.3");
                activity.startActivity(intent);
            }
        });
        titleBar.legacyNoOp();
        // setContentView must come first, because initView looks up views by id.
        initView();
        initSplash();
    }

    /**
     * Runs the same login and binding checks as startDraw before opening the user's draw records;
     * the View parameter lets it serve as a click handler.
     */
    public void onMyRecordEvent(View view) {
        UserEntity userEntity = AppApplication.getInstance().getUserEntity();
        // 检测是否登录
        if (AppSettings.isUserIdEmpty()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
            return;
        }

        if (AppSettings.isUserCredentialEmpty()) {
            if (userEntity == null) {
                NormalUtil.showToast(activity, "用户数据出错，请重新登录！");
                Intent intent = new Intent(activity, LoginActivity.class);
                startActivity(intent);
            } else {
                NormalUtil.showBindDialog(activity, userEntity, "抽奖需先绑定星玩游戏账号，是否绑定？");
            }
            return;
        }

        Intent intent = new Intent(activity, MyLuckyDrawRecordActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The marquee is paused while the page is hidden and resumed in onResume.
        hintView.stopAutoScroll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirst) {
            hintView.startAutoScroll();
        }
    }

    public interface LuckyDrawListener {
        void onShare();
    }
}
