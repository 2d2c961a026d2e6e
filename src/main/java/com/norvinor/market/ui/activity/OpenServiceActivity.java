/*
 * Lists game servers opening today and opening soon in two ViewPager tabs, each with
 * pull-to-refresh, a retry view and paged load-more. onCreate reads the class type from the
 * intent, and initView builds both pages and tabs and then sets up the today tab. The soon tab is
 * set up only when page 1 is selected while firstSoonLoad is true, and firstSoonLoad is cleared
 * only by a successful soon response. Both tabs go through loadApps, which keeps a per-tab
 * in-flight flag, no-more flag and page counter. On success, a page index of 1 or less replaces
 * that tab's list and a higher one appends to it.
 */
package com.norvinor.market.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.AppListEntity;
import com.norvinor.market.ui.adapter.DetailAdapter;
import com.norvinor.market.ui.adapter.OpenServiceListAdapter;
import com.norvinor.market.ui.widget.MyViewPager;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import app.activities.AppSettings;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import net2.HttpRequestFactory;

import app.callback2.ErrorToastCallback;

import model.HttpResponse;

public class OpenServiceActivity extends BaseActivity {

        /**
         * Intent extra key for the class type, which defaults to 0 and is sent with every request
         * as ClassType.
         */
        public static final String CLASS_TYPE = "CLASS_TYPE";

        /**
         * Page 0 is the today tab and page 1 is the soon tab, matching the order of the tab titles
         * added in initView.
         */
        private final List<View> pages = new ArrayList<>();
        private int currentPage = 0;

        private SwipeRefreshLayout todayRefreshLayout;
        private SwipeRefreshLayout soonRefreshLayout;
        private RecyclerView todayList;
        private RecyclerView soonList;

        /**
         * Flag for the today tab; soonLoading is the soon tab's. While a tab's request is in
         * flight, loadApps on that tab returns without sending.
         */
        private boolean loading;
        private boolean soonLoading;
        private OpenServiceListAdapter todayAdapter;
        private OpenServiceListAdapter soonAdapter;
        private View todayRefreshView;
        private View soonRefreshView;
        /**
         * Set when the last page had fewer apps than its page size; load-more then ends instead of
         * sending a request. For example, a page size of 20 with 13 apps returned sets it to true.
         */
        private boolean todayNoMore;
        private boolean soonNoMore;

