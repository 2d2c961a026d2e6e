/*
 * Groups a game with its sub-accounts for the recycle screens. fastjson fills the annotated
 * fields, while data, index and isSelect have no annotation and keep their defaults unless matched
 * by name or set by the caller. accountNumbStr builds a styled count, with digits blue at 14dp and
 * the suffix at 10dp. accountNumStr gives the same count as plain text. isShow returns the
 * selection flag and logs it on each call.
 */
package com.norvinor.market.bt.entity

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.norvinor.core.utils.AppLogger
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

class RecycleGameEntity : Serializable {
    /**
     * 账号数量
     */
    @JSONField(name = "TotalCount")
    var accountNumb = 0

    /**
     * 游戏id
     */
    @JSONField(name = "GameId")
    var gameId = 0

    /**
     * 游戏名称
     */
    @JSONField(name = "GameName")
    var gameName = ""

    /**
     * 游戏图标
     */
    @JSONField(name = "Icon")
    var gameIcon = ""

    /**
     * 游戏分类
     */
    @JSONField(name = "Label")
    var category = ""

    //账号信息
    var data: MutableList<RecycleAccountEntity> = mutableListOf()

    /**
     * 标识在列表中的下标
     */
    var index = -1

    /**
     * 是否被选中
     */
    var isSelect = false

    /**
     * 小号数量字符串，数字部分高亮放大
     */
    val accountNumbStr:CharSequence
        get() {
            val str = accountNumb.toString() + "个小号"
            val result = SpannableString(str)
            // numbLen marks where the digits end. For accountNumb 12 the text is "12个小号", length
            // 5, so the number spans cover 0–2 and the suffix span covers 2–5.
            val numbLen = accountNumb.toString().length
            result.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(AppApplication.getmApplicationContext(),R.color.blue_5d9cec)),
                0,
                numbLen,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The true argument makes the size dip-based, so the digits are 14dp against 10dp for
            // the suffix.
            result.setSpan(
                AbsoluteSizeSpan(14,true),
                0,
                numbLen,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            result.setSpan(
                AbsoluteSizeSpan(10,true),
                numbLen,
                result.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return result
        }

    val accountNumStr:String
        get() {
            return "共" + accountNumb + "个小号"
        }

    fun isShow():Boolean{
        // Logs on every call, so each bind or check that calls isShow writes one log line.
        AppLogger.info("$gameName isSelect=${isSelect}")
        return isSelect
    }

}
