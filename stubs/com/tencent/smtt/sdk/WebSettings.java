// Stand-in for the X5 web view (com.tencent.smtt), which no registry serves: a thin layer over android.webkit, so pages load in the framework WebView.
package com.tencent.smtt.sdk;

/** The settings of an X5 WebView, kept by the framework WebView's own settings. */
@SuppressWarnings("deprecation")
public class WebSettings {
    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;
    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;

    public enum PluginState { ON, ON_DEMAND, OFF }

    public enum LayoutAlgorithm { NORMAL, SINGLE_COLUMN, NARROW_COLUMNS, TEXT_AUTOSIZING }

    /**
     * Every call goes to the framework WebView's settings, as the library itself does when its own
     * core is not loaded.
     */
    private final android.webkit.WebSettings s;

    WebSettings(android.webkit.WebSettings settings) {
        this.s = settings;
    }

    public boolean getAllowFileAccess() {
        return s.getAllowFileAccess();
    }

    public void setAllowFileAccess(boolean value) {
        s.setAllowFileAccess(value);
    }

    public boolean getBlockNetworkImage() {
        return s.getBlockNetworkImage();
    }

    public void setBlockNetworkImage(boolean value) {
        s.setBlockNetworkImage(value);
    }

    public boolean getBuiltInZoomControls() {
        return s.getBuiltInZoomControls();
    }

    public void setBuiltInZoomControls(boolean value) {
        s.setBuiltInZoomControls(value);
    }

    public int getCacheMode() {
        return s.getCacheMode();
    }

    public void setCacheMode(int value) {
        s.setCacheMode(value);
    }

    public int getDefaultFontSize() {
        return s.getDefaultFontSize();
    }

    public void setDefaultFontSize(int value) {
        s.setDefaultFontSize(value);
    }

    public String getDefaultTextEncodingName() {
        return s.getDefaultTextEncodingName();
    }

    public void setDefaultTextEncodingName(String value) {
        s.setDefaultTextEncodingName(value);
    }

    public boolean getDisplayZoomControls() {
        return s.getDisplayZoomControls();
    }

    public void setDisplayZoomControls(boolean value) {
        s.setDisplayZoomControls(value);
    }

    public boolean getDomStorageEnabled() {
        return s.getDomStorageEnabled();
    }

    public void setDomStorageEnabled(boolean value) {
        s.setDomStorageEnabled(value);
    }

    public boolean getJavaScriptCanOpenWindowsAutomatically() {
        return s.getJavaScriptCanOpenWindowsAutomatically();
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean value) {
        s.setJavaScriptCanOpenWindowsAutomatically(value);
    }

    public boolean getJavaScriptEnabled() {
        return s.getJavaScriptEnabled();
    }

    public void setJavaScriptEnabled(boolean value) {
        s.setJavaScriptEnabled(value);
    }

    public boolean getLoadWithOverviewMode() {
        return s.getLoadWithOverviewMode();
    }

    public void setLoadWithOverviewMode(boolean value) {
        s.setLoadWithOverviewMode(value);
    }

    public boolean getLoadsImagesAutomatically() {
        return s.getLoadsImagesAutomatically();
    }

    public void setLoadsImagesAutomatically(boolean value) {
        s.setLoadsImagesAutomatically(value);
    }

    public boolean getMediaPlaybackRequiresUserGesture() {
        return s.getMediaPlaybackRequiresUserGesture();
    }

    public void setMediaPlaybackRequiresUserGesture(boolean value) {
        s.setMediaPlaybackRequiresUserGesture(value);
    }

    public int getMixedContentMode() {
        return s.getMixedContentMode();
    }

    public void setMixedContentMode(int value) {
        s.setMixedContentMode(value);
    }

    public boolean getSaveFormData() {
        return s.getSaveFormData();
    }

    public void setSaveFormData(boolean value) {
        s.setSaveFormData(value);
    }

    public boolean getSavePassword() {
        return s.getSavePassword();
    }

    public void setSavePassword(boolean value) {
        s.setSavePassword(value);
    }

    public boolean getUseWideViewPort() {
        return s.getUseWideViewPort();
    }

    public void setUseWideViewPort(boolean value) {
        s.setUseWideViewPort(value);
    }

    public boolean isUseWideViewPort() {
        return s.getUseWideViewPort();
    }

    public PluginState getPluginState() {
        return PluginState.valueOf(s.getPluginState().name());
    }

    public void setPluginState(PluginState state) {
        s.setPluginState(android.webkit.WebSettings.PluginState.valueOf(state.name()));
    }

    public LayoutAlgorithm getLayoutAlgorithm() {
        return LayoutAlgorithm.valueOf(s.getLayoutAlgorithm().name());
    }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        s.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public void setAppCacheEnabled(boolean enabled) {
        s.setAppCacheEnabled(enabled);
    }

    public void setDatabaseEnabled(boolean enabled) {
        s.setDatabaseEnabled(enabled);
    }

    public void setGeolocationEnabled(boolean enabled) {
        s.setGeolocationEnabled(enabled);
    }

    public void setSupportMultipleWindows(boolean support) {
        s.setSupportMultipleWindows(support);
    }

    public void setSupportZoom(boolean support) {
        s.setSupportZoom(support);
    }

    public String getUserAgentString() {
        return s.getUserAgentString();
    }

    public void setUserAgent(String userAgent) {
        s.setUserAgentString(userAgent);
    }
}
