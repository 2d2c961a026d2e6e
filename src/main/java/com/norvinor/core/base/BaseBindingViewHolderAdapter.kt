/*
 * Adapter base that inflates a ViewBinding for each row and builds the row's holder by reflection
 * from the subclass's generic arguments. onCreateDefViewHolder inflates the binding.
 * createBindingViewHolder then walks up from the runtime adapter class, asking findGenericArgument
 * first for the holder class and then for the binding class. createViewHolder calls that holder's
 * constructor with the binding. When a lookup finds nothing or construction fails, a plain
 * BaseBindingViewHolder wraps the binding instead.
 */
package com.norvinor.core.base

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.norvinor.core.kotlin.binding.inflateBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.lang.reflect.Constructor
import java.lang.reflect.GenericSignatureFormatError
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.MalformedParameterizedTypeException
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

abstract class BaseBindingViewHolderAdapter<T, VB : ViewBinding, VH : BaseBindingViewHolderAdapter.BaseBindingViewHolder<VB>>(
    data: List<T>? = null
) : BaseQuickAdapter<T, VH>(data) {

    /**
     * The View constructor leaves the binding unset until setBinding is called. Reading binding
     * while it is unset throws NullPointerException.
     */
    open class BaseBindingViewHolder<VB : ViewBinding>(view: View) : BaseViewHolder(view) {
        private var viewBinding: VB? = null
        val binding: VB
            get() = viewBinding!!
        /**
         * Context and resources are read once from the item view when the holder is built.
         */
        val context: Context = itemView.context
        val resources: Resources = context.resources

        constructor(binding: VB) : this(binding.root) {
            viewBinding = binding
        }

        protected fun setBinding(binding: VB?) {
            viewBinding = binding
        }
    }

    /**
     * Looks up a constructor with exactly the parameter types (adapter runtime class, binding
     * class) for inner classes, or (binding class) otherwise. The four reflection failures caught
     * below are printed and give null.
     */
    private fun createViewHolder(z: Class<*>, vbClass: Class<*>, binding: VB): VH? {
        try {
            // Non-static inner classes take the outer adapter as their first constructor argument
            val isInner = z.isMemberClass && !Modifier.isStatic(z.modifiers)
            val constructor: Constructor<*> = if (isInner) {
                z.getDeclaredConstructor(*arrayOf(javaClass, vbClass))
            } else {
                z.getDeclaredConstructor(*arrayOf(vbClass))
            }
            // This lets private or internal holder constructors be invoked.
            constructor.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            return if (isInner) {
                constructor.newInstance(this, binding) as VH
            } else {
                constructor.newInstance(binding) as VH
            }
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Checks only z's direct generic superclass and returns the first type argument, in
     * declaration order, that target is assignable from. A parameterized argument is judged by its
     * raw type, and type variables are skipped. For MyAdapter : BaseBindingViewHolderAdapter<Item,
     * ItemBinding, MyHolder>, target BaseViewHolder gives MyHolder and target ViewBinding gives
     * ItemBinding, provided Item matches neither.
     */
    private fun findGenericArgument(z: Class<*>, target: Class<*>): Class<*>? {
        var actualClass: Class<*>? = null
        try {
            val genericSuperclass = z.genericSuperclass
            if (genericSuperclass is ParameterizedType) {
                val typeArguments = genericSuperclass.actualTypeArguments
                for (i in typeArguments.indices) {
                    if (typeArguments[i] is Class<*>) {
                        if (target.isAssignableFrom(typeArguments[i] as Class<*>)) {
                            actualClass = typeArguments[i] as Class<*>
                            break
                        }
                    } else if (typeArguments[i] is ParameterizedType) {
                        val rawType = (typeArguments[i] as ParameterizedType).rawType
                        if (rawType is Class<*> && target.isAssignableFrom(rawType)) {
                            actualClass = rawType
                            break
                        }
                    }
                }
            }
        } catch (e: GenericSignatureFormatError) {
            e.printStackTrace()
        } catch (e: TypeNotPresentException) {
            e.printStackTrace()
        } catch (e: MalformedParameterizedTypeException) {
            e.printStackTrace()
        }
        return actualClass
    }

    @Suppress("UNCHECKED_CAST")
    protected open fun createBindingViewHolder(binding: VB): VH {
        var actualClass: Class<*>? = null
        var cls: Class<*>? = javaClass
        // Climbs superclasses until one declares a concrete holder argument, so a subclass without
        // its own type arguments picks them up from an ancestor.
        while (actualClass == null && cls != null) {
            actualClass = findGenericArgument(cls, BaseViewHolder::class.java)
            cls = cls.superclass
        }
        if (actualClass == null) {
            return BaseBindingViewHolder(binding) as VH
        }
        var vbClass: Class<*>? = null
        var cls2: Class<*>? = javaClass
        while (vbClass == null && cls2 != null) {
            vbClass = findGenericArgument(cls2, ViewBinding::class.java)
            cls2 = cls2.superclass
        }
        var holder: VH? = null
        if (vbClass != null) {
            holder = createViewHolder(actualClass, vbClass, binding)
        }
        return holder ?: BaseBindingViewHolder(binding) as VH
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): VH {
        // A null parent hands creation to the library's default path, which skips binding
        // inflation and onViewHolderCreated.
        if (parent == null) {
            return super.onCreateDefViewHolder(null, viewType)
        }
        val binding: VB = inflateBinding(parent)
        val vh = createBindingViewHolder(binding)
        onViewHolderCreated(vh)
        return vh
    }

    /**
     * Called with each holder built from a non-null parent, after construction and before it is
     * returned. It is empty by default.
     */
    open fun onViewHolderCreated(bindingViewHolder: VH) {}
}
