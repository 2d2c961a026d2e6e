/*
 * Supplies BaseApi with the relative path of the game search endpoint.
 */
package app.emu.url

import app.api.BaseApi

/**
 * 游戏搜索接口
 */
object SearchUrl : BaseApi() {

    override fun path(): String {
        return "Handheld/Search.aspx"
    }

}
