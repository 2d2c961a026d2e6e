// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: a small wrapper that puts a framework WebView in the given parent.
package com.just.agentweb;

import android.text.TextUtils;

public class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    /** Loads the url, if any. */
    public AgentWeb go(String url) {
        if (!TextUtils.isEmpty(url)) agentWeb.getWebCreator().getWebView().loadUrl(url);
        return agentWeb;
    }

    public AgentWeb get() {
        return agentWeb;
    }
}
