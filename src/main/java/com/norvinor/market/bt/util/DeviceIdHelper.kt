/*
 * Supplies a device identifier cached in the default key-value store. An empty stored value causes
 * a new one to be derived from build-property lengths and saved, and a non-empty value is returned
 * unchanged.
 */
package com.norvinor.market.bt.util

import com.norvinor.core.utils.KeyValueManagers
import app.device.BuildInfo
import java.util.UUID

object DeviceIdHelper {

    fun getDeviceId(): String {
        val keyValueStorage = KeyValueManagers.getDefaultManager()
        // A null from storage skips generation and ends as an empty string through orEmpty.
        return keyValueStorage.getString("BT_DEVICE_ID_OLD", "")
            ?.let {
                if (it.isEmpty())
                {
                    // 由各项设备信息的长度拼出短设备标识
                    val deviceId = BuildInfo.getInstance().run {
                        "35" +
                                board.length % 10 + (brand.length % 10) + device.length % 10 +
                                display.length % 10 + host.length % 10 + buildId.length % 10 +
                                (manufacturer.length % 10) + model.length % 10 + (product.length % 10) +
                                tags.length % 10 + type.length % 10 + user.length % 10
                    }
                    // The same build-property lengths always give the same UUID. Saving it means
                    // later calls return it without deriving it again.
                    UUID(deviceId.hashCode().toLong(), -905839116).toString().apply {
                        keyValueStorage.putString("BT_DEVICE_ID_OLD", this)
                    }
                }else it
            }.orEmpty()
    }
}
