package com.norvinor.core.kotlin

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Fragment处理工具类，用于创建及显示Fragment
 */

/**
 * 添加Fragment
 * @param containerViewId [FragmentContainerView]的Id of a container view to place the fragment
 * @param tag The tag of the fragment
 * @param getFragment getFragment(T) 获取当前创建或查找到的Fragment，可以用来传递参数等，每次关联都会调用该回调
 * @param createFragment createFragment() -> T : 返回创建的Fragment
 */
fun <T : Fragment> Any.addFragment(@IdRes containerViewId: Int, tag: String, getFragment: ((T) -> Unit)? = null, createFragment: () -> T) {
    // A receiver that is neither a FragmentActivity nor a Fragment makes this a no-op.
    val fragmentManager: FragmentManager = when (this) {
        is androidx.fragment.app.FragmentActivity -> this.supportFragmentManager
        is Fragment -> this.childFragmentManager
        else -> return
    }
    // The cast is unchecked, so another fragment type under the same tag is not caught here.
    val fragment = (fragmentManager.findFragmentByTag(tag) as T?) ?: createFragment()
    // Called on every call, for a new or an existing fragment, before the transaction runs.
    getFragment?.invoke(fragment)
    val fragmentTransaction = fragmentManager.beginTransaction()
    // A fragment that is already added is removed and added again in the same transaction, so it
    // is placed into containerViewId once more.
    if (fragment.isAdded) {
        fragmentTransaction.remove(fragment)
    }
    fragmentTransaction.add(containerViewId, fragment, tag)

    // commit() runs later, not at once, and throws IllegalStateException if the host has already
    // saved its state.
    fragmentTransaction.commit()
}

/**
 * 根据Fragment类名添加Fragment，和[addFragment]基本一致，不同的是tag传入Fragment类名+_fragment
 * @param containerViewId [FragmentContainerView]的Id of a container view to place the fragment
 * @param getFragment getFragment(T) 获取当前创建或查找到的Fragment，可以用来传递参数等，每次关联都会调用该回调
 * @param createFragment createFragment() -> T : 返回创建的Fragment
 */
inline fun <reified T : Fragment> Any.addFragmentByClassName(@IdRes containerViewId: Int, noinline getFragment: ((T) -> Unit)? = null, noinline createFragment: () -> T) {
    // The tag comes from the fragment's class name, so each fragment type a host adds gets a tag
    // of its own.
    addFragment(containerViewId, T::class.java.simpleName + "_fragment", getFragment, createFragment)
}

/**
 * 替换Fragment
 * @param containerViewId [FragmentContainerView]的Id of a container view to place the fragment
 * @param tag The tag of the fragment
 * @param getFragment getFragment(T) 获取当前创建或查找到的Fragment，可以用来传递参数等，每次关联都会调用该回调
 * @param createFragment createFragment() -> T : 返回创建的Fragment
 */
fun <T : Fragment> Any.replaceFragment(@IdRes containerViewId: Int, tag: String, getFragment: ((T) -> Unit)? = null, createFragment: () -> T) {
    val fragmentManager: FragmentManager = when (this) {
        is androidx.fragment.app.FragmentActivity -> this.supportFragmentManager
        is Fragment -> this.childFragmentManager
        else -> return
    }
    // Same lookup, callback and re-add rules as addFragment, but replace first removes the
    // fragments already in the container.
    val fragment = (fragmentManager.findFragmentByTag(tag) as T?) ?: createFragment()
    getFragment?.invoke(fragment)
    val fragmentTransaction = fragmentManager.beginTransaction()
    if (fragment.isAdded) {
        fragmentTransaction.remove(fragment)
    }
    fragmentTransaction.replace(containerViewId, fragment, tag)

    fragmentTransaction.commit()
}

/**
 * 替换Fragment，允许状态丢失
 * @param containerViewId [FragmentContainerView]的Id of a container view to place the fragment
 * @param tag The tag of the fragment
 * @param getFragment getFragment(T) 获取当前创建或查找到的Fragment，可以用来传递参数等，每次关联都会调用该回调
 * @param createFragment createFragment() -> T : 返回创建的Fragment
 */
fun <T : Fragment> Any.replaceFragmentAllowingStateLoss(@IdRes containerViewId: Int, tag: String, getFragment: ((T) -> Unit)? = null, createFragment: () -> T) {
    val fragmentManager: FragmentManager = when (this) {
        is androidx.fragment.app.FragmentActivity -> this.supportFragmentManager
        is Fragment -> this.childFragmentManager
        else -> return
    }
    val fragment = (fragmentManager.findFragmentByTag(tag) as T?) ?: createFragment()
    getFragment?.invoke(fragment)
    val fragmentTransaction = fragmentManager.beginTransaction()
    if (fragment.isAdded) {
        fragmentTransaction.remove(fragment)
    }
    fragmentTransaction.replace(containerViewId, fragment, tag)

    // Unlike replaceFragment, this does not throw after state is saved, but the change may be lost
    // if that state is restored.
    fragmentTransaction.commitAllowingStateLoss()
}

/** The same with the host (activity or fragment) passed first. */
@JvmName("replaceFragmentAllowingStateLossOf")
fun <T : Fragment> replaceFragmentAllowingStateLoss(host: Any, @IdRes containerViewId: Int, tag: String, getFragment: ((T) -> Unit)? = null, createFragment: () -> T) =
    host.replaceFragmentAllowingStateLoss(containerViewId, tag, getFragment, createFragment)
