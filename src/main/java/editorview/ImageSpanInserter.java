/*
 * Replaces the editor's current selection with a one-character placeholder that carries an image
 * span, then adds line breaks so the picture stands alone on its line and moves the cursor past
 * it. The drawable comes from ImageLoader, so the span is in place before the picture itself has
 * loaded.
 */
package editorview;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.span.AreImageSpan;

import image.ImageLoader;

/**
 * Puts pictures into the editor at the cursor, each on a line of its own. The image picker of the
 * editing screens answers under IMAGE_REQUEST_CODE.
 */
public class ImageSpanInserter {

    public static final int IMAGE_REQUEST_CODE = 2003;

    private final AREditText editText;
    private final ImageLoader imageLoader;

    public ImageSpanInserter(AREditText editText) {
        this.editText = editText;
        this.imageLoader = new ImageLoader(editText);
    }

    public void insertImage(String path, AreImageSpan.ImageType type) {
        Drawable drawable = imageLoader.loadDrawable(path);
        // Only an empty path gives no drawable, and then the editor text is left as it was.
        if (drawable == null) {
            return;
        }
        SpannableStringBuilder image = new SpannableStringBuilder("\u200B"); // 占位符
        image.setSpan(new AreImageSpan(imageLoader.getContext(), drawable, path), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable text = editText.getEditableText();
        // The selection ends may come in either order, or as -1 when there is no cursor, so start
        // is clamped to 0 and end is never below start.
        int start = Math.max(Math.min(editText.getSelectionStart(), editText.getSelectionEnd()), 0);
        int end = Math.max(Math.max(editText.getSelectionStart(), editText.getSelectionEnd()), start);
        text.replace(start, end, image);
        int after = start + 1;
        // Example: text "ab" with the cursor at 2 gives "ab" + image. The newline is inserted at
        // 2, which pushes the image to 3, so after becomes 4.
        if (start > 0 && text.charAt(start - 1) != '\n') {
            text.insert(start, "\n");
            after++;
        }
        // Continuing the example, after equals the length of 4, so a trailing newline is added and
        // the cursor lands at 5. An existing newline is reused instead.
        if (after >= text.length() || text.charAt(after) != '\n') {
            text.insert(after, "\n");
        }
        editText.setSelection(after + 1);
    }
}
