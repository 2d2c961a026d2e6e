package toolitems

import android.app.Activity
import android.content.Intent
import app.span.ItemSpan
import com.chinalwb.are.model.GameItem
import com.chinalwb.are.model.SubjectItem
import com.chinalwb.are.model.TopicItem
import com.norvinor.gamebox.R
import style.GameInserter
import style.ItemInserter
import style.SubjectInserter

/**
 * Opens the screen's dialog for adding a game, an album or a topic; what its pickers return goes
 * into the text at the cursor as an item.
 */
class MoreDataToolItem(listener: OnToolItemClickListener) : ClickToolItem(R.string.icon_tianjia_e6c4, listener) {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val editText = editText
        if (resultCode != Activity.RESULT_OK || data == null || editText == null) return
        when (requestCode) {
            REQUEST_GAME -> (data.getSerializableExtra("result_app") as? GameItem)?.let {
                GameInserter(editText).insert(it, false)
            }
            REQUEST_SUBJECT -> (data.getSerializableExtra("result_subject") as? SubjectItem)?.let {
                SubjectInserter(editText).insert(it, false)
            }
            REQUEST_TOPIC -> (data.getSerializableExtra("result_data") as? TopicItem)?.let {
                ItemInserter(editText).insertItem(it.title, ItemSpan(it), false)
            }
        }
    }

    private companion object {
        // The request codes TopicAddMoreDataDialogFragment opens its game, album and topic pickers with.
        const val REQUEST_GAME = 2004
        const val REQUEST_SUBJECT = 2005
        const val REQUEST_TOPIC = 39171
    }
}
