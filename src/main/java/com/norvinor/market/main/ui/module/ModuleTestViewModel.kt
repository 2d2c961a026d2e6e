/*
 * Turns fixed JSON texts, written inline in each builder method, into ModuleStyleEntity objects
 * through JsonUtils.fromJson. Each text has a "Style" code, mostly a "Sort" value, titles and a
 * "Button", plus one list whose key differs by builder: Data, EmuGameData, DataAlbum, DataTopic,
 * DataCommentWall or DiyMenu. The builders keep no state and never call one another. Two of them
 * cap their list through truncateArray, and buildUpcomingStyle fills its dates from the clock
 * through formatDateTime. Separately, the class holds one LiveData list exposed as styles.
 * resetStyles empties it and then calls loadWelfareData, and no builder writes to it.
 */
package com.norvinor.market.main.ui.module

import androidx.lifecycle.MutableLiveData
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.main.entity.ModuleStyleEntity
import java.util.Calendar
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import java.util.Locale

/**
 * Extends BaseViewModel, which supplies the rxHttpRequest builder that loadWelfareData calls. Each
 * internal builder runs JsonUtils.fromJson again on every call and keeps no reference to what it
 * returns. The only state this class holds between calls is styleList. Callers can therefore call
 * builders in any order and any number of times; no builder depends on an earlier call having run.
 */
class ModuleTestViewModel : BaseViewModel() {
    /**
     * Backing store for the public styles property. It starts out holding an empty mutable list
     * rather than null, so an observer that attaches before resetStyles has ever run still gets a
     * list it can iterate without a null check. Within this class only resetStyles writes to it.
     * It replaces the whole list with postValue instead of changing the held list in place, and
     * that replacement is what makes observers fire.
     */
    private val styleList: MutableLiveData<MutableList<ModuleStyleEntity>> =
        MutableLiveData<MutableList<ModuleStyleEntity>>(mutableListOf<ModuleStyleEntity>())

    /**
     * Builds a Style "16" section with fifteen game entries and optionally caps the list. A
     * parameterless parseTestStyle also exists, and Kotlin picks the candidate that needs no
     * default arguments, so a bare parseTestStyle() call goes to that other overload. Reaching
     * this one takes an explicit argument; parseTestStyle(null) keeps every entry. If the entity's
     * dataJsonObject holds the fifteen-element array, maxSize 5 leaves the first five entries, and
     * maxSize 20 changes nothing because 15 is not above 20.
     */
    internal fun parseTestStyle(maxSize: Int? = null): ModuleStyleEntity {
        // The text is built from ordinary string literals joined with +, so each inner quote is
        // written as \" and each line break as \n. The JSON parser ignores the resulting
        // whitespace. Every value is a string, including numeric ones such as EmuId, FileSize and
        // Rating and flags such as NeedRealName and HasCheat. Converting them is left to the
        // entity's field types. Entries differ in which keys they carry (Edition, Cover,
        // PackageName, Simulator), so the mapped fields must tolerate absence. Each FileLink joins
        // a text label and a URL around a '#'.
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
        // Parsing happens before any truncation. The whole fifteen-entry text is therefore parsed
        // on every call, even when only a few entries are kept afterwards. A change to the text
        // itself shows up whatever maxSize the caller passes.
        var style = JsonUtils.fromJson(data, ModuleStyleEntity::class.java)
        // The safe call runs truncateArray only when dataJsonObject is non-null, and a null
        // property stays null. truncateArray returns the same object in three cases: when it is
        // not a JSONArray, when maxSize is null, or when the array already fits. In those cases
        // this assignment writes the original value back unchanged. Only a real cut installs a
        // new, shorter JSONArray on the entity.
        style.dataJsonObject = style.dataJsonObject?.truncateArray(maxSize)
        // Returns the entity that was just changed in place; no copy is made between the
        // truncation and the return. The instance the caller gets is the one carrying the capped
        // list.
        return style
    }

    /**
     * Builds a Style "5" section whose "Data" list holds a single emulator game, with a Splitters
     * value and a Button whose Param asks for Sort "New". The entry has the same fields and values
     * as the matching EmuGameData entry in parseTestStyle(maxSize), except that its Icon, Cover
     * and FileLink point at a different host. The two sections therefore show the same title with
     * different links. Unlike the EmuGameData builder, this one puts the game under "Data".
     */
    internal fun buildNewReleaseStyle(): ModuleStyleEntity {
        // A raw string: quotes and backslashes need no escaping here. trimIndent removes the blank
        // first and last lines and the smallest common indent, which only changes whitespace the
        // JSON parser ignores. A '$' followed by a letter or '{' inside this block would be read
        // as a Kotlin template. A literal dollar sign added to the JSON must be written as ${'$'}.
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
        // Returns the parsed entity without any size cap. With one entry in the list there is
        // nothing to trim, so the result is the same whatever a caller might want as a limit.
        return JsonUtils.fromJson(json, ModuleStyleEntity::class.java)
    }

    /**
     * Builds a Style "2" menu grid from sixteen entries under "DiyMenu", each with a Text, a Key,
     * an Icon and a JumpType. Only the four entries with JumpType "99" carry an Action path. Six
     * entries have no Param at all: rank, dianbo, gift, article, album and open. Whatever reads
     * the mapped entries must therefore handle a missing Action and a missing Param. The grid
     * shows the entries in the order written here.
     */
    internal fun buildDiyMenuStyle(): ModuleStyleEntity {
        // Across entries, Param maps use different keys: Title, isTotal, TagName, CpId, Url, Sort,
        // ClassType and ChargeType. Only a Param mapping that accepts arbitrary keys keeps all of
        // them after parsing; a model with one field per key would drop any key it lacks. Every
        // Param value is a string, including "True" for isTotal and the numeric CpId and
        // ClassType.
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
        // Returns the parsed menu without truncation, so all sixteen entries reach the caller in
        // the order they are written. Any limit on how many icons appear is up to the caller.
        return JsonUtils.fromJson(json, ModuleStyleEntity::class.java)
    }

