package app.resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A simple {@link Resource} implementation for wrapping resources that have no pool or that
 * don't need to be released.
 *
 * @param <T> The type of resource wrapped by this class.
 */
public class SimpleResource<T> implements Resource<T> {
    protected final T data;

    public SimpleResource(@NonNull T toWrap) {
        data = Preconditions.checkNotNull(toWrap);
    }

    @NonNull
    @Override
    public Class<T> getResourceClass() {
        // Runtime class of the wrapped object, which may be a subclass of T.
        return (Class<T>) data.getClass();
    }

    @NonNull
    @Override
    public final T get() {
        return data;
    }

    @Override
    public final int getSize() {
        // Always reports 1, whatever the wrapped data holds.
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
