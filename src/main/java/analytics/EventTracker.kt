package analytics

import android.util.Log
import com.norvinor.market.data.OperationSceneEnum
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.OperationEntity

/**
 * Usage events and the record of personal-data use that the privacy pages list. No analytics
 * service is wired in, so events only go to the log; the data-use records are kept in the
 * app database.
 */
object EventTracker {
    private const val TAG = "EventTracker"
    private const val DAY_MILLIS = 24L * 60 * 60 * 1000

    /** Reports a usage event, optionally with one key and value. */
    @JvmOverloads
    fun track(event: String, key: String = "", value: String = "") {
        Log.d(TAG, "event=$event key=$key value=$value")
    }

    /** Records that a picture was chosen from the album in [scene]. */
    fun recordSelectPicture(scene: String) = record(OperationSceneEnum.PIC_ALBUM, scene)

    /** Records that a photo was taken with the camera in [scene]. */
    fun recordTakePicture(scene: String) = record(OperationSceneEnum.PIC_TAKE, scene)

    private fun record(type: OperationSceneEnum, scene: String) {
        val entity = OperationEntity()
        entity.operateTypeId = type.typeCode
        entity.operateName = type.sceneName
        entity.operateDataName = scene
        entity.operateDataValue = scene
        entity.operateTime = System.currentTimeMillis()
        AppDataBase.getInstance().getAppVersionDao().insert(entity)
    }

    /** The records of type [typeId] from the last [days] days. */
    fun getOperationList(typeId: Int, days: Int): List<OperationEntity> =
        AppDataBase.getInstance().getAppVersionDao().getOperationsSince(System.currentTimeMillis() - days * DAY_MILLIS, typeId)

    fun getCount(typeId: Int, days: Int): Int = getOperationList(typeId, days).size
}
