/*
 * Runs a free VIP prize wheel: it loads eight prizes and recent winners from the server, fills
 * eight frames, a scrolling hint line and a record list, and lets a logged-in user draw after a
 * reward ad returns success. A draw flows from onDrawClick to the ad screen, back through
 * onActivityResult as message 4, then to requestDraw, whose reply names a day count that
 * findPrizeEntity maps to one frame. The spin and the blinking background are timed by messages 1
 * and 3 posted through ioHolder and handled in handleMessage, and message 2 ends the spin by
 * showing the result. The drawRequested flag is shared by these steps so that a second request is
 * not started while one is pending or spinning, and drawStopped ends the background blink.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvinor.core.fragment.FixedDialogFragment;
import com.norvinor.core.utils.JsonUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.LuckyDataEntity;
import com.norvinor.market.data.entity.LuckyDrawLogEntity;
import com.norvinor.market.data.entity.LuckyDrawPrizeEntity;
import com.norvinor.market.main.ui.LuckyDrawVIPPrizeDialogFragment;
import com.norvinor.market.main.ui.user.VIPDefaultFragment;
import com.norvinor.market.manager.ad.AdType;
import com.norvinor.market.manager.ad.AdConfigManager;
import com.norvinor.market.ui.widget.VerticalTextView;
import com.norvinor.market.ui.widget.auto.AutoPollForVipAdapter;
import com.norvinor.market.ui.widget.auto.AutoPollRecyclerView;
import com.norvinor.market.util.LoginUtil;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.StringUtil;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.lzy.okgo.request.PostRequest;

import app.activities.AppSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import api.ApiUrls;

import okhttp3.Response;

import ui.titlebar.TitleBarHelper;

import app.callback2.ErrorToastCallback;

import app.device.BuildInfo;

import net2.HttpRequestFactory;

import model.HttpResponse;

/**
 * 免费转盘VIP
 */
public class LuckyDrawVipActivity extends BaseActivity {

    /**
     * Covers the screen until the prize request ends; both onSuccess and onAfterFinish of
     * loadVipPrize hide it.
     */
    private View loadingView;
    private VerticalTextView hintView;
    /**
     * Stays true until initView receives at least one winner log, so onResume only restarts
     * scrolling when there is text to scroll.
     */
    private boolean hintIdle=true;

    /**
     * Set by initView(LuckyDataEntity) and read by findPrizeEntity; while it is still null, a draw
     * reply fails inside findPrizeEntity's catch and shows the retry toast.
     */
    private LuckyDataEntity luckyData;

    private boolean drawRequested=false;

    private ImageView luckyDrawParent;

    /**
     * Frames 1 to 8 hold prize list indices 0 to 7 in the order highlightPosition walks them, so
     * frame n is rlContentn.
     */
    private RelativeLayout rlContent1;
    private RelativeLayout rlContent2;
    private RelativeLayout rlContent3;
    private RelativeLayout rlContent4;
    private RelativeLayout rlContent5;
    private RelativeLayout rlContent6;
    private RelativeLayout rlContent7;
    private RelativeLayout rlContent8;
    private RelativeLayout rlContentOperation;
    private AutoPollRecyclerView autoPollRecyclerView;
    /**
     * One-based frame the spin must stop on, set by findPrizeEntity as the chosen list index plus
     * one.
     */
    private int targetPosition = 1;
    /**
     * Gap in milliseconds between spin steps; it starts at 50 and only grows during laps 6 and 7.
     */
    private int delayMs = 50;
    /**
     * Frame currently lit, kept in 1..8 by the wrap in message 1.
     */
    private int currentPosition = 1;
    /**
     * Lap counter starting at 1 and raised each time currentPosition wraps from 8 back to 1.
     */
    private int cycleCount = 1;
    /**
     * Tracks which of the two wheel backgrounds is shown, so message 3 knows which one to switch
     * to.
     */
    private int parentImageRes = R.drawable.bg_lucky_draw_1;

    /**
     * False while a spin runs; message 2 sets it, which stops message 3 from posting itself again.
     */
    private boolean drawStopped = false;

