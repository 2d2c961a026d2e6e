/*
 * Queries a content provider for the identifier on every call, with no caching, and returns the
 * "value" column of the first row.
 */
package app.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public final class OaidReader {
    private Context context;

    public OaidReader(Context context) {
        this.context = context;
    }

    public final String readOaid() {
        String oaid = null;
        Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        // A null cursor and a cursor with no rows both yield null; only a non-null cursor needs
        // closing.
        if (cursor != null) {
            if (cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("value"));
            }

            cursor.close();
            return oaid;
        } else {
            Log.d("VMS_IDLG_SDK_DB", "return cursor is null,return");
            return null;
        }
    }
}
