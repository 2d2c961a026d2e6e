/*
 * Supplies BaseApi with the relative path of the emulator game detail endpoint.
 */
package app.emu.url

import app.api.BaseApi

/**
 * Description:模拟器游戏详情接口
 *
 */
object EmuGameDetailUrl : BaseApi() {

    override fun path(): String {
        return "Handheld/EmuGameDetail.aspx"
    }

}
