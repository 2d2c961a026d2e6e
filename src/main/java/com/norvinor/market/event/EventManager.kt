/*
 * Routes app-wide events from background code to shared view models and to whatever activity is on
 * top of the activity stack. Most send methods first post data to LiveData fields of a lazily
 * obtained EventViewModel. Depending on the method, they then skip the rest when no activity is on
 * top, the top screen is blacklisted or it isn't an AppCompatActivity; otherwise they call a
 * view-model hook or show a toast or dialog on the main thread. Push messages arrive as JSON and
 * are parsed on an IO coroutine, then dispatched by notice type to the top activity or to a chat
 * notification. A set of pending message texts, shared by the tip and re-login dialogs, keeps
 * identical text from opening a second dialog.
 */
package com.norvinor.market.event

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.activities.ActivityStack
import app.log.logWarning
import com.lxj.xpopup.interfaces.SimpleCallback
import com.norvinor.core.base.BaseApplication
import com.norvinor.core.runOnMainThread
import com.norvinor.core.getScope
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.AppApplication
import com.norvinor.market.data.entity.ChatMsgEntity
import com.norvinor.market.data.entity.MessageEntity
import com.norvinor.market.data.entity.NetworkStateEventEntity
import com.norvinor.market.main.ui.NormalDialog
import com.norvinor.market.main.ui.splash.SplashActivity
import com.norvinor.market.main.ui.user.UserViewModel
import com.norvinor.market.receiver.AppReceiver
import com.norvinor.market.ui.activity.AgreementActivity
import com.norvinor.market.ui.activity.GoogleActivity
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.ui.fragment.KidModeDialogFragment
import com.norvinor.market.util.IPHelper
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.NotificationHelper
import com.norvinor.market.util.android.NormalUtil
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

/**
 * Single shared instance; the private constructor leaves the companion's Holder as the only place
 * that creates one.
 */
class EventManager private constructor() {

    /**
     * Taken from the application-wide ViewModel provider, so every caller shares one
     * EventViewModel whose LiveData outlives individual activities.
     */
    val appEventViewModel: EventViewModel by lazy {
        BaseApplication.instance().appViewModelProvider[EventViewModel::class.java]
    }

    // Activities on which app events are not forwarded to the UI
    val activityBlacklist: Array<Class<out Activity>>
        get() = arrayOf(SplashActivity::class.java, AgreementActivity::class.java, GoogleActivity::class.java)

    /**
     * Keys are the dialog texts themselves. An entry is added before a dialog shows and removed by
     * its buttons or dismiss callback. It is only touched from coroutines launched on
     * Dispatchers.Main.
     */
    private val pendingMessages = mutableSetOf<CharSequence>()

    /**
     * Backed by a single thread, so coroutines dispatched here run one at a time in submission
     * order.
     */
    val downloadDispatcher: ExecutorCoroutineDispatcher by lazy {
        val downloadExecutor = Executors.newSingleThreadExecutor()
        downloadExecutor.asCoroutineDispatcher()
    }

    val userViewModel: UserViewModel by lazy {
        BaseApplication.instance().appViewModelProvider[UserViewModel::class.java]
    }

    companion object {
        /**
         * Renames the Java getter of this property, which would otherwise clash with the explicit
         * getInstance() below.
         */
        @get:JvmName("instanceValue")
        val instance = Holder.holder

        @JvmStatic
        fun getInstance(): EventManager {
            return instance
        }

        /**
         * The instance is built once, during JVM class initialization of this holder.
         */
        private object Holder {
            val holder = EventManager()
        }
    }

    /**
     * Reads the current LiveData value; a value just sent with postValue in sendNetworkEvent is
     * applied later on the main thread, so it may not be visible yet.
     */
    fun getNetworkStateEvent(): NetworkStateEventEntity? {
        return appEventViewModel.networkStateData.value
    }

    fun resetAppEvents() {
        appEventViewModel.resumeDownloadTask()
    }

    /**
     * The event is always posted, even with no activity open. The direct onAppChanged call happens
     * only for a non-blacklisted AppCompatActivity on top.
     */
    fun sendPackageEvent(action: Int, packageName: String) {
        appEventViewModel.downloadEventData.postValue(EventEntity(action, packageName))
        val topAty = ActivityStack.topActivity ?: return
        if (activityBlacklist.contains(topAty.javaClass)) {
            return
        }
        if (topAty is AppCompatActivity) {
            appEventViewModel.onAppChanged(action, packageName)
        }
    }

