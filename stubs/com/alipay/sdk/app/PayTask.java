// Stand-in for the Alipay SDK (com.alipay.sdk), which no registry serves: no payment is made, every pay answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Alipay's "order payment failed" status. */
    public static final String UNPAID = "4000";
    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /** Answers with resultStatus 4000 (not paid), or with what a test set through setResultStatusForTest. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = testResultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status == null ? UNPAID : status);
        result.put("result", "");
        result.put("memo", status == null ? "支付服务不可用" : "");
        return result;
    }

    /** For tests only (the app never calls it): the resultStatus later payV2 calls answer; null restores 4000. */
    public static void setResultStatusForTest(String resultStatus) {
        testResultStatus = resultStatus;
    }
}