    // Builds a test style from bundled sample data, trimming its data to maxSize
    internal fun parseStyle(maxSize: Int?): ModuleStyleEntity {
        // Builds a Style "13" section of sixteen app entries under "Data". Because this is a raw
        // string, each \/ reaches the JSON parser unchanged, and the parser decodes it to a plain
        // '/', so paths come out as /upload/... . Screenshot holds several paths joined by '|'.
        // Video, Cover and Summary are missing from some entries. Parsing and the truncation in
        // apply form one expression, so the value returned is the already trimmed entity.
        return JsonUtils.fromJson(
                    """
                    {
                    "Style":"13",
                    "Sort":"4",
                    "Data":[
                        {
                            "AppId":"41394",
                            "Union_GameId":"0",
                            "ClassType":"2",
                            "Title":"黑色沙漠",
                            "Summary":"安琪将和大家开启一场淋漓尽致的冒险之旅！",
                            "Icon":"\/upload\/icon\/2022\/04\/26\/9dd253d06dbf.png",
                            "Cover":"\/upload\/cover\/2022\/04\/26\/d50a95deeed5.jpg",
                            "Video":"\/upload\/Video\/2022\/04\/27\/我的视频17.mp4",
                            "Screenshot":"\/upload\/image\/2022\/04\/26\/1da720818272.jpg|\/upload\/image\/2022\/04\/26\/8334937880f3.jpg|\/upload\/image\/2022\/04\/26\/934f393f82fc.jpg|\/upload\/image\/2022\/04\/26\/99957505e761.jpg|\/upload\/image\/2022\/04\/26\/fc7039669488.jpg",
                            "CategoryId":"1",
                            "CategoryName":"角色扮演",
                            "Language":"简体",
                            "Tag":"角色|动作|玄幻|冒险|官服|战斗|美少女|开放世界",
                            "FileLink":"本地下载#https:\/\/s.downloads.example\/tx\/黑色沙漠\/5510127-app_hssm_release.apk",
                            "FileSize":"5578609",
                            "PackageName":"com.duoku.dloader.hssm",
                            "VersionCode":"1",
                            "VersionName":"0.1",
                            "MD5":"0E814FCECCACF1AF7ABD55CED30067EE",
                            "MinSdkVersion":"16",
                            "MaxSdkVersion":"0",
                            "TotalGift":"0",
                            "ReleaseTime":"2022\/4\/26 17:09:06",
                            "NeedRealName":"0",
                            "Status":"1",
                            "Rating":"4"
                        },
                        {
                            "AppId":"43970",
                            "Union_GameId":"0",
                            "ClassType":"1",
                            "Title":"令人费解的事",
                            "Icon":"\/upload\/icon\/2022\/12\/01\/28fff3dc03d1.jpg",
                            "Cover":"\/upload\/cover\/2022\/12\/01\/d810dadd3896.jpg",
                            "Screenshot":"\/upload\/image\/2022\/12\/01\/1f8b57a91620.jpg|\/upload\/image\/2022\/12\/01\/3327930c9454.jpg|\/upload\/image\/2022\/12\/01\/a3c96b2f3613.jpg|\/upload\/image\/2022\/12\/01\/bb47f301c962.jpg",
                            "CategoryId":"3",
                            "CategoryName":"益智休闲",
                            "Language":"繁体",
                            "Tag":"MOD版|横屏|角色|闯关|像素|休闲|益智|解谜|逻辑",
                            "FileLink":"本地下载#https:\/\/a.downloads.example\/upload\/apk\/2022\/12\/01\/RPG_Puzzle_v1.2.apk",
                            "FileSize":"32527092",
                            "PackageName":"isgallargames.rpgpuzzle",
                            "VersionCode":"4",
                            "VersionName":"1.2",
                            "MD5":"EE36D66D853B44E81397535ACC3459C3",
                            "MinSdkVersion":"14",
                            "MaxSdkVersion":"0",
                            "TotalGift":"0",
                            "ReleaseTime":"2022\/12\/1 13:29:44",
                            "NeedRealName":"0",
                            "Status":"1",
                            "Rating":"2"
                        },
                        {
                            "AppId":"39035",
                            "Union_GameId":"0",
                            "ClassType":"1",
                            "Title":"东方魔导录",
                            "Icon":"\/upload\/icon\/2021\/09\/29\/03ede142fe6a.jpg",
                            "Cover":"\/upload\/cover\/2021\/09\/29\/28e3aa3a6b72.png",
                            "Screenshot":"\/upload\/image\/2021\/09\/29\/062e8e8f5d0b.jpg|\/upload\/image\/2021\/09\/29\/5728c7bfd8b5.jpg|\/upload\/image\/2021\/09\/29\/9fb9a0152c95.jpg|\/upload\/image\/2021\/09\/29\/a1020903f690.jpg",
                            "CategoryId":"5",
                            "CategoryName":"射击游戏",
                            "Language":"简体",
                            "Tag":"闯关|冒险|射击|日系|空战",
                            "FileLink":"本地下载#https:\/\/a.downloads.example\/upload\/apk\/2022\/12\/01\/東方魔導禄_v5.58.apk",
                            "FileSize":"107377230",
                            "PackageName":"com.whiteboard.touhou",
                            "VersionCode":"558",
                            "VersionName":"5.58",
                            "MD5":"52A4091C3B7FFBA0777A9498F031A88F",
                            "MinSdkVersion":"23",
                            "MaxSdkVersion":"0",
                            "TotalGift":"0",
                            "ReleaseTime":"2021\/9\/29 9:00:30",
                            "NeedRealName":"0",
                            "Status":"1",
                            "Rating":"3"
                        },
                        {
                            "AppId":"16875",
                            "Union_GameId":"0",
                            "ClassType":"1",
                            "Title":"黑茸茸",
                            "Icon":"\/upload\/icon\/2020\/05\/21\/5ea6d1025713.jpg",
                            "Cover":"\/upload\/icon\/2018\/09\/19\/a06db94add53.jpg",
                            "Video":"\/upload\/Video\/2019\/1\/小黑跳格.mp4",
                            "Screenshot":"\/upload\/image\/2017\/08\/10\/e99c7c3d86c5.jpg|\/upload\/image\/2017\/08\/10\/57a749e94e4e.jpg|\/upload\/image\/2017\/08\/10\/6fc0515f808d.jpg|\/upload\/image\/2017\/08\/10\/04b86da6991d.jpg|\/upload\/image\/2017\/08\/10\/cd36de0e15db.jpg",
                            "CategoryId":"3",
                            "CategoryName":"益智休闲",
                            "Language":"英文",
                            "Tag":"MOD版|闯关|益智|休闲|消除",
                            "FileLink":"本地下载#https:\/\/a.downloads.example\/upload\/apk\/2022\/12\/01\/黑茸茸_v11.7.387.apk",
                            "FileSize":"89457981",
                            "PackageName":"com.celticspear.blackies",
                            "VersionCode":"387",
                            "VersionName":"11.7.387",
                            "MD5":"01064398A4D8CB6D66EC021C3E643793",
                            "MinSdkVersion":"21",
                            "MaxSdkVersion":"0",
                            "TotalGift":"0",
                            "ReleaseTime":"2019\/11\/22 12:47:35",
                            "NeedRealName":"1",
                            "Status":"1",
                            "Rating":"2"
                        },
                        {
                            "AppId":"43893",
                            "Union_GameId":"5213",
                            "ClassType":"3",
                            "Title":"神域苍穹(当托刷充魂环)",
                            "Summary":"全新当托魂环超速打金",
                            "Icon":"\/upload\/icon\/2022\/11\/25\/e255d149fc95.gif",
                            "Cover":"\/upload\/cover\/2022\/11\/25\/97314b6125ca.jpg",
                            "Video":"\/upload\/Video\/2022\/11\/25\/我的视频13.mp4",
                            "Screenshot":"\/upload\/image\/2022\/11\/25\/ea828081cd1f.jpg|\/upload\/image\/2022\/11\/25\/a409d6fff742.jpg|\/upload\/image\/2022\/11\/25\/687f89c9d0ae.jpg|\/upload\/image\/2022\/11\/25\/a2e730cb4ad4.jpg|\/upload\/image\/2022\/11\/25\/5d6b3e656b93.jpg",
                            "CategoryId":"1",
                            "CategoryName":"角色扮演",
                            "Language":"简体",
                            "Tag":"角色|中国风|横屏|传奇|动作|代金券",
                            "FileLink":"本地下载#https:\/\/a.downloads.example\/upload\/apk\/25\/yingcheng\/神域苍穹(当托刷充魂环)\/yc10186神域苍穹当托刷充魂环_示例_2.6_202211241739_sdksigned.apk",
                            "FileSize":"248911079",
                            "PackageName":"com.yc.sycq.aw",
                            "VersionCode":"1",
                            "VersionName":"1.0.1",
                            "MD5":"E484C185AF57ECEE87E575F8055B9DD5",
                            "MinSdkVersion":"8",
                            "MaxSdkVersion":"0",
                            "TotalGift":"8",
                            "ReleaseTime":"2022\/11\/25 10:40:45",
                            "NeedRealName":"0",
                            "Status":"1",
                            "Rating":"3"
                        },
                        {
                            "AppId":"43046",
                            "Union_GameId":"0",
                            "ClassType":"1",
                            "Title":"合并工作室",
                            "Summary":"赚更多钱并成为镇上最好的造型师",
                            "Icon":"\/upload\/icon\/2022\/09\/07\/1b6e3a298abe.png",
                            "Screenshot":"\/upload\/image\/2022\/09\/07\/98c2215d73e4.jpeg|\/upload\/image\/2022\/09\/07\/98c979af1083.jpeg|\/upload\/image\/2022\/09\/07\/7ed6cf07c4db.jpeg|\/upload\/image\/2022\/09\/07\/5bf100d67878.jpeg|\/upload\/image\/2022\/09\/07\/2e0d3394a6ac.jpeg|\/upload\/image\/2022\/09\/07\/63d800b9ef7d.jpeg",
                            "CategoryId":"3",
                            "CategoryName":"益智休闲",
                            "Language":"英文",
                            "Tag":"MOD版|闯关|益智|休闲|合成|欧美风|竖屏",
                            "FileLink":"本地下载#https:\/\/a.downloads.example\/upload\/apk\/2022\/12\/01\/合并工作室_v1.7.2.apk",
                            "FileSize":"183804081",
                            "PackageName":"com.paxiegames.mergestudio",
                            "VersionCode":"252",
                            "VersionName":"1.7.2",
                            "MD5":"6F936436CBD40181EF66B1F212867129",
                            "MinSdkVersion":"25",
                            "MaxSdkVersion":"0",
                            "TotalGift":"0",
                            "ReleaseTime":"2022\/9\/7 10:23:32",
                            "NeedRealName":"0",
                            "Status":"1",
                            "Rating":"2"
                        },
                        {
                            "AppId":"43969",
                            "Union_GameId":"0",
                            "ClassType":"1",
                            "Title":"永恒地牢",
                            "Summary":"角色扮演 + RogueLike + 牌组构筑 + 扭蛋系统 集于一身的游戏！",
                            "Icon":"\/upload\/icon\/2022\/12\/01\/04f936ad0fb3.jpg",
                            "Cover":"\/upload\/cover\/2022\/12\/01\/8448851c5145.png",
                            "Screenshot":"\/upload\/image\/2022\/12\/01\/21cc340315aa.png|\/upload\/image\/2022\/12\/01\/29e80dad8571.png|\/upload\/image\/2022\/12\/01\/93d9722c1d61.png|\/upload\/image\/2022\/12\/01\/9599fa8ecac1.png|\/upload\/image\/2022\/12\/01\/455b27bbe457.png",
                            "CategoryId":"1",
                            "CategoryName":"角色扮演",
                            "Language":"简体",
                            "Tag":"MOD版|角色|冒险|卡通|养成",
                            "FileLink":"本地下载#https:\/\/a.downloads.example\/upload\/apk\/2022\/12\/01\/Jobmania_-_Eternal_Dungeon_v2.3.1.3.apk",
                            "FileSize":"543720203",
                            "PackageName":"com.aubjective.jobmania",
                            "VersionCode":"375",
                            "VersionName":"2.3.1.3",
                            "MD5":"BEE4CAAEC0A1C8698717D55B4DA23E13",
                            "MinSdkVersion":"21",
                            "MaxSdkVersion":"0",
                            "TotalGift":"0",
                            "ReleaseTime":"2022\/12\/1 12:57:13",
                            "NeedRealName":"1",
                            "Status":"1",
                            "Rating":"2"
                        },
                        {
                            "AppId":"25093",
                            "Union_GameId":"0",
                            "ClassType":"1",
                            "Title":"索尔加德传奇",
                            "Icon":"\/upload\/icon\/2020\/03\/10\/06404b4c3624.png",
                            "Cover":"\/upload\/icon\/2019\/08\/28\/e966ab0b8d7f.jpg",
                            "Video":"\/upload\/Video\/2019\/8\/索尔加德传奇.mp4",
                            "Screenshot":"\/upload\/image\/2019\/08\/28\/16acc949172f.jpg|\/upload\/image\/2019\/08\/28\/e876a2ab008b.jpg|\/upload\/image\/2019\/08\/28\/29db23579897.jpg|\/upload\/image\/2019\/08\/28\/9d3d845103d9.jpg",
                            "CategoryId":"1",
                            "CategoryName":"角色扮演",
                            "Language":"简体",
                            "Tag":"角色|卡通|策略|放置",
                            "FileLink":"本地下载#https:\/\/a.downloads.example\/upload\/apk\/2022\/12\/01\/Solgard_v2.33.1.apk",
                            "FileSize":"151390958",
                            "PackageName":"com.king.solgard",
                            "VersionCode":"1130",
                            "VersionName":"2.33.1",
                            "MD5":"8C2B7E0196BBDCD4D948A6096CF5AD4F",
                            "MinSdkVersion":"22",
                            "MaxSdkVersion":"0",
                            "TotalGift":"0",
                            "ReleaseTime":"2020\/2\/4 15:12:08",
                            "NeedRealName":"1",
                            "Status":"1",
                            "Rating":"4"
                        },
                        {
                            "AppId":"17205",
                            "Union_GameId":"0",
                            "ClassType":"1",
                            "Title":"愤怒的火柴人5",
                            "Icon":"\/upload\/icon\/2021\/10\/16\/18895aea08ee.jpg",
                            "Cover":"\/upload\/icon\/2018\/09\/17\/4611ab8befd1.jpg",
                            "Video":"\/upload\/Video\/2018\/12\/愤怒的火柴人5.mp4",
                            "Screenshot":"\/upload\/image\/2016\/06\/25\/f4086db147a0.jpg|\/upload\/image\/2016\/06\/25\/c95a031b513e.jpg|\/upload\/image\/2016\/06\/25\/a5fc09d253c2.jpg|\/upload\/image\/2016\/06\/25\/51f344876245.jpg|\/upload\/image\/2016\/06\/25\/e4d9107f071b.jpg|\/upload\/image\/2016\/06\/25\/13ab8526bdb5.jpg",
                            "CategoryId":"2",
                            "CategoryName":"动作游戏",
                            "Language":"英文",
                            "Tag":"MOD版|无限币|动作|射击|冒险|火柴人",
                            "FileLink":"本地下载#https:\/\/a.downloads.example\/upload\/apk\/2022\/12\/01\/愤怒的火柴人5_v1.1.74.apk",
                            "FileSize":"46028827",
                            "PackageName":"jpark.AOS5",
                            "VersionCode":"181",
                            "VersionName":"1.1.74",
                            "MD5":"291EA35CC759D88E756FA91B3DF1A803",
                            "MinSdkVersion":"19",
                            "MaxSdkVersion":"0",
                            "TotalGift":"0",
                            "ReleaseTime":"2019\/9\/9 11:18:11",
                            "NeedRealName":"1",
                            "Status":"1",
                            "Rating":"3"
                        },
                        {
                            "AppId":"24185",
                            "Union_GameId":"0",
                            "ClassType":"1",
                            "Title":"明星大厨2",
                            "Icon":"\/upload\/icon\/2020\/02\/24\/cf1031d06ab8.png",
                            "Cover":"\/upload\/cover\/2019\/06\/aaf7c92a8329.jpg",
                            "Video":"\/upload\/Video\/2019\/6\/明星大厨2.mp4",
                            "Screenshot":"\/upload\/image\/2019\/06\/12\/6a289a1f2101.jpg|\/upload\/image\/2019\/06\/12\/47cc6c8812e2.jpg|\/upload\/image\/2019\/06\/12\/dd3260874207.jpg|\/upload\/image\/2019\/06\/12\/1b7d9a778864.jpg|\/upload\/image\/2019\/06\/12\/afa3fe0c4ffd.jpg",
                            "CategoryId":"3",
                            "CategoryName":"益智休闲",
                            "Language":"简体",
                            "Tag":"MOD版|闯关|益智|经营|模拟|点击|卡通",
                            "FileLink":"本地下载#https:\/\/a.downloads.example\/upload\/apk\/2022\/12\/01\/明星大厨2_v6.4.1.apk",
                            "FileSize":"67643774",
                            "PackageName":"com.ministone.game.risingsuperchef2",
                            "VersionCode":"604010001",
                            "VersionName":"6.4.1",
                            "MD5":"E980888155D5D2C58BAD6010B4F54B58",
                            "MinSdkVersion":"21",
                            "MaxSdkVersion":"0",
                            "TotalGift":"0",
                            "ReleaseTime":"2020\/1\/18 9:54:08",
                            "NeedRealName":"1",
                            "Status":"1",
                            "Rating":"2"
                        },
                        {
                            "AppId":"43840",
                            "Union_GameId":"5205",
                            "ClassType":"3",
                            "Title":"魔卡之耀(余额无限提取)",
                            "Summary":"一款Roguelike回合卡牌手游",
                            "Icon":"\/upload\/icon\/2022\/11\/19\/0e1397dcc3aa.png",
                            "Cover":"\/upload\/cover\/2022\/11\/19\/26a015290c85.jpg",
                            "Video":"\/upload\/Video\/2022\/11\/19\/我的视频16.mp4",
                            "Screenshot":"\/upload\/image\/2022\/11\/19\/a6518beaa456.jpg|\/upload\/image\/2022\/11\/19\/90fe7b1829cc.jpg|\/upload\/image\/2022\/11\/19\/d077ab67a32e.jpg|\/upload\/image\/2022\/11\/19\/7557f0dd7459.jpg|\/upload\/image\/2022\/11\/19\/dc1309422015.jpg",
                            "CategoryId":"1",
                            "CategoryName":"角色扮演",
                            "Language":"简体",
                            "Tag":"代金券|角色|卡牌|横屏|二次元|Q萌|回合",
                            "FileLink":"本地下载#https:\/\/a.downloads.example\/upload\/apk\/25\/yitong\/魔卡之耀_示例_sdksigned.apk",
                            "FileSize":"543817533",
                            "PackageName":"com.hnyt.mkzyyewxtq.aw",
                            "VersionCode":"38",
                            "VersionName":"1.1.38",
                            "MD5":"1AD202C4E9DEF468F6EBA66B32BCF56B",
                            "MinSdkVersion":"21",
                            "MaxSdkVersion":"0",
                            "TotalGift":"6",
                            "ReleaseTime":"2022\/11\/19 11:36:35",
                            "NeedRealName":"0",
                            "Status":"1",
                            "Rating":"3"
                        },
                        {
                            "AppId":"20727",
                            "Union_GameId":"0",
                            "ClassType":"1",
                            "Title":"探寻者记: 迷城奇案",
                            "Icon":"\/upload\/icon\/2022\/01\/15\/6cec10d973a4.png",
                            "Cover":"\/upload\/cover\/2021\/10\/07\/bf9f43436ac6.jpg",
                            "Video":"\/upload\/Video\/2018\/11\/探寻者记：迷城奇案.mp4",
                            "Screenshot":"\/upload\/image\/2021\/10\/07\/42ed73fd3023.png|\/upload\/image\/2021\/10\/07\/7ccf732e0926.png|\/upload\/image\/2021\/10\/07\/a3b4b6be20b2.png|\/upload\/image\/2021\/10\/07\/aac3607b25a7.png|\/upload\/image\/2021\/10\/07\/c7021cfaf1cd.png",
                            "CategoryId":"9",
                            "CategoryName":"冒险解密",
                            "Language":"简体",
                            "Tag":"MOD版|闯关|益智|休闲|无限币|冒险|解谜",
                            "FileLink":"本地下载#https:\/\/a.downloads.example\/upload\/apk\/2022\/12\/01\/探寻者记_v2.31.0.apk",
                            "FileSize":"477959020",
                            "PackageName":"com.mytona.seekersnotes.android",
                            "VersionCode":"6748",
                            "VersionName":"2.31.0",
                            "MD5":"8D073A429B63A0E0D1F2FF59F2868ABE",
                            "MinSdkVersion":"21",
                            "MaxSdkVersion":"0",
                            "TotalGift":"0",
                            "ReleaseTime":"2020\/2\/1 16:54:44",
                            "NeedRealName":"1",
                            "Status":"1",
                            "Rating":"4"
                        },
                        {
                            "AppId":"43916",
                            "Union_GameId":"0",
                            "ClassType":"1",
                            "Title":"僵尸危机",
                            "Summary":"你手机上必不可少的丧尸射击游戏！",
                            "Icon":"\/upload\/icon\/2022\/11\/26\/92f2d5e35456.png",
                            "Screenshot":"\/upload\/image\/2022\/11\/26\/bdb1092b8fdf.jpeg|\/upload\/image\/2022\/11\/26\/fda4c336432e.jpeg|\/upload\/image\/2022\/11\/26\/093a883884e8.jpeg|\/upload\/image\/2022\/11\/26\/81e11641fba4.jpeg|\/upload\/image\/2022\/11\/26\/781060c4eb8c.jpeg",
                            "CategoryId":"5",
                            "CategoryName":"射击游戏",
                            "Language":"英文",
                            "Tag":"MOD版|射击|角色|僵尸|横屏",
                            "FileLink":"本地下载#https:\/\/a.downloads.example\/upload\/apk\/2022\/12\/01\/僵尸危机1_v36.0.apk",
                            "FileSize":"464729924",
                            "PackageName":"com.zombiegames.shooting.gun.dead",
                            "VersionCode":"360",
                            "VersionName":"36.0",
                            "MD5":"E987AA767FF87BE150F45577B19FBE7B",
                            "MinSdkVersion":"22",
                            "MaxSdkVersion":"0",
                            "TotalGift":"0",
                            "ReleaseTime":"2022\/11\/26 14:10:53",
                            "NeedRealName":"0",
                            "Status":"1",
                            "Rating":"2"
                        },
                        {
                            "AppId":"42717",
                            "Union_GameId":"0",
                            "ClassType":"1",
                            "Title":"坦克战：战争之战",
                            "Summary":"指挥你的坦克，称霸战场",
                            "Icon":"\/upload\/icon\/2022\/08\/06\/7af84a093d37.jpeg",
                            "Screenshot":"\/upload\/image\/2022\/08\/06\/745b8937e539.jpeg|\/upload\/image\/2022\/08\/06\/868b1a02220b.jpeg|\/upload\/image\/2022\/08\/06\/7f8c2e7f82c7.jpeg|\/upload\/image\/2022\/08\/06\/0bc24b446417.jpeg|\/upload\/image\/2022\/08\/06\/15daef2c9fc4.jpeg|\/upload\/image\/2022\/08\/06\/56ee6e124231.jpeg",
                            "CategoryId":"5",
                            "CategoryName":"射击游戏",
                            "Language":"英文",
                            "Tag":"MOD版|无限币|射击|卡通|军事|坦克|横屏",
                            "FileLink":"本地下载#https:\/\/a.downloads.example\/upload\/apk\/2022\/12\/01\/坦克战-战争之战_v4.0.4.apk",
                            "FileSize":"118981341",
                            "PackageName":"com.tank.z.combat",
                            "VersionCode":"33",
                            "VersionName":"4.0.4",
                            "MD5":"528DF64A4CB3682112E4B2700B4EE981",
                            "MinSdkVersion":"23",
                            "MaxSdkVersion":"0",
                            "TotalGift":"0",
                            "ReleaseTime":"2022\/8\/6 11:28:18",
                            "NeedRealName":"0",
                            "Status":"1",
                            "Rating":"2"
                        },
                        {
                            "AppId":"43603",
                            "Union_GameId":"0",
                            "ClassType":"1",
                            "Title":"菲菲的大冒险",
                            "Icon":"\/upload\/icon\/2022\/10\/29\/7179e2b646b8.jpg",
                            "Screenshot":"\/upload\/image\/2022\/10\/29\/c621e540e082.jpg|\/upload\/image\/2022\/10\/29\/41451fc45fd1.jpg|\/upload\/image\/2022\/10\/29\/742492244254.jpg|\/upload\/image\/2022\/10\/29\/2906adf69018.jpg|\/upload\/image\/2022\/10\/29\/79a66cde2ceb.jpg",
                            "CategoryId":"4",
                            "CategoryName":"策略游戏",
                            "Language":"简体",
                            "Tag":"益智|休闲|经营|模拟|建造|农场|横屏",
                            "FileLink":"本地下载#https:\/\/a.downloads.example\/upload\/apk\/2022\/12\/01\/菲菲的大冒险1.apk",
                            "FileSize":"840919157",
                            "PackageName":"com.farmadventure.global",
                            "VersionCode":"785",
                            "VersionName":"1.13.102",
                            "MD5":"B2BC5AF3B9A293586A822C737040E66A",
                            "MinSdkVersion":"21",
                            "MaxSdkVersion":"0",
                            "TotalGift":"0",
                            "ReleaseTime":"2022\/10\/29 15:51:02",
                            "NeedRealName":"0",
                            "Status":"1",
                            "Rating":"2"
                        },
                        {
                            "AppId":"27673",
                            "Union_GameId":"0",
                            "ClassType":"1",
                            "Title":"1917战壕战",
                            "Icon":"\/upload\/icon\/2020\/04\/26\/e49e51480240.png",
                            "Cover":"\/upload\/cover\/2020\/04\/26\/6440452f2137.png",
                            "Video":"\/upload\/Video\/2020\/04\/27\/1917战壕战.mp4",
                            "Screenshot":"\/upload\/image\/2020\/04\/26\/0843ef5b7700.jpg|\/upload\/image\/2020\/04\/26\/293a761ad59e.jpg|\/upload\/image\/2020\/04\/26\/55d05f1b0ca1.jpg|\/upload\/image\/2020\/04\/26\/b14bc8aae8f7.jpg|\/upload\/image\/2020\/04\/26\/c86002340ba2.jpg",
                            "CategoryId":"4",
                            "CategoryName":"策略游戏",
                            "Language":"简体",
                            "Tag":"MOD版|闯关|无限币|策略|像素|横板",
                            "FileLink":"本地下载#https:\/\/a.downloads.example\/upload\/apk\/2022\/12\/01\/阵地战1917_v3.6.apk",
                            "FileSize":"95449020",
                            "PackageName":"com.SimpleBitStudios.TrenchWarfare1917",
                            "VersionCode":"36",
                            "VersionName":"3.6",
                            "MD5":"CE5F24AA079DAB6153C3BF7C359479E2",
                            "MinSdkVersion":"22",
                            "MaxSdkVersion":"0",
                            "TotalGift":"0",
                            "ReleaseTime":"2020\/4\/26 9:49:18",
                            "NeedRealName":"1",
                            "Status":"1",
                            "Rating":"3"
                        }
                    ]
                }""".trimIndent(), ModuleStyleEntity::class.java
                ).apply {
                    // Runs inside apply, so dataJsonObject here is the freshly parsed entity's
                    // property. Suppose it holds the sixteen-entry array. With maxSize 6,
                    // truncateArray builds a new JSONArray of entries 0 through 5, which replaces
                    // the property. With maxSize null, or any value of 16 or more, the same array
                    // object is written back.
                    dataJsonObject = dataJsonObject?.truncateArray(maxSize)
                }
    }

