// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: a small wrapper that puts a framework WebView in the given parent.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** AgentWeb's usual settings: script, DOM storage, wide view port, utf-8. */
public abstract class AbsAgentWebSettings implements IAgentWebSettings<WebSettings> {
    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    @Override
    public IAgentWebSettings<WebSettings> toSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        return this;
    }
}
