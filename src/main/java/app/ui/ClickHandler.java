/*
 * Callback for a click on a view of type V, given the hosting activity and an index.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

public interface ClickHandler<V extends View> {

    /**
     * Computed once when the interface initialises, and always 0.
     */
    int DEFAULT_VALUE = initDefaultValue();

    static int initDefaultValue() {
        return 0;
    }

    void onClick(Activity activity, V view, int index);

}
