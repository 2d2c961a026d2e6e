/*
 * Shows the text of one log file whose name arrives as the "text" intent extra. startActivity
 * builds that intent. onCreate builds a scrollable TextView in code and starts a background
 * thread. That thread resolves the name inside the logger's log directory, reads the file and
 * posts the text back to the UI thread. The view stays empty when there is no directory, the file
 * does not exist or building the path throws.
 */
package com.norvinor.core.inspect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.WorkerThread
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.norvinor.core.R
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.StatusBarUtils
import com.norvinor.core.utils.TextFileUtils
import java.io.File
import kotlin.concurrent.thread

class InspectForLogDetailActivity : AppCompatActivity() {

    companion object {
        /**
         * Stores the file name under the "text" key, which loadFileContent reads back.
         */
        fun startActivity(context: Context, fileName: String) {
            val options = Intent(
                context,
                InspectForLogDetailActivity::class.java
            )
            options.putExtra("text", fileName)
            context.startActivity(options)
        }
    }

    @WorkerThread
    private fun loadFileContent(textView: TextView) {
        val dir = AppLogger.getLogDirectory() ?: return
        // Any exception while building the path is printed and the method returns without changing
        // the view.
        val file = try {
            File(dir, intent.getStringExtra("text") ?: "")
        } catch (e : Exception) {
            e.printStackTrace()
            null
        } ?: return
        if (!file.exists()) {
            return
        }
        // The file is read on this worker thread, and only the text assignment is posted to the UI
        // thread.
        TextFileUtils.readText(file).also {
            runOnUiThread {
                showText(textView, it)
            }

        }
    }

    private fun showText(textView: TextView, text: String) {
        textView.text = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The ScrollView lets long logs scroll vertically, while its single TextView child wraps
        // its content height.
        val root = ScrollView(this)
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        val textView = TextView(this)
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.gravity = Gravity.START or Gravity.TOP
        // The top padding equals the status bar height, so the first line starts below the status
        // bar.
        textView.setPadding(
            textView.resources.getDimensionPixelSize(R.dimen.dp_15),
            StatusBarUtils.getStatusBarHeightSafe(this),
            textView.resources.getDimensionPixelSize(R.dimen.dp_15),
            0
        )
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textView.resources.getDimension(R.dimen.sp_14)
        )
        textView.setTextColor(
            ContextCompat.getColor(textView.context, R.color.text_title)
        )

        root.addView(textView)
        setContentView(root)

        // The file read runs off the UI thread.
        thread {
            loadFileContent(textView)
        }
    }
}
