package app.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The overlay a popup is centred in; {@link PopupOffsetCalculator} measures its visible part.
 */
public class CenterOverlayLayout extends FrameLayout {
    public CenterOverlayLayout(Context context) {
        super(context);
    }

    public CenterOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
