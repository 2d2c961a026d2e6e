package base

import android.content.Intent

/**
 * 初始化数据
 */
interface Initializable {
    /**
     * 初始化数据
     */
    fun initData()

    /**
     * 处理传入的[Intent]，默认不做处理
     */
    fun handleIntent(intent: Intent) {
    }
}
