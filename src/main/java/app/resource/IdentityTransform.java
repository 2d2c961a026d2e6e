package app.resource;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * A simple {@link Transformation} that provides no transformation to any input.
 *
 * @param <T> the type of the input/output data.
 */
public final class IdentityTransform<T> implements Transformation<T> {
    private static final Transformation<?> INSTANCE = new IdentityTransform<>();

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
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource,
                  int outWidth, int outHeight) {
        // The same resource comes back, whatever width and height are requested.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // do nothing
    }
}
