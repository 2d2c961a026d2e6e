package target;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ViewTarget;

/**
 * A Glide target bound to a view that also keeps the model it was loaded from, so a subclass can
 * start a second request for the same image (for example once the bitmap's size is known).
 */
public abstract class ImageTarget<V extends View, R> extends ViewTarget<V, R> {
    protected final Object model;

    public ImageTarget(V view, Object model) {
        super(view);
        this.model = model;
    }

    public Object getModel() {
        return model;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        super.onLoadStarted(placeholder);
        onLoadPlaceholder(placeholder);
    }

    /** Called when a load starts, with the request's placeholder; shows nothing by default. */
    public void onLoadPlaceholder(@Nullable Drawable placeholder) {
    }
}
