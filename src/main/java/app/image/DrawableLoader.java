/*
 * Loads a drawable resource by id, trying AppCompatResources first and falling back to
 * ContextCompat or ResourcesCompat. The useAppCompat flag is shared by all callers in the process.
 * Once AppCompat classes turn out to be missing, the flag is cleared and later calls go straight
 * to ResourcesCompat.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableLoader {

    /**
     * The field is volatile so that a clear made on one thread is seen by loads on other threads;
     * nothing here sets it back to true.
     */
    public static volatile boolean useAppCompat = true;

    public static Drawable loadDrawable(Context packageContext,
                                        Context resourceContext,
                                        @DrawableRes int id,
                                        @Nullable Resources.Theme theme) {
        if (useAppCompat) {
            try {
                // Wrapping the context in ContextThemeWrapper lets AppCompat resolve theme
                // attributes against the supplied theme rather than the context's own theme.
                final Context safeContext = theme != null
                        ? new ContextThemeWrapper(resourceContext, theme)
                        : resourceContext;
                return AppCompatResources.getDrawable(safeContext, id);
            } catch (NoClassDefFoundError e) {
                // AppCompat is unavailable; use plain Resources from now on.
                useAppCompat = false;
            } catch (IllegalStateException e) {
                // Rethrow when loading from our own package, otherwise fall back to ContextCompat.
                if (packageContext.getPackageName().equals(resourceContext.getPackageName())) {
                    throw e;
                }
                // This path uses the resource context's own theme, not the supplied one.
                return ContextCompat.getDrawable(resourceContext, id);
            } catch (Resources.NotFoundException e) {
                // Fall through to ResourcesCompat.
            }
        }

        // Reached when AppCompat is disabled or failed with NoClassDefFoundError or
        // NotFoundException; a null theme falls back to the resource context's theme.
        final Resources.Theme currentTheme = theme == null ? resourceContext.getTheme() : theme;
        return ResourcesCompat.getDrawable(resourceContext.getResources(), id, currentTheme);
    }
}
