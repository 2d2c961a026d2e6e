package style;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.model.UserItem;

import app.span.UserSpan;

/** Puts a mentioned user ([user]) into the editor at the cursor, shown by nickname. */
public class UserMentionInserter extends ItemInserter {

    public UserMentionInserter(AREditText editText) {
        super(editText);
    }

    public void insertUser(UserItem item) {
        insertItem(item.getNickName(), new UserSpan(item), false);
    }
}
