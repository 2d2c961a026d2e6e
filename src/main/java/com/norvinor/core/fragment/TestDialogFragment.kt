/*
 * Shows a demo dialog while keeping one TestDialog in the companion's sharedDialog, handing it to
 * each new fragment instance instead of building a fresh window. showTestDialog dismisses any
 * added fragment under the tag and shows a new one with the stored dialog. onCreateDialog either
 * rebinds that dialog to itself or builds one and reports it through DialogCreatedCallback into
 * the store. TestDialog ignores dismiss, so touches and back presses close things only through its
 * dismiss action, which dismisses the fragment.
 */
package com.norvinor.core.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.widget.ViewPager2
import com.norvinor.core.R
import com.norvinor.core.databinding.AbcEmptyLayoutBinding
import com.norvinor.core.databinding.TestLayoutDialogBinding
import com.norvinor.core.base.adapter.BaseFragmentPagerAdapter2
import java.util.Calendar

class TestDialogFragment(mStoredDialog:TestDialog?,mDialogInterface: DialogCreatedCallback) : DialogFragment() {

    // The system recreates the fragment with no arguments. It builds a new dialog, which is stored for
    // later shows.
    constructor() : this(null, object : DialogCreatedCallback {
        override fun onDialogCreated(dialog: TestDialog) {
            sharedDialog = dialog
        }
    })

    private val callback :DialogCreatedCallback= mDialogInterface

    /**
     * Holds the dialog passed in, or the one built in onCreateDialog when none was passed.
     */
    private var dialog:TestDialog?=mStoredDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context the default dialog is returned, and nothing is rebound or stored.
        val context = context ?: return super.onCreateDialog(savedInstanceState)
        // A reused dialog gets its dismiss action and its pages rebound to this fragment, replacing
        // those of the fragment that held it before, which has been destroyed.
        return dialog?.also {
            it.setDismissAction {
                dismiss()
            }
            it.findViewById<ViewPager2>(R.id.viewPager)?.adapter = object : BaseFragmentPagerAdapter2(this, 2) {
                override fun createPageFragment(position: Int): Fragment = TestItemFragment(position)

                override fun getTitleText(position: Int): String = ""
            }
        } ?: TestDialog(context).also {
            it.setDismissAction {
                dismiss()
            }
            dialog=it
            // Both constructors' callbacks write the new dialog to sharedDialog, replacing any
            // earlier one.
            callback.onDialogCreated(it)
            // The stored dialog is dropped with the activity it was built on, so no later show reuses
            // its dead window.
            requireActivity().lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && sharedDialog === it) sharedDialog = null
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class TestItemFragment():Fragment(){
        // The index travels in the arguments, so the system can recreate the page with no arguments.
        constructor(index:Int):this(){
            arguments = Bundle().apply { putInt("index", index) }
        }

        @SuppressLint("SetTextI18n")
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val binding = AbcEmptyLayoutBinding.inflate(layoutInflater,container,false)
            // requireArguments throws if the page was made with the empty constructor and given no
            // arguments.
            binding.tvEmpty.text = "index:${requireArguments().getInt("index")}"
            return binding.root
        }
    }

    companion object{

        private var sharedDialog:TestDialog?=null

        fun showTestDialog(fragmentManager: FragmentManager){
            (fragmentManager.findFragmentByTag("fragment_test") as TestDialogFragment?)?.run {
                if(isAdded){
                    dismiss()
                }
            }
            TestDialogFragment(sharedDialog,object :DialogCreatedCallback{
                override fun onDialogCreated(dialog: TestDialog) {
                    sharedDialog=dialog
                }
            }).show(fragmentManager,"fragment_test")
        }
    }

    interface DialogCreatedCallback{
        fun onDialogCreated(dialog:TestDialog)
    }

    /**
     * Inner, so the adapter in init can be bound to the fragment that built the dialog.
     */
    @SuppressLint("SetTextI18n")
    inner class TestDialog(
        context: Context
    ) : TouchCompatDialog(context) {
        private var dismissAction:(()->Unit)?=null

        init {
            val binding = TestLayoutDialogBinding.inflate(layoutInflater, null, false)
            setContentView(binding.root)
            // Built-in cancel is off, so back presses and unconsumed touches go only to
            // dismissAction, which does nothing until a fragment sets it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setTouchListener(object : TouchCompatDialog.TouchListener {
                override fun onTouch(): Boolean {
                    dismissAction?.invoke()
                    return true
                }
            })
            setOnKeyListener { dialog, keyCode, event ->
                if (event?.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissAction?.invoke()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
            // init runs once per dialog, so a reused dialog keeps showing the time it was first
            // built.
            val calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            val second = calendar.get(Calendar.SECOND)
            val millisecond = calendar.get(Calendar.MILLISECOND)
            binding.textView.text = "创建时间：$hour : $minute : $second.$millisecond"
            // The two-page adapter is bound to the fragment that built this dialog. A later fragment
            // that reuses the dialog sets one of its own in onCreateDialog.
            binding.viewPager.adapter = object : BaseFragmentPagerAdapter2(this@TestDialogFragment, 2) {
                override fun createPageFragment(position: Int): Fragment {
                    return TestItemFragment(position)
                }

                override fun getTitleText(position: Int): String {
                    return ""
                }
            }
        }

        fun setDismissAction(action:(()->Unit)?){
            dismissAction=action
        }

        fun getDismissAction(): (() -> Unit)? {
            return dismissAction
        }

        /**
         * A dismiss call on the dialog, from the fragment or elsewhere, leaves the window in place
         * for reuse.
         */
        override fun dismiss() {
            //不执行关闭
        }
    }

}
