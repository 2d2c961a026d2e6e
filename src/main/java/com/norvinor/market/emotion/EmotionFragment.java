/*
 * Runs a three-tab picker: a paged emoji grid built from a string array resource, a WebView
 * showing a remote image search page whose scripts and styles are swapped for local assets, and a
 * grid of previously picked image URLs. onViewCreated wires everything in order, so views, emoji
 * pages, the web page and the history grid exist before any tab is used. Emoji taps go to the
 * listener set with setItemClickListener. Image picks from the history grid go to the
 * OnEmojiSelectListener, which is also handed to a bridge object that page script can call as
 * selectjs. Picked URLs are kept in AppSettings as one string joined by "aiwu"; addHistory
 * rewrites it and refreshHistory reloads it into the grid.
 */
package com.norvinor.market.emotion;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.core.graphics.ShadowDrawable;
import com.norvinor.gamebox.R;
import com.norvinor.market.jsfunction.EmotionJsBridge;
import com.norvinor.market.ui.activity.ChatDetailActivity;
import com.norvinor.market.util.StringUtil;
import com.chinalwb.are.emotion.BasePagerAdapter;
import com.chinalwb.are.emotion.EmojiIndicatorView;
import com.chinalwb.are.emotion.EmotionAdapter;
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

public class EmotionFragment extends Fragment {

    private BasePagerAdapter<List<String>> pagerAdapter;

    private ViewPager viewPager;

    private EmojiIndicatorView indicatorView;

    /**
     * Emoji strings, replaced in onViewCreated from the emoji array resource before initData pages
     * them.
     */
    private List<String> emojiList = new ArrayList<>();

    private EmotionAdapter.OnEmojiClickListener itemClickListener;

    private OnEmojiSelectListener selectListener;

    private WebView webView;

    private RecyclerView imageRecycler;

    /**
     * The list the history grid currently shows; onGridItemClick indexes into it, so it must be
     * the same list handed to gridAdapter.
     */
    private List<String> imageList;

    private GridImageViewAdapter gridAdapter;

    /**
     * True until the history tab is first opened.
     */
    private boolean firstGridLoad = true;

    private TextView netTab;

    private TextView emojiTab;

    private TextView netHistoryTab;

    private View showLayout;