    /**
     * A failed resource lookup is printed and becomes null, which the String overload then drops
     * without a toast.
     */
    fun sendToastEvent(@StringRes resId: Int) {
        val data: String? = try {
            AppApplication.getInstance().getString(resId)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        sendToastEvent(data)
    }

    /**
     * Runs in the top activity's lifecycleScope, so a toast still pending when that activity is
     * destroyed is cancelled.
     */
    fun sendToastEvent(data: String?) {
        if (data == null) {
            return
        }
        val topAty = ActivityStack.topActivity
        if (topAty == null || topAty !is AppCompatActivity) {
            return
        }
        topAty.lifecycleScope.launch(Dispatchers.Main) {
            NormalUtil.showToast(topAty, data)
        }
    }

    /**
     * Passes no clip text, so showTipDialog builds the single-button variant.
     */
    fun sendDialogEvent(@StringRes resId: Int) {
        val data: String? = try {
            AppApplication.getInstance().getString(resId)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        sendDialogEvent(data, null)
    }

    /**
     * Null or blank text is not rejected here but later in showTipDialog, after the coroutine has
     * launched.
     */
    fun sendDialogEvent(data: String? = null, clipMessage: String? = null) {
        val topAty = ActivityStack.topActivity
        if (topAty == null || topAty !is AppCompatActivity) {
            return
        }
        topAty.lifecycleScope.launch(Dispatchers.Main) {
            showTipDialog(topAty, data, clipMessage)
        }
    }

    /**
     * Same flow as sendPackageEvent: always posted, and forwarded to notifyEvent only for a
     * non-blacklisted AppCompatActivity.
     */
    fun sendActionEvent(action: Int, data: String? = null) {
        val eventEntity = EventEntity(action, data)
        appEventViewModel.eventData.postValue(eventEntity)
        val topAty = ActivityStack.topActivity
        if (topAty != null) {
            if (activityBlacklist.contains(topAty.javaClass)) {
                return
            }
            if (topAty is AppCompatActivity) {
                appEventViewModel.notifyEvent(eventEntity)
            }
        }
    }

    /**
     * Only posts; no top-activity check is made.
     */
    fun sendViewEvent(viewEventEntity: ViewEventEntity) {
        appEventViewModel.downloadTaskData.postValue(viewEventEntity)
    }

    fun sendFollowEvent(isFollow: Boolean, appId: Long) {
        appEventViewModel.recordEventData.postValue(FollowAppEventEntity(isFollow, appId))
    }

    /**
     * A null event skips posting and onNetChanged, but still reaches the IPHelper lookup below
     * when a suitable activity is on top.
     */
    fun sendNetworkEvent(networkStateEvent: NetworkStateEventEntity?) {
        if (networkStateEvent != null) {
            appEventViewModel.networkStateData.postValue(networkStateEvent)
            logWarning("networkStateEvent->${networkStateEvent.newNetworkState}")
        }
        val topAty = ActivityStack.topActivity
        if (topAty != null) {
            if (activityBlacklist.contains(topAty.javaClass)) {
                return
            }
            if (topAty is AppCompatActivity) {
                if (networkStateEvent != null) {
                    appEventViewModel.onNetChanged(networkStateEvent)
                }
                // Hops to the main thread because this method can be called from any thread.
                runOnMainThread {
                    val ipHelper = IPHelper
                    ipHelper.loadLookupPage(topAty)
                }
            }
        }
    }

    /**
     * Blank or repeated messages are filtered inside showLoginInAgainDialog, so the session reset
     * there is skipped for them too.
     */
    fun sendLoginInAgainDialogEvent(message: String?) {
        val topAty = ActivityStack.topActivity
        if (topAty == null || topAty !is AppCompatActivity) {
            return
        }
        topAty.lifecycleScope.launch(Dispatchers.Main) {
            showLoginInAgainDialog(topAty, message)
        }
    }

    /**
     * Only the codes 300 and 400 are handled; any other action is ignored.
     */
    fun sendMessageEvent(action: Int, data: String?) {
        if (action == 300) {
            handleAppReceiverMessage(data)
        } else if (action == 400) {
            // The top activity is read on an IO coroutine, and the dialog is then shown back on
            // the main thread.
            getScope().launch(Dispatchers.IO) {
                val topAty = ActivityStack.topActivity
                if (topAty != null && topAty is AppCompatActivity) {
                    runOnMainThread {
                        KidModeDialogFragment.show(topAty, false)
                    }
                }
            }
        }
    }

    /**
     * noticeType 0 goes to an OnMessageListener activity or a generic message display; 9 is a chat
     * message; other types are ignored. Any exception while parsing or dispatching is printed and
     * logged instead of propagating.
     */
    private fun handleAppReceiverMessage(data: String?) {
        getScope().launch(Dispatchers.IO) {
            try {
                val messageEntity = JsonUtils.fromJson(data, MessageEntity::class.java)
                if (messageEntity.noticeType == 0) {
                    val topAty = ActivityStack.topActivity
                    if (topAty != null) {
                        if (topAty is AppReceiver.OnMessageListener) {
                            runOnMainThread {
                                topAty.onReceived(messageEntity)
                            }
                        } else if (topAty is AppCompatActivity) {
                            runOnMainThread {
                                NormalUtil.showAppReceiverMessageForGameOrder(topAty, messageEntity)
                            }
                        }
                    }
                } else if (messageEntity.noticeType == 9) {
                    val topAty = ActivityStack.topActivity
                    if (topAty != null) {
                        // The same JSON is parsed a second time, this time into the chat entity.
                        val entity = com.norvinor.core.utils.JsonUtils.fromJson(data, ChatMsgEntity::class.java)
                        if (topAty is AppReceiver.OnMessageReceivedListener) {
                            // This call happens directly on the IO coroutine, unlike the other
                            // branches, which hop to the main thread.
                            topAty.onReceived(entity)
                        } else {
                            if (entity != null) {
                                // Copies the sender id into userId before storing the message and
                                // showing its notification.
                                entity.userId = entity.fromId
                            }
                            runOnMainThread {
                                AppApplication.getInstance().addNewMessage(entity)
                                NotificationHelper.showChatNotification(topAty, entity)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.info("${this.javaClass}透传信息错误信息$e")
            }
        }
    }

    /**
     * The dialog can't be closed by back press or an outside touch, so its pendingMessages entry
     * is freed only through a button. With clip text, the ensure button copies that text to the
     * clipboard, toasts, and opens the service chat.
     */
    private fun showTipDialog(activity: AppCompatActivity, message: CharSequence?, clipMessage: String?) {
        if (message.isNullOrBlank() || pendingMessages.contains(message)) {
            return
        }
        pendingMessages.add(message)
        NormalDialog.show(activity, {
            dismissOnBackPressed(false)
            dismissOnTouchOutside(false)
        }, {
            if (clipMessage.isNullOrBlank()) {
                setMessage(message)
                setEnsureButton("知道了") {
                    pendingMessages.remove(message)
                }
            } else {
                setMessage(
                    StringBuilder(message).apply {
                        // Adds a full-width full stop only when the text is non-blank and ends in
                        // neither "." nor "。". For example, "Network error" becomes "Network
                        // error。" before the fixed sentence is appended, while "Done." stays
                        // unchanged.
                        if (isNotBlank() && !endsWith(".") && !endsWith("。")) {
                            this.append("。")
                        }
                    }.append("错误信息已保存在剪切板，您可以选择联系客服，将报错信息粘贴后发送给我们！")
                )
                setEnsureButton("联系客服") {
                    (activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let { clipboard ->
                        clipboard.setPrimaryClip(ClipData.newPlainText("catch", clipMessage))
                        // Goes through sendToastEvent, so the toast appears on whatever activity
                        // is on top at click time.
                        getInstance().sendToastEvent("错误信息已拷贝到剪贴板")
                    }
                    WebActivity.startServiceChat(activity)
                    pendingMessages.remove(message)
                }
                setCancelButton("知道了") {
                    pendingMessages.remove(message)
                }
            }
        })
    }

    /**
     * The user session is reset before the dialog shows. The entry is cleared in onDismiss as well
     * as by the buttons, so closing the dialog any other way also frees the text.
     */
    private fun showLoginInAgainDialog(activity: AppCompatActivity, message: String?) {
        if (message.isNullOrBlank() || pendingMessages.contains(message)) {
            return
        }
        LoginUtil.resetUserSession()
        pendingMessages.add(message)
        NormalDialog.show(activity, {
            setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    pendingMessages.remove(message)
                }
            })
        }, {
            setMessage(message)
            setEnsureButton("去登录") {
                pendingMessages.remove(message)
                // Uses the application instance as the context, not the dialog's activity.
                LoginUtil.startNewLogin(AppApplication.getInstance())
            }
            setCancelButton("取消") {
                pendingMessages.remove(message)
            }
        })
    }
}
