/*
 * Shows a centered dialog with two buttons over a two-page ViewPager2: page 0 imports emulator
 * games one at a time and page 1 imports them in batch. initViews reads the class type, builds
 * both pages and routes each page's dismiss listener back to this dialog, then applies the first
 * tab state. The buttons flip singleSelected, and updateTabSelection restyles both buttons and
 * moves the pager. Switching pages and dismissing the dialog both ask the current page, through
 * ImportPage, whether an import is running, and are refused while it is.
 */
package com.norvinor.market.main.ui.game

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvinor.core.base.adapter.BaseFragmentPagerAdapter2
import com.norvinor.core.fragment.GravityCenterDialogFragment
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getColumnSize
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.GameDialogFragmentImportEmulatorGameBinding
import com.norvinor.market.util.android.NormalUtil
import com.ruffian.library.widget.RTextView

class ImportEmulatorGameDialogFragment : GravityCenterDialogFragment() {

    companion object {}

    /**
     * Class type read from the arguments in initViews and passed to both pages; it is 0 when no
     * argument was given.
     */
    private var classType = 0

    /**
     * Null until initViews binds the view; methods that need it return early while it is null.
     */
    private var binding: GameDialogFragmentImportEmulatorGameBinding? = null

    private var pagerAdapter: BaseFragmentPagerAdapter2? = null

    /**
     * True selects page 0 (single import) and false selects page 1 (batch); the dialog starts on
     * the single page.
     */
    private var singleSelected = true

    /**
     * Contract for both pages, so the dialog can ask whether an import is running and can give
     * each page a way to close it.
     */
    interface ImportPage {
        fun isImporting(): Boolean

        /**
         * The default body runs onDismissBlock at once, so an implementer that wants to keep the
         * block must override this instead of calling super.
         */
        fun setDismissListener(onDismissBlock: () -> Unit) {
            // 实现类应重写此方法并记录 onDismissBlock
            @Suppress("SENSELESS_COMPARISON")
            if (onDismissBlock == null) {
                throw Throwable("重写setDismissListener，记录onDismissBlock: () -> Unit")
            }
            onDismissBlock()
        }
    }

    private fun onSingleImportClick(view: View) {
        // 正在导入时不允许切换
        if (isImporting()) {
            NormalUtil.showToast(context, "正在导入")
            return
        }
        // Clicking the tab that is already selected does nothing.
        if (!singleSelected) {
            singleSelected = true
            updateTabSelection()
        }
    }

    private fun onBatchImportClick(view: View) {
        // 正在导入时不允许切换
        if (isImporting()) {
            NormalUtil.showToast(context, "正在导入")
            return
        }
        if (singleSelected) {
            singleSelected = false
            updateTabSelection()
        }
    }

    /**
     * Restyles both buttons, then shows the matching page; notifyItemChanged makes the adapter
     * rebind that page after the switch.
     */
    private fun updateTabSelection() {
        val binding = this.binding ?: return
        if (singleSelected) {
            updateSelectedStyle(binding.singleImportButton, true)
            updateUnselectedStyle(binding.batchImportButton, false)

            binding.viewPager.setCurrentItem(0)
            binding.viewPager.adapter?.notifyItemChanged(0)

        } else {
            updateUnselectedStyle(binding.singleImportButton, true)
            updateSelectedStyle(binding.batchImportButton, false)

            binding.viewPager.setCurrentItem(1)
            binding.viewPager.adapter?.notifyItemChanged(1)
        }
    }

    /**
     * The selected button drops its top margin and takes the same 10dp as top padding, so it grows
     * taller at the top while its text stays in place. Only the first two corner radii are rounded
     * here, and isLeftButton is not read.
     */
    private fun updateSelectedStyle(textView: RTextView, isLeftButton: Boolean) {
        val radius = getDimensionFloat(R.dimen.dp_10)

        textView.helper.run {

            setCornerRadius(radius, radius, 0f, 0f)
            setBackgroundColorNormal(getColorCompat(R.color.color_surface))

            setTextColorNormal(getColorCompat(R.color.color_on_surface))
        }

        textView.setPadding(0, getDimensionSize(R.dimen.dp_10), 0, 0)

        val layoutParams = textView.layoutParams
        if (layoutParams != null) {
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
            textView.layoutParams = layoutParams
        }
    }

