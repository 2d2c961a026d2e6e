package style;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.model.SubjectItem;

import app.span.ItemSpan;

/** Puts an album card ([album]) into the editor, at the cursor or, with atEnd, after the text. */
public class SubjectInserter extends ItemInserter {

    public SubjectInserter(AREditText editText) {
        super(editText);
    }

    public void insert(SubjectItem item, boolean atEnd) {
        insertItem(item.getTitle(), new ItemSpan(item), atEnd);
    }
}
