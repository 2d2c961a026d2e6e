package com.norvinor.core.utils.storage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import androidx.annotation.RequiresApi
import androidx.documentfile.provider.DocumentFile
import app.log.logWarning
import com.norvinor.core.AppContext
import com.norvinor.core.kotlin.isOsVersionBelow
import com.norvinor.core.utils.KeyValueManagers
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

object FileHelper {
    /**
     * 文件分隔符
     */
    val separator by lazy {
        File.separator
    }

    /**
     * 外部存储根目录
     */
    val storageRootPath by lazy {
        Environment.getExternalStorageDirectory().path
    }

    /**
     * 相对存储根目录的APP路径
     */
    val appRelativePath: String by lazy {
        "/demo_market/".replace(separator, "")
    }

    /**
     * 绝对路径
     */
    val appAbsolutePath: String by lazy {
        "$storageRootPath$separator$appRelativePath"
    }

    /**
     * 相对存储根目录的Data路径
     */
    val dataRelativePath: String by lazy {
        // Walks up from the app's external files dir to the first folder named data, ignoring
        // case, so /storage/emulated/0/Android/data/pkg/files gives "Android/data" once the root
        // prefix is stripped. If getExternalFilesDir returns null or no such folder is found, the
        // literal Android/data is used.
        val dataFile = findDataOrObbAncestor(AppContext.getAppContext().getExternalFilesDir(""))
        dataFile?.absolutePath?.replace("$storageRootPath$separator", "")
            ?: "Android${separator}data"
    }

    /**
     * 绝对路径
     */
    val dataAbsolutePath: String by lazy {
        "$storageRootPath$separator$dataRelativePath"
    }

    /**
     * 相对存储根目录的Obb路径
     */
    val obbRelativePath: String by lazy {
        // Same walk, starting from obbDir, with Android/obb as the fallback.
        val obbFile = findDataOrObbAncestor(AppContext.getAppContext().obbDir)
        obbFile?.absolutePath?.replace("$storageRootPath$separator", "")
            ?: "Android${separator}obb"
    }

    /**
     * 绝对路径
     */
    val obbAbsolutePath: String by lazy {
        "$storageRootPath$separator$obbRelativePath"
    }

    /**
     * 向上查找名为data或obb的目录
     */
    private fun findDataOrObbAncestor(fileDir: File?): File? {
        // The walk ends here after passing the filesystem root without a match.
        if (fileDir == null) {
            return null
        }
        return if (fileDir.name.equals("data", ignoreCase = true) ||
            fileDir.name.equals("obb", ignoreCase = true)
        ) {
            fileDir
        } else {
            findDataOrObbAncestor(fileDir.parentFile)
        }
    }

