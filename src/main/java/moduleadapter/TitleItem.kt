/*
 * Base class for modules drawn as a shared title row followed by child rows that the subclass
 * supplies. toMixItems flattens one ModuleStyleEntity into a header item followed by its children.
 * Group bindings are always the title view binding. Child bindings are inflated from the
 * subclass's CHILDREN type and passed to onChildBindingCreated.
 */
package moduleadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.norvinor.core.base.adapter.BaseMixAdapter
import com.norvinor.core.kotlin.binding.inflateBinding
import com.norvinor.market.databinding.ModuleItemTitleViewBinding
import com.norvinor.market.main.entity.ModuleStyleEntity
import app.gamelist.ModuleTitleBinder

abstract class TitleItem<CHILDREN : ViewBinding> :
    ModuleItem<ModuleItemTitleViewBinding, CHILDREN>() {

    abstract fun createChildEntities(multiItemEntity: ModuleStyleEntity): List<BaseMixAdapter.MixItemEntity>

    override fun bindGroupView(itemView: View, mixItemEntity: BaseMixAdapter.MixItemEntity?) {
        val groupBinding = ModuleItemTitleViewBinding.bind(itemView)
        this.convertGroup(groupBinding, mixItemEntity)
    }

    override fun createChildBinding(parent: ViewGroup?): CHILDREN {
        if (parent != null) {
            val childBinding = this.inflateBinding<CHILDREN>(parent)
            onChildBindingCreated(childBinding)
            return childBinding
        }
        return super.createChildBinding(parent)
    }


    /**
     * The type argument is ignored, so title rows of every style report the same view type.
     */
    override fun toViewType(type: Int): Int {
        return 594052984
    }

    override fun toMixItems(multiItemEntity: ModuleStyleEntity): MutableList<BaseMixAdapter.MixItemEntity> {
        val result = mutableListOf<BaseMixAdapter.MixItemEntity>()
        // The header value is a clone with dataJsonObject cleared, so the title item keeps only
        // style fields. The original entity, with its data intact, still goes to
        // createChildEntities.
        result.add(
            BaseMixAdapter.MixItemEntity(
                multiItemEntity.hashCode(),
                multiItemEntity.style,
                multiItemEntity.clone().apply { dataJsonObject = null },
                isHeader = true,
                isFirstData = false,
                isBindWithHeader = false,
                isLastData = false
            )
        )
        result.addAll(createChildEntities(multiItemEntity))
        return result
    }

    override fun convertGroup(binding: ModuleItemTitleViewBinding, mixItemEntity: BaseMixAdapter.MixItemEntity?) {
        val moduleStyleEntity = mixItemEntity?.value as? ModuleStyleEntity
        // The binder's flag is true when the item found at this entity's own index has the same
        // itemType as the item being bound.
        val firstMixEntity =
            getMixItem(indexOfMixItem(mixItemEntity))
        ModuleTitleBinder.bind(
            binding,
            moduleStyleEntity,
            firstMixEntity?.itemType == mixItemEntity?.itemType
        )
    }

    override fun createGroupBinding(parent: ViewGroup?): ModuleItemTitleViewBinding {
        if (parent != null)
            return ModuleItemTitleViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return super.createGroupBinding(parent)
    }



}
