/*
 * Forwards analytics events to TaskHandler as ReportTask objects through one lazily created shared
 * instance, dropping reports while either context is null, and autoReport limits automatic reports
 * to one per 30 seconds with default data.
 */
package analytics.event;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import data.ReportData;
import log.Logger;
import support.EventSupport;
import task.TaskHandler;

/**
 *事件上报类
 */
public final class EventReporter {

    /**
     * HA SDK的上下文。
     */
    public Context context;

    private static EventReporter instance;

    EventSupport helper = new EventSupport();

    private static Map<String, Long> timestamps = new HashMap<>();

    private long lastReportTime = 0L;

    /**
     * 获取EventReporter的实例.
     *
     * @return EventReporter 实例
     */
    public static EventReporter getInstance() {
        return getOrCreateInstance();
    }

    /**
     * Synchronized so concurrent first calls share a single instance.
     */
    private synchronized static EventReporter getOrCreateInstance() {
        if (null == instance) {
            instance = new EventReporter();
        }
        return instance;
    }

    public final void reportEvent(String type, Context context, String name, String jsonData) {
        // The public context field must be assigned first; until then every report is dropped with
        // only a warning.
        if (context == null || this.context == null) {
            Logger.warn("HiAnalyticsEventServer", "onReport() null context or SDK was not init.");
        } else {
            Logger.info("HiAnalytics/event", "onReport: Before calling runtaskhandler()");
            TaskHandler.runTask(new ReportTask(context, type, name, jsonData));
        }
    }


    public final void autoReport(String type, String name) {
        long nowTime = System.currentTimeMillis();
        // 两次自动上报之间至少间隔30秒
        if (nowTime - lastReportTime > 30000) {
            Logger.debug("HiAnalyticsEventServer", "begin to call onReport!");
            // Stamped before reporting, so a report dropped for a null context still starts a new
            // window; calls at 0 and 20000 ms send only once.
            lastReportTime = nowTime;
            reportEvent(type, this.context, name, ReportData.getDefault());
        } else {
            Logger.warn("HiAnalyticsEventServer", "autoReport timeout. interval < 30s ");
        }
    }
}
