/*
 * Exposes five local SQLite tables (download, suggest, rating, newfav and disagree) to content
 * resolvers. A static UriMatcher turns each URI into an integer code, and every operation switches
 * on that code to pick a table. Each call fetches the database through
 * DatabaseManager.getInstance(). Path forms ending in a number address one row: the number becomes
 * an _id condition, joined by AND to the caller's clause, while bare table paths pass the caller's
 * clause straight through. Insert is the one method that posts a change notification, built from
 * the table's Columns URI.
 */
package com.norvinor.market.data.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

public class DataProvider extends ContentProvider {

    /**
     * -1 is UriMatcher.NO_MATCH, so a URI that matches no pattern yields -1 and lands in each
     * switch's default branch.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(-1);

    static {
        // Codes pair an item path, where # matches one numeric segment, with its table path.
        // newfav gives the item form 9 and the table form 8, the reverse of the other tables, so
        // check the pairing before adding a case.
        uriMatcher.addURI("com.norvinor.gamebox", "download/#", 1);
        uriMatcher.addURI("com.norvinor.gamebox", "download", 2);
        uriMatcher.addURI("com.norvinor.gamebox", "suggest/#", 5);
        uriMatcher.addURI("com.norvinor.gamebox", "suggest", 6);
        uriMatcher.addURI("com.norvinor.gamebox", "new_navigationbar", 7);
        uriMatcher.addURI("com.norvinor.gamebox", "newfav/#", 9);
        uriMatcher.addURI("com.norvinor.gamebox", "newfav", 8);
        uriMatcher.addURI("com.norvinor.gamebox", "disagree/#", 10);
        uriMatcher.addURI("com.norvinor.gamebox", "disagree", 11);
        uriMatcher.addURI("com.norvinor.gamebox", "rating/#", 12);
        uriMatcher.addURI("com.norvinor.gamebox", "rating", 13);
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        final SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        int ret;
        switch (uriMatcher.match(uri)) {
            case 1: {
                // For an item URI ending in download/42, the path segments are download and 42, so
                // index 1 is the row id. The clause becomes _id = '42' AND (where), and the
                // parentheses stop an OR in the caller's clause from escaping the id condition.
                String id = uri.getPathSegments().get(1);
                // whereArgs fill only the caller's placeholders, because the id is written into
                // the clause text.
                ret = db.delete("download", "_id = '" + id + "'" + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            }
            case 2: {
                // The table form deletes whatever the caller's clause selects; with a null clause,
                // SQLiteDatabase.delete removes every row.
                ret = db.delete("download", where, whereArgs);
                break;
            }
            case 5: {
                String id = uri.getPathSegments().get(1);
                ret = db.delete("suggest", "_id = '" + id + "'" + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            }
            case 6: {
                ret = db.delete("suggest", where, whereArgs);
                break;
            }
            case 12: {
                String id = uri.getPathSegments().get(1);
                ret = db.delete("rating", "_id = '" + id + "'" + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            }
            case 13: {
                ret = db.delete("rating", where, whereArgs);
                break;
            }
            case 9: {
                String id = uri.getPathSegments().get(1);
                ret = db.delete("newfav", "_id = '" + id + "'" + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            }
            case 8: {
                ret = db.delete("newfav", where, whereArgs);
                break;
            }
            case 10: {
                String id = uri.getPathSegments().get(1);
                ret = db.delete("disagree", "_id = '" + id + "'" + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            }
            case 11: {
                ret = db.delete("disagree", where, whereArgs);
                break;
            }
            default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Returns the count of rows removed, as reported by SQLiteDatabase.delete.
        return ret;
    }

    @Override
    public String getType(Uri uri) {
        // Item codes map to a cursor.item MIME type and table codes to cursor.dir. Unmatched URIs
        // give null here rather than an exception.
        switch (uriMatcher.match(uri)) {
            case 1:
                return "vnd.android.cursor.item/vnd.aiwu.download";
            case 2:
                return "vnd.android.cursor.dir/vnd.aiwu.download";
            case 5:
                return "vnd.android.cursor.item/vnd.aiwu.suggest";
            case 6:
                return "vnd.android.cursor.dir/vnd.aiwu.suggest";
            case 13:
                return "vnd.android.cursor.dir/vnd.aiwu.rating";
            case 12:
                return "vnd.android.cursor.item/vnd.aiwu.rating";
            case 9:
                return "vnd.android.cursor.item/vnd.aiwu.newfav";
            case 8:
                return "vnd.android.cursor.dir/vnd.aiwu.newfav";
            case 10:
                return "vnd.android.cursor.item/vnd.aiwu.disagree";
            case 11:
                return "vnd.android.cursor.dir/vnd.aiwu.disagree";
        }
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long rowId;
        final SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Item and table URIs insert into the same table. Any id in an item URI is ignored, and
        // SQLite assigns the new _id.
        switch (uriMatcher.match(uri)) {
            case 13:
            case 12:
                rowId = db.insert("rating", null, values);
                // SQLiteDatabase.insert returns -1 on failure, so only a real row id builds a
                // result URI; otherwise control breaks out to the SQLException below.
                if (rowId > 0) {
                    // The returned URI appends the new id to the base URI from RatingColumns, and
                    // observers registered on it are told of the change.
                    Uri ratingUri = ContentUris.withAppendedId(RatingColumns.ratingUri, rowId);
                    getContext().getContentResolver().notifyChange(ratingUri, null);
                    return ratingUri;
                }
                break;
            case 1:
            case 2:
                rowId = db.insert("download", null, values);
                if (rowId > 0) {
                    Uri downloadUri = ContentUris.withAppendedId(DownloadColumns.downloadUri, rowId);
                    getContext().getContentResolver().notifyChange(downloadUri, null);
                    return downloadUri;
                }
                break;
            case 5:
            case 6:
                rowId = db.insert("suggest", null, values);
                if (rowId > 0) {
                    Uri suggestUri = ContentUris.withAppendedId(SuggestColumns.suggestUri, rowId);
                    getContext().getContentResolver().notifyChange(suggestUri, null);
                    return suggestUri;
                }
                break;
            case 9:
            case 8:
                rowId = db.insert("newfav", null, values);
                if (rowId > 0) {
                    Uri newFavUri = ContentUris.withAppendedId(NewFavColumns.newFavUri, rowId);
                    getContext().getContentResolver().notifyChange(newFavUri, null);
                    return newFavUri;
                }
                break;
            case 10:
            case 11:
                rowId = db.insert("disagree", null, values);
                if (rowId > 0) {
                    Uri disagreeUri = ContentUris.withAppendedId(DisagreeColumns.disagreeUri, rowId);
                    getContext().getContentResolver().notifyChange(disagreeUri, null);
                    return disagreeUri;
                }
                break;
        }
        // Reached both by a failed insert and by any URI that no case matches.
        throw new SQLException("Failed to insert to row into " + uri);
    }

    @Override
    public boolean onCreate() {
        // No setup is needed here, because every operation fetches the database through
        // DatabaseManager when it runs.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        Cursor c;
        final SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        switch (uriMatcher.match(uri)) {
            case 1: {
                // Row lookups build the same _id condition as delete, so selectionArgs bind only
                // the caller's placeholders.
                String id = uri.getPathSegments().get(1);
                c = db.query("download", projection, "_id = '" + id + "'" + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ")" : ""), selectionArgs, null, null, sortOrder);
                break;
            }
            case 2: {
                // No GROUP BY or HAVING is applied; projection and sortOrder go straight to
                // SQLiteDatabase.query.
                c = db.query("download", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            }
            case 5: {
                String id = uri.getPathSegments().get(1);
                c = db.query("suggest", projection, "_id = '" + id + "'" + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ")" : ""), selectionArgs, null, null, sortOrder);
                break;
            }
            case 6: {
                c = db.query("suggest", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            }
            case 12: {
                String id = uri.getPathSegments().get(1);
                c = db.query("rating", projection, "_id = '" + id + "'" + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ")" : ""), selectionArgs, null, null, sortOrder);
                break;
            }
            case 13: {
                c = db.query("rating", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            }
            case 9: {
                String id = uri.getPathSegments().get(1);
                c = db.query("newfav", projection, "_id = '" + id + "'" + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ")" : ""), selectionArgs, null, null, sortOrder);
                break;
            }
            case 8: {
                c = db.query("newfav", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            }
            case 10: {
                String id = uri.getPathSegments().get(1);
                c = db.query("disagree", projection, "_id = '" + id + "'" + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ")" : ""), selectionArgs, null, null, sortOrder);
                break;
            }
            case 11: {
                c = db.query("disagree", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            }
            default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // The caller owns the returned Cursor and must close it.
        return c;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        int ret;
        final SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        switch (uriMatcher.match(uri)) {
            case 1: {
                String id = uri.getPathSegments().get(1);
                // Applies values to the one row named in the URI, still narrowed by any caller
                // clause. The return is the count of rows changed, which is 0 when no row has that
                // id.
                ret = db.update("download", values, "_id = '" + id + "'" + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            }
            case 2: {
                // With a null where clause, every row in the table is updated.
                ret = db.update("download", values, where, whereArgs);
                break;
            }
            case 5: {
                String id = uri.getPathSegments().get(1);
                ret = db.update("suggest", values, "_id = '" + id + "'" + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            }
            case 6: {
                ret = db.update("suggest", values, where, whereArgs);
                break;
            }
            case 12: {
                String id = uri.getPathSegments().get(1);
                ret = db.update("rating", values, "_id = '" + id + "'" + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            }
            case 13: {
                ret = db.update("rating", values, where, whereArgs);
                break;
            }
            case 9: {
                String id = uri.getPathSegments().get(1);
                ret = db.update("newfav", values, "_id = '" + id + "'" + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            }
            case 8: {
                ret = db.update("newfav", values, where, whereArgs);
                break;
            }
            case 10: {
                String id = uri.getPathSegments().get(1);
                ret = db.update("disagree", values, "_id = '" + id + "'" + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            }
            case 11: {
                ret = db.update("disagree", values, where, whereArgs);
                break;
            }
            default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return ret;
    }
}
