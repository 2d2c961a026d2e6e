/*
 * Returns the device OAID through an OaidClient that is created and initialized once, on first
 * use. Later calls reuse the cached client and support flag.
 */
package app.deviceid;

import android.content.Context;

import oaid.OaidProvider;
import oaidlog.OaidLog;
import oaidsdk.OaidClient;

/**
 * 获取OAID的帮助类
 */
public class OaidHelper implements OaidProvider {

    public OaidClient client;
    public boolean initialized = false;
    public boolean supported = false;


    @Override
    public String getOaid(final Context context) {
        if (context == null) {
            return null;
        }
        if (!initialized) {
            client = new OaidClient();
            // Only an init result of 1 counts as support. The outcome is cached, so a failed init
            // is never retried.
            supported = (client.init(context, null) == 1);
            initialized = true;
        }
        OaidLog.log("getOAID", "isSupported", supported);
        if (supported && client.isSupported()) {
            return client.getOaid();
        }
        return null;
    }

}
