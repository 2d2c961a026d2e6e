/*
 * Gathers preference file and key names, each described by the comment above it, into one array
 * returned by getPreferenceKeys. Only the names live here, not any stored values.
 */
package app.common

/**
 * With SOURCE retention the annotation itself is dropped at compile time. Its companion object
 * still compiles, so the function is called as PreferenceKeys.getPreferenceKeys().
 */
@Retention(AnnotationRetention.SOURCE)
annotation class PreferenceKeys {
    companion object {
        /**
         * arrayOf builds a new array on every call, so a caller can change its copy without
         * affecting the next call. Entries keep their listing order, so adding or moving one
         * shifts the position of every later name for code that indexes the result. Names are
         * exact, case-sensitive strings in mixed styles. Base names such as
         * "local.tag.cate.xml.name" sit beside their separately listed suffixed forms. The
         * comments inside the argument list exist only in source, and the entries from
         * "EMULATOR_ALIAS_TO_CLASS_TYPE_DATA" to "IP_ADDRESS_STORED" and "handheld_mode" carry
         * none.
         */
        fun getPreferenceKeys(): Array<String> = arrayOf(
        /** 数据文件名前缀 */
        "aiwu.pre",

        /** 数据文件名前缀 */
        "btmarket.pre",

        /**
         * 文件名 [agreement] 是否同意用户协议
         */
        "agreement",

        /** 模拟器的分类名称列表 */
        "sp.name.emulator.type.list",

        /** 模拟器列表，按分类类型保存信息 */
        "sp.name.emulator.list",

        /** 用户默认选择的模拟器类型 */
        "sp.name.emulator.default",

        /** 用户每次启动游戏时选择默认模拟器的类型 */
        "sp.name.emulator.select.default",

        /** 模拟器存档版本号 */
        "sp.name.emulator.archive.version.code",

        /** 模拟器存档改变时 */
        "sp.name.emulator.archive.newest",

        /** 游戏所指定启动的模拟器类型 */
        "sp.name.emulator.default.package.name.by.game.unique.code",

        /** 游戏最后启动所使用的模拟器类型 */
        "sp.name.emulator.last.package.name.by.game.unique.code",

        /** 支持向上变量的模拟器索引号 */
        "EMULATOR_CLASS_TYPE_TO_SUPPORT_UP",

        /** 加速参数 */
        "sp_share_speed_up",

        /** wcs的token值 */
        "sp_wcs_token",

        /** wcs的路径 */
        "sp_wcs_path",

        /** bce的token值 */
        "sp_bce_token",

        /** bce的路径 */
        "sp_bce_path",

        /** 本机模拟器游戏列表 */
        "share_preference_name_local_emu_game_list",

        /** 本机模拟器导入操作记录 */
        "share_preference_name_local_emu_game_handle",

        /** 图标切换时长记录文件 */
        "SP_SWITCH_ICON_TIME_LOG",

        /** 跳转信息存储 SP 文件名 */
        "intent_data_sp",

        /**
         * 本地TAG分类的GAMETAG列表XML文件名
         * 存储当前账户，使用时会为文件名拼接索引
         */
        "local.tag.cate.xml.name",

        /**
         * 本地TAG分类的GAMETAG列表XML文件名
         * 存储分类0游戏类型的标签
         */
        "local.tag.cate.xml.name0",

        /**
         * 本地TAG分类的GAMETAG列表XML文件名
         * 存储分类1游戏专辑的标签
         */
        "local.tag.cate.xml.name1",

        /**
         * 本地TAG分类的GAMETAG列表XML文件名
         * 存储分类2游戏趋势的标签
         */
        "local.tag.cate.xml.name2",

        /**
         * 本地TAG历史浏览的列表XML文件名
         * 存储当前账户，使用时会为文件名拼接索引
         */
        "local.tag.history.xml.name",

        /**
         * 本地TAG历史浏览的列表XML文件名0
         * 存储分类0游戏类型的标签
         */
        "local.tag.history.xml.name0",

        /**
         * 本地TAG历史浏览的列表XML文件名1
         * 存储分类1游戏类型的标签
         */
        "local.tag.history.xml.name1",

        /**
         * 本地TAG历史浏览的列表XML文件名2
         * 存储分类2游戏类型的标签
         */
        "local.tag.history.xml.name2",

        /** 导入模拟器时不再提示额 配置名称 */
        "IGNORE_EMULATOR_SP_NAME",

        /** 读取应用信息出错计数1 */
        "READ_APP_INFO_ERROR1",

        /** 忽略读取应用信息出错1 */
        "READ_APP_INFO_ERROR_IGNORE1",

        /** 已安装应用管理 */
        "SP_INSTALLED_MANAGER",

        /** 安装权限 */
        "SP_INSTALL_PERMISSION",

        /** 图片签名生成时间记录 */
        "SP_GLIDE_SIGNATURE",

        /** 文件名:下载完成后启动 */
        "SP_FILE_NAME_OF_LAUNCH_AFTER_DOWNLOAD",

        /** 通过给到的Action字符串，查找在首页配置文件里的索引号 */
        "GET_HOME_MENU_ACTION_INDEX_BY_ACTION",

        /* 排行榜数据*/
        "RANK_DATA_SP_FILE",

        /** 编辑的首页菜单的项目索引 */
        "EDIT_MENU_INDEX",

        /** 下载指引数据 */
        "download_guide",

        "EMULATOR_ALIAS_TO_CLASS_TYPE_DATA",
        "EMULATOR_CLASS_TYPE_TO_ALIAS_DATA",
        "EMULATOR_CLASS_TYPE_TO_SUPPORT_COVER",
        "EMULATOR_CLASS_TYPE_TO_RATIO_COVER",
        "HOME_TAB_CODE_FILTER",
        "HOME_TAB_CODE_SORTED",
        "IP_ADDRESS_STORED",

        /** 消息通知上次时间 */
        "Notice_SERVICE",
        "Notice_Download",
        "Notice_Unzip",
        "Notice_Update",
        "Notice_Message",
        "Notice_NewGame",

        "handheld_mode"
    )
    }
}
