/*
 * Glide decoder that takes a source already holding a Drawable and wraps it in a
 * GenericDrawableResource, without decoding anything and ignoring width, height and options.
 */
package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Wraps an already decoded {@link Drawable} in a {@link GenericDrawableResource}.
 */
public class DrawableDecoder implements com.bumptech.glide.load.ResourceDecoder {

    @Nullable
    @Override
    public com.bumptech.glide.load.engine.Resource decode(@NonNull Object source, int width, int height,
                                             @NonNull com.bumptech.glide.load.Options options) throws IOException {
        Drawable drawable = (Drawable) source;
        // A null source gives null instead of a resource.
        return drawable != null ? new GenericDrawableResource(drawable) : null;
    }

    @Override
    public boolean handles(@NonNull Object source, @NonNull com.bumptech.glide.load.Options options) throws IOException {
        Drawable drawable = (Drawable) source;
        // The cast above throws for any source that is not a Drawable, and every Drawable is
        // accepted.
        return true;
    }
}
