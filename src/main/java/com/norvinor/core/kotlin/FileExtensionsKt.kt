/*
 * Extensions for reading, deleting, sizing, renaming and inspecting files. The size getters chain:
 * the GB value divides the MB value, which divides the KB value, which divides the recursive byte
 * total by 1024. APK signatures are read from the archive through the application PackageManager,
 * using whichever flag style the running OS version needs.
 */
package com.norvinor.core.kotlin

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import com.norvinor.core.AppContext
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes

/**
 * 获取文件的创建时间戳，仅Android 8.0以上支持获取，其它版本返回最后修改时间
 */
@Throws(IOException::class)
fun File.getCreationTime(): Long {
    return if (isOsVersionAtLeast(Build.VERSION_CODES.O)) {
        Files.readAttributes(
            this.toPath(),
            BasicFileAttributes::class.java
        ).creationTime().toMillis()
    } else {
        lastModified()
    }
}

/**
 * 递归删除文件
 */
fun File.deleteRecursively(): Boolean {
    // A missing path returns false, the same result as a failed delete.
    if(!exists()) {
        return false
    }
    if (!isDirectory) {
        return delete()
    }
    listFiles()?.forEach {
        // Results from the children are ignored, and only the final delete of this directory
        // decides the return value.
        it.deleteRecursively()
    }
    return delete()
}

/**
 * 递归获取文件大小，返回字节
 */
fun File?.getSizeBytes(): Long {
    // A null receiver counts as 0 bytes.
    if (this == null) return 0
    var size = 0L
    if (isDirectory) {
        // If listing fails, the bytes summed so far are kept and no exception is thrown.
        try {
            this.listFiles()?.forEach {
                size += it.getSizeBytes()
            }
        } catch (_: Exception) {
        }
    } else {
        size = length()
    }
    return size
}

/**
 * 递归获取文件大小，返回GB
 */
fun File?.getSizeGb(): Float {
    return try {
        // For example, 3,221,225,472 bytes becomes 3,145,728 KB, then 3,072 MB, then 3.0 GB.
        getSizeMb() / 1024f
    } catch (_: Exception) {
        0f
    }
}

/**
 * 递归获取文件大小，返回KB
 */
fun File?.getSizeKb(): Float {
    return try {
        getSizeBytes() / 1024f
    } catch (_: Exception) {
        0f
    }
}

/**
 * 递归获取文件大小，返回MB
 */
fun File?.getSizeMb(): Float {
    return try {
        getSizeKb() / 1024f
    } catch (_: Exception) {
        0f
    }
}

/**
 * 重命名文件
 * @param toName 新文件名，包含后缀
 * @return 重命名是否成功
 */
fun File.renameFileTo(toName: String): Boolean {
    if (!exists()) {
        return false
    }
    // Renaming to the current name returns false instead of counting as success.
    if (name == toName) {
        return false
    }
    // The new file stays in the same parent directory, and a file with no parent returns false.
    return parentFile?.let { parent ->
        val newFile = File(parent, toName)
        renameTo(newFile)
    } ?: false
}

/**
 * 获取应用签名信息
 */
fun File?.getApkSignatures(): Array<Signature>? {
    if (this == null) return null
    val pm: PackageManager = AppContext.getAppContext().packageManager ?: return null
    // Android 13 and later take the flags as a PackageInfoFlags object. Older versions take an
    // int, and they ask for signing certificates only from Android 9 on.
    val pi: PackageInfo? = if (isOsVersionAtLeast(Build.VERSION_CODES.TIRAMISU)) {
        val flags = PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES.toLong())
        pm.getPackageArchiveInfo(path, flags)
    } else {
        pm.getPackageArchiveInfo(
            path,
            if (isOsVersionAtLeast(Build.VERSION_CODES.P))
                PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES
        )
    }
    if (pi == null) {
        return null
    }
    return try {
        if (isOsVersionAtLeast(Build.VERSION_CODES.P)) {
            // From Android 9 the signers come from signingInfo, which may be null.
            pi.signingInfo?.apkContentsSigners
        } else {
            pi.signatures
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