    private TextView ruleText;
    private View recordLayout;
    private View ruleLayout;

    /**
     * Prize chosen by findPrizeEntity; message 2 reads its day count to pick between the toast and
     * the prize dialog.
     */
    private LuckyDrawPrizeEntity prizeEntry;

    /**
     * Request code passed to RewardAdActivity and checked again in onActivityResult.
     */
    public static final int REQUEST_AD_CODE = 0;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void handleMessage(Message msg) {
        // Message codes: 1 is one spin step, 2 shows the result, 3 blinks the background and 4
        // asks the server for a draw.
        super.handleMessage(msg);

        /**
         * 开始转盘
         */
        if (msg.what == 1) {
            // One step moves the light one frame clockwise; passing frame 8 starts a new lap at
            // frame 1.
            currentPosition++;
            if (currentPosition == 9) {
                currentPosition = 1;
                cycleCount++;
            }

            highlightPosition();//移动动画

            /**
             * 控制转盘移动速度
             */
            // 递减速度
            if (cycleCount == 6) {
                // During lap 6 each of its eight steps adds 50, 100 or 150 ms depending on the
                // target. For target 5, the delay grows from 50 to 450 over lap 6, then reaches
                // 500, 550, 600 and 650 on frames 1 to 4 of lap 7. Landing on 5 then schedules
                // message 2.
                if (targetPosition > 4)
                    delayMs += 50;
                else if (targetPosition == 1)
                    // 最慢
                    delayMs += 150;
                else
                    // 慢一点
                    delayMs += 100;
            }
            // 最后一圈
            if (cycleCount == 7) delayMs += 50;
            // Only in lap 7 is the stop checked, so the wheel always turns six full laps first;
            // target 1 stops on the very step that starts lap 7.
            if (cycleCount == 7) {
                // 动画执行完毕
                if (currentPosition == targetPosition)
                    // 显示中奖信息
                    ioHolder.sendEmptyMessageDelayed(2, 500);
                else
                    ioHolder.sendEmptyMessageDelayed(1, delayMs);
            } else
                ioHolder.sendEmptyMessageDelayed(1, delayMs);
        }
        if (msg.what == 2){
            drawStopped = true;
            // A day count of 0 is treated as no prize: the user only gets a toast, and the button
            // is disabled right away.
            if (prizeEntry.getDay() == 0) {
                NormalUtil.showToast(activity, "谢谢参与，明天再来");
                resetFrames(); // 重置所有框
                drawRequested = false;
                disableDrawButton();// 禁止按钮点击
            }else {
                // For a real prize, the frames are reset and the button is disabled only when the
                // dialog is dismissed, so the lit frame stays visible while the dialog shows.
                FixedDialogFragment dialogFragment = LuckyDrawVIPPrizeDialogFragment.LAUNCHER.newInstance(prizeEntry);
                dialogFragment.setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Clearing the flag here ends the guard that requestDraw set for this
                        // draw.
                        drawRequested = false;
                        // 重置所有框
                        resetFrames();
                        // 禁止按钮点击
                        disableDrawButton();
                    }
                });
                dialogFragment.show(getSupportFragmentManager(), "");
            }


        }
        if (msg.what == 3){
            // 转换背景
            if (parentImageRes==R.drawable.bg_lucky_draw_1){
                parentImageRes = R.drawable.bg_lucky_draw_2;
            }else {
                parentImageRes = R.drawable.bg_lucky_draw_1;
            }
            luckyDrawParent.setImageDrawable(getResources().getDrawable(parentImageRes));
            // 转换背景循环
            if (!drawStopped){
                ioHolder.sendEmptyMessageDelayed(3,500);
            }
        }
        if (msg.what == 4){
            // Reached one second after a successful ad result, through onActivityResult.
            requestDraw();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a finished ad with RESULT_OK starts a draw; a cancelled ad leaves the wheel idle.
        if (requestCode == REQUEST_AD_CODE && resultCode==Activity.RESULT_OK){
            ioHolder.sendEmptyMessageDelayed(4,1000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_draw_vip);
        TitleBarHelper titleBarHelper = new TitleBarHelper(this);
        titleBarHelper.updateTitle("免费转盘VIP", false);
        titleBarHelper.setRightView1Text(getResources().getString(R.string.icon_kefu_e621));
        titleBarHelper.setRightView1TextSize(getResources().getDimension(R.dimen.sp_20));
        titleBarHelper.setRightView1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("extra_title", "在线客服");
                // The support page gets the user key, the device model and a fixed version string
                // as query parameters.
                String url = "gameHomeUrlService/KeFu.aspx" + "?UserId=" + AppSettings.getUserKey() + "&Phone=" + BuildInfo.Companion.getInstance().getModel() + "&AppVersion=2.4.2.3";
                intent.putExtra("extra_url", url);
                activity.startActivity(intent);
            }
        });

        initView();
        initSplash();
    }

    /**
     * 初始化View
     */
    private void initView() {
        loadingView=findViewById(R.id.loadingView);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setBackgroundColor(activity.getResources().getColor(R.color.color_background));
        luckyDrawParent = findViewById(R.id.iv_lucky_draw_parent);
        hintView = findViewById(R.id.vtv_hint);
        // Hint text style and timing: each winner line stays for 3 s, then animates for 300 ms to
        // the next.
        hintView.setTextStyle(15, 0,getResources().getColor(R.color.theme_lucky_draw_text_color));
        //单位毫秒
        hintView.setTextStillTime(3000);
        hintView.setAnimTime(300);

        // 第一项
        rlContent1 = findViewById(R.id.rl_content_1);
        rlContent2 = findViewById(R.id.rl_content_2);
        rlContent3 = findViewById(R.id.rl_content_3);
        rlContent4 = findViewById(R.id.rl_content_4);
        rlContent5 = findViewById(R.id.rl_content_5);
        rlContent6 = findViewById(R.id.rl_content_6);
        rlContent7 = findViewById(R.id.rl_content_7);
        rlContent8 = findViewById(R.id.rl_content_8);
        rlContentOperation = findViewById(R.id.rl_content_operation);

        autoPollRecyclerView = findViewById(R.id.rv_auto);
        autoPollRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // 规则文字
        ruleText = findViewById(R.id.tv_rule);
        recordLayout = findViewById(R.id.cl_record);
        ruleLayout = findViewById(R.id.cl_rule);


        View buyVIPView = findViewById(R.id.buyView);
        buyVIPView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The VIP page opens only when requireLogin returns false, the same result that
                // onDrawClick needs before it goes on.
                if (!LoginUtil.requireLogin(LuckyDrawVipActivity.this, true)) {
                    VIPDefaultFragment.LAUNCHER.launch(activity);
                }
            }
        });

        loadVipPrize();
    }

    /**
     * 获取VIP奖项数据
     */
    private void loadVipPrize() {
        // Loads the eight prizes, the winner log, the remaining draw count and the rule text;
        // onSuccess passes them to initView(LuckyDataEntity).
        HttpRequestFactory.createPostRequest("gameHomeUrlVIP/VIPPrize.aspx", activity).d(new ErrorToastCallback<LuckyDataEntity>(activity) {

            @Override
            public void onAfterFinish() {
                loadingView.setVisibility(View.GONE);
                HiddenSplash(false);
            }

            @Override
            public void onSuccess(HttpResponse<LuckyDataEntity> response) {
                loadingView.setVisibility(View.GONE);
                LuckyDataEntity luckyDrawEntity = response.body();
                // A code other than 0 shows the server message and leaves the frames empty and the
                // draw button unbound.
                if (luckyDrawEntity.getCode() == 0) {
                    initView(luckyDrawEntity);
                } else {
                    NormalUtil.showToast(activity, luckyDrawEntity.getMessage());
                }
            }

            @Override
            public LuckyDataEntity convertResponse(Response response) throws Throwable {
                // A reply without a body converts to null.
                if (response.body() != null) {
                    return JsonUtils.fromJson(response.body().string(), LuckyDataEntity.class);
                } else return null;
            }
        });
    }

    /**
     * 加载并初始化奖项布局
     */
    private void addPrizeView(RelativeLayout layout, LuckyDrawPrizeEntity item) {

        // The item is inflated without a parent, so its full-size layout params are set by hand
        // before it is added to the frame.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_lucky_draw_prize_vip, null);
        ImageView logoView = view.findViewById(R.id.iv_prize_logo);
        TextView titleView = view.findViewById(R.id.tv_prize_name);
        // A zero-day prize gets a different icon from the day prizes, matching the no-prize case
        // in message 2.
        if (item.getDay() == 0) {
            logoView.setBackgroundResource(R.drawable.icon_lucky_draw_vip_2);
        } else {
            logoView.setBackgroundResource(R.drawable.icon_lucky_draw_vip_1);
        }
        titleView.setText(item.getName());
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layout.addView(view);
    }

    /**
     * 点击抽奖
     * @param view View
     */
    private void onDrawClick(View view) {
        // Rapid repeat taps are ignored before any login or ad check.
        if (NormalUtil.isFastClick()) return;
        // 是否登录
        if (LoginUtil.requireLogin(this, true)) return;
        // 是否展示广告
        if (AdConfigManager.isLuckyDrawVipAdOpen()) {
            RewardAdActivity.startActivityForResult(activity, AdType.IMPEL_AD_LUCKY_DRAW_VIP, REQUEST_AD_CODE);
        } else {
            NormalUtil.showTip(activity, "该功能正在维护中");
        }
    }

    /**
     * 请求抽奖结果
     */
    private void requestDraw(){
        // This guard stops a second request, for example from a repeated ad result, while one is
        // pending or the wheel is still turning. The flag is cleared when the request ends without
        // starting the wheel and when a result finishes.
        if (drawRequested) return;
        drawRequested = true;
        ((PostRequest) HttpRequestFactory.createPostRequest(ApiUrls.LUCKY_DRAW,activity)
                .E("Act","LuckDraw"))
                .d(new ErrorToastCallback<LuckyDataEntity>(activity) {
                    // Per-request flag: once the wheel has started, onAfterFinish leaves
                    // drawRequested set, so only message 2 or the prize dialog clears it.
                    private boolean animationStarted = false;

                    @Override
                    public void onAfterFinish() {
                        // On failure, on a non-zero code or when findPrizeEntity fails, the wheel
                        // never starts, so the guard is lifted here to allow another try.
                        if (!animationStarted) drawRequested = false;
                        HiddenSplash(false);
                    }

                    @Override
                    public void onSuccess(HttpResponse<LuckyDataEntity> response) {
                        LuckyDataEntity luckyDrawEntity = response.body();
                        if (luckyDrawEntity.getCode() == 0) {
                            // When findPrizeEntity returns false, it has already shown its toast,
                            // and the flag stays false so that onAfterFinish can release the
                            // guard.
                            currentPosition = 1;
                            if (!findPrizeEntity(luckyDrawEntity.getMessage())) return;

                            // 高亮启动第一项
                            highlightPosition();

                            animationStarted = true;
                            startAnimation();

                        } else {
                            drawRequested = false;
                            NormalUtil.showToast(activity, luckyDrawEntity.getMessage());
                        }

                    }

                    @Override
                    public LuckyDataEntity convertResponse(Response response) throws Throwable {
                        if (response.body() != null) {
                            return JsonUtils.fromJson(response.body().string(), LuckyDataEntity.class);
                        } else return null;
                    }
                });
    }

    /**
     * 中奖 重置所有框的背景
     */
    private void resetFrames() {
        // Returns every frame to the plain frame background, including the one the spin stopped
        // on.
        rlContent1.setBackgroundResource(R.drawable.bg_lucky_frame);
        rlContent2.setBackgroundResource(R.drawable.bg_lucky_frame);
        rlContent3.setBackgroundResource(R.drawable.bg_lucky_frame);
        rlContent4.setBackgroundResource(R.drawable.bg_lucky_frame);
        rlContent5.setBackgroundResource(R.drawable.bg_lucky_frame);
        rlContent6.setBackgroundResource(R.drawable.bg_lucky_frame);
        rlContent7.setBackgroundResource(R.drawable.bg_lucky_frame);
        rlContent8.setBackgroundResource(R.drawable.bg_lucky_frame);
    }

    /**
     * 绑定抽奖按钮点击事件
     */
    private void bindDrawButton() {
        rlContentOperation.setBackgroundResource(R.drawable.bg_lucky_draw_now);
        // Bound only when initView sees draws left; taps then go through onDrawClick.
        rlContentOperation.setOnClickListener(this::onDrawClick);
    }

    /**
     * 开始抽奖
     */
    private void startDrawing() {
        // Shows the in-progress button image; the tap listener stays bound, but requestDraw's
        // guard blocks further draws.
        drawRequested = true;
        rlContentOperation.setBackgroundResource(R.drawable.bg_lucky_draw_ing);
    }

    /**
     * 取消抽奖按钮点击事件
     */
    private void disableDrawButton() {
        // Shows the come-back-tomorrow image and removes the tap listener, so further taps do
        // nothing until initView binds the button again.
        rlContentOperation.setBackgroundResource(R.drawable.bg_lucky_draw_tomorrow);
        rlContentOperation.setOnClickListener(null);
    }



    /**
     * 设置转动的部分背景
     */
    private void highlightPosition() {
        // Lights the current frame and restores only the one before it; case 1 restores frame 8
        // because the light wraps. A value outside 1..8 changes nothing.
        switch (currentPosition) {
            case 1:
                rlContent1.setBackgroundResource(R.drawable.bg_white_10);
                rlContent8.setBackgroundResource(R.drawable.bg_lucky_frame);
                break;
            case 2:
                rlContent2.setBackgroundResource(R.drawable.bg_white_10);
                rlContent1.setBackgroundResource(R.drawable.bg_lucky_frame);
                break;
            case 3:
                rlContent3.setBackgroundResource(R.drawable.bg_white_10);
                rlContent2.setBackgroundResource(R.drawable.bg_lucky_frame);
                break;
            case 4:
                rlContent4.setBackgroundResource(R.drawable.bg_white_10);
                rlContent3.setBackgroundResource(R.drawable.bg_lucky_frame);
                break;
            case 5:
                rlContent5.setBackgroundResource(R.drawable.bg_white_10);
                rlContent4.setBackgroundResource(R.drawable.bg_lucky_frame);
                break;
            case 6:
                rlContent6.setBackgroundResource(R.drawable.bg_white_10);
                rlContent5.setBackgroundResource(R.drawable.bg_lucky_frame);
                break;
            case 7:
                rlContent7.setBackgroundResource(R.drawable.bg_white_10);
                rlContent6.setBackgroundResource(R.drawable.bg_lucky_frame);
                break;
            case 8:
                rlContent8.setBackgroundResource(R.drawable.bg_white_10);
                rlContent7.setBackgroundResource(R.drawable.bg_lucky_frame);
                break;
        }
    }

    /**
     * 开始动画
     */
    private void startAnimation() {
        // Resets the spin state, starts the background blink at once and the first step after 50
        // ms.
        drawStopped =false;
        // 初始化参数
        delayMs = 50;
        currentPosition = 1;
        cycleCount = 1;
        ioHolder.sendEmptyMessageDelayed(1, 50);
        ioHolder.sendEmptyMessageDelayed(3, 0);

        startDrawing();
    }

    /**
     * 获取中奖信息
     * @return true表示获取中奖信息成功
     */
    public boolean findPrizeEntity(String win_name) {
        try {
            // The reply's message field carries the day count; a non-numeric value throws and
            // falls into the catch, which shows the retry toast and returns false.
            int winD = Integer.parseInt(win_name);
            List<Integer> sameEntity = new ArrayList<Integer>();
            // Collects every list index whose prize has that day count, since the same day count
            // can sit in more than one frame.
            for (int j = 0; j < luckyData.getData().size(); j++) {
                if (luckyData.getData().get(j).getDay() == winD) {
                    sameEntity.add(j);
                }
            }
            // 如果有多个中奖项，没一项的概率都是平等的，随机选一项
            if (sameEntity.size() > 1) {
                Random random = new Random();
                int randomPosition = random.nextInt(sameEntity.size());
                // Each match is equally likely. For day 3 at indices 2 and 4, the target becomes
                // frame 3 or frame 5.
                targetPosition = sameEntity.get(randomPosition) + 1;
                prizeEntry = luckyData.getData().get(sameEntity.get(randomPosition));
            }
            // 中奖项只有一个
            else {
                // When no prize matches, get(0) throws, and the catch reports failure instead of
                // starting the wheel.
                targetPosition = sameEntity.get(0) + 1;
                prizeEntry = luckyData.getData().get(sameEntity.get(0));
            }
            return true;
        } catch (Exception e) {
            NormalUtil.showToast(activity, "数据有误，请重试");
            return false;
        }
    }

    /**
     * 昵称打码
     */
    private String maskNickName(String nickName) {
        // A null or empty name gets a fixed placeholder. Otherwise the first and last characters
        // are kept, so "Alice" becomes "A***e" and a one-letter name "A" becomes "A***A".
        if (StringUtil.isNullOrEmpty(nickName)) {
            return "爱***家";
        }
        return nickName.substring(0, 1) + "***" + nickName.substring(nickName.length() - 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scrolling is stopped while paused and restarted in onResume only when hint lines exist.
        hintView.stopAutoScroll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!hintIdle){
            hintView.startAutoScroll();
        }

    }

    public void initView(LuckyDataEntity luckyData) {
        try {
            this.luckyData = luckyData;
            // 更新公告
            List<String> lotteryLogs = new ArrayList<>();
            // One hint line is built for each winner log entry; a null log leaves the list empty,
            // so the hint stays idle and the voice icon stays hidden.
            if (luckyData.getLog() != null) for (LuckyDrawLogEntity log : luckyData.getLog()) {
                lotteryLogs.add("恭喜" + maskNickName(log.getNickName()) + "抽中" + log.getDay() + "天VIP");
            }
            if (!lotteryLogs.isEmpty()) {
                hintView.setTextList(lotteryLogs);
                hintIdle = false;
                hintView.startAutoScroll();
                findViewById(R.id.voiceView).setVisibility(View.VISIBLE);
            }

            // 更新奖项
            addPrizeView(this.rlContent1, luckyData.getData().get(0));
            addPrizeView(this.rlContent2, luckyData.getData().get(1));
            addPrizeView(this.rlContent3, luckyData.getData().get(2));
            addPrizeView(this.rlContent4, luckyData.getData().get(3));
            addPrizeView(this.rlContent5, luckyData.getData().get(4));
            addPrizeView(this.rlContent6, luckyData.getData().get(5));
            addPrizeView(this.rlContent7, luckyData.getData().get(6));
            addPrizeView(this.rlContent8, luckyData.getData().get(7));

            // 更新抽奖按钮
            if (luckyData.getSurplus() > 0) {
                bindDrawButton();
            } else {
                disableDrawButton();
            }

            // 更新中奖记录
            if (luckyData.getLog()==null||luckyData.getLog().size()==0){
                recordLayout.setVisibility(View.GONE);
            }else {
                recordLayout.setVisibility(View.VISIBLE);
                AutoPollForVipAdapter autoPollForVipAdapter = new AutoPollForVipAdapter(getApplicationContext(), luckyData.getLog(), isDarkTheme());
                autoPollRecyclerView.setAdapter(autoPollForVipAdapter);
                autoPollRecyclerView.start();
            }

            // 更新规则说明
            String explain = luckyData.getExplain();
            // An empty explanation hides the rule section.
            if (explain.isEmpty()) {
                ruleLayout.setVisibility(View.GONE);
            } else {
                ruleLayout.setVisibility(View.VISIBLE);
                // 换行标签替换为换行
                // 上面已经判断过字符串非空，这里不用判null
                explain=explain.replace("<br>","\n\n");
                ruleText.setText(explain);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
