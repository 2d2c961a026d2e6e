package style;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.model.TagItem;

import app.span.TagSpan;

/** Puts a comment tag ([tag]) into the editor at the cursor; the editor tells its tag listener. */
public class TagInserter extends ItemInserter {

    public TagInserter(AREditText editText) {
        super(editText);
    }

    public void insertTag(TagItem item) {
        insertItem(item.getTag(), new TagSpan(item), false);
    }
}
