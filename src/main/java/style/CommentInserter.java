package style;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.model.TopicCommentItem;

import app.span.StoreySpan;

/** Puts a quoted floor of the topic ([storey]) into the editor at the cursor. */
public class CommentInserter extends ItemInserter {

    public CommentInserter(AREditText editText) {
        super(editText);
    }

    public void insertComment(TopicCommentItem item) {
        insertItem(item.getTitle(), new StoreySpan(item), false);
    }
}
