/*
 * Shows the stored subject JSON from AppSettings.getMySubject as a plain text list, with one line
 * per row, inside ContainerActivity through start. initViews creates the adapter and binds it.
 * onLazyLoadData then parses the JSON into ThematicEntity items only to count them and sets the
 * rows: an error line if parsing threw, the count, and the raw JSON. Tapping a row copies its text
 * to the clipboard. The other base-class hooks are empty, and no pager layout or pager adapter is
 * supplied.
 */
package com.norvinor.market.test

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.databinding.AbcLayoutTitleListWithSwipeBinding
import com.norvinor.market.main.entity.ThematicEntity
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.coroutines.launch
import app.activities.AppSettings
import ui.titlebar.TitleBarHelper

class LocalThematicTestFragment : BaseFragment<BaseViewModel, AbcLayoutTitleListWithSwipeBinding>() {

    override fun initWidgetClick() {

    }

    override fun getPagerLayout(): SwipeRefreshPagerLayout? = null

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    override fun initDataObserver() {

    }

    override fun initEventObserver() {

    }

    override fun initData() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        TitleBarHelper(this).updateTitle("专题数据查看", false)
        val recyclerView = binding.recyclerView
        recyclerView.setHorizontalLayout()
        listAdapter = ListAdapter()
        listAdapter?.bindToRecyclerView(recyclerView)
    }

    /**
     * lifecycleScope launches on the main dispatcher, so reading the setting and parsing the JSON
     * both run on the main thread.
     */
    override fun onLazyLoadData() {
        lifecycleScope.launch {
            val data = arrayListOf<String>()
            val json = AppSettings.getMySubject()
            // A parse failure does not stop the list. For example, a throwing parse gives
            // ["error->…", "size->0", "json->…"], because jsonArray becomes null and its size is
            // then reported as 0.
            val jsonArray = try {
                JsonUtils.fromJsonList(json, ThematicEntity::class.java)
            } catch (e: Exception) {
                data.add("error->${e.errorMessage()}")
                null
            }
            data.add("size->${jsonArray?.size ?: 0}")
            data.add("json->${json}")
            // This is skipped if initViews has not yet set listAdapter.
            listAdapter?.setNewData(data)
        }
    }

    /**
     * Stays null until initViews runs.
     */
    private var listAdapter: ListAdapter? = null

    /**
     * An inner class, so the click listener can reach the fragment's activity.
     */
    inner class ListAdapter : BaseQuickAdapter<String, BaseViewHolder>(
        android.R.layout.test_list_item
    ) {

        override fun convert(holder: BaseViewHolder, item: String?) {
            val text1 = holder.itemView.findViewById<TextView>(android.R.id.text1)
            text1?.run {
                setText(item)
                setOnClickListener {
                    // Once the fragment is detached its activity is null, and the tap is ignored.
                    val context = activity ?: return@setOnClickListener
                    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    // The full row text is copied, including its "size->" or "json->" prefix.
                    cm?.setPrimaryClip(ClipData.newPlainText("test", item))
                    NormalUtil.showToast(context, "文本已复制")
                }
            }
        }
    }

    companion object {
        /**
         * Opens ContainerActivity with this fragment's canonical class name under the "fragment"
         * extra.
         */
        fun start(context: Context) {
            ActivityMessenger.startActivity(
                context,
                ContainerActivity::class.java,
                "fragment" to LocalThematicTestFragment::class.java.canonicalName
            )
        }
    }
}
