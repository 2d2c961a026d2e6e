/*
 * Emotion picker with three tabbed panes: pages of emoji in a ViewPager with a dot indicator, a
 * web page of image emoticons whose picks come back through a JavaScript bridge, and a grid of
 * previously picked image URLs. onViewCreated must bind views first, because every later step uses
 * those fields. Emoji clicks go to itemClickListener and image picks go to emojiSelectedListener.
 * The URL history lives in AppSettings as one string joined by a fixed separator, newest first,
 * capped at 40 entries; addHistory rewrites it and refreshHistory reloads the grid from it.
 */
package com.chinalwb.are.emotion;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.core.graphics.ShadowDrawable;
import com.chinalwb.are.R;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.activities.AppSettings;

import app.webbridge.WebPicSelectBridge;

/**
 * 表情选择控件
 */
public class EmotionFragment extends Fragment {

    /**
     * Receives raw emoji list entries from every page; it is read at click time, so it may be set
     * after the pages exist.
     */
    private EmotionAdapter.OnEmojiClickListener itemClickListener;

    /**
     * Receives picked image URLs from the history grid and, as it stood at view creation, from the
     * web bridge.
     */
    private OnEmojiSelectedListener emojiSelectedListener;

    private ViewPager viewPager;
    private EmojiIndicatorView indicatorView;
    private View showLayout;
    private TextView netTab, emojiTab, netHistoryTab;
    private WebView webView;
    private RecyclerView imageRecycler;
    private GridImageViewAdapter imageAdapter;
    // 首次切到历史页时初始化列表,之后只刷新
    private boolean netNotLoaded = true;
    // 为true时隐藏ll_show区域
    private boolean hideShow = false;

    // The fragment manager recreates the fragment through this one, e.g. after a rotation.
    public EmotionFragment() {
    }

    /**
     * hideShow is set only here and is not saved in arguments, so a fragment recreated through the
     * empty constructor starts with it false.
     */
    public EmotionFragment(boolean hideShow) {
        this.hideShow = hideShow;
    }

    // 历史记录集合
    private List<String> historyList;

    // 表情集合
    private List<String> emojis = new ArrayList<>();
    private BasePagerAdapter<List<String>> pagerAdapter;
    /**
     * A dimension resource id, not a pixel value; resolve it through Resources before use.
     */
    public static final int defaultHeight = R.dimen.dp_240;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates; all wiring happens in onViewCreated once the view exists.
        return inflater.inflate(R.layout.fragment_emotion, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);

        // 加载表情数据
        emojis = Arrays.asList(getResources().getStringArray(R.array.emoji));
        // Runs after the emoji array is loaded, since it pages that list.
        initData();

        // 网络图片表情
        setupWebView();