    /**
     * Reverses updateSelectedStyle by moving the 10dp back from padding to top margin.
     * isLeftButton picks which pair of corners is rounded; the single button passes true and the
     * batch button passes false.
     */
    private fun updateUnselectedStyle(textView: RTextView, isLeftButton: Boolean) {
        val radius = getDimensionFloat(R.dimen.dp_10)

        textView.helper.run {

            if (isLeftButton) {
                setCornerRadius(radius, 0f, radius, 0f)
            }else{
                setCornerRadius(0f, radius, 0f, radius)
            }
            setBackgroundColorNormal(getColorCompat(R.color.color_warning))
            setTextColorNormal(getColorCompat(R.color.color_on_warning))
        }

        textView.setPadding(0, 0, 0, 0)

        val layoutParams = textView.layoutParams
        if (layoutParams != null) {
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin = getDimensionSize(R.dimen.dp_10)
            textView.layoutParams = layoutParams
        }
    }

    /**
     * Asks the fragment currently shown in the pager. Returns false if the view is not bound, no
     * adapter is set yet, or the page does not implement ImportPage.
     */
    private fun isImporting(): Boolean {
        val binding = this.binding ?: return false
        val viewPager = binding.viewPager ?: return false
        val currentItem = viewPager.currentItem
        val fragment = pagerAdapter?.getFragment(currentItem)
        return (fragment as? ImportPage)?.isImporting() ?: false
    }

    override fun getLayoutId(): Int {
        return R.layout.game_dialog_fragment_import_emulator_game
    }

    /**
     * Widens the side padding when there are more than four columns, so the dialog stays about
     * four columns wide. A margin equal to dp_15 is first replaced by dp_30. Example: a 1200px
     * screen with margin 60 and 6 columns gives (1200 - 120) / 6 = 180 per column; times 2 extra
     * columns is 360, halved to 180, so the padding is 240 and the content is 1200 - 480 = 720,
     * which is four columns.
     */
    override fun getHorizontalPadding(): Int {
        var margin = getDimensionSize(R.dimen.margin_size)
        if (margin == getDimensionSize(R.dimen.dp_15)) {
            margin = getDimensionSize(R.dimen.dp_30)
        }
        val columnSize = getColumnSize()
        return if (columnSize <= 4) {
            margin
        } else margin + (ScreenUtils.getScreenWidth() - margin - margin) / columnSize * (columnSize - 4) / 2
    }

    override fun initViews(view: View) {
        classType = arguments?.getInt("arg.class_type.key", 0) ?: 0

        val binding = GameDialogFragmentImportEmulatorGameBinding.bind(view)
        this.binding = binding

        val viewPager = binding.viewPager
        // Swiping is off, so only the two buttons change the page, and their import check cannot
        // be bypassed.
        viewPager.isUserInputEnabled = false

        val adapter = object : BaseFragmentPagerAdapter2(this, 2) {
            override fun createPageFragment(position: Int): Fragment {
                val fragment: Fragment
                val importPage: ImportPage
                if (position == 0) {
                    val singleFragment = ImportEmulatorGameBySingleFragment.newInstance(classType)
                    fragment = singleFragment
                    importPage = singleFragment
                } else {
                    val batchFragment = ImportEmulatorGameByBatchFragment.createInstance(classType)
                    fragment = batchFragment
                    importPage = batchFragment
                }
                
                // Either page can close the whole dialog through this listener.
                importPage.setDismissListener {
                    this@ImportEmulatorGameDialogFragment.dismiss()
                }

                return fragment
            }

            override fun getTitleText(position: Int): String {
                return ""
            }
        }
        viewPager.adapter = adapter
        this.pagerAdapter = adapter

        binding.singleImportButton.setOnClickListener { onSingleImportClick(it) }
        binding.batchImportButton.setOnClickListener { onBatchImportClick(it) }
        // Must run after the binding and adapter are set; it styles the buttons and shows page 0.
        updateTabSelection()
    }

    /**
     * While the current page is importing, dismissal is refused with a toast; otherwise the base
     * class decides.
     */
    override fun isDismissBlocked(): Boolean {
        if (isImporting()) {
            NormalUtil.showToast(context, "请先点击按钮取消导入")
            return true
        }
        return super.isDismissBlocked()
    }

}
