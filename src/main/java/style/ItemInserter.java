package style;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;

import com.chinalwb.are.AREditText;

/**
 * Puts an item (a game, an album, a topic, a link, a floor, a video ...) into the editor: its label
 * carrying the item's span, which writes the item's UBB. It replaces the selection, or goes at the
 * end of the text while UBB is being loaded.
 */
public class ItemInserter {

    protected final AREditText editText;

    public ItemInserter(AREditText editText) {
        this.editText = editText;
    }

    public void insertItem(CharSequence label, Object span, boolean atEnd) {
        Editable text = editText.getEditableText();
        int start = text.length();
        int end = start;
        if (!atEnd) {
            start = Math.max(Math.min(editText.getSelectionStart(), editText.getSelectionEnd()), 0);
            end = Math.max(Math.max(editText.getSelectionStart(), editText.getSelectionEnd()), start);
        }
        String shown = TextUtils.isEmpty(label) ? " " : label.toString();
        text.replace(start, end, shown);
        text.setSpan(span, start, start + shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!atEnd) {
            editText.setSelection(start + shown.length());
        }
    }
}
