package com.norvinor.market.main.ui.module

import com.norvinor.core.base.BaseViewModel
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray

class ModuleTestViewModel : BaseViewModel() {
    /**
     * 加载福利等接口
     */
    private fun loadWelfareData() {
        rxHttpRequest {
            request {
            }
            setTimeout(3)
        }
    }

    // 数组长度超过 maxSize 时只保留前 maxSize 项，其他情况原样返回
    private fun JSON.truncateArray(maxSize: Int?): JSON {
        val array = this as? JSONArray ?: return this
        // Null maxSize means no limit; for example, five items with maxSize 3 keep items 0 to 2.
        if (maxSize == null || array.size <= maxSize) {
            return this
        }
        // Copying into a new JSONArray keeps the result independent of the original list's
        // storage.
        val truncated = JSONArray()
        for (item in array.subList(0, maxSize)) {
            truncated.add(item)
        }
        return truncated
    }
}
