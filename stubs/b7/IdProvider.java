// Stand-in for the OAID library's vendor id provider interface, which no registry serves: only
// the members app.oaid.OaidProvider implements.
package b7;

import android.content.Context;

public interface IdProvider {

    void init(Context context, IdCallback callback);

    String getOaid();
}
