package com.norvinor.market.main.ui.module

import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.main.entity.ModuleStyleEntity
import java.util.Calendar

class ModuleTestViewModel : BaseViewModel() {

    // Builds a fixed album-list module style from bundled test JSON
    private fun parseTestStyle2(): ModuleStyleEntity {
        // The closing brace sits at column zero, so trimIndent strips no indentation here. It only
        // drops the blank first and last lines.
        val json = """
    {
    "Style":"7",
    "Sort":"1",
    "Title":"精选专题",
    "Button":{
        "JumpType":"5",
        "Text":"更多>"
    },
    "Splitters":"3",
    "DataAlbum":[
        {
            "AlbumId":"3039",
            "Title":"氛围拉满的恐怖游戏推荐",
            "UserId":"1700584",
            "NickName":"TestUser1",
            "Avatar":"/upload/User/Avatar/2022/10/24/da288aae8aa4.png",
            "AppCount":"18",
            "Cover":"/upload/Album/2022/10/20/5f441ad265f3.jpg",
            "Style":"3"
        },
        {
            "AlbumId":"2866",
            "Title":"乙游（移植专区）",
            "UserId":"753999",
            "NickName":"TestUser2",
            "Avatar":"/upload/Avatar/2019/02/dad6ade9f0e0.png",
            "AppCount":"140",
            "Cover":"/upload/Album/2022/01/11/a495cf5fa057.jpg",
            "Style":"3"
        },
        {
            "AlbumId":"3040",
            "Title":"那些你熟悉的格斗游戏",
            "UserId":"1700584",
            "NickName":"TestUser1",
            "Avatar":"/upload/User/Avatar/2022/10/24/da288aae8aa4.png",
            "AppCount":"14",
            "Cover":"/upload/Album/2022/10/15/81eaa16b8b9a.jpg",
            "Style":"3"
        },
        {
            "AlbumId":"2378",
            "Title":"锈湖（已更新） 解谜系列",
            "UserId":"997069",
            "NickName":"TestUser3",
            "Avatar":"/upload/User/Avatar/2020/01/28/bee9e24c0eda.png",
            "AppCount":"15",
            "Cover":"/upload/Album/2020/05/13/30b1b6b176e8.jpg",
            "Style":"0"
        }
    ]
}
""".trimIndent()
        return JsonUtils.fromJson(json, ModuleStyleEntity::class.java)
    }

    private fun formatDateTime(calendar: Calendar): String {
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so October comes back as 9 and is shifted to 10 here.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Day and month are not zero-padded, and the calendar's own time of day is ignored. Every
        // result ends in 10:00:00, so the fifth of March 2022 gives "2022/3/5 10:00:00".
        return "$year/$month/$day 10:00:00"
    }
}