        /**
         * Only the btn_back view closes the screen; it is the only view this listener is attached
         * to, in onCreate.
         */
        private final View.OnClickListener backClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_back) {
                    finish();
                }
            }
        };

        /**
         * A pull on the today tab reloads page 1 with the spinner shown; soonRefreshListener does
         * the same for the soon tab.
         */
        private final SwipeRefreshLayout.OnRefreshListener todayRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadApps(1, 0, true);
            }
        };

        private final SwipeRefreshLayout.OnRefreshListener soonRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadApps(1, 1, true);
            }
        };

        /**
         * Stays true until a soon request succeeds, so each time page 1 is selected before then,
         * setupSoonTab runs again and builds a new soon adapter.
         */
        private boolean firstSoonLoad = true;
        private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                if (currentPage == 1 && firstSoonLoad) {
                    setupSoonTab();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };

        /**
         * Holds the last page index reported by the server, not the index requested; load-more
         * asks for this value plus one.
         */
        private int todayPage = 1;
        private int soonPage = 1;
        public int classType = 0;

        /**
         * tab is 0 for today and 1 for soon. The spinner is set only for page 1, and showRefresh
         * is false for the first load and for retries.
         */
        private void loadApps(int page,@IntRange(from = 0, to = 1) final int tab, boolean showRefresh) {
            if (tab == 0 ? loading : soonLoading) {
                return;
            }
            if (page <= 1) {
                if (tab == 0) {
                    todayRefreshLayout.setRefreshing(showRefresh);
                } else {
                    soonRefreshLayout.setRefreshing(showRefresh);
                }
            }
            // Page goes with every request. Act=soon is added only for the soon tab, so a today
            // request carries no Act.
            Request request = (PostRequest) HttpRequestFactory.createPostRequest("gameHomeUrlInfo/OpenServer.aspx", activity)
                    .C("Page", page);
            if (tab == 1) {
                request.E("Act", "soon");
            }

            request.C("ClassType", classType);

            request.d(new ErrorToastCallback<AppListEntity>(activity) {
                @Override
                public void onRequestStart(Request<AppListEntity, ? extends Request<?, ?>> request) {
                    // The tab's flag is set here and cleared in onAfterFinish. The retry view is
                    // hidden while the request runs.
                    if (tab == 0) {
                        loading = true;
                        if (todayRefreshView != null) {
                            todayRefreshView.setVisibility(View.GONE);
                        }
                    } else {
                        soonLoading = true;
                        if (soonRefreshView != null) {
                            soonRefreshView.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onAfterFinish() {
                    // Runs for each request of either tab: it hides the splash and clears that
                    // tab's flag and spinner so it can load again.
                    HiddenSplash(false);
                    if (tab == 0) {
                        loading = false;
                        todayRefreshLayout.setRefreshing(false);
                    } else {
                        soonLoading = false;
                        soonRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onError(HttpResponse<AppListEntity> response) {
                    super.onError(response);
                    // The retry view appears only when the tab's list is empty. A failed load-more
                    // on a list that already has items keeps them and only marks the load-more as
                    // failed.
                    if (tab == 0) {
                        if (todayAdapter.getData().size() <= 0 && todayRefreshView != null) {
                            todayRefreshView.setVisibility(View.VISIBLE);
                        }
                        todayAdapter.loadMoreFail();
                    } else {
                        if (soonAdapter.getData().size() <= 0 && soonRefreshView != null) {
                            soonRefreshView.setVisibility(View.VISIBLE);
                        }
                        soonAdapter.loadMoreFail();
                    }
                }

                @Override
                public void onSuccess(HttpResponse<AppListEntity> response) {
                    AppListEntity entity = response.body();
                    if (entity.getCode() == 0) {
                        if (tab == 0) {
                            // Both the no-more flag and the page counter come from the server's
                            // response, not from the page requested.
                            todayNoMore = entity.getApps().size() < entity.getPageSize();
                            todayPage = entity.getPageIndex();
                            if (entity.getPageIndex() <= 1) {
                                todayAdapter.setNewData(entity.getApps());
                            } else {
                                todayAdapter.addData(entity.getApps());
                                todayAdapter.loadMoreComplete();
                            }
                        } else {
                            // The first soon success clears this, so later selections of page 1 no
                            // longer rebuild the tab.
                            firstSoonLoad = false;
                            soonNoMore = entity.getApps().size() < entity.getPageSize();
                            soonPage = entity.getPageIndex();
                            if (entity.getPageIndex() <= 1) {
                                soonAdapter.setNewData(entity.getApps());
                            } else {
                                soonAdapter.addData(entity.getApps());
                                soonAdapter.loadMoreComplete();
                            }
                        }
                    } else {
                        // A non-zero code shows the server's message and marks the load-more as
                        // failed, so the list can offer the load again.
                        NormalUtil.showToast(activity, entity.getMessage());
                        if (tab == 0) {
                            todayAdapter.loadMoreFail();
                        } else {
                            soonAdapter.loadMoreFail();
                        }
                    }
                }

                @Override
                public AppListEntity convertResponse(Response response) throws Throwable {
                    // The entity fills itself from the raw body text through parseResult.
                    AppListEntity entity = new AppListEntity();
                    entity.parseResult(response.body().string());
                    return entity;
                }
            });
        }

        private void initView() {
            // Both pages use the same layout, so each tab's views are found through its own page
            // with pages.get(i).findViewById.
            pages.add(layoutInflater.inflate(R.layout.item_p2rlv_r, null));
            pages.add(layoutInflater.inflate(R.layout.item_p2rlv_r, null));
            MyViewPager vp = findViewById(R.id.vp);
            vp.addOnPageChangeListener(pageChangeListener);
            TabLayout tabLayout = findViewById(R.id.tab_Layout);
            List<String> pageTitles = new ArrayList<>();
            pageTitles.add("今日开服");
            pageTitles.add("即将开服");
            DetailAdapter adapter = new DetailAdapter(pages);
            vp.setAdapter(adapter);
            adapter.setPageTitles(pageTitles);
            // Creates the tabs from the adapter's titles, so getTabAt(0) and getTabAt(1) exist
            // only after this call.
            tabLayout.setupWithViewPager(vp);
            View todayTab = layoutInflater.inflate(R.layout.item_tab_custom, null);
            View soonTab = layoutInflater.inflate(R.layout.item_tab_custom, null);
            tabLayout.getTabAt(0).setCustomView(todayTab);
            tabLayout.getTabAt(1).setCustomView(soonTab);
            TextView view = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab_text);
            view.setText(pageTitles.get(0));
            // The first tab starts bold; after that, the listener below sets bold on the selected
            // tab and clears it on the unselected one.
            view.getPaint().setFakeBoldText(true);
            view = (TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tab_text);
            view.setText(pageTitles.get(1));
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getCustomView() != null) {
                        ((TextView) tab.getCustomView().findViewById(R.id.tab_text))
                                .getPaint().setFakeBoldText(true);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab.getCustomView() != null) {
                        ((TextView) tab.getCustomView().findViewById(R.id.tab_text))
                                .getPaint().setFakeBoldText(false);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Only the today tab loads here; the soon tab waits for its page to be selected.
            setupTodayTab();
        }

        private void setupTodayTab() {
            todayRefreshLayout = pages.get(0).findViewById(R.id.p2rlv);
            todayRefreshLayout.setColorSchemeColors(AppSettings.getPrimaryColor());
            todayRefreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
            todayRefreshView = pages.get(0).findViewById(R.id.refreshView);
            // The retry view reloads page 1 without the spinner.
            todayRefreshView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadApps(1, 0, false);
                }
            });
            todayRefreshLayout.setOnRefreshListener(todayRefreshListener);
            todayList = todayRefreshLayout.findViewById(R.id.rlv_list);
            todayList.setLayoutManager(new LinearLayoutManager(activity));
            // The adapter starts with no data; setNewData in onSuccess fills it.
            todayAdapter = new OpenServiceListAdapter(activity,null);
            todayAdapter.bindToRecyclerView(todayList);
            todayAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (todayNoMore) {
                        todayAdapter.loadMoreEnd();
                    } else {
                        // The request asks for the next page. For example, after page 2 it
                        // asks for 3, and onSuccess then sets the counter to the server's index.
                        loadApps(todayPage + 1, 0, false);
                    }
                }
            }, todayList);
            // First load of page 1, without the spinner because the splash is showing.
            loadApps(1, 0, false);
        }

        private void setupSoonTab() {
            soonRefreshLayout = pages.get(1).findViewById(R.id.p2rlv);
            soonRefreshLayout.setColorSchemeColors(AppSettings.getPrimaryColor());
            soonRefreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
            soonRefreshView = pages.get(1).findViewById(R.id.refreshView);
            soonRefreshView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadApps(1, 1, false);
                }
            });
            soonRefreshLayout.setOnRefreshListener(soonRefreshListener);
            soonList = soonRefreshLayout.findViewById(R.id.rlv_list);
            soonList.setLayoutManager(new LinearLayoutManager(activity));
            soonAdapter = new OpenServiceListAdapter(activity,null);
            soonAdapter.bindToRecyclerView(soonList);
            soonAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (soonNoMore) {
                        soonAdapter.loadMoreEnd();
                    } else {
                        // As on the today tab, this asks for the page after the last index the
                        // server reported.
                        loadApps(soonPage + 1,1, false);
                    }
                }
            }, soonList);
            loadApps(1, 1, false);
        }

 /*****************************************************
  * 生命周期
  *********************************/

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_open_service);
            initToolbar();
            // Must be read before initView, since the today tab's first request sends classType.
            classType = getIntent().getIntExtra(CLASS_TYPE,0);

            initSplash();
            TextView view = (TextView) findViewById(R.id.btn_back);
            view.setOnClickListener(backClickListener);
            // Message 1 is posted to ioHolder here and removed in onDestroy.
            ioHolder.sendEmptyMessage(1);
            initView();
        }

        @Override
        protected void onDestroy() {
            ioHolder.removeMessages(1);
            super.onDestroy();
        }

 }
