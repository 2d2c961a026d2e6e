/*
 * Shows the medals of one task as swipeable detail pages, with a strip of medal icons and a row of
 * position dots kept in step with the pager. onCreate reads the task, medal and user ids from the
 * intent and posts a request; the parsed response is stored in medalDetailList, and only when its
 * code is 0 does setupPages build one MedalDetailFragment per medal. Every strip and dot method
 * reads medalDetailList, so none may run before a successful response. Selecting a page by swipe,
 * by the initial medal id or by tapping a medal first resets all icons and dots, then enlarges the
 * chosen one.
 */
package com.norvinor.market.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.core.http.glide.GlideUtils;
import com.norvinor.core.kotlin.ImmersionBarCompat;
import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.MedalDetailListEntity;
import com.norvinor.market.data.entity.MedalEntity;
import com.norvinor.market.ui.fragment.MedalDetailFragment;
import com.norvinor.market.ui.widget.MyViewPager;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.request.base.Request;

import app.activities.AppSettings;
import com.norvinor.market.util.LoginUtil;

import app.callback2.ErrorToastCallback;

import java.util.ArrayList;
import java.util.List;

import model.HttpResponse;

import net2.HttpRequestFactory;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class MedalDetailActivity extends BaseActivity {
    /**
     * Intent extra keys read in onCreate; a missing extra falls back to 0.
     */
    public static final String TO_USER_ID = "TO_USER_ID";
    public static final String TASK_ID = "TASK_ID";
    public static final String MEDAL_ID = "MEDAL_ID";

    /**
     * 0 means no target user was given; see loadMedalDetail for when it goes on the request.
     */
    private long toUserId;
    private int taskId;
    private int medalId;
    private MyViewPager viewPager;
    private MedalDetailListEntity medalDetailList;
    /**
     * Backing list for the pager adapter; setupPages appends one fragment per medal and nothing
     * here clears it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Children alternate: medal i is the RelativeLayout at index 2i, and the line leading into it
     * sits at 2i-1. For n medals the layout needs at least 2n-1 children.
     */
    private LinearLayout medalListLayout;
    /**
     * Needs at least one dot child per medal; only the first n are made visible.
     */
    private LinearLayout positionHintLayout;

    /**
     * Reveals the first n dots, then sets them all to the small unselected look.
     */
    private void showPositionHints() {
        for (int i = 0; i < medalDetailList.getList().size(); i++) {
            positionHintLayout.getChildAt(i).setVisibility(View.VISIBLE);
        }
        updateHintDots();
    }

    /**
     * Marks owned medals by copying postDate and icon from havelist into the list entry with the
     * same id. For example, list ids [5, 7, 9] and havelist [7] leave only entry 7 owned. The
     * second loop sets selectedIndex to the last entry whose id equals medalId, and it stays 0 if
     * none matches.
     */
    private void setupPages(MedalDetailListEntity entity) {
        int selectedIndex = 0;
        // The selected index is also looked up over the whole list, so an empty havelist still
        // shows the page for medalId.
        if (entity.getHavelist().size() != 0) {
            for (MedalEntity e : entity.getHavelist()) {
                for (int i = 0; i < entity.getList().size(); i++) {
                    MedalEntity medalEntity = entity.getList().get(i);
                    if (medalEntity.getId() == e.getId()) {
                        medalEntity.setPostDate(e.getPostDate());
                        medalEntity.setIcon(e.getIcon());
                        medalEntity.setHave(true);
                    }
                    if (medalEntity.getId() == medalId) {
                        selectedIndex = i;
                    }
                }
            }
        }
        for (int i = 0; i < entity.getList().size(); i++) {
            if (entity.getList().get(i).getId() == medalId) {
                selectedIndex = i;
            }
        }
        // Reuses a fragment the manager restored under the adapter's tag, but its arguments are
        // replaced on every call.
        for (int i = 0; i < entity.getList().size(); i++) {
            MedalDetailFragment fragment = (MedalDetailFragment) findExistingFragment(viewPager, i,
                    new MedalDetailFragment());
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", entity.getList().get(i));
            bundle.putInt("total", entity.getCompTotal());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
                FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                Fragment fragment = fragments.get(position);
                t.hide(fragment);
                t.commitAllowingStateLoss();
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @NotNull
            @Override
            public Object instantiateItem(@NotNull ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                t.show(fragment);
                t.commitAllowingStateLoss();
                return fragment;
            }
        };
        viewPager.setNotScrollX(true);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the page chosen above and draws the strip for it.
        selectPage(selectedIndex);
    }

    /**
     * FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so this
     * finds a fragment left from an earlier instance. The caller builds defaultFragment even when
     * it is not returned.
     */
    private Fragment findExistingFragment(ViewPager viewPager, int position, Fragment defaultFragment) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + viewPager.getId() + ":" + position);
        if (fragment != null) {
            return fragment;
        }
        return defaultFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medal_detail);
        initToolbar();
        initSplash();
        toUserId = getIntent().getLongExtra(TO_USER_ID, 0);
        taskId = getIntent().getIntExtra(TASK_ID, 0);
        medalId = getIntent().getIntExtra(MEDAL_ID, 0);
        findViewById(R.id.backArrowView).setOnClickListener(v -> onBackArrowClick(v));
        // statusBarDarkFont(false) gives light status bar icons over this screen.
        ImmersionBarCompat.INSTANCE.withActivity(this).init(MedalDetailActivity::applyStatusBarStyle);
        initView();
        loadMedalDetail();
    }

    private void onBackArrowClick(View v) {
        finish();
    }

    private static ImmersionBar applyStatusBarStyle(ImmersionBar bar) {
        return bar.statusBarDarkFont(false);
    }

    private void loadMedalDetail() {
        Request request = HttpRequestFactory.createPostRequest("gameHomeUrlMedal/MedalDetail.aspx", activity);
        // When logged in, toUserId goes on the request only if it is nonzero and differs from the
        // current user. With no login it is always passed, even 0. Long.parseLong throws if the
        // stored user id is not numeric.
        if (!LoginUtil.isNotLoggedIn()) {
            if (toUserId != Long.parseLong(AppSettings.getUserId())
                    && toUserId != 0) {
                request.D("toUserId", toUserId);
            }
        } else {
            request.D("toUserId", toUserId);
        }
        request.C("TaskId", taskId);
        request.d(new ErrorToastCallback<MedalDetailListEntity>(activity) {
            @Override
            public void onAfterFinish() {
                super.onAfterFinish();
                // Runs once the request finishes, whether it succeeded or not, so the splash is
                // hidden in both cases.
                HiddenSplash(false);
            }

            @Override
            public MedalDetailListEntity convertResponse(Response response) throws Throwable {
                // Returns null when there is no response or body; otherwise the whole body is read
                // as a string and parsed with fastjson.
                if ((response != null) && (response.body() != null)) {
                    String responseStr = response.body().string();
                    return JSON.parseObject(responseStr, MedalDetailListEntity.class);
                }
                return null;
            }

            @Override
            public void onSuccess(HttpResponse<MedalDetailListEntity> response) {
                medalDetailList = response.body();
                // A nonzero code leaves the pager and strip empty.
                if (medalDetailList.getCode() == 0) {
                    setupPages(medalDetailList);
                }
            }
        });
    }

    /**
     * Resets each of the n dots to the 3x3dp grey oval. highlightPage then widens just one, so it
     * must run after this.
     */
    private void updateHintDots() {
        for (int i = 0; i < medalDetailList.getList().size(); i++) {
            View hintView = positionHintLayout.getChildAt(i);
            hintView.setBackgroundResource(R.drawable.oval_c2c2c2_999999);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) hintView.getLayoutParams();
            params.width = ScreenUtils.dpToPxInt(3);
            params.height = ScreenUtils.dpToPxInt(3);
            hintView.setLayoutParams(params);
        }
    }

    /**
     * Resets every medal icon to 40dp, then loads its icon asynchronously and sets it only when
     * the image is ready. For i above 0, the line at index 2i-1 is coloured by whether medal i is
     * owned; with i = 2 that is child 3, between icons 2 and 4.
     */
    private void updateMedalIcons() {
        int medalSize = ScreenUtils.dpToPxInt(40);
        for (int i = 0; i < medalDetailList.getList().size(); i++) {
            ImageView imageView = (ImageView) ((RelativeLayout) medalListLayout.getChildAt(i * 2)).getChildAt(0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            params.width = medalSize;
            params.height = medalSize;
            imageView.setLayoutParams(params);
            Glide.with(activity).load(GlideUtils.createGlideUrl(medalDetailList.getList().get(i).getIcon(), false)).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    imageView.setImageDrawable(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            if (i > 0) {
                // odd children between the medal icons are the connecting lines
                View lineView = medalListLayout.getChildAt(i * 2 - 1);
                if (medalDetailList.getList().get(i).isHave()) {
                    lineView.setBackgroundResource(R.drawable.medal_line_gradient);
                } else {
                    lineView.setBackgroundResource(R.drawable.medal_line_gradient_no);
                }
            }
        }
        // Resets the dots again, so a caller that skips showPositionHints still clears the
        // previous highlight.
        updateHintDots();
    }

    private void selectPage(int position) {
        // Unhides every icon and line: for 4 medals that is children 0 to 6. The 30dp left padding
        // is set only once index 7 is reached, which means 5 or more medals.
        for (int i = 0; i < 2 * medalDetailList.getList().size() - 1; i++) {
            medalListLayout.getChildAt(i).setVisibility(View.VISIBLE);
            if (i > 6) {
                medalListLayout.setPadding(ScreenUtils.dpToPxInt(30), 0, 0, 0);
            }
        }
        showPositionHints();
        updateMedalIcons();
        // Must come last so the enlarged icon and wide dot are not overwritten by the resets
        // above.
        highlightPage(position);
    }

    /**
     * Enlarges the icon at index 2 * position to 60dp and makes dot position 6x3dp in blue. It
     * then moves the pager, which is what changes the page when the call comes from the strip.
     */
    private void highlightPage(int position) {
        ImageView currentMedalView = (ImageView) ((RelativeLayout) medalListLayout.getChildAt(position * 2))
                .getChildAt(0);
        int selectedMedalSize = ScreenUtils.dpToPxInt(60);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) currentMedalView.getLayoutParams();
        params.width = selectedMedalSize;
        params.height = selectedMedalSize;
        currentMedalView.setLayoutParams(params);
        View positionHintView = positionHintLayout.getChildAt(position);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) positionHintView.getLayoutParams();
        params2.width = ScreenUtils.dpToPxInt(6);
        params2.height = ScreenUtils.dpToPxInt(3);
        positionHintView.setBackgroundResource(R.drawable.bg_blue_1872e6_2);
        positionHintView.setLayoutParams(params2);
        // When position differs from the current page, the pager's listener fires and runs
        // selectPage for the same position.
        viewPager.setCurrentItem(position);
    }

    private void initView() {
        viewPager = findViewById(R.id.vp_medal);
        medalListLayout = findViewById(R.id.ll_medal_list);
        positionHintLayout = findViewById(R.id.ll_position_hint);
    }

    /**
     * The tapped view's tag must be the medal index as a decimal string; Integer.parseInt throws
     * on anything else or on a missing tag. Icons and dots are reset before the highlight so only
     * one medal looks selected.
     */
    public void onSelectMedalEvent(View view) {
        updateMedalIcons();
        String mTag = (String) view.getTag();
        highlightPage(Integer.parseInt(mTag));
    }
}