    /**
     * 模拟生成
     */
    internal fun parseTestStyle(): ModuleStyleEntity {
        // Builds another Style "5" section with one app entry, and the same Title, Title2, Button
        // and Splitters as buildNewReleaseStyle. The entry uses app fields such as AppId,
        // Union_GameId, TotalFollow and SdkVersion instead of emulator ones. A bare
        // parseTestStyle() call reaches this overload rather than parseTestStyle(maxSize: Int? =
        // null), because Kotlin prefers the candidate that uses no default arguments. Any change
        // meant for the fifteen-game section must go into the other overload.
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
        // Returned without any cap. Icon and Cover hold relative paths while Video holds an
        // absolute URL. Parsing keeps each value exactly as written and adds no host, so any
        // prefixing is up to whatever displays them.
        return JsonUtils.fromJson(json, ModuleStyleEntity::class.java)
    }

    // Builds a fixed album-list module style from bundled test JSON
    internal fun buildAlbumListStyle(): ModuleStyleEntity {
        // Puts four albums under "DataAlbum" instead of "Data". Each album also has its own inner
        // "Style" key ("3" or "0"), separate from the section's "7", so code reading one must not
        // take it for the other. AppCount and the ids are strings like every other number here.
        // The Button has JumpType "5" but no Param, so any consumer of Button.Param must cope with
        // it being absent.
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
        // Returned uncapped, so all four albums appear in the order written. The section's
        // Splitters value "3" is carried on the entity unchanged.
        return JsonUtils.fromJson(json, ModuleStyleEntity::class.java)
    }

