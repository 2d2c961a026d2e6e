// Stand-in for the HiAnalytics SDK's report task, which no registry serves. No analytics service is
// wired in, so the event is only written to the log.
package analytics.event;

import android.content.Context;

import log.Logger;

final class ReportTask implements Runnable {
    private final String type;
    private final String name;
    private final String jsonData;

    ReportTask(Context context, String type, String name, String jsonData) {
        this.type = type;
        this.name = name;
        this.jsonData = jsonData;
    }

    @Override
    public void run() {
        Logger.debug("HiAnalytics/event", "report " + type + " " + name + ": " + jsonData);
    }
}
