package toolitems

import android.app.Activity
import android.content.Intent
import com.chinalwb.are.model.VideoItem
import com.norvinor.gamebox.R
import style.VideoInserter

/**
 * Opens the screen's video dialog; the video it returns under [VideoInserter.REQUEST_CODE] goes
 * into the text at the cursor.
 */
class VideoToolItem(listener: OnToolItemClickListener) : ClickToolItem(R.string.icon_shipin_e6fe, listener) {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != VideoInserter.REQUEST_CODE || resultCode != Activity.RESULT_OK) return
        val item = data?.getSerializableExtra(VideoInserter.EXTRA_VIDEO_ITEM) as? VideoItem ?: return
        editText?.getStyle(VideoInserter::class.java)?.insert(item, false)
    }
}
