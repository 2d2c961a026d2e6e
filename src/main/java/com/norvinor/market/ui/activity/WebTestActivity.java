/*
 * Shows a web page in a Tencent SDK WebView, taking the start URL from EXTRA_URL and the title bar
 * text from EXTRA_TITLE. onCreate inflates the layout and then calls initWebView, which sets up
 * the title bar and the web settings, wires the back and refresh buttons, starts the load and
 * shows the loading view. The WebViewClient overwrites currentUrl whenever a page starts and hides
 * the loading view whenever one finishes, so the title bar's right icon opens the page being
 * viewed rather than the first one. Download links go to an external browser instead of loading in
 * the page.
 */
package com.norvinor.market.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import ui.titlebar.TitleBarHelper;

public class WebTestActivity extends BaseActivity {
    /**
     * Starts as the EXTRA_URL value and is replaced by onPageStarted on every navigation or
     * redirect; openCurrentUrl reads it when the title bar icon is tapped.
     */
    private String currentUrl;

    private WebView webView;

    /**
     * Intent extra keys that callers use to pass the page URL and the title bar text.
     */
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_TITLE = "extra_title";

    private boolean loaded = false;

    private long lastClickTime = 0;

    /**
     * Screen size less 120dp in width and 140dp in height. For example, a 1080px-wide screen at
     * density 3 gives 1080 - 360 = 720.
     */
    private int contentWidth, contentHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_web);
        // 初始化toolbar
        initToolbar();
        // webview
        initWebView();
    }
    /**
     * JavaScript is switched on on purpose below, so the lint warning about it is suppressed.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        TitleBarHelper titleBarHelper = new TitleBarHelper(this);
        titleBarHelper.updateTitle(getIntent().getStringExtra(EXTRA_TITLE), true);
        titleBarHelper.setRightView1IconText(getResources().getString(R.string.icon_liulanqi_e671));
        titleBarHelper.setRightView1IconSize(getResources().getDimensionPixelSize(R.dimen.sp_16));
        titleBarHelper.setRightView1ClickListener(v -> openCurrentUrl(v));
        // build() runs after all the setters so that the title, icon, size and click listener are
        // applied together.
        titleBarHelper.build();
        ImageButton btnBack = findViewById(R.id.backWeb);
        ImageButton btnRefresh = findViewById(R.id.refreshWeb);

        contentWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxInt(120);
        contentHeight = ScreenUtils.getScreenHeight() - ScreenUtils.dpToPxInt(140);

        webView = findViewById(R.id.wv);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAllowFileAccess(true); // 允许访问文件
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // The client is attached before loadUrl below, so the first page's onPageStarted and
        // onPageFinished reach it; without it the loading view shown after the load would never be
        // dismissed.
        webView.setWebViewClient(webViewClient);
        webView.setBackgroundColor(getResources().getColor(R.color.theme_bg_activity));
        // Takes these three names out of the page's JavaScript scope before the bridge below is
        // added.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        // 添加js交互
        webView.addJavascriptInterface(new JsBridge(), "Android");

        // 下载链接交给外部浏览器打开
        webView.setDownloadListener(this::onDownloadStart);

        // These calls run after the ones above, and the last call wins. For example, the cache
        // mode ends up as LOAD_NO_CACHE because of the final line of this block.
        WebSettings s = webView.getSettings();
        s.setLoadWithOverviewMode(true);
        s.setBuiltInZoomControls(true);
        s.setJavaScriptEnabled(true);
        s.setUseWideViewPort(true);
        s.setSupportZoom(true);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        s.setCacheMode(WebSettings.LOAD_DEFAULT);

        s.setGeolocationEnabled(true);
        s.setDomStorageEnabled(true);
        s.setDatabaseEnabled(true);
        s.setUseWideViewPort(true);
        s.setAllowFileAccess(true);
        s.setSupportZoom(true);
        s.setLoadWithOverviewMode(true);
        s.setPluginState(WebSettings.PluginState.ON);
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back through the page history first and closes the screen only when there
                // is nothing left to go back to.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    closeActivity();
                }
            }
        });
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.reload();
            }
        });
        // The loading view is shown after the load has been requested and is hidden by
        // onPageFinished.
        currentUrl = getIntent().getStringExtra(EXTRA_URL);
        webView.loadUrl(currentUrl);
        showLoadingView();
    }

    /**
     * 注册给网页的js交互对象
     */
    class JsBridge {

    }

    /**
     * Sends whatever page is currently shown to an external handler as a browsable VIEW intent.
     */
    private void openCurrentUrl(final View v){
        Uri uri = Uri.parse(currentUrl);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(uri);
        startActivity(intent);
    }

    private final WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // This runs for every finished page, including redirects, and the loading view is
            // hidden on the first one.
            dismissLoadingView();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            currentUrl = url;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true cancels the load of a null URL or of any URL that starts with either
            // prefix; any other URL keeps the default handling.
            if (url == null || url.startsWith("intent") || url.startsWith("youku")) {
                return true;
            } else
                return super.shouldOverrideUrlLoading(view, url);
        }
    };

    private void closeActivity(){
        finish();
    }

    /**
     * Closes at once without stepping back through the history; the back key itself is consumed in
     * onKeyDown.
     */
    @Override
    public void onBackPressed() {
        closeActivity();
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity is torn down, so it stops its work and frees
        // its resources.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Its parameters match the download listener callback, so it can be passed as a method
     * reference; only the URL is used.
     */
    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                     long contentLength) {
        openInBrowser(url);
    }

    private void openInBrowser(String url) {
        // Any failure to start the intent, such as no app being able to open the URL, is caught
        // and shown to the user as a toast.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            NormalUtil.showToast(this, "下载文件失败！");
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Consumes the back key by returning true; it steps back in the history, or closes the
        // screen when there is none.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                closeActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
