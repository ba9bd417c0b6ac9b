package app.refresh;

import functions.BindingAction;

public interface RefreshController {
    void startRefresh();

    void stopRefresh();

    void setRefreshEnabled(boolean enable);

    void setLoadMoreEnabled(boolean enable);

    /**
     * The listener receives this controller, so it can call stopRefresh.
     */
    void setOnRefreshListener(final BindingAction<? super RefreshController, kotlin.Unit> listener);
}
