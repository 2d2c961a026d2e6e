/*
 * Top-level Android helpers for OS-version and CPU checks, night-mode state, installed-package
 * lookup that also tries name variants, resource access through a context chosen from the
 * receiver, and formatting of string resources with spans. Every SDK check reads one level from
 * BuildInfo, and isOsVersionAtLeast decides which platform API the package and ABI helpers call.
 * Night mode lives in two AppSettings flags, which applyDefaultNightMode turns into an
 * AppCompatDelegate mode; both setters write the flags before calling it. Package queries try the
 * exact name first, then each name from buildPackageNameVariants, passing File.separator as the
 * token so those variants are not expanded again.
 */
@file:JvmName("ExtendsionForCommonKt")

package com.norvinor.core.kotlin

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.device.BuildInfo
import app.platform.HarmonyOsDetector
import app.activities.AppSettings
import com.norvinor.core.AppContext
import com.norvinor.core.R
import com.norvinor.core.base.BaseApplication
import com.norvinor.core.runOnMainThread
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.core.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import java.io.File
import java.lang.reflect.ParameterizedType
import java.util.ArrayList
import kotlin.math.max
import settings.SettingsKeys

/**
 * Matches any ABI containing "arm" in any case, so both "armeabi-v7a" and "arm64-v8a" count; on
 * newer levels only the first, preferred entry of SUPPORTED_ABIS is checked.
 */
fun isArmCpu(): Boolean {
     val abi = if (isOsVersionAtLeast(Build.VERSION_CODES.LOLLIPOP)) Build.SUPPORTED_ABIS[0] else Build.CPU_ABI
    return abi.contains("arm", ignoreCase = true)
}

fun isOsVersionBelow(version: Int): Boolean {
    return BuildInfo.getInstance().getSdkInt("isAboveAndEqualOSVersion") < version
}

/**
 * An explicit MODE_NIGHT_NO always yields false and MODE_NIGHT_YES always true; any other default
 * mode, such as follow-system, falls through to the night bits of the application context's
 * current configuration.
 */
