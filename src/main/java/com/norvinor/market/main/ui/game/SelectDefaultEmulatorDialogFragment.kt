/*
 * Shows a centered dialog that lists emulators for a class type, lets the user pick one and saves
 * that choice under a unique code before telling a listener. The companion create packs the
 * arguments into a Bundle, and initViews reads them back. initViews then flags each loaded
 * EmulatorEntity as selected, default or default emulator and feeds the list into
 * SelectDefaultEmulatorListAdapter. Tapping a row makes it the only selected one. Confirming
 * either saves at once or first shows one of two AlertDialogFragment prompts, chosen by
 * AppSettings flags, and each confirmed path ends with the same save steps, the listener call and
 * dismiss.
 */
package com.norvinor.market.main.ui.game

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.fragment.GravityCenterDialogFragment
import com.norvinor.core.kotlin.getDimensionOffset
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.EmulatorEntity
import com.norvinor.market.main.ui.emulator.SelectDefaultEmulatorListAdapter
import com.norvinor.market.ui.widget.AlertDialogFragment
import com.norvinor.market.ui.widget.MaxHeightLinearLayoutManager
import com.norvinor.market.ui.widget.smooth.SmoothCircleFillCheckBox
import com.norvinor.market.util.EmulatorSelector
import com.norvinor.market.util.android.NormalUtil
import app.activities.AppSettings

class SelectDefaultEmulatorDialogFragment : GravityCenterDialogFragment() {
    /**
     * Assigned in initViews before the row click listener uses it to scroll.
     */
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Optional. When it is null, a confirmed choice is still saved but nothing is notified.
     */
    private var listener: OnDefaultPackageListener? = null

    fun setListener(i : OnDefaultPackageListener?){
        listener = i
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_select_emulator
    }

    override fun getHorizontalPadding(): Int {
        return resources.getDimensionPixelSize(R.dimen.dp_15)
    }

