/*
 * Bridges SwipeRefreshLayout's refresh callback to a Kotlin function: each pull-to-refresh calls
 * the listener with the refresher captured at construction.
 */
package app.swiperefresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function1;

/**
 * The layout's refresh callback: hands the refresher to the listener.
 */
final class RefreshListenerAdapter implements SwipeRefreshLayout.OnRefreshListener {
    private final Function1<? super SwipeRefresher, kotlin.Unit> listener;
    private final SwipeRefresher refresher;

    RefreshListenerAdapter(Function1<? super SwipeRefresher, kotlin.Unit> listener, SwipeRefresher refresher) {
        this.listener = listener;
        this.refresher = refresher;
    }

    @Override
    public void onRefresh() {
        listener.invoke(refresher);
    }
}
