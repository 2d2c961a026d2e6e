// Stand-in for the X5 web view (com.tencent.smtt), which no registry serves: a thin layer over android.webkit, so pages load in the framework WebView.
package com.tencent.smtt.sdk;

import android.net.Uri;
import android.os.Message;

/** Browser-side events of an X5 WebView; the defaults behave as android.webkit.WebChromeClient's. */
public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return false;
    }

    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        return false;
    }

    /** The chooser of old system WebViews; the framework WebView asks onShowFileChooser instead. */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        uploadFile.onReceiveValue(null);
    }

    /** What the page's file input asks for. */
    public abstract static class FileChooserParams {
        public abstract String[] getAcceptTypes();
    }
}