        // Builds the history grid right away, so it holds data even before its tab is opened.
        initImageGrid();
    }

    // 表情数据
    private void initData() {
        List<List<String>> pages = new ArrayList<>();
        List<String> page = new ArrayList<>();

        // Each page takes 17 emoji plus the delete label, which makes 18 cells, or three rows of
        // six. For example, 40 emoji give pages of 17, 17 and 6, each ending in delete, so the
        // indicator shows three dots.
        for (String emoji : emojis) {
            if (page.size() < 16) {
                page.add(emoji);
            } else if (page.size() == 16) {
                page.add(emoji);
                page.add("删除");
                pages.add(page);
                page = new ArrayList<>();
            }
        }
        // A partial last page also gets the delete label; an empty emoji array yields no pages and
        // no dots.
        if (page.size() > 0) {
            page.add("删除");
            pages.add(page);
        }

        pagerAdapter = new BasePagerAdapter<>(R.layout.item_viewpager_emotion);
        pagerAdapter.setItemBinder(this::bindPage);
        viewPager.setAdapter(pagerAdapter);
        // Data is set after the adapter is attached, and the notify inside setData makes the pager
        // build its pages.
        pagerAdapter.setData(pages);
        // 设置指示器点
        indicatorView.setPageCount(pages.size());
        // 设置ViewPager页面切换监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at 0 to match the first dot, which setPageCount marks as selected.
            int lastPos = 0;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                indicatorView.updateSelected(lastPos, position);
                lastPos = position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    private void bindPage(View itemView, List<String> emojis) {
        setupPageRecycler(itemView, emojis);
    }

    private void onImageClicked(View itemView, int pos) {
        if (emojiSelectedListener != null && historyList != null) {
            // pos comes from the grid adapter and indexes the same list that adapter was given, so
            // both must be replaced together, as refreshHistory does.
            emojiSelectedListener.onEmojiPicked(historyList.get(pos));
        }
    }

    // 网络图片表情历史集合
    private List<String> loadHistory() {
        String historyNetworkPic = AppSettings.getHistoryNetworkPic();
        // Nothing stored gives an empty list; otherwise String.split drops trailing empty pieces,
        // and a string with no separator yields a single entry.
        if (historyNetworkPic == null || TextUtils.isEmpty(historyNetworkPic)) {
            return new ArrayList<>();
        }
        String[] split = historyNetworkPic.split("zqxv");
        List<String> list = new ArrayList<>();
        Collections.addAll(list, split);
        return list;
    }

    // 网络图片表情列表初始化
    private void initImageGrid() {
        historyList = loadHistory();
        // Five columns; each call makes a new adapter that replaces any earlier one on the
        // RecyclerView.
        imageRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        imageAdapter = new GridImageViewAdapter(getActivity());
        imageAdapter.setUrls(historyList);
        imageRecycler.setAdapter(imageAdapter);
        imageRecycler.setNestedScrollingEnabled(false);
        imageAdapter.setOnImageClickListener(this::onImageClicked);
    }

    // 添加网络图片表情历史
    public synchronized void addHistory(String url) {
        // 默认取出来的时候最新的在第一个
        String historyNetworkPic = AppSettings.getHistoryNetworkPic();
        // There are three cases. When nothing is stored, url becomes the whole string. When url is
        // absent, it is put first, after the 40th entry is dropped if 40 or more are stored. When
        // url is present after a separator, it is cut out and put first; for example, stored a,b,c
        // with b added gives b,a,c. Presence is a substring test on the whole string, and a url
        // that is already first stays in place.
        if (historyNetworkPic != null && !TextUtils.isEmpty(historyNetworkPic)) {
            String[] split = historyNetworkPic.split("zqxv");
            if (!historyNetworkPic.contains(url)) {
                if (split.length >= 40) {
                    // split[39] is the 40th entry; removing it with its leading separator and then
                    // prepending keeps the count at 40. replace removes every occurrence of that
                    // text.
                    historyNetworkPic = historyNetworkPic.replace("zqxv" + split[39], "");
                }
                historyNetworkPic = url + "zqxv" + historyNetworkPic;
            } else {
                if (historyNetworkPic.contains("zqxv" + url)) {
                    historyNetworkPic = historyNetworkPic.replace("zqxv" + url, "");
                    historyNetworkPic = url + "zqxv" + historyNetworkPic;
                }
            }
        } else {
            historyNetworkPic = url;
        }
        // Saved before the refresh, because refreshHistory reloads the list from this setting.
        AppSettings.setHistoryNetworkPic(historyNetworkPic);
        refreshHistory();
    }

    // 刷新网络表情历史
    private void refreshHistory() {
        historyList = loadHistory();
        imageAdapter.setUrls(historyList);
        // requireActivity throws when the fragment is detached; the list is swapped first and the
        // notify is posted to the UI thread, so callers on other threads still update the grid
        // there.
        requireActivity().runOnUiThread(() -> {
            notifyImageChanged();
        });
    }

    private void notifyImageChanged() {
        imageAdapter.notifyDataSetChanged();
    }

    private void setupPageRecycler(View itemView, List<String> data) {
        // 初始化RecyclerView
        RecyclerView rv = itemView.findViewById(R.id.rv);
        // Each page gets its own six-column grid and adapter, created when the pager instantiates
        // that page.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 6));
        EmotionAdapter emotionAdapter = new EmotionAdapter(data, getContext());
        emotionAdapter.setOnEmojiClickListener(new EmotionAdapter.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(View itemView, String emoji) {
                if (itemClickListener != null) {
                    itemClickListener.onEmojiClick(itemView, emoji);
                }
            }
        });
        rv.setAdapter(emotionAdapter);
    }

    private void initViews(View view) {
        // ll_show is visible only when the setting is on and hideShow is false; either condition
        // alone hides it.
        if (AppSettings.isEmotionShow()) {
            if (!hideShow) {
                view.findViewById(R.id.ll_show).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.ll_show).setVisibility(View.GONE);
            }
        } else {
            view.findViewById(R.id.ll_show).setVisibility(View.GONE);
        }

        showLayout = view.findViewById(R.id.ll_show);
        viewPager = view.findViewById(R.id.view_pager);
        indicatorView = view.findViewById(R.id.indicator_view);
        netTab = view.findViewById(R.id.tv_net);
        emojiTab = view.findViewById(R.id.tv_emoji);
        netHistoryTab = view.findViewById(R.id.tv_net_history);
        webView = view.findViewById(R.id.web_view);
        imageRecycler = view.findViewById(R.id.imageRecyclerView);

        // All three tabs get the same rounded shadow background; requireActivity throws if the
        // fragment is not attached.
        netTab.setBackground(new ShadowDrawable.ShadowDrawableBuilder(requireActivity())
                .setShapeColor(ContextCompat.getColor(requireActivity(), R.color.theme_color_f4f4f4_1c222b))
                .setShapeRadius(requireActivity().getResources().getDimension(R.dimen.dp_4)).setOutColor(Color.WHITE).build());
        emojiTab.setBackground(new ShadowDrawable.ShadowDrawableBuilder(requireActivity())
                .setShapeColor(ContextCompat.getColor(requireActivity(), R.color.theme_color_f4f4f4_1c222b))
                .setShapeRadius(requireActivity().getResources().getDimension(R.dimen.dp_4)).setOutColor(Color.WHITE).build());
        netHistoryTab.setBackground(new ShadowDrawable.ShadowDrawableBuilder(requireActivity())
                .setShapeColor(ContextCompat.getColor(requireActivity(), R.color.theme_color_f4f4f4_1c222b))
                .setShapeRadius(requireActivity().getResources().getDimension(R.dimen.dp_4)).setOutColor(Color.WHITE).build());

        netTab.setOnClickListener(this::showWebTab);
        emojiTab.setOnClickListener(this::showEmojiTab);
        netHistoryTab.setOnClickListener(this::showHistoryTab);
    }

    /**
     * Each tab handler bolds its own tab, sets the other two to normal and shows only its own
     * pane; the emoji pane shows the indicator along with the pager.
     */
    private void showWebTab(View v) {
        netTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        netHistoryTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        emojiTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        viewPager.setVisibility(View.GONE);
        indicatorView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        imageRecycler.setVisibility(View.GONE);
    }

    private void showEmojiTab(View v) {
        emojiTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        netTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        netHistoryTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        viewPager.setVisibility(View.VISIBLE);
        indicatorView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        imageRecycler.setVisibility(View.GONE);
    }

    private void showHistoryTab(View v) {
        netHistoryTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        netTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        emojiTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        viewPager.setVisibility(View.GONE);
        indicatorView.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        imageRecycler.setVisibility(View.VISIBLE);
        // The first opening calls initImageGrid again, replacing the adapter built in
        // onViewCreated; later openings reload the list through refreshHistory.
        if (netNotLoaded) {
            netNotLoaded = false;
            initImageGrid();
        } else {
            // 切换回来就刷新
            refreshHistory();
        }
    }

    // 网络图片表情
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();

        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSavePassword(false);
        // This later call wins, so file access ends up off.
        webSettings.setAllowFileAccess(false);

        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // 页面加载完成后隐藏页头
                webView.loadUrl("javascript:function hideOther() {document.getElementsByTagName('b-scene-header')[0].style.display='none';}");
                webView.loadUrl("javascript:hideOther();");
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // getActivity can be null once the fragment is detached, so assets are read only
                // while an attached activity that is not destroyed exists; otherwise the request
                // goes out unchanged.
                FragmentActivity activity = getActivity();
                if (activity != null && !activity.isDestroyed()) {
                    // Requests whose URL contains the given name and extension are answered from
                    // bundled assets instead of the network; a failed asset open is logged, and
                    // the request falls through to the next check and then to the default.
                    if (url.contains("memelist.") && url.contains(".js")) {
                        try {
                            return new WebResourceResponse("application/x-javascript", "utf-8",
                                    activity.getAssets().open("js/list.js"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    if (url.contains("memechannel.") && url.contains(".js")) {
                        try {
                            return new WebResourceResponse("application/x-javascript", "utf-8",
                                    activity.getAssets().open("js/home.js"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    if (url.contains("memechannel.") && url.contains(".css")) {
                        try {
                            return new WebResourceResponse("text/css", "utf-8",
                                    activity.getAssets().open("js/home.css"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                    return super.shouldInterceptRequest(view, url);
                } else {
                    return super.shouldInterceptRequest(view, url);
                }
            }
        });

        // Built with the listener field's value at this moment, so a listener set only after view
        // creation is not handed to this bridge.
        WebPicSelectBridge selectBridge = new WebPicSelectBridge(emojiSelectedListener);
        webView.addJavascriptInterface(selectBridge, "selectjs");
        // The bridge is registered before this load because added interfaces take effect on the
        // next page loaded.
        webView.loadUrl("https://m.baidu.com/sf?pd=image_scene&word=%E8%A1%A8%E6%83%85%E5%8C%85&tn=vsearch&atn=memechannel&fr=alawise&sa=vs_ala_img&oriquery=&oq=&lid=10137127043336792976&title=%E8%A1%A8%E6%83%85%E4%B8%93%E8%BE%91");

    }

    /**
     * 设置表情点击回调
     */
    public void setOnItemClickListener(EmotionAdapter.OnEmojiClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnEmojiSelectedListener(OnEmojiSelectedListener listener) {
        this.emojiSelectedListener = listener;
    }


    public interface OnEmojiSelectedListener {
        void onEmojiPicked(String url);
    }

}
