package moduleadapter

import androidx.viewbinding.ViewBinding
import com.norvinor.core.base.adapter.BaseMixAdapter
import com.norvinor.market.main.entity.ModuleStyleEntity

/**
 * 模块Item
 */
abstract class ModuleItem<GROUP : ViewBinding, CHILDREN : ViewBinding> :
    BaseMixAdapter.MixItemProvider<ModuleStyleEntity, GROUP, CHILDREN>()