    override fun initViews(view: View) {
        // Without an attached context the dialog sets up no views.
        val context = this.context ?: return

        // Missing arguments show a toast and close the dialog before any view is set up.
        val arguments = arguments ?: run {
            NormalUtil.showToast(context, "TYPE参数错误")
            dismiss()
            return
        }

        // Missing keys fall back to class type 0, open mode true and empty strings for the package
        // and the button text.
        val classType = arguments.getInt(ARGUMENTS_KEY_CLASS_TYPE, 0)
        val code = arguments.getString(ARGUMENTS_KEY_UNIQUE_CODE, "")?: run {
            NormalUtil.showToast(context, "CODE参数错误")
            dismiss()
            return
        }
        val isOpen = arguments.getBoolean(ARGUMENTS_KEY_IS_OPEN, true)
        val defaultPackage = arguments.getString(ARGUMENTS_KEY_DEFAULT_PACKAGE, "")!!
        val operationString = arguments.getString(ARGUMENTS_KEY_OPERATION_STRING, "")!!

        val mBtnConfirm = view.findViewById<ProgressBar>(R.id.pb_confirm)
        val mLlHint = view.findViewById<View>(R.id.ll_hint)
        val mBtnCheckBox = view.findViewById<SmoothCircleFillCheckBox>(R.id.checkBox)

        // Open mode labels the button as a next step and shows the hint row. Otherwise the button
        // reads confirm and the hint is hidden. A non-empty operationString replaces either label.
        if (isOpen) {
            mBtnConfirm.setText(getStringSafe(R.string.emu_nextstep))
            mLlHint.visibility = View.VISIBLE
        } else {
            mBtnConfirm.setText(getStringSafe(R.string.text_confirm))
            mLlHint.visibility = View.GONE
        }
        if (operationString.isNotEmpty()) {
            mBtnConfirm.setText(operationString)
        }

        // The package saved for this code marks the selected row, and resolvePackageName picks the
        // row flagged as default emulator.
        val emulatorList = EmulatorSelector.loadEmulators(classType)
        val packageName = EmulatorSelector.getSelectedPackage(code)
        val defaultEmulatorPackage = EmulatorSelector.resolvePackageName(classType, code)
        val tempList = mutableListOf<EmulatorEntity>()

        for (item in emulatorList) {
            // Null entries are dropped, so tempList holds only real emulators in their loaded
            // order.
            if (item==null) continue;
            if (item.packageName == packageName)
                item.isSelect = true

            // isDefault is rewritten only when a default package was passed, and an empty one
            // leaves each item's flag as loaded. For example, with defaultPackage "a", item "a"
            // becomes true and item "b" becomes false.
            if (defaultPackage.isNotEmpty())
                item.isDefault = item.packageName == defaultPackage

            if (item.packageName == defaultEmulatorPackage)
                item.isDefaultEmulator = true

            tempList.add(item)
        }

        mRecyclerView = view.findViewById(R.id.rv)
        val adapter = SelectDefaultEmulatorListAdapter()
        adapter.preferenceKey = code
        // Tapping the row that is already selected does nothing. Any other tap clears the
        // selection and default-emulator flags on every row, so exactly one row ends up selected.
        // It also writes an empty package name under the preference key before refreshing the
        // list.
        adapter.setOnItemClickListener { _, _, i ->
            val item = adapter.getItem(i) ?: return@setOnItemClickListener

            if (item.isSelect) {
                return@setOnItemClickListener
            }
            adapter.data.forEach {
                it.isSelect = false
                it.isDefaultEmulator = false
            }
            item.isSelect = true
            EmulatorSelector.savePackageName(adapter.preferenceKey, "")
            adapter.notifyDataSetChanged()

            mRecyclerView.scrollToPosition(i)
        }
        adapter.bindToRecyclerView(mRecyclerView)
        val maxHeightLinearLayoutManager = MaxHeightLinearLayoutManager(context)
        // Caps the list height at the dp_250 dimension, so a long list scrolls inside the dialog.
        maxHeightLinearLayoutManager.setMaxHeight(maxHeightLinearLayoutManager.getDimensionOffset(R.dimen.dp_250))
        mRecyclerView.layoutManager = maxHeightLinearLayoutManager

        adapter.setNewData(tempList)
        // Reads the choice from the adapter's flags. The last selected row wins, and the last
        // default-emulator row supplies selectDefaultPackage, which stays empty when no row is
        // flagged.
        mBtnConfirm.setOnClickListener {
            val lastPackageName = EmulatorSelector.getSelectedPackage(code)
            var selectPackage = ""
            var selectDefaultPackage = ""
            adapter.data.forEach {
                if (it.isSelect) {
                    selectPackage = it.packageName
                }
                if (it.isDefaultEmulator) {
                    selectDefaultPackage = it.packageName
                }
            }
            // With nothing selected, a tip is shown and the dialog stays open.
            if (selectPackage.isEmpty()) {
                NormalUtil.showTip(activity, getStringSafe(R.string.emu_unselect_emu_tip))
                return@setOnClickListener
            }
            // First-time case: no package is saved for this code yet and the first-switch hint is
            // still on, so saving waits until the user confirms the prompt.
            if (lastPackageName.isEmpty() && AppSettings.isEmuFirstSwitchDataHint()) {
                AlertDialogFragment.Builder(activity)
                    .setTitle(getStringSafe(R.string.reminder))
                    .setMessage(getStringSafe(R.string.emu_first_select_emu_msg))
                    .setPositiveButton(getStringSafe(R.string.emu_confirm_use)) { dialog, checkResult ->
                        dialog.dismiss()
                        // A checkResult of 1 turns off the first-switch hint, so later first
                        // selections save without this prompt.
                        if (checkResult == 1) {
                            AppSettings.hideEmuFirstSwitchDataHint()
                        }
                        // A checked box stores the choice as the class type's default package, and
                        // an unchecked box clears it to an empty string.
                        if (mBtnCheckBox.isChecked) {
                            EmulatorSelector.saveDefaultPackage(classType, selectPackage)
                        } else {
                            EmulatorSelector.saveDefaultPackage(classType, "")
                        }
                        // saveEmulatorName gets the selected package and savePackageName gets the
                        // default-emulator package, both keyed by code.
                        EmulatorSelector.saveEmulatorName(code, selectPackage)
                        EmulatorSelector.savePackageName(code, selectDefaultPackage)
                        listener?.onPackageSelected(selectPackage)
                        // The dialog is dismissed only from the positive button, so cancelling the
                        // prompt leaves the selection dialog open for another try.
                        dismiss()
                    }
                    .setNegativeButton(getStringSafe(R.string.cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setCheckContent(getStringSafe(R.string.not_prompt_again))
                    .setCancelable(true)
                    .setOutsideCancelable(true)
                    .showDialog(activity?.supportFragmentManager)
                return@setOnClickListener
            }
            val showSwitchHint = AppSettings.isEmuSwitchDataHint()
            // A changed choice with the switch hint still on asks for confirmation first, and its
            // positive button then runs the same save steps.
            if (selectPackage != lastPackageName && showSwitchHint) {
                AlertDialogFragment.Builder(activity)
                    .setTitle(getStringSafe(R.string.reminder))
                    .setMessage(getStringSafe(R.string.emu_change_select_emu_msg))
                    .setPositiveButton(getStringSafe(R.string.emu_confirm_use)) { dialog, checkResult ->
                        dialog.dismiss()
                        // A checkResult of 1 turns off the switch hint for later changes.
                        if (checkResult == 1) {
                            AppSettings.hideEmuSwitchDataHint()
                        }
                        if (mBtnCheckBox.isChecked) {
                            EmulatorSelector.saveDefaultPackage(classType, selectPackage)
                        } else {
                            EmulatorSelector.saveDefaultPackage(classType, "")
                        }
                        EmulatorSelector.saveEmulatorName(code, selectPackage)
                        EmulatorSelector.savePackageName(code, selectDefaultPackage)
                        listener?.onPackageSelected(selectPackage)
                        dismiss()
                    }
                    .setNegativeButton(getStringSafe(R.string.cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setCheckContent(getStringSafe(R.string.not_prompt_again))
                    .setCancelable(true)
                    .setOutsideCancelable(true)
                    .showDialog(activity?.supportFragmentManager)
                return@setOnClickListener
            }
            // No prompt is needed here, so the save, notify and dismiss steps run directly.
            if (mBtnCheckBox.isChecked) {
                EmulatorSelector.saveDefaultPackage(classType, selectPackage)
            } else {
                EmulatorSelector.saveDefaultPackage(classType, "")
            }
            EmulatorSelector.saveEmulatorName(code, selectPackage)
            EmulatorSelector.savePackageName(code, selectDefaultPackage)
            listener?.onPackageSelected(selectPackage)
            dismiss()
        }
    }

    /**
     * initViews reads every value through these keys, so a fragment built without create closes
     * itself at once with a toast.
     */
    companion object Factory {
        const val ARGUMENTS_KEY_CLASS_TYPE = "arguments.key.class.type"
        const val ARGUMENTS_KEY_UNIQUE_CODE = "arguments.key.unique.code"
        const val ARGUMENTS_KEY_IS_OPEN = "arguments.key.is.open"
        const val ARGUMENTS_KEY_DEFAULT_PACKAGE = "arguments.key.default.package"
        const val ARGUMENTS_KEY_OPERATION_STRING = "arguments.key.operation.string"
        /**
         * A null defaultPackageName or operationString is stored as null. Bundle.getString with a
         * default then returns the empty string, so initViews treats it the same as an empty
         * value.
         */
        fun create(classType: Int, uniqueCode: String, isOpen: Boolean, defaultPackageName : String? = "", operationString: String? = ""): SelectDefaultEmulatorDialogFragment {
            val fragment = SelectDefaultEmulatorDialogFragment()
            val arguments = Bundle()
            arguments.putInt(ARGUMENTS_KEY_CLASS_TYPE, classType)
            arguments.putString(ARGUMENTS_KEY_UNIQUE_CODE, uniqueCode)
            arguments.putBoolean(ARGUMENTS_KEY_IS_OPEN, isOpen)
            arguments.putString(ARGUMENTS_KEY_DEFAULT_PACKAGE, defaultPackageName)
            arguments.putString(ARGUMENTS_KEY_OPERATION_STRING, operationString)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Receives the selected package name just before the dialog dismisses.
     */
    interface OnDefaultPackageListener {
        fun onPackageSelected(packageName: String)
    }
}
