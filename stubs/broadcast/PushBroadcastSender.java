// Stand-in for the Baidu push plugin's broadcast helper (com.baidu.techain), which no registry
// serves: only the member HWPushReceiver calls.
package broadcast;

import android.content.Context;
import android.content.Intent;

public final class PushBroadcastSender {

    private PushBroadcastSender() {
    }

    /**
     * Sends the intent to this app only, its action being the package name, ".techain." and the
     * callback's name (e.g. "onReceiveRegister"), which the app's push receiver matches by suffix.
     */
    public static void send(Context context, String callback, Intent intent) {
        intent.setAction(context.getPackageName() + ".techain." + callback);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
