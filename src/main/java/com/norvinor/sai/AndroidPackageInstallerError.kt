/*
 * Each constant pairs an installer failure name with its legacy numeric code and the string
 * resource shown for it. Several constants share one message; for example, the conflict text
 * covers seven of them.
 */
package com.norvinor.sai

import android.content.Context
import androidx.annotation.StringRes
import com.norvinor.gamebox.R

/**
 * 安装失败原因：系统安装器的旧式错误码（EXTRA_LEGACY_STATUS）及其状态信息前缀，对应提示文字
 */
enum class AndroidPackageInstallerError(val error: String, private val legacyCode: Int, @StringRes private val messageRes: Int) {
    ALREADY_EXISTS("INSTALL_FAILED_ALREADY_EXISTS", -1, R.string.installer_error_conflict),
    INVALID_APK("INSTALL_FAILED_INVALID_APK", -2, R.string.installer_error_bad_apks),
    INSUFFICIENT_STORAGE("INSTALL_FAILED_INSUFFICIENT_STORAGE", -4, R.string.installer_error_storage),
    DUPLICATE_PACKAGE("INSTALL_FAILED_DUPLICATE_PACKAGE", -5, R.string.installer_error_conflict),
    UPDATE_INCOMPATIBLE("INSTALL_FAILED_UPDATE_INCOMPATIBLE", -7, R.string.installer_error_conflict),
    SHARED_USER_INCOMPATIBLE("INSTALL_FAILED_SHARED_USER_INCOMPATIBLE", -8, R.string.installer_error_conflict),
    OLDER_SDK("INSTALL_FAILED_OLDER_SDK", -12, R.string.installer_error_incompatible),
    CONFLICTING_PROVIDER("INSTALL_FAILED_CONFLICTING_PROVIDER", -13, R.string.installer_error_conflict),
    NEWER_SDK("INSTALL_FAILED_NEWER_SDK", -14, R.string.installer_error_incompatible),
    CPU_ABI_INCOMPATIBLE("INSTALL_FAILED_CPU_ABI_INCOMPATIBLE", -16, R.string.installer_error_incompatible),
    VERSION_DOWNGRADE("INSTALL_FAILED_VERSION_DOWNGRADE", -25, R.string.installer_error_conflict),
    NO_CERTIFICATES("INSTALL_PARSE_FAILED_NO_CERTIFICATES", -103, R.string.installer_error_bad_apks),
    INCONSISTENT_CERTIFICATES("INSTALL_PARSE_FAILED_INCONSISTENT_CERTIFICATES", -104, R.string.installer_error_conflict),
    ABORTED("INSTALL_FAILED_ABORTED", -115, R.string.installer_error_aborted),
    /**
     * UNKNOWN takes Int.MIN_VALUE, far from every listed code, which are all small negatives, and
     * uses the generic message.
     */
    UNKNOWN("UNKNOWN", Int.MIN_VALUE, R.string.installer_error_generic);

    /**
     * legacyCode is private in the constructor and readable only through this function.
     */
    fun legacyCode(): Int = legacyCode

    /**
     * The text is resolved at call time against the given context's resources.
     */
    fun message(context: Context): String = context.getString(messageRes)
}
