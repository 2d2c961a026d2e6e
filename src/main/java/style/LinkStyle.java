package style;

import android.text.TextUtils;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.model.LinkItem;

import app.span.ItemSpan;

/** Puts a link ([url=...]title[/url]) into the editor at the cursor; it shows its title, or else its address. */
public class LinkStyle extends ItemInserter {

    public LinkStyle(AREditText editText) {
        super(editText);
    }

    public void insertLink(LinkItem item) {
        insertItem(TextUtils.isEmpty(item.getTitle()) ? item.getLink() : item.getTitle(), new ItemSpan(item), false);
    }
}