    /**
     * Formats only the calendar date and fixes the time of day at 10:00:00. Two Calendars on the
     * same day therefore give identical text whatever their hours. Neither month nor day is
     * zero-padded: the fifth day of the third month of year Y becomes "Y/3/5 10:00:00". That
     * matches the unpadded ReleaseTime and PostDate strings in the other JSON texts.
     */
    private fun formatDateTime(calendar: Calendar): String {
        // Calendar.YEAR is the full year number, not an offset from some base, so it goes into the
        // text as read.
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so it runs 0 to 11. Adding 1 gives the 1 to 12 form
        // written into the text: a raw 0 becomes 1, and a raw 11 becomes 12.
        val month = calendar.get(Calendar.MONTH) + 1
        // DAY_OF_MONTH already counts from 1, so it needs no adjustment. It is read in the
        // calendar's own time zone, so the day is the one local to that zone.
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // The result has no leading zeros, so comparing two such strings as text does not follow
        // date order: "Y/10/1" sorts before "Y/9/1". Anything that orders entries by these values
        // must parse them first.
        return "$year/$month/$day 10:00:00"
    }

    // Builds a sample recommended-topics entity from a fixed JSON string.
    internal fun getRecommendedTopics(): ModuleStyleEntity {
        // Builds a section with only a "Title" and ten forum topics under "DataTopic". There is no
        // Style, Sort, Button or Splitters, so those entity properties keep whatever default the
        // entity gives them. No trimIndent is applied; the extra leading spaces and newlines are
        // whitespace to the parser and change nothing. Content is markup in square-bracket tags
        // such as [align=...] and [img] with relative image paths. Medal and MedalName hold
        // '|'-joined lists of the same length. Emotion and Medal are missing from some topics.
        return JsonUtils.fromJson(
            """{
    "Title":"推荐帖子",
    "DataTopic":[
        {
            "TopicId":"86271",
            "UserId":"764118",
            "NickName":"测试用户一",
            "Avatar":"/upload/Avatar/2019/12/23ef45a354ad.png",
            "Medal":"/upload/MedalIcon/2020/10/5dd724068841.png|/upload/MedalIcon/2020/10/e17ae1707308.png",
            "MedalName":"威震八方|略有小成",
            "SessionId":"6",
            "AppId":"0",
            "SessionName":"游戏分享",
            "SessionIcon":"/upload/icon/2020/11/aac294c5bc7a.png",
            "Title":"亚托莉-我挚爱的时光安卓版分享",
            "Emotion":"角色",
            "Hits":"352",
            "Good":"4",
            "ReCount":"21",
            "Status":"1",
            "Content":"[align=left]游戏简介:ATRI -MY DEAR MOMENTS-是ANIPLEX.EXE企划发行的由Front Wing和枕社联合制作的视觉小说。2019年12月，日本动画公司Aniplex成立的专注于视觉小说方面的游戏品牌“Aniplex.exe”宣布企划发行该作，支持4种语言 。2020年2月，《ATRI -My Dear Moments-》Steam页面开放 &lltt;4&ggtt; ；同年5月4日，《ATRI -My Dear Moments- Demo》（试玩版）上架Steam商店页面 ；同年6月4日，该作公开特别宣传片，并于同年7月23日发表了后续宣传片内容；同年6月19日，该作在Steam和DMM平台发售多语言版本 ；2021年12月16日，iMel Inc.代理发行该作多平台多语言移植版本。[/align][align=center][img]/upload/BBS/image/2022/12/03/01c780c08779.jpg[/img][/align][align=center][img]/upload/BBS/image/2022/12/03/c98c8e8f9f73.jpg[/img][/align][align=center][img]/upload/BBS/image/2022/12/03/529ccbf308bf.jpg[/img][/align][align=center][img]/upload/BBS/image/2022/12/03/4a8aa63057fb.jpg[/img][/align][align=left]游戏背景设定在因为不明原因导致全球海平面上升之后的未来，在全球大多数地方都被海洋淹没城市才是相对环境的情况下，在一场事故失去了一条腿的男主斑鸠夏生却选择了放弃城市，转而搬家到海边去生活，一切故事也由此展开 ！[/align][align=left]链接：https://pan.example/s/sample，提取码：6666[/align]",
            "PostDate":"2022/12/3 16:52:07",
            "isTop":"0",
            "isFine":"0",
            "StatusText":"正常",
            "RewardTotal":"20"
        },
        {
            "TopicId":"86310",
            "UserId":"118363",
            "NickName":"测试用户二",
            "Avatar":"/upload/Avatar/2018/05/84a0b65d06c9.png",
            "SessionId":"4",
            "AppId":"0",
            "SessionName":"游戏交流",
            "SessionIcon":"/upload/icon/2020/11/5951cc7a1b8f.png",
            "Title":"传说对决(AVO) ",
            "Hits":"192",
            "Good":"0",
            "ReCount":"22",
            "Status":"1",
            "Content":"[align=left]有没有玩儿的，应用宝就能下，比王者好玩多了。😀😁[/align][align=center][img]/upload/BBS/image/2022/12/04/ae66feaa9d06.jpeg[/img][/align][align=center][img]/upload/BBS/image/2022/12/04/ef7001eb1280.jpeg[/img][/align][align=center][img]/upload/BBS/image/2022/12/04/7b203b6d7f2a.jpeg[/img][/align][align=center][img]/upload/BBS/image/2022/12/04/d6c9bbc5a44d.jpeg[/img][/align][align=center][img]/upload/BBS/image/2022/12/04/6235140f9aa8.jpeg[/img][/align][align=center][img]/upload/BBS/image/2022/12/04/549f24c1a08b.jpeg[/img][/align]",
            "PostDate":"2022/12/4 9:16:13",
            "isTop":"0",
            "isFine":"0",
            "StatusText":"正常",
            "RewardTotal":"0"
        },
        {
            "TopicId":"86350",
            "UserId":"468115",
            "NickName":"测试用户三",
            "Avatar":"/upload/User/Avatar/2022/05/27/e57a6b91b4ad.png",
            "Medal":"/upload/MedalIcon/2020/10/1546316ce07b.png|/upload/MedalIcon/2020/10/22d74c3a3506.png",
            "MedalName":"玩转自如|牛刀小试",
            "SessionId":"13",
            "AppId":"0",
            "SessionName":"求助许愿",
            "SessionIcon":"/upload/icon/2020/11/63d14bf3e5d3.png",
            "Title":"兄弟们 想找一个星河曾经传过的游戏",
            "Hits":"95",
            "Good":"3",
            "ReCount":"8",
            "Status":"1",
            "Content":"[align=left]叫永生之物 挺好玩的 但是手机刷机没有了 兄弟们谁手里还有这个游戏分享一下吧蟹蟹😥[/align]",
            "PostDate":"2022/12/4 19:36:15",
            "isTop":"0",
            "isFine":"0",
            "StatusText":"正常",
            "RewardTotal":"0"
        },
        {
            "TopicId":"86320",
            "UserId":"1559296",
            "NickName":"测试用户四",
            "Avatar":"/upload/User/Avatar/2022/04/20/2238ae0c51e7.png",
            "Medal":"/upload/MedalIcon/2020/10/0b0e691f313d.png|/upload/MedalIcon/2020/10/22d74c3a3506.png",
            "MedalName":"初出江湖|牛刀小试",
            "SessionId":"14",
            "AppId":"0",
            "SessionName":"闲聊唠嗑",
            "SessionIcon":"/upload/icon/2020/11/1926eb0638fb.png",
            "Title":"明日之后",
            "Emotion":"闲聊话题",
            "Hits":"73",
            "Good":"0",
            "ReCount":"15",
            "Status":"1",
            "Content":"[align=left]这几天我天天钓鱼！有点飘飘然呢，要么就是挂机钓鱼俩小时看世界杯！要么就是打咕噜睡觉😪。暖暖的[/align][align=center][img]/upload/BBS/image/2022/12/04/631c5aa838a7.jpeg[/img][/align][align=center][img]/upload/BBS/image/2022/12/04/7b7c98a805f2.jpeg[/img][/align][align=center][img]/upload/BBS/image/2022/12/04/36a1e6dc27d4.jpeg[/img][/align][align=center][img]/upload/BBS/image/2022/12/04/f9639cc55988.jpeg[/img][/align]",
            "PostDate":"2022/12/4 12:01:01",
            "isTop":"0",
            "isFine":"0",
            "StatusText":"正常",
            "RewardTotal":"0"
        },
        {
            "TopicId":"86308",
            "UserId":"1259229",
            "NickName":"测试用户五",
            "Avatar":"/upload/User/Avatar/2021/10/31/76356ddd74fe.png",
            "SessionId":"11",
            "AppId":"0",
            "SessionName":"滑了个稽",
            "SessionIcon":"/upload/icon/2020/11/996dd1d8cd84.png",
            "Title":"动图也是图(811)",
            "Hits":"70",
            "Good":"3",
            "ReCount":"22",
            "Status":"1",
            "Content":"[align=center][img]/upload/BBS/image/2022/12/04/7c932c683053.gif[/img][/align][align=center][img]/upload/BBS/image/2022/12/04/90bacec35e59.gif[/img][/align][align=center][img]/upload/BBS/image/2022/12/04/064dd5309495.gif[/img][/align][align=center][img]/upload/BBS/image/2022/12/04/313815cf33cb.gif[/img][/align][align=left]人类那些迷惑行为。😋😋😋[/align]",
            "PostDate":"2022/12/4 8:24:52",
            "isTop":"0",
            "isFine":"0",
            "StatusText":"正常",
            "RewardTotal":"10"
        },
        {
            "TopicId":"86338",
            "UserId":"1089015",
            "NickName":"测试用户六",
            "Avatar":"/upload/User/Avatar/2022/11/15/a97bd046bed7.png",
            "Medal":"/upload/MedalIcon/2020/10/2f0b90eb72c5.png|/upload/MedalIcon/2020/10/717b63ded846.png",
            "MedalName":"功成名就|登峰造极",
            "SessionId":"14",
            "AppId":"0",
            "SessionName":"闲聊唠嗑",
            "SessionIcon":"/upload/icon/2020/11/1926eb0638fb.png",
            "Title":"我们羡慕的人间仙境竟是别人的家门口",
            "Emotion":"闲聊话题",
            "Hits":"64",
            "Good":"0",
            "ReCount":"14",
            "Status":"1",
            "Content":"[align=center][img]/upload/BBS/image/2022/12/04/4167771eee65.gif[/img][/align][align=center]他还有猫..[/align]",
            "PostDate":"2022/12/4 14:34:29",
            "isTop":"0",
            "isFine":"0",
            "StatusText":"正常",
            "RewardTotal":"0"
        },
        {
            "TopicId":"86347",
            "UserId":"2434560",
            "NickName":"测试用户七",
            "Avatar":"/upload/User/Avatar/2022/11/24/135eac92be12.png",
            "SessionId":"4",
            "AppId":"26143",
            "SessionName":"游戏交流",
            "SessionIcon":"/upload/icon/2020/11/5951cc7a1b8f.png",
            "Title":"升级",
            "Hits":"63",
            "Good":"0",
            "ReCount":"5",
            "Status":"1",
            "Content":"[align=left]200级左右等级不再需要几千万经验才能升一级 之后所需经验会重置 具体多少级重置没注意看 不过我302级升一级需要100w经验 重置后每升一级所需经验提高10w 消灭一个遗忘怪可以升十多级 遗忘可以和宇宙边缘NPC对话进入或其它地方 遗忘有仓库和复活点[/align]",
            "PostDate":"2022/12/4 18:26:17",
            "isTop":"0",
            "isFine":"0",
            "StatusText":"正常",
            "RewardTotal":"0"
        },
        {
            "TopicId":"86336",
            "UserId":"1089015",
            "NickName":"测试用户六",
            "Avatar":"/upload/User/Avatar/2022/11/15/a97bd046bed7.png",
            "Medal":"/upload/MedalIcon/2020/10/2f0b90eb72c5.png|/upload/MedalIcon/2020/10/717b63ded846.png",
            "MedalName":"功成名就|登峰造极",
            "SessionId":"14",
            "AppId":"0",
            "SessionName":"闲聊唠嗑",
            "SessionIcon":"/upload/icon/2020/11/1926eb0638fb.png",
            "Title":"娴熟的钓鱼佬往往只需要最简单的钓具",
            "Emotion":"闲聊话题",
            "Hits":"61",
            "Good":"0",
            "ReCount":"14",
            "Status":"1",
            "Content":"[align=center][img]/upload/BBS/image/2022/12/04/e1856b42dcb2.gif[/img][/align][align=center]？？？钓鱼佬看到都哭了[/align]",
            "PostDate":"2022/12/4 14:26:16",
            "isTop":"0",
            "isFine":"0",
            "StatusText":"正常",
            "RewardTotal":"0"
        },
        {
            "TopicId":"86288",
            "UserId":"1280761",
            "NickName":"测试用户八",
            "Avatar":"/upload/User/Avatar/2021/03/16/b1f084e3b6ec.jpg",
            "SessionId":"12",
            "AppId":"0",
            "SessionName":"移植游戏",
            "SessionIcon":"/upload/icon/2020/11/4a6114d416a3.png",
            "Title":"求助怎么让星河ns模拟器和蛋蛋模拟器公用一个游戏目录",
            "Hits":"61",
            "Good":"0",
            "ReCount":"2",
            "Status":"1",
            "Content":"[align=left]ns游戏普遍较大，一个个试麻烦[/align]",
            "PostDate":"2022/12/3 22:51:17",
            "isTop":"0",
            "isFine":"0",
            "StatusText":"正常",
            "RewardTotal":"0"
        },
        {
            "TopicId":"86270",
            "UserId":"1123971",
            "NickName":"测试用户九",
            "Avatar":"/upload/User/Avatar/2022/12/05/7e8f6cccfed5.png",
            "Medal":"/upload/MedalIcon/2020/10/e17ae1707308.png|/upload/MedalIcon/2020/10/5dd724068841.png",
            "MedalName":"略有小成|威震八方",
            "SessionId":"14",
            "AppId":"0",
            "SessionName":"闲聊唠嗑",
            "SessionIcon":"/upload/icon/2020/11/1926eb0638fb.png",
            "Title":"我是《叛逆的鲁鲁修》为自由民主而战",
            "Emotion":"闲聊话题",
            "Hits":"59",
            "Good":"2",
            "ReCount":"11",
            "Status":"1",
            "Content":"[align=center][img]/upload/BBS/image/2022/12/03/58adda02de8e.png[/img][/align][align=left]2010年，超级大国布里塔尼亚帝国Britannia为了夺取日本的地下资源而侵略日本，在布里塔尼亚帝国强大的兵器Knightmare进攻下，日本在不到一个月的时间内被征服。日本被剥夺了自由、权利甚至是国家的名字，布里塔尼亚帝国将“日本”改称为“11区”，“日本人”这名词则被11这数字所取代。表面上看来布里塔尼亚帝国的统治似乎牢不可破，但其中早已出现了裂痕。[/align][align=left]　　七年后的2017年，在生死边缘获得“Geass”的力量，立志要粉碎布里塔尼亚帝国的黑色皇子鲁路修，以及获得第七世代人型机甲兰斯洛特，立志从帝国内部进行改革的白色骑士枢木朱雀，影响了整个世界。[/align]",
            "PostDate":"2022/12/3 16:27:05",
            "isTop":"0",
            "isFine":"0",
            "StatusText":"正常",
            "RewardTotal":"10"
        }
    ]
}""", ModuleStyleEntity::class.java)
    }

