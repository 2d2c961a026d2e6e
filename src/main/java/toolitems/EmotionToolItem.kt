package toolitems

import android.content.Context
import android.view.View
import com.norvinor.gamebox.R

/**
 * The emoji button of CompatEditor, which handles its clicks. It shows the keyboard glyph while
 * the emoji panel is open (a click brings the keyboard back), else the emoji glyph.
 */
class EmotionToolItem : ToolbarItem() {
    private var emotionOpen = false
    private var keyboardVisible = false

    override fun onCreateView(context: Context): View =
        ToolItemView(context, context.getString(R.string.icon_biaoqing_e6c3), iconSize, iconPadding)

    fun setEmotionOpen(emotionOpen: Boolean) {
        this.emotionOpen = emotionOpen
        updateGlyph()
    }

    fun setKeyboardVisible(keyboardVisible: Boolean) {
        this.keyboardVisible = keyboardVisible
        updateGlyph()
    }

    private fun updateGlyph() {
        val view = getToolItemView() ?: return
        val glyph = if (emotionOpen && !keyboardVisible) R.string.icon_jianpan_e6c2 else R.string.icon_biaoqing_e6c3
        view.setGlyph(view.context.getString(glyph))
    }
}
