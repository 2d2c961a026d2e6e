/*
 * Describes one game sub-account in the recycle flow, filled by fastjson from the keys named in
 * each annotation, with money amounts kept as integers. Computed properties turn these fields into
 * display text. The recovery flag chooses between the recycle reward, a raw 爱心币 count, and the
 * redeem price, formatted from fen to 元. The creation-time getter reads the application context
 * for its color, so it needs the application to be running.
 */
package com.norvinor.market.bt.entity

import com.norvinor.market.util.network.http.BaseEntity

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.bt.util.DateUtils
import com.norvinor.market.bt.util.FormatUtils
import com.alibaba.fastjson.annotation.JSONField

/**
 * 回收的游戏账号信息
 */
class RecycleAccountEntity : BaseEntity(){
    /**
     * 账号id
     */
    @JSONField(name = "AccountId")
    var accountId = 0L

    /**
     * 游戏id
     */
    @JSONField(name = "GameId")
    var gameId = 0

    /**
     * 低收价格
     */
    @JSONField(name = "MinMoney")
    var minMoney = 0

    /**
     * 账号累计充值金额
     */
    @JSONField(name = "AccountTotalPay")
    var rechargeMoney = 0

    /**
     * 官方回收价
     */
    @JSONField(name = "RecoveryMoney")
    var recoveryMoney = 0

    /**
     * 赎回价格
     */
    @JSONField(name = "RedeemMoney")
    var redeemMoney = 0

    /**
     * 小号名称
     */
    @JSONField(name = "AccountName")
    var accountName :String= ""

    /**
     * 小号状态
     */
    @JSONField(name = "Status")
    var accountStatus = -1

    /**
     * 游戏状态（是否开服）
     */
    @JSONField(name = "GameStatus")
    var gameStatus = -1

    /**
     * 账号状态（Recovery=0正在寄售，Recovery==1已回收）
     */
    @JSONField(name = "Recovery")
    var recovery = -1


    /**
     * 创建时间
     */
    @JSONField(name = "CreateTime")
    var createDate = ""

    /**
     * 游戏名称
     */
    @JSONField(name = "GameName")
    var gameName = ""

    /**
     * 账号状态字符串
     */
    val statusHint : String
        get(){
            // Only recovery 0 gets the reward label; 1 and the unset default -1 both fall through
            // to the redeem label.
            return if (recovery == 0){
                "获得爱心："
            }else{
                "赎回金额："
            }
        }

    /**
     * 回收或赎回金额
     */

    val thirdStr:String
        get(){
            return if (recovery == 0){
                recoveryMoney.toString() + "爱心币"
            }else{
                // Only redeemMoney goes through formatFenAsYuan; recoveryMoney above is shown as
                // the raw integer.
                FormatUtils.formatFenAsYuan(redeemMoney) + "元"
            }
        }

    /**
     * 充值金额
     */
    val rechargeStr:CharSequence
        get(){
            // Wrapped in a SpannableString, but no span is set, so it renders as plain text.
            return SpannableString(FormatUtils.formatFenAsYuan(rechargeMoney) + "元")
        }

    /**
     * 创建时间字符串
     */
    val createDateStr: CharSequence
        get(){
            val dateStr = "创建：" + DateUtils.formatDateMinute(createDate)
            val result = SpannableString(dateStr)
            // The span starts at 3, the length of the "创建：" prefix, so the prefix keeps the
            // default color and only the formatted date, up to the end, turns blue.
            result.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(AppApplication.getmApplicationContext(),R.color.blue_5d9cec)),
                3,
                result.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return result
        }
}