    /**
     * 解析路径
     */
    fun getPathFromDocumentId(documentId: String): String {
        // For "primary:Android/data" the index is 7 and the result is "Android/data". With no
        // colon, indexOf gives -1, so substring(0) returns the whole id.
        val index = documentId.indexOf(":")
        return try {
            return documentId.substring(index + 1)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 解析volumeId，"primary"或"SD卡编号"
     */
    fun getVolumeId(documentId: String): String {
        // For "primary:Android/data" this returns "primary". With no colon, substring(0, -1)
        // throws, so the result is "".
        val index = documentId.indexOf(":")
        return try {
            documentId.substring(0, index)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 转换路径为短路径，如：toShortPath("/storage/emulated/0/Android") = "Android"
     */
    fun toShortPath(file: File): String {
        // Only the root prefix plus a separator is removed. A file outside the root keeps its
        // absolute path, and the root itself stays unchanged because it has no trailing separator.
        return file.absolutePath.replace("$storageRootPath$separator", "")
    }

    /**
     * Falls back to the external storage documents authority when nothing has been saved.
     */
    val storageAuthority: String
        /**
         * 获取权限域名
         */
        get() = KeyValueManagers.openManager("SP_INSTALL_PERMISSION")
            .getString("authority", "com.android.externalstorage.documents")

    /**
     * Defaults to the "primary" volume.
     */
    val rootId: String
        /**
         * 获取rootId
         */
        get() = KeyValueManagers.openManager("SP_INSTALL_PERMISSION")
            .getString("root_id", "primary")

    /**
     * Both keys are overwritten on each save, in the same store that storageAuthority and rootId
     * read.
     */
    fun saveAuthorityAndRootId(authority: String?, rootId: String) {
        logWarning("putAuthorityAndRootId->authority=$authority;rootId=$rootId")
        KeyValueManagers.openManager("SP_INSTALL_PERMISSION")
            .putString("authority", authority)
        KeyValueManagers.openManager("SP_INSTALL_PERMISSION")
            .putString("root_id", rootId)
    }

    /**
     * The key is the String hashCode of the short path, so saveTreeUri and getSavedTreeDocument
     * must build identical short path text for the same folder.
     */
    private fun getSavedTreeUri(shortPath: String): String {
        return KeyValueManagers.openManager("SP_INSTALL_PERMISSION")
            .getString(shortPath.hashCode().toString())
    }

    /** 授权的目录树 Uri 对应的目录文档 */
    fun getDocumentFile(treeUri: Uri): DocumentFile? =
        DocumentFile.fromTreeUri(AppContext.getAppContext(), treeUri)

    fun saveTreeUri(documentFile: DocumentFile, directoryTreeUri: Uri) {
        val documentId = DocumentsContract.getDocumentId(documentFile.uri)
        // The part after the colon, such as "Android/data", matches what toShortPath gives for
        // /storage/emulated/0/Android/data, so the two keys line up.
        val shortPath = getPathFromDocumentId(documentId)
        saveAuthorityAndRootId(directoryTreeUri.authority, getVolumeId(documentId))
        logWarning("putSavedTreeUri->documentId=$documentId;shortPath=$shortPath")
        KeyValueManagers.openManager("SP_INSTALL_PERMISSION")
            .putString(shortPath.hashCode().toString(), directoryTreeUri.toString())
    }

    /**
     * 获取保存的Uri
     *
     * @param file 沙盒文件夹
     */
    fun getSavedTreeDocument(file: File): DocumentFile? {
        val shortPath = toShortPath(file)
        logWarning("getSavedTreeUri->shortPath=${shortPath}")
        var documentFile: DocumentFile? = null
        val savedTreeUri = getSavedTreeUri(shortPath)
        // An empty stored value means no grant was saved for this folder.
        if (savedTreeUri.isEmpty()) {
            return null
        }
        try {
            val treeDocumentUri = Uri.parse(savedTreeUri)
            documentFile = toDocumentFile(treeDocumentUri)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return documentFile
    }

    /**
     * 写文件全权限
     */
    fun hasWriteAccess(file: File): Boolean {
        val isAll = isOsVersionBelow(Build.VERSION_CODES.R)
        // Below Android R no saved tree is needed, and access is assumed.
        if (isAll) {
            return true
        }
        val documentFile = getSavedTreeDocument(file)
        // A saved Uri that no longer opens, or that is not a directory, counts as no access.
        return documentFile != null && documentFile.isDirectory
    }

    /**
     * 可写权限
     */
    fun canWriteDir(file: File): Boolean {
        try {
            // An existing directory counts as writable without any write attempt.
            if (file.isDirectory) {
                return true
            }
            // Otherwise the folder is created as a probe and then deleted. If mkdirs returns
            // false, the folder is treated as not writable.
            if (file.mkdirs()) {
                file.delete()
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 列出已安装的应用包名
     */
    fun listInstalledPackages(isNoSystemApp: Boolean): List<String> {
        val packageNames: MutableList<String> = mutableListOf()
        var processBuilder: Process? = null
        try {
            processBuilder =
                Runtime.getRuntime()
                    .exec(if (isNoSystemApp) "pm list package -3" else "pm list package")
            BufferedReader(InputStreamReader(processBuilder.inputStream)).use { inStream ->
                var deviceId: String?
                while (inStream.readLine().also { deviceId = it } != null) {
                    if (deviceId.isNullOrBlank()) {
                        continue
                    }
                    // Each line looks like "package:com.example.app", and the prefix is stripped.
                    packageNames.add(deviceId!!.replace("package:", ""))
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // The shell process is destroyed even when reading fails. Only IOException is caught
            // here.
            processBuilder?.destroy()
        }
        return packageNames
    }

    /**
     * 列出可写权限的应用包名
     *
     * @param isData true:data,false:obb
     */
    fun listAccessiblePackages(isData: Boolean): List<String> {
        val resultList = mutableListOf<String>()
        listInstalledPackages(false).forEach {
            try {
                // Each package name is joined to the data or obb root, such as
                // Android/data/com.example.app, and kept when canWriteDir succeeds. That check may
                // briefly create the folder.
                val fileDir = File(if (isData) dataAbsolutePath else obbAbsolutePath, it)
                if (canWriteDir(fileDir)) resultList.add(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return resultList
    }

    /**
     * 申请的Uri转存储文件
     */
    fun toDocumentFile(uri: Uri): DocumentFile? {
        return try {
            val context: Context = AppContext.getAppContext()
            // Persisting the read and write grants lets the tree be reopened later. Any exception
            // here, including for a Uri never granted, yields null.
            context.contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            DocumentFile.fromTreeUri(context, uri)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 转doccument的id，用于申请uri
     */
    fun toDocumentId(file: File): String {
        // With the default root id, /storage/emulated/0/Android/data becomes
        // "primary:Android/data", the format that getVolumeId and getPathFromDocumentId split.
        return "$rootId:${toShortPath(file)}"
    }

    /**
     * file转doccument的uri
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun toDocumentUri(file: File): Uri {
        val documentId = toDocumentId(file)
        // The same id is used as both the tree id and the document id, so the Uri points at the
        // tree's own root folder.
        val treeDocumentUri = DocumentsContract.buildTreeDocumentUri(storageAuthority, documentId)
        return DocumentsContract.buildDocumentUriUsingTree(treeDocumentUri, documentId)
    }
}
