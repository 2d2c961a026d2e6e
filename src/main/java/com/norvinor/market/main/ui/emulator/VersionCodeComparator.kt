/*
 * Orders AppModel items by descending versionCode, comparing the second argument to the first.
 */
package com.norvinor.market.main.ui.emulator

import com.norvinor.market.data.model.AppModel

class VersionCodeComparator : Comparator<AppModel> {
    override fun compare(o1: AppModel, o2: AppModel): Int {
        return o2.versionCode.compareTo(o1.versionCode)
    }
}
