/*
 * On each change notification, rereads the identifier through the provider's reader and overwrites
 * the provider's cached value; a null provider does nothing.
 */
package app.oaid;

import android.database.ContentObserver;

/**
 * vivo 平台OAID监听
 */
public final class OaidObserver extends ContentObserver {
    private OaidProvider provider;

    public OaidObserver(OaidProvider provider) {
        super(null);
        this.provider = provider;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (provider != null) {
            provider.oaid = provider.reader.readOaid();
        }
    }
}