    /**
     * 加载福利等接口
     */
    private fun loadWelfareData() {
        // Hands the work to rxHttpRequest from BaseViewModel, and that builder decides what
        // actually runs, on which thread, and how a timeout or failure shows up. This method
        // attaches no result handling of its own and never touches styleList. Calling it produces
        // no value that observers of styles would see.
        rxHttpRequest {
            request {
            }
            setTimeout(3)
        }
    }

    // 数组长度超过 maxSize 时只保留前 maxSize 项，其他情况原样返回
    private fun JSON.truncateArray(maxSize: Int?): JSON {
        // A JSON value that is not an array, such as a JSONObject, comes back untouched. The safe
        // cast makes this case a no-op instead of a ClassCastException, so callers can pass
        // whatever dataJsonObject holds without checking its type first.
        val array = this as? JSONArray ?: return this
        // A null maxSize means no limit. An array whose size is at or below the limit is returned
        // as the same instance, not a copy. For example, size 15 with maxSize 15 returns the
        // original array, while size 15 with maxSize 14 goes on to build a new one.
        if (maxSize == null || array.size <= maxSize) {
            return this
        }
        // Builds a new array instead of removing elements from the old one. The original JSONArray
        // is never modified, and any other holder of it keeps the full list. With maxSize 0 the
        // loop adds nothing and an empty array is returned.
        val truncated = JSONArray()
        // subList(0, maxSize) is a view of the first maxSize elements. It is reached only when
        // maxSize is below the size, so the upper end is always in range. A negative maxSize,
        // however, also gets here, and asks subList for an end before its start, which makes
        // subList throw.
        for (item in array.subList(0, maxSize)) {
            // Elements are added by reference, so the nested objects are shared by the original
            // and the truncated array. Editing an entry through one of them is seen through the
            // other.
            truncated.add(item)
        }
        // Returned as the JSON supertype, so it can be stored straight into a JSON-typed property
        // such as dataJsonObject without a cast. For example, with a ten-element array and maxSize
        // 3, this array holds elements 0, 1 and 2 in their original order.
        return truncated
    }

