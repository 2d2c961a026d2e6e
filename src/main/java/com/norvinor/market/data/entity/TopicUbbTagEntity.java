/*
 * Pairs a UBB tag kind with its content. The six int constants name the kinds, and the content is
 * held as a plain Object.
 */
package com.norvinor.market.data.entity;

import java.io.Serializable;

public class TopicUbbTagEntity implements Serializable {

    public static final int UBB_TAG_TEXT = 1;
    public static final int UBB_TAG_IMG = 2;
    public static final int UBB_TAG_APP = 3;
    public static final int UBB_TAG_ALBUM = 4;
    public static final int UBB_TAG_HIDE = 5;
    public static final int UBB_TAG_LINK = 6;

    /**
     * Has no members and no checks, so marking a parameter with it does not stop values outside 1
     * to 6.
     */
    public @interface UbbTag {
    }

    private int tag;
    /**
     * Its runtime type is up to the code that builds the entity; nothing here ties it to the tag
     * value.
     */
    private Object content;

    public TopicUbbTagEntity(@UbbTag int tag, Object content) {
        this.tag = tag;
        this.content = content;
    }

    public Object getContent() {
        return content;
    }

    public int getTag() {
        return tag;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

}
