/*
 * Keeps an open-or-closed flag for eight FAQ entries. It hands out one bound command per entry
 * that flips that entry's flag. ObservableArrayMap notifies the bindings of each change.
 */
package com.norvinor.market.bt.ui.rebate

import androidx.databinding.ObservableArrayMap

import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel

import app.binding.BindingAction
import app.binding.BindingCommand

class QuestionViewModel : BaseActivityViewModel() {

    /**
     * 记录每个 item 的展开/收起状态：key 为问题索引，value 为是否展开
     */
    val expandMap = ObservableArrayMap<Int, Boolean>().apply {
        // Keys 0 to 7 must be pre-filled, because getCommand unwraps the current value with !! and
        // a missing key would throw.
        this[0] = false
        this[1] = false
        this[2] = false
        this[3] = false
        this[4] = false
        this[5] = false
        this[6] = false
        this[7] = false
    }

    /**
     * 生成切换指定 key 状态的命令
     */
    fun getCommand(key: Int): BindingCommand<Any> {
        return BindingCommand(BindingAction {
            // Flips the stored flag; for example, key 3 going from false to true opens that entry.
            expandMap[key] = !expandMap[key]!!
        })
    }


}
