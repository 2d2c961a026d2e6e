package com.norvinor.market.main.ui.game

import android.content.Context
import android.os.Bundle
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.GameFragmentImportEmulatorGameBySingleBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Page of [ImportEmulatorGameDialogFragment]: holds the page's view model, answers the dialog's
 * [ImportEmulatorGameDialogFragment.ImportPage] questions, keeps the dialog's dismiss callback and
 * runs the emulator checks the import steps go through.
 */
abstract class ImportEmulatorGameBaseFragment :
    BaseFragment<ImportEmulatorGameViewModel, GameFragmentImportEmulatorGameBySingleBinding>(),
    ImportEmulatorGameDialogFragment.ImportPage {

    /** Closes the hosting dialog; run once an import has been handed on. Null until set. */
    var dismissCallback: (() -> Unit)? = null

    override fun initViews(savedInstanceState: Bundle?) {
        // The dialog passes the platform chosen there; 0 means none yet.
        viewModel?.platformIdLiveData?.value = arguments?.getInt("arg.class_type", 0) ?: 0
    }

    override fun initDataObserver() {
    }

    override fun initEventObserver() {
    }

    override fun initWidgetClick() {
    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout? = null

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun isImporting(): Boolean = viewModel?.isImporting == true

    override fun setDismissListener(onDismissBlock: () -> Unit) {
        dismissCallback = onDismissBlock
    }

    /** Asks for the default emulator of classType; nextDoing runs once it is set up. */
    suspend fun checkEmulatorForDefaultEmulator(
        context: Context,
        classType: Int,
        uniqueCode: String?,
        nextDoing: suspend CoroutineScope.() -> Unit
    ) = context.checkDefaultEmulatorCoroutine(classType, uniqueCode, nextDoing)

    /** Lets the user pick the emulator for appModel; dialogs are shown on Main. */
    suspend fun showSelectEmulatorDialog(
        context: Context,
        appModel: AppModel,
        nextDoing: suspend CoroutineScope.() -> Unit
    ) = withContext(Dispatchers.Main) {
        showSelectEmulatorDialog(appModel, context, nextDoing)
    }
}
