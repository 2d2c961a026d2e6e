// Stand-in for the X5 web view (com.tencent.smtt), which no registry serves: a thin layer over android.webkit, so pages load in the framework WebView.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
