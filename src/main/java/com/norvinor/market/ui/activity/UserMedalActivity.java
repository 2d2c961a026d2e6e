/*
 * Shows a user's medals: a header with avatar, name and number of medals owned, then tabs of medal
 * categories above a three-column grid. loadMedals posts the request and may name another user.
 * showMedals rebuilds the header and copies the owned medals onto the matching catalogue entries.
 * showTabs then builds one tab per category, and the grid shows the selected category. medalGroups
 * holds the per-tab lists, which the tab listener and the click handlers index by position.
 * Tapping a medal opens its detail screen with the task id, medal id and target user id.
 */
package com.norvinor.market.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.core.kotlin.ExtendsionForCommonKt;
import com.norvinor.core.kotlin.ImmersionBarCompat;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.MedalEntity;
import com.norvinor.market.data.entity.UserMedalListEntity;
import com.norvinor.market.data.entity.UserMedalParentEntity;
import com.norvinor.market.ui.adapter.MedalListAdapter;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.norvinor.market.util.GlideImageLoader;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.request.base.Request;

import app.activities.AppSettings;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import net2.HttpRequestFactory;

import app.callback2.ErrorToastCallback;

import model.HttpResponse;

public class UserMedalActivity extends BaseActivity {

    public static final String TO_USER_ID = "TO_USER_ID";
    /**
     * The target user from the intent; 0 when the extra is missing.
     */
    private long toUserId;
    private LinearLayout contentLayout;
    private LinearLayout tabContainer;
    private RecyclerView medalRecyclerView;
    private MedalListAdapter medalAdapter;
    private TabLayout tabLayout;
    /**
     * Runs parallel to the tabs: index i is the medal list of tab i, filled by showTabs.
     */
    private List<List<MedalEntity>> medalGroups;
    private List<String> titles;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_medal);
        initToolbar();
        initSplash();
        toUserId = getIntent().getLongExtra(TO_USER_ID, 0);
        contentLayout = findViewById(R.id.ll_content);
        tabContainer = findViewById(R.id.tab_content);
        medalRecyclerView = findViewById(R.id.recyclerview);
        tabLayout = findViewById(R.id.tabLayout);

        findViewById(R.id.backArrowView).setOnClickListener(this::onBackClick);
        ImmersionBarCompat.INSTANCE.withActivity(this)
                .init(UserMedalActivity::lightStatusBar);

        loadMedals();
    }


    /**
     * Passing false to statusBarDarkFont keeps the status bar text and icons light on this screen.
     */
    private static ImmersionBar lightStatusBar(ImmersionBar immersionBar) {
        return immersionBar.statusBarDarkFont(false);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void openMyMedals(View view) {
        startActivity(new Intent(activity, MyMedalDetailActivity.class));
    }

    /**
     * This handler is installed before any tab change, so it reads group 0, which matches the tab
     * selected in showTabs. Selecting a tab replaces it with a handler tied to that tab.
     */
    private void onMedalClick(BaseQuickAdapter adapter2, View v, int position) {
        MedalEntity item = medalGroups.get(0).get(position);
        Intent intent = new Intent(activity, MedalDetailActivity.class);
        intent.putExtra("TASK_ID", item.getTaskId());
        intent.putExtra("MEDAL_ID", item.getId());
        intent.putExtra(TO_USER_ID, toUserId);
        startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    private void showMedals(UserMedalListEntity data) {
        // Clearing first lets a repeated call rebuild the header and tab area instead of stacking
        // them.
        contentLayout.removeAllViews();

        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_user_medal, null);
        ImageView ivAvatar = headerView.findViewById(R.id.iv_avatar);
        GlideImageLoader.loadCircleImage(activity, data.getAvatar(), ivAvatar, R.drawable.ic_default_avatar, 0, 0);
        TextView tvNickName = headerView.findViewById(R.id.tv_nick_name);
        tvNickName.setText(data.getNickName());
        TextView tvUserGet = headerView.findViewById(R.id.tv_user_get);
        String str = "共获得勋章 " + data.getUserList().size();
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ExtendsionForCommonKt.getColorCompat(this, R.color.color_primary));
        // The prefix is five characters plus a space, so index 6 is where the count starts. The
        // colour runs to the end of that string, for example "12" for 12 medals, and the exclusive
        // end keeps the appended unit text uncoloured.
        builder.setSpan(colorSpan, 6, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(" 枚");
        tvUserGet.setText(builder);

        // The wear button is hidden only when another user's id was given. With no id, or with the
        // viewer's own id, it stays and opens MyMedalDetailActivity.
        if (toUserId != 0) {
            if (!AppSettings.getUserId().equals(toUserId + "")) {
                headerView.findViewById(R.id.tv_wear).setVisibility(View.GONE);
            }
        }
        headerView.findViewById(R.id.tv_wear).setOnClickListener(this::openMyMedals);
        contentLayout.addView(headerView);

        // Both branches end in showTabs; the merge loop runs only when the user owns medals.
        if (data.getUserList().isEmpty()) {
            showTabs(data.getData());
        } else {
            // Each owned medal is matched to its category by title, then to the first catalogue
            // medal with the same task id. That entry's id, icon and name are overwritten, so the
            // grid shows the owned version. Every category with a matching title is checked, and
            // an owned medal with no match changes nothing.
            for (MedalEntity item : data.getUserList()) {
                for (UserMedalParentEntity userMedalParentEntity : data.getData()) {
                    if (userMedalParentEntity.getTitle().equals(item.getTitle())) {
                        for (MedalEntity medalEntity : userMedalParentEntity.getList()) {
                            if (medalEntity.getTaskId() == item.getTaskId()) {
                                medalEntity.setId(item.getId());
                                medalEntity.setIcon(item.getIcon());
                                medalEntity.setName(item.getName());
                                medalEntity.setTaskId(item.getTaskId());
                                break;
                            }
                        }
                    }

                }
            }

            showTabs(data.getData());
        }
    }

    private void showTabs(List<UserMedalParentEntity> data) {
        tabContainer.removeAllViews();
        // Three medals per row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        medalRecyclerView.setLayoutManager(gridLayoutManager);
        titles = new ArrayList<>();
        medalGroups = new ArrayList<>();
        tabLayout.removeAllTabs();
        // Each category adds its title, its list and its tab at the same position, so tab
        // positions index medalGroups directly.
        for (UserMedalParentEntity i : data) {
            titles.add(i.getTitle());
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(i.getTitle());
            List<MedalEntity> medalList = i.getList();

            medalGroups.add(medalList);
            tabLayout.addTab(tab);
        }

        // Requires at least one category, because tab 0 and group 0 are read without a check. The
        // listener is attached after this line, so this selection does not run onTabSelected.
        tabLayout.getTabAt(0).select();
        medalAdapter = new MedalListAdapter(activity, medalGroups.get(0));
        medalAdapter.bindToRecyclerView(medalRecyclerView);
        medalAdapter.setHeaderAndEmpty(true);
        medalAdapter.setOnItemClickListener(this::onMedalClick);

        // tabLayout and the grid are placed in tabContainer, which was emptied above, and the
        // container is appended after the header.
        tabContainer.addView(tabLayout);
        tabContainer.addView(medalRecyclerView);
        contentLayout.addView(tabContainer);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Swaps in the selected tab's list and rebinds clicks, so positions resolve
                // against that list rather than group 0.
                medalAdapter.setNewData(medalGroups.get(tab.getPosition()));
                medalAdapter.setOnItemClickListener((adapter, view, position)
                        -> openMedalDetail(tab, adapter, view, position));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab reapplies the same list and click handler.
                onTabSelected(tab);
            }

            private void openMedalDetail(TabLayout.Tab tab, BaseQuickAdapter adapter2, View v, int position) {

                MedalEntity item = medalGroups.get(tab.getPosition()).get(position);
                Intent intent = new Intent(activity, MedalDetailActivity.class);
                intent.putExtra("TASK_ID", item.getTaskId());
                intent.putExtra("MEDAL_ID", item.getId());
                intent.putExtra(TO_USER_ID, toUserId);
                startActivity(intent);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void loadMedals() {
        Request request = HttpRequestFactory.createPostRequest("gameHomeUrlMedal/Medal.aspx", activity);
        // toUserId is sent when nobody is logged in, or when it differs from the logged-in id. For
        // example, a logged-in id "42" with toUserId 42 leaves it out, while a toUserId of 0 is
        // still sent.
        if (!AppSettings.isUserIdEmpty()) {
            if (toUserId != Long.parseLong(AppSettings.getUserId())) {
                request.params("toUserId", toUserId);
            }
        } else {
            request.params("toUserId", toUserId);
        }

        request.execute(new ErrorToastCallback<UserMedalListEntity>(activity) {

            @Override
            public void onAfterFinish() {
                super.onAfterFinish();
                // The splash shown from onCreate is hidden here rather than in onSuccess, so
                // hiding it does not depend on the code check there.
                HiddenSplash(false);
            }

            @Override
            public void onSuccess(HttpResponse<UserMedalListEntity> response) {
                UserMedalListEntity data = response.body();
                // A non-zero code leaves the page without a header or tabs.
                if (data.getCode() == 0) {
                    showMedals(data);
                }
            }

            @Override
            public UserMedalListEntity convertResponse(Response response) throws Throwable {
                UserMedalListEntity dataResult = null;
                // Returns null when there is no response or no body; otherwise fastjson maps the
                // JSON text onto the entity.
                if (response != null && response.body() != null) {
                    String result = response.body().string();
                    dataResult = JSON.parseObject(result, UserMedalListEntity.class);
                }

                return dataResult;
            }
        });

    }
}
