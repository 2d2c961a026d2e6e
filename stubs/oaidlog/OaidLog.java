// Stand-in for the OAID library's logger, which no registry serves: only the member
// app.deviceid.OaidHelper calls.
package oaidlog;

import android.util.Log;

import java.util.Arrays;

public final class OaidLog {

    private OaidLog() {
    }

    public static void log(Object... parts) {
        Log.d("OAID", Arrays.toString(parts));
    }
}
