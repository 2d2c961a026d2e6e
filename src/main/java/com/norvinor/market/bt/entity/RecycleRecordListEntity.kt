/*
 * Holds one page of recycle records: a total count, a total amount and the record list, all parsed
 * by fastjson from the annotated keys. Each nested record maps one recycle or redeem event and
 * derives from it which buttons to show and the text for its row. Status picks the event kind, 1
 * for recycle and 2 for redeem, and drives the time label, time value and amount text together,
 * while recovery drives moneyStr. Both button checks compare newestUserId with
 * AppSettings.getBtUserId(), so their result depends on the user signed in when they are read.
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
import app.activities.AppSettings
import java.io.Serializable

class RecycleRecordListEntity : BaseEntity() {
    /**
     * 总数
     */
    @JSONField(name = "Total")
    var total = 0
    /**
     * 总金额
     */
    @JSONField(name = "TotalMoney")
    var totalMoney = 0
    /**
     * 数据
     */
    @JSONField(name = "Data")
    var data:MutableList<RecycleRecordEntity> = mutableListOf()

    class RecycleRecordEntity : Serializable {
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
         * 主键id
         */
        @JSONField(name = "Id")
        var id = 0L
        /**
         * 低收价格
         */
        @JSONField(name = "MinMoney")
        var minSaleMoney = 0
        /**
         * 最新的用户id
         */
        @JSONField(name = "NewUserid")
        var newestUserId = 0L
        /**
         * 回收价格
         */
        @JSONField(name = "RecMoney")
        var recoveryMoney = 0
        /**
         * 赎回价格
         */
        @JSONField(name = "RdmMoney")
        var redeemMoney = 0
        /**
         * 游戏名称
         */
        @JSONField(name = "Title")
        var gameTitle = ""

        /**
         * 游戏图标
         */
        @JSONField(name = "Icon")
        var gameIcon = ""

        /**
         * 游戏状态（是否开服）
         */
        @JSONField(name = "GameStatus")
        var gameStatus = -1

        /**
         * 小号名称
         */
        @JSONField(name = "AccountName")
        var accountName = ""

        /**
         * 小号状态
         */
        @JSONField(name = "AccountStatus")
        var accountStatus = -1

        /**
         * 账号状态（Recovery=0正在寄售，Recovery==1已回收）
         */
        @JSONField(name = "Recovery")
        var recovery = -1

        /**
         * 回收（状态）
         */
        @JSONField(name = "Status")
        var status = -1
        /**
         * 回收时间
         */
        @JSONField(name = "RecTime")
        var pawnTime = ""

        /**
         * 赎回时间
         */
        @JSONField(name = "RdmTime")
        var rdmTime = ""


        /**
         * 是否显示赎回按钮
         */
        val redeemBtnVis:Boolean
            get(){
                // All conditions must hold: status 1 and recovery 1, account status 0, the current
                // user as newest owner, and pawnTime elapsed less than 72 hours as measured by
                // DateUtils.
                return status == 1 && recovery == 1 && accountStatus == 0 &&
                        newestUserId == AppSettings.getBtUserId() &&
                        //只有3天以内才会显示赎回按钮
                        DateUtils.elapsedSince(pawnTime) < DateUtils.hoursToMillis(72)
            }

        /**
         * 当账号状态为正在出售且无人赎回以及开服状态，可以去销售
         */
        val saleBtnVis:Boolean
            get(){
                // Unlike the redeem check, this ignores status, recovery and time; it needs only
                // gameStatus 1, accountStatus 0 and the current user as owner.
                return gameStatus == 1 && accountStatus == 0 && newestUserId == AppSettings.getBtUserId()
            }

        /**
         * 回收或赎回的 时间 字符串
         */
        val timeHint:String
        get() {
            // Any status other than 1 or 2 gives empty text, matching the empty timeStr and
            // thirdStr for that case.
            return when(status){
                1 -> "回收时间"
                2 -> "赎回时间"
                else -> ""
            }
        }

        val timeStr:CharSequence
        get() {
            return when(status){
                1->{
                    DateUtils.formatDate(pawnTime).toString()
                }
                2->{
                    DateUtils.formatDate(rdmTime).toString()
                }
                else ->{
                    ""
                }
            }
        }


        /**
         * 回收或者返还金额 的 金额 字符串
         */
        val thirdStr:CharSequence
        get() {
            val hint = when(status){
                1-> "回收金额："
                2->"赎回金额："
                else ->""
            }
            // Stays empty when status is neither 1 nor 2, so no span is ever set on an empty
            // string.
            var result:CharSequence = ""
            if(hint.isNotEmpty()){
                result = if(status == 1 ){
                    SpannableString(hint + recoveryMoney + "爱心币")
                }else{
                    // Redeem money is fen formatted as yuan with a trailing ¥, whereas moneyStr
                    // appends 元.
                    SpannableString(hint+FormatUtils.formatFenAsYuan(redeemMoney)+"¥")
                }
                // The red span covers only the number. It starts after the hint and stops before
                // the unit, trimming 3 characters for "爱心币" or 1 for "¥". For example, status 1
                // with recoveryMoney 50 gives "回收金额：50爱心币": the hint length is 5 and the total is
                // 10, so the span runs 5–7 over "50".
                result.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(AppApplication.getmApplicationContext(),R.color.red_ff0000)),
                    hint.length,
                    if(status == 1 ) result.length - 3 else result.length - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return result
        }


        val moneyStr:String
        get() {
            // Keyed on recovery rather than status; only 0 gives the coin text, and the unset -1
            // takes the yuan branch.
            return if (recovery == 0){
                "$recoveryMoney" +"爱心币"
            }else{
                FormatUtils.formatFenAsYuan(redeemMoney)+"元"
            }
        }




    }


}
