/*
 * Supplies BaseApi with the relative path of the custom emulator game endpoint.
 */
package app.emu.url

import app.api.BaseApi

/**
 * Description:自定义模拟游戏接口
 *
 */
object DiyEmuGameUrl : BaseApi() {

    override fun path(): String {
        return "Handheld/DiyEmuGame.aspx"
    }

}
