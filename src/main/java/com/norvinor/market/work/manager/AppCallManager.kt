/*
 * Keeps download and unzip task row ids in in-memory waiting and active lists, and promotes
 * waiting tasks into active ones up to a shared concurrency cap. A task joins a waiting list
 * through markDownloadWaiting or markUnzipWaiting. notifyDownloadTask or notifyUnzipTask then
 * walks that list under its own mutex and moves tasks forward while the active count is below
 * getMaxConcurrentCount. For downloads, a promoted task gets status 99 written and an action event
 * sent. For unzips, the task is handed to InstallCallManager.unzipApp. Pause, failure, completion
 * and cancel paths free a slot and call the matching notify again, and most public methods only
 * switch dispatcher and pass this single instance to top-level helpers.
 */
package com.norvinor.market.work.manager

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.activities.AppSettings
import app.common.PlatformChecker
import app.log.logWarning
import com.norvinor.core.common.type.NetworkType
import com.norvinor.core.getScope
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.event.EventManager
import com.norvinor.market.work.task.InterruptWork
import com.norvinor.market.work.task.UpdateDownloadNotificationWork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class AppCallManager private constructor() {
    /**
     * Only notifyDownloadTask takes this lock in the code here, so its walks run one at a time.
     * Mark and unmark calls from other methods, such as updateTaskToDownloading and resumeTask, do
     * not take it.
     */
    private val downloadMutex by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Mutex()
    }

    // Guards the unzip lists and unzipIdSet, which the download thread and IO threads both change.
    private val unzipMutex by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Mutex()
    }

    // 下载等待队列，用此列实现FIFO
    internal val mDownloadWaitingTaskList by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        mutableListOf<Long>()
    }

    // 下载中的任务列表，方便判断当前是否有空余任务可进行
    internal val mDownloadingTaskList by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        mutableListOf<Long>()
    }

    // 解压等待队列，用此列实现FIFO
    internal val mUnzipWaitingTaskList by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        mutableListOf<Long>()
    }

    // 解压中的任务列表，方便判断当前是否有空余任务可进行
    internal val mUnzippingTaskList by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        mutableListOf<Long>()
    }

    // 解压任务ID集合
    internal var unzipIdSet: MutableSet<Long> = mutableSetOf()


    companion object {
        // The lazy SYNCHRONIZED delegate builds exactly one instance on first access. get(),
        // getInstance() and instance all return it; @JvmStatic and @JvmName give Java callers
        // static access and an instance() getter.
        private val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppCallManager()
        }

        fun get(): AppCallManager {
            return INSTANCE
        }

        @JvmStatic
        fun getInstance(): AppCallManager = INSTANCE

        val instance: AppCallManager
            @JvmName("instance") get() = INSTANCE
    }


    /**
     * 最大同时下载数
     */
    private fun getMaxConcurrentCount(): Int {
        // One cap serves both pipelines: with the feature flag off, downloads and unzips each run
        // one at a time; with it on, up to three of each can be active.
        return if (AppSettings.isFeatureEnabled()) {
            3
        } else {
            1
        }
    }

    /**
     * 判断移动数据是否被限制
     */
    private fun isMobileDataRestricted(): Boolean {
        // Returns true when the Wi-Fi remind setting is off. startDownloadOnlyDatabase then shows
        // a mobile-data toast when off Wi-Fi. resumeTask pauses off-Wi-Fi tasks only when this
        // returns false.
        return !AppSettings.isWifiRemind()
    }

    /**
     * 判断应用平台是否受支持
     */
    private fun isPlatformSupported(downloadTask: DownloadWithAppAndVersion): Boolean {
        // Tasks that fail this check skip the active lists in both walks, and resumeTask does not
        // add them to the downloading list.
        return PlatformChecker.PlatformSupport.isSupported(downloadTask.platform)
    }

    /**
     * 判断wifi是否已连接
     */
    private fun isWifiConnected(): Boolean {
        // With no network event yet recorded, the TYPE_INIT code is used, so the answer is false.
        // Any type other than TYPE_WIFI, mobile included, also gives false.
        val evaluateNetworkEvent = EventManager.getInstance().getNetworkStateEvent()
        val currentNetworkType = evaluateNetworkEvent?.newNetworkState ?: NetworkType.TYPE_INIT.code
        if (currentNetworkType == NetworkType.TYPE_WIFI.code) {
            return true
        }
        return false
    }

    /**
     *  通知下载任务
     */
    internal suspend fun notifyDownloadTask() {
        // Read again once the lock is held and refreshed only after a promotion. With a cap of 3
        // and one task already downloading, at most two waiting tasks are promoted in a pass.
        var downloadingTotalSize = mDownloadingTaskList.size
        logWarning("notifyDownloadTask->notify")
        try {
            // Any exception thrown inside, from the database or the delegates, is caught and
            // printed, so callers such as pauseDownload carry on. withLock releases the mutex on
            // the way out, and ids not yet reached stay waiting for the next call.
            withContext(EventManager.getInstance().downloadDispatcher) {
            downloadMutex.withLock {
                logWarning("withLock->start")
                downloadingTotalSize = mDownloadingTaskList.size
                val iterator = mDownloadWaitingTaskList.iterator()
                while (iterator.hasNext()) {
                    val downloadRowId = iterator.next()
                    logWarning("withLock->ing;downloadRowId=$downloadRowId")
                    // If the row is missing, the id is neither removed nor promoted, so it stays
                    // in the waiting list and is looked up again on every pass.
                    val downloadTaskInfo = AppDataBase.getInstance().appDao.findDownloadById(downloadRowId)
                    if(downloadTaskInfo != null) {
                        // The cap check is skipped here, so an unsupported task is started even
                        // when every slot is full.
                        if (!isPlatformSupported(downloadTaskInfo)) {
                            //不支持的无需进入任务列表
                            iterator.remove()
                            //标记为下载中，但不进入列表！
                            startDownloadOnlyDatabase(downloadTaskInfo)
                        } else {
                            //执行最大下载数判断
                            if(downloadingTotalSize < getMaxConcurrentCount()) {
                                // The iterator removes the id first. That way
                                // unmarkDownloadWaiting inside markDownloading finds nothing to
                                // remove. Reversing the order would change the list under the
                                // iterator, and the next call to next() would throw
                                // ConcurrentModificationException.
                                iterator.remove()
                                markDownloading(downloadTaskInfo)
                                startDownloadOnlyDatabase(downloadTaskInfo)
                                // The loop does not stop once the cap is reached: later supported
                                // tasks are passed over and stay queued, but later unsupported
                                // ones are still started.
                                downloadingTotalSize = mDownloadingTaskList.size
                            }
                        }
                    }

                }
                //调试工具
                logWarning("withLock->end")
            }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *  通知Unzip任务
     */
    internal suspend fun notifyUnzipTask() {
        // This launches and returns without waiting, so callers continue before the next unzip
        // starts. The walk runs under unzipMutex, so walks whose suspensions interleave cannot
        // promote past the limit, and the lists do not change under its iterator.
        getScope().launch(EventManager.getInstance().downloadDispatcher) {
            unzipMutex.withLock {
                // Unlike the download walk, this one adds to the unzipping list itself instead of
                // going through a mark method.
                var unzipTotalSize = mUnzippingTaskList.size
                val iterator = mUnzipWaitingTaskList.iterator()
                while (iterator.hasNext()) {
                    val downloadRowId = iterator.next()
                    val downloadTaskInfo =
                        AppDataBase.getInstance().appDao.findDownloadById(downloadRowId)
                    if (downloadTaskInfo != null) {
                        if (!isPlatformSupported(downloadTaskInfo)) {
                            //不支持的无需进入任务列表
                            iterator.remove()
                            // Unsupported tasks are unzipped at once without entering
                            // mUnzippingTaskList, so they use no slot and are not limited by the
                            // cap.
                            startUnzipping(downloadTaskInfo)
                        } else {
                            //执行最大解压数判断
                            if (unzipTotalSize < getMaxConcurrentCount()) {
                                iterator.remove()
                                startUnzipping(downloadTaskInfo)
                                // The id is added only after startUnzipping has returned from
                                // InstallCallManager.unzipApp, so the slot counts from then on.
                                if (!mUnzippingTaskList.contains(downloadRowId)) {
                                    mUnzippingTaskList.add(downloadRowId)
                                }
                                unzipTotalSize = mUnzippingTaskList.size
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     *  下载编列进入等待队列
     */
    internal fun markDownloadWaiting(downloadTaskInfo: DownloadWithAppAndVersion) {
        // The id moves rather than being copied. If row 7 is downloading, after this call it sits
        // only at the tail of the waiting list. Nothing is written to the database here.
        val downloadRowId = downloadTaskInfo.downloadRowId
        if(!mDownloadWaitingTaskList.contains(downloadRowId)) {
            mDownloadWaitingTaskList.add(downloadRowId)
        }
        unmarkDownloading(downloadTaskInfo)
    }

    /**
     *  下载正在下载
     */
    internal fun markDownloading(downloadTaskInfo: DownloadWithAppAndVersion) {
        val downloadRowId = downloadTaskInfo.downloadRowId
        // Status 99 is written before the list update. It is the value resumeTask treats as an
        // in-progress download after a restart.
        downloadTaskInfo.downloadStatus = 99
        AppDataBase.getInstance().appDao.refreshDownload(downloadTaskInfo)
        if(!mDownloadingTaskList.contains(downloadRowId)) {
            mDownloadingTaskList.add(downloadRowId)
        }
        // When called from notifyDownloadTask this does nothing, because the walk's iterator has
        // already removed the id.
        unmarkDownloadWaiting(downloadTaskInfo)
    }

    /**
     * 设置解压等待队列
     */
    internal fun markUnzipWaiting(downloadTaskInfo: DownloadWithAppAndVersion) {
        // This changes the unzip lists without locking. resumeTask calls it while holding
        // unzipMutex.
        val downloadRowId = downloadTaskInfo.downloadRowId
        if(!mUnzipWaitingTaskList.contains(downloadRowId)) {
            mUnzipWaitingTaskList.add(downloadRowId)
        }
        unmarkUnzipping(downloadTaskInfo)
    }

    /**
     * 移除下载等待队列
     */
    internal fun unmarkDownloadWaiting(downloadTaskInfo: DownloadWithAppAndVersion) {
        val downloadRowId = downloadTaskInfo.downloadRowId
        // With a Long element type, Kotlin's remove(element) removes by value, not by index; the
        // contains check means an absent id changes nothing.
        if(mDownloadWaitingTaskList.contains(downloadRowId)) {
            mDownloadWaitingTaskList.remove(downloadRowId)
        }
    }

    /**
     * 移除下载中队列
     */
    internal fun unmarkDownloading(downloadTaskInfo: DownloadWithAppAndVersion) {
        val downloadRowId = downloadTaskInfo.downloadRowId
        if(mDownloadingTaskList.contains(downloadRowId)) {
            mDownloadingTaskList.remove(downloadRowId)
        }
    }

    /**
     * 取消解压时对解压任务的移除~
     */
    internal suspend fun removeUnzipDataByCancelUnzip(downloadTask: DownloadWithAppAndVersion) {
        // Runs on IO and holds unzipMutex while the helper runs, so it cannot overlap a
        // notifyUnzipTask walk.
        withContext(Dispatchers.IO) {
            unzipMutex.withLock {
                removeUnzipDataByCancelUnzipTask(downloadTask, this@AppCallManager)
            }
        }
    }

    /**
     * 完成解压移除其
     */
    private suspend fun removeUnzipTask(downloadTask: DownloadWithAppAndVersion) {
        // completeUnzip calls this before notifyUnzipTask, so the walk started next already sees
        // the freed slot.
        withContext(Dispatchers.IO) {
            unzipMutex.withLock {
                val downloadRowId = downloadTask.downloadRowId
                if (unzipIdSet.contains(downloadRowId)) {
                    unzipIdSet.remove(downloadRowId)
                }
                if (mUnzippingTaskList.contains(downloadRowId)) {
                    mUnzippingTaskList.remove(downloadRowId)
                }
            }
        }
    }

    /**
     * 移除解压中队列
     */
    private fun unmarkUnzipping(downloadTaskInfo: DownloadWithAppAndVersion) {
        // Takes no lock of its own; its caller here, markUnzipWaiting, is run under unzipMutex by
        // resumeTask.
        val downloadRowId = downloadTaskInfo.downloadRowId
        if(mUnzippingTaskList.contains(downloadRowId)) {
            mUnzippingTaskList.remove(downloadRowId)
        }
    }

    /**
     *  启动下载的数据库进入部分，无队列更新
     */
    private suspend fun startDownloadOnlyDatabase(downloadTaskInfo: DownloadWithAppAndVersion) {
        // Touches only the database and events, never the lists, so callers must update the queues
        // themselves. The toast fires only when both Wi-Fi is off and the remind setting is off.
        withContext(EventManager.getInstance().downloadDispatcher) {
            if (!isWifiConnected() && isMobileDataRestricted()) {
                val msg = "正在使用流量下载" + downloadTaskInfo.appName
                EventManager.getInstance().sendToastEvent(msg)
            }
            downloadTaskInfo.downloadStatus = 99
            AppDataBase.getInstance().appDao.refreshDownload(downloadTaskInfo)
            // The event carries the row id as text and is sent after status 99 has been persisted.
            EventManager.getInstance().sendActionEvent(
                50,
                downloadTaskInfo.downloadRowId.toString()
            )
        }
    }

    /**
     *  开始自解压，并移除其等待队列计数
     */
    private suspend fun startUnzipping(downloadTaskInfo: DownloadWithAppAndVersion) {
        withContext(Dispatchers.IO) {
            // Membership is read before the removal, so InstallCallManager.unzipApp learns
            // whether the id was in unzipIdSet. Removing an id that is absent does nothing.
            val contains = unzipIdSet.contains(downloadTaskInfo.downloadRowId)
            unzipIdSet.remove(downloadTaskInfo.downloadRowId)
            // The unzip size is copied into the total and saved before unzipApp runs.
            downloadTaskInfo.unzipTotalSize = downloadTaskInfo.unzipSize
            AppDataBase.getInstance().appDao.refreshDownload(downloadTaskInfo)
            InstallCallManager.unzipApp(downloadTaskInfo, contains)
        }
    }

    /**
     *  更改任务为进入下载等待队列
     */
    internal suspend fun updateTaskToDownloadWaiting(downloadTask: DownloadWithAppAndVersion) {
        withContext(EventManager.getInstance().downloadDispatcher) {
            updateTaskToDownloadWaitingBody(downloadTask, this@AppCallManager)
        }
    }

    /**
     *  更改任务为下载中
     */
    internal suspend fun updateTaskToDownloading(downloadTask: DownloadWithAppAndVersion) {
        // Marks the task active and starts it directly, without consulting getMaxConcurrentCount
        // or downloadMutex.
        withContext(EventManager.getInstance().downloadDispatcher) {
            markDownloading(downloadTask)
            startDownloadOnlyDatabase(downloadTask)
        }
    }

    /**
     *  更改任务为暂停模式
     *  注意，这里属于固定更改，非自定义更改模式
     */
    internal suspend fun updateTaskToPauseDownload(downloadTask: DownloadWithAppAndVersion) {
        withContext(EventManager.getInstance().downloadDispatcher) {
            updateTaskToPauseDownloadBody(downloadTask, this@AppCallManager)
        }
    }

    /**
     *  完成解压，移除解压任务并通知下个解压任务
     */
    suspend fun completeUnzip(downloadTask: DownloadWithAppAndVersion) {
        // Frees the slot first, then notifyUnzipTask launches the next walk and returns without
        // waiting for it.
        withContext(Dispatchers.IO) {
            removeUnzipTask(downloadTask)
            notifyUnzipTask()
        }
    }

    /**
     *  继续下载任务
     */
    suspend fun continueDownload(appId: Long, platform: Int, versionCode: Long) {
        withContext(EventManager.getInstance().downloadDispatcher) {
            continueDownloadWork(appId, platform, versionCode)
        }
    }

    /**
     *  继续下载任务从查询参数来看
     */
    suspend fun continueDownloadByQuery(downloadTaskList: List<DownloadWithAppAndVersion>) {
        withContext(EventManager.getInstance().downloadDispatcher) {
            continueDownloadByQueryWork(downloadTaskList)
        }
    }

    /**
     *  删除下载任务
     */
    suspend fun deleteDownload(downloadTask: DownloadWithAppAndVersion) {
        withContext(EventManager.getInstance().downloadDispatcher) {
            deleteDownloadWork(downloadTask)
        }
    }

    /**
     *  推送通知更新
     */
    suspend fun doDownloadWork(onComplete: () -> Unit) {
        withContext(Dispatchers.IO) {
            // The live lists themselves are passed, not snapshots. onComplete runs about one
            // second after the work returns.
            UpdateDownloadNotificationWork.doWork(mDownloadingTaskList, mUnzippingTaskList)
            delay(1000)
            onComplete.invoke()
        }
    }

    /**
     *  系统类中断服务
     */
    suspend fun doInterruptWork(onComplete: () -> Unit) {
        withContext(Dispatchers.IO) {
            InterruptWork.doWork(mDownloadingTaskList, mUnzippingTaskList)
            // Same pattern as doDownloadWork, but onComplete is held back about fifteen seconds.
            delay(15000)
            onComplete.invoke()
        }
    }

    /**
     *  设置为下载失败~
     */
    suspend fun failedDownload(downloadTask: DownloadWithAppAndVersion) {
        withContext(EventManager.getInstance().downloadDispatcher) {
            // Same steps as pauseDownload: the task is paused first, so the walk below can use the
            // slot it frees.
            updateTaskToPauseDownload(downloadTask)
            //最后要通知下载等待队列
            notifyDownloadTask()
        }
    }

    /**
     * 安装对应的app
     */
    suspend fun installApp(
        activity: AppCompatActivity,
        downloadTask: DownloadWithAppAndVersion,
        isByTouch: Boolean
    ) {
        // Runs on the main dispatcher, unlike launchApp, which passes the activity to its helper
        // on IO.
        withContext(Dispatchers.Main) {
            installAppWork(activity, downloadTask, isByTouch)
        }
    }

    /**
     *  启动下载任务对应的app
     */
    suspend fun launchApp(
        activity: AppCompatActivity,
        downloadTask: DownloadWithAppAndVersion,
        isByTouch: Boolean
    ) {
        withContext(Dispatchers.IO) {
            launchAppTask(activity, downloadTask, isByTouch)
        }
    }

    /**
     *  通过包名启动app
     */
    suspend fun launchApp(activity: AppCompatActivity, packageName: String) {
        withContext(Dispatchers.IO) {
            launchNativeAppTask(activity, packageName)
        }
    }

    /**
     * 暂停下载任务
     */
    suspend fun pauseDownload(downloadTask: DownloadWithAppAndVersion) {
        withContext(EventManager.getInstance().downloadDispatcher) {
            updateTaskToPauseDownload(downloadTask)
            // The pause runs to completion before the waiting list is walked, so one paused task
            // can let the next waiting one start.
            notifyDownloadTask()
        }
    }

    /**
     *  暂停下载任务，从查询参数来看
     */
    suspend fun pauseDownloadByQuery(downloadTaskList: List<DownloadWithAppAndVersion>) {
        withContext(EventManager.getInstance().downloadDispatcher) {
            pauseDownloadByQueryTask(downloadTaskList, this@AppCallManager)
        }
    }

    /**
     * 重新下载指定的应用
     */
    suspend fun restartDownloadByClick(
        activity: Activity,
        appModel: AppModel,
        nextDoing: (() -> Unit)?
    ) {
        withContext(Dispatchers.IO) {
            restartDownloadByClickTask(appModel, activity, this@AppCallManager, nextDoing)
        }
    }

    /**
     * 重新下载某个下载任务
     */
    suspend fun restartDownloadByClick(
        downloadTask: DownloadWithAppAndVersion,
        nextDoing: (() -> Unit)? = null
    ) {
        withContext(EventManager.getInstance().downloadDispatcher) {
            restartDownloadByClickBody(downloadTask, this@AppCallManager, nextDoing)
        }
    }

    /**
     * 重新启动任务
     */
    suspend fun resumeTask() {
        withContext(EventManager.getInstance().downloadDispatcher) {
            // Restores queues from the database after a restart. Example, on Wi-Fi with cap 1: A
            // with status 99 rejoins the downloading list, B with status 0 queues, and C with
            // download status 200 and unzip status 99 waits for unzip. The walk then leaves B
            // waiting because A holds the only slot.
            val tasks = AppDataBase.getInstance().appDao.queryAllDownloads()
            // An empty table returns before either notify call, so no walk runs.
            if (tasks.isEmpty())
                return@withContext
            for (item in tasks) {
                if (item.downloadStatus == 99) {
                    //检查网络状态是否可用
                    if (!isWifiConnected() && !isMobileDataRestricted()) {
                        updateTaskToPauseDownload(item)
                    } else {
                        //只有受支持的才进入下载中队列
                        if (isPlatformSupported(item)) {
                            markDownloading(item)
                        }
                        startDownloadOnlyDatabase(item)
                    }
                }
                if (item.downloadStatus == 0) {
                    //检查网络状态是否可用
                    if (!isWifiConnected() && !isMobileDataRestricted()) {
                        updateTaskToPauseDownload(item)
                    } else {
                        markDownloadWaiting(item)
                    }
                }
                if (item.downloadStatus == 200) {
                    if (item.unzipStatus == 99) {
                        //设置为等待解压
                        unzipMutex.withLock { markUnzipWaiting(item) }
                    }
                }
            }
            // The download walk is awaited; the unzip walk is only launched, so this method can
            // return before it runs.
            notifyDownloadTask()
            notifyUnzipTask()
        }
    }

    /**
     *  启动下载的网络进入部分
     */
    suspend fun startDownloadOnlyNet(downloadTaskInfo: DownloadWithAppAndVersion) {
        withContext(EventManager.getInstance().downloadDispatcher) {
            startDownloadOnlyNetBody(downloadTaskInfo)
        }
    }

    /**
     *  开始等待队列中的下载任务
     */
    suspend fun startWaitingDownloadTask(downloadTask: DownloadWithAppAndVersion) {
        withContext(EventManager.getInstance().downloadDispatcher) {
            // Only queues the task; it starts in the walk below only if a slot is free.
            updateTaskToDownloadWaiting(downloadTask)
            notifyDownloadTask()
        }
    }

    /**
     *  开始等待队列中的下载任务，从查询条件中来看！
     */
    suspend fun startWaitingDownloadTaskByQuery(needWaitingTaskList: List<DownloadWithAppAndVersion>) {
        withContext(EventManager.getInstance().downloadDispatcher) {
            startWaitingDownloadTaskByQueryBody(needWaitingTaskList, this@AppCallManager)
        }
    }

    /**
     *  等待解压到对应的软件
     */
    suspend fun waitUnzip(downloadTask: DownloadWithAppAndVersion, isByTouch: Boolean) {
        withContext(Dispatchers.IO) {
            // notifyUnzipTask inside only launches its walk, which then waits for this lock.
            unzipMutex.withLock {
                waitUnzipBody(isByTouch, this@AppCallManager, downloadTask)
            }
        }
    }

    /**
     * 取消解压
     */
    suspend fun cancelUnzip(downloadTask: DownloadWithAppAndVersion) {
        withContext(Dispatchers.IO) {
            // Cancellation data is cleared under unzipMutex before the next walk is launched.
            removeUnzipDataByCancelUnzip(downloadTask)
            notifyUnzipTask()
        }
    }

    /**
     * 取消解压任务，从查询参数来看
     */
    suspend fun cancelUnzipByQuery(downloadTaskList: List<DownloadWithAppAndVersion>) {
        withContext(Dispatchers.IO) {
            cancelUnzipByQueryWork(downloadTaskList)
        }
    }

    /**
     *  完成下载
     */
    suspend fun completeDownload(downloadTask: DownloadWithAppAndVersion) {
        // No notify call follows here in this method.
        withContext(EventManager.getInstance().downloadDispatcher) {
            completeDownloadWork(downloadTask)
        }
    }


}
