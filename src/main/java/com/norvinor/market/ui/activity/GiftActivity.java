/*
 * Runs a two-page gift screen, with a gift list and a list of the user's own gifts, that the user
 * switches only with tabs. It also has a search mode that hides the tabs and sends the trimmed key
 * to a GiftViewModel. onCreate builds the view model before initViews, because the search and
 * login-return handlers call into it. Choosing the second tab with no stored user key opens
 * LoginActivity with request code 1. onActivityResult then returns to page 0 if no user id is
 * stored, or asks the view model to reload the user's list. The rl_operate row is hidden while the
 * second tab is selected.
 */
package com.norvinor.market.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.activities.AppSettings;
import app.config.HostManager;

import com.norvinor.core.base.adapter.BaseFragmentPagerAdapter2;
import com.norvinor.gamebox.R;
import com.norvinor.market.main.ui.gift.GiftListFragment;
import com.norvinor.market.main.ui.gift.GiftListOfMineFragment;
import com.norvinor.market.main.ui.gift.GiftViewModel;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.StringUtil;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class GiftActivity extends BaseActivity {

    private View searchBar;
    private View cancelView;
    private EditText searchEdit;
    private ImageView clearButton;
    /**
     * Position of the last selected tab, written in onTabSelected; 0 is the gift list page.
     */
    private int tabIndex = 0;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private View searchButton;
    /**
     * Tab titles indexed by page position; getTitleText reads them, so there must be one entry for
     * each of the 2 pages before the mediator attaches.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Stays null until onCreate; onActivityResult checks it before use.
     */
    private GiftViewModel viewModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_new);
        initToolbar();
        initDarkStatusBar();

        // Created before initViews so that every listener registered there finds a non-null view
        // model.
        viewModel = new ViewModelProvider(this).get(GiftViewModel.class);
        initViews();
        checkNetwork();
        checkLicense();
    }

    // Exits the app unless the current host contains the expected marker
    private void checkLicense()
    {
        if (!HostManager.getInstance().getCurrentHost().contains(25+"")){
            System.exit(0);
        }
    }

    private void initViews() {
        searchBar = findViewById(R.id.rl_search);
        cancelView = findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(clickListener);
        findViewById(R.id.iv_search).setOnClickListener(clickListener);
        findViewById(R.id.backArrowView).setOnClickListener(clickListener);

        searchButton = findViewById(R.id.btn_search);
        searchButton.setOnClickListener(clickListener);
        searchEdit = findViewById(R.id.et_search);
        searchEdit.setOnEditorActionListener(editorActionListener);
        searchEdit.addTextChangedListener(new SearchTextWatcher());
        clearButton = findViewById(R.id.action_clear);
        clearButton.setOnClickListener(clickListener);

        // Clearing first keeps exactly two titles if initViews ever runs again.
        titles.clear();
        titles.add("礼包中心");
        titles.add("我的礼包");

        // 初始化 ViewPager2 和 TabLayout
        viewPager = findViewById(R.id.viewPager);
        // The page count of 2 matches the titles; position 0 builds GiftListFragment and any other
        // position builds GiftListOfMineFragment.
        final BaseFragmentPagerAdapter2 pagerAdapter = new BaseFragmentPagerAdapter2(this, 2) {
            @NonNull
            @Override
            public Fragment createPageFragment(int position) {
                if (position == 0) {
                    return new GiftListFragment();
                } else {
                    return new GiftListOfMineFragment();
                }
            }

            @NonNull
            @Override
            public String getTitleText(int position) {
                return titles.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // 禁止用户手动滑动切换（只通过标签切换）
        viewPager.setUserInputEnabled(false);

        tabLayout = findViewById(R.id.tab_layout);
        // Once attached, the mediator calls bindTabTitle for each page to copy the adapter's title
        // into its tab.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> bindTabTitle(pagerAdapter, tab, position)).attach();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {
                updateOperateVisibility(tab);
            }

            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                updateOperateVisibility(tab);
                tabIndex = tab.getPosition();
                // Example: tapping tab 1 with an empty user key opens login with extra_newlogin=1,
                // and the selection stays on tab 1 until onActivityResult decides whether to fall
                // back to page 0.
                if (tabIndex == 1) {
                    if (TextUtils.isEmpty(AppSettings.getUserKey())) {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.putExtra("extra_newlogin", 1);
                        startActivityForResult(intent, 1);
                        return;
                    }
                }

            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                // TabLayout calls this before onTabSelected for the new tab, so the selected tab's
                // call sets the final visibility.
                updateOperateVisibility(tab);
            }
        });
        // Reads the "Index" extra (default 0) only to set the operate row's visibility; getTabAt
        // returns null for a position with no tab, and updateOperateVisibility ignores that.
        int tabIndex = getIntent().getIntExtra("Index", 0);
        updateOperateVisibility(tabLayout.getTabAt(tabIndex));
    }

    private static void bindTabTitle(@NonNull BaseFragmentPagerAdapter2 adapter,
                                     @NonNull TabLayout.Tab tab,
                                     int position) {
        // Takes the title from the adapter's getPageTitle for this position.
        tab.setText(adapter.getPageTitle(position));
    }

    /**
     * Acts only on IME_ACTION_SEARCH. A key that is empty after trimming shows the prompt toast;
     * otherwise the keyboard is hidden and the key is searched, so "  ab " is sent as "ab".
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String key = searchEdit.getText().toString().trim();
            if (StringUtil.isNullOrEmpty(key)) {
                NormalUtil.showToast(activity, R.string.search_prompt);
            } else {
                NormalUtil.hideSoftInput(activity, searchEdit);
                search(key);
            }
        }
        // Returning false marks the editor action as not consumed.
        return false;
    }

    class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 监听文字框改变事件
            if (searchEdit.getText() == null
                    || StringUtil.isNullOrEmpty(searchEdit.getText()
                    .toString())) {
                clearButton.setVisibility(View.GONE);
            } else {
                clearButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Every search path goes through here; an empty key is sent when entering or leaving search
     * mode to reset the results.
     */
    private void search(String key) {
        viewModel.updateSearchKey(key);
    }

    private final TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> onSearchAction(v, actionId, event);

    private final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @SuppressLint("NonConstantResourceId")
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.backArrowView: {
                    NormalUtil.hideSoftInput(activity, searchEdit);
                    finish();
                    break;
                }
                // Entering search mode hides the search button and tab strip, shows the search bar
                // and cancel, and resets both the field and the view model key.
                case R.id.btn_search: {
                    searchButton.setVisibility(View.GONE);
                    searchBar.setVisibility(View.VISIBLE);
                    cancelView.setVisibility(View.VISIBLE);
                    searchEdit.setText("");
                    tabLayout.setVisibility(View.GONE);
                    search("");
                    break;
                }
                // Leaving search mode reverses each visibility set on entry and resets the key
                // again.
                case R.id.tv_cancel: {
                    searchButton.setVisibility(View.VISIBLE);
                    searchBar.setVisibility(View.GONE);
                    cancelView.setVisibility(View.GONE);
                    searchEdit.setText("");
                    tabLayout.setVisibility(View.VISIBLE);
                    search("");
                    break;
                }
                case R.id.action_clear:
                    // Clears only the text; the view model keeps the previous key until the next
                    // search.
                    searchEdit.setText("");
                    break;
                case R.id.iv_search: {
                    // Follows the same empty-key rule as onSearchAction, for the search icon tap.
                    String key = searchEdit.getText().toString().trim();
                    if (StringUtil.isNullOrEmpty(key)) {
                        NormalUtil.showToast(activity, R.string.search_prompt);
                    } else {
                        NormalUtil.hideSoftInput(activity, searchEdit);
                        search(key);
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * Keys off the given tab's position, not the current selection. INVISIBLE keeps the row's
     * layout space, so the pages do not shift when switching to tab 1.
     */
    private void updateOperateVisibility(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        if (tab.getPosition() == 1) {
            findViewById(R.id.rl_operate).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.rl_operate).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked first for any request code: with no stored user id the pager jumps back to page
        // 0 without animation, which undoes a tab 1 selection made while logged out.
        if (AppSettings.isUserIdEmpty()) {
            viewPager.setCurrentItem(0, false);
            return;
        }

        // Only a result for request code 1 that carries data reloads the user's list, with
        // requestMyList(false).
        if (requestCode == 1 && data != null) {
            if (viewModel != null) {
                viewModel.requestMyList(false);
            }
        }

    }
}
