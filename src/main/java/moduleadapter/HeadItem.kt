/*
 * Base class for module rows that show only a header. Each ModuleStyleEntity becomes one header
 * item that carries a HeadOnlyEntity built by the subclass, and the empty child layout is never
 * filled. Creating a group binding runs bindContent once for each new binding, while bindHead runs
 * every time the row is bound. Errors thrown by bindHead are caught and printed, so binding goes
 * on without them.
 */
package moduleadapter

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.norvinor.core.base.adapter.BaseMixAdapter
import com.norvinor.core.databinding.AbcEmptyLayoutBinding
import com.norvinor.core.kotlin.binding.bindView
import com.norvinor.core.kotlin.binding.inflateBinding
import com.norvinor.market.main.entity.ModuleStyleEntity

abstract class HeadItem<T, GROUP : ViewBinding> : ModuleItem<GROUP, AbcEmptyLayoutBinding>() {

    abstract fun createHeadEntity(moduleStyleEntity: ModuleStyleEntity): HeadOnlyEntity<T>

    abstract fun bindHead(binding: GROUP, headEntity: HeadOnlyEntity<T>?)

    override fun getMaxRecycledViews(): Int {
        return 0
    }

    override fun bindGroupView(itemView: View, mixItemEntity: BaseMixAdapter.MixItemEntity?) {
        convertGroup(this.bindView(itemView), mixItemEntity)
    }

    override fun createGroupBinding(parent: ViewGroup?): GROUP {
        if (parent == null) {
            // A null parent gives nothing to inflate into, so creation stops with a Throwable
            // instead of falling back to the superclass.
            throw Throwable("parent is null")
        }
        val groupBinding = this.inflateBinding<GROUP>(parent)
        onGroupBindingCreated(groupBinding)
        return groupBinding
    }

    override fun onGroupBindingCreated(binding: GROUP) {
        super.onGroupBindingCreated(binding)
        bindContent(binding)
    }

    /**
     * item时，内容处理
     */
    abstract fun bindContent(binding: GROUP)

    override fun toMixItems(multiItemEntity: ModuleStyleEntity): MutableList<BaseMixAdapter.MixItemEntity> {
        return mutableListOf(
            BaseMixAdapter.MixItemEntity(
                multiItemEntity.hashCode(),
                multiItemEntity.style,
                createHeadEntity(multiItemEntity),
                isHeader = true,
                isFirstData = false,
                isLastData = true,
                isBindWithHeader = false
            )
        )
    }

    override fun convertGroup(binding: GROUP, mixItemEntity: BaseMixAdapter.MixItemEntity?) {
        // A null item, or a value that is not a HeadOnlyEntity, reaches bindHead as null, so
        // subclasses must handle a null head.
        val headOnlyEntity = mixItemEntity?.value as? HeadOnlyEntity<T>
        try {
            bindHead(binding, headOnlyEntity)
        } catch (throwable: Exception) {
            throwable.printStackTrace()
        }
    }

    override fun convertChild(binding: AbcEmptyLayoutBinding, mixItemEntity: BaseMixAdapter.MixItemEntity?) {

    }

    data class HeadOnlyEntity<T>(
        val headData: ModuleStyleEntity?,
        val headValue: T?
    )
}
