/*
 * Backs a list of gold records as a BaseAdapter, where each row shows the record's explanation, a
 * signed and colored amount, and its time cut to minutes. Callers append batches with addRecords,
 * which notifies the view. clearRecords empties the backing list without notifying, so the list
 * only redraws after a later addRecords or refresh. getView reuses recycled rows through a
 * ViewHolder kept in each row's tag.
 */
package com.norvinor.market.ui.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GoldRecordEntity
import java.text.SimpleDateFormat
import java.util.Locale

class GoldRecordAdapter(mBaseActivity: Activity) : BaseAdapter() {
    private val layoutInflater: LayoutInflater
    /**
     * Supplies every position; it grows only through addRecords and empties only through
     * clearRecords.
     */
    private val records: MutableList<GoldRecordEntity> = ArrayList()

    /**
     * Holds the three row views, found once per inflated row, so recycled rows skip findViewById.
     */
    class ViewHolder {
        var nameView: TextView? = null
        var amountView: TextView? = null
        var timeView: TextView? = null
    }

    init {
        this.layoutInflater =
            mBaseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    fun addRecords(list: MutableList<GoldRecordEntity>?) {
        if (list != null) {
            records.addAll(list)
            this.notifyDataSetChanged()
        }
    }

    /**
     * getCount drops to zero at once, but the list view is not told until a later addRecords
     * notifies it.
     */
    fun clearRecords() {
        records.clear()
    }

    override fun getCount(): Int {
        return records.size
    }

    override fun getItem(position: Int): Any {
        return records[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val itemView: View
        if (convertView == null) {
            holder = ViewHolder()
            itemView = layoutInflater.inflate(R.layout.aiwu_sdk_money_item_record, null)
            holder.nameView = itemView.findViewById(R.id.recordName)
            holder.amountView = itemView.findViewById(R.id.Amount)
            holder.timeView = itemView.findViewById(R.id.Time)
            itemView.setTag(holder)
        } else {
            holder = convertView.getTag() as ViewHolder
            itemView = convertView
        }
        val item = records[position]
        val explain = item.getExplain()
        holder.nameView?.setText(explain)
        // Positive amounts get a plus sign and dark text, so 50 shows "+50". Zero and negatives
        // take the red branch, so -20 shows "-20" and 0 shows "0".
        if (item.getAmount() > 0) {
            holder.amountView?.setText("+" + item.getAmount())
            holder.amountView?.setTextColor(Color.parseColor("#333333"))
        } else {
            holder.amountView?.setText(item.getAmount().toString() + "")
            holder.amountView?.setTextColor(Color.parseColor("#db1b1b"))
        }

        // A new formatter is built each time a row is bound.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE)
        // Parsing and then formatting with the same pattern keeps the text only up to the minutes.
        // Text that fails to parse is shown as it is.
        try {
            val parse = format.parse(item.getTimeText())
            val formattedDate = format.format(parse)
            holder.timeView?.setText(formattedDate)
        } catch (_: Exception) {
            holder.timeView?.setText(item.getTimeText())
        }


        return itemView
    }
}