    /**
     * Configures the WebView, installs a client that rewrites the page and substitutes local
     * assets, then starts loading a fixed search page. File access is switched on and later off,
     * and the later call wins, so it ends up disabled.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();

        webSettings.setBuiltInZoomControls(false);
        //设置支持Jc
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //允許加載本地文件html  file协议
        webSettings.setAllowFileAccess(true);


        //允许js弹出窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //关闭密码保存提醒
        webSettings.setSavePassword(false);

        //禁止文件访问
        webSettings.setAllowFileAccess(false);

        // Once these three names are removed, page script cannot reach objects registered under
        // them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                //隐藏页面顶部栏
                webView.loadUrl("javascript:function hideOther() {" +
                        "document.getElementsByTagName('b-scene-header')[0].style.display='none';" +
                        "}");
                // The previous javascript: load defines hideOther in the page and this one calls
                // it, hiding the first b-scene-header element; if the page has none, the call
                // fails inside the page and the Java side is unaffected.
                webView.loadUrl("javascript:hideOther();");

            }

            //用本地资源替换页面的脚本和样式
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {

                // Checks run in order and the first match returns a local asset stream: a request
                // for memelist.abc.js gets js/list.js, memechannel.abc.js gets js/home.js, and
                // memechannel.abc.css gets js/home.css. A failed asset open, or a null activity
                // once the fragment is detached, is caught and the request falls through to the
                // default load below.
                if(url.contains("memelist.") && url.contains(".js")){
                    try {
                        return  new WebResourceResponse("application/x-javascript", "utf-8",getActivity().getAssets().open("js/list.js"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                if(url.contains("memechannel.") && url.contains(".js")){
                    try {
                        return  new WebResourceResponse("application/x-javascript", "utf-8",getActivity().getAssets().open("js/home.js"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                if(url.contains("memechannel.") && url.contains(".css")){
                    try {
                        return  new WebResourceResponse("text/css", "utf-8",getActivity().getAssets().open("js/home.css"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                return super.shouldInterceptRequest(webView, url);
            }

        });
        // The client above is already installed, so the first requests of this page are
        // intercepted too.
        webView.loadUrl("https://m.baidu.com/sf?pd=image_scene&word=%E8%A1%A8%E6%83%85%E5%8C%85&tn=vsearch&atn=memechannel&fr=alawise&sa=vs_ala_img&oriquery=&oq=&lid=10137127043336792976&title=%E8%A1%A8%E6%83%85%E4%B8%93%E8%BE%91");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first because every later step uses the fields it fills; emojiList is
        // loaded before initData pages it.
        initViews(view);
        emojiList = Arrays.asList(getResources().getStringArray(R.array.emoji));
        initData();
        initWebView();
        initGrid();
    }

    @Override
    public void onDestroyView() {
        // Stops loading and destroys the WebView before the view hierarchy goes; no method that
        // touches webView may run after this.
        webView.stopLoading();
        webView.destroy();
        super.onDestroyView();
    }



    private void onGridItemClick(View view, int position) {
        // position comes from gridAdapter, which was handed this same imageList, so the index
        // picks the tapped URL.
        if(selectListener != null && imageList != null) {
            selectListener.onSelect(imageList.get(position));
        }
    }

    /**
     * Each tab handler bolds its own tab, un-bolds the other two and shows only its own content:
     * the web view here, the pager plus page indicator for emojis, and the image grid for history.
     */
    private void onNetTabClick(View view) {
        netTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        netHistoryTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        emojiTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        viewPager.setVisibility(View.GONE);
        indicatorView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        imageRecycler.setVisibility(View.GONE);
    }

    private void onEmojiTabClick(View view) {
        emojiTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        netTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        netHistoryTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        viewPager.setVisibility(View.VISIBLE);
        indicatorView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        imageRecycler.setVisibility(View.GONE);
    }

    private void onHistoryTabClick(View view) {
        netHistoryTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        netTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        emojiTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        viewPager.setVisibility(View.GONE);
        indicatorView.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        imageRecycler.setVisibility(View.VISIBLE);
        // The first open rebuilds the grid and adapter through initGrid, even though onViewCreated
        // already ran it; later opens only reload the list.
        if(firstGridLoad){
            firstGridLoad = false;
            initGrid();
        }else {
            refreshHistory();
        }
    }

