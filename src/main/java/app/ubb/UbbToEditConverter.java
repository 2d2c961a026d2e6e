/*
 * Fills an AREditText editor from UBB by overriding the render hooks of EditorTagConverter. Game
 * and subject cards go through inserter styles, videos through the style the editor holds, and
 * images are appended as spans at the end of the text. The other hooks defer to the base class.
 * The only state is an ImageLoader, made on the first image and reused for later ones.
 */
package app.ubb;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.model.GameItem;
import com.chinalwb.are.model.SubjectItem;
import com.chinalwb.are.model.VideoItem;
import com.chinalwb.are.span.AreImageSpan;

import image.ImageLoader;
import style.GameInserter;
import style.SubjectInserter;
import style.VideoInserter;
import density.DensityUtils;

public class UbbToEditConverter extends EditorTagConverter<AREditText> {

    /**
     * Created lazily from the editor passed to the first renderImage call, then kept for the
     * converter's lifetime.
     */
    private ImageLoader imageLoader;

    public UbbToEditConverter(AREditText editor) {
        super(editor);
    }

    /**
     * Only defers to EditorTagConverter, as do the jump, reference, tag, value, comment, topic and
     * user overrides and setUbbText.
     */
    @Override
    public void renderTextNode(AREditText editor, String childNodeName) {
        super.renderTextNode(editor, childNodeName);
    }

    @Override
    public void renderAppCard(AREditText editor, long gameId, String gameName, int platform) {
        Log.d("UBBConvertForEdit", "insertGameStyle:value=" + gameName);
        GameItem gameItem = new GameItem(gameId, gameName, platform);
        // A new GameInserter is made on the editor for each card.
        GameInserter gameInserter = new GameInserter(editor);
        gameInserter.insert(gameItem, true);
    }

    @Override
    public void renderHiddenArea(AREditText editor) {
        // This only logs, so hidden areas add nothing to the editor.
        Log.d("UBBConvertForEdit", "parseHideStyle");
    }

    @Override
    public void renderImage(AREditText editor, String imagePath) {
        Log.d("UBBConvertForEdit", "insertImageStyle:value=" + imagePath);
        if (this.imageLoader == null) {
            this.imageLoader = new ImageLoader(editor);
        }

        SpannableStringBuilder imageSpannable = new SpannableStringBuilder();
        Drawable drawable = this.imageLoader.loadDrawable(imagePath);
        // With no drawable the method ends here, and the image is left out of the editor.
        if(null == drawable){
            Log.d("UBBConvertForEdit", "insertImageStyle:drawable == null");
            return;
        }
        int currentStart = imageSpannable.length();
        // The zero-width space gives the span one character to cover, so the image takes a single
        // position in the text.
        imageSpannable.append("\u200B"); // 占位符
        AreImageSpan imageSpan = null;
        if(DensityUtils.isUrl(imagePath)){
            imageSpan = new AreImageSpan(this.imageLoader.getContext(), drawable, imagePath);
        } else {
            imageSpan = new AreImageSpan(this.imageLoader.getContext(), drawable, imagePath);
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the image span.
        imageSpannable.setSpan(imageSpan, currentStart, imageSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Editable editable = editor.getEditableText();
        // Inserting at editor.length() appends at the end, whatever the cursor position. For
        // example, with 10 characters editStart is 10, and onImageInserted gets the range 10 to
        // 11.
        int editStart = editor.length();
        editable.replace(editStart, editStart, imageSpannable);
        onImageInserted(editable, editStart, editable.length());
        Log.d("UBBConvertForEdit", "insertImageStyleEnd:editStart=" + editStart);
    }

    @Override
    public void renderJumpLink(AREditText editor, long jumpType, long jumpId, String title) {
        super.renderJumpLink(editor, jumpType, jumpId, title);
    }

    @Override
    public void renderReferenceLink(AREditText editor, String title, String link) {
        super.renderReferenceLink(editor, title, link);
    }

    @Override
    public void renderAlbumCard(AREditText editor, long subjectionId, String subjectionName) {
        Log.d("UBBConvertForEdit", "insertSubjectStyle:value=" + subjectionName);
        SubjectItem subjectItem = new SubjectItem(subjectionId, subjectionName);
        SubjectInserter subjectInserter = new SubjectInserter(editor);
        subjectInserter.insert(subjectItem, true);
    }

    @Override
    public void renderTag(AREditText editor, String tagName) {
        super.renderTag(editor, tagName);
    }

    @Override
    public void renderTagValue(AREditText editor, String value) {
        super.renderTagValue(editor, value);
    }

    @Override
    public void renderUbbValue(AREditText editor, String value) {
        super.renderUbbValue(editor, value);
    }

    @Override
    public void renderCommentLink(AREditText editor, long commentId, long number, String title) {
        super.renderCommentLink(editor, commentId, number, title);
    }

    @Override
    public void renderTopicReference(AREditText editor, long topicId, String emotion, String title) {
        super.renderTopicReference(editor, topicId, emotion, title);
    }

    @Override
    public void renderUserMention(AREditText editor, long userId, String nickName) {
        super.renderUserMention(editor, userId, nickName);
    }

    @Override
    public void renderHtmlBlock(AREditText editor, String videoPageUrl, String videoThumbUrl) {
        VideoItem videoItem = new VideoItem(videoPageUrl, videoThumbUrl, null);
        // Unlike the game and subject cards, this uses the VideoInserter style already held by the
        // editor, so it relies on the editor having one.
        VideoInserter videoInserter = editor.getStyle(VideoInserter.class);
        videoInserter.insert(videoItem, true);
    }

    @Override
    public void setUbbText(String ubb) {
        super.setUbbText(ubb);
    }
}
