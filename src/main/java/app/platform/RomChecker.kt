package app.platform

import android.os.Build
import java.util.Locale

/**
 * Tells the phone maker's system (ROM) from the build's manufacturer and brand.
 */
object RomChecker {

    private fun makerMatches(vararg names: String): Boolean {
        val maker = (Build.MANUFACTURER + " " + Build.BRAND).lowercase(Locale.ROOT)
        return names.any { maker.contains(it) }
    }

    fun isHuawei(): Boolean = makerMatches("huawei", "honor")

    fun isXiaomi(): Boolean = makerMatches("xiaomi", "redmi")

    fun isOppo(): Boolean = makerMatches("oppo", "realme", "oneplus")

    fun isVivo(): Boolean = makerMatches("vivo", "iqoo")

    /**
     * The name of the maker's system, or null on a phone without one of these systems.
     */
    fun getSystemName(): String? = when {
        isHuawei() -> if (HarmonyOsDetector.isHarmonyOs()) "HarmonyOS" else "EMUI"
        isXiaomi() -> "MIUI"
        isOppo() -> "ColorOS"
        isVivo() -> "OriginOS"
        else -> null
    }
}