    /**
     * 模拟数据
     */
    internal fun parseModuleStyle(): ModuleStyleEntity {
        val entityClass = ModuleStyleEntity::class.java
        val moduleTestStyle = "    {\n" +
                "    \"Style\":\"11\",\n" +
                "    \"Sort\":\"5\",\n" +
                "    \"Title\":\"安利墙\",\n" +
                "    \"Button\":{\n" +
                "        \"JumpType\":\"24\",\n" +
                "        \"Text\":\"更多>\"\n" +
                "    },\n" +
                "    \"Splitters\":\"1\",\n" +
                "    \"DataCommentWall\":[\n" +
                "        {\n" +
                "            \"CommentId\":\"1283131\",\n" +
                "            \"UserId\":\"718091\",\n" +
                "            \"AppId\":\"17144\",\n" +
                "            \"Title\":\"胜利法典\",\n" +
                "            \"Tag\":\"|MOD版|策略|塔防|军事|坦克|\",\n" +
                "            \"Icon\":\"/upload/icon/2020/06/18/e6058e9cd7ec.png\",\n" +
                "            \"NickName\":\"测试用户A\",\n" +
                "            \"Avatar\":\"/upload/Avatar/2019/08/87817312e6c7.png\",\n" +
                "            \"Content\":\"[align=left] 玩法：下面我来分析一下游戏里的几个重要的常用单位[/align][align=left] 剧情：剧情是科幻类太空歌剧，情节十分吸引人。\uD83D\uDE07玩法是回合制地面作战。[/align][align=left][/align][align=left]这个游戏就是PC移植到安卓的，PC有联网对战功能，能看到强化人的单位的价格动辄就是10ap往上，论单位的精英程度你是绝对比不过你的敌人的，所以用价格1ap的吉普车淹没他们！！！[/align][align=lef...\",\n" +
                "            \"PostDate\":\"2022/11/29 9:49:52\",\n" +
                "            \"Star\":\"5\",\n" +
                "            \"Good\":\"1\",\n" +
                "            \"Cover\":\"/upload/icon/2018/09/17/abd64b317c3c.jpg\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"CommentId\":\"1278436\",\n" +
                "            \"UserId\":\"1862144\",\n" +
                "            \"AppId\":\"26654\",\n" +
                "            \"Title\":\"遗弃\",\n" +
                "            \"Tag\":\"|角色|汉化|生存|收集|冒险|\",\n" +
                "            \"Icon\":\"/upload/icon/2020/03/03/c50fe39e708f.png\",\n" +
                "            \"NickName\":\"测试用户B\",\n" +
                "            \"Avatar\":\"/upload/User/Avatar/2022/05/15/0f0a4ab39776.png\",\n" +
                "            \"Content\":\"[align=left] 画面：当年的画风，现在开最高画质，也可以的。[/align][align=left] 玩法：不会过时的独自生存，打丧尸，收集物资，制作装备的生存解密流玩法。[/align][align=left] 音乐：很好，恐...\",\n" +
                "            \"PostDate\":\"2022/11/8 21:32:46\",\n" +
                "            \"Star\":\"5\",\n" +
                "            \"Good\":\"3\",\n" +
                "            \"Cover\":\"/upload/cover/2020/03/03/d0f05f81cc20.jpg\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"CommentId\":\"1262106\",\n" +
                "            \"UserId\":\"1200393\",\n" +
                "            \"AppId\":\"21650\",\n" +
                "            \"Title\":\"旁观者\",\n" +
                "            \"Tag\":\"|无限币|MOD版|模拟|迷宫|暗黑风|\",\n" +
                "            \"Icon\":\"/upload/icon/2020/04/23/8c36bd5d5a48.png\",\n" +
                "            \"NickName\":\"测试用户C\",\n" +
                "            \"Avatar\":\"/upload/User/Avatar/2020/11/16/5b0d4e15c8e4.jpg\",\n" +
                "            \"Content\":\"[align=left]说说我的通关步骤吧:(仅供参考)[/align][align=left][/align][align=left]钱是锁定的，但是支出＞收入就会贪污被抓(开局在商店买三级摄像头，可以随便买然后找商人卖出去获得钱就可以随便花了)[/align][align=left][/align][align=left]开局把2号房的雅各布抬走(搜集到他制bu先不要举报，可以先敲诈一次，第二次发现制bu就把他举报了，就是看他欺负我儿子女儿不爽，赚1k)[/align]...\",\n" +
                "            \"PostDate\":\"2022/9/4 6:54:05\",\n" +
                "            \"Star\":\"5\",\n" +
                "            \"Good\":\"15\",\n" +
                "            \"Cover\":\"/upload/icon/2018/09/17/4a56dc4e5350.jpg\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"CommentId\":\"1259860\",\n" +
                "            \"UserId\":\"718091\",\n" +
                "            \"AppId\":\"20607\",\n" +
                "            \"Title\":\"最后的希望TD\",\n" +
                "            \"Tag\":\"|MOD版|无限币|射击|策略|塔防|僵尸|\",\n" +
                "            \"Icon\":\"/upload/icon/2018/10/15/fc3f60256d3b.png\",\n" +
                "            \"NickName\":\"测试用户A\",\n" +
                "            \"Avatar\":\"/upload/Avatar/2019/08/87817312e6c7.png\",\n" +
                "            \"Content\":\"[align=left]一：概述[/align][align=left] 画面：画面是3D低模，可以缩放，精细度恰到好处，绝对对得起游戏的安装包体积。\uD83D\uDE0E[/align][align=left] 玩法：三、攻略[/align][align...\",\n" +
                "            \"PostDate\":\"2022/8/25 21:51:44\",\n" +
                "            \"Star\":\"5\",\n" +
                "            \"Good\":\"7\",\n" +
                "            \"Cover\":\"/upload/icon/2018/10/15/1a430026756b.jpg\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"CommentId\":\"1258379\",\n" +
                "            \"UserId\":\"1582555\",\n" +
                "            \"AppId\":\"26440\",\n" +
                "            \"Title\":\"终极狮子模拟器2\",\n" +
                "            \"Tag\":\"|养成|生存|卡通|MOD版|模拟|动物|\",\n" +
                "            \"Icon\":\"/upload/icon/2020/06/03/5fb5c35ab21c.png\",\n" +
                "            \"NickName\":\"测试用户D\",\n" +
                "            \"Avatar\":\"/upload/User/Avatar/2021/12/30/a5b4d22e500b.png\",\n" +
                "            \"Content\":\"[align=left]终极狮子模拟器2是一款生存类游戏，游戏中，玩家需要扮演一只狮子去各种地方[/align][align=left] 玩法：打猎物[/align][align=left] 操控：过于敏锐[/align][align=left] 剧情：似乎没什么剧情，可是狮子丸办提出的任务算不算剧情？[/align][align=left] 缺点：沙尘暴攻击力太强了，希望在后面更新中能够修改一下[/align] 上手难度：简单[/align][align=left] 注意...\",\n" +
                "            \"PostDate\":\"2022/8/20 8:50:36\",\n" +
                "            \"Star\":\"5\",\n" +
                "            \"Good\":\"1\",\n" +
                "            \"Cover\":\"/upload/cover/2020/02/05/94d4962fe8ee.jpg\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"CommentId\":\"1257160\",\n" +
                "            \"UserId\":\"659251\",\n" +
                "            \"AppId\":\"16677\",\n" +
                "            \"Title\":\"中华三国志修正美化第3版\",\n" +
                "            \"Tag\":\"|策略|三国|\",\n" +
                "            \"Icon\":\"/upload/icon/2017/07/19/750b649d5147.png\",\n" +
                "            \"NickName\":\"测试用户E\",\n" +
                "            \"Avatar\":\"/upload/User/Avatar/2022/08/15/d67f00539b71.png\",\n" +
                "            \"Content\":\"[align=left] 画面全屏显示方法，打开手机设置－显示与亮度－应用全屏显示，然后手动打开你需要全屏显示的游戏**图标，就能完美的显示了。[/align][align=left] 关于不能存档的问题:游戏开始的基本选项、不要勾选粮道系统就能存档。补充:最好硬核模式也不要勾选。[/align][align=left] 友情提示:灾难发生机率选项，数值越低、灾难发生机率越高，调的数值越高、灾难发生机率越低。调低了游戏刚开始就各种灾难扑面...\",\n" +
                "            \"PostDate\":\"2022/8/15 14:32:53\",\n" +
                "            \"Star\":\"4\",\n" +
                "            \"Good\":\"9\",\n" +
                "            \"Cover\":\"/upload/icon/2018/10/26/15f707fdcbb0.jpg\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"CommentId\":\"1254939\",\n" +
                "            \"UserId\":\"1323633\",\n" +
                "            \"AppId\":\"42647\",\n" +
                "            \"Title\":\"铭日记\",\n" +
                "            \"Tag\":\"|横屏|像素|文字|汉化|恋爱|\",\n" +
                "            \"Icon\":\"/upload/icon/2022/08/01/638166b00d4d.png\",\n" +
                "            \"NickName\":\"测试用户F\",\n" +
                "            \"Avatar\":\"/upload/User/Avatar/2021/05/15/74c8f1ae9cd9.jpg\",\n" +
                "            \"Content\":\"[align=left] [/align][align=left][/align][align=left] 画面：画风非常干净，像素组成带着某种可爱呢，[/align][align=left][/align][align=left] 玩法：文字多线选择，只有一条线，没有档。12 也是离谱，谁觉得现在的12岁小屁孩看得懂，甚至接受都接受不了……[/align][align=left][/align][align=left] 操控：而且移动方式真的好好玩😆，我在房子里跳太空...\",\n" +
                "            \"PostDate\":\"2022/8/6 21:03:11\",\n" +
                "            \"Star\":\"5\",\n" +
                "            \"Good\":\"10\",\n" +
                "            \"Cover\":\"/upload/cover/2022/08/01/157f985f70d2.png\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"CommentId\":\"1253209\",\n" +
                "            \"UserId\":\"302630\",\n" +
                "            \"AppId\":\"31894\",\n" +
                "            \"Title\":\"明星养成有限公司全网首发\",\n" +
                "            \"Tag\":\"|角色|益智|经营|养成|卡通|无限币|MOD版|模拟|休闲|\",\n" +
                "            \"Icon\":\"/upload/icon/2020/11/14/4b0c9d7c773a.png\",\n" +
                "            \"NickName\":\"测试用户G\",\n" +
                "            \"Avatar\":\"/upload/Avatar/2017/07/09d034a789e5.png\",\n" +
                "            \"Content\":\"[align=left] 玩法：明星养成有限公司——初玩新手的细节补充[/align][align=left]————攻略来自百度贴吧“示例作者”[/align][align=left]联网状态下，返回主界面时会卡顿等待——断WIFI断流量就好了（或者在手机流量管理里，把**禁止联网连wifi流量就行）[/align][align=left]————新手细节开始————[/align][align=left]【1】可以先去星探招募，先凑齐5个艺人，能组成主要团队人员了，凑更...\",\n" +
                "            \"PostDate\":\"2022/7/31 12:03:12\",\n" +
                "            \"Star\":\"5\",\n" +
                "            \"Good\":\"2\",\n" +
                "            \"Cover\":\"/upload/cover/2020/11/14/d0d53a26b577.png\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"CommentId\":\"1248809\",\n" +
                "            \"UserId\":\"142629\",\n" +
                "            \"AppId\":\"42387\",\n" +
                "            \"Title\":\"魔王史莱姆加油\",\n" +
                "            \"Tag\":\"|MOD版|角色|闯关|冒险|无限币|像素|日系|\",\n" +
                "            \"Icon\":\"/upload/icon/2022/07/08/37a7fb0016bc.png\",\n" +
                "            \"NickName\":\"测试用户H\",\n" +
                "            \"Avatar\":\"/upload/User/Avatar/2022/07/09/140080faea02.png\",\n" +
                "            \"Content\":\"[align=left] 画面：像素游戏这画面还能说什么魔物娘不可爱吗 [/align][align=left] 玩法：我其实不是很懂，但总的来说就是放置地牢，可以像塔防一样玩 。[/align][align=left] 音乐：我不是很有艺术细胞，只能说音乐没什么毛病[/align][align=left] 操控：操作简单有手就行，尽管还没汉化，到处多点点就知道了[/align][align=left] 剧情：emm没有汉化，游戏进行了较大改版，但主线应该差不多 [/ali...\",\n" +
                "            \"PostDate\":\"2022/7/14 2:15:20\",\n" +
                "            \"Star\":\"5\",\n" +
                "            \"Good\":\"1\",\n" +
                "            \"Cover\":\"/upload/cover/2022/07/08/ce558f183a87.png\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"CommentId\":\"1248400\",\n" +
                "            \"UserId\":\"837235\",\n" +
                "            \"AppId\":\"41624\",\n" +
                "            \"Title\":\"大侠请重来\",\n" +
                "            \"Tag\":\"|MOD版|竖屏|冒险|休闲|文字|武侠|\",\n" +
                "            \"Icon\":\"/upload/icon/2022/05/17/1ada366fc39b.png\",\n" +
                "            \"NickName\":\"测试用户I\",\n" +
                "            \"Avatar\":\"/Images/noAvatar.png\",\n" +
                "            \"Content\":\"[align=left]这游戏有反作弊，玩正版好些，其实不算难，每天签到要送一百两，然后礼包和作者心路那些看完一共会得到三个元宝。然后在剧情前期获取元宝的主要方式是王府拼图，汝阳王和襄阳王会送1个元宝。[/align][align=left]前期建议主要买秘籍，主要通过每次的比武打败前面对手积攒银两，5个元宝的十连胜奖励暂时不要指望。36岁和63岁各有一次，63岁以前尽量苟，不要参与支线剧情凑热闹。[/align][align=left]36岁比武能过前三就可以参加华山之战...\",\n" +
                "            \"PostDate\":\"2022/7/12 13:14:48\",\n" +
                "            \"Star\":\"4\",\n" +
                "            \"Good\":\"0\",\n" +
                "            \"Cover\":\"/upload/cover/2022/05/17/2347a4d4505d.jpg\"\n" +
                "        }\n" +
                "    ]\n" +
                "}"
        // Parses and returns the text with no size cap. All ten comments are kept in the order
        // written, which runs from the latest PostDate to the earliest.
        return JsonUtils.fromJson(moduleTestStyle, entityClass)
    }

