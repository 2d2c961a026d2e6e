/*
 * A screenshot list item; getItemType returns the stored type unchanged, while url and the
 * optional appEntity default to empty and null.
 */
package com.norvinor.market.bt.entity

import com.norvinor.market.data.database.entity.AppEntity
import java.io.Serializable

class ScreenshotEntity : Serializable {
    var type = 0
    var url = ""
    var appEntity: AppEntity? = null

    fun getItemType(): Int {
        return type
    }

}
