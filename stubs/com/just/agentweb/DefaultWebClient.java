// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: a small wrapper that puts a framework WebView in the given parent.
package com.just.agentweb;

public class DefaultWebClient {
    /** How links to other apps are opened: directly, after asking, or not at all. */
    public enum OpenOtherPageWays { DERECT, ASK, DISALLOW }
}
