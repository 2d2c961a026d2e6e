// Stand-in for the MSA OAID SDK client, which no registry serves: the vendor id service is a
// device service this build has not, so init reports "not supported" and there is no OAID.
package oaidsdk;

import android.content.Context;

public class OaidClient {

    /** Result code of init: 1 means supported; this stand-in answers 0. */
    public int init(Context context, Object listener) {
        return 0;
    }

    public boolean isSupported() {
        return false;
    }

    public String getOaid() {
        return null;
    }
}
