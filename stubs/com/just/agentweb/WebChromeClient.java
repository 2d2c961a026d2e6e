// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: a small wrapper that puts a framework WebView in the given parent.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
