/*
 * Shows one folder of external storage at a time as a plain text list, with folders first. The
 * user can step into a folder, go back up with the system back action, and send a tapped APK to
 * the installer. showDirectory owns the shared state: it sets currentDir, refills entries, toggles
 * the back callback and notifies the adapter, which reads entries directly. The back callback is
 * enabled only below the root, so at the root the back action reaches the normal handler.
 */
package com.norvinor.market.ui.fragment

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.market.util.ui.activity.BaseFragment
import com.norvinor.sai.SAIHelper
import kotlinx.coroutines.launch
import java.io.File

/**
 * The app manager's file explorer page: walks the shared storage folder by folder (back goes up one
 * level) and hands a tapped APK to the installer.
 */
class AMFileExplorerFragment : BaseFragment() {

    /**
     * This is the fixed top of the walk; showDirectory compares each folder against it to decide
     * whether back may go up.
     */
    private val rootDir: File = Environment.getExternalStorageDirectory()
    private var currentDir: File = rootDir
    private val entries = mutableListOf<File>()
    private var recyclerView: RecyclerView? = null

    /**
     * The callback starts disabled, and showDirectory enables it as soon as a folder other than
     * the root is shown.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // Going up reuses showDirectory, so the callback turns itself off again once the root
            // is reached.
            currentDir.parentFile?.let { showDirectory(it) }
        }
    }

    /** The list is built in code (onCreateView), so there is no layout to inflate. */
    override fun getLayoutId(): Int = 0

    /**
     * The list is built in code, and its reference is kept so showDirectory can notify it. While
     * the reference is null the notify is skipped.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = EntryAdapter()
        recyclerView = list
        return list
    }

    override fun initView(view: View) {
        // The callback is registered against viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        // currentDir is a fragment field, so a re-created view reopens the last folder shown, not
        // the root.
        showDirectory(currentDir)
    }

    override fun onDestroyView() {
        recyclerView = null
        super.onDestroyView()
    }

    private fun showDirectory(dir: File) {
        currentDir = dir
        backCallback.isEnabled = dir != rootDir
        entries.clear()
        // listFiles returns null for a folder that cannot be read, and entries then stays empty.
        // Sorting puts folders first, because false sorts before true, and then orders by
        // lower-cased name: b.apk, A/, c/ become A/, c/, b.apk.
        dir.listFiles()
            ?.filter { !it.isHidden }
            ?.sortedWith(compareBy<File>({ !it.isDirectory }, { it.name.lowercase() }))
            ?.let { entries.addAll(it) }
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    private fun onEntryClick(file: File) {
        if (file.isDirectory) {
            showDirectory(file)
        } else if (file.name.endsWith(".apk", true)) {
            // The application context is captured so the install does not hold on to the fragment.
            // The coroutine runs in the fragment's lifecycleScope.
            val context = requireContext().applicationContext
            lifecycleScope.launch { SAIHelper.install(context, file, false) }
        }
    }

    private inner class EntryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val textView = TextView(parent.context)
            // 12 dp converted to pixels with the screen density.
            val padding = (12 * parent.resources.displayMetrics.density).toInt()
            textView.setPadding(padding, padding, padding, padding)
            textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(textView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val file = entries[position]
            (holder.itemView as TextView).text = if (file.isDirectory) "${file.name}/" else file.name
            // The listener captures this row's file and is replaced on every bind, so a recycled
            // holder opens the right entry.
            holder.itemView.setOnClickListener { onEntryClick(file) }
        }

        override fun getItemCount(): Int = entries.size
    }
}
