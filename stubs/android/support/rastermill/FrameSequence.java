// Stand-in for the framesequence library (android.support.rastermill), which no registry serves: only the
// members this app calls. The decoding is handed to android.graphics.Movie.
package android.support.rastermill;

import android.graphics.Movie;

import java.nio.ByteBuffer;

/** The frames of a decoded animated image (GIF). */
public final class FrameSequence {
    final Movie movie;

    private FrameSequence(Movie movie) {
        this.movie = movie;
    }

    /** Decodes the remaining bytes of the buffer; throws when they are no image Movie can read. */
    public static FrameSequence decodeByteBuffer(ByteBuffer buffer) {
        ByteBuffer source = buffer.duplicate();
        byte[] bytes = new byte[source.remaining()];
        source.get(bytes);
        Movie movie = Movie.decodeByteArray(bytes, 0, bytes.length);
        if (movie == null) {
            throw new IllegalArgumentException("cannot decode the frame sequence");
        }
        return new FrameSequence(movie);
    }
}
