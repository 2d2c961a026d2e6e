package com.norvinor.market.main.ui.module

import androidx.lifecycle.MutableLiveData
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.main.entity.ModuleStyleEntity
import java.util.Calendar
import java.util.Locale

class ModuleTestViewModel : BaseViewModel() {
    /**
     * Starts with an empty list rather than null, so observers never get null as their first
     * value. The styles getter exposes this same MutableLiveData, so callers can also change it.
     */
    private val styleList: MutableLiveData<MutableList<ModuleStyleEntity>> =
        MutableLiveData<MutableList<ModuleStyleEntity>>(mutableListOf<ModuleStyleEntity>())

    /**
     * Parses a fixed sample style from a string literal on each call. Nothing is read from the
     * network.
     */
    private fun parseSampleStyle(): ModuleStyleEntity {
        // Slashes written as \\/ decode to plain '/'. Numbers such as Style and AppId are given as
        // JSON strings. Logo and Cover are full URLs, while Icon is a path with no host. FileLink
        // joins a label and a URL with '#'.
        return JsonUtils.fromJson(
            "{\n" +
                    "    \"Style\": \"9\",\n" +
                    "    \"Sort\": \"7\",\n" +
                    "    \"Title\": \"腾讯游戏\",\n" +
                    "    \"Logo\": \"https:\\/\\/i.appstore.example\\/upload\\/cover\\/2018\\/06\\/4d543430de1b.png\",\n" +
                    "    \"Cover\": \"https:\\/\\/i.appstore.example\\/upload\\/cover\\/2020\\/06\\/10\\/3e608059ed9d.png\",\n" +
                    "    \"Button\": {\n" +
                    "        \"JumpType\": \"8\",\n" +
                    "        \"Text\": \"更多\",\n" +
                    "        \"Param\": {\n" +
                    "            \"CpId\": \"1294\",\n" +
                    "            \"Page\": \"1\"\n" +
                    "        }\n" +
                    "    },\n" +
                    "    \"Splitters\": \"3\",\n" +
                    "    \"Data\": [\n" +
                    "        {\n" +
                    "            \"AppId\": \"41032\",\n" +
                    "            \"Icon\": \"\\/upload\\/icon\\/2022\\/03\\/29\\/afcab703ca97.png\",\n" +
                    "            \"Title\": \"重返帝国\",\n" +
                    "            \"FileLink\": \"本地下载#https:\\/\\/s.appstore.example\\/tx\\/重返帝国\\/重返帝国_v0.1.apk\",\n" +
                    "            \"Status\": \"1\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"AppId\": \"28743\",\n" +
                    "            \"Icon\": \"\\/upload\\/icon\\/2020\\/06\\/08\\/163f312f94aa.png\",\n" +
                    "            \"Title\": \"王者荣耀\",\n" +
                    "            \"FileLink\": \"本地下载#https:\\/\\/s.appstore.example\\/tx\\/王者荣耀\\/王者荣耀_v0.1.apk\",\n" +
                    "            \"Status\": \"1\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"AppId\": \"31700\",\n" +
                    "            \"Icon\": \"\\/upload\\/icon\\/2020\\/11\\/04\\/628b9596ae81.png\",\n" +
                    "            \"Title\": \"我的侠客\",\n" +
                    "            \"FileLink\": \"本地下载#https:\\/\\/s.appstore.example\\/tx\\/我的侠客\\/我的侠客_v0.1.apk\",\n" +
                    "            \"Status\": \"1\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"AppId\": \"36101\",\n" +
                    "            \"Icon\": \"\\/upload\\/icon\\/2021\\/03\\/26\\/0924289149b6.png\",\n" +
                    "            \"Title\": \"秦时明月世界\",\n" +
                    "            \"FileLink\": \"本地下载#https:\\/\\/s.appstore.example\\/tx\\/秦时明月世界\\/秦时明月世界_v0.1.apk\",\n" +
                    "            \"Status\": \"1\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"AppId\": \"41394\",\n" +
                    "            \"Icon\": \"\\/upload\\/icon\\/2022\\/04\\/26\\/9dd253d06dbf.png\",\n" +
                    "            \"Title\": \"黑色沙漠\",\n" +
                    "            \"FileLink\": \"本地下载#https:\\/\\/s.appstore.example\\/tx\\/黑色沙漠\\/5510127-app_hssm_release.apk\",\n" +
                    "            \"Status\": \"1\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"AppId\": \"43290\",\n" +
                    "            \"Icon\": \"\\/upload\\/icon\\/2022\\/09\\/27\\/a6f708ebe0c4.png\",\n" +
                    "            \"Title\": \"一拳超人正义执行\",\n" +
                    "            \"FileLink\": \"本地下载#https:\\/\\/s.appstore.example\\/tx\\/一拳超人正义执行\\/5510127-app_yqcr_release.apk\",\n" +
                    "            \"Status\": \"1\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"AppId\": \"33575\",\n" +
                    "            \"Icon\": \"\\/upload\\/icon\\/2020\\/12\\/25\\/5777e342cc60.png\",\n" +
                    "            \"Title\": \"使命召唤手游\",\n" +
                    "            \"FileLink\": \"本地下载#https:\\/\\/s.appstore.example\\/tx\\/使命召唤\\/使命召唤手游_v0.1.apk\",\n" +
                    "            \"Status\": \"1\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"AppId\": \"31237\",\n" +
                    "            \"Icon\": \"\\/upload\\/icon\\/2020\\/10\\/14\\/633ff29f7950.png\",\n" +
                    "            \"Title\": \"天涯明月刀\",\n" +
                    "            \"FileLink\": \"本地下载#https:\\/\\/s.appstore.example\\/tx\\/天涯明月刀\\/天涯明月刀_v0.1.apk\",\n" +
                    "            \"Status\": \"1\"\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}", ModuleStyleEntity::class.java
        )
    }

