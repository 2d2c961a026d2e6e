/*
 * Shows one user's profile page. The user id comes from the intent; the screen fills a collapsing
 * header with counts, account age, avatar, level, visitor avatars and medals, and hangs six tabbed
 * fragments on a ViewPager. onCreate reads the id, calls init to bind views and listeners, then
 * calls loadUserInfo(1), whose success callback sets userData, which later click handlers read.
 * Following, unfollowing and greeting share the isFollowing, isToFollow and requesting flags, and
 * updateFollowButtons redraws the buttons from those flags. The avatar path runs from picker or
 * camera to crop to upload, linked by request codes 1, 3 and 2 in onActivityResult and by the
 * static imagePath Uri.
 */
package com.norvinor.market.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.core.kotlin.ExtendsionForCommonKt;
import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.core.utils.StatusBarUtils;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.AppApplication;
import com.norvinor.market.data.database.FavoriteDao;
import com.norvinor.market.data.entity.ChatMsgEntity;
import com.norvinor.market.data.entity.UserInfoDataEntity;
import com.norvinor.market.data.entity.UserInfoHomeListEntity;
import com.norvinor.market.data.entity.user.UserEntity;
import com.norvinor.market.event.EventManager;
import com.norvinor.market.main.ui.sharing.SharingListFragment;
import com.norvinor.market.ui.adapter.MainTabAdapter;
import com.norvinor.market.ui.fragment.UserCommentFragment;
import com.norvinor.market.ui.fragment.UserInfoFollowFragment;
import com.norvinor.market.ui.fragment.UserInfoHomeFragment;
import com.norvinor.market.ui.fragment.UserInfoTopicFragment;
import com.norvinor.market.ui.fragment.UserSubjectFragment;
import com.norvinor.market.util.DateUtils;
import com.norvinor.market.util.GlideImageLoader;
import com.norvinor.market.util.StringUtil;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.io.FileUtils;
import com.norvinor.market.util.network.http.BaseEntity;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.ruffian.library.widget.RTextView;

import app.activities.AppSettings;

import app.storage.AppFileUtils;

import app.callback2.ErrorToastCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import api.ApiUrls;

import favorite.FavoriteHelper;

import permission.PermissionCallback;
import permission.PermissionHelper;

import model.HttpResponse;

import net2.HttpRequestFactory;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import settings.SettingsKeys;

/**
 * 类描述：用户主页
 */
@SuppressWarnings("FieldCanBeLocal")
public class UserInfoActivity extends BaseActivity implements PermissionCallback {

    /**
     * Stays 0 until onCreate or onNewIntent reads the "extra_user_id" extra; any value of 0 or
     * below makes loadUserInfo and requestFollow return at once, and onCreate finishes the screen.
     */
    private long userId = 0;
    /**
     * Checked for null in onRequestPermissionsResult before it is offered the result; while it is
     * null every result goes straight to the superclass.
     */
    private PermissionHelper permissionHelper;
    private Toolbar toolbar;

    private ProgressBar followButton;
    /**
     * friendButton is shown by init only when the signed-in id equals userId; chatButton's text
     * and visibility are set by updateFollowButtons and sendGreeting.
     */
    private ProgressBar friendButton, chatButton;
    private TabLayout tabLayout;
    private TextView titleView, nameView, yearView;
    /**
     * Null until loadUserInfo succeeds with code 0; the follow and fans area clicks check it,
     * while the follow and chat paths use it without a check.
     */
    private UserInfoDataEntity userData;
    private ViewPager viewPager;
    private View headerView;
    private TextView followCountView, fansCountView, levelView;
    private AppBarLayout appBarLayout;
    /**
     * loadUserInfo appends six titles on a successful load, in the same order as the fragment list
     * that is handed to MainTabAdapter with it.
     */
    private List<String> tabTitles = new ArrayList<>();
    private TextView userIdView, medalText, noVisitView;
    private LinearLayout visitUserLayout, visitAreaLayout;
    private TextView editInfoView;
    /**
     * Static, so it is shared across instances and outlives this activity; openCamera sets it to
     * the camera output, startCrop overwrites it with the crop output, and uploadAvatar reads
     * whichever was set last.
     */
    private static Uri imagePath;
    /**
     * Holds the avatar chooser created in showAvatarDialog, so that dialogClickListener can
     * dismiss it after either choice.
     */
    private AlertDialog dialog;
    private ImageView medalImageView, avatarView;
    private RTextView medalRightView;
    //是否正在请求
    private boolean requesting;
    //是否已经关注
    private boolean isFollowing = false;
    /**
     * Copied from userData.isToFollow(); when true the chat button reads "私信" (private message)
     * and opens a chat, and when false a tap sends a greeting if one is due.
     */
    private boolean isToFollow = false;

