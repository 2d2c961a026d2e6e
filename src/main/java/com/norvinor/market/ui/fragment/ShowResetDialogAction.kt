/*
 * Picks the emulator package to reset and passes it to resetSetting. For classTypes that have the
 * emulator flag, it uses the package resolved for the model's version key. If none is resolved, it
 * asks the user through a handheld dialog or a dialog fragment and resets only after a choice.
 * Other classTypes take their package from the emulator utility with no prompt.
 */
package com.norvinor.market.ui.fragment

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.handheld.ui.dialog.HandheldSelectEmulatorDialog
import com.norvinor.market.handheld.util.ModelUtil
import com.norvinor.market.main.ui.game.SelectDefaultEmulatorDialogFragment
import com.norvinor.market.util.EmulatorSelector
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.work.util.getVersionKey

class ShowResetDialogAction(
    private val model: AppModel,
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val resetSetting: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (EmulatorSelector.hasEmulatorFlag(model.classType)) {
            // A null or empty resolved name means no emulator is chosen for this version key yet,
            // so the user must pick one.
            if (EmulatorSelector.resolvePackageName(
                    model.classType,
                    model.getVersionKey()
                ).isNullOrEmpty()
            ) {
                // Handheld mode uses its own dialog; its callback can receive a null package, and
                // then no reset runs.
                if (ModelUtil.isHandheldMode()) {
                    HandheldSelectEmulatorDialog.show(
                        context,
                        model.classType,
                        model.getVersionKey(),
                        model.defaultPackageName,
                        { packageName ->
                            packageName?.let { resetSetting(it) }
                        },
                    )
                } else {
                    val dialog = SelectDefaultEmulatorDialogFragment.create(
                        model.classType,
                        model.getVersionKey(),
                        false,
                        model.defaultPackageName,
                        "确认重置配置"
                    )
                    // The dialog's selection callback runs resetSetting with the chosen package.
                    dialog.setListener(object : SelectDefaultEmulatorDialogFragment.OnDefaultPackageListener {
                        override fun onPackageSelected(packageName: String) {
                            resetSetting(packageName)
                        }
                    })
                    if (dialog.isAdded) {
                        dialog.dismiss()
                    }
                    dialog.show(fragmentManager, "")
                }
            } else {
                // This branch runs only when the resolver gave a non-empty name, so the reset
                // happens without any dialog.
                val packageName = EmulatorSelector.resolvePackageName(
                    model.classType,
                    model.getVersionKey()
                )
                resetSetting(packageName)
            }
        } else {
            //其他模拟器
            val packageName = EmulatorUtil.instance.getEmulatorPackageName(model.classType)
            resetSetting(packageName)
        }
    }
}
