/*
 * Groups small UI and data helpers. They cover a binding prompt that opens BindAccountInfoActivity
 * with the user's current binding flags, a background rebuild of the stored game list with pinyin
 * added, soft-keyboard show and hide, and dialog window sizing relative to the screen. Both
 * keyboard helpers use the application context and swallow any exception, so they never throw to
 * the caller.
 */
package com.norvinor.market.bt.util

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.FloatRange
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.market.AppApplication
import com.norvinor.market.bt.db.entity.GameEntity
import com.norvinor.market.bt.mvvm.log.CLog
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.ui.activity.BindAccountInfoActivity
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import cn.hutool.extra.pinyin.PinyinUtil

class NormalUtil {
    companion object {
        /**
         * The lambda after the "去绑定" label reads userEntity when it runs, builds the extras and
         * starts the activity.
         */
        fun showBindPrompt(mContext: Context, userEntity: UserEntity) {
            com.norvinor.market.util.android.NormalUtil.showMessageDialog(
                mContext, "绑定提醒",
                "该功能需先绑定示例游戏账号，是否绑定？", "去绑定", {
                    val bundle = Bundle()
                    var phoneNum = userEntity.phoneNumber ?: ""
                    phoneNum = phoneNum.trim()
                    var phoneValue = 0L
                    // A blank or non-numeric number fails toLong and leaves 0, which counts as
                    // unbound. For example, "13800000000" lies in the range and gives true, while
                    // "138" gives false.
                    try {
                        phoneValue = phoneNum.toLong()
                    } catch (e: Exception) {
                    }
                    // 仅以 1 开头的 11 位号码视为已绑定手机
                    bundle.putBoolean(
                        "extra_mobilebind",
                        phoneValue in 10000000001 until 20000000000
                    )
                    bundle.putBoolean(
                        "extra_qqbind",
                        userEntity.isBindQQ
                    )
                    bundle.putBoolean(
                        "extra_wxbind",
                        userEntity.isBindWX
                    )
                    val intent = Intent(mContext, BindAccountInfoActivity::class.java)
                    intent.putExtras(bundle)
                    // NEW_TASK allows the activity to start from a non-Activity context.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    mContext.startActivity(intent)
                }, "取消", null, true, true, null, null
            )
        }

        /**
         * The chain first calls the DAO's deleteAll, then writes pinyin into each entity of the
         * caller's list in place, then inserts the whole list. The work runs on the computation
         * scheduler with no observeOn, so callback(true) runs on that background thread. On error
         * only the message is logged, and callback(true) never comes.
         */
        @JvmStatic
        fun syncAllGames(context: Context, allGame: MutableList<GameEntity>, callback: ((Boolean) -> Unit)) {
            // Reports false before any work so callers can show a syncing state. The later call
            // reports true.
            callback(false)
            val disposables = io.reactivex.disposables.CompositeDisposable()
            disposables.add(
                Observable.fromCallable { AppDataBase.getInstance().appDownloadDao.deleteAll() }.map {
                    for (data in allGame) {
                        // Title is converted with an empty separator, so the syllables are joined
                        // without spaces.
                        data.pinyin = PinyinUtil.getPinyin(data.Title, "")
                    }
                }.map {
                    AppDataBase.getInstance().appDownloadDao.insert(allGame)
                    Unit
                }.subscribeOn(Schedulers.computation())
                    .subscribe({
                        // The sync time is saved only after a successful insert.
                        BtMarketPrefs.setAllGameNameTime(System.currentTimeMillis())
                        callback(true)
                    }, { CLog.error(it.message) }) {  }
            )
        }
        @JvmStatic
        fun hideSoftInput(v: View) {
            try {
                val mInputMethodManager = AppApplication.getmApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                mInputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
            } catch (e: Exception) {
            }
        }

        /**
         * The width and height arguments are fractions of the screen size; for example, a screen
         * width of 1080 with 0.8 gives 864. A height of 0 keeps the window's current height.
         */
        @JvmStatic
        fun setWindowSize(
            window: Window,
            @FloatRange(from = 0.0, to = 1.0) with: Float = 0.8f,
            @FloatRange(from = 0.0, to = 1.0) height: Float = 0f
        ) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            val layoutParams = window.attributes
            layoutParams.width = (ScreenUtils.getScreenWidth() * with).toInt()
            if (height != 0f) {
                layoutParams.height = (ScreenUtils.getScreenHeight() * height).toInt()
            }
            // Reassigning attributes is what makes the window apply the new size.
            window.attributes = layoutParams
        }

        @JvmStatic
        fun showSoftInput(v: View) {
            try {
                val mInputMethodManager = AppApplication.getmApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                mInputMethodManager.showSoftInput(v, 0)
            } catch (e: Exception) {
            }
        }
    }
}
