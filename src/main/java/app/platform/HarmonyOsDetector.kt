/*
 * Checks, by reflection alone, whether the device runs HarmonyOS, and reads the
 * hw_sc.build.platform.version system property. Each lookup catches its own failures: the version
 * falls back to an empty string and the check falls back to false. Devices without these hidden
 * classes therefore get a default instead of an exception.
 */
package app.platform

object HarmonyOsDetector {
    /**
     * Calls the hidden static SystemProperties.get(String). A blank result or any Throwable gives
     * defValue, so with a non-null defValue the result is never null.
     */
    private fun getSystemProperty(property: String, defValue: String): String? {
        return try {
            val spClz = Class.forName("android.os.SystemProperties")
            val method = spClz.getDeclaredMethod("get", String::class.java)
            val value = method.invoke(spClz, property) as String
            if (!value.isBlank()) value else defValue
        } catch (e: Throwable) {
            e.printStackTrace()
            defValue
        }
    }

    fun getPlatformVersion(): String? {
        return getSystemProperty("hw_sc.build.platform.version", "")
    }

    fun isHarmonyOs(): Boolean {
        return try {
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildExClass.getMethod("getOsBrand")
            println("classLoader: ${buildExClass.classLoader}")
            // Only query the brand when BuildEx comes from the boot class loader
            val apiVersion = buildExClass.classLoader?.let { classLoader ->
                if (classLoader != null && classLoader.parent == null) {
                    try {
                        osBrand.invoke(buildExClass)
                    } catch (e: Exception) {
                        null
                    }
                } else null
            } as? String

            // A null, blank or non-String result from the guarded call makes this ask for the
            // brand again without the class loader check. Either way, the brand must equal
            // "Harmony", ignoring case.
            if (apiVersion.isNullOrBlank()) {
                try {
                    "Harmony".equals(osBrand.invoke(buildExClass) as? String, ignoreCase = true)
                } catch (e: Exception) {
                    false
                }
            } else {
                apiVersion.equals("Harmony", ignoreCase = true)
            }
        } catch (e: Exception) {
            false
        }
    }
}
