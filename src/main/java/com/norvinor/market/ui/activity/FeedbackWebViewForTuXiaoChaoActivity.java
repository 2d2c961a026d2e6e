package com.norvinor.market.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.norvinor.core.http.glide.GlideUtils;
import com.norvinor.core.kotlin.ExtendsionForCommonKt;
import com.norvinor.gamebox.R;
import com.norvinor.market.bt.mvvm.log.CLog;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import app.activities.AppSettings;

import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import ui.titlebar.TitleBarHelper;

import analytics.EventTracker;

public class FeedbackWebViewForTuXiaoChaoActivity extends BaseActivity {

    private WebView webView;
    /**
     * The pending file-chooser callback, or null when none is waiting. It is declared raw because
     * it holds a ValueCallback of Uri on the older path and of Uri[] on the newer one.
     */
    private ValueCallback filePathCallback;
    /**
     * Used when the intent gives no URL, and as the only host that receives the user's details.
     */
    private String defaultUrl = "https://support.qq.com/product/YOUR_PRODUCT_ID?d-wx-push=1";

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebPage(String url,String title) {
        TitleBarHelper titleBarHelper = new TitleBarHelper(this);
        titleBarHelper.updateTitle(title,false);

        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        WebViewClient webViewClient = new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                super.shouldOverrideUrlLoading(view, url);
                try {
                    if (url.startsWith("weixin://")) {// 如果是微信开头的，执行跳转操作

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                        activity.startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // If no activity can handle the link, false lets the WebView deal with the URL
                    // itself.
                    return false;
                }
                // Every other URL loads in this same WebView rather than in an external browser.
                view.loadUrl(url);
                return true;
            }
        };
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new FileChooserChromeClient());

        // User details are posted only when a user id exists and isFeedbackHost accepts the URL;
        // any other URL is loaded with a plain GET.
        if (AppSettings.isUserIdEmpty() || !isFeedbackHost(url)) {
            webView.loadUrl(url);
        } else {
            String openId = AppSettings.getUserId();
            // Each value is URL-encoded, e.g. a nickname "a b" becomes "a+b", so the body is a
            // valid form string.
            String params = "nickname=" + encodeParam(AppSettings.getUserNickName()) + "&avatar=" + encodeParam(GlideUtils.resolveImageUrl(AppSettings.getUserAvatar(), false)) + "&openid=" + encodeParam(openId);
            webView.postUrl(url, params.getBytes());
        }
    }

    /**
     * String.valueOf turns null into "null" before encoding. UTF-8 is always supported, so the
     * catch only returns the value unencoded.
     */
    private static String encodeParam(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    private boolean isFeedbackHost(String url) {
        Uri target = Uri.parse(url);
        String host = Uri.parse(defaultUrl).getHost();
        return "https".equalsIgnoreCase(target.getScheme())
                && host != null && host.equalsIgnoreCase(target.getHost());
    }

    /**
     * Picks a dark or light picker theme and allows up to 6 images on API 21 and above, otherwise
     * 1, matching the single-Uri callback on older systems.
     */
    private void openPicker() {
        int theme;
        if (isDarkTheme()) {
            theme = R.style.Matisse_Dracula;
        } else {
            theme = R.style.Matisse_Zhihu;
        }
        int maxCount = 1;
        if (ExtendsionForCommonKt.isOsVersionAtLeast(21)) {
            maxCount = 6;
        }
        Matisse.from(FeedbackWebViewForTuXiaoChaoActivity.this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.GIF, MimeType.PNG))
                .theme(theme)
                .showSingleMediaType(true)
                .countable(true)
                .capture(false)
                .maxSelectable(maxCount)
                .imageEngine(new GlideEngine())
                .forResult(1);
    }

    public class FileChooserChromeClient extends WebChromeClient {

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType,
                                    String capture) {
            CLog.log("UPFILE", "in openFile Uri Callback has accept Type" + acceptType + "has capture" + capture);
            // Any earlier pending callback is answered with null before it is replaced, so it is
            // not left waiting.
            if (filePathCallback != null){
                filePathCallback.onReceiveValue(null);
            }
            FeedbackWebViewForTuXiaoChaoActivity.this.filePathCallback = valueCallback;
            openPicker();
        }

        @Override
        @SuppressLint("NewApi")
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            if (FeedbackWebViewForTuXiaoChaoActivity.this.filePathCallback != null){
                FeedbackWebViewForTuXiaoChaoActivity.this.filePathCallback.onReceiveValue(null);
            }
            CLog.log("UPFILE", "file chooser params：" + fileChooserParams.toString());
            FeedbackWebViewForTuXiaoChaoActivity.this.filePathCallback = filePathCallback;
            openPicker();
            // Returning true tells the WebView that this app handles the chooser and will answer
            // the callback.
            return true;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 matches forResult(1) in openPicker.
        if(requestCode == 1){
            if (filePathCallback == null){
                return;
            }
            // A cancelled picker returns no data; the page is told null and the pending callback
            // is cleared.
            if (data == null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                return;
            }
            List<String> path = Matisse.obtainPathResult(data);
            if (path == null || path.isEmpty()){
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                return;
            }

            // On API 21 and above the callback expects an array of Uri; older systems take one Uri
            // built from the first path only.
            if (ExtendsionForCommonKt.isOsVersionAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                Uri[] results = new Uri[path.size()];
                for (int i = 0; i < path.size(); i++) {
                    results[i] = Uri.fromFile(new File(path.get(i)));
                    // One event is tracked per chosen file, so three images log three events.
                    EventTracker.INSTANCE.track("兔小巢反馈");
                }
                filePathCallback.onReceiveValue(results);
            } else{
                Uri result = Uri.fromFile(new File(path.get(0)));
                EventTracker.INSTANCE.track("兔小巢反馈");
                filePathCallback.onReceiveValue(result);
            }
            filePathCallback = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window features are set before setContentView so that they apply.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_web_for_feedback);

        String url = getIntent().getStringExtra("URL");
        String title = getIntent().getStringExtra("Title");

        if (url == null || url.isEmpty()){
            url = defaultUrl;
        }
        if (title == null || title.isEmpty()){
            title = "反馈";
        }

        loadWebPage(url, title);
    }
}
