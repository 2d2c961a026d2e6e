/*
 * Loads an emulator's file list from the server and exposes it as LiveData grouped by package
 * name. fetchData starts requestData, which posts this emulator's classType. The callback's
 * parseData turns the JSON into AppModel items sorted by descending versionCode, and onSuccess
 * then groups them on the IO dispatcher and posts the results. latestModels builds up across
 * fetches, while onResult clears only the package list and the groups.
 */
package com.norvinor.market.main.ui.emulator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import api.ApiEndpoints
import app.callback2.BaseBodyCallback
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.getPackageVersion
import com.norvinor.core.kotlin.http.createPostRequest
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.ToastUtils
import com.norvinor.market.AppApplication
import com.norvinor.market.data.entity.EmulatorFullEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.data.EmulatorSharePreference
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EmulatorDetailViewModel(private val mEmulatorModel: AppModel) : ViewModel() {

    val packageNames = MutableLiveData<List<String>>()
    val groupedModels = MutableLiveData<Map<String, List<AppModel>>>() // <PackageName, List<AppModel>>
    val latestModels = MutableLiveData<Map<String, AppModel>>() // <PackageName, AppModel whose versionCode matches the package's>

    /**
     * Builds the ViewModel by reflection through a constructor that takes one AppModel; if the
     * requested class has no such constructor, getConstructor throws.
     */
    class EmulatorDetailViewModelFactory(private val emulatorModel: AppModel) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return modelClass.getConstructor(AppModel::class.java).newInstance(emulatorModel)
        }
    }

    fun fetchData() {
        viewModelScope.launch {
            requestData()
        }
    }

    private fun requestData() {
        createPostRequest<List<AppModel>>(ApiEndpoints.getUrl(), "getSimulatorFiles")
            .params(
                "EmuType", mEmulatorModel.classType
            )
            .execute(object : BaseBodyCallback<List<AppModel>>() {
                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<List<AppModel>>?
                ) {
                    if (message != null) {
                        ToastUtils.showShortMessage(AppApplication.getInstance(), message)
                    }
                    // latestModels is left unchanged, so matches from earlier fetches survive this
                    // reset.
                    packageNames.value = null
                    groupedModels.value = null
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<List<AppModel>>) {
                    // This work runs off the main thread, so every result is published through
                    // postValue.
                    viewModelScope.launch(Dispatchers.IO) {
                        val packageNamesList = mutableListOf<String>()
                        val groupedModelsMap = mutableMapOf<String, List<AppModel>>()
                        // Starting from the current map keeps matches from earlier fetches;
                        // entries here are only added or replaced, never removed.
                        val latestMap = latestModels.value?.toMutableMap() ?: mutableMapOf()
                        bodyEntity.body?.forEach { model ->
                            val packageName = model.packageName ?: return@forEach
                            // Because parseData sorts the body by descending versionCode, package
                            // names appear in order of their highest version.
                            if (!packageNamesList.contains(packageName)) {
                                packageNamesList.add(packageName)
                            }
                            // The copied list is put back into the map first, so the add below
                            // changes the list the map already holds.
                            val list = groupedModelsMap[packageName]?.toMutableList() ?: mutableListOf()
                            groupedModelsMap[packageName] = list
                            // Models equal by AppModel equality are skipped before the version
                            // check.
                            if (list.contains(model)) {
                                return@forEach
                            }

                            list.add(model)
                            val pi = packageName.getPackageVersion()
                            // A model counts as latest when its versionCode equals the first value
                            // of the package's getPackageVersion pair; for example, a first value
                            // of 5 selects the model with versionCode 5.
                            if (pi.first == model.versionCode) {
                                latestMap[packageName] = model
                                // A copy is posted on each match, so observers never share the map
                                // that is still being filled.
                                latestModels.postValue(latestMap.toMap())
                            }
                        }
                        packageNames.postValue(packageNamesList)
                        groupedModels.postValue(groupedModelsMap)
                    }
                }


                override fun parseData(data: JSON?, parseObject: JSONObject): List<AppModel>? {
                    val json = data?.toJSONString() ?: return null
                    val list = JsonUtils.fromJsonList(json, EmulatorFullEntity::class.java) ?: return null
                    // An empty list gives null instead of an empty result.
                    if (list.isEmpty()) return null
                    val models = arrayListOf<AppModel>()
                    val classTypeIds = mutableSetOf<String>()
                    list.forEach {
                        val model = AppModel()
                        // Read before parseFromEmuSimulator overwrites emuType with this emulator's
                        // classType.
                        classTypeIds.add(it.emuType.toString())
                        model.parseFromEmuSimulator(mEmulatorModel, it)
                        models.add(model)
                    }
                    // Class type ids are saved only when the entries carry at least two different
                    // emuType values.
                    if (classTypeIds.size > 1) {
                        EmulatorSharePreference.saveClassTypeIds(mEmulatorModel.classType, classTypeIds)
                    }
                    if (models.size > 1) {
                        // Puts the highest versionCode first; versionCodes 3, 7, 5 become 7, 5, 3.
                        models.sortWith(VersionCodeComparator())
                    }
                    return models

                }

            })

    }
}
