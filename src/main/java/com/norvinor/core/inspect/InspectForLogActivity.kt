/*
 * Lists the names of files in the logger's log directory and opens a detail screen for the tapped
 * name. onCreate gives the adapter a reference to the shared `files` list, then starts a
 * background thread. That thread appends each directory entry's name not already in the list and
 * posts a full refresh to the UI thread. Because the adapter holds the same list instance, the
 * refresh shows the new names without another setItems call.
 */
package com.norvinor.core.inspect

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.WorkerThread
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.R
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.StatusBarUtils
import kotlin.concurrent.thread

class InspectForLogActivity : AppCompatActivity() {

    /**
     * Shared by the background loader, which appends to it, and the adapter, which reads it. The
     * contains check keeps each name in it only once.
     */
    private val files = mutableListOf<String>()

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // Stays null until setItems runs, so the item count is zero before that.
        private var items: List<String>? = null

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(list: List<String>) {
            items = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items?.size ?: 0

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val textView = holder.itemView as TextView
            // Cleared first so that a recycled view never keeps an earlier row's text when data is
            // null.
            textView.text = ""
            val data = items?.get(position)
            if (data != null) {
                textView.text = data
                // The tap passes only the bare file name; the detail screen resolves it inside the
                // log directory again.
                textView.setOnClickListener { openDetail(textView, data, it) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val textView = TextView(parent.context)
            textView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                parent.context.resources.getDimensionPixelSize(R.dimen.dp_45))
            // The size is applied in raw pixels because getDimension has already converted the sp
            // value.
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                parent.context.resources.getDimension(R.dimen.sp_14)
            )
            textView.setTextColor(
                ContextCompat.getColor(parent.context, R.color.text_title)
            )
            return object : RecyclerView.ViewHolder(textView) {}
        }

        private fun openDetail(textView: TextView, fileName: String, view: View) {
            InspectForLogDetailActivity.startActivity(textView.context, fileName)
        }
    }

    @WorkerThread
    private fun loadLogFiles() {
        // Returns without touching the list or the UI when there is no log directory. A null
        // result from listFiles also leaves the list unchanged.
        val dir = AppLogger.getLogDirectory() ?: return
        dir.listFiles()?.forEach { file ->
            if (!files.contains(file.name)) {
                files.add(file.name)
            }
        }
        // The list was changed on this worker thread, but the adapter must be notified on the UI
        // thread.
        runOnUiThread {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inspect_for_log)

        val recyclerView = findViewById<RecyclerView?>(R.id.recyclerView)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            it.adapter = adapter
            // The top padding equals the status bar height, and with clipToPadding off the rows
            // can scroll up beneath it.
            it.setPadding(
                resources.getDimensionPixelSize(R.dimen.dp_15),
                StatusBarUtils.getStatusBarHeightSafe(this),
                resources.getDimensionPixelSize(R.dimen.dp_15),
                0
            )
            it.clipChildren = false
            it.clipToPadding = false

            // Passes the same list instance, not a copy, so names added later by loadLogFiles
            // appear on the next notify.
            adapter.setItems(files)
        }

        // The directory listing runs off the UI thread.
        thread {
            loadLogFiles()
        }
    }

}
