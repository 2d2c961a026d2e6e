/*
 * Shows the full game list in a filter adapter, sorted by pinyin and marked at the edges of each
 * initial-letter group. refreshIfStale picks between fetching the list from the server and reading
 * the stored copy. The server path hands the list to NormalUtil.syncAllGames and reads the
 * database only after that call reports success. Both paths end in updateAllGameAdapter, which
 * sorts on a computation thread and marks and publishes rows on the main thread.
 */
package com.norvinor.market.bt.ui.viewmodel

import app.callback2.BaseCallback
import com.norvinor.core.AppContext
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.bt.db.entity.GameEntity
import com.norvinor.market.bt.entity.AllGameEntity
import com.norvinor.market.bt.mvvm.log.CLog
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel
import com.norvinor.market.bt.ui.adapter.GameFilterAdapter
import com.norvinor.market.bt.util.BtMarketPrefs
import com.norvinor.market.bt.util.NormalUtil
import com.norvinor.market.data.database.AppDataBase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response

class TradeFilterViewModel : BaseActivityViewModel() {
    private val gameDao =
        AppDataBase.getInstance().appDownloadDao
    val gameFilterAdapter = GameFilterAdapter(this)

    /**
     * Either branch ends with the adapter filled from the database, never straight from the
     * network response.
     */
    fun refreshIfStale() {
        val currentTime = System.currentTimeMillis()
        // reload the full game list when the stored copy is older than three days
        if (currentTime - BtMarketPrefs.getAllGameNameTime() > 259200000) {
            requestAllGame()
        } else {
            updateAllGameAdapter()
        }
    }

    private fun requestAllGame() {
        val httpRequest = HttpRequestFactory.createPostRequest("https://sdkmarket.gamemarket.example/Get.aspx", "")
            .params("Act", "getAllGame")
        httpRequest.execute(object : BaseCallback<AllGameEntity>() {
            // Returns null when the response has no body or its JSON fails to parse; the exception
            // is only printed.
            override fun convertResponse(response: Response): AllGameEntity? {
                var entity: AllGameEntity? = null
                val body = response.body()
                if (body != null) {
                    val jsonString = body.string()
                    try {
                        entity = JsonUtils.fromJson(jsonString, AllGameEntity::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return entity
            }

            override fun onSuccess(entity: HttpResponse<AllGameEntity>) {
                val result = entity.body()
                // Only code 0 counts as success; any other code or a null result leaves the
                // adapter as it is.
                if (result?.code == 0) {
                    // The adapter is refreshed only after syncAllGames reports success. Otherwise
                    // it would read the database before the new list is in it.
                    val refreshAfterSave = lazy {
                        { isSuccess: Boolean ->
                            if (isSuccess) {
                                updateAllGameAdapter()
                            }
                        }
                    }
                    val responseList = result.data
                    NormalUtil.syncAllGames(AppContext.getAppContext(), responseList, refreshAfterSave.value)
                }
            }
        })
    }

    private fun updateAllGameAdapter() {
        val compositeDisposable = disposable
        val maybe = gameDao.getAllGames()
        // compareValues places a null pinyin before every non-null one; lists of zero or one entry
        // are returned unsorted.
        val sortFunc = { list: MutableList<GameEntity> ->
            if (list.size > 1) {
                list.sortWith(Comparator { o1, o2 ->
                    compareValues(o1.getPinyin(), o2.getPinyin())
                })
            }
            list
        }
        // The subscription is added to the inherited disposable container; the empty last handler
        // means a Maybe that completes without a value changes nothing.
        val subscription = maybe.map { sortFunc(it.toMutableList()) }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ allGames: List<GameEntity> ->
                // mark the first (1) and last (3) entry of each pinyin-initial group
                val iterator = allGames.iterator()
                // When the entry at position p is handled, prevIndex is p and index is p + 1, so
                // allGames[prevIndex - 1] is the previous entry and allGames[index] the next.
                // Example with initials A, A, B: the first A gets 1, the second A gets 3 because B
                // follows, and B gets 1.
                var prevIndex = 0
                while (iterator.hasNext()) {
                    val index = prevIndex + 1
                    val entity = iterator.next()
                    if (prevIndex != 0) {
                        if (entity.getPingyinInitials() != allGames[prevIndex - 1].getPingyinInitials()) {
                            entity.setType(1)
                        }
                    } else {
                        entity.setType(1)
                    }
                    // The size check stops the look-ahead at the end, so the final entry never
                    // gets 3; an entry alone in a middle group gets 1 first and then 3, ending as
                    // 3.
                    if (index != allGames.size && entity.getPingyinInitials() != allGames[index].getPingyinInitials()) {
                        entity.setType(3)
                    }
                    prevIndex = index
                }
                gameFilterAdapter.setData(allGames)
            }, { throwable: Throwable ->
                CLog.error(throwable.message)
            }) {
            }
        compositeDisposable.add(subscription)
    }

    var type = 1
}
