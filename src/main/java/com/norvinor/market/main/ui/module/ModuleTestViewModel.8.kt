package com.norvinor.market.main.ui.module

import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.main.entity.ModuleStyleEntity

/**
 * ViewModel that builds a ModuleStyleEntity from a fixed in-code JSON sample instead of from
 * fetched data.
 */
class ModuleTestViewModel : BaseViewModel() {

    /**
     * 模拟数据
     */
    private fun parseModuleStyle(): ModuleStyleEntity {
        // The Class object names the target type for JsonUtils.fromJson at runtime, because the
        // parser gets only the raw string.
        val entityClass = ModuleStyleEntity::class.java
        // Every scalar is a quoted JSON string, including numeric-looking ones such as Style,
        // Sort, Splitters, Star, Good and the ids. The sample only parses if the entity's fields,
        // or the parser, accept digits given as strings. Keys are PascalCase and have to match the
        // entity's field mapping exactly.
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
        // The whole sample is parsed again on every call, so each call returns a new entity built
        // from the same text.
        return JsonUtils.fromJson(moduleTestStyle, entityClass)
    }


}
