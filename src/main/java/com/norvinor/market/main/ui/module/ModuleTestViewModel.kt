package com.norvinor.market.main.ui.module

import androidx.lifecycle.MutableLiveData
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.main.entity.ModuleStyleEntity

/**
 * Serves a fixed sample module style instead of one loaded at run time.
 */
class ModuleTestViewModel : BaseViewModel() {

    /**
     * Created with an empty list as its initial value, so reading it before any update returns an
     * empty list rather than null.
     */
    private val styleList: MutableLiveData<List<ModuleStyleEntity>> =
        MutableLiveData(arrayListOf())

    /**
     * Builds one ModuleStyleEntity from the fixed JSON below. maxSize is passed unchanged to
     * truncateArray and is null when the caller gives no limit.
     */
    private fun parseTestStyle(maxSize: Int? = null): ModuleStyleEntity {
        // Every value in this sample is a JSON string, including Style, Sort, EmuId, FileSize and
        // Rating, and HasCheat is the text "True" or "False" rather than a JSON boolean. Writing a
        // value as a bare number or literal changes the JSON type the parser receives.
        val data = "    {\n" +
                "    \"Style\":\"16\",\n" +
                "    \"Sort\":\"8\",\n" +
                "    \"Title\":\"策略游戏\",\n" +
                "    \"Title2\":\"Simulation Game\",\n" +
                "    \"Button\":{\n" +
                "        \"JumpType\":\"31\",\n" +
                "        \"Text\":\"更多>\",\n" +
                "        \"Param\":{\n" +
                "            \"TagName\":\"策略\"\n" +
                "        }\n" +
                "    },\n" +
                "    \"EmuGameData\":[\n" +
                "        {\n" +
                "            \"EmuId\":\"36547\",\n" +
                "            \"Platform\":\"2\",\n" +
                "            \"PackageName\":\"SLPM-65670\",\n" +
                "            \"ClassType\":\"22\",\n" +
                "            \"Title\":\"海底大冒险\",\n" +
                "            \"Tag\":\"动作|竞技|卡通|日系|3D\",\n" +
                "            \"Language\":\"日语\",\n" +
                "            \"Category\":\"PS2\",\n" +
                "            \"Icon\":\"https://e.files.example/upload/Emu/PS2/icon/2022/10/31/cf1b3660e880.jpg\",\n" +
                "            \"Cover\":\"https://e.files.example/upload/Emu/PS2/Cover/2022/10/31/32e4430cf510.jpg\",\n" +
                "            \"FileLink\":\"本地下载#https://e.files.example/upload/Emu/PS2/roms/2022/10/31/海底大冒险SLPM_656.70.chd\",\n" +
                "            \"FileSize\":\"1116002790\",\n" +
                "            \"MD5\":\"D99EEA6386000FECDBB0822EBE124509\",\n" +
                "            \"Rating\":\"3\",\n" +
                "            \"NeedRealName\":\"1\",\n" +
                "            \"HasCheat\":\"False\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"EmuId\":\"36599\",\n" +
                "            \"Platform\":\"2\",\n" +
                "            \"PackageName\":\"SLPM-65945\",\n" +
                "            \"ClassType\":\"22\",\n" +
                "            \"Title\":\"红忍：血河之舞\",\n" +
                "            \"Edition\":\"日版\",\n" +
                "            \"Tag\":\"角色|动作|日系|战国|潜入\",\n" +
                "            \"Language\":\"日语\",\n" +
                "            \"Category\":\"PS2\",\n" +
                "            \"Icon\":\"https://e.files.example/upload/Emu/PS2/icon/2022/11/05/5c8a73386fcc.jpg\",\n" +
                "            \"Cover\":\"https://e.files.example/upload/Emu/PS2/Cover/2022/11/05/3ac790206f37.jpg\",\n" +
                "            \"FileLink\":\"本地下载#https://e.files.example/upload/Emu/PS2/roms/2022/11/05/红忍血河之舞SLPM65945.chd\",\n" +
                "            \"FileSize\":\"1944040850\",\n" +
                "            \"MD5\":\"59FB6282977B460F797E6563FFDED837\",\n" +
                "            \"Rating\":\"3\",\n" +
                "            \"NeedRealName\":\"1\",\n" +
                "            \"HasCheat\":\"True\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"EmuId\":\"36560\",\n" +
                "            \"Platform\":\"2\",\n" +
                "            \"PackageName\":\"SLPS-25834\",\n" +
                "            \"ClassType\":\"22\",\n" +
                "            \"Title\":\"变形金刚\",\n" +
                "            \"Tag\":\"角色|动作|射击|卡通|动漫改编|欧美风\",\n" +
                "            \"Language\":\"日语\",\n" +
                "            \"Category\":\"PS2\",\n" +
                "            \"Icon\":\"https://e.files.example/upload/Emu/PS2/icon/2022/11/01/7f541f5908bd.jpg\",\n" +
                "            \"Cover\":\"https://e.files.example/upload/Emu/PS2/Cover/2022/11/01/f7041fff55b6.jpg\",\n" +
                "            \"FileLink\":\"本地下载#https://e.files.example/upload/Emu/PS2/roms/2022/11/01/变形金刚日版SLPS_258.34.chd\",\n" +
                "            \"FileSize\":\"1916037711\",\n" +
                "            \"MD5\":\"FC203368BCEDD2FDB8816E33A2CE7F29\",\n" +
                "            \"Rating\":\"3\",\n" +
                "            \"NeedRealName\":\"1\",\n" +
                "            \"HasCheat\":\"False\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"EmuId\":\"36634\",\n" +
                "            \"Platform\":\"2\",\n" +
                "            \"PackageName\":\"SLPM-65038\",\n" +
                "            \"ClassType\":\"22\",\n" +
                "            \"Title\":\"鬼泣\",\n" +
                "            \"Edition\":\"日版\",\n" +
                "            \"Tag\":\"角色|动作|闯关|日系|幻想|冒险\",\n" +
                "            \"Language\":\"日语\",\n" +
                "            \"Category\":\"PS2\",\n" +
                "            \"Icon\":\"https://e.files.example/upload/Emu/PS2/icon/2022/11/09/e71a6ec54d2b.jpg\",\n" +
                "            \"Cover\":\"https://e.files.example/upload/Emu/PS2/Cover/2022/11/09/b015a5658df9.jpg\",\n" +
                "            \"FileLink\":\"本地下载#https://e.files.example/upload/Emu/PS2/roms/2022/11/09/鬼泣SLPM65038.chd\",\n" +
                "            \"FileSize\":\"3033054299\",\n" +
                "            \"MD5\":\"8D15515BB25F7F6CD3B45F3248B52F13\",\n" +
                "            \"Rating\":\"3\",\n" +
                "            \"NeedRealName\":\"1\",\n" +
                "            \"HasCheat\":\"False\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"EmuId\":\"36579\",\n" +
                "            \"Platform\":\"2\",\n" +
                "            \"PackageName\":\"SLPM-65869\",\n" +
                "            \"ClassType\":\"22\",\n" +
                "            \"Title\":\"怪物猎人G\",\n" +
                "            \"Tag\":\"角色|动作|日系|幻想|狩猎\",\n" +
                "            \"Language\":\"简体\",\n" +
                "            \"Category\":\"PS2\",\n" +
                "            \"Icon\":\"https://e.files.example/upload/Emu/PS2/icon/2022/11/03/03d8e2f29234.jpg\",\n" +
                "            \"Cover\":\"https://e.files.example/upload/Emu/PS2/Cover/2022/11/03/64ed7c4977a5.jpg\",\n" +
                "            \"FileLink\":\"本地下载#https://e.files.example/upload/Emu/PS2/roms/2022/11/03/怪物猎人G汉化测试版V3SLPM_658.69.chd\",\n" +
                "            \"FileSize\":\"1243527087\",\n" +
                "            \"MD5\":\"5CC0B1B86AD974C085918B3EEEE9B9E9\",\n" +
                "            \"Rating\":\"4\",\n" +
                "            \"NeedRealName\":\"1\",\n" +
                "            \"HasCheat\":\"False\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"EmuId\":\"36465\",\n" +
                "            \"Platform\":\"2\",\n" +
                "            \"ClassType\":\"20\",\n" +
                "            \"Title\":\"激斗！大军团战\",\n" +
                "            \"Edition\":\"汉化版\",\n" +
                "            \"Tag\":\"角色|战棋|策略|日系|幻想|战略\",\n" +
                "            \"Language\":\"简体\",\n" +
                "            \"Category\":\"SS\",\n" +
                "            \"Icon\":\"https://e.files.example/upload/Emu/SS/icon/2022/10/18/69911223fc06.png\",\n" +
                "            \"FileLink\":\"本地下载#https://e.files.example/upload/Emu/SS/roms/2022/10/18/SS战役军团战争激斗大军团战汉化版.zip\",\n" +
                "            \"FileSize\":\"8890099\",\n" +
                "            \"MD5\":\"0CA750FC964BF6898E9C45201ED754FC\",\n" +
                "            \"Rating\":\"4\",\n" +
                "            \"NeedRealName\":\"1\",\n" +
                "            \"HasCheat\":\"False\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"EmuId\":\"36509\",\n" +
                "            \"Platform\":\"2\",\n" +
                "            \"PackageName\":\"SLPS-03151\",\n" +
                "            \"ClassType\":\"17\",\n" +
                "            \"Title\":\"战国梦幻\",\n" +
                "            \"Tag\":\"模拟|战棋|策略|战略|战国|日系\",\n" +
                "            \"Language\":\"日语\",\n" +
                "            \"Category\":\"PS1\",\n" +
                "            \"Icon\":\"https://e.files.example/upload/Emu/PS1/icon/2022/10/25/33b9b32ea8a5.jpg\",\n" +
                "            \"Cover\":\"https://e.files.example/upload/Emu/PS1/Cover/2022/10/25/e62ad26ae174.jpg\",\n" +
                "            \"FileLink\":\"本地下载#https://e.files.example/upload/Emu/PS1/roms/2022/10/24/战国梦幻.zip\",\n" +
                "            \"FileSize\":\"115096048\",\n" +
                "            \"MD5\":\"E4EC0B3C578AAC80F729430492C9AD07\",\n" +
                "            \"Rating\":\"3\",\n" +
                "            \"NeedRealName\":\"1\",\n" +
                "            \"HasCheat\":\"True\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"EmuId\":\"36649\",\n" +
                "            \"Platform\":\"2\",\n" +
                "            \"PackageName\":\"SLPM-86777\",\n" +
                "            \"ClassType\":\"17\",\n" +
                "            \"Title\":\"月之翼~超越时空的圣战~\",\n" +
                "            \"Tag\":\"角色|战棋|策略|日系|幻想|冒险\",\n" +
                "            \"Language\":\"日语\",\n" +
                "            \"Category\":\"PS1\",\n" +
                "            \"Icon\":\"https://e.files.example/upload/Emu/PS1/icon/2022/11/11/757f1dbdc035.jpg\",\n" +
                "            \"FileLink\":\"本地下载#https://e.files.example/upload/Emu/PS1/roms/2022/11/11/月之翼超越时空的圣战.zip\",\n" +
                "            \"FileSize\":\"330061052\",\n" +
                "            \"MD5\":\"F1CC70530364A411990E59428B713982\",\n" +
                "            \"Rating\":\"3\",\n" +
                "            \"NeedRealName\":\"1\",\n" +
                "            \"HasCheat\":\"False\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"EmuId\":\"36609\",\n" +
                "            \"Platform\":\"2\",\n" +
                "            \"PackageName\":\"SLPM-62708\",\n" +
                "            \"ClassType\":\"22\",\n" +
                "            \"Title\":\"世嘉经典2500系列 卷.22：大战略 德国闪电战\",\n" +
                "            \"Tag\":\"战棋|策略|日系|军事\",\n" +
                "            \"Language\":\"日语\",\n" +
                "            \"Category\":\"PS2\",\n" +
                "            \"Icon\":\"https://e.files.example/upload/Emu/PS2/icon/2022/11/07/eae5b8a579ce.jpg\",\n" +
                "            \"Cover\":\"https://e.files.example/upload/Emu/PS2/Cover/2022/11/07/bda0493b5183.jpg\",\n" +
                "            \"FileLink\":\"本地下载#https://e.files.example/upload/Emu/PS2/roms/2022/11/07/世嘉经典2500系列卷22大战略德国闪电战.chd\",\n" +
                "            \"FileSize\":\"529384750\",\n" +
                "            \"MD5\":\"61CB1D65BC51D5FEF1FC3D255981C5D9\",\n" +
                "            \"Rating\":\"3\",\n" +
                "            \"NeedRealName\":\"1\",\n" +
                "            \"HasCheat\":\"False\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"EmuId\":\"36505\",\n" +
                "            \"Platform\":\"2\",\n" +
                "            \"PackageName\":\"SLPS-00319\",\n" +
                "            \"ClassType\":\"17\",\n" +
                "            \"Title\":\"信长之野望6：天翔记\",\n" +
                "            \"Tag\":\"策略|战棋|战略|模拟|战国\",\n" +
                "            \"Language\":\"日语\",\n" +
                "            \"Category\":\"PS1\",\n" +
                "            \"Icon\":\"https://e.files.example/upload/Emu/PS1/icon/2022/10/24/5ed4c402a128.jpg\",\n" +
                "            \"Cover\":\"https://e.files.example/upload/Emu/PS1/Cover/2022/10/24/7d40b4781a81.jpg\",\n" +
                "            \"FileLink\":\"本地下载#https://e.files.example/upload/Emu/PS1/roms/2022/10/24/信长之野望6天翔记.zip\",\n" +
                "            \"FileSize\":\"562149237\",\n" +
                "            \"MD5\":\"6E856F9F94EC606E376671338CDC0166\",\n" +
                "            \"Rating\":\"4\",\n" +
                "            \"NeedRealName\":\"1\",\n" +
                "            \"HasCheat\":\"False\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"EmuId\":\"36406\",\n" +
                "            \"Platform\":\"2\",\n" +
                "            \"PackageName\":\"SLPS-01591\",\n" +
                "            \"ClassType\":\"17\",\n" +
                "            \"Title\":\"军马\",\n" +
                "            \"Tag\":\"角色|动作|格斗|射击|日系|3D\",\n" +
                "            \"Language\":\"日语\",\n" +
                "            \"Category\":\"PS1\",\n" +
                "            \"Icon\":\"https://e.files.example/upload/Emu/PS1/icon/2022/10/10/ae2d1ce64ae0.jpg\",\n" +
                "            \"Cover\":\"https://e.files.example/upload/Emu/PS1/Cover/2022/10/10/35476ed37625.jpg\",\n" +
                "            \"FileLink\":\"本地下载#https://e.files.example/upload/Emu/PS1/roms/2022/10/09/军马.zip\",\n" +
                "            \"FileSize\":\"313905986\",\n" +
                "            \"MD5\":\"926E785E66F190DAEE212FD2373115B7\",\n" +
                "            \"Rating\":\"3\",\n" +
                "            \"NeedRealName\":\"1\",\n" +
                "            \"HasCheat\":\"False\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"EmuId\":\"36319\",\n" +
                "            \"Platform\":\"2\",\n" +
                "            \"ClassType\":\"17\",\n" +
                "            \"Title\":\"兽化格斗 2\",\n" +
                "            \"Tag\":\"动作|格斗|日系|幻想\",\n" +
                "            \"Language\":\"英语\",\n" +
                "            \"Category\":\"PS1\",\n" +
                "            \"Icon\":\"https://e.files.example/upload/Emu/PS1/icon/2022/09/24/7870c952a005.jpg\",\n" +
                "            \"Cover\":\"https://e.files.example/upload/Emu/PS1/Cover/2022/09/24/548405023312.jpg\",\n" +
                "            \"FileLink\":\"本地下载#https://e.files.example/upload/Emu/PS1/roms/2022/09/24/兽化格斗2.zip\",\n" +
                "            \"FileSize\":\"319084418\",\n" +
                "            \"MD5\":\"3792DDD0F24962E2F1A79B8FCEE9D7F4\",\n" +
                "            \"Rating\":\"3\",\n" +
                "            \"NeedRealName\":\"1\",\n" +
                "            \"HasCheat\":\"False\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"EmuId\":\"36661\",\n" +
                "            \"Platform\":\"2\",\n" +
                "            \"ClassType\":\"3\",\n" +
                "            \"Title\":\"圣石小子：光与暗的大决战\",\n" +
                "            \"Edition\":\"V0.3汉化版\",\n" +
                "            \"Tag\":\"角色|动作|格斗|日系|幻想|动漫改编\",\n" +
                "            \"Language\":\"简体\",\n" +
                "            \"Category\":\"GBA\",\n" +
                "            \"Icon\":\"https://e.files.example/upload/Emu/GBA/icon/2022/11/14/dd916a8cab75.jpg\",\n" +
                "            \"FileLink\":\"本地下载#https://e.files.example/upload/Emu/GBA/roms/2022/11/14/圣石小子光与暗的大决战0.3.zip\",\n" +
                "            \"FileSize\":\"2460917\",\n" +
                "            \"MD5\":\"F0C598666AD37A0C24FBBB81624AED75\",\n" +
                "            \"Rating\":\"3\",\n" +
                "            \"Simulator\":\"com.van.gba\",\n" +
                "            \"NeedRealName\":\"1\",\n" +
                "            \"HasCheat\":\"False\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"EmuId\":\"36489\",\n" +
                "            \"Platform\":\"2\",\n" +
                "            \"PackageName\":\"SLPS-01011\",\n" +
                "            \"ClassType\":\"17\",\n" +
                "            \"Title\":\"装甲之战：全金属狂潮\",\n" +
                "            \"Tag\":\"动作|格斗|日系|卡通|动漫改编\",\n" +
                "            \"Language\":\"英语\",\n" +
                "            \"Category\":\"PS1\",\n" +
                "            \"Icon\":\"https://e.files.example/upload/Emu/PS1/icon/2022/10/22/e5eddb8640a2.png\",\n" +
                "            \"FileLink\":\"本地下载#https://e.files.example/upload/Emu/PS1/roms/2022/10/20/装甲之战全金属狂潮.zip\",\n" +
                "            \"FileSize\":\"325751371\",\n" +
                "            \"MD5\":\"664C0CAFF10749A78E7305E68FB3F13B\",\n" +
                "            \"Rating\":\"3\",\n" +
                "            \"NeedRealName\":\"1\",\n" +
                "            \"HasCheat\":\"False\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"EmuId\":\"36405\",\n" +
                "            \"Platform\":\"2\",\n" +
                "            \"PackageName\":\"SLPS-01790\",\n" +
                "            \"ClassType\":\"17\",\n" +
                "            \"Title\":\"封神领域\",\n" +
                "            \"Tag\":\"动作|格斗|日系|幻想|冒险\",\n" +
                "            \"Language\":\"日语\",\n" +
                "            \"Category\":\"PS1\",\n" +
                "            \"Icon\":\"https://e.files.example/upload/Emu/PS1/icon/2022/10/10/5c9688c039c8.jpg\",\n" +
                "            \"Cover\":\"https://e.files.example/upload/Emu/PS1/Cover/2022/10/10/84bda1debe69.jpg\",\n" +
                "            \"FileLink\":\"本地下载#https://e.files.example/upload/Emu/PS1/roms/2022/10/10/封神领域.zip\",\n" +
                "            \"FileSize\":\"569438962\",\n" +
                "            \"MD5\":\"B429D4A1E15827A1A7033BA23275419C\",\n" +
                "            \"Rating\":\"3\",\n" +
                "            \"NeedRealName\":\"1\",\n" +
                "            \"HasCheat\":\"False\"\n" +
                "        }\n" +
                "    ]\n" +
                "}"
        // FileSize reaches 3033054299 in one entry, which is above Int.MAX_VALUE (2147483647), so
        // any numeric reading of that field needs a Long or it overflows.
        var style = JsonUtils.fromJson(data, ModuleStyleEntity::class.java)
        // dataJsonObject is replaced after parsing, so the returned entity carries whatever
        // truncateArray gives back for the parsed value and maxSize. This call has to come after
        // fromJson, because it reads the field that parsing filled in.
        style.dataJsonObject = truncateArray(style.dataJsonObject, maxSize)
        return style
    }

}
