package app.resource;

import androidx.annotation.NonNull;

/**
 * A simple {@link x7.c} implementation for wrapping resources that have no pool or that
 * don't need to be released.
 *
 * @param <T> The type of resource wrapped by this class.
 */
public class SimpleResource<T> implements x7.c<T> {
    protected final T data;

    public SimpleResource(@NonNull T toWrap) {
        data = r8.i_2.d(toWrap);
    }

    @NonNull
    @Override
    public Class<T> a() {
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
