/*
 * Holds the one record the detail page shows in an observable field, so bindings update whenever
 * the activity sets it.
 */
package com.norvinor.market.bt.ui.moneyrecord

import androidx.databinding.ObservableField

import com.norvinor.market.bt.entity.EldaRiaEntity
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel

class EldaRiaDetailViewModel : BaseActivityViewModel() {

    /**
     * 爱心记录
     */
    val detail = ObservableField<EldaRiaEntity?>()
}
