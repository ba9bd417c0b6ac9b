/*
 * Computes a vertical shift that centres content when the overlay's visible area is taller than
 * the root view. visibleRect is a reused buffer that each call overwrites.
 */
package app.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public final class PopupOffsetCalculator {
    public final Context context;
    public final Rect visibleRect;
    public final int[] location;

    public Float verticalOffset;

    public PopupOffsetCalculator(Context context) {
        this.context = context;
        this.visibleRect = new Rect();
        this.location = new int[2];
    }

    public final float calculateOffset(CenterOverlayLayout overlay, View root) {
        overlay.getGlobalVisibleRect(visibleRect);
        int height = visibleRect.height();
        if (height > root.getHeight()) {
            // Half of the excess height: a visible height of 1000 and a root of 800 give 100; a
            // root as tall or taller gives 0.
            return (height - root.getHeight()) / 2f;
        }
        return 0;
    }
}