    /**
     * Builds a Style "9" section with Logo, Cover and Splitters, and a Button whose Param carries
     * CpId and Page. Its eight entries under "Data" hold only AppId, Icon, Title, FileLink and
     * Status. Every other entry property stays at the entity's default after parsing, so code
     * showing these entries cannot rely on fields such as Rating or FileSize being set.
     */
    internal fun parseSampleStyle(): ModuleStyleEntity {
        // These are ordinary string literals. "\\/" in the source becomes \/ in the string, and
        // the JSON parser then decodes that to '/'. Logo and Cover therefore end up as ordinary
        // absolute URLs, and each Icon as a path starting with /upload. The spaces after each
        // colon are insignificant to the parser.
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
     * Builds a Style "12" section of nine entries whose ServerDate values are computed at call
     * time. Two entries fall on today, four on the next day and three on the day thirty days
     * ahead, all at 10:00:00. The same Id and AppId pairs recur with different dates, so Id does
     * not identify an entry within this list. The output changes from day to day, and two calls on
     * the same local date give equal ServerDate strings.
     */
    internal fun buildUpcomingStyle(): ModuleStyleEntity {
        // The locale argument only selects the calendar system and week rules. The time zone is
        // still the device default, so "today" means the local date in that zone.
        val today: Calendar = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE)
        // A separate Calendar is needed because add changes the object it is called on. Adding a
        // day to today itself would also shift the date later formatted for the two today entries.
        val tomorrow: Calendar = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE)
        // Copies today's instant instead of keeping the moment of its own getInstance call. Both
        // calendars then start from one instant, and the one-day gap holds even if the two calls
        // fall on either side of midnight.
        tomorrow.setTimeInMillis(today.getTimeInMillis())
        // add rolls over month and year ends. From the last day of a 31-day month it gives day 1
        // of the next month. From the last day of the year it gives day 1 of month 1 of the
        // following year.
        tomorrow.add(Calendar.DATE, 1)

