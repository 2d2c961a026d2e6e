/*
 * Groups a module's apps into buckets keyed by a date label, then shows two horizontal lists: a
 * date strip, and the apps for the selected date. createHeadEntity parses each app's olGameDate
 * and builds an insertion-ordered map from label to apps. bindHead gives the map's keys to the
 * date adapter and the first bucket to the app adapter. Choosing a date swaps the app list through
 * DateSelectHandler. bindContent must attach both adapters first, because bindHead returns early
 * when the app adapter is missing.
 */
package com.norvinor.market.main.ui.module.adapter.provider

import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.ItemHomeStyle12Binding
import com.norvinor.market.main.adapter.HomeStyle12AppAdapter
import com.norvinor.market.main.adapter.HomeStyle12DateAdapter
import com.norvinor.market.main.entity.ModuleStyleEntity
import app.gamelist.ModuleTitleBinder
import moduleadapter.HeadItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HomeStyle12Provider :
    HeadItem<LinkedHashMap<String, MutableList<AppModel>>, ItemHomeStyle12Binding>() {

    /**
     * Turns a date-strip position into its bucket by looking up the same key list that the date
     * adapter shows, so the two stay aligned.
     */
    class DateSelectHandler(
        private val adapter: HomeStyle12AppAdapter,
        private val map: LinkedHashMap<String, MutableList<AppModel>>,
        private val list: List<String>
    ) : HomeStyle12DateAdapter.OnDateSelectListener {
        override fun onDateSelected(position: Int) {
            // A position past the end of the list throws, and the catch clears the app list. A key
            // missing from the map passes null straight to setNewData.
            try {
                adapter.setNewData(map[list[position]])
            } catch (e: Exception) {
                adapter.setNewData(null)
            }
        }
    }

    override fun createHeadEntity(moduleStyleEntity: ModuleStyleEntity): HeadOnlyEntity<LinkedHashMap<String, MutableList<AppModel>>> {
        val map = LinkedHashMap<String, MutableList<AppModel>>()
        val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
        val calendar = Calendar.getInstance(Locale.getDefault())
        // A copy of the current time moved one day ahead marks tomorrow. add() carries the last
        // day of a year over into day 1 of the next year, which is why YEAR is compared along with
        // DAY_OF_YEAR.
        val nextCalendar = Calendar.getInstance(Locale.getDefault())
        nextCalendar.timeInMillis = calendar.timeInMillis
        nextCalendar.add(Calendar.DAY_OF_MONTH, 1)
        moduleStyleEntity.data.forEach {
            var dateString: String
            var mCalendar :Calendar ?= null
            try {
                // A null olGameDate leaves mCalendar null. Text that doesn't match the pattern
                // throws, the empty catch swallows it, and the result is the same.
                val date = it.olGameDate?.let { dateFormat.parse(it) }
                if (date != null) {
                    val dateCalendar = Calendar.getInstance(Locale.getDefault())
                    dateCalendar.time = date
                    mCalendar = dateCalendar
                }
            } catch (e: Exception) {
            }
            // Apps with no date, or a date that can't be parsed, are dropped from every bucket.
            if (mCalendar == null) {
                return@forEach
            }
            // A match on today or tomorrow gets a fixed label. Any other date gets an unpadded
            // month-day key; for example, MONTH index 2 and day 5 give "3-5", because MONTH is
            // zero-based.
            dateString = if (calendar.get(Calendar.YEAR) == mCalendar.get(Calendar.YEAR)
            && calendar.get(Calendar.DAY_OF_YEAR) == mCalendar.get(Calendar.DAY_OF_YEAR)
        ) {
            "今天"
            }
            else if (nextCalendar.get(Calendar.YEAR) == mCalendar.get(Calendar.YEAR)
                && nextCalendar.get(Calendar.DAY_OF_YEAR) == mCalendar.get(Calendar.DAY_OF_YEAR)
            ) {
            "明天"
        }
            else {
                "${mCalendar.get(Calendar.MONTH) + 1}-${mCalendar.get(Calendar.DAY_OF_MONTH)}"
        }

            // Buckets keep first-seen order, so the date strip follows the input order, not
            // calendar order.
            var appList = map[dateString]
            if (appList == null) {
                appList = mutableListOf()
                map[dateString] = appList
            }
            if (!appList.contains(it)) {
                appList.add(it)
            }
        }

        val headEntity = moduleStyleEntity.clone()
        headEntity.dataJsonObject = null
        return HeadOnlyEntity(headEntity, map)
    }

    override fun bindHead(
        binding: ItemHomeStyle12Binding,
        headEntity: HeadOnlyEntity<LinkedHashMap<String, MutableList<AppModel>>>?
    ) {
        val head = headEntity?.headData
        val map = headEntity?.headValue ?: return
        ModuleTitleBinder.bind(binding.titleLayout, head, false)
        val appAdapter =
            binding.appRecyclerView.adapter as? HomeStyle12AppAdapter ?: return
        val dateList = map.keys.toMutableList()
        val dateAdapter = binding.dateRecyclerView.adapter as? HomeStyle12DateAdapter
        dateAdapter?.setNewData(dateList)
        dateAdapter?.setOnDateSelectListener(DateSelectHandler(appAdapter, map, dateList))
        // The first key is selected by default. An empty map makes dateList[0] throw, and the
        // catch clears the app list.
        try {
            appAdapter.setNewData(map[dateList[0]])
        } catch (e: Exception) {
            appAdapter.setNewData(null)
        }
    }

    override fun bindContent(binding: ItemHomeStyle12Binding) {
        binding.dateRecyclerView.run {
            setHorizontalLayout()
            isNestedScrollingEnabled = false
            HomeStyle12DateAdapter().bindToRecyclerView(this)
        }
        binding.appRecyclerView.run {
            setHorizontalLayout()
            isNestedScrollingEnabled = false
            HomeStyle12AppAdapter().bindToRecyclerView(this)
        }
    }
}
