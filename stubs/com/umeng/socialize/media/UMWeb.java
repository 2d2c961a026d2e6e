// Stand-in for Umeng share (com.umeng.socialize), which no registry serves: nothing is shared or signed in; listeners hear cancel/error.
package com.umeng.socialize.media;

/** A web page to share. */
public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
    }

    public UMWeb(String url, String title, String description, UMImage thumb) {
        setTitle(title);
        setDescription(description);
        setThumb(thumb);
    }
}
