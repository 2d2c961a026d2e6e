/*
 * Exposes the user's real-name and minor-limit status to callers of the content resolver. Every
 * query, whatever its URI or arguments, gets a stub cursor with no columns. Its only payload is a
 * bundle from getExtras holding a JSON string under the key data, rebuilt from RealNamePrefs on
 * each call. Insert, update and delete change nothing, and the provider keeps no state of its own.
 */
package com.norvinor.market;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvinor.core.utils.AppLogger;
import com.norvinor.market.bt.util.DateUtils;

import app.activities.RealNamePrefs;

public class RealNameContentProvider extends ContentProvider {
    @Override
    @SuppressLint("Log_Issue")
    public boolean onCreate() {
        // Nothing is prepared at creation; every value is read when getExtras is called.
        return false;
    }

    @Override
    @SuppressLint("Log_Issue")
    public @Nullable
    Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // Projection, selection and sort order are ignored. Callers must read the string under key
        // data from getExtras, since rows and columns hold nothing.
        return new Cursor() {
            @Override
            public int getCount() {
                // Reports one row although every move method returns false, so iterating with
                // moveToFirst or moveToNext reads no row.
                return 1;
            }

            @Override
            public int getPosition() {
                return 0;
            }

            @Override
            public boolean move(int offset) {
                return false;
            }

            @Override
            public boolean moveToPosition(int position) {
                return false;
            }

            @Override
            public boolean moveToFirst() {
                return false;
            }

            @Override
            public boolean moveToLast() {
                return false;
            }

            @Override
            public boolean moveToNext() {
                return false;
            }

            @Override
            public boolean moveToPrevious() {
                return false;
            }

            @Override
            public boolean isFirst() {
                return false;
            }

            @Override
            public boolean isLast() {
                return false;
            }

            @Override
            public boolean isBeforeFirst() {
                return false;
            }

            @Override
            public boolean isAfterLast() {
                return false;
            }

            @Override
            public int getColumnIndex(String columnName) {
                // Any name maps to index 0 and never throws, even though there are zero columns.
                return 0;
            }

            @Override
            public int getColumnIndexOrThrow(String columnName) throws IllegalArgumentException {
                return 0;
            }

            @Override
            public String getColumnName(int columnIndex) {
                return null;
            }

            @Override
            public String[] getColumnNames() {
                return new String[0];
            }

            @Override
            public int getColumnCount() {
                return 0;
            }

            @Override
            public byte[] getBlob(int columnIndex) {
                return new byte[0];
            }

            @Override
            public String getString(int columnIndex) {
                // Every column getter returns a fixed empty or zero value for any index.
                return "";
            }

            @Override
            public void copyStringToBuffer(int columnIndex, CharArrayBuffer buffer) {

            }

            @Override
            public short getShort(int columnIndex) {
                return 0;
            }

            @Override
            public int getInt(int columnIndex) {
                return 0;
            }

            @Override
            public long getLong(int columnIndex) {
                return 0;
            }

            @Override
            public float getFloat(int columnIndex) {
                return 0;
            }

            @Override
            public double getDouble(int columnIndex) {
                return 0;
            }

            @Override
            public int getType(int columnIndex) {
                return Cursor.FIELD_TYPE_BLOB;
            }

            @Override
            public boolean isNull(int columnIndex) {
                return false;
            }

            @Override
            public void deactivate() {

            }

            @Override
            public boolean requery() {
                return false;
            }

            // close is a no-op and isClosed stays false, so closing releases nothing.
            @Override
            public void close() {

            }

            @Override
            public boolean isClosed() {
                return false;
            }

            @Override
            public void registerContentObserver(ContentObserver observer) {

            }

            @Override
            public void unregisterContentObserver(ContentObserver observer) {

            }

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {

            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {

            }

            @Override
            public void setNotificationUri(ContentResolver cr, Uri uri) {

            }

            @Nullable
            @Override
            public Uri getNotificationUri() {
                return null;
            }

            @Override
            public boolean getWantsAllOnMoveCalls() {
                return false;
            }

            @Override
            public void setExtras(Bundle extras) {

            }

            @Override
            public Bundle getExtras() {
                // Logs at error level on each call, then builds fresh data, so each read reflects
                // the preferences at that moment.
                AppLogger.error("king_log", " RealNameContentProvider getExtras");
                Bundle bundle = new Bundle();
                bundle.putString("data",getRealNameData());
                return bundle;
            }

            @Nullable
            @Override
            public Bundle respond(Bundle extras) {
                // respond accepts no commands and returns null.
                return null;
            }
        };
    }

    @Nullable
    @Override
    @SuppressLint("Log_Issue")
    public String getType(@NonNull Uri uri) {
        // No MIME type is declared for any URI.
        return null;
    }

    @Nullable
    @Override
    @SuppressLint("Log_Issue")
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // Write operations are no-ops: insert returns null, and delete and update report zero
        // rows.
        return null;
    }

    @Override
    @SuppressLint("Log_Issue")
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    @SuppressLint("Log_Issue")
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    public String getRealNameData(){
        // isHoliday stays empty unless RealNamePrefs reports a holiday, in which case it holds the
        // current date from DateUtils.
        String isHoliday="";
        if(RealNamePrefs.isHoliday(getContext())) {
            isHoliday = DateUtils.currentDateChinese();
        }
        // The JSON is built by concatenation with every value quoted, so booleans arrive as the
        // strings true or false. isCheckAdult takes isJuvenileDownloadLimited and isCanPlay takes
        // isLimitJuveniles. isRealName is true when the stored name is non-empty. A user year of
        // 17 gives isUnderAge true; 18 gives false.
        String result="{\"isCheckAdult\":\""
                +RealNamePrefs.isJuvenileDownloadLimited(getContext())
                +"\",\"isCanPlay\":\""+RealNamePrefs.isLimitJuveniles(getContext())
                +"\",\"isHoliday\":\""
                +isHoliday
                +"\",\"time\":\""
                + RealNamePrefs.getJuvenilesTime(getContext())
                + "\",\"isRealName\":\""
                + !RealNamePrefs.getRealName(getContext()).isEmpty()
                + "\",\"isUnderAge\":\""//定义未成年在小于18岁
                + (RealNamePrefs.getUserYear(getContext())<18)
                +"\"}";
        AppLogger.error("king_log", "RealNameContentProvider getRealNameData result="+result);
        return result;
    }
}
