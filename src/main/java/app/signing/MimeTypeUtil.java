/*
 * Maps a file path to an OkHttp media type using the JDK file-name map. Paths with an unknown or
 * missing extension get application/octet-stream.
 */
package app.signing;

import java.net.URLConnection;

import okhttp3.MediaType;

public class MimeTypeUtil {
    private static final MediaType defaultType = MediaType.parse("application/octet-stream");

    public static MediaType getMediaType(String path) {
        // The path must be non-null. Any '#' characters are removed before the lookup.
        String contentTypeFor = URLConnection.getFileNameMap().getContentTypeFor(path.replace("#", ""));
        if (contentTypeFor == null) {
            return defaultType;
        }
        return MediaType.parse(contentTypeFor);
    }
}
