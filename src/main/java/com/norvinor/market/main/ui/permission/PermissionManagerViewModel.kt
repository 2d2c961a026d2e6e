/*
 * Builds the ordered list of permission entries that the activity shows. The list is built on
 * Dispatchers.IO through rxLocalLoad and published with postValue, since it runs off the main
 * thread.
 */
package com.norvinor.market.main.ui.permission

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.core.utils.storage.PermissionHelper
import kotlinx.coroutines.Dispatchers

class PermissionManagerViewModel : BaseViewModel() {

    /**
     * Observed by the activity; each value replaces the adapter's rows.
     */
    val permissionList = MutableLiveData<List<PermissionHelper.PermissionEnum>>()

    fun loadPermissionData(){
        rxLocalLoad(Dispatchers.IO) {
            load {
                val list = mutableListOf<PermissionHelper.PermissionEnum>()
                list.run {
                    add(PermissionHelper.PermissionEnum.READ_PHONE_STATE)
                    add(PermissionHelper.PermissionEnum.READ_EXTERNAL_STORAGE)
                    add(PermissionHelper.PermissionEnum.WRITE_EXTERNAL_STORAGE)
                    // The version checks decide the count: below API 23 there are five entries, on
                    // 23–25 six, and on 26 or newer seven.
                    if (isOsVersionAtLeast(Build.VERSION_CODES.O)) {
                        add(PermissionHelper.PermissionEnum.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                    }
                    add(PermissionHelper.PermissionEnum.ACTION_APP_NOTIFICATION_SETTINGS)
                    if (isOsVersionAtLeast(Build.VERSION_CODES.M)) {
                        add(PermissionHelper.PermissionEnum.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                    }
                    add(
                        PermissionHelper.PermissionEnum.ACTION_CLIP_SETTINGS
                    )
                    // Posts the same mutable list that load returns.
                    permissionList.postValue(this)
                }
                list
            }
        }
    }

}
