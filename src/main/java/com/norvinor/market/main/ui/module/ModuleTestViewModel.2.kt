package com.norvinor.market.main.ui.module

import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.main.entity.ModuleStyleEntity

// Private helpers that build sample module style entities by parsing fixed JSON text.
class ModuleTestViewModel : BaseViewModel() {

    /**
     * Sample for style 5: a title and subtitle header, a "more" button whose Param holds Sort=New,
     * and a Data list with exactly one game entry. Every scalar, including counts, sizes and the
     * HasCheat flag, is written as a JSON string rather than a number or boolean.
     */
    private fun buildNewReleaseStyle(): ModuleStyleEntity {
        // The closing brace sits at column 0, so the smallest common indent is zero and trimIndent
        // only drops the blank first and last lines; JSON ignores the leading spaces that remain.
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
            "EmuId":"36406",
            "Platform":"2",
            "PackageName":"SLPS-01591",
            "ClassType":"17",
            "Title":"军马",
            "Tag":"角色|动作|格斗|射击|日系|3D",
            "Language":"日语",
            "Category":"PS1",
            "Icon":"https://e.appstore.example/upload/Emu/PS1/icon/2022/10/10/ae2d1ce64ae0.jpg",
            "Cover":"https://e.appstore.example/upload/Emu/PS1/Cover/2022/10/10/35476ed37625.jpg",
            "FileLink":"本地下载#https://e.appstore.example/upload/Emu/PS1/roms/2022/10/09/军马.zip",
            "FileSize":"313905986",
            "MD5":"926E785E66F190DAEE212FD2373115B7",
            "Rating":"3",
            "NeedRealName":"1",
            "HasCheat":"False"
        }
    ]
}
""".trimIndent()
        // Parses the text again on every call; nothing is cached in the view model.
        return JsonUtils.fromJson(json, ModuleStyleEntity::class.java)
    }

    /**
     * Sample for style 2 with sixteen DiyMenu entries. Six of them (rank, dianbo, gift, article,
     * album, open) have no Param object, and only the four JumpType 99 entries carry an Action, so
     * parsing has to cope with either key being absent.
     */
    private fun buildDiyMenuStyle(): ModuleStyleEntity {
        // JSON keys are case-sensitive: "isTotal" is the only lower-camel key here, and its "True"
        // is a string, not a JSON boolean.
        val json = """
    {
    "Style":"2",
    "Sort":"3",
    "DiyMenu":[
        {
            "Text":"BT手游",
            "Key":"DiyMenu/Default/btgame_2355",
            "JumpType":"99",
            "Action":"/DiyPage/BTGame.aspx",
            "Param":{
                "Title":"BT游戏专栏"
            },
            "Icon":"https://i.appstore.example/upload/UI/DiyMenu/Default/btgame_2355.png"
        },
        {
            "Text":"官服游戏",
            "Key":"DiyMenu/Default/olgame_2355",
            "JumpType":"99",
            "Action":"/DiyPage/OlGame.aspx",
            "Param":{
                "Title":"官服游戏专栏"
            },
            "Icon":"https://i.appstore.example/upload/UI/DiyMenu/Default/olgame_2355.png"
        },
        {
            "Text":"单机游戏",
            "Key":"DiyMenu/Default/single_2355",
            "JumpType":"99",
            "Action":"/DiyPage/SingleGame.aspx",
            "Param":{
                "Title":"单机游戏专栏"
            },
            "Icon":"https://i.appstore.example/upload/UI/DiyMenu/Default/single_2355.png"
        },
        {
            "Text":"主机游戏",
            "Key":"DiyMenu/Default/zhuji_2355",
            "JumpType":"99",
            "Action":"/DiyPage/EmuGame.aspx",
            "Param":{
                "Title":"移植游戏",
                "isTotal":"True"
            },
            "Icon":"https://i.appstore.example/upload/UI/DiyMenu/Default/zhuji_2355.png"
        },
        {
            "Text":"折扣游戏",
            "Key":"DiyMenu/Default/discount_2355",
            "JumpType":"2",
            "Param":{
                "TagName":"折扣版"
            },
            "Icon":"https://i.appstore.example/upload/UI/DiyMenu/Default/discount_2355.png"
        },
        {
            "Text":"腾讯游戏",
            "Key":"DiyMenu/Default/txyx_2355",
            "JumpType":"8",
            "Param":{
                "CpId":"1294"
            },
            "Icon":"https://i.appstore.example/upload/UI/DiyMenu/Default/txyx_2355.png"
        },
        {
            "Text":"盲盒宝贝",
            "Key":"DiyMenu/Default/imanghe_2355",
            "JumpType":"25",
            "Param":{
                "Url":"https://partner.example/applets.aspx"
            },
            "Icon":"https://i.appstore.example/upload/UI/DiyMenu/Default/imanghe_2355.png"
        },
        {
            "Text":"排行榜",
            "Key":"DiyMenu/Default/rank_2355",
            "JumpType":"27",
            "Icon":"https://i.appstore.example/upload/UI/DiyMenu/Default/rank_2355.png"
        },
        {
            "Text":"订制点播",
            "Key":"DiyMenu/Default/dianbo_2355",
            "JumpType":"9",
            "Icon":"https://i.appstore.example/upload/UI/DiyMenu/Default/dianbo_2355.png"
        },
        {
            "Text":"最新游戏",
            "Key":"DiyMenu/Default/newgame_2355",
            "JumpType":"2",
            "Param":{
                "Sort":"New"
            },
            "Icon":"https://i.appstore.example/upload/UI/DiyMenu/Default/newgame_2355.png"
        },
        {
            "Text":"H5手游",
            "Key":"DiyMenu/Default/h5game_2355",
            "JumpType":"2",
            "Param":{
                "ClassType":"4"
            },
            "Icon":"https://i.appstore.example/upload/UI/DiyMenu/Default/h5game_2355.png"
        },
        {
            "Text":"游戏礼包",
            "Key":"DiyMenu/Default/gift_2355",
            "JumpType":"11",
            "Icon":"https://i.appstore.example/upload/UI/DiyMenu/Default/gift_2355.png"
        },
        {
            "Text":"谷歌付费",
            "Key":"DiyMenu/Default/google_2355",
            "JumpType":"2",
            "Param":{
                "ClassType":"1",
                "ChargeType":"2"
            },
            "Icon":"https://i.appstore.example/upload/UI/DiyMenu/Default/google_2355.png"
        },
        {
            "Text":"游戏资讯",
            "Key":"DiyMenu/Default/article_2355",
            "JumpType":"28",
            "Icon":"https://i.appstore.example/upload/UI/DiyMenu/Default/article_2355.png"
        },
        {
            "Text":"游戏专题",
            "Key":"DiyMenu/Default/album_2355",
            "JumpType":"5",
            "Icon":"https://i.appstore.example/upload/UI/DiyMenu/Default/album_2355.png"
        },
        {
            "Text":"手游开服",
            "Key":"DiyMenu/Default/open_2355",
            "JumpType":"14",
            "Icon":"https://i.appstore.example/upload/UI/DiyMenu/Default/open_2355.png"
        }
    ]
}
""".trimIndent()
        // The class token fixes the result type, so the whole menu list lands inside one
        // ModuleStyleEntity.
        return JsonUtils.fromJson(json, ModuleStyleEntity::class.java)
    }
}
