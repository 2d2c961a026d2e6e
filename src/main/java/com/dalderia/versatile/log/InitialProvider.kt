/*
 * Content provider used only for its onCreate hook, which initializes AppLog with the context when
 * logging is enabled; every data operation is a no-op returning null or zero.
 */
package com.dalderia.versatile.log

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.log.AppLog

internal class InitialProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        if (AppLog.isEnabled) {
            context?.let { AppLog.init(it) }
        }
        // Returns true whether or not init ran, so loading always reports success.
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

}
