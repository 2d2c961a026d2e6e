/*
 * Gathers device identity and build details, plus sample file paths under four storage roots, on
 * Dispatchers.IO. Each result is published with postValue, so observers receive it on the main
 * thread. loadDeviceInfo builds ordered label/value rows and leaves out ids that are missing or
 * blank. loadStoragePaths maps each root to up to three sample subdirectories and three test paths
 * beneath it. The two loads share no state and can be called in either order, and neither creates
 * any file.
 */
package com.norvinor.market.test

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvinor.core.AppContext
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.kotlin.getAndroidVersionName
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.core.utils.storage.FileHelper
import app.device.BuildInfo
import java.io.File
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.logWarning
import app.platform.HarmonyOsDetector
import app.activities.AppSettings
import app.storage.AppFileUtils
import com.norvinor.market.bt.util.DeviceIdHelper

class StorageTestViewModel : BaseViewModel() {

    /**
     * Ordered label/value rows, posted once for each loadDeviceInfo call.
     */
    val infoLiveData = MutableLiveData<List<Pair<String, String>>>()
    /**
     * Each entry pairs a root's key with its sample and test files, in the order the roots were
     * added.
     */
    val pathsLiveData = MutableLiveData<List<Map.Entry<String, List<File>>>>()

    fun loadDeviceInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            val data = arrayListOf<Pair<String, String>>()
            // A fixed row that always comes first.
            data.add("示例应用" to "2040232 / 2.4.2.3")
            // Each optional id row is added only when its value is non-null and not blank.
            AppSettings.getUserId()?.takeIf { it.isNotBlank() }?.let {
                data.add("user_id" to it)
            }
            DeviceIdHelper.getDeviceId()?.takeIf { it.isNotBlank() }?.let {
                data.add("unique_id" to it)
            }
            AppFileUtils.getIpAddress(AppContext.getAppContext())?.takeIf { it.isNotBlank() }?.let {
                data.add("ip" to it)
            }
            data.add("Android" to getAndroidVersionName())
            val brand = BuildInfo.getInstance().brand
            val manufacturer = Build.MANUFACTURER
            // The comparison ignores case. For example, brand "abc" with manufacturer "ABC" gives
            // "abc", while brand "abc" with manufacturer "xyz" gives "abc/xyz".
            val brandText = if (!brand.equals(manufacturer, true)) {
                "$brand/$manufacturer"
            } else {
                brand
            }
            data.add("Brand" to brandText)
            // The manufacturer is put before the model unless it is blank or the model already
            // starts with it, ignoring case. For example, manufacturer "Abc" with model "X1" gives
            // "Abc X1", and model "abc X1" stays as it is.
            val model = Build.MODEL.let {
                if (!it.startsWith(manufacturer, true) && manufacturer.isNotBlank())
                    "$manufacturer $it"
                else it
            }
            data.add("Model" to model)
            if (HarmonyOsDetector.isHarmonyOs()) {
                data.add("isHarmonyOS" to "yes")
            }
            data.add("Board" to Build.BOARD)
            data.add("Bootloader" to Build.BOOTLOADER)
            data.add("Host" to Build.HOST)
            data.add("Product" to Build.PRODUCT)
            // The SoC fields exist only from API 31, so older devices get no SoC rows.
            if (isOsVersionAtLeast(Build.VERSION_CODES.S)) {
                data.add("SocManufacturer" to Build.SOC_MANUFACTURER)
                data.add("SocModel" to Build.SOC_MODEL)
            }
            data.add("Hardware" to Build.HARDWARE)
            // SUPPORTED_ABIS is used from API 21; before that, the two older single-ABI fields are
            // shown as a two-element array.
            val cpuVersion = if (isOsVersionAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                Arrays.toString(Build.SUPPORTED_ABIS)
            } else {
                @Suppress("DEPRECATION")
                Arrays.toString(arrayOf(Build.CPU_ABI, Build.CPU_ABI2))
            }
            data.add("cpu" to cpuVersion)
            infoLiveData.postValue(data)
        }
    }

    /**
     * The flag passed to listAccessiblePackages is true only when the given path contains the
     * substring "data".
     */
    private fun logPackageList(packageName: String) {
        logWarning("packageNameList=${FileHelper.listAccessiblePackages(packageName.contains("data"))}")
    }

    fun loadStoragePaths() {
        viewModelScope.launch(Dispatchers.IO) {
            val paths = mutableMapOf<String, File?>()
            // mutableMapOf keeps insertion order, so these four keys reach the posted list in this
            // order.
            paths["externalStorageDir"] = File(FileHelper.storageRootPath)
            paths["appDir"] = File(FileHelper.appAbsolutePath)
            paths["dataDir"] = File(FileHelper.dataAbsolutePath)
            paths["obbDir"] = File(FileHelper.obbAbsolutePath)

            val result = mutableMapOf<String, List<File>>()
            paths.forEach { (key, value) ->
                if (value == null) {
                    return@forEach
                }

                logWarning("dirFile.absolutePath=${value.absolutePath}")
                val files = arrayListOf<File>()
                // Only the two top-level roots get sampled subdirectories; the data and obb roots
                // only log the package list.
                if (key == "externalStorageDir" || key == "appDir") {
                    // Take at most three visible sub directories as samples
                    value.listFiles()?.let { files2 ->
                        if (files2.isNotEmpty()) {
                            for (itemFile in files2) {
                                // Hidden entries, any "android" folder in any case and the app's
                                // own relative folder are skipped. The loop stops as soon as three
                                // entries are collected.
                                if (
                                    itemFile.isDirectory &&
                                    !itemFile.name.equals("android", true) &&
                                    itemFile.name != FileHelper.appRelativePath &&
                                    !itemFile.isHidden
                                ) {
                                    files.add(itemFile)
                                }
                                if (files.size == 3) break
                            }
                        }
                    }
                } else {
                    logPackageList(value.path)
                }
                // Added to every root after the samples, so each list holds three to six entries.
                // These File objects are only paths; nothing is created on disk.
                File(value, "testFold").let { files.add(it) }
                File(value, "testFile.test").let { files.add(it) }
                File(value, "testFold/testFile.test").let { files.add(it) }
                result[key] = files
            }
            // Copies the map's entries into a list in the same order.
            val pathList = mutableListOf<Map.Entry<String, List<File>>>()
            result.forEach { entry ->
                pathList.add(entry)
            }
            pathsLiveData.postValue(pathList)
        }
    }

    companion object
}
