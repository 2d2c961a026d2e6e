package app.ubb

import com.chinalwb.are.RichTextView

/**
 * Shows UBB content as the text of a RichTextView: styled text, with users, topics, floors,
 * jumps, links and tags as clickable spans.
 */
class UbbConverter(textView: RichTextView) : EditorTagConverter<RichTextView>(textView) {

    fun display(ubbContent: String?) {
        resetContent(ubbContent)
    }
}
