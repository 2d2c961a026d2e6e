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

    private ImageLoader imageLoader;

    public UbbToEditConverter(AREditText editor) {
        super(editor);
    }

    @Override
    protected void insertQuoteStyle(AREditText editor, String quoteText) {
        applyQuote(editor);
    }

    @Override
    protected void insertGameStyle(AREditText editor, long startIndex, String appId, int span) {
        Log.d("UBBConvertForEdit", "insertGameStyle:value=" + appId);
        GameItem gameItem = new GameItem(startIndex, appId, span);
        GameInserter gameInserter = new GameInserter(editor);
        gameInserter.insert(gameItem, true);
    }

    @Override
    protected void parseHideStyle(AREditText editor) {
        Log.d("UBBConvertForEdit", "parseHideStyle");
    }

    @Override
    protected void insertImageStyle(AREditText editor, String imagePath) {
        Log.d("UBBConvertForEdit", "insertImageStyle:value=" + imagePath);
        if (this.imageLoader == null) {
            this.imageLoader = new ImageLoader(editor);
        }

        SpannableStringBuilder imageSpannable = new SpannableStringBuilder();
        Drawable drawable = this.imageLoader.loadDrawable(imagePath);
        if(null == drawable){
            Log.d("UBBConvertForEdit", "insertImageStyle:drawable == null");
            return;
        }
        int currentStart = imageSpannable.length();
        imageSpannable.append("\u200B"); // 占位符
        AreImageSpan imageSpan = null;
        if(DensityUtils.isUrl(imagePath)){
            imageSpan = new AreImageSpan(this.imageLoader.getContext(), drawable, imagePath);
        } else {
            imageSpan = new AreImageSpan(this.imageLoader.getContext(), drawable, imagePath);
        }
        imageSpannable.setSpan(imageSpan, currentStart, imageSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Editable editable = editor.getEditableText();
        int editStart = editor.length();
        editable.replace(editStart, editStart, imageSpannable);
        onImageInserted(editable, editStart, editable.length());
        Log.d("UBBConvertForEdit", "insertImageStyleEnd:editStart=" + editStart);
    }

    @Override
    protected void insertPositionedStyle(AREditText editor, long startIndex, long endIndex, String position) {
        applyPositioned(editor, startIndex, endIndex, position);
    }

    @Override
    protected void insertPairStyle(AREditText editor, String p1, String p2) {
        applyPair(editor, p1, p2);
    }

    @Override
    protected void insertSubjectStyle(AREditText editor, long startIndex, String subject) {
        Log.d("UBBConvertForEdit", "insertSubjectStyle:value=" + subject);
        SubjectItem subjectItem = new SubjectItem(startIndex, subject);
        SubjectInserter subjectInserter = new SubjectInserter(editor);
        subjectInserter.insert(subjectItem, true);
    }

    @Override
    protected void insertColorStyle(AREditText editor, String color) {
        applyColor(editor, color);
    }

    @Override
    protected void insertSizeStyle(AREditText editor, String size) {
        applySize(editor, size);
    }

    @Override
    protected void insertFontStyle(AREditText editor, String font) {
        applyFont(editor, font);
    }

    @Override
    protected void insertBackgroundStyle(AREditText editor, long type, long startIndex, String color) {
        applyBackground(editor, type, startIndex, color);
    }

    @Override
    protected void insertEmailStyle(AREditText editor, long type, String url, String content) {
        applyEmail(editor, type, url, content);
    }

    @Override
    protected void insertTableStyle(AREditText editor, long startIndex, String data) {
        applyTable(editor, startIndex, data);
    }

    @Override
    protected void insertVideoStyle(AREditText editor, String videoPageUrl, String videoThumbUrl) {
        VideoItem videoItem = new VideoItem(videoPageUrl, videoThumbUrl, null);
        VideoInserter videoInserter = (VideoInserter) editor.getStyle(VideoInserter.class);
        videoInserter.insert(videoItem, true);
    }

    @Override
    public void setUbbText(String ubb) {
        super.setUbbText(ubb);
    }
}
