/*
 * Builds filter menu groups from private pairs of display-name and code arrays, and maps some
 * codes back to names. buildMenuGroup picks the pair for a type code. fillChildren turns each code
 * into a MenuChildModel named by the name at the same index and tagged with a one-entry map of
 * type code to code. Every function reads the same fixed arrays, so each name array must stay
 * aligned index by index with its code array.
 */
package app.common

import com.norvinor.core.common.model.MenuChildModel
import com.norvinor.core.common.model.MenuGroupModel

@Retention(AnnotationRetention.SOURCE)
annotation class MenuCatalog {
    companion object {
        /**
         * Index 1 pairs "推荐" with "3", so that Rate child shows "推荐" and carries the tag value
         * "3".
         */
        private val rateNames = arrayOf("普通", "推荐", "精品", "神游")
        private val rateCodes = arrayOf("2", "3", "4", "5")

        private val listTypeNames = arrayOf("精品", "MOD", "汉化")
        private val listTypeCodes = arrayOf("Fine", "Hack", "Chinesize")

        private val languageNames = arrayOf("中文", "英文", "其它")
        private val languageCodes = arrayOf("cn", "en", "other")

        private val benefitNames = arrayOf("折扣", "代金券", "送充值")
        private val benefitCodes = arrayOf("discount", "coupon", "donation")

        private val emuOtherNames = arrayOf("金手指", "媒体评分", "大图封面")
        /**
         * Shared by emuOtherCodes and getCoverCode, so the cover entry and the getter always hold
         * the same string.
         */
        private val coverCode = "Cover"
        private val emuOtherCodes = arrayOf(
            "Cheat",
            "Score",
            coverCode
        )

        /**
         * Returns the array itself rather than a copy, so writing into it changes the children
         * later built for EmuOther.
         */
        fun getEmuOtherCodes(): Array<String> = emuOtherCodes

        fun getCoverCode(): String = coverCode

        /**
         * Returns null when the type code builds no children: unknown codes, and ClassType, TagId,
         * TagName, minSize and maxSize, whose branches are empty. isEmuGame is passed only to
         * getGroupTitle.
         */
        fun buildMenuGroup(typeCode: String, isEmuGame: Boolean = false): MenuGroupModel? {
            val menuList = mutableListOf<MenuChildModel>()
            when (typeCode) {
                "ClassType" -> {}
                "TagId" -> {}
                "TagName" -> {}
                "Rate" -> fillChildren(
                    typeCode,
                    menuList,
                    rateCodes,
                    rateNames
                )
                "Language" -> fillChildren(
                    typeCode,
                    menuList,
                    languageCodes,
                    languageNames
                )
                "Benefit" -> fillChildren(
                    typeCode,
                    menuList,
                    benefitCodes,
                    benefitNames
                )
                "minSize" -> {}
                "maxSize" -> {}
                "ListType" -> fillChildren(
                    typeCode,
                    menuList,
                    listTypeCodes,
                    listTypeNames
                )
                "EmuOther" -> fillChildren(
                    typeCode,
                    menuList,
                    emuOtherCodes,
                    emuOtherNames
                )
            }

            // For "Language" this yields three children and the title "游戏语言".
            if (menuList.isNotEmpty()) {
                val menuGroup = MenuGroupModel()
                menuGroup.setTitle(getGroupTitle(typeCode, isEmuGame))
                menuGroup.setMenuList(menuList)
                return menuGroup
            }
            return null
        }

        /**
         * Only an isEmuGame of exactly true picks "游戏平台"; false and null both give "游戏栏目". Unknown
         * codes give an empty title.
         */
        fun getGroupTitle(typeCode: String, isEmuGame: Boolean? = false): String = when (typeCode) {
            "ClassType" -> if (isEmuGame == true) "游戏平台" else "游戏栏目"
            "TagId" -> "标签"
            "TagName" -> "标签"
            "Rate" -> "游戏评级"
            "Language" -> "游戏语言"
            "Benefit" -> "游戏福利"
            "minSize" -> "游戏大小"
            "maxSize" -> "游戏大小"
            "ListType" -> "游戏类型"
            "EmuOther" -> "其它"
            else -> ""
        }

        /**
         * Reverse lookup from code to name, done only for Language and ListType. For example,
         * getDisplayValue("ListType", "Hack") scans listTypeCodes, matches index 1 and returns
         * "MOD". A null or unknown code, and any other type code, return "", except "Screen",
         * which returns "Cheat" whatever the code.
         */
        fun getDisplayValue(typeCode: String, code: String? = null): String {
            var value = ""
            when (typeCode) {
                "ClassType" -> {
                }
                "TagId" -> {}
                "TagName" -> {}
                "Rate" -> {}
                "Language" -> for (i in languageCodes.indices) {
                    if (languageCodes[i] == code) {
                        value = languageNames[i]
                    }
                }
                "Benefit" -> {
                }
                "minSize",
                "maxSize" -> {
                }
                "Screen" -> {
                    value = "Cheat"
                }
                "ListType" -> for (i in listTypeCodes.indices) {
                    if (listTypeCodes[i] == code) {
                        value = listTypeNames[i]
                    }
                }
            }
            return value
        }

        private fun fillChildren(
            typeCode: String,
            menuList: MutableList<MenuChildModel>,
            codeArray: Array<String>,
            valueArray: Array<String>
        ) {
            // If valueArray is shorter than codeArray, valueArray[i] throws; the catch prints it
            // and the child is still added, without a name or tag map.
            for ((i, code) in codeArray.withIndex()) {
                val childModel = MenuChildModel()
                try {
                    childModel.setName(valueArray[i])
                    // Holds a single entry, such as {"Rate": "3"} for the second rate child.
                    val hashMap = linkedMapOf<String, String>()
                    hashMap[typeCode] = code
                    childModel.setTagKeyValue(hashMap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                menuList.add(childModel)
            }
        }
    }
}
