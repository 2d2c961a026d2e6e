package toolitems

import android.app.Activity
import android.content.Intent
import com.chinalwb.are.span.AreImageSpan
import com.zhihu.matisse.Matisse
import com.norvinor.gamebox.R
import editorview.ImageSpanInserter

/**
 * Opens the screen's image picker; the pictures it returns under
 * [ImageSpanInserter.IMAGE_REQUEST_CODE] go into the text at the cursor.
 */
class ImageToolItem(listener: OnToolItemClickListener) : ClickToolItem(R.string.icon_tupian_e6fa, listener) {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != ImageSpanInserter.IMAGE_REQUEST_CODE || resultCode != Activity.RESULT_OK) return
        val paths = Matisse.obtainPathResult(data) ?: return
        val inserter = ImageSpanInserter(editText ?: return)
        for (path in paths) {
            inserter.insertImage(path, AreImageSpan.ImageType.URL)
        }
    }
}
