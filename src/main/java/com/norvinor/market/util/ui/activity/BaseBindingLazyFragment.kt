/*
 * Fragment base that inflates a ViewBinding and holds back loadData until the view exists and the
 * fragment is visible to the user. Both onActivityCreated and setUserVisibleHint call
 * dispatchLazyLoad, so whichever condition is met last triggers the load. onDestroyView resets the
 * flags, so a recreated view loads again.
 */
package com.norvinor.market.util.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.norvinor.core.kotlin.binding.inflateBinding

abstract class BaseBindingLazyFragment<VB: ViewBinding> : BaseFragment() {

    private var viewCreated4 = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        prepareLazyLoad()
        dispatchLazyLoad()
    }

    private var loaded = false

    private fun dispatchLazyLoad() {
        if (!viewCreated4) {
            return
        }
        // Because isLoadOnce returns false, loaded becomes true after the first visible pass, so
        // loadData runs once per view; a later hidden pass calls onLazyUnload instead.
        if (userVisibleHint) {
            if (!loaded) {
                loadData()
            }
            if (!isLoadOnce!!) {
                loaded = true
            }
        } else if (loaded) {
            onLazyUnload()
        }
    }

    fun prepareLazyLoad() {

    }

    protected fun onLazyUnload() {

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        dispatchLazyLoad()
    }

    abstract fun loadData()

    protected val isLoadOnce: Boolean?
        get() {
            return false
        }


    @Deprecated("binding下不支持", ReplaceWith("_binding.root"))
    override fun getLayoutId(): Int {
        return 0
    }

    protected var binding: VB? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val newBinding: VB = inflateBinding(this, inflater, container, false)
        binding = newBinding
        rootView = newBinding.root
        // Set before onActivityCreated runs, so the first dispatch can load at once if the
        // visibility hint is already true.
        viewCreated4 = true
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        viewCreated4 = false
        loaded = false
    }

}
