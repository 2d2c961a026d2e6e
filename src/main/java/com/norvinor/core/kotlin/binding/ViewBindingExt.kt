package com.norvinor.core.kotlin.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * The binding class an owner works with, read from the generic arguments of its class hierarchy.
 * Without declaring: the first ViewBinding class argument, from the owner's direct superclass
 * upwards. With declaring: the argument given to declaring's type parameter number index,
 * following type variables down to the owner's class (for classes with several bindings).
 */
fun bindingClass(owner: Any, declaring: Class<*>? = null, index: Int = 0): Class<*> {
    val found = if (declaring == null) firstBindingArgument(owner.javaClass) else typeArgument(owner.javaClass, declaring, index)
    return found ?: throw IllegalArgumentException("no ViewBinding type argument on ${owner.javaClass.name}")
}

private fun rawClass(type: Type?): Class<*>? = when (type) {
    is Class<*> -> type
    is ParameterizedType -> type.rawType as? Class<*>
    else -> null
}

private fun firstBindingArgument(start: Class<*>): Class<*>? {
    var cls: Class<*>? = start
    while (cls != null) {
        (cls.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach { argument ->
            val raw = rawClass(argument)
            if (raw != null && ViewBinding::class.java.isAssignableFrom(raw)) return raw
        }
        cls = cls.superclass
    }
    return null
}

private fun typeArgument(start: Class<*>, declaring: Class<*>, index: Int): Class<*>? {
    val resolved = HashMap<TypeVariable<*>, Type>()
    var cls: Class<*>? = start
    while (cls != null && cls != declaring) {
        val superType = cls.genericSuperclass
        if (superType is ParameterizedType) {
            val variables = (superType.rawType as Class<*>).typeParameters
            superType.actualTypeArguments.forEachIndexed { i, argument ->
                resolved[variables[i]] = if (argument is TypeVariable<*>) resolved[argument] ?: argument else argument
            }
        }
        cls = cls.superclass
    }
    if (cls == null) return null
    return rawClass(resolved[declaring.typeParameters[index]])
}

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateBinding(
    owner: Any,
    inflater: LayoutInflater,
    parent: ViewGroup? = null,
    attachToParent: Boolean = false,
): VB = inflateBindingClass(bindingClass(owner), inflater, parent, attachToParent) as VB

fun <VB : ViewBinding> inflateBinding(owner: Any, parent: ViewGroup): VB =
    inflateBinding(owner, LayoutInflater.from(parent.context), parent, false)

/**
 * Inflates this object's binding into parent without attaching it (list rows, page states).
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.inflateBinding(parent: ViewGroup, declaring: Class<*>? = null, index: Int = 0): VB =
    inflateBindingClass(bindingClass(this, declaring, index), LayoutInflater.from(parent.context), parent, false) as VB

/**
 * Binds an inflated view to this object's binding class.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.bindView(view: View, declaring: Class<*>? = null, index: Int = 0): VB =
    bindingClass(this, declaring, index).getMethod("bind", View::class.java).invoke(null, view) as VB

private fun inflateBindingClass(cls: Class<*>, inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): Any {
    return try {
        cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, attachToParent)!!
    } catch (e: NoSuchMethodException) {
        // A <merge> layout's binding has only inflate(inflater, parent), which attaches to parent.
        cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)!!
    }
}