    /**
     * Builds the style on each call, so the ServerDate values are always relative to the current
     * time.
     */
    private fun buildUpcomingStyle(): ModuleStyleEntity {
        // The locale does not change the time zone; getInstance uses the device's default zone, so
        // the dates follow local time.
        val today: Calendar = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE)
        val tomorrow: Calendar = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE)
        // Tomorrow is copied from today's millis rather than read from the clock again, so both
        // dates come from one instant and cannot fall on either side of midnight.
        tomorrow.setTimeInMillis(today.getTimeInMillis())
        // Calendar rolls over month and year ends, so 31 Dec plus one day gives 1 Jan of the next
        // year.
        tomorrow.add(Calendar.DATE, 1)

        val afterTomorrow: Calendar = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE)
        afterTomorrow.setTimeInMillis(today.getTimeInMillis())
        // This is 30 days after today, not two; for example 10 Jun gives 10 Jul.
        afterTomorrow.add(Calendar.DATE, 30)

        // Each date is formatted before the JSON is built, so every today entry shares one instant
        // and every tomorrow entry shares another.
        val todayStr: String = formatDateTime(today)
        val todayStr1: String = formatDateTime(today)
        val tomorrowStr1: String = formatDateTime(tomorrow)
        val tomorrowStr2: String = formatDateTime(tomorrow)
        val tomorrowStr3: String = formatDateTime(tomorrow)
        val tomorrowStr4: String = formatDateTime(tomorrow)

        // The date strings go into the JSON without escaping, so formatDateTime must not return a
        // double quote or a backslash. The same Id appears on several entries with different
        // ServerDate values, so entries cannot be told apart by Id alone.
        return JsonUtils.fromJson(
            """
            {
            "Style":"12",
            "Sort":"4",
            "Title":"即将开服",
            "Title2":"提前做好准备吧骚年!",
            "Button":{
                "JumpType":"0"
            },
            "Splitters":"3",
            "Data":[
                {
                    "Id":"340938",
                    "AppId":"41715",
                    "Title":"神州风闻录",
                    "Icon":"/upload/icon/2022/05/23/9c9ed0b0d546.gif",
                    "ServerDate":"$todayStr",
                    "Category":"卡牌"
                },
                {
                    "Id":"338221",
                    "AppId":"40911",
                    "Title":"萌侠挂机",
                    "Icon":"/upload/icon/2022/03/18/9f1844da706e.png",
                    "ServerDate":"$todayStr1",
                    "Category":"休闲"
                },
                {
                    "Id":"340938",
                    "AppId":"41715",
                    "Title":"神州风闻录",
                    "Icon":"/upload/icon/2022/05/23/9c9ed0b0d546.gif",
                    "ServerDate":"$tomorrowStr1",
                    "Category":"卡牌"
                },
                {
                    "Id":"338221",
                    "AppId":"40911",
                    "Title":"萌侠挂机",
                    "Icon":"/upload/icon/2022/03/18/9f1844da706e.png",
                    "ServerDate":"$tomorrowStr2",
                    "Category":"休闲"
                },
                {
                    "Id":"338222",
                    "AppId":"35288",
                    "Title":"诛神乾坤",
                    "Icon":"/upload/icon/2021/02/22/7a9738b61b31.png",
                    "ServerDate":"$tomorrowStr3",
                    "Category":"角色扮演"
                },
                {
                    "Id":"339836",
                    "AppId":"41402",
                    "Title":"攻城三国志",
                    "Icon":"/upload/icon/2022/04/27/b72364625b20.png",
                    "ServerDate":"$tomorrowStr4",
                    "Category":"策略"
                },
                {
                    "Id":"340938",
                    "AppId":"41715",
                    "Title":"神州风闻录",
                    "Icon":"/upload/icon/2022/05/23/9c9ed0b0d546.gif",
                    "ServerDate":"${formatDateTime(afterTomorrow)}",
                    "Category":"卡牌"
                },
                {
                    "Id":"338221",
                    "AppId":"40911",
                    "Title":"萌侠挂机",
                    "Icon":"/upload/icon/2022/03/18/9f1844da706e.png",
                    "ServerDate":"${formatDateTime(afterTomorrow)}",
                    "Category":"休闲"
                },
                {
                    "Id":"338222",
                    "AppId":"35288",
                    "Title":"诛神乾坤",
                    "Icon":"/upload/icon/2021/02/22/7a9738b61b31.png",
                    "ServerDate":"${formatDateTime(afterTomorrow)}",
                    "Category":"角色扮演"
                }
            ]
        }
        """.trimIndent(),
            ModuleStyleEntity::class.java
        )
    }

    /**
     * 获取样式数据列表
     */
    val styles: MutableLiveData<MutableList<ModuleStyleEntity>>
        get() = this.styleList

    /**
     * 清空样式列表并重新加载
     */
    fun resetStyles() {
        // postValue hands the list to the main thread later. If another value is posted before
        // that happens, only the last one is delivered, so observers may never see this empty
        // list.
        styleList.postValue(mutableListOf<ModuleStyleEntity>())
        this.loadWelfareData()
    }
}
