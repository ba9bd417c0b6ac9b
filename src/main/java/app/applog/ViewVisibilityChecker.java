package app.applog;

import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Views marked as visible for tracking, whatever their state on screen. */
public final class ViewVisibilityChecker {
    public static final Set<View> marked = Collections.newSetFromMap(new WeakHashMap<>());

    public static boolean isMarkedVisible(View view) {
        return marked.contains(view);
    }
}
