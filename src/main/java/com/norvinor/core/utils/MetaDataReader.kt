package com.norvinor.core.utils

import android.content.pm.PackageManager
import com.norvinor.core.AppContext

object MetaDataReader {

    /**
     * 获取指定 `meta-data` name 的字符串值
     *
     * @param key manifest.xml 中写的 <meta-data android:name="xxx" ... />
     * @return value 或 null（不存在时）
     */
    fun getMetaDataString(key: String): String? {
        // This returns null when the key is absent, the app has no meta-data bundle, the package
        // lookup fails, or the stored value is not a String.
        return try {
            val pm = AppContext.getAppContext().packageManager
            val appInfo = pm.getApplicationInfo(
                AppContext.getAppContext().packageName,
                PackageManager.GET_META_DATA
            )
            appInfo.metaData?.getString(key)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }
}
