/*
 * Keeps emulator preferences in several named key-value stores and mirrors them in two in-memory
 * lists. reloadEmulators is the main writer. It wipes the per-class-type stores and the defaults.
 * Then, for each server entry, it stores alias, cover and up flags, serializes every version by
 * package, picks one core version, and records its type, default package, archive-version entries
 * and package set. The lazy EMULATOR_ENTITY_LIST rebuilds the core entries from storage on first
 * use, through readEmulatorTypes, getDefaultPackageName and getEmulatorByPackage.
 * getEmulatorArchiveCode falls back to a network request on the IO dispatcher and caches what it
 * gets.
 */
package com.norvinor.market.main.data

import api.ApiEndpoints
import com.norvinor.core.http.RequestParamsUtils
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.KeyValueManagers
import com.norvinor.market.data.entity.EmulatorDataEntity
import com.norvinor.market.data.entity.EmulatorEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Package:com.norvinor.market.main.data
 * ClassName:EmulatorSharePreference
 */
class EmulatorSharePreference {
    companion object {
        private const val KEY_EMULATOR_TYPE_LIST = "sp.name.emulator.type.list"
        private const val KEY_EMULATOR_LIST = "sp.name.emulator.list"
        /**
         * The store opened with this name holds three key shapes: "<emuType>" for the default
         * package name, "<emuType>_<packageName>" and "<emuType>_<archiveVersionCode>" for
         * entities serialized to JSON; clearEmulatorDefaults wipes all of them at once.
         */
        private const val KEY_EMULATOR_DEFAULT = "sp.name.emulator.default"
        private const val KEY_EMULATOR_ARCHIVE_VERSION_CODE = "sp.name.emulator.archive.version.code"
        private const val KEY_EMULATOR_ARCHIVE_NEWEST = "sp.name.emulator.archive.newest"
        private const val KEY_EMULATOR_SELECT = "sp.name.emulator.select.default"
        private const val KEY_EMULATOR_LAST_PACKAGE_NAME_BY_GAME_UNIQUE_CODE =
            "sp.name.emulator.last.package.name.by.game.unique.code"
        private const val KEY_EMULATOR_DEFAULT_PACKAGE_NAME_BY_GAME_UNIQUE_CODE =
            "sp.name.emulator.default.package.name.by.game.unique.code"
        private const val KEY_EMULATOR_CLASS_TYPE_TO_ALIAS_DATA = "EMULATOR_CLASS_TYPE_TO_ALIAS_DATA"
        private const val KEY_EMULATOR_ALIAS_TO_CLASS_TYPE_DATA = "EMULATOR_ALIAS_TO_CLASS_TYPE_DATA"
        private const val KEY_EMULATOR_CLASS_TYPE_TO_SUPPORT_COVER = "EMULATOR_CLASS_TYPE_TO_SUPPORT_COVER"
        private const val KEY_EMULATOR_CLASS_TYPE_TO_RATIO_COVER = "EMULATOR_CLASS_TYPE_TO_RATIO_COVER"
        private const val KEY_EMULATOR_CLASS_TYPE_TO_SUPPORT_UP = "EMULATOR_CLASS_TYPE_TO_SUPPORT_UP"
        private const val KEY_EMULATOR_CLASS_TYPE_TO_CLASS_TYPE_IDS = "EMULATOR_CLASS_TYPE_TO_CLASS_TYPE_IDS"

        /**
         * 所有本地进行过偏好设置的模拟器实体列表
         */
        private val EMULATOR_ENTITY_LIST by lazy {
            // Rebuilds the core entity of each stored type from storage the first time the list is
            // touched; it reads only what the previous reloadEmulators wrote.
            val list = mutableListOf<EmulatorEntity>()
            try {
                // Types come back sorted ascending, so the list follows emuType order.
                val types = readEmulatorTypes()
                types.forEach {
                    val packageName = getDefaultPackageName(it)
                    if (!packageName.isNullOrEmpty()) {
                        // A type with no stored entity, or with JSON that fails to parse, is
                        // skipped because getEmulatorByPackage returns null.
                        getEmulatorByPackage(it, packageName)?.let { it1 ->
                            list.add(
                                it1
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception here keeps whatever entities were added before it, rather than
                // failing the lazy initialization.
                e.printStackTrace()
            }
            list
        }

        /**
         * Reads the stored emulator preferences into memory (once; later calls find them loaded).
         */
        fun init() {
            // Reading size only forces the lazy block to run, so later getEmulators calls find the
            // list already filled.
            EMULATOR_ENTITY_LIST.size
        }

        /**
         * 所有模拟器实体列表
         */
        private val EMULATOR_ALL_ENTITY_LIST by lazy {
            // Starts empty on every process start and is filled only by reloadEmulators, so
            // getAllEmulators returns nothing until a reload has run.
            mutableListOf<EmulatorEntity>()
        }

        /**
         * 模拟器种类放入本地数据
         * 作为EMULATOR_ENTITY_LIST的后续操作依据
         */
        private fun putEmulatorType(emuType: Int) {
            // The type is stored as both key and value; readEmulatorTypes reads back only the
            // keys.
            KeyValueManagers.openManager(KEY_EMULATOR_TYPE_LIST)
                .putInt("$emuType", emuType)
        }

        /**
         * 模拟器存档兼容信息列表 存入本地数据
         */
        fun putArchiveVersionCode(packageName: String, appVersionCode: Long, archiveVersionCode: Int) {
            // Key example: package "a.b" at version 120 gives "a.b_120", the same key
            // getEmulatorArchiveCode reads.
            val key = "${packageName}_${appVersionCode}"
            KeyValueManagers.openManager(KEY_EMULATOR_ARCHIVE_VERSION_CODE)
                .putInt(key, archiveVersionCode)
        }

        /**
         * 模拟器包名读取列表存入本地数据
         */
        fun putEmulatorPackageNames(emuType: Int, packageNameSet: Set<String>) {
            // Merges into the stored set instead of replacing it; reloadEmulators clears this
            // store first, so during a reload the set ends up as just the new names.
            val set = getEmulatorPackageNames(emuType)
            packageNameSet.forEach { set.add(it) }
            KeyValueManagers.openManager(KEY_EMULATOR_LIST)
                .putStringSet("$emuType", set)
        }

        /**
         * 默认使用的模拟器包名放入本地数据
         */
        private fun putDefaultPackageName(emuType: Int, packageName: String) {
            KeyValueManagers.openManager(KEY_EMULATOR_DEFAULT)
                .putString("$emuType", packageName)
        }

        /**
         * 根据存档兼容版本仓存入信息
         */
        private fun putEntityByArchiveVersion(
            emuType: Int,
            archiveVersionCode: Int,
            emulatorEntity: EmulatorEntity
        ) {
            // Example: type 3 with archive version 2 gives key "3_2"; a later entity with the same
            // pair overwrites it.
            val key = "${emuType}_${archiveVersionCode}"
            KeyValueManagers.openManager(KEY_EMULATOR_DEFAULT)
                .putString(key, JsonUtils.toJson(emulatorEntity))
        }

        /**
         * 根据包名存入信息
         */
        private fun putEntityByPackage(emuType: Int, packageName: String, entity: EmulatorEntity) {
            // Example: type 3 and package "a.b" give key "3_a.b", the key getEmulatorByPackage
            // reads.
            val key = "${emuType}_${packageName}"
            KeyValueManagers.openManager(KEY_EMULATOR_DEFAULT)
                .putString(key, JsonUtils.toJson(entity))
        }

        /**
         * 保存上次使用的模拟器PackageName信息，便于模拟器链接保存
         * 以游戏Unique code为下标
         */
        fun putLastPackageNameByUniqueCode(
            uniqueCode: String,
            packageName: String
        ) {
            KeyValueManagers.openManager(KEY_EMULATOR_LAST_PACKAGE_NAME_BY_GAME_UNIQUE_CODE)
                .putString(uniqueCode, packageName)
        }

        /**
         * 默认模拟器PackageName信息存储，便于模拟器链接保存
         * 以游戏Unique code为下标
         */
        fun putDefaultPackageNameByUniqueCode(
            uniqueCode: String,
            packageName: String
        ) {
            KeyValueManagers.openManager(KEY_EMULATOR_DEFAULT_PACKAGE_NAME_BY_GAME_UNIQUE_CODE)
                .putString(uniqueCode, packageName)
        }

        /**
         * 根据信息存入当前选择使用的模拟器信息
         */
        fun putSelectedPackageName(emuType: Int, packageName: String) {
            KeyValueManagers.openManager(KEY_EMULATOR_SELECT).putString("$emuType", packageName)
        }

        /**
         * 比例格式为"x:y"，无效时移除已保存的比例
         */
        fun putCoverRatio(classType: Int, ratio: String?) {
            // Empty pieces are dropped, so "16::9" still yields ["16","9"]; "4:3:2" yields three
            // pieces and falls through to removal.
            val splitStrings = ratio?.split(":")?.filter { it.isNotEmpty() }
            if (splitStrings?.size == 2) {
                val ratioX = splitStrings[0].toIntOrNull() ?: 0
                val ratioY = splitStrings[1].toIntOrNull() ?: 0
                // "16:9" stores 16 and 9, while "0:9", "a:9" or a null ratio fail this check and
                // clear any saved pair.
                if (ratioX > 0 && ratioY > 0) {
                    val manager = KeyValueManagers.openManager(KEY_EMULATOR_CLASS_TYPE_TO_RATIO_COVER)
                    manager.putInt("${classType}_x", ratioX)
                    manager.putInt("${classType}_y", ratioY)
                    return
                }
            }
            val manager = KeyValueManagers.openManager(KEY_EMULATOR_CLASS_TYPE_TO_RATIO_COVER)
            manager.remove("${classType}_x")
            manager.remove("${classType}_y")
        }

        fun putCoverSupport(classType: Int, isSupport: Boolean) {
            KeyValueManagers.openManager(KEY_EMULATOR_CLASS_TYPE_TO_SUPPORT_COVER)
                .putBoolean("$classType", isSupport)
        }

        fun putClassTypeAlias(classType: Int, alias: String) {
            KeyValueManagers.openManager(KEY_EMULATOR_CLASS_TYPE_TO_ALIAS_DATA)
                .putString("$classType", alias)
        }

        fun putAliasClassType(alias: String, classType: Int) {
            // Adds to the existing set, so a class type listed twice under one alias is kept once.
            val set = getAliasClassTypes(alias).toMutableSet()
            set.add("$classType")
            KeyValueManagers.openManager(KEY_EMULATOR_ALIAS_TO_CLASS_TYPE_DATA)
                .putStringSet(alias, set)
        }

        /** The class type ids met in one emulator's version list, stored under its class type. */
        fun saveClassTypeIds(classType: Int, classTypeIds: Set<String>) {
            // Replaces the whole stored set; reloadEmulators never clears this store.
            KeyValueManagers.openManager(KEY_EMULATOR_CLASS_TYPE_TO_CLASS_TYPE_IDS)
                .putStringSet("$classType", classTypeIds)
        }

        fun putSupportUp(classType: Int, isSupport: Boolean) {
            KeyValueManagers.openManager(KEY_EMULATOR_CLASS_TYPE_TO_SUPPORT_UP)
                .putBoolean("$classType", isSupport)
        }

        /**
         * 获取所有模拟器数据实体列表
         */
        fun getAllEmulators(): List<EmulatorEntity> {
            // Returns a copy, so callers cannot change the shared list.
            return ArrayList(EMULATOR_ALL_ENTITY_LIST)
        }

        fun getCoverRatio(classType: Int): Pair<Int, Int>? {
            return try {
                val manager = KeyValueManagers.openManager(KEY_EMULATOR_CLASS_TYPE_TO_RATIO_COVER)
                val ratioX = manager.getInt("${classType}_x")
                val ratioY = manager.getInt("${classType}_y")
                // A pair is returned only when both stored parts are positive, matching what
                // putCoverRatio accepts.
                if (ratioX > 0 && ratioY > 0) ratioX to ratioY else null
            } catch (_: Exception) {
                // Any failure while reading the store is reported as no ratio.
                null
            }
        }

        fun isCoverSupport(classType: Int): Boolean {
            return KeyValueManagers.openManager(KEY_EMULATOR_CLASS_TYPE_TO_SUPPORT_COVER)
                .getBoolean("$classType", false)
        }

        /**
         * 获得默认模拟器PackageName信息
         * 以游戏Unique code为下标
         */
        fun getDefaultPackageNameByUniqueCode(
            uniqueCode: String
        ): String {
            // Returns an empty string when no package was saved for the code.
            return KeyValueManagers.openManager(KEY_EMULATOR_DEFAULT_PACKAGE_NAME_BY_GAME_UNIQUE_CODE)
                .getString(uniqueCode, "")
        }

        fun getClassTypeAlias(classType: Int): String {
            return KeyValueManagers.openManager(KEY_EMULATOR_CLASS_TYPE_TO_ALIAS_DATA)
                .getString("$classType", "")
        }

        fun getAliasClassTypes(alias: String): List<String> {
            val set = KeyValueManagers.openManager(KEY_EMULATOR_ALIAS_TO_CLASS_TYPE_DATA)
                .getStringSet(alias, linkedSetOf<String>()) ?: linkedSetOf<String>()
            // Values are sorted numerically, for example ["10","2"] becomes ["2","10"]; a
            // non-numeric entry sorts before all numbers.
            return set.toMutableList().sortedWith(NumericStringComparator())
        }

        /**
         * 通过模拟器类型和包名读取相关信息
         */
        fun getEmulatorByPackage(emuType: Int, packageName: String): EmulatorEntity? {
            val key = "${emuType}_${packageName}"
            val value = KeyValueManagers.openManager(KEY_EMULATOR_DEFAULT)
                .getString(key, "")
            // An empty stored value means nothing was saved; malformed JSON also yields null
            // instead of throwing.
            return if (value.isEmpty()) null
            else try {
                JsonUtils.fromJson(value, EmulatorEntity::class.java)
            } catch (_: Exception) {
                null
            }
        }

        /**
         * 通过存储信息获得默认包名信息
         */
        fun getDefaultPackageName(emuType: Int): String? {
            val value = KeyValueManagers.openManager(KEY_EMULATOR_DEFAULT)
                .getString("$emuType", "")
            // An empty stored value is reported as null, which the lazy entity list uses to skip
            // the type.
            return if (value.isEmpty()) null else value
        }

        fun getEmulators(): List<EmulatorEntity> {
            // A copy of the core entities, one for each type that had a default when the list was
            // built or last reloaded.
            return ArrayList(EMULATOR_ENTITY_LIST)
        }

        /**
         * 模拟器读取列表数据
         */
        fun getEmulatorPackageNames(emuType: Int): MutableSet<String> {
            // Copies into a fresh LinkedHashSet so callers may mutate it; putEmulatorPackageNames
            // adds to this copy before writing it back.
            val packageNames: MutableSet<String> = LinkedHashSet()
            val strPackages = KeyValueManagers.openManager(KEY_EMULATOR_LIST)
                .getStringSet("$emuType", emptySet())
            if (strPackages != null) {
                packageNames.addAll(strPackages)
            }
            return packageNames
        }

        /**
         * 获得上次使用的模拟器PackageName信息
         * 以游戏Unique code为下标
         */
        fun getLastPackageNameByUniqueCode(
            uniqueCode: String
        ): String {
            return KeyValueManagers.openManager(KEY_EMULATOR_LAST_PACKAGE_NAME_BY_GAME_UNIQUE_CODE)
                .getString(uniqueCode, "")
        }

        fun isSupportUp(classType: Int): Boolean {
            return KeyValueManagers.openManager(KEY_EMULATOR_CLASS_TYPE_TO_SUPPORT_UP)
                .getBoolean("$classType", false)
        }

        /**
         * 通过存储信息读取当前选择的模拟器数据包名信息
         */
        fun getSelectedPackageName(emuType: Int): String {
            val value = KeyValueManagers.openManager(KEY_EMULATOR_SELECT)
                .getString("$emuType", "")
            // Returns an empty string when nothing was selected for the type.
            return if (value.isEmpty()) "" else value
        }

        /**
         * 从数据列表初始化模拟器信息
         * 覆盖原有数据
         */
        fun reloadEmulators(emulators: List<EmulatorDataEntity>?) {
            // Clears the alias, cover-support and ratio stores, then the defaults; the support-up,
            // class-type-ids, selection, per-game and archive-code stores are left as they were.
            KeyValueManagers.openManager(KEY_EMULATOR_ALIAS_TO_CLASS_TYPE_DATA).clear()
            KeyValueManagers.openManager(KEY_EMULATOR_CLASS_TYPE_TO_ALIAS_DATA).clear()
            KeyValueManagers.openManager(KEY_EMULATOR_CLASS_TYPE_TO_SUPPORT_COVER).clear()
            KeyValueManagers.openManager(KEY_EMULATOR_CLASS_TYPE_TO_RATIO_COVER).clear()
            clearEmulatorDefaults()
            // If the lazy list has not been loaded yet, clearing it loads it first, and it finds
            // nothing because the defaults were just wiped.
            EMULATOR_ENTITY_LIST.clear()
            EMULATOR_ALL_ENTITY_LIST.clear()
            emulators?.forEach { emulatorDataEntity ->
                try {
                    // Falls back to emuName when the alias is empty; when both are missing the
                    // alias is an empty string.
                    var alias = emulatorDataEntity.emuNameAlias.orEmpty()
                    if (alias.isNullOrEmpty()) {
                        alias = emulatorDataEntity.emuName.orEmpty()
                    }
                    putClassTypeAlias(
                        classType = emulatorDataEntity.emuType,
                        alias = alias
                    )
                    putAliasClassType(alias, emulatorDataEntity.emuType)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Each setting is written in its own try block, so a failure in one still lets the
                // others, and the versions below, be stored.
                try {
                    putCoverSupport(emulatorDataEntity.emuType, emulatorDataEntity.coverSupport)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    putCoverRatio(
                        emulatorDataEntity.emuType, emulatorDataEntity.coverRatio
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    putSupportUp(
                        emulatorDataEntity.emuType,
                        emulatorDataEntity.isSupportUp
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val archiveMap = LinkedHashMap<String, EmulatorEntity>()
                var coreEntity: EmulatorEntity? = null
                // Every version inherits its parent's name and type before it is listed and
                // serialized.
                emulatorDataEntity.simulator?.forEachIndexed { index, emulator ->
                    emulator.emuName = emulatorDataEntity.emuName
                    emulator.emuType = emulatorDataEntity.emuType
                    EMULATOR_ALL_ENTITY_LIST.add(emulator)
                    // The last version flagged isDefault wins, else the first: for versions [A,
                    // B(default), C] the core is B, and for [A, B, C] it is A.
                    if (index == 0 || emulator.isDefault) {
                        coreEntity = emulator
                    }
                    // Keyed by package, so a repeated package keeps its last version while holding
                    // its first position.
                    archiveMap[emulator.packageName] = emulator
                    putEntityByPackage(emulator.emuType, emulator.packageName, emulator)
                }
                coreEntity?.let {
                    // Only types with at least one version get a type entry and a default, so an
                    // entry with no versions is absent from the lazy list after a restart.
                    putEmulatorType(it.emuType)
                    EMULATOR_ENTITY_LIST.add(it)
                    putDefaultPackageName(it.emuType, it.packageName)
                    putEntityByPackage(it.emuType, it.packageName, it)
                    if (archiveMap.isNotEmpty()) {
                        val packageNames = LinkedHashSet<String>()
                        archiveMap.forEach { entry ->
                            packageNames.add(entry.key)
                            // Each version is also stored under its archive version; two versions
                            // with the same archive code leave only the later one.
                            entry.value.let { entity ->
                                putEntityByArchiveVersion(
                                    entity.emuType,
                                    entity.archiveVersionCode,
                                    entity
                                )
                            }
                        }
                        // The recorded package names drive hasMultiplePackages.
                        putEmulatorPackageNames(it.emuType, packageNames)
                    }
                }
            }
        }

        /**
         * 清空本地存储信息
         */
        private fun clearEmulatorDefaults() {
            // Removes the type list, the package sets and every entity and default in the shared
            // defaults store.
            KeyValueManagers.openManager(KEY_EMULATOR_TYPE_LIST).clear()
            KeyValueManagers.openManager(KEY_EMULATOR_LIST).clear()
            KeyValueManagers.openManager(KEY_EMULATOR_DEFAULT).clear()
        }

        /**
         * 清空本地数据
         */
        fun clearArchiveVersionCodes() {
            // Clears only the cache that getEmulatorArchiveCode fills, so the next lookups go back
            // to the server.
            KeyValueManagers.openManager(KEY_EMULATOR_ARCHIVE_VERSION_CODE).clear()
        }

        /**
         * 通过模拟器类型和兼容版本信息读取
         */
        private fun readEmulatorByArchiveVersion(emuType: Int, archiveVersionCode: Int): EmulatorEntity? {
            // Same key shape as putEntityByArchiveVersion; returns null if the key is missing or
            // the JSON does not parse.
            val key = "${emuType}_${archiveVersionCode}"
            val value =
                KeyValueManagers.openManager(KEY_EMULATOR_DEFAULT).getString(key, "")
            return if (value.isEmpty()) {
                null
            } else {
                try {
                    JsonUtils.fromJson(value, EmulatorEntity::class.java)
                } catch (_: Exception) {
                    null
                }
            }
        }

        /**
         * 从本地数据中读取模拟器种类列表
         */
        private fun readEmulatorTypes(): List<Int> {
            val stores: MutableList<Int> = ArrayList()
            // Each entry is a pair whose first value is the stored key, the type as text.
            val entries = KeyValueManagers.openManager(KEY_EMULATOR_TYPE_LIST).getAll()
            if (entries != null) {
                for (pair in entries) {
                    // Keys that are not integers are skipped.
                    val value = pair.first?.toIntOrNull()
                    value?.let { stores.add(it) }
                }
            }
            stores.sort()
            return stores
        }

        /**
         * 获取存档兼容版本号，本地无记录时向服务器请求并保存
         */
        suspend fun getEmulatorArchiveCode(packageName: String, appVersionCode: Long): Int {
            // -1 marks an uncached value; any stored value of 0 or more is returned without a
            // request.
            val result = KeyValueManagers.openManager(KEY_EMULATOR_ARCHIVE_VERSION_CODE).getInt(
                "${packageName}_${appVersionCode}",
                -1
            )
            // The request runs on the IO dispatcher so the caller's thread is not blocked.
            return if (result >= 0) result else withContext(Dispatchers.IO) {
                val request = RequestParamsUtils.requestPost(
                    ApiEndpoints.API_URL,
                    "getSimulatorSaveVersion"
                ).params("PackageName", packageName)
                    .params("FileVersion", appVersionCode)
                val entity = RequestParamsUtils.requestEntity(request, Int::class.java)
                // A response code of 0 means success, and the version number is read from the
                // message text.
                if ((entity?.code ?: -1) == 0) {
                    // A parsed number is cached and returned; an unparsable message or a non-zero
                    // code returns 0 and stores nothing, so the next call asks the server again.
                    entity?.message?.toIntOrNull()?.also {
                        putArchiveVersionCode(
                            packageName,
                            appVersionCode,
                            it
                        )
                    } ?: 0
                } else {
                    0
                }
            }
        }

        /**
         * 根据类型与存档兼容信息从数据中读取对应数据
         */
        suspend fun getEmulatorByArchiveVersion(emuType: Int, archiveVersionCode: Int) =
            withContext(Dispatchers.IO) {
                // Runs the storage read and JSON parsing on the IO dispatcher.
                readEmulatorByArchiveVersion(emuType, archiveVersionCode)
            }

        /**
         * 查询模拟器列表中是否存在多个版本
         */
        fun hasMultiplePackages(emuType: Int): Boolean {
            // True only when more than one package name is recorded for the type.
            return getEmulatorPackageNames(emuType).size > 1
        }

        /**
         * 自然顺序按照Int数值进行排序
         */
        class NumericStringComparator : Comparator<String> {
            override fun compare(o1: String, o2: String): Int {
                // compareValues puts null first, so non-numeric strings sort before numbers and
                // compare equal to each other, keeping their input order in the stable sortedWith.
                return compareValues(o1.toIntOrNull(), o2.toIntOrNull())
            }
        }
    }
}
