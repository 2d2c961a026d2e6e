package target;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * A Glide target at the image's original size that keeps the view it fills and the model it
 * loads, so a subclass can size the view from the resource and load the model again.
 */
public abstract class ImageTarget<V extends View, Z> extends CustomTarget<Z> {
    protected final V view;
    private final Object model;

    public ImageTarget(V view, Object model) {
        this.view = view;
        this.model = model;
    }

    public V getView() {
        return view;
    }

    public Object getModel() {
        return model;
    }

    /** Called with the placeholder when the load starts. */
    public void onLoadPlaceholder(@Nullable Drawable placeholder) {
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        onLoadPlaceholder(placeholder);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
