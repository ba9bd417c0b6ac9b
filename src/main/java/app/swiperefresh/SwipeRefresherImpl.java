/*
 * Adapts an AndroidX SwipeRefreshLayout to SwipeRefresher. The constructor applies the indicator
 * colour, and enable, show and finish map directly onto the layout's setEnabled and setRefreshing
 * calls. The layout is exposed unchanged as the refresher's view.
 */
package app.swiperefresh;

import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.who.prcb.lucky.R;

import kotlin.jvm.functions.Function1;

public final class SwipeRefresherImpl implements SwipeRefresher {

    public final SwipeRefreshLayout layout;

    public SwipeRefresherImpl(SwipeRefreshLayout layout) {
        this.layout = layout;
        // The colour is set once here, so every refresher built on a layout uses the same scheme.
        layout.setColorSchemeResources(R.color.refresh_view_scheme_color);
    }

    @Override
    public void setEnabled(boolean enabled) {
        layout.setEnabled(enabled);
    }

    @Override
    public void setOnRefreshListener(Function1<? super SwipeRefresher, kotlin.Unit> listener) {
        // The layout's refresh callback goes through RefreshListenerAdapter together with this refresher.
        layout.setOnRefreshListener(new RefreshListenerAdapter(listener, this));
    }

    @Override
    public void finishRefresh(boolean loadFinish) {
        // loadFinish is not consulted; the spinner is simply hidden.
        layout.setRefreshing(false);
    }

    @Override
    public ViewGroup getView() {
        return layout;
    }

    @Override
    public void showRefreshing() {
        // Setting refreshing this way shows the spinner without firing the layout's refresh
        // listener.
        layout.setRefreshing(true);
    }

}
