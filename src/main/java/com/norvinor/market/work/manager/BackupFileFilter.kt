/*
 * Accepts only files named exactly .aiwu.data or ending in .25.data; the directory is ignored.
 */
package com.norvinor.market.work.manager

import java.io.File
import java.io.FilenameFilter

class BackupFileFilter : FilenameFilter {
    override fun accept(dir: File?, name: String?): Boolean {
        return (name == ".aiwu.data" || name?.endsWith(".25.data") == true)
    }
}
