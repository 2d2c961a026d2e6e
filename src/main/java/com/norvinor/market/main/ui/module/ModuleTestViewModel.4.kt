package com.norvinor.market.main.ui.module

import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.main.entity.ModuleStyleEntity

class ModuleTestViewModel : BaseViewModel() {

    /**
     * 模拟生成
     */
    private fun parseTestStyle(): ModuleStyleEntity {
        // Fixed sample for one module with a single Data item; numbers, flags and sizes are all
        // quoted strings. The closing brace sits at column 0, so trimIndent strips only the blank
        // first and last lines, which JSON ignores anyway.
        val json = """
    {
    "Style":"5",
    "Sort":"5",
    "Title":"新品速递",
    "Title2":"最新游戏抢先体验",
    "Button":{
        "JumpType":"2",
        "Text":"更多>",
        "Param":{
            "Sort":"New"
        }
    },
    "Splitters":"1",
    "Data":[
        {
            "AppId":"43795",
            "Union_GameId":"5190",
            "Icon":"/upload/icon/2022/11/17/c08e68d815bf.gif",
            "Cover":"/upload/cover/2022/11/17/113a7b1a7792.jpg",
            "Video":"https://v.appstore.example/2022/11/17/我的视频9.mp4",
            "Title":"仙侠传奇(送充无限刀)",
            "Summary":"一款超攻速高福利版本的复古传奇手游",
            "TotalFollow":"0",
            "Rating":"3",
            "SdkVersion":"21",
            "MaxSdkVersion":"0",
            "VersionCode":"3",
            "FileLink":"本地下载#https://a.appstore.example/upload/apk/25/vendor/仙侠传奇(送充无限刀)/yc20353仙侠传奇送充无限刀996_示例_2.6_202211160919_sdksigned.apk",
            "FileSize":"115786588",
            "MD5":"4B931E6AEE837B7CFADDFBADF6975480",
            "NeedRealName":"0",
            "Status":"1"
        }
    ]
}
    """.trimIndent()
        // Each call parses the fixed text again; nothing is cached between calls.
        val module = JsonUtils.fromJson(json, ModuleStyleEntity::class.java)
        return module
    }

}
