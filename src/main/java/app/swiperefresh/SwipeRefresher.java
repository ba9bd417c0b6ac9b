/*
 * Abstraction over a swipe-to-refresh view: callers register a listener that receives the
 * refresher itself, show or end the refresh animation, toggle pulling, and obtain the view to
 * place in a layout.
 */
package app.swiperefresh;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public interface SwipeRefresher {

    /**
     * 设置刷新监听
     */
    void setOnRefreshListener(final Function1<? super SwipeRefresher, kotlin.Unit> listener);

    /**
     * 设置是否可以刷新
     */
    void setEnabled(boolean enabled);

    /**
     * 结束刷新
     */
    void finishRefresh(boolean loadFinish);

    /**
     * 返回刷新视图
     */
    ViewGroup getView();

    /**
     * 开始显示刷新动画
     */
    void showRefreshing();
}