        // A third independent Calendar, for the same reason as tomorrow: moving it must leave
        // today and tomorrow as they are.
        val afterTomorrow: Calendar = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE)
        // Pinned to today's instant so that all three calendars share one starting moment, which
        // keeps the thirty-day offset exact across midnight.
        afterTomorrow.setTimeInMillis(today.getTimeInMillis())
        // Moves thirty calendar days ahead, with rollover handled by add. For example, from day 20
        // of a 31-day month the result is day 19 of the next month. The three entries using this
        // calendar sit about a month after the rest.
        afterTomorrow.add(Calendar.DATE, 30)

        // todayStr and todayStr1 are formatted from the same calendar at 10:00:00, so they are
        // always equal. Each of the two today entries gets its own template name, but both print
        // the same value.
        val todayStr: String = formatDateTime(today)
        val todayStr1: String = formatDateTime(today)
        // tomorrowStr1 through tomorrowStr4 all come from the same tomorrow calendar, so they are
        // four identical strings. Changing the date of just one of those entries needs its own
        // Calendar.
        val tomorrowStr1: String = formatDateTime(tomorrow)
        val tomorrowStr2: String = formatDateTime(tomorrow)
        val tomorrowStr3: String = formatDateTime(tomorrow)
        val tomorrowStr4: String = formatDateTime(tomorrow)

        // The raw string is interpolated first, and trimIndent then runs on the result. The dates
        // contain no line breaks, so interpolation does not affect the trimming. The last three
        // entries each call formatDateTime(afterTomorrow) inline, giving three equal strings. The
        // Button carries only JumpType "0", with no Text or Param, so consumers of this section
        // see no button label.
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
        // postValue hands the empty list to the main thread instead of setting it at once. A read
        // of styles.value straight after this call may still return the old list. If several posts
        // happen before the main thread runs them, observers receive only the last one. A new list
        // is posted rather than clearing the current one, so anyone still holding the old list
        // keeps its contents.
        styleList.postValue(mutableListOf<ModuleStyleEntity>())
        // Runs right after the reset is queued, without waiting for the post to reach observers.
        // Whatever it starts is issued while the empty list may still be on its way to the main
        // thread.
        this.loadWelfareData()
    }
}