    private void refreshGrid(){
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads the stored URLs into a new list and hands it to the adapter. The change notice is
     * posted to the main thread, so a caller such as addHistory can reach here from another
     * thread.
     */
    private void refreshHistory(){
        imageList = loadHistory();
        gridAdapter.setItems(imageList);
        getActivity().runOnUiThread(this::refreshGrid);
    }

    private void initData() {



        ArrayList<List<String>> pages = new ArrayList<>();

        List<String> pageEmojis = new ArrayList<>();
        // Cuts the emoji list into pages of 17 emojis plus a trailing "删除" delete entry, giving 18
        // cells that fill 3 rows of initPage's 6-column grid. With 40 emojis, the 17th emoji and
        // the marker close page one, and page two closes the same way.
        for (String emoji : emojiList) {
            int size = pageEmojis.size();
            if (size < 16) {
                pageEmojis.add(emoji);
            } else if (size == 16) {
                pageEmojis.add(emoji);
                pageEmojis.add("删除");
                pages.add(pageEmojis);
                pageEmojis = new ArrayList<>();
            }
        }

        // Leftovers form a shorter last page with its own marker; 40 emojis leave 6, so page three
        // has 7 cells. An empty emoji list gives zero pages.
        if (pageEmojis.size() > 0) {
            pageEmojis.add("删除");
            pages.add(pageEmojis);
        }

        pagerAdapter = new BasePagerAdapter<>(R.layout.item_viewpager_emotion);
        pagerAdapter.setItemBinder(new BasePagerAdapter.ItemBinder<List<String>>() {

            // 数据绑定
            @Override
            public void bindItem(View root, List<String> item) {
                // Called for each page view the adapter creates, with that page's slice of
                // entries.
                EmotionFragment.this.initPage(root, item);
            }
        });
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.setData(pages);

        indicatorView.setPageCount(pages.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Previous selection, starting at page 0 as the pager does, so the indicator can
            // unmark the old dot and mark the new one.
            int lastPage = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indicatorView.updateSelected(lastPage, position);
                lastPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // 历史图片地址以 "aiwu" 分隔保存
    private List<String> loadHistory(){
        // Null or empty stored text gives an empty list. Otherwise "a.gifaiwub.gif" splits to
        // [a.gif, b.gif]; split drops trailing empty pieces, so a trailing separator adds no blank
        // entry.
        String history = AppSettings.getHistoryNetworkPic();
        if (!StringUtil.isNullOrEmpty(history)){
            String[] imgs = history.split("aiwu");
            ArrayList<String> imgList = new ArrayList<>();
            Collections.addAll(imgList, imgs);
            return imgList;
        }else {
            return  new ArrayList<>();
        }
    }



    /**
     * Builds a fresh 5-column grid and adapter around the stored history and routes taps to
     * onGridItemClick. Nested scrolling is off, so the grid does not hand its scrolling to an
     * enclosing scroll parent.
     */
    private void initGrid(){
        imageList = loadHistory();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        imageRecycler.setLayoutManager(layoutManager);
        gridAdapter = new GridImageViewAdapter(getActivity());
        gridAdapter.setItems(imageList);
        imageRecycler.setAdapter(gridAdapter);
        imageRecycler.setNestedScrollingEnabled(false);
        gridAdapter.setOnItemClickListener((view, position) -> onGridItemClick(view, position));
    }

    /**
     * Fills the page's rv list with a 6-column grid of that page's entries. itemClickListener is
     * read at tap time, so a listener set after the pages were built still receives taps.
     */
    private void initPage(View view, List<String> item) {
        RecyclerView recyclerView = view.findViewById(R.id.rv);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),6);
        recyclerView.setLayoutManager(layoutManager);
        EmotionAdapter adapter = new EmotionAdapter(item, getContext());
        adapter.setOnEmojiClickListener(new EmotionAdapter.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(View v, String em) {
                if (itemClickListener != null) {
                    itemClickListener.onEmojiClick(v, em);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_emotion,container,false);
    }

    private void initViews(View root){
        // ll_show is visible only when the emotion setting is on and the host is not a
        // ChatDetailActivity; in every other case it is hidden.
        boolean isChat = false;
        if (getActivity() instanceof ChatDetailActivity)
            isChat = true;
        if (AppSettings.isEmotionShow()){
            if (!isChat) {
                root.findViewById(R.id.ll_show).setVisibility(View.VISIBLE);
            }else {
                root.findViewById(R.id.ll_show).setVisibility(View.GONE);
            }
        }else {
            root.findViewById(R.id.ll_show).setVisibility(View.GONE);
        }
        showLayout = root.findViewById(R.id.ll_show);
        viewPager = root.findViewById(R.id.view_pager);
        indicatorView = root.findViewById(R.id.indicator_view);
        netTab = root.findViewById(R.id.tv_net);
        emojiTab = root.findViewById(R.id.tv_emoji);
        netHistoryTab = root.findViewById(R.id.tv_net_history);
        webView = root.findViewById(R.id.web_view);
        imageRecycler = root.findViewById(R.id.imageRecyclerView);
        // Each tab gets its own ShadowDrawable with the same shape color, 4dp radius and white
        // outer color.
        ShadowDrawable netTabBg = new ShadowDrawable.ShadowDrawableBuilder(getActivity())
                .setShapeColor(ContextCompat.getColor(getActivity(), R.color.theme_color_f4f4f4_1c222b))
                .setShapeRadius(getActivity().getResources().getDimension(R.dimen.dp_4))
                .setOutColor(Color.WHITE)
                .build();
        netTab.setBackground(netTabBg);
        ShadowDrawable emojiTabBg = new ShadowDrawable.ShadowDrawableBuilder(getActivity())
                .setShapeColor(ContextCompat.getColor(getActivity(), R.color.theme_color_f4f4f4_1c222b))
                .setShapeRadius(getActivity().getResources().getDimension(R.dimen.dp_4))
                .setOutColor(Color.WHITE)
                .build();
        emojiTab.setBackground(emojiTabBg);
        ShadowDrawable netHistoryTabBg = new ShadowDrawable.ShadowDrawableBuilder(getActivity())
                .setShapeColor(ContextCompat.getColor(getActivity(), R.color.theme_color_f4f4f4_1c222b))
                .setShapeRadius(getActivity().getResources().getDimension(R.dimen.dp_4))
                .setOutColor(Color.WHITE)
                .build();
        netHistoryTab.setBackground(netHistoryTabBg);
        netTab.setOnClickListener(this::onNetTabClick);
        emojiTab.setOnClickListener(this::onEmojiTabClick);
        netHistoryTab.setOnClickListener(this::onHistoryTabClick);
    }

    /**
     * True only while the web tab is showing and its page has back history, so a host can send the
     * back press to webGoBack instead of leaving.
     */
    public boolean canWebGoBack(){
        return webView.getVisibility()== View.VISIBLE && webView.canGoBack();
    }

    public void webGoBack(){
        if (webView.canGoBack()){
            webView.goBack();
        }
    }

    /**
     * Synchronized on this fragment, so two adds cannot interleave their read and write of the
     * stored string. With empty storage, the URL alone is stored. A new URL with 40 or more
     * entries stored drops index 39 and is put first, so 40 entries stay 40. A URL already first
     * keeps the stored string unchanged. A URL found further back is moved to the front.
     */
    synchronized public void addHistory(String url){
        String history = AppSettings.getHistoryNetworkPic();
        if (!StringUtil.isNullOrEmpty(history)) {
            String[] pics = history.split("aiwu");
            List<String> entries = new ArrayList<>(Arrays.asList(pics));
            if (!entries.contains(url)) {
                // 最多保留 40 条，超出时去掉最旧的一条
                if (entries.size() >= 40) entries.remove(39);
                url += "aiwu" + TextUtils.join("aiwu", entries);
            } else {
                // indexOf is 0 when the URL is already first, so the else branch keeps the stored
                // string as it was.
                if (entries.indexOf(url) > 0) {
                    entries.remove(url);
                    url += "aiwu" + TextUtils.join("aiwu", entries);
                } else {
                    url = history;
                }
            }
        }

        // Writes the new string and reloads the grid; gridAdapter must already exist, which
        // initGrid in onViewCreated ensures.
        AppSettings.setHistoryNetworkPic(url);
        refreshHistory();
    }

    public void setItemClickListener(EmotionAdapter.OnEmojiClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Needs webView, so it must be called after onViewCreated. Each call builds a bridge from the
     * given listener and exposes it to page script under the name selectjs.
     */
    public void setSelectListener(OnEmojiSelectListener selectListener){
        this.selectListener = selectListener;
        EmotionJsBridge jsBridge = new EmotionJsBridge(selectListener);
        webView.addJavascriptInterface(jsBridge,"selectjs");
    }

    /**
     * Receives the URL of an image picked from the history grid or passed through the web bridge.
     */
    public interface OnEmojiSelectListener{
        void onSelect(String url);
    }
}
