// Stand-in for the HiAnalytics SDK's logger (package log), which no registry serves: only the members
// its event reporter calls, writing to android.util.Log.
package log;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
