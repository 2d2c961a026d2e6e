// Stand-in for the OAID library's provider interface, which no registry serves: only the member
// app.deviceid's providers implement.
package oaid;

import android.content.Context;

public interface OaidProvider {

    /** The device's OAID, or null when this source has none. */
    String getOaid(Context context);
}
