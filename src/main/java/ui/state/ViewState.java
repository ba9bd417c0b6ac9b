/*
 * Pairs a view with a checked flag and a resource id, both unset initially.
 */
package ui.state;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public final class ViewState {
    @NonNull
    public final View view;
    
    public boolean checked = false;
    
    @IdRes
    public int resId = 0;
    
    public ViewState(ViewProvider viewProvider) {
        // Throws ClassCastException unless the provider is itself a View.
        this.view = (View) viewProvider;
    }
    
}
