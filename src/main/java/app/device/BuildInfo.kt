/*
 * Caches Android Build string fields in one shared instance and can report them, together with the
 * SDK level, to a listener as key/value pairs. The SDK level is read once when the instance is
 * built. The twelve string properties are loaded lazily: reading any one that is still empty calls
 * loadBuildFields, which fills all twelve at once. dispatchBuildData always reloads them first and
 * then sends every value, plus the SDK level, in a fixed order.
 */
package app.device

import android.os.Build
import com.norvinor.core.utils.AppLogger

/**
 * The constructor is private, so getInstance is the only way to get an instance.
 */
class BuildInfo private constructor() {
    private var listener: BuildDataListener? = null

    var model: String = ""
        get() {
            if (field.isEmpty()) loadBuildFields()
            return field
        }
        private set(value) {
            field = value
        }

    /**
     * Assigned in init and never changed after that, so it holds the SDK level seen when the
     * singleton was created.
     */
    private var sdkInt: Int


    var brand: String = ""
        get() {
            if (field.isEmpty()) loadBuildFields()
            return field
        }
        private set(value) {
            field = value
        }

    var board: String = ""
        get() {
            if (field.isEmpty()) loadBuildFields()
            return field
        }
        private set(value) {
            field = value
        }

    var device: String = ""
        get() {
            if (field.isEmpty()) loadBuildFields()
            return field
        }
        private set(value) {
            field = value
        }

    var display: String = ""
        get() {
            if (field.isEmpty()) loadBuildFields()
            return field
        }
        private set(value) {
            field = value
        }

    var host: String = ""
        get() {
            if (field.isEmpty()) loadBuildFields()
            return field
        }
        private set(value) {
            field = value
        }

    var buildId: String = ""
        get() {
            if (field.isEmpty()) loadBuildFields()
            return field
        }
        private set(value) {
            field = value
        }

    var manufacturer: String = ""
        get() {
            if (field.isEmpty()) loadBuildFields()
            return field
        }
        private set(value) {
            field = value
        }

    var product: String = ""
        get() {
            if (field.isEmpty()) loadBuildFields()
            return field
        }
        private set(value) {
            field = value
        }

    var tags: String = ""
        get() {
            if (field.isEmpty()) loadBuildFields()
            return field
        }
        private set(value) {
            field = value
        }

    var type: String = ""
        get() {
            if (field.isEmpty()) loadBuildFields()
            return field
        }
        private set(value) {
            field = value
        }

    var user: String = ""
        get() {
            if (field.isEmpty()) loadBuildFields()
            return field
        }
        private set(value) {
            field = value
        }


    init {
        AppLogger.debug("check-time", "buildutils init")
        sdkInt = Build.VERSION.SDK_INT
    }


    /**
     * Returns the cached value from init, whatever hint is passed.
     */
    fun getSdkInt(hint: String = ""): Int {
        return sdkInt
    }

    /**
     * Writes go through the private setters. After the first lazy read of any property, the others
     * are filled too, and their getters stop reloading unless their value is empty.
     */
    private fun loadBuildFields() {
        AppLogger.debug("check-time", "initPrivacyData")
        model = Build.MODEL
        brand = Build.BRAND
        board = Build.BOARD
        device = Build.DEVICE
        display = Build.DISPLAY
        host = Build.HOST
        buildId = Build.ID
        manufacturer = Build.MANUFACTURER
        product = Build.PRODUCT
        tags = Build.TAGS
        type = Build.TYPE
        user = Build.USER
    }


    /**
     * Needs a non-null listener: the listener is stored before the !! check, so null throws
     * NullPointerException at the first accept call. The keys are fixed strings, and the SDK level
     * is sent as a decimal string, for example 33 becomes "33".
     */
    fun dispatchBuildData(buildDataGetListener: BuildDataListener?) {
        this.listener = buildDataGetListener
        loadBuildFields()
        buildDataGetListener!!.accept("BuildModel", this.model)
        buildDataGetListener.accept("BuildBrand", this.brand)
        buildDataGetListener.accept("BuildVersionSdkInt", this.sdkInt.toString())
        buildDataGetListener.accept("BuildBoard", this.board)
        buildDataGetListener.accept("BuildDevice", this.device)
        buildDataGetListener.accept("BuildDisplay", this.display)
        buildDataGetListener.accept("BuildHost", this.host)
        buildDataGetListener.accept("BuildId", this.buildId)
        buildDataGetListener.accept("BuildManufacturer", this.manufacturer)
        buildDataGetListener.accept("BuildProduct", this.product)
        buildDataGetListener.accept("BuildTags", this.tags)
        buildDataGetListener.accept("BuildType", this.type)
        buildDataGetListener.accept("BuildUser", this.user)
    }


    companion object {
        @Volatile
        private var instance: BuildInfo? = null
        fun getInstance(): BuildInfo {
            if (instance == null) {
                synchronized(BuildInfo::class.java) {
                    if (instance == null) {
                        instance = BuildInfo()
                    }
                }
            }

            return instance!!
        }
    }
}