    /**
     * Handles taps on the follow-count and fans-count areas; both cases return without acting
     * until userData has been loaded.
     */
    private final View.OnClickListener areaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.userfollowArea://我的关注
                    if (userData == null) {
                        return;
                    }
                    String title;
                    // The own-profile title needs a signed-in id equal to userData's id as a
                    // string; otherwise gender "男" picks "他的关注" (his follows), and any other
                    // gender, null included, picks "她的关注" (her follows).
                    if (!AppSettings.isUserIdEmpty() && AppSettings.getUserId().equals(String.valueOf(userData.getUserId()))) {
                        title = "我的关注";
                    } else if ("男".equals(userData.getGender())) {
                        title = "他的关注";
                    } else {
                        title = "她的关注";
                    }
                    // Passes userData's id rather than the userId field, plus the title and the
                    // constant 4.
                    MyFollowActivity.startActivity(activity, userData.getUserId(), title, 4);
                    break;
                case R.id.userfansArea://我的粉丝
                    if (userData == null) {
                        return;
                    }
                    // Passes the activity's userId and a flag that is 0 when the gender is "男" and
                    // 1 for any other value, null included.
                    UserFollowActivity.Companion.startActivity(activity, userId, !"男".equals(userData.getGender()) ? 1 : 0, false);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 通过Uri读取图片
     */
    private Bitmap loadBitmapFromUri(Uri uri) {
        // try-with-resources closes the stream even when decoding fails; an IOException,
        // FileNotFoundException included, yields null, and BitmapFactory also returns null for
        // data it cannot decode.
        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
            return BitmapFactory
                    .decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取标题栏高度
     */
    private int getTitleBarHeight() {
        // Converts 45 dp to pixels; init uses it for the toolbar height, with the status bar
        // added, and for the title layout, with 71 added.
        return ScreenUtils.dpToPxInt(45);
    }

    /**
     * APPBar滚动变化监听器
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int
            verticalOffset) {
        // The scroll range is the measured app bar height minus 71, the same 71 pixels that init
        // adds to the title layout.
        int appBarHeight = appBarLayout.getMeasuredHeight();
        int availableScrollHeight = appBarHeight - 71;

        // Locale.ROOT forces a '.' decimal separator, so Float.parseFloat can read the two-decimal
        // text on devices whose locale would print a comma.
        NumberFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ROOT));
        // If formatting or parsing throws, factor stays 0 and the header remains fully opaque.
        float factor = 0;
        try {
            // Example: measured height 471 gives a range of 400; an offset of -200 gives 200 / 400
            // = "0.50", so factor is 0.5 and the header alpha becomes 0.5.
            factor = Float.parseFloat(decimalFormat
                    .format(Math.abs(verticalOffset * 1.0f)
                            / availableScrollHeight));
        } catch (Exception e) {
            e.printStackTrace();
        }
        headerView.setAlpha(1.0f - factor);
        // The toolbar title appears as soon as the header fades at all, and it is hidden only when
        // the header is fully opaque, which is when the offset is 0.
        if (headerView.getAlpha() == 1) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Followed: "已关注" (followed) with the chat button visible, reading private message when
     * isToFollow, "打招呼" (say hi) when AppSettings.isSayHiDue(userId), and "已打招呼" (already greeted)
     * otherwise; not followed: "关注" (follow) with the chat button hidden.
     */
    private void updateFollowButtons() {
        if (isFollowing) {
            followButton.setText("已关注");
            chatButton.setVisibility(View.VISIBLE);
            if (isToFollow) {
                chatButton.setText("私信");
            } else if (AppSettings.isSayHiDue(userId)){
                chatButton.setText("打招呼");
            } else {
                chatButton.setText("已打招呼");
            }
        } else {
            if (followButton != null) {
                followButton.setText("关注");
            }
            chatButton.setVisibility(View.GONE);
        }
    }

    /**
     * 更改关注状态
     */
    private void changeFollowState(int act) {
        // Takes over when the follow request returns code 1, and passes type 9, the requested act
        // and the viewed user's id to FavoriteHelper.syncFavoriteStatus.
        FavoriteHelper.syncFavoriteStatus(9, act, userData.getUserId(), this.activity, new FavoriteHelper.OnFavoriteSyncListener() {
            @Override
            public void onSynced(int type, int actType, long id) {
                // The callback's actType decides the direction: with 10 fans, actType 0 shows and
                // stores 11 and marks following; any other actType shows and stores 9 and clears
                // following.
                if (actType == 0) {
                    fansCountView.setText("" + (userData.getFansCount() + 1));
                    userData.setFansCount(userData.getFansCount() + 1);

                    isFollowing = true;
                    NormalUtil.showToast(activity, "关注成功");
                } else {
                    fansCountView.setText("" + (userData.getFansCount() - 1));
                    userData.setFansCount(userData.getFansCount() - 1);
                    isFollowing = false;
                    NormalUtil.showToast(activity, "取消关注成功");
                }
                // Redrawn after the flag changes so that the follow text and the chat button agree
                // with isFollowing.
                updateFollowButtons();
            }
        });
    }

    /**
     * 用户关注与取消关注
     */
    private void requestFollow(final int act) {
        // Returns while a previous follow request is still running, which keeps quick repeat taps
        // from sending a second request; requesting is set in onRequestStart and cleared in
        // onAfterFinish.
        if (userId <= 0 || requesting) {
            return;
        }
        String action;
        // act 0 sends FollowUser; any other value sends CancelFollowUser.
        if (act == 0) {
            action = "FollowUser";
        } else {
            action = "CancelFollowUser";
        }
        // The request pairs the key Act with the chosen action, UserId with
        // AppSettings.getUserKey(), and toUserId with the viewed userId.
        PostRequest<BaseEntity> postRequest = HttpRequestFactory.createPostRequest(ApiUrls.USER_FOLLOW_URL, activity);
        postRequest.E("Act", action)
                .E("UserId", AppSettings.getUserKey())
                .D("toUserId", userId)
                .d(new ErrorToastCallback<BaseEntity>(activity) {
                    @Override
                    public void onRequestStart(Request<BaseEntity, ? extends Request<?, ?>> request) {
                        showLoadingView();
                        // Set when the request starts, not when requestFollow is called, so the
                        // guard above applies only once the callback has begun.
                        requesting = true;
                    }

                    @Override
                    public void onSuccess(HttpResponse<BaseEntity> response) {
                        BaseEntity entity = response.body();
                        // Only codes 0, 1 and 500 are acted on; code 500 shows the server's
                        // message, and any other code changes nothing on screen.
                        switch (entity.getCode()) {
                            case 0:
                                // On code 0 the fan count is adjusted locally by one, and the
                                // local favorite table (type 9) is brought in line. The buttons
                                // are redrawn here and again from the DAO callbacks.
                                if (act == 0) {
                                    fansCountView.setText("" + (userData.getFansCount() + 1));
                                    userData.setFansCount(userData.getFansCount() + 1);

                                    isFollowing = true;

                                    // The DAO checks keep the local type-9 record in step with the
                                    // server: it is added only when missing and removed only when
                                    // present.
                                    if (!FavoriteDao.isFavorite(userData.getUserId(), 9)) {
                                        FavoriteDao.addFavoriteWithCallback(userData.getUserId(), 9, (type, id) -> onFavoriteAdded(type, id));
                                    }
                                } else {
                                    fansCountView.setText("" + (userData.getFansCount() - 1));
                                    userData.setFansCount(userData.getFansCount() - 1);

                                    isFollowing = false;

                                    if (FavoriteDao.isFavorite(userData.getUserId(), 9)) {
                                        FavoriteDao.removeFavoriteWithCallback(userData.getUserId(), 9, (type, id) -> onFavoriteRemoved(type, id));
                                    }
                                }
                                updateFollowButtons();
                                break;
                            case 1:
                                // Code 1 hands the change to FavoriteHelper.syncFavoriteStatus, which updates
                                // the counts and buttons in its own callback.
                                changeFollowState(act);
                                break;
                            case 500:
                                NormalUtil.showToast(activity, entity.getMessage());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onAfterFinish() {
                        // Hides the loading view and clears requesting so the follow button can
                        // send again.
                        dismissLoadingView();
                        requesting = false;
                    }

                    @Override
                    public BaseEntity convertResponse(okhttp3.Response response) throws Throwable {
                        // Reads the raw body as a string and lets BaseEntity.parseResult fill the
                        // code and message.
                        BaseEntity entity = new BaseEntity();
                        String result = response.body().string();
                        entity.parseResult(result);
                        return entity;
                    }

                    // The DAO callbacks ignore their type and id arguments and only redraw the
                    // buttons with the flags already set in onSuccess.
                    private void onFavoriteAdded(int type, long id) {
                        updateFollowButtons();
                    }

                    private void onFavoriteRemoved(int type, long id) {
                        updateFollowButtons();
                    }

                });
    }

    /**
     * 个人信息
     */
    private void loadUserInfo(int page) {
        // page is sent as "Page"; the shown callers pass 1. The splash is raised here and lowered
        // in onAfterFinish.
        if (userId <= 0) {
            return;
        }
        HiddenSplash(true);
        Request<UserInfoHomeListEntity, ? extends Request> request = HttpRequestFactory.createPostRequest("gameHomeUrlUser/UserDetail.aspx", activity);
        // toUserId is omitted only when a signed-in user views their own id; a stored id that does
        // not parse as a long is ignored and toUserId is not sent.
        if (!AppSettings.isUserIdEmpty()) {
            try {
                if (userId != Long.parseLong(AppSettings.getUserId())) {
                    request.D("toUserId", userId);
                }
            } catch (Exception e) {

            }
        } else {
            request.D("toUserId", userId);
        }
        request.C("Page", page)
                .d(new ErrorToastCallback<UserInfoHomeListEntity>(activity) {
                    @Override
                    public void onAfterFinish() {
                        super.onAfterFinish();

                        HiddenSplash(false);
                    }

                    @Override
                    public void onSuccess(HttpResponse<UserInfoHomeListEntity> response) {
                        UserInfoHomeListEntity entity = response.body();
                        if (entity.getCode() == 0) {
                            // userData is stored before the tabs are built, because the forum and
                            // follow fragments are given it directly.
                            userData = entity.getUserData();

                            // Six tabs in fixed order: home, comments, forum, follows, subjects,
                            // resources, each title added right before its fragment so that the
                            // indices match.
                            List<Fragment> list = new ArrayList<>();
                            tabTitles.add("首页");//主页
                            UserInfoHomeFragment infoHomeFragment = new UserInfoHomeFragment();
                            infoHomeFragment.setUserId(userId);
                            Bundle bundle = new Bundle();
                            // The home fragment receives the whole response entity under the key
                            // "data", set as its arguments before it is added.
                            bundle.putSerializable("data", entity);
                            infoHomeFragment.setArguments(bundle);
                            list.add(infoHomeFragment);
                            tabTitles.add("评论");//评论
                            UserCommentFragment userCommentFragment = new UserCommentFragment();
                            userCommentFragment.setUserId(userId);
                            list.add(userCommentFragment);
                            tabTitles.add("论坛");//论坛
                            UserInfoTopicFragment topicFragment = new UserInfoTopicFragment();
                            topicFragment.setUserInfo(userId, userData);
                            list.add(topicFragment);
                            //关注
                            tabTitles.add("关注");
                            UserInfoFollowFragment followFragment = new UserInfoFollowFragment();
                            followFragment.setUserInfo(userData);
                            list.add(followFragment);

                            //专题
                            tabTitles.add("专题");
                            UserSubjectFragment subjectFragment = new UserSubjectFragment();
                            subjectFragment.setUserId(userId);
                            list.add(subjectFragment);
                            //资源
                            tabTitles.add("资源");
                            // The resources tab comes from
                            // SharingListFragment.FACTORY.createByUser with the constant 12 and
                            // the viewed user id.
                            SharingListFragment sharingListFragment = SharingListFragment.FACTORY.createByUser(12, userId);
                            list.add(sharingListFragment);
                            MainTabAdapter adapter = new MainTabAdapter(getSupportFragmentManager(),
                                    list, tabTitles);
                            // Setting the adapter before setupWithViewPager lets the TabLayout
                            // build its tabs from the adapter's titles.
                            viewPager.setAdapter(adapter);
                            tabLayout.setupWithViewPager(viewPager);
                            // The server's follow flags become the local state, and the buttons
                            // are redrawn from them before the click listener is attached.
                            isFollowing = userData.isFollow();
                            isToFollow = userData.isToFollow();
                            updateFollowButtons();
                            followButton.setOnClickListener((view) -> {
                                // Fast repeat taps, as judged by NormalUtil.isFastClick, are
                                // dropped before any state is read.
                                if (NormalUtil.isFastClick()) {
                                    return;
                                }
                                if (!isFollowing) {
                                    // Following needs a user key; without one a dialog titled
                                    // "登录提醒" (login reminder) offers cancel or a jump to
                                    // LoginActivity, and no request is sent.
                                    if (StringUtil.isNullOrEmpty(AppSettings
                                            .getUserKey())) {
                                        NormalUtil.showConfirmDialog(activity, "登录提醒", "请登录以后再关注",
                                                "取消", null, "去登录", () -> {
                                                    Intent intent = new Intent(activity, LoginActivity.class);
                                                    startActivity(intent);
                                                    return null;
                                                });
                                        return;
                                    }
                                    requestFollow(0);
                                } else {
                                    // When already following, a tap cancels at once through
                                    // requestFollow(1), with no confirmation and no login check.
                                    requestFollow(1);
                                }
                            });

                            followCountView.setText("" + userData.getFollowCount());
                            fansCountView.setText("" + userData.getFansCount());

                            // Account age uses 365-day years: 800 days gives 800 / 365 = 2 and 800
                            // % 365 = 70, shown as "2年70天"; 365 days or fewer, for example 365,
                            // shows only "365天".
                            int day = DateUtils.daysBetween(userData.getRegTimeDate(), new Date(System.currentTimeMillis()));
                            if (day > 365) {
                                int year = day / 365;
                                int day1 = day % 365;

                                yearView.setText(year + "年" + day1 + "天");

                            } else {
                                yearView.setText(day + "天");
                            }

                            GlideImageLoader.loadImageNoSize(activity, userData.getAvatar(), avatarView, R.drawable.ic_default_avatar);
                            nameView.setText(userData.getNickName());

                            // The toolbar title carries the nickname but stays hidden until
                            // onAppBarOffsetChanged sees the header fade.
                            titleView.setText(userData.getNickName());
                            titleView.setVisibility(View.GONE);

                            // The level badge appears only for a positive level, as "Lv.3" for
                            // level 3.
                            if (userData.getLevel() > 0) {
                                levelView.setText("Lv." + userData.getLevel());
                                levelView.setVisibility(View.VISIBLE);
                            } else {
                                levelView.setVisibility(View.GONE);
                            }

                            // A null or empty visitor list shows the no-visitor view and hides the
                            // avatar row.
                            if (entity.getVisitData() == null || entity.getVisitData().size() == 0) {//用户无足迹信息

                                noVisitView.setVisibility(View.VISIBLE);
                                visitUserLayout.setVisibility(View.GONE);
                            } else {//用户有足迹信息

                                noVisitView.setVisibility(View.GONE);
                                visitUserLayout.setVisibility(View.VISIBLE);
                                visitAreaLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(activity, UserVisitActivity.class);
                                        // The visitor screen gets the same "extra_user_id" key
                                        // that this activity reads.
                                        intent.putExtra("extra_user_id", userId);
                                        activity.startActivity(intent);
                                    }
                                });
                                UserInfoDataEntity userInfo = new UserInfoDataEntity();
                                LinearLayout linearLayout = findViewById(R.id.ll_visit_user);
                                // Visitor i is drawn into the view tagged with the string of i
                                // inside ll_visit_user; findViewWithTag returns null when no view
                                // has that tag, so the layout must hold a tagged ImageView for
                                // every visitor returned.
                                for (int i = 0; i < entity.getVisitData().size(); i++) {

                                    ImageView tagView = (ImageView) linearLayout.findViewWithTag(i + "");
                                    tagView.setVisibility(View.VISIBLE);
                                    userInfo = entity.getVisitData().get(i);
                                    GlideImageLoader.loadImageNoSize(activity, userInfo.getAvatar(), tagView, R.drawable.ic_default_avatar);
                                    // Each visitor avatar gets padding equal to the R.dimen.dp_1
                                    // size on all four sides.
                                    int padding = ExtendsionForCommonKt.getDimensionSize(UserInfoActivity.this, R.dimen.dp_1);
                                    tagView.setPadding(padding, padding, padding, padding);
                                }
                            }
                            //勋章，有奖章则点击跳转奖章列表页
                            String medalList = entity.getUserData().getMedals();

                            medalText = findViewById(R.id.tv_medal);
                            medalImageView = findViewById(R.id.img_medal);
                            // An empty or null medal string shows "暂无勋章" (no medals), and the
                            // medal row then gets no click listener.
                            if (StringUtil.isNullOrEmpty(medalList)) {
                                medalText.setText("暂无勋章");
                            } else {
                                medalImageView.setVisibility(View.VISIBLE);
                                // "|" is treated like "," before splitting: "a|b,c" gives 3
                                // entries and "3枚勋章"; a lone "," splits to an empty array, which
                                // the length check skips, so neither an image nor a count is set.
                                medalList = medalList.replace("|", ",");
                                String medalString[] = medalList.split(",");
                                if (medalString.length > 0) {
                                    String url = medalString[0];

                                    GlideImageLoader.loadImageNoSize(activity, url, medalImageView, R.drawable.ic_default_for_app_icon);
                                    medalText.setText(medalString.length + "枚勋章");
                                }
                                // The arrow and the tap through to UserMedalActivity, keyed
                                // "TO_USER_ID", are set up only when the medal string is
                                // non-empty.
                                medalRightView.setVisibility(View.VISIBLE);
                                findViewById(R.id.l_medal).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        Intent intent = new Intent(activity, UserMedalActivity.class);
                                        intent.putExtra("TO_USER_ID", userId);
                                        activity.startActivity(intent);
                                    }
                                });
                            }

                        } else {
                            NormalUtil.showToast(activity, entity.getMessage());
                        }
                    }

