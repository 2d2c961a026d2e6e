/*
 * Loads, for one AppModel, a package name, a version code and a status for a view that observes
 * fetchResult. fetchData resets its fields, reads on the IO dispatcher and sets fetchResult to
 * true on every exit path, including a missing package name or a negative id. The nested factory
 * builds the view model by reflection through its AppModel constructor.
 */
package com.norvinor.market.main.ui.emulator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.norvinor.core.kotlin.getPackageVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.data.EmulatorSharePreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EmulatorManagerViewModel(private val emulatorModel: AppModel) : ViewModel() {

    var emulatorId = 0L
    var appVersionCode = 0
    var packageName: String = ""
        private set
    var savedPackageName: String = ""
    var status = -1
    var fetchResult = MutableLiveData<Boolean>()
        private set

    /**
     * 获取数据
     */
    fun fetchData() {
        // Reset first so values from an earlier call never survive an early exit.
        savedPackageName = ""
        emulatorId = 0
        status = -1
        // LiveData setValue must run on the main thread, so fetchData must be called from there.
        packageName = emulatorModel.packageName ?: run {
            fetchResult.value = true
            return
        }
        appVersionCode = emulatorModel.archiveVersionCode
        viewModelScope.launch(Dispatchers.IO) {
            emulatorId = packageName.getPackageVersion().first
            if (emulatorId < 0) {
                // postValue, because this runs on an IO thread.
                fetchResult.postValue(true)
                return@launch
            }
            savedPackageName = packageName
            status = EmulatorSharePreference.getEmulatorArchiveCode(savedPackageName, emulatorId)
            appVersionCode =
                EmulatorSharePreference.getEmulatorArchiveCode(packageName, emulatorModel.versionCode)
            fetchResult.postValue(true)
        }
    }


    @Suppress("UNCHECKED_CAST")
    class EmulatorManagerViewModelFactory(private val emulatorModel: AppModel) :
        ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // getConstructor throws NoSuchMethodException unless modelClass has a public
            // constructor taking exactly an AppModel.
            return modelClass.getConstructor(AppModel::class.java).newInstance(emulatorModel)
        }

    }
}
