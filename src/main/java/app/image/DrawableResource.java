/*
 * Base Glide resource around a non-null Drawable. The Initializable hook warms up bitmap data
 * before display. get hands out a fresh copy built from the drawable's constant state, so holders
 * don't share mutable drawable state. Subclasses supply the class, size and recycling.
 */
package app.image;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.Objects;

public abstract class DrawableResource<T extends Drawable>
        implements com.bumptech.glide.load.engine.Resource, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = Objects.requireNonNull(drawable, "Argument must not be null");
    }

    @Override
    public void initialize() {
        // prepareToDraw builds the bitmap's drawing cache ahead of time; for a GIF, only the first
        // frame is prepared.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }

    @NonNull
    @Override
    public Object get() {
        Drawable.ConstantState state = drawable.getConstantState();

        // Without a constant state no copy can be made, so every caller gets this same instance.
        if (state == null) {
            return drawable;
        } else {
            return state.newDrawable();
        }
    }
}
