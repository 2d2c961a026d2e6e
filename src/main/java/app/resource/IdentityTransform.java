package app.resource;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * A simple {@link x7.h_2} that provides no transformation to any input.
 *
 * @param <T> the type of the input/output data.
 */
public final class IdentityTransform<T> implements x7.h_2<T> {
    private static final x7.h_2<?> INSTANCE = new IdentityTransform<>();

    private IdentityTransform() {
        // Ensures that only one instance of this class is created.
    }

    @NonNull
    public static <T> IdentityTransform<T> getInstance() {
        // The unchecked cast holds because the shared instance keeps no state of type T.
        return (IdentityTransform<T>) INSTANCE;
    }

    @NonNull
    @Override
    public x7.c<T> a(@NonNull Context context, @NonNull x7.c<T> resource,
                  int outWidth, int outHeight) {
        // The same resource comes back, whatever width and height are requested.
        return resource;
    }

    @Override
    public void b(@NonNull MessageDigest messageDigest) {
        // do nothing
    }
}
