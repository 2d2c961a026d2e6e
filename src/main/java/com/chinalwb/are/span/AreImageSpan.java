package com.chinalwb.are.span;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import app.span.Markup;

/** A picture in the editor (a chosen photo or a picked network picture); it writes [img]path[/img]. */
public class AreImageSpan extends ImageSpan implements Markup {

    /** Where the picture comes from: an address Glide can load (http(s) or a file path). */
    public enum ImageType {
        URL
    }

    private final String path;

    public AreImageSpan(Context context, Drawable drawable, String path) {
        super(drawable, path);
        this.path = path;
    }

    @Override
    public String toMarkup() {
        return "[img]" + path + "[/img]";
    }
}
