/*
 * Loads page 1 of module styles from ModuleStyleApi, rewrites some of them, appends a fixed series
 * of locally built test styles and puts the whole batch in front of the list the styles LiveData
 * already holds. The order of add calls is the order of the batch. The function suspends at await,
 * and it publishes with postValue on the LiveData's existing list object, which it changes in
 * place. If styles has no value yet, the batch is built and then dropped.
 */
package com.norvinor.market.main.ui.module

import app.api.ModuleStyleApi
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.ext.ModuleStyleMerger
import com.norvinor.market.main.data.ModuleDataTypeEnum
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.alibaba.fastjson.JSON

/**
 * 拉取福利模块数据，拼接各类测试样式后插入到现有列表头部
 */
suspend fun ModuleTestViewModel.fetchWelfareStyles() {
    // Only page 1 is requested; if data is null the loop is skipped and the batch holds only the
    // local test styles.
    val styles = ModuleStyleApi.getModuleStylePage(1).await()
    val list = mutableListOf<ModuleStyleEntity>()
    styles.data?.forEach { style ->
        when (style.style) {
            // Welfare-balance styles are inserted at index 0, so with several the last one seen
            // comes first: A then B gives [B, A, ...].
            ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_BALANCE.typeId -> list.add(0, style)
            ModuleDataTypeEnum.MODULE_TYPE_CAROUSEL.typeId, ModuleDataTypeEnum.MODULE_TYPE_CAROUSEL_FOR_LOCAL.typeId -> {
                // A carousel style of either type becomes two entries, one typed
                // MODULE_TYPE_CAROUSEL and one typed MODULE_TYPE_CAROUSEL_FOR_LOCAL; the style
                // field is set on the clone() results and the original object is not added.
                list.add(style.clone().also { it.style = ModuleDataTypeEnum.MODULE_TYPE_CAROUSEL.typeId })
                list.add(style.clone().also { it.style = ModuleDataTypeEnum.MODULE_TYPE_CAROUSEL_FOR_LOCAL.typeId })
            }
            else -> list.add(style)
        }
    }

    // Nonstandard entry whose dataJsonObject comes from an empty list passed through
    // JsonUtils.toJson and JSON.parseArray.
    list.add(ModuleStyleEntity().apply {
        style = ModuleDataTypeEnum.MODULE_TYPE_NONSTANDARD.typeId
        sign = "通用代金券"
        dataJsonObject =
            JSON.parseArray(JsonUtils.toJson(mutableListOf<Any>()))
    })
    // buildNewReleaseStyle is added twice: once retyped as a scrollable menu, once with its own style.
    list.add(buildNewReleaseStyle().apply {
        style = ModuleDataTypeEnum.MODULE_TYPE_SCROLLABLE_MENU_LIST.typeId
    })
    list.add(parseTestStyle().apply {
        style = ModuleDataTypeEnum.MODULE_TYPE_GAME_ROLL_COLORFUL_LIST.typeId
    })
    list.add(buildNewReleaseStyle())
    list.add(parseTestStyle().apply {
        style = ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_SIMPLE_LIST.typeId
    })
    // Simulation variants here and below call parseTestStyle(null), while the general ones use the
    // default argument.
    list.add(parseTestStyle(null).apply {
        style = ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_SIMPLE_LIST.typeId
    })

    // run only scopes otherStyles, the eight standard and review entries that go through the
    // merger apart from the server styles.
    run {
        val otherStyles = mutableListOf<ModuleStyleEntity>()
        otherStyles.add(
            parseStyle(maxSize = 3).apply {
                style = ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_STANDARD_LIST.typeId
                this.title = "原生-标准列表-无封面"
                this.sort = 0
            }
        )
        otherStyles.add(
            parseStyle(maxSize = 5).apply {
                style = ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_STANDARD_LIST.typeId
                this.title = ""
                this.sort = 0
            }
        )
        otherStyles.add(
            parseTestStyle().apply {
                style = ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_REVIEW_LIST.typeId
                this.title = "原生-标准列表-大图一"
                this.sort = 0
            }
        )
        otherStyles.add(
            parseStyle(maxSize = 5).apply {
                style = ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_STANDARD_LIST.typeId
                this.title = ""
                this.sort = 0
            }
        )
        otherStyles.add(
            parseTestStyle(maxSize = 3).apply {
                style = ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_STANDARD_LIST.typeId
                this.title = "移植-标准列表-无封面"
                this.sort = 0
            }
        )
        otherStyles.add(
            parseTestStyle(maxSize = 5).apply {
                style = ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_STANDARD_LIST.typeId
                this.title = ""
                this.sort = 0
            }
        )
        otherStyles.add(
            parseTestStyle(null).apply {
                style = ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_REVIEW_LIST.typeId
                this.title = "移植-标准列表-大图一"
                this.sort = 0
            }
        )
        otherStyles.add(
            parseTestStyle(maxSize = 5).apply {
                style = ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_STANDARD_LIST.typeId
                this.title = ""
                this.sort = 0
            }
        )

        // Any return value is unused; what gets appended is otherStyles as it stands after this
        // call.
        ModuleStyleMerger.sortAndMergeStyles(otherStyles)

        list.addAll(otherStyles)
    }

    // Like the grouped entries, these titled styles also get sort 0.
    list.add(parseTestStyle().apply {
        style = ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_REVIEW_LIST.typeId
        this.title = "标准-大图"
        this.sort = 0
    })
    list.add(parseTestStyle(null).apply {
        style = ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_REVIEW_LIST.typeId
        this.title = "移植-大图"
        this.sort = 0
    })
    list.add(buildAlbumListStyle().apply {
        this.title = "横向滚动专题"
        this.sort = 0
        style = ModuleDataTypeEnum.MODULE_TYPE_COVER_LIST.typeId
    })
    list.add(parseTestStyle().apply {
        this.title = "带封面的游戏横向滚动模块"
        this.style = ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_ROLL_LIST.typeId
        this.sort = 0
        this.cover = "/upload/cover/2022/11/17/113a7b1a7792.jpg"
    })
    list.add(parseTestStyle(null).apply {
        this.title = "带封面的游戏横向滚动模块"
        this.style = ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_ROLL_LIST.typeId
        this.sort = 0
        this.cover = "https://cdn.market.example/upload/Emu/PS2/Cover/2022/10/31/32e4430cf510.jpg"
    })
    // Builder results without an apply block keep whatever style and title the helper set.
    list.add(buildDiyMenuStyle())
    list.add(parseTestStyle().apply {
        this.title = "横向大图列表10"
        this.style = ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_REVIEW_ROLL_LIST.typeId
    })
    list.add(parseTestStyle().apply {
        this.title = "横向大图列表43"
        this.style = ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_REVIEW_ROLL_LIST_VARIANT.typeId
    })
    list.add(parseModuleStyle().apply {
        this.title = "评论墙"
    })
    list.add(parseSampleStyle())
    list.add(buildUpcomingStyle().apply {
        this.style = ModuleDataTypeEnum.MODULE_TYPE_GAME_RANKING_LIST.typeId
    })
    list.add(getRecommendedTopics().apply {
        this.style = ModuleDataTypeEnum.MODULE_TYPE_TOPIC_LIST.typeId
    })

    // Example: current [X, Y] with batch [A, B] becomes [A, B, X, Y]; the same list instance is
    // posted, so the observer receives the grown list rather than a copy.
    this.styles.value?.let { value ->
        value.addAll(0, list)
        this.styles.postValue(value)
    }
}
