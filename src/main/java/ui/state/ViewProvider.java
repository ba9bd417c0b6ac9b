package ui.state;

/**
 * Implemented by a {@link android.view.View}, so that {@link ViewState} can hold it as its view.
 */
public interface ViewProvider {
}