                    @Override
                    public UserInfoHomeListEntity convertResponse(okhttp3.Response response) throws Throwable {
                        // A null response or body yields a null entity, which is then passed to
                        // onSuccess as the response body.
                        UserInfoHomeListEntity data = null;
                        if (response != null && response.body() != null) {
                            String result = response.body().string();
                            data = JSON.parseObject(result,
                                    UserInfoHomeListEntity.class);
                        }

                        return data;
                    }
                });
    }

    /**
     * 打招呼
     */
    private void sendGreeting(final long toUserId, final String nickName, final String avatar){
        // Sends a message with Act "SendMessage", MessageType "13" and the target's id; unlike
        // requestFollow, there is no in-flight guard here.
        PostRequest<ChatMsgEntity> request = HttpRequestFactory.createPostRequest("gameHomeUrlMessage/Handle.aspx", activity);
        request.E("Act", "SendMessage")
                .E("MessageType", "13")
                .D("toUserId", toUserId);
        request.d(new ErrorToastCallback<ChatMsgEntity>(activity) {
            @Override
            public void onRequestStart(Request<ChatMsgEntity, ? extends Request<?, ?>> request) {
                showLoadingView();
            }

            @Override
            public void onSuccess(HttpResponse<ChatMsgEntity> response) {
                ChatMsgEntity msgEntity = response.body();
                if (msgEntity.getCode() == 0) {
                    // On code 0 the greeting time is recorded first, so that
                    // AppSettings.isSayHiDue can report it as no longer due.
                    AppSettings.markSayHiTime(toUserId);
                    ChatMsgEntity msg = null;
                    try {
                        // The server reply is cloned and stamped with the peer's id, nickname,
                        // avatar and status 2 before it is handed to AppApplication.addNewMessage.
                        msg = (ChatMsgEntity) msgEntity.clone();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    msg.setUserId(toUserId);
                    msg.setStatus(2);
                    msg.setNickName(nickName);
                    msg.setAvatar(avatar);
                    AppApplication.getInstance().addNewMessage(msg);
                    // The button and toast updates are posted with runOnUiThread; the chat button
                    // is made visible with the already-greeted text.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            chatButton.setVisibility(View.VISIBLE);
                            chatButton.setText("已打招呼");
                            NormalUtil.showToast(activity, "打招呼成功~");
                        }
                    });
                } else {
                    NormalUtil.showToast(activity, msgEntity.getMessage());
                }
            }

            @Override
            public void onAfterFinish() {
                dismissLoadingView();
            }

            @Override
            public ChatMsgEntity convertResponse(okhttp3.Response response) throws IOException {
                // fastjson maps the body string straight onto ChatMsgEntity.
                String result = response.body().string();
                return JSON.parseObject(result, ChatMsgEntity.class);
            }
        });
    }


    /**
     * 保存图片到文件
     */
    private static String saveBitmapToFile(Bitmap bmp, String filePath, String fileName) {

        // Writes only when external storage is mounted; otherwise it returns null without touching
        // the disk.
        String state = Environment.getExternalStorageState();
        String picPath = null;
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(filePath);
            FileOutputStream fileOutputStream = null;
            // Missing parent directories are created first; the file is named fileName plus
            // ".png".
            if (!file.exists()) {
                file.mkdirs();
            }
            File savePic = new File(filePath, fileName + ".png");
            try {
                fileOutputStream = new FileOutputStream(savePic);
                // A path is returned only when the bitmap is non-null and compress reports
                // success; PNG is lossless, so the quality of 100 does not change the output.
                if (bmp != null
                        && bmp.compress(Bitmap.CompressFormat.PNG, 100,
                        fileOutputStream)) {
                    fileOutputStream.flush();
                    picPath = savePic.getPath();
                }
            } catch (FileNotFoundException e) {
                // On a write failure the partial file is deleted and null is returned; the finally
                // block closes the stream on every path.
                savePic.delete();
                e.printStackTrace();
            } catch (IOException e) {
                savePic.delete();
                e.printStackTrace();
            } finally {
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return picPath;
    }

    /**
     * 显示修改用户头像的dialog
     */
    private void showAvatarDialog() {
        try {
            // The dialog is shown before its window is styled and given content, because
            // setContentView on the window then replaces the default AlertDialog body.
            dialog = new AlertDialog.Builder(this).create();
            dialog.show();
            Window window = dialog.getWindow();
            //设置居中
            window.setGravity(Gravity.CENTER);
            //设置背景颜色
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            int width = ScreenUtils.getScreenWidth();
            // The width is 92% of the screen width, truncated: 1080 px gives 993.
            params.width = (int) (width * 0.92);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
            //设置只加载xml布局
            window.setContentView(R.layout.layout_dialog_usercenter_usericon);
            LinearLayout takePhotLinearLayout = window.findViewById(R.id.ll_takephoto);
            LinearLayout albumLinearLayout = window.findViewById(R.id.ll_album);
            takePhotLinearLayout.setOnClickListener(dialogClickListener);
            albumLinearLayout.setOnClickListener(dialogClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改头像dialog点击监听器
     */
    private final View.OnClickListener dialogClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_album:
                    if (ExtendsionForCommonKt.isOsVersionAtLeast(Build.VERSION_CODES.KITKAT)) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setDataAndType(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        startActivityForResult(intent, 1);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                null);

                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(intent, 1);
                    }

                    dialog.dismiss();
                    break;
                case R.id.ll_takephoto:
                    // The camera uses request code 3, which onActivityResult sends to cropping of
                    // imagePath.
                    openCamera(3);
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 打开摄像功能
     */
    private void openCamera(int requestcode) {
        //摄像
        String status = Environment.getExternalStorageState();
        // The camera is launched only when external storage is mounted; otherwise a toast asks the
        // user to check the SD card.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            //调用相机照相
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            File pConetentPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!pConetentPath.exists()) {
                pConetentPath.mkdirs();
            }
            // The photo goes to a millisecond-named .jpg in the public Pictures directory; the Uri
            // from FileUtils.getFileUri is kept in imagePath so that result code 3 can crop it.
            File tmpCameraFile = new File(pConetentPath, System.currentTimeMillis() + ".jpg");
            imagePath = FileUtils.getFileUri(activity, tmpCameraFile);
            intent.putExtra(
                    android.provider.MediaStore.EXTRA_OUTPUT, imagePath);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
            startActivityForResult(intent, requestcode);
        } else {
            EventManager.Companion.getInstance().sendToastEvent("请确认已经插入SD卡");
        }
    }

    /**
     * 开始裁剪
     */
    private void startCrop(Uri uri) {

        // A null Uri, for example a picker result without data, ends the flow here with no crop.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 设置宽高比例
        intent.putExtra("aspectX", 72);
        intent.putExtra("aspectY", 45);
        intent.putExtra("outputX", 1080);
        intent.putExtra("outputY", 675);

        // The crop result is written to small.jpg at the root of external storage, and imagePath
        // now points there, so request code 2 uploads the cropped image rather than the original.
        imagePath = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imagePath);
        startActivityForResult(intent, 2);
    }

    /**
     * Binds the header, toolbar, buttons and counters and attaches every listener that does not
     * need userData; onCreate calls it after statusBarHeight1 is set.
     */
    private void init() {
        CollapsingToolbarLayout toolbarLayout = findViewById(R.id.collapse_toolbar);
        toolbarLayout.setTitleEnabled(false);
        appBarLayout = findViewById(R.id.appBarLayout);
        toolbar = findViewById(R.id.toolbar);

        // Toolbar height is the 45 dp title bar plus the status bar: at density 3 with a 72 px
        // status bar that is 135 + 72 = 207 px, and the same value is the app bar's minimum
        // height, so collapsing stops at the toolbar.
        int appbarHeight = getTitleBarHeight() + statusBarHeight1;
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar
                .getLayoutParams();
        layoutParams.height = appbarHeight;
        appBarLayout.setMinimumHeight(appbarHeight);
        toolbar.setLayoutParams(layoutParams);

        titleView = findViewById(R.id.tv_title);
        editInfoView = findViewById(R.id.tv_EditInfo);

        headerView = findViewById(R.id.headerLayout_user);

        avatarView = headerView.findViewById(R.id.div_photo);

        View titleLayout = findViewById(R.id.rl_title);
        ViewGroup.MarginLayoutParams linearLayoutParams = (ConstraintLayout.LayoutParams) titleLayout
                .getLayoutParams();
        // The title layout is the title bar height plus 71 px; onAppBarOffsetChanged subtracts the
        // same 71 from its scroll range.
        linearLayoutParams.height = getTitleBarHeight() + 71;
        titleLayout.setLayoutParams(linearLayoutParams);

        friendButton = findViewById(R.id.btn_friend);
        followButton = findViewById(R.id.btn_suggest);
        chatButton = findViewById(R.id.btn_chat);

        // Viewing one's own id shows the friend button leading to FriendActivity; any other id
        // shows the follow button and hides the toolbar title and the edit-info view.
        if (AppSettings.getUserId()
                .equals(String.valueOf(userId))) {
            friendButton.setVisibility(View.VISIBLE);
            friendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, FriendActivity.class);
                    activity.startActivity(intent);
                }
            });
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            followButton.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            editInfoView.setVisibility(View.GONE);
        }

        //已登录且查看的是自己时，隐藏关注按钮
        if (!AppSettings.isUserIdEmpty() && AppSettings.getUserId().equals(String.valueOf(userId))) {
            // This second check also requires a non-empty signed-in id before it hides the follow
            // button on one's own profile.
            followButton.setVisibility(View.GONE);
        }

        chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With isToFollow a chat opens with a UserEntity built from userData; otherwise a
                // greeting is sent only when AppSettings.isSayHiDue says one is due, and the tap
                // does nothing when it is not.
                if (isToFollow) {
                    UserEntity entity = new UserEntity();
                    entity.setUserId("" + userData.getUserId());
                    entity.setNickName(userData.getNickName());
                    entity.setAvatar(userData.getAvatar());

                    ChatDetailActivity.Companion.startActivity(activity, entity);
                } else {
                    if (AppSettings.isSayHiDue(userData.getUserId())) {
                        sendGreeting(userData.getUserId(), userData.getNickName(), userData.getAvatar());
                    }
                }
            }
        });

        // Dark theme gets a solid background color; otherwise the header uses the bg_user_info
        // drawable.
        if (isDarkTheme()) {
            headerView.setBackgroundColor(activity.getResources()
                    .getColor(R.color.color_background));
        } else {
            headerView.setBackground(activity.getResources()
                    .getDrawable(R.drawable.bg_user_info));
        }
        followCountView = findViewById(R.id.tv_user_follow);
        yearView = findViewById(R.id.tv_year);
        fansCountView = findViewById(R.id.tv_user_fan);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        View backButton = findViewById(R.id.ll_back);
        nameView = findViewById(R.id.tv_name);
        View userfollowArea = findViewById(R.id.userfollowArea);
        View userfansArea = findViewById(R.id.userfansArea);
        levelView = findViewById(R.id.tv_level);
        userIdView = findViewById(R.id.tv_userId);
        // Shows the bare id here, while onNewIntent later writes it with an "ID:" prefix.
        userIdView.setText("" + userId);

        medalRightView = findViewById(R.id.medal_right);

        visitUserLayout = headerView.findViewById(R.id.ll_visit_user);
        visitAreaLayout = headerView.findViewById(R.id.visitArea);
        noVisitView = headerView.findViewById(R.id.noVisitView);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets a bold span over its whole title; the unselected tab is
                // reset to a plain string, which drops the span, and a reselected tab gets the
                // span applied again.
                String title = tab.getText().toString();
                SpannableStringBuilder style = new SpannableStringBuilder(title);
                style.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tab.setText(style);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setText(tab.getText().toString());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabSelected(tab);
            }
        });

        userfollowArea.setOnClickListener(areaClickListener);
        userfansArea.setOnClickListener(areaClickListener);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each app bar offset change passes to onAppBarOffsetChanged, which fades the header and
        // toggles the toolbar title.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
    }

    /**
     * Puts the id under "extra_user_id", the key that onCreate and onNewIntent read.
     */
    public static void startActivity(Context context, long userId) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("extra_user_id", userId);
        context.startActivity(intent);
    }

    /**
     * 上传头像
     */
    private void uploadAvatar() {
        // Reads the cropped image at imagePath, saves it again as a millisecond-named PNG under
        // "/25game/images/" in the app's external storage path, and posts it with Act
        // "editUserAvatar"; a null bitmap or a failed save ends with the "上传图片失败" (upload failed)
        // toast.
        Bitmap upBitmap = loadBitmapFromUri(imagePath);
        String newpath = AppFileUtils.getExternalStoragePath(activity) +
                "/25game/images/";
        String picPath = saveBitmapToFile(upBitmap, newpath, String.valueOf(System.currentTimeMillis()));
        if (picPath == null) {
            NormalUtil.showErrorToast(activity, "上传图片失败");
            return;
        }
        final File avatarFile = new File(picPath);
        // The upload is skipped without a message when the saved file no longer exists.
        if (avatarFile.exists()) {
            PostRequest<BaseEntity> postRequest = HttpRequestFactory.createPostRequest(SettingsKeys.authority, activity);
            postRequest.E("Act", "editUserAvatar")
                    .J("Avatar", avatarFile)
                    .d(new ErrorToastCallback<BaseEntity>(activity) {
                        @Override
                        public void onSuccess(HttpResponse<BaseEntity> response) {
                            BaseEntity entity = response.body();
                            if (entity.getCode() == 0) {
                                // On code 0 Glide loads the uploaded file into the header
                                // background, and the local PNG is deleted inside onResourceReady,
                                // after Glide has the image.
                                Glide.with(activity).load(avatarFile)
                                        .into(new SimpleTarget<Drawable>() {

                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource,
                                                          @Nullable Transition<? super Drawable> transition) {
                                                headerView.setBackground(resource);
                                                if (avatarFile.isFile()
                                                        && avatarFile.exists()) {
                                                    avatarFile.delete();
                                                }
                                            }
                                        });

                                NormalUtil.showToast(activity,
                                        "头像修改成功");
                            } else {
                                // A non-zero code shows the server's message, and the saved PNG is
                                // kept on disk.
                                NormalUtil.showToast(activity,
                                        entity.getMessage());
                            }
                        }

                        @Override
                        public BaseEntity convertResponse(okhttp3.Response response) throws Throwable {
                            BaseEntity entity = new BaseEntity();
                            String result = response.body().string();
                            entity.parseResult(result);
                            return entity;
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancel at any step ends the avatar flow: 1 picker crops
        // the returned Uri, 3 camera crops imagePath, and 2 crop uploads the result.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:// 裁剪
                    if (imagePath != null) {
                        // 上传头像
                        uploadAvatar();
                    }
                    break;
                case 1:
                    if (data != null) {
                        startCrop(data.getData());
                    }
                    break;
                case 3:
                    startCrop(imagePath);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_info);
        // A missing extra leaves userId at 0.
        userId = getIntent().getLongExtra("extra_user_id", 0);

        initToolbar();
        // The status bar height is read before init, because init adds it to the toolbar height.
        statusBarHeight1 = StatusBarUtils.getStatusBarHeightSafe(this);

        init();

        // finish() does not stop the remaining calls; initSplash still runs, and loadUserInfo
        // returns at once for an id of 0 or below.
        if (userId <= 0) {
            NormalUtil.showToast(this, "请选择一个用户以查看资料");
            finish();
        }

        initSplash();
        loadUserInfo(1);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses this instance for a new user, replacing the id and loading page 1 again.
        userId = intent.getLongExtra("extra_user_id", 0);
        userIdView.setText("ID:" + userId);
        loadUserInfo(1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The permission helper gets the first chance at the result; when it is null or does not
        // handle the code, the superclass receives it.
        if (permissionHelper != null && permissionHelper.handlePermissionsResult(requestCode,
                permissions, grantResults)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
    }

    @Override
    public String[] getPermissions() {
        // Only the camera permission is requested; success opens the avatar dialog, and failure
        // does nothing.
        return new String[]{Manifest.permission.CAMERA,};
    }

    @Override
    public int getPermissionsRequestCode() {
        return 0;
    }

    @Override
    public void requestPermissionsSuccess(int requestCode) {
        showAvatarDialog();
    }

    @Override
    public void requestPermissionsFail(int requestCode) {

    }

    /**
     * Lets outside code replace both follow flags and redraw the buttons without a network
     * request.
     */
    public void refreshFollowStatus(boolean isFollow, boolean isToFllow){
        isFollowing = isFollow;
        isToFollow = isToFllow;
        updateFollowButtons();
    }
}
