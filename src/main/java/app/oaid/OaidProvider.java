/*
 * Supplies a cached identifier string read through OaidReader. init must run first: it creates the
 * reader that getOaid uses. It also registers an OaidObserver to keep the cache current, but only
 * when the named system property reads "1".
 */
package app.oaid;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import b7.IdCallback;
import b7.IdProvider;
import f7.SystemPropertiesHelper;

/**
 * vivo 平台OAID的读取
 */
public final class OaidProvider implements IdProvider {
    /**
     * Package-private so OaidObserver can write it directly; a null or empty value makes getOaid
     * query again.
     */
    String oaid;
    OaidReader reader;
    private Context context;
    private OaidObserver observer;


    @Override
    public final void init(Context context, IdCallback callback) {
        this.reader = new OaidReader(context);
        this.context = context;
        if ("1".equals(SystemPropertiesHelper.get("persist.sys.identifierid.supported", "0"))) {
            this.observer = new OaidObserver(this);
            ContentResolver resolver = context.getContentResolver();
            Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
            resolver.registerContentObserver(uri, true, this.observer);
        }
    }

    @Override
    public String getOaid() {
        if (TextUtils.isEmpty(oaid)) {
            oaid = reader.readOaid();
        }
        return oaid;
    }
}
