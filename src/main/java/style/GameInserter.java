package style;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.model.GameItem;

import app.span.ItemSpan;

/** Puts a game card ([app]) into the editor, at the cursor or, with atEnd, after the text. */
public class GameInserter extends ItemInserter {

    public GameInserter(AREditText editText) {
        super(editText);
    }

    public void insert(GameItem item, boolean atEnd) {
        insertItem(item.getAppName(), new ItemSpan(item), atEnd);
    }
}
