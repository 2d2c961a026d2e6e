// Stand-in for the HiAnalytics SDK's report data (package data), which no registry serves: the data
// of an automatic report, which carries no fields of its own.
package data;

public final class ReportData {
    private ReportData() {
    }

    /** An empty JSON object. */
    public static String getDefault() {
        return "{}";
    }
}
