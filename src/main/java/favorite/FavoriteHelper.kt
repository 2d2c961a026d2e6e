package favorite

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.norvinor.market.data.database.FavoriteDao

/**
 * Brings the local favourite/follow record in line with an action the server already holds
 * (the server answers code 1 when the record it has and the one the app sent differ).
 */
object FavoriteHelper {

    /**
     * Action 0 makes sure the record (id, type) is stored, any other action makes sure it is gone;
     * the listener then runs on the main thread with the type, the action and the id.
     */
    @JvmStatic
    fun syncFavoriteStatus(type: Int, action: Int, id: Long, context: Context?, listener: OnFavoriteSyncListener?) {
        val done = FavoriteDao.FavoriteCallback { _, _ -> listener?.onSynced(type, action, id) }
        val stored = FavoriteDao.isFavorite(id, type)
        when {
            action == 0 && !stored -> FavoriteDao.addFavoriteWithCallback(id, type, done)
            action != 0 && stored -> FavoriteDao.removeFavoriteWithCallback(id, type, done)
            else -> Handler(Looper.getMainLooper()).post { done.onComplete(type, id) }
        }
    }

    fun interface OnFavoriteSyncListener {
        fun onSynced(type: Int, action: Int, id: Long)
    }
}
