// Stand-in for the X5 web view (com.tencent.smtt), which no registry serves: a thin layer over android.webkit, so pages load in the framework WebView.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;
import java.util.Map;

public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();

    String getMethod();

    Map<String, String> getRequestHeaders();
}
