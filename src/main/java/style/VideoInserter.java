package style;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.model.VideoItem;

import app.span.ItemSpan;

/**
 * Puts a video ([video]) into the editor, at the cursor or, with atEnd, after the text. The video
 * dialog hands its item back as a result under REQUEST_CODE, in the extra EXTRA_VIDEO_ITEM.
 */
public class VideoInserter extends ItemInserter {

    public static final int REQUEST_CODE = 2006;
    public static final String EXTRA_VIDEO_ITEM = "video_item";

    public VideoInserter(AREditText editText) {
        super(editText);
    }

    public void insert(VideoItem item, boolean atEnd) {
        insertItem(item.getUrl(), new ItemSpan(item), atEnd);
    }
}
