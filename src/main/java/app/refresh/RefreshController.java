/*
 * Contract for driving a pull-to-refresh control: start or stop refreshing, toggle refresh and
 * load-more, and register a callback that receives the controller.
 */
package app.refresh;

import kotlin.jvm.functions.Function1;

public interface RefreshController {
    void startRefresh();

    void stopRefresh();

    void setRefreshEnabled(boolean enable);

    void setLoadMoreEnabled(boolean enable);

    void setOnRefreshListener(final Function1<? super RefreshController, kotlin.Unit> listener);
}