fun isDarkMode(): Boolean {
    val nightMode = AppCompatDelegate.getDefaultNightMode()
    return nightMode != AppCompatDelegate.MODE_NIGHT_NO &&
        (nightMode == AppCompatDelegate.MODE_NIGHT_YES ||
        (AppContext.getAppContext().resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES)
}

fun isOsVersionEqual(version: Int): Boolean {
    return BuildInfo.getInstance().getSdkInt("isAboveAndEqualOSVersion") == version
}

fun isAlphaNonArm(): Boolean {
    return isAlphaBuild() && !isArmCpu()
}

/**
 * A null or blank name is never installed. Otherwise the exact name is tried first and any lookup
 * exception counts as not installed. Then each variant name is tried with File.separator as its
 * token, which stops that call from building variants of its own, so recursion is only one level
 * deep.
 */
fun String?.isPackageInstalled(
    variantToken: String? = null,
    flags: Int = 0
): Boolean {
    if (this.isNullOrBlank()) {
        return false
    }
    val pm = AppContext.getAppContext().packageManager
    val directInstalled = try {
        // The flags overload taking ApplicationInfoFlags is used from that level up, and the
        // deprecated int overload below it; both receive the same flag bits.
        if (isOsVersionAtLeast(Build.VERSION_CODES.TIRAMISU)) {
            pm.getApplicationInfo(this, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
        } else {
            @Suppress("DEPRECATION")
            pm.getApplicationInfo(this, flags)
        }
        true
    } catch (_: Exception) {
        false
    }
    if (directInstalled) {
        return true
    }
    if (variantToken != File.separator) {
        val variants = buildPackageNameVariants(variantToken)
        if (variants.isEmpty()) {
            return false
        }
        for (variant in variants) {
            if (variant.isPackageInstalled(File.separator, flags)) {
                return true
            }
        }
    }
    return false
}

fun isAlphaVersion(): Boolean {
    return isAlphaBuild()
}


/**
 * Same lookup order as isPackageInstalled: the exact name first, then each variant with
 * File.separator as the token, returning the first PackageInfo found or null if none matches.
 */
@Suppress("DEPRECATION")
fun String?.getPackageInfoOrNull(variantToken: String?, flags: Int): PackageInfo? {
    if (this.isNullOrBlank()) return null
    val pm = AppContext.getAppContext().packageManager
    var info: PackageInfo? = try {
        pm.getPackageInfo(this, flags)
    } catch (_: Exception) {
        null
    }
    if (info == null && variantToken != File.separator) {
        val variants = buildPackageNameVariants(variantToken)
        if (variants.isEmpty()) return null
        for (variant in variants) {
            info = variant.getPackageInfoOrNull(
                File.separator,
                flags
            )
            if (info != null) return info
        }
    }
    return info
}

/**
 * Returns -1 and an empty name when no package matches. From API 28 the long version code is read,
 * otherwise the int code is widened; a null versionName becomes "".
 */
@Suppress("DEPRECATION")
fun String?.getPackageVersion(
    variantToken: String? = null,
    flags: Int = 0
): Pair<Long, String> {
    val packageInfo = getPackageInfoOrNull(variantToken, flags)
    return if (packageInfo != null) {
        val code = if (isOsVersionAtLeast(Build.VERSION_CODES.P)) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
        code to (packageInfo.versionName ?: "")
    } else {
        -1L to ""
    }
}

fun Pair<Long, String>.getVersionCode(): Long {
    return first
}

/**
 * The follow-system flag is written first, then the dark-theme flag takes the mode currently in
 * effect, so turning follow-system off later keeps the same look. applyDefaultNightMode must run
 * last because it reads both flags.
 */
fun setNightModeEnabled(isOn: Boolean) {
    AppSettings.setDarkFollowSystem(isOn)
    AppSettings.setDarkTheme(isDarkMode())
    applyDefaultNightMode()
}

/**
 * A null receiver shows nothing. The toast is posted to the main thread, so this can be called
 * from any thread, and the receiver's toString() is the text.
 */
fun Any?.toast(context: Context? = null) {
    if (this == null) {
        return
    }
    runOnMainThread {
        ToastUtils.showMessage(context ?: AppContext.getThemeContext(), this.toString())
    }
}

/**
 * Turns follow-system off and stores the opposite of the dark state currently in effect, so each
 * call flips the theme between light and dark.
 */
fun disableNightModeSetting() {
    AppSettings.setDarkFollowSystem(false)
    AppSettings.setDarkTheme(!isDarkMode())
    applyDefaultNightMode()
}

/**
 * Follow-system wins over the stored dark flag; the application's theme context is refreshed after
 * the mode is set, so later lookups through getThemeContext see the new mode.
 */
fun applyDefaultNightMode() {
    val mode = if (AppSettings.isDarkFollowSystem()) {
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    } else if (AppSettings.isDarkTheme()) {
        AppCompatDelegate.MODE_NIGHT_YES
    } else {
        AppCompatDelegate.MODE_NIGHT_NO
    }
    AppCompatDelegate.setDefaultNightMode(mode)
    BaseApplication.instance().updateThemeContext()
}

/**
 * A detached Fragment has a null context and, like any receiver other than a View, Context or
 * Fragment, falls back to the theme context.
 */
fun Any.getContextOrThemeContext(): Context {
    return when (this) {
        is View -> this.context
        is Context -> this
        is Fragment -> context ?: AppContext.getThemeContext()
        else -> AppContext.getThemeContext()
        }
}

/**
 * Unlike getContextOrThemeContext, a Fragment receiver goes to the else branch and always resolves
 * against the theme context.
 */
@ColorInt
fun Any.getColorCompat(@ColorRes id: Int): Int {
    return when (this) {
        is View -> ContextCompat.getColor(this.context, id)
        is Context -> ContextCompat.getColor(this, id)
        else -> ContextCompat.getColor(AppContext.getThemeContext(), id)
    }
}

/** getColorCompat called with its owner as first argument */
@JvmName("getColorCompatOf")
fun getColorCompat(owner: Any, @ColorRes id: Int): Int = owner.getColorCompat(id)

/**
 * getDimensionPixelSize rounds and keeps any nonzero size at least one pixel; for 10.6px this
 * returns 11, the offset variant below truncates to 10, and the float variant returns 10.6.
 */
@Px
fun Any.getDimensionSize(@DimenRes id: Int): Int {
    return this.getContextOrThemeContext().resources.getDimensionPixelSize(id)
}

@Px
@JvmName("getDimensionSizeOf")
fun getDimensionSize(owner: Any, @DimenRes id: Int): Int = owner.getDimensionSize(id)

@Px
fun Any.getDimensionOffset(@DimenRes id: Int): Int {
    return this.getContextOrThemeContext().resources.getDimensionPixelOffset(id)
}

@Px
@JvmName("getDimensionOffsetOf")
fun getDimensionOffset(owner: Any, @DimenRes id: Int): Int = owner.getDimensionOffset(id)

@Px
fun Any.getDimensionFloat(@DimenRes id: Int): Float {
    return this.getContextOrThemeContext().resources.getDimension(id)
}

@Px
@JvmName("getDimensionFloatOf")
fun getDimensionFloat(owner: Any, @DimenRes id: Int): Float = owner.getDimensionFloat(id)

fun getDefaultColumnSize() = getIntegerRes(R.integer.column_size_default)

/**
 * Multiplies before dividing so integer division loses less: a display size of 4 with column size
 * 3 and default 2 gives 4 * 3 / 2 = 6.
 */
fun scaleColumnSize(defaultColumnDisplaySize: Int): Int {
    return defaultColumnDisplaySize * getColumnSize() / getDefaultColumnSize()
}

fun getColumnSize(): Int {
    return getIntegerRes(R.integer.column_size)
}

fun getDrawable(@DrawableRes id: Int) = AppContext.getThemeContext().getDrawableFor(id)

/**
 * Activity is checked before the generic fallback so its own theme applies; a detached Fragment
 * uses the theme context.
 */
fun Any.getDrawableFor(@DrawableRes id: Int): Drawable? {
    return when (this) {
        is Activity -> loadDrawable(this, id)
        is Fragment -> loadDrawable(context ?: AppContext.getThemeContext(), id)
        is View -> loadDrawable(context, id)
        else -> loadDrawable(AppContext.getThemeContext(), id)
    }
}

@JvmName("getDrawableForOf")
fun getDrawableFor(owner: Any, @DrawableRes id: Int): Drawable? = owner.getDrawableFor(id)

fun Any.loadDrawable(context: Context, @DrawableRes id: Int): Drawable? {
    return AppCompatResources.getDrawable(context, id)
}

/**
 * Reads through the application context, not the theme context, so values do not follow the
 * receiver's theme.
 */
fun getIntegerRes(@IntegerRes id: Int): Int {
    return AppContext.getAppContext().resources.getInteger(id)
}

/**
 * Builds alternative package names from "|"-separated, lowercased keys, with "aiwu." always
 * present. Example: "com.foo" with token ".x" gives keys ["aiwu.", ".x"]; stripping the keys
 * leaves "com.foo" unchanged, so no stripped name is added, and the result is ["aiwu.com.foo",
 * "com.foo.x"]. For "aiwu.com.foo" with a null token the result is ["com.foo"], because the
 * re-prefixed name equals the input and is skipped.
 */
fun String.buildPackageNameVariants(variantToken: String?): List<String> {
    if (variantToken == File.separator) return ArrayList()

    val marketKeys =
        variantToken?.lowercase()?.split("|")?.toMutableList() ?: mutableListOf()
    if (marketKeys.isEmpty() || !marketKeys.contains("aiwu.")) {
        marketKeys.add(0, "aiwu.")
    }
    val results = ArrayList<String>()

    var groupName = this
    // Removes every occurrence of every key, not only a leading prefix or trailing suffix.
    marketKeys.forEach { key -> groupName = groupName.replace(key, "") }
    if (groupName != this) results.add(groupName)
    marketKeys.forEach {
        var item = when {
            it.startsWith(".") -> groupName + it
            it.endsWith(".") -> it + groupName
            else -> this
        }
        if (item != this) {
            results.add(item)
        }
    }
    return results
}

/**
 * Each parameter adds one value and one action, so both lists always have the same size and the
 * fallback to the plain string is taken only when no parameters are given.
 */
fun Any.formatSpannable(
    @StringRes id: Int,
    vararg stringParameters: SpannableValue
): SpannableStringBuilder {
    val stringArguments = ArrayList<String>()
    val builderActions =
        ArrayList<((SpannableStringBuilder, Int, Int) -> Unit)?>()
    stringParameters.forEach {
        stringArguments.add(it.value)
        builderActions.add(it.onSpanAction)
    }
    if (stringArguments.isNotEmpty() && stringArguments.size == builderActions.size) {
        val parameters = stringArguments.toTypedArray() as Array<Any>
        val formatted = formatResourceString(id, *parameters)
        val spannableStringBuilder = SpannableStringBuilder(formatted)
        // Each value is found by its first occurrence in the formatted text, so equal values, or a
        // value that also appears in the template, get their span at that first place. A value
        // that is missing gives a start of -1, and any exception from an action is printed and
        // skipped.
        stringArguments.forEachIndexed { index, s ->
            try {
                val indexOf = spannableStringBuilder.indexOf(s)
                builderActions[index]?.invoke(spannableStringBuilder, indexOf, indexOf + s.length)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return spannableStringBuilder
    } else {
        return SpannableStringBuilder(getStringSafe(id))
    }
}

/**
 * Activity is matched before Context because an Activity is also a Context; a plain Context is
 * resolved to its Activity and a View goes through its context, while anything else, or a Context
 * with no Activity, gives 0.
 */
fun Any.getStatusBarHeight(): Int {
    return when (this) {
        is Activity -> {
            ImmersionBar.getStatusBarHeight(this)
        }
        is Fragment -> {
            ImmersionBar.getStatusBarHeight(this)
        }
        is Context -> {
            ActivityUtils.findActivity(this)?.getStatusBarHeight() ?: 0
        }
        is View -> {
            this.context.getStatusBarHeight()
        }
        else -> 0
    }
}

/**
 * Unlike formatResourceString, a missing resource or a bad format argument throws here instead of
 * falling back.
 */
fun getFormattedString(@StringRes id: Int, vararg formatObjects: Any): String {
    return AppContext.getAppContext().resources.getString(id, *formatObjects)
}

/**
 * Any lookup failure, such as an unknown id, gives an empty string.
 */
fun Any.getStringSafe(@StringRes id: Int): String {
    return try {
        AppContext.getAppContext().resources.getString(id)
    } catch (_: Exception) {
        ""
    }
}

@JvmName("getStringSafeOf")
fun getStringSafe(owner: Any, @StringRes id: Int): String = owner.getStringSafe(id)

/**
 * A missing resource yields "", which formats to "" whatever the parameters are.
 */
fun Any.formatResourceString(@StringRes id: Int, vararg parameters: Any): String {
    var value = getStringSafe(id)
    try {
        value = value.format(*parameters)
    } catch (e: Exception) {
        // keep the unformatted string
    }
    return value
}

/**
 * On Harmony with a platform version starting with "3.", the reported level is raised to at least
 * 33, so a reported 31 becomes 33; every other device returns the BuildInfo level unchanged.
 */
fun getSdkVersion(): Int {
    if (HarmonyOsDetector.isHarmonyOs()) {
        val platformVersion = HarmonyOsDetector.getPlatformVersion()
        if (platformVersion != null && platformVersion.startsWith("3.")) {
            return max(33, BuildInfo.getInstance().getSdkInt("getSystemSDKInt1"))
        }
    }
    return BuildInfo.getInstance().getSdkInt("getSystemSDKInt2")
}

/**
 * The default argument is evaluated at each call, and null or any code not listed maps to the
 * empty string.
 */
fun getAndroidVersionName(versionCode: Int? = getSdkVersion()) = when (versionCode) {
    1 -> "Android 1.0"
    2 -> "Android 1.1"
    3 -> "Android 1.5"
    4 -> "Android 1.6"
    5 -> "Android 2.0"
    6 -> "Android 2.0.1"
    7 -> "Android 2.1"
    8 -> "Android 2.2"
    9 -> "Android 2.3"
    10 -> "Android 2.3.3"
    11 -> "Android 3.0"
    12 -> "Android 3.1"
    13 -> "Android 3.2"
    14 -> "Android 4.0"
    15 -> "Android 4.0.3"
    16 -> "Android 4.1"
    17 -> "Android 4.2"
    18 -> "Android 4.3"
    19 -> "Android 4.4"
    20 -> "Android 4.4W"
    21 -> "Android 5.0"
    22 -> "Android 5.1"
    23 -> "Android 6.0"
    24 -> "Android 7.0"
    25 -> "Android 7.1.1"
    26 -> "Android 8.0"
    27 -> "Android 8.1"
    28 -> "Android 9"
    29 -> "Android 10"
    30 -> "Android 11"
    31, 32 -> "Android 12"
    33 -> "Android 13"
    34 -> "Android 14"
    else -> {
        ""
    }
}.run {
    // unknown version codes stay empty, also on Harmony
    if (this.isNotEmpty() && HarmonyOsDetector.isHarmonyOs()) {
        "Harmony ${HarmonyOsDetector.getPlatformVersion() ?: ""}"
    } else {
        // Known versions on Harmony become "Harmony " plus the platform version, with nothing
        // after the space when that version is null.
        this
    }
}

/**
 * Reads the first type argument of the object's direct superclass; a superclass that is not
 * parameterized makes the ParameterizedType cast throw, and the cast to VM is unchecked.
 */
fun <VM> getSuperTypeArgument(obj: Any): VM {
    return ((obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]) as VM
}

fun isOsVersionAtLeast(version: Int): Boolean {
    return BuildInfo.getInstance().getSdkInt("isAboveAndEqualOSVersion") >= version
}

fun isOsVersionAbove(version: Int): Boolean {
    return BuildInfo.getInstance().getSdkInt("isAboveAndEqualOSVersion") > version
}

/**
 * A null version name counts as not alpha; the match ignores case.
 */
fun isAlphaBuild(): Boolean {
    return SettingsKeys.versionName?.contains("alpha", ignoreCase = true) == true
}
